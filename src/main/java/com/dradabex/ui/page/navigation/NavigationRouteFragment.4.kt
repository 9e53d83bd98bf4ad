package com.dradabex.ui.page.navigation

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.dradabex.R
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LocationProvider
import com.dradabex.service.location.TiltCalculator
import com.dradabex.service.location.navigation.ApiType
import com.dradabex.service.location.navigation.CameraType
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.RouteEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.TrafficDelayType
import com.dradabex.service.location.navigation.TrafficEntity
import com.dradabex.service.location.navigation.TrafficType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.base.MapThemedFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

class NavigationRouteFragment : MapThemedFragment() {

    //data
    private var routeDestination: DestinationEntity? = null
    private var allDirections: DirectionEntity? = null

    //helpers and utilities
    private var cachedMainActivity: MainActivity? = null
    private var storage: LocationPrefs? = null

    // Camera controls
    private var cameraType = CameraType.NORMAL

    // Variables
    private var boundsPoints: List<LatLng>? = null

    // distance for the smooth zoom
    private var zoomWideMeters = 0

    // vehicle position
    private var currentLocation: LatLng? = null

    private var selectedRouteLeg: RouteLegEntity? = null

    private var listOfAllPoints: ArrayList<LatLng>? = null
    private var onRoad = false

    // true while the map shows the route overview instead of live tracking
    private var isMapStopped = false

    // current marker
    private var currentLocationMarker: Any? = null

    // index of the route currently followed
    private var routeDefaultIndex = 0

    // keeps track of how far the car is from the nearest route lines
    private var lastNearestDistance = 0.0
    private var tiltCalculator: TiltCalculator? = null

    private var cachedConfigHideToggle: Boolean = false

    private var lastRouteSwitchTime = 0L
    private val minRouteSwitchIntervalMillis = 0L

    private fun setLocationPoint(nearestLeg: List<LatLng>) {
        // This function checks if the user's location needs to be matched to the route
        // by snapping it and locking it to the exact path, or if the user is far away
        // and needs to recalculate or choose another route.

        val currentLatLng = currentLocation

        // Check if the GPS accuracy is good enough to trust.
        // Avoids snapping with poor GPS data.
        if (!checkAccuracy() || currentLatLng == null) {
            return
        }

        // Ensure we have a list of points to compare against.
        val pointsAroundTheCar = listOfAllPoints

        if (pointsAroundTheCar.isNullOrEmpty()) {
            return
        }

        // Calculate how far the user is from the closest part of the route to be taken.
        val currentDistanceFromNearest = PolyUtil.distanceToLine(currentLatLng, nearestLeg[0], nearestLeg[1])
        lastNearestDistance = currentDistanceFromNearest

        // Scenario 1: User is significantly off the nearest route segment.
        if (currentDistanceFromNearest > 35) {
            // If the user is on another of the routes, switch to it instead.
            if (checkDifferentRoute()) {
                return
            }
            if (!PolyUtil.isLocationOnPath(currentLatLng, pointsAroundTheCar, true, 50.0)) {
                // If the current route is no longer valid, recalculate a new one.
                recalculateDirectionRoute()
                return
            }
        }

        // Scenario 2: User is very close to the route segment.
        if (currentDistanceFromNearest <= 20) {
            // If close enough, snap the current location to the nearest segment.
            snapCurrentLocation(nearestLeg[0], nearestLeg[1])

            // add it to trip if not already set.
            val storage = storage
            if (!storage!!.loadMapTripIsStarted()) {
                storage.storeMapTripIsStarted(true)
            }

            // Mark that the user is on the road.
            onRoad = true
            return
        }

        // Scenario 3: User is not close to the nearest segment.
        if (!PolyUtil.isLocationOnPath(currentLatLng, pointsAroundTheCar, true, 50.0)) {
            // If not on the overall path, trigger a full recalculation.
            recalculateDirectionRoute()
        }
    }

    private fun checkDifferentRoute(): Boolean {

        // Check if there are actually other routes to switch to.
        val directions = allDirections ?: return false
        if (directions.listOfRoutes!!.size == 1) return false

        // Check the time since the last switch to prevent rapid, jerky switching between routes.
        val currentTime = System.currentTimeMillis()
        // With minRouteSwitchIntervalMillis at 0 this check never skips, since the difference from
        // the last switch is never negative under a steady clock.
        if (currentTime - lastRouteSwitchTime < minRouteSwitchIntervalMillis) {
            Log.d("NavigationRouteFragment", "Skipping route check - too soon since last switch")
            return false
        }
        Log.d("NavigationRouteFragment", "checking different route")

        // Initialize with an invalid index.
        var onRoute = -1

        // Iterate through all possible routes provided by the direction service.
        run doRouteForEach@ {
            // The first route in list order with any step within 20 m wins, so where routes share
            // a road the lower index is chosen even if the car is on a later one.
            directions.listOfRoutes!!.forEachIndexed { routeIndex, route ->

                // Get the list of individual steps (line segments) for the current route.
                val steps = route!!.listOfLegs!![0]!!.listOfSteps!!

                // Check if the user's actual location is close to any segment of this route.
                run doSegmentForEach@ {
                    steps.forEach { step ->

                        // Check if the current GPS location is within 20 meters of this segment's path.
                        if (PolyUtil.isLocationOnPath(currentLocation!!, step!!.points!!, true, 20.0)) {
                            // Found the most relevant route index.
                            onRoute = routeIndex
                            return@doSegmentForEach
                        }
                    }
                }
                // If a match was found, stop checking other routes.
                if (onRoute != -1) return@doRouteForEach
            }
        }

        // If a route was found on and it's different from the one currently selected.
        if (onRoute != -1 && onRoute != routeDefaultIndex) {
            // Update the internal index to signify the new preferred route.
            Log.d("NavigationRouteFragment", "Switching from route $routeDefaultIndex to route $onRoute")
            routeDefaultIndex = onRoute

            // Update the time stamp to enforce the switching interval.
            lastRouteSwitchTime = currentTime

            // restart navigation, always true as it is different.
            startNavigation(true)
            return true
        }

        // No other route was found close enough to the current location.
        return false
    }

    private fun recalculateDirectionRoute() {

        // The recalculating flag is set before the request goes out and cleared only in
        // displayRecalculatedResults after results load, so a second request is never sent while
        // one is pending; a request that never returns leaves the flag set.
        if (storage!!.loadMapIsRecalculating()) return

        // Before the trip is started (no snap within 20 m yet) going off route never calls the
        // API.
        if (storage!!.loadMapTripIsStarted()) {
            storage?.storeMapIsRecalculating(true)
            // call the status and API to calculate the route.
            showStatus(true)
            val activity = activity as MainActivity
            LocationProvider.sendApiRequest(activity, ApiType.RECALCULATE)
        }
    }

    private fun controlCamera(bearing: Float, isAnimation: Boolean) {

        if (isAnimation) {
            val cameraZoom = 18.0f
            val tilt = 45.0f
            animateCamera(bearing, cameraZoom, tilt, true)

        } else {
            val zoomLevel = getZoomForMetersWide()

            val tilt = getTilt()

            animateCamera(bearing, zoomLevel, tilt, false)
        }
    }

    private fun getTilt(): Float {

        // Calculate current speed in km/h
        val speedKph = (storage?.loadSpeed() ?: 0f) * 18 / 5

        // Determine if we should use dynamic tilt based on speed
        val shouldAdjustTilt = !cachedConfigHideToggle

        // Use the existing tiltCalculator instance if available
        val calculator = tiltCalculator

        return if (calculator != null) {
            // Calculate optimal tilt based on speed, zoom level, and settings
            calculator.calculateOptimalTilt(
                zoomWideMeters, speedKph, shouldAdjustTilt, onRoad
            )
        } else {
            // Fallback to previous calculation
            getOldTiltCalculation()
        }
    }

    private fun getOldTiltCalculation(): Float {
        // used when no tilt calculator is available
        return when (cameraType) {
            // When the hide toggle is set every camera type gets a flatter tilt, and NORMAL goes
            // fully flat at 0.
            CameraType.DUE_TURN -> if (cachedConfigHideToggle) 22.0f else 45.0f
            CameraType.NORMAL -> if (cachedConfigHideToggle) 0.0f else 55.0f
            CameraType.FARAWAY -> if (cachedConfigHideToggle) 55.0f else 65.0f
        }
    }

    private fun setCameraType(distanceInMeters: Int) {

        // Zoom width never drops below 100 m, e.g. 40 m to the next turn still zooms as for 100 m,
        // while the camera type keeps the raw distance.
        zoomWideMeters = if (distanceInMeters < 100) 100 else distanceInMeters

        // Ranges overlap at 100, and the first branch wins, so exactly 100 m is DUE_TURN. Negative
        // distances fall to FARAWAY.
        cameraType = when (distanceInMeters) {
            in 0..100 -> CameraType.DUE_TURN  // Close objects
            in 100..1000 -> CameraType.NORMAL    // Medium distance
            else -> CameraType.FARAWAY        // Far distance
        }
    }


    private fun displayRecalculatedResults() {
        // checkResults reloads allDirections from storage, so the fresh route list replaces the
        // old one before the index is reset.
        if (!checkResults()) return
        storage?.storeMapIsRecalculating(false)
        // Index 0 is used because the recalculated list may have a different count and order of
        // routes than before.
        routeDefaultIndex = 0
        startNavigation(true)
    }

    @SuppressLint("SetTextI18n")
    private fun displayDirectionsResults() {
        try {
            if (!checkResults()) return

            // loadRouteData is given the default index 0 here, and it reads allDirections for the
            // alternatives, so checkResults must run first to fill it.
            loadRouteData(allDirections!!.listOfRoutes!!)

            // update the saved place of the route's destination
            routeDestination?.let {
                updateSavedPlace(it.placeId!!)
            }

            // close the search results if open.
            setPageVisibility(false)
            loadRouteResults(true)
        } catch (e: Exception) {
            // Any failure while building the results, including a missing placeId, sends the user
            // back to the navigation map instead of leaving a half-filled page.
            val activity = activity as MainActivity
            activity.navigateToNavigationMap()
        }
    }

    private fun checkResults(): Boolean {
        // No data, get out of here.
        if (storage!!.loadMapDirections() == null) {
            showStatus(false)
            return false
        }
        // Directions are read twice from storage; the null check above and this load must see the
        // same stored value.
        allDirections = storage!!.loadMapDirections()
        routeDestination = storage?.loadMapDestination()

        // No routes, get out of here.
        if (allDirections!!.listOfRoutes.isNullOrEmpty()) {
            showStatus(false)
            return false
        }
        return true
    }

    private fun showRoute() {
        // Check that necessary data has been loaded. If not, exit.
        if (selectedRouteLeg == null || boundsPoints == null) {
            return
        }

        // Switch from the detailed step view back to the general instruction view if it's
        // currently visible.
        if (getStepBinding().cardRouteSteps.visibility == View.VISIBLE) {
            getStepBinding().cardRouteSteps.visibility = View.GONE
            getInstructionBinding().linearRouteInstructions.visibility = View.VISIBLE
            showHidePortraitIcons(true)
        }

        // Set the map state to "stopped".
        isMapStopped = true

        // Hide the map markers that are used for continuous, turn-by-turn marker movement.
        getNavBinding().imageViewMapMarkerStop.visibility = View.GONE
        getNavBinding().imageViewMapMarkerMove.visibility = View.GONE

        // Show the my-location button so the user can recenter the map.
        getBinding().relativeRouteMyLocation.visibility = View.VISIBLE

        // Remove the last known "live" location marker from the map.
        currentLocationMarker?.let {
            // The marker is cleared after removal so a later live update creates a new one rather
            // than reusing a removed marker.
            getMapAdapter()?.removeMarker(it)
            currentLocationMarker = null
        }

        // Persist that the map is now in an "overview" state.
        storage?.storeMapDisplayOverview(true)

        setDefaultMapContainer(true)

        collapseExpandInstructions()
    }

    private fun hideRoute() {
        // Persist that the map is no longer in an "overview" state.
        storage?.storeMapDisplayOverview(false)

        // Hide the my-location button used to recenter the map.
        getBinding().relativeRouteMyLocation.visibility = View.GONE

        // Hide the detailed view showing the step-by-step instructions for a specific route.
        getStepBinding().cardRouteSteps.visibility = View.GONE

        // Set the map state back to "active".
        isMapStopped = false

        collapseExpandInstructions()
    }

    private fun clearRoute() {
        // Reset the map to its default "active" state.
        hideRoute()


        // without directions, drop the stored destination.
        if (storage?.loadMapDirections() == null) {
            storage?.storeMapDestination(null)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun loadRouteData(listOfRoutes: ArrayList<RouteEntity?>, selectedIndex: Int = 0) {

        if (listOfRoutes.isEmpty()) {
            showStatus(false)
            return
        }

        // Fall back to the first route when selectedIndex is out of range.
        val targetIndex = if (selectedIndex >= 0 && selectedIndex < listOfRoutes.size) {
            selectedIndex
        } else {
            Log.w("NavigationRouteFragment", "Invalid selectedIndex ($selectedIndex) for list size (${listOfRoutes.size}). Using 0.")
            0
        }

        val routeEntity = listOfRoutes[targetIndex]!!
        val leg = routeEntity.listOfLegs!![0]!!
        getMenuBinding().textRouteDuration.text =
            CalendarDate.formatSeconds(cachedMainActivity!!, leg.durationValue)

        val distance = LocationProvider.convertDistanceToReadable(cachedMainActivity!!, leg.distanceValue)

        getMenuBinding().textRouteDistance.text =
            String.format(cachedMainActivity!!.getString(R.string.unit_format), distance)

        // Alternatives come from allDirections, not from the listOfRoutes argument, so both should
        // hold the same list when called.
        val otherRoutes = ArrayList<RouteEntity?>()
        val allRoutes = allDirections!!.listOfRoutes!!
        if (allRoutes.size > 1) {
            for (i in allRoutes.indices) {
                if (i != targetIndex)
                    otherRoutes.add(allRoutes[i])
            }
        }
        getTrafficEstimate(leg.durationValue, leg.durationInTrafficValue, otherRoutes)
        displayTrafficEstimate()
    }

    private fun getTrafficEstimate(
        normalDuration: Int, trafficDuration: Int, otherRoutes: ArrayList<RouteEntity?>
    ) {
        // Default conditions
        val delay = getIsDelayedTraffic(normalDuration, trafficDuration)
        var condition = TrafficType.FASTER
        // Equal traffic and normal durations count as FASTER.
        if (trafficDuration > normalDuration) condition = TrafficType.SLOWER

        // Check if any other route is faster
        var isFastest = otherRoutes.isNotEmpty()
        if (otherRoutes.isNotEmpty()) {
            for (otherRoute in otherRoutes) {
                val leg = otherRoute!!.listOfLegs!![0]!!
                // Only base durations are compared, not traffic ones; equal durations still count
                // as fastest, e.g. 600 against 600.
                if (normalDuration > leg.durationValue) {
                    isFastest = false
                }
            }
            if (isFastest) {
                condition = if (trafficDuration > normalDuration) TrafficType.FASTEST_SLOWER
                else TrafficType.FASTEST_FASTER
            }
        }

        storage?.storeMapTraffic(TrafficEntity(condition, delay))
    }

    private fun displayTrafficEstimate() {
        // Check if traffic data exists
        if (storage!!.loadMapTraffic() == null) return

        val traffic = storage!!.loadMapTraffic()!!

        // Set the text based on traffic condition
        getMenuBinding().textRouteSummary.text = when (traffic.condition) {
            TrafficType.FASTER -> (activity as MainActivity).getString(R.string.nav_route_condition_faster)
            TrafficType.SLOWER -> (activity as MainActivity).getString(R.string.nav_route_condition_slower)
            TrafficType.FASTEST_FASTER -> (activity as MainActivity).getString(R.string.nav_route_condition_fastest_faster)
            TrafficType.FASTEST_SLOWER -> (activity as MainActivity).getString(R.string.nav_route_condition_fastest_slower)
        }

        // Set the text color based on traffic delay
        val color = when (traffic.delay) {
            TrafficDelayType.ORANGE -> ContextCompat.getColor(activity as MainActivity, R.color.map_traffic_orange)
            TrafficDelayType.RED -> ContextCompat.getColor(activity as MainActivity, R.color.map_traffic_red)
            TrafficDelayType.GREEN -> ContextCompat.getColor(activity as MainActivity, R.color.map_traffic_green)
        }

        getMenuBinding().textRouteDuration.setTextColor(color)
        getMenuBinding().textRouteEstDuration.setTextColor(color)

    }

    private fun getIsDelayedTraffic(normalDuration: Int, trafficDuration: Int): TrafficDelayType {

        val redTime = 300 // 5 minutes in seconds
        // With orangeTime at 0 any delay at all is orange; e.g. normal 600 s gives GREEN up to
        // 600, ORANGE for 601 to 900, RED above 900.
        val orangeTime = 0 // just in case it is slower but under 5 minutes, let it be orange

        val delayTrigger = normalDuration + redTime
        val target = normalDuration + orangeTime

        return when {
            (trafficDuration > delayTrigger) -> TrafficDelayType.RED
            (trafficDuration > target) -> TrafficDelayType.ORANGE
            else -> TrafficDelayType.GREEN
        }
    }


}
