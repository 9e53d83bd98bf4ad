/*
 * Holder around a BaseMessage that returns its inherited delegate and answers clone with the
 * inherited duplicate() instead of Object.clone.
 */
package unnamed;

public final class SpanCloneable
extends AbstractHolder
implements Copyable {
    @Override
    public final BaseMessage getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object clone() {
        return this.duplicate();
    }

    public SpanCloneable(BaseMessage baseMessage) {
        super(baseMessage);
    }
}
