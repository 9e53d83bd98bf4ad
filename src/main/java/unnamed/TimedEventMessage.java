/*
 * Message type holding a timestamp and a payload behind an int bit field, answering framework
 * requests through dynamicMethod codes.
 */
package unnamed;

public final class TimedEventMessage extends GeneratedMessage implements MessageLite {
    private static final TimedEventMessage DEFAULT_INSTANCE = new TimedEventMessage();
    private static volatile MessageParser2 PARSER;
    private int bitField0;
    /**
     * Stored as a long; the default instance leaves it 0.
     */
    private long timestamp;
    private Payload payload;

    static {
        GeneratedMessage.registerDefaultInstance(TimedEventMessage.class, DEFAULT_INSTANCE);
    }

    @Override

    public final Object dynamicMethod(int n, GeneratedMessage generatedMessage) {
        MessageParser2 messageParser2;
        Object[] objectArray;
        // Codes are 1-based: 1 reports initialized, 3 schema info, 4 a new instance, 5 a builder,
        // 6 the default instance and 7 the parser; 2 and any other code throw.
        switch (n - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                break;
            }
            case 2: {
                // Three-entry schema array paired with the default instance.
                objectArray = new Object[]{"", "", ""};
                TimedEventMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo2(defaultInstance, "", objectArray);
            }
            case 3: {
                return new TimedEventMessage();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Reads the volatile field once, locks only when it is still null, and rechecks
                // inside the lock so only one parser is built.
                messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (TimedEventMessage.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            }
        }
        throw null;
    }
}
