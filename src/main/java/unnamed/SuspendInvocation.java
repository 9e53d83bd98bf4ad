/*
 * Holds the resume state for PendingOperation.execute. invokeSuspend stores the result, sets the
 * sign bit of label, and re-enters execute with itself as the continuation.
 */
package unnamed;

public final class SuspendInvocation extends Continuation3 {
    public Object result;
    public int label;
    public final PendingOperation owner;

    public SuspendInvocation(PendingOperation owner, Continuation3 continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(0L, null, this);
    }
}
