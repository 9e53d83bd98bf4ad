/*
 * A read-only view of length elements of a parent list, starting at offset; it shares the parent's
 * backing array and shifts every index by offset instead of copying elements.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableList3 {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList3 parent;

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        // With parent start 0, offset 2 and length 5, the view's start is 2 and its end is 7.
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        // Bounds are checked against this view's length, not the parent's size, so index length is
        // rejected even when the parent holds more elements.
        Assertions.checkElementIndex(i, this.length);
        return this.parent.get(this.offset + i);
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }

    @Override
    public final ImmutableList3 subList(int i, int i2) {
        // Offsets are added so the new view is taken straight from the parent: with offset 2,
        // subList(1, 3) becomes parent.subList(3, 5).
        Assertions.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        return this.parent.subList(i + i3, i2 + i3);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    public ImmutableSubList(ImmutableList3 list, int i, int i2) {
        this.parent = list;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
