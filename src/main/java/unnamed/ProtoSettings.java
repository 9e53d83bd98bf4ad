/*
 * Protocol message type with one shared default instance, registered with the base class when the
 * class loads. dispatch answers an operation code with an initialization byte, the message schema,
 * a new empty message, a builder, the default instance or the parser. The parser is created on
 * first request and reused after that.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage implements MessageLite {
    private static final ProtoSettings DEFAULT_INSTANCE;
    /**
     * volatile so that, in the double-checked creation below, a parser stored by one thread is
     * seen fully built by the others.
     */
    private static volatile MessageParser2 PARSER;
    private int presenceBits_;
    private int flags_;
    private int version_;

    static {
        DEFAULT_INSTANCE = new ProtoSettings();
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessage generatedMessage) {
        // Codes are shifted by one: code 1 returns the byte 1 and code 7 returns the parser. Code
        // 2 and anything outside 1 and 3–7 reach throw null, which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo2(ProtoSettings.DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.DEFAULT, ""});
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(ProtoSettings.DEFAULT_INSTANCE);
            case 5:
                return ProtoSettings.DEFAULT_INSTANCE;
            case 6:
                MessageParser2 messageParser2 = ProtoSettings.PARSER;
                if (messageParser2 == null) {
                    synchronized (ProtoSettings.class) {
                        messageParser2 = ProtoSettings.PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new LazyMessageParser2(ProtoSettings.DEFAULT_INSTANCE);
                            ProtoSettings.PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            default:
                throw null;
        }
    }
}
