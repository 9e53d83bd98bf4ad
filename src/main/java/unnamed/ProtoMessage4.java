/*
 * Message type whose single DEFAULT_INSTANCE is registered with GeneratedMessage when the class
 * loads. The generated runtime calls dynamicMethod with an operation number, and gets back the
 * matching object.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessage implements MessageLite {
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    private static volatile Parser PARSER;
    private int bitField;
    private int count;
    private MediaSettings value;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage generatedMessage) {
        // After subtracting 1: method 1 gives byte 1, method 3 the message info, method 4 a new
        // instance, method 5 a ProtoMessageParser, method 6 the default instance, and method 7 the
        // shared parser. Any other value, including 2, reaches throw null, which raises
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFields.FIELDS, ""});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoMessageParser(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and checked again inside the class lock, so concurrent first
                // callers create only one LazyMessageParser2.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
