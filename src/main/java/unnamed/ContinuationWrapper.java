/*
 * Continuation object that records the value it resumes with and re-enters SuspendingWorker.call
 * with itself.
 */
package unnamed;

public final class ContinuationWrapper extends c71 {
    public SuspendingWorker target;
    public Object invokeSuspend;
    public int label;
    public final SuspendingWorker owner;

    public ContinuationWrapper(SuspendingWorker worker, b71 continuation) {
        super(continuation);
        this.owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.invokeSuspend = obj;
        // Sets the top bit of label and keeps its lower bits, then hands this continuation to the
        // owner's call.
        this.label |= Integer.MIN_VALUE;
        return SuspendingWorker.call(this.owner, null, this);
    }
}
