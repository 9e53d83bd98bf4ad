/*
 * Message type holding a ConfigData, an int and a SettingsData, with a presence bit field. One
 * shared default instance is created and registered when the class loads. dynamicMethod answers
 * numbered requests with instances, a factory, metadata or a lazily built parser.
 */
package unnamed;

public final class AppSettings2 extends LiteMessage implements LiteMessageMarker {
    private static volatile MessageParser2 PARSER;
    private static final AppSettings2 DEFAULT_INSTANCE;
    private int bitField0_;
    private ConfigData audio_;
    private int version_;
    private SettingsData code_;

    static {
        AppSettings2 liteMessage = new AppSettings2();
        DEFAULT_INSTANCE = liteMessage;
        LiteMessage.registerDefaultInstance(AppSettings2.class, liteMessage);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage liteMessage) {
        // Only codes 1 and 3 to 7 are handled: 1 yields the byte 1, 4 a fresh empty message, 5 a
        // MessageFactory and 6 the shared default. Any other code, including 2, reaches throw null
        // and raises NullPointerException.
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 4:
                return new AppSettings2();
            case 5:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                MessageParser2 messageParser2 = PARSER;
                // Double-checked: the volatile read skips locking once PARSER is set, and the
                // second read under the class lock stops two threads from each storing a parser.
                if (messageParser2 == null) {
                    synchronized (AppSettings2.class) {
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
