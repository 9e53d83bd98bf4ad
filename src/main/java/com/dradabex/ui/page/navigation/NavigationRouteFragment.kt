package com.dradabex.ui.page.navigation

import android.content.BroadcastReceiver
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.dradabex.R
import com.dradabex.databinding.FragmentNavigationRouteBinding
import com.dradabex.databinding.IncludeMapArrivedBinding
import com.dradabex.databinding.IncludeMapCenterBinding
import com.dradabex.databinding.IncludeMapInstructionBinding
import com.dradabex.databinding.IncludeMapMenuBinding
import com.dradabex.databinding.IncludeMapNavBinding
import com.dradabex.databinding.IncludeMapStatusBinding
import com.dradabex.databinding.IncludeMapStepBinding
import com.dradabex.extension.map.DimensionEntity
import com.dradabex.extension.map.MapType
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.preference.SpeechPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.MapProvider
import com.dradabex.service.location.BearingFilter
import com.dradabex.service.location.TiltCalculator
import com.dradabex.service.location.ZoomCalculator
import com.dradabex.service.location.navigation.CameraType
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.SegmentEntity
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.custom.widget.auto.OnAutoExecuteListener
import com.dradabex.ui.shared.base.MapThemedFragment
import com.dradabex.ui.shared.navbar.NavigationDrawerFragment
import com.google.android.gms.maps.model.LatLng

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Job

class NavigationRouteFragment : MapThemedFragment() {

    companion object {
        private const val TAG = "NavigationRouteFragment"
    }

    // region Members

    private var _binding: FragmentNavigationRouteBinding? = null
    /**
     * Valid only between onCreateView and view teardown; reading it while _binding is null throws
     * a NullPointerException.
     */
    private val binding: FragmentNavigationRouteBinding get() = _binding!!

    private var _navBinding: IncludeMapNavBinding? = null
    private val navBinding: IncludeMapNavBinding get() = _navBinding!!

    private var _centerBinding: IncludeMapCenterBinding? = null
    private val centerBinding: IncludeMapCenterBinding get() = _centerBinding!!

    private var _instructionBinding: IncludeMapInstructionBinding? = null
    private val instructionBinding: IncludeMapInstructionBinding get() = _instructionBinding!!

    private var _stepBinding: IncludeMapStepBinding? = null
    private val stepBinding: IncludeMapStepBinding get() = _stepBinding!!

    private var _menuBinding: IncludeMapMenuBinding? = null
    private val menuBinding: IncludeMapMenuBinding get() = _menuBinding!!

    private var _arrivedBinding: IncludeMapArrivedBinding? = null
    private val arrivedBinding: IncludeMapArrivedBinding get() = _arrivedBinding!!

    private var _statusBinding: IncludeMapStatusBinding? = null
    private val statusBinding: IncludeMapStatusBinding get() = _statusBinding!!

    private var cachedMainActivity: MainActivity? = null // Cached host activity
    private var mapParams: ViewGroup.LayoutParams? = null // Map container layout parameters

    private var mapDimension: DimensionEntity? = null // Map dimension settings
    private var storage: LocationPrefs? = null // Storage instance
    private var config: ConfigPrefs? = null // Configuration instance
    private var speechConfig: SpeechPrefs? = null // Speech configuration instance

    private var currentLocation: LatLng? = null // Current location
    private var previousLocation: LatLng? = null // Previous location for movement detection
    private var routeSegments: ArrayList<SegmentEntity>? = null // Route segments
    private var routeDestination: DestinationEntity? = null // Route destination
    private var allDirections: DirectionEntity? = null // All directions
    private var selectedRouteLeg: RouteLegEntity? = null // Selected route leg
    private var finalPoint: LatLng? = null // Final destination point
    private var currentSegmentIndex: Int = 0 // Current segment index
    /**
     * Starts at Double.MAX_VALUE so that the first measured distance is always smaller and
     * replaces it.
     */
    private var lastNearestDistance: Double = Double.MAX_VALUE // Last nearest distance

    private var locUpdateJob: Job? = null // Job for location updates
    private var progressUpdateJob: Job? = null // Job for progress updates

    /**
     * Location changes smaller than 2 meters count as no movement.
     */
    private val minLocationChangeMeters: Double = 2.0 // Minimum location change threshold
    /**
     * Route switches closer together than 5000 ms apart are held back; compared against
     * lastRouteSwitchTime.
     */
    private val minRouteSwitchIntervalMillis: Long = 5000L // 5 seconds minimum between route switches
    private var lastRouteSwitchTime: Long = 0L // Timestamp of last route switch

    private var isMapStopped: Boolean = false // Flag to track if map updates are stopped
    private var isFocusScope: Boolean = false // Flag to track if camera focus is on marker scope
    private var accuracyCount: Int = 0 // Accuracy count for current progress
    private var cachedProgressInsideColor :Int? = null // Cached progress inside color
    private var cachedProgressBorderColor :Int? = null // Cached progress border color

    private var routeDefaultIndex :Int = 0 // Default route index
    /**
     * -1 means no step is selected yet; valid step indices start at 0.
     */
    private var currentStepIndex :Int = -1// Default step index
    private var lockUpdates :Boolean = false // Flag to track if lock updates are active

    private var zoomWideMeters :Int = 0 // Current wide meters for map zooming
    private var menuBound :Int = 0 // Current menu bound for navigation panel sizing
    private var onRoad :Boolean = false // Flag to track if user is on road

    private var currentBearing: Float = 0f // Current user bearing/heading in degrees
    private var bearingFilter: BearingFilter? = null // Bearing filter for smoothing

    private var zoomCalculator: ZoomCalculator? = null // Zoom calculator for dynamic zooming
    private var cameraType: CameraType = CameraType.NORMAL // Current camera type for navigation
    private var tiltCalculator: TiltCalculator? = null // Tilt calculator for navigation view

    private var frameFabOption: FrameLayout? = null // FAB option frame layout

    private var isLandscape :Boolean = true // Flag to track if device is in landscape mode

    // Caches and configuration
    private var cachedIsSimulation: Boolean = false // Flag to track navigation mode (simulation or real)
    private var cachedConfigHideToggle: Boolean = false // Configuration hide toggle setting
    private var lastMarkerBitmap: Bitmap? = null // Cached last used marker bitmap
    private var lastMarkerCacheKey: String? = null // Cache key for last marker
    private val markerBitmapCache = HashMap<String, Bitmap>() // Cache for marker bitmaps
    /**
     * A search window of 50 segments limits how far from the current segment nearby segments are
     * looked for.
     */
    private val segmentSearchWindow = 50 // Window size for searching nearby segments

    private var markerNavMove: Bitmap? = null // Navigation move marker bitmap
    private var markerNavStop: Bitmap? = null // Navigation stopped marker bitmap

    private var markerFlag: Boolean = false // Marker initialized flag
    private var markerMap: HashMap<Any, Int>? = null // Marker to route segment index mapping
    private var listOfAllPoints: ArrayList<LatLng>? = null // All route points
    private var listOfPolyline: ArrayList<Any>? = null // Polyline list
    private var polylineProgress: Any? = null // Progress polyline
    private var polylineProgressInner: Any? = null // Inner progress polyline
    private var boundsPoints: List<LatLng>? = null // Polyline bounds points
    private var currentLocationMarker: Any? = null // Current location marker

    // Broadcast receivers for location updates
    private var locationReceiver: BroadcastReceiver? = null // Location update broadcast receiver

    // endregion Members

    // region Lifecycle Methods

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Get activity (assumed non-null here)
        cachedMainActivity = requireActivity() as MainActivity
        // Initialize all preference instances
        storage = LocationPrefs(cachedMainActivity!!)
        config = ConfigPrefs(cachedMainActivity!!)
        speechConfig = SpeechPrefs(cachedMainActivity!!)
        // Cache configuration settings
        cachedIsSimulation = storage!!.loadNavigationIsSimulation()
        // These values are read once per view creation; later changes to the preferences are not
        // seen until the view is recreated.
        cachedConfigHideToggle = config!!.loadConfigHideToggle()
        // Route to navigation map if no map destination is set or permission is not granted
        if (LocationProvider.checkPermissionForLocation(cachedMainActivity!!)) {
            // With permission granted, a missing saved destination sends the user back to the
            // navigation map; without permission the redirect is unconditional. Inflation below
            // still runs in both cases, so the bindings are always set when this returns.
            if (storage!!.loadMapDestination() == null) {
                cachedMainActivity!!.navigateToNavigationMap()
            }
        } else {
            cachedMainActivity!!.navigateToNavigationMap()
        }
        // Check device orientation
        isLandscape = LayoutProvider.isLandscapeOrientation(cachedMainActivity!!)
        // Inflate the layout
        _binding = FragmentNavigationRouteBinding.inflate(
            getThemedInflater(inflater),
            container, false
        )
        // Bind all include layouts
        _statusBinding = IncludeMapStatusBinding.bind(_binding!!.includeMapStatus.root)
        _navBinding = IncludeMapNavBinding.bind(_binding!!.includeMapNav.root)
        _instructionBinding = IncludeMapInstructionBinding.bind(_binding!!.includeMapInstruction.root)
        _menuBinding = IncludeMapMenuBinding.bind(_binding!!.includeMapMenu.root)
        _stepBinding = IncludeMapStepBinding.bind(_binding!!.includeMapStep.root)
        _arrivedBinding = IncludeMapArrivedBinding.bind(_binding!!.includeMapArrived.root)
        _centerBinding = IncludeMapCenterBinding.bind(_binding!!.includeMapCenter.root)
        // Return the main root view
        return binding.root
    }

    /**
     * Call the needed events when layout is Portrait
     */
    private fun setPortraitEvents() {
        // Set click listeners only if views exist (conditionally included in layout)
        binding.cardRouteAnchorMenu?.setOnClickListener {
            (requireActivity() as MainActivity).showMenu()
        }
        binding.cardRouteAnchorOption?.setOnClickListener {
            enableDisableVoiceInstruction(true)
        }
        binding.cardRouteAnchorDrawer?.setOnClickListener {
            openNavigationDrawer()
        }
    }

    /**
     * Show or Hide portrait icons
     * @param toShow Boolean value to show or hide icons
     */
    private fun showHidePortraitIcons(toShow: Boolean) {
        // Views may be absent from the layout
        if (toShow) {
            binding.cardRouteAnchorDrawer?.visibility = View.VISIBLE
            binding.cardRouteAnchorMenu?.visibility = View.VISIBLE
            binding.cardRouteAnchorOption?.visibility = View.VISIBLE
        } else {
            binding.cardRouteAnchorDrawer?.visibility = View.GONE
            binding.cardRouteAnchorMenu?.visibility = View.GONE
            binding.cardRouteAnchorOption?.visibility = View.GONE
        }
    }

    /**
     * Open navigation drawer panel
     */
    private fun openNavigationDrawer() {
        val navigationDrawer = NavigationDrawerFragment()
        // Shown as a dialog on the parent fragment manager under the tag "navigation_drawer".
        navigationDrawer.show(parentFragmentManager, "navigation_drawer")
    }

    /**
     * Order matters: helpers are created first, then controls read preferences and bind markers,
     * and the page and map setup follow once the controls exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide Action Menu
        (requireActivity() as MainActivity).toggleAction(false)
        // Initialize helpers once in onViewCreated, then initialize controls, then setup map
        bearingFilter = BearingFilter()
        zoomCalculator = ZoomCalculator()
        tiltCalculator = TiltCalculator()
        // Bar sizing runs before the controls so that later layout work sees the adjusted navbar
        // and nested guide frames.
        initBars()
        initializeControls()
        initializePage()
        setupMap()
        setPortraitEvents()
    }

    /**
     * Initialize bottom and top bars
     */
    private fun initBars() {
        if (isLandscape) {
            LayoutProvider.setBarSize((requireActivity() as MainActivity), binding.frameMapGuideNavbar)
            LayoutProvider.setBarSize((requireActivity() as MainActivity), binding.frameMapRouteGuideNested,true)
        }
    }

    // endregion Lifecycle Methods


    // region Initialization

    /**
     * Initialize global controls values
     */
    private fun initializeControls() {
        // Initialize GPS status progress bar
        val gpsProgress = statusBinding.progressMap
        LayoutProvider.highlightProgress(
            requireActivity() as MainActivity,
            gpsProgress
        )
        // Get the route map dimensions
        mapDimension = MapProvider.getMapDimensions(
            requireActivity() as MainActivity,
            MapType.ROUTE
        )
        // Initialize the Voice instruction mode
        enableDisableVoiceInstruction(false)
        // Initialize marker types
        markerNavStop = MapProvider.getMarkerRoute(requireActivity() as MainActivity,true)
        markerNavMove = MapProvider.getMarkerRoute(requireActivity() as MainActivity,false)
        // Set marker bitmaps
        navBinding.imageViewMapMarkerStop.setImageBitmap(markerNavStop)
        navBinding.imageViewMapMarkerMove.setImageBitmap(markerNavMove)
        // Get the layout params of the map container
        mapParams = (requireActivity() as MainActivity).getGetFrameMapContainer().layoutParams
        // Initialize Events for all buttons
        centerBinding.linearOptionCenter.setOnClickListener {
            clickMyLocationButton()
        }
        // Configure countdown duration and auto-execute listener for start button
        menuBinding.buttonRouteStart.setCountdownDuration(4000) // 4 seconds countdown
        menuBinding.buttonRouteStart.setOnAutoExecuteListener(object : OnAutoExecuteListener {
            override fun onAutoExecute() {
                startNavigation()
            }

            override fun onManualExecute() {
                startNavigation()
            }

            // Cancellation and progress callbacks are ignored; only execution matters here.
            override fun onCountdownCancelled(reason: String) {

            }

            override fun onCountdownProgress(progress: Int, remainingTimeMs: Long) {

            }
        })
        menuBinding.buttonRouteSteps.setOnClickListener {
            // Opening the steps or cancelling stops the countdown first, so navigation cannot
            // start by itself while the user is on another action.
            stopAutoExecuteCountdown("steps_clicked")
            showRouteSteps()
        }
        menuBinding.buttonRouteCancel.setOnClickListener {
            stopAutoExecuteCountdown("cancel_clicked")
            cancelNavigation()
        }
        menuBinding.buttonRouteStartedCancel.setOnClickListener {
            cancelNavigation()
        }
        menuBinding.buttonRouteStartedShow.setOnClickListener {
            showRoute()
        }
        // The empty listener consumes taps so they do not reach the map below the menu.
        binding.linearRouteMenu.setOnClickListener {
            // Consume clicks to prevent touches from reaching map underneath
        }
        menuBinding.linearRouteMenuStart.setOnClickListener {
            // Stop auto-execute countdown when user touches the menu
            stopAutoExecuteCountdown("menu_start_touched")
        }
        menuBinding.linearRouteMenuStarted.setOnClickListener {
            showRouteStepping()
        }
        // Set speed unit text for km or miles
        if (config!!.loadConfigDistanceUnit()) {
            menuBinding.textSpeedUnit.setText(getString(R.string.frame_speedometer_km))
        } else {
            menuBinding.textSpeedUnit.setText(getString(R.string.frame_speedometer_mile))
        }
        // finished switch action
        LayoutProvider.setHighlightSwitch(requireActivity() as MainActivity, arrivedBinding.cbNavigationFinished)
        // The arrived switch starts checked after its highlight is applied.
        arrivedBinding.cbNavigationFinished.setChecked(true)
    }

    /**
     * Set the Fab option mode based on layout
     */
    private fun setFabOption() {
        val isSpeechInstructionEnable = storage!!.loadEnableVoiceInstruction()
        // The FAB returned by the activity matches the stored voice setting. The listener below is
        // attached only if a frame is returned.
        frameFabOption = if (isSpeechInstructionEnable) {
            (requireActivity() as MainActivity).setFabOption(OptionType.SPEECH_ON)
        } else {
            (requireActivity() as MainActivity).setFabOption(OptionType.SPEECH_OFF)
        }
        frameFabOption?.setOnClickListener {
            enableDisableVoiceInstruction(true)
        }
        // Set icon only if view exists (conditionally included in layout)
        binding.iconRouteAnchorOption?.let {
            val isSpeechInstructionEnable = storage!!.loadEnableVoiceInstruction()
            it.setImageResource(if (isSpeechInstructionEnable) R.drawable.ic_fab_speech_on else R.drawable.ic_fab_speech_off)
        }
    }

    // endregion Initialization

}
