/*
 * Protobuf-lite message with start and end times. It registers its default instance when the class
 * loads. dynamicMethod answers the runtime's requests by method number. Method 1 returns the
 * memoized initialized flag 1. Method 3 returns the message info, method 4 a new instance, method
 * 5 a MessageFactory and method 6 the default instance.
 */
package unnamed;

public final class TimeRangeMessage extends GeneratedMessage implements MessageLite {
    private static final TimeRangeMessage DEFAULT_INSTANCE;

    private static volatile MessageParser2 parser;
    private long startTime;

    private long endTime;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return new MessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new TimeRangeMessage();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates the parser once, even when
                // several threads call this together.
                MessageParser2 current = parser;
                if (current == null) {
                    synchronized (TimeRangeMessage.class) {
                        current = parser;
                        if (current == null) {
                            current = new LazyMessageParser2(DEFAULT_INSTANCE);
                            parser = current;
                        }
                    }
                }
                return current;
            default:
                throw null;
        }
    }

    static {
        TimeRangeMessage timeRangeMessage = new TimeRangeMessage();
        DEFAULT_INSTANCE = timeRangeMessage;
        GeneratedMessage.registerDefaultInstance(TimeRangeMessage.class, timeRangeMessage);
    }
}
