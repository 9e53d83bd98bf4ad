/*
 * Composite key of three classes whose equality and hash cover all three, with the third allowed
 * to be null and compared in a null-tolerant way.
 */
package unnamed;

/**
 * Key made of three classes; the third may be null.
 */
public final class MultiClassKey {

    public Class first;
    public Class second;

    public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public Class third;

    @Override
    public boolean equals(Object obj) {
        MultiClassKey other;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        other = (MultiClassKey) obj;
        if (!first.equals(other.first)) {
            return false;
        }
        if (!second.equals(other.second)) {
            return false;
        }
        // Only third goes through ObjectsUtil.areEqual, because it may be null; first and second
        // are compared with equals directly.
        if (!ObjectsUtil.areEqual(this.third, other.third)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = first.hashCode();
        result = 31 * result + second.hashCode();
        // Uses the usual 31-multiplier combination, with a null third contributing 0: (A, B, null)
        // hashes to 31 * (31 * A.hashCode() + B.hashCode()).
        return 31 * result + (third != null ? third.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MultiClassKey{first="
                + first
                + ", second="
                + second
                + "}";
    }

    public MultiClassKey() {}

}
