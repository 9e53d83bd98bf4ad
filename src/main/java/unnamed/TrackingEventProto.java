/*
 * Lite message type whose dispatchMethod answers generic requests by number, returning an
 * initialized marker, field layout info, a new instance, a builder, the shared default instance or
 * a lazily made parser.
 */
package unnamed;

public final class TrackingEventProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static volatile Parser PARSER;
    private static final TrackingEventProto DEFAULT_INSTANCE;
    private int bitField0_;
    private int status_;
    private long timestampMicros;
    private int statusCode;

    static {
        // The default instance is built and registered when the class loads, before any dispatch
        // call can return it.
        DEFAULT_INSTANCE = new TrackingEventProto();
        GeneratedMessageLite.registerDefaultInstance(TrackingEventProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int method, GeneratedMessageLite other) {
        // Cases are offset by one: method 3 reaches case 2 and method 7 reaches the parser. Any
        // value other than 1 or 3 to 7, such as 2, falls to default, where throw null raises
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", EnumVerifiers.STATUS, "", "", CodeEnumVerifiers.STATUS_CODE};
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 3:
                return new TrackingEventProto();
            case 4:
                return new TrackingEventProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking on the volatile field ensures that only one parser is
                    // created and published, even with concurrent callers.
                    synchronized (TrackingEventProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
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
