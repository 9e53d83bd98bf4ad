/*
 * Callback that wakes a parked thread when resumed. It skips the unpark when resume runs on that
 * same thread, since that thread cannot be parked while it is running.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparkingCallback extends AbstractCallback {
    public final ThreadContext continuation;
    public final Thread waitingThread;

    public ThreadUnparkingCallback(ChannelSink contextHolder, Thread waitingThread, ThreadContext continuation) {
        super(contextHolder, true, true);
        this.waitingThread = waitingThread;
        this.continuation = continuation;
    }

    @Override
    public final void resume(Object state) {
        if (!ObjectUtils.areEqual(Thread.currentThread(), this.waitingThread)) {
            LockSupport.unpark(this.waitingThread);
        }
    }
}
