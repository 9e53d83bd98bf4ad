/*
 * A protocol-buffer-style message with a bit field, an int field and a list field, whose schema
 * info names EntryMessage. One default instance is built and registered at class load.
 * dynamicMethod dispatches on an operation number to return that instance, a fresh instance, a
 * builder, schema info or a lazily created shared parser.
 */
package unnamed;

public final class ProtoMessage16 extends GeneratedMessage implements MessageLite {
    private static final ProtoMessage16 DEFAULT_INSTANCE;
    private int bitField;
    private int flags;
    private ProtobufList items;
    private static volatile MessageParser2 PARSER;

    public ProtoMessage16() {
        // The list field starts as the shared empty list rather than null.
        this.items = EmptyProtoList.EMPTY;
    }

    static {
        ProtoMessage16 instance = new ProtoMessage16();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefault(ProtoMessage16.class, instance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg1) {
        // Only operations 1 and 3 to 7 are handled; any other number reaches throw null, which
        // raises a NullPointerException.
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = {"", "", EntryMessage.class, ""};
                ProtoMessage16 instance = DEFAULT_INSTANCE;
                return new MessageInfo2(instance, "", objects);
            case 4:
                return new ProtoMessage16();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the volatile field is read once without the lock and
                // again inside it, so only one parser is ever published and later calls skip the
                // lock.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage16.class) {
                        MessageParser2 parser2 = PARSER;
                        if (parser2 == null) {
                            LazyMessageParser2 val = new LazyMessageParser2(DEFAULT_INSTANCE);
                            parser = val;
                            PARSER = val;
                        } else {
                            parser = parser2;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
