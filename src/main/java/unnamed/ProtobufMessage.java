/*
 * A generated-style message with one Payload value and an int bit field. A static block registers
 * its default instance. The static helpers work from DEFAULT_INSTANCE, and dynamicMethod returns
 * the object for each operation index, such as a new instance, a builder, the default instance or
 * a parser that is created once.
 */
package unnamed;

public final class ProtobufMessage extends GeneratedMessageBase {
    private static final ProtobufMessage DEFAULT_INSTANCE;
    /**
     * volatile, so a parser written under the class lock is seen by threads that read the field
     * without the lock.
     */
    private static volatile MessageInfo PARSER;
    private int bitField0_;
    /**
     * Starts as Payload.EMPTY, not null.
     */
    private Payload value_ = Payload.EMPTY;

    static {
        ProtobufMessage protobufMessage = new ProtobufMessage();
        DEFAULT_INSTANCE = protobufMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtobufMessage.class, protobufMessage);
    }

    public static ProtobufMessage parseFrom(Payload payload, RegistryLite registryLite) {
        return (ProtobufMessage) GeneratedMessageBase.parseFromInternal(DEFAULT_INSTANCE, payload, registryLite);
    }

    public static ProtobufBuilder newBuilder() {
        return (ProtobufBuilder) DEFAULT_INSTANCE.newBuilderInternal();
    }

    public static ProtobufMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageInfo parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg1) {
        // The incoming code is first mapped through methodIndex, and the branches below test the
        // mapped index.
        int method = PreferenceWriter.methodIndex(methodToInvoke);
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        if (method == 3) {
            return new ProtobufMessage();
        }
        if (method == 4) {
            return new ProtobufBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        // Index 1, negative indices and indices above 6 reach throw null, which raises a
        // NullPointerException.
        if (method != 6) {
            throw null;
        }
        // Double-checked locking: the field is read again under the class lock, so only one
        // LazyMessageInfo is created even when threads race.
        MessageInfo parser = PARSER;
        if (parser == null) {
            MessageInfo newParser;
            synchronized (ProtobufMessage.class) {
                newParser = PARSER;
                if (newParser == null) {
                    newParser = new LazyMessageInfo(DEFAULT_INSTANCE);
                    PARSER = newParser;
                }
            }
            return newParser;
        }
        return parser;
    }

    public final int getBitField0() {
        return this.bitField0_;
    }

    public final Payload getValue() {
        return this.value_;
    }

    /**
     * Replaces the value directly and leaves the bit field unchanged.
     */
    public final void setValue(Payload payload) {
        this.value_ = payload;
    }
}
