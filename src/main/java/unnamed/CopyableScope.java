/*
 * Wraps a BaseMessage through AbstractHolder. getMessage returns the held message, and clone for
 * Copyable delegates to copyScope.
 */
package unnamed;

public final class CopyableScope extends AbstractHolder implements Copyable {
    @Override
    public final BaseMessage getMessage() {
        return message;
    }

    @Override
    public final Object clone() {
        return copyScope();
    }

    public CopyableScope(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
