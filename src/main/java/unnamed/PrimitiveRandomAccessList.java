/*
 * Random-access list type that adds primitive int and long appends.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class PrimitiveRandomAccessList extends AbstractListBase implements RandomAccess, ModifiableList {
    public abstract void addInt(int i);
    public abstract void addLong(long j);
}
