/*
 * Message class whose single default instance is registered in the static initializer.
 * dynamicMethod answers numbered requests by returning a marker byte, a MessageInfo2 over the
 * default instance, a new instance, a MessageFactory, the default instance or a shared parser.
 */
package unnamed;

public final class SessionSettingsMessage extends GeneratedMessage implements MessageLite {
    private static final SessionSettingsMessage defaultInstance;
    private static volatile MessageParser2 parser;
    private int flags_;
    private int status_;
    private UiSettings hints_;
    private boolean enabled_;
    private SessionConfig config_;

    static {
        SessionSettingsMessage sessionSettingsMessage = new SessionSettingsMessage();
        defaultInstance = sessionSettingsMessage;
        GeneratedMessage.registerDefaultInstance(SessionSettingsMessage.class, sessionSettingsMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage other) {
        // Request codes start at 1: code 1 lands in case 0 and code 7 lands in case 6.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo2(defaultInstance, "", new Object[]{"", "", SessionStatusVerifier.INSTANCE, "", "", ""});
            case 3:
                return new SessionSettingsMessage();
            case 4:
                return new MessageFactory(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The parser is built lazily with double-checked locking on the class, so
                // concurrent callers share one LazyMessageParser2 stored in the volatile field.
                MessageParser2 messageParser2 = parser;
                if (messageParser2 == null) {
                    synchronized (SessionSettingsMessage.class) {
                        messageParser2 = parser;
                        if (messageParser2 == null) {
                            messageParser2 = new LazyMessageParser2(defaultInstance);
                            parser = messageParser2;
                        }
                    }
                }
                return messageParser2;
            default:
                throw null;
        }
    }
}
