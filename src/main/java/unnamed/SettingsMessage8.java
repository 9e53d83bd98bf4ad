/*
 * Holds timeout, retry count and a settings submessage, with a bit field, in a protobuf-lite style
 * message. A default instance is registered at class load. `dynamicMethod` returns that instance,
 * a RequestHandlerImpl built on it, new instances, schema info that includes the timeout and
 * retry-count verifier instances, an initialized byte and a lazily created parser.
 */
package unnamed;

public final class SettingsMessage8 extends GeneratedMessage implements MessageLite {
    private static final SettingsMessage8 DEFAULT_INSTANCE;
    private int timeout;
    private int retryCount;
    private SettingsData settings;
    private int bitField0;

    private static volatile MessageParser2 PARSER;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage arg) {
        // The code is shifted down by one: code 1 reaches case 0 and returns the byte 1, code 7
        // reaches case 6 and returns the parser, and codes outside 1 to 7 end at the throw.
        switch (method - 1) {
            case 5 -> {
                return DEFAULT_INSTANCE;
            }

            case 4 -> {
                return new RequestHandlerImpl(DEFAULT_INSTANCE);
            }

            case 3 -> {
                return new SettingsMessage8();
            }

            case 2 -> {
                Object[] objects = {"", "", "", TimeoutVerifier.INSTANCE, "", RetryCountVerifier.INSTANCE};
                SettingsMessage8 default_instance = DEFAULT_INSTANCE;
                return new MessageInfo2(default_instance, "", objects);
            }

            case 1 -> {
            }

            case 0 -> {
                return (byte) 1;
            }

            case 6 -> {
                // Double-checked locking on the volatile field ensures only one LazyMessageParser2
                // is created and published.
                MessageParser2 messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (SettingsMessage8.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
        }
        throw null;
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE exists before dynamicMethod uses it.
        SettingsMessage8 defaultInstance = new SettingsMessage8();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(SettingsMessage8.class, defaultInstance);
    }
}
