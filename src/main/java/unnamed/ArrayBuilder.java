/*
 * Growable Object array that subclasses fill through add, addAllArray, addAllIterable and append.
 * size counts the filled slots, and elements may have spare capacity beyond them. Each write path
 * first calls one of the two ensureCapacity methods and only then stores, so a write never indexes
 * past elements.length. The copyOnWrite flag forces a fresh copy at the next capacity check even
 * when room remains.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ArrayBuilder {
    public boolean copyOnWrite;
    public Object[] elements;
    public int size;

    /**
     * Both variants allocate the same empty array of the given capacity; the variant only selects
     * which helper checks for a negative capacity.
     */
    public ArrayBuilder(final int initialCapacity, final int variant) {
        switch (variant) {
            case 1:
                ArgumentChecks.checkNonNegative(initialCapacity, "initialCapacity");
                this.elements = new Object[initialCapacity];
                this.size = 0;
                return;
            default:
                CapacityChecks.checkNonNegative(initialCapacity, "initialCapacity");
                this.elements = new Object[initialCapacity];
                this.size = 0;
                return;
        }
    }

    /**
     * Returns a capacity of at least n2. It keeps n when that already fits, otherwise grows n by
     * half plus one, or uses the next power of two at or above n2 if that is still short. For
     * example, n=10 and n2=11 give 16, while n=4 and n2=20 give 7, which is too small, so the
     * result is highestOneBit(19)<<1 = 32. A negative n2 means the required size overflowed int
     * and goes to Preconditions3.fail; a negative grown value is clamped to Integer.MAX_VALUE.
     */
    public static int expandedCapacity(final int n, final int n2) {
        if (n2 >= 0) {
            if (n2 <= n) {
                return n;
            }
            int n3;
            if ((n3 = n + (n >> 1) + 1) < n2) {
                n3 = Integer.highestOneBit(n2 - 1) << 1;
            }
            int n4;
            if ((n4 = n3) < 0) {
                n4 = Integer.MAX_VALUE;
            }
            return n4;
        }
        else {
            Preconditions3.fail("cannot store more than MAX_VALUE elements");
            return 0;
        }
    }

    /**
     * Follows the same rule as expandedCapacity; it doubles highestOneBit by addition instead of a
     * shift and reports overflow with a different message.
     */
    public static int expandedCapacityChecked(final int n, final int n2) {
        if (n2 >= 0) {
            if (n2 <= n) {
                return n;
            }
            int n3;
            if ((n3 = n + (n >> 1) + 1) < n2) {
                final int highestOneBit = Integer.highestOneBit(n2 - 1);
                n3 = highestOneBit + highestOneBit;
            }
            int n4;
            if ((n4 = n3) < 0) {
                n4 = Integer.MAX_VALUE;
            }
            return n4;
        }
        else {
            Preconditions3.fail("cannot store more than Integer.MAX_VALUE elements");
            return 0;
        }
    }

    public void add(final Object element) {
        // A null element throws NullPointerException before any capacity change.
        element.getClass();
        this.ensureCapacityFor(1);
        this.elements[this.size++] = element;
    }

    public void addAllArray(final Object... array) {
        final int length = array.length;
        ElementChecks.checkElementsNotNull(array, length);
        this.ensureCapacityFor(length);
        System.arraycopy(array, 0, this.elements, this.size, length);
        this.size += length;
    }

    public void addAllIterable(final Iterable iterable) {
        if (iterable instanceof Collection) {
            final Collection collection = (Collection)iterable;
            this.ensureCapacityFor(collection.size());
            if (collection instanceof CopyableCollection) {
                // copyIntoArray writes from position size and returns the new end, which becomes
                // size; capacity for collection.size() was already reserved above.
                this.size = ((CopyableCollection)collection).copyIntoArray(this.elements, this.size);
                return;
            }
        }
        final Iterator<Object> iterator = (Iterator<Object>)iterable.iterator();
        while (iterator.hasNext()) {
            this.append(iterator.next());
        }
    }

    public void addChecked(final Object element) {
        element.getClass();
        this.ensureCapacity(1);
        this.elements[this.size++] = element;
    }

    public abstract ArrayBuilder append(final Object p0);

    public void ensureCapacity(final int n) {
        final Object[] elements = this.elements;
        final int length = elements.length;
        final int expandedCapacityChecked = expandedCapacityChecked(length, this.size + n);
        // Copies when growing, or when copyOnWrite is set, so the write that follows lands in a
        // new array; the flag is then cleared.
        if (expandedCapacityChecked > length || this.copyOnWrite) {
            this.elements = Arrays.copyOf(this.elements, expandedCapacityChecked);
            this.copyOnWrite = false;
        }
    }

    public void ensureCapacityFor(int n) {
        final Object[] elements = this.elements;
        n = expandedCapacity(elements.length, this.size + n);
        if (n > elements.length || this.copyOnWrite) {
            this.elements = Arrays.copyOf(this.elements, n);
            this.copyOnWrite = false;
        }
    }
}
