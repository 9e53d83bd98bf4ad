/*
 * Defines a message type whose single default instance is registered with ProtoMessageBase when
 * the class loads. dynamicMethod hands the runtime that instance, a fresh object, a builder, field
 * metadata or a shared parser, depending on the operation.
 */
package unnamed;

public final class ProtoRecord5 extends ProtoMessageBase implements MessageAccessor {
    /**
     * Volatile, and checked again under the class lock, so concurrent first calls create at most
     * one parser and every caller gets the published one.
     */
    private static volatile MessageParser2 PARSER;
    private static final ProtoRecord5 DEFAULT_INSTANCE = new ProtoRecord5();
    private int bitField;
    private long longField;
    private int intField;
    private NestedMessage messageField;
    private String stringField1 = "";
    private String stringField2 = "";

    static {
        ProtoMessageBase.registerDefaultInstance(ProtoRecord5.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime's requests, selected by operation index
    @Override
    public final Object dynamicMethod(int operation, ProtoMessageBase method) {
        // Operation 1 maps to index 0 and returns byte 1. Operation 2 (index 1) has no branch and
        // ends in the throw, which raises a NullPointerException.
        int index = operation - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", "", "", "", RecordEnums.VERIFIER, ""};
            return new MessageInfo2(DEFAULT_INSTANCE, "", objects);
        }
        if (index == 3) {
            return new ProtoRecord5();
        }
        if (index == 4) {
            return new MessageBuilder2(DEFAULT_INSTANCE);
        }
        if (index == 5) {
            return DEFAULT_INSTANCE;
        }
        if (index != 6) {
            throw null;
        }
        MessageParser2 messageParser2 = PARSER;
        if (messageParser2 == null) {
            synchronized (ProtoRecord5.class) {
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
