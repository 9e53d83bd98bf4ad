/*
 * Message holding a flags integer, an optional settings submessage and two byte-string keys that
 * default to empty. It extends GeneratedMessageBase, which calls dynamicMethod with an operation
 * code to get the schema, a new instance, a builder, the default instance or the parser.
 */
package unnamed;

public final class SettingsMessage4 extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final SettingsMessage4 DEFAULT_INSTANCE;
    private int flags_;
    private SettingsParams settings_;
    private ByteData primaryKey_ = ByteData.EMPTY;
    private ByteData secondaryKey_ = ByteData.EMPTY;

    static {
        SettingsMessage4 settingsMessage4 = new SettingsMessage4();
        DEFAULT_INSTANCE = settingsMessage4;
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage4.class, settingsMessage4);
    }

    public static SettingsMessage4 parseFrom(MessageSource input, ExtensionLookup extensionRegistry) {
        return (SettingsMessage4) GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SettingsMessage4 parseFrom(byte[] data, ExtensionLookup extensionRegistry) throws ParseFailure {
        // Unlike the stream overload, this one runs checkInitialized on the parsed result. The
        // stream overload returns the partially parsed message as is.
        GeneratedMessageBase buildPartial = GeneratedMessageBase.parsePartialFromBytes(DEFAULT_INSTANCE, data, data.length, extensionRegistry);
        GeneratedMessageBase.checkInitialized(buildPartial);
        return (SettingsMessage4) buildPartial;
    }

    public final ByteData getPrimaryKey() {
        return this.primaryKey_;
    }

    public final ByteData getSecondaryKey() {
        return this.secondaryKey_;
    }

    public final SettingsParams getSettings() {
        // An unset submessage reads as the shared default instance, so callers never get null.
        SettingsParams settingsParams = this.settings_;
        return settingsParams == null ? SettingsParams.getDefaultInstance() : settingsParams;
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Maps the code to an ordinal. 0 returns the byte 1, 2 schema info, 3 a new empty message,
        // 4 a builder, 5 the default instance and 6 the parser. Any other ordinal throws
        // NullPointerException through throw null.
        int i2 = OrdinalUtil.ordinalOf(i);
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            throw null;
                        }
                        MessageParser messageParser = PARSER;
                        // Double-checked locking on the volatile PARSER creates one shared parser
                        // lazily. The second read inside the lock stops two threads from both
                        // creating it.
                        if (messageParser == null) {
                            synchronized (SettingsMessage4.class) {
                                messageParser = PARSER;
                                if (messageParser == null) {
                                    messageParser = new DefaultMessageParser(DEFAULT_INSTANCE);
                                    PARSER = messageParser;
                                }
                            }
                        }
                        return messageParser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            return new SettingsMessage4();
        }
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }
}
