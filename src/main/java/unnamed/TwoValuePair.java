/*
 * Immutable pair of two PairValue objects with value equality. equals requires the exact same
 * class and equal members, hashCode is first times 31 plus second, and toString prints a single
 * value when both are equal.
 */
package unnamed;

public final class TwoValuePair {
    public final PairValue first;
    public final PairValue second;

    public TwoValuePair(PairValue first, PairValue second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TwoValuePair.class == obj.getClass()) {
            TwoValuePair twoValuePair = (TwoValuePair) obj;
            if (this.first.equals(twoValuePair.first) && this.second.equals(twoValuePair.second)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a first hash of 2 and a second of 5 give 2 * 31 + 5 = 67.
        return this.second.hashCode() + (this.first.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        PairValue first = this.first;
        sb.append(first);
        PairValue second = this.second;
        // When second equals first, the separator and the second value are left out, so only one
        // value is printed between the brackets.
        return LogHelper.join(sb, first.equals(second) ? "" : ", ".concat(String.valueOf(second)), "]");
    }
}
