/*
 * Set view over one slice of a KeyTable's sorted keys array. The slice runs from offsets[index] up
 * to, but not including, offsets[index + 1]. Index -1 takes the slice from 0 to offsets[0].
 * Membership is tested by binary search with a comparator chosen by index, and iteration goes
 * through RangeKeyIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class RangeKeySet extends AbstractSet<Object> {
    public final int index;
    public final KeyTable table;
    public RangeKeySet(KeyTable table, int index) {
        this.table = table;
        this.index = index;
    }
    /**
     * For index -1 this reads offsets[0], the end of the leading slice.
     */
    public final int getEnd() {
        return this.table.offsets[this.index + 1];
    }
    public final int getStart() {
        if(this.index == -1) {
            return 0;
        }
        return this.table.offsets[this.index];
    }
    @Override
    public final boolean contains(Object element) {
        int start = this.getStart();

        int end = this.getEnd();

        KeyComparator comparator;
        if(this.index == -1) {
            comparator = KeyTable.rootComparator;
        }
        else {
            comparator = GroupKeyComparator.INSTANCE;
        }

        // binarySearch is only correct if the slice is sorted by the chosen comparator; a
        // non-negative result means a match within start to end.
        if(Arrays.binarySearch(this.table.keys, start, end, element, comparator) >= 0) {
            return true;
        }

        return false;
    }
    @Override
    public final Iterator iterator() {
        return new RangeKeyIterator(this, 2);
    }
    /**
     * Example: offsets {2, 5} with index 0 gives keys 2 through 4, so size 3; index -1 gives keys
     * 0 and 1, so size 2.
     */
    @Override
    public final int size() {
        return this.getEnd() - this.getStart();
    }
}
