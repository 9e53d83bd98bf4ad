/*
 * Protocol-buffer message type whose runtime behaviour is served through dynamicMethod. That
 * method maps an operation code to the initialization flag, the schema, a new instance, a builder,
 * the shared default instance or the parser. The static block registers the default instance so
 * the runtime can find it by class. The private fields are filled through the schema rather than
 * by code here.
 */
package unnamed;

public final class SettingsProto4 extends ProtoMessage implements ProtoMessageContract {
    private static volatile MessageParser2 parser;
    private static final SettingsProto4 DEFAULT_INSTANCE = new SettingsProto4();
    // Field names are resolved reflectively by the message schema.
    private int zzf;
    private ConfigEntry zzg;
    private ValueEntry zzh;
    private OptionsEntry zzk;
    /**
     * zzj starts out sharing the same empty list instance as zzi.
     */
    private ProtoList zzi = ProtoArrayList.EMPTY;
    private ProtoList zzj = zzi;

    static {
        ProtoMessage.registerDefaultInstance(SettingsProto4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage argument) {
        // Codes are shifted down by one: for example, code 4 becomes case 3 and yields a fresh
        // instance, while code 2 becomes case 1 and falls to default.
        switch (method - 1) {
            case 0: {
                // Byte 1 reports the message as initialized.
                return Byte.valueOf((byte) 1);
            }
            case 2: {
                // The schema pairs the default instance with an object table that mixes field
                // entries with two enum verifiers in fixed positions.
                return new MessageInfo2(
                        SettingsProto4.DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", EnumVerifiers.primary, "", EnumVerifiers.secondary, ""}
                );
            }
            case 3: {
                return new SettingsProto4();
            }
            case 4: {
                return new MessageBuilder(SettingsProto4.DEFAULT_INSTANCE);
            }
            case 5: {
                return SettingsProto4.DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile parser field: the unlocked read serves
                // the common case, and the re-read inside the lock ensures racing first callers
                // share one LazyMessageParser2.
                MessageParser2 currentParser = parser;
                if (currentParser == null) {
                    MessageParser2 localParser;
                    synchronized (SettingsProto4.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new LazyMessageParser2(SettingsProto4.DEFAULT_INSTANCE);
                            parser = localParser;
                        }
                    }
                    return localParser;
                }
                return currentParser;
            }
            default: {
                // throw null raises NullPointerException for every code without a case.
                throw null;
            }
        }
    }
}
