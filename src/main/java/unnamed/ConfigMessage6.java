/*
 * Message type holding a string-keyed map of StringListMessage settings, plus one shared default
 * instance registered with GeneratedMessageLiteBase when the class loads. dynamicMethod returns
 * the parser, default instance, builder, fresh instance, schema holder or a byte flag, depending
 * on the operation number passed in.
 */
package unnamed;

public final class ConfigMessage6 extends GeneratedMessageLiteBase {
    private static final ConfigMessage6 DEFAULT_INSTANCE;
    private static volatile MessageParser2 parser;
    private ImmutableLinkedHashMap settings;

    static {
        DEFAULT_INSTANCE = new ConfigMessage6();
        GeneratedMessageLiteBase.registerDefaultInstance(ConfigMessage6.class, DEFAULT_INSTANCE);
    }

    public ConfigMessage6() {
        this.settings = ImmutableLinkedHashMap.EMPTY;
    }

    public static ConfigMessage6 getDefaultInstance() {
        return ConfigMessage6.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(final int n) {
        // Operations are numbered from 1, so n = 7 lands on case 6 and returns the parser, and n =
        // 1 lands on case 0; n = 2 maps to 1, which has no case and throws NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                MessageParser2 parser;
                if ((parser = ConfigMessage6.parser) == null) {
                    synchronized (ConfigMessage6.class) {
                        if ((parser = ConfigMessage6.parser) == null) {
                            parser = new LazyMessageParser(ConfigMessage6.DEFAULT_INSTANCE);
                            ConfigMessage6.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return ConfigMessage6.DEFAULT_INSTANCE;
            }
            case 4: {
                return new ConfigMessage6Builder(ConfigMessage6.DEFAULT_INSTANCE);
            }
            case 3: {
                return new ConfigMessage6();
            }
            case 2: {
                final Object[] array = {"", SettingsDefaultEntry.INSTANCE};
                final ConfigMessage6 default_INSTANCE = ConfigMessage6.DEFAULT_INSTANCE;
                return new ComponentHolder(default_INSTANCE, "", array);
            }
            case 0: {
                return (byte)1;
            }
        }
    }

    public final StringListMessage findSetting(final String s, final StringListMessage stringListMessage) {
        s.getClass();
        // An absent key, or one mapped to null, returns the caller's default value; a null key has
        // already failed at getClass.
        final StringListMessage stringListMessage2 = (StringListMessage) this.settings.get(s);
        if (stringListMessage2 != null) {
            return stringListMessage2;
        }
        return stringListMessage;
    }

    public final ImmutableLinkedHashMap getSettings() {
        final ImmutableLinkedHashMap settings = this.settings;
        // Copy-on-write: an immutable map, such as the EMPTY one each new message starts with, is
        // replaced by a mutable copy once, and later calls return that same copy.
        if (!settings.mutable) {
            this.settings = settings.mutableCopy();
        }
        return this.settings;
    }
}
