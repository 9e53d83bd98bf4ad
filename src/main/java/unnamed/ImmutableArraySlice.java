/*
 * Read-only list view over every second slot of a shared array, starting at an offset and with a
 * fixed logical length.
 */
package unnamed;

import j$.util.Objects;

public final class ImmutableArraySlice extends ImmutableListBase {

    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public ImmutableArraySlice(Object[] objArr, int i, int i2) {
        super(1);
        this.elements = objArr;
        this.offset = i;
        this.length = i2;
    }

    @Override // java.util.List
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        // The stride is two: with offset 1, i = 2 reads slot 5. A null slot throws.
        Object obj = this.elements[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
