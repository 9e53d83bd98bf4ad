/*
 * Defines a generated lite message with one long and one int field. A shared default instance is
 * created at class load and handed to GeneratedMessage.l. The runtime calls p with an operation
 * code.
 */
package unnamed;

public final class TimestampMessage2 extends GeneratedMessage implements MessageLite {
    private static final TimestampMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER = null;
    private long timeUnixmillis_;
    private int timeZoneIanaId_;

    static {
        TimestampMessage2 defaultInstance = new TimestampMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.l(TimestampMessage2.class, defaultInstance);
    }

    public static TimestampMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object p(int methodToInvoke, GeneratedMessage other) {
        // Codes are shifted down by one. 1 returns byte 1, 3 message info, 4 a new instance, 5 a
        // parser over the default, 6 the default and 7 the shared parser. 2 and unlisted codes
        // throw NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new TimestampMessage2();
            case 4:
                return new DefaultMessageParser(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates at most one parser and
                // makes it visible to every thread.
                MessageParser2 messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (TimestampMessage2.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            default:
                throw null;
        }
    }
}
