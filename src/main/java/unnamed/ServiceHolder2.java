/*
 * Pairs an ExecutorService with a TaskScheduler so both travel together; this class neither checks
 * them nor shuts them down.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceHolder2 {
    public final ExecutorService executorService;
    public final TaskScheduler scheduler;

    public ServiceHolder2(ExecutorService executorService, TaskScheduler taskScheduler) {
        this.executorService = executorService;
        this.scheduler = taskScheduler;
    }
}
