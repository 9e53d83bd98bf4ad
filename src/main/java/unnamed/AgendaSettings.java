/*
 * Holds a settings message with three fields: an optional settings sub-message, a byte payload
 * that starts empty, and an integer count. Setting the sub-message marks bit 0 of bitFlags. The
 * static block builds one default instance and registers it with GeneratedMessageBase before any
 * parse. parseFrom, newBuilder, parser and dynamicMethod all start from that default instance.
 * dynamicMethod answers the base class's requests by operation ordinal, including the parser,
 * which is created lazily.
 */
package unnamed;

public final class AgendaSettings extends GeneratedMessageBase {

    private static final AgendaSettings DEFAULT_INSTANCE;
    /**
     * Created on first request in dynamicMethod case 6 with double-checked locking; volatile makes
     * a fully built parser visible to other threads once it is published.
     */
    private static volatile MessageParser PARSER;

    private int bitFlags;
    private SettingsMessage settings;
    private ByteBlock payload;
    private int count;

    static {
        AgendaSettings instance = new AgendaSettings();
        DEFAULT_INSTANCE = instance;
        // Registration runs during class initialisation, so the default is known to the base class
        // before parseFrom or newBuilder can use it.
        GeneratedMessageBase.registerDefaultInstance(AgendaSettings.class, instance);
    }

    public static AgendaSettings parseFrom(ByteBlock data, ExtensionLookup extensions) {
        return (AgendaSettings) GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object dynamicMethod(int number, GeneratedMessageBase prev) {

        // Ordinal 1 and any ordinal without a case reach the default branch, where throw null
        // raises a NullPointerException.
        switch (PreferenceWriter.methodOrdinal(number)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] tableInfo = new Object[] { "", "", "", "" };

                return new MessageLayout(DEFAULT_INSTANCE, "", tableInfo);
            case 3:
                return new AgendaSettings();
            case 4:
                return new AgendaSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (AgendaSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageInfo(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    public final SettingsMessage getSettings() {

        // An unset field reads as SettingsMessage.defaultValue() rather than the null field, so
        // callers cannot tell "unset" from "default" through this getter.
        SettingsMessage settingsMsg = this.settings;

        if (settingsMsg == null) {
            settingsMsg = SettingsMessage.defaultValue();
        }

        return settingsMsg;
    }

    public final ByteBlock getPayload() {

        return this.payload;
    }

    public final void setSettings(SettingsMessage value) {

        this.settings = value;
        // Bit 0 of bitFlags records that settings was assigned; setPayload sets no bit, so payload
        // presence is not tracked the same way.
        this.bitFlags |= 1;
        return;
    }

    public final void setPayload(ByteBlock value) {

        this.payload = value;
        return;
    }

    public final int getCount() {
        return this.count;
    }

    public AgendaSettings() {

        // A new instance's payload is ByteBlock.EMPTY rather than null, so getPayload on an
        // untouched message returns an empty block.
        this.payload = ByteBlock.EMPTY;
        return;
    }

    public static AgendaSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AgendaSettingsBuilder newBuilder() {
        // The builder is made from the shared default instance, so every builder starts from the
        // same empty field values.
        return (AgendaSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
