/*
 * Continuation that records the value it is resumed with and hands itself back to its owner's
 * resume.
 */
package unnamed;

public final class ResumableContinuation extends Continuation3 {
    public SuspendOwner savedOwner;
    public StateMachine savedState;
    public Object savedValue;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public ResumableContinuation(SuspendOwner suspendOwner, Continuation3 continuation3) {
        super(continuation3);
        this.owner = suspendOwner;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps the lower bits, so 1 becomes 0x80000001, before
        // passing this continuation to owner.resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
