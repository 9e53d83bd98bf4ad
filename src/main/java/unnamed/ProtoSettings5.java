/*
 * Message type with a bit field, a list of items that starts as the shared empty list, and three
 * int values. Loading the class creates its default instance and registers it with
 * GeneratedMessage2. Callers reach everything else through numbered requests to dispatchMethod.
 */
package unnamed;

public final class ProtoSettings5 extends GeneratedMessage2 {
    private static final ProtoSettings5 DEFAULT_INSTANCE;
    private static volatile MessageParser3 PARSER;
    private int bitField0;
    private ProtoList items = ObjectArrayList.emptyVector;
    private int valueA;
    private int valueB;
    private int valueC;

    static {
        ProtoSettings5 protoSettings5 = new ProtoSettings5();
        DEFAULT_INSTANCE = protoSettings5;
        GeneratedMessage2.registerDefault(ProtoSettings5.class, protoSettings5);
    }

    // Dispatches on the method index; unsupported indexes throw.
    @Override
    public final Object dispatchMethod(int i, GeneratedMessage2 generatedMessage2) {
        // PreferenceWriter.toIndex converts the request number. Index 0 then gives the byte 1, 2 a
        // new layout info, 3 a new message, 4 a builder, 5 the default instance and 6 the parser.
        // Any other index raises NullPointerException through throw null.
        int index = PreferenceWriter.toIndex(i);
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            MessageParser3 parser = PARSER;
                            if (parser == null) {
                                // The second read under the class lock, together with the volatile
                                // field, means every thread ends up sharing one parser.
                                synchronized (ProtoSettings5.class) {
                                    MessageParser3 current = PARSER;
                                    parser = current;
                                    if (current == null) {
                                        LazyMessageInfo lazyMessageInfo = new LazyMessageInfo(DEFAULT_INSTANCE);
                                        PARSER = lazyMessageInfo;
                                        parser = lazyMessageInfo;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder3(DEFAULT_INSTANCE);
                }
                return new ProtoSettings5();
            }
            Object[] messageData = new Object[5];
            messageData[0] = "";
            messageData[1] = "";
            messageData[2] = "";
            messageData[3] = "";
            messageData[4] = "";
            return new RawMessageLayout(DEFAULT_INSTANCE, "", messageData);
        }
        return (byte) 1;
    }
}
