/*
 * Protocol-buffer-lite style message whose dynamicMethod answers runtime requests by number: an
 * initialization flag, schema info, new instances, a factory, the shared default instance and a
 * lazily built parser. The static block creates the default instance and registers it.
 */
package unnamed;

public final class SessionMessage extends ProtoMessage implements MessageContract {
    private static volatile MessageParser2 PARSER;
    private static final SessionMessage DEFAULT_INSTANCE;
    private int bitField0;
    private SessionMetadata metadata;
    private SessionInfo sessionInfo;
    private int sequence;

    @Override
    public final Object dynamicMethod(int m, ProtoMessage arg) {
        // Requests are numbered from 1, so m = 7 lands on case 6; m = 2 and values outside 1 to 7
        // reach the default and throw NullPointerException.
        switch (m - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = {"", "", "", ""};
                SessionMessage defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance,
                        "",
                        objects);
            }
            case 3:
                return new SessionMessage();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Reading the volatile field once into a local keeps the common path to a single
                // read.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    MessageParser2 created;
                    // Lazily create the parser once, guarded by the class lock.
                    synchronized (SessionMessage.class) {
                        // Re-checking under the lock lets only the first of several racing threads
                        // create the parser.
                        created = PARSER;
                        if (created == null) {
                            created = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            default:
                throw null;
        }
    }

    static {
        SessionMessage sessionMessage = new SessionMessage();
        DEFAULT_INSTANCE = sessionMessage;
        ProtoMessage.registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
    }
}
