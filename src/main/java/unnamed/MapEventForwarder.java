/*
 * Adapts map click and drag events to a MapApplier by forwarding each listener call to a static
 * MapApplier method, together with the stored applier.
 */
package unnamed;

import com.google.maps.android.compose.MapApplier;

public final class MapEventForwarder implements MarkerDragListener, GroundOverlayClickListener,
        PolygonClickListener, PolylineClickListener, CircleClickListener, InfoWindowClickListener, MarkerClickListener,
       InfoWindowLongClickListener {
    public final MapApplier applier;

    public MapEventForwarder(MapApplier applier) {
        this.applier = applier;
    }

    @Override
    public void onMarkerDrag(MapMarker marker) {
        MapApplier.c(this.applier, marker);
    }

    @Override
    public void onCircleClick(CircleLike circle) {
        MapApplier.f(this.applier, circle);
    }

    @Override
    public void onGroundOverlayClick(GroundOverlay overlay) {
        MapApplier.d(this.applier, overlay);
    }

    @Override
    public void onInfoWindowClick(MapMarker marker) {
        MapApplier.h(this.applier, marker);
    }

    @Override
    public void onInfoWindowLongClick(MapMarker marker) {
        MapApplier.b(this.applier, marker);
    }

    @Override
    public boolean onMarkerClick(MapMarker marker) {
        // Returns the forwarded method's result, which tells the map whether the click was
        // consumed.
        return MapApplier.g(this.applier, marker);
    }

    @Override
    public void onPolygonClick(Polygon polygon) {
        MapApplier.a(this.applier, polygon);
    }

    @Override
    public void onPolylineClick(Polyline2 polyline) {
        MapApplier.i(this.applier, polyline);
    }
}
