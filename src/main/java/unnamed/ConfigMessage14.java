/*
 * Message type whose dynamicMethod answers numbered requests by returning the shared default
 * instance, a new instance, a builder, field-layout info, an initialized flag or a parser. The
 * default instance is created and registered with GeneratedMessage when the class loads. The
 * parser is built only on its first request.
 */
package unnamed;

public final class ConfigMessage14 extends GeneratedMessage implements MessageLite
{
    private static final ConfigMessage14 defaultInstance;
    /**
     * Volatile so that the double-checked creation below hands other threads a fully built parser.
     */
    private static volatile MessageParser2 parser;
    private int flags_;
    private int version_;
    private ConfigSettings config_;
    
    static {
        GeneratedMessage.registerDefaultInstance(ConfigMessage14.class, (GeneratedMessage)(defaultInstance = new ConfigMessage14()));
    }

    @Override
    public final Object dynamicMethod(final int method, final GeneratedMessage argument) {
        // Requests are numbered from 1. For example, method 6 maps to case 5 and returns the
        // default instance, method 7 falls through to the parser code, and any number not handled
        // throws a NullPointerException.
        switch (method - 1) {
            case 5: {
                return ConfigMessage14.defaultInstance;
            }
            case 2: {
                return new RawMessageInfo(ConfigMessage14.defaultInstance, "", new Object[] {"", "", "", FieldType.verifier});
            }
            case 3: {
                return new ConfigMessage14();
            }
            case 4: {
                return new MessageBuilder2(ConfigMessage14.defaultInstance);
            }
            case 0: {
                return (byte)1;
            }
            case 6: {
                break;
            }
            default: {
                throw null;
            }
        }
        MessageParser2 parser;
        if ((parser = ConfigMessage14.parser) == null) {
            synchronized (ConfigMessage14.class) {
                if ((parser = ConfigMessage14.parser) == null) {
                    parser = (ConfigMessage14.parser = new LazyMessageParser2(ConfigMessage14.defaultInstance));
                }
            }
        }
        return parser;
    }
}
