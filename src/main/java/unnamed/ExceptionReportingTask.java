/*
 * Runnable wrapper that runs a task and, if it throws, records the throwable as this future's
 * exception and then rethrows it, so both the future and the running thread see the failure.
 */
package unnamed;

public final class ExceptionReportingTask extends AbstractFutureBase implements Runnable {
    public final Runnable task;

    public ExceptionReportingTask(Runnable task) {
        // Rejects a null task at construction.
        task.getClass();
        this.task = task;
    }

    @Override
    public final String pendingToString() {
        return "task=[" + this.task + "]";
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable error) {
            setException(error);
            throw error;
        }
    }
}
