/*
 * Message type following the generated protobuf-lite pattern. A static default instance is created
 * and registered when the class loads, and dynamicMethod answers the runtime's requests for
 * instances, builders, the parser and message info.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessage implements MessageLite {
    private int bitField;
    private long timestamp;
    private SettingsField settings;
    private PreferencesField preferences;

    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    // 1 = initialized flag, 3 = message info, 4 = new instance, 5 = builder, 6 = default instance, 7 = parser.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessage obj) {
        switch (method) {
            case 4:
                return new SettingsMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Lazy double-checked creation: PARSER is volatile and rechecked under the class
                // lock, so concurrent callers end up with one parser.
                Parser p = PARSER;
                if (p == null) {
                    synchronized (SettingsMessage.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            case 3:
                Object[] fields = {"", "", "", ""};
                String proto = "";
                return new RawMessageInfo2(DEFAULT_INSTANCE, proto, fields);
            case 1:
                return (byte) 1;
        }
        // Any other code falls through to throw null, which raises a NullPointerException.
        throw null;
    }

    static {
        // DEFAULT_INSTANCE is assigned before registration, so the registered object and the one
        // dynamicMethod returns are the same.
        SettingsMessage old = new SettingsMessage();
        DEFAULT_INSTANCE = old;
        GeneratedMessage.registerDefaultInstance(SettingsMessage.class, old);
    }
}
