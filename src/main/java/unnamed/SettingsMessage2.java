/*
 * Message with flags, a delay, a retry count and tags. All creation, builders, defaults and
 * parsing go through dynamicMethod, backed by one registered default instance and a parser created
 * on first request.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoMessage implements ProtoMessageLike {
    private static volatile ProtoParser PARSER;
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private int flags_;
    private DelayValue delay_;
    private int numRetries_;
    private TagsValue tags_;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        ProtoMessage.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage protoMessage) {
        ProtoParser parser;
        // After subtracting one, 0 gives byte 1, 2 the schema info, 3 a new instance, 4 a builder,
        // 5 the default and 6 the parser; other codes throw NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (i2 == 3) {
            return new SettingsMessage2();
        }
        if (i2 == 4) {
            return new ProtoMessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 != 6) {
            throw null;
        }
        // Double-checked locking on the class keeps a single parser even under concurrent first
        // calls.
        ProtoParser parser2 = PARSER;
        if (parser2 != null) {
            return parser2;
        }
        synchronized (SettingsMessage2.class) {
            parser = PARSER;
            if (parser == null) {
                parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                PARSER = parser;
            }
        }
        return parser;
    }
}
