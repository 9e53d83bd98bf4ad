/*
 * Message class with one int value and a presence bit field, built in the protobuf-lite style. Its
 * default instance is registered when the class loads, and dynamicMethod answers numbered requests
 * for initialization state, schema info, new instances, builders, the default instance and a
 * shared parser.
 */
package unnamed;

public final class ProtoMessage23 extends ProtoMessageBase implements MessageAccessor {
    private static volatile MessageParser2 PARSER;
    private static final ProtoMessage23 DEFAULT_INSTANCE = new ProtoMessage23();
    private int bitField;
    private int value;

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoMessage23.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, ProtoMessageBase arg1) {
        // The index is shifted down by one, so methodToInvoke 1 reaches case 0 and 7 reaches case
        // 6; 2 and any value outside 1 to 7 fall to default.
        int ordinal = (methodToInvoke - 1);
        switch (ordinal) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objectInfoFields = {
                        "",
                        "",
                        ValueVerifiers.DEFAULT,
                };
                // Schema description built from the default instance and the field table above.
                return new MessageInfo2(DEFAULT_INSTANCE, "", objectInfoFields);
            }
            case 3: {
                return new ProtoMessage23();
            }
            case 4: {
                return new MessageBuilder5(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field is read once without the lock and
                // again inside it, so concurrent first calls create one LazyMessageParser2.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage23.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                // throw null raises a NullPointerException for every unsupported index.
                throw null;
        }
    }
}
