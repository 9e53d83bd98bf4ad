/*
 * Produces a signal future for a prioritized supplier. It returns an immediate empty result in
 * three cases: the global flag and the instance flag are both on, the mode is 2, or the experiment
 * id is not listed. Otherwise it transforms the holder through the default signal task. The task
 * is bounded by a flag-defined timeout in milliseconds, and its exceptions go to an error handler.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledSignalTask implements FutureSupplier {
    public final ExecutorHolder signalSource;
    public final ScheduledExecutorService executor;
    public final boolean enabled;
    public final SignalConfig config;
    public final int experimentId;
    public final int mode;

    public ScheduledSignalTask(SignalConfig signalConfig, boolean z, ExecutorHolder executorHolder, ScheduledExecutorService scheduledExecutorService, int i, int i2) {
        this.config = signalConfig;
        this.enabled = z;
        this.signalSource = executorHolder;
        this.executor = scheduledExecutorService;
        this.experimentId = i;
        this.mode = i2;
    }

    @Override
    public final ListenableFuture createSignalFuture() {
        FlagsRegistry flagsRegistry = FlagsRegistry.INSTANCE;
        // The global flag is checked first, so this short-circuit wins even when the mode or
        // experiment id would allow a real request.
        if (((Boolean) flagsRegistry.store.get(FlagKeys.ENABLED)).booleanValue() && this.enabled) {
            return AdHelper.immediateFuture(new FutureResult(null, 5));
        }
        if (this.mode != 2) {
            // The experiment list is a comma-separated flag string, and whole entries are
            // compared. For example, "3,17" matches id 17 but not id 1 or 7.
            if (!Arrays.asList(((String) flagsRegistry.store.get(FlagKeys.EXPERIMENT_IDS)).split(",")).contains(String.valueOf(this.experimentId))) {
                return AdHelper.immediateFuture(new FutureResult(null, 5));
            }
            TransformingFuture transformingFuture = AdHelper.transform(DirectExecutor.INSTANCE, SignalTask.defaultTask, this.signalSource);
            long timeoutMs = ((Long) FlagValues.TIMEOUT_MS.get()).longValue();
            // The timeout is scheduled on the given executor, and any Exception from the chain is
            // handled by ErrorHandler with mode 7.
            return AdHelper.catching(AdHelper.withTimeout(transformingFuture, timeoutMs, TimeUnit.MILLISECONDS, this.executor), Exception.class, new ErrorHandler(this, 7), this.signalSource);
        }
        return AdHelper.immediateFuture(new FutureResult(null, 5));
    }

    @Override
    public final int getPriority() {
        // Fixed priority reported to the caller that orders suppliers.
        return 50;
    }
}
