/*
 * Runs a two-argument block as one resumable coroutine step, with the label field recording how
 * far the step has got.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BlockSuspendFunction extends SuspendLambdaBase {
    public int label;
    public final Function2 block;
    public final Continuation receiver;

    public BlockSuspendFunction(Continuation completion, Continuation receiver, Function2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        if (i == 0) {
            this.label = 1;
            ResultKt.throwOnFailure(obj);
            // Label 0 starts the block with the receiver and this continuation. If the block
            // suspends, it returns the suspension marker, and resumption comes back here with
            // label 1. Otherwise its value is returned directly.
            return this.block.invoke(this.receiver, this);
        }
        // Any label other than 0 or 1 means the step already finished, so resuming again is
        // rejected.
        if (i != 1) {
            Preconditions3.throwIllegalState("This coroutine had already completed");
            return null;
        }
        this.label = 2;
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
