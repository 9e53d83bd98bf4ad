/*
 * Creates the shared ThreadLocalCipherFactory once, when the class is first initialized, and keeps
 * it in instanceCache.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class InstanceCacheHolder {
    public static final ThreadLocalCipherFactory instanceCache;

    static {
        new SeedProvider(0);
        new SecureRandom().nextLong();
        new SeedProvider(1);
        instanceCache = new ThreadLocalCipherFactory(17);
    }
}
