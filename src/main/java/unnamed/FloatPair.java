/*
 * Immutable pair of float offsets with value-based equality and hashing.
 */
package unnamed;

public final class FloatPair extends BitmaskFlags {
    public final float xOffset;
    public final float yOffset;

    public FloatPair(float f, float f2) {
        super(3);
        this.xOffset = f;
        this.yOffset = f2;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This
            // matches the bit-based hashCode below, so equal pairs always hash alike.
            return (obj instanceof FloatPair) && Float.compare(this.xOffset, ((FloatPair) obj).xOffset) == 0 && Float.compare(this.yOffset, ((FloatPair) obj).yOffset) == 0;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the raw bit patterns as x times 31 plus y; int overflow simply wraps.
        return (Float.floatToIntBits(this.xOffset) * 31) + Float.floatToIntBits(this.yOffset);
    }

    @Override // java.lang.Object
    public final String toString() {
        float f = this.xOffset;
        StringBuilder sb = new StringBuilder(String.valueOf(f).length() + 7 + String.valueOf(this.yOffset).length());
        sb.append("");
        sb.append(f);
        sb.append("");
        sb.append(this.yOffset);
        sb.append(")");
        return sb.toString();
    }
}
