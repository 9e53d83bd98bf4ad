/*
 * A message type with a bit field, three object fields and unknown-field storage, whose shared
 * default instance is registered when the class loads. dynamicMethod answers numbered requests
 * with a byte 1, a MessageInfo2 schema, a new instance, a builder, the default instance or a
 * parser created once.
 */
package unnamed;

public final class ProtoRecord3 extends GeneratedMessageCore implements LiteMessage {
    private static final ProtoRecord3 DEFAULT_INSTANCE = new ProtoRecord3();
    private int bitField;
    private ProtoRepeatedList unknownFields = EmptyProtoList.INSTANCE;
    private UiSettings items;
    private RecordMetadata metadata;
    private MediaSettings settings;
    private static volatile MessageParser2 parser;

    static {
        GeneratedMessageCore.registerDefaultInstance(ProtoRecord3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int n, GeneratedMessageCore generatedMessage) {
        // Request codes are shifted down by one: an n of 3 reaches case 2 and builds the schema,
        // and an n of 7 reaches case 6 and falls through to the parser code.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", DataSettingsProto.class});
            }
            case 3: {
                return new ProtoRecord3();
            }
            case 4: {
                return new ProtoRecord3Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: 
        }
        // Checking parser again inside the class lock keeps concurrent first calls from each
        // creating a LazyMessageParser.
        MessageParser2 messageParser2 = parser;
        if (messageParser2 == null) {
            ProtoRecord3 protoRecord3 = DEFAULT_INSTANCE;
            synchronized (protoRecord3.getClass()) {
                messageParser2 = parser;
                if (messageParser2 == null) {
                    parser = messageParser2 = new LazyMessageParser(DEFAULT_INSTANCE);
                }
            }
        }
        return messageParser2;
    }
}
