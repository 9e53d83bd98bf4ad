/*
 * Message with a name string and a repeated items list, built on the generated-message pattern.
 * The static initializer creates and registers a single default instance. dynamicMethod dispatches
 * on an operation code and returns the default instance, fresh instances, builders, schema info or
 * the shared parser.
 */
package unnamed;

public final class ListMessage extends GeneratedMessage implements MessageLite {
    private static final ListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser2 parser;
    private int bitField;
    private String name_ = "";
    private ProtobufList items_ = ProtoUtil.emptyList;

    static {
        ListMessage listMessage = new ListMessage();
        DEFAULT_INSTANCE = listMessage;
        GeneratedMessage.registerDefaultInstance(ListMessage.class, listMessage);
    }

    public static ListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage other) {
        // Codes are shifted down by one. Code 1 returns byte 1, 3 the message info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser. Code 2, or any other
        // value, reaches default and throws a NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", TwoStringProtoMessage.class};
                ListMessage listMessage = DEFAULT_INSTANCE;
                return new MessageInfo2(listMessage, "", objects);
            case 3:
                return new ListMessage();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile parser field: the parser is created once,
                // and later calls skip the lock.
                MessageParser2 messageParser2 = parser;
                if (messageParser2 == null) {
                    synchronized (ListMessage.class) {
                        messageParser2 = parser;
                        if (messageParser2 == null) {
                            messageParser2 = new LazyMessageParser2(DEFAULT_INSTANCE);
                            parser = messageParser2;
                        }
                    }
                }
                return messageParser2;
            default:
                throw null;
        }
    }

    /**
     * Counts the same items_ list that getItemsList returns.
     */
    public final int getItemsCount() {
        return this.items_.size();
    }

    public final String getName() {
        return this.name_;
    }

    public final ProtobufList getItemsList() {
        return this.items_;
    }
}
