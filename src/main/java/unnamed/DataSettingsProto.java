/*
 * Message class with mode, level, count and ratio fields plus a presence bit field. Its default
 * instance is registered when the class loads, and dynamicMethod answers base-class requests using
 * an operation number offset by one.
 */
package unnamed;

public final class DataSettingsProto extends GeneratedMessage implements MessageLite {

    private static final DataSettingsProto DEFAULT_INSTANCE = new DataSettingsProto();
    private static volatile MessageParser2 PARSER;
    private int bitField0;
    private int mode;
    private int level;
    private int count;

    private float ratio;

    static {
        GeneratedMessage.registerDefaultInstance(DataSettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage messageLite) {
        // The operation is shifted down by one, so i of 1 reports the message as initialized (byte
        // 1), i of 4 creates a new message, and i of 7 returns the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.verifier, "", "", ""});
            case 3:
                return new DataSettingsProto();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is checked again under the class lock, so only one
                // LazyMessageParser2 is ever published.
                MessageParser2 messageLiteParser = PARSER;
                if (messageLiteParser == null) {
                    synchronized (DataSettingsProto.class) {
                        messageLiteParser = PARSER;
                        if (messageLiteParser == null) {
                            messageLiteParser = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = messageLiteParser;
                        }
                    }
                }
                return messageLiteParser;
            default:
                throw null;
        }
    }
}
