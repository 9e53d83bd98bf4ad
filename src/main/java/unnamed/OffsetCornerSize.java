/*
 * Measures a rectangle through another RectMetric, adds a fixed offset and clamps the result at
 * zero. The constructor folds nested instances into one, so equals and hashCode compare the
 * innermost base and the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements RectMetric {
    public final RectMetric base;
    public final float offset;

    public OffsetCornerSize(float f, RectMetric rectMetric) {
        // Flatten nested offsets into a single one over the innermost metric.
        while (rectMetric instanceof OffsetCornerSize) {
            // Offset 2 wrapped around offset 3 over m is stored as m with offset 5.
            f += ((OffsetCornerSize) rectMetric).offset;
            rectMetric = ((OffsetCornerSize) rectMetric).base;
        }
        this.base = rectMetric;
        this.offset = f;
    }

    @Override
    public final float measure(RectF rectF) {
        // With the base measuring 4 and an offset of -6 the result is clamped to 0.
        return Math.max(0.0f, this.base.measure(rectF) + this.offset);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof OffsetCornerSize) && this.base.equals(((OffsetCornerSize) obj).base) && this.offset == ((OffsetCornerSize) obj).offset;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Float f = this.offset;
        return Arrays.hashCode(new Object[]{this.base, f});
    }
}
