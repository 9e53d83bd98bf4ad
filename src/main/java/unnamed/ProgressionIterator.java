/*
 * Iterates an arithmetic progression from a start toward an inclusive end, boxing each value as a
 * Character or an Integer depending on which constructor was used. The constructors decide up
 * front whether the range is empty, and next stops only after returning a value equal to end, so
 * the code relies on repeated steps from start landing exactly on end.
 */
package unnamed;

import java.util.Iterator;

public final class ProgressionIterator implements Iterator<Object>, ReadOnlyMarker {
    // 0 iterates chars, 1 iterates ints.
    public final int kind;
    public final int step;
    public final int end;
    public boolean hasMore;
    public int cursor;

    public ProgressionIterator(char start, char end, int step) {
        this.kind = 0;
        this.step = step;
        this.end = end;
        boolean z;
        if (step > 0) z = start <= end;
        else z = start >= end;
        this.hasMore = z;
        // An empty range parks the cursor on end with hasMore false, so the first next call
        // reaches Utilities.throwNoSuchElement.
        this.cursor = !z ? end : start;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public Object next() {
        switch (kind) {
            case 0: {
                int current = this.cursor;
                if (current == end) {
                    if (hasMore) {
                        hasMore = false;
                        return (char) current;
                    }
                    Utilities.throwNoSuchElement();
                    return null;
                }
                this.cursor = step + current;
                return (char) current;
            }
            default:
                return nextInt();
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ProgressionIterator(int start, int end, int step) {
        this.kind = 1;
        this.step = step;
        this.end = end;
        boolean z;
        if (step > 0) z = start <= end;
        else z = start >= end;
        this.hasMore = z;
        this.cursor = !z ? end : start;
    }

    public int nextInt() {
        int current = this.cursor;
        // Example: start 1, end 7 and step 3 return 1 and then 4 by advancing, then 7 from this
        // branch, which clears hasMore.
        if (current == end) {
            if (hasMore) {
                hasMore = false;
                return current;
            }
            Utilities.throwNoSuchElement();
            return 0;
        }
        this.cursor = step + current;
        return current;
    }
}
