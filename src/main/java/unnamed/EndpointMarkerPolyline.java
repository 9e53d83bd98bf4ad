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
        super.draw(canvas, mapView, shadow);
        Bitmap start = this.startMarker;
        if (start != null && !this.getActualPoints().isEmpty()) {
            GeoPoint startPoint = (GeoPoint) this.getActualPoints().get(0);
            Projection projection = mapView.getProjection();
            Point screenPoint = projection.toPixels(startPoint, null);
            canvas.drawBitmap(start, screenPoint.x - (float) start.getWidth() / (float) 2, screenPoint.y - (float) start.getHeight() / (float) 2, null);
        }

        Bitmap end = this.endMarker;
        if (end != null && !this.getActualPoints().isEmpty()) {
            GeoPoint endPoint = (GeoPoint) this.getActualPoints().get(this.getActualPoints().size() - 1);
            Projection projection = mapView.getProjection();
            Point screenPoint = projection.toPixels(endPoint, null);
            canvas.drawBitmap(end, screenPoint.x - (float) end.getWidth() / (float) 2, screenPoint.y - (float) end.getHeight() / (float) 2, null);
        }

    }
}
