/*
 * Continuation for a suspending EmitCollector.emit call: on resume it stores the result, sets the
 * sign bit of label to mark the resumed call, and re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuation5 extends Continuation3 {
    public Object result;
    public final EmitCollector collector;
    public int label;
    public  FlowCollector3 pendingJob;

    public EmitContinuation5(EmitCollector emitCollector, Continuation2 continuation) {
        super(continuation);
        this.collector = emitCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
