/*
 * Message type holding a name, value, description, detail and a flag, with presence tracked in
 * bitField. setName sets bit 1, setValue bit 2 and setFlagEnabled bit 8, and hasMarker reads bit
 * 4. The static setters take the entry to change, and the string setters throw
 * NullPointerException on null.
 */
package unnamed;

public final class SettingEntry extends GeneratedMessage implements MessageLite {
    private static final SettingEntry DEFAULT_INSTANCE;
    private static volatile MessageParser2 parser;
    private int bitField;
    /**
     * Strings start out empty, so a fresh entry's getters return empty text rather than null.
     */
    private String value_ = "";
    private String name_ = "";
    private String description_ = "";
    private boolean flagEnabled_;
    private String detail_ = "";

    static {
        // The default instance is built and registered through GeneratedMessage.l before
        // newBuilder or getDefaultInstance can hand it out.
        SettingEntry instance = new SettingEntry();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.l(SettingEntry.class, instance);
    }

    public static SettingEntryBuilder newBuilder() {
        return (SettingEntryBuilder) DEFAULT_INSTANCE.f();
    }

    public static SettingEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setFlagEnabled(SettingEntry flagInfo, boolean z) {
        flagInfo.bitField |= 8;
        flagInfo.flagEnabled_ = z;
    }

    public static void setName(SettingEntry flagInfo, String str) {
        str.getClass();
        flagInfo.bitField |= 1;
        flagInfo.name_ = str;
    }

    public static void setValue(SettingEntry flagInfo, String str) {
        str.getClass();
        flagInfo.bitField |= 2;
        flagInfo.value_ = str;
    }

    @Override
    public final Object p(int i, GeneratedMessage message) {
        MessageInfo2 messageInfo2;
        // Switches on i - 1: 0 returns the byte 1, 2 builds the message info, 3 a new entry, 4 a
        // builder, 5 the default instance and 6 the shared parser; 1 and any other value throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                messageInfo2 = new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
                break;
            case 3:
                return new SettingEntry();
            case 4:
                return new SettingEntryBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2 protobufParser = parser;
                if (protobufParser == null) {
                    // Double-checked creation on the volatile field, so concurrent callers end up
                    // sharing one parser.
                    synchronized (SettingEntry.class) {
                        protobufParser = parser;
                        if (protobufParser == null) {
                            protobufParser = new LazyMessageParser2(DEFAULT_INSTANCE);
                            parser = protobufParser;
                        }
                    }
                }
                return protobufParser;
        }
        return messageInfo2;
    }

    public final boolean hasMarker() {
        return (this.bitField & 4) != 0;
    }
    public final String getDescription() {
        return this.description_;
    }

    public final String getName() {
        return this.name_;
    }

    public final String getValue() {
        return this.value_;
    }
}
