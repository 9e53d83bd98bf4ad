/*
 * Future that runs a Callable through a CallableTask kept in the volatile runner field. run and
 * done both clear runner, so a later run does nothing and pendingToString falls back to the base
 * text. done interrupts the runner only when the future was cancelled with interruption.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class TimeoutTask extends AbstractTask implements RunnableFuture {
    public volatile SyncTarget runner;

    public TimeoutTask(Callable callable) {
        this.runner = new CallableTask(this, callable);
    }

    @Override
    public final void done() {
        if (this.wasInterrupted()) {
            SyncTarget runnable = this.runner;
            if (runnable != null) {
                runnable.interrupt();
            }
        }
        this.runner = null;
    }

    @Override
    public final String pendingToString() {
        SyncTarget runnable = this.runner;
        if (runnable != null) {
            return "task=[" + runnable + "]";
        } else {
            return super.pendingToString();
        }
    }

    @Override
    public final void run() {
        SyncTarget runnable = this.runner;
        if (runnable != null) {
            runnable.run();
        }
        this.runner = null;
    }

    /**
     * Leaves runner null, so run only completes nothing and pendingToString uses the base text.
     */
    public TimeoutTask() {}
}
