/*
 * Holds a config submessage and a count in a protobuf-lite style message, with presence for config
 * kept in a bit field. A default instance is created and registered at class load, and `parseFrom`
 * and `newBuilder` both start from it. `dynamicMethod` maps the method code through
 * `EnumSupport.ordinalOf` to the default instance, a builder, a new instance, the schema info, an
 * initialized flag or the shared parser. `getConfig` never returns null.
 */
package unnamed;

public final class ConfigMessage12 extends GeneratedMessageBase {
    private static final ConfigMessage12 DEFAULT_INSTANCE;
    private int bitField0;
    private ConfigData config;
    private int count;

    private static volatile MessageInfo PARSER;

    public static ConfigMessage12 parseFrom(ByteSource input, ExtensionLookup extensions) {
        return (ConfigMessage12) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, input, extensions);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // The switch runs on the ordinal, not on the raw code; codes with no returning case end at
        // the throw below.
        switch (EnumSupport.ordinalOf(method)) {
            case 5 -> {
                return DEFAULT_INSTANCE;
            }

            case 4 -> {
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            }

            case 3 -> {
                return new ConfigMessage12();
            }

            case 2 -> {
                Object[] objects = {"", "", ""};
                ConfigMessage12 default_instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(default_instance, "", objects);
            }

            case 1 -> {
            }

            case 0 -> {
                // Reports the byte 1 for this case whatever the field values are.
                return (byte) 1;
            }

            case 6 -> {
                // Double-checked locking: the volatile field is read, then read again under the
                // class lock, so concurrent first callers publish a single LazyMessageInfo.
                MessageInfo messageInfo = PARSER;
                if (messageInfo == null) {
                    synchronized (ConfigMessage12.class) {
                        messageInfo = PARSER;
                        if (messageInfo == null) {
                            messageInfo = new LazyMessageInfo(DEFAULT_INSTANCE);
                            PARSER = messageInfo;
                        }
                    }
                }
                return messageInfo;
            }
        }
        throw null;
    }

    public final ConfigData getConfig() {
        ConfigData config = this.config;
        // An unset config reads as ConfigData's default instance, so callers need no null check.
        if (config == null) {
            config = ConfigData.getDefaultInstance();
        }
        return config;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setConfig(ConfigData value) {
        this.config = value;
        // Bit 0 records that config was set.
        this.bitField0 |= 1;
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE exists before parseFrom, newBuilder or
        // dynamicMethod use it.
        ConfigMessage12 defaultInstance = new ConfigMessage12();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage12.class, defaultInstance);
    }
}
