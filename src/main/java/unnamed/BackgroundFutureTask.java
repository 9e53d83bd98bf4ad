/*
 * Supplies a ListenableFuture by wrapping itself in an ExecutionTask and submitting it to the held
 * executor; each execute call submits a new task.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class BackgroundFutureTask implements FutureSupplier {
    public final ExecutorHolder executor;
    public final OverlayConfig source;
    public final int mode;

    public BackgroundFutureTask(ExecutorHolder mainThreadExecutorHolder,
                                OverlayConfig callable,
                                int mode) {
        this.executor = mainThreadExecutorHolder;
        this.source = callable;
        this.mode = mode;
    }

    @Override
    public final ListenableFuture execute() {
        ExecutionTask task = new ExecutionTask(this, 16);
        return executor.submit(task);
    }

    @Override
    public final int getType() {
        // Fixed type code reported for every instance, whatever its mode.
        return 5;
    }
}
