/*
 * Immutable key of four longs. Two keys are equal only when ColorUtils2.equal holds for each of
 * the four fields in turn, and the hash mixes all four fields.
 */
package unnamed;

public final class QuadLongKey {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public QuadLongKey(long first, long second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof QuadLongKey)) {
            return false;
        }
        QuadLongKey quadLongKey = (QuadLongKey) obj;
        if (!ColorUtils2.equal(this.first, quadLongKey.first) || !ColorUtils2.equal(this.second, quadLongKey.second) || !ColorUtils2.equal(this.third, quadLongKey.third) || !ColorUtils2.equal(this.fourth, quadLongKey.fourth)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int stability = ColorUtils2.stability;
        // Every field compared in equals is folded into the hash, so keys that are equal get equal
        // hashes. A new field must be added to both methods.
        return xn7.a(this.fourth) + PreferenceWriter.combine(PreferenceWriter.combine(xn7.a(this.first) * 31, 31, this.second), 31, this.third);
    }
}
