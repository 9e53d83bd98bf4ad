/*
 * Protobuf-lite style message with a version and a payload field. Its dynamicMethod answers the
 * framework's per-message requests by integer code, returning the default instance, new instances,
 * a builder-like wrapper, schema info or a shared parser.
 */
package unnamed;

public final class ProtoMessage3 extends GeneratedMessage implements MessageLite {

    private int bitField;
    private int version_;
    private Payload payload_;
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;

    static {
        // Registering at class load guarantees that DEFAULT_INSTANCE exists before any
        // dynamicMethod case returns it.
        GeneratedMessage.registerDefaultInstance(ProtoMessage3.class,
                DEFAULT_INSTANCE = new ProtoMessage3());
    }

    @Override
    public final Object dynamicMethod(int what, GeneratedMessage message) {
        // Codes are shifted by one, so what 1 reaches case 0 and what 7 reaches case 6. A what of
        // 2, or any value outside 1 and 3 to 7, falls to the default and throws.
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]
                        { "", "", "", FieldType.INSTANCE };
                return new MessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new DelegatingWrapper(
                        DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is built lazily with double-checked locking; volatile makes the published
                // parser visible to other threads.
                MessageParser2 parser =
                        PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // throw null raises a NullPointerException.
                throw null;
        }
    }

}
