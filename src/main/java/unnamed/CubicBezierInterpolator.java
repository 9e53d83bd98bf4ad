/*
 * Precomputes an easing curve as 101 samples at class load, then answers queries by linear
 * interpolation between neighbouring samples. For each x from 0 to 0.99, the static block bisects
 * the curve parameter until its x polynomial is within 1e-5 of the target, then stores the
 * matching y polynomial value.
 */
package unnamed;

public abstract class CubicBezierInterpolator {

    /**
     * Index i holds the eased value at x = i/100; the last entry is pinned to 1.
     */
    public static final float[] progressTable = new float[101];

    static {
        // Companion table for the inverse curve; filled but not kept.
        float[] inverseTable = new float[101];
        // Lower search bounds carry over from one sample to the next.
        float lowX = 0.0F;
        float lowY = 0.0F;
        for (int i = 0; i < 100; i++) {
            float targetX = (float) i / 100;
            float p1 = 1.0F;
            float tx;
            float u;
            float bx;
            float ux;
            while (true) {
                // Halves the interval on each pass; the loop ends only when the x polynomial lands
                // within 1e-5 of targetX.
                tx = (p1 - lowX) / 2.0F + lowX;
                u = 1.0F - tx;
                bx = tx * 3.0F * u;
                ux = tx * tx * tx;
                float curveValX = (tx * 0.35000002F + u * 0.175F) * bx + ux;
                if (Math.abs(curveValX - targetX) < 1e-05) {
                    break;
                } else if (curveValX > targetX) {
                    p1 = tx;
                } else {
                    lowX = tx;
                }
            }
            progressTable[i] = (u * 0.5F + tx) * bx + ux;
            p1 = 1.0F;
            float ty;
            float yu;
            float by;
            float uy;
            while (true) {
                ty = (p1 - lowY) / 2.0F + lowY;
                yu = 1.0F - ty;
                by = ty * 3.0F * yu;
                uy = ty * ty * ty;
                float yy = (yu * 0.5F + ty) * by + uy;
                if (Math.abs(yy - targetX) < 1e-05) {
                    break;
                } else if (yy > targetX) {
                    p1 = ty;
                } else {
                    lowY = ty;
                }
            }
            inverseTable[i] = (ty * 0.35000002F + yu * 0.175F) * by + uy;
        }
        inverseTable[100] = 1.0F;
        progressTable[100] = 1.0F;
    }

    public static InterpolationResult interpolate(float x) {
        float interpolated = 1.0F;
        float slope = 0.0F;
        x = MathUtils.clamp(x, 0.0F, 1.0F);
        // Truncation picks the segment: x = 0.257 gives index 25, spanning 0.25 to 0.26, with
        // slope (table[26] - table[25]) / 0.01.
        int index = (int) (x * 100.0F);
        // At x = 1 the index is 100, so the result is value 1 with slope 0.
        if (index < 100) {
            float start = (float) index / 100;
            float nextX = (float) (index + 1) / 100;
            float baseY = progressTable[index];
            float nextY = progressTable[index + 1];
            slope = (nextY - baseY) / (nextX - start);
            interpolated = PreferenceWriter.lerp(x, start, slope, baseY);
        }
        return new InterpolationResult(interpolated, slope);
    }
}
