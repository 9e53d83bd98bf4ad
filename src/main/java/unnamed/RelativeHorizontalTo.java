/*
 * Holds a single float offset dx as a PathSegment built with 3. Equality and hashing both go by
 * dx's float bits, so NaN equals NaN while 0.0 and -0.0 are unequal.
 */
package unnamed;

public final class RelativeHorizontalTo extends PathSegment {
    public final float dx;
    public RelativeHorizontalTo(float dx) {
        super(3);
        this.dx = dx;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RelativeHorizontalTo))
            return false;
        RelativeHorizontalTo that = (RelativeHorizontalTo)o;
        return Float.compare(dx, that.dx) == 0;
    }
    @Override
    public final int hashCode() {
        return Float.floatToIntBits(dx);
    }
    @Override
    public final String toString() {
        return "RelativeHorizontalTo(dx=" + dx + ")";
    }
}
