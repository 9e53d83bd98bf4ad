/*
 * Continuation for a suspending RequestOwner call: each resume stores the result, sets the sign
 * bit of label and re-enters RequestOwner.continueWith with itself.
 */
package unnamed;

public final class SuspendStateMachine2 extends Continuation3 {
    public final RequestOwner this$0;
    public ContinuationState2 downstreamObserver;
    public RequestOwner L$0;
    public int label;
    public Object result;

    public SuspendStateMachine2(RequestOwner requestOwner, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = requestOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RequestOwner.continueWith(this.this$0, this);
    }
}
