/*
 * Two shared executors created once at class load: a growable pool for general work, and a single
 * thread that runs tasks one at a time in submission order.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorHolder2 {

    /**
     * A SynchronousQueue holds no tasks, so each submission either takes an idle thread or starts
     * a new one. Threads above the core two exit after 10 idle seconds.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(2,
            Integer.MAX_VALUE,
            10L,
            TimeUnit.SECONDS,
            new SynchronousQueue<>(),
            new NamedThreadFactory("ClientDefault", 0));

    public static final ExecutorService singleExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ClientSingle", 0));
}
