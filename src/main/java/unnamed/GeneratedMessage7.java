/*
 * Protocol-buffer-lite style message with a string default value and a repeated options field;
 * dynamicMethod serves all of its framework hooks. The static block creates the shared default
 * instance and registers it before any hook can return it. The parser is built lazily on first
 * request.
 */
package unnamed;

public final class GeneratedMessage7 extends GeneratedMessageLiteBase {
    private static final GeneratedMessage7 DEFAULT_INSTANCE;
    /**
     * Volatile so that the double-checked locking in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser2 PARSER;
    private int bitField0_;
    private boolean hasDefaultValue_;
    private String defaultValue_ = "";
    private FieldList options_ = ProtoArrayList.EMPTY;

    static {
        GeneratedMessage7 GeneratedMessage7 = new GeneratedMessage7();
        DEFAULT_INSTANCE = GeneratedMessage7;
        GeneratedMessageLiteBase.registerDefaultInstance(GeneratedMessage7.class, GeneratedMessage7);
    }

    public final String getDefaultValue() {
        return this.defaultValue_;
    }

    @Override
    public final Object dynamicMethod(int i) {
        MessageParser2 messageParser2;
        // The selector is shifted down by one. For example, i = 7 lands on case 6 and returns the
        // lazily built parser, and i = 4 builds a new empty message. i = 2 or any unlisted value
        // reaches throw null, which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objArr = {"", "", "", OptionMessage.class, ""};
                GeneratedMessage7 GeneratedMessage7 = DEFAULT_INSTANCE;
                return new ComponentHolder(GeneratedMessage7, "", objArr);
            case 3:
                return new GeneratedMessage7();
            case 4:
                return new MessageWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2 messageParser22 = PARSER;
                if (messageParser22 == null) {
                    synchronized (GeneratedMessage7.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new LazyMessageParser(DEFAULT_INSTANCE);
                            PARSER = messageParser2;
                        }
                    }
                    return messageParser2;
                }
                return messageParser22;
        }
    }
}
