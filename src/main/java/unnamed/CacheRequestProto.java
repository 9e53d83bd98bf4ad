/*
 * Message class with one optional payload field. A shared default instance is built and registered
 * with the base class when the class loads. Builders are made from that instance, and setPayload
 * marks the field as present in bit 0 of bitField0.
 */
package unnamed;

public final class CacheRequestProto extends GeneratedMessageBase {
    private static final CacheRequestProto DEFAULT_INSTANCE;
    private static volatile MessageInfo PARSER;
    private int bitField0;
    private CachePayload payload;

    static {
        CacheRequestProto defaultInstance = new CacheRequestProto();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(CacheRequestProto.class, defaultInstance);
    }

    /**
     * DEFAULT_INSTANCE is always set at this point because the static block runs when the class
     * loads.
     */
    public static CacheRequestBuilder newBuilder() {
        return (CacheRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setPayload(final CachePayload value) {

        payload = value;
        bitField0 |= 1;
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(final int operation, final GeneratedMessageBase arg) {
        // Operation codes are mapped to an ordinal first: 0 reports the message as initialized
        // (byte 1), 3 and 4 make a fresh message and builder, 5 returns the shared default and 6
        // returns the parser.
        switch (PreferenceWriter.toOrdinal(operation)) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new CacheRequestProto();
            case 4:
                return new CacheRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without the lock, then read
                // again under the class lock, so concurrent callers create at most one
                // LazyMessageInfo and all share it.
                MessageInfo parser = CacheRequestProto.PARSER;
                if (parser == null) {
                    synchronized (CacheRequestProto.class) {
                        parser = CacheRequestProto.PARSER;
                        if (parser == null) {
                            parser = new LazyMessageInfo(CacheRequestProto.DEFAULT_INSTANCE);
                            CacheRequestProto.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
