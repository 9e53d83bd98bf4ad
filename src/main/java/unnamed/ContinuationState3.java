/*
 * Continuation that records the value it is resumed with and re-enters SuspendingTasks.run,
 * passing itself as the continuation.
 */
package unnamed;

public final class ContinuationState3 extends Continuation3 {
    public BooleanRef ref;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return SuspendingTasks.run(null, null, this);
    }

    public ContinuationState3(Continuation2 continuation2) {
        super(continuation2);
    }
}
