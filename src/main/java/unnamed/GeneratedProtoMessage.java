/*
 * Protobuf-lite message whose dynamicMethod uses the operation code to report or set the memoized
 * initialization state, build schema info, or return a new instance, a builder, the shared default
 * instance or a lazily created parser. The static initializer builds and registers the default
 * instance, and the schema, builder and parser cases depend on it.
 */
package unnamed;

public final class GeneratedProtoMessage extends GeneratedMessageLite2 {

    private int bitField0;
    private static final GeneratedProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    private ProtobufList items = ProtoUtil.EMPTY;
    private boolean enabled;
    /**
     * Starts at 2, which is neither of the values 0 or 1 that dynamicMethod's default branch
     * writes.
     */
    private byte memoizedIsInitialized = 2;


    public GeneratedProtoMessage() {
    }

    @Override
    public final Object dynamicMethod(int operation, GeneratedMessage operationArg) {

        switch (operation - 1) {
            case 0:
                return Byte.valueOf(memoizedIsInitialized);
            default:
                // Reached for any operation without a case below, including 2. It stores 0 when
                // operationArg is null and 1 otherwise.
                byte byteValue = (operationArg == null ? (byte) 0 : (byte) 1);
                this.memoizedIsInitialized = Byte.valueOf(byteValue);
                return null;
            case 2:
                Object[] properties = {
                        "",
                        "", ListEntryMessage.class, ""
                };
                String type = "";
                return new MessageInfo2(DEFAULT_INSTANCE, type, properties);
            case 3:
                return new GeneratedProtoMessage();
            case 4:
                return new GeneratedProtoMessageBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2 dc;
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // read again under it, so only one thread creates the parser.
                MessageParser2 protobuf01 = PARSER;
                if (protobuf01 == null) {
                    synchronized (GeneratedProtoMessage.class) {
                        dc = PARSER;
                        if (dc == null) {
                            dc = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = dc;
                        }
                    }
                    return dc;
                }
                return protobuf01;

        }
    }

    static {
        GeneratedProtoMessage defaultInstance = new GeneratedProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(GeneratedProtoMessage.class, DEFAULT_INSTANCE);
    }
}
