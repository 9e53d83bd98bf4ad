/*
 * Protobuf-lite message with version, header and payload fields. dynamicMethod returns schema
 * info, new instances, a MessageFactory builder, the shared default instance or a lazily created
 * parser. It keeps no memoized initialization state.
 */
package unnamed;

public final class NestedProtoMessage extends GeneratedMessage implements MessageLite {
    private int bitField0;
    private static final NestedProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    private int version_;
    private HeaderMessage header_;
    private PayloadMessage payload_;

    public NestedProtoMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, GeneratedMessage operationArg) {
        switch (operation - 1) {
            case 0:
                // Always returns 1. No memoized state is kept, so the set-initialized operation
                // has no case.
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] incomplete = {

                        "",
                        "",
                        "",
                        ""
                };
                String pojo = "";
                return new MessageInfo2(DEFAULT_INSTANCE,
                        pojo,
                        (Object[])incomplete);
            case 3:
                return new NestedProtoMessage();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER, so concurrent callers share one
                // parser.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (NestedProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        // Operation codes without a case, including 2, end here with a NullPointerException.
        throw null;
    }

    static {
        // Built and registered at class load, before any dynamicMethod call can read
        // DEFAULT_INSTANCE.
        NestedProtoMessage nestedProtoMessage = new NestedProtoMessage();
        DEFAULT_INSTANCE = nestedProtoMessage;
        GeneratedMessage.registerDefaultInstance(NestedProtoMessage.class, nestedProtoMessage);

    }
}
