package unnamed;

public final class SettingsMessage9 extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static final SettingsMessage9 DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;

    static {
        SettingsMessage9 settingsMessage9 = new SettingsMessage9();
        DEFAULT_INSTANCE = settingsMessage9;
        ProtoMessageBase.registerDefaultInstance(SettingsMessage9.class, settingsMessage9);
    }

    public static SettingsMessage9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.ProtoMessageBase
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        MessageParser2 messageParser2;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "\u0004\u0000", null);
            case 3:
                return new SettingsMessage9();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2 messageParser22 = PARSER;
                if (messageParser22 == null) {
                    synchronized (SettingsMessage9.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = messageParser2;
                        }
                    }
                    return messageParser2;
                }
                return messageParser22;
            default:
                throw null;
        }
    }
}
