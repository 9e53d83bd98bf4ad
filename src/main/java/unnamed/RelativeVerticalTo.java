/*
 * A value object for a vertical offset dy, passing 3 to BitmaskFlags; equality and hashing depend
 * on dy alone.
 */
package unnamed;

public final class RelativeVerticalTo extends BitmaskFlags {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelativeVerticalTo)) return false;
        RelativeVerticalTo relativeVerticalTo = (RelativeVerticalTo) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // hashCode, which uses floatToIntBits.
        if (Float.compare(this.dy, relativeVerticalTo.dy) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.dy);
    }

    @Override
    public final String toString() {
        return "RelativeVerticalTo(dy=" + this.dy + ")";
    }
}
