/*
 * Turns request data into an ImageSource, where kind fixes both the type the data is cast to and
 * the source that is built. Kinds 1, 2 and 4 wrap a Bitmap, a ByteBuffer or a Drawable in an
 * InMemorySource tagged 0, 1 or 2. Kind 5 wraps a File. The Uri kinds return null when the Uri is
 * not accepted: kind 0 defers to UriChecks, kind 3 requires the content scheme, and every other
 * kind requires android.resource.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class ImageSourceFactory implements SourceFactory {
   public final int kind;

   public ImageSourceFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final ImageSource create(Object data, ImageRequestOptions2 options) {
      int kind = this.kind;
      // The data must match the kind's expected type; a mismatch fails with ClassCastException at
      // the cast.
      switch(kind) {
      case 0: {
         Uri uri = (Uri)data;
         return UriChecks.isHandled(uri) ? new UriSource(uri, options, 0) : null;
      }
      case 1: {
         Bitmap bitmap = (Bitmap)data;
         return new InMemorySource(bitmap, options, 0);
      }
      case 2: {
         ByteBuffer buffer = (ByteBuffer)data;
         return new InMemorySource(buffer, options, 1);
      }
      case 3: {
         Uri uri = (Uri)data;
         return ObjectsUtil.equal(uri.getScheme(), "content") ? new ContentUriSource(uri, options) : null;
      }
      case 4: {
         Drawable drawable = (Drawable)data;
         return new InMemorySource(drawable, options, 2);
      }
      case 5: {
         File file = (File)data;
         return new FileSource(file);
      }
      default: {
         Uri uri = (Uri)data;
         return ObjectsUtil.equal(uri.getScheme(), "android.resource") ? new UriSource(uri, options, 1) : null;
      }
      }
   }
}
