/*
 * An immutable pair of window bounds and a density, with value-based equals, hashCode and
 * toString. The bounds are stored as a RectHolder.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {
    public final RectHolder bounds;
    public final float density;

    public WindowMetrics(Rect rect, float f) {
        this(new RectHolder(rect), f);
    }

    public WindowMetrics(RectHolder rectHolder, float f) {
        this.bounds = rectHolder;
        this.density = f;
    }

    public final Rect getBounds() {
        RectHolder bounds = this.bounds;
        // Builds a new Rect on every call, so changes to the returned Rect do not reach this
        // object.
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Class<?> otherClass = null;
        if (obj != null) {
            otherClass = obj.getClass();
        }
        // An exact class match is required, and null yields a null class and so false.
        if (!WindowMetrics.class.equals(otherClass)) {
            return false;
        }
        WindowMetrics windowMetricsItem = (WindowMetrics) obj;
        return ObjectsUtil.equals(this.bounds, windowMetricsItem.bounds) && this.density == windowMetricsItem.density;
    }

    @Override
    public final int hashCode() {
        // The bounds hash is multiplied by 31, and the bit pattern of the density is added.
        return (this.bounds.hashCode() * 31) + Float.floatToIntBits(this.density);
    }

    @Override
    public final String toString() {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ")";
    }
}
