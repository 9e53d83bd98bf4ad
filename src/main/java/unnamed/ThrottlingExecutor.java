/*
 * Caps at two the tasks passed to the delegate executor, holding extra tasks in a FIFO queue.
 * runningCount and queue change only under lock. Each task is submitted wrapped in a TaskRunnable3
 * together with this executor. runNextTask either submits the oldest queued task into the freed
 * slot or, when the queue is empty, decrements the count.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class ThrottlingExecutor implements Executor {

    public final TaskExecutor delegate;
    public int runningCount;
    
    public final ArrayDeque<Runnable> queue;
    public final Object lock = new Object();

    public ThrottlingExecutor(TaskExecutor executor) {
        runningCount = 0;
        queue = new ArrayDeque<>();

        delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        synchronized (lock) {
            int count = runningCount;
            // at most two tasks are handed to the delegate at once
            if (count >= 2) {
                queue.add(runnable);
                return;
            }

            // The slot is reserved under the lock, but the delegate is called outside it, so a
            // slow delegate does not block other callers.
            runningCount = count + 1;
        }

        try {
            ((DelegateExecutor) delegate).execute(
                new TaskRunnable3(this, runnable));
        } catch (Throwable th) {
            // If submission throws, the reserved slot is released and the error rethrown, so the
            // count does not stay raised.
            synchronized (lock) {
                runningCount--;
            }
            throw th;
        }
    }

    // Submits the next queued task, or frees a slot when the queue is empty.
    public static final void runNextTask(ThrottlingExecutor executor) {
        final Runnable runnable;
        synchronized (executor.lock) {
            runnable = executor.queue.poll();
            if (runnable == null) {
                executor.runningCount--;
                return;
            }
        }
        try {
            ((DelegateExecutor) executor.delegate).execute(
                new TaskRunnable3(executor, runnable));
        } catch (RejectedExecutionException e) {
            // A rejected queued task is logged and dropped, and its slot is released.
            Log.e("ThrottlingExecutor", 
                String.format("Task submission failed: %s", runnable), 
                e);
            synchronized (executor.lock) {
                executor.runningCount--;
            }
        }
    }
}
