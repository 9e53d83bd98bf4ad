/*
 * Live Set view over a backing set that shows only the elements the predicate accepts. Nothing is
 * copied or cached: every read walks the backing set and tests each element, so size, isEmpty and
 * equality cost a full pass. Writes go straight to the backing set. add and addAll refuse elements
 * the predicate rejects, while the removal methods only touch elements the predicate accepts.
 * Because the view depends on the predicate's result at call time, the predicate should give the
 * same answer for an element on every call.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public class FilteredSet extends AbstractCollection implements Set {

    public final Set unfiltered;
    public final Predicate predicate;

    public FilteredSet(Set set, Predicate predicate) {
        this.unfiltered = (Set) set;
        this.predicate = predicate;
    }

    @Override  // java.util.Collection, java.util.Set
    public final boolean add(Object object) {
        // An element the predicate rejects fails checkArgument before the backing set is changed.
        Assertions.checkArgument(this.predicate.apply(object));
        return this.unfiltered.add(object);
    }

    @Override  // java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        // Every element is checked first, so one rejected element stops the call before any
        // element has been added.
        for (Object element : collection) {
            Assertions.checkArgument(this.predicate.apply(element));
        }
        return this.unfiltered.addAll(collection);
    }

    @Override  // java.util.Collection, java.util.Set
    public final void clear() {
        // Empties only this view: elements the predicate accepts are removed, and all other
        // elements stay in the backing collection.
        Iterable sortItems = this.unfiltered;
        // In-place compaction for random-access lists. Kept elements are shifted down to index i,
        // then the tail is cut off. For example, with [a, B, c] where only B matches: a stays at
        // index 0 (i=1), B is skipped, c moves to index 1 (i=2), then subList(2, 3) is cleared,
        // leaving [a, c].
        if (sortItems instanceof RandomAccess && (sortItems instanceof List)) {
            List list = (List) sortItems;
            this.predicate.getClass();
            int i = 0;
            for (int i2 = 0; i2 < list.size(); i2++) {
                Object obj = list.get(i2);
                if (!this.predicate.apply(obj)) {
                    if (i2 > i) {
                        try {
                            // A list that refuses set falls back to ComposeFunctions.slowRetain
                            // from the current read and write positions.
                            list.set(i, obj);
                        } catch (UnsupportedOperationException e) {
                            ComposeFunctions.slowRetain(list, this.predicate, i, i2);
                            return;
                        } catch (IllegalArgumentException e2) {
                            ComposeFunctions.slowRetain(list, this.predicate, i, i2);
                            return;
                        }
                    }
                    i++;
                }
            }
            list.subList(i, list.size()).clear();
            return;
        }
        // Other collections are handled by their own iterator, which removes each matching
        // element.
        Iterator it = sortItems.iterator();
        Predicate predicate = this.predicate;
        predicate.getClass();
        while (it.hasNext()) {
            if (predicate.apply(it.next())) {
                it.remove();
            }
        }
    }

    @Override  // java.util.Collection, java.util.Set
    public final boolean contains(Object object) {
        Set set = this.unfiltered;
        set.getClass();
        boolean found = true;
        // A backing set that throws ClassCastException or NullPointerException for this argument
        // is treated as not containing it.
        try {
            found = set.contains(object);
        } catch (ClassCastException | NullPointerException e) {
            found = false;
        }
        // Found in the backing set is not enough: the element must also pass the predicate to
        // count as present.
        if (found) {
            return this.predicate.apply(object);
        }
        return false;
    }

    @Override  // java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        // Stops at the first element not in the view; an empty argument gives true.
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object object) {
        return IndexChecks.equalsImpl(this, object);
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        return IndexChecks.hashCodeImpl(this);
    }

    @Override  // java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        Iterator iterator = this.unfiltered.iterator();
        Predicate predicate = this.predicate;
        Assertions.checkNotNull(predicate, "predicate");
        // i counts rejected elements before the first accepted one. It becomes -1 only when the
        // iterator runs out with no accepted element, which is the only case that returns true.
        int i = 0;
        while (true) {
            if (!iterator.hasNext()) {
                i = -1;
                break;
            } else if (!predicate.apply(iterator.next())) {
                i++;
            } else {
                break;
            }
        }
        return i == -1;
    }

    @Override  // java.util.Set
    public final Iterator iterator() {
        Iterator iterator = this.unfiltered.iterator();
        iterator.getClass();
        Predicate predicate = this.predicate;
        predicate.getClass();
        // The returned iterator yields only accepted elements, taken from the backing set in its
        // own order.
        return new FilteredIterator(iterator, predicate);
    }

    @Override  // java.util.Collection, java.util.Set
    public final boolean remove(Object object) {
        // The contains check keeps elements hidden by the predicate from being removed through
        // this view.
        return contains(object) && this.unfiltered.remove(object);
    }

    @Override  // java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        Iterator iterator = this.unfiltered.iterator();
        boolean modified = false;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Only elements the view shows are removal candidates; a hidden element stays even if
            // it is in the argument.
            if (this.predicate.apply(next) && collection.contains(next)) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override  // java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        Iterator iterator = this.unfiltered.iterator();
        boolean modified = false;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Hidden elements are never removed, even when the argument does not contain them.
            if (this.predicate.apply(next) && !collection.contains(next)) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override  // java.util.Collection, java.util.Set
    public final int size() {
        // Counted afresh on each call, so the result follows later changes to the backing set.
        Iterator iterator = this.unfiltered.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            if (this.predicate.apply(iterator.next())) {
                i++;
            }
        }
        return i;
    }

    @Override  // java.util.Collection, java.util.Set
    public final Object[] toArray() {
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        // Copies through the filtered iterator, so the array holds only accepted elements.
        while (((FilteredIterator) it).hasNext()) {
            arrayList.add(((FilteredIterator) it).next());
        }
        return arrayList.toArray();
    }

    @Override  // java.util.Collection, java.util.Set
    public final Object[] toArray(Object[] objArr) {
        Iterator it = iterator();
        ArrayList arrayList = new ArrayList();
        while (((FilteredIterator) it).hasNext()) {
            arrayList.add(((FilteredIterator) it).next());
        }
        // Follows the ArrayList.toArray(T[]) contract: the given array is filled if it is large
        // enough, otherwise a new array of its type is returned.
        return arrayList.toArray(objArr);
    }
}
