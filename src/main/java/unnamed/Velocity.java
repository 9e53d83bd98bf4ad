/*
 * Stores a 2D velocity as two float bit patterns packed into one long, with x in the high 32 bits
 * and y in the low 32. The static methods work on raw packed longs, so callers can do arithmetic
 * without creating objects. The Velocity wrapper adds equality by raw bits and a "px/sec" string.
 */
package unnamed;

public final class Velocity {
    public final long packedValue;

    public Velocity(long packedValue) {
        this.packedValue = packedValue;
    }

    // Bit 1 of mask keeps the current x, bit 2 keeps the current y; otherwise the given values are used.
    public static long copy(long packedVelocity, float x, float y, int mask) {
        float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packedVelocity >> 32)) : x;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packedVelocity & 4294967295L)) : y;
        // The low half is masked with 4294967295 so that sign extension from a negative y bit
        // pattern cannot overwrite the x bits.
        return (((long) Float.floatToRawIntBits(newX)) << 32) | (((long) Float.floatToRawIntBits(newY)) & 4294967295L);
    }

    public static final float getX(long packedVelocity) {
        // The arithmetic shift followed by the int cast keeps just the high 32 bits, which are
        // then read back as a float.
        return Float.intBitsToFloat((int) (packedVelocity >> 32));
    }

    public static final float getY(long packedVelocity) {
        return Float.intBitsToFloat((int) (packedVelocity & 4294967295L));
    }

    /**
     * Subtracts component by component and repacks. For example, (3, 4) minus (1, 1) gives (2, 3).
     */
    public static final long minus(long packedVelocity, long other) {
        float x = Float.intBitsToFloat((int) (packedVelocity >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (packedVelocity & 4294967295L)) - Float.intBitsToFloat((int) (other & 4294967295L));
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    /**
     * Adds component by component and repacks, masking the low half in the same way as copy.
     */
    public static final long plus(long packedVelocity, long other) {
        float ox = Float.intBitsToFloat((int) (packedVelocity >> 32)) + Float.intBitsToFloat((int) (other >> 32));
        float oy = Float.intBitsToFloat((int) (packedVelocity & 4294967295L)) + Float.intBitsToFloat((int) (4294967295L & other));
        return (((long) Float.floatToRawIntBits(ox)) << 32) | (((long) Float.floatToRawIntBits(oy)) & 4294967295L);
    }

    public static String toString(long packedVelocity) {
        return "(" + getX(packedVelocity) + ", " + getY(packedVelocity) + ") px/sec";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Velocity) {
            // Compares raw bits, so 0.0 and -0.0 are unequal, while identical NaN bit patterns
            // count as equal.
            return this.packedValue == ((Velocity) other).packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.packedValue;
        // Folds the high 32 bits into the low 32, the same way Long.hashCode does.
        return (int) (value ^ (value >>> 32));
    }

    @Override
    public final String toString() {
        return toString(this.packedValue);
    }
}
