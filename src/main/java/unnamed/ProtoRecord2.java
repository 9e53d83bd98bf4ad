/*
 * A message with two int fields and two string fields. Every generic operation is reached through
 * dispatch, keyed by PreferenceWriter.toKind of the selector. A default instance is created and
 * registered when the class loads, and later calls reuse it. A single LazyMessageInfo is created
 * lazily and shared by all callers.
 */
package unnamed;

public final class ProtoRecord2 extends GeneratedMessageBase {
    private static volatile MessageInfo PARSER = null;
    private static final ProtoRecord2 DEFAULT_INSTANCE;
    private int count_;
    private int version_;
    /**
     * Both strings start as "" rather than null.
     */
    private String label_ = "";
    private String name_ = "";

    static {
        ProtoRecord2 protoRecord2 = new ProtoRecord2();
        DEFAULT_INSTANCE = protoRecord2;
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord2.class, protoRecord2);
    }

    @Override
    public final Object dispatch(int selector, GeneratedMessageBase obj) {
        switch (PreferenceWriter.toKind(selector)) {
            case 0:
                // Kind 0 answers with the value 1 as a byte.
                return (byte) 1;
            default:
                // throw null raises NullPointerException for any kind not listed, including kind
                // 1.
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                // Kind 3 creates a new empty message, separate from the shared default instance.
                return new ProtoRecord2();
            case 4:
                return new LazyMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageInfo info = PARSER;
                if (info == null) {
                    // PARSER is volatile and checked again under the class lock, so racing threads
                    // create exactly one info object and all see it.
                    synchronized (ProtoRecord2.class) {
                        info = PARSER;
                        if (info == null) {
                            info = new LazyMessageInfo(DEFAULT_INSTANCE);
                            PARSER = info;
                        }
                    }
                }
                return info;
        }
    }
}
