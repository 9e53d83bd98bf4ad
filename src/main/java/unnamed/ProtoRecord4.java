/*
 * Message class with three settings fields and a bit field; p answers numbered requests from base
 * class f8a, and a shared default instance is passed to l when the class loads.
 */
package unnamed;

public final class ProtoRecord4 extends f8a implements baa {
    private static final ProtoRecord4 defaultInstance = new ProtoRecord4();
    private MediaSettings payload;
    private UiSettings metadata;
    private PlaybackSettings options;
    private int bitField;
    private static volatile MessageParser2 parser;

    // Answers the message runtime's requests by operation number
    @Override
    public final Object p(int op_, f8a arg) {
        // op 1 returns 1, op 3 field info, op 4 a new empty instance, op 5 a builder over the
        // default, op 6 the default and op 7 the parser; op 2 and any other number throws
        // NullPointerException through throw null.
        switch (op_ - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"", "", "", ""};
                return new MessageFieldInfo(defaultInstance,
                        "",
                        fields);
            case 3:
                return new ProtoRecord4();
            case 4:
                return new ProtoMessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser2 parser3 = parser;
                if (parser3 == null) {
                    // The volatile field makes a parser published by one thread visible to others,
                    // and the second read under the lock stops two threads from each creating one.
                    synchronized(ProtoRecord4.class) {
                        parser3 = parser;
                        if (parser3 == null) {
                            parser3 = new LazyMessageParser2(defaultInstance);
                            parser = parser3;
                        }
                    }
                }

                return parser3;
            default:
                throw null;
        }
    }

    static {
        l(ProtoRecord4.class, defaultInstance);
    }
}
