package unnamed;

/**
 * Receives a click on a MapMarker and returns a boolean result.
 */
public interface OnMarkerClickListener {
    boolean onMarkerClick(MapMarker mapMarker);
}
