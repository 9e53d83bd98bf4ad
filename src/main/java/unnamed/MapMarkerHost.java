/*
 * Map-provider abstraction covering markers, tagged polylines, click and camera listeners,
 * padding, camera queries and animations, and map toggles. Markers and polylines are returned and
 * accepted as opaque Objects, so each implementation can use its own types. Callbacks are given as
 * Function0 or Function1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface MapMarkerHost {
    /**
     * Returns an opaque marker handle; that same object is what removeMarker and updateMarker
     * expect.
     */
    Object addMarker(LatLng pos, String title, String symbol, Object icon, float anchorU, float anchorV);

    void removeMarker(Object marker);

    void updateMarker(Object marker, LatLng pos, Object icon, float anchorV);

    /**
     * Returns an opaque polyline handle that is later passed to updatePolylinePoints and to the
     * tag accessors. The method takes two boolean parameters, isGeodesic and geodesic, as separate
     * arguments.
     */
    Object addPolylineWithOptions(List coordinates, int color, float width, boolean isGeodesic,
                                  float zIndex, boolean geodesic, Object startCap, Object endCap);

    /**
     * The polyline object must be one returned by addPolylineWithOptions on the same host.
     */
    void updatePolylinePoints(Object polylineObj, List list);

    void setPolylineTag(Object polylineObj, Object tag);

    Object getPolylineTag(Object polylineObj);

    void clear();

    void setMapStyle(Context context);

    void setOnCameraMoveListener(Function0 callback);

    void setOnPolylineClickListener(Function1 callback);

    void setOnMapClickListener(Function1 callback);

    void setOnMapLongClickListener(Function1 callback);

    void setOnMarkerClickListener(Function1 callback);

    void setPadding(int left, int top, int right, int bottom);

    float getCameraZoom();

    float getCameraTilt();

    float getCameraBearing();

    /**
     * The duration here is a float, whereas the two other animate methods take an int duration.
     */
    void animateCamera(LatLng targetCoordinates, float targetZoom, float animationDuration,
                       Function0 onAnimationComplete);

    void animateCameraWithBearing(LatLng targetCoordinates, float targetZoom, float targetTilt,
                                  float targetBearing, int animationDuration,
                                  Function0 onAnimationComplete);

    /**
     * The camera is fitted to the given points, with zoomPadding as the padding argument.
     */
    void animateCameraToBounds(List boundsPoints, int zoomPadding, int animationDuration,
                               Function0 onAnimationComplete);

    void setOnCameraMoveStartedListener(Function1 callback);

    /**
     * Unlike setOnMapClickListener, this takes no callback.
     */
    void clearOnMapClickListeners();

    void setTrafficEnabled(boolean enabled);

    void setZoomGesturesEnabled(boolean enabled);

    void setCompassEnabled(boolean enabled);
}
