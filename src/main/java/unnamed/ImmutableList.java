/*
 * Base for a read-only, random-access List built on index access: subclasses supply size() and
 * get(int), and every query, comparison, hash, iterator and slice here is derived from those two.
 * All mutators throw UnsupportedOperationException. Iteration goes through ImmutableListIterator,
 * with one shared iterator for any empty list, and sublists are views over the parent's range
 * rather than copies.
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

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess, j$.util.List
{
    /**
     * Shared iterator handed out for every empty list, so empty lists allocate no iterator.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(EmptyList.EMPTY, 0);

    @Override
    public final void add(int index, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof List) {
            List list = (List) object;
            int size = size();
            if (size == list.size()) {
                if (list instanceof RandomAccess) {
                    for (int index = 0; index < size; index++) {
                        if (!Objects.equals(get(index), list.get(index))) {
                            return false;
                        }
                    }
                    return true;
                }
                int count = size();
                Iterator iterator = list.iterator();
                int index = 0;
                while (index < count) {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    Object element = get(index);
                    index++;
                    if (!Objects.equals(element, iterator.next())) {
                        return false;
                    }
                }
                // Reached only after all of this list's elements matched, so the lists are equal
                // only if the other iterator is also exhausted.
                if (!iterator.hasNext()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int index = 0; index < size; index++) {
            hash = ~~((hash * 31) + get(index).hashCode());
        }
        return hash;
    }

    @Override
    public final int indexOf(Object object) {
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int index = 0; index < size; index++) {
            if (object.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return (ImmutableListIterator) listIterator();
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int index = size() - 1; index >= 0; index--) {
            if (object.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return (ImmutableListIterator) listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        Checks.checkPositionIndex(index, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, index);
    }

    @Override
    public int copyIntoArray(Object[] target) {
        int size = size();
        for (int index = 0; index < size; index++) {
            target[index] = get(index);
        }
        return size;
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return slice(fromIndex, toIndex);
    }

    /**
     * Returns this for the full range, the shared empty list for a zero-length range, and
     * otherwise a view; for a size-5 list, slice(1, 4) gives an ImmutableSubList starting at 1
     * with length 3.
     */
    public ImmutableList slice(int fromIndex, int toIndex) {
        Checks.checkFromToIndex(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return EmptyList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override
    public void replaceAll(UnaryOperator unaryOperator) {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }

    @Override
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    public ImmutableList(int i) {
        super(i);
    }
}
