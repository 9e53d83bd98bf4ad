/*
 * Runs the route screen on the host activity's map: it shows the alternative routes from the
 * stored directions, lets the user pick one and start, then gives turn-by-turn guidance.
 * Directions, route index, leg index and navigation flags live in navSession; loadActiveRoute
 * copies them into directions, currentLeg and routeSegments, which onLocationUpdate needs before
 * it can match a position. Each processed location update snaps the position to the nearest
 * segment, advances steps or legs, switches route or asks for a recalculation, and refreshes
 * header text, speech, ETA, marker and camera. Incident markers and tour guide pins are tracked in
 * side maps, and onDestroyView releases them with the bindings.
 */
package unnamed

import com.dradabex.service.insight.history.ActionType
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.extension.map.MapType
import com.dradabex.extension.calendar.CalendarDate
import androidx.compose.runtime.MutableState
import com.dradabex.databinding.IncludeMapArrivedBinding
import com.dradabex.databinding.FragmentNavigationRouteBinding
import com.dradabex.databinding.IncludeMapCenterBinding
import com.dradabex.databinding.IncludeMapInstructionBinding
import com.dradabex.databinding.IncludeMapNavBinding
import com.dradabex.databinding.IncludeMapStatusBinding
import com.dradabex.databinding.IncludeMapStepBinding
import com.dradabex.service.location.navigation.DisplayType
import com.dradabex.service.location.navigation.CameraType
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import androidx.transition.ChangeBounds
import androidx.core.text.HtmlCompat
import com.dradabex.service.location.navigation.ManeuverType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import androidx.fragment.app.Fragment
import com.dradabex.ui.shared.base.MapThemedFragment
import com.dradabex.extension.preference.PreferenceHelper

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
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MapProvider
import com.dradabex.extension.map.DimensionEntity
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
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.mutableStateOf
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.dradabex.service.location.navigation.incident.IncidentMeta
import com.dradabex.service.location.navigation.incident.IncidentRepository
import com.dradabex.service.location.navigation.incident.IncidentType
import android.content.IntentFilter
import android.widget.ListView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dradabex.data.tourguide.TourGuideDatabase
import com.dradabex.service.location.navigation.RouteStepEntity
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.launch
import android.content.Context
import android.content.SharedPreferences
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import kotlinx.coroutines.Job
import android.location.Location
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
import android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
import android.text.Html.fromHtml
import com.google.maps.android.SphericalUtil
import android.provider.Settings
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import java.util.ArrayList

class NavigationRouteFragment : MapThemedFragment() {

    /**
     * Source image for the moving position marker in updateMarker; arrivalBitmap is chosen instead
     * while stopped outside simulation. Whichever one updateMarker chooses must be non-null,
     * because it is dereferenced with !! there.
     */
    var destinationBitmap: Bitmap? = null
    var binding: RouteFragmentBinding? = null
    var headerBinding: RouteHeaderBinding? = null
    var panelBinding: RoutePanelBinding? = null
    var cardBinding: RouteCardBinding? = null
    var alternatePanelBinding: RoutePanelBinding? = null
    /**
     * Session preferences holding the directions, route and leg indices, navigation flags and the
     * last location, with latitude and longitude kept as raw double bits. Created in onCreateView
     * and set to null in onDestroyView, so the many methods that use it with !! must run between
     * the two.
     */
    var navSession: NavigationPreferences? = null
    var stepsBinding: RouteStepsBinding? = null
    var guidanceHelper: GuidanceHelper? = null
    var controlsBinding: RouteControlsBinding? = null
    /**
     * Route alternatives currently shown, loaded from navSession by hasDirections or
     * loadActiveRoute. routeIndex indexes its listOfRoutes and legIndex each route's listOfLegs.
     */
    var directions: DirectionEntity? = null
    var arrivedCardBinding: RouteCardBinding? = null
    var destination: DestinationEntity? = null
    var summaryBinding: RouteSummaryBinding? = null
    var stepList: ArrayList<Any>? = null
    var arrivalBinding: RouteArrivalBinding? = null
    /**
     * Flattened point-to-point segments of currentLeg built by buildRouteSegments.
     * onLocationUpdate replaces it with a copy in which the segments behind the matched one are
     * marked passed.
     */
    var routeSegments: ArrayList<SegmentEntity>? = null
    var currentLeg: RouteLegEntity? = null
    var footerBinding: RouteHeaderBinding? = null
    /**
     * Index of the active leg within the selected route, mirrored to navSession with
     * setMapActiveLegIndex. It grows by one when the end of a leg is reached and drops to 0 on
     * route selection, a missed stop or clearNavigation.
     */
    var legIndex = 0
    var infoBinding: RouteInfoBinding? = null
    var clickableOverlay: FrameLayout? = null
    var mapBinding: RouteMapBinding? = null
    var savedLayoutParams: ViewGroup.LayoutParams? = null
    var navigationCallback: NavigationCallback? = null
    var routeOptions: Any? = null
    var speechEngine: SpeechEngine? = null
    var alternateRoutes: ArrayList<Any>? = null
    var progressTracker: ProgressTracker? = null
    /**
     * Points the camera fits in updateRouteCamera; drawAllRoutes replaces it with an empty list
     * before the routes are redrawn.
     */
    var polylines: ArrayList<LatLng>? = null
    var unitPreferences: UnitPreferences? = null
    var cachedRoutes: HashMap<Any, Any>? = null
    var broadcastRouter: BroadcastRouter? = null
    /**
     * Map marker showing the user's position while moving; null while the position is shown with
     * the fixed image views instead. updateMarker creates it when it is null and updates it in
     * place after that.
     */
    var mapOverlay: Any? = null
    var bearingCalculator: BearingCalculator? = null
    var arrivalBitmap: Bitmap? = null
    var locationFeed: LocationFeed? = null
    var mapBitmap: Bitmap? = null
    var cachedState: Any? = null
    /**
     * currentRoute, arrivalMarker, pendingHeading and pendingCount are cleared together, with
     * routeJob cancelled, whenever routes are redrawn, a leg changes, a route is selected or
     * navigation is cleared.
     */
    var currentRoute: Any? = null
    var recalcJob: Job? = null
    var arrivalMarker: Any? = null
    var pendingHeading: Int? = null
    var pendingCount: Int? = null
    /**
     * Signature of the step index and overview flag for which the next-maneuver label was last
     * drawn; onLocationUpdate redraws the label only when the new signature differs, and setting
     * this to null forces a redraw.
     */
    var activeRouteRequest: RouteRequest? = null
    var routeJob: Job? = null
    var mainActivity: MainActivity? = null
    /**
     * Copy of navSession.isNavSimulation taken in onCreateView. While true, the stop marker look
     * is not used and off-route recalculation is skipped.
     */
    var isExpanded = false
    /**
     * Selected route within directions.listOfRoutes; saved to navSession as the map route index
     * once navigation starts or when a route is selected during navigation.
     */
    var routeIndex = 0
    /**
     * Read from mapCamera.isDrivingMode in onCreateView. It selects the tilt values, widens the
     * portrait width used for the zoom estimate by 1.5 and enables updateCardColors.
     */
    var isDarkMode = false
    /**
     * Set in onLocationUpdate when the current step's end is under 300 m away; completeTrip sets
     * it true and hideNavigationViews resets it.
     */
    var isArrived = false
    var currentLocation: LatLng? = null
    /**
     * While true, onLocationUpdate returns at once; hideSummary sets it after one last update.
     */
    var isCameraFollowing = false
    var lastLatLng: LatLng? = null
    /**
     * Wall-clock time of the last automatic route switch; another switch is considered only
     * routeSwitchCooldownMs (5000 ms) later.
     */
    var lastRouteSwitchTime = 0L
    /**
     * Set to the first location seen by onLocationUpdate and kept after that.
     */
    var destinationLatLng: LatLng? = null
    /**
     * Holds the index of the last matched route segment; buildRouteSegments resets it to 0 and
     * onLocationUpdate passes it to MapHelper.findNearestSegment before storing the new match.
     */
    var audioMode = 0
    var locationFlow: Job? = null
    /**
     * Last point of the last step of currentLeg; being matched to a segment that ends here and
     * within 25 m of it ends the leg.
     */
    var nextPoint: LatLng? = null
    var progressFlow: Job? = null
    /**
     * Route bearing computed from the matched segment by MapHelper.computeStepInfo; it is fed to
     * the bearing smoother and used as the heading while stopped.
     */
    var bearing = 0f
    var elapsedTimer: com.dradabex.service.location.TiltCalculator? = null
    /**
     * Copied from isCompassActive at the end of each processed update; updateMarker uses it to
     * choose between the map marker and the fixed marker images.
     */
    var isMoving = false
    var isDrivingMode = false
    var isAudioPlaying = false
    /**
     * Consecutive processed updates whose known accuracy is 35 m or worse; at BAD_GPS_THRESHOLD
     * (50) a bad-signal message is shown and the count restarts, and a reading under 35 m resets
     * it.
     */
    var badGpsCount = 0
    /**
     * Distance in metres to the end of the current step, raised to at least 100; 0 until a step
     * has been measured. updateCameraZoom turns it into a zoom level and the zoom helper receives
     * it too.
     */
    var currentZoom = 0
    var audioManager: AudioHelper? = null
    var bearingSmoother: HeadingFilter? = null
    var gpsState: GpsStateMonitor? = null
    /**
     * True only when this update's position was snapped onto the matched segment; onLocationUpdate
     * clears it after its entry checks.
     */
    var isCompassActive = false
    /**
     * Whether a nearest segment has been found since the segments were last rebuilt; passed to the
     * matcher and reset on a new leg or route.
     */
    var hasMatchedSegment = false
    var currentRouteName: String? = null
    /**
     * Compose state that finishNavigation reads before saving a visited place; onViewCreated sets
     * it to true.
     */
    val composeVisible: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Tour guide landmark pins painted by paintTourGuidePois; markerToPoi below maps each pin to
     * its POI.
     */
    val markers = ArrayList<Any>()
    /**
     * Next-maneuver label markers drawn by onLocationUpdate; cleared with the map on redraws.
     */
    val mapMarkers = ArrayList<Any>()
    val markerToPoi = LinkedHashMap<Any, Any>()
    val activeRequests = LinkedHashMap<Any, Any>()
    /**
     * Step index spoken most recently, so each step is announced once; -1 lets step 0 be spoken.
     */
    var lastAnnouncedStep = -1
    /**
     * Camera proximity of the current step (see onLocationUpdate); chooses the marker height
     * divisor, part of the icon cache key and the fallback tilt.
     */
    var mapStyle: CameraType = CameraType.NORMAL
    /**
     * Passed as the last argument to MapHelper.findNearestSegment.
     */
    val maxMarkers = 50
    /**
     * Scaled position-marker bitmaps keyed by look, zoom bucket and map style (see updateMarker);
     * cleared whenever routes are redrawn or navigation is cleared.
     */
    val markerIconCache = HashMap<Any, Any>()
    /**
     * Incident id to map marker; idsByMarker holds the reverse link, and removeMarker keeps the
     * two in step.
     */
    val markersById = HashMap<String, Any?>()
    /**
     * Last known incidents by id as latitude, longitude and metadata; refreshIncidents rebuilds
     * the visible markers from it.
     */
    val incidentData = HashMap<String, kotlin.Triple<Number, Number, IncidentMeta>>()
    val idsByMarker = HashMap<Any, String>()
    val seenIds = HashSet<Any>()
    /**
     * Minimum movement in metres between processed location updates; smaller moves only refresh
     * the marker and camera.
     */
    val baseScale = 2.0
    val routeSwitchCooldownMs = 5000L
    var isLandscape = true

    /**
     * Reads guidanceActive from the callback's audio settings; false when the callback, the
     * settings holder or its value is missing.
     */
    fun isGuidanceActive(): Boolean {
        val callback = navigationCallback
        if (callback != null) {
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

    /**
     * Reads recenterEnabled through the same settings chain as isGuidanceActive but defaults to
     * true. When a navigationCallback is set, callers use this value to decide whether
     * instructions are spoken.
     */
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
        return true
    }

    /**
     * Fills the summary duration and distance for the chosen route's first leg, stores a traffic
     * verdict in navSession and shows it through updateTrafficInfo. Alternatives are read from
     * directions rather than from routes, so both are expected to hold the same list.
     */
    fun updateRouteSummary(routes: ArrayList<RouteEntity>, selectedIndex: Int) {
        var index = selectedIndex
        // With no routes the navigation controls are switched off and nothing else is updated.
        if (routes.isEmpty()) {
            setNavigationActive(false)
            return
        }
        // An index outside the list falls back to 0: with 3 routes, selectedIndex 5 shows route 0.
        if (index < 0 || index >= routes.size) {
            Log.w(
                "NavigationRouteFragment",
                "Invalid selectedIndex ($index) for list size (${routes.size}). Using 0."
            )
            index = 0
        }
        // Only the first leg is summarised, so for a route with stops the figures cover the trip
        // to the first stop.
        val leg = routes[index].listOfLegs!![0]
        (autoExecuteHolder!!.durationText as TextView).text =
            CalendarDate.formatSeconds(mainActivity!!, leg.durationValue)
        val locationService = LocationFormatter.service
        val distance = LocationUtils.formatDistanceSpeech(mainActivity!!, leg.distanceValue.toFloat(), false)
        val unitFormat = mainActivity!!.getString(R.string.unit_format)
        (autoExecuteHolder!!.distanceText as TextView).text = String.format(unitFormat, distance)

        // Collects every route except the selected one when there are several; with a single route
        // the list stays empty and the fastest check below is skipped.
        val otherRoutes = ArrayList<RouteEntity>()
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
        // More than 300 s over the base duration is red, any smaller delay orange, none green.
        // Example: base 600 s with 950 s in traffic gives RED, 700 s gives ORANGE and 600 s gives
        // GREEN.
        val delayType = if (durationInTrafficValue > durationValue + 300) TrafficDelayType.RED
        else if (durationInTrafficValue > durationValue) TrafficDelayType.ORANGE
        else TrafficDelayType.GREEN
        // Without alternatives the verdict is only faster or slower, by comparing traffic time
        // with base time.
        var trafficType = TrafficType.FASTER
        if (durationInTrafficValue > durationValue) {
            trafficType = TrafficType.SLOWER
        }
        if (otherRoutes.isNotEmpty()) {
            // The selected route is the fastest unless an alternative has a shorter base duration.
            var isFastest = true
            for (route in otherRoutes) {
                if (durationValue > route.listOfLegs!![0].durationValue) {
                    isFastest = false
                }
            }
            // Example: selected route 900 s, alternatives 1000 s and 900 s; none is strictly
            // shorter, so the selected route counts as fastest, and with 1100 s in traffic the
            // verdict is FASTEST_SLOWER. Ties keep the fastest label.
            if (isFastest) {
                trafficType = if (durationInTrafficValue > durationValue) TrafficType.FASTEST_SLOWER
                else TrafficType.FASTEST_FASTER
            }
        }
        navSession?.setDirectionsTraffic(TrafficEntity(trafficType, delayType))
        updateTrafficInfo()
    }

    /**
     * Clears the map and the route-drawing state, then starts one coroutine per route whose active
     * leg has steps and hands that leg to buildAndDrawPolyline with force passed through. Nothing
     * happens without directions or routes.
     */
    fun drawAllRoutes(force: Boolean) {
        val currentDirections = directions ?: return
        if (currentDirections.listOfRoutes.isNullOrEmpty()) return

        // Clearing the map also removes the position marker and the label markers, so their
        // references and the icon cache are reset to match.
        getMapController()?.clear()

        mapOverlay = null
        mapMarkers.clear()
        activeRouteRequest = null
        routeJob?.cancel(null)
        currentRoute = null
        arrivalMarker = null
        pendingHeading = null
        pendingCount = null
        markerIconCache.clear()

        // Camera points and route caches start empty before the drawing coroutines run.
        alternateRoutes = ArrayList()
        polylines = ArrayList()
        cachedRoutes = HashMap()

        for (route in directions!!.listOfRoutes!!) {
            val legCount = route.listOfLegs?.size ?: 1
            // The active leg index is clamped per route because alternatives can have fewer legs:
            // legIndex 2 on a two-leg route draws leg 1.
            val clampedLegIndex = legIndex.coerceIn(0, legCount - 1)
            val leg = route.listOfLegs!![clampedLegIndex]
            val idx = directions!!.listOfRoutes!!.indexOf(route)
            val steps = leg.listOfSteps
            if (!steps.isNullOrEmpty()) {
                Log.d("NavigationRouteFragment", "Drawing route index: $idx")
                // Drawing runs in the view lifecycle scope, so it is cancelled when the view is
                // destroyed.
                getViewLifecycleOwner().lifecycleScope.launch {
                    buildAndDrawPolyline(idx, force, leg)
                }
            }
        }
    }

    // Splits every step of the current leg into consecutive point-to-point segments.
    fun buildRouteSegments() {
        // Without steps nothing is rebuilt, and routeSegments and nextPoint keep their previous
        // values.
        val legSteps = currentLeg?.listOfSteps
        if (legSteps.isNullOrEmpty()) return

        val steps = currentLeg?.listOfSteps
        nextPoint = steps?.lastOrNull()?.points?.lastOrNull()

        // A new segment list invalidates the previous match, so the stored segment index and the
        // match flag restart.
        audioMode = 0
        hasMatchedSegment = false

        // An existing list is cleared and reused; otherwise a new one is created.
        val segments = routeSegments
        if (segments == null) {
            routeSegments = ArrayList()
        } else {
            segments.clear()
        }

        steps!!
        // counter numbers segments across the whole leg, not per step. Example: step 0 with points
        // A, B, C and step 1 with D, E give A-B (step 0, index 0), B-C (step 0, index 1) and D-E
        // (step 1, index 2); a step with one point adds none, and each segment starts with
        // distance 0.0.
        var counter = 0
        for (stepIndex in 0 until steps.size) {
            val pointCount = steps[stepIndex].points!!.size
            for (j in 0 until pointCount) {
                if (j < steps[stepIndex].points!!.size - 1) {
                    val start = steps[stepIndex].points!![j]
                    val end = steps[stepIndex].points!![j + 1]
                    routeSegments!!.add(SegmentEntity(start, end, 0.0, stepIndex, counter))
                    counter++
                }
            }
        }
    }

    /**
     * Main binding object containing references to all UI components in the fragment.
     * Set in onCreateView() and cleared in onDestroyView().
     */
    var mainBinding: FragmentNavigationRouteBinding? = null

    var guideBinding: IncludeMapNavBinding? = null

    var centerBinding: IncludeMapCenterBinding? = null

    var detailHeaderBinding: IncludeMapInstructionBinding? = null

    var loadingBinding: IncludeCenterBinding? = null

    var routeCardBinding: IncludeMapStepBinding? = null

    /**
     * Preference helper read for the driving-mode flag and in updateOverviewVisibility; set in
     * onCreateView and cleared in onDestroyView.
     */
    var mapCamera: UnitPreferences? = null

    var featuresBinding: MapLayoutBinding? = null

    var alternateTrace: NavigationLayoutBinding? = null

    /**
     * Route menu views: start countdown button, summary and ETA texts, speed and next-stop texts,
     * and the start and started menu layouts.
     */
    var autoExecuteHolder: RouteMenuBinding? = null

    /**
     * Points of the active path used by the on-route incident test and the off-route checks; when
     * null or empty, incidents count as off the path and the off-route checks are skipped.
     */
    var pathPoints: ArrayList<LatLng>? = null

    var arrivedBinding: IncludeMapArrivedBinding? = null

    var routePolyline: IncludeMapStatusBinding? = null

    var bottomBarViews: IncidentPreviewBinding? = null

    var guideAnimationHolder: FocusTargetHolder? = null

    /**
     * Layout dimensions of the route sheet, used for map padding, the landscape guide width and
     * the portrait page placement; set in onViewCreated and refreshNavigationUi.
     */
    var bottomSheet: DimensionEntity? = null

    var tourGuideOverlay: TourGuideOverlay? = null

    var tourGuideHelper: TourGuideHelper? = null

    var routeSnapshot: Any? = null

    var tourGuideTrigger: TourGuideTriggerManager? = null

    var contextHolder: ContextHolder? = null

    var eventBus: com.dradabex.service.location.ZoomCalculator? = null

    /**
     * Creates the session and preference helpers before inflating, because the later callbacks
     * read them, then binds the views of the layout. A required view missing from the layout ends
     * in a NullPointerException naming it; the anchor cards, icons and relative anchor layouts may
     * be null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainActivity = (requireActivity() as MainActivity)
        navSession = NavigationPreferences(mainActivity!!)
        displaySettings = ConfigPrefs(mainActivity!!)
        mapCamera = UnitPreferences(mainActivity!!)
        // Simulation mode is read once here and kept in isExpanded for the life of the view.
        isExpanded = navSession!!.isNavSimulation()

        isDarkMode = mapCamera!!.isDrivingMode()

        // hideScreen(true) is called when location permission is missing, or when it is granted
        // but isNavStarted returns null.
        if (LocationUtils.hasLocationPermission(mainActivity!!)) {
            if (navSession!!.isNavStarted() == null) {
                (mainActivity!!).hideScreen(true)
            }
        } else {
            (mainActivity!!).hideScreen(true)
        }

        val configuration = mainActivity!!.resources?.configuration
        // The orientation is read once here; refreshNavigationUi reads it again later.
        isLandscape = configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Inflate the layout
        val rootView = getThemedInflater(inflater).inflate(R.layout.fragment_navigation_route, container, false)

        // Id of the next required view; reported below when that view is missing
        var missingId = R.id.frame_incident_preview
        // Each required lookup first records its id in missingId and leaves this block with
        // return@run when the view is absent, so control falls through to the throw below. When
        // every view is found, the block returns from onCreateView directly.
        run {
            // Top-level container views
            val cardAnchorMap = ViewBindings.findChildViewById<CardView>(rootView, R.id.card_route_anchor_map)
            val cardAnchorMenu = ViewBindings.findChildViewById<CardView>(rootView, R.id.card_route_anchor_menu)
            val cardAnchorOption = ViewBindings.findChildViewById<CardView>(rootView, R.id.card_route_anchor_option)
            val cardAnchorVoice = ViewBindings.findChildViewById<CardView>(rootView, R.id.card_route_anchor_voice)
            val rootLayout = rootView as ConstraintLayout
            //  Frame-level containers
            val frameIncidentPreview = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_incident_preview) ?: return@run
            val frameMapGuideNavbar = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_map_guide_navbar)
            val frameMapRouteGuideNested = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_map_route_guide_nested)
            missingId = R.id.frame_map_route_guide_stretch
            val frameMapRouteGuideStretch = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_map_route_guide_stretch) ?: return@run
            missingId = R.id.frame_map_route_guide_top_bar
            val frameMapRouteGuideTopBar = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_map_route_guide_top_bar) ?: return@run
            missingId = R.id.frame_navigation_finished
            val frameNavigationFinished = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_navigation_finished) ?: return@run
            val frameRouteAnchorMap = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_route_anchor_map)
            val frameRouteAnchorMenu = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_route_anchor_menu)
            val frameRouteAnchorOption = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_route_anchor_option)
            val frameRouteAnchorVoice = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_route_anchor_voice)
            missingId = R.id.frame_route_instructions
            val frameRouteInstructions = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_route_instructions) ?: return@run
            missingId = R.id.frame_route_menu_status
            val frameRouteMenuStatus = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_route_menu_status) ?: return@run
            missingId = R.id.frame_route_step_list
            val frameRouteStepList = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_route_step_list) ?: return@run
            //  ImageViews
            val iconAnchorMap = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icon_route_anchor_map)
            val iconAnchorMenu = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icon_route_anchor_menu)
            val iconAnchorOption = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icon_route_anchor_option)
            val iconAnchorVoice = ViewBindings.findChildViewById<ImageView>(rootView, R.id.icon_route_anchor_voice)
            //  Included layouts
            missingId = R.id.include_map_arrived
            val includeMapArrivedView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_arrived) ?: return@run
            val bindingMapArrived = IncludeMapArrivedBinding.bind(includeMapArrivedView)
            missingId = R.id.include_map_center
            val includeMapCenterView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_center) ?: return@run
            val bindingMapCenter = IncludeMapCenterBinding.bind(includeMapCenterView)
            missingId = R.id.include_map_features
            val includeMapFeaturesView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_features) ?: return@run
            val bindingMapFeatures = MapLayoutBinding.bindFeatureMenu(includeMapFeaturesView)
            missingId = R.id.include_map_incident_preview
            val includeMapIncidentPreviewView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_incident_preview) ?: return@run
            val bindingMapIncidentPreview = IncidentPreviewBinding.bind(includeMapIncidentPreviewView)
            missingId = R.id.include_map_instruction
            val includeMapInstructionView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_instruction) ?: return@run
            val bindingMapInstruction = IncludeMapInstructionBinding.bind(includeMapInstructionView)
            missingId = R.id.include_map_menu
            val includeMapMenuView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_menu) ?: return@run
            val bindingMapMenu = RouteMenuBinding.bind(includeMapMenuView)
            missingId = R.id.include_map_nav
            val includeMapNavView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_nav) ?: return@run
            val bindingMapNav = IncludeMapNavBinding.bind(includeMapNavView)
            missingId = R.id.include_map_persona
            val includeMapPersonaView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_persona) ?: return@run
            val bindingMapPersona = IncludeCenterBinding.bindPersona(includeMapPersonaView)
            missingId = R.id.include_map_report_incident
            val includeMapReportIncidentView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_report_incident) ?: return@run
            val bindingMapReportIncident = NavigationLayoutBinding.bindReportLayout(includeMapReportIncidentView)
            missingId = R.id.include_map_status
            val includeMapStatusView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_status) ?: return@run
            val bindingMapStatus = IncludeMapStatusBinding.bind(includeMapStatusView)
            missingId = R.id.include_map_step
            val includeMapStepView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_step) ?: return@run
            val bindingMapStep = IncludeMapStepBinding.bind(includeMapStepView)
            //  Linear / relative layouts
            missingId = R.id.linear_route_menu
            val linearRouteMenu = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.linear_route_menu) ?: return@run
            val relativeRouteAnchorMap = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relative_route_anchor_map)
            val relativeRouteAnchorMenu = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relative_route_anchor_menu)
            val relativeRouteAnchorOption = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relative_route_anchor_option)
            val relativeRouteAnchorVoice = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relative_route_anchor_voice)
            missingId = R.id.relative_route_my_location
            val relativeRouteMyLocation = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relative_route_my_location) ?: return@run
            missingId = R.id.relative_route_nav
            val relativeRouteNav = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relative_route_nav) ?: return@run
            missingId = R.id.relative_route_persona
            ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relative_route_persona) ?: return@run

            // The binding takes the found views in constructor order, so this list has to follow
            // the FragmentNavigationRouteBinding constructor whenever views are added or removed.
            mainBinding = FragmentNavigationRouteBinding(
                rootLayout,
                cardAnchorMap,
                cardAnchorMenu,
                cardAnchorOption,
                cardAnchorVoice,
                frameIncidentPreview,
                frameMapGuideNavbar,
                frameMapRouteGuideNested,
                frameMapRouteGuideStretch,
                frameMapRouteGuideTopBar,
                frameNavigationFinished,
                frameRouteAnchorMap,
                frameRouteAnchorMenu,
                frameRouteAnchorOption,
                frameRouteAnchorVoice,
                frameRouteInstructions,
                frameRouteMenuStatus,
                frameRouteStepList,
                iconAnchorOption,
                bindingMapArrived,
                bindingMapCenter,
                bindingMapFeatures,
                bindingMapIncidentPreview,
                bindingMapInstruction,
                bindingMapMenu,
                bindingMapNav,
                bindingMapPersona,
                bindingMapReportIncident,
                bindingMapStatus,
                bindingMapStep,
                linearRouteMenu,
                relativeRouteMyLocation,
                relativeRouteNav
            )

            // Initialize routePolyline
            routePolyline = IncludeMapStatusBinding.bind(bindingMapStatus.root)

            // Bind the included layouts again from their root views
            guideBinding = IncludeMapNavBinding.bind(mainBinding!!.includeMapNav.root)
            detailHeaderBinding = IncludeMapInstructionBinding.bind(mainBinding!!.includeMapInstruction.root)

            autoExecuteHolder = RouteMenuBinding.bind(mainBinding!!.includeMapMenu.root)

            routeCardBinding = IncludeMapStepBinding.bind(mainBinding!!.includeMapStep.root)
            loadingBinding = IncludeCenterBinding.bindPersona(mainBinding!!.includeMapPersona.root as CardView)

            featuresBinding = MapLayoutBinding.bindFeatureMenu(mainBinding!!.includeMapFeatures.root as ScrollView)
            alternateTrace = NavigationLayoutBinding.bindReportLayout(mainBinding!!.includeMapReportIncident.root as ScrollView)
            arrivedBinding = IncludeMapArrivedBinding.bind(mainBinding!!.includeMapArrived.root)
            centerBinding = IncludeMapCenterBinding.bind(mainBinding!!.includeMapCenter.root)
            bottomBarViews = IncidentPreviewBinding.bind(mainBinding!!.includeMapIncidentPreview.root as CardView)
            val mainContent = mainBinding!!.root as ConstraintLayout
            return mainContent
        }
        // Reached only through return@run; getResourceName turns the recorded id into its resource
        // name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    /**
     * Shows an incident marker on the map, replacing any marker with the same [id].
     *
     * @param id Incident id.
     * @param latIt Marker latitude.
     * @param longi Marker longitude.
     * @param meta Incident data; its type selects the icon.
     * @param strong True to draw the marker larger and fully opaque.
     */
    fun addIncidentMarker(id: String, latIt: Double, longi: Double, meta: IncidentMeta?, strong: Boolean) {
        // Returns quietly when the fragment is detached, has no context or the map is missing.
        if (!isAdded()) return
        val ctx = context ?: return
        val map = getMapController() ?: return

        // Removing first keeps one marker per id, so a second call with the same id moves or
        // restyles the marker.
        removeMarker(id)

        val type = IncidentType.fromKey(meta?.type)
        // A null type from IncidentType.fromKey uses the accident icon, the same as ACCIDENT.
        val drawableRes = when (type) {
            null, IncidentType.ACCIDENT -> R.drawable.ic_incident_accident
            IncidentType.POLICE -> R.drawable.ic_incident_police
            IncidentType.HAZARD -> R.drawable.ic_incident_hazard
            IncidentType.ROAD_CLOSED -> R.drawable.ic_incident_road_closed
            IncidentType.TRAFFIC -> R.drawable.ic_incident_traffic
            IncidentType.OBJECT -> R.drawable.ic_incident_object
        }

        val pos = LatLng(latIt, longi)
        // Strong markers use size 40 and alpha 255, the others size 28 and alpha 153 (60 %);
        // refreshIncidents passes strong for incidents lying on the path.
        val bitmap = MarkerIconFactory.createIcon(ctx, type, drawableRes, if (strong) 40 else 28, if (strong) 255 else 153)
        // The Google map adapter needs a BitmapDescriptor, while the OSM adapter takes the bitmap
        // itself.
        val icon: Any = if (map !is OsmMapAdapter) com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap) else bitmap

        val marker = map.addMarker(pos, meta?.type, null, icon)

        // The id is stored even when addMarker returns null; removeMarker then finds a null entry
        // and stops without touching the map.
        markersById[id] = marker
        if (marker != null) {
            idsByMarker[marker] = id
        }
    }

    /**
     * Releases jobs, listeners, map objects, receivers and view bindings held by this fragment.
     */
    override fun onDestroyView() {
        // Map listeners are replaced with no-op ones and the map is cleared; each map step ignores
        // exceptions so the rest of the teardown still runs.
        try {
            getMapController()?.let { controller ->
                controller.clearOnMapClickListeners()
                controller.setOnMarkerClickListener { false }
                controller.setOnPolylineClickListener { }
            }
        } catch (e: Exception) {
        }

        try {
            getMapController()?.let { it.clear() }
        } catch (e: Exception) {
        }

        // Coroutine jobs are cancelled before the data they use is set to null further down.
        routeJob?.cancel(null)
        routeJob = null

        recalcJob?.cancel(null)
        recalcJob = null

        progressFlow?.cancel(null)
        progressFlow = null

        // Remove child fragments
        try {
            // Child fragments are removed in one transaction, with a copy of the list taken first
            // because the fragment list changes as removals run.
            childFragmentManager.fragments.toList().takeIf { it.isNotEmpty() }?.let { fragments ->
                childFragmentManager.beginTransaction().apply {
                    fragments.forEach { remove(it) }
                    // commitAllowingStateLoss lets the commit go through even if state has already
                    // been saved. executePendingTransactions then runs the removals at once
                    // instead of later.
                    commitAllowingStateLoss()
                }
                childFragmentManager.executePendingTransactions()
            }
        } catch (e: Exception) {
        }

        // Unregisters the receiver from onResume when onPause has not already done so; onPause
        // sets gpsState to null after unregistering, which skips this step.
        gpsState?.let { try { requireContext().unregisterReceiver(it) } catch (ignored: Exception) {} }
        gpsState = null

        markerIconCache.clear()

        destinationBitmap = null
        arrivalBitmap = null
        mapBitmap = null
        currentRouteName = null
        polylines?.clear()
        polylines = null
        cachedRoutes?.clear()
        cachedRoutes = null
        alternateRoutes?.clear()
        alternateRoutes = null

        pathPoints?.clear()
        pathPoints = null
        routeSegments?.clear()
        routeSegments = null
        routeSnapshot = null
        currentRoute = null
        arrivalMarker = null

        directions = null
        destination = null
        currentLeg = null

        clickableOverlay?.setOnClickListener(null)
        clickableOverlay = null

        bearingSmoother = null

        eventBus = null

        elapsedTimer = null
        savedLayoutParams = null
        bottomSheet = null

        lastLatLng = null

        navSession = null
        mapCamera = null

        // hideNavigationViews dereferences mainBinding and routeCardBinding with !!, so it has to
        // run before those bindings are cleared below.
        hideNavigationViews()

        if (navSession?.getDirectionsRoutes() == null) {
            navSession?.setDirectionsRoutes(null)
        }

        // Nullify bindings
        routePolyline = null
        centerBinding = null
        guideBinding = null
        detailHeaderBinding = null
        autoExecuteHolder = null
        arrivedBinding = null
        routeCardBinding = null
        loadingBinding = null

        // Stops the nearby incident query started by startIncidentMonitoring.
        IncidentRepository.stopQuery()

        progressFlow?.cancel(null)
        progressFlow = null

        // Clear incident marker registries
        markersById.clear()
        idsByMarker.clear()
        incidentData.clear()
        seenIds.clear()

        featuresBinding = null
        alternateTrace = null
        bottomBarViews = null

        // The tour guide animation is reset and its views are put back in the hidden layout state
        // before the holder is dropped.
        guideAnimationHolder?.let { holder ->
            holder.reset()
            val lottie = holder.animationView as LottieAnimationView

            lottie.a()
            (holder.dimView as View?)?.visibility = View.GONE
            lottie.visibility = View.GONE
            (holder.anchorView as View?)?.visibility = View.VISIBLE
            holder.state = ViewVisibility.GONE
        }
        guideAnimationHolder = null

        // Removes the highlight marker and cancels its location job while the map controller is
        // still reachable.
        removeTourGuideMarker()
        markers.clear()
        markerToPoi.clear()
        activeRequests.clear()

        // The trigger's loop job is cancelled and lastTriggerTimestampMs is reset to 0, so a later
        // start does not reuse the old timing.
        tourGuideTrigger?.let { trigger ->
            trigger.evaluationJob?.cancel(null)
            trigger.evaluationJob = null
            trigger.lastTriggerTimestampMs = 0L
            Log.d("TourGuideTriggerManager", "Trigger evaluation loop stopped")
        }
        tourGuideTrigger = null

        contextHolder = null

        tourGuideOverlay = null
        tourGuideHelper?.dispose()
        tourGuideHelper = null

        // mainBinding is read by hideNavigationViews above, so it is released near the end
        // together with mainActivity, just before the superclass call.
        mainBinding = null
        mainActivity = null

        super.onDestroyView()
    }

    var selectedIndex: Int = 0

    var currentText: String? = null

    /**
     * Fills the step list for turn-by-turn mode: a your-location row, then currentStep when given,
     * then steps from index + 2 onward, then a destination row unless index is the last step.
     * Example with 6 steps and index 2: steps 4 and 5 are listed, carrying the distances of steps
     * 3 and 4.
     */
    fun showStepsFrom(index: Int, currentStep: RouteStepEntity?) {
        val steps = currentLeg!!.listOfSteps
        if (steps.isNullOrEmpty()) return

        val displayList = ArrayList<RouteStepEntity>()
        // Steps past the next one, each carrying the distance of the step before it
        for (i in steps.indices) {
            // Steps up to index + 1 are skipped; the current step is supplied by the caller
            // instead.
            if (i <= index + 1) continue
            if (i < steps.size) {
                // Each row is rebuilt from its step with the previous step's distance, and the
                // step's end and start locations passed in that constructor order.
                displayList.add(RouteStepEntity(
                    "", steps[i-1].distanceValue, "", -1,
                    steps[i].endLocation, steps[i].startLocation,
                    steps[i].instructions, null, steps[i].maneuver
                ))
            }
        }
        // Inserting at 0 twice puts the your-location row first and currentStep second.
        currentStep?.let { displayList.add(0, it) }
        displayList.add(0, createYourLocationStep(steps))

        // The destination row carries the last step's distance and is left out when index is the
        // last step.
        if (index != steps.size - 1) {
            val endAddress = currentLeg!!.endAddress
            displayList.add(displayList.size, createStep(steps[steps.size - 1].distanceValue, endAddress, displayList))
        }

        val listView = routeCardBinding!!.listRouteSteps as ListView
        listView.adapter = com.dradabex.service.location.navigation.StepAdapter(context ?: requireContext(), activity as MainActivity, displayList)
    }

    /**
     * Lists every step of the selected route's active leg between a your-location row and a
     * destination row with distance -1, for the route preview. routeIndex and legIndex must be
     * valid for directions; a leg without steps leaves the list empty.
     */
    fun showOverviewSteps() {
        val steps = directions!!.listOfRoutes[routeIndex].listOfLegs[legIndex].listOfSteps
        val endAddress = directions!!.listOfRoutes[routeIndex].listOfLegs[legIndex].endAddress

        val listView = routeCardBinding!!.listRouteSteps as ListView
        val displayList = ArrayList<RouteStepEntity>()

        if (!steps.isNullOrEmpty()) {
            for (i in steps.indices) {
                displayList.add(steps[i])
            }
            displayList.add(0, createYourLocationStep(steps))
            displayList.add(displayList.size, createStep(-1, endAddress, steps))
        }
        listView.adapter = com.dradabex.service.location.navigation.StepAdapter(context ?: requireContext(), activity as MainActivity, displayList)
    }

    /**
     * Registers one receiver for the location, menu, resize and speech broadcasts listed below.
     * onPause unregisters it and sets gpsState to null, so each resume creates a new receiver.
     */
    override fun onResume() {
        super.onResume()
        val activity = mainActivity
        if (activity != null) {
            val filter = IntentFilter().apply {
                addAction("com.dradabex.location.service.LOC_MAP_LOADED")
                addAction("com.dradabex.location.service.LOC_CHANGE")
                addAction("com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE")

                addAction("com.dradabex.location.service.LOC_POI_RESULTS")
                addAction("com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS")
                addAction("com.dradabex.location.service.LOC_PLACE_RESULTS")

                addAction("com.dradabex.location.service.LOC_DIRECTIONS_RESULTS")
                addAction("com.dradabex.location.service.LOC_RECALCULATE_RESULTS")

                addAction("com.dradabex.location.service.TTS_IN_NAV_ALTER")
                addAction("com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE")

                addAction("com.dradabex.location.service.LOC_UPDATE_HEADLINE")

                addAction("com.dradabex.menu.MENU_UPDATE")
                addAction("com.dradabex.menu.MENU_RESTART")
                addAction("com.dradabex.resize.RESIZE_COMPLETE")

                addAction("com.dradabex.service.player.TTS_START")
            }

            if (gpsState == null) {
                gpsState = BroadcastRouter(this, 9)
            }
            gpsState?.let {
                com.dradabex.provider.ApplicationProvider.registerReceiver(activity, it, filter)
            }
        }

        // When navigation is already running, the screen is refreshed from the stored location
        // straight away.
        if (navSession?.isNavStarted == true) {
            onLocationUpdate(false)
        }
    }

    /**
     * Cancels a running start countdown with reason fragment_paused, unregisters the receiver and
     * cancels the route and recalculation jobs. Unregistration failures are ignored.
     */
    override fun onPause() {
        super.onPause()
        updateCountdownLabel("fragment_paused")
        gpsState?.let {
            try {
                requireContext().unregisterReceiver(it)
            } catch (_: Exception) {}
        }
        gpsState = null
        recalcJob?.cancel(null)
        routeJob?.cancel(null)
    }

    /**
     * Places the tour guide highlight marker near the user when both tour guide preferences are on
     * and turn-by-turn navigation, not overview, is running. The nearby lookup runs in the view
     * lifecycle scope and the map work is posted to the main executor.
     */
    fun startTourGuide() {
        val ctx = context ?: return
        if (!(try {
                PreferenceHelper.defaultPrefs(ctx)
            } catch (_: Exception) {
                DefaultPreferences.fallback
            }).getBoolean("pref_user_tour_guide_enabled", true)) return
        if (!(try {
                PreferenceHelper.defaultPrefs(ctx)
            } catch (_: Exception) {
                DefaultPreferences.fallback
            }).getBoolean("pref_user_loc_show_tour_guide", true)) return
        if (navSession?.isNavStarted != true || navSession?.isMapDisplayNavOverview == true) return

        val db = TourGuideDatabase.getInstance(ctx)
        val poiDao = db.poiDao()

        viewLifecycleOwner.lifecycleScope.launch {
            val locationService = LocationUtils.locationService ?: return@launch
            val latLng = MediaUtils.getLatLngFrom(deviceInfoManager = locationService)
            val location = MediaUtils.getLocationFrom(deviceInfoManager = locationService)
            // The stored radius is extended by 250: a stored 500 searches 750, and an unset value
            // searches 250.
            val radius = PreferenceHelper.defaultPrefs(ctx).getInt("pref_user_tour_guide_radius", 0) + 250

            val nearString = latLng?.let {
                poiDao.getNearNEW(it.latitude, it.longitude, radius).poiNear
            }

            // An earlier holder and its marker are removed first, so a repeat call replaces the
            // previous highlight.
            if (guideAnimationHolder != null) {
                guideAnimationHolder?.stopRoutines()
                removeTourGuideMarker()
                guideAnimationHolder = null
            }

            // A new marker is placed only when the POI lookup and both location reads returned
            // values.
            if (nearString != null && latLng != null && location != null) {
                ContextCompat.getMainExecutor(ctx).execute {
                    val map = getMapController() ?: return@execute

                    val compat = MediaUtils.getAudioStreamHandler(
                        ctx.resources, com.dradabex.R.drawable.ic_fab_photos
                    )

                    val scheme = MediaUtils.getAsset(500, compat)
                        .setAnchor(2)
                        .setLabel(nearString)
                        .setGravity(85)
                        .setQuality(0)
                        .setPadding(0)
                        .setSession(0)

                    val target = LatLng(latLng.latitude, latLng.longitude)
                    val markerOptions = scheme.gravity(target, map)
                    MediaUtils.getQuickSignalService("")
                    map.addMarker("", markerOptions.selection(target), markerOptions)
                    // The marker options are kept in cachedState, and removeTourGuideMarker passes
                    // that object to removeMarker later.
                    cachedState = markerOptions

                    guideAnimationHolder = FocusTargetHolder(
                        fragment = this@NavigationRouteFragment,
                        deviceInfoManager = locationService,
                        nameHandler = nearString,
                        radius = radius
                    ).apply { startRoutines() }

                    android.util.Log.d("NavigationRouteFragment", "Tour Guide: highlight marker placed at $nearString")
                }
            }
        }
    }

    /**
     * Cancels the location job and removes the highlight marker; once cachedState is null a
     * further call stops after cancelling the job.
     */
    fun removeTourGuideMarker() {
        locationFlow?.cancel(null)
        locationFlow = null

        val marker = cachedState ?: return
        val map = getMapController()
        if (map != null) map.removeMarker(marker)

        cachedState = null
        android.util.Log.d("NavigationRouteFragment", "Tour Guide: highlight marker removed")
    }

    /**
     * Shows the then-row when isLightTheme is true and tints the then-row and direction
     * backgrounds from the headline colour preferences. isDark chooses the light palette
     * preference; it holds when the map provider preference is not 0, when the day theme is off,
     * or when auto style is on and it is night.
     */
    fun applyMapTheme(isLightTheme: Boolean) {
        when (isLightTheme) {
            true -> detailHeaderBinding!!.linearRouteThen.visibility = View.VISIBLE
            false -> detailHeaderBinding!!.linearRouteThen.visibility = View.GONE
        }

        val ctx = requireContext()
        val prefs = try {
            PreferenceHelper.defaultPrefs(ctx)
        } catch (_: Exception) {
            DefaultPreferences.fallback
        }

        val googleStyle = (prefs.getInt("pref_user_map_provider", 0) == 0)
        val darkMode = !com.dradabex.extension.theme.ThemeHelper.isDayTheme()

        val isDark = if (!googleStyle || darkMode) true else (try {
            PreferenceHelper.defaultPrefs(ctx)
        } catch (_: Exception) {
            DefaultPreferences.fallback
        }).getBoolean("pref_user_loc_auto_style", true) && LocationUtils.isNightTime(ctx)

        val activity = activity as MainActivity

        val directionLayout = detailHeaderBinding!!.linearRouteDirection as LinearLayout
        val thenLayout = detailHeaderBinding!!.linearRouteThen as LinearLayout

        thenLayout.setBackgroundResource(com.dradabex.R.drawable.shape_map_then)
        // mutate() gives this view its own drawable state, so the tint does not reach other views
        // using the same drawable resource.
        val thenBg = thenLayout.background.mutate()

        val thenColorRes = if (isDark) {
            val thenColor = try {
                PreferenceHelper.defaultPrefs(activity)
            } catch (_: Exception) {
                DefaultPreferences.fallback
            }.getInt("pref_user_map_headline_light", 1)

            // Stored values 1 to 5 select a colour; any other value falls back to the first one.
            when (thenColor) {
                1 -> com.dradabex.R.color.map_then_light_1
                2 -> com.dradabex.R.color.map_then_light_2
                3 -> com.dradabex.R.color.map_then_light_3
                4 -> com.dradabex.R.color.map_then_light_4
                5 -> com.dradabex.R.color.map_then_light_5
                else -> com.dradabex.R.color.map_then_light_1
            }
        } else {
            val thenColor = try {
                PreferenceHelper.defaultPrefs(activity)
            } catch (_: Exception) {
                DefaultPreferences.fallback
            }.getInt("pref_user_map_headline_dark", 1)

            when (thenColor) {
                1 -> com.dradabex.R.color.map_then_dark_1
                2 -> com.dradabex.R.color.map_then_dark_2
                3 -> com.dradabex.R.color.map_then_dark_3
                4 -> com.dradabex.R.color.map_then_dark_4
                5 -> com.dradabex.R.color.map_then_dark_5
                else -> com.dradabex.R.color.map_then_dark_1
            }
        }
        thenBg.setTint(activity.getColor(thenColorRes))
        thenLayout.background = thenBg

        directionLayout.setBackgroundResource(
            when {
                isLightTheme -> com.dradabex.R.drawable.shape_map_direction_then
                else -> com.dradabex.R.drawable.shape_map_direction
            }
        )
        // The direction background is loaded just above and mutated the same way as the then-row
        // background before tinting.
        val directionBg = directionLayout.background.mutate()

        val directionColorRes = if (isDark) {
            val directionColor = try {
                PreferenceHelper.defaultPrefs(activity)
            } catch (_: Exception) {
                DefaultPreferences.fallback
            }.getInt("pref_user_map_headline_light", 1)

            when (directionColor) {
                1 -> com.dradabex.R.color.map_direction_light_1
                2 -> com.dradabex.R.color.map_direction_light_2
                3 -> com.dradabex.R.color.map_direction_light_3
                4 -> com.dradabex.R.color.map_direction_light_4
                5 -> com.dradabex.R.color.map_direction_light_5
                else -> com.dradabex.R.color.map_direction_light_1
            }
        } else {
            val directionColor = try {
                PreferenceHelper.defaultPrefs(activity)
            } catch (_: Exception) {
                DefaultPreferences.fallback
            }.getInt("pref_user_map_headline_dark", 1)

            when (directionColor) {
                1 -> com.dradabex.R.color.map_direction_dark_1
                2 -> com.dradabex.R.color.map_direction_dark_2
                3 -> com.dradabex.R.color.map_direction_dark_3
                4 -> com.dradabex.R.color.map_direction_dark_4
                5 -> com.dradabex.R.color.map_direction_dark_5
                else -> com.dradabex.R.color.map_direction_dark_1
            }
        }
        directionBg.setTint(activity.getColor(directionColorRes))
        directionLayout.background = directionBg
    }

    /**
     * Removes every incident marker and re-adds the stored incidents. An incident within 75 m of
     * pathPoints is drawn strong; when destinationRelated is false, incidents off the path are
     * left out.
     */
    fun refreshIncidents(destinationRelated: Boolean) {
        for (id in markersById.keys.toList()) {
            val marker = markersById.remove(id) ?: continue
            idsByMarker.remove(marker)
            getMapController()?.removeMarker(marker)
        }
        // The incident card is slid away, since the marker it described may no longer be shown.
        animateCardOut()

        // Re-adds incidents: those on the current path, or all of them when requested
        for ((id, data) in incidentData) {
            val lat = data.first.toDouble()
            val lng = data.second.toDouble()
            val meta = data.third

            val path = pathPoints
            val onRoute = if (!path.isNullOrEmpty()) {
                PolyUtil.isLocationOnPath(LatLng(lat, lng), path, true, 75.0)
            } else {
                false
            }

            if (!destinationRelated && !onRoute) continue

            addIncidentMarker(id, lat, lng, meta, onRoute)
        }
    }

    /**
     * Removes the marker for id from the map and both lookup maps; an unknown id does nothing.
     */
    fun removeMarker(id: String) {
        val marker = markersById.remove(id) ?: return
        idsByMarker.remove(marker)
        getMapController()?.removeMarker(marker)
    }

    /**
     * Records which display the sheet now shows (overview, turn-by-turn or route list), then
     * passes the menu heights and the saved layout params to the sheet's setContainer. Does
     * nothing until onViewCreated or refreshNavigationUi has set bottomSheet.
     */
    fun updateSheetLayout(expand: Boolean) {
        val sheet = bottomSheet ?: return

        if (navSession!!.isNavStarted) {
            if (navSession!!.isMapDisplayNavOverview) {
                navSession?.setNavDisplayType(DisplayType.OVERVIEW)
            } else {
                navSession?.setNavDisplayType(DisplayType.TURN_BY_TURN)
            }
        } else {
            navSession?.setNavDisplayType(DisplayType.ROUTES)
        }

        // The heights come from laid-out views; before the first layout pass they are 0.
        sheet.addDimensions(
            (autoExecuteHolder!!.startMenuLayout as LinearLayout).height,
            (autoExecuteHolder!!.startedMenuLayout as ConstraintLayout).height
        )

        val params = savedLayoutParams
        val map = (activity as MainActivity).getFrameMapContainer

        sheet.setContainer(params, map, expand, isLandscape)
    }

    /**
     * With a navigationCallback, the floating button's option and icon follow the callback's UI
     * state; without one they follow the voice-instruction setting, speech on or off.
     */
    fun updateSpeechButton() {
        navigationCallback?.let {
            val adapter = (it.uiState as UiStateHolder).state.value as FabState
            val overlay = (activity as MainActivity).setFabOption(toStatusAction(adapter))
            clickableOverlay = overlay

            overlay?.let {
                it.setOnClickListener(ClickHandler(14, navigationCallback!!, this))
            }

            featuresBinding?.fabIcon?.setImageResource(adapter.iconRes)
        }

        if (navigationCallback == null) {
            when (navSession!!.isLocVoiceInstruction) {
                true -> clickableOverlay = (activity as MainActivity).setFabOption(OptionType.SPEECH_ON)
                false -> clickableOverlay = (activity as MainActivity).setFabOption(OptionType.SPEECH_OFF)
            }

            clickableOverlay?.let { overlay ->
                overlay.setOnClickListener(NavigationClickListener(this, 22))
            }

            featuresBinding?.fabIcon?.setImageResource(
                when (navSession!!.isLocVoiceInstruction) {
                    true -> com.dradabex.R.drawable.ic_fab_speech_on
                    false -> com.dradabex.R.drawable.ic_fab_speech_off
                }
            )
        }
    }

    var routeBinding: NavigationRouteBinding? = null

    var markerIconsBinding: ImagePanelBinding? = null

    var routeOptionsBinding: OptionsMenuBinding? = null

    var progressBinding: SingleViewBinding? = null

    var displaySettings: ConfigPrefs? = null

    var routeMenuBinding: RouteMenuBinding? = null

    var moreOptionsBinding: OptionsMenuBinding? = null

    var navigationPanel: NavigationPanelBinding? = null

    var composeBinding: ComposeHostBinding? = null

    var personaAnimation: PersonaAnimationManager? = null

    var mapLayoutParams: ViewGroup.LayoutParams? = null

    var audioModeController: AudioModeController? = null

    var poiRepository: WikipediaPoiRepository? = null

    var speechPlayer: SpeechPlayer? = null

    var narrator: TourGuideNarrator? = null

    var guideVoice: VoiceProfile? = null

    var triggerManager: TourGuideTriggerManager? = null

    var inactiveMarkerBitmap: Bitmap? = null

    var tourGuideDao: com.dradabex.data.tourguide.TourGuidePoiDao? = null

    var activeMarkerBitmap: Bitmap? = null

    var stepIndex: Int = 0

    var routeLineRenderer: RouteLineRenderer? = null

    var markerRenderer: MarkerRenderer? = null

    var cameraAnimator: CameraAnimator? = null

    var hasArrived: Boolean = false

    /**
     * Applies the sheet's map padding and, in route or overview display, fits the camera to
     * polylines once the map container has a size. The display type is then set to RESET, so a
     * later call does not fit again until the type is set again.
     */
    fun updateRouteCamera() {
        val map = getMapController()
        if (map != null) {
            bottomSheet?.setMapPadding(map, isLandscape)
            if (navSession?.getNavDisplayType() == DisplayType.ROUTES ||
                navSession!!.getNavDisplayType() == DisplayType.OVERVIEW
            ) {
                val routes = alternateRoutes
                if (routes != null && !routes.isEmpty()) {
                    val bounds = polylines
                    if (bounds != null && !bounds.isEmpty()) {
                        if ((requireActivity() as MainActivity).getFrameMapContainer.width != 0) {
                            if ((requireActivity() as MainActivity).getFrameMapContainer.height != 0) {
                                getMapController()?.animateCameraToBounds(polylines!!, 50, 1250, null)
                            }
                        }
                    }
                }
            }
            navSession?.setNavDisplayType(DisplayType.RESET)
        }
    }

    /**
     * Wires the screen after onCreateView: audio mode controller, marker images, click handlers,
     * the Compose host, the first route or location request, layout and map controls, and, when
     * enabled, the tour guide pipeline. It uses navSession and several bindings with !!, so
     * onCreateView must have set them.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        (requireActivity() as MainActivity).setBottomBarVisible(false)
        this.routeLineRenderer = RouteLineRenderer()
        markerRenderer = MarkerRenderer()
        this.cameraAnimator = CameraAnimator()
        val session = navSession!!
        val firstAction = RouteFragmentAction(this, 0)
        val secondAction = RouteFragmentAction(this, 1)
        val context: Context = requireContext()
        val fallback: SharedPreferences = DefaultPreferences.fallback
        val preferences = try {
            PreferenceHelper.defaultPrefs(context)
        } catch (e: Exception) {
            fallback
        }
        val tourGuideEnabled = preferences.getBoolean("pref_user_tour_guide_enabled", true)
        // The audio mode controller takes its actions and session before its mode state is
        // created.
        val controller = AudioModeController(0)
        controller.navSession = session
        controller.onFirstAction = firstAction
        controller.onSecondAction = secondAction
        val sessionContext = session.context
        val sessionPreferences = if (sessionContext != null) {
            try {
                PreferenceHelper.defaultPrefs(sessionContext)
            } catch (e: Exception) {
                fallback
            }
        } else {
            fallback
        }
        // An out-of-range stored index falls back to NAV_ONLY; an unset preference reads 1.
        val playbackIndex = sessionPreferences.getInt("pref_user_loc_audio_playback_mode", 1)
        // Out-of-range stored indices fall back to navigation-only audio
        val initialMode = AudioPlaybackMode.entries.getOrElse(playbackIndex) { AudioPlaybackMode.NAV_ONLY }
        val modeState = mutableStateOf(initialMode)
        controller.modeState = modeState
        controller.modeFlow = FlowBuilders.readOnly(modeState)
        controller.setGuideEnabled(tourGuideEnabled)
        // The full cycle goes ALL_ON, NAV_ONLY, GUIDE_ONLY, MUTED and back to ALL_ON; the short
        // map only toggles between ALL_ON and MUTED.
        controller.transitions = mapOf(
            AudioPlaybackMode.ALL_ON to AudioPlaybackMode.NAV_ONLY,
            AudioPlaybackMode.NAV_ONLY to AudioPlaybackMode.GUIDE_ONLY,
            AudioPlaybackMode.GUIDE_ONLY to AudioPlaybackMode.MUTED,
            AudioPlaybackMode.MUTED to AudioPlaybackMode.ALL_ON
        )
        controller.shortTransitions = mapOf(
            AudioPlaybackMode.ALL_ON to AudioPlaybackMode.MUTED,
            AudioPlaybackMode.MUTED to AudioPlaybackMode.ALL_ON
        )
        audioModeController = controller
        observeAudioMode()
        val activity = requireActivity() as MainActivity
        LayoutProvider.highlightProgress(activity, routePolyline!!.progressMap)
        LayoutProvider.highlightProgress(requireActivity() as MainActivity, loadingBinding!!.progressBar as ProgressBar)
        // Sheet dimensions are needed before the layout and camera steps below.
        bottomSheet = MapProvider.getMapDimensions(requireActivity() as MainActivity, MapType.ROUTE)
        setRouteMenuVisible(false)
        setNavigationPanelVisible(false)
        // The active marker image goes to the stop image view and the inactive one to the moving
        // image view; updateMarker sizes and shows one of them.
        activeMarkerBitmap = MapProvider.getMarkerRoute(requireActivity() as MainActivity, true)
        inactiveMarkerBitmap = MapProvider.getMarkerRoute(requireActivity() as MainActivity, false)
        (guideBinding!!.imageViewMapMarkerStop as ImageView).setImageBitmap(activeMarkerBitmap)
        (guideBinding!!.imageViewMapMarkerMove as ImageView).setImageBitmap(inactiveMarkerBitmap)
        mapLayoutParams = (requireActivity() as MainActivity).getFrameMapContainer.layoutParams
        (centerBinding!!.linearOptionCenter as LinearLayout).setOnClickListener(NavigationClickListener(this, 0))
        (autoExecuteHolder!!.startButton as AutoExecuteButton).setCountdownDuration(4000L)
        (autoExecuteHolder!!.startButton as AutoExecuteButton).setOnAutoExecuteListener(AutoExecuteCallback(this, 13))
        (routeOptionsBinding!!.fifthItem as LinearLayout).setOnClickListener(NavigationClickListener(this, 11))
        (autoExecuteHolder!!.stepsButton as MaterialButton).setOnClickListener(NavigationClickListener(this, 14))
        (autoExecuteHolder!!.cancelButton as MaterialButton).setOnClickListener(NavigationClickListener(this, 15))
        (autoExecuteHolder!!.startedCancelButton as MaterialButton).setOnClickListener(NavigationClickListener(this, 16))
        (autoExecuteHolder!!.startedShowButton as MaterialButton).setOnClickListener(NavigationClickListener(this, 17))
        // The menu container gets its own click listener, which makes it consume taps on its empty
        // area.
        mainBinding!!.linearRouteMenu.setOnClickListener(NoOpClickListener(1))
        (autoExecuteHolder!!.startMenuLayout as LinearLayout).setOnClickListener(NavigationClickListener(this, 18))
        (autoExecuteHolder!!.startedMenuLayout as ConstraintLayout).setOnClickListener(NavigationClickListener(this, 20))
        (featuresBinding!!.failedText as LinearLayout).setOnClickListener(NavigationClickListener(this, 21))
        (featuresBinding!!.progressParent as LinearLayout).setOnClickListener(NavigationClickListener(this, 1))
        // Source type 0 shows the progress indicator; any other type hides it together with the
        // failed, container and map list rows.
        val sourceType = navSession!!.routeSourceType()
        if (sourceType == 0) {
            (featuresBinding!!.progressIndicator as LinearLayout).visibility = View.VISIBLE
            (featuresBinding!!.progressIndicator as LinearLayout).setOnClickListener(NavigationClickListener(this, 2))
        } else {
            (featuresBinding!!.progressIndicator as LinearLayout).visibility = View.GONE
            (featuresBinding!!.failedLayout as LinearLayout).visibility = View.GONE
            (featuresBinding!!.fragmentContainer as LinearLayout).visibility = View.GONE
            (featuresBinding!!.recyclerMapList as LinearLayout).visibility = View.GONE
        }
        (featuresBinding!!.fragmentContainer as LinearLayout).setOnClickListener(NavigationClickListener(this, 3))
        (featuresBinding!!.recyclerMapList as LinearLayout).setOnClickListener(NavigationClickListener(this, 4))
        (featuresBinding!!.failedLayout as LinearLayout).setOnClickListener(NavigationClickListener(this, 5))
        (featuresBinding!!.progressText as LinearLayout).setOnClickListener(NavigationClickListener(this, 6))
        (alternateTrace!!.maneuverImage as LinearLayout).setOnClickListener(NavigationClickListener(this, 7))
        (alternateTrace!!.thenLayout as LinearLayout).setOnClickListener(NavigationClickListener(this, 8))
        (alternateTrace!!.rootLayout as LinearLayout).setOnClickListener(NavigationClickListener(this, 9))
        (alternateTrace!!.thenImage as LinearLayout).setOnClickListener(NavigationClickListener(this, 10))
        (alternateTrace!!.stepCounterText as LinearLayout).setOnClickListener(NavigationClickListener(this, 12))
        (alternateTrace!!.headlineLayout as LinearLayout).setOnClickListener(NavigationClickListener(this, 13))
        if (displaySettings!!.loadConfigDistanceUnit()) {
            (autoExecuteHolder!!.speedUnitText as TextView).text = getString(com.dradabex.R.string.frame_speedometer_km)
        } else {
            (autoExecuteHolder!!.speedUnitText as TextView).text = getString(com.dradabex.R.string.frame_speedometer_mile)
        }
        composeVisible.value = true
        val composeView = composeBinding!!.composeView as ComposeView
        val content = RouteComposeContent(this, 0)
        composeView.setContent(ComposableContent(1105352060, true, content))
        // Without a stored location a directions location request is sent and the loading card
        // shown; during active navigation with a stored location the route is computed straight
        // away.
        if (!navSession!!.isNavigationActive()) {
            this.stepIndex = 0
            if (navSession!!.currentLocation() == null) {
                setRouteLoading(true)
                LocationUtils.sendLocationRequest(requireActivity() as MainActivity, com.dradabex.service.location.navigation.ApiType.DIRECTIONS)
            }
        } else {
            if (navSession!!.currentLocation() == null) {
                setRouteLoading(true)
                LocationUtils.sendLocationRequest(requireActivity() as MainActivity, com.dradabex.service.location.navigation.ApiType.DIRECTIONS)
            } else {
                startRouteCalculation()
            }
        }
        applyRouteLayout(true)
        setupMapControls()
        refreshRouteState()
        (routeBinding!!.firstMapCard as CardView?)?.setOnClickListener(NavigationClickListener(this, 23))
        (routeBinding!!.secondMapCard as CardView?)?.setOnClickListener(NavigationClickListener(this, 24))
        (routeBinding!!.thirdMapCard as CardView?)?.setOnClickListener(NavigationClickListener(this, 25))
        (routeBinding!!.fourthMapCard as CardView?)?.setOnClickListener(NavigationClickListener(this, 26))
        viewLifecycleOwner.lifecycleScope.launch(block = RouteFragmentTask(this, null, 4))
        val guideContext: Context = requireContext()
        val guidePreferences = try {
            PreferenceHelper.defaultPrefs(guideContext)
        } catch (e: Exception) {
            fallback
        }
        val guideEnabled = guidePreferences.getBoolean("pref_user_tour_guide_enabled", true)
        // The whole tour guide pipeline below is built only when the tour guide preference is on.
        if (!guideEnabled) {
            Log.d("NavigationRouteFragment", "Tour Guide: feature disabled in settings \u2014 skipping init")
        } else {
            Log.d("NavigationRouteFragment", "Tour Guide: initialising persona components\u2026")
            // The persona animation is optional; without its view only the animation manager is
            // skipped.
            val lottieView = requireView().findViewById<View>(com.dradabex.R.id.lottie_penguin_persona) as LottieAnimationView?
            if (lottieView != null) {
                val cardView = requireView().findViewById<View>(com.dradabex.R.id.include_map_persona)
                val progressView = requireView().findViewById<View>(com.dradabex.R.id.progress_persona)
                val contentView = requireView().findViewById<View>(com.dradabex.R.id.linear_map_persona)
                val narrationText = requireView().findViewById<View>(com.dradabex.R.id.text_persona_narration) as TextView?
                val instructionsView = requireView().findViewById<View>(com.dradabex.R.id.frame_route_instructions)
                personaAnimation = PersonaAnimationManager(
                    lottieView, cardView, progressView, contentView, narrationText, instructionsView
                )
                Log.d(
                    "NavigationRouteFragment",
                    "Tour Guide: Lottie animation manager ready (card=" + (cardView != null) + ", progress=" +
                        (progressView != null) + ", content=" + (contentView != null) + ", text=" +
                        (narrationText != null) + ")"
                )
            } else {
                Log.w(
                    "NavigationRouteFragment",
                    "Tour Guide: lottie_penguin_persona view not found \u2014 animation disabled"
                )
            }
            tourGuideDao = TourGuideDatabase.getInstance(requireContext()).poiDao()
            val gson: Gson = GsonBuilder().create()
            // Retrofit client for the Wikipedia API with 10 s connect, 15 s read and 10 s write
            // timeouts and two interceptors, used by the POI repository.
            val apiBuilder = retrofit2.Retrofit.Builder()
            apiBuilder.baseUrl("https://en.wikipedia.org/w/")
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(10L, unit)
            builder.readTimeout(15L, unit)
            builder.writeTimeout(10L, unit)
            builder.addInterceptor(WikiInterceptor(0))
            builder.addInterceptor(WikiInterceptor(1))
            apiBuilder.client(builder.build())
            apiBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
            val api = apiBuilder.build().create(WikiApi::class.java)!! as WikiApi
            poiRepository = WikipediaPoiRepository(tourGuideDao!!, api)
            val applicationContext = requireContext().applicationContext
            speechPlayer = SpeechPlayer(Objects.requireNonNull(applicationContext))
            val voiceContext: Context = requireContext()
            val voicePreferences = try {
                PreferenceHelper.defaultPrefs(voiceContext)
            } catch (e: Exception) {
                fallback
            }
            val voiceId = voicePreferences.getString("pref_user_tour_guide_voice_id", "") ?: ""
            guideVoice = VoiceProfile.load(requireContext(), voiceId)
            val player = speechPlayer!!
            val voice = guideVoice!!
            val narratorContext: Context = requireContext()
            narrator = TourGuideNarrator(player, voice, DisplaySettings(narratorContext))
            val flowContext: Context = requireContext()
            val session = navSession!!
            // One location tick every 4 s from the stored position (coordinates kept as double bits).
            val locationFlow = flow {
                // The flow is cold and endless, so it runs only while collected, and the
                // collecting job below lives in the view lifecycle scope.
                while (true) {
                    emit(
                        LocationFix(
                            java.lang.Double.longBitsToDouble(session.getAppLocLatitude()),
                            java.lang.Double.longBitsToDouble(session.getAppLocLongitude()),
                            session.getAppLocCurrentBearing(),
                        )
                    )
                    delay(4000L)
                }
            }
            val dao = tourGuideDao!!
            val scope = viewLifecycleOwner.lifecycleScope
            val manager = TourGuideTriggerManager(
                locationFlow, dao, scope, RouteFragmentAction(this, 2), TriggerCallback(this, 0)
            )
            // Any earlier evaluation job on the manager is cancelled before a new collector starts
            // on Dispatchers.Default, so one collector evaluates each location tick.
            manager.evaluationJob?.cancel(null)
            manager.evaluationJob = scope.launch(Dispatchers.Default) {
                @Suppress("UNCHECKED_CAST")
                (manager.source as Flow<LocationFix>).collect { TourGuideTriggerManager.evaluate(manager, it) }
            }
            Log.d("TourGuideTriggerManager", "Trigger evaluation loop started")
            triggerManager = manager
            val audioModeLabel = audioModeController?.modeFlow?.value?.label
            Log.d(
                "NavigationRouteFragment",
                "Tour Guide: all components initialised \u2014 audioMode=" + audioModeLabel +
                    ", guideTtsAllowed=" + isGuideTtsAllowed()
            )
            viewLifecycleOwner.lifecycleScope.launch(block = RouteFragmentTask(this, null, 2))
            Log.d(
                "NavigationRouteFragment",
                "Tour Guide: POI pre-fetch delegated to route calculation path \u2014 skipping origin-only fetch"
            )
        }
        // The cache task runs whether or not the tour guide is enabled, as long as a context
        // exists.
        val optionalContext = context
        if (optionalContext != null) {
            val dao = TourGuideDatabase.getInstance(optionalContext).poiDao()
            viewLifecycleOwner.lifecycleScope.launch(
                block = TourGuideCacheTask(this, optionalContext, dao, null)
            )
        }
        viewLifecycleOwner.lifecycleScope.launch(block = RouteFragmentTask(this, null, 5))
        viewLifecycleOwner.lifecycleScope.launch(block = RouteFragmentTask(this, null, 6))
    }

    /**
     * Landscape sets the guide panel width from the sheet dimensions and applies one of two
     * constraint layouts, chosen by the hide-toggle setting; portrait hands the panel to
     * MapProvider.setMapPage with the animate flag.
     */
    fun applyRouteLayout(animate: Boolean) {
        val landscape = this.isLandscape
        if (landscape) {
            val viewport = bottomSheet
            if (viewport != null) {
                val params: ViewGroup.MarginLayoutParams =
                    mainBinding!!.frameMapRouteGuideStretch.layoutParams as ConstraintLayout.LayoutParams
                params.width = viewport.navCenter
                mainBinding!!.frameMapRouteGuideStretch.layoutParams = params
            }
            val settings = displaySettings
            if (settings != null) {
                if (settings.loadConfigHideToggle()) {
                    val layout = requireView().findViewById<View>(com.dradabex.R.id.constraint_navigation_route) as ConstraintLayout
                    val constraints = ConstraintEditor()
                    // The editor copies the current constraints first, so only the connections set
                    // here change.
                    constraints.copyFrom(layout)
                    constraints.connect(6, com.dradabex.R.id.frame_map_route_guide_stretch, 7)
                    constraints.connect(7, com.dradabex.R.id.constraint_navigation_route, 7)
                    constraints.connect(4, com.dradabex.R.id.constraint_navigation_route, 4)
                    constraints.connect(6, com.dradabex.R.id.frame_map_route_guide_stretch, 7)
                    constraints.connect(7, com.dradabex.R.id.constraint_navigation_route, 7)
                    applyConstraints(constraints, layout)
                    return
                }
                val layout = requireView().findViewById<View>(com.dradabex.R.id.constraint_navigation_route) as ConstraintLayout
                val constraints = ConstraintEditor()
                constraints.copyFrom(layout)
                constraints.connect(6, com.dradabex.R.id.frame_map_route_guide_stretch, 6)
                constraints.connect(7, com.dradabex.R.id.frame_map_route_guide_stretch, 7)
                constraints.connect(4, com.dradabex.R.id.linear_route_menu, 3)
                constraints.connect(6, com.dradabex.R.id.frame_map_route_guide_stretch, 6)
                constraints.connect(7, com.dradabex.R.id.frame_map_route_guide_stretch, 7)
                applyConstraints(constraints, layout)
                return
            }
        } else {
            if (landscape) {
                throw NoWhenBranchMatchedException()
                return
            }
            val viewport = bottomSheet
            if (viewport != null) {
                val activity = requireActivity() as MainActivity
                MapProvider.setMapPage(activity, viewport, mainBinding!!.frameMapRouteGuideStretch, animate)
                return
            }
        }
    }

    var renderer: AtmosphericDepthRenderer? = null

    var locationProvider: AngleFusionEngine? = null

    var tourGuide: TourGuideController? = null

    var guideRepository: Any? = null

    var cameraHelper: CameraFeedService? = null

    var topBarBinding: RoutePanelBinding? = null

    /**
     * Shared visibility logic for the navigation controls.
     * Hides the loading card, switches between the navigation and preview
     * layouts, cancels or starts the auto-execute countdown, and shows or
     * hides the route cards.
     */
    fun applyNavigationState(isNavigating: Boolean) {
        (routePolyline!!.root as CardView).visibility = View.GONE
        // The loading card is hidden in both states. In the preview the start countdown runs;
        // starting navigation cancels it with reason navigation_started.
        if (isNavigating) {
            (autoExecuteHolder!!.startedMenuLayout as ConstraintLayout).visibility = View.VISIBLE
            updateOverviewVisibility()
            setRouteCardsVisible(true)
            (autoExecuteHolder!!.startMenuLayout as LinearLayout).visibility = View.GONE
            (autoExecuteHolder!!.startButton as AutoExecuteButton).cancelCountdown("navigation_started")
        } else {
            (autoExecuteHolder!!.startMenuLayout as LinearLayout).visibility = View.VISIBLE
            (autoExecuteHolder!!.startedMenuLayout as ConstraintLayout).visibility = View.GONE
            (detailHeaderBinding!!.root as LinearLayout).visibility = View.GONE
            setRouteCardsVisible(false)
            (autoExecuteHolder!!.startButton as AutoExecuteButton).startCountdown()
        }
    }

    fun initRouteMap() {
        // Returns until the activity reports the map as loaded or when no map controller is
        // available.
        if (!(activity as MainActivity).getIsMapLoaded) return
        val map = getMapController() ?: return
        map.clear()
        MapHelper.applyTrafficSettings(activity as MainActivity, map, MapType.ROUTE)

        // Map tap, marker and polyline click listeners
        map.setOnMapClickListener(RouteFragmentListener(this, 1))
        map.setOnMarkerClickListener(RouteFragmentListener(this, 3))
        map.setOnPolylineClickListener(PolylineClickHandler(7, map, this))

        // The sheet layout and camera are set before routes are drawn, so the fit uses the current
        // padding.
        updateSheetLayout(true)
        updateRouteCamera()

        // A running trip redraws its routes, stored directions start the route preview from the
        // first route, and otherwise the map is left empty.
        if (navSession!!.isNavStarted) {
            drawAllRoutes(false)
        } else if (navSession!!.directionsRoutes != null) {
            // Routes already exist in the session: start from the first one
            routeIndex = 0
            startNavigation()
        } else {
            // Fresh start - clean map state
            map.clear()
            mapOverlay = null
        }

        // The first location update and the tour guide run after the map is prepared in every
        // case.
        onLocationUpdate(true)
        startTourGuide()
    }

    /**
     * Shows or hides the route cards.
     */
    fun setRouteCardsVisible(visible: Boolean) {
        // The voice anchor card is not changed here.
        if (visible) {
            (mainBinding!!.cardRouteAnchorMap as CardView?)?.visibility = View.VISIBLE
            (mainBinding!!.cardRouteAnchorMenu as CardView?)?.visibility = View.VISIBLE
            (mainBinding!!.cardRouteAnchorOption as CardView?)?.visibility = View.VISIBLE
        } else {
            (mainBinding!!.cardRouteAnchorMap as CardView?)?.visibility = View.GONE
            (mainBinding!!.cardRouteAnchorMenu as CardView?)?.visibility = View.GONE
            (mainBinding!!.cardRouteAnchorOption as CardView?)?.visibility = View.GONE
        }
    }

    /**
     * Returns to the route overview: hides the navigation panels, removes
     * the overlay and landmark markers, and redraws the routes.
     */
    fun showRouteOverview() {
        // Does nothing until a leg and the route list exist.
        if (currentLeg == null || alternateRoutes == null) return
        featuresBinding?.let { (it.root as ScrollView).visibility = View.GONE }
        alternateTrace?.let { (it.instructionsText as ScrollView).visibility = View.GONE }
        (detailHeaderBinding!!.root as LinearLayout).visibility = View.GONE
        // Route cards
        if ((routeCardBinding!!.cardRouteSteps as CardView).visibility == View.VISIBLE) {
            (routeCardBinding!!.cardRouteSteps as CardView).visibility = View.GONE
            setRouteCardsVisible(true)
        }
        (guideBinding!!.imageViewMapMarkerStop as ImageView).visibility = View.GONE
        (guideBinding!!.imageViewMapMarkerMove as ImageView).visibility = View.GONE
        (mainBinding!!.relativeRouteMyLocation as RelativeLayout).visibility = View.VISIBLE
        mapOverlay?.let { overlay ->
            getMapController()?.removeMarker(overlay)
            mapOverlay = null
        }
        // The overview flag is stored before incidents are redrawn and routes drawn, so later
        // updates see overview mode.
        navSession?.setMapDisplayNavOverview(true)
        // refreshIncidents(true) re-adds every stored incident, with those on the path drawn
        // strong.
        refreshIncidents(true)
        // Hide tour guide landmark markers for the route overview
        getMapController()?.let { map ->
            markers.forEach { marker ->
                map.removeMarker(marker)
            }
            markers.clear()
            Log.d("NavigationRouteFragment", "Tour Guide: landmark pins hidden for route overview")
        }
        // Redraw the routes, or refresh the sheet layout when no directions are loaded
        directions?.let {
            drawAllRoutes(true)
        } ?: updateSheetLayout(true)
    }

    /**
     * The loading card is shown and the route cards hidden in both states; false swaps the spinner
     * for the no-data message and starts a background task.
     */
    fun setRouteLoading(isLoading: Boolean) {
        // Show the loading card and hide the route cards while it is shown
        (routePolyline!!.root as CardView).visibility = View.VISIBLE
        setRouteCardsVisible(false)
        if (isLoading) {
            (routePolyline!!.linearMsgMapNoData as LinearLayout).visibility = View.GONE
            (routePolyline!!.progressMap as ProgressBar).visibility = View.VISIBLE
        } else {
            (routePolyline!!.progressMap as ProgressBar).visibility = View.GONE
            (routePolyline!!.linearMsgMapNoData as LinearLayout).visibility = View.VISIBLE

            viewLifecycleOwner.lifecycleScope.launch(block = RouteContextFetchCoroutine(this, null, 7))
        }
    }

    /** Starts monitoring incidents near the current location. */
    fun startIncidentMonitoring() {
        // Returns when the incident service is not configured or the session turns incident
        // display off.
        val engine = IncidentRepository
        if (!engine.isConfigured) return

        // Respect "show incidents on route" toggle; without a session monitoring goes ahead
        val showIncidentsOnRoute =
            navSession?.isLocShowIncidents ?: true

        if (!showIncidentsOnRoute) {
            return
        }

        // Prefer the current location; fall back to the session's last-known coordinates.
        val loc = currentLocation ?: run {
            val s = navSession ?: return
            val lat = Double.fromBits(s.appLocLatitude)
            val lng = Double.fromBits(s.appLocLongitude)
            // A stored position of exactly 0, 0 is treated as no location, and monitoring is not
            // started.
            if (lat == 0.0 && lng == 0.0) return
            LatLng(lat, lng)
        }

        Log.d(
            "NavigationRouteFragment",
            "Starting incident monitoring at (${loc.latitude}, ${loc.longitude})",
        )
        engine.startNearbyQuery(
            loc.latitude,
            loc.longitude,
            onIncidents = IncidentQueryListener(this, 6),
            onError = RouteFragmentListener(this, 4),
        )

        // The previous monitoring job is cancelled before a new one starts, so repeated calls keep
        // one job.
        progressFlow?.cancel(null)
        progressFlow =
            viewLifecycleOwner.lifecycleScope.launch(block = RouteContextFetchCoroutine(this, null, 8))
    }


    var proximity = CameraType.NORMAL

    /**
     * Handles a location update: tracks the GPS fix, moves along the route, advances legs,
     * detects missed stops and refreshes the header, step and camera displays.
     */
    fun onLocationUpdate(isFirst: Boolean) {
        val mainActivity = this.mainActivity
        // Nothing runs before the map is loaded, outside navigation, or while isCameraFollowing is
        // set.
        if (mainActivity == null || !mainActivity.getIsMapLoaded) return
        if (!navSession!!.isNavStarted() || isCameraFollowing) return

        // The session keeps the coordinates as raw double bits.
        val lat = navSession!!.getAppLocLatitude()
        val lng = navSession!!.getAppLocLongitude()
        val gpsBearing = navSession!!.getAppLocCurrentBearing()
        val speedMps = navSession!!.getAppLocCurrentSpeed()
        val accuracy = navSession!!.getAppLocCurrentAccuracy()
        val mode = navSession!!.isMapDisplayNavOverview()

        // speedMps × 18 / 5 converts m/s to km/h: 10 m/s is 36 km/h, and below 4 km/h (about 1.1
        // m/s) counts as stopped.
        val speedKph = speedMps * 18f / 5f
        val isStopped = speedKph < 4f
        isCompassActive = false

        val newLatLng = LatLng(Double.fromBits(lat), Double.fromBits(lng))
        currentLocation = newLatLng
        if (destinationLatLng == null) {
            destinationLatLng = newLatLng
        }

        // Start incident monitoring once a GPS fix is available; afterwards only move the query center.
        val hasFixedLocation = lastLatLng?.let {
            SphericalUtil.computeDistanceBetween(it, newLatLng) >= baseScale
        } ?: true
        // hasFixedLocation is true on the first update and whenever the position moved at least
        // baseScale (2 m) from the last processed one; it then moves the active incident query or
        // starts monitoring.
        if (hasFixedLocation) {
            val center = currentLocation
            if (center != null) {
                if (IncidentRepository.isQueryActive) {
                    IncidentRepository.updateQueryCenter(center.latitude, center.longitude)
                } else if (navSession?.isNavStarted() == true) {
                    Log.d(TAG, "First GPS fix received \u00e2\u20ac\u201d starting incident monitoring.")
                    startIncidentMonitoring()
                }
            }
        }

        // A move under 2 m after the first update only turns the marker and camera. lastLatLng
        // stays put, so small steps add up until the position is 2 m from the last processed one.
        // In overview nothing moves.
        if (!hasFixedLocation && !isFirst) {
            if (!mode) {
                var smooth = bearingSmoother?.update(
                    gpsBearing,
                    bearing,
                    speedKph,
                    isStopped,
                    isMoving,
                    isExpanded,
                    if (accuracy == -1f) DEFAULT_GPS_ACCURACY else accuracy
                ) ?: bearing

                if (isStopped && bearing != 0f) smooth = bearing
                updateMarker(smooth, isStopped)
                if (!isDrivingMode) updateCameraZoom(smooth, false)
            }
            return
        }

        // Storing the processed position here makes the 2 m test above measure from this update.
        lastLatLng = currentLocation
        val speedText = LocationUtils.formatSpeedValue(mainActivity!!, speedMps)
        (autoExecuteHolder!!.speedValueText as TextView).text = speedText

        val leg = currentLeg
        if (leg != null && currentLocation != null) {
            val steps = leg.listOfSteps
            if (steps != null) {
                val stepCount = steps.size

                // The labelled block yields the current step index: 0 without segments or without
                // a match, -1 at the end of the last leg, otherwise the matched segment's step.
                val idx: Int = run stepIndex@{
                    if (routeSegments.isNullOrEmpty()) return@stepIndex 0

                    val segments = routeSegments
                    val location = currentLocation
                    val closestSegment: SegmentEntity? = if (segments != null && location != null) {
                        val matched = hasMatchedSegment
                        // The matcher receives the last matched segment index, whether a match has
                        // happened and maxMarkers; after the first match hasMatchedSegment stays
                        // true until the segments are rebuilt or the route changes.
                        MapHelper.findNearestSegment(
                            segments,
                            location,
                            audioMode,
                            matched,
                            maxMarkers
                        )?.also {
                            it.distance
                            if (!matched) {
                                hasMatchedSegment = true
                            }
                        }
                    } else null
                    if (closestSegment == null) return@stepIndex 0

                    // Reaching the end of the current leg: advance to the next one or finish
                    if (closestSegment.end == nextPoint) {
                        val userPosition = currentLocation
                        if (userPosition != null && nextPoint != null) {
                            val userLocation: Location = LocationUtils.toLocation(userPosition)
                            // Within 25 m of the leg's last point: on the last leg the block
                            // returns -1, which leads to completeTrip below; otherwise the next
                            // leg becomes current.
                            if (LocationUtils.toLocation(nextPoint!!).distanceTo(userLocation) < 25.0) {
                                val activeRoute = directions?.listOfRoutes?.getOrNull(routeIndex)
                                val routeLegCount = activeRoute?.listOfLegs?.size ?: 1
                                if (legIndex >= routeLegCount - 1) {
                                    return@stepIndex -1
                                }
                                val route = directions?.listOfRoutes?.getOrNull(routeIndex)
                                if (route != null) {
                                    val lastLegIndex = (route.listOfLegs?.size ?: 1) - 1
                                    var nextLegIndex = legIndex
                                    if (nextLegIndex >= lastLegIndex) {
                                        completeTrip()
                                    } else {
                                        // Advancing stores the new index, rebuilds segments and
                                        // the step list for the new leg, and clears route-drawing
                                        // state before redrawing, so the new leg is drawn and
                                        // matched afresh.
                                        nextLegIndex++
                                        legIndex = nextLegIndex
                                        navSession?.setMapActiveLegIndex(nextLegIndex)
                                        currentLeg = route.listOfLegs!![legIndex]
                                        buildRouteSegments()
                                        showStepsFrom(0, null)
                                        Log.i(TAG, "Advanced to leg $legIndex / $lastLegIndex")
                                        routeJob?.cancel(null)
                                        currentRoute = null
                                        arrivalMarker = null
                                        pendingHeading = null
                                        pendingCount = null
                                        hasMatchedSegment = false
                                        drawAllRoutes(false)
                                        val shouldSpeak = if (navigationCallback != null) {
                                            isRecenterEnabled()
                                        } else navSession?.isLocVoiceInstruction() == true
                                        if (shouldSpeak) {
                                            val waypoints: ArrayList<DestinationEntity>? = navSession?.getMapWaypoints()
                                            // legIndex already points at the new leg, so legIndex
                                            // - 1 is the stop just reached: moving to leg 1 speaks
                                            // the title of waypoint 0, or a fallback string when
                                            // it is missing.
                                            val placeTitle = waypoints?.getOrNull(legIndex - 1)?.placeTitle
                                                ?: getString(R.string.nav_route_add_stop)
                                            (activity as? MainActivity)?.speakOut(
                                                getString(R.string.nav_route_arriving_at_stop, placeTitle)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Mark the segments already passed so they are no longer matched
                    val passedSegments = routeSegments
                    // Example: matched index 5 in a list of 12 marks segments 0 to 4 with distance
                    // Double.MAX_VALUE and isPassed true; a one-segment list is left unchanged.
                    if (passedSegments != null && passedSegments.size != 1) {
                        val currentIndex = closestSegment.index
                        var updated: List<SegmentEntity> = passedSegments
                        if (passedSegments.size > 1) {
                            updated = passedSegments.map {
                                if (it.index < currentIndex) {
                                    it.copy(distance = Double.MAX_VALUE, isPassed = true)
                                } else it
                            }
                        }
                        routeSegments = ArrayList(updated)
                    }
                    // The matched index is stored for the next call to the matcher.
                    audioMode = closestSegment.index

                    if (!routeSegments.isNullOrEmpty()) {
                        val lineSegment = ArrayList<LatLng>().apply {
                            add(closestSegment.start)
                            add(closestSegment.end)
                        }

                        // Only trust the GPS position when its accuracy is known and below 35 m
                        run gpsCheck@{
                            // An accuracy of -1 is treated as unknown and skips both the snap and
                            // the bad-signal count; under 35 m the reading is used and the bad
                            // count restarts.
                            if (navSession!!.getAppLocCurrentAccuracy() != -1f) {
                                if (navSession!!.getAppLocCurrentAccuracy() < 35f) {
                                    badGpsCount = 0
                                    val userLoc = currentLocation
                                    if (userLoc != null) {
                                        val distanceToStart =
                                            PolyUtil.distanceToLine(userLoc, lineSegment[0], lineSegment[1])
                                        val comparison = if (distanceToStart < 20.0) -1
                                        else if (distanceToStart == 20.0) 0 else 1
                                        // comparison is -1, 0 or 1 as the distance to the matched
                                        // segment is under, at or over 20 m; 20 m or less snaps
                                        // the position onto it.
                                        if (comparison <= 0) {
                                            // Snap the position onto the matched segment
                                            val p0 = lineSegment[0]
                                            val p1 = lineSegment[1]
                                            val startPoint = LocationUtils.toLocation(p0)
                                            val endPoint = LocationUtils.toLocation(p1)
                                            val distFromP0 =
                                                LocationUtils.toLocation(currentLocation!!).distanceTo(startPoint)
                                            // The fraction is the straight distance from the
                                            // segment start over the segment length: 30 m from the
                                            // start of a 100 m segment gives 0.3, placing the
                                            // position 30 % along it. The first snap starts the
                                            // trip.
                                            val fraction = distFromP0 / startPoint.distanceTo(endPoint)
                                            currentLocation = SphericalUtil.interpolate(p0, p1, fraction.toDouble())
                                            if (!navSession!!.isTripStarted()) {
                                                navSession!!.startTrip()
                                            }
                                            isCompassActive = true
                                        } else {
                                            val path = pathPoints
                                            if (path != null && !path.isEmpty()) {
                                                val distToPath = distanceToStart

                                                // Only look for another route when severely off
                                                if (distToPath > 35.0) {
                                                    val dirs = directions
                                                    if (dirs != null) {
                                                        val routes = dirs.listOfRoutes!!
                                                        if (routes.size != 1) {
                                                            val now = System.currentTimeMillis()
                                                            if (now - lastRouteSwitchTime >= routeSwitchCooldownMs) {
                                                                Log.d(TAG, "checking different route")
                                                                val allRoutes = directions!!.listOfRoutes!!
                                                                // Routes are scanned in list order, and the first
                                                                // with a step of its matching leg within 20 m of the
                                                                // position wins, even if it is the current route. A
                                                                // switch happens only when the winner differs from
                                                                // routeIndex; after resetNavigation the rest of this
                                                                // check, including recalculation, is skipped.
                                                                var bestIndex = -1
                                                                for (index in 0 until allRoutes.size) {
                                                                    val routeEntity: RouteEntity = allRoutes[index]
                                                                    val lastLegIndex =
                                                                        (routeEntity.listOfLegs?.size ?: 1) - 1
                                                                    val validLegIndex =
                                                                        legIndex.coerceIn(0, lastLegIndex)
                                                                    val candidateLeg =
                                                                        allRoutes[index].listOfLegs!![validLegIndex]
                                                                    for (step in candidateLeg.listOfSteps!!) {
                                                                        if (PolyUtil.isLocationOnPath(
                                                                                currentLocation!!,
                                                                                step.points!!,
                                                                                true,
                                                                                20.0
                                                                            )
                                                                        ) {
                                                                            bestIndex = index
                                                                            break
                                                                        }
                                                                    }
                                                                    if (bestIndex != -1) {
                                                                        break
                                                                    }
                                                                }
                                                                if (bestIndex != -1) {
                                                                    val previousIndex = routeIndex
                                                                    if (bestIndex != previousIndex) {
                                                                        Log.d(
                                                                            TAG,
                                                                            "Switching from route $previousIndex to route $bestIndex"
                                                                        )
                                                                        routeIndex = bestIndex
                                                                        lastRouteSwitchTime = now
                                                                        resetNavigation(true)
                                                                        return@gpsCheck
                                                                    }
                                                                }
                                                            } else {
                                                                Log.d(TAG, "Skipping route check - too soon since last switch")
                                                            }
                                                        }
                                                    }
                                                }

                                                // Off the route by more than 50 m: recalculate
                                                val position = currentLocation!!
                                                val points = pathPoints!!
                                                // comparison is above 0 in this branch, so
                                                // farThreshold is true when the position is more
                                                // than 50 m from the whole path. Simulation does not
                                                // recalculate.
                                                val farThreshold = if (comparison <= 0 || points.isEmpty()) false
                                                else !PolyUtil.isLocationOnPath(position, points, true, 50.0)
                                                if (farThreshold && !isExpanded) {
                                                    if (!navSession!!.isMapRecalculating()) {
                                                        if (navSession!!.isTripStarted()) {
                                                            val waypoints: ArrayList<DestinationEntity>? =
                                                                navSession?.getMapWaypoints()
                                                            // Missed-stop check: when the final destination is
                                                            // nearer than the waypoint expected for this leg,
                                                            // the waypoints are dropped so the recalculation
                                                            // goes straight to the destination. Example: 2 km to
                                                            // the destination and 5 km to the waypoint drops
                                                            // them.
                                                            if (!waypoints.isNullOrEmpty() && currentLocation != null) {
                                                                val currentFinalDestCoords = navSession?.getDestination()
                                                                val expectedWP = waypoints.getOrNull(legIndex)
                                                                val expectedLat = currentFinalDestCoords?.latitude
                                                                val expectedLng = currentFinalDestCoords?.longitude
                                                                val wpLat = expectedWP?.latitude
                                                                val wpLng = expectedWP?.longitude

                                                                if (expectedLat != null && expectedLng != null && wpLat != null && wpLng != null) {
                                                                    val currentPosition = currentLocation!!
                                                                    val waypointLatLng = LatLng(wpLat, wpLng)
                                                                    val expectedLatLng = LatLng(expectedLat, expectedLng)
                                                                    val current = LocationUtils.toLocation(currentPosition)
                                                                    val distCurrentToMissedStop =
                                                                        current.distanceTo(LocationUtils.toLocation(expectedLatLng))
                                                                    val distCurrentToNextStop =
                                                                        current.distanceTo(LocationUtils.toLocation(waypointLatLng))

                                                                    if (distCurrentToMissedStop < distCurrentToNextStop) {
                                                                        Log.i(
                                                                            TAG,
                                                                            "Missed-stop detected: silently dropping waypoints, recalculating direct route.",
                                                                        )
                                                                        navSession?.setMapWaypoints(null)
                                                                        navSession?.setMapActiveLegIndex(0)
                                                                        legIndex = 0
                                                                        (autoExecuteHolder!!.nextStopText as TextView).visibility =
                                                                            View.GONE
                                                                    }
                                                                }
                                                            }

                                                            // The recalculating flag is set before the request,
                                                            // so later updates skip sending another request
                                                            // while it is set.
                                                            navSession?.setMapIsRecalculating(true)
                                                            setRecalculating(true)
                                                            LocationUtils.sendLocationRequest(
                                                                activity as MainActivity,
                                                                com.dradabex.service.location.navigation.ApiType.RECALCULATE
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (++badGpsCount == BAD_GPS_THRESHOLD) {
                                    // Reached for known accuracy of 35 m or worse; the 50th such
                                    // update in a row shows the bad-signal message and counting
                                    // starts again.
                                    NotificationProvider.showMessage(
                                        activity as MainActivity,
                                        (activity as MainActivity).getString(R.string.toast_bad_gps_signal)
                                    )
                                    badGpsCount = 0
                                }
                            }
                        }

                        val legForStep = currentLeg
                        val previousBearing = bearing
                        // The route bearing is recomputed from the matched segment and the current
                        // leg, starting from the previous bearing.
                        bearing = MapHelper.computeStepInfo(
                            closestSegment,
                            RouteLegState(legForStep, previousBearing)
                        ).bearing

                        // Audio points for the matched segment are queried in a separate
                        // coroutine, so the rest of the update does not wait for the query.
                        viewLifecycleOwner.lifecycleScope.launch { queryAudioPoints(closestSegment) }
                    }
                    closestSegment.step
                }

                // Both -1 and an index past the leg's steps end in completeTrip.
                if (idx != -1 && idx < stepCount) {
                    val lastStepIndex = stepCount - 1
                    val currentStep: RouteStepEntity? = steps[idx]
                    if (currentStep != null) {
                        val endLocation = currentStep.endLocation
                        if (endLocation != null) {
                            val startLocation: Location = LocationUtils.toLocation(currentLocation!!)
                            val distance = LocationUtils.toLocation(endLocation).distanceTo(startLocation)
                            // The distance is a straight line from the position to the current
                            // step's end, not along the road.
                            isArrived = distance < 300f
                            (detailHeaderBinding!!.textStepCounter as TextView).text =
                                LocationUtils.formatDistance(mainActivity!!, distance)
                            val distanceMeters = distance.toInt()
                            // Example: 60 m gives currentZoom 100, and 450 m gives 450.
                            currentZoom = if (distanceMeters < 100) 100 else distanceMeters
                            // The when takes the first matching range, so exactly 100 m is
                            // DUE_TURN: 60 m is DUE_TURN, 500 m NORMAL and 1500 m FARAWAY.
                            proximity = when (distanceMeters) {
                                in 0..100 -> CameraType.DUE_TURN
                                in 100..1000 -> CameraType.NORMAL
                                else -> CameraType.FARAWAY
                            }
                            mapStyle = proximity

                            // Steps after the current one; null on the last step or in a one-step
                            // leg.
                            val nextLegs = if (lastStepIndex != 0 && lastStepIndex > idx) {
                                steps.subList(idx + 1, stepCount)
                            } else null
                            val stepD = currentStep.distanceValue
                            // A zero duration is replaced by 1, so the ETA ratio below is not
                            // zero.
                            val stepDu = if (currentStep.durationValue == 0) 1 else currentStep.durationValue

                            val current: RouteStepEntity?
                            if (idx == lastStepIndex) {
                                // On the last step the header shows the destination title with no
                                // maneuver icon and hides the then-row.
                                applyMapTheme(false)
                                val isNight = MapHelper.isNightMode(requireContext())
                                MapHelper.setManeuverIconDay(
                                    ManeuverType.none,
                                    detailHeaderBinding!!.imgViewMapManeuver as ImageView,
                                    isNight,
                                    4
                                )

                                val finalInstructions = buildDestinationTitle(currentLeg!!.endAddress!!)
                                val spannedInstr =
                                    if (SDK_INT >= Build.VERSION_CODES.N) fromHtml(
                                        finalInstructions, FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                                                or FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                                                or FROM_HTML_SEPARATOR_LINE_BREAK_DIV
                                                or FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                                                or FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                                                or FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                                    ) else fromHtml(finalInstructions)
                                (detailHeaderBinding!!.textInstructions as TextView).text = spannedInstr

                                current = RouteStepEntity(
                                    "", distanceMeters, "", -1,
                                    /* endLocation = */ currentLeg!!.startLocation!!,
                                    /* startLocation = */ currentLeg!!.endLocation!!,
                                    finalInstructions, null, ManeuverType.none
                                )
                            } else {
                                val legSteps = currentLeg?.listOfSteps
                                if (legSteps != null) {
                                    val nextIdx = idx + 1
                                    // When no step follows, the header shows the finished text and
                                    // no current row is built.
                                    if (nextIdx >= legSteps.size) {
                                        (detailHeaderBinding!!.textInstructions as TextView).text =
                                            (activity as MainActivity).getString(R.string.navigation_finished)
                                        current = null
                                    } else {
                                        val next: RouteStepEntity? = legSteps[nextIdx]
                                        val instr = next?.instructions
                                        if (next != null && instr != null) {
                                            val m = next.maneuver
                                            val spanned = HtmlCompat.fromHtml(instr, 63)
                                            val instructions = MapHelper.trimSpanned(spanned)
                                            (detailHeaderBinding!!.textInstructions as TextView).text = instructions

                                            val isNight = MapHelper.isNightMode(requireContext())
                                            MapHelper.setManeuverIconDay(
                                                m,
                                                detailHeaderBinding!!.imgViewMapManeuver as ImageView,
                                                isNight,
                                                4
                                            )

                                            val obj = RouteStepEntity(
                                                "", distanceMeters, "", -1,
                                                /* endLocation = */ currentLeg!!.startLocation!!,
                                                /* startLocation = */ currentLeg!!.endLocation!!,
                                                instr, null, m
                                            )

                                            // Speak only once per step when speech is enabled
                                            val shouldSpeak =
                                                if (navigationCallback != null) {
                                                    isRecenterEnabled()
                                                } else navSession!!.isLocVoiceInstruction()
                                            if (shouldSpeak) {
                                                // Each step is spoken once; lastAnnouncedStep
                                                // changes only when a new step is spoken.
                                                if (lastAnnouncedStep != idx) {
                                                    val context: Context = activity as MainActivity
                                                    val targetDistance = obj.distanceValue
                                                    var turnInstruction =
                                                        HtmlCompat.fromHtml(obj.instructions!!, 0).toString()
                                                    // Targets over 50 m get the spoken distance before
                                                    // the instruction; 50 m or less speaks the
                                                    // instruction alone.
                                                    if (targetDistance > 50) {
                                                        val meterDisplayTarget =
                                                            LocationUtils.formatDistanceSpeech(context, targetDistance.toFloat(), true)
                                                        val template = context.getString(R.string.distance_speak_format)
                                                        turnInstruction =
                                                            String.format(template, meterDisplayTarget) + " " + turnInstruction
                                                    }
                                                    (activity as MainActivity).speakOut(turnInstruction)
                                                    lastAnnouncedStep = idx
                                                }
                                            }

                                            // Show the maneuver after next when the next step is shorter than 300 m
                                            val legAhead = currentLeg!!
                                            // Example: at step 3 with step 4 200 m long and a step
                                            // 5, the then-row shows step 5's maneuver; if step 4
                                            // is 300 m or longer, or no step 5 exists, the row is
                                            // hidden.
                                            val afterIdx = idx + 2
                                            if (afterIdx < legAhead.listOfSteps!!.size) {
                                                val ahead = legAhead.listOfSteps!![nextIdx]
                                                val after = legAhead.listOfSteps!![afterIdx]
                                                if (ahead.distanceValue < 300) {
                                                    applyMapTheme(true)
                                                    MapHelper.setManeuverIconDay(
                                                        after.maneuver,
                                                        detailHeaderBinding!!.imgViewMapThen as ImageView,
                                                        false,
                                                        8
                                                    )
                                                } else {
                                                    applyMapTheme(false)
                                                }
                                            } else {
                                                applyMapTheme(false)
                                            }

                                            current = obj
                                        } else {
                                            current = null
                                        }
                                    }
                                } else {
                                    current = null
                                }
                            }

                            // Only redraw the next-maneuver label when the step or overview mode changed
                            val isOverview = navSession?.isMapDisplayNavOverview() ?: false
                            // The label is redrawn only when the step index or the overview flag
                            // differs from the last drawn signature.
                            val signature = ActionSize(idx, isMapDisplayNavOverview = isOverview)
                            if (signature != activeRouteRequest) {
                                activeRouteRequest = signature

                                val mapCenter = getMapController()
                                mapMarkers.forEach { marker -> mapCenter?.removeMarker(marker) }
                                mapMarkers.clear()
                                if (!isOverview) {
                                    val theActivity = activity as? MainActivity
                                    if (theActivity != null) {
                                        val controller = getMapController()
                                        if (controller != null) {
                                            val labelSteps = currentLeg?.listOfSteps
                                            if (labelSteps != null) {
                                                val isOsm = controller is OsmMapAdapter
                                                val labelIdx = idx + 1
                                                // The label goes on the next step's start, unless
                                                // that step is the leg's last or its maneuver is
                                                // none or straight.
                                                if (labelIdx < labelSteps.size - 1) {
                                                    val labelStep: RouteStepEntity? = labelSteps[labelIdx]
                                                    val labelPos = labelStep?.startLocation
                                                    val labelInstrHtml = labelStep?.instructions
                                                    if (labelPos != null && labelInstrHtml != null &&
                                                        labelStep.maneuver != ManeuverType.none &&
                                                        labelStep.maneuver != ManeuverType.straight
                                                    ) {
                                                        val labelText = MapHelper.trimSpanned(
                                                            HtmlCompat.fromHtml(labelInstrHtml, 63)
                                                        ).toString()
                                                        val labelBitmap =
                                                            MapHelper.createLabelIcon(theActivity, labelText, true)
                                                        val labelIcon = if (!isOsm) {
                                                            com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(labelBitmap)
                                                        } else labelBitmap
                                                        val addedLabel = controller.addMarker(
                                                            labelPos,
                                                            null,
                                                            null,
                                                            labelIcon,
                                                            0.5f,
                                                            1.0f
                                                        )
                                                        if (addedLabel != null) {
                                                            mapMarkers.add(addedLabel)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Only update ListView if card is visible and scrolled to the top
                            if ((routeCardBinding!!.cardRouteSteps as CardView).visibility == View.VISIBLE &&
                                (routeCardBinding!!.listRouteSteps as ListView).firstVisiblePosition == 0
                            ) {
                                // The list refresh is launched separately so the rest of the
                                // update does not wait for it.
                                viewLifecycleOwner.lifecycleScope.launch { showStepsFrom(idx, current) }
                            }

                            // Remaining distance and duration of the current leg
                            var restDist = 0
                            var restDu = 0
                            if (nextLegs != null && nextLegs.isNotEmpty()) {
                                for (step in nextLegs) {
                                    restDist += step.distanceValue
                                    restDu += step.durationValue
                                }
                            }

                            val totalRemainingDistance = restDist + distanceMeters
                            // Example: 400 m left on a 1000 m, 100 s step gives 40 s; with later
                            // steps totalling 2000 m and 180 s, the leg shows 2400 m and 220 s.
                            val stepEta = stepDu.toFloat() / stepD * distance
                            val totalDuration = if (nextLegs != null && nextLegs.isNotEmpty()) {
                                restDu + stepEta.toInt()
                            } else stepEta.toInt()

                            // Add the legs after the current one
                            val route = directions?.listOfRoutes?.getOrNull(routeIndex)
                            val totalLegs = route?.listOfLegs?.size ?: 1
                            var remainingLegsSeconds = 0
                            var remainingLegsMeters = 0
                            val currentLegIndex = legIndex
                            if (totalLegs > 1 && currentLegIndex < totalLegs - 1) {
                                for (i in (currentLegIndex + 1) until totalLegs) {
                                    val nextLeg = route?.listOfLegs?.getOrNull(i)
                                    remainingLegsSeconds += nextLeg?.durationValue ?: 0
                                    remainingLegsMeters += nextLeg?.distanceValue ?: 0
                                }
                            }

                            // Later legs are added for the overall figures; the arrival time is
                            // now plus that total, so 1200 s left gives a clock time 20 minutes
                            // ahead.
                            val overallSeconds = remainingLegsSeconds + totalDuration
                            (autoExecuteHolder!!.estDurationText as TextView).text =
                                CalendarDate.formatSeconds(mainActivity!!, overallSeconds)

                            val etaTimeValue = overallSeconds * 1000L + System.currentTimeMillis()
                            val finalTime = CalendarDate.getTimeFromMillis(mainActivity!!, etaTimeValue)

                            val distanceText = LocationUtils.formatDistanceSpeech(
                                mainActivity!!,
                                (totalRemainingDistance + remainingLegsMeters).toFloat(),
                                false
                            )

                            (autoExecuteHolder!!.estDistanceText as TextView).text = "$distanceText \u2022 $finalTime"

                            // The next-stop text uses the current leg's remaining time only, and
                            // is shown while later legs exist.
                            if (totalLegs > 1 && legIndex < totalLegs - 1) {
                                val legSeconds = CalendarDate.formatSeconds(mainActivity!!, totalDuration)
                                (autoExecuteHolder!!.nextStopText as TextView).text =
                                    mainActivity!!.getString(R.string.nav_route_next_stop, legSeconds)
                                (autoExecuteHolder!!.nextStopText as TextView).visibility = View.VISIBLE
                            } else {
                                (autoExecuteHolder!!.nextStopText as TextView).visibility = View.GONE
                            }

                            updateTrafficInfo()
                        }
                    }
                } else {
                    completeTrip()
                }
            }
        }

        // isMoving follows whether this update snapped onto the road; updateMarker uses it to
        // choose the map marker or the fixed images.
        val onRoad = isCompassActive
        isMoving = onRoad

        if (!mode) {
            var smooth = bearingSmoother?.update(
                gpsBearing,
                bearing,
                speedKph,
                isStopped,
                onRoad,
                isExpanded,
                if (accuracy == -1f) DEFAULT_GPS_ACCURACY else accuracy
            ) ?: bearing

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(
                    TAG, ("Bearing - GPS: %.1f\u00c2\u00b0, Calc: %.1f\u00c2\u00b0, Smoothed: %.1f\u00c2\u00b0, " +
                            "Conf: %.2f, Speed: %.1f km/h, OnRoad: %b, Accuracy: %.1fm").format(
                        gpsBearing,
                        bearing,
                        smooth,
                        bearingSmoother?.confidence ?: 0f,
                        speedKph,
                        isCompassActive,
                        if (accuracy == -1f) DEFAULT_GPS_ACCURACY else accuracy
                    )
                )
            }

            // While stopped with a known route bearing, the route bearing replaces the smoothed
            // one, so a stopped vehicle keeps the route's heading.
            if (isStopped && bearing != 0f) smooth = bearing
            updateMarker(smooth, isStopped)
            if (!isDrivingMode) updateCameraZoom(smooth, isFirst)
        }
    }

    var isMapReady = false

    val routeOverlays = ArrayList<Any?>()

    var mapDisplay: SpeechEngine? = null

    var cameraMode: TourGuideTriggerManager? = null

    /**
     * Switches the session into navigation with the selected route, loads and draws it, starts the
     * tour guide and resets the bearing smoother and the zoom and tilt helpers, so no heading
     * history carries over. z true skips the immediate location update.
     */
    fun startNavigationMode(z: Boolean) {
        navSession?.setNavStarted(true)
        navSession?.setMapRouteIndex(routeIndex)
        hideNavigationViews()
        loadActiveRoute()
        drawAllRoutes(false)
        startTourGuide()
        val s1 = bearingSmoother
        if (s1 != null) {
            s1.lastResult = 0f
            s1.primaryHeading = 0f
            s1.secondaryHeading = 0f
            s1.history.clear()
            s1.turnRate = 0f
            s1.confidence = 0f
            s1.smoothedOffset = 0f
            s1.uncertainty = 1f
            s1.lastSpeed = 0f
            s1.speedChange = 0f
        }
        val t1 = eventBus
        if (t1 != null) {
            t1.reset()
        }
        val u1 = elapsedTimer
        if (u1 != null) {
            u1.reset()
        }
        if (!z) {
            onLocationUpdate(true)
        }
        // A navigate-to action is stored only when the destination has both a non-empty title and
        // a non-empty place id.
        val entity = destination
        if (entity != null) {
            val placeTitle = entity.getPlaceTitle()
            if (placeTitle != null && placeTitle.length != 0) {
                val entity1 = destination
                val placeId: String? = entity1?.getPlaceId()
                if (placeId != null && placeId.length != 0) {
                    val jj = activity
                    val activity = jj as MainActivity
                    val currentTimeMillis = System.currentTimeMillis()
                    val entity2 = destination
                    val placeId1: String? = entity2?.getPlaceId()
                    val entity3 = destination
                    val s2: String? = entity3?.getPlaceTitle()
                    InsightProvider.storeAction(
                        requireActivity(),
                        ActionType.NAVIGATE_TO,
                        currentTimeMillis,
                        placeId1!!,
                        s2!!,
                    )
                }
            }
        }
    }

    /**
     * Cancels the start countdown with reason s, and only while it is counting down.
     */
    fun updateCountdownLabel(s: String?) {
        val tk = autoExecuteHolder!!
        if ((tk.startButton as AutoExecuteButton).state == com.dradabex.ui.custom.widget.auto.AutoExecuteButtonState.COUNTING_DOWN) {
            val tk1 = autoExecuteHolder!!
            (tk1.startButton as AutoExecuteButton).cancelCountdown(s)
        }
    }

    /**
     * Reports an incident at the current position with the route bearing and the device's Android
     * ID, or unknown when that is null. Without a position nothing happens; without a configured
     * service a message is shown. The panel is hidden in both reporting paths.
     */
    fun reportIncident(type: IncidentType?) {
        val g1 = currentLocation ?: return
        val repository = IncidentRepository
        if (!repository.isConfigured) {
            val jj = activity
            NotificationProvider.showMessage(
                jj as? MainActivity,
                getString(R.string.nav_incident_not_configured),
            )
            hideScrollPanel()
            return
        }
        hideScrollPanel()
        val string =
            Settings.Secure.getString(requireContext().getContentResolver(), "android_id")
        val s = string ?: "unknown"
        val s1 = getString(R.string.nav_incident_reported)
        val s2 = getString(R.string.nav_incident_report_failed)
        val applicationContext = requireContext().getApplicationContext()
        repository.reportIncident(
            type,
            g1.latitude,
            g1.longitude,
            bearing,
            s,
            ActionRunner(applicationContext, type, this, s1, 2),
            ContinuationDispatcher(6, this, s2),
        )
    }

    /**
     * Re-reads the orientation (2 is landscape), reloads the sheet dimensions, recolours cards
     * when a root view exists, then reapplies the layout, sheet and header visibility.
     */
    fun refreshNavigationUi(z: Boolean) {
        val b2 = mainActivity
        if (b2 != null) {
            val resources = b2.resources
            val configuration = resources?.configuration
            val integer = configuration?.orientation
            isLandscape = integer != null && integer == 2
        }

        val jj = activity
        bottomSheet = MapProvider.getMapDimensions(jj as MainActivity, MapType.ROUTE)
        if (rootView != null) {
            updateCardColors()
        }

        applyRouteLayout(z)
        updateSheetLayout(z)
        updateOverviewVisibility()
    }

    /**
     * Moves the camera to currentLocation with zoom f1, tilt f2 and bearing f; z passes 1250
     * instead of 1000 to the adapter. currentLocation must be set.
     */
    fun animateCamera(f: Float, f1: Float, f2: Float, z: Boolean) {
        val i: Int = when (z) {
            true -> 1250
            false -> 1000
        }
        val x = getMapController()
        x?.animateCameraWithBearing(currentLocation!!, f1, f2, f, i, CameraAnimationCallback(this, 3))
    }

    /**
     * Fills the missing location of saved places with place id s using the end of the first leg of
     * the first route, then writes the list back. directions must be loaded.
     */
    fun updateSavedPlaceLocations(s: String?) {
        val i = navSession!!
        val collection: Collection<SavedEntity>? = i.getSavedLocations()
        if (collection != null && !collection.isEmpty()) {
            val list: ArrayList<SavedEntity> = navSession?.getSavedLocations()!!
            val it = list.iterator()
            while (it.hasNext()) {
                val entity = it.next()!!
                if (entity.getGetPlaceId() == s && entity.getGetPlaceLocation() == null) {
                    val directions = this.directions!!
                    val listOfRoutes: ArrayList<RouteEntity> = directions.getListOfRoutes()!!
                    val listOfLegs: ArrayList<RouteLegEntity> = listOfRoutes.get(0)!!.getListOfLegs()!!
                    val endLocation: LatLng? = listOfLegs.get(0)!!.getEndLocation()
                    val list2: ArrayList<SavedEntity> = navSession?.getSavedLocations()!!
                    val iterator2 = list2.iterator()
                    while (iterator2.hasNext()) {
                        val entity2 = iterator2.next()!!
                        if (entity2.getGetPlaceId() == entity.getGetPlaceId()) {
                            entity2.setPlaceLocation(endLocation)
                        }
                    }
                    navSession?.setSavedLocations(list2)
                }
            }
        }
    }

    /**
     * Clears the map, the drawing state, the session's route and navigation fields and the
     * incident markers, and resets the start button. With z the destination is cleared too and the
     * app returns to the navigation map.
     */
    fun clearNavigation(z: Boolean) {
        val jj = activity
        val g0: com.dradabex.service.location.navigation.IMapAdapter? = (jj as MainActivity).getMapAdapter
        if (g0 != null) {
            g0.clear()
        }
        mapOverlay = null
        mapMarkers.clear()

        activeRouteRequest = null
        routeJob?.cancel(null)
        currentRoute = null
        arrivalMarker = null
        pendingHeading = null
        pendingCount = null
        markerIconCache.clear()

        navSession?.setDirectionsRoutes(null)
        navSession?.setDirectionsTraffic(null)
        navSession?.setMapRouteIndex(-1)
        navSession?.setNavStarted(false)
        navSession?.setCurrentStep(null)
        navSession?.setMapActiveLegIndex(0)
        legIndex = 0

        IncidentRepository.stopQuery()

        val set: Set<String> = markersById.keys
        val s0 = set.toList()
        val it = s0.iterator()
        while (it.hasNext()) {
            val s = it.next()
            removeMarker(s)
        }
        markersById.clear()
        idsByMarker.clear()
        incidentData.clear()

        (autoExecuteHolder!!.startButton as AutoExecuteButton).reset()

        if (z) {
            navSession?.setDestination(null)
            (activity as MainActivity).navigateToNavigationMap()
        }
    }

    /**
     * Copies the stored directions and destination into this fragment; false, with routes marked
     * unavailable, when there are no directions or no routes.
     */
    fun hasDirections(): Boolean {
        val i = navSession!!
        if (i.getDirectionsRoutes() == null) {
            setRoutesAvailable(false)
            return false
        }

        val directions = navSession!!.getDirectionsRoutes()
        this.directions = directions
        destination = navSession?.getDestination()
        val entity = directions!!
        val listOfRoutes: Collection<RouteEntity>? = entity.getListOfRoutes()
        val isEmpty: Boolean = listOfRoutes == null || listOfRoutes.isEmpty()
        if (isEmpty) {
            setRoutesAvailable(false)
            return false
        }

        return true
    }

    /**
     * Shows turn-by-turn views, runs one location update, then sets isCameraFollowing so later
     * updates return early until it is cleared.
     */
    fun hideSummary() {
        (mainBinding!!.relativeRouteMyLocation as RelativeLayout).visibility = View.GONE
        hideNavigationViews()
        updateOverviewVisibility()
        setControlsVisible(true)
        updateSheetLayout(true)
        onLocationUpdate(true)

        isCameraFollowing = true
        isMoving = false
        startTourGuide()
    }

    /**
     * The instruction header shows only during navigation, when mapCamera reports active and the
     * display is not overview.
     */
    fun updateOverviewVisibility() {
        val u = mapCamera
        val i = navSession
        if (u == null || i == null || !i.isNavStarted()) {
            return
        }

        if (u.isActive() && i.getNavDisplayType() != DisplayType.OVERVIEW) {
            val mj = detailHeaderBinding!!
            (mj.root as LinearLayout).visibility = View.VISIBLE
        } else {
            val mj = detailHeaderBinding!!
            (mj.root as LinearLayout).visibility = View.GONE
        }
    }

    /**
     * Chooses zoom and tilt and animates the camera with bearing f. With z it uses zoom 18 and
     * tilt 45 at once.
     */
    fun updateCameraZoom(f: Float, z: Boolean) {
        val f1 = 45f

        if (z) {
            animateCamera(f, 18f, f1, true)
            return
        }

        var a = 18f
        // Without a step distance or position the zoom stays 18. With the zoom helper, it decides
        // from the step distance and the speed in km/h; otherwise a width-based estimate is used.
        if (currentZoom != 0 && currentLocation != null) {
            val i = navSession
            val currentSpeed = if (i != null) (i.getAppLocCurrentSpeed() * 18f) / 5f else 0f
            val t1 = eventBus

            a = if (t1 != null) {
                t1.calculateOptimalZoom(currentZoom.toFloat(), currentSpeed)
            } else if (currentZoom != 0) {
                val g1 = currentLocation
                if (g1 != null) {
                    val latitude = g1.latitude
                    val displayMetrics = resources.displayMetrics
                    var widthPixels = displayMetrics.widthPixels
                    val heightPixels = displayMetrics.heightPixels

                    // Portrait uses the screen width, widened by 1.5 when isDarkMode; landscape
                    // uses 0.8 of the height.
                    if (widthPixels < heightPixels) {
                        if (isDarkMode) {
                            widthPixels = (widthPixels.toDouble() * 1.5).toInt()
                        }
                    } else {
                        widthPixels = (heightPixels.toDouble() * 0.8).toInt()
                    }

                    val f3 = ((widthPixels.toFloat() / displayMetrics.density) / 1.25f)
                    // Example: 1080 px at density 2.75 is 392.7 dp, so f3 is 314.2; at latitude 0
                    // with currentZoom 500 the formula gives log2(40075004 × 314.2 / 128000),
                    // about log2(98365), or 16.6. Doubling the distance lowers the zoom by 1.
                    val cos = Math.cos((latitude * 3.141592653589793) / 180.0)

                    // Driving mode treats the distance as 1.5 times longer, lowering the zoom by
                    // about 0.58.
                    val nm = if (isDrivingMode) {
                        currentZoom.toDouble() * 1.5
                    } else {
                        currentZoom.toDouble()
                    }

                    // Zoom level at which the distance spans the scaled screen width
                    ((Math.log(4.0075004E7f * f3 * cos / (nm * 256.0)) / Math.log(2.0)).toFloat())
                } else {
                    18f
                }
            } else {
                18f
            }
        }

        val i = navSession
        val currentSpeed = if (i != null) (i.getAppLocCurrentSpeed() * 18f) / 5f else 0f
        val z1 = !isDarkMode
        val u1 = elapsedTimer

        // The tilt helper gets the step distance, speed and the inverse of isDarkMode; without it
        // the tilt comes from the proximity branches below.
        val f45: Float = if (u1 != null) {
            u1.calculateOptimalTilt(currentZoom.toFloat(), currentSpeed, z1)
        } else {
            // Branches go by ordinal, so reordering CameraType changes which tilt each
            // style gets. An ordinal past 2 throws.
            when (mapStyle.ordinal) {
                0 -> {
                    if (isDarkMode) 22f else f1
                }

                1 -> {
                    if (isDarkMode) 0f else 55f
                }

                2 -> {
                    if (isDarkMode) 55f else 65f
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }

        animateCamera(f, a, f45, false)
    }

    /**
     * Shows the user's position in one of two ways: while isMoving, as a rotated map marker with a
     * cached, zoom-scaled icon; otherwise as the fixed stop or move image, sized the same way,
     * with the map marker removed. z selects the stop look, except in simulation.
     */
    fun updateMarker(f: Float, z: Boolean) {
        var view: MapView? = null
        val x = getMapController()
        val cameraZoom = x?.getCameraZoom() ?: 14.0f
        var f2 = 0.0f

        if (isMoving) {
            val gj = guideBinding!!
            val customMapImg = gj.imageViewMapMarkerMove as ImageView

            val gj1 = guideBinding!!
            val transitMapImg = gj1.imageViewMapMarkerStop as ImageView

            customMapImg.visibility = View.GONE
            transitMapImg.visibility = View.GONE

            val bitmap = (if (z && !isExpanded) arrivalBitmap else destinationBitmap)!!

            val zoomLevelValue = getZoomLevelValue()
            // Icons are cached per state, zoom bucket and map style
            val state = (if (z && !isExpanded) "stop" else "move") + "-" +
                    (cameraZoom / 2.0f).toInt() + "-" + mapStyle.name

            val bitmap2: Bitmap
            var icon: Any
            val currentBitmap = mapBitmap
            // Example key: moving at camera zoom 14.6 in NORMAL gives move-7-NORMAL. The last
            // bitmap is reused while the key matches and it is not recycled, then markerIconCache
            // is tried, and only then a new bitmap is scaled.
            if (state == currentRouteName && currentBitmap != null && !currentBitmap.isRecycled) {
                bitmap2 = currentBitmap
                icon = bitmap2
            } else {
                val cache = markerIconCache
                val cachedBitmap = cache[state] as Bitmap?

                if (cachedBitmap != null && !cachedBitmap.isRecycled) {
                    currentRouteName = state
                    mapBitmap = cachedBitmap
                    bitmap2 = cachedBitmap
                    icon = cachedBitmap
                } else {
                    val baseSize = mainActivity!!.resources
                        .getDimensionPixelSize(R.dimen.standard_width_height_bold)

                    // Example: zoom 15 gives 14 × 1.9 / 20 + 0.1 = 1.43, so a 48 px base becomes
                    // 68 px wide, and with a height divisor of 1.55 about 43 px tall. Zoom 1 gives
                    // 0.1 and zoom 21 gives 2.0.
                    val scaleFactor = (cameraZoom - 1.0f) * 1.9f / 20.0f + 0.1f
                    val targetSize = (baseSize * scaleFactor).toInt()

                    bitmap2 = Bitmap.createScaledBitmap(
                        bitmap,
                        targetSize,
                        if (zoomLevelValue == 0.0f)
                            targetSize
                        else
                            (targetSize / zoomLevelValue).toInt(),
                        true
                    )
                    icon = bitmap2
                    cache[state] = bitmap2

                    currentRouteName = state
                    mapBitmap = bitmap2
                }
            }

            val updatedController = getMapController()
            val isOsm = updatedController is OsmMapAdapter
            if (!isOsm) {
                icon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap2)
            }

            val overlay = this.mapOverlay
            // A new Google marker is rotated to the bearing and laid flat; an OSM marker adds the
            // map's own rotation to the bearing and returns.
            if (overlay == null) {
                val newOverlay = if (updatedController != null) {
                    updatedController.addMarker(currentLocation!!, null, null, icon)
                } else {
                    null
                }

                this.mapOverlay = newOverlay

                val newMarker = if (newOverlay is com.google.android.gms.maps.model.Marker) {
                    newOverlay
                } else {
                    null
                }

                if (newMarker != null) {
                    newMarker.setRotation(f)
                    newMarker.setFlat(true)
                }

                val osmMarker = this.mapOverlay as? Marker
                if (osmMarker != null) {
                    // OSM markers are rotated relative to the map orientation
                    val adapter = if (isOsm) updatedController as OsmMapAdapter else null
                    if (adapter != null) {
                        val mapView = adapter.getMapView()
                        if (mapView is MapView) {
                            view = mapView
                        }
                        if (view != null) {
                            f2 = view.mapOrientation
                        }
                    }
                    osmMarker.setRotation(f + f2)
                    return
                }
            } else {
                // An existing marker is moved, re-iconed and rotated through the adapter; a Google
                // marker is then centred and drawn at alpha 0.88.
                if (updatedController != null) {
                    updatedController.updateMarker(overlay, currentLocation!!, icon, f)
                }

                val currentOverlay = this.mapOverlay as? com.google.android.gms.maps.model.Marker
                if (currentOverlay != null) {
                    currentOverlay.setAnchor(0.5f, 0.5f)
                    currentOverlay.setAlpha(0.88f)
                }
            }
        } else {
            // Switching to the fixed images removes the map marker, and the next moving update
            // creates a new one.
            if (this.mapOverlay != null) {
                val currentController = getMapController()
                currentController?.removeMarker(this.mapOverlay!!)
                this.mapOverlay = null
            }

            val targetImageView: ImageView

            if (z && !isExpanded) {
                val gj = guideBinding!!
                val customMapImg = gj.imageViewMapMarkerMove as ImageView
                customMapImg.visibility = View.GONE
                val gj1 = guideBinding!!
                val transitMapImg = gj1.imageViewMapMarkerStop as ImageView
                transitMapImg.visibility = View.VISIBLE

                val gj3 = guideBinding!!
                targetImageView = gj3.imageViewMapMarkerStop as ImageView
            } else {
                val gj = guideBinding!!
                val customMapImg = gj.imageViewMapMarkerMove as ImageView
                customMapImg.visibility = View.VISIBLE
                val gj1 = guideBinding!!
                val transitMapImg = gj1.imageViewMapMarkerStop as ImageView
                transitMapImg.visibility = View.GONE

                val gj3 = guideBinding!!
                targetImageView = gj3.imageViewMapMarkerMove as ImageView
            }

            val b2 = mainActivity!!
            val zoomLevelValue = getZoomLevelValue()
            val baseSize = b2.resources.getDimensionPixelSize(R.dimen.standard_width_height_bold)
            val scaleFactor = (cameraZoom - 1.0f) * 1.9f / 20.0f + 0.1f
            val targetSize = (baseSize * scaleFactor).toInt()

            // The chosen image view gets the same width and height rule as the map icon.
            val layoutParams = targetImageView.layoutParams
            layoutParams.width = targetSize

            layoutParams.height =
                if (zoomLevelValue != 0.0f) (targetSize / zoomLevelValue).toInt() else targetSize

            targetImageView.layoutParams = layoutParams
        }
    }

    /**
     * Hides the feature and instruction panels and restores the header and controls; does nothing
     * before featuresBinding is set.
     */
    fun hideScrollPanel() {
        val nj = featuresBinding ?: return
        (nj.root as ScrollView).visibility = View.GONE

        val mj = alternateTrace
        if (mj != null) {
            (mj.instructionsText as ScrollView).visibility = View.GONE
        }

        updateOverviewVisibility()
        setControlsVisible(true)
    }

    /**
     * Loads stored directions, shows the first route's summary, fills saved-place locations and
     * starts a refresh task, then shows the route preview or resumes navigation. Any exception
     * sends the user back to the navigation map.
     */
    fun startNavigation() {
        try {
            if (!hasDirections()) {
                return
            }

            val entity = directions!!
            val listOfRoutes = entity.getListOfRoutes()!!
            updateRouteSummary(listOfRoutes, 0)
            val entity1 = destination
            if (entity1 != null) {
                val placeId = entity1.getPlaceId()!!
                val str = placeId
                updateSavedPlaceLocations(str)
            }

            val ix = viewLifecycleOwner.lifecycleScope
            ix.launch(
                Dispatchers.Default,
                block = RouteRefreshTask(this, null, 0)
            )

            val i1 = navSession!!
            if (!i1.isNavStarted()) {
                setNavigationMode(false)
                drawAllRoutes(true)
            } else {
                startNavigationMode(true)
            }
        } catch (exception: Exception) {
            val jj = activity
            (jj as MainActivity).navigateToNavigationMap()
        }
    }

    lateinit var trafficBinding: TripInfoBinding

    var arrivalDestination: DestinationEntity? = null

    var stateFlag = false

    var stateCount = 0

    var stateValue = 0f

    fun completeTrip() {
        // Ends the trip: shows the arrived card, updates visited times and records arrival,
        // notifies the prediction engine and location service, clears navigation state while
        // staying here, counts completions for a review prompt and starts the exit countdown.
        // Nothing happens without a stored destination.
        if (navSession!!.getDestination() == null) return
        val destination = navSession!!.getDestination()!!

        isArrived = true
        getMapController()?.clear()
        mainBinding!!.relativeRouteNav.visibility = View.GONE
        mainBinding!!.linearRouteMenu.visibility = View.INVISIBLE
        routeCardBinding!!.cardRouteSteps.visibility = View.GONE
        featuresBinding?.root?.visibility = View.GONE
        alternateTrace?.instructionsText?.visibility = View.GONE
        detailHeaderBinding!!.root.visibility = View.GONE
        arrivedBinding!!.scrollRouteFinished.visibility = View.VISIBLE

        // Setup auto-execute button for Exit
        arrivedBinding!!.buttonRouteArrived.setCountdownDuration(4000)
        // A tap and the end of the countdown both go back through the activity's back dispatcher.
        arrivedBinding!!.buttonRouteArrived.setOnAutoExecuteListener(object : com.dradabex.ui.custom.widget.auto.OnAutoExecuteListener {
            override fun onManualExecute() {
                onAutoExecute()
            }

            override fun onAutoExecute() {
                // Tap or countdown end: Exit the screen
                val visibleActivity = requireActivity()
                (visibleActivity as MainActivity).onBackPressedDispatcher.onBackPressed()
            }

            override fun onCountdownProgress(progress: Int, remainingTimeMs: Long) {
            }

            override fun onCountdownCancelled(reason: String) {
            }
        })
        // The save-to-visited row triggers the same execution as tapping the button.
        arrivedBinding!!.linearRouteSaveToVisited.setOnClickListener { arrivedBinding!!.buttonRouteArrived.onExecuteButtonTapped() }

        // Set Title and Icon
        val activity = requireActivity() as MainActivity
        MapHelper.loadPoiIcon(
            activity,
            arrivedBinding!!.imageViewDestinationArrival,
            destination.isHome(),
            destination.isWork(),
            destination.getPlaceType()
        )

        arrivedBinding!!.textNavigationDestination.text = destination.getPlaceTitle()!!

        // Set Summary Text (Origin > Destination)
        val leg = currentLeg!!
        arrivedBinding!!.textArrivedOrigin.text = HtmlCompat.fromHtml(
            getString(R.string.navigation_finished_origin).format(leg.getStartAddress().toString().format()),
            63
        )
        arrivedBinding!!.textArrivedDestination.text = HtmlCompat.fromHtml(
            getString(R.string.navigation_finished_destination).format(currentLeg!!.getEndAddress().toString().format()),
            63
        )

        // When the destination is already a visited place, its time is refreshed to now across the
        // saved list.
        val savedDestinations = navSession!!.getSavedLocations()
        if (savedDestinations != null && savedDestinations.isNotEmpty()) {
            if (navSession!!.getDestination() != null) {
                arrivalDestination = navSession!!.getDestination()
                for (i in navSession!!.getSavedLocations()!!) {
                    if (i.getGetPlaceId() == arrivalDestination!!.getPlaceId()) {
                        if (i.getGetPlaceType() == SavedType.VISITED) {
                            val updatedList = ArrayList<SavedEntity>()
                            val existingList = navSession!!.getSavedLocations()!!
                            if (existingList.isNotEmpty()) {
                                for (item in existingList) {
                                    if (item.getGetPlaceId() == i.getGetPlaceId()) {
                                        item.setTime(System.currentTimeMillis())
                                    }
                                    updatedList.add(item)
                                }
                                navSession!!.setSavedLocations(updatedList)
                            }
                        }
                        // The save row is hidden for any saved entry of this place, visited or
                        // not, so finishNavigation does not add it again.
                        arrivedBinding!!.linearRouteSaveToVisited.visibility = View.GONE
                        break
                    }
                }
            }
        }

        val hostActivity = requireActivity()
        InsightProvider.storeAction(
            hostActivity as MainActivity,
            ActionType.NAVIGATE_ARRIVED,
            System.currentTimeMillis(),
            destination.getPlaceId()!!,
            destination.getPlaceTitle()!!
        )

        // Notify prediction engine trip has concluded
        run {
            val ctx = requireContext()
            Log.i("CP_PredictionEngine", "notifyTripCompleted() — arming trip-completion Tier-2 bypass latch")
            PredictionEngine.tripBypass = true
            PredictionEngine.warmUpAndEvaluate2(ctx)
        }

        // Ask the location service to flush the trip before navigation is cleared
        if (!navSession!!.isTripFlushDisabled()) {
            UtilityProvider.sendAction(
                requireContext(),
                "com.dradabex.location.service.LOC_TRIP_FLUSH"
            )
        }

        // clearNavigation(false) resets session and map state but keeps the destination and this
        // screen; the arrived card stays visible.
        clearNavigation(false)

        // Record successful route completion for review prompt
        val ctx = requireActivity() as MainActivity
        val prefsContext = navSession!!.context
        val prefs = if (prefsContext != null) {
            try {
                PreferenceHelper.defaultPrefs(prefsContext)
            } catch (e: Exception) {
                // Fall back to the default preferences if the lookup fails.
                DefaultPreferences.fallback
            }
        } else {
            // No context available: use global defaults.
            DefaultPreferences.fallback
        }
        // The completion count is read and written back incremented by one.
        val routeCount = prefs.getInt("pref_app_route_completion_count", 0) + 1
        val prefs2 = if (prefsContext != null) {
            try {
                PreferenceHelper.defaultPrefs(prefsContext)
            } catch (e: Exception) {
                // Fall back to the default preferences if the lookup fails.
                DefaultPreferences.fallback
            }
        } else {
            // No context available: use global defaults.
            DefaultPreferences.fallback
        }
        PreferenceHelper.run { prefs2["pref_app_route_completion_count"] = routeCount }

        // Every third completion (3, 6, 9, ...) can prompt, when no prompt was recorded (-1) or
        // the last one is at least 90 days (7,776,000,000 ms) old. The prompt time is stored
        // before the review flow is requested.
        if (routeCount >= 3 && routeCount % 3 == 0) {
            val prefs3 = if (prefsContext != null) {
                try {
                    PreferenceHelper.defaultPrefs(prefsContext)
                } catch (e: Exception) {
                    // Fall back to the default preferences if the lookup fails.
                    DefaultPreferences.fallback
                }
            } else {
                // No context available: use global defaults.
                DefaultPreferences.fallback
            }
            val lastPromptTime =
                prefs3.getLong("pref_app_last_review_prompt_time", -1L)
            val now = System.currentTimeMillis()
            val threeMonthsInMs = 90L * 24 * 60 * 60 * 1000L

            if (lastPromptTime == -1L || (now - lastPromptTime) >= threeMonthsInMs) {
                val prefs4 = if (prefsContext != null) {
                    try {
                        PreferenceHelper.defaultPrefs(prefsContext)
                    } catch (e: Exception) {
                        // Fall back to the default preferences if the lookup fails.
                        DefaultPreferences.fallback
                    }
                } else {
                    // No context available: use global defaults.
                    DefaultPreferences.fallback
                }
                PreferenceHelper.run { prefs4["pref_app_last_review_prompt_time"] = now }

                try {
                    val safeContext = ctx.applicationContext ?: ctx
                    val reviewRequester = com.google.android.play.core.review.ReviewManagerFactory.create(safeContext)
                    val task = reviewRequester.requestReviewFlow()
                    task.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            // The review flow is launched only when the request succeeded;
                            // failures are logged and otherwise ignored.
                            reviewRequester.launchReviewFlow(ctx, request.result)
                        }
                    }
                } catch (e: Exception) {
                    android.util.Log.w("ReviewProvider", "Unable to launch in-app review flow", e)
                }
            }
        }

        // Start the countdown for auto-exit
        arrivedBinding!!.buttonRouteArrived.startCountdown()
    }




    // Update traffic condition UI
    fun updateTrafficInfo() {
        if (navSession!!.getDirectionsTraffic() == null) {
            return
        }
        // Shows the stored verdict text and colours both duration texts green, orange or red by
        // delay; does nothing until updateRouteSummary has stored a verdict.
        val traffic = navSession!!.getDirectionsTraffic()!!

        // Show the traffic condition
        (autoExecuteHolder!!.summaryText as TextView).text = when (traffic.getCondition()) {
            TrafficType.FASTER -> (requireActivity() as MainActivity).getString(R.string.nav_route_condition_faster)
            TrafficType.SLOWER -> (requireActivity() as MainActivity).getString(R.string.nav_route_condition_slower)
            TrafficType.FASTEST_FASTER -> (requireActivity() as MainActivity).getString(R.string.nav_route_condition_fastest_faster)
            TrafficType.FASTEST_SLOWER -> (requireActivity() as MainActivity).getString(R.string.nav_route_condition_fastest_slower)
        }

        // Color the durations based on delay
        val delayColor = when (traffic.getDelay()) {
            TrafficDelayType.GREEN -> (requireActivity() as MainActivity).getColor(R.color.map_traffic_green)
            TrafficDelayType.ORANGE -> (requireActivity() as MainActivity).getColor(R.color.map_traffic_orange)
            TrafficDelayType.RED -> (requireActivity() as MainActivity).getColor(R.color.map_traffic_red)
        }
        (autoExecuteHolder!!.durationText as TextView).setTextColor(delayColor)
        (autoExecuteHolder!!.estDurationText as TextView).setTextColor(delayColor)

    }

    /**
     * Restores a running trip from navSession: directions, a checked route index and leg index,
     * currentLeg, its segments and step list, then camera following and the location flow.
     * Requires stored directions and a route index other than -1.
     */
    fun loadActiveRoute() {
        if (navSession!!.getDirectionsRoutes() == null) return
        if (navSession!!.getMapRouteIndex() == -1) return

        directions = navSession!!.getDirectionsRoutes()
        routeIndex = navSession!!.getMapRouteIndex()
        val directions = this.directions

        // Robust index validation
        val routeCount = directions?.getListOfRoutes()?.size ?: 0

        if (routeIndex < 0 || routeIndex >= routeCount) {
            Log.w(
                "NavigationRouteFragment",
                "Invalid routeDefaultIndex ($routeIndex) for list size ($routeCount). Resetting to 0."
            )
            routeIndex = 0
            navSession!!.setMapRouteIndex(routeIndex)
        }

        val route: RouteEntity = directions!!.getListOfRoutes()!![routeIndex]

        legIndex = navSession!!.getMapActiveLegIndex()
        val legCount = route.getListOfLegs()?.size ?: 0
        // Example: a route with 3 legs accepts 0 to 2, so a stored 5 is reset to 0 and saved back.
        if (legIndex < 0 || legIndex >= legCount.coerceAtLeast(1)) {
            Log.w(
                "NavigationRouteFragment",
                "Invalid activeLegIndex ($legIndex) for leg count ($legCount). Resetting to 0."
            )
            legIndex = 0
            navSession!!.setMapActiveLegIndex(legIndex)
        }
        currentLeg = route.getListOfLegs()!![legIndex]

        // Segments must be rebuilt before onLocationUpdate can match a position on the new leg.
        buildRouteSegments()

        showStepsFrom(0, null)

        updateCameraFollowing(true)

        requestLocationFlow()
    }

    // Warn about low volume while voice guidance is on; optionally toggle voice guidance
    fun refreshNavigationState(force: Boolean) {

        // Warns at volume 1 or lower while voice guidance is on. With force and no callback it
        // toggles voice guidance, stopping speech when turning it off; with a callback force only
        // refreshes the button.
        val voiceEnabled: Boolean
        if (navigationCallback != null) {
            voiceEnabled = isRecenterEnabled()
        } else {
            voiceEnabled = navSession!!.isLocVoiceInstruction
        }
        if (voiceEnabled) {
            val context = requireActivity() as MainActivity
            val vol = com.dradabex.extension.device.AudioHelper.getCurrentVolume()
            if (vol <= 1) {
                NotificationProvider.showMessage(
                    context,
                    context.getString(R.string.toast_volume_up)
                )
            }
        }

        if (force) {
            if (navigationCallback != null) {
                updateSpeechButton()
                return
            }
            val currentVoice = navSession!!.isLocVoiceInstruction
            if (currentVoice) {
                // Turning voice off: stop any ongoing speech
                (requireActivity() as MainActivity).stopSpeech()
                navSession!!.setLocVoiceInstruction(false)
            } else if (currentVoice == false) {
                navSession!!.setLocVoiceInstruction(true)
            }
        }
        updateSpeechButton()
    }

    // Zoom value for the current maneuver proximity
    fun getZoomLevelValue(): Float {
        // Landscape always gets a lower value than portrait for the same proximity, and the value
        // rises from DUE_TURN to FARAWAY.
        return when (mapStyle) {
            // The value divides the marker height in updateMarker: a 68 px wide marker with 1.55
            // is 43 px tall.
            CameraType.DUE_TURN -> {
                if (isLandscape) 1.22f else 1.45f
            }
            CameraType.NORMAL -> {
                if (isLandscape) 1.45f else 1.55f
            }
            CameraType.FARAWAY -> {
                if (isLandscape) 1.55f else 1.65f
            }
        }
    }

    // Bold destination title followed by the given text
    fun buildDestinationTitle(suffix: String): String {
        // Example: title Home and suffix text give <b>Home</b> - text; without a stored
        // destination an empty string is returned.
        if (navSession!!.getDestination() == null) return ""
        val destination = navSession!!.getDestination()!!
        return BOLD_TAG + destination.getPlaceTitle() + BOLD_CLOSE_TAG + BOLD_END + suffix
    }

    fun createYourLocationStep(currentSteps: ArrayList<RouteStepEntity>): RouteStepEntity {
        // The row uses FIXED_START_LEG_INDEX (-1) as its distance and the first step's locations;
        // currentSteps must not be empty.
        return RouteStepEntity(
            "",
            FIXED_START_LEG_INDEX,
            "",
            -1,
            currentSteps[0].getEndLocation()!!,
            currentSteps[0].getStartLocation()!!,
            (requireActivity() as MainActivity).getString(R.string.nav_your_location),
            null,
            ManeuverType.none
        )
    }

    fun createStep(stepIndex: Int, navigate: String, currentSteps: ArrayList<RouteStepEntity>): RouteStepEntity {

        // Uses the first entry's locations and the destination title; currentSteps must not be
        // empty.
        val endLocation = currentSteps[0].getEndLocation()!!
        val startLocation = currentSteps[0].getStartLocation()!!
        val title: String = buildDestinationTitle(navigate)

        return RouteStepEntity(
            "",
            stepIndex,
            "",
            -1,
            endLocation,
            startLocation,
            title,
            null,
            ManeuverType.none
        )
    }

    // Map controller of the host activity, if available
    fun getMapController(): com.dradabex.service.location.navigation.IMapAdapter? {
        // requireActivity throws IllegalStateException when the fragment is detached;
        // addIncidentMarker and paintTourGuidePois check isAdded before calling.
        val activity = requireActivity() as? MainActivity
        return activity?.getMapAdapter
    }

    // Slide the visible card down by its own height
    fun animateCardOut() {
        // Slides the card down by its own height over 200 ms and hides it at the end; does nothing
        // when it is not visible.
        val binding = cardBinding ?: return
        val card = binding.card
        if (card.visibility != View.VISIBLE) return
        val targetY = card.height.toFloat()
        card.animate()
            .translationY(targetY)
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                card.visibility = View.GONE
            }
            .start()
    }

    fun hideNavigationViews() {
        // Marks the navigation views hidden, redraws incidents as on-path only, hides the step
        // card, my-location button and panels, and resets isArrived.
        navSession?.setNavigationShown(false)
        refreshIncidents(false)
        mainBinding!!.relativeRouteMyLocation.visibility = View.GONE
        routeCardBinding!!.cardRouteSteps.visibility = View.GONE
        featuresBinding?.root?.visibility = View.GONE
        alternateTrace?.instructionsText?.visibility = View.GONE

        // Reset arrival flag
        isArrived = false

        updateOverviewVisibility()
    }

    fun updateCardColors() {

        // Nav bar sizing is applied only when isDarkMode is true.
        if (isDarkMode) {
            LayoutProvider2.applyNavBarSize(requireActivity() as MainActivity, mainBinding!!.frameMapGuideNavbar, false)
            LayoutProvider2.applyNavBarSize(requireActivity() as MainActivity, mainBinding!!.frameMapRouteGuideNested, true)
        }
    }

    companion object {

        /**
         * Applies constraints through a zero-length ChangeBounds transition, so views jump to
         * their new bounds, then requests a layout pass.
         */
        @JvmStatic
        fun animateConstraints(constraints: ConstraintSet, layout: ConstraintLayout) {
            val transition = ChangeBounds()
            transition.setDuration(0L)
            transition.setInterpolator(AccelerateDecelerateInterpolator())
            TransitionManager.beginDelayedTransition(layout, transition)
            constraints.applyTo(layout)
            layout.setConstraintSet(null)
            layout.requestLayout()
        }

        // Replaces the landmark pins on the route map with one pin per tour guide POI.
        @JvmStatic
        fun paintTourGuidePois(fragment: NavigationRouteFragment, pois: List<TourGuidePoiEntity>) {
            // Removes the previous landmark pins from the map and both collections, then adds one
            // pin per POI; returns early when the fragment is detached or has no map or context.
            val poiMap = fragment.markerToPoi
            val body = fragment.markers

            if (!fragment.isAdded()) return
            val mapOps = fragment.getMapController() ?: return
            val ctx = fragment.getContext() ?: return

            val size = body.size
            for (i in 0 until size) {
                mapOps.removeMarker(body[i])
            }
            body.clear()
            poiMap.clear()
            // An empty list just clears the pins.
            if (pois.isEmpty()) return

            val drawable = ctx.getDrawable(R.drawable.ic_marker_landmark)!!
            // The landmark drawable is drawn once into a bitmap at its own size and shared by all
            // pins.
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888,
            )
            var icon: Any? = bitmap
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            if (mapOps !is OsmMapAdapter) {
                icon = com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap)
            }

            for (poi in pois) {
                // Pins the adapter fails to add are skipped, so markers and markerToPoi hold only
                // added pins.
                val op = mapOps.addMarker(LatLng(poi.lat, poi.lng), poi.title, null, icon) ?: continue
                body.add(op)
                poiMap[op] = poi
            }

            Log.d("NavigationRouteFragment", "Tour Guide: painted " + pois.size + " landmark pin(s) on route map")
        }

        @JvmStatic
        fun toAudioPreference(setting: AudioSetting): StatusActionType? {
            // Maps by ordinal, 0 to AUDIO_ALL_ON through 3 to AUDIO_MUTED; any other ordinal
            // throws, so a new AudioSetting entry needs a branch here.
            when (setting.ordinal) {
                0 -> return StatusActionType.AUDIO_ALL_ON
                1 -> return StatusActionType.AUDIO_NAV_ONLY
                2 -> return StatusActionType.AUDIO_GUIDE_ONLY
                3 -> return StatusActionType.AUDIO_MUTED
            }
            throw NoWhenBranchMatchedException()
        }

        // Stores the reached destination as a visited place, then closes navigation.
        @JvmStatic
        fun finishNavigation(fragment: NavigationRouteFragment) {
            // A visited entry is appended only while the save-to-visited row is visible and
            // composeVisible is true; the destination is cleared and the activity told either way.
            if ((fragment.arrivedBinding!!.linearRouteSaveToVisited as LinearLayout).visibility == View.VISIBLE &&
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
                    // A null saved list starts a new one; existing entries are copied before the
                    // visited entry is appended.
                    val existing = if (fragment.navSession!!.getSavedLocations() == null) {
                        ArrayList<SavedEntity>()
                    } else {
                        fragment.navSession?.getSavedLocations()!!
                    }
                    if (existing.isNotEmpty()) {
                        for (place in existing) {
                            savedPlaces.add(place as SavedEntity)
                        }
                    }
                    savedPlaces.add(visited)
                    fragment.navSession?.setSavedLocations(savedPlaces)
                }
            }
            fragment.navSession?.setDestination(null)
            (fragment.getActivity() as MainActivity).onNavigationFinished()
        }

        @JvmStatic
        fun selectRoute(fragment: NavigationRouteFragment, index: Int = -1) {
            // Does nothing without directions or with one route. index -1 cycles: with 3 routes,
            // routeIndex 2 becomes 3, which equals the size and wraps to 0.
            val currentDirections = fragment.directions ?: return
            if (currentDirections.listOfRoutes!!.size <= 1) return
            if (index != -1) {
                fragment.routeIndex = index
            } else {
                val next = ++fragment.routeIndex
                if (next == fragment.directions!!.listOfRoutes!!.size) {
                    fragment.routeIndex = 0
                }
            }
            fragment.updateRouteSummary(fragment.directions!!.listOfRoutes!!, fragment.routeIndex)
            fragment.drawAllRoutes(true)
            fragment.showOverviewSteps()
            // During navigation the new route starts at its first leg and the segments and match
            // are rebuilt, so the next update matches against the new route.
            if (fragment.navSession?.isNavStarted() == true) {
                fragment.navSession?.setMapRouteIndex(fragment.routeIndex)
                fragment.legIndex = 0
                fragment.navSession?.setMapActiveLegIndex(0)
                val leg = fragment.directions?.listOfRoutes?.getOrNull(fragment.routeIndex)
                    ?.listOfLegs?.getOrNull(fragment.legIndex) ?: return
                fragment.currentLeg = leg

                fragment.buildRouteSegments()
                fragment.showStepsFrom(0, null)
                fragment.routeJob?.cancel(null)
                fragment.currentRoute = null
                fragment.arrivalMarker = null
                fragment.pendingHeading = null
                fragment.pendingCount = null
                fragment.hasMatchedSegment = false
            }
        }

        private const val TAG = "NavigationRouteFragment"
        private const val BAD_GPS_THRESHOLD = 50
        /**
         * Substituted for the reported accuracy when the session stores -1.
         */
        private const val DEFAULT_GPS_ACCURACY = 20f

        private const val BOLD_TAG = "<b>"
        private const val BOLD_CLOSE_TAG = "</b>"
        private const val BOLD_END = " - "

        private const val FIXED_START_LEG_INDEX = -1
    }
}
