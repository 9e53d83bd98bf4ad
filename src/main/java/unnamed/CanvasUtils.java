/*
 * Holds one shared placeholder Canvas and pulls the Canvas out of a CanvasSource, which must
 * actually be a CanvasSurface; a null source throws at getClass.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasUtils {
    public static final Canvas placeholderCanvas = new Canvas();

    public static final Canvas toCanvas(CanvasSource source) {
        source.getClass();
        return ((CanvasSurface) source).canvas;
    }
}
