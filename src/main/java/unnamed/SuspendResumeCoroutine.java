/*
 * Continuation for SuspendingTask.run. Each resume stores the incoming result, sets the top bit of
 * resumeState, and calls run again with this object.
 */
package unnamed;

public final class SuspendResumeCoroutine extends c71 {

    public Object result;
    public int resumeState;
    public final SuspendingTask owner;

    public SuspendResumeCoroutine(SuspendingTask owner, c71 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and leaves the lower 31 bits as they were, so a state of 1
        // becomes 0x80000001, a negative int.
        this.resumeState |= Integer.MIN_VALUE; // 0x80000000
        SuspendingTask holder = this.owner;
        return SuspendingTask.run(holder, this);
    }
}
