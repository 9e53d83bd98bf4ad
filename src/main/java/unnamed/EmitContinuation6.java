/*
 * Suspend state for an emit call: invokeSuspend stores the resumed result, sets the sign bit of
 * label and calls flow.emit again with itself.
 */
package unnamed;

public final class EmitContinuation6
extends Continuation3 {
    public Object result;
    public int label;
    public final CollectorSink flow;

    public EmitContinuation6(CollectorSink collectorSink, Continuation2 continuation2) {
        super(continuation2);
        this.flow = collectorSink;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
