/*
 * Future that is done from construction with a fixed value: get returns it without blocking,
 * cancel always fails, and listeners run immediately on the given executor. EMPTY holds a null
 * value.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

public final class ImmediateValueFuture implements ListenableTask {
    public static final ImmediateValueFuture EMPTY = new ImmediateValueFuture(null);
    public static final LoggerHolder logger = new LoggerHolder(2, ImmediateValueFuture.class);
    public final Object value;

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        // A null executor is reported, not run. An exception thrown by execute is logged at SEVERE
        // with the runnable and executor and is not rethrown.
        if (executor != null) {
            try {
                executor.execute(runnable);
            } catch (Exception runtimeException) {
                logger.get().logp(Level.SEVERE, "com.google.common.util.concurrent.ImmediateFuture", "addListener",
                        TextUtil.concatFourStrings(
                                "RuntimeException while executing runnable ", runnable.toString(), " with executor ",
                                String.valueOf(executor)), runtimeException);
            }
        } else {
            ErrorReporter.report("Executor was null.");
        }
    }
    @Override
    public final boolean cancel(boolean z) {
        return false;
    }
    @Override
    public final Object get() {
        return this.value;
    }
    @Override
    public final Object get(long j, TimeUnit timeUnit) {
        // The timeout is ignored, but a null unit still fails with NullPointerException.
        timeUnit.getClass();
        return this.value;
    }
    @Override
    public final boolean isCancelled() {
        return false;
    }
    @Override
    public final boolean isDone() {
        return true;
    }
    @Override
    public final String toString() {
        // Appends the status and value to the default object text.
        String result = super.toString();
        String valueOf = String.valueOf(this.value);
        return TextUtil.concatStrings(result, "[status=SUCCESS, result=[", valueOf, "]]");
    }
    public ImmediateValueFuture(Object value) {
        this.value = value;
    }



}
