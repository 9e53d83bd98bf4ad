package unnamed

import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.dradabex.R
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.RouteEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.service.location.navigation.TrafficDelayType
import com.dradabex.service.location.navigation.TrafficType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.widget.auto.AutoExecuteButton
import java.util.ArrayList

class NavigationRouteFragment : BaseFragment() {

    // --- UI Components ---
    lateinit var detailHeaderBinding: NavigationLayoutBinding

    var featuresBinding: MapLayoutBinding? = null
    lateinit var arrivalBinding: CarDataBinding

    lateinit var routeCardBinding: ActionHolder

    var alternateTrace: NavigationLayoutBinding? = null
    lateinit var autoExecuteHolder: RouteMenuBinding
    lateinit var trafficBinding: TripInfoBinding
    lateinit var arrivedBinding: ArrivedBinding
    var cardBinding: SlideCardBinding? = null


    // --- Navigation State ---
    var currentLeg: RouteLegEntity? = null
    var navigationCallback: NavigationCallback? = null
    lateinit var navSession: PreferenceHelper3
    var directions: DirectionEntity? = null
    var arrivalDestination: DestinationEntity? = null
    var routeIndex = 0
    var legIndex = 0
    var isArrived = false
    var isLandscape = false
    var isDarkMode = false
    var stateFlag = false
    var stateCount = 0
    var stateValue = 0f

    lateinit var locationFlow: CoroutineJob
    var mapStyle: ManeuverProximity = ManeuverProximity.NORMAL

    fun completeTrip() {
        // Arrival needs a destination; without one nothing is hidden or shown and the countdown
        // never starts.
        if (navSession.getDestination() == null) return
        val destination = navSession.getDestination()!!

        isArrived = true
        getMapController()?.clear()
        arrivalBinding.rootLayout.visibility = View.GONE
        arrivalBinding.headerView.visibility = View.INVISIBLE
        routeCardBinding.cardView.visibility = View.GONE
        featuresBinding?.subtitleView?.visibility = View.GONE
        alternateTrace?.instructionsText?.visibility = View.GONE
        detailHeaderBinding.rootLayout.visibility = View.GONE
        arrivedBinding.scrollView.visibility = View.VISIBLE

        // Setup auto-execute button for Exit
        arrivedBinding.autoExecuteButton.setCountdownDuration(4000)
        arrivedBinding.autoExecuteButton.setOnAutoExecuteListener(object : AutoExecuteButton.OnAutoExecuteListener {
            override fun onAutoExecute() {
                // Tap or countdown end: Exit the screen
                val visibleActivity = hostActivity()
                (visibleActivity as MainActivity).onBackPressedDispatcher.onBackPressed()
            }

            override fun onCountdownCancelled() {
            }
        })
        // Tapping anywhere on the action layout acts like tapping the auto-execute button itself.
        arrivedBinding.actionLayout.setOnClickListener { arrivedBinding.autoExecuteButton.onExecuteButtonTapped() }

        // Set Title and Icon
        val activity = hostActivity() as MainActivity
        MapHelper.loadPoiIcon(
            activity,
            arrivedBinding.iconView,
            destination.isHome(),
            destination.isWork(),
            destination.getPlaceType()
        )

        arrivedBinding.titleView.text = destination.getPlaceTitle()!!

        // Set Summary Text (Origin > Destination)
        val leg = currentLeg!!
        arrivedBinding.summaryOrigin.text = HtmlHelper.fromHtml(
            63,
            getString(R.string.navigation_finished_origin).format(leg.getStartAddress().toString().format())
        )
        arrivedBinding.destinationText.text = HtmlHelper.fromHtml(
            63,
            getString(R.string.navigation_finished_destination).format(currentLeg!!.getEndAddress().toString().format())
        )

        val savedDestinations = navSession.getSavedPlaces()
        if (savedDestinations != null && savedDestinations.isNotEmpty()) {
            if (navSession.getDestination() != null) {
                arrivalDestination = navSession.getDestination()
                // Only the first saved place whose id matches the destination is handled, because
                // of the break below. A VISITED match has its time refreshed; any match hides the
                // action layout.
                for (i in navSession.getSavedPlaces()!!) {
                    if (i.getGetPlaceId() == arrivalDestination!!.getPlaceId()) {
                        if (i.getGetPlaceType() == SavedType.VISITED) {
                            // The whole saved list is copied and written back, with every entry
                            // matching the id getting the current time, so duplicate entries for
                            // one place are all updated.
                            val updatedList = ArrayList<SavedEntity>()
                            val existingList = navSession.getSavedPlaces()!!
                            if (existingList.isNotEmpty()) {
                                for (item in existingList) {
                                    if (item.getGetPlaceId() == i.getGetPlaceId()) {
                                        item.setTime(System.currentTimeMillis())
                                    }
                                    updatedList.add(item)
                                }
                                navSession.setSavedPlaces(updatedList)
                            }
                        }
                        arrivedBinding.actionLayout.visibility = View.GONE
                        break
                    }
                }
            }
        }

        val hostActivity = hostActivity()
        InsightHelper.recordEvent(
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
            // The flag is set before warmUpAndEvaluate2 runs, so that evaluation already sees the
            // trip as completed.
            PredictionEngine.tripBypass = true
            PredictionEngine.warmUpAndEvaluate2(ctx)
        }

        // Ask the location service to flush the trip before navigation is cleared
        if (!navSession.isTripFlushDisabled()) {
            UtilityProvider.sendAction(
                requireContext(),
                "com.dradabex.location.service.LOC_TRIP_FLUSH"
            )
        }

        // Navigation is cleared only after the flush broadcast, so the location service is asked
        // to flush while the trip is still set.
        clearNavigation(false)

        // Record successful route completion for review prompt
        val ctx = hostActivity() as MainActivity
        val prefsContext = navSession.context
        val prefs = if (prefsContext != null) {
            try {
                PreferencesProvider.provide(prefsContext)
            } catch (e: Exception) {
                // Fall back to the default preferences if the lookup fails.
                DefaultPreferences.fallbackPreferences
            }
        } else {
            // No context available: use global defaults.
            DefaultPreferences.fallbackPreferences
        }
        // The count starts from 0 when the key is absent, so the first completed route stores 1.
        val routeCount = prefs.getInt("pref_app_route_completion_count", 0) + 1
        val prefs2 = if (prefsContext != null) {
            try {
                PreferencesProvider.provide(prefsContext)
            } catch (e: Exception) {
                // Fall back to the default preferences if the lookup fails.
                DefaultPreferences.fallbackPreferences
            }
        } else {
            // No context available: use global defaults.
            DefaultPreferences.fallbackPreferences
        }
        PreferenceWriter.putInt(prefs2, "pref_app_route_completion_count", routeCount)

        // Fires on every third completed route (3, 6, 9 ...); the `>= 3` part adds nothing beyond
        // the modulo for positive counts, and a count of 0 can't reach here because it was just
        // incremented.
        if (routeCount >= 3 && routeCount % 3 == 0) {
            val prefs3 = if (prefsContext != null) {
                try {
                    PreferencesProvider.provide(prefsContext)
                } catch (e: Exception) {
                    // Fall back to the default preferences if the lookup fails.
                    DefaultPreferences.fallbackPreferences
                }
            } else {
                // No context available: use global defaults.
                DefaultPreferences.fallbackPreferences
            }
            val lastPromptTime =
                prefs3.getLong("pref_app_last_review_prompt_time", -1L)
            val now = System.currentTimeMillis()
            val threeMonthsInMs = 90L * 24 * 60 * 60 * 1000L

            // -1 is the "never prompted" default, so the first eligible completion always prompts.
            // Otherwise at least 90 days must have passed: 90 × 24 × 60 × 60 × 1000 =
            // 7,776,000,000 ms.
            if (lastPromptTime == -1L || (now - lastPromptTime) >= threeMonthsInMs) {
                val prefs4 = if (prefsContext != null) {
                    try {
                        PreferencesProvider.provide(prefsContext)
                    } catch (e: Exception) {
                        // Fall back to the default preferences if the lookup fails.
                        DefaultPreferences.fallbackPreferences
                    }
                } else {
                    // No context available: use global defaults.
                    DefaultPreferences.fallbackPreferences
                }
                // The prompt time is stored before the review flow is requested, so a failed or
                // dismissed request still counts and blocks another prompt for 90 days.
                PreferenceWriter.putLong(prefs4, "pref_app_last_review_prompt_time", now)

                try {
                    val safeContext = ctx.applicationContext ?: ctx
                    val reviewConnection = ReviewConnection(safeContext)
                    val reviewRequester = ReviewRequester()
                    reviewRequester.mainHandler = Handler(Looper.getMainLooper())
                    reviewRequester.connection = reviewConnection
                    val task = reviewRequester.requestFlow()
                    // launchFlow runs only when the request task succeeds; a failed request is
                    // dropped silently, and exceptions thrown while setting up are only logged
                    // below.
                    task.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            reviewRequester.launchFlow(ctx, request.result)
                        }
                    }
                } catch (e: Exception) {
                    android.util.Log.w("ReviewProvider", "Unable to launch in-app review flow", e)
                }
            }
        }

        // Start the countdown for auto-exit
        arrivedBinding.autoExecuteButton.startCountdown()
    }




    // Update traffic condition UI
    fun updateTrafficInfo() {
        if (navSession.getTraffic() == null) {
            return
        }
        val traffic = navSession.getTraffic()!!

        // Show the traffic condition
        trafficBinding.summaryText.text = when (traffic.getCondition()) {
            TrafficType.TRAFFIC_FASTER -> (hostActivity() as MainActivity).getString(R.string.nav_route_condition_faster)
            TrafficType.TRAFFIC_SLOWER -> (hostActivity() as MainActivity).getString(R.string.nav_route_condition_slower)
            TrafficType.FASTEST_FASTER -> (hostActivity() as MainActivity).getString(R.string.nav_route_condition_fastest_faster)
            TrafficType.FASTEST_SLOWER -> (hostActivity() as MainActivity).getString(R.string.nav_route_condition_fastest_slower)
        }

        // Color the durations based on delay
        val delayColor = when (traffic.getDelay()) {
            TrafficDelayType.NO_DELAY -> (hostActivity() as MainActivity).getColor(R.color.map_traffic_green)
            TrafficDelayType.MILD_DELAY -> (hostActivity() as MainActivity).getColor(R.color.map_traffic_orange)
            TrafficDelayType.SEVERE_DELAY -> (hostActivity() as MainActivity).getColor(R.color.map_traffic_red)
        }
        trafficBinding.durationText.setTextColor(delayColor)
        trafficBinding.estDurationText.setTextColor(delayColor)

    }

    fun loadActiveRoute() {
        if (navSession.getDirections() == null) return
        if (navSession.getRouteIndex() == -1) return

        directions = navSession.getDirections()
        routeIndex = navSession.getRouteIndex()
        val directions = this.directions

        // Robust index validation
        val routeCount = directions?.getListOfRoutes()?.size ?: 0

        // An index left over from an earlier route list is reset to 0 and written back, so later
        // reads from the session agree with this fragment. An empty route list still resets to 0,
        // and the indexing below then throws.
        if (routeIndex < 0 || routeIndex >= routeCount) {
            Log.w(
                "NavigationRouteFragment",
                "Invalid routeDefaultIndex ($routeIndex) for list size ($routeCount). Resetting to 0."
            )
            routeIndex = 0
            navSession.setRouteIndex(routeIndex)
        }

        val route: RouteEntity = directions!!.getListOfRoutes()!![routeIndex]

        legIndex = navSession.getLegIndex()
        val legCount = route.getListOfLegs()?.size ?: 0
        // coerceAtLeast(1) keeps 0 valid when there are no legs, but getListOfLegs()!![0] below
        // then throws for an empty or null list.
        if (legIndex < 0 || legIndex >= legCount.coerceAtLeast(1)) {
            Log.w(
                "NavigationRouteFragment",
                "Invalid activeLegIndex ($legIndex) for leg count ($legCount). Resetting to 0."
            )
            legIndex = 0
            navSession.setLegIndex(legIndex)
        }
        currentLeg = route.getListOfLegs()!![legIndex]

        // Segments are built before the steps are shown from index 0 and before the camera follow
        // and location flow start.
        buildRouteSegments()

        showStepsFrom(0, null)

        updateCameraFollowing(true)

        requestLocationFlow()
    }

    // Warn about low volume while voice guidance is on; optionally toggle voice guidance
    fun refreshNavigationState(force: Boolean) {

        val voiceEnabled: Boolean
        if (navigationCallback != null) {
            // With a callback attached, voice state comes from isRecenterEnabled() instead of the
            // session setting.
            voiceEnabled = isRecenterEnabled()
        } else {
            voiceEnabled = navSession.isVoiceEnabled()
        }
        if (voiceEnabled) {
            val context = hostActivity() as MainActivity
            val audioManager = AudioHolder.audioManager!!
            val vol = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
            // A music stream volume of 0 or 1 counts as too low to hear guidance.
            if (vol <= 1) {
                AppNotifyHelper.showInfoSnackbar(
                    context,
                    context.getString(R.string.toast_volume_up)
                )
            }
        }

        if (force) {
            // With a callback attached, a forced call does not toggle the stored voice setting; it
            // only refreshes the button.
            if (navigationCallback != null) {
                updateSpeechButton()
                return
            }
            val currentVoice = navSession.isVoiceEnabled()
            // Speech is stopped before the setting is turned off, so an utterance already playing
            // does not keep going.
            if (currentVoice) {
                // Turning voice off: stop any ongoing speech
                (hostActivity() as MainActivity).stopSpeech()
                navSession.setVoiceEnabled(false)
            } else if (currentVoice == false) {
                navSession.setVoiceEnabled(true)
            }
        }
        updateSpeechButton()
    }

    // Zoom value for the current maneuver proximity
    fun getZoomLevelValue(): Float {
        // Landscape always gets a lower value than portrait for the same proximity, and the value
        // rises from CLOSE to FAR.
        return when (mapStyle) {
            ManeuverProximity.CLOSE -> {
                if (isLandscape) 1.22f else 1.45f
            }
            ManeuverProximity.NORMAL -> {
                if (isLandscape) 1.45f else 1.55f
            }
            ManeuverProximity.FAR -> {
                if (isLandscape) 1.55f else 1.65f
            }
        }
    }

    // Bold destination title followed by the given text
    fun buildDestinationTitle(suffix: String): String {
        if (navSession.getDestination() == null) return ""
        val destination = navSession.getDestination()!!
        // Gives "<b>Title</b> - suffix" as HTML, or an empty string when there is no destination.
        return BOLD_TAG + destination.getPlaceTitle() + BOLD_CLOSE_TAG + BOLD_END + suffix
    }

    /**
     * A synthetic first row with index -1 (FIXED_START_LEG_INDEX). Its locations come from the
     * first real step with end and start swapped relative to createStep. Throws if the list is
     * empty or those locations are null.
     */
    fun createYourLocationStep(currentSteps: ArrayList<RouteStepEntity>): RouteStepEntity {
        return RouteStepEntity(
            "",
            FIXED_START_LEG_INDEX,
            "",
            -1,
            currentSteps[0].getEndLocation()!!,
            currentSteps[0].getStartLocation()!!,
            (hostActivity() as MainActivity).getString(R.string.nav_your_location),
            null
        )
    }

    /**
     * The row takes its locations from the first step, whatever stepIndex is; it throws on an
     * empty list.
     */
    fun createStep(stepIndex: Int, navigate: String, currentSteps: ArrayList<RouteStepEntity>): RouteStepEntity {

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
            null
        )
    }

    // Map controller of the host activity, if available
    fun getMapController(): MapDelegate? {
        // A safe cast, so this returns null instead of throwing when the host is not a
        // MainActivity.
        val activity = hostActivity() as? MainActivity
        return activity?.mapFragmentHost
    }

    // Slide the visible card down by its own height
    fun animateCardOut() {
        // Does nothing when there is no card binding or the card is not visible, so repeated calls
        // are harmless.
        val binding = cardBinding ?: return
        val card = binding.card
        if (card.visibility != View.VISIBLE) return
        val targetY = card.height.toFloat()
        card.animate()
            .translationY(targetY)
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction {
                // GONE is set only after the slide ends, so the card stays laid out while it
                // animates.
                card.visibility = View.GONE
            }
            .start()
    }

    fun hideNavigationViews() {
        // The session flag is cleared first so that refreshIncidents and updateOverviewVisibility
        // see navigation as hidden.
        navSession.setNavigationShown(false)
        refreshIncidents(false)
        arrivalBinding.topLayout.visibility = View.GONE
        routeCardBinding.cardView.visibility = View.GONE
        featuresBinding?.subtitleView?.visibility = View.GONE
        alternateTrace?.instructionsText?.visibility = View.GONE

        // Reset arrival flag
        isArrived = false

        updateOverviewVisibility()
    }

    fun updateCardColors() {

        // Nav bar sizing is applied only in dark mode; in light mode the icons keep whatever size
        // they already have.
        if (isDarkMode) {
            LayoutProvider2.applyNavBarSize(hostActivity() as MainActivity, arrivalBinding.leftIcon, false)
            LayoutProvider2.applyNavBarSize(hostActivity() as MainActivity, arrivalBinding.rightIcon, true)
        }
    }

    companion object {
        private const val BOLD_TAG = "<b>"
        private const val BOLD_CLOSE_TAG = "</b>"
        private const val BOLD_END = " - "

        private const val FIXED_START_LEG_INDEX = -1
    }




}
