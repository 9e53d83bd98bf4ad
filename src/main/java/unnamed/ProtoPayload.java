/*
 * Message type with a bit field and three nested sections. Loading the class creates one shared
 * default instance and registers it with LiteMessageBase. Callers reach everything else through
 * numbered requests to dispatchMethod.
 */
package unnamed;

public final class ProtoPayload extends LiteMessageBase implements MessageContract {
    private static final ProtoPayload DEFAULT_INSTANCE;
    /**
     * Null until the first parser request, then shared. Because the field is volatile, a thread
     * that reads it as non-null also sees the fully built parser.
     */
    private static volatile MessageParser2 PARSER;
    private int bitField0;
    private NestedMessage sectionA;
    private NestedPayload sectionB;
    private LimitRules sectionC;

    static {
        ProtoPayload protoPayload = new ProtoPayload();
        DEFAULT_INSTANCE = protoPayload;
        LiteMessageBase.registerDefault(ProtoPayload.class, protoPayload);
    }

    // Dispatches on the method index; unsupported indexes throw.
    @Override
    public final Object dispatchMethod(int i, LiteMessageBase message) {
        // index is i - 1. i = 1 yields the byte 1, i = 3 a new layout info, i = 4 a new message, i
        // = 5 a builder, i = 6 the default instance and i = 7 the parser. Any other i, including
        // 2, reaches throw null, which raises NullPointerException.
        int index = i - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            MessageParser2 messageParser2 = PARSER;
                            if (messageParser2 == null) {
                                // Rechecking under the class lock keeps two racing first calls
                                // from each building a parser.
                                synchronized (ProtoPayload.class) {
                                    MessageParser2 current = PARSER;
                                    messageParser2 = current;
                                    if (current == null) {
                                        LazyMessageParser2 lazyMessageParser2 = new LazyMessageParser2(DEFAULT_INSTANCE);
                                        PARSER = lazyMessageParser2;
                                        messageParser2 = lazyMessageParser2;
                                    }
                                }
                            }
                            return messageParser2;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder2(DEFAULT_INSTANCE);
                }
                return new ProtoPayload();
            }
            Object[] messageData = new Object[4];
            messageData[0] = "";
            messageData[1] = "";
            messageData[2] = "";
            messageData[3] = "";
            return new MessageInfo2(DEFAULT_INSTANCE, "", messageData);
        }
        return (byte) 1;
    }
}
