/*
 * Lazily creates and caches one AppInstance per InstanceKey from a single app configuration. Each
 * new instance gets the same two factories, which are built once in the constructor. getOrCreate
 * is synchronized, so concurrent callers with the same key receive the same instance.
 */
package unnamed;

import java.util.HashMap;

public final class InstanceCache {
    public final HashMap instances;
    public final FirebaseAppOptions config;
    public final ComponentFactory componentFactory;
    public final CryptoHelper dependencyFactory;

    public InstanceCache(FirebaseAppOptions config, Provider4 componentProvider, Provider4 dependencyProvider) {
        this.instances = new HashMap();
        this.config = config;
        this.componentFactory = new ComponentFactory(componentProvider);
        this.dependencyFactory = new CryptoHelper(dependencyProvider);
    }

    public final synchronized AppInstance getOrCreate(InstanceKey instanceKey) {
        AppInstance cacheEntry = (AppInstance) this.instances.get(instanceKey);
        if (cacheEntry == null) {
            InstanceBuilder builder = new InstanceBuilder();

            builder.mode = 2;
            builder.enabled = false;
            FirebaseAppOptions firebaseAppOptions = this.config;
            firebaseAppOptions.ensureValid();
            // Only a name other than "[DEFAULT]" is copied into the builder; ensureValid runs
            // before each read of the name.
            if (!"[DEFAULT]".equals(firebaseAppOptions.name)) {
                FirebaseAppOptions firebaseAppOptions2 = this.config;
                firebaseAppOptions2.ensureValid();
                builder.setName(firebaseAppOptions2.name);
            }
            builder.setApp(this.config);
            builder.componentFactory = this.componentFactory;
            builder.dependencyFactory = this.dependencyFactory;
            cacheEntry = new AppInstance(builder, instanceKey);
            // Entries are never removed, so each key's instance lives as long as this cache does.
            this.instances.put(instanceKey, cacheEntry);
        }
        return cacheEntry;
    }
}
