/*
 * A FutureTask that runs listeners once it completes. addListener pushes each listener and
 * executor pair onto a linked stack in an ExecutionList under that list's lock. done, which
 * FutureTask calls on completion, marks the list executed, takes the stack and runs every entry
 * outside the lock. After that, addListener runs new listeners at once instead of queuing them.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureTask extends FutureTask implements ListenableTask {
    public final ExecutionList listeners = new ExecutionList();

    public ListenableFutureTask(Callable callable) {
        super(callable);
    }

    @Override
    public final void done() {
        ExecutionList executionList = this.listeners;
        ExecutionNode head;
        ExecutionNode list;
        synchronized (executionList) {
            // A second done call finds executed already set and returns, so no listener runs
            // twice.
            if (executionList.executed) {
                return;
            }
            executionList.executed = true;
            head = executionList.head;
            list = null;
            // Detaching the stack while holding the lock means later addListener calls see
            // executed and run directly instead of touching these nodes.
            executionList.head = null;
        }
        // reverse so listeners run in the order they were added
        ExecutionNode next;
        for (; head != null; head = next) {
            next = (ExecutionNode) head.next;
            head.next = list;
            list = head;
        }
        for (; list != null; list = (ExecutionNode) list.next) {
            ExecutionList.execute((Runnable) list.runnable, (Executor) list.executor);
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long timeoutNanos = unit.toNanos(timeout);
        // toNanos saturates at Long.MAX_VALUE; timeouts within the bound go to the superclass
        // unchanged, larger ones are clamped to it and passed as nanoseconds.
        if (timeoutNanos <= 2147483647999999999L) {
            return super.get(timeout, unit);
        }
        return super.get(Math.min(timeoutNanos, 2147483647999999999L), TimeUnit.NANOSECONDS);
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        ExecutionList executionList = this.listeners;
        if (executor != null) {
            synchronized (executionList) {
                if (!executionList.executed) {
                    // New nodes go on the head, so the stack holds the newest first, the order
                    // done reverses.
                    executionList.head = new ExecutionNode(listener, executor, executionList.head, 18);
                    return;
                }
            }
            // Reached once the task has finished: the listener runs right away on its executor,
            // outside the lock.
            ExecutionList.execute(listener, executor);
            return;
        }
        // A null executor is reported and the listener is never registered.
        ErrorReporter.reportNull("Executor was null.");
    }
}
