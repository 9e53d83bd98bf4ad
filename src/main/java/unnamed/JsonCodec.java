/*
 * Turns values into strings and back through serializer objects, using a dl3 configuration and a
 * z42 module fixed at construction. decodeFromString reads the whole string with a v47 over a p57
 * reader. encodeToString writes through a w47 into a voa whose char array comes from the shared
 * ro0.c pool when one is available.
 */
package unnamed;

public abstract class JsonCodec {
    public static final uk3 DEFAULT;

    public final dl3 config;

    public final z42 serializersModule;

    static {
        dl3 config = new dl3(false, false, false, false, true, "    ", "type", false, true, cr0.POLYMORPHIC);
        DEFAULT = new uk3(config, ced.a);
    }

    public JsonCodec(dl3 configuration, z42 module) {
        this.config = configuration;
        this.serializersModule = module;
        this.cache = new reb(9);
    }

    public final Object decodeFromString(final pp1 deserializer, final String source) {
        Object result;
        q1 reader = new p57(source);
        tm6 descriptor = deserializer.getDescriptor();
        y48 mode = y48.OBJ;
        // Decoding starts in OBJ mode. o() on the reader runs only after f returns, so an
        // exception from f skips it.
        result = new v47(this, mode, reader, descriptor, null).f(deserializer);
        reader.o();
        return result;
    }

    public final String encodeToString(final tn3 serializer, final Object value) {
        voa output = new voa(7, '\0');
        ro0 pool = ro0.c;
        char[] chars;
        // Reuse a pooled char buffer when one is available
        synchronized (pool) {
            ps arrays = pool.a;
            boolean empty = arrays.isEmpty();
            chars = null;
            char[] taken = (char[]) (empty ? null : arrays.removeLast());
            if (taken != null) {
                pool.b -= taken.length;
                chars = taken;
            }
        }
        // With nothing pooled, a new 128-char array is used.
        output.c = chars == null ? new char[128] : chars;

        try {
            y48 mode = y48.OBJ;
            // One slot per y48 mode, sized by y48.x.b().
            w47[] modeReuseCache = new w47[y48.x.b()];
            va0 writer = new va0(output);
            new w47(writer, this, mode, modeReuseCache).f(serializer, value);
            return output.toString();
        } finally {
            // n() runs whether writing succeeds or throws, after toString has built the result.
            output.n();
        }
    }

    public final reb cache;
}
