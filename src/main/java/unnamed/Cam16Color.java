/*
 * Converts colors between packed sRGB ints and the CAM16 appearance model, and keeps both
 * hue/chroma/lightness and CAM16-UCS J*, a*, b* in one immutable value. fromArgb runs the forward
 * path: it linearizes the channels, maps them to XYZ and then to cone responses, discounts the
 * illuminant, applies the saturating adaptation curve, and derives hue, J, C and the UCS
 * coordinates. fromJch builds the same UCS values directly from J, C and h. toArgb runs the
 * forward path backwards for the viewing conditions it is given, and reads only hue, chroma and
 * lightness. Both factories use the default viewing conditions and the matrices held in
 * FontResultBuilder.
 */
package unnamed;

import android.graphics.Color;

/**
 * Color in the CAM16 color appearance model, together with its CAM16-UCS coordinates.
 *
 * <p>There are two redundant representations of a color,
 *
 * <ul>
 *   <li>hue, chroma, lightness
 *   <li>J*, a*, b*
 * </ul>
 *
 * <p>The second representation is better suited for scenarios such as blending, where the a, b
 * components can be interpolated with correct color perception.
 */
public final class Cam16Color {
    /**
     * Hue angle in degrees. fromArgb normalizes it to [0, 360); fromJch stores whatever value the
     * caller passes.
     */
    public final float hue;
    public final float chroma;
    /**
     * CAM16 lightness J. toArgb divides chroma by sqrt(J/100), so it special-cases J of 0.
     */
    public final float lightness;
    /** CAM16-UCS lightness J*. */
    public final float brightness;
    /**
     * CAM16-UCS a*, equal to M' times cos(hue), where M' is the log-compressed colorfulness.
     */
    public final float aAxis;
    /**
     * CAM16-UCS b*, equal to M' times sin(hue).
     */
    public final float bAxis;

    /**
     * Stores all six values as given and does not check that they agree. The two factories derive
     * the UCS values from hue, chroma and lightness, so both representations stay consistent.
     */
    public Cam16Color(
            float hue, float chroma, float lightness, float brightness, float aAxis, float bAxis) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.aAxis = aAxis;
        this.bAxis = bAxis;
    }

    /**
     * @param lightness CAM16 lightness
     * @param chroma CAM16 chroma
     * @param hue CAM16 hue
     * @return color in the default viewing conditions
     */
    public static Cam16Color fromJch(float lightness, float chroma, float hue) {
        Cam16ViewingConditions viewingConditions = Cam16ViewingConditions.DEFAULT;
        // The UCS coordinates depend on the viewing conditions only through flRoot, since M =
        // flRoot x C. J* is computed from lightness alone.
        double lStar = lightness / 100.0;
        Math.sqrt(lStar);
        float awPlusFour = viewingConditions.aw + 4.0f;

        // ---------------------------------------------------------------------------------------------------
        // M = Colorfulness = C * flRoot
        float colorfulness = viewingConditions.flRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lStar) * viewingConditions.c / awPlusFour);

        // ---------------------------------------------------------------------------------------------------
        // m' = Colorfulness-prime = ln( M × 0.0228 + 1 ) × (1/0.0228)
        float mPrime = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965f;

        // ---------------------------------------------------------------------------------------------------
        // hRad = h * ( pi / 180 )
        double hueRadians = hue * (float) Math.PI / 180.0f;

        // ---------------------------------------------------------------------------------------------------
        // a = M' * cos( h * ( pi / 180 ) )
        // b = M' * sin( h * ( pi / 180 ) )
        float aStar = mPrime * (float) Math.cos(hueRadians);
        // Worked example: chroma 0 gives M = 0 and M' = ln(1) x 43.86 = 0, so a* and b* are both 0
        // for any hue. At hue 90, cos is about 0 and sin is 1, so a* is about 0 and b* equals M'.
        float bStar = mPrime * (float) Math.sin(hueRadians);

        // J* = 1.7J / (1 + 0.007J), the same formula fromArgb uses. J = 100 gives 170/1.7 = 100; J
        // = 50 gives 85/1.35, about 62.96; J = 0 gives 0.
        return new Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), aStar, bStar);
    }

    /**
     * @param argb ARGB representation of the color
     * @return the color as seen in the default viewing conditions
     */
    public static Cam16Color fromArgb(int argb) {
        // Only the red, green and blue channels are read, so the alpha byte of argb has no effect
        // on the result.
        Cam16ViewingConditions viewingConditions = Cam16ViewingConditions.DEFAULT;
        // Transform ARGB int to XYZ.
        float redL = FontResultBuilder.linearized(Color.red(argb));
        float greenL = FontResultBuilder.linearized(Color.green(argb));
        float blueL = FontResultBuilder.linearized(Color.blue(argb));

        float[][] srgbToXyz = FontResultBuilder.SRGB_TO_XYZ;
        // Each row of SRGB_TO_XYZ is dotted with the linear (r, g, b) vector: row 0 gives X, row 1
        // gives Y and row 2 gives Z. The cone-response and inverse steps below use the same
        // row-by-column pattern.
        float x = srgbToXyz[0][0] * redL + srgbToXyz[0][1] * greenL + srgbToXyz[0][2] * blueL;
        float y = srgbToXyz[1][0] * redL + srgbToXyz[1][1] * greenL + srgbToXyz[1][2] * blueL;
        float z = srgbToXyz[2][0] * redL + srgbToXyz[2][1] * greenL + srgbToXyz[2][2] * blueL;

        // Transform XYZ to 'cone'/'rgb' responses
        float[][] xyzToCam16Rgb = FontResultBuilder.XYZ_TO_CAM16RGB;
        float rT = xyzToCam16Rgb[0][0] * x + xyzToCam16Rgb[0][1] * y + xyzToCam16Rgb[0][2] * z;
        float gT = xyzToCam16Rgb[1][0] * x + xyzToCam16Rgb[1][1] * y + xyzToCam16Rgb[1][2] * z;
        float bT = xyzToCam16Rgb[2][0] * x + xyzToCam16Rgb[2][1] * y + xyzToCam16Rgb[2][2] * z;

        // Discount illuminant
        float rD = viewingConditions.rgbD[0] * rT;
        float gD = viewingConditions.rgbD[1] * gT;
        float bD = viewingConditions.rgbD[2] * bT;

        // chromatic adaptation
        float rAF =
                (float) Math.pow(viewingConditions.fl * Math.abs(rD) / 100.0, 0.42);
        float gAF =
                (float) Math.pow(viewingConditions.fl * Math.abs(gD) / 100.0, 0.42);
        float bAF =
                (float) Math.pow(viewingConditions.fl * Math.abs(bD) / 100.0, 0.42);
        // The power is taken of the absolute value because Math.pow returns NaN for a negative
        // base with exponent 0.42; signum then puts the sign back. The curve 400x/(x + 27.13)
        // saturates below 400 in magnitude. For example, x = 27.13 gives 200.
        float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);

        // redness-greenness
        float a = (float) (-12.0 * gA + 11.0 * rA + bA) / 11.0f;
        // yellowness-blueness
        float b = (float) (rA + gA - 2.0 * bA) / 9.0f;
        // auxiliary components
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        // p2 weights the adapted red, green and blue 40:20:1, divided by 20, to form the
        // achromatic response. u is the denominator term used later for chroma.
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

        // hue
        float atanDegrees = (float) Math.atan2(b, a) * 180.0f / (float) Math.PI;
        // atan2 returns values in [-180, 180] degrees, so negative angles are shifted up by 360.
        // For example, a = 0 and b = -1 gives -90, which becomes 270. A neutral input with a = b =
        // 0 gets hue 0.
        float hue = atanDegrees < 0 ? atanDegrees + 360.0f : atanDegrees >= 360 ? atanDegrees - 360.0f : atanDegrees;
        float hueRadians = hue * (float) Math.PI / 180.0f;

        // achromatic response to color
        float ac = p2 * viewingConditions.nbb;

        // CAM16 lightness and CAM16-UCS lightness
        float j = 100.0f * (float) Math.pow((ac / viewingConditions.aw), (viewingConditions.z * viewingConditions.c));
        Math.sqrt(j / 100.0f);
        float awPlusFour = viewingConditions.aw + 4.0f;
        // J = 100 x (ac/aw)^(c x z), so an input whose achromatic response equals aw gets J = 100,
        // and ac = 0 gives J = 0. jPrime uses the same J* formula as fromJch and is stored as
        // brightness.
        float jPrime = 1.7f * j / (1.0f + (0.007f * j));

        // CAM16 chroma
        float huePrime = (hue < 20.14) ? hue + 360.0f : hue;
        // eHue is (cos(...) + 3.8)/4. Because cosine lies in [-1, 1], eHue always stays between
        // 0.7 and 1.2.
        float eHue = (float) (Math.cos(huePrime * Math.PI / 180.0 + 2.0) + 3.8) * 0.25f;
        // t grows with the opponent magnitude sqrt(a^2 + b^2). A neutral input with a = b = 0
        // gives t = 0, then alpha = 0 and chroma = 0.
        float t =
                eHue * (50000.0f / 13.0f) * viewingConditions.nc * viewingConditions.ncb
                        * (float) Math.sqrt(b * b + a * a) / (u + 0.305f);
        // toArgb inverts this step by dividing by the same (1.64 - 0.29^n)^0.73 factor and raising
        // the result to 1/0.9.
        float alpha =
                (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73) * (float) Math.pow(t, 0.9);
        // C = alpha x sqrt(J/100). toArgb recovers alpha by dividing by this square root, which is
        // why it guards against a lightness of 0.
        float c = alpha * (float) Math.sqrt(j / 100.0);
        Math.sqrt(alpha * viewingConditions.c / awPlusFour);

        // CAM16-UCS coordinates
        float mStar = 43.85965f * (float) Math.log(viewingConditions.flRoot * c * 0.0228f + 1.0f);
        // 43.85965 is about 1/0.0228, matching fromJch. Colors built by either factory therefore
        // share one scale for a* and b*.
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16Color(hue, c, j, jPrime, aStar, bStar);
    }

    /**
     * The viewing conditions are a parameter here, while both factories use DEFAULT. The inverse
     * matches the forward path only when the same conditions are passed in.
     */
    public final int toArgb(Cam16ViewingConditions viewingConditions) {

        // A lightness of 0 would divide by zero inside sqrt, so it yields alpha 0, as does a
        // chroma of 0. Both lead to an achromatic result below.
        float alpha =
                (chroma == 0.0f || this.lightness == 0.0f)
                        ? 0.0f
                        : chroma / (float) Math.sqrt(this.lightness / 100.0);

        // Undoes fromArgb's alpha = factor x t^0.9 by dividing by the factor and raising the
        // result to 1/0.9.
        float t =
                (float)
                        Math.pow(
                                alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.n), 0.73),
                                1.0 / 0.9);
        float hRad = this.hue * (float) Math.PI / 180.0f;

        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        // Inverts J = 100 x (ac/aw)^(c x z), giving ac = aw x (J/100)^(1/(c x z)). For example, J
        // = 100 gives ac = aw.
        float ac =
                viewingConditions.aw
                        * (float)
                        Math.pow(
                                this.lightness / 100.0,
                                1.0 / viewingConditions.c / viewingConditions.z);
        float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.nc * viewingConditions.ncb;
        // Undoes the forward ac = p2 x nbb.
        float p2 = ac / viewingConditions.nbb;

        // (see reference)
        float sinHRad = (float) Math.sin(hRad);
        float cosHRad = (float) Math.cos(hRad);
        // gamma is the opponent magnitude solved from t, p1 and p2. When t = 0, gamma, a and b are
        // all 0, so the three responses below each equal 460 x p2 / 1403.
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11 * t * cosHRad + 108 * t * sinHRad);
        float a = gamma * cosHRad;
        float b = gamma * sinHRad;
        // These three lines are the linear inverse of the forward a, b and p2 equations, and they
        // recover the adapted cone responses.
        float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        // restore linear-RGB
        float rCBase = (float) Math.max(0, (27.13 * Math.abs(rA)) / (400.0 - Math.abs(rA)));
        float rC = Math.signum(rA) * (100.0f / viewingConditions.fl) * (float) Math.pow(rCBase, 1.0 / 0.42);
        float gCBase = (float) Math.max(0, (27.13 * Math.abs(gA)) / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.fl) * (float) Math.pow(gCBase, 1.0 / 0.42);
        float bCBase = (float) Math.max(0, (27.13 * Math.abs(bA)) / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.fl) * (float) Math.pow(bCBase, 1.0 / 0.42);
        // Dividing by rgbD undoes the illuminant discount, so each rgbD entry must be nonzero.
        float rF = rC / viewingConditions.rgbD[0];
        float gF = gC / viewingConditions.rgbD[1];
        float bF = bC / viewingConditions.rgbD[2];

        // Maps the cone responses back to XYZ with the inverse of the matrix used in fromArgb.
        float[][] cam16RgbToXyz = FontResultBuilder.CAM16RGB_TO_XYZ;
        float x = cam16RgbToXyz[0][0] * rF + cam16RgbToXyz[0][1] * gF + cam16RgbToXyz[0][2] * bF;
        float y = cam16RgbToXyz[1][0] * rF + cam16RgbToXyz[1][1] * gF + cam16RgbToXyz[1][2] * bF;
        float z = cam16RgbToXyz[2][0] * rF + cam16RgbToXyz[2][1] * gF + cam16RgbToXyz[2][2] * bF;

        return XyzColorConverter.xyzToArgb(x, y, z);
    }
}
