/*
 * Immutable path segment holding four relative float offsets, with value equality over those
 * floats and a toString that labels them dx1, dy1, dx2 and dy2.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends PathSegment {

    public final float y2;
    public final float y1;
    public final float x2;
    public final float x1;

    public RelativeReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public String toString() {
        return LogHelper.beginString("RelativeReflectiveCurveTo(dx1=", x1, ", dy1=", y1, ", dx2=").append(x2)
                .append(", dy2=").append(y2).append(")").toString();
    }

    /**
     * Folds x1, y1, x2 and y2 in that order with multiplier 31, starting from the bit pattern of
     * x1.
     */
    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(x1) * 31;
        result = LogHelper.hashCombine(y1, result, 31);
        result = LogHelper.hashCombine(x2, result, 31);
        return result + Float.floatToIntBits(y2);
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches the bit
     * patterns behind hashCode, so equal segments hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof RelativeReflectiveCurveTo)) {
                return false;
            }

            RelativeReflectiveCurveTo other = (RelativeReflectiveCurveTo)obj;
            if (Float.compare(x1, other.x1) != 0 || Float.compare(y1, other.y1) != 0 || Float.compare(x2, other.x2) != 0 || Float.compare(y2, other.y2) != 0) {
                return false;
            }
        }

        return true;
    }
}
