/*
 * Message type with an int value and a presence bit field, using one default instance registered
 * at class load. dynamicMethod answers requests by index with: a status byte, message info built
 * from the default instance, a new instance, a builder, the default instance, and a lazily made
 * parser.
 */
package unnamed;

public final class ProtoMessage11 extends GeneratedMessageBase {
    private static final ProtoMessage11 DEFAULT_INSTANCE;
    private static volatile MessageInfo PARSER;
    private int bitField0_;
    private int value_;

    public ProtoMessage11() {
    }

    static {
        ProtoMessage11 proto = new ProtoMessage11();
        DEFAULT_INSTANCE = proto;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage11.class, proto);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase p) {
        switch (PreferenceWriter.indexOf(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", FieldInfo.FIELD_DEFAULT};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage11();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER creates the LazyMessageInfo only
                // once, even when several threads make the first call together.
                MessageInfo parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage11.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageInfo(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        // Any index without a case reaches throw null, which raises NullPointerException.
        throw null;
    }
}
