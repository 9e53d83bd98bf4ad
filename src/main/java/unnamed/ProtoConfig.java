/*
 * Protocol-buffer-style message with two int fields, mode and count, whose runtime operations are
 * routed through dynamicMethod. The static block creates DEFAULT_INSTANCE and registers it with
 * GeneratedMessageBase. newBuilder, parseFrom and the parser all rely on that instance, and class
 * initialization guarantees it exists before any of them run.
 */
package unnamed;

public final class ProtoConfig extends GeneratedMessageBase {
    private static volatile MessageInfo PARSER = null;
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int mode_;
    private int count_;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // kindOf selects the case. 0 returns 1, 3 builds a fresh instance, 4 a builder over the
        // default, 5 the default itself, and 6 the shared parser.
        switch (PreferenceWriter.kindOf(method)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // Case 1 and any unknown kind throw NullPointerException.
                throw null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. PARSER is volatile, so the instance published inside the
                // lock is seen fully built by other threads, and at most one is ever created.
                MessageInfo messageInfo = PARSER;
                if (messageInfo == null) {
                    synchronized (ProtoConfig.class) {
                        messageInfo = PARSER;
                        if (messageInfo == null) {
                            messageInfo = new LazyMessageInfo(DEFAULT_INSTANCE);
                            PARSER = messageInfo;
                        }
                    }
                }
                return messageInfo;
        }
    }

    public final int getCount() {
        return this.count_;
    }

    public final int getMode() {
        return this.mode_;
    }

    public final void setMode(int value) {
        this.mode_ = value;
    }

    public static ProtoConfig parseFrom(CodedInput data, ExtensionRegistry extensionRegistry) {
        return (ProtoConfig) GeneratedMessageBase.parsePartialFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ProtoConfigBuilder newBuilder() {
        return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        GeneratedMessageBase.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }
}
