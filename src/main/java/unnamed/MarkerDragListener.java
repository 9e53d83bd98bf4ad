/*
 * Callbacks for a MapMarker being dragged: at the start, on each move and at the end.
 */
package unnamed;

public interface MarkerDragListener {
    void onMarkerDragStart(MapMarker marker);

    void onMarkerDrag(MapMarker marker);

    void onMarkerDragEnd(MapMarker marker);
}
