/*
 * A protobuf-lite style message with one bytes field, data, and a bit field that records whether
 * data was set. Parsing, builders and the parser all start from DEFAULT_INSTANCE, which the static
 * block registers with the base class. The base class calls dynamicMethod for each operation, and
 * the parser is built on first request and then cached.
 */
package unnamed;

public final class ConfigMessage7 extends GeneratedMessageBase {
    /**
     * Filled by op 6 of dynamicMethod with double-checked locking; volatile lets other threads see
     * the instance once it is published.
     */
    private static volatile MessageInfo parser;
    private static final ConfigMessage7 DEFAULT_INSTANCE = new ConfigMessage7();
    /**
     * Bit 1 means data was set through setData; nothing in this class clears it.
     */
    private int bitField0;
    private ByteBlob data = ByteBlob.EMPTY;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage7.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage7 parseFrom(ByteBlob data, ExtensionSet extensionRegistry) {
        ConfigMessage7 resultMessage = DEFAULT_INSTANCE;
        // The default instance acts as the prototype for parsing, and the result is cast back to
        // this type.
        GeneratedMessageBase generatedMessage = GeneratedMessageBase.parseMessage(resultMessage, data, extensionRegistry);
        return (ConfigMessage7) generatedMessage;
    }

    public static ExtendedMessageBuilder newBuilder() {
        return (ExtendedMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageInfo getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final ByteBlob getData() {
        return this.data;
    }

    public final void setData(ByteBlob value) {
        // The presence bit is set even when value equals ByteBlob.EMPTY, so getFlags then still
        // reports 1.
        this.bitField0 |= 1;
        this.data = value;
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int action, GeneratedMessageBase res) {
        // After the ordinal is mapped: 0 returns byte 1, 2 metadata, 3 a new instance, 4 a
        // builder, 5 the default instance and 6 the parser. Ordinal 1 or anything above 6 reaches
        // throw null and fails with a NullPointerException.
        int op = PreferenceWriter.ordinalOf(action);
        if (op != 0) {
            if (op != 2) {
                if (op != 3) {
                    if (op != 4) {
                        if (op != 5) {
                            if (op == 6) {
                                MessageInfo messageParser = parser;
                                if (messageParser == null) {
                                    // The second null check inside the lock keeps two racing
                                    // threads from each installing their own parser.
                                    synchronized (ConfigMessage7.class) {
                                        MessageInfo it = parser;
                                        if (it == null) {
                                            MessageInfo messageLiteParser = new LazyMessageInfo(DEFAULT_INSTANCE);
                                            parser = messageLiteParser;
                                            it = messageLiteParser;
                                        }
                                        messageParser = it;
                                    }
                                }
                                return messageParser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ExtendedMessageBuilder(DEFAULT_INSTANCE);
                }
                return new ConfigMessage7();
            }
            // Op 2 builds the field metadata for the default instance.
            Object[] objs = {"", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objs);
        }
        return (byte) 1;
    }

    public final int getFlags() {
        return this.bitField0;
    }
}
