/*
 * A message with flags, label and description whose generic operations all go through
 * dynamicMethod. That method maps an operation number to a constant, schema info, a new instance,
 * a builder, the default instance or a shared parser. The static block creates and registers the
 * default instance that several branches return.
 */
package unnamed;

public final class LabelDescriptionMessage extends GeneratedMessage implements MessageLite {
    private int flags;
    private String label = "";
    private String description = "";
    private static final LabelDescriptionMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        Object result;
        // The switch uses method minus one, so method 7 lands on case 6. A value without a case,
        // such as 2, reaches throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 2:
                result = new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                break;
            case 3:
                result = new LabelDescriptionMessage();
                break;
            case 4:
                result = new ProtoMessageBuilder(DEFAULT_INSTANCE);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 6:
                // PARSER is volatile and is checked again under the class lock, so concurrent
                // first calls create at most one parser.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (LabelDescriptionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
        return result;
    }

    static {
        LabelDescriptionMessage defaultInstance = new LabelDescriptionMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(LabelDescriptionMessage.class, defaultInstance);
    }
}
