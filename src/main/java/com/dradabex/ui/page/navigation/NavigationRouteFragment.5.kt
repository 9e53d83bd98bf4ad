package com.dradabex.ui.page.navigation

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dradabex.databinding.FragmentNavigationRouteBinding
import com.dradabex.databinding.IncludeMapArrivedBinding
import com.dradabex.databinding.IncludeMapCenterBinding
import com.dradabex.databinding.IncludeMapInstructionBinding
import com.dradabex.databinding.IncludeMapMenuBinding
import com.dradabex.databinding.IncludeMapNavBinding
import com.dradabex.databinding.IncludeMapStatusBinding
import com.dradabex.databinding.IncludeMapStepBinding
import com.dradabex.extension.map.DimensionEntity
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LocationProvider
import com.dradabex.service.location.BearingFilter
import com.dradabex.service.location.TiltCalculator
import com.dradabex.service.location.ZoomCalculator
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.IMapAdapter
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.service.location.navigation.SegmentEntity
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.base.MapThemedFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlin.math.cos
import kotlin.math.ln

@Suppress("PropertyName")
class NavigationRouteFragment : MapThemedFragment() {
    private var _binding: FragmentNavigationRouteBinding? = null
    private var _menuBinding: IncludeMapMenuBinding? = null
    private var _statusBinding: IncludeMapStatusBinding? = null
    private var _centerBinding: IncludeMapCenterBinding? = null
    private var _stepBinding: IncludeMapStepBinding? = null
    private var _navBinding: IncludeMapNavBinding? = null
    private var _instructionBinding: IncludeMapInstructionBinding? = null
    private var _arrivedBinding: IncludeMapArrivedBinding? = null
    private var markerNavMove: Bitmap? = null
    private var markerNavStop: Bitmap? = null
    private var lastMarkerBitmap: Bitmap? = null
    private var lastMarkerCacheKey: String? = null
    private var lastProcessedLocation: LatLng? = null
    private var cachedConfigHideToggle: Boolean = false
    private val markerBitmapCache = HashMap<String, Bitmap>()
    private var cachedProgressBorderColor: Int? = null
    private var cachedProgressInsideColor: Int? = null
    private var mapParams: ViewGroup.LayoutParams? = null
    private var mapDimension: DimensionEntity? = null
    private var frameFabOption: FrameLayout? = null
    private var storage: LocationPrefs? = null
    private var config: ConfigPrefs? = null
    private var currentLocation: LatLng? = null
    private var bearingFilter: BearingFilter? = null
    private var zoomCalculator: ZoomCalculator? = null
    private var tiltCalculator: TiltCalculator? = null
    private var listOfPolyline: ArrayList<Any?>? = ArrayList()
    private var listOfAllPoints: ArrayList<LatLng>? = null
    private var routeSegments: ArrayList<SegmentEntity>? = null
    private var markerMap: HashMap<Any, Int>? = null
    private var currentLocationMarker: Any? = null
    private var polylineProgress: Any? = null
    private var polylineProgressInner: Any? = null
    private var boundsPoints: MutableList<LatLng>? = ArrayList()
    private var allDirections: DirectionEntity? = null
    private var selectedRouteLeg: RouteLegEntity? = null
    private var routeDestination: DestinationEntity? = null
    private var cachedMainActivity: MainActivity? = null
    private var progressUpdateJob: Job? = null
    private var locUpdateJob: Job? = null
    private var zoomWideMeters = 0
    private var onRoad = false
    private var isFocusScope = false
    private var lockUpdates = false


    private fun loadRouteResults(focus: Boolean) {
        // Without routes there is nothing to draw, and the map is left as it is rather than
        // cleared.
        if (allDirections == null || allDirections!!.listOfRoutes.isNullOrEmpty()) return

        // The map is cleared first, so the marker and progress polyline references reset below no
        // longer point at drawn objects.
        getMapAdapter()?.clear()

        // reset tracking refs
        currentLocationMarker = null
        progressUpdateJob?.cancel()
        polylineProgress = null
        polylineProgressInner = null
        cachedProgressBorderColor = null
        cachedProgressInsideColor = null
        markerBitmapCache.clear()

        boundsPoints = ArrayList()
        listOfPolyline = ArrayList()
        markerMap = HashMap()

        for (route in allDirections!!.listOfRoutes!!) {
            // Only the first leg of each route is drawn.
            val leg = route!!.listOfLegs!![0]!!
            // indexOf gives the route's position in the list, which identifies it when drawing;
            // equal route entries would all get the first index.
            drawRouteResults(leg, allDirections!!.listOfRoutes!!.indexOf(route), focus)
        }
    }


    private fun cancelNavigation(exit: Boolean = true) {
        // clear everything drawn on the map
        (activity as MainActivity).getMap?.clear()

        // reset tracking refs
        currentLocationMarker = null
        progressUpdateJob?.cancel()
        polylineProgress = null
        polylineProgressInner = null
        cachedProgressBorderColor = null
        cachedProgressInsideColor = null
        markerBitmapCache.clear()

        // reset storage variables
        storage?.storeMapDirections(null)
        storage?.storeMapTraffic(null)
        // A route index of -1 marks that no route is selected.
        storage?.storeMapRouteIndex(-1)
        storage?.storeNavigationStarted(false)

        // reset navigation start button states
        getMenuBinding().buttonRouteStart.reset()

        // Without exit the destination is kept so routes can be shown again on the same fragment.
        if (exit) {
            // reset selected destination
            storage?.storeMapDestination(null)

            // return to navigation map fragment
            (activity as MainActivity).navigateToNavigationMap()
        }
    }


    private fun stopAutoExecuteCountdown(reason: String) {
        // The countdown is stopped only if it is running, and the reason is passed along to the
        // button.
        if (getMenuBinding().buttonRouteStart.isCountingDown) {
            getMenuBinding().buttonRouteStart.stopCountdown(reason)
        }
    }


    override fun onResume() {
        super.onResume()

        // register service location receiver
        if (cachedMainActivity != null) registerServiceReceiver(cachedMainActivity!!)

        // resume location updates if navigation was already started
        if (storage?.loadNavigationStarted() == true) startLocationUpdates(false)
    }


    override fun onPause() {
        super.onPause()

        // stop auto-execute countdown
        stopAutoExecuteCountdown("fragment_paused")

        unregisterServiceReceiver()

        // Both jobs are cancelled on pause so no updates reach the UI while the fragment is not
        // visible.
        locUpdateJob?.cancel()
        progressUpdateJob?.cancel()
    }


    override fun onDestroyView() {
        // cleanup event listeners FIRST
        removeMapListeners()

        // clean up map resources
        try {
            getMapAdapter()?.clear()
        } catch (_: Exception) {
            // ignore any cleanup errors
        }

        progressUpdateJob?.cancel()
        progressUpdateJob = null
        locUpdateJob?.cancel()
        locUpdateJob = null

        // detach any embedded fragments before parent view is destroyed
        try {
            // copy to avoid ConcurrentModificationException during removal
            val childFragments =
                childFragmentManager.fragments.toList()

            if (childFragments.isNotEmpty()) {
                val transaction = childFragmentManager.beginTransaction()
                childFragments.forEach { transaction.remove(it) }
                transaction.disallowAddToBackStack()
                // Removal runs at once and allows state loss so the child fragments are gone
                // before the parent view is destroyed, even after state is saved.
                transaction.commitNowAllowingStateLoss()
            }
        } catch (_: Exception) {
            // ignore fragment removal errors
        }

        // unregister service receiver to prevent memory leak
        unregisterServiceReceiver()

        // clean up all cached bitmaps to free memory
        markerBitmapCache.values.forEach { bitmap ->
            if (!bitmap.isRecycled) {
                // Cached bitmaps are recycled here and the cache emptied just after, so no
                // recycled bitmap can be handed out again.
                bitmap.recycle()
            }
        }
        markerBitmapCache.clear()

        // clean up marker bitmaps
        markerNavMove?.let { if (!it.isRecycled) it.recycle() }
        markerNavStop?.let { if (!it.isRecycled) it.recycle() }
        lastMarkerBitmap?.let { if (!it.isRecycled) it.recycle() }

        // null marker bitmap references
        markerNavMove = null
        markerNavStop = null
        lastMarkerBitmap = null
        lastMarkerCacheKey = null

        // clean up all collections and references
        listOfPolyline?.clear()
        listOfPolyline = null
        markerMap?.clear()
        markerMap = null
        boundsPoints?.clear()
        boundsPoints = null
        listOfAllPoints?.clear()
        listOfAllPoints = null
        routeSegments?.clear()
        routeSegments = null

        // clear references
        currentLocationMarker = null
        polylineProgress = null
        polylineProgressInner = null
        allDirections = null
        routeDestination = null
        selectedRouteLeg = null

        // clear UI references
        frameFabOption?.setOnClickListener(null)
        frameFabOption = null
        mapParams = null

        // null out any remaining references
        bearingFilter = null
        zoomCalculator = null
        tiltCalculator = null
        mapDimension = null
        lastProcessedLocation = null
        storage = null
        config = null

        // clearRoute runs after the collections are nulled and before the bindings are released.
        clearRoute()

        _statusBinding = null
        _centerBinding = null
        _navBinding = null
        _instructionBinding = null
        _menuBinding = null
        _arrivedBinding = null
        _stepBinding = null
        _binding = null

        cachedMainActivity = null

        // The super call comes last, after every view and map reference is released.
        super.onDestroyView()
    }


    private fun removeMapListeners() {
        try {
            // remove map listeners
            val mapAdapter = getMapAdapter()

            mapAdapter?.let {
                it.clearOnMapClickListeners()
                // The marker listener is replaced by one that returns false, so marker taps are
                // not consumed and the map keeps its default behaviour.
                it.setOnMarkerClickListener { false }
                it.setOnPolylineClickListener { }
            }
        } catch (_: Exception) {
            // ignore if map adapter is already destroyed
        }
    }


    private fun animateCamera(bearing: Float, zoom: Float, tilt: Float, isAnimation: Boolean = false) {
        // Explicit animations run 1250 ms, matching the bounds animation, while routine follow
        // updates use 1000 ms.
        val duration = if (isAnimation) 1250 else 1000

        // use map adapter's camera animation with bearing support
        getMapAdapter()?.animateCameraWithBearing(
            location = currentLocation!!,
            zoom = zoom,
            tilt = tilt,
            bearing = bearing,
            durationMs = duration
        ) {
            // Camera-driven updates stay locked until the animation callback clears the flag.
            lockUpdates = false
        }
    }


    private fun animateGlobalCamera() {
        // Bounds cannot be fitted into a zero-sized container, so the animation waits until the
        // map has been laid out and there are points to fit.
        if (!boundsPoints.isNullOrEmpty() &&
            (activity as MainActivity).getFrameMapContainer.width != 0 &&
            (activity as MainActivity).getFrameMapContainer.height != 0) {
            // use map adapter's camera bounds animation with 50px padding
            getMapAdapter()?.animateCameraToBounds(
                points = boundsPoints!!,
                paddingPx = 50,
                durationMs = 1250,
                null
            )
        }
    }


    private fun getZoomForMetersWide(): Float {
        // Without a location or a width target the calculator has nothing to fit, so the zoom
        // falls back to 18.
        if (zoomWideMeters == 0 || currentLocation == null) return 18f

        // calculate speed in km/h from m/s (speed is stored in m/s)
        val speedKmh = if (storage != null) {
            val speedMs = storage!!.loadSpeed()
            // Multiplying by 18/5 is the exact m/s to km/h factor of 3.6, so 10 m/s becomes 36
            // km/h.
            speedMs * 18 / 5  // Convert m/s to km/h
        } else {
            0f
        }

        // use zoom calculator with speed and road type considerations
        return zoomCalculator?.calculateOptimalZoom(
            distanceMeters = zoomWideMeters,
            speedKmh = speedKmh,
            isOnRoad = onRoad
        ) ?: getOldZoomCalculation()
    }


    private fun getOldZoomCalculation(): Float {
        // Zero zoomWideMeters would divide by zero in the formula below, so a fixed street-level
        // zoom of 18 is returned instead.
        if (zoomWideMeters == 0 || currentLocation == null) return 18f

        // calculate zoom level using Mercator projection formula
        val targetMeterPerPixel = if (isFocusScope) zoomWideMeters * 1.5 else (zoomWideMeters * 1.0)
        // Web Mercator ground resolution at zoom 0 is 40075004 m (equator length) times
        // cos(latitude) over 256 px; dividing by the target metres per pixel and scaling by
        // getMapScale gives 2^zoom.
        val currentZoom = getMapScale() * 40075004 * cos(currentLocation!!.latitude * Math.PI / 180.0) / (targetMeterPerPixel * 256)
        // Taking log base 2 turns the 2^zoom ratio into a zoom level; a ratio of 65536 yields zoom
        // 16, and a ratio below 1 yields a negative zoom.
        return  (ln(currentZoom) / ln(2.0)).toFloat()
    }


    private fun getMapScale(): Float {
        val metrics = resources.displayMetrics
        // Portrait uses the screen width, widened by half when the hide toggle is set; landscape
        // uses 80% of the height, so a 1080x2400 portrait screen gives 1080, or 1620 with the
        // toggle.
        val deviceWidth = if (metrics.widthPixels < metrics.heightPixels) (if (!cachedConfigHideToggle) metrics.widthPixels else (metrics.widthPixels * 1.5).toInt()) else (metrics.heightPixels * 0.8).toInt()
        // Converts the chosen pixel width to dp and divides by 1.25; 1080 px at density 2.75 gives
        // about 314 for the zoom formula.
        return deviceWidth / metrics.density / 1.25f
    }

    private fun displayRouteInfo(speed: Float) {
        // update route speed
        val speedText = LocationProvider.getSpeed(cachedMainActivity!!, speed)
        getMenuBinding().textSpeedValue.text = speedText

        // Speed is shown even without a selected leg or location; everything after this needs
        // both.
        if (selectedRouteLeg == null || currentLocation == null) return

        // return if final step
        val currentStep = getStepIndex(); if (currentStep == -1) {
            displayFinished()
            return
        }

        // get route variables
        val remainingSteps = selectedRouteLeg!!.listOfSteps!!.size
        val lastStep = selectedRouteLeg!!.listOfSteps!!.size - 1
        val totalStepMeters = selectedRouteLeg!!.listOfSteps!![currentStep]!!.distanceValue
        // A zero step duration is replaced by 1 so any later per-second rate cannot divide by
        // zero.
        val totalStepSeconds = if (selectedRouteLeg!!.listOfSteps!![currentStep]!!.durationValue != 0) selectedRouteLeg!!.listOfSteps!![currentStep]!!.durationValue else 1

        // update the camera animation settings based on step proximity
        val step = selectedRouteLeg!!.listOfSteps!![currentStep]!!
        val stepLocation = step.endLocation!!
        val current = LocationProvider.getAnyLocation(currentLocation!!)
        val destination = LocationProvider.getAnyLocation(stepLocation)
        val remainingStepMeters = destination.distanceTo(current)
        // Within 300 m of the step end the camera enters focus scope, which widens the target
        // metres per pixel in the fallback zoom calculation.
        isFocusScope = remainingStepMeters < 300f

        // update next route step direction
        getInstructionBinding().textStepCounter.text = LocationProvider.convertDistanceToReadableFormat(cachedMainActivity!!, remainingStepMeters)

        // initially set camera based on step meters distance
        setCameraType(remainingStepMeters.toInt())

        // get array list of upcoming steps
        val upcomingSteps: List<RouteStepEntity>? = if (lastStep != 0 && lastStep > currentStep) selectedRouteLeg!!.listOfSteps!!.subList(currentStep + 1, remainingSteps) else null

        // draw remaining upcoming routes
        updateRouteInstructions(currentStep, lastStep, remainingStepMeters.toInt())

        // display upcoming route estimates
        displayEstimate(upcomingSteps, remainingStepMeters, totalStepSeconds, totalStepMeters)

        // display route traffic information
        displayTrafficEstimate()
    }
}
