/*
 * Protobuf-lite message with two string fields and their presence bits. dynamicMethod returns
 * schema info, new instances, a builder, the shared default instance or a lazily created parser,
 * and always reports itself initialized.
 */
package unnamed;

public final class TwoStringProtoMessage extends GeneratedMessage implements MessageLite{

    private int      bitField0;
    private String   second;
    private static final TwoStringProtoMessage DEFAULT_INSTANCE;
    private static volatile  MessageParser2 PARSER;

    private   String   first;

    /**
     * Both strings start empty rather than null, so a fresh instance's getters return non-null
     * strings.
     */
    public    TwoStringProtoMessage() {
        second = "";
        first = "";

    }

    @Override
    public final Object dynamicMethod(int operation, GeneratedMessage operationArg) {
        Object obj;
        switch (operation - 1) {
            case 0:
                return (byte)1;
            case 2:
                Object[] objArray = {
                        "",
                        "",
                        ""
                };
                String kt = "";
                return new MessageInfo2(
                        DEFAULT_INSTANCE,
                        kt,
                        (Object[]) objArray
                );
            case 3:
                return new TwoStringProtoMessage();
            case 4:
                obj = new MessageBuilder2(DEFAULT_INSTANCE);
                return obj;
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2 messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TwoStringProtoMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;

        }
        // Operation codes without a case, including 2, fail here with a NullPointerException.
        throw null;
    }

    static {
        // Created and registered during class loading, before any dynamicMethod case reads
        // DEFAULT_INSTANCE.
        TwoStringProtoMessage variable = new TwoStringProtoMessage();
        DEFAULT_INSTANCE = variable;
        GeneratedMessage.registerDefaultInstance(TwoStringProtoMessage.class, DEFAULT_INSTANCE);

    }

    /**
     * Returns the stored string whether or not hasFirstString is true.
     */
    public final String getFirstString() {
        return first;
    }

    public final boolean hasFirstString() {
        // Presence of the first string is bit 0 of bitField0. For example, bitField0 = 3 means
        // both strings are present.
        return (bitField0 & 1) != 0;
    }

    public final String getSecondString() {
        return second;
    }

    public final boolean hasSecondString() {
        // Presence of the second string is bit 1 (mask 2), so bitField0 = 1 reports false here.
        return (bitField0 & 2) != 0;
    }
}
