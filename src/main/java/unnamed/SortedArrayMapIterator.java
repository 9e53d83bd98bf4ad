/*
 * Iterator over a SortedArrayMap's parallel keys and values arrays. It walks forward or backward
 * from a start index and yields immutable entries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class SortedArrayMapIterator implements Iterator {
    public final SortedArrayMap map;
    public final boolean reverse;
    public int index;

    public SortedArrayMapIterator(SortedArrayMap sortedArrayMap, int startIndex, boolean reverse) {
        this.map = sortedArrayMap;
        this.reverse = reverse;
        this.index = startIndex;
    }

    @Override
    public final boolean hasNext() {
        // Reverse iteration ends once the index drops below 0, and forward iteration ends once it
        // reaches keys.length. For example, reverse from index 2 yields indices 2, 1 and 0.
        int i = this.index;
        if (this.reverse) {
            if (i >= 0) {
                return true;
            }
            return false;
        } else if (i < this.map.keys.length) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Object next() {
        SortedArrayMap sortedArrayMap = this.map;
        // Reads the key and value at the current index before moving, so the first call returns
        // the start index's entry.
        Map.Entry immutableEntry = new AbstractMap.SimpleImmutableEntry(sortedArrayMap.keys[this.index], sortedArrayMap.values[this.index]);
        if (this.reverse) {
            this.index--;
        } else {
            this.index++;
        }
        return immutableEntry;
    }

    @Override
    public final void remove() {
        // Removal is never supported.
        throw new UnsupportedOperationException("Can't remove elements from ImmutableSortedMap");
    }
}
