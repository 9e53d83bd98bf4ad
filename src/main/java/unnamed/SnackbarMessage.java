/*
 * Protobuf-lite style message for a snackbar whose static setters update fields and a presence
 * bitmask. A single DEFAULT_INSTANCE, registered in the static block, backs newBuilder and
 * dynamicMethod. dynamicMethod returns, by integer code, the init state, schema info, new
 * instances, builders and a lazily built shared parser.
 */
package unnamed;

public final class SnackbarMessage extends GeneratedMessage implements MessageLite {
    /**
     * Presence bits: setTitle sets 1 and setBody sets 2, which hasBody tests.
     */
    private int bitField0;
    private int kind;
    private long timestamp;
    private String title = "";
    private String body = "";
    private ProtobufList items;
    private String channel = "";
    private ProtobufList entries;
    private ProtobufList labels;
    private SchemaInfo extras;
    private FilterSpec filter;
    private int count;
    private RangeSet ranges;
    private BlobBytes headers;
    private BlobBytes payloads;
    private BlobBytes counters;
    private OptionSet options;
    private BytesValue payload = BytesValue.EMPTY;
    private byte memoizedIsInitialized = 2;
    private int width;
    private int height;
    private boolean enabled;
    private long startTime;
    private long endTime;
    private int priority;

    private static final SnackbarMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SnackbarMessage();
        GeneratedMessage.registerDefaultInstance(SnackbarMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * items, entries and labels all start as the same shared empty list, which addItems replaces
     * with a copy before writing.
     */
    public SnackbarMessage() {
        items = EmptyProtoList.EMPTY;
        entries = items;
        labels = entries;
    }

    public final boolean hasBody() {
        return (bitField0 & 2) != 0;
    }

    public static void setTitle(SnackbarMessage m, String v) {
        m.bitField0 |= 1;
        m.title = v;
    }

    public static void addItems(SnackbarMessage m, SnackbarItem v) {
        ProtobufList it = m.items;
        // Copy-on-write: an immutable list is copied with twice its size as capacity, so 3 items
        // give capacity 6 and an empty list gives capacity 0.
        boolean flag = ((AbstractProtoList) it).mutable;
        if (!flag) {
            int i1 = it.size();
            int i2 = i1 + i1;
            m.items = it.mutableCopyWithCapacity(i2);
        }
        m.items.add(v);
    }

    public static void setBody(SnackbarMessage m, String v) {
        // Throws NullPointerException on a null body before the presence bit is set, so a failed
        // call leaves the message unchanged.
        v.getClass();
        m.bitField0 |= 2;
        m.body = v;
    }

    public static SnackbarMessageBuilder newBuilder() {
        return (SnackbarMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int what, GeneratedMessage arg1) {
        switch (what) {
            case 1:
                // memoizedIsInitialized starts at 2, and the default branch overwrites it with 0
                // or 1 depending on whether arg1 is null.
                return Byte.valueOf(this.memoizedIsInitialized);
            case 3: {
                Object[] items = {
                    "", "", "", SnackbarItem.class, "", "", "", "", "", FieldType.VERIFIER, "", "",
                    "", "", SnackbarEntry.class, "", ValueValidator.FIRST_VERIFIER, "", "", ValueValidator.SECOND_VERIFIER, "", "", "", "", "",
                    "", "", "", "", KindVerifier.INSTANCE
                };
                return new MessageInfo2(DEFAULT_INSTANCE, "", items);
            }
            case 4:
                return new SnackbarMessage();
            case 5:
                return new SnackbarMessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7: {
                // Double-checked locking: the volatile PARSER is read once without a lock, then
                // rechecked under the class lock, so only one LazyMessageParser is ever stored.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    MessageParser2 createdParser;
                    synchronized (SnackbarMessage.class) {
                        createdParser = PARSER;
                        if (createdParser == null) {
                            createdParser = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = createdParser;
                        }
                    }
                    return createdParser;
                }
                return parser;
            }
            default:
                // Any code other than 1 and 3 through 7 lands here, including 2.
                this.memoizedIsInitialized = arg1 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final int getKind() {
        return kind;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getTitle() {
        return title;
    }

    public final String getBody() {
        return body;
    }

    public final int getItemsCount() {
        return items.size();
    }

    public final ProtobufList getItemsList() {
        return items;
    }

    public final String getChannel() {
        return channel;
    }

    private static volatile MessageParser2 PARSER;
}
