/*
 * Converts between pixels, dp and sp for a fixed density and font scale. Pixel and dp conversions
 * divide or multiply by `density`. The sp conversions either go through the held converter, as in
 * `spToPxFloat` and `pxToSp`, or pass this instance to ThemeAttributes helpers. Equality and
 * hashing cover density, fontScale and converter.
 */
package unnamed;

public final class DensityWithConverter implements Density3 {
    public final float density;
    public final float fontScale;
    public final SpConverter converter;

    public DensityWithConverter(float density, float fontScale, SpConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float pxIntToDp(int px) {
        // For example, 300 px at density 2.0 gives 150.0 dp; a zero density yields Infinity or NaN
        // under float division.
        return ((float) px) / getDensity();
    }

    @Override
    public final float pxToDp(float px) {
        return px / getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final float dpToPx(float v) {
        // For example, 16 dp at density 2.5 gives 40.0 px.
        return getDensity() * v;
    }

    @Override
    public final int dpToPxRounded(float v) {
        return ThemeAttributes.defaultDpToPxRounded(this, v);
    }

    @Override
    public final long spToPx(long value) {
        return ThemeAttributes.defaultSpToPx(value, this);
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float spToDp(long value) {
        return ThemeAttributes.defaultSpToDp(value, this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DensityWithConverter)) return false;
        DensityWithConverter densityWithConverter = (DensityWithConverter) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equality consistent with the bit-based hash.
        return Float.compare(this.density, densityWithConverter.density) == 0 && Float.compare(this.fontScale, densityWithConverter.fontScale) == 0 && this.converter.equals(densityWithConverter.converter);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects hash alike.
        return this.converter.hashCode() + LogHelper.combineHash(this.fontScale, Float.floatToIntBits(this.density) * 31, 31);
    }

    @Override
    public final float spToPxFloat(long value) {
        String str;
        // 4294967296L is the Sp unit type
        if (TextUnitTypes.isSame(TextUnits.typeOf(value), 4294967296L)) {
            return this.converter.spToDp(TextUnits.valueOf(value));
        }
        str = "Only Sp can convert to Px";
        Preconditions3.fail(str);
        // Reached only if fail returns instead of throwing.
        return 0;
    }

    @Override
    public final String toString() {
        return LogHelper.builderOf("DensityWithConverter(density=", this.density, ", fontScale=", this.fontScale, ", converter=").append(this.converter).append(")")
                .toString();
    }

    @Override
    public final long pxToSp(float px) {
        // Pixels become dp through the density, then the converter turns dp into an sp amount
        // packed with the Sp unit tag; for example, 300 px at density 2.0 passes 150 dp to the
        // converter.
        return ComposeHelpers.packFloat(this.converter.dpToSp(pxToDp(px)), 4294967296L);
    }
}
