/*
 * Decodes an ImageResponse's bytes through BitmapDecoder, with input density set to 160 times the
 * factor (2.0 gives 320). RGB_565 is requested unless highQuality is set. When the
 * downsampleEnabled flag is on, a bounds-only pass picks a power-of-two sample size first.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDecodeFunction implements StoreSource {
    public final boolean highQuality;
    public final double density;
    public final BitmapDecoder decoder;

    public BitmapDecodeFunction(BitmapDecoder decoder, double density, boolean highQuality) {
        this.decoder = decoder;
        this.density = density;
        this.highQuality = highQuality;
    }

    @Override 
    public final Object apply(Object obj) {
        ImageResponse response = (ImageResponse)obj;
        BitmapDecoder decoder = this.decoder;
        // Throws NullPointerException here if no decoder was given.
        decoder.getClass();
        byte[] data = response.bytes;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDensity = (int)((double)160 * this.density);
        if (!this.highQuality) {
            options.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        BooleanFlagKey flag = FlagKeys.downsampleEnabled;
        if ((Boolean) FlagsRegistry.INSTANCE.source.read(flag)) {
            // This pass only fills outWidth and outHeight, and the flag is cleared so that the
            // final decode returns pixels.
            options.inJustDecodeBounds = true;
            decoder.decode(data, options);
            options.inJustDecodeBounds = false;
            int pixels = options.outWidth * options.outHeight;
            if (pixels > 0) {
                BooleanFlagKey limitKey = FlagKeys.downsampleTargetPixels;
                int target = (Integer) FlagsRegistry.INSTANCE.source.read(limitKey);
                // With a budget of 1,000,000, a 4000×3000 image gives 11,999,999 / 1,000,000 = 11,
                // which has 28 leading zeros, so (33 − 28) / 2 = 2 and the sample is 4. The
                // decrement stops exact multiples from overshooting: 4,000,000 pixels gives sample
                // 2, not 4. A quotient of 0 gives sample 1.
                pixels--;
                // Power-of-two sample size scaled to the configured pixel budget.
                options.inSampleSize = 1 << (33 - Integer.numberOfLeadingZeros(pixels / target)) / 2;
            }
        }
        return decoder.decode(data, options);
    }
}
