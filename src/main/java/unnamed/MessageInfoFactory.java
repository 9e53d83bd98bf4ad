/*
 * Supplies message metadata for message classes; only kind 0, used by the shared INSTANCE, does
 * real work.
 */
package unnamed;

public final class MessageInfoFactory implements SchemaProvider {

    public static final MessageInfoFactory INSTANCE;

    public final int kind;

    static {
        INSTANCE = new MessageInfoFactory(0);
    }

    public MessageInfoFactory(final int a) {
        kind = a;
    }

    @Override
    public final MessageInfo messageInfoFor(final Class clazz) {
        // For a BaseMessage subclass, the class's default instance is asked for its info through
        // runMethod(3), and any exception is logged and turned into null. A class that is not a
        // BaseMessage goes to Preconditions3.fail, and null is returned if that call returns. Any
        // other kind throws IllegalStateException.
        return (MessageInfo) switch (kind) {
            default:
                throw new IllegalStateException("This should never be called.");
            case 0:
                if (BaseMessage.class.isAssignableFrom(clazz)) {
                    try {
                        yield (MessageInfo) BaseMessage.getDefaultInstance(clazz.asSubclass(BaseMessage.class)).runMethod(3);
                    }
                    catch (Exception ex) {
                        ErrorReporter.logError("Unable to get message info for " + clazz.getName(), ex);
                        yield (MessageInfo) null;
                    }
                }
                else {
                    Preconditions3.fail("Unsupported message type: " + clazz.getName());
                    yield (MessageInfo) null;
                }
        };
    }

    @Override
    public final boolean isSupported(final Class clazz) {
        // Matches messageInfoFor: only kind 0 claims support, and only for BaseMessage subclasses.
        if (kind != 0) {
            return false;
        }
        return BaseMessage.class.isAssignableFrom(clazz);
    }
}
