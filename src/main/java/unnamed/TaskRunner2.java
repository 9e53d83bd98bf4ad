/*
 * Starts a load for each id and reports its completion on the given executor. A non-null request
 * routes the work through a RotationTask; without one, the work is submitted to the cache as a
 * background task. A monitoring event, created and started only when the policy and a flag both
 * allow, travels with the completion callback.
 */
package unnamed;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

public final class TaskRunner2 {
    public final Context context;
    public final Executor executor;
    public final BackgroundExecutor cache;
    public final LookupClient lookup;
    public final ResultStore store;
    public final MonitoringPolicy policy;
    public final EventLogger logger;

    public TaskRunner2(Context context, ExecutorHolder executor, BackgroundExecutor cache, LookupClient lookup, ResultStore store, MonitoringPolicy policy, EventLogger logger) {
        this.context = context;
        this.executor = executor;
        this.cache = cache;
        this.lookup = lookup;
        this.store = store;
        this.policy = policy;
        this.logger = logger;
    }

    public final void runAll(List ids, RotationBinder request) {
        // Each id runs on its own with no metadata or reference; an empty list does nothing.
        for (String id : (List<String>) ids) {
            runTask(id, request, null, null);
        }
    }

    public final void runTask(String id, RotationBinder request, RequestMetadata metadata, RequestReference ref) {
        MonitoringEvent event;
        // The policy check runs first, so the flag is read only when monitoring is enabled.
        if (MonitoringPolicy.isEnabled() && ((Boolean) GadsFlags.cuiMonitoringV3Enabled.read()).booleanValue()) {
            event = Registry.createEvent(this.context, 14);
            event.start();
        } else {
            event = null;
        }
        ListenableFuture load;
        if (request != null) {
            RotationTask rotationTask = new RotationTask((RotationTarget) request.target, this.lookup, this.cache, this.store, this.logger, 4);
            load = rotationTask.execute(id);
        } else {
            BackgroundTask2 backgroundTask = new BackgroundTask2(17, this, id, false);
            load = this.cache.submit(backgroundTask);
        }
        SortedSetFactory sortedSetFactory = new SortedSetFactory(this, event, metadata, ref, 22, false);
        // The listener runs on this.executor once the future finishes, and receives a null event
        // when monitoring was off.
        load.addListener(new ErrorEvent(0, load, sortedSetFactory), this.executor);
    }
}
