/*
 * Continuation for SuspendingOperation.run: invokeSuspend saves the resume value in result, sets
 * label's sign bit while keeping its other bits, and calls run again with this object.
 */
package unnamed;

public final class SuspendingContinuation4 extends Continuation3 {
    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public SuspendingContinuation4(SuspendingOperation operation, Continuation3 continuation) {
        super(continuation);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
