/*
 * Records where a suspended EmitFlow.emit call stopped; on resume it stores the value, sets
 * label's top bit and calls emit again with itself and a null value.
 */
package unnamed;

// Continuation state for the suspending emit call.
public final class EmitContinuation extends Continuation3
{
    public final EmitFlow owner;
    public int label;
    public Object result;
    public Object resumeValue;

    public EmitContinuation(EmitFlow emitFlow, Continuation2 continuation2)
    {
        super(continuation2);
        this.owner = emitFlow;
    }

    @Override
    public final Object invokeSuspend(Object value)
    {
        this.resumeValue = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
