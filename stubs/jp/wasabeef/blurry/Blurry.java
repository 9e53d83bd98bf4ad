// Stand-in for the Blurry library (jp.wasabeef:blurry, not served by the registries here): only the
// chain the app calls, Blurry.with(context).radius(r).sampling(s).from(bitmap).into(imageView). The
// bitmap is scaled down by the sampling factor and box-blurred with the radius, on the calling
// thread.
package jp.wasabeef.blurry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public final class Blurry {

    public static Composer with(Context context) {
        return new Composer(context);
    }

    public static final class Composer {
        private final Context context;
        private int radius = 25;
        private int sampling = 1;

        Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Composer sampling(int sampling) {
            this.sampling = Math.max(1, sampling);
            return this;
        }

        public BitmapComposer from(Bitmap bitmap) {
            return new BitmapComposer(context, bitmap, radius, sampling);
        }
    }

    public static final class BitmapComposer {
        private final Context context;
        private final Bitmap bitmap;
        private final int radius;
        private final int sampling;

        BitmapComposer(Context context, Bitmap bitmap, int radius, int sampling) {
            this.context = context;
            this.bitmap = bitmap;
            this.radius = radius;
            this.sampling = sampling;
        }

        public void into(ImageView target) {
            int width = Math.max(1, bitmap.getWidth() / sampling);
            int height = Math.max(1, bitmap.getHeight() / sampling);
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            int[] pixels = new int[width * height];
            scaled.getPixels(pixels, 0, width, 0, 0, width, height);
            int r = Math.max(1, radius / sampling);
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
            Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            target.setImageDrawable(new BitmapDrawable(context.getResources(), blurred));
        }

        private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
            int[] out = new int[pixels.length];
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < length; i++) {
                    int a = 0, red = 0, green = 0, blue = 0, count = 0;
                    for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                        int p = pixels[horizontal ? line * width + k : k * width + line];
                        a += p >>> 24;
                        red += (p >> 16) & 0xFF;
                        green += (p >> 8) & 0xFF;
                        blue += p & 0xFF;
                        count++;
                    }
                    out[horizontal ? line * width + i : i * width + line] =
                            ((a / count) << 24) | ((red / count) << 16) | ((green / count) << 8) | (blue / count);
                }
            }
            System.arraycopy(out, 0, pixels, 0, pixels.length);
        }
    }
}
