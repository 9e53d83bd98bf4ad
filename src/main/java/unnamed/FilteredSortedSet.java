/*
 * SortedSet view that shows only the delegate's elements accepted by the predicate. Range views
 * wrap the delegate's matching range view with the same predicate. first and last scan inward from
 * each end until an accepted element is found.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet2 implements SortedSet {
    public FilteredSortedSet(Set unfiltered, ElementPredicate predicate) {
        super(unfiltered, predicate);
    }

    @Override
    public final Comparator comparator() {
        // Delegates directly, so ordering follows the unfiltered set.
        return ((SortedSet) this.delegate).comparator();
    }

    @Override
    public final Object first() {
        Iterator iterator = this.delegate.iterator();
        iterator.getClass();
        ElementPredicate filter = this.predicate;
        filter.getClass();

        // Scans in ascending order and returns the first accepted element. If none is accepted,
        // throwNoSuchElement is called and the trailing null is only reached if that call returns.
        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (filter.apply(element)) {
                return element;
            }
        }

        Utilities.throwNoSuchElement();
        return null;
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.delegate).headSet(toElement), this.predicate);
    }

    @Override
    public final Object last() {
        SortedSet remaining = (SortedSet) this.delegate;

        // Each rejected candidate narrows the view to elements strictly below it. For example,
        // with {1,2,3} where only 1 is accepted, the loop checks 3, then 2, then returns 1. If
        // nothing is accepted, last on the empty head set throws NoSuchElementException.
        while (true) {
            Object candidate = remaining.last();
            if (this.predicate.apply(candidate)) {
                return candidate;
            }

            remaining = remaining.headSet(candidate);
        }
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.delegate).subSet(fromElement, toElement), this.predicate);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return new FilteredSortedSet(((SortedSet) this.delegate).tailSet(fromElement), this.predicate);
    }
}
