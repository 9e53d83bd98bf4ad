/*
 * BaseInitializer subclass whose doInitialize reports false. The constructor builds a
 * PendingConfirmation that points back at this object, gives it a TimerCallback bound to the host,
 * and starts it with startTime and lastTime at the same clock reading; the main-thread handler
 * waits until initHandler.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

public final class TimerHandler extends BaseInitializer {
    public final TimerListener listener;
    public o88 handler;
    public boolean isFirst;
    public final AlphaBinder runnable;
    public final PendingConfirmation timer;

    @Override
    public final boolean doInitialize() {
        return false;
    }

    public TimerHandler(huc measurement) {
        super(measurement);
        this.isFirst = true;
        this.runnable = new AlphaBinder(this, 18);
        PendingConfirmation task = new PendingConfirmation();
        task.owner = this;
        huc host = (huc) this.host;
        task.callback = new TimerCallback(task, host, 0);
        host.K.getClass();
        // elapsedRealtime counts from boot and does not jump when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        task.startTime = now;
        task.lastTime = now;
        this.timer = task;
        this.listener = new TimerListener(this, (byte) 0);
    }

    // Creates the main-thread handler on first use
    public final void initHandler() {
        super.ensureInitialized();
        if (this.handler == null) {
            this.handler = new o88(Looper.getMainLooper(), 2);
        }
    }
}
