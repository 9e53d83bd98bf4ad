/*
 * Moves packed 64-bit colors to and from android.graphics.Paint, where the low six bits of a color
 * long hold a color space id. Colors in three particular spaces are first converted to
 * ColorSpaces.conversionTarget, then reduced to an ARGB int.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHelper {

    public static final PaintHelper INSTANCE = 
        new PaintHelper();

    public final void setPaintBlendMode(Paint paint, int ord) {
        paint.setBlendMode(BlendModes.toBlendMode(ord));
    }

    public final void setPaintColor(Paint paint, long col4) {
        // Masking with 63 keeps the low six bits, so a value ending in binary 000101 gives id 5.
        int index = (int) (col4 & 63);
        
        if (index == ColorSpaces.firstConverted.id
             || index == ColorSpaces.secondConverted.id
             || index == ColorSpaces.thirdConverted.id) {

            paint.setColor(ColorInts.toArgb(ColorUtils2.convert(col4, 
                ColorSpaces.conversionTarget)));

            return;
        }

        paint.setColor(ColorInts.toArgb(col4));
    }

    // the low six bits hold the color space id; ids from 16 up are shifted by one
    public final long getPaintColorLong(Paint paint) {
        long col2 = paint.getColorLong();
        long index = col2 & 63;

        if (index < 16) {
            return col2;
        }

        // Example: id 20 read from Paint is cleared from the low bits and replaced with 21; id 15
        // is returned unchanged.
        return col2 & ~63L 
            | (index + 1);
    }
}
