/*
 * Continuation state that, on resume, stores the result and re-enters SuspendHelpers.execute with
 * itself.
 */
package unnamed;

public final class ResumeContinuation5 extends Continuation3 {
    public StateHolder L$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes -2147483647
        // and its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return SuspendHelpers.execute(null, null, this);
    }

    public ResumeContinuation5(Continuation2 completion) {
        super(completion);
    }
}
