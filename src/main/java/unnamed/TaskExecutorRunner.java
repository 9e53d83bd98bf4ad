/*
 * Dispatches a DispatchRunnable for the given context and slot, but only when the task flag is on.
 * It runs on the default executor unless a second flag asks for a custom pool, which is then sized
 * and given a thread factory from further flags.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutorRunner {
    public final EventReporter logger;
    public final ConfigSource config;

    public TaskExecutorRunner(ConfigSource config, EventReporter logger) {
        this.config = config;
        this.logger = logger;
    }

    public final void execute(Context ctx, AdSlotHandle slot) {
        BooleanFlagKey key = FlagKeys.TASK_ENABLED;
        FlagsRegistry registry = FlagsRegistry.instance;
        FlagStore flags = registry.store;

        // The flag values must be a Boolean here and Integers below, or the casts throw; a
        // disabled task returns before any executor is touched.
        Object enabled = flags.get(key);
        if (!(Boolean) enabled) {
            return;
        }

        Executor taskExecutor = ExecutorFactory.defaultExecutor;

        FlagStore flags2 = registry.store;
        Object dynExecutorEnabled = flags2.get(FlagKeys.CUSTOM_EXECUTOR_ENABLED);
        if ((Boolean) dynExecutorEnabled) {
            int threadSetting = (Integer) flags2.get(FlagKeys.THREAD_FACTORY_SETTING);
            PoolThreadFactory factory = new PoolThreadFactory(threadSetting);

            int poolSize = (Integer) flags2.get(FlagKeys.POOL_SIZE);
            LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

            // Core and maximum size are both poolSize, and the unbounded queue means extra tasks
            // wait in line rather than starting more threads; a new pool is built on each call
            // while the custom flag is on.
            ThreadPoolExecutor pool = new ThreadPoolExecutor(
                    poolSize,
                    poolSize,
                    10L,
                    TimeUnit.SECONDS,
                    queue,
                    factory
            );
            // Letting core threads time out lets an idle pool's threads end after 10 seconds
            // instead of living on.
            pool.allowCoreThreadTimeOut(true);
            taskExecutor = pool;
        }

        taskExecutor.execute(new DispatchRunnable(this, ctx, slot, 21));
    }
}
