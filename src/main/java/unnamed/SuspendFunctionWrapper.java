package unnamed;

public final class SuspendFunctionWrapper extends Continuation3 {

    public final SuspendingOperation receiver;
    public Object result;
    public int label;

    public SuspendFunctionWrapper(SuspendingOperation operation, Continuation3 completion) {
        super(completion);
        this.receiver = operation;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        // Sets the sign bit of the label before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return SuspendingOperation.runSuspending(this.receiver, null, null, this);
    }
}
