package unnamed;

public final class BlockSuspendFunction extends SuspendLambdaBase {
    public int label;
    public final TwoArgCallback block;
    public final Continuation2 receiver;

    public BlockSuspendFunction(Continuation2 completion, Continuation2 receiver, TwoArgCallback block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        if (i == 0) {
            this.label = 1;
            ResultChecks.throwOnFailure(obj);
            return this.block.invoke(this.receiver, this);
        }
        if (i != 1) {
            Preconditions3.throwIllegalState("This coroutine had already completed");
            return null;
        }
        this.label = 2;
        ResultChecks.throwOnFailure(obj);
        return obj;
    }
}
