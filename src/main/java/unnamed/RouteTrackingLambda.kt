/*
 * Runs one of two suspend jobs, chosen by which constructor built the instance. Tracking mode
 * snaps the current position onto the nearest route segment and decides whether the user is on the
 * route. It can start a trip or request a route recalculation, and it updates follow state and
 * step distance before handing a step update to the main thread. Camera mode shows or hides the
 * center card and, when not navigating, collects snapshot changes of the camera inputs into a
 * MapCameraCollector. The float states cameraZoom, mapPadding, followState and stepDistance are
 * shared between the two modes, and fields a mode does not use are null and dereferenced with !!,
 * so each job must only run under the tag its own constructor set.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.dradabex.R
import com.dradabex.provider.LocationProvider
import com.dradabex.service.location.navigation.ApiType
import com.dradabex.service.location.navigation.SegmentEntity
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteTrackingLambda : suspend (CoroutineScope) -> Unit {
    /**
     * Set to 1 by the camera constructor and 0 by the tracking constructor; invoke uses it to pick
     * the job.
     */
    private val tag: Int
    private val fragment: ImmersiveMapFragment

    // Used while tracking the route (tag 0)
    private val lastLocation: LatLng?
    private val navigation: NavigationPreferences?
    private val routePath: List<LatLng>?
    private val routeLeg: RouteLegEntity?
    private val latitudeState: MutableDoubleState?
    private val longitudeState: MutableDoubleState?
    private val userLocation: MutableState<Any?>?
    private val isOnRoute: MutableState<Any?>?
    private val headingFilter: HeadingFilter?

    // Used while following the camera (tag 1)
    private val isNavigating: MutableState<Any?>?
    private val cameraSource: MutableState<Any?>?
    private val cameraTarget: MutableState<Any?>?
    private val followController: FollowCameraZoom?
    private val viewport: BearingCalculator?
    private val cameraPositionState: CameraPositionState?
    private val markerState: MutableState<Any?>?
    private val zoomLevelState: MutableDoubleState?
    private val bearingState: MutableDoubleState?

    // Used by both
    private val cameraZoom: MutableFloatState
    private val mapPadding: MutableFloatState
    private val followState: MutableFloatState
    private val stepDistance: MutableFloatState

    /**
     * Camera mode; all tracking-only fields are left null.
     */
    constructor(
        fragment: ImmersiveMapFragment,
        isNavigating: MutableState<Any?>,
        cameraSource: MutableState<Any?>,
        cameraZoom: MutableFloatState,
        mapPadding: MutableFloatState,
        cameraTarget: MutableState<Any?>,
        followState: MutableFloatState,
        followController: FollowCameraZoom,
        viewport: BearingCalculator,
        cameraPositionState: CameraPositionState,
        markerState: MutableState<Any?>,
        stepDistance: MutableFloatState,
        zoomLevelState: MutableDoubleState,
        bearingState: MutableDoubleState,
    ) {
        this.tag = 1
        this.fragment = fragment
        this.isNavigating = isNavigating
        this.cameraSource = cameraSource
        this.cameraZoom = cameraZoom
        this.mapPadding = mapPadding
        this.cameraTarget = cameraTarget
        this.followState = followState
        this.followController = followController
        this.viewport = viewport
        this.cameraPositionState = cameraPositionState
        this.markerState = markerState
        this.stepDistance = stepDistance
        this.zoomLevelState = zoomLevelState
        this.bearingState = bearingState
        this.lastLocation = null
        this.navigation = null
        this.routePath = null
        this.routeLeg = null
        this.latitudeState = null
        this.longitudeState = null
        this.userLocation = null
        this.isOnRoute = null
        this.headingFilter = null
    }

    /**
     * Tracking mode; a null lastLocation skips the small-movement check, so the full update always
     * runs.
     */
    constructor(
        fragment: ImmersiveMapFragment,
        lastLocation: LatLng?,
        navigation: NavigationPreferences,
        routePath: List<LatLng>,
        routeLeg: RouteLegEntity?,
        latitudeState: MutableDoubleState,
        longitudeState: MutableDoubleState,
        userLocation: MutableState<Any?>,
        isOnRoute: MutableState<Any?>,
        headingFilter: HeadingFilter,
        cameraZoom: MutableFloatState,
        mapPadding: MutableFloatState,
        followState: MutableFloatState,
        stepDistance: MutableFloatState,
    ) {
        this.tag = 0
        this.fragment = fragment
        this.lastLocation = lastLocation
        this.navigation = navigation
        this.routePath = routePath
        this.routeLeg = routeLeg
        this.latitudeState = latitudeState
        this.longitudeState = longitudeState
        this.userLocation = userLocation
        this.isOnRoute = isOnRoute
        this.headingFilter = headingFilter
        this.cameraZoom = cameraZoom
        this.mapPadding = mapPadding
        this.followState = followState
        this.stepDistance = stepDistance
        this.isNavigating = null
        this.cameraSource = null
        this.cameraTarget = null
        this.followController = null
        this.viewport = null
        this.cameraPositionState = null
        this.markerState = null
        this.zoomLevelState = null
        this.bearingState = null
    }

    /**
     * Any tag other than 0 runs the camera job.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.tag) {
            0 -> trackRoute()
            else -> updateCameraState()
        }
    }

    private suspend fun trackRoute() {
        val navigation = this.navigation!!
        val userLocation = this.userLocation!!
        val isOnRoute = this.isOnRoute!!
        val headingFilter = this.headingFilter!!
        // Position is read from the latitude and longitude states at call time, not captured at
        // construction.
        val latLng = LatLng(
            this.latitudeState!!.doubleValue,
            this.longitudeState!!.doubleValue
        )
        val receiver = this.lastLocation
        // For example, a fix 10 m from lastLocation only refreshes the overlays, leaving camera,
        // route state and step distance unchanged.
        if (receiver != null) {
            val location = LocationUtils.toLocation(latLng)
            // Barely moved since the last fix: only refresh the overlays.
            if (LocationUtils.toLocation(receiver).distanceTo(location) < 25.0f) {
                this.fragment.showOverlays()
                return
            }
        }
        @Suppress("UNCHECKED_CAST")
        val collection = this.fragment.routePoints as List<SegmentEntity>
        // An empty route list yields no segment without searching, and the search is seeded with
        // the stored step index and active flag.
        val segment = if (collection.isEmpty()) null else MapHelper.findNearestSegment(
            collection,
            latLng,
            this.fragment.currentStepIndex,
            this.fragment.isRouteActive,
            50,
        )
        // With no segment, the raw position is shown as off route, the camera gets false as its
        // final flag, and step distance and the step request are not updated.
        if (segment == null) {
            userLocation.value = (latLng)
            isOnRoute.value = (false)
            updateCamera(
                headingFilter,
                this.fragment,
                navigation,
                this.cameraZoom,
                this.mapPadding,
                this.followState,
                false,
            )
            return
        }
        // Stored so that the next search starts from this segment.
        this.fragment.currentStepIndex = segment.index
        this.fragment.isRouteActive = true
        // Distance in meters from the position to the segment between its start and end.
        val polyDistanceToLine = PolyUtil.distanceToLine(
            latLng,
            segment.start,
            segment.end
        )
        // Snap the position onto the segment only when it is close enough to it.
        val latLngOnSegment: LatLng? = if (polyDistanceToLine > 20.0) {
            null
        } else {
            // Fraction equals the straight-line distance from the start divided by segment length:
            // 30 m from the start of a 120 m segment interpolates at 0.25. A zero-length segment
            // snaps to its start, which avoids dividing by zero.
            val segmentStart = LocationUtils.toLocation(segment.start)
            val segmentEnd = LocationUtils.toLocation(segment.end)
            val position =
                LocationUtils.toLocation(latLng)
            val segmentLength = segmentStart.distanceTo(segmentEnd)
            if (segmentLength <= 0.0f) {
                segment.start
            } else {
                SphericalUtil.interpolate(
                    segment.start,
                    segment.end,
                    (position.distanceTo(segmentStart) / segmentLength).toDouble()
                )
            }
        }
        // On route exactly when the position was snapped, that is, within 20 m of the segment.
        isOnRoute.value = (latLngOnSegment != null)
        userLocation.value = (latLngOnSegment ?: latLng)
        if (isOnRoute.value as Boolean) {
            // The first on-route fix starts the trip if it has not started yet.
            if (!navigation.isTripStarted()) {
                navigation.startTrip()
            }
        } else {
            val path = this.routePath!!
            // Off route needs all three: segment distance over 20, a non-empty path, and the
            // position farther than 50 m from the path measured geodesically.
            val isOffRoute = segment.distance > 20.0 &&
                path.isNotEmpty() &&
                !PolyUtil.isLocationOnPath(latLng, path, true, 50.0)
            if (isOffRoute) {
                val activeNavigation = this.fragment.locationProvider
                // Only a real trip that has started and is not already recalculating asks for a
                // new route; simulations never do.
                if (activeNavigation != null && !activeNavigation.isNavSimulation() &&
                    !activeNavigation.isMapRecalculating() && activeNavigation.isTripStarted()
                ) {
                    val destinations = activeNavigation.getMapWaypoints()
                    if (destinations != null && destinations.isNotEmpty()) {
                        val currentDestination = activeNavigation.getDestination()
                        // An active leg index outside the waypoint list gives null here, which
                        // skips the reset below.
                        val indexedDestination = (destinations as List<*>?)?.getOrNull(activeNavigation.getMapActiveLegIndex()) as DestinationEntity?
                        val latitude = currentDestination?.latitude
                        val longitude = currentDestination?.longitude
                        val indexedLatitude = indexedDestination?.latitude
                        val indexedLongitude = indexedDestination?.longitude
                        if (latitude != null && longitude != null && indexedLatitude != null &&
                            indexedLongitude != null
                        ) {
                            val indexedLatLng = LatLng(indexedLatitude, indexedLongitude)
                            val currentLatLng = LatLng(latitude, longitude)
                            val location = LocationUtils.toLocation(latLng)
                            // Closer to the current destination than to the indexed one: restart from the first.
                            if (location.distanceTo(LocationUtils.toLocation(currentLatLng)) <
                                location.distanceTo(LocationUtils.toLocation(indexedLatLng))
                            ) {
                                activeNavigation.setDestination(null)
                                activeNavigation.setMapActiveLegIndex(0)
                            }
                        }
                    }
                    // Set before the request so that later fixes fail the not-recalculating check
                    // above and do not send duplicate requests.
                    activeNavigation.setMapIsRecalculating(true)
                    val binding = this.fragment.mapBinding
                    // Labels are changed only while the binding exists; the primary label is
                    // cleared and the secondary one shows the recalculating text.
                    if (binding != null) {
                        (binding.secondaryLabel as TextView)
                            .setText(this.fragment.getString(R.string.nav_route_recalculating))
                        (this.fragment.mapBinding!!.primaryLabel as TextView).setText("")
                    }
                    // The request is sent only when the hosting activity is a MainActivity.
                    val activity = this.fragment.activity as? MainActivity
                    if (activity != null) {
                        LocationProvider.sendApiRequest(activity, ApiType.RECALCULATE)
                    }
                }
            }
        }
        // The step info's bearing is written into lastDistance, which the next call passes back in
        // here and which updateCamera reads.
        val stepInfo = MapHelper.computeStepInfo(
            segment,
            RouteLegState(this.routeLeg, this.fragment.lastDistance)
        )
        this.fragment.lastDistance = stepInfo.bearing
        var distance: Float
        // This time the final flag is the real on-route result instead of false.
        updateCamera(
            headingFilter,
            this.fragment,
            navigation,
            this.cameraZoom,
            this.mapPadding,
            this.followState,
            isOnRoute.value as Boolean,
        )
        // The step end is looked up by the segment's step index; a missing leg, missing steps or
        // an out-of-range index all give null.
        val steps = this.routeLeg?.getListOfSteps()
        val endLocation = steps?.let { it ->
            val step = (it as List<*>?)?.getOrNull(segment.step) as RouteStepEntity?
            step?.getEndLocation()
        }
        if (endLocation != null) {
            val position =
                LocationUtils.toLocation(userLocation.value as LatLng)
            val stepEnd = LocationUtils.toLocation(endLocation)
            distance = position.distanceTo(stepEnd)
            // Clamped to at least 100 m: 40 m becomes 100, while 250 m stays 250. With no step end
            // the distance is Float.MAX_VALUE.
            if (distance < 100.0f) {
                distance = 100.0f
            }
        } else {
            distance = Float.MAX_VALUE
        }
        this.stepDistance.value = (distance)
        // RouteStepRequest runs on the main thread, and this job suspends until it finishes.
        withContext(
            Dispatchers.Main,
            RouteStepRequest(
                this.fragment,
                this.routeLeg,
                segment,
                stepInfo,
            ),
        )
    }

    private suspend fun updateCameraState() {
        val isNavigating = this.isNavigating!!
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the center card shows only while
        // readState reports navigating.
        val centerLabel = this.fragment.centerBinding!!.root as CardView
        centerLabel.setVisibility(
            if (ImmersiveMapFragment.readState(isNavigating)) 0 else 8
        )
        // While navigating, two nav images are hidden and no camera collection starts.
        if (isNavigating.value as Boolean) {
            (this.fragment.navBinding!!.secondView as ImageView).setVisibility(View.GONE)
            (this.fragment.navBinding!!.fourthView as ImageView).setVisibility(View.GONE)
        } else {
            val cameraInputs = CameraInputSnapshot(
                this.cameraSource!!,
                this.cameraZoom,
                this.mapPadding,
                this.cameraTarget!!,
                this.followState,
            )
            // Emits whenever a snapshot state read by the camera inputs changes. The flow never
            // completes, so collect keeps this job suspended until its coroutine is cancelled.
            val flow = snapshotFlow(cameraInputs)
            val mapCameraCollector = MapCameraCollector(
                this.fragment,
                this.followController!!,
                this.viewport!!,
                this.cameraPositionState!!,
                this.markerState!!,
                this.stepDistance,
                this.zoomLevelState!!,
                this.bearingState!!,
            )
            flow.collect(mapCameraCollector)
        }
    }

    companion object {
        /**
         * followState receives HeadingFilter.update's result. The inputs are zoom, lastDistance
         * and padding, whether padding is below 4 (3.5 gives true), the caller's flag, whether
         * navigation is simulated, and a fixed 10.0f.
         */
        @JvmStatic
        fun updateCamera(
            cameraController: HeadingFilter,
            viewModel: ImmersiveMapFragment,
            preferenceHelper: NavigationPreferences,
            cameraZoom: MutableFloatState,
            mapPadding: MutableFloatState,
            isFollowingUser: MutableFloatState,
            isOffRoute: Boolean,
        ) {
            isFollowingUser.value = (
                cameraController.update(
                    cameraZoom.value,
                    viewModel.lastDistance,
                    mapPadding.value,
                    mapPadding.value < 4.0f,
                    isOffRoute,
                    preferenceHelper.isNavSimulation(),
                    10.0f,
                )
            )
        }
    }
}
