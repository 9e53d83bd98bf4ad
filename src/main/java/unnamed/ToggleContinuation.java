/*
 * Continuation that keeps the locals of RequestOwner.toggle across a suspension. On resume it
 * stores the result and calls toggle again for the same owner, with false and this object carrying
 * the saved state.
 */
package unnamed;

public final class ToggleContinuation extends Continuation3
{

    public ToggleContinuation(RequestOwner requestowner, Continuation2 continuation2)
    {
        super(continuation2);
        owner = requestowner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // The sign bit marks this call as a resumption.
        label = label | 0x80000000;
        return RequestOwner.toggle(owner, false, this);
    }

    public Object result;
    public RequestOwner firstState;
    public ResultBase stream;
    public boolean flag;
    public int label;
    public final RequestOwner owner;
}
