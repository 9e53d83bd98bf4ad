/*
 * Callback that receives the map reference once it is ready.
 */
package unnamed;

public interface OnMapReadyListener {
    void onMapReady(GoogleMapRef map);
}
