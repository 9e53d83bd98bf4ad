/*
 * Wraps an already-decoded image value as a fetch result for the image pipeline. kind chooses the
 * conversion: 0 for a Bitmap, 1 for a ByteBuffer, and any other value for a Drawable. Every result
 * is labelled with the MEMORY source, and the continuation argument is not used.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class DecodedImageFetcher implements ResultFetcher {
    public final int kind;
    public final Object data;
    public final ImageRequestOptions2 options;

    public DecodedImageFetcher(Object data, ImageRequestOptions2 options, int kind) {
        this.kind = kind;
        this.data = data;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation2 continuation) {
        int kind2 = this.kind;
        Object data2 = this.data;
        ImageRequestOptions2 requestOptions = this.options;
        ResultSource source = ResultSource.MEMORY;
        boolean z = false;
        switch (kind2) {
            case 0:
                BitmapDrawable bitmapDrawable = new BitmapDrawable(requestOptions.context.getResources(), (Bitmap) data2);
                return new DrawableEntry(bitmapDrawable, false, source);
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) data2;
                Buffer2 buffer2;
                // The buffer's bytes are copied into a Buffer2. The finally block resets the
                // ByteBuffer's position to 0 even if the copy fails, so the caller's buffer can be
                // read again from the start.
                try {
                    buffer2 = new Buffer2();
                    buffer2.write(byteBuffer);
                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
                Context context = requestOptions.context;
                return new CacheKey(new BufferImageSource(buffer2, null), null, source);
            default:
                Drawable drawable = (Drawable)data2;
                Bitmap.Config[] configArray = BitmapConfigs.SUPPORTED;
                // Vector drawables, platform or compat, are rasterised to a bitmap using the
                // request's config, target size, scaling and inexactness. The true flag passed to
                // DrawableEntry marks that conversion; other drawables are returned as given.
                if (drawable instanceof VectorDrawable) {
                    z = true;
                } else if (drawable instanceof CompatVectorDrawable) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    Bitmap bitmap = UiUtils.toBitmap(drawable, requestOptions.bitmapConfig, requestOptions.targetSize, requestOptions.scaling, requestOptions.inexactSize);
                    BitmapDrawable bitmapDrawable2 = new BitmapDrawable(requestOptions.context.getResources(), bitmap);
                    drawable = bitmapDrawable2;
                }
                DrawableEntry result = new DrawableEntry(drawable, z, source);
                return result;
        }
    }
}
