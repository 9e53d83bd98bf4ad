package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

/**
 * Runnable wrapper around a {@link SyncTarget} whose exclusive owner thread can be recorded.
 */
public final class OwnedThreadRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final SyncTarget task;

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.task.toString();
    }

    public OwnedThreadRunnable(SyncTarget dummy) {
        this.task = dummy;
    }

    /**
     * Sets the given thread as the exclusive owner of the task.
     */
    public static void setOwnerThread(OwnedThreadRunnable task, Thread thread) {
        task.setExclusiveOwnerThread(thread);
    }
}
