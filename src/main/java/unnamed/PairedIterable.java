/*
 * Iterable over two lists that, on each call to iterator, hands fresh iterators of both lists to a
 * PairedIterator whose mode is picked by kind.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class PairedIterable implements Iterable {
    public final int kind;
    public final List first;
    public final List second;

    public PairedIterable(Object source, List firstList, List secondList, int dataSize) {
        this.kind = dataSize;

        this.first = firstList;
        this.second = secondList;
    }

    @Override
    public final Iterator iterator() {
        final int kind = this.kind;
        final List second = this.second;
        final List first = this.first;
        // kind 0 gives mode 1; any other kind gives mode 2.
        switch (kind) {
            default:
                return new PairedIterator(first.iterator(), second.iterator(), 2);
            case 0:
                return new PairedIterator(first.iterator(), second.iterator(), 1);
        }
    }
}
