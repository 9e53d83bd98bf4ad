/*
 * A generated message class with four int limits, each set to 1000 by the constructor, plus a bit
 * field. dynamicMethod answers the message runtime's requests by index: a fixed initialization
 * byte, the schema, a new instance, a builder, the shared default instance and a lazily created
 * parser.
 */
package unnamed;

public final class ProtoDefaults extends GeneratedMessageBase {
    private static final ProtoDefaults DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int limitB_;
    private int limitC_;
    private int limitD_;
    private int limitE_;

    static {
        // The shared default instance is registered with the base class when the class loads,
        // before any dynamicMethod call can use it.
        final ProtoDefaults defaultInstance = new ProtoDefaults();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoDefaults.class, defaultInstance);
    }

    public ProtoDefaults() {
        final int defaultValue = 1000;
        this.limitB_ = defaultValue;
        this.limitC_ = defaultValue;
        this.limitD_ = defaultValue;
        this.limitE_ = defaultValue;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase other) {
        // The method code is first mapped to an index. Index 1 and any index above 6 have no case
        // and fall through to the default branch.
        int idx = PreferenceWriter.toIndex(method);
        switch (idx) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2: {
                Object[] args = new Object[9];
                args[0] = "";
                args[1] = "";
                EnumValueVerifier verifier = EnumValueVerifier.INSTANCE;
                args[2] = verifier;
                args[3] = "";
                args[4] = verifier;
                args[5] = "";
                args[6] = verifier;
                args[7] = "";
                args[8] = verifier;
                // The schema pairs four entries with the shared enum verifier and is described
                // against the default instance.
                return new MessageSchemaInfo(DEFAULT_INSTANCE,
                        "",
                        args);
            }
            case 3:
                return new ProtoDefaults();
            case 4:
                return new ProtoDefaultsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: PARSER is volatile, so a parser published by one thread
                // is visible to others, and the second check under the class lock ensures that
                // only one parser is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoDefaults.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageInfo(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw null;
        }
    }
}
