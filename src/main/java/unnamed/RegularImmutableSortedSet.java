/*
 * Immutable sorted set backed by an immutable list that must already be sorted by the comparator,
 * since every lookup uses Collections.binarySearch on it. headIndex and tailIndex turn a search
 * result into a cut position. ceiling, lower, floor and higher read the element at or just before
 * that cut, and getSubSet slices the list between two cuts. containsAll and equals walk both
 * collections in one merge pass when the other side is sorted by the same comparator. Otherwise
 * they fall back to element-by-element containment.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public final class RegularImmutableSortedSet extends ImmutableSortedSetBase {
    /**
     * Shared empty instance ordered by NaturalOrder.INSTANCE.
     */
    public static final RegularImmutableSortedSet EMPTY = new RegularImmutableSortedSet(ImmutableObjectList.EMPTY, NaturalOrder.INSTANCE);
    public final transient ImmutableList2 elements;

    @Override
    public final BaseList listIterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return this.elements.listIterator(0);
    }

    @Override
    public final int size() {
        return this.elements.size();
    }

    @Override
    public final int copyInto(Object[] objArr) {
        return this.elements.copyInto(objArr);
    }

    @Override
    public final int internalSize() {
        return this.elements.internalSize();
    }

    @Override
    public final int isPartialView() {
        return this.elements.isPartialView();
    }

    @Override
    public final ImmutableList2 elementList() {
        return this.elements;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements.backingArray();
    }

    public RegularImmutableSortedSet(ImmutableList2 immutableList, Comparator comparator) {
        super(comparator);
        this.elements = immutableList;
    }

    /**
     * Counts the elements before obj: those strictly less when z is false, those less or equal
     * when z is true. With [10,20,30], headIndex(20,true) is 2. headIndex(25,z) is ~(-3) = 2 for
     * either z.
     */
    public final int headIndex(Object obj, boolean z) {
        Objects.requireNonNull(obj);
        int binarySearch = Collections.binarySearch(this.elements, obj, this.comparator);
        if (binarySearch >= 0) {
            return z ? binarySearch + 1 : binarySearch;
        }
        return ~binarySearch;
    }

    /**
     * Index of the first element at least obj when z is true, or strictly greater when z is false.
     * With [10,20,30], tailIndex(20,false) is 2 and tailIndex(5,z) is 0.
     */
    public final int tailIndex(Object obj, boolean z) {
        Objects.requireNonNull(obj);
        int binarySearch = Collections.binarySearch(this.elements, obj, this.comparator);
        if (binarySearch >= 0) {
            return z ? binarySearch : binarySearch + 1;
        }
        return ~binarySearch;
    }

    public final RegularImmutableSortedSet getSubSet(int fromIndex, int toIndex) {
        ImmutableList2 collection = this.elements;
        // The full range returns this set itself, and an empty or inverted range returns an empty
        // set. Other ranges wrap a subList view.
        if (fromIndex == 0 && toIndex == collection.size()) {
            return this;
        }
        Comparator comparator = this.comparator;
        if (fromIndex < toIndex) {
            return new RegularImmutableSortedSet(collection.subList(fromIndex, toIndex), comparator);
        }
        return ImmutableSortedSetBase.emptySet(comparator);
    }

    @Override
    public final Object ceiling(Object obj) {
        int tailIndex = tailIndex(obj, true);
        ImmutableList2 collection = this.elements;
        // A cut equal to size means nothing is at least obj: with [10,20,30], ceiling(35) gives 3
        // and so null, and ceiling(25) gives 30.
        return tailIndex == collection.size() ? null : collection.get(tailIndex);
    }

    @Override
    public final Object lower(Object obj) {
        // Steps back one from the cut to the last element strictly less; lower(10) gives 0 - 1 =
        // -1 and returns null.
        int headIndex = headIndex(obj, false) - 1;
        if (headIndex == -1) {
            return null;
        }
        return this.elements.get(headIndex);
    }

    @Override
    public final Object floor(Object obj) {
        // The inclusive cut makes an equal element count, so floor(20) on [10,20,30] returns 20.
        int headIndex = headIndex(obj, true) - 1;
        if (headIndex == -1) {
            return null;
        }
        return this.elements.get(headIndex);
    }

    @Override
    public final Object higher(Object obj) {
        int tailIndex = tailIndex(obj, false);
        ImmutableList2 collection = this.elements;
        return tailIndex == collection.size() ? null : collection.get(tailIndex);
    }

    @Override
    public final Object first() {
        // An empty set hands off to Utilities.throwNoSuchElement instead of returning an element.
        if (!isEmpty()) {
            return this.elements.get(0);
        }
        Utilities.throwNoSuchElement();
        return null;
    }

    @Override
    public final Object last() {
        if (!isEmpty()) {
            ImmutableList2 immutableList = this.elements;
            return immutableList.get(immutableList.size() - 1);
        }
        Utilities.throwNoSuchElement();
        return null;
    }

    @Override
    public final boolean contains(Object obj) {
        // A null argument, or a comparator that rejects the argument's type, gives false instead
        // of an exception.
        if (obj != null) {
            try {
                if (Collections.binarySearch(this.elements, obj, this.comparator) >= 0) {
                    return true;
                }
            } catch (ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        if (collection instanceof SortedSetWrapper) {
            collection = ((SortedSetWrapper) collection).unwrap();
        }
        Collection collection2 = collection;
        // The merge pass needs the same ordering on both sides and at least two elements on the
        // other side. Otherwise the inherited containsAll is used.
        if (!unnamed.BitmapDescriptorHelper.hasSameComparator(this.comparator, collection2) || collection.size() <= 1) {
            return super.containsAll(collection);
        }
        ElementIterator listIterator = this.elements.listIterator(0);
        Iterator it = collection.iterator();
        if (listIterator.hasNext()) {
            Object next = it.next();
            Object next2 = listIterator.next();
            // Both sides are sorted by the same comparator, so a single merge pass suffices
            try {
                while (true) {
                    // ours < theirs advances our side; equal advances theirs; ours > theirs means
                    // theirs is missing. Example: ours [1,3], theirs [1,2]: 1 = 1, then 1 < 2,
                    // then 3 > 2 gives false.
                    int compare = this.comparator.compare(next2, next);
                    if (compare >= 0) {
                        if (compare == 0) {
                            if (!it.hasNext()) {
                                return true;
                            }
                            next = it.next();
                        } else {
                            return false;
                        }
                    } else if (!listIterator.hasNext()) {
                        return false;
                    } else {
                        next2 = listIterator.next();
                    }
                }
            } catch (NullPointerException | ClassCastException unused) {
            }
        }
        // Reached when this set is empty, or when the comparator throws on a null or mismatched
        // element.
        return false;
    }

    @Override
    public final Iterator descendingIterator() {
        // Walks a reversed view of the list, so no elements are copied or sorted.
        return this.elements.reverse().listIterator(0);
    }

    @Override
    public final boolean equals(Object obj) {
        Object obj2;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set = (Set) obj;
        ImmutableList2 list = this.elements;
        // Sizes must match first; two empty sets are then equal without further checks.
        if (list.size() != set.size()) {
            return false;
        }
        if (isEmpty()) {
            return true;
        }
        Collection setCollection = set;
        if (!unnamed.BitmapDescriptorHelper.hasSameComparator(this.comparator, setCollection)) {
            // With equal sizes and set semantics, containing every element of the other set is
            // enough for equality.
            return containsAll(set);
        }
        Iterator it = set.iterator();
        try {
            ElementIterator listIterator = list.listIterator(0);
            // Compares elements pairwise in order; the first unequal pair, a null element, or the
            // other set running out early gives false.
            do {
                if (!listIterator.hasNext()) {
                    return true;
                }
                Object next = listIterator.next();
                obj2 = it.next();
                if (obj2 == null) {
                    return false;
                }
            } while (this.comparator.compare(next, obj2) == 0);
            return false;
        } catch (ClassCastException | NoSuchElementException unused) {
            return false;
        }
    }

}
