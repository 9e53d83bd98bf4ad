/*
 * Message class in the protobuf-lite pattern with three nested settings groups. Its dispatch
 * method answers numbered requests from the base runtime with the parser, default instance,
 * builder, a fresh instance or message info. The single default instance is created and registered
 * with the base class when the class loads. The parser is created lazily on first request.
 */
package unnamed;

public final class SettingsMessage6
extends ProtoLiteMessage
implements ProtoLiteMessageOrBuilder {
    private int bitField0;
    private MediaSettings firstGroup;
    private PlaybackSettings secondGroup;
    private UiSettings thirdGroup;

    @Override
    public final Object dispatch(int n, ProtoLiteMessage message) {
        // The request number is shifted down by one, so n=7 reaches case 6 (parser) and n=1
        // reaches case 0, which falls through to return 1; unmatched numbers hit "throw null", a
        // NullPointerException.
        switch (n - 1) {
            default: {
                throw null;
            }
            case 6: {
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: the volatile PARSER ensures that at most one parser
                    // is created and that other threads see it fully built.
                    synchronized (SettingsMessage6.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                // A new empty instance, distinct from DEFAULT_INSTANCE, which must stay shared and
                // unchanged.
                return new SettingsMessage6();
            }
            case 2: {
                return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 0:
        }
        return (byte)1;
    }

    private static final SettingsMessage6 DEFAULT_INSTANCE;

    private static volatile MessageParser2 PARSER;

    static {
        // Registering at class load makes the default instance available before any dispatch call.
        SettingsMessage6 settingsMessage6 = new SettingsMessage6();
        DEFAULT_INSTANCE = settingsMessage6;
        ProtoLiteMessage.register(SettingsMessage6.class, settingsMessage6);
    }
}
