/*
 * Protobuf lite message whose dynamicMethod answers the runtime's requests by numeric kind, and
 * whose static block creates and registers the single default instance.
 */
package unnamed;

public final class ProtoMessageLite extends LiteMessageBase implements LiteMessageMarker {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    private int zzf;
    private SettingsHolder zzg;
    private int zzh;
    private int zzi;

    @Override
    public final Object dynamicMethod(int i, LiteMessageBase message) {
        // The kind is shifted down by one: kind 1 returns byte 1, 3 the message info built from
        // the default instance, 4 a new instance, 5 a builder, 6 the default instance and 7 the
        // parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", "", ScopeCleaner.VERIFIER, "", SettingsHolderDescriptor.UNKNOWN};
                ProtoMessageLite defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo2(defaultInstance, "", objects);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without a lock first, then
                // rechecked under the class lock so only one LazyMessageParser2 is ever stored.
                MessageParser2 messageParser = PARSER;
                if (messageParser != null) {
                    return messageParser;
                }
                MessageParser2 createdParser;
                synchronized (ProtoMessageLite.class) {
                    createdParser = PARSER;
                    if (createdParser == null) {
                        createdParser = new LazyMessageParser2(DEFAULT_INSTANCE);
                        PARSER = createdParser;
                    }
                }
                return createdParser;
        }
    }

    static {
        ProtoMessageLite instance = new ProtoMessageLite();
        DEFAULT_INSTANCE = instance;
        LiteMessageBase.registerDefaultInstance(ProtoMessageLite.class, instance);
    }
}
