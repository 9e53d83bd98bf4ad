package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Decides whether work needs a foreground step before it runs. For expedited work below API 31, a
 * BackgroundTask3 is posted on the callback executor with a new future, and an ErrorEvent listener
 * runs on that executor when that future completes. In every other case `future` is completed with
 * null at once.
 */
public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = WorkLogger.tagWithPrefix("WorkForegroundRunnable");
    public final CompletableResult future = new CompletableResult();
    public final Context appContext;
    public final WorkSpecInfo workSpec;
    public final ForegroundUpdateHandler foregroundUpdater;
    public final WorkerTask notifier;
    public final ExecutorProvider executorHolder;

    public WorkForegroundRunnable(
            Context context,
            WorkSpecInfo workSpec,
            ForegroundUpdateHandler foregroundUpdater,
            WorkerTask notifier,
            DefaultTaskExecutor executorHolder) {
        this.appContext = context;
        this.workSpec = workSpec;
        this.foregroundUpdater = foregroundUpdater;
        this.notifier = notifier;
        this.executorHolder = executorHolder;
    }

    @Override
    public final void run() {
        // This branch returns without completing `future`, so its completion is left to the posted
        // tasks.
        if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
            final BaseFuture foregroundInfoFuture = new CompletableResult();
            DefaultTaskExecutor taskExecutor = (DefaultTaskExecutor) this.executorHolder;
            ((CallbackExecutor) taskExecutor.callbackExecutor).execute(new BackgroundTask3(
                    16, this, foregroundInfoFuture));
            foregroundInfoFuture.addListener(
                    new ErrorEvent(
                            10, this, foregroundInfoFuture, false),
                    (CallbackExecutor) taskExecutor.callbackExecutor);
            return;
        }
        future.set(null);
    }
}
