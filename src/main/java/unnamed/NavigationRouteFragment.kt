package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dradabex.R
import com.dradabex.data.tourguide.TourGuidePoiEntity
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.OsmMapAdapter
import com.dradabex.service.location.navigation.RouteEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.service.location.navigation.SegmentEntity
import com.dradabex.service.location.navigation.TrafficDelayType
import com.dradabex.service.location.navigation.TrafficEntity
import com.dradabex.service.location.navigation.TrafficType
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng

class NavigationRouteFragment : BaseFragment() {

    var destinationBitmap: Bitmap? = null
    var binding: RouteFragmentBinding? = null
    var headerBinding: RouteHeaderBinding? = null
    var panelBinding: RoutePanelBinding? = null
    var cardBinding: RouteCardBinding? = null
    var alternatePanelBinding: RoutePanelBinding? = null
    var navSession: NavigationSession? = null
    var stepsBinding: RouteStepsBinding? = null
    var guidanceHelper: GuidanceHelper? = null
    var controlsBinding: RouteControlsBinding? = null
    var directions: DirectionEntity? = null
    var arrivedCardBinding: RouteCardBinding? = null
    var destination: DestinationEntity? = null
    var summaryBinding: RouteSummaryBinding? = null
    var stepList: ArrayList<Any>? = null
    var arrivalBinding: RouteArrivalBinding? = null
    var routeSegments: ArrayList<SegmentEntity>? = null
    var currentLeg: RouteLegEntity? = null
    var footerBinding: RouteHeaderBinding? = null
    var legIndex = 0
    var infoBinding: RouteInfoBinding? = null
    var clickableOverlay: FrameLayout? = null
    var mapBinding: RouteMapBinding? = null
    var savedLayoutParams: ViewGroup.LayoutParams? = null
    var navigationCallback: NavigationCallback? = null
    var routeOptions: RouteOptions? = null
    var speechEngine: SpeechEngine? = null
    var alternateRoutes: ArrayList<Any>? = null
    var progressTracker: ProgressTracker? = null
    var polylines: ArrayList<Any>? = null
    var unitPreferences: UnitPreferences? = null
    var cachedRoutes: HashMap<Any, Any>? = null
    var broadcastRouter: BroadcastRouter? = null
    var mapOverlay: Any? = null
    var bearingCalculator: BearingCalculator? = null
    var arrivalBitmap: Bitmap? = null
    var locationFeed: LocationFeed? = null
    var mapBitmap: Bitmap? = null
    var cachedState: Any? = null
    var currentRoute: Any? = null
    var recalcJob: JobHandle? = null
    var arrivalMarker: Any? = null
    var pendingHeading: Int? = null
    var pendingCount: Int? = null
    var activeRouteRequest: RouteRequest? = null
    var routeJob: JobHandle? = null
    var mainActivity: MainActivity? = null
    var isExpanded = false
    var routeIndex = 0
    var isDarkMode = false
    var isArrived = false
    var currentLocation: LatLng? = null
    var isCameraFollowing = false
    var lastLatLng: LatLng? = null
    var lastRouteSwitchTime = 0L
    var destinationLatLng: LatLng? = null
    var audioMode = 0
    var locationFlow: JobHandle? = null
    var nextPoint: LatLng? = null
    var progressFlow: JobHandle? = null
    var bearing = 0f
    var elapsedTimer: TripTimer? = null
    var isMoving = false
    var isDrivingMode = false
    var isAudioPlaying = false
    var badGpsCount = 0
    var currentZoom = 0
    var audioManager: AudioHelper? = null
    var bearingSmoother: HeadingFilter? = null
    var gpsState: GpsStateMonitor? = null
    var isCompassActive = false
    var hasMatchedSegment = false
    var currentRouteName: String? = null
    val composeVisible: ObservableState = StateFactory.createState(true)
    val markers = ArrayList<Any>()
    val mapMarkers = ArrayList<Any>()
    val markerToPoi = LinkedHashMap<Any, Any>()
    val activeRequests = LinkedHashMap<Any, Any>()
    var lastAnnouncedStep = -1
    var mapStyle: ManeuverProximity = ManeuverProximity.NORMAL
    val maxMarkers = 50
    val markerIconCache = HashMap<Any, Any>()
    val markersById = HashMap<Any, Any>()
    val incidentData = HashMap<Any, Any>()
    val idsByMarker = HashMap<Any, Any>()
    val seenIds = HashSet<Any>()
    val baseScale = 2.0
    val routeSwitchCooldownMs = 5000L
    var isLandscape = true

    fun isGuidanceActive(): Boolean {
        val callback = navigationCallback
        if (callback != null) {
            // Missing callback, holder or value means guidance is treated as inactive.
            val holder = callback.audioSettings as AudioSettingsHolder?
            if (holder != null) {
                val value = holder.state.value as AudioSetting?
                if (value != null) {
                    return value.guidanceActive
                }
            }
        }
        return false
    }

    fun isRecenterEnabled(): Boolean {
        val callback = navigationCallback
        if (callback != null) {
            val holder = callback.audioSettings as AudioSettingsHolder?
            if (holder != null) {
                val value = holder.state.value as AudioSetting?
                if (value != null) {
                    return value.recenterEnabled
                }
            }
        }
        // Recenter defaults to enabled when no setting is available, unlike guidance which
        // defaults to off.
        return true
    }

    fun updateRouteSummary(routes: ArrayList<RouteEntity>, selectedIndex: Int) {
        var index = selectedIndex
        // With no routes there is nothing to summarise, so navigation is switched off instead.
        if (routes.isEmpty()) {
            setNavigationActive(false)
            return
        }
        // An out-of-range index falls back to route 0 rather than failing, so callers may pass a
        // stale routeIndex.
        if (index < 0 || index >= routes.size) {
            Log.w(
                "NavigationRouteFragment",
                "Invalid selectedIndex ($index) for list size (${routes.size}). Using 0."
            )
            index = 0
        }
        // Summary always uses the first leg of the chosen route, regardless of legIndex.
        val leg = routes[index].listOfLegs!![0]
        (summaryBinding!!.tvDuration as TextView).text =
            TimeFormatter.formatDuration(mainActivity!!, leg.durationValue)
        val locationService = LocationFormatter.service
        val distance = LocationFormatter.formatDistance(mainActivity!!, leg.distanceValue, false)
        val unitFormat = mainActivity!!.getString(R.string.unit_format)
        (summaryBinding!!.tvDistance as TextView).text = String.format(unitFormat, distance)

        val otherRoutes = ArrayList<RouteEntity>()
        // Alternatives come from directions, not from the routes argument, so the two lists are
        // expected to be the same list; index is applied to both.
        if (directions!!.listOfRoutes!!.size > 1) {
            val size = directions!!.listOfRoutes!!.size
            for (i in 0 until size) {
                if (i != index) {
                    otherRoutes.add(directions!!.listOfRoutes!![i])
                }
            }
        }

        val durationValue = leg.durationValue
        val durationInTrafficValue = leg.durationInTrafficValue
        // A leg counts as heavily delayed (RED) once traffic adds more than 300 units over the
        // base duration, e.g. base 1200 and traffic 1501 is RED, 1500 is ORANGE; equal or lower
        // traffic duration is GREEN.
        val delayType = if (durationInTrafficValue > durationValue + 300) TrafficDelayType.RED
        else if (durationInTrafficValue > durationValue) TrafficDelayType.ORANGE
        else TrafficDelayType.GREEN
        var trafficType = TrafficType.FASTER
        if (durationInTrafficValue > durationValue) {
            trafficType = TrafficType.SLOWER
        }
        if (otherRoutes.isNotEmpty()) {
            // The selected route is the fastest unless an alternative has a shorter base duration.
            var isFastest = true
            for (route in otherRoutes) {
                // Ties keep the selected route as fastest; only a strictly shorter base duration
                // on another route's first leg demotes it.
                if (durationValue > route.listOfLegs!![0].durationValue) {
                    isFastest = false
                }
            }
            if (isFastest) {
                // The FASTEST_* types replace FASTER/SLOWER only when there are alternatives to
                // compare against, so a single-route result stays FASTER or SLOWER.
                trafficType = if (durationInTrafficValue > durationValue) TrafficType.FASTEST_SLOWER
                else TrafficType.FASTEST_FASTER
            }
        }
        navSession?.setTrafficInfo(TrafficEntity(trafficType, delayType))
        updateTrafficInfo()
    }

    fun drawAllRoutes(force: Boolean) {
        val currentDirections = directions ?: return
        if (currentDirections.listOfRoutes.isNullOrEmpty()) return

        // The map and all marker and request state are reset before redrawing so stale polylines
        // and pending route work cannot mix with the new set.
        mapController?.clear()

        mapOverlay = null
        mapMarkers.clear()
        activeRouteRequest = null
        routeJob?.cancel(null)
        currentRoute = null
        arrivalMarker = null
        pendingHeading = null
        pendingCount = null
        markerIconCache.clear()

        alternateRoutes = ArrayList()
        polylines = ArrayList()
        cachedRoutes = HashMap()

        for (route in directions!!.listOfRoutes!!) {
            // A route with no leg list gives legCount 1, so the clamp yields 0 and the following
            // non-null access throws; with legs present, legIndex is clamped, e.g. legIndex 3 on a
            // 2-leg route draws leg 1.
            val legCount = route.listOfLegs?.size ?: 1
            val clampedLegIndex = legIndex.coerceIn(0, legCount - 1)
            val leg = route.listOfLegs!![clampedLegIndex]
            // indexOf returns the first equal route, so two equal route entries would both be
            // drawn with the same index.
            val idx = directions!!.listOfRoutes!!.indexOf(route)
            val steps = leg.listOfSteps
            if (!steps.isNullOrEmpty()) {
                Log.d("NavigationRouteFragment", "Drawing route index: $idx")
                // Each route is drawn in its own coroutine tied to the view lifecycle, so drawing
                // order between routes is not guaranteed and work stops when the view is
                // destroyed.
                CoroutineLauncher.launch(LifecycleScopes.scopeOf(getViewLifecycleOwner())) {
                    buildAndDrawPolyline(idx, force, leg)
                }
            }
        }
    }

    // Splits every step of the current leg into consecutive point-to-point segments.
    fun buildRouteSegments() {
        val legSteps = currentLeg?.listOfSteps
        if (legSteps.isNullOrEmpty()) return

        val steps = currentLeg?.listOfSteps
        // The final point of the last step is the end of the leg.
        nextPoint = steps?.lastOrNull()?.points?.lastOrNull()

        // Matching state is reset because segment numbering restarts for the new leg.
        audioMode = 0
        hasMatchedSegment = false

        val segments = routeSegments
        if (segments == null) {
            routeSegments = ArrayList()
        } else {
            segments.clear()
        }

        steps!!
        var counter = 0
        for (stepIndex in 0 until steps.size) {
            val pointCount = steps[stepIndex].points!!.size
            for (j in 0 until pointCount) {
                // Each step with n points yields n-1 segments; a single-point step yields none,
                // e.g. steps of 3 and 2 points give segments 0,1 for step 0 and segment 2 for step
                // 1.
                if (j < steps[stepIndex].points!!.size - 1) {
                    val start = steps[stepIndex].points!![j]
                    val end = steps[stepIndex].points!![j + 1]
                    // counter numbers segments across the whole leg, not per step, so it stays
                    // unique after steps are concatenated.
                    routeSegments!!.add(SegmentEntity(start, end, 0.0, stepIndex, counter))
                    counter++
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun animateConstraints(constraints: LayoutConstraints, layout: ConstraintLayout) {
            val transition = BoundsTransition()
            // Zero duration makes the constraint change apply immediately while still going
            // through the transition machinery.
            transition.setDuration(0L)
            transition.setInterpolator(AccelerateDecelerateInterpolator())
            TransitionHelper.beginDelayedTransition(layout, transition)
            constraints.applyTo(layout)
            // Clearing the layout's constraint set after applying leaves the applied constraints
            // in place.
            layout.setConstraintSet(null)
            layout.requestLayout()
        }

        // Replaces the landmark pins on the route map with one pin per tour guide POI.
        @JvmStatic
        fun paintTourGuidePois(fragment: NavigationRouteFragment, pois: List<TourGuidePoiEntity>) {
            val poiMap = fragment.markerToPoi
            val body = fragment.markers

            // Nothing is painted when the fragment is detached or has no map or context; old pins
            // are then left as they are.
            if (!fragment.isAdded()) return
            val mapOps = fragment.mapController ?: return
            val ctx = fragment.getContext() ?: return

            val size = body.size
            for (i in 0 until size) {
                // Old pins are removed before the early return on an empty list, so an empty list
                // clears all tour guide pins.
                mapOps.removeMarker(body[i])
            }
            body.clear()
            poiMap.clear()
            if (pois.isEmpty()) return

            val drawable = ctx.getDrawable(R.drawable.ic_marker_landmark)!!
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888,
            )
            var icon: Any? = bitmap
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            // The OSM adapter takes the raw bitmap; other map controllers need a bitmap
            // descriptor.
            if (mapOps !is OsmMapAdapter) {
                icon = BitmapDescriptorHelper.fromBitmap(bitmap)
            }

            for (poi in pois) {
                // Markers the map refuses to create are skipped, so body and poiMap may hold fewer
                // entries than pois while the log reports pois.size.
                val op = MapUtils.addMarker(mapOps, LatLng(poi.lat, poi.lng), poi.title, icon) ?: continue
                body.add(op)
                poiMap[op] = poi
            }

            MapUtils.logWithCount(
                "Tour Guide: painted ", " landmark pin(s) on route map",
                pois.size, "NavigationRouteFragment"
            )
        }

        @JvmStatic
        fun toAudioPreference(setting: AudioSetting): AudioPreference? {
            // Mapping relies on AudioSetting declaration order; reordering that enum changes which
            // preference is returned.
            when (setting.ordinal) {
                0 -> return AudioPreference.AUDIO_ALL_ON
                1 -> return AudioPreference.AUDIO_NAV_ONLY
                2 -> return AudioPreference.AUDIO_GUIDE_ONLY
                3 -> return AudioPreference.AUDIO_MUTED
            }
            Checks.unreachable()
            return null
        }

        // Stores the reached destination as a visited place, then closes navigation.
        @JvmStatic
        fun finishNavigation(fragment: NavigationRouteFragment) {
            // The place is only recorded when the arrival container is shown and the compose state
            // is visible; otherwise navigation closes without saving.
            if ((fragment.arrivalBinding!!.arrivalContainer as LinearLayout).visibility == View.VISIBLE &&
                fragment.composeVisible.value as Boolean
            ) {
                if (fragment.navSession!!.getDestination() != null) {
                    fragment.destination = fragment.navSession!!.getDestination()
                    val visited = SavedEntity(
                        System.currentTimeMillis(),
                        fragment.destination!!.placeTitle!!,
                        fragment.destination!!.placeId!!,
                        SavedType.VISITED,
                        false,
                        false,
                        fragment.destination!!.placeType,
                        fragment.destination!!.placeTitle!!,
                        fragment.currentLeg!!.endLocation!!,
                    )
                    val savedPlaces = ArrayList<SavedEntity>()
                    // Existing saved places are copied into a new list and the visited place
                    // appended last, so the session receives a fresh list.
                    val existing = if (fragment.navSession!!.getSavedPlaces() == null) {
                        ArrayList<SavedEntity>()
                    } else {
                        fragment.navSession?.getSavedPlaces()!!
                    }
                    if (existing.isNotEmpty()) {
                        for (place in existing) {
                            savedPlaces.add(place as SavedEntity)
                        }
                    }
                    savedPlaces.add(visited)
                    fragment.navSession?.setSavedPlaces(savedPlaces)
                }
            }
            // The destination is cleared in every case before the activity is told navigation
            // ended.
            fragment.navSession?.setDestination(null)
            (fragment.getActivity() as MainActivity).onNavigationFinished()
        }

        @JvmStatic
        fun selectRoute(fragment: NavigationRouteFragment, index: Int = -1) {
            val currentDirections = fragment.directions ?: return
            // Switching needs at least two routes.
            if (currentDirections.listOfRoutes!!.size <= 1) return
            if (index != -1) {
                fragment.routeIndex = index
            } else {
                // Without an explicit index the selection cycles, wrapping from the last route
                // back to 0, e.g. with 3 routes 2 becomes 0.
                val next = ++fragment.routeIndex
                if (next == fragment.directions!!.listOfRoutes!!.size) {
                    fragment.routeIndex = 0
                }
            }
            fragment.updateRouteSummary(fragment.directions!!.listOfRoutes!!, fragment.routeIndex)
            fragment.drawAllRoutes(true)
            fragment.showOverviewSteps()
            if (fragment.navSession?.isNavStarted() == true) {
                fragment.navSession?.setMapRouteIndex(fragment.routeIndex)
                // A route change during active navigation restarts guidance at the first leg and
                // first step.
                fragment.legIndex = 0
                fragment.navSession?.setMapActiveLegIndex(0)
                val leg = fragment.directions?.listOfRoutes?.getOrNull(fragment.routeIndex)
                    ?.listOfLegs?.getOrNull(fragment.legIndex) ?: return
                fragment.currentLeg = leg

                fragment.buildRouteSegments()
                fragment.showStepsFrom(0, null)
                // Pending route work and arrival state are dropped so the new route is matched
                // from scratch.
                fragment.routeJob?.cancel(null)
                fragment.currentRoute = null
                fragment.arrivalMarker = null
                fragment.pendingHeading = null
                fragment.pendingCount = null
                fragment.hasMatchedSegment = false
            }
        }
    }
}
