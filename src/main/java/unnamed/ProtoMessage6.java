/*
 * Message class with a shared default instance, registered with the base class at class load, and
 * a lazily created parser. dynamicMethod answers the base class's requests by kind, returning a
 * new instance, the default, builder-style wrappers or the parser, and throws for any kind not
 * handled.
 */
package unnamed;

public final class ProtoMessage6 extends GeneratedMessageBase {
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private static volatile MessageInfo PARSER;
    private int bitField0;
    private boolean enabled;
    private String keyType;
    private String outputPrefix;
    private String value;

    /**
     * The three string fields start as empty strings, never null.
     */
    public ProtoMessage6() {
        keyType = "";
        value = "";
        outputPrefix = "";
    }

    static {
        ProtoMessage6 defaultInstance = new ProtoMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage6.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessageBase argument) {
        // Kind 0 yields byte 1; kind 1 and any unlisted kind fall to default, where throw null
        // raises a NullPointerException.
        return switch (PreferenceWriter.getKind(method)) {
            default -> throw null;
            case 0 -> {
                yield (byte)1;
            }
            case 2 -> new RawMessageInfo(ProtoMessage6.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "" });
            case 3 -> new ProtoMessage6();
            case 4 -> new LazyMessage(ProtoMessage6.DEFAULT_INSTANCE);
            case 5 -> ProtoMessage6.DEFAULT_INSTANCE;
            case 6 -> {
                // The parser is created lazily with double-checked locking: the volatile field is
                // read once without a lock, then checked again inside the class lock so only one
                // instance is ever stored.
                final MessageInfo parser = ProtoMessage6.PARSER;
                if (parser == null) {
                    MessageInfo created;
                    synchronized (ProtoMessage6.class) {
                        created = ProtoMessage6.PARSER;
                        if (created == null) {
                            created = new LazyMessageInfo(ProtoMessage6.DEFAULT_INSTANCE);
                            ProtoMessage6.PARSER = created;
                        }
                    }
                    yield created;
                }
                yield parser;
            }
        };
    }
}
