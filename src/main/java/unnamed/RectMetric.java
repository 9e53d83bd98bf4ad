package unnamed;

import android.graphics.RectF;

/**
 * Computes a value for a rectangle.
 */
public interface RectMetric {
    /**
     * Compute a value for the rectangle.
     *
     * @param rect rectangle to evaluate
     * @return computed value
     */
    float measure(RectF rect);
}
