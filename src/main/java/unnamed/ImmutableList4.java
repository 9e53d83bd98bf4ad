/*
 * Base class for read-only random-access lists. A subclass supplies size() and get(i), and
 * contains, equals, hashCode, indexOf, subList and iteration are all built from those two by
 * index. Every mutator declared here throws UnsupportedOperationException.
 */
package unnamed;

import j$.util.List$_CC;
import j$.util.Objects;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList4 extends ImmutableCollection implements List, RandomAccess, j$.util.List {
    /**
     * Shared iterator returned for every empty list.
     */
    public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator(ArrayBackedList.EMPTY, 0);

    @Override // java.util.List
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.ImmutableCollection, java.util.Collection, java.util.List
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // With random access both lists are compared by index. Other lists are walked with
                // iterators, and their size was already checked to match.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        if (!Objects.equals(get(i), list.get(i))) {
                            return false;
                        }
                    }
                    return true;
                }
                Iterator ownIterator = listIterator(0);
                Iterator it = list.iterator();
                while (ownIterator.hasNext()) {
                    if (!it.hasNext() || !Objects.equals(ownIterator.next(), it.next())) {
                        return false;
                    }
                }
                return !it.hasNext();
            }
        }
        return false;
    }

    @Override // java.util.List
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Follows the List hash formula: a single element hashing to 5 gives 31 × 1 + 5 = 36.
            // It calls hashCode on each element, so elements are assumed non-null.
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override // unnamed.ImmutableCollection
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // A null is reported as absent without scanning the list.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public ImmutableList4 subList(int i, int i2) {
        // Takes a half-open range [i, i2).
        LatestKeys.checkPositionIndexes(i, i2, size());
        int i3 = i2 - i;
        // The full range returns this list itself, and an empty range returns the shared EMPTY.
        // For example, on size 5, subList(1, 3) builds a view with offset 1 and length 2.
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return ArrayBackedList.EMPTY;
        }
        return new SubListView(this, i, i3);
    }

    @Override // java.util.List
    public final IndexedListIterator listIterator(int i) {
        int size = size();
        // Position size is allowed, because it means the cursor sits after the last element.
        if (i < 0 || i > size) {
            Assertions.throwIndexOutOfBounds(LatestKeys.badPositionIndex(i, size, "index"));
            return null;
        }
        // Only position 0 passes the bounds check when the list is empty, so the shared iterator
        // is correct for that case.
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new IndexedListIterator(this, i);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // j$.util.List, java.util.List
    public void replaceAll(UnaryOperator unaryOperator) {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // j$.util.List, java.util.List
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }
}
