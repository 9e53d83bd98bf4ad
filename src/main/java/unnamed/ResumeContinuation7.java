/*
 * Saved-state frame for RequestOwner.runRequest, whose fields hold values across suspensions.
 * Resuming stores the incoming result, sets the top bit of labelBits and re-enters runRequest with
 * false and this frame.
 */
package unnamed;

import java.io.Serializable;

public final class ResumeContinuation7 extends Continuation3
{
    public Object firstSlot;
    public Object secondSlot;
    public Serializable serializableSlot;
    public BooleanRef ref;
    public boolean flag;
    public int intSlot;
    public Object result;
    public int labelBits;
    public final RequestOwner owner;
    
    public ResumeContinuation7(final RequestOwner owner, final Continuation3 continuation3) {
        super(continuation3);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return RequestOwner.runRequest(this.owner, false, this);
    }
}
