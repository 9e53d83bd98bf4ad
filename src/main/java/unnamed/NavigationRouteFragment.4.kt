package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.dradabex.data.tourguide.TourGuideDatabase
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.Objects
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class NavigationRouteFragment : BaseFragment() {
    var routeBinding: NavigationRouteBinding? = null
    var markerIconsBinding: ImagePanelBinding? = null
    var headerBinding: SingleViewBinding? = null
    var routeOptionsBinding: OptionsMenuBinding? = null
    var progressBinding: SingleViewBinding? = null
    var navSession: NavSessionManager? = null
    var displaySettings: DisplaySettings? = null
    var routeMenuBinding: RouteMenuBinding? = null
    var moreOptionsBinding: OptionsMenuBinding? = null
    var navigationPanel: NavigationPanelBinding? = null
    var composeBinding: ComposeHostBinding? = null
    var loadingBinding: ImagePanelBinding? = null
    var personaAnimation: PersonaAnimationManager? = null
    var mapLayoutParams: ViewGroup.LayoutParams? = null
    var audioModeController: AudioModeController? = null
    var bottomSheet: MapViewportHelper? = null
    var poiRepository: TourGuidePoiRepository? = null
    var polylines: ArrayList<Any>? = null
    var speechPlayer: SpeechPlayer? = null
    var alternateRoutes: ArrayList<Any>? = null
    var narrator: TourGuideNarrator? = null
    var guideVoice: VoiceProfile? = null
    var triggerManager: TourGuideTriggerManager? = null
    var inactiveMarkerBitmap: Bitmap? = null
    var tourGuideDao: TourGuideDao? = null
    var activeMarkerBitmap: Bitmap? = null
    var cachedState: Any? = null
    var stepIndex: Int = 0
    var isCameraFollowing: Boolean = false
    var routeIndex: Int = 0
    var bearing: Float = 0f
    var isAudioPlaying: Boolean = false
    var routeLineRenderer: RouteLineRenderer? = null
    var markerRenderer: MarkerRenderer? = null
    var cameraAnimator: CameraAnimator? = null
    var hasArrived: Boolean = false
    val composeVisible = ComposeStates.stateOf(true)
    var isLandscape: Boolean = false

    fun updateRouteCamera() {
        val map = getMapController()
        if (map != null) {
            bottomSheet?.adjustViewport(map, isLandscape)
            // The first check is null-safe but the second asserts navSession, so a null session
            // with a display other than ROUTES throws here.
            if (navSession?.currentDisplay() == NavDisplayType.ROUTES ||
                navSession!!.currentDisplay() == NavDisplayType.OVERVIEW
            ) {
                val routes = alternateRoutes
                if (routes != null && !routes.isEmpty()) {
                    val bounds = polylines
                    if (bounds != null && !bounds.isEmpty()) {
                        // Fitting the camera to route bounds needs a laid-out map; a zero width or
                        // height is skipped here so the bounds animation never runs against an
                        // unmeasured view.
                        if ((l()!! as MainActivity).mapView!!.width != 0) {
                            if ((l()!! as MainActivity).mapView!!.height != 0) {
                                // Pads the bounds by 50 and animates over 1250, so every alternate
                                // polyline stays in view with a margin.
                                getMapController()?.animateCameraToBounds(polylines!!, 50, 1250, null)
                            }
                        }
                    }
                }
            }
            // The display request is cleared even when no camera move happened, so a pending
            // ROUTES or OVERVIEW fit is used once and not replayed on the next call.
            navSession?.setDisplay(NavDisplayType.RESET)
        }
    }

    override fun R(view: View, bundle: Bundle?) {
        (l()!! as MainActivity).setBottomBarVisible(false)
        this.routeLineRenderer = RouteLineRenderer()
        markerRenderer = MarkerRenderer()
        this.cameraAnimator = CameraAnimator()
        val session = navSession!!
        val firstAction = RouteFragmentAction(this, 0)
        val secondAction = RouteFragmentAction(this, 1)
        val context: Context = W()
        val fallback: SharedPreferences = EmptyPreferences.preferences
        // When the default preference store throws or returns null, the empty fallback is used, so
        // every read below gets its default value instead of failing.
        val preferences = try {
            PreferenceStore.getDefault(context)!!
        } catch (e: Exception) {
            fallback
        }
        val tourGuideEnabled = preferences.getBoolean("pref_user_tour_guide_enabled", true)
        val controller = AudioModeController(0)
        controller.navSession = session
        controller.onFirstAction = firstAction
        controller.onSecondAction = secondAction
        val sessionContext = session.context
        // The session has its own context, which may be null. In that case the audio mode comes
        // from the fallback preferences, giving the default index.
        val sessionPreferences = if (sessionContext != null) {
            try {
                PreferenceStore.getDefault(sessionContext)!!
            } catch (e: Exception) {
                fallback
            }
        } else {
            fallback
        }
        // The stored mode is an index into AudioPlaybackMode.entries, so reordering that enum
        // changes what saved preferences mean. The default of 1 picks the second entry.
        val playbackIndex = sessionPreferences.getInt("pref_user_loc_audio_playback_mode", 1)
        // Out-of-range stored indices fall back to navigation-only audio
        val initialMode = AudioPlaybackMode.entries.getOrElse(playbackIndex) { AudioPlaybackMode.NAV_ONLY }
        val modeState = MutableStates.create(initialMode)
        controller.modeState = modeState
        controller.modeFlow = FlowBuilders.readOnly(modeState)
        // The controller is given the tour guide setting before the transition maps are set and
        // before observeAudioMode runs.
        controller.setGuideEnabled(tourGuideEnabled)
        // The full cycle steps ALL_ON, NAV_ONLY, GUIDE_ONLY, MUTED and back to ALL_ON. Every mode
        // must appear as a key so the cycle never dead-ends.
        controller.transitions = mapOf(
            AudioPlaybackMode.ALL_ON to AudioPlaybackMode.NAV_ONLY,
            AudioPlaybackMode.NAV_ONLY to AudioPlaybackMode.GUIDE_ONLY,
            AudioPlaybackMode.GUIDE_ONLY to AudioPlaybackMode.MUTED,
            AudioPlaybackMode.MUTED to AudioPlaybackMode.ALL_ON
        )
        // The short cycle only toggles between ALL_ON and MUTED. NAV_ONLY and GUIDE_ONLY have no
        // entry in this map.
        controller.shortTransitions = mapOf(
            AudioPlaybackMode.ALL_ON to AudioPlaybackMode.MUTED,
            AudioPlaybackMode.MUTED to AudioPlaybackMode.ALL_ON
        )
        audioModeController = controller
        // This runs after audioModeController is assigned, so observers see the finished
        // controller with its mode state and both transition maps.
        observeAudioMode()
        val activity = l()!! as MainActivity
        ProgressBarStyler.applyTheme(activity, progressBinding!!.content as ProgressBar)
        ProgressBarStyler.applyTheme(l()!! as MainActivity, loadingBinding!!.progressBar as ProgressBar)
        bottomSheet = MapUiUtils.createViewportHelper(l()!! as MainActivity, MapScreen.ROUTE)
        setRouteMenuVisible(false)
        setNavigationPanelVisible(false)
        activeMarkerBitmap = MapUiUtils.createMarkerBitmap(l()!! as MainActivity, true)
        inactiveMarkerBitmap = MapUiUtils.createMarkerBitmap(l()!! as MainActivity, false)
        (markerIconsBinding!!.activeImage as ImageView).setImageBitmap(activeMarkerBitmap)
        (markerIconsBinding!!.inactiveImage as ImageView).setImageBitmap(inactiveMarkerBitmap)
        // The map's original layout params are kept before any landscape or portrait resizing in
        // applyRouteLayout changes them.
        mapLayoutParams = (l()!! as MainActivity).mapView!!.layoutParams
        (headerBinding!!.content as LinearLayout).setOnClickListener(RouteClickListener(this, 0))
        (navigationPanel!!.autoExecuteButton as AutoExecuteButton).setCountdownDuration(4000L)
        (navigationPanel!!.autoExecuteButton as AutoExecuteButton).setOnAutoExecuteListener(AutoExecuteCallback(this, 13))
        (routeOptionsBinding!!.fifthItem as LinearLayout).setOnClickListener(RouteClickListener(this, 11))
        (navigationPanel!!.fourthButton as MaterialButton).setOnClickListener(RouteClickListener(this, 14))
        (navigationPanel!!.firstButton as MaterialButton).setOnClickListener(RouteClickListener(this, 15))
        (navigationPanel!!.secondButton as MaterialButton).setOnClickListener(RouteClickListener(this, 16))
        (navigationPanel!!.thirdButton as MaterialButton).setOnClickListener(RouteClickListener(this, 17))
        routeBinding!!.overlay.setOnClickListener(NoOpClickListener(1))
        (navigationPanel!!.actionRow as LinearLayout).setOnClickListener(RouteClickListener(this, 18))
        (navigationPanel!!.actionContainer as ConstraintLayout).setOnClickListener(RouteClickListener(this, 20))
        (routeMenuBinding!!.seventhEntry as LinearLayout).setOnClickListener(RouteClickListener(this, 21))
        (routeMenuBinding!!.firstEntry as LinearLayout).setOnClickListener(RouteClickListener(this, 1))
        val sourceType = navSession!!.routeSourceType()
        // Only source type 0 keeps the fifth menu entry and its click handler. Other sources hide
        // entries three to six. Listeners are still attached below to the hidden ones.
        if (sourceType == 0) {
            (routeMenuBinding!!.fifthEntry as LinearLayout).visibility = View.VISIBLE
            (routeMenuBinding!!.fifthEntry as LinearLayout).setOnClickListener(RouteClickListener(this, 2))
        } else {
            (routeMenuBinding!!.fifthEntry as LinearLayout).visibility = View.GONE
            (routeMenuBinding!!.thirdEntry as LinearLayout).visibility = View.GONE
            (routeMenuBinding!!.fourthEntry as LinearLayout).visibility = View.GONE
            (routeMenuBinding!!.sixthEntry as LinearLayout).visibility = View.GONE
        }
        (routeMenuBinding!!.fourthEntry as LinearLayout).setOnClickListener(RouteClickListener(this, 3))
        (routeMenuBinding!!.sixthEntry as LinearLayout).setOnClickListener(RouteClickListener(this, 4))
        (routeMenuBinding!!.thirdEntry as LinearLayout).setOnClickListener(RouteClickListener(this, 5))
        (routeMenuBinding!!.secondEntry as LinearLayout).setOnClickListener(RouteClickListener(this, 6))
        (moreOptionsBinding!!.firstItem as LinearLayout).setOnClickListener(RouteClickListener(this, 7))
        (moreOptionsBinding!!.thirdItem as LinearLayout).setOnClickListener(RouteClickListener(this, 8))
        (moreOptionsBinding!!.fifthItem as LinearLayout).setOnClickListener(RouteClickListener(this, 9))
        (moreOptionsBinding!!.sixthItem as LinearLayout).setOnClickListener(RouteClickListener(this, 10))
        (moreOptionsBinding!!.fourthItem as LinearLayout).setOnClickListener(RouteClickListener(this, 12))
        (moreOptionsBinding!!.secondItem as LinearLayout).setOnClickListener(RouteClickListener(this, 13))
        if (displaySettings!!.isMetric()) {
            (navigationPanel!!.speedUnitText as TextView).text = r(com.dradabex.R.string.frame_speedometer_km)
        } else {
            (navigationPanel!!.speedUnitText as TextView).text = r(com.dradabex.R.string.frame_speedometer_mile)
        }
        composeVisible.value = true
        val composeView = composeBinding!!.composeView as ComposeView
        val content = RouteComposeContent(this, 0)
        composeView.setContent(ComposableContent(1105352060, true, content))
        // With navigation inactive the step counter resets to zero. A route is only calculated
        // right away when navigation is active and a location is already known. Otherwise a
        // location request is made and the loading state is shown.
        if (!navSession!!.isNavigationActive()) {
            this.stepIndex = 0
            if (navSession!!.currentLocation() == null) {
                setLocationLoading(true)
                LocationRequests.request(l()!! as MainActivity, LocationRequestSource.DIRECTIONS)
            }
        } else {
            if (navSession!!.currentLocation() == null) {
                setLocationLoading(true)
                LocationRequests.request(l()!! as MainActivity, LocationRequestSource.DIRECTIONS)
            } else {
                startRouteCalculation()
            }
        }
        // Layout, map controls and route state are applied after the location branch, whichever
        // path it took.
        applyRouteLayout(true)
        setupMapControls()
        refreshRouteState()
        (routeBinding!!.firstMapCard as CardView?)?.setOnClickListener(RouteClickListener(this, 23))
        (routeBinding!!.secondMapCard as CardView?)?.setOnClickListener(RouteClickListener(this, 24))
        (routeBinding!!.thirdMapCard as CardView?)?.setOnClickListener(RouteClickListener(this, 25))
        (routeBinding!!.fourthMapCard as CardView?)?.setOnClickListener(RouteClickListener(this, 26))
        CoroutineLaunchers.launch(LifecycleScopes.of(u()), null, null, RouteFragmentTask(this, null, 4), 3)
        val guideContext: Context = W()
        val guidePreferences = try {
            PreferenceStore.getDefault(guideContext)!!
        } catch (e: Exception) {
            fallback
        }
        val guideEnabled = guidePreferences.getBoolean("pref_user_tour_guide_enabled", true)
        // Tour guide parts are built only when the setting is on. When it is off,
        // personaAnimation, poiRepository, narrator and triggerManager stay null, so later users
        // must allow for that.
        if (!guideEnabled) {
            Log.d("NavigationRouteFragment", "Tour Guide: feature disabled in settings \u2014 skipping init")
        } else {
            Log.d("NavigationRouteFragment", "Tour Guide: initialising persona components\u2026")
            val lottieView = X().findViewById<View>(com.dradabex.R.id.lottie_penguin_persona) as LottieAnimationView?
            if (lottieView != null) {
                val cardView = X().findViewById<View>(com.dradabex.R.id.include_map_persona)
                val progressView = X().findViewById<View>(com.dradabex.R.id.progress_persona)
                val contentView = X().findViewById<View>(com.dradabex.R.id.linear_map_persona)
                val narrationText = X().findViewById<View>(com.dradabex.R.id.text_persona_narration) as TextView?
                val instructionsView = X().findViewById<View>(com.dradabex.R.id.frame_route_instructions)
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
            tourGuideDao = TourGuideDatabase.getInstance(W()).tourGuideDao()
            val gson: Gson = GsonBuilder().create()
            val apiBuilder = ApiClientBuilder()
            // All requests from the tour guide client resolve against this base URL. Timeouts are
            // 10 s to connect, 15 s to read and 10 s to write.
            apiBuilder.baseUrl("https://en.wikipedia.org/w/")
            val builder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(10L, unit)
            builder.readTimeout(15L, unit)
            builder.writeTimeout(10L, unit)
            // Interceptors run in the order they are added, so variant 0 sees each request before
            // variant 1.
            builder.addInterceptor(WikiInterceptor(0))
            builder.addInterceptor(WikiInterceptor(1))
            apiBuilder.client = builder.build()
            apiBuilder.addConverter(GsonConverters.create(gson))
            val api = apiBuilder.build().create(WikiApi::class.java)!! as WikiApi
            poiRepository = TourGuidePoiRepository(api, tourGuideDao!!)
            val applicationContext = W().applicationContext
            speechPlayer = SpeechPlayer(Objects.requireNonNull(applicationContext))
            val voiceContext: Context = W()
            val voicePreferences = try {
                PreferenceStore.getDefault(voiceContext)!!
            } catch (e: Exception) {
                fallback
            }
            // A missing or null voice id becomes an empty string before the profile is loaded.
            val voiceId = voicePreferences.getString("pref_user_tour_guide_voice_id", "") ?: ""
            guideVoice = VoiceProfile.load(W(), voiceId)
            val player = speechPlayer!!
            val voice = guideVoice!!
            val narratorContext: Context = W()
            narrator = TourGuideNarrator(player, voice, DisplaySettings(narratorContext))
            val flowContext: Context = W()
            val locationFlow = FlowBuilders.fromBlock(SessionFlowBlock(flowContext, navSession!!, null, 21))
            val dao = tourGuideDao!!
            val scope = LifecycleScopes.of(u())
            val manager = TourGuideTriggerManager(
                locationFlow, dao, scope, RouteFragmentAction(this, 2), TriggerCallback(this, 0)
            )
            // Any earlier evaluation job is cancelled before a new loop is launched on the worker
            // dispatcher, so only one evaluation loop runs per manager.
            manager.evaluationJob?.cancel(null)
            manager.evaluationJob = CoroutineLaunchers.launch(
                scope, CoroutineDispatchers.worker, null, TriggerLoopTask(manager, null, 9), 2
            )
            Log.d("TourGuideTriggerManager", "Trigger evaluation loop started")
            triggerManager = manager
            val audioModeLabel = audioModeController?.modeFlow?.value?.label
            Log.d(
                "NavigationRouteFragment",
                "Tour Guide: all components initialised \u2014 audioMode=" + audioModeLabel +
                    ", guideTtsAllowed=" + isGuideTtsAllowed()
            )
            CoroutineLaunchers.launch(LifecycleScopes.of(u()), null, null, RouteFragmentTask(this, null, 2), 3)
            Log.d(
                "NavigationRouteFragment",
                "Tour Guide: POI pre-fetch delegated to route calculation path \u2014 skipping origin-only fetch"
            )
        }
        // The POI cache task only starts when a context is available. It uses its own DAO
        // instance, separate from tourGuideDao, and also runs when the tour guide is disabled.
        val optionalContext = n()
        if (optionalContext != null) {
            val dao = TourGuideDatabase.getInstance(optionalContext).tourGuideDao()
            CoroutineLaunchers.launch(
                LifecycleScopes.of(u()), null, null, TourGuideCacheTask(this, optionalContext, dao, null), 3
            )
        }
        CoroutineLaunchers.launch(LifecycleScopes.of(u()), null, null, RouteFragmentTask(this, null, 5), 3)
        CoroutineLaunchers.launch(LifecycleScopes.of(u()), null, null, RouteFragmentTask(this, null, 6), 3)
    }

    /**
     * In landscape the map width is set from the viewport's panel width. In portrait the map
     * container is resized by MapUiUtils, animated when animate is true. If bottomSheet is null,
     * portrait makes no change.
     */
    fun applyRouteLayout(animate: Boolean) {
        val landscape = this.isLandscape
        if (landscape) {
            val viewport = bottomSheet
            if (viewport != null) {
                val params: ViewGroup.MarginLayoutParams =
                    routeBinding!!.mapContainer.layoutParams as ConstrainedLayoutParams
                params.width = viewport.panelWidth
                routeBinding!!.mapContainer.layoutParams = params
            }
            val settings = displaySettings
            if (settings != null) {
                // In the wide layout the target is attached to the right of the stretch frame and
                // to the parent's right and bottom. Otherwise it is aligned to the stretch frame's
                // sides and sits above the route menu.
                if (settings.isWideLayout()) {
                    val layout = X().findViewById<View>(com.dradabex.R.id.constraint_navigation_route) as ConstraintLayout
                    val constraints = ConstraintEditor()
                    constraints.copyFrom(layout)
                    // The integers are ConstraintSet side codes: 3 top, 4 bottom, 6 start, 7 end.
                    constraints.connect(6, com.dradabex.R.id.frame_map_route_guide_stretch, 7)
                    constraints.connect(7, com.dradabex.R.id.constraint_navigation_route, 7)
                    constraints.connect(4, com.dradabex.R.id.constraint_navigation_route, 4)
                    constraints.connect(6, com.dradabex.R.id.frame_map_route_guide_stretch, 7)
                    constraints.connect(7, com.dradabex.R.id.constraint_navigation_route, 7)
                    applyConstraints(constraints, layout)
                    return
                }
                val layout = X().findViewById<View>(com.dradabex.R.id.constraint_navigation_route) as ConstraintLayout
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
            // This branch only runs when landscape is false, so this check can never be true here.
            if (landscape) {
                ControlFlowErrors.unexpected()
                return
            }
            val viewport = bottomSheet
            if (viewport != null) {
                val activity = l()!! as MainActivity
                MapUiUtils.resizeMapContainer(activity, viewport, routeBinding!!.mapContainer, animate, false)
                return
            }
        }
    }
}
