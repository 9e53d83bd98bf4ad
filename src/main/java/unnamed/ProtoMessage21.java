/*
 * Message holding token, payload, version and an optional config; its fields change only through
 * the static setters and are read through getters. A default instance, registered with the base
 * class at load time, backs newBuilder, parser and parseFrom. dynamicMethod answers the base
 * class's numbered requests by mapping each code through MethodSwitchMap.
 */
package unnamed;

import j$.util.Objects;

public final class ProtoMessage21 extends GeneratedMessage3 {
    private static final ProtoMessage21 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * Bit 0 is set by setConfig to record that config holds a value.
     */
    private int bitField0;
    private ProtoConfigMessage config;
    private ByteData payload;
    private ByteData token;
    private int version;

    static {
        ProtoMessage21 defaultInstance = new ProtoMessage21();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage3.registerDefaultInstance(ProtoMessage21.class, defaultInstance);
    }

    public ProtoMessage21() {
        // Both byte fields start at ByteData.EMPTY, and together with the null checks in the
        // setters this means getToken and getPayload never return null.
        ByteData byteString = ByteData.EMPTY;
        this.token = byteString;
        this.payload = byteString;
    }

    public static void setPayload(ProtoMessage21 message, ByteData byteString) {
        Objects.requireNonNull(byteString);
        message.payload = byteString;
    }

    public static ProtoMessage21Builder newBuilder() {
        return (ProtoMessage21Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    public static ProtoMessage21 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageParser parser() {
        // Code 7 goes through the same MethodSwitchMap lookup as every other request.
        return (MessageParser) DEFAULT_INSTANCE.dynamicMethod(7);
    }

    public static ProtoMessage21 parseFrom(ByteData data, ExtensionLookup extensions) throws InvalidMessageException {
        return (ProtoMessage21) GeneratedMessage3.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static void clearVersion(ProtoMessage21 message) {
        message.version = 0;
    }

    public static void setToken(ProtoMessage21 message, ByteData byteString) {
        Objects.requireNonNull(byteString);
        message.token = byteString;
    }

    public static void setConfig(ProtoMessage21 message, ProtoConfigMessage protoConfigMessage) {
        message.config = protoConfigMessage;
        // Marks config present in bit 0; unlike token and payload, config itself is not
        // null-checked.
        message.bitField0 = 1 | message.bitField0;
    }

    public final ByteData getToken() {
        return this.token;
    }

    @Override // unnamed.GeneratedMessage3
    public final Object dynamicMethod(int i) {
        // Request codes are 1-based: cases[i - 1] maps the code to a branch, and an unmapped
        // branch throws NullPointerException through throw null.
        switch (MethodSwitchMap.cases[i - 1]) {
            case 1:
                return new ProtoMessage21();
            case 2:
                return new ProtoMessage21Builder(DEFAULT_INSTANCE);
            case 3:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile field creates the parser at most once; a
                // thread that loses the race reads the parser already stored.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (ProtoMessage21.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new LazyMessageParser();
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final ByteData getPayload() {
        return this.payload;
    }

    public final int getVersion() {
        return this.version;
    }

    public final ProtoConfigMessage getConfigOrDefault() {
        ProtoConfigMessage protoConfigMessage = this.config;
        // A message whose config was never set yields the shared default config instead of null.
        return protoConfigMessage == null ? ProtoConfigMessage.getDefaultInstance() : protoConfigMessage;
    }
}
