/*
 * Holds a BaseMessage through AbstractHolder; getRegistry returns that message, and clone
 * delegates to duplicate().
 */
package unnamed;

public final class LiteExtensionWrapper extends AbstractHolder implements Copyable {
    public LiteExtensionWrapper(BaseMessage baseMessage) {
        super(baseMessage);
    }

    @Override // unnamed.Copyable
    public final BaseMessage getRegistry() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}
