/*
 * Declares drawing calls for arcs, circles, images, brush-filled paths and rectangles on top of
 * the Density3 contract, together with queries for the draw context, center, layout direction and
 * size that these calls work against.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface DrawScope2 extends Density3 {
    void drawArc(final long p0, final float p1, final float p2, final long p3, final long p4, final DrawStyle p5);

    void drawCircle(final long p0, final long p1, final long p2, final float p3, final int p4);

    void drawImage(final ColorScheme p0, final PaintSpec p1, final float p2, final Brush p3, final int p4);

    void drawPathWithBrush(final BitmapWrapper p0, final long p1, final long p2, final long p3, final float p4, final Shader p5, final int p6);

    void drawRect(final long p0, final long p1, final long p2, final Brush p3, final int p4);

    GamificationRemoteSource getDrawContext();

    long getCenter();

    LayoutDirection getLayoutDirection();

    long getSize();
}
