/*
 * Hands out one AtomicReference per string key. The reference is created on the first request and
 * the same instance is returned afterwards, with all map access serialized on the cache object.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class AtomicReferenceCache
{
    public static final LockHolder DEFAULT_LOCK;
    public final HashMap entries;
    
    /**
     * Every branch builds the same empty HashMap, so n does not change the result.
     */
    public AtomicReferenceCache(final int n) {
        switch (n) {
            default: {
                this.entries = new HashMap();
                break;
            }
            case 2: {
                this.entries = new HashMap();
                break;
            }
            case 1: {
                this.entries = new HashMap();
                break;
            }
        }
    }
    
    public AtomicReference getOrCreateReference(final String s) {
        // Locking on this keeps the check and the insert together, so two threads asking for the
        // same new key get one shared reference.
        synchronized (this) {
            if (!this.entries.containsKey(s)) {
                this.entries.put(s, new AtomicReference());
            }
            return (AtomicReference) this.entries.get(s);
        }
    }
    
    static {
        DEFAULT_LOCK = new LockHolder(1);
    }
}
