/*
 * Immutable collection of keys ordered by a comparator and backed by a SortedSetBase. Equality,
 * hash and iteration all delegate to that backing set, so two instances are equal exactly when
 * their backing sets are.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SortedImmutableSet implements Iterable {
    public final SortedSetBase set;

    public SortedImmutableSet(Comparator comparator, List list) {
        Map map = Collections.emptyMap();
        SortedSetBase sortedSet;
        // Small inputs use a sorted array; larger ones go through the factory.
        if (list.size() < 25) {
            Collections.sort(list, comparator);
            int size = list.size();
            Object[] keys = new Object[size];
            Object[] values = new Object[size];
            Iterator iterator = list.iterator();

            int index = 0;

            while (iterator.hasNext()) {
                Object key = iterator.next();
                keys[index] = key;
                // The map is always empty, so every slot in values ends up null.
                Object value = map.get(key);
                values[index] = value;
                ++index;
            }

            sortedSet = new ArraySortedSet(comparator, keys, values);
        } else {
            sortedSet = SortedSetFactory.create(list, map, comparator);
        }
        set = sortedSet;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SortedImmutableSet)) return false;
        SortedImmutableSet other = (SortedImmutableSet) o;
        return set.equals(other.set);
    }

    @Override
    public int hashCode() {
        return set.hashCode();
    }

    @Override
    public Iterator iterator() {
        return new SortedIterator(set.iterator(), 1);
    }

    /**
     * Wraps an existing backing set directly, without sorting or copying.
     */
    public SortedImmutableSet(SortedSetBase set) {
        this.set = set;
    }
}
