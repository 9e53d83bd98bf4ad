/*
 * Abstract contract for binding to a Binder through a Resolver and reporting a size and a key set.
 */
package unnamed;

import java.util.Set;

public abstract class ValueDescriptor {
    public static final EmptyRule EMPTY_RULE = new EmptyRule();

    public abstract void bindTo(Binder binder, Resolver resolver);

    public abstract int size();

    public abstract Set keys();

}
