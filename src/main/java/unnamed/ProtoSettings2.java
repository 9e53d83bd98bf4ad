/*
 * A protobuf-lite style message with flags, a SettingsEntry config and an int version. Every
 * generic operation goes through dynamicMethod, keyed by an operation code and built on
 * DEFAULT_INSTANCE, which the static block registers. The parser is created lazily on first
 * request and then reused.
 */
package unnamed;

public final class ProtoSettings2 extends GeneratedMessage implements MessageLite {
    private static volatile MessageParser2 parser;
    private static final ProtoSettings2 DEFAULT_INSTANCE = new ProtoSettings2();
    private int flags_;
    private SettingsEntry config_;
    private int version_;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoSettings2.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage op) {
        // Codes are 1-based: 1 returns byte 1, 3 metadata, 4 a new instance, 5 a builder, 6 the
        // default instance and 7 the parser. Code 2 or any other value reaches throw null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 == 6) {
                                MessageParser2 messageParser2 = parser;
                                if (messageParser2 == null) {
                                    // Checking parser again inside the lock keeps two threads from
                                    // each installing a different parser.
                                    synchronized (ProtoSettings2.class) {
                                        messageParser2 = parser;
                                        if (messageParser2 == null) {
                                            messageParser2 = new MessageLiteParser(DEFAULT_INSTANCE);
                                            parser = messageParser2;
                                        }
                                    }
                                }
                                return messageParser2;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new RequestHandlerImpl(DEFAULT_INSTANCE);
                }
                return new ProtoSettings2();
            }
            // The metadata pairs the default instance with field descriptors that include
            // FieldType.VERIFIER.
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.VERIFIER, ""});
        }
        return (byte) 1;
    }
}
