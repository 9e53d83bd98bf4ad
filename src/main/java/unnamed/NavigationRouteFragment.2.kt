package unnamed

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.cardview.widget.CardView
import androidx.compose.runtime.mutableStateOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.airbnb.lottie.LottieAnimationView
import com.dradabex.R
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.OsmMapAdapter
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.incident.IncidentMeta
import com.dradabex.service.location.navigation.incident.IncidentRepository
import com.dradabex.service.location.navigation.incident.IncidentType
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng

/**
 * Navigation fragment that displays and manages turn-by-turn navigation routes.
 */
class NavigationRouteFragment : BaseFragment() {

    var mapBitmap: Bitmap? = null

    /**
     * Main binding object containing references to all UI components in the fragment.
     * Set in onCreateView() and cleared in onDestroyView().
     */
    var mainBinding: CarDataBinding? = null

    var guideBinding: LayoutBindings? = null

    var centerBinding: IncludeCenterBinding? = null

    var detailHeaderBinding: NavigationLayoutBinding? = null

    var loadingBinding: IncludeCenterBinding? = null

    var navSession: PreferenceHelper3? = null

    var routeCardBinding: ActionHolder? = null

    var mapCamera: UnitPreferences? = null

    var featuresBinding: MapLayoutBinding? = null

    var directions: DirectionEntity? = null

    var alternateTrace: NavigationLayoutBinding? = null

    var destination: DestinationEntity? = null

    var autoExecuteHolder: RouteMenuBinding? = null

    var pathPoints: ArrayList<LatLng>? = null

    var arrivedBinding: DeviceInfoItem? = null

    var routeSegments: ArrayList<Any>? = null

    var currentLeg: RouteLegEntity? = null

    var routePolyline: LayoutBindings? = null

    var bottomBarViews: IncidentPreviewBinding? = null

    var clickableOverlay: FrameLayout? = null

    var guideAnimationHolder: FocusTargetHolder? = null

    var savedLayoutParams: ViewGroup.LayoutParams? = null

    var bottomSheet: RouteBottomSheet? = null

    var alternateRoutes: ArrayList<Any>? = null

    var polylines: ArrayList<Any>? = null

    var tourGuideOverlay: TourGuideOverlay? = null

    var tourGuideHelper: TourGuideHelper? = null

    var cachedRoutes: HashMap<Any, Any>? = null

    var routeSnapshot: Any? = null

    var tourGuideTrigger: TourGuideTriggerManager? = null

    var destinationBitmap: Bitmap? = null

    var contextHolder: ContextHolder? = null

    var arrivalBitmap: Bitmap? = null

    var currentRoute: Any? = null

    var arrivalMarker: Any? = null

    var routeJob: CoroutineJob? = null

    /**
     * The activity hosting this screen, stored in onCreateView().
     */
    var mainActivity: MainActivity? = null

    var isExpanded: Boolean = false

    var isDarkMode: Boolean = false

    var lastLatLng: LatLng? = null

    var audioMode: Int = 0

    var recalcJob: CoroutineJob? = null

    var progressFlow: CoroutineJob? = null

    var gpsState: BroadcastRouter? = null

    var isAudioPlaying: Boolean = false

    var bearingSmoother: HeadingFilter? = null

    var eventBus: GeofenceEventBus? = null

    var elapsedTimer: BearingCalculator? = null

    var currentRouteName: String? = null

    val composeVisible = mutableStateOf(true)

    val markers = ArrayList<Any>()

    val markerToPoi = LinkedHashMap<Any, Any>()

    val activeRequests = LinkedHashMap<Any, Any>()

    val markerIconCache = HashMap<Any, Any>()

    /** Incident id -> map marker. */
    val markersById = HashMap<String, Any?>()

    val incidentData = HashMap<Any, Any>()

    /** Map marker -> incident id. */
    val idsByMarker = HashMap<Any, String>()

    val seenIds = HashSet<Any>()

    var isLandscape: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast throws if the host is not a MainActivity, so this fragment can only be hosted
        // by that activity.
        mainActivity = (hostActivity() as MainActivity)
        navSession = PreferenceHelper3(mainActivity!!)
        mapCamera = UnitPreferences(mainActivity!!)
        isExpanded = navSession!!.isNavSimulation()

        isDarkMode = mapCamera!!.isDrivingMode()

        // The animated main screen is shown when location permission is missing, or when it is
        // granted but isNavStarted() returns null.
        if (LocationUtils.hasLocationPermission(mainActivity!!)) {
            if (navSession!!.isNavStarted() == null) {
                (mainActivity!!).showMainScreenAnimated()
            }
        } else {
            (mainActivity!!).showMainScreenAnimated()
        }

        val configuration = mainActivity!!.resources?.configuration
        // A null configuration counts as not landscape.
        isLandscape = configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Inflate the layout
        val rootView = inflateRouteLayout(inflater).inflate(R.layout.fragment_navigation_route, container, false)

        // Id of the next required view; reported below when that view is missing
        var missingId = R.id.frame_incident_preview
        // Every lookup ending in "?: return@run" is a required view: if it is missing, the block
        // exits early and execution falls through to the error report below, so onCreateView
        // returns null. Lookups without the elvis operator (the cards, anchor frames, icons and
        // relative anchors) may be absent and are passed on as null.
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
            val bindingMapArrived = DeviceInfoItem.bind(includeMapArrivedView)
            missingId = R.id.include_map_center
            val includeMapCenterView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_center) ?: return@run
            val bindingMapCenter = IncludeCenterBinding.bindCenter(includeMapCenterView)
            missingId = R.id.include_map_features
            val includeMapFeaturesView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_features) ?: return@run
            val bindingMapFeatures = MapLayoutBinding.bind(includeMapFeaturesView)
            missingId = R.id.include_map_incident_preview
            val includeMapIncidentPreviewView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_incident_preview) ?: return@run
            val bindingMapIncidentPreview = IncidentPreviewBinding.bind(includeMapIncidentPreviewView)
            missingId = R.id.include_map_instruction
            val includeMapInstructionView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_instruction) ?: return@run
            val bindingMapInstruction = NavigationLayoutBinding.bindInstruction(includeMapInstructionView)
            missingId = R.id.include_map_menu
            val includeMapMenuView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_menu) ?: return@run
            val bindingMapMenu = RouteMenuBinding.bind(includeMapMenuView)
            missingId = R.id.include_map_nav
            val includeMapNavView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_nav) ?: return@run
            val bindingMapNav = LayoutBindings.bindNav(includeMapNavView)
            missingId = R.id.include_map_persona
            val includeMapPersonaView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_persona) ?: return@run
            val bindingMapPersona = IncludeCenterBinding.bindPersona(includeMapPersonaView)
            missingId = R.id.include_map_report_incident
            val includeMapReportIncidentView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_report_incident) ?: return@run
            val bindingMapReportIncident = NavigationLayoutBinding.bindReportIncident(includeMapReportIncidentView)
            missingId = R.id.include_map_status
            val includeMapStatusView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_status) ?: return@run
            val bindingMapStatus = LayoutBindings.bindStatus(includeMapStatusView)
            missingId = R.id.include_map_step
            val includeMapStepView = ViewBindings.findChildViewById<View>(rootView, R.id.include_map_step) ?: return@run
            val bindingMapStep = ActionHolder.bind(includeMapStepView)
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
            // This view is only checked for presence; its reference is not kept or passed to
            // CarDataBinding.
            ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.relative_route_persona) ?: return@run

            mainBinding = CarDataBinding(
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
            routePolyline = LayoutBindings.bindStatus(bindingMapStatus.cardRoot as CardView)

            // Bind the included layouts again from their root views
            guideBinding = LayoutBindings.bindNav((mainBinding!!.includeMapNav as LayoutBindings).frameRoot as FrameLayout)
            // Each of these rebinds an included layout from the root of the binding created above.
            // The casts assume each include's root has the stated view type, and a mismatch throws
            // ClassCastException.
            detailHeaderBinding = NavigationLayoutBinding.bindInstruction((mainBinding!!.includeMapInstruction as NavigationLayoutBinding).root as LinearLayout)

            autoExecuteHolder = RouteMenuBinding.bind((mainBinding!!.includeMapMenu as RouteMenuBinding).root)

            routeCardBinding = ActionHolder.bind((mainBinding!!.includeMapStep as ActionHolder).root as CardView)
            loadingBinding = IncludeCenterBinding.bindPersona((mainBinding!!.includeMapPersona as IncludeCenterBinding).root as CardView)

            featuresBinding = MapLayoutBinding.bind((mainBinding!!.includeMapFeatures as MapLayoutBinding).root as ScrollView)
            alternateTrace = NavigationLayoutBinding.bindReportIncident((mainBinding!!.includeMapReportIncident as NavigationLayoutBinding).root as ScrollView)
            arrivedBinding = DeviceInfoItem.bind((mainBinding!!.includeMapArrived as DeviceInfoItem).root as ScrollView)
            centerBinding = IncludeCenterBinding.bindCenter((mainBinding!!.includeMapCenter as IncludeCenterBinding).root as CardView)
            bottomBarViews = IncidentPreviewBinding.bind((mainBinding!!.includeMapIncidentPreview as IncidentPreviewBinding).root as CardView)
            val mainContent = mainBinding!!.root as ConstraintLayout
            // This returns from onCreateView itself, not just from the run block. It is reached
            // only when every required view was found, so the error report below runs only on a
            // missing view.
            return mainContent
        }
        // getResourceName turns the numeric id into its resource name for the report, e.g. a name
        // ending in "id/include_map_step".
        ErrorReporter.report("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        return null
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
        // The method does nothing when the fragment is detached, has no context or has no map
        // controller, so it is safe to call from late callbacks.
        if (!isAttachedToActivity()) return
        val ctx = context ?: return
        val map = getMapController() ?: return

        // Any existing marker for this id is removed first, so each incident id has at most one
        // marker on the map.
        removeMarker(id)

        // An unknown or missing type key yields null, which falls back to the accident icon.
        val type = IncidentType.fromKey(meta?.type)
        val drawableRes = when (type) {
            null, IncidentType.ACCIDENT -> R.drawable.ic_incident_accident
            IncidentType.POLICE -> R.drawable.ic_incident_police
            IncidentType.HAZARD -> R.drawable.ic_incident_hazard
            IncidentType.ROAD_CLOSED -> R.drawable.ic_incident_road_closed
            IncidentType.TRAFFIC -> R.drawable.ic_incident_traffic
            IncidentType.OBJECT -> R.drawable.ic_incident_object
        }

        val pos = LatLng(latIt, longi)
        // Strong markers use 40 and full alpha 255. Others use 28 and alpha 153, about 60% opacity
        // (153 / 255 = 0.6).
        val bitmap = MarkerIconFactory.createIcon(ctx, type, drawableRes, if (strong) 40 else 28, if (strong) 255 else 153)
        // The OSM adapter takes the raw bitmap. Any other map controller needs a bitmap
        // descriptor.
        val icon: Any = if (map !is OsmMapAdapter) BitmapDescriptorHelper.fromBitmap(bitmap) else bitmap

        val marker = LogHelper.addMarker(map, pos, meta?.type, icon)

        // The id is recorded even when addMarker returns null, while the reverse map gets an entry
        // only for a real marker. markersById can therefore hold more entries than idsByMarker.
        markersById[id] = marker
        if (marker != null) {
            idsByMarker[marker] = id
        }
    }

    /**
     * Releases jobs, listeners, map objects, receivers and view bindings held by this fragment.
     */
    override fun onDestroyView() {
        // Each map step has its own try block, so a failure while detaching listeners still lets
        // clear() and all later cleanup run.
        try {
            getMapController()?.let { controller ->
                controller.clearOnMapClickListeners()
                // The click listeners are replaced with no-op handlers rather than left pointing
                // at this fragment. Returning false from the marker handler keeps the map's
                // default marker-click behaviour.
                controller.setOnMarkerClickListener { false }
                controller.setOnPolylineClickListener { }
            }
        } catch (e: Exception) {
        }

        try {
            getMapController()?.let { it.clear() }
        } catch (e: Exception) {
        }

        routeJob?.cancel(null)
        routeJob = null

        recalcJob?.cancel(null)
        recalcJob = null

        progressFlow?.cancel(null)
        progressFlow = null

        // Remove child fragments
        try {
            // The fragment list is copied before removal so the removals don't change the list
            // being iterated. The whole batch is skipped when there are no child fragments.
            CollectionUtils.copyList(fragmentHost().fragmentStore.getFragments()).takeIf { it.isNotEmpty() }?.let { fragments ->
                FragmentBatch(fragmentHost()).apply {
                    fragments.forEach { remove(it) }
                    // commitAllowingLoss lets the commit go through even if state has already been
                    // saved. flush() then runs the removals at once instead of later.
                    commitAllowingLoss()
                    flush()
                }
            }
        } catch (e: Exception) {
        }

        // unregisterReceiver throws if the receiver is not registered, and that exception is
        // ignored here. The field is cleared either way.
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

        hideNavigationViews()

        if (navSession?.getActiveRoute() == null) {
            navSession?.setActiveRoute(null)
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

        // This stops the incident query so no more results arrive to add markers after the view is
        // gone.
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

        // The guide animation is returned to its hidden state: the dim view and animation are
        // gone, the anchor is visible and the state is GONE. The holder is dropped afterwards.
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

        removeTourGuideMarker()
        markers.clear()
        markerToPoi.clear()
        activeRequests.clear()

        // The trigger's loop job is cancelled and lastEvaluationTime is reset to 0, so a later
        // start does not reuse the old timing.
        tourGuideTrigger?.let { trigger ->
            (trigger.loopJob as CoroutineJob?)?.cancel(null)
            trigger.loopJob = null
            trigger.lastEvaluationTime = 0L
            Log.d("TourGuideTriggerManager", "Trigger evaluation loop stopped")
        }
        tourGuideTrigger = null

        contextHolder = null

        tourGuideOverlay = null
        tourGuideHelper?.dispose()
        tourGuideHelper = null

        // The main binding and activity are cleared only after all the steps above that go through
        // them.
        mainBinding = null
        mainActivity = null

        // The superclass is called last, after this fragment's own cleanup has finished.
        super.onDestroyView()
    }
}
