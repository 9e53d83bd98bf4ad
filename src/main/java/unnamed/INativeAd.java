/*
 * Binder-style interface (it extends IInterface) that exposes a native ad's text fields, image
 * list, extras Bundle and video controller entry.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface INativeAd extends IInterface {
    String getName();

    String getDescription();

    List getImages();

    ResponseEntry getVideoController();

    Bundle getExtras();

    String getHeadline();
}
