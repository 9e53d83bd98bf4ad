/*
 * A generated-style message with a bit field, three int fields, a name string and a long, whose
 * behaviour is served through the dispatch method p. The single default instance is created and
 * registered with f8a when the class loads. The parser is created lazily on first request.
 */
package unnamed;

public final class LiteMessage3 extends f8a implements baa {
    private int bitField0_;
    private int intValueA;
    private String name = "";
    private int intValueB;
    private long longValue;
    private int intValueC;

    private static final LiteMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;

    static {
        LiteMessage3 instance = new LiteMessage3();
        DEFAULT_INSTANCE = instance;
        f8a.l(LiteMessage3.class, instance);
    }

    @Override
    public final Object p(int i, f8a message) {
        // The operation code is shifted by one, so i = 1 returns the initialized marker 1 and i =
        // 7 returns the parser; codes without a case reach throw null, which raises
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Field layout table handed to MessageInfo2 along with the default instance;
                // entries 3 and 5 are enum verifiers.
                Object[] objects = new Object[]{"", "", "", EnumVerifiers.FIRST_ENUM_VERIFIER, "", EnumVerifiers.SECOND_ENUM_VERIFIER, "", ""};
                LiteMessage3 defaultInstance = LiteMessage3.DEFAULT_INSTANCE;
                return new MessageInfo2(defaultInstance, "", objects);
            case 3:
                return new LiteMessage3();
            case 4:
                return new RequestHandlerImpl(LiteMessage3.DEFAULT_INSTANCE);
            case 5:
                return LiteMessage3.DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER field ensures that only one
                // LazyMessageParser2 is ever published.
                MessageParser2 parser = LiteMessage3.PARSER;
                if (parser == null) {
                    synchronized (LiteMessage3.class) {
                        parser = LiteMessage3.PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser2(LiteMessage3.DEFAULT_INSTANCE);
                            LiteMessage3.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
