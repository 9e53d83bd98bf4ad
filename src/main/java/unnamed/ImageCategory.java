package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

/** A command category shown with its own picture instead of the theme icon when image is set. */
public abstract class ImageCategory extends BaseCategory {
    public ImageBitmap image;
}
