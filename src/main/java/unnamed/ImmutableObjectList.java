/*
 * Exposes a fixed-length Object[] through the rea contract. get, size, o and n all use the stored
 * length rather than the array's own length, so only the first length slots count.
 */
package unnamed;

import j$.util.Objects;

/**
 * Immutable wrapper over a plain Object[] with fixed length.
 */
public final class ImmutableObjectList extends rea {

    /** Shared empty instance. */
    public static final ImmutableObjectList EMPTY =
            new ImmutableObjectList(new Object[0], 0);

    /**
     * The constructor stores the array by reference without copying, and F() hands out that same
     * array, so writes through either one change this list.
     */
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableObjectList(Object[] e, int l) {
        super(5);
        this.elements = e;
        this.length = l;
    }

    @Override
    public int A() {
        return 0;
    }

    @Override
    public Object[] F() {
        return this.elements;
    }

    @Override
    public Object get(int index) {
        lka.q(index, this.length);
        Object element = this.elements[index];
        // A null slot throws NullPointerException instead of returning null.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public int n(Object[] dest) {
        Object[] src = this.elements;
        int len = this.length;
        // Copies the first length elements into dest starting at index 0 and returns that count,
        // so a 3-element list returns 3. dest shorter than length makes arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(src, 0, dest, 0, len);
        return len;
    }

    @Override
    public int o() {
        return this.length;
    }

    @Override
    public int size() {
        return this.length;
    }
}
