/*
 * Message class with one shared default instance; dynamicMethod serves numbered requests for a
 * flag, message info, new instances, a builder, that default instance or a lazily built parser.
 */
package unnamed;

public final class DynamicProtoMessage extends ProtoMessageBase implements ProtoMessageMarker {
    private static volatile MessageParser2 parser;
    private static final DynamicProtoMessage DEFAULT_INSTANCE;
    private int presenceBits;
    private DynamicConfig config;

    static {
        DynamicProtoMessage dynamicProtoMessage = new DynamicProtoMessage();
        DEFAULT_INSTANCE = dynamicProtoMessage;
        // Registered at class load so the base class can find the default instance by its class.
        ProtoMessageBase.registerDefaultInstance(DynamicProtoMessage.class, dynamicProtoMessage);
    }

    @Override
    public final Object dynamicMethod(int reader, ProtoMessageBase data) {
        // After subtracting 1: reader 1 returns byte 1, 3 the message info, 4 a new message, 5 a
        // builder, 6 the default instance and 7 the parser; 2 and every other value reach throw
        // null, which throws NullPointerException.
        int step = reader - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step != 2) {
            if (step == 3) {
                return new DynamicProtoMessage();
            }
            if (step == 4) {
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            if (step == 5) {
                return DEFAULT_INSTANCE;
            }
            if (step != 6) {
                throw null;
            }
            MessageParser2 parser2 = parser;
            if (parser2 == null) {
                // Checked again under the class lock with a volatile field, so racing callers
                // share one parser.
                synchronized (DynamicProtoMessage.class) {
                    parser2 = parser;
                    if (parser2 == null) {
                        parser2 = new LazyMessageParser2(DEFAULT_INSTANCE);
                        parser = parser2;
                    }
                }
            }
            return parser2;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
    }
}
