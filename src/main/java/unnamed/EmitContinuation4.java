/*
 * Holds resume state for a suspended emit call; invokeSuspend saves the resumed value and calls
 * flow.emit again, passing itself.
 */
package unnamed;

public final class EmitContinuation4 extends Continuation3 {
    public Object result;
    public int label;
    public FlowCollector3 collector;
    public final ValueCollector flow;

    public EmitContinuation4(ValueCollector flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps its lower bits, so emit receives this object with
        // that flag raised.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
