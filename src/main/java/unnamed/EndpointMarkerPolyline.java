/*
 * Draws an osmdroid polyline as usual, then overlays optional bitmaps centred on its first and
 * last points. Each marker is drawn only when its bitmap is non-null and the line has at least one
 * point, so a line with a single point gets both markers on the same spot.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.Projection;
import org.osmdroid.views.overlay.Polyline;

public final class EndpointMarkerPolyline extends Polyline {
    public final Bitmap startMarker;
    public final Bitmap endMarker;

    public EndpointMarkerPolyline(MapView mapView, Bitmap startMarker, Bitmap endMarker) {
        super(mapView);
        this.startMarker = startMarker;
        this.endMarker = endMarker;
    }

    @Override
    public final void draw(Canvas canvas, MapView mapView, boolean shadow) {
        // The line is drawn first so the markers land on top of it.
        super.draw(canvas, mapView, shadow);
        if (this.startMarker != null && !this.getActualPoints().isEmpty()) {
            GeoPoint startPoint = (GeoPoint) this.getActualPoints().get(0);
            Projection projection = mapView.getProjection();
            Point screenPoint = projection.toPixels(startPoint, null);
            // Subtracting half the bitmap size centres it on the point: a 32 by 32 marker at pixel
            // (100, 200) is drawn from (84, 184).
            canvas.drawBitmap(this.startMarker, screenPoint.x - (float) this.startMarker.getWidth() / 2f, screenPoint.y - (float) this.startMarker.getHeight() / 2f, null);
        }

        if (this.endMarker != null && !this.getActualPoints().isEmpty()) {
            GeoPoint endPoint = (GeoPoint) this.getActualPoints().get(this.getActualPoints().size() - 1);
            Projection projection = mapView.getProjection();
            Point screenPoint = projection.toPixels(endPoint, null);
            canvas.drawBitmap(this.endMarker, screenPoint.x - (float) this.endMarker.getWidth() / 2f, screenPoint.y - (float) this.endMarker.getHeight() / 2f, null);
        }

    }
}
