/*
 * Defines a message type with one shared default instance, registered at class load, whose
 * dispatch method returns that instance, new instances, builders, schema info or a lazily built
 * parser by selector.
 */
package unnamed;

public final class ConfigMessage2
        extends LiteMessage
        implements ReadableMessage {
    private static volatile MessageParser2 PARSER;
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private String value_ = "";

    static {
        DEFAULT_INSTANCE = new ConfigMessage2();
        LiteMessage.registerDefault(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(final int n, final LiteMessage message) {
        // The selector is shifted down by one: n=7 gives the parser, 6 the default, 5 a builder, 4
        // a new instance, 3 message info, 1 the byte 1; n=2 or anything else reaches throw null,
        // raising NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                // PARSER is volatile, so the unlocked read sees null or a complete parser, and the
                // second read under the class lock stops two threads each creating one.
                MessageParser2 messageParser = ConfigMessage2.PARSER;
                if (messageParser == null) {
                    synchronized (ConfigMessage2.class) {
                        final MessageParser2 parser = ConfigMessage2.PARSER;
                        messageParser = parser;
                        if (parser == null) {
                            messageParser = new LazyMessageParser2(ConfigMessage2.DEFAULT_INSTANCE);
                            ConfigMessage2.PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case 5: {
                return ConfigMessage2.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder2(ConfigMessage2.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigMessage2();
            }
            case 2: {
                return new MessageInfo2(ConfigMessage2.DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }
            case 0: {
                return (byte) 1;
            }
        }
    }

    public final String getValue() {
        return this.value_;
    }
}
