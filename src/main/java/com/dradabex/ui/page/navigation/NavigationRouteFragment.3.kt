package com.dradabex.ui.page.navigation

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.MapProvider
import com.dradabex.service.location.BearingFilter
import com.dradabex.service.location.navigation.CameraType
import com.dradabex.service.location.navigation.IMapAdapter
import com.dradabex.service.location.navigation.OsmMapAdapter
import com.dradabex.service.location.navigation.SegmentEntity
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.base.MapThemedFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.osmdroid.views.MapView

class NavigationRouteFragment : MapThemedFragment() {
    private var markerFlag = false
    private var lockUpdates = false
    private var onRoad: Boolean = false
    private var currentSegmentIndex = 0
    private var markerNavMove: Bitmap? = null
    private var markerNavStop: Bitmap? = null
    private var isMapStopped = false
    private var finalPoint: LatLng? = null
    private var routeSegments: ArrayList<SegmentEntity>? = null
    private var currentLocationMarker: Any? = null
    private var cachedConfigHideToggle: Boolean = false
    private var storage: LocationPrefs? = null
    private var cameraType = CameraType.NORMAL
    // Navigation state caching
    private var currentLocation: LatLng? = null
    private var currentBearing = 0f
    private var bearingFilter: BearingFilter? = null
    private var lastNearestDistance = Double.MAX_VALUE

    // UI state tracking
    private var lastMarkerCacheKey: String? = null
    private var lastMarkerBitmap: Bitmap? = null
    private var lastProcessedLocation: LatLng? = null
    private val minLocationChangeMeters = 5.0 // Minimum meters to trigger update
    private val segmentSearchWindow = 15
    // Cache of resized marker bitmaps
    private val markerBitmapCache = hashMapOf<String, Bitmap>()
    private var cachedIsSimulation: Boolean = false
    private var cachedMainActivity: MainActivity? = null
    
    private fun startLocationUpdates(isAnimation: Boolean) {
        if (cachedMainActivity?.getIsMapLoaded == true && storage!!.loadNavigationStarted() && !lockUpdates) {
            val storage = storage!!
            val latitude = storage.loadLatitude()
            val longitude = storage.loadLongitude()
            val bearing = storage.loadBearing()
            val speed = storage.loadSpeed()
            val accuracy = storage.loadAccuracy()
            val isMapDisplayOverview = storage.loadMapDisplayOverview()

            // Convert m/s to km/h for stationary detection
            val processedSpeed = (speed * 18f) / 5f
            val isStationary = processedSpeed.toInt() == 0

            // Reset on every tick and never set true here, so the bearing filter always receives
            // onRoad = false from this method.
            onRoad = false
            setCurrentLocation(latitude, longitude)

            // Only update route info if location changed significantly or it's an animation
            val shouldUpdateUI = shouldProcessLocationUpdate() || isAnimation

            if (shouldUpdateUI) {
                // The baseline moves only when the UI actually refreshes, so several small steps
                // add up until their total reaches 5 m from the last refreshed point.
                lastProcessedLocation = currentLocation
                displayRouteInfo(speed)
            }

            if (!isMapDisplayOverview) {
                // Smooth the bearing
                val safeAccuracy = if (accuracy == -1f) 20f else accuracy
                // Without a filter the previous currentBearing is reused, so the marker and camera
                // keep their last heading.
                val effectiveBearing = bearingFilter?.updateSmoothedBearing(
                    gpsBearing = bearing,
                    currentBearing = currentBearing,
                    speed = processedSpeed,
                    isStationary = isStationary,
                    onRoad = onRoad,
                    isSimulated = cachedIsSimulation,
                    accuracy = safeAccuracy
                ) ?: currentBearing

                // Debug logging for bearing calculations
                if (shouldUpdateUI && Log.isLoggable(TAG, Log.DEBUG)) {
                    val confidence = bearingFilter?.getConfidence() ?: 0f
                    Log.d(
                        TAG,
                        "Bearing - GPS: %.1f°, Calc: %.1f°, Smoothed: %.1f°, Conf: %.2f, Speed: %.1f km/h, OnRoad: %b, Accuracy: %.1fm".format(
                            bearing, currentBearing, effectiveBearing, confidence, processedSpeed, onRoad, safeAccuracy
                        )
                    )
                }

                controlMarker(effectiveBearing, isStationary)

                // A stopped map still gets its marker rotated and resized; only camera movement is
                // skipped.
                if (!isMapStopped) {
                    controlCamera(effectiveBearing, isAnimation)
                }
            }
        }
    }

    /**
     * Check if location change is significant enough to trigger UI updates
     */
    private fun shouldProcessLocationUpdate(): Boolean {
        val lastLocation = lastProcessedLocation
        val currentLoc = currentLocation

        // Returns true while either point is null, so the first fix after start always refreshes
        // the UI.
        return if (lastLocation != null && currentLoc != null) {
            val distance = SphericalUtil.computeDistanceBetween(lastLocation, currentLoc)
            distance >= minLocationChangeMeters
        } else {
            true
        }
    }

    private fun controlMarker(effectiveBearing: Float, isStationary: Boolean) {
        val mapAdapter = getMapAdapter()
        val currentZoomLevel = mapAdapter?.cameraZoom ?: 14f

        // markerFlag true draws a real map marker and hides both overlay pin images; false removes
        // that marker and shows a fixed pin view instead.
        if (markerFlag) {
            getNavBinding().imageViewMapMarkerMove.visibility = View.GONE
            getNavBinding().imageViewMapMarkerStop.visibility = View.GONE
            placeMarkerOnMap(effectiveBearing, currentZoomLevel, isStationary)
        } else {
            currentLocationMarker?.let {
                getMapAdapter()?.removeMarker(it)
                currentLocationMarker = null
            }
            placePinMarkerOnMap(currentZoomLevel, isStationary)
        }
    }

    private fun placePinMarkerOnMap(currentZoomLevel: Float, isStationary: Boolean) {
        // The stop image is used only for a real stationary device; in simulation the moving image
        // always shows.
        val imageView = if (isStationary && !cachedIsSimulation) {
            getNavBinding().imageViewMapMarkerMove.visibility = View.GONE
            getNavBinding().imageViewMapMarkerStop.visibility = View.VISIBLE
            getNavBinding().imageViewMapMarkerStop
        } else {
            getNavBinding().imageViewMapMarkerMove.visibility = View.VISIBLE
            getNavBinding().imageViewMapMarkerStop.visibility = View.GONE
            getNavBinding().imageViewMapMarkerMove
        }

        MapProvider.resizeRouteImage(
            cachedMainActivity!!,
            imageView,
            currentZoomLevel,
            getCameraTilt()
        )
    }

    private fun getCameraTilt(): Float {
        // A hidden toggle gives the lower tilt in each camera type, e.g. NORMAL is 1.45 instead of
        // 1.55.
        return when (cameraType) {
            CameraType.DUE_TURN -> if (cachedConfigHideToggle) 1.22f else 1.45f
            CameraType.NORMAL -> if (cachedConfigHideToggle) 1.45f else 1.55f
            CameraType.FARAWAY -> if (cachedConfigHideToggle) 1.55f else 1.65f
        }
    }

    private fun placeMarkerOnMap(
        bearing: Float,
        currentZoomLevel: Float,
        isStationary: Boolean
    ) {
        val bitmap = if (isStationary && !cachedIsSimulation) markerNavStop!! else markerNavMove!!
        val resizedBitmap = getCachedMarkerBitmap(
            bitmap,
            currentZoomLevel,
            getCameraTilt(),
            if (isStationary && !cachedIsSimulation) "stop" else "move"
        )
        // osmdroid takes the raw Bitmap, while the Google Maps adapter needs a BitmapDescriptor,
        // so the type differs per provider.
        var markerType: Any = resizedBitmap
        val mapAdapter: IMapAdapter? = getMapAdapter()
        val isOsm = mapAdapter is OsmMapAdapter
        if (!isOsm) {
            markerType = BitmapDescriptorFactory.fromBitmap(resizedBitmap)
        }

        val existingMarker = currentLocationMarker
        if (existingMarker == null) {
            // Requires currentLocation to be set; startLocationUpdates sets it before calling
            // controlMarker.
            currentLocationMarker = mapAdapter?.addMarker(currentLocation!!, null, null, markerType)

            (currentLocationMarker as? Marker)?.apply {
                rotation = bearing
                isFlat = true
            }

            (currentLocationMarker as? org.osmdroid.views.overlay.Marker)?.apply {
                // Align marker with osmdroid map rotation for consistent behavior.
                val mapOrientation = if (isOsm) (mapAdapter as? OsmMapAdapter)?.mapView?.let { mapView ->
                    (mapView as? MapView)?.mapOrientation ?: 0f
                } ?: 0f else 0f
                // The osmdroid marker rotation adds the map orientation, so the arrow keeps the
                // same heading when the map view is rotated.
                rotation = bearing + mapOrientation
            }
        } else {
            // After creation the bearing goes through the adapter's updateMarker; the anchor and
            // alpha below apply only to Google Maps markers.
            mapAdapter?.updateMarker(existingMarker, currentLocation!!, markerType, bearing)
            (currentLocationMarker as? Marker)?.apply {
                setAnchor(0.5f, 0.5f)
                alpha = 0.88f
            }
        }
    }

    /**
     * Get cached marker bitmap, regenerate only if zoom level, type or camera type changed
     */
    private fun getCachedMarkerBitmap(
        originalBitmap: Bitmap,
        zoomLevel: Float,
        tilt: Float,
        type: String
    ): Bitmap {
        // Zoom is bucketed in steps of 2, e.g. zoom 15.7 gives 7 and the key "move-7-NORMAL"; tilt
        // is not part of the key because it depends only on cameraType and the hide toggle, and
        // cameraType is in the key.
        val cacheKey = "${type}-${(zoomLevel / 2f).toInt()}-${cameraType.name}"
        val currentLastCacheKey = lastMarkerCacheKey
        val currentLastBitmap = lastMarkerBitmap

        // Quick return for last used
        if (cacheKey == currentLastCacheKey && currentLastBitmap != null && !currentLastBitmap.isRecycled) {
            // Fast path for the bitmap used on the last tick, avoiding a map lookup on every
            // location update.
            return currentLastBitmap
        }

        // Cache hit?
        markerBitmapCache[cacheKey]?.let { cached ->
            if (!cached.isRecycled) {
                lastMarkerCacheKey = cacheKey
                lastMarkerBitmap = cached
                return cached
            }
        }

        // Cache miss: resize and store
        val resized = MapProvider.resizeRouteBitmap(
            cachedMainActivity!!, originalBitmap, zoomLevel, tilt
        )
        // Entries are never evicted here, but at most one bitmap per type, zoom bucket and camera
        // type is stored.
        markerBitmapCache[cacheKey] = resized
        lastMarkerCacheKey = cacheKey
        lastMarkerBitmap = resized
        return resized
    }

    /**
     * Get current step index, or -1 once the destination is reached
     */
    private fun getStepIndex(): Int {
        // Returns 0 when there are no segments or no match, so callers cannot tell "no route"
        // apart from the first step.
        if (routeSegments.isNullOrEmpty()) return 0

        val nearestSegment = findNearestSegmentWindowed()
            ?: return 0

        // Check if we've reached the final destination
        if (nearestSegment.end == finalPoint && checkArrival()) {
            return -1
        }

        // Mark completed segments and update location
        markCompletedSegments(nearestSegment)
        currentSegmentIndex = nearestSegment.index
        updateRouteLocation(nearestSegment)
        return nearestSegment.step
    }

    /**
     * Segment finding with windowed search and full-search fallback.
     */
    private fun findNearestSegmentWindowed(): SegmentEntity? {
        val segments = routeSegments ?: return null
        if (currentLocation == null || segments.isEmpty()) return null
        val size = segments.size
        // Searches 15 segments on either side of the last match, e.g. index 20 scans 5..35,
        // clamped to the list bounds.
        val searchWindowStart = (currentSegmentIndex - segmentSearchWindow).coerceAtLeast(0)
        val searchWindowEnd = (currentSegmentIndex + segmentSearchWindow).coerceAtMost(size - 1)
        var nearestSegment: SegmentEntity? = null
        var nearestDistance = Double.MAX_VALUE
        for (i in searchWindowStart..searchWindowEnd) {
            val segment = segments[i]
            if (!segment.completed) {
                val distance = PolyUtil.distanceToLine(currentLocation!!, segment.start, segment.end)
                if (distance < nearestDistance) {
                    nearestDistance = distance
                    nearestSegment = segment
                }
            }
        }
        // The full scan runs only when every segment in the window is already completed.
        if (nearestSegment == null && size > 0) {
            for (i in 0 until size) {
                val segment = segments[i]
                if (!segment.completed) {
                    val distance = PolyUtil.distanceToLine(currentLocation!!, segment.start, segment.end)
                    if (distance < nearestDistance) {
                        nearestDistance = distance
                        nearestSegment = segment
                    }
                }
            }
        }
        // Stays at Double.MAX_VALUE when every segment is completed.
        lastNearestDistance = nearestDistance
        return nearestSegment
    }

    /**
     * Mark all segments before the current one as completed (skipped for single-segment routes)
     */
    private fun markCompletedSegments(currentSegment: SegmentEntity) {
        val segments = routeSegments
        if (segments.isNullOrEmpty()) return
        // A single segment is never marked completed, so it can always be matched again.
        if (segments.size == 1) return
        for (segment in segments) {
            if (segment.index < currentSegment.index) {
                segment.completed = true
                // A completed segment gets its distance set to MAX_VALUE as well as its completed
                // flag.
                segment.distance = Double.MAX_VALUE
            }
        }
    }

    /**
     * Route location update for the matched segment
     */
    private fun updateRouteLocation(nearestSegment: SegmentEntity) {
        if (routeSegments.isNullOrEmpty()) return

        // Draw the matched segment as its full start-to-end line.
        val startEndPoints = ArrayList<LatLng>(2).apply {
            add(nearestSegment.start)
            add(nearestSegment.end)
        }
        setLocationPoint(startEndPoints)

        // Update bearing
        setLocationBearing(nearestSegment)

        // Update progress points after a short delay
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine is bound to the view lifecycle, so a pending progress update is
            // cancelled when the view is destroyed.
            delay(PROGRESS_POINTS_RESTART_DELAY)
            setProgressPoints(nearestSegment.end)
        }
    }

    companion object {
        private const val TAG = "NavigationRouteFragment"
        private const val PROGRESS_POINTS_RESTART_DELAY = 1000L
    }
}
