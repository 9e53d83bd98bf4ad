/*
 * Defines one map contract that each provider implements, covering setup, camera control and
 * reads, settings, markers, polylines, click listeners, styling and clearing. Markers, polylines,
 * caps, icons and the projection are typed as Any so each provider can use its own objects.
 * Callers must pass back the same handles an implementation returned. The ready listener receives
 * the adapter itself, so setup can continue inside that callback.
 */
package com.dradabex.service.location.navigation

import android.content.Context
import android.view.View

import com.google.android.gms.maps.model.LatLng

/**
 * Interface defining standard map operations that can be implemented
 * by different map providers (Google, OSM, etc.)
 */
interface IMapAdapter {
    // Map initialization and setup
    fun getMapView(): View
    fun setOnMapReadyListener(listener: (mapAdapter: IMapAdapter) -> Unit)

    // Camera/Viewport control
    fun animateCamera(
        latLng: LatLng,
        zoom: Float,
        tilt: Float,
        callback: (() -> Unit)?,
    )
    /**
     * Unlike animateCamera, this also takes a bearing and an explicit duration. The callback has
     * no default, so callers pass null when they need none.
     */
    fun animateCameraWithBearing(
        latLng: LatLng,
        zoom: Float,
        tilt: Float,
        bearing: Float,
        duration: Int,
        callback: (() -> Unit)?
    )
    /**
     * The only camera animation whose callback defaults to null, and it takes a list of points
     * instead of a bounds object.
     */
    fun animateCameraToBounds(
        bounds: List<LatLng>,
        padding: Int,
        duration: Int,
        callback: (() -> Unit)? = null
    )

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
    fun getCameraZoom(): Float
    fun getCameraTilt(): Float
    fun getCameraTarget(): LatLng
    fun getCameraBearing(): Float
    /**
     * The reason argument is meant to be compared with the REASON constants in the companion
     * object.
     */
    fun setOnCameraMoveStartedListener(listener: (reason: Int) -> Unit)
    fun setOnCameraMoveListener(listener: () -> Unit)

    // Map settings
    fun setMapType(type: Int)
    fun setTrafficEnabled(enabled: Boolean)
    fun setZoomGesturesEnabled(enabled: Boolean)
    fun setCompassEnabled(enabled: Boolean)
    fun setMyLocationEnabled(enabled: Boolean)

    // Marker operations
    fun addMarker(position: LatLng, title: String?, snippet: String?, icon: Any?): Any?
    fun updateMarker(marker: Any, position: LatLng, icon: Any?, rotation: Float)
    fun removeMarker(marker: Any)
    fun setOnMarkerClickListener(listener: (marker: Any) -> Boolean)

    // Polyline operations
    fun addPolyline(points: List<LatLng>, color: Int, width: Float, geodesic: Boolean = true): Any
    fun addPolylineWithOptions(
        points: List<LatLng>,
        color: Int,
        width: Float,
        geodesic: Boolean,
        zIndex: Float,
        clickable: Boolean,
        startCap: Any?,
        endCap: Any?
    ): Any

    /**
     * Takes the handle returned by addPolyline or addPolylineWithOptions; a handle from another
     * provider's object type will not fit.
     */
    fun updatePolylinePoints(polyline: Any, points: List<LatLng>)
    fun setPolylineTag(polyline: Any, tag: Any?)
    fun getPolylineTag(polyline: Any): Any?
    fun setOnPolylineClickListener(listener: (polyline: Any) -> Unit)

    // Projection to convert between screen coordinates and geo coordinates
    fun getProjection(): Any?

    // Map click listeners
    fun addOnMapClickListener(listener: (position: LatLng) -> Unit)
    fun clearOnMapClickListeners()
    fun setOnMapClickListener(listener: (position: LatLng) -> Unit)
    fun setOnMapLongClickListener(listener: (position: LatLng) -> Unit)

    // Map styling
    fun setMapStyle(context: Context)

    // Cleanup
    fun clear()

    // Camera movement reason constants
    companion object {
        // These values are passed to setOnCameraMoveStartedListener, so each provider must
        // translate its own movement reasons into 1, 2 or 3.
        const val REASON_GESTURE = 1
        const val REASON_API_ANIMATION = 2
        const val REASON_DEVELOPER_ANIMATION = 3
    }
}
