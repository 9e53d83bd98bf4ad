/*
 * Message type whose single dispatch method p answers runtime requests by opcode: a constant
 * initialization byte, schema info, a new instance, a builder, the default instance, or a shared
 * parser created on first use. The static initializer creates the default instance and registers
 * it with f8a.l before any request can return it or build from it.
 */
package unnamed;

public final class ConfigMessage4
extends f8a
implements baa {
    private static final ConfigMessage4 defaultInstance;
    private static volatile MessageParser2 parser;
    private ConfigSubMessage subMessage_;
    private int flags_;
    private long timestamp_;
    private int count_;

    @Override
    public final Object p(int n, f8a message) {
        // The opcode is shifted down by one, so n of 1 reaches case 0. n of 2 (case 1) and any
        // unlisted value fall through to the throw at the end.
        switch (n - 1) {
            default: {
                break;
            }
            case 0: {
                return Byte.valueOf((byte)1);
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", "", im9.b, ""};
                return new MessageInfo2(defaultInstance, "", objectArray);
            }
            case 3: {
                return new ConfigMessage4();
            }
            case 4: {
                return new ConfigMessage4Builder(defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                MessageParser2 messageParser = parser;
                // Double-checked locking: the volatile parser is read once without the lock and
                // again inside it, so concurrent first callers create only one LazyMessageParser2.
                if (messageParser != null) return messageParser;
                synchronized (ConfigMessage4.class) {
                    messageParser = parser;
                    if (messageParser != null) return messageParser;
                    ConfigMessage4.parser = messageParser = new LazyMessageParser2(defaultInstance);
                    return messageParser;
                }
            }
        }
        // throw null raises a NullPointerException, so every unsupported opcode fails this way.
        throw null;
    }

    static {
        ConfigMessage4 configMessage4;
        defaultInstance = configMessage4 = new ConfigMessage4();
        f8a.l(ConfigMessage4.class, configMessage4);
    }
}
