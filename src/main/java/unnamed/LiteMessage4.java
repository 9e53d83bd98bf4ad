/*
 * Lite protocol-buffer message type with one string field, whose static block registers a shared
 * default instance. dynamicMethod maps an operation index from PreferenceWriter.getMethodIndex to
 * a result: a byte flag, raw schema info, a new instance, a builder, the default instance, or a
 * lazily built parser. Any other index, including 1, throws a NullPointerException.
 */
package unnamed;

public final class LiteMessage4 extends GeneratedMessageBase {
    /**
     * volatile so the double-checked initialisation in case 6 publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageInfo PARSER;
    private static final LiteMessage4 DEFAULT_INSTANCE = new LiteMessage4();
    private int bitField;
    private String name = "";

    static {
        // Runs when the class loads, before any caller can ask for the default instance.
        GeneratedMessageBase.registerDefaultInstance(LiteMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        switch (PreferenceWriter.getMethodIndex(method)) {
            case 0: {
                return (byte) 1;
            }

            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            }

            case 3: {
                return new LiteMessage4();
            }

            case 4: {
                return new MessageBuilder(LiteMessage4.DEFAULT_INSTANCE);
            }

            case 5: {
                return LiteMessage4.DEFAULT_INSTANCE;
            }

            case 6: {
                MessageInfo parser = LiteMessage4.PARSER;
                if (parser == null) {
                    // Checks again under the class lock so that only one thread creates the
                    // parser.
                    synchronized (LiteMessage4.class) {
                        parser = LiteMessage4.PARSER;
                        if (parser == null) {
                            parser = new LazyMessageInfo(LiteMessage4.DEFAULT_INSTANCE);
                            LiteMessage4.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
        }

        // Throwing null raises a NullPointerException.
        throw null;
    }
}
