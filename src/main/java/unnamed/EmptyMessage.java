/*
 * Message type with no fields whose dynamicMethod answers framework requests by code with an
 * initialized flag, message info, a new instance, a builder, the shared default instance or a
 * parser.
 */
package unnamed;

public final class EmptyMessage extends GeneratedMessage implements MessageLite {
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    /**
     * Created on first request under double-checked locking; volatile makes the published parser
     * visible to other threads.
     */
    private static volatile MessageParser2 PARSER;

    static {
        GeneratedMessage.registerDefaultInstance(EmptyMessage.class, DEFAULT_INSTANCE);
    }

    @Override

    public final Object dynamicMethod(int n, GeneratedMessage generatedMessage) {
        MessageParser2 messageParser2;
        // Codes are 1-based; code 2 and any code outside 1 to 7 reach throw null, which raises
        // NullPointerException.
        switch (n - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                break;
            }
            case 2: {
                EmptyMessage defaultInstance = DEFAULT_INSTANCE;
                // Message info with no object array, matching a type without fields.
                return new MessageInfo2(defaultInstance, "", null);
            }
            case 3: {
                return new EmptyMessage();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (EmptyMessage.class) {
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
