/*
 * Continuation for a suspending collect. It stores the resume result, sets the label's sign bit
 * while keeping its lower bits, and calls FlowOps.collect again with null arguments and itself.
 */
package unnamed;

public final class SuspendingCollector extends Continuation3 {
    // State kept across suspension points
    public FlowSource savedSource;
    public FlowTarget savedTarget;
    public Object result;
    public int label;

    public SuspendingCollector(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowOps.collect(null, null, null, null, this);
    }
}
