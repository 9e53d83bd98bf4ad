/*
 * Continuation for SuspendingOperation.run that keeps operation, owner and element across a
 * suspension. On resume it stores the result, sets the sign bit of label and re-enters run with
 * null arguments and itself.
 */
package unnamed;

public final class SuspendContinuation14 extends Continuation3 {
    public SuspendingOperation spilledOperation;
    public ChannelOwner channelOwner;
    public ChannelElement element;
    public final SuspendingOperation operation;

    public SuspendContinuation14(SuspendingOperation operation, Continuation3 continuation) {
        super(continuation);
        this.operation = operation;
    }

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendingOperation.run(this.operation, null, null, this);
    }
}
