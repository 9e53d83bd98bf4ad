/*
 * Read-only key set view: membership is answered by the map, while iteration, copying and order
 * come from the list.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableKeySet extends ImmutableSetBase
{

    public final transient ImmutableMapBase map;
    public final transient ImmutableListBase list;

    public ImmutableKeySet(ImmutableMapBase map, ImmutableListBase list)
    {
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean contains(Object object)
    {
        // A key counts as present only when the map returns a non-null value for it.
        return map.get(object) != null;
    }

    @Override
    public final int copyIntoArray(Object[] target, int offset)
    {
        return list.copyIntoArray(target, offset);
    }

    @Override
    public final Iterator iterator()
    {
        return this.list.listIterator(0);
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator()
    {
        return this.list.listIterator(0);
    }

    @Override
    public final ImmutableCollectionBase asCollection()
    {
        return this.list;
    }

    /**
     * Always a partial view, since the keys belong to the backing map.
     */
    @Override
    public final boolean isPartialView()
    {
        return true;
    }

    @Override
    public final int size()
    {
        // Size is the map's entry count, not the list's length.
        return this.map.entryCount;
    }
}
