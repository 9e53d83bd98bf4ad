/*
 * Wraps a SyncTarget as a Runnable whose run does nothing and whose toString reports the wrapped
 * target.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final SyncTarget runnable;

    public OwnedRunnable(SyncTarget r) {
        this.runnable = r;
    }

    /**
     * Exposes the protected setExclusiveOwnerThread so outside code can record the owning thread.
     */
    public static void setOwner(OwnedRunnable ownedRunnable, Thread thread) {
        ownedRunnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return runnable.toString();
    }
}
