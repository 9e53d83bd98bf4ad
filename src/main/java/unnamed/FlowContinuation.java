/*
 * Continuation for the suspending saveDriverUpdate call. On resume it keeps the result and
 * re-enters saveDriverUpdate with itself, so that method continues from the state held in label.
 */
package unnamed;

public final class FlowContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final DriverProfileRepository delegate;

    public FlowContinuation(DriverProfileRepository delegate, Continuation3 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.delegate.saveDriverUpdate(null, this);
    }
}
