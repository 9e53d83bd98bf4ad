/*
 * Message type holding name, description, percentage, rollout, variant, revision, parameter and
 * item fields, whose behaviour is reached through one dispatch method keyed by an integer code. A
 * static default instance is registered with GeneratedMessageBase when the class loads. That same
 * instance backs the builder, the message info and the parser, which is created lazily.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessageBase
        implements ConfigMessage3OrBuilder {

    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();

    private int bitField0;

    private String name_ = "";

    private String description_ = "";

    private int percentage_;

    private RolloutInfo rolloutInfo_;

    private int variantCount_;

    private int revision_;

    private ParameterValueList parameterValues_;

    private int sequence_;

    private ProtobufList items_ = EmptyProtoList.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(
            int methodToInvoke,
            GeneratedMessageBase instance
    ) {
        // The code is shifted down by one, so method 1 lands on case 0 and method 4 on case 3;
        // method 2 and any unlisted value go to default.
        switch (methodToInvoke - 1) {
            case 0 -> {
                return (byte) 1;
            }
            case 2 -> {
                Object[] values = new Object[]{"", "", EnumVerifiers.percentageVerifier, "", EnumVerifiers.variantCountVerifier, "", "", "", "", "", "", ItemMessage.class, ""};
                return new MessageInfo2(DEFAULT_INSTANCE, "", values);
            }
            case 3 -> {
                return new ConfigMessage3();
            }
            case 4 -> {
                return new ConfigMessage3Builder(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
            case 6 -> {
                // Double-checked locking: the unlocked read skips the lock once a parser exists,
                // and the second read inside the lock stops two threads from each building one.
                MessageParser2 p = PARSER;
                if (p == null) {
                    synchronized (ConfigMessage3.class) {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
            }
            default -> throw null;
        }
    }

    /**
     * Volatile so a thread that reads a non-null parser also sees it fully constructed.
     */
    private static volatile MessageParser2 PARSER;
}
