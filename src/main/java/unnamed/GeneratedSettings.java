/*
 * Holds playback, media and UI settings as a GeneratedMessageLite message whose one dispatch
 * method p answers the runtime's requests by number: an initialization flag, message layout info,
 * a new instance, a builder, the shared default instance and a lazily created parser. The static
 * block builds the default instance and registers it with GeneratedMessageLite, and the
 * layout-info, builder and parser cases all read that instance.
 */
package unnamed;

public final class GeneratedSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private int bitField0;
    private PlaybackSettings playbackSettings;
    private MediaSettings mediaSettings;
    private UiSettings uiSettings;
    private static volatile Parser parser;
    private static final GeneratedSettings DEFAULT_INSTANCE;
    @Override
    public final Object p(int method, GeneratedMessageLite arg) {
        // The request number is shifted down by one, so request 1 lands on case 0 and request 7 on
        // the parser case 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2: {
                Object[] objects = {"", "", "", ""};
                GeneratedSettings defaultInstance = GeneratedSettings.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new GeneratedSettings();
            }
            case 4: {
                return new MessageBuilder3(GeneratedSettings.DEFAULT_INSTANCE);
            }
            case 5: {
                return GeneratedSettings.DEFAULT_INSTANCE;
            }
            // Double-checked locking: the volatile field makes the unlocked first read see only a
            // fully built parser, and the second read inside the lock keeps two threads from each
            // creating one.
            case 6: {
                Parser parser = GeneratedSettings.parser;
                if (parser == null) {
                    final Class<GeneratedSettings> clazz = GeneratedSettings.class;
                    synchronized (clazz) {
                        parser = GeneratedSettings.parser;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(GeneratedSettings.DEFAULT_INSTANCE);
                            GeneratedSettings.parser = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    static {
        DEFAULT_INSTANCE = new GeneratedSettings();
        GeneratedMessageLite.registerDefaultInstance(GeneratedSettings.class, DEFAULT_INSTANCE);
    }
}
