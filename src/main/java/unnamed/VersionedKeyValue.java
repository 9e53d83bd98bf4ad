/*
 * Defines a generated message on BaseMessage with three fields: version (1), key-value bytes (2)
 * and key parameters (3). The static block creates DEFAULT_INSTANCE and registers it before
 * newBuilder or parseFrom can use it. dynamicMethod answers BaseMessage's requests for the schema,
 * new instances, builders, the default instance and a shared parser. The static setters change a
 * message in place.
 */
package unnamed;

public final class VersionedKeyValue extends BaseMessage {
    private static final VersionedKeyValue DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Null until setParams is called; getParams then returns KeyParams.getDefaultInstance()
     * instead of null.
     */
    private KeyParams params_;
    private ByteStrings keyValue_;
    private int version_;
    private static volatile MessageParser PARSER;
    public static final int PARAMS_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;

    public VersionedKeyValue() {
        super();
        // keyValue_ starts as ByteStrings.EMPTY rather than null, so getKeyValue returns that on a
        // fresh message.
        this.keyValue_ = ByteStrings.EMPTY;
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteStrings byteString, ExtensionLookup extensionRegistry) throws InvalidProtocolException {
        return (VersionedKeyValue) BaseMessage.parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static void clearVersion(VersionedKeyValue versionedKeyValue) {
        versionedKeyValue.version_ = 0;
    }

    public static void setKeyValue(VersionedKeyValue versionedKeyValue, LiteralBytes byteString) {
        versionedKeyValue.getClass();
        versionedKeyValue.keyValue_ = byteString;
    }

    /**
     * Both the message and keyParams are null-checked through getClass, which throws
     * NullPointerException.
     */
    public static void setParams(VersionedKeyValue versionedKeyValue, KeyParams keyParams) {
        versionedKeyValue.getClass();
        keyParams.getClass();
        versionedKeyValue.params_ = keyParams;
    }

    public final KeyParams getParams() {
        KeyParams keyParams;
        keyParams = this.params_ == null ? KeyParams.getDefaultInstance() : this.params_;
        return keyParams;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        switch (PreferenceWriter.ordinalOf(i)) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Field names are listed in field-number order (version 1, keyValue 2, params 3)
                // for the MessageInfo schema.
                Object[] objectArray = new Object[]{"version_", "keyValue_", "params_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objectArray);
            }
            case 3: {
                return new VersionedKeyValue();
            }
            case 4: {
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: because PARSER is volatile, the parser is created once
                // under the class lock, and later reads skip the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Any ordinal outside 0 to 6 reaches Assertions2.unreachable.
        Assertions2.unreachable();
        return null;
    }

    static {
        VersionedKeyValue versionedKeyValue = new VersionedKeyValue();
        DEFAULT_INSTANCE = versionedKeyValue;
        BaseMessage.registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
    }

    public final ByteStrings getKeyValue() {
        return this.keyValue_;
    }
}
