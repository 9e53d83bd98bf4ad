/*
 * Message class with one default instance, created when the class loads and passed to l together
 * with the class. p answers requests by method number: an initialization byte, schema info, a new
 * instance, a builder, the default instance, or a shared parser created lazily.
 */
package unnamed;

public final class SettingsMessage10 extends f8a implements baa {
    private static final SettingsMessage10 DEFAULT_INSTANCE = new SettingsMessage10();
    private static volatile MessageParser PARSER;
    private int bitField0;
    private UiSettings extraConfig;
    private MediaSettings primaryConfig;
    private float ratio;
    private SecondaryConfig secondaryConfig;
    private long timestampMillis;

    @Override
    public final Object p(int method, f8a message) {
        // Switches on method - 1, so method 1 maps to case 0. Method 2, or any value outside 1 and
        // 3-7, reaches throw null, which throws NullPointerException.
        switch (method - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                Object[] fields = {"", "", "", "", "", ""};
                return new MessageInfo2(
                        DEFAULT_INSTANCE,
                        "",
                        fields
                );
            }
            case 3: {
                return new SettingsMessage10();
            }
            case 4: {
                return new ProtoMessageBuilder(SettingsMessage10.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsMessage10.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser messageParser = SettingsMessage10.PARSER;
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so concurrent callers end up sharing one parser.
                if (messageParser == null) {

                    synchronized (SettingsMessage10.class) {
                        messageParser = SettingsMessage10.PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceParser(SettingsMessage10.DEFAULT_INSTANCE);
                            SettingsMessage10.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
        }
        throw null;
    }

    static {
        l(SettingsMessage10.class, DEFAULT_INSTANCE);
    }

}
