/*
 * A protobuf-lite style message with a bit field, a long and a string that defaults to empty. Its
 * single default instance is created and registered with GeneratedMessageLiteBase when the class
 * loads. dynamicMethod dispatches on a selector to return a constant, a schema holder, new
 * instances, a wrapper over the default, the default itself, or a shared parser created on first
 * request.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessageLiteBase {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER = null;
    private int bitField0_;
    private long portalClaimInteractiveThingTick_;
    private String userTitle_ = "";

    static {
        ProtoMessage5 protoMessage5 = new ProtoMessage5();
        DEFAULT_INSTANCE = protoMessage5;
        GeneratedMessageLiteBase.registerDefaultInstance(ProtoMessage5.class, protoMessage5);
    }

    public ProtoMessage5() {
    }

    @Override
    public final Object dynamicMethod(int i) {
        // iOrdinal = i - 1, so i = 1 returns byte 1, 3 the schema holder, 4 a fresh message, 5 an
        // ImmutableMessage, 6 the default instance and 7 the parser. i = 2 and any other value
        // reach throw null, which raises NullPointerException.
        int iOrdinal = i - 1;
        if (iOrdinal == 0) {
            return (byte) 1;
        }
        if (iOrdinal == 2) {
            return new ComponentHolder(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (iOrdinal == 3) {
            return new ProtoMessage5();
        }
        if (iOrdinal == 4) {
            return new ImmutableMessage(DEFAULT_INSTANCE);
        }
        if (iOrdinal != 5) {
            if (iOrdinal != 6) {
                throw null;
            }
            // Double-checked locking: PARSER is volatile, so a thread that sees it non-null sees a
            // fully built parser. The re-read inside the lock stops two threads from each creating
            // one.
            MessageParser2 messageParser2 = PARSER;
            if (messageParser2 == null) {
                synchronized (ProtoMessage5.class) {
                    messageParser2 = PARSER;
                    if (messageParser2 == null) {
                        messageParser2 = new LazyMessageParser(DEFAULT_INSTANCE);
                        PARSER = messageParser2;
                    }
                }
            }
            return messageParser2;
        }
        return DEFAULT_INSTANCE;
    }
}
