/*
 * Protocol-buffer style message holding a name, a repeated list of HealthConfigItem entries and
 * three timeout values. dynamicMethod answers the runtime's requests for schema info, new
 * instances, builders, the default instance and the parser.
 */
package unnamed;

public final class HealthConfig extends GeneratedMessageBase {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;
    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    /**
     * Shared default instance, created and registered with the runtime when the class loads.
     */
    private static final HealthConfig DEFAULT_INSTANCE;
    private static volatile MessageInfo PARSER;
    /**
     * Presence bits; bit 1 is set once a name is assigned.
     */
    private int bitField0;
    private String name = "";
    private ProtoList items = ObjectArrayList.emptyVector;
    /**
     * Each of the three timeouts defaults to 1000 when not set.
     */
    private int connectTimeout = 1000;
    private int readTimeout = 1000;
    private int writeTimeout = 1000;

    static {
        HealthConfig defaultInstance = new HealthConfig();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(HealthConfig.class, defaultInstance);
    }

    public static HealthConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void setName(String str) {
        // A null name is rejected with a NullPointerException before any state changes.
        str.getClass();
        this.bitField0 |= 1;
        this.name = str;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Dispatches on the index returned by PreferenceWriter.toIndex. Any index without a case,
        // including 1, reaches the default branch and throws a NullPointerException.
        switch (PreferenceWriter.toIndex(method)) {
            case 0:
                return (byte) 1;
            case 2:
                // Schema data passed to RawMessageInfo together with the default instance. The
                // item class and the FieldInfo entries sit alongside the field entries in this
                // array.
                Object[] newObject = new Object[10];
                newObject[0] = "";
                newObject[1] = "";
                newObject[2] = "";
                newObject[3] = HealthConfigItem.class;
                newObject[4] = "";
                FieldInfo fieldInfo = FieldInfo.INSTANCE;
                newObject[5] = fieldInfo;
                newObject[6] = "";
                newObject[7] = fieldInfo;
                newObject[8] = "";
                newObject[9] = fieldInfo;
                return new RawMessageInfo(DEFAULT_INSTANCE, "", newObject);
            case 3:
                return new HealthConfig();
            case 4:
                return new HealthConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The volatile PARSER is read once without the lock and
                // again inside it, so concurrent callers create at most one LazyMessageInfo.
                MessageInfo messageInfo = PARSER;
                if (messageInfo == null) {
                    synchronized (HealthConfig.class) {
                        messageInfo = PARSER;
                        if (messageInfo == null) {
                            messageInfo = new LazyMessageInfo(DEFAULT_INSTANCE);
                            PARSER = messageInfo;
                        }
                    }
                }
                return messageInfo;
            default:
                throw null;
        }
    }
}
