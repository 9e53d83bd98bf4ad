/*
 * Message type whose schema info lists no fields. Its default instance is registered with the base
 * class when the class loads, and dispatch answers the base class's requests by operation code,
 * returning a marker byte, schema info, new instances, a builder, the default instance or a shared
 * parser.
 */
package unnamed;

public final class ProtoMessage22 extends ProtoMessageBase implements ProtoMessageView {
    private int bitField;
    private RawMessagePayload payload;
    private static final ProtoMessage22 DEFAULT_INSTANCE = new ProtoMessage22();
    /**
     * Created lazily by dispatch. It is volatile so the double-checked locking below sees a fully
     * built parser.
     */
    private static volatile MessageParser2 defaultParser;

    static { ProtoMessageBase.registerDefaultInstance(ProtoMessage22.class, DEFAULT_INSTANCE); }

    @Override
    public final Object dispatch(int i, ProtoMessageBase obj) {
        // Codes are shifted down by one. Codes 1, 3, 4, 5, 6 and 7 map to the branches below, and
        // any other code, 2 included, reaches throw null and raises a NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (i2 == 3) {
            return new ProtoMessage22();
        }
        if (i2 == 4) {
            return new MessageBuilder2(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            if (i2 != 6) {
                throw null;
            }
            // The field is read again inside the lock, so racing threads create at most one parser
            // and all of them return it.
            MessageParser2 parser = defaultParser;
            if (parser == null) {
                synchronized (ProtoMessage22.class) {
                    MessageParser2 messageParser2 = defaultParser;
                    parser = messageParser2;
                    if (messageParser2 == null) {
                        parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                        defaultParser = parser;
                    }
                }
            }
            return parser;
        }
        return DEFAULT_INSTANCE;
    }
}
