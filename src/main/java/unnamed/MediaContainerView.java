/*
 * A FrameLayout built from a Context alone, with setters for an image scale type and for media
 * content.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class MediaContainerView extends FrameLayout {
    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(StatusProvider statusProvider) {
    }

    public MediaContainerView(Context context) {
        super(context);
    }
}
