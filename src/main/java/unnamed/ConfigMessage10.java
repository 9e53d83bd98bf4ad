/*
 * Generated message type with a single int field, linked to GeneratedMessageBase through a default
 * instance registered at class load. dynamicMethod answers the base class's requests by ordinal:
 * it returns the default instance, a fresh instance, a builder, the message info or a lazily
 * created parser.
 */
package unnamed;

public final class ConfigMessage10 extends GeneratedMessageBase {
    private static final ConfigMessage10 DEFAULT_INSTANCE;
    /**
     * Created on first request. It is volatile so that the double-checked lock in dynamicMethod
     * publishes a fully built parser.
     */
    private static volatile evc PARSER;
    private int value;

    static {
        ConfigMessage10 defaultInstance = new ConfigMessage10();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefault(ConfigMessage10.class, defaultInstance);
    }

    public static ConfigMessage10Builder newBuilder() {
        return (ConfigMessage10Builder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static ConfigMessage10 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase base) {
        // Ordinal 0 yields the byte 1 and 2 the message info. Ordinals 3 to 6 give a new instance,
        // a builder, the default instance and the parser. Ordinal 1, or any other value, throws
        // NullPointerException.
        int ordinal = PreferenceWriter.ordinal(i);
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new ConfigMessage10();
            }
            if (ordinal == 4) {
                return new ConfigMessage10Builder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            evc parser = PARSER;
            if (parser == null) {
                synchronized (ConfigMessage10.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new LazyMessageInfo(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        Object[] objects = {""};
        ConfigMessage10 instance = DEFAULT_INSTANCE;
        return new ivc(instance, "", objects);
    }

    public final int getValue() {
        return value;
    }
}
