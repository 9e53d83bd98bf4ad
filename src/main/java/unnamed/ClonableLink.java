/*
 * Copyable holder of a BaseMessage; getMessage returns the inherited message field and clone
 * delegates to the inherited duplicate().
 */
package unnamed;

public final class ClonableLink extends AbstractHolder implements Copyable {
    @Override
    public final BaseMessage getMessage() {
        return message;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public ClonableLink(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
