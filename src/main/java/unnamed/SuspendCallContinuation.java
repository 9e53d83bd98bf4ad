/*
 * Continuation that keeps the saved locals of a suspended owner.call invocation, including a flag
 * holder and a request owner.
 */
package unnamed;

public final class SuspendCallContinuation extends Continuation3 {
    public final SuspendCaller owner;

    public Object savedFirst, savedSecond, savedThird;
    public BooleanRef savedFlag;
    public RequestOwner savedRequestOwner;
    public Object result;
    public int label;

    public SuspendCallContinuation(SuspendCaller owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On resume, records the result, sets the sign bit of label while keeping its other bits,
        // and re-enters owner.call with this object.
        this.result = result;
        this.label = label | Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
