/*
 * Wraps a Callable or Runnable as a FutureTask that can sort itself, e.g. in a priority queue.
 * High-priority tasks come first, and ties are broken by a sequence number drawn from
 * AppMeasurementTaskRunner's shared counter. Both constructors take the next counter value.
 * Failures are logged through the runner's services before FutureTask records them.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask extends FutureTask implements Comparable
{
    public final AppMeasurementTaskRunner owner;

    /** Monotonically increasing insertion order, read for tie-breaking in compareTo. */
    public final long sequenceNumber;

    /** Log message used when this task throws from {@link #setException}. */
    public final String description;
    /**
     * Decides the primary sort group in compareTo; the sequence only breaks ties within a group.
     */
    public final boolean highPriority;

    public PriorityTask(AppMeasurementTaskRunner taskRunner, Callable callable, boolean highPriority)
    {
        super(callable);
        this.sequenceNumber =  AppMeasurementTaskRunner.taskIndexCounter.getAndIncrement();
        this.owner = taskRunner;
        this.description = "Task exception on worker thread";
        this.highPriority = highPriority;
        // getAndIncrement hands out Long.MAX_VALUE once, after which the counter wraps to
        // Long.MIN_VALUE and would sort ahead of earlier tasks, so reaching it is logged as an
        // error while the task is still built.
        if (this.sequenceNumber == Long.MAX_VALUE) {
            MeasurementLogger logger = ((MeasurementServices)taskRunner.services).logger;
            MeasurementServices.checkInitialized(logger);
            logger.error.log("Tasks index overflow");
        }
    }

    /**
     * Orders the priority queue: high-priority tasks run first, and within each
     * group tasks run in FIFO submission order via the monotonic sequence number.
     */
    @Override
    public final int compareTo(Object obj)
    {
        PriorityTask other = (PriorityTask)obj;
        boolean otherHighPriority = other.highPriority;
        boolean thisHighPriority = highPriority;
        // With differing priorities, a low-priority this returns 1 here and a high-priority this
        // falls through to -1 at the end.
        if (thisHighPriority != otherHighPriority) {
            if (!thisHighPriority) {
                return 1;
            }
        } else {
            long otherSeq = other.sequenceNumber;
            long currentSeq = sequenceNumber;
            // E.g. two normal tasks with sequence 5 and 9: the 5 task compares as -1 and orders
            // first.
            if (currentSeq < otherSeq) {
                return -1;
            }
            if (currentSeq > otherSeq) {
                return 1;
            }
            // Equal sequence numbers should never happen; log it and report a tie.
            MeasurementLogger logger = ((MeasurementServices)owner.services).logger;
            MeasurementServices.checkInitialized(logger);
            logger.warning.logValue(currentSeq, "Two tasks share the same index. index");
            return 0;
        }
        return -1;
    }

    @Override
    public final void setException(Throwable throwable)
    {
        // Logs with description, which is fixed text for Callable tasks and the caller's task name
        // for Runnable tasks, then lets FutureTask store the failure for get().
        MeasurementLogger logger = ((MeasurementServices)owner.services).logger;
        MeasurementServices.checkInitialized(logger);
        logger.error.logValue(throwable, description);
        super.setException(throwable);
    }

    public PriorityTask(AppMeasurementTaskRunner taskRunner, Runnable runnable, boolean highPriority, String taskName)
    {
        // A Runnable task completes with a null result.
        super(runnable, null);
        this.sequenceNumber = AppMeasurementTaskRunner.taskIndexCounter.getAndIncrement();
        this.owner = taskRunner;
        this.description = taskName;
        this.highPriority = highPriority;
        if (this.sequenceNumber == Long.MAX_VALUE) {
            MeasurementLogger logger = ((MeasurementServices)taskRunner.services).logger;
            MeasurementServices.checkInitialized(logger);
            logger.error.log("Tasks index overflow");
        }
    }
}
