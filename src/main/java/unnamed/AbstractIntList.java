/*
 * Abstract random-access list base that adds removal by index and capacity growth to the list
 * operations it inherits.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractIntList extends AbstractListBase implements RandomAccess, MutableListMarker {

    public abstract void removeAt(int index);

    public abstract void ensureCapacity(int minCapacity);

}
