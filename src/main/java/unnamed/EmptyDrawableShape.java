/*
 * Shape layer that takes up no space and draws nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class EmptyDrawableShape extends ShapeBase {

    @Override // unnamed.ShapeBase
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        // Runs the base computation first, then overwrites the rectangle with an empty one at the
        // origin, so nothing the base computed survives.
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    // draws nothing
    @Override // unnamed.ShapeBase
    public final void draw(Canvas canvas, Matrix matrix, int i, ShadowRenderer shadowRenderer) {
    }

    public EmptyDrawableShape(DrawableOwner drawableOwner, LayerData layerData) {
        super(drawableOwner, layerData);
    }
}
