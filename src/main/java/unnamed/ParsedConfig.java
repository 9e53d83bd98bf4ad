/*
 * Generated message type holding an int status and an optional ConfigDetails. A single default
 * instance is built in the static block and registered with the base class; parsing and builders
 * start from it. dispatch answers the base class's numbered requests: new instance, builder,
 * schema info, default instance, shared parser, or the constant 1.
 */
package unnamed;

public final class ParsedConfig extends GeneratedMessage3 {
    private static final ParsedConfig defaultInstance;
    private static volatile MessageParser parser;
    /**
     * Bit 0 records that config has been assigned, separately from whether its value is a default.
     */
    private int bitField;
    private int status;
    private ConfigDetails config;

    static {
        ParsedConfig parsedConfig = new ParsedConfig();
        defaultInstance = parsedConfig;
        GeneratedMessage3.registerDefaultInstance(ParsedConfig.class, parsedConfig);
    }

    public static ParsedConfig parseFrom(ByteSequence byteString, ExtensionLookup extensionRegistry) throws MessageParseException {
        return (ParsedConfig) GeneratedMessage3.parseMessage(defaultInstance, byteString, extensionRegistry);
    }

    public final int getStatus() {
        return this.status;
    }

    public static void setStatus(ParsedConfig parsedConfig, int i) {
        parsedConfig.status = i;
    }

    /**
     * Never returns null: an unset config yields the shared ConfigDetails default.
     */
    public final ConfigDetails getConfig() {
        ConfigDetails configDetails = this.config;
        return configDetails == null ? ConfigDetails.getDefaultInstance() : configDetails;
    }

    public static void setConfig(ParsedConfig parsedConfig, ConfigDetails configDetails) {
        parsedConfig.config = configDetails;
        // Marks config as present; setting status changes no presence bit.
        parsedConfig.bitField |= 1;
    }

    public static Wrapper newBuilder() {
        return (Wrapper) defaultInstance.createBuilder();
    }

    @Override
    public final Object dispatch(int i) {
        // The request number is translated through the ordinals table at index i - 1, so request
        // numbering starts at 1.
        switch (ParsedConfigMethodMap.ordinals[i - 1]) {
            case 1:
                return new ParsedConfig();
            case 2:
                return new Wrapper(defaultInstance);
            case 3:
                return new RawMessageInfo2(defaultInstance, "", new Object[]{"", "", ""});
            case 4:
                return defaultInstance;
            case 5:
                // Lazily created parser, double-checked under the class lock
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ParsedConfig.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessage5();
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            default:
                // Throwing null raises a NullPointerException for any request the table does not
                // map.
                throw null;
        }
    }
}
