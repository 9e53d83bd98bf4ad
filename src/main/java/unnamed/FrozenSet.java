/*
 * Builds immutable sets. Empty input gets the shared empty instance and one element gets a
 * SingleElementSet. Larger input goes through construct, which removes duplicates using a
 * linear-probing hash table sized by chooseTableSize, and passes the sum of the distinct elements'
 * hashes to HashedFrozenSet. equals and hashCode follow the Set contract.
 */
package unnamed;

import j$.util.Objects;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public abstract class FrozenSet extends FrozenCollection implements Set, j$.util.Set {
    public static final int DEFAULT_VALUE;
    public transient FrozenListView asListView;

    static {
        DEFAULT_VALUE = 0;
    }

    public FrozenSet(int i) {
        super(i);
    }

    /**
     * Picks a power of two that stays at most 70% full. For 5 elements, highestOneBit(4) is 4 and
     * 4*0.7 is 2.8, below 5, so it doubles to 8 (5.6 >= 5). Requests of 751619276 or more skip the
     * loop and get 2^30, the largest power of two an int holds. Requests of 2^30 or more are
     * rejected.
     */
    public static int chooseTableSize(int i) {
        int max = Math.max(i, 2);
        if (max >= 751619276) {
            if (max < 1073741824) {
                return 1073741824;
            }
            ArgumentChecks.raise("collection too large");
            return 0;
        }
        int highestOneBit = Integer.highestOneBit(max - 1);
        while (true) {
            int i2 = highestOneBit;
            if (i2 * 0.7d >= max) {
                return i2;
            }
            highestOneBit = i2 << 1;
        }
    }

    public static HashedFrozenSet of() {
        return HashedFrozenSet.EMPTY;
    }

    public static FrozenSet ofArray(Object[] objArr) {
        int length = objArr.length;
        if (length == 0) {
            return HashedFrozenSet.EMPTY;
        }
        if (length != 1) {
            // Clones the array because construct compacts its input in place and nulls out the
            // tail.
            return construct((Object[]) objArr.clone(), length);
        }
        return new SingleElementSet(objArr[0]);
    }

    // Builds an open-addressed hash table, compacting the distinct elements to the front of objArr.
    public static FrozenSet construct(Object[] objArr, int i) {
        if (i == 0) {
            return HashedFrozenSet.EMPTY;
        }
        if (i != 1) {
            int chooseTableSize = chooseTableSize(i);
            Object[] objArr2 = new Object[chooseTableSize];
            int i2 = chooseTableSize - 1;
            int i3 = 0;
            int i4 = 0;
            for (int i5 = 0; i5 < i; i5++) {
                Object obj = objArr[i5];
                // A null element is reported together with its index, and null is returned if the
                // report call returns.
                if (obj == null) {
                    ErrorReporter.report(StringHelper.concatInt(i5, "at index "));
                    return null;
                }
                int hashCode = obj.hashCode();
                // Probing starts at the spread hash masked by i2 and moves one slot on each
                // collision with an unequal element. The table is always larger than i, so an
                // empty slot exists.
                int spread = HashSpreader.spread(hashCode);
                while (true) {
                    int i6 = spread & i2;
                    Object obj2 = objArr2[i6];
                    if (obj2 == null) {
                        // First occurrences move to the front of objArr in input order, and only
                        // they add to the hash sum, so duplicates affect neither.
                        objArr[i4] = obj;
                        objArr2[i6] = obj;
                        i3 += hashCode;
                        i4++;
                        break;
                    }
                    if (obj2.equals(obj)) {
                        break;
                    }
                    spread++;
                }
            }
            // Clears the leftover tail so the compacted array keeps no references to duplicates.
            Arrays.fill(objArr, i4, i, (Object) null);
            if (i4 == 1) {
                Object obj3 = objArr[0];
                Objects.requireNonNull(obj3);
                return new SingleElementSet(obj3);
            }
            // Many duplicates can shrink the size needed. 10 inputs get a 16-slot table, but if
            // only 2 are distinct the ideal size is 4, which is below 8, so the set is rebuilt
            // from the compacted prefix.
            if (chooseTableSize(i4) < chooseTableSize / 2) {
                return construct(objArr, i4);
            }
            int length = objArr.length;
            // Trims the element array when less than three quarters of it is used; otherwise it
            // keeps the slack and avoids a copy.
            if (i4 < (length >> 1) + (length >> 2)) {
                objArr = Arrays.copyOf(objArr, i4);
            }
            return new HashedFrozenSet(i3, i2, i4, objArr, objArr2);
        }
        Object obj5 = objArr[0];
        Objects.requireNonNull(obj5);
        return new SingleElementSet(obj5);
    }

    public static FrozenSet ofMany(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object... objArr) {
        int length = objArr.length + 6;
        Object[] objArr2 = new Object[length];
        objArr2[0] = obj;
        objArr2[1] = obj2;
        objArr2[2] = obj3;
        objArr2[3] = obj4;
        objArr2[4] = obj5;
        objArr2[5] = obj6;
        System.arraycopy(objArr, 0, objArr2, 6, objArr.length);
        return construct(objArr2, length);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two hashed sets with different hash codes cannot be equal, so that pair is rejected
        // without scanning. Every other case falls through to the size check followed by
        // containsAll.
        if (!(obj instanceof FrozenSet) || !(this instanceof HashedFrozenSet) || !(obj instanceof HashedFrozenSet) || hashCode() == obj.hashCode()) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Set)) {
                return false;
            }
            Set set = (Set) obj;
            try {
                if (size() == set.size()) {
                    return containsAll(set);
                }
            } catch (ClassCastException | NullPointerException e) {
            }
            return false;
        }
        return false;
    }

    @Override // java.util.Set, java.util.Collection
    public int hashCode() {
        // Sum of the element hash codes, with null counting as 0, as the Set contract requires.
        int i = 0;
        Iterator it = iterator();
        while (true) {
            Iterator it2 = it;
            if (!it2.hasNext()) {
                return i;
            }
            Object next = it2.next();
            i += next != null ? next.hashCode() : 0;
            it = it2;
        }
    }
}
