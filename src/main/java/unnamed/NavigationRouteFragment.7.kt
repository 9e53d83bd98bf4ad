package unnamed

import android.graphics.Bitmap
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.dradabex.R
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.OsmMapAdapter
import com.dradabex.service.location.navigation.RouteEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.incident.IncidentRepository
import com.dradabex.service.location.navigation.incident.IncidentType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton
import com.google.android.gms.maps.model.LatLng
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class NavigationRouteFragment : BaseFragment() {
    var mapBitmap: Bitmap? = null

    var mainActivity: MainActivity? = null
    var isMoving = false
    var isExpanded = false
    var isLandscape = false
    var isCameraFollowing = false
    var isMapReady = false
    var isDarkMode = false
    var hasMatchedSegment = false
    var isDrivingMode = false
    var audioMode = 0
    var currentRouteName: String? = null
    var currentRoute: Any? = null
    var arrivalMarker: Any? = null

    // Loaded routes
    var directions: DirectionEntity? = null
    var destination: DestinationEntity? = null
    var legIndex = 0
    val baseScale = 0.0

    // Location
    var currentLocation: LatLng? = null
    var currentZoom = 0
    var bearing = 0f
    var pendingHeading: Int? = null
    var pendingCount: Int? = null

    // Helpers
    var bearingSmoother: HeadingFilter? = null
    var eventBus: LocationSource? = null
    var elapsedTimer: BearingCalculator? = null
    var cameraHelper: AdServerResponse? = null
    var bottomSheet: MapViewport? = null

    // Map overlays and markers
    var mapOverlay: Any? = null
    val routeOverlays = ArrayList<Any?>()
    val mapMarkers = ArrayList<Any>()
    val markerToPoi = LinkedHashMap<Any?, Any?>()
    val markersById = HashMap<String, Any?>()
    val incidentData = HashMap<String?, List<String>?>()
    val idsByMarker = HashMap<Any?, String?>()

    // Bitmaps
    var destinationBitmap: Bitmap? = null
    var arrivalBitmap: Bitmap? = null

    // Defaults
    var mapStyle: ManeuverProximity = ManeuverProximity.NORMAL
    var mapDisplay: SpeechEngine? = null
    var cameraMode: TourGuideTriggerManager? = null
    var navSession: PreferenceHelper3? = null
    var mapCamera: UnitPreferences? = null
    var routeJob: CoroutineJob? = null

    // Bindings
    var activeRouteRequest: ActionSize? = null
    var bottomBarViews: IncidentPreviewBinding? = null
    var detailHeaderBinding: NavigationLayoutBinding? = null
    var autoExecuteHolder: RouteMenuBinding? = null
    var featuresBinding: MapLayoutBinding? = null
    var arrivalBinding: CarDataBinding? = null
    var alternateTrace: NavigationLayoutBinding? = null
    var centerBinding: IncludeCenterBinding? = null
    var guideBinding: LayoutBindings? = null
    var guideAnimationHolder: FocusTargetHolder? = null
    var cachedState: Any? = null
    val markerIconCache = HashMap<Any?, Any?>()
    val composeVisible = StateFactory.create(true)
    var routeIndex = 0

    /**
     * z true means the caller handles the first camera move; with z false the camera is moved at
     * once.
     */
    fun startNavigationMode(z: Boolean) {
        navSession?.setNavStarted(true)
        navSession?.setMapRouteIndex(routeIndex)
        hideNavigationViews()
        loadActiveRoute()
        drawAllRoutes(false)
        startTourGuide()
        // Every filter field is reset to its starting value, uncertainty to 1, so a heading from
        // an earlier trip does not bias the new one.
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
            t1.zoom = 18f
        }
        val u1 = elapsedTimer
        if (u1 != null) {
            u1.tilt = 45f
        }
        if (!z) {
            onLocationUpdate(true)
        }
        val entity = destination
        if (entity != null) {
            val placeTitle = entity.getPlaceTitle()
            if (placeTitle != null && placeTitle.length != 0) {
                val entity1 = destination
                val placeId: String? = entity1?.getPlaceId()
                // A visit is logged only when both the place title and the place id are non-empty;
                // the later !! calls read the same destination.
                if (placeId != null && placeId.length != 0) {
                    val jj = getHostActivity()
                    val activity = jj as MainActivity
                    val currentTimeMillis = System.currentTimeMillis()
                    val entity2 = destination
                    val placeId1: String? = entity2?.getPlaceId()
                    val entity3 = destination
                    val s2: String? = entity3?.getPlaceTitle()
                    InsightHelper.recordAction(
                        activity,
                        ActionType.NAVIGATE_TO,
                        currentTimeMillis,
                        placeId1!!,
                        s2!!,
                    )
                }
            }
        }
    }

    fun updateCountdownLabel(s: String?) {
        val tk = autoExecuteHolder!!
        if ((tk.startButton as AutoExecuteButton).state == AutoExecuteState.COUNTING_DOWN) {
            val tk1 = autoExecuteHolder!!
            (tk1.startButton as AutoExecuteButton).cancelCountdown(s)
        }
    }

    /**
     * Without a known location nothing is reported and the panel stays open.
     */
    fun reportIncident(type: IncidentType?) {
        val g1 = currentLocation ?: return
        val repository = IncidentRepository
        if (!repository.isConfigured()) {
            val jj = getHostActivity()
            SnackbarHelper.showInfoSnackbar(
                jj as? MainActivity,
                resString(R.string.nav_incident_not_configured),
            )
            hideScrollPanel()
            return
        }
        hideScrollPanel()
        // When the device id cannot be read, "unknown" is sent in its place.
        val string =
            Settings.Secure.getString(requireHostContext().getContentResolver(), "android_id")
        val s = string ?: "unknown"
        val s1 = resString(R.string.nav_incident_reported)
        val s2 = resString(R.string.nav_incident_report_failed)
        val applicationContext = requireHostContext().getApplicationContext()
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

    fun refreshNavigationUi(z: Boolean) {
        val b2 = mainActivity
        if (b2 != null) {
            val resources = b2.resources
            val configuration = resources?.configuration
            val integer = configuration?.orientation
            // Orientation 2 is landscape in Android's Configuration.
            isLandscape = integer != null && integer == 2
        }

        val jj = getHostActivity()
        bottomSheet = MapHelper.createMapLayout(jj as MainActivity, Section.ROUTE)
        if (rootView != null) {
            updateCardColors()
        }

        updateRouteLayout(z)
        updateSheetLayout(z)
        updateOverviewVisibility()
    }

    fun animateCamera(f: Float, f1: Float, f2: Float, z: Boolean) {
        // A zoom-only change uses the longer 1250 ms animation; a normal follow step uses 1000 ms.
        val i: Int = when (z) {
            true -> 1250
            false -> 1000
        }
        val x = getMapController()
        x?.animateCameraWithBearing(currentLocation!!, f1, f2, f, i, CameraAnimationCallback(this, 3))
    }

    fun updateSavedPlaceLocations(s: String?) {
        val i = navSession!!
        val collection: Collection<SavedEntity>? = i.getSavedLocations()
        if (collection != null && !collection.isEmpty()) {
            val list: ArrayList<SavedEntity> = navSession?.getSavedLocations()!!
            val it = list.iterator()
            while (it.hasNext()) {
                val entity = it.next()!!
                // Only a saved place that matches the id and has no location yet is filled in. It
                // takes the end of the first leg of the first route, and the whole list is written
                // back.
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
     * z true also forgets the destination and goes back to the plain map; false keeps the
     * destination for another routing.
     */
    fun clearNavigation(z: Boolean) {
        val jj = getHostActivity()
        val g0: GoogleMapAdapter? = (jj as MainActivity).googleMap
        if (g0 != null) {
            g0.clearRoute()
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
        // A route index of -1 means no route is picked.
        navSession?.setMapRouteIndex(-1)
        navSession?.setNavStarted(false)
        navSession?.setCurrentStep(null)
        navSession?.setLegIndex(0)
        legIndex = 0

        IncidentRepository.stopQuery()

        val set: Set<String> = markersById.keys
        // The keys are copied first because removeMarker may change markersById while the loop
        // runs.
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
            (getHostActivity() as MainActivity).showNavigationMap()
        }
    }

    /**
     * Loads the routes and destination from the session as a side effect. Routes that are missing
     * or empty mark routes as unavailable and return false.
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

    fun hideSummary() {
        val al = arrivalBinding!!
        (al.summaryLayout as RelativeLayout).visibility = View.GONE
        hideNavigationViews()
        updateOverviewVisibility()
        setControlsVisible(true)
        updateSheetLayout(true)
        onLocationUpdate(true)

        isCameraFollowing = true
        isMoving = false
        startTourGuide()
    }

    fun updateOverviewVisibility() {
        val u = mapCamera
        val i = navSession
        // Does nothing until navigation has started; the header shows only while the camera is
        // active and the display is not the overview.
        if (u == null || i == null || !i.isNavStarted()) {
            return
        }

        if (u.isActive() && i.getNavDisplayType() != NavDisplayType.OVERVIEW) {
            val mj = detailHeaderBinding!!
            (mj.rootLayout as LinearLayout).visibility = View.VISIBLE
        } else {
            val mj = detailHeaderBinding!!
            (mj.rootLayout as LinearLayout).visibility = View.GONE
        }
    }

    fun updateCameraZoom(f: Float, z: Boolean) {
        val f1 = 45f

        if (z) {
            animateCamera(f, 18f, f1, true)
            return
        }

        var a = 18f
        if (currentZoom != 0 && currentLocation != null) {
            val i = navSession
            // Location speed is taken as metres per second; times 18/5 (3.6) gives km/h, so 10 m/s
            // becomes 36 km/h.
            val currentSpeed = if (i != null) (i.getAppLocCurrentSpeed() * 18f) / 5f else 0f
            val t1 = eventBus

            a = if (t1 != null) {
                t1.zoomFor(currentZoom, currentSpeed)
            } else if (currentZoom != 0) {
                val g1 = currentLocation
                if (g1 != null) {
                    val latitude = g1.latitude
                    val displayMetrics = getHostResources().displayMetrics
                    var widthPixels = displayMetrics.widthPixels
                    val heightPixels = displayMetrics.heightPixels

                    // In portrait, width is stretched by 1.5 only in dark mode; in landscape, 0.8
                    // of the height is used instead, so the short side drives the zoom in both
                    // cases.
                    if (widthPixels < heightPixels) {
                        if (isDarkMode) {
                            widthPixels = (widthPixels.toDouble() * 1.5).toInt()
                        }
                    } else {
                        widthPixels = (heightPixels.toDouble() * 0.8).toInt()
                    }

                    val f3 = ((widthPixels.toFloat() / displayMetrics.density) / 1.25f)
                    // Metres per pixel shrink with the cosine of latitude, so at 60 degrees the
                    // same span needs one more zoom level than at the equator.
                    val cos = Math.cos((latitude * 3.141592653589793) / 180.0)

                    val nm = if (isDrivingMode) {
                        // Driving mode widens the span by half, which lowers the zoom by
                        // log2(1.5), about 0.58 of a level.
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

        val f45: Float = if (u1 != null) {
            u1.tiltFor(currentZoom, currentSpeed, z1)
        } else {
            // Branches go by ordinal, so reordering ManeuverProximity changes which tilt each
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

    fun updateMarker(f: Float, z: Boolean) {
        var view: MapView? = null
        val x = getMapController()
        // 14 is the fallback zoom when there is no map controller.
        val cameraZoom = x?.getCameraZoom() ?: 14.0f
        var f2 = 0.0f

        if (isMoving) {
            val gj = guideBinding!!
            val customMapImg = gj.customMapImg as ImageView

            val gj1 = guideBinding!!
            val transitMapImg = gj1.transitMapImg as ImageView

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
            // The last icon is reused only while it matches the state key and has not been
            // recycled; a recycled bitmap falls through to the cache or a rescale.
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

                    // Scale rises linearly with zoom, from 0.1 at zoom 1 to 1.905 at zoom 20; at
                    // zoom 14 it is about 1.335.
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
            // Any map other than OSM gets a wrapped descriptor, while OSM takes the raw bitmap.
            if (!isOsm) {
                icon = MarkerIconFactory.fromBitmap(bitmap2)
            }

            val overlay = this.mapOverlay
            if (overlay == null) {
                val newOverlay = if (updatedController != null) {
                    MapMarkerHelper.addMarker(updatedController, currentLocation!!, null, icon)
                } else {
                    null
                }

                this.mapOverlay = newOverlay

                val newMarker = if (newOverlay is MapMarker) {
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
                    // The OSM marker gets the map's own orientation added, so a 30 degree heading
                    // on a map turned 10 degrees draws at 40. With no MapView found, the offset
                    // stays 0.
                    osmMarker.setRotation(f + f2)
                    // Returning here skips the anchor and alpha settings, which only run when an
                    // existing overlay is updated.
                    return
                }
            } else {
                if (updatedController != null) {
                    updatedController.updateMarker(overlay, currentLocation!!, icon, f)
                }

                val currentOverlay = this.mapOverlay as? MapMarker
                if (currentOverlay != null) {
                    currentOverlay.setAnchor(0.5f, 0.5f)
                    currentOverlay.setAlpha(0.88f)
                }
            }
        } else {
            // The static image view replaces the map marker when not moving, so a stale overlay is
            // removed first and is never shown beside it.
            if (this.mapOverlay != null) {
                val currentController = getMapController()
                currentController?.removeMarker(this.mapOverlay)
                this.mapOverlay = null
            }

            val targetImageView: ImageView

            if (z && !isExpanded) {
                val gj = guideBinding!!
                val customMapImg = gj.customMapImg as ImageView
                customMapImg.visibility = View.GONE
                val gj1 = guideBinding!!
                val transitMapImg = gj1.transitMapImg as ImageView
                transitMapImg.visibility = View.VISIBLE

                val gj3 = guideBinding!!
                targetImageView = gj3.transitMapImg as ImageView
            } else {
                val gj = guideBinding!!
                val customMapImg = gj.customMapImg as ImageView
                customMapImg.visibility = View.VISIBLE
                val gj1 = guideBinding!!
                val transitMapImg = gj1.transitMapImg as ImageView
                transitMapImg.visibility = View.GONE

                val gj3 = guideBinding!!
                targetImageView = gj3.customMapImg as ImageView
            }

            val b2 = mainActivity!!
            val zoomLevelValue = getZoomLevelValue()
            val baseSize = b2.resources.getDimensionPixelSize(R.dimen.standard_width_height_bold)
            val scaleFactor = (cameraZoom - 1.0f) * 1.9f / 20.0f + 0.1f
            val targetSize = (baseSize * scaleFactor).toInt()

            val layoutParams = targetImageView.layoutParams
            layoutParams.width = targetSize

            // The height follows the same ratio rule as the map icon, so both forms keep the same
            // proportions.
            layoutParams.height =
                if (zoomLevelValue != 0.0f) (targetSize / zoomLevelValue).toInt() else targetSize

            targetImageView.layoutParams = layoutParams
        }
    }

    fun hideScrollPanel() {
        val nj = featuresBinding ?: return
        (nj.subtitleView as ScrollView).visibility = View.GONE

        val mj = alternateTrace
        if (mj != null) {
            (mj.instructionsText as ScrollView).visibility = View.GONE
        }

        updateOverviewVisibility()
        setControlsVisible(true)
    }

    /**
     * Any exception while starting falls back to the navigation map rather than leaving a
     * half-built route screen.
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
                // A destination without a place id throws here and ends in the fallback above.
                val placeId = entity1.getPlaceId()!!
                val str = placeId
                updateSavedPlaceLocations(str)
            }

            val ix = MediaUtils.getOrCreateChannel(getViewOwner())
            CoroutineLauncher.launch(
                ix,
                DefaultDispatchers2.background,
                null,
                RouteRefreshTask(this, null, 0),
                2
            )

            val i1 = navSession!!
            // When navigation has not started, all routes are drawn for choosing; otherwise
            // navigation resumes straight away.
            if (!i1.isNavStarted()) {
                setNavigationMode(false)
                drawAllRoutes(true)
            } else {
                startNavigationMode(true)
            }
        } catch (exception: Exception) {
            val jj = getHostActivity()
            (jj as MainActivity).showNavigationMap()
        }
    }
}
