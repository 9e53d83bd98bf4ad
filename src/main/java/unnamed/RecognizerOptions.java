/*
 * Message type for recognizer options, holding a timestamp, two list fields, media settings and
 * recognizer settings. Like the other messages, it registers a static default instance. dispatch
 * hands the base class a flag, a schema, new instances, a builder, the default or a lazily built
 * parser.
 */
package unnamed;

public final class RecognizerOptions extends GeneratedMessage implements MessageLite {

    private static final RecognizerOptions DEFAULT_INSTANCE;

    private static volatile MessageParser2 parser;

    private int bitField0;

    private long timestamp;

    /**
     * Both list fields start as EmptyProtoList.EMPTY, this one through its initializer and
     * unknownFieldsCopy in the constructor.
     */
    private ProtobufList unknownFields = EmptyProtoList.EMPTY;

    private ProtobufList unknownFieldsCopy;

    private MediaSettings context;

    private RecognizerSettings settings;

    static {
        RecognizerOptions recognizerOptions;
        recognizerOptions = new RecognizerOptions();
        DEFAULT_INSTANCE = recognizerOptions;
        GeneratedMessage.registerDefaultInstance(RecognizerOptions.class, recognizerOptions);
    }

    public RecognizerOptions() {
        super();
        ProtobufList protoList;
        protoList = EmptyProtoList.EMPTY;
        this.unknownFieldsCopy = protoList;
    }

    @Override
    public final Object dispatch(
    int i, GeneratedMessage generatedMessage) {
        // i is used as given: 7 leaves the switch and reaches the parser code below, while 2 and
        // any unlisted value throw a NullPointerException.
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = {"", "", "", "", RecognizerOptionsEntry.class, "", RecognizerOptionsEntry.class, ""};
                return new MessageSchema(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new RecognizerOptions();
            case 5:
                return new RequestHandlerImpl(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                break;
            default:
                throw null;
        }
        MessageParser2 messageParser;
        messageParser = parser;
        // The volatile parser field lets callers skip the lock once it is set, and the recheck
        // under the lock keeps a single parser.
        if (messageParser == null) {
            synchronized (RecognizerOptions.class) {
                messageParser = parser;
                if (messageParser == null) {
                    messageParser = new LazyMessageParser2(DEFAULT_INSTANCE);
                    parser = messageParser;
                }
            }
        }
        return messageParser;
    }
}
