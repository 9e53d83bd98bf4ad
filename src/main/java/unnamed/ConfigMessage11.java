/*
 * Generated-message class whose dynamicMethod answers the message runtime by request code. Code 1
 * returns the byte 1, 3 the message info built over the default instance, 4 a new empty message, 5
 * a builder, 6 the shared default instance and 7 the lazily created parser. Any other code,
 * including 2, throws NullPointerException through throw null. The static block creates the
 * default instance and registers it with GeneratedMessage when the class loads.
 */
package unnamed;

public final class ConfigMessage11 extends GeneratedMessage implements MessageLite {
    private static final ConfigMessage11 DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    private int bitField;
    private EntryConfig entryConfig;
    private int count;
    private ExtraConfig extraConfig;

    static {
        ConfigMessage11 instance = new ConfigMessage11();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefault(ConfigMessage11.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new MessageInfo2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ""});

            case 3:
                return new ConfigMessage11();

            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again under the class lock, so only one parser is ever stored and every later
                // call returns it.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    MessageParser2 created;
                    synchronized (ConfigMessage11.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }

                return parser;

            default:
                throw null;
        }
    }
}
