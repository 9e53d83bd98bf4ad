/*
 * Builder over a BaseMessage that exposes its current message as its state and clones itself by
 * copying the builder.
 */
package unnamed;

public final class CloneableWrapper extends MessageBuilder implements Copyable {
    @Override
    public final BaseMessage getState() {
        return this.message;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public CloneableWrapper(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
