/*
 * Message class whose only method, dispatch, answers runtime requests for the registered default
 * instance, a new instance, a builder, metadata or the shared parser. The default instance is
 * created and registered with the base class when the class loads, so it exists before any
 * dispatch call.
 */
package unnamed;

public final class GeneratedMessage extends GeneratedMessageBase {

    private static final GeneratedMessage DEFAULT_INSTANCE;

    private int intFieldOne_;

    private int intFieldTwo_;

    private boolean boolFieldOne_;

    private boolean boolFieldTwo_;

    private static volatile MessageParser PARSER;

    private String stringFieldOne_ = "";

    private String stringFieldTwo_ = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(GeneratedMessage.class, DEFAULT_INSTANCE = new GeneratedMessage());
    }

    @Override
    public final Object dispatch(int n, final GeneratedMessageBase generatedMessageBase) {
        // After mapping, 0 returns byte 1, 2 the metadata, 3 a fresh instance, 4 a builder
        // wrapping the default, 5 the default and 6 the parser; any other value, including 1,
        // throws a NullPointerException.
        n = PreferenceWriter.toOrdinal(n);
        if (n == 0) {
            return (byte) 1;
        }
        if (n == 2) {
            final Object[] array = {"", "", "", "", "", ""};
            return new RawMessageInfo(GeneratedMessage.DEFAULT_INSTANCE, "", array);
        }
        if (n == 3) {
            return new GeneratedMessage();
        }
        if (n == 4) {
            return new LazyMessage(GeneratedMessage.DEFAULT_INSTANCE);
        }
        if (n == 5) {
            return GeneratedMessage.DEFAULT_INSTANCE;
        }
        if (n != 6) {
            throw null;
        }
        MessageParser parser;
        // Double-checked locking on the volatile PARSER: the class lock ensures one parser is
        // created, and later calls return it without locking.
        if ((parser = GeneratedMessage.PARSER) == null) {
            synchronized (GeneratedMessage.class) {
                if ((parser = GeneratedMessage.PARSER) == null) {
                    parser = new LazyMessageInfo(GeneratedMessage.DEFAULT_INSTANCE);
                    GeneratedMessage.PARSER = parser;
                }
            }
        }
        return parser;
    }
}
