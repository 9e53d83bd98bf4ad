/*
 * Wraps a message value kept by the base holder, returns it unchanged, and builds clones through
 * the base class's copy routine.
 */
package unnamed;

public final class LsWrapper extends AbstractHolder implements Copyable {
    @Override // unnamed.AbstractHolder
    public final BaseMessage getLsValue() {
        return lsValue;
    }

    public LsWrapper(BaseMessage lsValue) {
        super(lsValue);
    }

    @Override
    public final Object clone() {
        return lsOHCopy();
    }
}
