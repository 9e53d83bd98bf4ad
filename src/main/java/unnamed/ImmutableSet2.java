/*
 * Builds immutable sets from arrays or collections. Elements are hashed into an open-addressing
 * table, duplicates are dropped and nulls are rejected. An empty, single-element or hashed form is
 * chosen by the number of distinct elements. copyOf hands its array to construct, which sizes the
 * table with chooseTableSize and may call itself again on the compacted prefix when the table came
 * out too large. The hash sum that construct stores matches what hashCode adds up by iteration,
 * and equals uses it as a quick reject between two hashed sets.
 */
package unnamed;

import j$.util.Objects;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public abstract class ImmutableSet2 extends BaseImmutableCollection implements Set, j$.util.Set {
    public static final int NO_FLAGS;
    /**
     * Filled on first use by asList. Being transient, it is null after deserialization, so asList
     * builds it again.
     */
    public transient ImmutableCollectionBase cachedAsList;

    static {
        NO_FLAGS = 0;
    }

    public static ImmutableSet2 copyOf(Collection collection) {
        // Sorted sets and partial views are excluded, so only a standalone unsorted ImmutableSet2
        // is returned as is. Every other collection is copied through toArray, whose array
        // construct then overwrites in place.
        if ((collection instanceof ImmutableSet2) && !(collection instanceof SortedSet)) {
            ImmutableSet2 set = (ImmutableSet2) collection;
            if (!set.isPartialView()) {
                return set;
            }
        }
        Object[] array = collection.toArray();
        return construct(array, array.length);
    }

    /**
     * Rewrites elements in place: the first uniques slots get the distinct elements in first-seen
     * order and slots uniques to n-1 are nulled, so callers must pass an array they own. Only the
     * first n slots are read.
     */
    public static ImmutableSet2 construct(Object[] elements, int n) {
        if (n == 0) {
            return HashedImmutableSet.EMPTY;
        }
        if (n != 1) {
            int tableSize = chooseTableSize(n);
            Object[] table = new Object[tableSize];
            int mask = tableSize - 1;
            int hashCode = 0;
            int uniques = 0;
            // Open addressing: duplicates are skipped and unique elements are compacted to the front
            for (int i = 0; i < n; i++) {
                Object element = elements[i];
                if (element != null) {
                    int hash = element.hashCode();
                    // Linear probing from the spread hash. Each step tries the next slot, wrapping
                    // through mask, until it finds an empty slot (new element) or an equal element
                    // (duplicate, skipped). chooseTableSize keeps the table larger than n, so an
                    // empty slot is always reached.
                    for (int j = HashSpreader.spread(hash); true; j++) {
                        int index = j & mask;
                        if (table[index] == null) {
                            elements[uniques] = element;
                            table[index] = element;
                            hashCode += hash;
                            uniques++;
                            break;
                        }
                        if (table[index].equals(element)) {
                            break;
                        }
                    }
                } else {
                    // A null element aborts the build with an exception whose message carries its
                    // index.
                    ErrorReporter.throwNullPointer(StringHelper.concatIntAndString(i, "at index "));
                    return null;
                }
            }
            Arrays.fill(elements, uniques, n, null);
            if (uniques == 1) {
                Object singleton = elements[0];
                Objects.requireNonNull(singleton);
                return new SingleElementSet(singleton);
            }
            // Rebuilds with a smaller table when duplicates shrank the set. For n = 8 with 2
            // distinct elements the table has 16 slots and chooseTableSize(2) is 4; since 4 < 8,
            // construct runs again on the compacted prefix.
            if (chooseTableSize(uniques) < (tableSize / 2)) {
                return construct(elements, uniques);
            }
            int length = elements.length;
            // The element array is trimmed to uniques only when less than three quarters of its
            // length is used; otherwise it is kept with its nulled tail.
            Object[] result = uniques < (length >> 1) + (length >> 2)
                    ? Arrays.copyOf(elements, uniques)
                    : elements;
            return new HashedImmutableSet(hashCode, mask, uniques, result, table);
        }
        Object singleton = elements[0];
        Objects.requireNonNull(singleton);
        return new SingleElementSet(singleton);
    }

    /**
     * Starts from highestOneBit(size - 1) and doubles until 70 percent of the result covers the
     * size. For 5, highestOneBit(4) is 4, doubled to 8, and 8 * 0.7 = 5.6 covers 5. Sizes 0 and 1
     * count as 2.
     */
    public static int chooseTableSize(int setSize) {
        int max = Math.max(setSize, 2);
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1);
            int result = highestOneBit;
            do {
                result += result;
            } while (result * 0.7d < max);
            return result;
        }
        // Past the doubling range, one fixed size is returned, and anything at or above it fails.
        boolean c = max < 1073741824;
        if (c) {
            return 1073741824;
        }
        Preconditions3.fail("collection too large");
        return 0;
    }

    public ImmutableCollectionBase createAsList() {
        Object[] array = toArray(BaseImmutableCollection.EMPTY_ARRAY);
        CollectionKind empty = ImmutableCollectionBase.DEFAULT_KIND;
        return ImmutableCollectionBase.fromArray(array, array.length);
    }

    @Override
    public ImmutableCollectionBase asList() {
        ImmutableCollectionBase cached = this.cachedAsList;
        if (cached == null) {
            cached = createAsList();
            this.cachedAsList = cached;
        }
        return cached;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableSet2) {
            ImmutableSet2 other = (ImmutableSet2) obj;
            // Differing stored hash sums prove two hashed sets unequal without touching their
            // elements. Every other pair goes on to the size and containment check.
            if (this instanceof HashedImmutableSet && other instanceof HashedImmutableSet && hashCode() != other.hashCode()) {
                return false;
            }
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set other2 = (Set) obj;
        try {
            if (size() != other2.size()) {
                return false;
            }
            return containsAll(other2);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Sums element hashes, using 0 for null, so the result does not depend on iteration order
        // and agrees with the sum construct stores.
        int total = 0;
        Iterator it = iterator();
        while (it.hasNext()) {
            Object element = it.next();
            int hash = element != null ? element.hashCode() : 0;
            total += hash;
        }
        return total;
    }
}
