/*
 * Growable array-backed list of objects with a mutability flag passed to MutableListBase. Each
 * mutator calls ensureMutable first and bumps modCount after changing anything. elements may be
 * longer than size, and only indexes below size are list content. copyWithCapacity returns a new
 * mutable list over a copied array of the requested length. emptyVector is a shared empty instance
 * built with the flag set to false.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList
extends MutableListBase
implements RandomAccess {
    /**
     * Shared zero-length array, also used by copyWithCapacity(0) so that empty copies allocate no
     * array.
     */
    public static final Object[] emptyElements;
    public static final ObjectArrayList emptyVector;
    public Object[] elements;
    public int size;

    /**
     * The array is kept as given rather than copied, and n must not exceed its length for get and
     * add to stay in bounds.
     */
    public ObjectArrayList(Object[] objectArray, int n, boolean bl) {
        super(bl);
        this.elements = objectArray;
        this.size = n;
    }

    @Override
    public final void add(int n, Object object) {
        this.ensureMutable();
        // n equal to size is accepted and appends.
        if (n >= 0 && n <= this.size) {
            Object[] objectArray = this.elements;
            int n3 = n + 1;
            int n4 = objectArray.length;
            int n5 = this.size;
            // With spare room the tail shifts right in place: size 3 in a length-10 array,
            // inserting at 1, moves elements 1..2 to 2..3.
            if (n5 < n4) {
                System.arraycopy(objectArray, n, objectArray, n3, n5 - n);
            } else {
                // When full, a larger array comes from Registry.growCapacity, and the head and
                // tail are copied around the gap at n, so each element is copied once.
                objectArray = new Object[Registry.growCapacity(n4, 3, 2, 1, 10)];
                System.arraycopy(this.elements, 0, objectArray, 0, n);
                System.arraycopy(this.elements, n, objectArray, n3, this.size - n);
                this.elements = objectArray;
            }
            this.elements[n] = object;
            ++this.size;
            ++this.modCount;
            return;
        }
        Exceptions.indexOutOfBounds(this.describeIndexError(n));
    }

    public final void checkIndex(int n) {
        if (n >= 0 && n < this.size) {
            return;
        }
        Exceptions.indexOutOfBounds(this.describeIndexError(n));
    }

    public final String describeIndexError(int n) {
        int n2 = this.size;
        // The StringBuilder capacity adds 13 for the labels "Index:" (6 characters) and ", Size:"
        // (7) to the digit counts of both numbers.
        return Hashing.appendPair(n, n2, "Index:", ", Size:", new StringBuilder(String.valueOf(n).length() + 13 + String.valueOf(n2).length()));
    }

    @Override
    public final Object get(int n) {
        this.checkIndex(n);
        return this.elements[n];
    }

    @Override
    public final Object remove(int n) {
        this.ensureMutable();
        this.checkIndex(n);
        Object[] objectArray = this.elements;
        Object object = objectArray[n];
        int n2 = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left one slot: size
        // 4, removing 1, copies 2 elements from index 2 to 1.
        if (n < n2 - 1) {
            System.arraycopy(objectArray, n + 1, objectArray, n, n2 - n - 1);
        }
        --this.size;
        ++this.modCount;
        return object;
    }

    @Override
    public final Object set(int n, Object object) {
        this.ensureMutable();
        this.checkIndex(n);
        Object[] objectArray = this.elements;
        Object object2 = objectArray[n];
        objectArray[n] = object;
        // modCount is bumped even though size does not change.
        ++this.modCount;
        return object2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ProtoList copyWithCapacity(int n) {
        // The requested capacity must be at least size, otherwise Failures.illegalArgument is
        // called. Arrays.copyOf pads to n, so all size elements survive, and the copy is mutable
        // whatever this list's flag is.
        if (n >= this.size) {
            Object[] objectArray;
            if (n == 0) {
                objectArray = emptyElements;
            } else {
                Object[] objectArray2 = this.elements;
                objectArray = Arrays.copyOf(objectArray2, n);
            }
            return new ObjectArrayList(objectArray, this.size, true);
        }
        Failures.illegalArgument();
        return null;
    }

    @Override
    public final boolean add(Object object) {
        this.ensureMutable();
        int n = this.size;
        Object[] objectArray = this.elements;
        int n2 = objectArray.length;
        // Grows only when full: with size and length both 10, the array is reallocated to the
        // growCapacity result before the element is written at index 10.
        if (n == n2) {
            int n3 = Registry.growCapacity(n2, 3, 2, 1, 10);
            this.elements = Arrays.copyOf(objectArray, n3);
        }
        objectArray = this.elements;
        // Post-increment leaves the old size in n2, which is the write index.
        n2 = this.size++;
        objectArray[n2] = object;
        ++this.modCount;
        return true;
    }

    static {
        Object[] objectArray;
        emptyElements = objectArray = new Object[0];
        emptyVector = new ObjectArrayList(objectArray, 0, false);
    }
}
