/*
 * Defines a generated message with count, kind and timestamp fields. It keeps one default
 * instance, registered when the class loads, and answers the message runtime through dispatch, by
 * method code, with init state, message info, new instances, builders, the default instance or a
 * parser.
 */
package unnamed;

public final class TimestampMessage extends
        GeneratedMessage implements
        MessageOrBuilder {
    /**
     * Volatile so the double-checked lazy creation below safely publishes the parser across
     * threads.
     */
    private static volatile MessageParser2 PARSER;
    private static final TimestampMessage DEFAULT_INSTANCE = new TimestampMessage();
    private int count_;
    private int kind_;
    private long timestamp_;

    static {
        // Registering at class load lets the runtime look up the default instance by class.
        GeneratedMessage.registerDefaultInstance(
                TimestampMessage.class, DEFAULT_INSTANCE);
    }

    // Method codes: 1 memoized init state, 3 message info, 4 new instance, 5 builder, 6 default instance, 7 parser.
    @Override
    public final Object dispatch(int method, GeneratedMessage message) {
        // The code is shifted to a zero-based index. For example, method 7 becomes 6 and returns
        // the parser, and method 1 becomes 0 and returns the init state.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                // Unsupported codes, such as 2 or 8, throw NullPointerException.
                                throw null;
                            }
                            MessageParser2 parser = TimestampMessage.PARSER;
                            if (parser == null) {
                                MessageParser2 created;
                                // The second read under the class lock ensures that only one
                                // parser is ever stored, even when threads race here.
                                synchronized (TimestampMessage.class) {
                                    created = TimestampMessage.PARSER;
                                    if (created == null) {
                                        created = new DefaultInstanceParser(TimestampMessage.DEFAULT_INSTANCE);
                                        TimestampMessage.PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return TimestampMessage.DEFAULT_INSTANCE;
                    }
                    return new TimestampMessageBuilder(TimestampMessage.DEFAULT_INSTANCE);
                }
                return new TimestampMessage();
            }
            // The object array, including the kind enum verifier, is bundled with the default
            // instance to describe the fields.
            Object[] objects = {"", "", EnumVerifiers.TIMESTAMP_KIND, ""};
            TimestampMessage defaultInstance = TimestampMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
        }
        // Reports the message as already initialized.
        return (byte) 1;
    }
}
