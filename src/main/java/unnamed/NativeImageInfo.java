/*
 * A binder interface exposing a native image's drawable, URI, scale, width, height and extra
 * values.
 */
package unnamed;

import android.net.Uri;
import android.os.IInterface;

import java.util.Map;

public interface NativeImageInfo extends IInterface {
    AdRequestToken getDrawable();

    Uri getUri();

    double getScale();

    int getWidth();

    int getHeight();

    Map getExtras();
}
