/*
 * Protocol buffer lite message with two fields: an int key size as field 1 and a KeyParams message
 * as field 2. Values are read through the getters and written through the static setters or a
 * builder, and messages are parsed with parseFrom. All generic behaviour goes through
 * dynamicMethod, which the BaseMessage runtime calls with a request code.
 */
package unnamed;

public final class KeyFormat2 extends BaseMessage {
    public final int getKeySize() {
        return this.keySize_;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // An unset params field reads as the KeyParams default instance, so this getter never
        // returns null.
        return keyParams == null ? KeyParams.getDefaultInstance() : keyParams;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyFormat2 parseFrom(ByteStrings data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolException {
        return (KeyFormat2) BaseMessage.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setDefaultKeySize(KeyFormat2 keyFormat) {
        keyFormat.keySize_ = 32;
    }

    public static void setParams(KeyFormat2 keyFormat, KeyParams params) {
        keyFormat.params_ = params;
    }

    private int keySize_;
    private KeyParams params_;

    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;

    private static volatile Parser PARSER;
    private static final KeyFormat2 DEFAULT_INSTANCE;

    static {
        KeyFormat2 keyFormat = new KeyFormat2();
        DEFAULT_INSTANCE = keyFormat;
        // Registering at class load lets the runtime find the default instance before any message
        // is built or parsed.
        BaseMessage.registerDefaultInstance(KeyFormat2.class, keyFormat);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Each case answers one runtime request: the initialized flag, the field layout, a new
        // instance, a builder, the default instance or the shared parser.
        switch (PreferenceWriter.getMethodToInvoke(method)) {
            case 0:
                // Always answers 1, so every instance counts as initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // These names must match the private fields above, because the layout finds the
                // fields by name.
                Object[] objects = {"keySize_", "params_"};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new KeyFormat2();
            case 4:
                return new KeyFormatBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                // Double-checked locking on the volatile PARSER creates the parser only once, even
                // when callers arrive at the same time.
                if (parser == null) {
                    synchronized (KeyFormat2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                Assertions2.unsupported();
                return null;
        }
    }
}
