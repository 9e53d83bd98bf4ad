/*
 * Message class in the lite protocol-buffer style whose int fields and presence bits are reached
 * only through dispatch, which answers numbered requests. One default instance is created and
 * registered when the class loads and serves as the prototype for builders, parsers and the schema
 * description.
 */
package unnamed;

public final class GeneratedMessage6 extends GeneratedMessage implements MessageLite {
    private int bitField0;
    private int field1;
    private int field2;
    private int field3;
    private int field4;
    private static final GeneratedMessage6 DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;

    @Override
    public final Object dispatch(int method, GeneratedMessage message) {
        switch(method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] fields = new Object[]{"", "", "", "", ""};
                return new MessageInfo2(
                        DEFAULT_INSTANCE,
                        "",
                        fields
                );
            case 4:
                return new GeneratedMessage6();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Double-checked locking: the volatile read lets later calls skip the lock, and
                // the second read inside it stops two threads from each creating a parser.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized(GeneratedMessage6.class) {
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

    static {
        GeneratedMessage6 instance = new GeneratedMessage6();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(GeneratedMessage6.class, instance);
    }
}
