/*
 * A message type holding a route, media and UI settings, and three long time fields. The static
 * block creates one default instance and registers it, and dispatchMethod answers numbered
 * framework requests from it.
 */
package unnamed;

public final class SessionConfig extends GeneratedMessage implements MessageLite {

    private static final SessionConfig DEFAULT_INSTANCE;
    private int bitField;
    private Route route;
    private MediaSettings settings;
    private UiSettings device;
    private long endTime;
    private long startTime;
    private long duration;
    private static volatile MessageParser2 PARSER;

    static {
        SessionConfig c;
        Class clz = SessionConfig.class;

        c = new SessionConfig();
	DEFAULT_INSTANCE = c;
	GeneratedMessage.registerDefaultInstance(clz, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int n, final GeneratedMessage generatedMessage) {
        // Cases switch on n - 1: n = 7 returns the shared parser, 6 the default instance, 5 a
        // builder seeded with it, 4 a new empty message, 3 the message info and 1 the byte 1. Any
        // other n reaches throw null, which throws NullPointerException.
        switch (n - 1) {
            case 6: {
                MessageParser2 tmp2 = SessionConfig.PARSER;
                // Double-checked locking: PARSER is volatile and is read again under the class
                // lock, so concurrent first calls create only one LazyMessageParser2.
                if (tmp2 != null) {
                    return tmp2;
                }
                else {
                    Class clz = SessionConfig.class;
                    synchronized (clz) {
                        tmp2 = SessionConfig.PARSER;
                        if (tmp2 == null) {
                            tmp2 = new LazyMessageParser2(SessionConfig.DEFAULT_INSTANCE);
                            SessionConfig.PARSER = tmp2;
                        }
                        return tmp2;
                    }
                }
            }
            case 5: {
                return SessionConfig.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder5(SessionConfig.DEFAULT_INSTANCE);
            }
            case 3: {
                return new SessionConfig();
            }
            case 2: {
                return new MessageInfo(SessionConfig.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "" });
            }
            case 0: {
                return (byte)1;
            }
            default: {
                throw null;
            }
        }
    }
}
