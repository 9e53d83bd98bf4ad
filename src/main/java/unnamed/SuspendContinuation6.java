/*
 * Continuation for SuspendingSource.load. invokeSuspend stores the resumed result, sets the sign
 * bit of label, and calls load again with 0 and this continuation.
 */
package unnamed;

public final class SuspendContinuation6 extends Continuation3 {
    public int label;

    public final SuspendingSource source;
    public SuspendingSource owner;
    public Object result;
    public int savedInt;

    public SuspendContinuation6(SuspendingSource source, Continuation3 continuation3) {
        super(continuation3);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        label |= Integer.MIN_VALUE;
        return source.load(0, this);
    }
}
