/*
 * Continuation that, when resumed, stores the resumed value, sets the top bit of label and
 * re-enters delegate.run with itself. The suspension marker passes straight through, and any other
 * result is wrapped in a ResultWrapper.
 */
package unnamed;

public final class SuspendResumeContinuation extends Continuation3 {
    public final SwitchTaskTarget delegate;
    public int label;
    public Object input;

    public SuspendResumeContinuation(SwitchTaskTarget dispatchers2, Continuation3 continuation3) {
        super(continuation3);
        this.delegate = dispatchers2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        SwitchTaskTarget dispatchers2 = this.delegate;
        Object objRun = dispatchers2.run(null, this);
        return objRun == CoroutineState.COROUTINE_SUSPENDED ? objRun : new ResultWrapper(objRun);
    }
}
