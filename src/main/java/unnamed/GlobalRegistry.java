/*
 * Process-wide registry singleton, loaded lazily on the first getInstance call. Instances built
 * with the constructor hold an empty entry map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class GlobalRegistry {
    public static volatile GlobalRegistry instance;
    public static final GlobalRegistry EMPTY_INSTANCE = new GlobalRegistry();
    public final Map entries;

    public static GlobalRegistry getInstance() {
        GlobalRegistry globalRegistry = GlobalRegistry.instance;
        if (globalRegistry != null) {
            return globalRegistry;
        }
        // Re-checks under the class lock, so concurrent first callers load the registry only once
        // and share the result.
        synchronized (GlobalRegistry.class) {
            globalRegistry = GlobalRegistry.instance;
            if (globalRegistry == null) {
                int i = RegistryFlags.level;
                return (GlobalRegistry.instance = ImageLoaderSetup.loadExtensionRegistry());
            }
        }
        return globalRegistry;
    }


    public GlobalRegistry() {

        this.entries = Collections.emptyMap();
    }
}
