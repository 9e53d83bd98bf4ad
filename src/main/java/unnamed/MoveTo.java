/*
 * Immutable point value (x, y) that passes 3 to the BitmaskFlags constructor, with value equality,
 * hashing and a readable toString.
 */
package unnamed;

public final class MoveTo extends BitmaskFlags {

    public final float x;

    public final float y;

    public MoveTo(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoveTo)) {
            return false;
        }
        MoveTo moveTo = (MoveTo) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, matching the
        // bit-based hashCode below.
        if (Float.compare(this.x, moveTo.x) != 0) {
            return false;
        }
        return Float.compare(this.y, moveTo.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.y) + ((Float.floatToIntBits(this.x) + 0) * 31);
    }

    @Override
    public final String toString() {
        return "MoveTo(x=" + this.x + ", y=" + this.y + ')';
    }
}
