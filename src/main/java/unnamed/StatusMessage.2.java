/*
 * Message type with an int bit field, an int status, a header, an enabled flag and a body. Its
 * dynamicMethod returns per-code framework objects: schema info, a new instance, a factory, the
 * default instance or a lazily built parser.
 */
package unnamed;

public final class StatusMessage extends GeneratedMessage implements MessageLite {
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    private static volatile MessageParser2 PARSER;
    private int bitField0;
    private int status;
    private UiSettings header;
    private boolean enabled;
    private MessageBody body;

    static {
        GeneratedMessage.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE);
    }

    @Override

    public final Object dynamicMethod(int n, GeneratedMessage generatedMessage) {
        MessageParser2 messageParser2;
        Object[] objectArray;
        // Code 2 and anything outside 1 to 7 fall through to throw null.
        switch (n - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                break;
            }
            case 2: {
                // Six schema entries, one of them the STATUS enum verifier from EnumVerifiers.
                objectArray = new Object[]{"", "", EnumVerifiers.STATUS, "", "", ""};
                StatusMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo2(defaultInstance,
                        "", objectArray);
            }
            case 3: {
                return new StatusMessage();
            }
            case 4: {
                // Code 5 yields a MessageFactory around the default instance, where the other
                // message types here use MessageBuilder.
                return new MessageFactory(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the class builds the parser once; the volatile PARSER
                // field makes it visible to other threads.
                messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (StatusMessage.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            }
        }
        throw null;
    }
}
