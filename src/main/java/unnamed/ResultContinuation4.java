/*
 * Continuation that keeps the locals of SuspendCall.execute across a suspension. On resume it
 * stores the result and calls execute again with 0 and this object.
 */
package unnamed;

public final class ResultContinuation4 extends Continuation3
{

    public ResultContinuation4(SuspendCall suspendcall, Continuation3 continuation3)
    {
        super(continuation3);
        owner = suspendcall;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // The sign bit marks this call as a resumption.
        label = label | 0x80000000;
        return owner.execute(0, this);
    }

    public Object result;
    public SuspendCall firstState;
    public SuspendCall secondState;
    public int index;
    public int label;
    public final SuspendCall owner;
}
