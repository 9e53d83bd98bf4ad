/*
 * Holds a settings message with an optional entry and two int fields on top of GeneratedMessage3.
 * A shared default instance is registered when the class loads. The static setters write fields
 * directly. invokeMethod answers the base class's numbered requests by mapping them through
 * SettingsMethodMap.ORDINALS.
 */
package unnamed;

public final class SettingsMessage3 extends GeneratedMessage3 {
    private static volatile MessageParser parser;
    /**
     * Static initialisers run in source order, so this instance exists before the static block
     * runs and registerDefault receives a non-null object.
     */
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
    /**
     * Presence bits: setEntry sets bit 1, while setLimit writes its field without touching these
     * bits.
     */
    private int zze;
    private SettingsEntry zzf;
    private int zzg;
    private int zzh;

    static {
        GeneratedMessage3.registerDefault(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage3 parse(ByteData byteData, ExtensionLookup extensionLookup) throws ProtoParseException {
        return (SettingsMessage3) GeneratedMessage3.parseWith(DEFAULT_INSTANCE, byteData, extensionLookup);
    }

    public static void setLimit(SettingsMessage3 message, int limit) {
        message.zzg = limit;
    }

    public static void setEntry(SettingsMessage3 message, SettingsEntry entry) {
        message.zzf = entry;
        message.zze |= 1;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final SettingsEntry getEntry() {
        SettingsEntry entry = this.zzf;
        // An entry that was never set reads as SettingsEntry's default, so callers never get null.
        return entry == null ? SettingsEntry.getDefault() : entry;
    }

    @Override
    public final Object invokeMethod(int i) {
        switch (SettingsMethodMap.ORDINALS[i - 1]) {
            case 1:
                return new SettingsMessage3();
            case 2:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 3: {
                Object[] objArr = {"", "", "", ""};
                SettingsMessage3 settingsMessage3 = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(settingsMessage3, "", objArr);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked lazy creation. The volatile field lets threads skip the lock once
                // a parser exists, and the second check under the class lock lets only one parser
                // be stored.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (SettingsMessage3.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new DefaultMessageParser();
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case 6:
                return (byte) 1;
            default:
                // Any ordinal other than 1 to 6 throws NullPointerException, because throwing null
                // does so.
                throw null;
        }
    }

    public final int getLimit() {
        return this.zzg;
    }

    public final int getWindow() {
        return this.zzh;
    }
}
