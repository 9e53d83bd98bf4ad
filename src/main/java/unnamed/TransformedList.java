/*
 * Live read-through view of a source list: get, remove and iteration apply mapper to the source
 * element on the spot, with no caching, while size, emptiness and removals act on the source
 * directly. add and set are not overridden, so AbstractList rejects them with
 * UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class TransformedList extends AbstractList implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    public final Transform mapper;
    public final List source;

    public TransformedList(List source, Transform mapper) {
        this.source = source;
        // Throws NullPointerException for a null source after the field is assigned; mapper is not
        // checked.
        source.getClass();
        this.mapper = mapper;
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final Object get(int i) {
        // mapper runs on every call, so reading the same index twice applies it twice.
        return this.mapper.apply(this.source.get(i));
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.source.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.List, java.util.Collection
    public final Iterator iterator() {
        // AbstractList's no-argument listIterator starts at index 0, so plain iteration walks the
        // whole source.
        return listIterator();
    }

    @Override // java.util.AbstractList, java.util.List
    public final ListIterator listIterator(int i) {
        return new TransformedListIterator(this, this.source.listIterator(i), 0);
    }

    @Override // java.util.AbstractList
    public final Object remove(int i) {
        // The element is removed from the source and returned only after mapping.
        return this.mapper.apply(this.source.remove(i));
    }

    @Override // java.util.AbstractList
    public final void removeRange(int i, int i2) {
        // Clearing the source's subList removes indices i up to but not including i2 in one step.
        this.source.subList(i, i2).clear();
    }

    @Override // java.util.AbstractCollection, java.util.List, java.util.Collection
    public final int size() {
        return this.source.size();
    }
}
