/*
 * Resume frame for SuspendFlow.lookupTravelTime: invokeSuspend stores the resumed result, sets the
 * sign bit of label and calls the method again with this frame.
 */
package unnamed;

public final class StateMachineContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final SuspendFlow flow;

    public StateMachineContinuation(SuspendFlow one, Continuation3 continuation) {
        super(continuation);
        this.flow = one;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.lookupTravelTime(null, null, this);
    }
}
