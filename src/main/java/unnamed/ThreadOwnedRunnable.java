/*
 * Wraps a SyncTarget as a Runnable whose owner thread can be recorded through
 * AbstractOwnableSynchronizer; toString shows the wrapped task.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class ThreadOwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final SyncTarget task;

    public ThreadOwnedRunnable(SyncTarget task) {
        this.task = task;
    }

    public final void assignOwner(Thread thread) {
        // The thread is only stored; getExclusiveOwnerThread reads it back.
        setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }
}
