/*
 * Generated-message class whose dynamicMethod answers the message runtime by request code. Code 1
 * returns the byte 1, 3 the message info built over the default instance with
 * ItemDescriptor.VERIFIER among its objects, 4 a new empty message, 5 a StringConfigBuilder, 6 the
 * shared default instance and 7 the lazily created parser. Any other code, including 2, throws
 * NullPointerException through throw null. The default instance is created and registered when the
 * class loads.
 */
package unnamed;

public final class StringConfigMessage extends GeneratedMessage implements MessageLite {
    private static final StringConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    private int bitField;
    private int count;
    private String label = "";

    static {
        StringConfigMessage instance = new StringConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefault(StringConfigMessage.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                return new MessageInfo2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", ItemDescriptor.VERIFIER});

            case 3:
                return new StringConfigMessage();

            case 4:
                return new StringConfigBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked locking: the volatile PARSER is read without the lock and again
                // under the class lock, so one parser is stored and every later call returns it.
                MessageParser2 parser = PARSER;
                if (parser == null) {
                    MessageParser2 created;
                    synchronized (StringConfigMessage.class) {
                        created = PARSER;
                        if (created == null) {
                            created = new LazyMessageParser2(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }

                return parser;

            default:
                throw null;
        }
    }
}
