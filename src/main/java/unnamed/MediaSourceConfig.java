/*
 * Lite protocol-buffer message holding a source and an int of flags. A shared default instance is
 * registered with the message runtime when the class loads, and parsing and builders start from
 * that instance. The runtime calls dynamicMethod with a method code to get the schema, fresh
 * instances, builders, the default instance or the parser, which is created lazily. Bit 1 of
 * bitField0 records whether a source was set.
 */
package unnamed;

public final class MediaSourceConfig extends GeneratedMessageBase {
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser PARSER;
    private static final MediaSourceConfig DEFAULT_INSTANCE = new MediaSourceConfig();
    /**
     * Presence bits; bit 1 is set by setSource.
     */
    private int bitField0;
    private SourceInfo source;
    private int flags;
    private ByteData unknownFields = ByteData.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(MediaSourceConfig.class, DEFAULT_INSTANCE);
    }

    public static MediaSourceConfig parseFrom(ByteData input, ExtensionLookup registry) {
        return (MediaSourceConfig) GeneratedMessageBase.parseMessage(DEFAULT_INSTANCE, input, registry);
    }

    public static MediaSourceConfigBuilder newBuilder() {
        return (MediaSourceConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageParser parser() { return DEFAULT_INSTANCE.getParserForType(); }

    public final SourceInfo getSource() {
        // Never returns null: an unset source reads as the SourceInfo default instance.
        return source == null ? SourceInfo.getDefaultInstance() : source;
    }

    public final ByteData getUnknownFields() {
        return unknownFields;
    }

    public final void setSource(SourceInfo v) {
        source = v;
        bitField0 |= 1;
    }

    public final void setUnknownFields(LiteralByteData v) {
        unknownFields = v;
    }

    // Answers the message runtime's requests, selected by ordinal.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        // Ordinal 0 returns byte 1, 2 the schema, 3 a new empty message, 4 a builder, 5 the
        // default instance and 6 the parser. Any other ordinal, including 1, ends in a
        // NullPointerException from throw null.
        int ordinal = PreferenceWriter.ordinalOf(method);
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                throw null;
                            }
                            // Double-checked locking: the second read inside the lock makes sure
                            // only one parser is stored when two threads race here on first use.
                            MessageParser parser = MediaSourceConfig.PARSER;
                            if (parser == null) {
                                MessageParser created;
                                synchronized (MediaSourceConfig.class) {
                                    created = MediaSourceConfig.PARSER;
                                    if (created == null) {
                                        created = new DefaultInstanceParser(MediaSourceConfig.DEFAULT_INSTANCE);
                                        MediaSourceConfig.PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return MediaSourceConfig.DEFAULT_INSTANCE;
                    }
                    return new MediaSourceConfigBuilder(MediaSourceConfig.DEFAULT_INSTANCE);
                }
                return new MediaSourceConfig();
            }
            Object[] objects = {"", "", "", ""};
            MediaSourceConfig instance = MediaSourceConfig.DEFAULT_INSTANCE;
            return new SchemaInfo(instance, "", objects);
        }
        return (byte) 1;
    }

    public final int getFlags() {
        return flags;
    }
}
