/*
 * Holds a volatile Handler slot, a lock object and a pool of four worker threads made by
 * NamedThreadFactory. A static helper builds a Handler for a given looper and picks its path by
 * Android API level.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends PlayerUiHelpers {
    public volatile Handler handler;
    public final Object lock = new Object();
    /**
     * The pool is fixed at four threads, so extra tasks wait in its queue.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new NamedThreadFactory(0));

    // Creates an asynchronous handler, falling back to a plain one when the hidden constructor is unavailable.
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return hm.e(looper);
        }
        try {
            // Below API 28, the three-argument constructor is reached by reflection. Boolean.TRUE
            // is its async flag, and the null callback leaves message handling to the Handler
            // itself.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException unused) {
            return new Handler(looper);
        } catch (InvocationTargetException unused2) {
            return new Handler(looper);
        }
    }
}
