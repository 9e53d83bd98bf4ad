/*
 * Message class whose handleMethod serves framework requests by number. It returns a fixed byte 1,
 * message info built from a field table, a new instance, a builder over the default instance, the
 * default instance itself, or a shared parser created lazily. The static block creates and
 * registers the default instance once.
 */
package unnamed;

public final class ProtoMessage8 extends MessageBase implements ReadableMessage {
    private static final ProtoMessage8 DEFAULT_INSTANCE;
    private static volatile MessageParser2 parser;
    private int bitField0_;
    private int count_;
    private long startTime_;
    private int version_;
    private NestedMessage values_;

    static {
        ProtoMessage8 newInstance = new ProtoMessage8();
        DEFAULT_INSTANCE = newInstance;
        MessageBase.registerDefault(ProtoMessage8.class, newInstance);
    }

    @Override
    public final Object handleMethod(int arg0, MessageBase arg1) {
        // The request number is shifted down by one, so arg0 3 reaches case 2. arg0 2 and any
        // number outside 1 to 7 fall to default, where throw null raises a NullPointerException.
        switch (arg0 - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] objArr = { "", "", "", FieldVerifier.DEFAULT, "", "" };
                return new MessageInfo2(DEFAULT_INSTANCE, "", objArr);
            }
            case 3: return new ProtoMessage8();
            case 4: return new DelegatingWrapper(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile field makes a published parser visible to
                // all threads. Reading it again under the lock stops two threads from each
                // creating a parser.
                MessageParser2 parser1 = parser;
                if (parser1 == null) {
                    synchronized (ProtoMessage8.class) {
                        parser1 = parser;
                        if (parser1 == null) {
                            parser1 = new LazyMessageParser2(DEFAULT_INSTANCE);
                            parser = parser1;
                        }
                    }
                }
                return parser1;
            }
            default: throw null;
        }
    }
}
