/*
 * Turns a decoded Bitmap into a BitmapMarker that pairs a drawable for the bitmap with the URI,
 * corner radius and size fixed at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

public final class BitmapToDrawableMapper implements StoreSource {
    public final double cornerRadius;
    public final String uri;
    public final int width;
    public final int height;

    /**
     * Parameters come in the order uri, width, cornerRadius, height, which differs from the field
     * order, so callers must pass width before the radius.
     */
    public BitmapToDrawableMapper(final String uri, final int width, final double cornerRadius, final int height) {
        this.uri = uri;
        this.cornerRadius = cornerRadius;
        this.width = width;
        this.height = height;
    }

    @Override
    public Object apply(final Object o) {
        // Any input that is not a Bitmap fails here with ClassCastException.
        final Bitmap bitmap = (Bitmap) o;
        return new BitmapMarker(new BitmapDrawable(Resources.getSystem(), bitmap),
                Uri.parse(uri), cornerRadius, width, height, null);
    }
}
