package unnamed

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.incident.IncidentRepository
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fragment showing the navigation route preview and navigation controls,
 * and monitoring incidents near the current location.
 */
class NavigationRouteFragment : BaseFragment() {
    var renderer: AtmosphericDepthRenderer? = null
    var audioMode = 0
    var cachedState: AngleSmoother? = null
    var currentLeg: RouteLegEntity? = null
    var directions: DirectionEntity? = null
    var progressFlow: Job? = null
    var locationFlow: Job? = null
    var locationProvider: AngleFusionEngine? = null
    var navSession: NavigationSession? = null

    // Marker handle of the map overlay, removed through the map controller
    var mapOverlay: Any? = null

    // Landmark marker handles shown on the map
    val markers = ArrayList<Any>()
    var guideAnimationHolder: TapTargetManager? = null
    var tourGuide: TourGuideController? = null
    var guideRepository: Any? = null
    var cameraHelper: CameraFeedService? = null
    var currentLocation: LatLng? = null
    var alternateRoutes: ArrayList<*>? = null
    var routeIndex = 0
    var isLandscape = false
    var alternateTrace: RouteDetailBinding? = null
    var autoExecuteHolder: NavigationControlsBinding? = null
    var detailHeaderBinding: RouteDetailBinding? = null
    var featuresBinding: RouteFeaturesBinding? = null
    var topBarBinding: RoutePanelBinding? = null
    var centerBinding: CenterPanelBinding? = null
    var arrivalBinding: RouteOverlayBinding? = null
    var guideBinding: RoutePanelBinding? = null
    var arrivedBinding: ArrivalPanelBinding? = null
    var bottomBarViews: BottomBarBinding? = null
    var routeCardBinding: RouteCardBinding? = null

    /**
     * Shared visibility logic for the navigation controls.
     * Hides the loading card, switches between the navigation and preview
     * layouts, cancels or starts the auto-execute countdown, and shows or
     * hides the route cards.
     */
    fun applyNavigationState(isNavigating: Boolean) {
        (topBarBinding!!.root as CardView).visibility = View.GONE
        // Navigating shows the controls and cancels the auto-start countdown; preview hides them
        // and restarts it.
        if (isNavigating) {
            (autoExecuteHolder!!.root as ConstraintLayout).visibility = View.VISIBLE
            updateOverviewVisibility()
            setRouteCardsVisible(true)
            (autoExecuteHolder!!.infoLayout as LinearLayout).visibility = View.GONE
            (autoExecuteHolder!!.startButton as AutoExecuteButton).cancelCountdown("navigation_started")
        } else {
            (autoExecuteHolder!!.infoLayout as LinearLayout).visibility = View.VISIBLE
            (autoExecuteHolder!!.root as ConstraintLayout).visibility = View.GONE
            (detailHeaderBinding!!.root as LinearLayout).visibility = View.GONE
            // Route cards are hidden in preview, the opposite of the navigating branch.
            setRouteCardsVisible(false)
            (autoExecuteHolder!!.startButton as AutoExecuteButton).startCountdown()
        }
    }

    fun initRouteMap() {
        // Returns before touching the map if it is not ready or no controller exists; nothing else
        // in this method runs in that case.
        if (!(activity as MainActivity).isMapReady) return
        val map = getMapController() ?: return
        // Everything previously drawn is removed before listeners and routes are added again, so
        // calling this twice does not duplicate shapes.
        map.clear()
        MapHelper.applyTrafficSettings(activity as MainActivity, map, MapHelper.Section.ROUTE)

        // Map tap, marker and polyline click listeners
        map.setOnMapClickListener(RouteFragmentListener(this, 1))
        map.setOnMarkerClickListener(RouteFragmentListener(this, 3))
        map.setOnPolylineClickListener(PolylineClickHandler(7, map, this))

        updateSheetLayout(drive = true)
        updateRouteCamera()

        // Once navigation has started, only the routes are redrawn; the session's routes are not
        // restarted from index 0.
        if (navSession!!.isNavStarted) {
            drawAllRoutes(preserveCamera = false)
        } else if (navSession!!.directionsRoutes != null) {
            // Routes already exist in the session: start from the first one
            routeIndex = 0
            // routeIndex is reset first so startNavigation works from the first route rather than
            // a stale selection.
            startNavigation()
        } else {
            // Fresh start - clean map state
            map.clear()
            mapOverlay = null
        }

        // Runs after the branch above so location handling sees the map state that branch left,
        // keeping the camera in place.
        onLocationUpdate(preserveCamera = true)
        startTourGuide()
    }

    /**
     * Shows or hides the route cards.
     */
    fun setRouteCardsVisible(visible: Boolean) {
        if (visible) {
            (arrivalBinding!!.cardGroup as CardView?)?.visibility = View.VISIBLE
            (arrivalBinding!!.secondaryView as CardView?)?.visibility = View.VISIBLE
            (arrivalBinding!!.logDateAccent as CardView?)?.visibility = View.VISIBLE
        } else {
            (arrivalBinding!!.cardGroup as CardView?)?.visibility = View.GONE
            (arrivalBinding!!.secondaryView as CardView?)?.visibility = View.GONE
            (arrivalBinding!!.logDateAccent as CardView?)?.visibility = View.GONE
        }
    }

    /**
     * Returns to the route overview: hides the navigation panels, removes
     * the overlay and landmark markers, and redraws the routes.
     */
    fun showRouteOverview() {
        // Without a current leg and alternate routes there is no overview to return to, so nothing
        // is hidden or removed.
        if (currentLeg == null || alternateRoutes == null) return
        featuresBinding?.let { (it.subtitleView as ScrollView).visibility = View.GONE }
        alternateTrace?.let { (it.instructionsText as ScrollView).visibility = View.GONE }
        (detailHeaderBinding!!.root as LinearLayout).visibility = View.GONE
        // Route cards
        if ((routeCardBinding!!.card as CardView).visibility == View.VISIBLE) {
            (routeCardBinding!!.card as CardView).visibility = View.GONE
            setRouteCardsVisible(true)
        }
        (guideBinding!!.root as ImageView).visibility = View.GONE
        (guideBinding!!.squadView as ImageView).visibility = View.GONE
        (arrivalBinding!!.rpmValue as RelativeLayout).visibility = View.VISIBLE
        // Removed through the map controller and then nulled, so a second call finds nothing to
        // remove.
        mapOverlay?.let { overlay ->
            getMapController()?.removeMarker(overlay)
            mapOverlay = null
        }
        navSession?.mapDisplayNavOverview = true
        refreshIncidents(drive = true)
        // Hide tour guide landmark markers for the route overview
        getMapController()?.let { map ->
            markers.forEach { marker ->
                map.removeMarker(marker)
            }
            // Cleared only when a map controller exists; otherwise the handles stay for a later
            // removal.
            markers.clear()
            Log.d("NavigationRouteFragment", "Tour Guide: landmark pins hidden for route overview")
        }
        // Redraw the routes, or refresh the sheet layout when no directions are loaded
        directions?.let {
            // The camera is kept where the user left it when the routes are redrawn for the
            // overview.
            drawAllRoutes(preserveCamera = true)
        } ?: updateSheetLayout(drive = true)
    }

    fun setRouteLoading(isLoading: Boolean) {
        // Show the loading card and hide the route cards while it is shown
        (topBarBinding!!.root as CardView).visibility = View.VISIBLE
        setRouteCardsVisible(false)
        if (isLoading) {
            (topBarBinding!!.secondView as LinearLayout).visibility = View.GONE
            (topBarBinding!!.fourthView as ProgressBar).visibility = View.VISIBLE
        } else {
            (topBarBinding!!.fourthView as ProgressBar).visibility = View.GONE
            (topBarBinding!!.secondView as LinearLayout).visibility = View.VISIBLE

            // Launched on the view lifecycle so the fetch is cancelled when the view is destroyed;
            // it only starts once loading has finished.
            viewLifecycleOwner.lifecycleScope.launch(block = RouteContextFetchCoroutine(this, null, 7))
        }
    }

    /** Starts monitoring incidents near the current location. */
    fun startIncidentMonitoring() {
        val engine = IncidentRepository
        // Without a configured repository no query is started and the progress job is left
        // untouched.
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
            // The session stores coordinates as raw IEEE 754 bit patterns in Longs, so they are
            // decoded with Double.fromBits rather than read directly.
            val lat = Double.fromBits(s.appLocLatitude)
            val lng = Double.fromBits(s.appLocLongitude)
            // Exactly (0.0, 0.0) is treated as "no fix recorded", so monitoring is skipped instead
            // of querying around that point.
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

        // Cancel any earlier job before replacing it so repeated calls leave only one running;
        // without this the old job would keep running unreferenced.
        progressFlow?.cancel(null)
        progressFlow =
            viewLifecycleOwner.lifecycleScope.launch(block = RouteContextFetchCoroutine(this, null, 8))
    }
}
