/*
 * A continuation that stores the value it is resumed with and calls the owner's refreshPoints
 * again with itself. That lets refreshPoints continue from the state held in label and result.
 */
package unnamed;

public final class SuspendContinuation extends Continuation3 {
    public int label;
    public final DriverProfileRepository owner;
    public Object result;

    public SuspendContinuation(DriverProfileRepository owner, Continuation3 completion) {
        super(completion);

        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entry so refreshPoints can read it from this object.
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        return this.owner.refreshPoints(null, this);
    }
}
