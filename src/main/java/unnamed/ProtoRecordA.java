/*
 * Protocol-buffer-style message type whose class load creates a default instance and registers it
 * with GeneratedMessage2. Reflective needs go through invokeOperation, which maps an operation
 * code to an index and returns the matching object: a byte flag, schema info, a fresh instance, a
 * builder, the shared default instance or a shared parser.
 */
package unnamed;

public final class ProtoRecordA extends GeneratedMessage2 {
    private static final ProtoRecordA defaultInstance;
    private static volatile MessageParser parser;
    private int flags;
    private int state;
    private int count;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    static {
        ProtoRecordA instance = new ProtoRecordA();
        defaultInstance = instance;
        GeneratedMessage2.registerDefaultInstance(ProtoRecordA.class, instance);
    }

    @Override
    public final Object invokeOperation(int operation, GeneratedMessage2 arg) {
        // Index 0 gives Byte 1, 2 the message info, 3 a new empty message, 4 a builder over the
        // default instance, 5 the default instance and 6 the parser. Any other index, 1 included,
        // ends in throw null, which is a NullPointerException.
        int kind = PreferenceWriter.toIndex(operation);
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                throw null;
                            }
                            // Double-checked locking: the volatile field is read once without a
                            // lock, then read again under the class lock, so racing threads create
                            // at most one parser and later readers see it.
                            MessageParser cachedParser = ProtoRecordA.parser;
                            if (cachedParser == null) {
                                MessageParser parser1;
                                synchronized (ProtoRecordA.class) {
                                    parser1 = ProtoRecordA.parser;
                                    if (parser1 == null) {
                                        parser1 = new DefaultInstanceParser2(ProtoRecordA.defaultInstance);
                                        ProtoRecordA.parser = parser1;
                                    }
                                }
                                return parser1;
                            } else {
                                return cachedParser;
                            }
                        } else {
                            return ProtoRecordA.defaultInstance;
                        }
                    } else {
                        return new MessageBuilder2(ProtoRecordA.defaultInstance);
                    }
                } else {
                    return new ProtoRecordA();
                }
            } else {
                Object[] objects = {"", "", ""};
                ProtoRecordA defaultInstance = ProtoRecordA.defaultInstance;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
        } else {
            return Byte.valueOf((byte) 1);
        }
    }
}
