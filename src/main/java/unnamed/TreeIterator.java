/*
 * List iterator over a VectorBuilder, which keeps leading elements in a trie of 32-slot leaves
 * under root and the rest in a tail array. A TrieCursor walks the trie part, and positions past it
 * are read from the tail. After each change made through the iterator, add, remove and set re-read
 * the size and mod count and rebuild the cursor with updateRoot.
 */
package unnamed;

public final class TreeIterator extends IndexedListIterator {
    public final VectorBuilder vector;
    /**
     * Index of the element last returned by next or previous; -1 after add or remove, and while it
     * is -1, remove and set fail with an illegal-state error.
     */
    public int lastIndex;
    /**
     * Mod count seen at the last sync; a mismatch means the vector changed outside this iterator.
     */
    public int expectedModCount;
    public TrieCursor trieIterator;

    public TreeIterator(VectorBuilder vector, int index) {
        super(index, vector.count);
        this.vector = vector;
        this.expectedModCount = this.vector.getModCount();
        this.lastIndex = -1;
        this.updateRoot();
    }

    public final void checkForComodification() {
        if (this.expectedModCount != this.vector.getModCount()) {
            Preconditions3.throwConcurrentModification();
        }
    }

    @Override
    public final void add(Object value) {
        this.checkForComodification();
        VectorBuilder vector = this.vector;
        int index = this.index;
        vector.add(index, value);
        // The new element sits before the cursor, so the next call to next returns the element
        // that followed the insertion point.
        ++this.index;
        this.size = vector.getSize();
        this.expectedModCount = vector.getModCount();
        this.lastIndex = -1;
        this.updateRoot();
    }

    // Positions the trie cursor for the current index, or drops it when the vector has no root.
    public final void updateRoot() {
        Object[] root = this.vector.root;
        if (root == null) {
            this.trieIterator = null;
        } else {
            // Number of elements held in the trie, i.e. count - 1 rounded down to a multiple of
            // 32: count 70 gives 64 (indices 0-63 in the trie, 64-69 in the tail), and count 64
            // gives 32.
            int rootShift = this.vector.count - 1 & -32;
            // The cursor index is capped at the trie size; positions beyond it belong to the tail.
            int index = this.index > rootShift ? rootShift : this.index;
            // Each trie level covers 5 index bits (32 slots), so shift 5 gives height 2 and shift
            // 10 gives height 3.
            int height = (this.vector.shift / 5) + 1;
            TrieCursor cursor = this.trieIterator;
            if (cursor == null) {
                this.trieIterator = new TrieCursor(root, index, rootShift, height);
            } else {
                cursor.index = index;
                cursor.size = rootShift;
                cursor.height = height;
                // The existing path array is reused and replaced only when the trie has grown
                // taller.
                if (cursor.path.length < height) {
                    cursor.path = new Object[height];
                }

                cursor.path[0] = root;
                // At the trie's end there is no element at index, so the path is filled toward
                // index - 1 and the edge flag records the offset.
                boolean atEdge = index == rootShift;
                cursor.atRightEdge = atEdge;
                cursor.fillPath(index - (atEdge ? 1 : 0), 1);
            }
        }
    }

    @Override
    public final Object next() {
        this.checkForComodification();
        if (this.hasNext()) {
            this.lastIndex = this.index;
            TrieCursor cursor = this.trieIterator;
            if (cursor == null) {
                // With no trie every element is in the tail, so the iterator index is the tail
                // index directly.
                Object[] tail = this.vector.tail;
                int current = this.index;
                this.index = current + 1;
                return tail[current];
            } else if (cursor.hasNext()) {
                ++this.index;
                return cursor.next();
            } else {
                Object[] tail = this.vector.tail;
                int current = this.index++;
                // Tail slots are offset by the trie size: with 64 trie elements, index 64 reads
                // tail[0].
                return tail[current - cursor.size];
            }
        } else {
            Utilities.throwNoSuchElement();
        }
        return null;
    }

    @Override
    public final Object previous() {
        this.checkForComodification();
        if (this.hasPrevious()) {
            int position = this.index;
            this.lastIndex = position - 1;
            TrieCursor cursor = this.trieIterator;
            int current;
            Object[] tail;
            if (cursor == null) {
                tail = this.vector.tail;
                current = this.index--;
                return tail[current - 1];
            } else if (position > cursor.size) {
                tail = this.vector.tail;
                current = this.index--;
                return tail[current - 1 - cursor.size];
            } else {
                --this.index;
                return cursor.previous();
            }
        } else {
            Utilities.throwNoSuchElement();
        }
        return null;
    }

    @Override
    public final void remove() {
        this.checkForComodification();
        if (this.lastIndex != -1) {
            this.vector.removeAt(this.lastIndex);
            // After next the removed element was before the cursor, so index steps back; after
            // previous lastIndex equals index and nothing moves.
            if (this.lastIndex < this.index) {
                this.index = this.lastIndex;
            }

            this.size = this.vector.getSize();
            this.expectedModCount = this.vector.getModCount();
            this.lastIndex = -1;
            this.updateRoot();
            return;
        }

        Checks.throwIllegalState();
    }

    @Override
    public final void set(Object value) {
        this.checkForComodification();
        if (this.lastIndex != -1) {
            // set is checked against lastIndex, so it replaces the element last returned, and the
            // mod count is re-read afterwards.
            this.vector.set(this.lastIndex, value);
            this.expectedModCount = this.vector.getModCount();
            this.updateRoot();
            return;
        }

        Checks.throwIllegalState();
    }
}
