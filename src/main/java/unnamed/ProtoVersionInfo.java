/*
 * Message type with one int field, version_, under field number 1. A shared default instance is
 * created and registered with BaseMessage at class load. parseFrom hands that instance to
 * BaseMessage's parser, and handleMethod answers BaseMessage's requests by index.
 */
package unnamed;

public final class ProtoVersionInfo extends BaseMessage {
    private static final ProtoVersionInfo DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    public static ProtoVersionInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoVersionInfo parseFrom(ByteInput input, ExtensionLookup extensions) throws ProtoParseException {
        return (ProtoVersionInfo) BaseMessage.parseMessage(DEFAULT_INSTANCE, input, extensions);
    }

    @Override
    public final Object handleMethod(int i) {
        // Index 0 returns byte 1 and index 1 returns null. Index 2 describes the single field, 3
        // makes a new empty message, 4 a builder on the default, 5 returns the default itself, and
        // 6 the parser. Any other index goes to Assertions2.failUnknownMethod.
        switch (PreferenceWriter.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new FieldLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"version_"});
            case 3:
                return new ProtoVersionInfo();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE, 5);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once outside the lock and
                // again inside it. Concurrent first callers therefore create a single parser, and
                // all of them see it fully built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoVersionInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 1:
                return null;
            default:
                Assertions2.failUnknownMethod();
                return null;
        }
    }

    static {
        // Created and registered during class initialization, so the default exists before
        // getDefaultInstance or parseFrom can run.
        ProtoVersionInfo defaultInstance = new ProtoVersionInfo();
        DEFAULT_INSTANCE = defaultInstance;
        BaseMessage.registerDefaultInstance(ProtoVersionInfo.class, defaultInstance);
    }
}
