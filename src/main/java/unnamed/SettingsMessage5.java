/*
 * Generated message class with three fields. Its dynamicMethod answers the base class's requests
 * case by case: an initialized flag, schema info, a new instance, a builder, the default instance,
 * or a shared parser. The static block registers DEFAULT_INSTANCE before any lookup can need it.
 */
package unnamed;

public final class SettingsMessage5 extends GeneratedMessageBase {
    private static volatile MessageParser parser;
    private static final SettingsMessage5 DEFAULT_INSTANCE = new SettingsMessage5();
    private int bitField;
    /**
     * New instances start with lastUpdateMillis at -1 and intervalMillis at 1000, not zero.
     */
    private long lastUpdateMillis = -1L;
    private int intervalMillis = 1000;

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage5.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg1) {
        switch (PreferenceWriter.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objectArr = {"", "", "", ValueVerifiers.VERIFIER};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objectArr);
            case 3:
                return new SettingsMessage5();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field makes the parser built under the lock
                // visible to later readers, so only one parser is ever created.
                MessageParser result = parser;
                if (result == null) {
                    synchronized (SettingsMessage5.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }
                return result;
            default:
                // throw null raises a NullPointerException for any ordinal without a case,
                // including 1.
                throw null;
        }
    }
}
