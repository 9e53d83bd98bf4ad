/*
 * Read-only ListIterator that passes each element of an underlying list iterator through a mapping
 * function. kind selects which source type supplies the function. Index queries and hasPrevious go
 * straight to the wrapped iterator, previous maps its element, and add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public final class MappingListIterator extends MapEntryIterator implements ListIterator {

    public final int kind;

    public final AbstractList list;

    public MappingListIterator(AbstractList abstractList, ListIterator listIterator, int i) {
        super(listIterator, 2);
        this.kind = i;
        this.list = abstractList;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object transform(Object obj) {
        // kind 0 expects a MappingSourceA and any other kind expects a MappingSourceB. A
        // mismatched list throws ClassCastException on the first transform, not in the
        // constructor.
        switch (this.kind) {
            case 0:
                MappingSourceA mappingSourceA = (MappingSourceA) this.list;
                return mappingSourceA.function.apply(obj);
            default:
                MappingSourceB mappingSourceB = (MappingSourceB) this.list;
                return mappingSourceB.function.apply(obj);
        }
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator) this.iterator).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator) this.iterator).nextIndex();
    }

    @Override
    public final Object previous() {
        // Moving backward also applies the mapping, so callers get mapped values in both
        // directions.
        return transform(((ListIterator) this.iterator).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator) this.iterator).previousIndex();
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
