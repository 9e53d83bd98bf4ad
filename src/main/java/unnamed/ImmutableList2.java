/*
 * Base class for a read-only, random-access list whose subclasses supply size() and get(i).
 * Contains, indexOf, equality, hashing, iteration, copying, reversal and slicing are all built on
 * those two calls. The index-based add, addAll, remove and set throw
 * UnsupportedOperationException. Factories return the shared EMPTY list for zero elements, and
 * iterators, reversed lists and sublists are built by passing this list to ImmutableIterator,
 * ReversedList or SubList.
 */
package unnamed;

import j$.util.List$_CC;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.function.UnaryOperator;

public abstract class ImmutableList2 extends ImmutableCollectionBase implements List, RandomAccess, j$.util.List {
    /**
     * Shared iterator over EMPTY, returned by listIterator for every empty list.
     */
    public static final ImmutableIterator emptyIterator = new ImmutableIterator(ImmutableObjectList.EMPTY, 0);

    public ImmutableList2(int i3) {
        super(i3);
    }

    /**
     * Passes the array on as given, with no copy or null check in this method; a count of 0
     * returns the shared EMPTY.
     */
    public static ImmutableObjectList createFromArray(Object[] objArr, int i3) {
        if (i3 == 0) {
            return ImmutableObjectList.EMPTY;
        }
        return new ImmutableObjectList(objArr, i3);
    }

    public static ImmutableObjectList copyOf(Object[] objArr) {
        if (objArr.length == 0) {
            return ImmutableObjectList.EMPTY;
        }
        // Clones first so later writes to the caller's array cannot reach the list, then rejects
        // nulls; e.g. a null at index 2 reports a message naming index 2 and returns null instead
        // of a list.
        Object[] objArr2 = (Object[]) objArr.clone();
        int length = objArr2.length;
        for (int i3 = 0; i3 < length; i3++) {
            if (objArr2[i3] == null) {
                ErrorReporter.report(Hashing.concatIntAndString(i3, "at index "));
                return null;
            }
        }
        return createFromArray(objArr2, length);
    }

    @Override
    public final BaseList copyIterator() {
        return listIterator(0);
    }

    @Override
    public final void add(int i3, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i3, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // With random access, elements are compared pairwise by index after the size check;
        // otherwise both iterators are walked, and the result is false if the other list runs out
        // early or has elements left.
        if (list instanceof RandomAccess) {
            for (int i3 = 0; i3 < size; i3++) {
                if (!Equality.equal(get(i3), list.get(i3))) {
                    return false;
                }
            }
            return true;
        }
        ImmutableIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        while (listIterator.hasNext()) {
            if (!it.hasNext() || !Equality.equal(listIterator.next(), it.next())) {
                return false;
            }
        }
        return !it.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i3 = 1;
        for (int i4 = 0; i4 < size; i4++) {
            // Same 31-multiplier scheme as List.hashCode; e.g. [a, b] gives (31 + a.hashCode()) *
            // 31 + b.hashCode().
            i3 = (i3 * 31) + get(i4).hashCode();
        }
        return i3;
    }

    @Override
    public int indexOf(Object obj) {
        // A null query never matches and yields -1, because elements are compared with obj.equals.
        if (obj != null) {
            int size = size();
            for (int i4 = 0; i4 < size; i4++) {
                if (obj.equals(get(i4))) {
                    return i4;
                }
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (obj != null) {
            for (int size = size() - 1; size >= 0; size--) {
                if (obj.equals(get(size))) {
                    return size;
                }
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableIterator listIterator(int i3) {
        int size = size();
        // The index may equal size, placing the cursor after the last element; outside 0..size the
        // failure helper gets an out-of-bounds message.
        if (i3 >= 0 && i3 <= size) {
            if (isEmpty()) {
                return emptyIterator;
            }
            return new ImmutableIterator(this, i3);
        }
        Preconditions3.failWith(IndexChecks.outOfBoundsMessage(i3, size, "index"));
        return null;
    }

    @Override
    public final Object remove(int i3) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i3, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void replaceAll(UnaryOperator unaryOperator) {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }

    @Override
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    /**
     * Fills the target from index 0 and returns the count written, so the array needs at least
     * size() slots.
     */
    @Override
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i3 = 0; i3 < size; i3++) {
            objArr[i3] = get(i3);
        }
        return size;
    }

    public ImmutableList2 reverse() {
        // Zero or one element reads the same reversed, so this list is returned.
        if (size() <= 1) {
            return this;
        }
        return new ReversedList(this);
    }

    @Override
    public ImmutableList2 subList(int i3, int i4) {
        // For example, subList(2, 5) on a 10-element list wraps 3 elements from index 2; the full
        // range returns this and an empty range returns EMPTY.
        IndexChecks.checkPositionIndexes(i3, i4, size());
        int i5 = i4 - i3;
        if (i5 == size()) {
            return this;
        }
        if (i5 == 0) {
            return ImmutableObjectList.EMPTY;
        }
        return new SubList(this, i3, i5);
    }
}
