/*
 * Abstract drawable that keeps its bounds rectangle in a DrawableState and redraws only when
 * setRectBounds actually changes a coordinate. On mutate() it switches to a new state built from
 * the old one.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class BoundedDrawable extends BaseDrawable {
    public static final int DEFAULT_FLAGS = 0;

    public DrawableState drawableState;

    public BoundedDrawable(DrawableSpec spec) {
        super(spec);
    }

    @Override
    public final Drawable mutate() {
        drawableState = new DrawableState(drawableState);
        return this;
    }

    public final void setRectBounds(float left, float top, float right, float bottom) {
        RectF rect = this.drawableState.rect;
        if (left != rect.left || top != rect.top || right != rect.right || bottom != rect.bottom) {
            rect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
