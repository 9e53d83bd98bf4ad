/*
 * Declares conversions among pixels, dp and sp units, based on a density and a font scale.
 */
package unnamed;

public interface Density3 {
   float pxIntToDp(int px);

   float pxToDp(float px);

   float getFontScale();

   float dpToPx(float dp);

   int dpToPxRounded(float dp);

   long spToPx(long sp);

   float getDensity();

   float spToDp(long value);

   float spToPxFloat(long value);

   long pxToSp(float px);
}
