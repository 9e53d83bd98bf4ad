/*
 * Density converter with a fixed scale of 1: density and font scale are both 1.0, so each dp and
 * px conversion returns its input unchanged apart from type. Every switch on kind has only a
 * default branch, so kind changes no result. The packed-long conversions are delegated to shared
 * helpers that receive this object.
 */
package unnamed;

public final class PixelDensity implements Density3 {
    public final int kind;

    public PixelDensity(int kind) {
        this.kind = kind;
    }

    @Override
    public final float dpToPx(float f) {
        switch (this.kind) {
            default:
                return 1.0f * f;
        }
    }

    @Override
    public final int dpToPxRounded(float f) {
        int kind = this.kind;
        return ThemeAttributes.roundToInt(this, f);
    }

    @Override
    public final float getDensity() {
        switch (this.kind) {
            default:
                return 1.0f;
        }
    }

    @Override
    public final float getFontScale() {
        switch (this.kind) {
            default:
                return 1.0f;
        }
    }

    public final long packFloatDimension(float f) {
        int kind = this.kind;
        return LogHelper.packDimension(this, f);
    }

    @Override
    public final float pxIntToDp(int i) {
        switch (this.kind) {
            default:
                // An int divided by a float gives a float, so 3 becomes 3.0f.
                return i / 1.0f;
        }
    }

    @Override
    public final float pxToDp(float f) {
        switch (this.kind) {
            default:
                return f / 1.0f;
        }
    }

    @Override
    public final long pxToSp(float f) {
        switch (this.kind) {
            default:
                // Converts to dp first, which leaves the value unchanged at scale 1, then packs
                // the float into the long form that spToPx and spToPxFloat take.
                return packFloatDimension(pxToDp(f));
        }
    }

    @Override
    public final long spToPx(long j) {
        int kind = this.kind;
        return ThemeAttributes.convertPacked(j, this);
    }

    @Override
    public final float spToPxFloat(long j) {
        int kind = this.kind;
        return ThemeAttributes.unitToPx(j, this);
    }

    @Override
    public final float toFloatDimension(long j) {
        int kind = this.kind;
        return LogHelper.unpackDimension(j, this);
    }
}
