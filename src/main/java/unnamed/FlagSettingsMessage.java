/*
 * Lite-style generated message holding a name string and an enabled flag. Its single default
 * instance is created and registered with the base class when the class loads, and dynamicMethod
 * serves that instance, new instances and schema info by operation number.
 */
package unnamed;

public final class FlagSettingsMessage extends GeneratedMessageBase {
    private static final FlagSettingsMessage DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled_;
    private UnknownFieldSet unknownFields = UnknownFieldSupport.EMPTY;
    private String name_ = "";

    static {
        FlagSettingsMessage flagSettingsMessage = new FlagSettingsMessage();
        DEFAULT_INSTANCE = flagSettingsMessage;
        GeneratedMessageBase.registerDefaultInstance(FlagSettingsMessage.class, flagSettingsMessage);
    }

    public static FlagSettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEnabled(FlagSettingsMessage message, boolean enabled) {
        // Bit 2 of bitField records that enabled_ was explicitly set, so a false value can be told
        // apart from the default.
        message.bitField |= 2;
        message.enabled_ = enabled;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i - 1. For example, i = 4 builds a fresh message, i = 5 wraps the default
        // instance in a provider, and i = 6 returns the default instance itself. Values without a
        // case reach the default branch.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldTypeMarker.class, "", ""});
            case 3:
                return new FlagSettingsMessage();
            case 4:
                return new DefaultInstanceProvider(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
