/*
 * A bidirectional list iterator over either a range of an array (mode 0) or a single value (mode
 * 1). Each constructor fixes the mode and the source, and the superclass holds the index and
 * total. next and previous step that index and return either the array slot or the single value.
 */
package unnamed;

public final class ArrayOrSingleIterator
        extends PositionedListIterator {

    public final int mode;
    public final Object source;

    public ArrayOrSingleIterator(final Object[] elements, final int start, final int total) {
        super(start, total);
        this.mode = 0;
        this.source = elements;
    }

    @Override
    public final Object next() {
        Object item;

        switch (this.mode) {
            case 0:
                if (this.hasNext()) {
                    // Post-increment returns the slot at the current index, then advances; at
                    // index 2 it returns elements[2] and leaves index at 3.
                    item = ((Object[]) this.source)[this.index++];
                } else {
                    Utilities.throwNoSuchElement();
                    item = null;
                }
                return item;
            default:
                if (this.hasNext()) {
                    this.index++;
                    // Single-value mode returns the same source object whatever the index; only
                    // the position moves.
                    item = this.source;
                } else {
                    Utilities.throwNoSuchElement();
                    item = null;
                }
                return item;
        }
    }

    @Override
    public final Object previous() {
        Object item;

        switch (this.mode) {
            case 0:
                if (this.hasPrevious()) {
                    // Pre-decrement makes previous return the slot just returned by next: after
                    // next gives elements[2] (index 3), previous gives elements[2] again.
                    int nextPosition = this.index - 1;
                    this.index = nextPosition;
                    item = ((Object[]) this.source)[nextPosition];
                } else {
                    Utilities.throwNoSuchElement();
                    item = null;
                }
                return item;
            default:
                if (this.hasPrevious()) {
                    this.index--;
                    item = this.source;
                } else {
                    Utilities.throwNoSuchElement();
                    item = null;
                }
                return item;
        }
    }

    public ArrayOrSingleIterator(final Object singleValue, final int index) {
        // The total is 1, so this mode yields the value at most once in each direction.
        super(index, 1);
        this.mode = 1;
        this.source = singleValue;
    }
}
