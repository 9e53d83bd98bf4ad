/*
 * Defines a generated message with count, kind, options, enabled flag and payload fields. A
 * default instance is registered when the class loads, and dispatch answers the runtime's method
 * codes with init state, message info, fresh instances, a builder, the default instance or a
 * lazily made parser.
 */
package unnamed;

public final class ValueMessage extends
        GeneratedMessage implements
        MessageOrBuilder {
    /**
     * Volatile so a parser created under the lock below is seen fully built by other threads.
     */
    private static volatile MessageParser2 PARSER;
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private int count_;
    private int kind_;
    private PayloadOptions opt_;
    private boolean enabled_;
    private UiSettings payload_;

    static {
        // Makes the default instance findable by class as soon as ValueMessage loads.
        GeneratedMessage.registerDefaultInstance(
                ValueMessage.class, DEFAULT_INSTANCE);
    }

    // Method codes: 1 memoized init state, 3 message info, 4 new instance, 5 builder, 6 default instance, 7 parser.
    @Override
    public final Object dispatch(int method, GeneratedMessage message) {
        // Codes are made zero-based. For example, method 5 becomes 4 and returns a
        // ValueMessageBuilder seeded with the default instance, and method 3 becomes 2 and returns
        // message info.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                // Any code outside the handled set, such as 2, throws
                                // NullPointerException.
                                throw null;
                            }
                            MessageParser2 parser = ValueMessage.PARSER;
                            if (parser == null) {
                                MessageParser2 created;
                                // The second read under the class lock keeps racing threads from
                                // storing two different parsers.
                                synchronized (ValueMessage.class) {
                                    created = ValueMessage.PARSER;
                                    if (created == null) {
                                        created = new DefaultInstanceParser(ValueMessage.DEFAULT_INSTANCE);
                                        ValueMessage.PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return ValueMessage.DEFAULT_INSTANCE;
                    }
                    return new ValueMessageBuilder(ValueMessage.DEFAULT_INSTANCE);
                }
                return new ValueMessage();
            }
            // The field-description array carries KindVerifier.INSTANCE for checking kind values
            // and is paired with the default instance.
            Object[] objects = {"", "", KindVerifier.INSTANCE, "", "", ""};
            ValueMessage defaultInstance = ValueMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance,
                    "",
                    objects);
        }
        // Reports the message as already initialized.
        return (byte) 1;
    }
}
