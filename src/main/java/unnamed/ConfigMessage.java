package unnamed;

public final class ConfigMessage extends GeneratedMessage implements MessageLite {

    private int flags_;
    private int count_;
    private float weight_;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg0) {

        // Operations are numbered from 1
        switch (method - 1) {

            // Memoized initialization state
            case 0:
                return (byte) 1;

            // Define the fields and their types
            case 2: {
                Object[] objects = new Object[]{"", "", FieldVerifiers.VERIFIER, ""};
                String info = "";
                return new MessageInfo2(DEFAULT_INSTANCE, info, objects);
            }

            // Create a new instance
            case 3:
                return new ConfigMessage();

            // Create a mutable builder for this message
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);

            // Return default instance
            case 5:
                return DEFAULT_INSTANCE;

            // Return default parser for this message type
            case 6: {
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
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
                throw null;
        }
    }

    private static volatile MessageParser2 PARSER;

    private static final ConfigMessage DEFAULT_INSTANCE;

    static {
        // Static initializer to create and register the default instance
        ConfigMessage message = new ConfigMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.registerDefaultInstance(ConfigMessage.class, message);
    }
}
