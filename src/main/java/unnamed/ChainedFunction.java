/*
 * Future step selected by kind: kind 0 either passes the input through or chains a follow-up task
 * when two keys differ, and any other kind submits a task through a dispatcher's delegate with a
 * given executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class ChainedFunction implements FutureFunction {
    public final int kind;

    public final Object third;

    public final Object first;
    public final Object second;

    @Override
    public final ListenableFuture apply(final Object o) {
        switch (kind) {
            case 0: {
                final SyncState task = (SyncState) first;
                final Key key = (Key) second;
                final Key key2 = (Key) third;
                ListenableFuture future;
                // Equal resolved keys mean no extra work, so the input comes back as an already
                // completed future; otherwise a kind-2 TaskWrapper for the target key runs on the
                // task's executor.
                if (FutureUtils.resolve(key).equals(FutureUtils.resolve(key2))) {
                    future = FutureUtils.immediate(o);
                } else {
                    future = FutureUtils.chain(key2, CallableWrappers.wrap(new TaskWrapper(2, task, key2)), (ExecutorRef) task.executor);
                    // Briefly acquires the lock without doing any work inside it.
                    synchronized (task.lock) {
                    }
                }
                return future;
            }
            default: {
                // Here first is the dispatcher, second the task and third the executor.
                return ((Dispatcher) first).delegate.submit((TaskWrapper) second, (Executor) third);
            }
        }
    }

    public ChainedFunction(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
