/*
 * Holds the suspended state of SuspendFlow.resolveEntitlement; resuming stores the result and
 * calls that method again with this continuation.
 */
package unnamed;

public final class SuspendContinuation8
  extends Continuation3
{
  public SuspendContinuation8(SuspendFlow flow, Continuation3 continuation)
  {
    super(continuation);
    owner = flow;
  }
  
  public ActivityHost state;
  public TargetAction collector;
  public Object result;
  public int label;
  public final SuspendFlow owner;
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    result = paramObject;
    // Sign bit marks the continuation as resumed.
    label |= 0x80000000;
    // Passes null arguments, so the call works from this continuation's label and result.
    return owner.resolveEntitlement(null, null, this);
  }
}
