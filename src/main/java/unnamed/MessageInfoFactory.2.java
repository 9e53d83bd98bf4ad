/*
 * Looks up message info for message classes. Only mode 0, used by INSTANCE, supports anything. In
 * mode 0, subclasses of ProtoMessage are accepted and their info is read from the class's default
 * instance. Every other mode reports no support and throws if it is asked for info.
 */
package unnamed;

public final class MessageInfoFactory implements MessageFactory {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory(0);
    public final int switching_field;

    public MessageInfoFactory(int i) {
        this.switching_field = i;
    }

    @Override
    public final MessageInfoHolder messageInfoFor(Class cls) {
        switch (this.switching_field) {
            case 0:
                if (ProtoMessage.class.isAssignableFrom(cls)) {
                    try {
                        // Any exception during the lookup is logged and turned into a null result
                        // instead of being passed on.
                        return (MessageInfoHolder) ProtoMessage.defaultInstanceOf(cls.asSubclass(ProtoMessage.class)).getMessageInfo(3);
                    } catch (Exception e) {
                        ErrorReporter.logError("Unable to get message info for ".concat(String.valueOf(cls.getName())), e);
                        return null;
                    }
                } else {
                    // A class outside ProtoMessage goes to the unsupported handler; if that
                    // handler returns, the result is null.
                    Preconditions3.unsupported("Unsupported message type: ".concat(String.valueOf(cls.getName())));
                    return null;
                }
            default:
                // Other modes report false from isSupported, so a caller that checks isSupported
                // first never gets here.
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.switching_field) {
            case 0:
                return ProtoMessage.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
