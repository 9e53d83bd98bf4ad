/*
 * Resumable state for a suspending collect. invokeSuspend stores the result, sets the sign bit of
 * label and re-enters SourceFlows.collect with this object.
 */
package unnamed;

public final class SuspendingContinuation2 extends Continuation3
{
    public SourceFlow source;

    public Object result;
    public int label;

    public SuspendingContinuation2(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return SourceFlows.collect(null, this);
    }
}
