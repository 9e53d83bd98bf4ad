/*
 * Holds a message type with one shared default instance, registered with LiteMessageBase when the
 * class loads. dynamicMethod takes an operation code, subtracts one, and answers by kind: a byte
 * 1, message info, a new instance, a builder, the default instance, or a parser created lazily and
 * shared. Any other code throws.
 */
package unnamed;

public final class RouteOptions extends LiteMessageBase implements LiteMessageOrBuilder {
    /**
     * volatile lets the unlocked first read of the double-checked initialisation see a fully built
     * parser.
     */
    private static volatile MessageParser2 PARSER;
    private static final RouteOptions DEFAULT_INSTANCE = new RouteOptions();
    private int bitField0_;
    private RouteRules optionsField;
    private LimitRules limitField;

    static {
        LiteMessageBase.registerDefaultInstance(RouteOptions.class, DEFAULT_INSTANCE);
    }

    public RouteOptions() {
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase message) {
        // Codes are shifted down by one, so code 1 maps to the byte answer and code 7 to the
        // parser.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ""};
            return new MessageInfo2(DEFAULT_INSTANCE, "", objArr);
        } else if (i2 == 3) {
            return new RouteOptions();
        } else {
            if (i2 == 4) {
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i2 == 6) {
                MessageParser2 messageParser2 = PARSER;
                if (messageParser2 == null) {
                    // The second check inside the lock keeps two threads from each creating a
                    // parser; only the first one stored is returned.
                    synchronized (RouteOptions.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            }
            // Throwing null raises a NullPointerException for every code that is not handled.
            throw null;
        }
    }
}
