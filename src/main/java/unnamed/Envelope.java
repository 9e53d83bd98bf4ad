/*
 * A message type with an optional header, an integer size and a byte payload, built on
 * GeneratedMessageBase. One shared default instance is the template for parsing, new builders and
 * default values. dynamicMethod is the single entry point through which the base class asks for
 * message info, new instances, builders, the default and a cached parser.
 */
package unnamed;

public final class Envelope extends GeneratedMessageBase {

    private static volatile MessageInfo parserCache;

    public static Envelope parseFrom(ByteString2 data, ExtensionRegistry2 registry) {
        return (Envelope) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static EnvelopeBuilder newBuilder() {
        return (EnvelopeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    private static final Envelope DEFAULT_INSTANCE = new Envelope();

    /**
     * Bit 1 records that a header was set; setSize and setPayload leave this field unchanged.
     */
    private int bitField0;

    private EnvelopeHeader header;

    private int size;

    /**
     * Starts as ByteString2.EMPTY rather than null.
     */
    private ByteString2 payload = ByteString2.EMPTY;

    public final int getSize() {
        return this.size;
    }

    public final ByteString2 getPayload() {
        return this.payload;
    }

    public final void setHeader(EnvelopeHeader value) {
        this.header = value;
        this.bitField0 |= 1;
    }

    public final void setSize(int value) {
        this.size = value;
    }

    public final void setPayload(ByteSlice value) {
        this.payload = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        int ordinal = PreferenceWriter.methodOrdinal(method);
        switch (ordinal) {
            case 0:
                // Ordinal 0 answers with the byte 1.
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new Envelope();
            case 4:
                return new EnvelopeBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once: the volatile read skips the lock when it is
                // already set, and the second read inside the lock stops two threads that both saw
                // null from each creating one.
                MessageInfo parser = parserCache;
                if (parser == null) {
                    MessageInfo created;
                    synchronized (Envelope.class) {
                        created = parserCache;
                        if (created == null) {
                            created = new LazyMessageInfo(DEFAULT_INSTANCE);
                            parserCache = created;
                        }
                    }
                    return created;
                }
                return parser;
            default:
                throw null;
        }
    }

    public Envelope() {
    }

    public final EnvelopeHeader getHeader() {
        EnvelopeHeader header = this.header;
        // An unset header reads as EnvelopeHeader's default instance rather than null.
        return header == null ? EnvelopeHeader.getDefaultInstance() : header;
    }

    static {
        // Registration sees an assigned DEFAULT_INSTANCE because static initializers run in source
        // order and that field is declared above this block.
        GeneratedMessageBase.registerDefaultInstance(Envelope.class, DEFAULT_INSTANCE);
    }
}
