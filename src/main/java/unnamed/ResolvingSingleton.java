/*
 * Serializable singleton whose readResolve swaps any deserialized copy for INSTANCE, keeping one
 * instance per class loader.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class ResolvingSingleton implements Serializable {
    public static final ResolvingSingleton INSTANCE;

    static {
        INSTANCE = new ResolvingSingleton();
    }

    private Object readResolve() throws ObjectStreamException {
        return ResolvingSingleton.INSTANCE;
    }
}
