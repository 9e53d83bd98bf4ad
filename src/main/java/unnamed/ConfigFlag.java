/*
 * Holds one named flag with a default value, an optional remote source and a volatile cache shared
 * with refreshes. getValue returns a non-null argument first, and the default when no FlagsContext
 * instance exists. On the main thread it answers from this flag's cache, or from the default when
 * the cache is null. Elsewhere it reloads the cache of every registered flag under REFRESH_LOCK,
 * then reads its own source directly and falls back to the default.
 */
package unnamed;

import java.util.List;

public final class ConfigFlag {
    public static final Object REFRESH_LOCK = new Object();
    public final Object lock = new Object();
    public volatile Object cachedValue = null;
    public final String name;
    public final Object defaultValue;
    public final FlagSource remoteSource;

    public ConfigFlag(String name, Object defaultValue, FlagSource remoteSource) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.remoteSource = remoteSource;
    }

    public final Object getValue(Object object) {
        synchronized (this.lock) {
        }
        if (object != null) {
            return object;
        }
        if (FlagsContext.instance == null) {
            return this.defaultValue;
        }
        synchronized (REFRESH_LOCK) {
            // On the main thread only the cached value is used.
            if (Dispatcher.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            // Reloads every flag in FeatureFlagKeys.ALL, not only this one. A source that throws
            // IllegalStateException, or a missing source, leaves that flag's cache null, which
            // main-thread reads then turn into the default.
            for (ConfigFlag flag : (List<ConfigFlag>) FeatureFlagKeys.ALL) {
                if (Dispatcher.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object value = null;
                try {
                    FlagSource source = flag.remoteSource;
                    if (source != null) {
                        value = source.read();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (REFRESH_LOCK) {
                    flag.cachedValue = value;
                }
            }
        } catch (SecurityException ignored) {
        }
        // This flag is read from its source again rather than from the cache just filled;
        // SecurityException or IllegalStateException falls through to the default.
        FlagSource source = this.remoteSource;
        if (source != null) {
            try {
                return source.read();
            } catch (SecurityException | IllegalStateException ignored) {
            }
        }
        return this.defaultValue;
    }
}
