/*
 * Runs a two-argument suspend block once, as a small state machine. The first invokeSuspend starts
 * the block with the receiver and itself as continuation, the second returns the resumed value,
 * and any later call fails.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendLambdaInvoker extends Continuation3 {
    public int state;
    public final Function2 block;
    public final Continuation receiver;
    
    public SuspendLambdaInvoker(final Continuation completion, final ChannelSink context, final Function2 block, final Continuation receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        switch (this.state) {
            default: {
                Preconditions3.fail("This coroutine had already completed");
                return null;
            }
            case 1: {
                this.state = 2;
                ResultKt.throwOnFailure(o);
                return o;
            }
            case 0: {
                // The state advances before throwOnFailure, so a failed result still moves past 0
                // and the block is never started twice.
                this.state = 1;
                ResultKt.throwOnFailure(o);
                final Function2 block = this.block;
                FunctionArity.check(2, block);
                // The block may return its result directly or suspend; either way this value goes
                // back to the caller unchanged.
                return block.invoke(this.receiver, this);
            }
        }
    }
}
