/*
 * Holds a released flag, a cache adapter, and insertion-ordered listener and pending collections.
 * Its helper closes a resource and logs any close failure instead of throwing it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class RequestTracker {
    public volatile boolean released;
    public final CompositeAdapter cache;
    public final LinkedHashMap listeners;
    public final LinkedHashSet pending;
    
    public RequestTracker() {
        this.cache = new CompositeAdapter(16);
        this.listeners = new LinkedHashMap();
        this.pending = new LinkedHashSet();
    }
    
    
    /**
     * Null is ignored; an Exception raised while closing goes to Logger3.log and is not rethrown.
     */
    public static void closeQuietly(final AutoCloseable autoCloseable) {
        if (autoCloseable == null) {
            return;
        }
        try {
            ReflectUtils.closeResource(autoCloseable);
        }
        catch (Exception ex) {
            Logger3.log(ex);
        }
    }
}
