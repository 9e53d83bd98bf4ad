/*
 * Protobuf-lite message class with one boolean and a bit field, whose dispatch answers generic
 * runtime requests by index; a shared default instance is built and registered when the class
 * loads.
 */
package unnamed;

// Protobuf
public final class GeneratedMessage4 extends GeneratedLiteMessage implements ProtoMessage {
    private boolean flag;
    private int bitField;

    private static final GeneratedMessage4 defaultInstance;

    static {
        defaultInstance = new GeneratedMessage4();
        GeneratedLiteMessage.registerDefaultInstance(GeneratedMessage4.class, defaultInstance);
    }

    private static volatile MessageParser2 parser;

    @Override
    public final Object dispatch(int i, GeneratedLiteMessage arg) {
        // The index is shifted down by one, so i=1 yields the byte 1, i=3 the message info, i=4 a
        // fresh instance, i=5 a builder, i=6 the default instance and i=7 the parser.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ""};
                return new MessageInfo2(defaultInstance, "", objects);
            case 3:
                return new GeneratedMessage4();
            case 4:
                return new MessageBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MessageParser2 oldValue = parser;
                if (oldValue == null) {
                    // The volatile field is read again under the class lock, so concurrent first
                    // calls create and publish a single parser.
                    synchronized (GeneratedMessage4.class) {
                        oldValue = parser;

                        if (oldValue == null) {
                            parser = new LazyMessageParser2(defaultInstance);
                            oldValue = parser;
                        }
                    }
                }
                return oldValue;
        }
        throw null;
    }
}
