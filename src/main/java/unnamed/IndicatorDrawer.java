/*
 * Places, mirrors, clips and scales the canvas for one frame of a progress track, and derives the
 * drawn thickness, radii, amplitude and draw fraction from the spec and an amplitude ratio,
 * storing them on the linear drawer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

/**
 * Takes care about drawing the progress indicator.
 */
public abstract class IndicatorDrawer {
  public final Path path = new Path();
  public final Path tempPath = new Path();
  public final PathMeasure pathMeasure = new PathMeasure(path, false);

  public final Matrix matrix;
  public final IndicatorSpec spec;

  public IndicatorDrawer(IndicatorSpec spec) {
    this.spec = spec;
    matrix = new Matrix();
  }

  public abstract int getPreferredWidth();

  public abstract void updatePath();

  /**
   * Angle of the vector (p[0], p[1]) in degrees, from -180 to 180; for example, {0, 1} gives 90.
   */
  public static float angleOf(float[] p) {
    return (float) Math.toDegrees(Math.atan2(p[1], p[0]));
  }

  public final void draw(Canvas canvas, Rect bounds, float amplitudeRatio, boolean drawStart, boolean drawEnd) {
    spec.validate();
    LinearIndicatorDrawer drawer = (LinearIndicatorDrawer) this;
    // trackLength caches the last bounds width, so the path is rebuilt only when that width
    // changes.
    if (drawer.trackLength != bounds.width()) {
      drawer.trackLength = bounds.width();
      drawer.updatePath();
    }
    float preferredSize = drawer.getPreferredWidth();
    float left = bounds.left;
    float centerX = bounds.width() / 2.0F + left;
    float top = bounds.top;
    float centerY = bounds.height() / 2.0F + top;
    // Example: bounds from 0,0 to 200,40 with a preferred size of 20 move the origin to (100, 30).
    canvas.translate(centerX, Math.max(0.0F, (bounds.height() - preferredSize) / 2.0F) + centerY);
    IndicatorSpec indicatorSpec = drawer.spec;
    if (indicatorSpec.inverse) {
      canvas.scale(-1.0F, 1.0F);
    }
    float halfLength = drawer.trackLength / 2.0F;
    float halfSize = preferredSize / 2.0F;
    // preferredSize is used as the track's vertical extent, so the clip is a track-length by
    // preferred-size box centered on the origin.
    canvas.clipRect(-halfLength, -halfSize, halfLength, halfSize);
    int thickness = indicatorSpec.trackThickness;
    drawer.displayedThickness = thickness * amplitudeRatio;
    drawer.displayedCornerRadius = Math.min(thickness / 2, indicatorSpec.getCornerRadius()) * amplitudeRatio;
    drawer.displayedAmplitude = indicatorSpec.waveAmplitude * amplitudeRatio;
    drawer.displayedInnerCornerRadius = Math.min(indicatorSpec.trackThickness / 2.0F, indicatorSpec.getInnerCornerRadius()) * amplitudeRatio;
    if (drawStart || drawEnd) {
      if (drawStart && indicatorSpec.showBehavior == 2 || drawEnd && indicatorSpec.hideBehavior == 1) {
        canvas.scale(1.0F, -1.0F);
      }
      // With a thickness of 10 and a ratio of 0.4, the track shifts along y by (1 - 0.4) * 10 / 2
      // = 3.
      if (drawStart || drawEnd && indicatorSpec.hideBehavior != 3) {
        canvas.translate(0.0F, (1.0F - amplitudeRatio) * indicatorSpec.trackThickness / 2.0F);
      }
    }
    // Only an ending hide with behavior 3 draws part of the track; every other case sets the
    // fraction to 1 and draws all of it.
    if (drawEnd && indicatorSpec.hideBehavior == 3) {
      drawer.drawFraction = amplitudeRatio;
      return;
    }
    drawer.drawFraction = 1.0F;
  }
}
