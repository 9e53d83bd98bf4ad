/*
 * Defines a generated lite protobuf message with a name, two repeated lists and a description. It
 * also supplies the dispatch hook that the message runtime calls for per-class operations. One
 * default instance is built and registered when the class loads. dispatch returns that instance,
 * or wraps it in schema info, a builder or parser info, or makes a new empty message.
 */
package unnamed;

public final class MetadataMessage extends GeneratedMessageBase {
    private static final MetadataMessage DEFAULT_INSTANCE;
    private static volatile MessageInfo PARSER;
    private int bitField0;
    private String name = "";
    private ProtoList items = ObjectArrayList.emptyVector;
    /**
     * Field initialisers run in order, so extras starts as the same empty list object as items.
     */
    private ProtoList extras = items;
    private String description = "";

    static {
        MetadataMessage metadataMessage = new MetadataMessage();
        DEFAULT_INSTANCE = metadataMessage;
        GeneratedMessageBase.registerDefaultInstance(MetadataMessage.class, metadataMessage);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dispatch(int i, GeneratedMessageBase generatedMessageBase) {
        // The request code is reduced to an index: 0 answers byte 1, 2 schema info, 3 a new
        // message, 4 a builder, 5 the default instance and 6 the parser.
        int C = PreferenceWriter.methodIndex(i);
        if (C != 0) {
            if (C != 2) {
                if (C != 3) {
                    if (C != 4) {
                        if (C != 5) {
                            if (C == 6) {
                                // PARSER is volatile, so the read outside the lock sees a fully
                                // built object; the second read inside the lock stops two threads
                                // from each creating one.
                                MessageInfo messageInfo = PARSER;
                                if (messageInfo == null) {
                                    synchronized (MetadataMessage.class) {
                                        messageInfo = PARSER;
                                        if (messageInfo == null) {
                                            messageInfo = new LazyMessageInfo(DEFAULT_INSTANCE);
                                            PARSER = messageInfo;
                                        }
                                    }
                                }
                                return messageInfo;
                            }
                            // Any other index, including 1, ends here, and throw null raises a
                            // NullPointerException.
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder3(DEFAULT_INSTANCE);
                }
                return new MetadataMessage();
            }
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        return (byte) 1;
    }
}
