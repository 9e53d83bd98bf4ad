/*
 * Callback receiving the map marker whose info window was long-clicked.
 */
package unnamed;

public interface InfoWindowLongClickListener {
    public void onInfoWindowLongClick(MapMarker marker);
}
