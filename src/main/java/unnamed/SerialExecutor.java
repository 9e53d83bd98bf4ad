/*
 * Holds an executor together with a lock, a pending task list and a running flag; a null executor
 * is rejected by the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class SerialExecutor {
    public final Executor executor;
    public final Object lock;
    public final ArrayList tasks;
    public boolean running;

    public SerialExecutor(Executor executor, ExecutionContext coroutineContext) {
        executor.getClass();
        this.executor = executor;
        this.lock = new Object();
        this.tasks = new ArrayList();
    }
}
