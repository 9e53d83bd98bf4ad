/*
 * Closeable form of ResourceBase; loading it also reads ResourceBase.DEFAULT.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableResource extends ResourceBase implements Closeable, AutoCloseable {
    static {
        ResourceBase.DEFAULT.getClass();
    }
}
