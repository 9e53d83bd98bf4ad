/*
 * Implements a Lab color space in two variants. Variant 0 converts between CIE L*a*b* and XYZ,
 * scaled by the shared WhitePoint.xyz; every other variant passes the components through, clamped
 * to [-2, 2]. pack returns the first two output components as raw float bits, the first in the
 * upper 32 bits and the second in the lower 32, and toZ gives the third. convert goes the other
 * way, from XYZ to Lab, and passes the clamped result to ColorConverter.toColor.
 */
package unnamed;

public final class ColorSpaceLab extends ColorSpace3 {
  // variant 0 is CIE L*a*b*; any other variant passes the components through,
  //   clamped to [-2, 2]
  public final int                         variant;

  public ColorSpaceLab(int id, int variant, long model, String str) {
    super(str, model, id);
    this.variant = variant;
  }

  @Override
  public final float getMax(int n) {
    // Variant 0 gives L an upper bound of 100 and both a and b a bound of 128; every other variant
    // gives 2 for all components.
    switch (this.variant) {
      default:
      case 1:
        return 2.0F;
      case 0:
        return n == 0 ? 100.0F : 128.0F;
    }
  }

  @Override
  public final float getMin(int n) {
    // These lower bounds mirror getMax: L starts at 0 and a and b at -128 in variant 0, and every
    // component of the other variants starts at -2.
    switch (this.variant) {
      default:
      case 1:
        return -2.0F;
      case 0:
        return n == 0 ? 0.0F : -128.0F;
    }
  }

  // 0.20689656 = 6/29, 0.13793103 = 4/29, 0.12841855 = 3 * (6/29)^2
  @Override
  public final long pack(float v0, float v1, float v2) {
    long high;
    long low;
    switch (this.variant) {
      default:
      case 1:
        if (v0 < -2.0F)
          v0 = -2.0F;
        if (v0 > 2.0F)
          v0 = 2.0F;
        if (v1 < -2.0F)
          v1 = -2.0F;
        if (v1 > 2.0F)
          v1 = 2.0F;
        high = Float.floatToRawIntBits(v0);
        low = Float.floatToRawIntBits(v1);
        break;
      case 0:
        if (v0 < 0.0F)
          v0 = 0.0F;
        if (v0 > 100.0F)
          v0 = 100.0F;
        if (v1 < -128.0F)
          v1 = -128.0F;
        if (v1 > 128.0F)
          v1 = 128.0F;
        // Inverse Lab: fy comes from L, and fx adds a/500 to it; each is cubed above 6/29 and
        // linear below. For example, L=100 and a=0 give fy=fx=1, so X and Y equal the white point.
        final float fy = (v0 + 16.0F) / 116.0F;
        final float fx = v1 * 0.002F + fy;
        final float x = fx > 0.20689656F ? fx * fx * fx : (fx - 0.13793103F) * 0.12841855F;
        final float y = fy > 0.20689656F ? fy * fy * fy : (fy - 0.13793103F) * 0.12841855F;
        final float[] whitePoint = WhitePoint.xyz;
        high = Float.floatToRawIntBits(x * whitePoint[0]);
        low = Float.floatToRawIntBits(y * whitePoint[1]);
        break;
    }
    // Masking drops the sign extension of the low int, so a negative float in the low half can't
    // set bits in the high word.
    return high << 32 | low & 0xffffffffL;
  }

  @Override
  public final float toZ(float v0, float v1, float v2) {
    switch (this.variant) {
      default:
      case 1:
        if (v2 < -2.0F)
          v2 = -2.0F;
        if (v2 > 2.0F)
          v2 = 2.0F;
        return v2;
      case 0:
        if (v0 < 0.0F)
          v0 = 0.0F;
        if (v0 > 100.0F)
          v0 = 100.0F;
        if (v2 < -128.0F)
          v2 = -128.0F;
        if (v2 > 128.0F)
          v2 = 128.0F;
        // fz is fy minus b/200 and goes through the same piecewise inverse, scaled by the Z
        // component of the white point.
        final float fz = (v0 + 16.0F) / 116.0F - v2 * 0.005F;
        return (fz > 0.20689656F ? fz * fz * fz : 0.12841855F * (fz - 0.13793103F)) * WhitePoint.xyz[2];
    }
  }

  // 0.008856452 = (6/29)^3, 7.787037 = (29/6)^2 / 3
  @Override
  public final long convert(float x, float y, float z, float alpha, ColorSpace3 colorSpace) {
    switch (this.variant) {
      default:
      case 1:
        if (x < -2.0F)
          x = -2.0F;
        if (x > 2.0F)
          x = 2.0F;
        if (y < -2.0F)
          y = -2.0F;
        if (y > 2.0F)
          y = 2.0F;
        if (z < -2.0F)
          z = -2.0F;
        if (z > 2.0F)
          z = 2.0F;
        return ColorConverter.toColor(x, y, z, alpha, colorSpace);
      case 0:
        final float[] whitePoint = WhitePoint.xyz;
        // Divides by the white point; XYZ equal to it gives ratios of 1 and cube roots of 1, so
        // L=100, a=0 and b=0.
        final float xr = x / whitePoint[0], yr = y / whitePoint[1], zr = z / whitePoint[2];
        final float fx;
        if (xr > 0.008856452F)
          fx = (float) Math.cbrt(xr);
        else
          fx = xr * 7.787037F + 0.13793103F;
        final float fy;
        if (yr > 0.008856452F)
          fy = (float) Math.cbrt(yr);
        else
          fy = yr * 7.787037F + 0.13793103F;
        final float fz;
        if (zr > 0.008856452F)
          fz = (float) Math.cbrt(zr);
        else
          fz = zr * 7.787037F + 0.13793103F;
        // The results are clamped to the same ranges that getMin and getMax report before
        // conversion.
        float x_1 = 116.0F * fy - 16.0F, y_1 = 500.0F * (fx - fy), z_1 = 200.0F * (fy - fz);
        if (x_1 < 0.0F)
          x_1 = 0.0F;
        if (x_1 > 100.0F)
          x_1 = 100.0F;
        if (y_1 < -128.0F)
          y_1 = -128.0F;
        if (y_1 > 128.0F)
          y_1 = 128.0F;
        if (z_1 < -128.0F)
          z_1 = -128.0F;
        if (z_1 > 128.0F)
          z_1 = 128.0F;
        return ColorConverter.toColor(x_1, y_1, z_1, alpha, colorSpace);
    }
  }
}
