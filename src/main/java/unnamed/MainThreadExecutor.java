/*
 * A process-wide singleton that posts runnables to the main thread. The main-looper Handler is
 * created lazily on the first post. Both the singleton and the handler are created with
 * double-checked locking.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadExecutor extends PlayerUiHelpers {
    public final HandlerExecutor handlerHolder = new HandlerExecutor();
    public static final ExecutorWrapper lock = new ExecutorWrapper(0);
    /**
     * The field is volatile so that the unlocked read in getInstance sees only a fully built
     * instance.
     */
    public static volatile MainThreadExecutor instance;

    public final void post(Runnable runnable) {
        HandlerExecutor handlerExecutor = this.handlerHolder;
        if (handlerExecutor.mainHandler == null) {
            synchronized (handlerExecutor.lock) {
                // The second check inside the lock stops two racing threads from each creating a
                // handler.
                if (handlerExecutor.mainHandler == null) {
                    handlerExecutor.mainHandler = HandlerExecutor.createAsync(Looper.getMainLooper());
                }
            }
        }
        // The runnable runs later on the main looper's thread, not on the caller's thread.
        handlerExecutor.mainHandler.post(runnable);
    }

    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }
}
