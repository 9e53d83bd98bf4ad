/*
 * Continuation that, when resumed, stores the resume value in result, sets the sign bit of label
 * and re-enters collector.emit with itself, passing null as the value.
 */
package unnamed;

public final class FlowCollectContinuation extends Continuation3 {
    public final ug collector;
    public int label;
    public Object result;
    public Object savedState;
    public int savedLabel;

    public FlowCollectContinuation(ug collector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
