/*
 * Message holding start and end times in milliseconds, with a presence bit field. Class loading
 * creates and registers the shared default instance and a MessageExtension built on it.
 * dynamicMethod serves numbered requests for instances, builders, metadata and a lazily created
 * parser.
 */
package unnamed;

public final class TimingMessage extends LiteMessage implements LiteMessageMarker {
    private static volatile MessageParser2 PARSER;
    private static final TimingMessage DEFAULT_INSTANCE;
    /**
     * Extension descriptor built from the default lookup, the default instance in both positions
     * and a PriorityEntry of 1000 with wire kind MESSAGE.
     */
    public static final MessageExtension messageType;
    private int bitField0_;
    private long startTimeMillis_;
    private long endTimeMillis_;

    static {
        TimingMessage liteMessage = new TimingMessage();
        DEFAULT_INSTANCE = liteMessage;
        LiteMessage.registerDefaultInstance(TimingMessage.class, liteMessage);
        ExtensionLookup emptyLookup = ExtensionLookup.getDefault();
        WireKind wireKind = WireKind.MESSAGE;
        PriorityEntry priorityEntry = new PriorityEntry(1000, wireKind);
        messageType = new MessageExtension(emptyLookup, DEFAULT_INSTANCE, DEFAULT_INSTANCE, priorityEntry);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage liteMessage) {
        // Codes 1 and 3 to 7 are answered, and code 5 yields a MessageBuilder over the default
        // instance. Any other code throws NullPointerException through throw null.
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 4:
                return new TimingMessage();
            case 5:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // No lock is taken once PARSER is published; the recheck under the class lock
                // stops concurrent first calls from each storing a parser.
                MessageParser2 messageParser2 = PARSER;
                if (messageParser2 == null) {
                    synchronized (TimingMessage.class) {
                        messageParser2 = PARSER;
                        if (messageParser2 == null) {
                            messageParser2 = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = messageParser2;
                        }
                    }
                }
                return messageParser2;
            default:
                throw null;
        }
    }

    /**
     * Returns 0 on a message whose field was never set, such as a fresh instance from code 4.
     */
    public final long getStartTimeMillis() {
        return this.startTimeMillis_;
    }

    public final long getEndTimeMillis() {
        return this.endTimeMillis_;
    }
}
