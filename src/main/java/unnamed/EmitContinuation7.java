/*
 * Continuation frame for a suspended FlowEmitter.emit call. invokeSuspend stores the resumed
 * result, sets the high bit of label, and calls emit again with this frame.
 */
package unnamed;

public final class EmitContinuation7 extends ContinuationFrame {
    public Object L$0;
    public int label;
    public Object result;
    public final FlowEmitter flow;

    public EmitContinuation7(FlowEmitter flowEmitter, SuspendContinuation continuation) {
        super(continuation);
        this.flow = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int currentLabel = this.label;
        this.label = currentLabel | Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
