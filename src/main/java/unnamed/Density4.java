/*
 * Holds a fixed display density and font scale and converts between pixel, dp and sp units with
 * them. Plain dp and pixel conversions divide or multiply by the density here, while sp
 * conversions and rounding go to static helpers in ThemeAttributes and LogHelper, which receive
 * this object. Instances compare by value, so two with equal density and font scale are
 * interchangeable as map keys.
 */
package unnamed;

public final class Density4 implements Density3 {
    public final float density;
    public final float fontScale;

    public Density4(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float pxToDp(float value) {
        // Example: with density 2.0, 30 pixels become 15 dp; a density of zero gives Infinity or
        // NaN rather than an exception.
        return value / getDensity();
    }

    @Override
    public final float pxIntToDp(int value) {
        return value / getDensity();
    }

    @Override
    public final float dpToPx(float value) {
        return getDensity() * value;
    }

    @Override
    public final int dpToPxRounded(float value) {
        return ThemeAttributes.dpToPxRounded(this, value);
    }

    @Override
    public final long spToPx(long value) {
        return ThemeAttributes.spToPx(value, this);
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float spToDp(long value) {
        return ThemeAttributes.spToDp(value, this);
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Density4)) {
            return false;
        }
        Density4 other = (Density4) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches the floatToIntBits values that hashCode uses.
        if (Float.compare(this.density, other.density) != 0) {
            return false;
        }
        return Float.compare(this.fontScale, other.fontScale) == 0;
    }

    @Override
    public final float spToPxFloat(long value) {
        return LogHelper.spToPxFloat(value, this);
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.fontScale) + Float.floatToIntBits(this.density) * 31;
    }

    @Override
    public final long pxToSp(float value) {
        return LogHelper.pxToSp(this, pxToDp(value));
    }

    public final String toString() {
        return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ")";
    }
}
