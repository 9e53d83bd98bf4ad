/*
 * Registers a caller's pending TaskCompletionSource with a shared ServiceConnectionManager, then
 * asks the manager to connect using connectTask. All of execute runs under the manager's lock, so
 * pendingTasks, the connection counter and the connect call change together with respect to other
 * code that takes the same lock.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class BindServiceTask extends ServiceTask {
    public final ServiceTask connectTask;
    public final TaskCompletionSource completionSource;
    public final ServiceConnectionManager manager;

    public BindServiceTask(ServiceConnectionManager connectionManager, TaskCompletionSource taskSource,
                           TaskCompletionSource taskCompletionSource, ServiceTask connectTask) {
        super(taskSource);
        this.manager = connectionManager;
        this.completionSource = taskCompletionSource;
        this.connectTask = connectTask;
    }

    @Override
    public final void execute() {
        synchronized (this.manager.lock) {
            ServiceConnectionManager connectionManager = this.manager;
            TaskCompletionSource taskCompletionSource = this.completionSource;
            // The source is queued before connecting, and a ResponseHandler of kind 10 is attached
            // so that the manager and this source are both handed to it when the task completes.
            connectionManager.pendingTasks.add(taskCompletionSource);
            taskCompletionSource.getTask().addOnCompleteListener(new ResponseHandler(10, connectionManager, taskCompletionSource));
            // getAndIncrement returns the previous count, so only the first caller (count 0) skips
            // the log line; every call still goes on to connect.
            if (this.manager.connectionCount.getAndIncrement() > 0) {
                this.manager.logger.log("Already connected to the service.");
            }
            ServiceConnectionManager.connect(this.manager, this.connectTask);
        }
    }
}
