/*
 * One cache class with two behaviours, chosen by the constructor through kind. Kind 0 uses a
 * caller-given capacity: each entry's size is its generation value, and every evicted entry is
 * offered to the group's timeout queue. Kind 1 has capacity 20 and fills misses from the session's
 * database. Hooks that a kind does not override fall back to the FontCache base.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SwitchingCacheAdapter extends FontCache {
    /**
     * 0 is set by the group constructor and 1 by the session constructor; the switches branch on
     * this value.
     */
    public final int kind;
    public final Object target;

    public SwitchingCacheAdapter(int maxSize, TrackState2 group) {
        super(maxSize);
        this.kind = 0;
        this.target = group;
    }

    public SwitchingCacheAdapter(MeasurementSession session) {
        super(20);
        this.kind = 1;
        this.target = session;
    }

    @Override
    public Object create(Object key) {
        switch (this.kind) {
            case 1:
                String appId = (String) key;
                Preconditions4.checkNotNull(appId);
                MeasurementSession session = (MeasurementSession) this.target;
                // The session is initialized before its database helper is read.
                session.ensureInitialized();
                Preconditions4.checkNotNull(appId);
                DatabaseHelper db = session.helper.database;
                Checks.requireNonNull(db);
                MultiRoleHelper read = db.findRecord(appId);
                CachedConfig config;
                // With no stored record, the miss yields null.
                if (read == null) {
                    config = null;
                } else {
                    AppMeasurementLogger logger = ((AppMeasurement) session.measurement).logger;
                    AppMeasurement.requireLogger(logger);
                    logger.errors.log(appId, "Populate EES config from database on cache miss. appId");
                    // Parses the stored bytes and stores the config in the session, then reads the
                    // result back from the session's cache.
                    session.storeConfig(appId, session.parseConfig((byte[]) read.primary, appId));
                    FontCache cache = session.cache;
                    LinkedHashMap map;
                    // The entries are copied while holding the cache's lock, so the map stays
                    // consistent; the lookup runs on the copy after the lock is released.
                    synchronized (((AppServices) cache.lock)) {
                        Set entrySet = ((LinkedHashMap) ((ResourceHolder3) cache.storage).delegate).entrySet();
                        entrySet.getClass();
                        // The first entrySet call is used only to presize the copy.
                        map = new LinkedHashMap(entrySet.size());
                        entrySet = ((LinkedHashMap) ((ResourceHolder3) cache.storage).delegate).entrySet();
                        entrySet.getClass();
                        for (Map.Entry next : (Set<Map.Entry>) entrySet) {
                            map.put(next.getKey(), next.getValue());
                        }
                    }
                    config = (CachedConfig) map.get(appId);
                }
                return config;
            default:
                return super.create(key);
        }
    }

    @Override
    public int computeSize(Object key, Object value) {
        switch (this.kind) {
            case 0:
                CacheKey cacheKey = (CacheKey) key;
                BitmapCacheEntry entry = (BitmapCacheEntry) value;
                // For example, an entry with generation 3 reports a size of 3.
                return entry.generation;
            default:
                return super.computeSize(key, value);
        }
    }

    @Override
    public void onEntryEvicted(Object key, Object oldValue, Object newValue) {
        switch (this.kind) {
            case 0:
                CacheKey cacheKey = (CacheKey) key;
                BitmapCacheEntry value = (BitmapCacheEntry) oldValue;
                BitmapCacheEntry bitmapCacheEntry = (BitmapCacheEntry) newValue;
                // The evicted (old) value's bitmap, attributes and generation are queued under its
                // key; the new value is not used.
                TimeoutQueue timeoutQueue = (TimeoutQueue) ((TrackState2) this.target).queue;
                timeoutQueue.offer(cacheKey, value.bitmap, value.attributes, value.generation);
                return;
            default:
                super.onEntryEvicted(key, oldValue, newValue);
                return;
        }
    }
}
