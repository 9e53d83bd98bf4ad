/*
 * Background thread started by its own constructor. Callers count down readyLatch to cancel it.
 * The target is held weakly, so the watchdog does not keep it alive.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Notifies the target once if the latch is not released within the timeout
 * or if the wait is interrupted.
 */
public final class TimeoutWatchdog extends Thread {
    public final CountDownLatch readyLatch;
    public final WeakReference targetRef;
    public final long timeoutMs;
    public boolean timedOut;

    public TimeoutWatchdog(TimeoutTarget target, long timeoutMs_) {
        this. targetRef = new WeakReference(target);
        this.timeoutMs = timeoutMs_;
        this.readyLatch = new CountDownLatch(1);
        this.timedOut = false;
        this.start();
    }

    @Override
    public void run() {
        WeakReference weakRef_ = this.targetRef;
        try {
            // await returns false only when the timeout elapses first. A released latch ends the
            // thread without any notice.
            if (!this.readyLatch.await(this.timeoutMs, TimeUnit.MILLISECONDS)) {
                TimeoutTarget target = ((TimeoutTarget) weakRef_.get());
                // If the target has already been collected, it is skipped and timedOut stays
                // false.
                if (target != null) {
                    target.onTimeout();
                    this.timedOut = true;
                    return;
                }
            }
        } catch (InterruptedException e) {
            TimeoutTarget target = ((TimeoutTarget) weakRef_.get());
            if (target != null) {
                target.onTimeout();
                this.timedOut = true;
            }
        }
    }
}
