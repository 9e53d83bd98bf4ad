/*
 * Message holding three int settings. Each setter also sets its own bit in bitField0_, so the
 * message can tell a field that was set from one left at zero. dynamicMethod serves the generic
 * message runtime by dispatch index, returning the shared default instance, fresh instances,
 * builders or one lazily built parser.
 */
package unnamed;

public final class ConfigMessage5 extends GeneratedMessage2 {
    private static volatile MessageParser PARSER;
    public static final int THREAT_MODE_FIELD_NUMBER = 1;
    public static final int THREAT_TIMFRAME_FIELD_NUMBER = 3;
    public static final int THREAT_EVENT_COUNT = 2;
    private static final ConfigMessage5 DEFAULT_INSTANCE = new ConfigMessage5();
    private int threatModeField_;
    /**
     * Presence bits: 1 for the mode, 2 for the event count and 4 for the timeframe, so setting all
     * three leaves 7.
     */
    private int bitField0_;
    private int threatEventCount;
    private int threatTimframeField_;

    static {
        GeneratedMessage2.registerDefaultInstance(ConfigMessage5.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage5Builder newBuilder() {
        return (ConfigMessage5Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final void setThreatModeField(int i) {
        this.bitField0_ |= 1;
        this.threatModeField_ = i;
    }

    public final void setThreatEventCount(int i) {
        this.bitField0_ |= 2;
        this.threatEventCount = i;
    }

    public final void setThreatTimframeField(int i) {
        this.bitField0_ |= 4;
        this.threatTimframeField_ = i;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessage2 generatedMessage2) {
        // Indices 0 and 2 to 6 each return a value; any other index, 1 included, reaches throw
        // null, which raises a NullPointerException.
        int iDispatchIndex = PreferenceWriter.dispatchIndex(i);
        if (iDispatchIndex == 0) {
            return (byte) 1;
        }
        if (iDispatchIndex == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        if (iDispatchIndex == 3) {
            return new ConfigMessage5();
        }
        if (iDispatchIndex == 4) {
            return new ConfigMessage5Builder(DEFAULT_INSTANCE);
        }
        if (iDispatchIndex == 5) {
            return DEFAULT_INSTANCE;
        }
        if (iDispatchIndex == 6) {
            // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
            // second read inside the lock stops two racing threads from each storing a parser.
            MessageParser messageParser = ConfigMessage5.PARSER;
            if (messageParser == null) {
                synchronized (ConfigMessage5.class) {
                    messageParser = ConfigMessage5.PARSER;
                    if (messageParser == null) {
                        messageParser = new DefaultInstanceParser2(DEFAULT_INSTANCE);
                        ConfigMessage5.PARSER = messageParser;
                    }
                }
            }
            return messageParser;
        }
        throw null;
    }
}
