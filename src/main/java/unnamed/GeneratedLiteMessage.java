/*
 * Lite protocol message type: the static initializer creates and registers the default instance,
 * and dynamicMethod hands out the constant byte 1, schema info, a fresh instance, a builder over
 * the default instance, the default itself, or a lazily built parser.
 */
package unnamed;

public final class GeneratedLiteMessage extends LiteMessageBase implements MessageLiteOrBuilder {
    private static final GeneratedLiteMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int flags_;
    private NestedMessage nestedMessage_;

    static {
        GeneratedLiteMessage generatedLiteMessage = new GeneratedLiteMessage();
        DEFAULT_INSTANCE = generatedLiteMessage;
        LiteMessageBase.registerDefaultInstance(GeneratedLiteMessage.class, generatedLiteMessage);
    }

    @Override
    public final Object dynamicMethod(int what, LiteMessageBase other) {
        Object object;
        // Shifted by one, so what 1 maps to case 0; a what of 2 and any unlisted value throw
        // NullPointerException.
        switch (what - 1) {
            case 0:
                object = (byte) 1;
                break;
            case 2: {
                // Two empty strings plus an empty info string form the schema description, passed
                // along with the default instance.
                Object[] object2 = new Object[]{"", ""};
                object = new RawMessageInfo2(GeneratedLiteMessage.DEFAULT_INSTANCE, "", object2);
                break;
            }
            case 3:
                object = new GeneratedLiteMessage();
                break;
            case 4:
                object = new MessageBuilder2(GeneratedLiteMessage.DEFAULT_INSTANCE);
                break;
            case 5:
                object = GeneratedLiteMessage.DEFAULT_INSTANCE;
                break;
            case 6: {
                // The same double-checked locking on the volatile PARSER; the parser is built
                // around the default instance.
                Parser parser = GeneratedLiteMessage.PARSER;
                if (parser == null) {
                    synchronized (GeneratedLiteMessage.class) {
                        parser = GeneratedLiteMessage.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(GeneratedLiteMessage.DEFAULT_INSTANCE);
                            GeneratedLiteMessage.PARSER = parser;
                        }
                    }
                }
                object = parser;
                break;
            }
            default:
                throw null;
        }
        return object;
    }
}
