/*
 * Static helpers do two-float vector arithmetic directly on packed longs, without creating
 * objects, and the PackedPair wrapper uses them for equals, hashCode and toString.
 */
package unnamed;

/**
 * Two floats packed into one long: the first in the high 32 bits, the second in the low 32 bits.
 */
public final class PackedPair {
    public final long packedValue;

    public PackedPair(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Bit 1 keeps the first component and bit 2 keeps the second; any component that is not kept
     * becomes +0.0, so mask 2 on (3, 4) gives (0, 4).
     */
    public static long maskComponents(int mask, long packed) {
        float x = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : 0.0F;
        float y = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packed & 0xffffffffL)) : 0.0F;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 differ and identical NaN bit patterns are equal.
     */
    public static final boolean packedEquals(long packed, long other) {
        return packed == other;
    }

    /**
     * Euclidean length: (3, 4) gives sqrt(16 + 9) = 5.
     */
    public static final float getMagnitude(long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        return (float)Math.sqrt(y * y + x * x);
    }

    /**
     * Folds the high half into the low half by XOR, the same folding Long.hashCode uses.
     */
    public static int packedHashCode(long packed) {
        return (int) (packed ^ packed >>> 32);
    }

    /**
     * Subtracts componentwise: (5, 7) minus (2, 3) gives (3, 4).
     */
    public static final long minus(long packed, long other) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) - Float.intBitsToFloat((int) (other & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long packed, long other) {
        float x = Float.intBitsToFloat((int) (other >> 32)) + Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (other & 0xffffffffL)) + Float.intBitsToFloat((int) (packed & 0xffffffffL));
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    /**
     * Multiplies both components: scaling (1, 2) by 3 gives (3, 6).
     */
    public static final long scale(float factor, long packed) {
        float x = Float.intBitsToFloat((int) (packed >> 32)) * factor;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * factor;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    @Override
    public final boolean equals(Object os) {
        // Bitwise comparison, matching packedEquals.
        if (os instanceof PackedPair) {
            long other = ((PackedPair) os).packedValue;
            return this.packedValue == other;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return packedHashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return formatPacked(this.packedValue);
    }

    /**
     * The mask clears the sign bit of each half before the comparison.
     */
    public static String formatPacked(long packed) {
        // both components being NaN (sign ignored) marks an unspecified value
        return !((packed & 0x7fffffff7fffffffL) != 9205357640488583168L) ? "Offset.Unspecified" : StringJoins.join("Offset(", FloatFormat.format(Float.intBitsToFloat((int) (packed >> 32))), ", ", FloatFormat.format(Float.intBitsToFloat((int) (packed & 0xffffffffL))), ")");
    }
}
