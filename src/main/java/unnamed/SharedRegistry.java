/*
 * One static HashSet shared process-wide, with no synchronization of its own.
 */
package unnamed;

import java.util.HashSet;

public final class SharedRegistry {

    public static final HashSet<Object> registry = new HashSet<>();
}
