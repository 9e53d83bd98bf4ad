/*
 * Aggregate task that, when run, hands its TaskRunner to that runner's own executor, cancels the
 * runner on cancel and drops it on reset.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

public final class ExecutingTask extends AggregateTask {
    public TaskRunner task;

    public ExecutingTask(ImmutableCollection2 immutableCollection2, boolean firstOption, boolean secondOption) {
        super(immutableCollection2, firstOption, secondOption);
    }

    @Override
    public final void onCancel() {
        SyncTarget abstractFuture = this.task;
        if (abstractFuture != null) {
            abstractFuture.cancel();
        }
    }

    @Override
    public final void onReset(int i) {
        this.pendingValue = null;
        // Only reset code 1 releases the runner; the pending value is cleared for every code.
        if (i == 1) {
            this.task = null;
        }
    }

    @Override
    public final void onEvent(int i, Object obj) {

    }

    @Override
    public final void runTask() {
        TaskRunner abstractFuture = this.task;
        if (abstractFuture != null) {
            try {
                // A rejected submission goes to the runner's error handler instead of propagating.
                abstractFuture.executor.execute(abstractFuture);
            } catch (RejectedExecutionException e) {
                abstractFuture.errorHandler.handle(e);
            }
        }
    }

}
