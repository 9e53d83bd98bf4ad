/*
 * Read-only list iterator over a ReadOnlyList. Its cursor sits between elements, ranging from 0 to
 * a size fixed when the iterator is built.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends BaseList implements ListIterator
{
    public final int size;
    public int index;
    public final ReadOnlyList list;
    
    public IndexedListIterator(final ReadOnlyList list, final int n) {
        super(4);
        final int size = list.size();
        // Position n may equal size, which starts the cursor after the last element. Anything
        // outside 0 to size is reported as out of bounds.
        if (n < 0 || n > size) {
            Preconditions3.failOutOfBounds(IndexMessages.positionIndex(n, size, "index"));
            throw null;
        }
        // Because the size is cached, later size changes of the list are not seen by hasNext.
        this.size = size;
        this.index = n;
        this.list = list;
    }
    
    public final Object getItem(final int i) {
        return this.list.get(i);
    }
    
    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
    
    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }
    
    @Override
    public final Object next() {
        if (this.hasNext()) {
            // Returns the element at the cursor and then advances. For a list of 3 at index 2, it
            // returns item 2 and leaves index at 3, so hasNext becomes false.
            return this.getItem(this.index++);
        }
        IteratorErrors.noSuchElement();
        return null;
    }
    
    @Override
    public final int nextIndex() {
        return this.index;
    }
    
    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // Steps back first and then reads, so previous right after next returns the same
            // element.
            return this.getItem(--this.index);
        }
        IteratorErrors.noSuchElement();
        return null;
    }
    
    @Override
    public final int previousIndex() {
        return this.index - 1;
    }
    
    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }
}
