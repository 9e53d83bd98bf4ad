/*
 * Protobuf-lite style message holding three sub-messages and a presence bit field. It has one
 * shared default instance, registered when the class loads. Generic operations are all reached
 * through dynamicMethod, selected by a one-based code.
 */
package unnamed;

public final class ConfigMessage8 extends LiteMessage implements MessageContract {
    private int bitField;
    private MediaSettings firstField;
    private PlaybackSettings secondField;
    private UiSettings thirdField;
    private static final ConfigMessage8 DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;

    static {
        DEFAULT_INSTANCE = new ConfigMessage8();
        LiteMessage.registerDefaultInstance(ConfigMessage8.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage8() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage arg) {
        // The code is shifted to zero-based: 1 reports the message as initialized, 3 returns
        // schema info, 4 a fresh instance, 5 a builder over the default, 6 the default itself, and
        // 7 the shared parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ConfigMessage8();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field lets readers skip the lock once the
                // parser exists. The second check inside the lock stops two threads from each
                // creating one.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage8.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
