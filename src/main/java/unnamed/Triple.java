/*
 * Holds three values with value-based equality. Two triples are equal when each position matches
 * through ObjectsUtil.equal, and the hash combines the three element hashes, treating null as 0.
 */
package unnamed;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        return ObjectsUtil.equal(this.first, triple.first) && ObjectsUtil.equal(this.second, triple.second) && ObjectsUtil.equal(this.third, triple.third);
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        // The hash is a base-31 polynomial; for example, element hashes 1, 2 and 3 give (1*31 +
        // 2)*31 + 3 = 1026.
        int hashCode2 = (hashCode * 31) + (obj2 == null ? 0 : obj2.hashCode());
        Object obj3 = this.third;
        return (hashCode2 * 31) + (obj3 != null ? obj3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Renders as (a, b, c), printing null elements as null.
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
