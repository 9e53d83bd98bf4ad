/*
 * A message class with three optional fields: key parameters, key data and a millisecond
 * timestamp. Presence is tracked in bitField, and static setters update both the field and its
 * bit. A shared default instance is registered with the base class at class load. p answers
 * numbered requests for instances, a builder, metadata and a lazily created parser.
 */
package unnamed;

public final class CryptoKeyProto
        extends f8a
        implements baa {

    private static final CryptoKeyProto DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    /**
     * Bit 1 marks params, bit 2 keyData and bit 4 timestampMillis; setting params and the
     * timestamp leaves the value 5.
     */
    private int bitField;
    private KeyParams params;
    private KeyData keyData;
    private long timestampMillis;

    static {
        CryptoKeyProto defaultInstance = new CryptoKeyProto();
        DEFAULT_INSTANCE = defaultInstance;
        f8a.l(CryptoKeyProto.class, defaultInstance);
    }

    public static CryptoKeyProtoBuilder newBuilder() {
        // Builders start from the shared default instance and cast the base class's result.
        return (CryptoKeyProtoBuilder) DEFAULT_INSTANCE.f();
    }

    public static void setTimestampMillis(final CryptoKeyProto message, final long timestampMillis) {
        message.bitField |= 4;
        message.timestampMillis = timestampMillis;
    }

    public static void setParams(final CryptoKeyProto message, final KeyParams params) {
        message.params = params;
        message.bitField |= 1;
    }

    public static void setKeyData(final CryptoKeyProto message, final KeyData keyData) {
        message.keyData = keyData;
        message.bitField |= 2;
    }

    // Dispatches on the requested operation code; unknown codes throw.
    @Override
    public final Object p(final int methodToInvoke, final f8a message) {
        // Codes 1, 3, 4, 5, 6 and 7 are handled; 0, 2 and any other value reach the default
        // branch.
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{"", "", "", ""};
                CryptoKeyProto defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 4:
                return new CryptoKeyProto();
            case 5:
                return new CryptoKeyProtoBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                MessageParser2 parser = PARSER;
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each creating one.
                if (parser == null) {
                    synchronized (CryptoKeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Throwing null raises a NullPointerException.
                throw null;
        }
    }
}
