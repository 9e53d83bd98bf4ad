/*
 * Closeable base that exposes a source behavior and a cache to subclasses.
 */
package unnamed;

import java.io.Closeable;

public abstract class ResourceHolder implements Closeable {
    public abstract BaseBehavior getSource();

    public abstract Closeable2 getCache();
}
