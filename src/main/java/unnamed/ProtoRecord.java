/*
 * Protocol-buffer message with one optional payload. The static block creates a single default
 * instance and registers it. dynamicMethod maps a requested mode to that instance, a new message,
 * a builder, message info, or a lazily cached parser. parseFrom decodes bytes against the default
 * instance and runs checkInitialized before returning the typed message.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessageBase {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private static volatile MessageInfo cachedParser;
    private int bitField;
    private ProtoPayload payload;

    @Override
    public final Object dynamicMethod(int mode, GeneratedMessageBase base) {
        // The mode is first converted to an ordinal. Case 6 breaks out to the parser code below
        // the switch.
        switch (PreferenceWriter.ordinal(mode)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                break;
            default:
                throw null;
        }
        // Double-checked locking: the volatile field is read without the lock, then again inside
        // it, so concurrent first calls store one LazyMessageInfo.
        MessageInfo messageInfo = cachedParser;
        if (messageInfo == null) {
            synchronized (ProtoRecord.class) {
                messageInfo = cachedParser;
                if (messageInfo == null) {
                    messageInfo = new LazyMessageInfo(DEFAULT_INSTANCE);
                    cachedParser = messageInfo;
                }
            }
        }
        return messageInfo;
    }

    public final ProtoPayload getPayload() {
        // Never returns null, because an unset payload reads as ProtoPayload's default instance.
        return this.payload == null ? ProtoPayload.getDefaultInstance() : this.payload;
    }

    static {
        final ProtoRecord msg = new ProtoRecord();
        DEFAULT_INSTANCE = msg;
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord.class, msg);
    }

    public static ProtoRecord parseFrom(byte[] data, ProtoExtensionRegistry registry) throws ProtoParseException {
        GeneratedMessageBase msgLite =
                GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, data, data.length, registry);
        GeneratedMessageBase.checkInitialized(msgLite);
        return (ProtoRecord) msgLite;
    }
}
