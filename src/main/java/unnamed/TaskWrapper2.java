/*
 * Runs a wrapped task and reports its outcome to the TaskResultSink held by the HostCallbacks,
 * with mode choosing how. Modes 0 and 1 touch the sink only when the task throws an Exception: 0
 * also rethrows it to the caller, while 1 swallows it. Any other mode completes the sink with null
 * on success or with the exception on failure. Throwables that are not Exceptions bypass every
 * catch and leave the sink untouched.
 */
package unnamed;

public final class TaskWrapper2 implements Runnable
{

    public final int mode;
    public final Runnable task;
    public final HostCallbacks callback;

    public TaskWrapper2(Runnable runnable, HostCallbacks callback, int mode)
    {
        this.mode = mode;
        this.task = runnable;
        this.callback = callback;
    }

    @Override
    public final void run()
    {

        Exception error;
        HostCallbacks callbacks;
        Runnable runnable;
        switch(this.mode)
        {
            // Report the failure and rethrow it.
            case 0:
                callbacks = this.callback;
                runnable = this.task;
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((TaskResultSink)callbacks.sink).setException(e);
                    throw e;
                }
                return;
            // Report the failure only.
            case 1:
                callbacks = this.callback;
                runnable = this.task;

                try {
                    runnable.run();
                } catch (Exception e) {
                    error = e;
                    ((TaskResultSink)callbacks.sink).setException(error);
                }
                return;
            // Complete the sink with the outcome.
            default:
            {
                callbacks = this.callback;
                runnable = this.task;
                // The sink is cast before the task runs, so a sink of the wrong type fails without
                // running the task.
                ResultSink sink = (TaskResultSink) callbacks.sink;

                try {
                    runnable.run();
                    // set(null) sits inside the try, so an Exception thrown by set itself is also
                    // routed to setException.
                    sink.set(null);
                }
                catch (Exception e) {
                    error = e;
                    sink.setException(error);
                }

            }
        }
    }
}
