/*
 * Presents the elements of a backing Set that satisfy a predicate as a Set view. contains, size,
 * isEmpty and iteration test the predicate against the backing set on each call, so later changes
 * to that set show through. Writes go to the backing set: add and addAll check each element
 * against the predicate first, and remove, removeAll, retainAll and clear only ever remove
 * elements that match.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

/** An implementation of {@code Set<T>} which filters an underlying set based on a predicate. */
public class FilteredSet2<T extends Object> extends AbstractCollection<T> implements Set<T> {
    public final Set<T> delegate;
    public final ElementPredicate predicate;

    public FilteredSet2(Set<T> unfiltered, ElementPredicate predicate) {
        this.delegate = (Set<T>) unfiltered;
        this.predicate = predicate;
    }

    @Override
    public final boolean add(T element) {
        // The element is checked against the predicate through checkArgument before the backing
        // set is touched.
        StreamCloser.checkArgument(this.predicate.matches(element));
        return delegate.add(element);
    }

    @Override
    public final boolean addAll(Collection<? extends T> collection) {
        // Every element is checked before delegate.addAll runs.
        for (T element : collection) {
            StreamCloser.checkArgument(this.predicate.matches(element));
        }
        return delegate.addAll(collection);
    }

    @Override
    public final boolean contains(Object o) {
        Set<T> unfiltered = this.delegate;
        unfiltered.getClass();
        boolean result = false;
        // If the backing set rejects the argument by throwing a ClassCastException or
        // NullPointerException, that counts as not contained. The predicate is tested only on
        // objects the set actually holds.
        try {
            result = unfiltered.contains(o);
        } catch (ClassCastException | NullPointerException e) {
            // treated as not contained
        }
        if (result) {
            return this.predicate.matches(o);
        }
        return false;
    }

    @Override
    public final void clear() {
        Set<T> col = this.delegate;
        ElementPredicate predicate = this.predicate;

        // When the backing set is also a random-access List, it is compacted in place. Each kept
        // element is copied down to index retained, and the tail is then cleared with one subList
        // call. For example, [a,B,c,D] with uppercase matching ends as a,c at indexes 0 and 1, and
        // indexes 2 to 3 are dropped.
        if (col instanceof RandomAccess && col instanceof List) {
            // Moves the elements to keep to the front, then drops the tail.
            List<T> unfiltered = (List<T>) col;
            predicate.getClass();
            int retained = 0;
            for (int i = 0; i < unfiltered.size(); i++) {
                T item = unfiltered.get(i);
                if (!predicate.matches(item)) {
                    if (i > retained) {
                        try {
                            unfiltered.set(retained, item);
                        } catch (UnsupportedOperationException | IllegalArgumentException e) {
                            // If set fails, CollectionHelpers.removeRemaining finishes the removal
                            // from positions retained and i.
                            CollectionHelpers.removeRemaining(unfiltered, predicate, retained, i);
                            return;
                        }
                    }
                    retained++;
                }
            }
            unfiltered.subList(retained, unfiltered.size()).clear();
            return;
        }
        // Any other backing set has its matching elements removed one at a time through the
        // iterator.
        Iterator<T> iterator = col.iterator();
        predicate.getClass();
        while (iterator.hasNext()) {
            if (predicate.matches(iterator.next())) {
                iterator.remove();
            }
        }
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        for (Object element : collection) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        return SetHelpers.setEquals(this, o);
    }

    @Override
    public final int hashCode() {
        return SetHelpers.setHashCode(this);
    }

    @Override
    public final boolean isEmpty() {
        Iterator<T> iterator = this.delegate.iterator();
        ElementPredicate predicate = this.predicate;
        StreamCloser.checkNotNull(predicate, "predicate");
        // Empty when no element matches the predicate.
        int index = 0;
        while (iterator.hasNext()) {
            if (!predicate.matches(iterator.next())) {
                index++;
                continue;
            }
            // index is never -1, so the first matching element ends the scan and returns false.
            if (index != -1) {
                return false;
            }
            break;
        }
        return true;
    }

    @Override
    public final Iterator<T> iterator() {
        Iterator<T> filtered = this.delegate.iterator();
        filtered.getClass();
        ElementPredicate predicate = this.predicate;
        predicate.getClass();
        return new FilteringIterator(filtered, predicate);
    }

    @Override
    public final boolean remove(Object object) {
        return contains(object) && this.delegate.remove(object);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        // Walks the whole backing set, so the cost grows with its size even when collection is
        // small.
        Iterator<T> iterator = this.delegate.iterator();
        boolean modified = false;
        while (iterator.hasNext()) {
            T item = iterator.next();
            // Remove if it matches the predicate AND is in the provided collection
            if (this.predicate.matches(item) && collection.contains(item)) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        // Elements the predicate hides are left in place even when collection lacks them.
        Iterator<T> iterator = this.delegate.iterator();
        boolean modified = false;
        while (iterator.hasNext()) {
            T item = iterator.next();
            // Remove if it matches the predicate BUT is NOT in the provided collection
            if (this.predicate.matches(item) && !collection.contains(item)) {
                iterator.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final int size() {
        // Counts by a full scan on every call, so it is O(n) in the size of the backing set.
        Iterator<T> iterator = this.delegate.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (this.predicate.matches(item)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final Object[] toArray() {
        // Casts the filtering iterator to BaseList before copying, so this relies on
        // FilteringIterator being a BaseList.
        return IteratorCollections.toList((BaseList) iterator()).toArray();
    }

    @Override
    public final Object[] toArray(Object[] tArray) {
        return IteratorCollections.toList((BaseList) iterator()).toArray(tArray);
    }

}
