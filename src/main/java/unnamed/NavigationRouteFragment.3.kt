package unnamed

import android.content.IntentFilter
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dradabex.data.tourguide.TourGuideDatabase
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.service.location.navigation.incident.IncidentMeta
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.launch

class NavigationRouteFragment : BaseFragment() {

    lateinit var detailHeaderBinding: NavigationLayoutBinding
    lateinit var arrivalBinding: CarDataBinding
    lateinit var routeCardBinding: ActionHolder
    lateinit var autoExecuteHolder: RouteMenuBinding
    lateinit var featuresBinding: MapLayoutBinding

    var currentLeg: RouteLegEntity? = null
    var legIndex: Int = 0
    var routeIndex: Int = 0

    var arrivedBinding: DeviceInfoItem? = null

    var bottomBarViews: IncidentPreviewBinding? = null

    var savedLayoutParams: ViewGroup.LayoutParams? = null

    var isAudioPlaying = false

    var directions: DirectionEntity? = null

    var clickableOverlay: FrameLayout? = null

    var bottomSheet: MapViewport? = null
    var isLandscape = false

    var destinationLatLng: LatLng? = null

    var cachedState: Any? = null

    var selectedIndex: Int = 0

    var currentText: String? = null

    val markers = ArrayList<Any>()
    val activeRequests = LinkedHashMap<Any, Any>()
    var activeRouteRequest: ActionSize? = null

    val markersById = HashMap<String, Any>()
    val incidentData = HashMap<String, Triple<Number, Number, IncidentMeta>>()

    val idsByMarker = HashMap<Any, String>()

    var navSession: NavigationSession? = null

    var navigationCallback: NavigationCallback? = null

    var alternateTrace: NavigationLayoutBinding? = null
    var pathPoints: ArrayList<LatLng>? = null
    var routePolyline: LayoutBindings? = null

    var isExpanded = false

    val composeVisible = StateFactory.createState(true)
    var mainActivity: MainActivity? = null

    var mapCamera: UnitPreferences? = null

    var routeJob: CoroutineJob? = null
    var locationFlow: CoroutineJob? = null
    var gpsState: BroadcastRouter? = null

    var guideAnimationHolder: FocusTargetHolder? = null

    var recalcJob: CoroutineJob? = null

    fun showStepsFrom(index: Int, currentStep: RouteStepEntity?) {
        // Throws if no leg has been assigned; a null or empty step list leaves the existing
        // adapter untouched.
        val steps = currentLeg!!.listOfSteps
        if (steps.isNullOrEmpty()) return

        val displayList = ArrayList<RouteStepEntity>()
        // Steps past the next one, each carrying the distance of the step before it
        for (i in steps.indices) {
            // Skips index 0 through index + 1: the step being driven and the one after it are not
            // listed here, and when index + 1 is the last step nothing from the loop is added.
            if (i <= index + 1) continue
            // Always true inside steps.indices; steps[i-1] stays in range because i is at least
            // index + 2, which is at least 1 for any index of 0 or more.
            if (i < steps.size) {
                // A copy is built instead of reusing steps[i] so the distance can come from
                // steps[i-1]. With distances [100, 200, 300, 400] and index 0, the rows are step 2
                // carrying 200 and step 3 carrying 300.
                displayList.add(RouteStepEntity(
                    "", steps[i-1].distanceValue, "", -1,
                    steps[i].endLocation, steps[i].startLocation,
                    steps[i].instructions, null, steps[i].maneuver
                ))
            }
        }
        // Inserting at 0 before the location row leaves the final order as: your-location row,
        // current step, remaining steps, destination row.
        currentStep?.let { displayList.add(0, it) }
        displayList.add(0, createYourLocationStep(steps))

        // The destination row is added only when the current step is not the last one. It carries
        // the last step's distance, which the shifted copies above never show.
        if (index != steps.size - 1) {
            val endAddress = currentLeg!!.endAddress
            displayList.add(displayList.size, createStep(steps[steps.size - 1].distanceValue, endAddress, displayList))
        }

        val listView = routeCardBinding.stepsList as ListView
        listView.adapter = StepsAdapter(fragmentContext ?: requireContext(), activity as MainActivity, displayList)
    }

    fun showOverviewSteps() {
        // routeIndex and legIndex must point at an existing route and leg, or this throws. Unlike
        // showStepsFrom, this reads from directions rather than currentLeg.
        val steps = directions!!.listOfRoutes[routeIndex].listOfLegs[legIndex].listOfSteps
        val endAddress = directions!!.listOfRoutes[routeIndex].listOfLegs[legIndex].endAddress

        val listView = routeCardBinding.stepsList as ListView
        val displayList = ArrayList<RouteStepEntity>()

        // With no steps the list stays empty and an empty adapter still replaces the old one, so
        // no location or destination row is shown.
        if (!steps.isNullOrEmpty()) {
            for (i in steps.indices) {
                displayList.add(steps[i])
            }
            displayList.add(0, createYourLocationStep(steps))
            // Here the destination row gets -1 as its distance, whereas showStepsFrom passes the
            // last step's distance.
            displayList.add(displayList.size, createStep(-1, endAddress, steps))
        }
        listView.adapter = StepsAdapter(fragmentContext ?: requireContext(), activity as MainActivity, displayList)
    }

    override fun onDestroyView() {
        // These references are dropped as the view goes away so they do not outlive it; code that
        // runs after this must handle them being null.
        mainActivity = null
        navSession = null
        mapCamera = null
        super.onDestroyView()
    }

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
                // This action was already added above; adding it again leaves the set of actions
                // matched by the filter unchanged.
                addAction("com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE")

                addAction("com.dradabex.location.service.LOC_UPDATE_HEADLINE")

                addAction("com.dradabex.menu.MENU_UPDATE")
                addAction("com.dradabex.menu.MENU_RESTART")
                addAction("com.dradabex.resize.RESIZE_COMPLETE")

                addAction("com.dradabex.service.player.TTS_START")
            }

            // onPause sets gpsState to null, so each resume creates a fresh receiver and registers
            // it once.
            if (gpsState == null) {
                gpsState = BroadcastRouter(this, 9)
            }
            gpsState?.let {
                // Registration is skipped when mainActivity is null, but onPause still tries to
                // unregister through requireContext.
                ReceiverUtils.registerReceiverCompat(activity, it, filter)
            }
        }

        // Pulls a location update on resume so the display catches up on anything missed while
        // paused.
        if (navSession?.isNavStarted == true) {
            onLocationUpdate(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs before the receiver is removed and the jobs are cancelled.
        updateCountdownLabel("fragment_paused")
        gpsState?.let {
            try {
                // Exceptions are ignored, which covers the case where no receiver was registered
                // on resume.
                requireContext().unregisterReceiver(it)
            } catch (_: Exception) {}
        }
        gpsState = null
        recalcJob?.cancel(null)
        routeJob?.cancel(null)
    }

    fun startTourGuide() {
        val ctx = context ?: return
        // Both settings default to true, so a missing preference leaves the tour guide enabled;
        // any failure to read preferences falls back to DefaultPreferences.
        if (!(try {
                PreferencesProvider.get(ctx)
            } catch (_: Exception) {
                DefaultPreferences.instance
            }).getBoolean("pref_user_tour_guide_enabled", true)) return
        if (!(try {
                PreferencesProvider.get(ctx)
            } catch (_: Exception) {
                DefaultPreferences.instance
            }).getBoolean("pref_user_loc_show_tour_guide", true)) return
        // The tour guide runs only during active turn-by-turn navigation and never in the
        // overview.
        if (navSession?.isNavStarted != true || navSession?.isMapDisplayNavOverview == true) return

        val db = TourGuideDatabase.getInstance(ctx)
        val poiDao = db.poiDao()

        viewLifecycleOwner.lifecycleScope.launch {
            val locationService = LocationUtils.locationService ?: return@launch
            val latLng = MediaUtils.getLatLngFrom(deviceInfoManager = locationService)
            val location = MediaUtils.getLocationFrom(deviceInfoManager = locationService)
            // The stored radius is raised by 250 to get the search radius, so a stored 0 gives 250
            // and a stored 100 gives 350.
            val radius = PreferencesProvider.get(ctx).getInt("pref_user_tour_guide_radius", 0) + 250

            val nearString = latLng?.let {
                poiDao.getNearNEW(it.latitude, it.longitude, radius).poiNear
            }

            // Any earlier holder and its marker are cleared before a new search result is shown,
            // even when that result turns out to be null.
            if (guideAnimationHolder != null) {
                guideAnimationHolder?.stopRoutines()
                removeTourGuideMarker()
                guideAnimationHolder = null
            }

            if (nearString != null && latLng != null && location != null) {
                // The marker work is posted to the main thread, and the map is fetched again there
                // because it may already be gone.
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
                    // Keeping the marker in cachedState is what lets removeTourGuideMarker remove
                    // it later.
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

    fun removeTourGuideMarker() {
        locationFlow?.cancel(null)
        locationFlow = null

        // When no marker is cached the function returns early, but locationFlow has already been
        // cancelled by then.
        val marker = cachedState ?: return
        val map = getMapController()
        if (map != null) map.removeMarker(marker)

        cachedState = null
        android.util.Log.d("NavigationRouteFragment", "Tour Guide: highlight marker removed")
    }

    fun applyMapTheme(isLightTheme: Boolean) {
        when (isLightTheme) {
            true -> detailHeaderBinding.thenLayout.visibility = View.VISIBLE
            false -> detailHeaderBinding.thenLayout.visibility = View.GONE
        }

        val ctx = requireContext()
        val prefs = try {
            PreferencesProvider.get(ctx)
        } catch (_: Exception) {
            DefaultPreferences.instance
        }

        // A provider value of 0 selects the Google style. Any other provider, or dark mode, forces
        // the dark palette. Otherwise the palette is dark only when auto style is on and it is
        // currently night.
        val googleStyle = (prefs.getInt("pref_user_map_provider", 0) == 0)
        val darkMode = DarkModeChecker.isEnabled

        val isDark = if (!googleStyle || darkMode) true else (try {
            PreferencesProvider.get(ctx)
        } catch (_: Exception) {
            DefaultPreferences.instance
        }).getBoolean("pref_user_loc_auto_style", true) && LocationUtils.isNightTime(ctx)

        val activity = activity as MainActivity

        val directionLayout = detailHeaderBinding.headlineLayout as LinearLayout
        val thenLayout = detailHeaderBinding.thenLayout as LinearLayout

        // The background is reset and then mutated so that tinting it does not change the shared
        // drawable used by other views.
        thenLayout.setBackgroundResource(com.dradabex.R.drawable.shape_map_then)
        val thenBg = thenLayout.background.mutate()

        val thenColorRes = if (isDark) {
            val thenColor = try {
                PreferencesProvider.get(activity)
            } catch (_: Exception) {
                DefaultPreferences.instance
            }.getInt("pref_user_map_headline_light", 1)

            // Values 1 to 5 choose a color; anything else falls back to color 1. When isDark is
            // true the palette is read from the "light" preference and uses the light colors.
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
                PreferencesProvider.get(activity)
            } catch (_: Exception) {
                DefaultPreferences.instance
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

        // The direction shape changes with isLightTheme, matching whether the "then" layout is
        // visible.
        directionLayout.setBackgroundResource(
            when {
                isLightTheme -> com.dradabex.R.drawable.shape_map_direction_then
                else -> com.dradabex.R.drawable.shape_map_direction
            }
        )
        val directionBg = directionLayout.background.mutate()

        val directionColorRes = if (isDark) {
            val directionColor = try {
                PreferencesProvider.get(activity)
            } catch (_: Exception) {
                DefaultPreferences.instance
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
                PreferencesProvider.get(activity)
            } catch (_: Exception) {
                DefaultPreferences.instance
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

    fun refreshIncidents(destinationRelated: Boolean) {
        // The keys are iterated over a copy because entries are removed inside the loop.
        for (id in CollectionUtils.copy(markersById.keys)) {
            val marker = markersById.remove(id) ?: continue
            // markersById and idsByMarker are kept as inverses, so both must be updated together.
            idsByMarker.remove(marker)
            getMapController()?.removeMarker(marker)
        }
        animateCardOut()

        // Re-adds incidents: those on the current path, or all of them when requested
        for ((id, data) in incidentData) {
            val lat = data.first.toDouble()
            val lng = data.second.toDouble()
            val meta = data.third

            val path = pathPoints
            val onRoute = if (!path.isNullOrEmpty()) {
                // An incident counts as on the route when it lies within 75 meters of the geodesic
                // path. With no path nothing counts as on the route.
                PolyUtil.isLocationOnPath(LatLng(lat, lng), path, true, 75.0)
            } else {
                false
            }

            // When destinationRelated is false, only incidents on the route are shown again.
            if (!destinationRelated && !onRoute) continue

            addIncidentMarker(id, lat, lng, meta, onRoute)
        }
    }

    fun removeMarker(id: String) {
        val marker = markersById.remove(id) ?: return
        idsByMarker.remove(marker)
        getMapController()?.removeMarker(marker)
    }

    fun updateSheetLayout(expand: Boolean) {
        val sheet = bottomSheet ?: return

        // Throws if navSession is null, for example after onDestroyView has run.
        if (navSession!!.isNavStarted) {
            if (navSession!!.isMapDisplayNavOverview) {
                navSession?.setNavDisplayType(NavDisplayType.OVERVIEW)
            } else {
                navSession?.setNavDisplayType(NavDisplayType.TURN_BY_TURN)
            }
        } else {
            navSession?.setNavDisplayType(NavDisplayType.ROUTES)
        }

        // The sheet is measured from the current menu heights, so those layouts must already be
        // laid out or the heights will be zero.
        sheet.updateHeights(
            (autoExecuteHolder.startMenuLayout as LinearLayout).height,
            (autoExecuteHolder.startedMenuLayout as ConstraintLayout).height
        )

        val params = savedLayoutParams
        val map = (activity as MainActivity).mapContainer!!

        sheet.applyLayoutParams(params, map, isLandscape)
    }

    fun updateSpeechButton() {
        navigationCallback?.let {
            // Throws unless uiState is a UiStateHolder whose value is a FabState.
            val adapter = (it.uiState as UiStateHolder).state.value as FabState
            val overlay = (activity as MainActivity).showStatusAction(toStatusAction(adapter))
            clickableOverlay = overlay

            overlay?.let {
                it.setOnClickListener(ClickHandler(14, navigationCallback!!, this))
            }

            featuresBinding.fabIcon?.setImageResource(adapter.iconRes)
        }

        // Without a callback, the speech on/off state from navSession drives both the status
        // action and the fab icon.
        if (navigationCallback == null) {
            when (navSession!!.isLocVoiceInstruction) {
                true -> clickableOverlay = (activity as MainActivity).showStatusAction(StatusAction.SPEECH_ON)
                false -> clickableOverlay = (activity as MainActivity).showStatusAction(StatusAction.SPEECH_OFF)
            }

            clickableOverlay?.let { overlay ->
                overlay.setOnClickListener(NavigationClickListener(this, 22))
            }

            featuresBinding.fabIcon?.setImageResource(
                when (navSession!!.isLocVoiceInstruction) {
                    true -> com.dradabex.R.drawable.ic_fab_speech_on
                    false -> com.dradabex.R.drawable.ic_fab_speech_off
                }
            )
        }
    }
}
