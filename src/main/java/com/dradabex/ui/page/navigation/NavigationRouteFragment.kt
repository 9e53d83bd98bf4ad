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
import com.dradabex.ui.custom.widget.auto.AutoExecuteButtonState
import com.dradabex.ui.custom.widget.auto.OnAutoExecuteListener
import com.dradabex.ui.shared.base.MapThemedFragment
import com.dradabex.ui.shared.navbar.NavigationDrawerFragment
import com.google.android.gms.maps.model.LatLng

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.Job
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.device.AudioHelper
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.location.navigation.ApiType
import com.dradabex.service.location.navigation.DisplayType
import com.dradabex.service.location.navigation.IMapAdapter
import com.dradabex.service.location.navigation.ManeuverType
import com.dradabex.service.location.navigation.OsmMapAdapter
import com.dradabex.service.location.navigation.RouteEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.service.location.navigation.StepAdapter
import com.dradabex.service.location.navigation.TrafficDelayType
import com.dradabex.service.location.navigation.TrafficEntity
import com.dradabex.service.location.navigation.TrafficType
import com.dradabex.service.location.navigation.incident.IncidentMeta
import com.dradabex.service.location.navigation.incident.IncidentRepository
import com.dradabex.service.location.navigation.incident.IncidentType
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import unnamed.ActionRunner
import unnamed.ActivityActionTask
import unnamed.ComposeLambdaCapture
import unnamed.IncidentFeedbackClickListener
import unnamed.IncidentPreviewBinding
import unnamed.NavigationLayoutBinding
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.PolyUtil
import com.google.maps.android.SphericalUtil
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.ln
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView
import com.dradabex.data.tourguide.TourGuideDatabase
import com.dradabex.extension.preference.PreferenceHelper
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import unnamed.WikiApi
import unnamed.WikipediaPoi
import unnamed.WikipediaPoiRepository
import unnamed.fetchPois

@Suppress("PrivatePropertyName", "PropertyName")
class NavigationRouteFragment : MapThemedFragment() {

    companion object {
        private const val TAG = "NavigationRouteFragment"
        private const val PROGRESS_POINTS_RESTART_DELAY = 1000L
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
    private var boundsPoints: MutableList<LatLng>? = null // Polyline bounds points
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
        initTourGuide()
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
        mapParams = (requireActivity() as MainActivity).getFrameMapContainer.layoutParams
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
        // Over a light map the page takes the light theme (MapThemedFragment), so the card is white: a
        // white accent (the default one at night) is black there.
        if (LayoutProvider.getAccentColor(requireContext()) == android.graphics.Color.WHITE) {
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            val save = arrivedBinding.cbNavigationFinished
            save.thumbTintList = android.content.res.ColorStateList(states, intArrayOf(android.graphics.Color.BLACK,
                com.google.android.material.color.MaterialColors.getColor(save, R.attr.color_switch_thumb_off)))
            save.trackTintList = android.content.res.ColorStateList(states, intArrayOf(0x40000000,
                com.google.android.material.color.MaterialColors.getColor(save, R.attr.color_switch_track_off)))
        }
        // The arrived switch starts checked after its highlight is applied.
        arrivedBinding.cbNavigationFinished.setChecked(true)
        initIncidents()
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

    // region moved from NavigationRouteFragment.2.kt
	/**
	 * Method to enable or disable audio/voice instructions
	 */
	private fun enableDisableVoiceInstruction(change: Boolean) {
		storage!!.also { storage ->
			if (change) {
				// A change flips the stored setting and cancels any speech in progress when
				// turning voice off; with change false only the FAB is refreshed.
				if (storage.loadEnableVoiceInstruction()) {
					(activity as MainActivity).stopSpeech()
					storage.storeEnableVoiceInstruction(false)
				} else {
					storage.storeEnableVoiceInstruction(true)
				}
			}
			if (storage.loadEnableVoiceInstruction()) {
				AudioHelper.alertMutedVolume(activity as MainActivity)
			}
			setFabOption()
		}
	}

	/**
	 * Set up dependencies to complete page display
	 */
	private fun initializePage() {
		storage!!.also {
			// Directions are requested only when none are stored, so returning to the page reuses
			// earlier results; a started navigation goes straight to turn-by-turn.
			if (!it.loadNavigationStarted()) {
				routeDefaultIndex = 0
				if (it.loadMapDirections() == null) {
					showStatus(true)
					LocationProvider.sendApiRequest(
						activity as MainActivity,
						ApiType.DIRECTIONS
					)
				}
			} else {
				displayTurnByTurn()
			}
		}
		setMenuDisplay(true)
		collapseExpandInstructions()
	}

	/**
	 * Storing the Map Container setting
	 */
	private fun storeDefaultMapContainer() {
		storage!!.also { storage->
			if (storage.loadNavigationStarted()) {
				if (storage.loadMapDisplayOverview()) {
					storage.storeMapDisplayType(DisplayType.OVERVIEW)
				} else {
					storage.storeMapDisplayType(DisplayType.TURN_BY_TURN)
				}
			} else {
				storage.storeMapDisplayType(DisplayType.ROUTES)
			}
		}
	}

	/**
	 * Retrieve Map Adapter for use
	 */
	private fun getMapAdapter(): IMapAdapter? {
		return (activity as? MainActivity)?.getMapAdapter
	}

	/**
	 * Padding applied on map, refocusing the camera for routes or overview
	 */
	fun setMapPadding() {
		getMapAdapter()?.also { map ->
			mapDimension?.setMapPadding(map, isLandscape)
			// Both ROUTES and OVERVIEW refocus the camera on the whole route; TURN_BY_TURN skips
			// this, which keeps the camera on the driver.
			if (storage?.loadMapDisplayType() == DisplayType.ROUTES) {
				checkGlobalCamera()
			} else if (storage!!.loadMapDisplayType() == DisplayType.OVERVIEW) {
				checkGlobalCamera()
			}
			// The display type is reset after each padding pass, so the next call only refocuses
			// if storeDefaultMapContainer has stored a type again.
			storage?.storeMapDisplayType(DisplayType.RESET)
		}
	}

	/**
	 * Display the global camera view only when there are polylines to show
	 */
	private fun checkGlobalCamera() {
		if (!listOfPolyline.isNullOrEmpty()) {
			animateGlobalCamera()
		}
	}

	/**
	 * Initial setup of the map.
	 */

	private fun setupMap() {
		if ((activity as MainActivity).getIsMapLoaded) {
			getMapAdapter()?.also { map ->
				map.clear()
				MapProvider.setMapSetting(activity as MainActivity, map, MapType.ROUTE)
				val fragment = this
				map.setOnMapClickListener {
					// The click listener outlives this fragment on the shared map adapter, so it
					// checks that the fragment is still attached with its view and menu binding
					// before touching the countdown.
					if (fragment.isAdded && fragment.view != null && fragment._menuBinding != null) {
						stopAutoExecuteCountdown("map_touched")
					}
				}
				// setDefaultMapContainer stores the display type that setMapPadding reads next, so
				// these two calls must stay in this order.
				setDefaultMapContainer(true)
				setMapPadding()
				storage!!.also {
					if (it.loadNavigationStarted()) {
						loadRouteResults(false)
					} else {
						if (it.loadMapDirections() != null) {
							routeDefaultIndex = 0
							displayDirectionsResults()
						} else {
							// Without directions the map is cleared and the marker reference
							// dropped, so the next location update creates a fresh marker instead
							// of moving a removed one.
							map.clear()
							currentLocationMarker = null
						}
					}
				}
				// Location updates start only after the map settings and route drawing, and only
				// when the map is loaded; otherwise setupMap does nothing.
				startLocationUpdates(true)
			}
		}
	}

	/**
	 * Set the width of the menu guide frame from the nav center
	 * of the map dimension
	 */
	private fun setMenuWidth() {
		mapDimension?.also { map ->
			val params: ConstraintLayout.LayoutParams =
				binding.frameMapRouteGuideStretch.layoutParams as ConstraintLayout.LayoutParams
			params.width = map.navCenter
			binding.frameMapRouteGuideStretch.layoutParams = params
		}
	}

	/**
	 * Collapse the Menu to its narrowest display
	 */
	private fun collapseMenuDisplay() {
		val constraintLayout =
			requireView().findViewById<ConstraintLayout>(R.id.constraint_navigation_route)
		val set = ConstraintSet()
		set.clone(constraintLayout)
		set.connect(
			R.id.relative_route_nav,
			ConstraintSet.START,
			R.id.frame_map_route_guide_stretch,
			ConstraintSet.START,
			0
		)
		set.connect(
			R.id.relative_route_nav,
			ConstraintSet.END,
			R.id.frame_map_route_guide_stretch,
			ConstraintSet.END,
			0
		)
		set.connect(
			R.id.relative_route_nav,
			ConstraintSet.BOTTOM,
			R.id.linear_route_menu,
			ConstraintSet.TOP,
			0
		)
		// These two connections repeat the START and END connections above and leave the result
		// unchanged.
		set.connect(
			R.id.relative_route_nav,
			ConstraintSet.START,
			R.id.frame_map_route_guide_stretch,
			ConstraintSet.START,
			0
		)
		set.connect(
			R.id.relative_route_nav,
			ConstraintSet.END,
			R.id.frame_map_route_guide_stretch,
			ConstraintSet.END,
			0
		)
		moveMarkerPosition(set, constraintLayout)
	}

	/**
	 * Expand the Menu to its widest display
	 */
	private fun expandMenuDisplay() {
		val constraintLayout =
			requireView().findViewById<ConstraintLayout>(R.id.constraint_navigation_route)
		val set = ConstraintSet()
		set.clone(constraintLayout)
		set.connect(
			R.id.relative_route_nav,
			ConstraintSet.START,
			R.id.frame_map_route_guide_stretch,
			ConstraintSet.END,
			0
		)
		set.connect(
			R.id.relative_route_nav,
			ConstraintSet.END,
			R.id.constraint_navigation_route,
			ConstraintSet.END,
			0
		)
		set.connect(
			R.id.relative_route_nav,
			ConstraintSet.BOTTOM,
			R.id.constraint_navigation_route,
			ConstraintSet.BOTTOM,
			0
		)
		// These two connections repeat the START and END connections above and leave the result
		// unchanged.
		set.connect(
			R.id.relative_route_nav,
			ConstraintSet.START,
			R.id.frame_map_route_guide_stretch,
			ConstraintSet.END,
			0
		)
		set.connect(
			R.id.relative_route_nav,
			ConstraintSet.END,
			R.id.constraint_navigation_route,
			ConstraintSet.END,
			0
		)
		moveMarkerPosition(set, constraintLayout)
	}

	/**
	 * Apply the constraint set with an immediate transition
	 */
	private fun moveMarkerPosition(constraint: ConstraintSet, constraintLayout: ConstraintLayout) {
		val transition = AutoTransition()
		// A zero duration applies the constraint change at once while still going through
		// TransitionManager, so the interpolator has no visible effect.
		transition.duration = 0
		transition.interpolator = AccelerateDecelerateInterpolator()
		TransitionManager.beginDelayedTransition(constraintLayout, transition)
		constraint.applyTo(constraintLayout)
	}

	/**
	 * Show how the menu will display based on the default
	 * setting of the user Configuration
	 */

	private fun setMenuDisplay(onLoad: Boolean) {
		// In landscape the menu is widened or narrowed by the hide toggle; in portrait the map
		// page layout is delegated to MapProvider.
		if (isLandscape) { // landscape
			setMenuWidth()
			config?.also { config ->
				if (config.loadConfigHideToggle()) {
					expandMenuDisplay()
				} else {
					collapseMenuDisplay()
				}
			}
		} else { // portrait
			mapDimension?.also { mapParams ->
				MapProvider.setMapPage(
					activity as MainActivity,
					mapParams,
					binding.frameMapRouteGuideStretch,
					onLoad
				)
			}
		}
	}

	/**
	 * Set the Map Container with the map dimensions
	 */
	private fun setDefaultMapContainer(onLoad: Boolean) {
		mapDimension?.also { map ->
			storeDefaultMapContainer()
			// The menu heights are read here, so this must run after the menu has been laid out or
			// the heights are 0.
			map.addDimensions(
				menuBinding.linearRouteMenuStart.height,
				menuBinding.linearRouteMenuStarted.height
			)
			map.setContainer(
				mapParams,
				(activity as MainActivity).getFrameMapContainer,
				onLoad,
				isLandscape
			)
		}
	}

	/**
	 * Recalculate the map dimensions and layout when the
	 * layout switches between portrait and landscape
	 */
	fun triggeredLayoutChanged(onLoad: Boolean = false) {
		// Dimensions are recomputed before the menu and container use them, since both read
		// mapDimension and do nothing while it is null.
		mapDimension =
			MapProvider.getMapDimensions(activity as MainActivity, MapType.ROUTE)
		setMenuDisplay(onLoad)
		setDefaultMapContainer(onLoad)
		collapseExpandInstructions()
	}

	/**
	 * Show the Instructions header when the configuration toggle is set
	 * and the map is not displayed as overview, otherwise hide it
	 */
	private fun collapseExpandInstructions() {
		config?.also { config ->
			storage?.also { storage ->
				if (config.loadConfigHideToggle()
					&& storage.loadMapDisplayType() != DisplayType.OVERVIEW
				) {
					instructionBinding.cardRouteHeadline.visibility = View.VISIBLE
				} else {
					instructionBinding.cardRouteHeadline.visibility = View.GONE
				}
			}
		}
	}

	/**
	 * Display depending on whether the user is already on Navigation, stopping or
	 * starting the countdown of the start button accordingly
	 */
	private fun setPageVisibility(started: Boolean) {
		statusBinding.cardMapStatus.visibility = View.GONE
		if (started) {
			menuBinding.linearRouteMenuStarted.visibility = View.VISIBLE
			instructionBinding.linearRouteInstructions.visibility = View.VISIBLE
			showHidePortraitIcons(true)
			menuBinding.linearRouteMenuStart.visibility = View.GONE
			// The start button countdown is stopped here so it cannot start navigation a second
			// time once navigation is running.
			menuBinding.buttonRouteStart.cancelCountdown("navigation_started")
		} else {
			menuBinding.linearRouteMenuStart.visibility = View.VISIBLE
			menuBinding.linearRouteMenuStarted.visibility = View.GONE
			instructionBinding.linearRouteInstructions.visibility = View.GONE
			showHidePortraitIcons(false)
			menuBinding.buttonRouteStart.startCountdown()
		}
	}

	/**
	 * Display loading or no data status; with no data the navigation
	 * is cancelled after a short delay
	 */
	private fun showStatus(isLoading: Boolean) {
		statusBinding.cardMapStatus.visibility = View.VISIBLE
		showHidePortraitIcons(false)
		// menuBound of 0 means no menu height has been measured yet, so the status frame keeps its
		// layout height.
		if (menuBound != 0) {
			val params = binding.frameRouteMenuStatus.layoutParams
			params?.height = menuBound
			binding.frameRouteMenuStatus.layoutParams = params
		}
		if (isLoading) {
			statusBinding.linearMsgMapNoData.visibility = View.GONE
			statusBinding.progressMap.visibility = View.VISIBLE
		} else {
			statusBinding.progressMap.visibility = View.GONE
			statusBinding.linearMsgMapNoData.visibility = View.VISIBLE
			// The cancel is tied to the view lifecycle scope, so it is dropped if the view is
			// destroyed within the 3 seconds.
			viewLifecycleOwner.lifecycleScope.launch {
				delay(3000) // delays for 3 seconds
				cancelNavigation()
			}
		}
	}

	/**
	 * Map gesture from user
	 */
	fun handleMapGesture() {
		showMyLocationButton()
		storage!!.also {
			if (it.loadNavigationStarted()) {
				// markerFlag is set only during navigation, so a gesture on the route preview does
				// not stop the marker from following.
				markerFlag = true
			}
		}
		startLocationUpdates(false)
	}

	/**
	 * Show the My Location button once navigation has started
	 */
	private fun showMyLocationButton() {
		storage!!.also {
			if (it.loadNavigationStarted()) {
				isMapStopped = true
				binding.relativeRouteMyLocation.visibility = View.VISIBLE
			}
		}
	}

	/**
	 * Pressing the my location will set the location marker back to center
	 * and allow the map to be centered on display
	 */
	private fun clickMyLocationButton() {
		binding.relativeRouteMyLocation.visibility = View.GONE
		hideRoute()
		setDefaultMapContainer(true)
		startLocationUpdates(true)
		// lockUpdates is set after the restart so that restarting updates itself does not clear
		// it.
		lockUpdates = true
		markerFlag = false
	}

	/**
	 * Method to check whether the location accuracy was satisfactory. A bad GPS
	 * signal message is shown after 50 consecutive unsatisfactory readings
	 */
	private fun checkAccuracy(): Boolean {
		val storage = this.storage!!
		// An accuracy of -1 means no reading is stored; it is rejected without touching
		// accuracyCount, so it neither resets nor advances the bad-signal streak.
		if (storage.loadAccuracy() == -1f) return false
		// Readings under 35 pass and reset the streak; only readings of 35 or more in a row count
		// toward the warning.
		if (storage.loadAccuracy() < 35f) {
			accuracyCount = 0
			return true
		} else {
			accuracyCount++
			if (accuracyCount == 50) {
				NotificationProvider.showMessage(
					activity as MainActivity,
					(activity as MainActivity).getString(R.string.toast_bad_gps_signal)
				)
				accuracyCount = 0
			}
			return false
		}
	}

	/**
	 * Store the current location given as raw double bits
	 */
	private fun setCurrentLocation(lat: Long, lng: Long) {
		currentLocation = LatLng(
			java.lang.Double.longBitsToDouble(lat),
			java.lang.Double.longBitsToDouble(lng)
		)
		// previousLocation is seeded only on the first fix, so the first comparison after startup
		// sees no movement instead of a jump from null.
		if (previousLocation == null) {
			previousLocation = currentLocation
		}
	}
    // endregion

    // region moved from NavigationRouteFragment.3.kt
    private var lastProcessedLocation: LatLng? = null
    internal fun startLocationUpdates(isAnimation: Boolean = false) {
        if (cachedMainActivity?.getIsMapLoaded == true && storage!!.loadNavigationStarted() && !lockUpdates) {
            val storage = storage!!
            val latitude = storage.loadLatitude()
            val longitude = storage.loadLongitude()
            val bearing = storage.loadBearing()
            val speed = storage.loadSpeed()
            val accuracy = storage.loadAccuracy()
            val isMapDisplayOverview = storage.loadMapDisplayOverview()

            // Convert m/s to km/h for stationary detection
            val processedSpeed = (speed * 18f) / 5f
            val isStationary = processedSpeed.toInt() == 0

            // Reset on every tick and never set true here, so the bearing filter always receives
            // onRoad = false from this method.
            onRoad = false
            setCurrentLocation(latitude, longitude)
            updateIncidentQuery()

            // Only update route info if location changed significantly or it's an animation
            val shouldUpdateUI = shouldProcessLocationUpdate() || isAnimation

            if (shouldUpdateUI) {
                // The baseline moves only when the UI actually refreshes, so several small steps
                // add up until their total reaches 5 m from the last refreshed point.
                lastProcessedLocation = currentLocation
                displayRouteInfo(speed)
                currentLocation?.let { lookUpTourGuidePois(it) }
            }

            if (!isMapDisplayOverview) {
                // Smooth the bearing
                val safeAccuracy = if (accuracy == -1f) 20f else accuracy
                // Without a filter the previous currentBearing is reused, so the marker and camera
                // keep their last heading.
                val effectiveBearing = bearingFilter?.updateSmoothedBearing(
                    rawGpsBearing = bearing,
                    calculatedBearing = currentBearing,
                    speedKmh = processedSpeed,
                    isStationary = isStationary,
                    isOnRoad = onRoad,
                    isSimulation = cachedIsSimulation,
                    gpsAccuracy = safeAccuracy
                ) ?: currentBearing

                // Debug logging for bearing calculations
                if (shouldUpdateUI && Log.isLoggable(TAG, Log.DEBUG)) {
                    val confidence = bearingFilter?.getConfidence() ?: 0f
                    Log.d(
                        TAG,
                        "Bearing - GPS: %.1f°, Calc: %.1f°, Smoothed: %.1f°, Conf: %.2f, Speed: %.1f km/h, OnRoad: %b, Accuracy: %.1fm".format(
                            bearing, currentBearing, effectiveBearing, confidence, processedSpeed, onRoad, safeAccuracy
                        )
                    )
                }

                controlMarker(effectiveBearing, isStationary)

                // A stopped map still gets its marker rotated and resized; only camera movement is
                // skipped.
                if (!isMapStopped) {
                    controlCamera(effectiveBearing, isAnimation)
                }
            }
        }
    }

    /**
     * Check if location change is significant enough to trigger UI updates
     */
    private fun shouldProcessLocationUpdate(): Boolean {
        val lastLocation = lastProcessedLocation
        val currentLoc = currentLocation

        // Returns true while either point is null, so the first fix after start always refreshes
        // the UI.
        return if (lastLocation != null && currentLoc != null) {
            val distance = SphericalUtil.computeDistanceBetween(lastLocation, currentLoc)
            distance >= minLocationChangeMeters
        } else {
            true
        }
    }

    private fun controlMarker(effectiveBearing: Float, isStationary: Boolean) {
        val mapAdapter = getMapAdapter()
        val currentZoomLevel = mapAdapter?.getCameraZoom() ?: 14f

        // markerFlag true draws a real map marker and hides both overlay pin images; false removes
        // that marker and shows a fixed pin view instead.
        if (markerFlag) {
            navBinding.imageViewMapMarkerMove.visibility = View.GONE
            navBinding.imageViewMapMarkerStop.visibility = View.GONE
            placeMarkerOnMap(effectiveBearing, currentZoomLevel, isStationary)
        } else {
            currentLocationMarker?.let {
                getMapAdapter()?.removeMarker(it)
                currentLocationMarker = null
            }
            placePinMarkerOnMap(currentZoomLevel, isStationary)
        }
    }

    private fun placePinMarkerOnMap(currentZoomLevel: Float, isStationary: Boolean) {
        // The stop image is used only for a real stationary device; in simulation the moving image
        // always shows.
        val imageView = if (isStationary && !cachedIsSimulation) {
            navBinding.imageViewMapMarkerMove.visibility = View.GONE
            navBinding.imageViewMapMarkerStop.visibility = View.VISIBLE
            navBinding.imageViewMapMarkerStop
        } else {
            navBinding.imageViewMapMarkerMove.visibility = View.VISIBLE
            navBinding.imageViewMapMarkerStop.visibility = View.GONE
            navBinding.imageViewMapMarkerMove
        }

        MapProvider.resizeRouteImage(
            cachedMainActivity!!,
            imageView,
            currentZoomLevel,
            getCameraTilt()
        )
    }

    private fun getCameraTilt(): Float {
        // A hidden toggle gives the lower tilt in each camera type, e.g. NORMAL is 1.45 instead of
        // 1.55.
        return when (cameraType) {
            CameraType.DUE_TURN -> if (cachedConfigHideToggle) 1.22f else 1.45f
            CameraType.NORMAL -> if (cachedConfigHideToggle) 1.45f else 1.55f
            CameraType.FARAWAY -> if (cachedConfigHideToggle) 1.55f else 1.65f
        }
    }

    private fun placeMarkerOnMap(
        bearing: Float,
        currentZoomLevel: Float,
        isStationary: Boolean
    ) {
        val bitmap = if (isStationary && !cachedIsSimulation) markerNavStop!! else markerNavMove!!
        val resizedBitmap = getCachedMarkerBitmap(
            bitmap,
            currentZoomLevel,
            getCameraTilt(),
            if (isStationary && !cachedIsSimulation) "stop" else "move"
        )
        // osmdroid takes the raw Bitmap, while the Google Maps adapter needs a BitmapDescriptor,
        // so the type differs per provider.
        var markerType: Any = resizedBitmap
        val mapAdapter: IMapAdapter? = getMapAdapter()
        val isOsm = mapAdapter is OsmMapAdapter
        if (!isOsm) {
            markerType = BitmapDescriptorFactory.fromBitmap(resizedBitmap)
        }

        val existingMarker = currentLocationMarker
        if (existingMarker == null) {
            // Requires currentLocation to be set; startLocationUpdates sets it before calling
            // controlMarker.
            currentLocationMarker = mapAdapter?.addMarker(currentLocation!!, null, null, markerType)

            (currentLocationMarker as? Marker)?.apply {
                rotation = bearing
                isFlat = true
            }

            (currentLocationMarker as? org.osmdroid.views.overlay.Marker)?.apply {
                // Align marker with osmdroid map rotation for consistent behavior.
                val mapOrientation = if (isOsm) (mapAdapter as? OsmMapAdapter)?.getMapView()?.let { mapView ->
                    (mapView as? MapView)?.mapOrientation ?: 0f
                } ?: 0f else 0f
                // The osmdroid marker rotation adds the map orientation, so the arrow keeps the
                // same heading when the map view is rotated.
                rotation = bearing + mapOrientation
            }
        } else {
            // After creation the bearing goes through the adapter's updateMarker; the anchor and
            // alpha below apply only to Google Maps markers.
            mapAdapter?.updateMarker(existingMarker, currentLocation!!, markerType, bearing)
            (currentLocationMarker as? Marker)?.apply {
                setAnchor(0.5f, 0.5f)
                alpha = 0.88f
            }
        }
    }

    /**
     * Get cached marker bitmap, regenerate only if zoom level, type or camera type changed
     */
    private fun getCachedMarkerBitmap(
        originalBitmap: Bitmap,
        zoomLevel: Float,
        tilt: Float,
        type: String
    ): Bitmap {
        // Zoom is bucketed in steps of 2, e.g. zoom 15.7 gives 7 and the key "move-7-NORMAL"; tilt
        // is not part of the key because it depends only on cameraType and the hide toggle, and
        // cameraType is in the key.
        val cacheKey = "${type}-${(zoomLevel / 2f).toInt()}-${cameraType.name}"
        val currentLastCacheKey = lastMarkerCacheKey
        val currentLastBitmap = lastMarkerBitmap

        // Quick return for last used
        if (cacheKey == currentLastCacheKey && currentLastBitmap != null && !currentLastBitmap.isRecycled) {
            // Fast path for the bitmap used on the last tick, avoiding a map lookup on every
            // location update.
            return currentLastBitmap
        }

        // Cache hit?
        markerBitmapCache[cacheKey]?.let { cached ->
            if (!cached.isRecycled) {
                lastMarkerCacheKey = cacheKey
                lastMarkerBitmap = cached
                return cached
            }
        }

        // Cache miss: resize and store
        val resized = MapProvider.resizeRouteBitmap(
            cachedMainActivity!!, originalBitmap, zoomLevel, tilt
        )
        // Entries are never evicted here, but at most one bitmap per type, zoom bucket and camera
        // type is stored.
        markerBitmapCache[cacheKey] = resized
        lastMarkerCacheKey = cacheKey
        lastMarkerBitmap = resized
        return resized
    }

    /**
     * Get current step index, or -1 once the destination is reached
     */
    private fun getStepIndex(): Int {
        // Returns 0 when there are no segments or no match, so callers cannot tell "no route"
        // apart from the first step.
        if (routeSegments.isNullOrEmpty()) return 0

        val nearestSegment = findNearestSegmentWindowed()
            ?: return 0

        // Check if we've reached the final destination
        if (nearestSegment.end == finalPoint && checkArrival()) {
            return -1
        }

        // Mark completed segments and update location
        markCompletedSegments(nearestSegment)
        currentSegmentIndex = nearestSegment.index
        val legBeforeUpdate = selectedRouteLeg
        updateRouteLocation(nearestSegment)
        // A route switch inside updateRouteLocation loads a new leg whose steps start again at 0.
        if (selectedRouteLeg !== legBeforeUpdate) return 0
        return nearestSegment.step
    }

    /**
     * Segment finding with windowed search and full-search fallback.
     */
    private fun findNearestSegmentWindowed(): SegmentEntity? {
        val segments = routeSegments ?: return null
        if (currentLocation == null || segments.isEmpty()) return null
        val size = segments.size
        // Searches 15 segments on either side of the last match, e.g. index 20 scans 5..35,
        // clamped to the list bounds.
        val searchWindowStart = (currentSegmentIndex - segmentSearchWindow).coerceAtLeast(0)
        val searchWindowEnd = (currentSegmentIndex + segmentSearchWindow).coerceAtMost(size - 1)
        var nearestSegment: SegmentEntity? = null
        var nearestDistance = Double.MAX_VALUE
        for (i in searchWindowStart..searchWindowEnd) {
            val segment = segments[i]
            if (!segment.completed) {
                val distance = PolyUtil.distanceToLine(currentLocation!!, segment.start, segment.end)
                if (distance < nearestDistance) {
                    nearestDistance = distance
                    nearestSegment = segment
                }
            }
        }
        // The full scan runs only when every segment in the window is already completed.
        if (nearestSegment == null && size > 0) {
            for (i in 0 until size) {
                val segment = segments[i]
                if (!segment.completed) {
                    val distance = PolyUtil.distanceToLine(currentLocation!!, segment.start, segment.end)
                    if (distance < nearestDistance) {
                        nearestDistance = distance
                        nearestSegment = segment
                    }
                }
            }
        }
        // Stays at Double.MAX_VALUE when every segment is completed.
        lastNearestDistance = nearestDistance
        return nearestSegment
    }

    /**
     * Mark all segments before the current one as completed (skipped for single-segment routes)
     */
    private fun markCompletedSegments(currentSegment: SegmentEntity) {
        val segments = routeSegments
        if (segments.isNullOrEmpty()) return
        // A single segment is never marked completed, so it can always be matched again.
        if (segments.size == 1) return
        for (segment in segments) {
            if (segment.index < currentSegment.index) {
                segment.completed = true
                // A completed segment gets its distance set to MAX_VALUE as well as its completed
                // flag.
                segment.distance = Double.MAX_VALUE
            }
        }
    }

    /**
     * Route location update for the matched segment
     */
    private fun updateRouteLocation(nearestSegment: SegmentEntity) {
        if (routeSegments.isNullOrEmpty()) return

        // Draw the matched segment as its full start-to-end line.
        val startEndPoints = ArrayList<LatLng>(2).apply {
            add(nearestSegment.start)
            add(nearestSegment.end)
        }
        setLocationPoint(startEndPoints)

        // Update bearing
        setLocationBearing(nearestSegment)

        // Update progress points after a short delay
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine is bound to the view lifecycle, so a pending progress update is
            // cancelled when the view is destroyed.
            delay(PROGRESS_POINTS_RESTART_DELAY)
            setProgressPoints(nearestSegment.end)
        }
    }

    // endregion

    // region moved from NavigationRouteFragment.4.kt

    private fun setLocationPoint(nearestLeg: List<LatLng>) {
        // This function checks if the user's location needs to be matched to the route
        // by snapping it and locking it to the exact path, or if the user is far away
        // and needs to recalculate or choose another route.

        val currentLatLng = currentLocation

        // Check if the GPS accuracy is good enough to trust.
        // Avoids snapping with poor GPS data.
        if (!checkAccuracy() || currentLatLng == null) {
            return
        }

        // Ensure we have a list of points to compare against.
        val pointsAroundTheCar = listOfAllPoints

        if (pointsAroundTheCar.isNullOrEmpty()) {
            return
        }

        // Calculate how far the user is from the closest part of the route to be taken.
        val currentDistanceFromNearest = PolyUtil.distanceToLine(currentLatLng, nearestLeg[0], nearestLeg[1])
        lastNearestDistance = currentDistanceFromNearest

        // Scenario 1: User is significantly off the nearest route segment.
        if (currentDistanceFromNearest > 35) {
            // If the user is on another of the routes, switch to it instead.
            if (checkDifferentRoute()) {
                return
            }
            if (!PolyUtil.isLocationOnPath(currentLatLng, pointsAroundTheCar, true, 50.0)) {
                // If the current route is no longer valid, recalculate a new one.
                recalculateDirectionRoute()
                return
            }
        }

        // Scenario 2: User is very close to the route segment.
        if (currentDistanceFromNearest <= 20) {
            // If close enough, snap the current location to the nearest segment.
            snapCurrentLocation(nearestLeg[0], nearestLeg[1])

            // add it to trip if not already set.
            val storage = storage
            if (!storage!!.loadMapTripIsStarted()) {
                storage.storeMapTripIsStarted(true)
            }

            // Mark that the user is on the road.
            onRoad = true
            return
        }

        // Scenario 3: User is not close to the nearest segment.
        if (!PolyUtil.isLocationOnPath(currentLatLng, pointsAroundTheCar, true, 50.0)) {
            // If not on the overall path, trigger a full recalculation.
            recalculateDirectionRoute()
        }
    }

    private fun checkDifferentRoute(): Boolean {

        // Check if there are actually other routes to switch to.
        val directions = allDirections ?: return false
        if (directions.listOfRoutes!!.size == 1) return false

        // Check the time since the last switch to prevent rapid, jerky switching between routes.
        val currentTime = System.currentTimeMillis()
        // With minRouteSwitchIntervalMillis at 0 this check never skips, since the difference from
        // the last switch is never negative under a steady clock.
        if (currentTime - lastRouteSwitchTime < minRouteSwitchIntervalMillis) {
            Log.d("NavigationRouteFragment", "Skipping route check - too soon since last switch")
            return false
        }
        Log.d("NavigationRouteFragment", "checking different route")

        // Initialize with an invalid index.
        var onRoute = -1

        // Iterate through all possible routes provided by the direction service.
        run doRouteForEach@ {
            // The first route in list order with any step within 20 m wins, so where routes share
            // a road the lower index is chosen even if the car is on a later one.
            directions.listOfRoutes!!.forEachIndexed { routeIndex, route ->

                // Get the list of individual steps (line segments) for the current route.
                val steps = route!!.listOfLegs!![0]!!.listOfSteps!!

                // Check if the user's actual location is close to any segment of this route.
                run doSegmentForEach@ {
                    steps.forEach { step ->

                        // Check if the current GPS location is within 20 meters of this segment's path.
                        if (PolyUtil.isLocationOnPath(currentLocation!!, step!!.points!!, true, 20.0)) {
                            // Found the most relevant route index.
                            onRoute = routeIndex
                            return@doSegmentForEach
                        }
                    }
                }
                // If a match was found, stop checking other routes.
                if (onRoute != -1) return@doRouteForEach
            }
        }

        // If a route was found on and it's different from the one currently selected.
        if (onRoute != -1 && onRoute != routeDefaultIndex) {
            // Update the internal index to signify the new preferred route.
            Log.d("NavigationRouteFragment", "Switching from route $routeDefaultIndex to route $onRoute")
            routeDefaultIndex = onRoute

            // Update the time stamp to enforce the switching interval.
            lastRouteSwitchTime = currentTime

            // restart navigation, always true as it is different.
            startNavigation(true)
            return true
        }

        // No other route was found close enough to the current location.
        return false
    }

    private fun recalculateDirectionRoute() {

        // The recalculating flag is set before the request goes out and cleared only in
        // displayRecalculatedResults when results arrive, so a second request is never sent while
        // one is pending; a request that never returns leaves the flag set.
        if (storage!!.loadMapIsRecalculating()) return

        // Before the trip is started (no snap within 20 m yet) going off route never calls the
        // API.
        if (storage!!.loadMapTripIsStarted()) {
            storage?.storeMapIsRecalculating(true)
            // call the status and API to calculate the route.
            showStatus(true)
            val activity = activity as MainActivity
            LocationProvider.sendApiRequest(activity, ApiType.RECALCULATE)
        }
    }

    private fun controlCamera(bearing: Float, isAnimation: Boolean) {

        if (isAnimation) {
            val cameraZoom = 18.0f
            val tilt = 45.0f
            animateCamera(bearing, cameraZoom, tilt, true)

        } else {
            val zoomLevel = getZoomForMetersWide()

            val tilt = getTilt()

            animateCamera(bearing, zoomLevel, tilt, false)
        }
    }

    private fun getTilt(): Float {

        // Calculate current speed in km/h
        val speedKph = (storage?.loadSpeed() ?: 0f) * 18 / 5

        // Determine if we should use dynamic tilt based on speed
        val shouldAdjustTilt = !cachedConfigHideToggle

        // Use the existing tiltCalculator instance if available
        val calculator = tiltCalculator

        return if (calculator != null) {
            // Calculate optimal tilt based on speed, zoom level, and settings
            calculator.calculateOptimalTilt(
                zoomWideMeters.toFloat(), speedKph, shouldAdjustTilt, onRoad
            )
        } else {
            // Fallback to previous calculation
            getOldTiltCalculation()
        }
    }

    private fun getOldTiltCalculation(): Float {
        // used when no tilt calculator is available
        return when (cameraType) {
            // When the hide toggle is set every camera type gets a flatter tilt, and NORMAL goes
            // fully flat at 0.
            CameraType.DUE_TURN -> if (cachedConfigHideToggle) 22.0f else 45.0f
            CameraType.NORMAL -> if (cachedConfigHideToggle) 0.0f else 55.0f
            CameraType.FARAWAY -> if (cachedConfigHideToggle) 55.0f else 65.0f
        }
    }

    private fun setCameraType(distanceInMeters: Int) {

        // Zoom width never drops below 100 m, e.g. 40 m to the next turn still zooms as for 100 m,
        // while the camera type keeps the raw distance.
        zoomWideMeters = if (distanceInMeters < 100) 100 else distanceInMeters

        // Ranges overlap at 100, and the first branch wins, so exactly 100 m is DUE_TURN. Negative
        // distances fall to FARAWAY.
        cameraType = when (distanceInMeters) {
            in 0..100 -> CameraType.DUE_TURN  // Close objects
            in 100..1000 -> CameraType.NORMAL    // Medium distance
            else -> CameraType.FARAWAY        // Far distance
        }
    }


    private fun displayRecalculatedResults() {
        // checkResults reloads allDirections from storage, so the fresh route list replaces the
        // old one before the index is reset.
        storage?.storeMapIsRecalculating(false)
        if (!checkResults()) return
        // Index 0 is used because the recalculated list may have a different count and order of
        // routes than before.
        routeDefaultIndex = 0
        startNavigation(true)
    }

    @SuppressLint("SetTextI18n")
    private fun displayDirectionsResults() {
        try {
            if (!checkResults()) return

            // loadRouteData is given the default index 0 here, and it reads allDirections for the
            // alternatives, so checkResults must run first to fill it.
            loadRouteData(allDirections!!.listOfRoutes!!)

            // update the saved place of the route's destination
            routeDestination?.let {
                updateSavedPlace(it.placeId!!)
            }

            // close the search results if open.
            setPageVisibility(false)
            loadRouteResults(true)
        } catch (e: Exception) {
            // Any failure while building the results, including a missing placeId, sends the user
            // back to the navigation map instead of leaving a half-filled page.
            val activity = activity as MainActivity
            activity.navigateToNavigationMap()
        }
    }

    private fun checkResults(): Boolean {
        // No data, get out of here.
        if (storage!!.loadMapDirections() == null) {
            showStatus(false)
            return false
        }
        // Directions are read twice from storage; the null check above and this load must see the
        // same stored value.
        allDirections = storage!!.loadMapDirections()
        routeDestination = storage?.loadMapDestination()

        // No routes, get out of here.
        if (allDirections!!.listOfRoutes.isNullOrEmpty()) {
            showStatus(false)
            return false
        }
        return true
    }

    private fun showRoute() {
        // Check that necessary data has been loaded. If not, exit.
        if (selectedRouteLeg == null || boundsPoints == null) {
            return
        }

        // Switch from the detailed step view back to the general instruction view if it's
        // currently visible.
        if (stepBinding.cardRouteSteps.visibility == View.VISIBLE) {
            stepBinding.cardRouteSteps.visibility = View.GONE
            instructionBinding.linearRouteInstructions.visibility = View.VISIBLE
            showHidePortraitIcons(true)
        }

        // Set the map state to "stopped".
        isMapStopped = true

        // Hide the map markers that are used for continuous, turn-by-turn marker movement.
        navBinding.imageViewMapMarkerStop.visibility = View.GONE
        navBinding.imageViewMapMarkerMove.visibility = View.GONE

        // Show the my-location button so the user can recenter the map.
        binding.relativeRouteMyLocation.visibility = View.VISIBLE

        // Remove the last known "live" location marker from the map.
        currentLocationMarker?.let {
            // The marker is cleared after removal so a later live update creates a new one rather
            // than reusing a removed marker.
            getMapAdapter()?.removeMarker(it)
            currentLocationMarker = null
        }

        // Persist that the map is now in an "overview" state.
        storage?.storeMapDisplayOverview(true)

        setDefaultMapContainer(true)

        collapseExpandInstructions()
    }

    private fun hideRoute() {
        // Persist that the map is no longer in an "overview" state.
        storage?.storeMapDisplayOverview(false)

        // Hide the my-location button used to recenter the map.
        binding.relativeRouteMyLocation.visibility = View.GONE

        // Hide the detailed view showing the step-by-step instructions for a specific route.
        stepBinding.cardRouteSteps.visibility = View.GONE

        // Set the map state back to "active".
        isMapStopped = false

        collapseExpandInstructions()
    }

    private fun clearRoute() {
        // Reset the map to its default "active" state.
        hideRoute()


        // without directions, drop the stored destination.
        if (storage?.loadMapDirections() == null) {
            storage?.storeMapDestination(null)
        }
    }


    @SuppressLint("SetTextI18n")
    private fun loadRouteData(listOfRoutes: ArrayList<RouteEntity?>, selectedIndex: Int = 0) {

        if (listOfRoutes.isEmpty()) {
            showStatus(false)
            return
        }

        // Fall back to the first route when selectedIndex is out of range.
        val targetIndex = if (selectedIndex >= 0 && selectedIndex < listOfRoutes.size) {
            selectedIndex
        } else {
            Log.w("NavigationRouteFragment", "Invalid selectedIndex ($selectedIndex) for list size (${listOfRoutes.size}). Using 0.")
            0
        }

        val routeEntity = listOfRoutes[targetIndex]!!
        val leg = routeEntity.listOfLegs!![0]!!
        menuBinding.textRouteDuration.text =
            CalendarDate.formatSeconds(cachedMainActivity!!, leg.durationValue)

        val distance = LocationProvider.convertDistanceToReadable(cachedMainActivity!!, leg.distanceValue.toFloat())

        menuBinding.textRouteDistance.text =
            String.format(cachedMainActivity!!.getString(R.string.unit_format), distance)

        // Alternatives come from allDirections, not from the listOfRoutes argument, so both should
        // hold the same list when called.
        val otherRoutes = ArrayList<RouteEntity?>()
        val allRoutes = allDirections!!.listOfRoutes!!
        if (allRoutes.size > 1) {
            for (i in allRoutes.indices) {
                if (i != targetIndex)
                    otherRoutes.add(allRoutes[i])
            }
        }
        getTrafficEstimate(leg.durationValue, leg.durationInTrafficValue, otherRoutes)
        displayTrafficEstimate()
    }

    private fun getTrafficEstimate(
        normalDuration: Int, trafficDuration: Int, otherRoutes: ArrayList<RouteEntity?>
    ) {
        // Default conditions
        val delay = getIsDelayedTraffic(normalDuration, trafficDuration)
        var condition = TrafficType.FASTER
        // Equal traffic and normal durations count as FASTER.
        if (trafficDuration > normalDuration) condition = TrafficType.SLOWER

        // Check if any other route is faster
        var isFastest = otherRoutes.isNotEmpty()
        if (otherRoutes.isNotEmpty()) {
            for (otherRoute in otherRoutes) {
                val leg = otherRoute!!.listOfLegs!![0]!!
                // Only base durations are compared, not traffic ones; equal durations still count
                // as fastest, e.g. 600 against 600.
                if (normalDuration > leg.durationValue) {
                    isFastest = false
                }
            }
            if (isFastest) {
                condition = if (trafficDuration > normalDuration) TrafficType.FASTEST_SLOWER
                else TrafficType.FASTEST_FASTER
            }
        }

        storage?.storeMapTraffic(TrafficEntity(condition, delay))
    }

    private fun displayTrafficEstimate() {
        // Check if traffic data exists
        if (storage!!.loadMapTraffic() == null) return

        val traffic = storage!!.loadMapTraffic()!!

        // Set the text based on traffic condition
        menuBinding.textRouteSummary.text = when (traffic.condition) {
            TrafficType.FASTER -> (activity as MainActivity).getString(R.string.nav_route_condition_faster)
            TrafficType.SLOWER -> (activity as MainActivity).getString(R.string.nav_route_condition_slower)
            TrafficType.FASTEST_FASTER -> (activity as MainActivity).getString(R.string.nav_route_condition_fastest_faster)
            TrafficType.FASTEST_SLOWER -> (activity as MainActivity).getString(R.string.nav_route_condition_fastest_slower)
        }

        // Set the text color based on traffic delay
        val color = when (traffic.delay) {
            TrafficDelayType.ORANGE -> ContextCompat.getColor(activity as MainActivity, R.color.map_traffic_orange)
            TrafficDelayType.RED -> ContextCompat.getColor(activity as MainActivity, R.color.map_traffic_red)
            TrafficDelayType.GREEN -> ContextCompat.getColor(activity as MainActivity, R.color.map_traffic_green)
        }

        menuBinding.textRouteDuration.setTextColor(color)
        menuBinding.textRouteEstDuration.setTextColor(color)

    }

    private fun getIsDelayedTraffic(normalDuration: Int, trafficDuration: Int): TrafficDelayType {

        val redTime = 300 // 5 minutes in seconds
        // With orangeTime at 0 any delay at all is orange; e.g. normal 600 s gives GREEN up to
        // 600, ORANGE for 601 to 900, RED above 900.
        val orangeTime = 0 // just in case it is slower but under 5 minutes, let it be orange

        val delayTrigger = normalDuration + redTime
        val target = normalDuration + orangeTime

        return when {
            (trafficDuration > delayTrigger) -> TrafficDelayType.RED
            (trafficDuration > target) -> TrafficDelayType.ORANGE
            else -> TrafficDelayType.GREEN
        }
    }


    // endregion

    // region moved from NavigationRouteFragment.5.kt
    private fun loadRouteResults(focus: Boolean) {
        // Without routes there is nothing to draw, and the map is left as it is rather than
        // cleared.
        if (allDirections == null || allDirections!!.listOfRoutes.isNullOrEmpty()) return

        // The map is cleared first, so the marker and progress polyline references reset below no
        // longer point at drawn objects.
        getMapAdapter()?.clear()

        // reset tracking refs
        currentLocationMarker = null
        progressUpdateJob?.cancel()
        polylineProgress = null
        polylineProgressInner = null
        cachedProgressBorderColor = null
        cachedProgressInsideColor = null
        markerBitmapCache.clear()

        boundsPoints = ArrayList()
        listOfPolyline = ArrayList()
        markerMap = HashMap()

        for (route in allDirections!!.listOfRoutes!!) {
            // Only the first leg of each route is drawn.
            val leg = route!!.listOfLegs!![0]!!
            // indexOf gives the route's position in the list, which identifies it when drawing;
            // equal route entries would all get the first index.
            drawRouteResults(leg, allDirections!!.listOfRoutes!!.indexOf(route), focus)
        }
    }


    private fun cancelNavigation(exit: Boolean = true) {
        // clear everything drawn on the map
        (activity as MainActivity).getMap?.clear()
        clearIncidents()

        // reset tracking refs
        currentLocationMarker = null
        progressUpdateJob?.cancel()
        polylineProgress = null
        polylineProgressInner = null
        cachedProgressBorderColor = null
        cachedProgressInsideColor = null
        markerBitmapCache.clear()

        // reset storage variables
        storage?.storeMapDirections(null)
        storage?.storeMapTraffic(null)
        // A route index of -1 marks that no route is selected.
        storage?.storeMapRouteIndex(-1)
        storage?.storeNavigationStarted(false)

        // reset navigation start button states
        menuBinding.buttonRouteStart.reset()

        // Without exit the destination is kept so routes can be shown again on the same fragment.
        if (exit) {
            // reset selected destination
            storage?.storeMapDestination(null)

            // return to navigation map fragment
            (activity as MainActivity).navigateToNavigationMap()
        }
    }


    private fun stopAutoExecuteCountdown(reason: String) {
        // The countdown is stopped only if it is running, and the reason is passed along to the
        // button.
        if (menuBinding.buttonRouteStart.state == AutoExecuteButtonState.COUNTING_DOWN) {
            menuBinding.buttonRouteStart.cancelCountdown(reason)
        }
    }


    override fun onResume() {
        super.onResume()

        // register service location receiver
        if (cachedMainActivity != null) registerServiceReceiver(cachedMainActivity!!)

        // resume location updates if navigation was already started
        if (storage?.loadNavigationStarted() == true) startLocationUpdates(false)
    }


    override fun onPause() {
        super.onPause()

        // stop auto-execute countdown
        stopAutoExecuteCountdown("fragment_paused")

        unregisterServiceReceiver()

        // Both jobs are cancelled on pause so no updates reach the UI while the fragment is not
        // visible.
        locUpdateJob?.cancel()
        progressUpdateJob?.cancel()
    }


    override fun onDestroyView() {
        // cleanup event listeners FIRST
        removeMapListeners()

        // clean up map resources
        try {
            getMapAdapter()?.clear()
        } catch (_: Exception) {
            // ignore any cleanup errors
        }

        progressUpdateJob?.cancel()
        progressUpdateJob = null
        locUpdateJob?.cancel()
        locUpdateJob = null

        // detach any embedded fragments before parent view is destroyed
        try {
            // copy to avoid ConcurrentModificationException during removal
            val childFragments =
                childFragmentManager.fragments.toList()

            if (childFragments.isNotEmpty()) {
                val transaction = childFragmentManager.beginTransaction()
                childFragments.forEach { transaction.remove(it) }
                transaction.disallowAddToBackStack()
                // Removal runs at once and allows state loss so the child fragments are gone
                // before the parent view is destroyed, even after state is saved.
                transaction.commitNowAllowingStateLoss()
            }
        } catch (_: Exception) {
            // ignore fragment removal errors
        }

        // unregister service receiver to prevent memory leak
        unregisterServiceReceiver()

        // clean up all cached bitmaps to free memory
        markerBitmapCache.values.forEach { bitmap ->
            if (!bitmap.isRecycled) {
                // Cached bitmaps are recycled here and the cache emptied just after, so no
                // recycled bitmap can be handed out again.
                bitmap.recycle()
            }
        }
        markerBitmapCache.clear()

        // clean up marker bitmaps
        markerNavMove?.let { if (!it.isRecycled) it.recycle() }
        markerNavStop?.let { if (!it.isRecycled) it.recycle() }
        lastMarkerBitmap?.let { if (!it.isRecycled) it.recycle() }

        // null marker bitmap references
        markerNavMove = null
        markerNavStop = null
        lastMarkerBitmap = null
        lastMarkerCacheKey = null

        // clean up all collections and references
        listOfPolyline?.clear()
        listOfPolyline = null
        markerMap?.clear()
        markerMap = null
        boundsPoints?.clear()
        boundsPoints = null
        listOfAllPoints?.clear()
        listOfAllPoints = null
        routeSegments?.clear()
        routeSegments = null

        // clear references
        currentLocationMarker = null
        polylineProgress = null
        polylineProgressInner = null
        allDirections = null
        routeDestination = null
        selectedRouteLeg = null

        // clear UI references
        frameFabOption?.setOnClickListener(null)
        frameFabOption = null
        mapParams = null

        // null out any remaining references
        bearingFilter = null
        zoomCalculator = null
        tiltCalculator = null
        mapDimension = null
        lastProcessedLocation = null
        storage = null
        config = null

        // clearRoute runs after the collections are nulled and before the bindings are released.
        clearRoute()
        clearIncidents()

        _statusBinding = null
        _centerBinding = null
        _navBinding = null
        _instructionBinding = null
        _menuBinding = null
        _arrivedBinding = null
        _stepBinding = null
        _binding = null

        cachedMainActivity = null

        // The super call comes last, after every view and map reference is released.
        super.onDestroyView()
    }


    private fun removeMapListeners() {
        try {
            // remove map listeners
            val mapAdapter = getMapAdapter()

            mapAdapter?.let {
                it.clearOnMapClickListeners()
                // The marker listener is replaced by one that returns false, so marker taps are
                // not consumed and the map keeps its default behaviour.
                it.setOnMarkerClickListener { false }
                it.setOnPolylineClickListener { }
            }
        } catch (_: Exception) {
            // ignore if map adapter is already destroyed
        }
    }


    private fun animateCamera(bearing: Float, zoom: Float, tilt: Float, isAnimation: Boolean = false) {
        // Explicit animations run 1250 ms, matching the bounds animation, while routine follow
        // updates use 1000 ms.
        val duration = if (isAnimation) 1250 else 1000

        // use map adapter's camera animation with bearing support
        getMapAdapter()?.animateCameraWithBearing(
            latLng = currentLocation!!,
            zoom = zoom,
            tilt = tilt,
            bearing = bearing,
            duration = duration
        ) {
            // Camera-driven updates stay locked until the animation callback clears the flag.
            lockUpdates = false
        }
    }


    private fun animateGlobalCamera() {
        // Bounds cannot be fitted into a zero-sized container, so the animation waits until the
        // map has been laid out and there are points to fit.
        if (!boundsPoints.isNullOrEmpty() &&
            (activity as MainActivity).getFrameMapContainer.width != 0 &&
            (activity as MainActivity).getFrameMapContainer.height != 0) {
            // use map adapter's camera bounds animation with 50px padding
            getMapAdapter()?.animateCameraToBounds(
                bounds = boundsPoints!!,
                padding = 50,
                duration = 1250,
                callback = null
            )
        }
    }


    private fun getZoomForMetersWide(): Float {
        // Without a location or a width target the calculator has nothing to fit, so the zoom
        // falls back to 18.
        if (zoomWideMeters == 0 || currentLocation == null) return 18f

        // calculate speed in km/h from m/s (speed is stored in m/s)
        val speedKmh = if (storage != null) {
            val speedMs = storage!!.loadSpeed()
            // Multiplying by 18/5 is the exact m/s to km/h factor of 3.6, so 10 m/s becomes 36
            // km/h.
            speedMs * 18 / 5  // Convert m/s to km/h
        } else {
            0f
        }

        // use zoom calculator with speed and road type considerations
        return zoomCalculator?.calculateOptimalZoom(
            distanceToManeuver = zoomWideMeters.toFloat(),
            speedKmh = speedKmh,
            isOnRoad = onRoad
        ) ?: getOldZoomCalculation()
    }


    private fun getOldZoomCalculation(): Float {
        // Zero zoomWideMeters would divide by zero in the formula below, so a fixed street-level
        // zoom of 18 is returned instead.
        if (zoomWideMeters == 0 || currentLocation == null) return 18f

        // calculate zoom level using Mercator projection formula
        val targetMeterPerPixel = if (isFocusScope) zoomWideMeters * 1.5 else (zoomWideMeters * 1.0)
        // Web Mercator ground resolution at zoom 0 is 40075004 m (equator length) times
        // cos(latitude) over 256 px; dividing by the target metres per pixel and scaling by
        // getMapScale gives 2^zoom.
        val currentZoom = getMapScale() * 40075004 * cos(currentLocation!!.latitude * Math.PI / 180.0) / (targetMeterPerPixel * 256)
        // Taking log base 2 turns the 2^zoom ratio into a zoom level; a ratio of 65536 yields zoom
        // 16, and a ratio below 1 yields a negative zoom.
        return  (ln(currentZoom) / ln(2.0)).toFloat()
    }


    private fun getMapScale(): Float {
        val metrics = resources.displayMetrics
        // Portrait uses the screen width, widened by half when the hide toggle is set; landscape
        // uses 80% of the height, so a 1080x2400 portrait screen gives 1080, or 1620 with the
        // toggle.
        val deviceWidth = if (metrics.widthPixels < metrics.heightPixels) (if (!cachedConfigHideToggle) metrics.widthPixels else (metrics.widthPixels * 1.5).toInt()) else (metrics.heightPixels * 0.8).toInt()
        // Converts the chosen pixel width to dp and divides by 1.25; 1080 px at density 2.75 gives
        // about 314 for the zoom formula.
        return deviceWidth / metrics.density / 1.25f
    }

    private fun displayRouteInfo(speed: Float) {
        // update route speed
        val speedText = LocationProvider.getSpeed(cachedMainActivity!!, speed)
        menuBinding.textSpeedValue.text = speedText

        // Speed is shown even without a selected leg or location; everything after this needs
        // both.
        if (selectedRouteLeg == null || currentLocation == null) return

        // return if final step
        val currentStep = getStepIndex(); if (currentStep == -1) {
            displayFinished()
            return
        }

        // get route variables
        val remainingSteps = selectedRouteLeg!!.listOfSteps!!.size
        val lastStep = selectedRouteLeg!!.listOfSteps!!.size - 1
        val totalStepMeters = selectedRouteLeg!!.listOfSteps!![currentStep]!!.distanceValue
        // A zero step duration is replaced by 1 so any later per-second rate cannot divide by
        // zero.
        val totalStepSeconds = if (selectedRouteLeg!!.listOfSteps!![currentStep]!!.durationValue != 0) selectedRouteLeg!!.listOfSteps!![currentStep]!!.durationValue else 1

        // update the camera animation settings based on step proximity
        val step = selectedRouteLeg!!.listOfSteps!![currentStep]!!
        val stepLocation = step.endLocation!!
        val current = LocationProvider.getAnyLocation(currentLocation!!)
        val destination = LocationProvider.getAnyLocation(stepLocation)
        val remainingStepMeters = destination.distanceTo(current)
        // Within 300 m of the step end the camera enters focus scope, which widens the target
        // metres per pixel in the fallback zoom calculation.
        isFocusScope = remainingStepMeters < 300f

        // update next route step direction
        instructionBinding.textStepCounter.text = LocationProvider.convertDistanceToReadableFormat(cachedMainActivity!!, remainingStepMeters)

        // initially set camera based on step meters distance
        setCameraType(remainingStepMeters.toInt())

        // get array list of upcoming steps
        val upcomingSteps: List<RouteStepEntity>? = if (lastStep != 0 && lastStep > currentStep) selectedRouteLeg!!.listOfSteps!!.subList(currentStep + 1, remainingSteps) else null

        // draw remaining upcoming routes
        updateRouteInstructions(currentStep, lastStep, remainingStepMeters.toInt())

        // display upcoming route estimates
        displayEstimate(upcomingSteps, remainingStepMeters, totalStepSeconds, totalStepMeters)

        // display route traffic information
        displayTrafficEstimate()
    }
    // endregion

    // region moved from NavigationRouteFragment.6.kt
    private fun updateRouteInstructions(stepIndex: Int, lastIndex: Int, distanceInMeters: Int) {
        // The last step has no following step to show, so it shows the destination instead.
        val stepInProgress = if (stepIndex == lastIndex) {
            handleLastStep(distanceInMeters)
        } else {
            handleIntermediateStep(stepIndex, distanceInMeters)
        }
        // The step list is refreshed only when it is showing and scrolled to the top, so a user
        // scrolling through it is not interrupted.
        if (stepBinding.cardRouteSteps.visibility == View.VISIBLE &&
            stepBinding.listRouteSteps.firstVisiblePosition == 0
        ) {
            viewLifecycleOwner.lifecycleScope.launch {
                populateStepping(stepIndex, stepInProgress)
            }
        }
    }

    private fun handleLastStep(distanceInMeters: Int): RouteStepEntity {
        instructionBinding.linearRouteThen.visibility = View.GONE
        MapProvider.getManeuverIcon(
            ManeuverType.none,
            instructionBinding.imgViewMapManeuver, useLightTheme = MapProvider.isLightMap(requireContext())
        )

        val finalInstruction = getDestinationFormat(selectedRouteLeg!!.endAddress!!)
        // The compact HTML mode needs API 24. Older versions use the single-argument overload.
        instructionBinding.textInstructions.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    finalInstruction,
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(finalInstruction)
            }

        return RouteStepEntity(
            "",
            distanceInMeters,
            "",
            -1,
            selectedRouteLeg!!.endLocation!!,
            selectedRouteLeg!!.startLocation!!,
            finalInstruction,
            null,
            ManeuverType.none
        )
    }

    private fun handleIntermediateStep(stepIndex: Int, distanceInMeters: Int): RouteStepEntity {
        // The banner shows the upcoming step at stepIndex + 1, so callers must pass a stepIndex
        // below lastIndex.
        val stepInstruction = selectedRouteLeg!!.listOfSteps!![stepIndex + 1]!!.instructions!!
        val maneuverName = selectedRouteLeg!!.listOfSteps!![stepIndex + 1]!!.maneuver
        instructionBinding.textInstructions.text = MapProvider.trim(
            HtmlCompat.fromHtml(
                stepInstruction,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        )
        MapProvider.getManeuverIcon(
            maneuverName,
            instructionBinding.imgViewMapManeuver, useLightTheme = MapProvider.isLightMap(requireContext())
        )

        val stepInProgress = RouteStepEntity(
            "",
            distanceInMeters,
            "",
            -1,
            selectedRouteLeg!!.endLocation!!,
            selectedRouteLeg!!.startLocation!!,
            stepInstruction,
            null,
            maneuverName
        )
        speakInstruction(stepIndex, stepInProgress)

        handleNextStepVisibility(stepIndex, selectedRouteLeg!!)
        return stepInProgress
    }

    private fun handleNextStepVisibility(stepIndex: Int, selectedRouteLeg: RouteLegEntity) {
        // The "then" icon needs a step after the upcoming one. It is shown only when the upcoming
        // step is shorter than 300 m.
        if (stepIndex + 2 < selectedRouteLeg.listOfSteps!!.size) {
            val secondNextStep = selectedRouteLeg.listOfSteps!![stepIndex + 1]!!
            val thirdNextStep = selectedRouteLeg.listOfSteps!![stepIndex + 2]!!
            if (secondNextStep.distanceValue < 300) {
                instructionBinding.linearRouteThen.visibility = View.VISIBLE
                MapProvider.getManeuverIcon(
                    thirdNextStep.maneuver,
                    instructionBinding.imgViewMapThen,
                    false,
                    MapProvider.isLightMap(requireContext())
                )
            } else {
                instructionBinding.linearRouteThen.visibility = View.GONE
            }
        } else {
            instructionBinding.linearRouteThen.visibility = View.GONE
        }
    }

    private fun speakInstruction(stepIndex: Int, stepInProgress: RouteStepEntity) {
        // currentStepIndex makes each step spoken once, even though location updates call this
        // repeatedly.
        if (storage!!.loadEnableVoiceInstruction() && currentStepIndex != stepIndex) {
            val textSpoken = LocationProvider.getTextToSpeech(activity as MainActivity, stepInProgress)
            (activity as MainActivity).speakOut(textSpoken)
            currentStepIndex = stepIndex
        }
    }

    private fun displayEstimate(
        remainingSteps: List<RouteStepEntity?>?,
        remainingStepMeters: Float,
        totalStepSeconds: Int,
        totalStepMeters: Int
    ) {
        var meters = 0
        var secs = 0

        // Sums the distances and durations of the steps after the current one. A null or empty
        // list adds nothing.
        if (!remainingSteps.isNullOrEmpty()) {
            for (it in remainingSteps) {
                meters += it!!.distanceValue
                secs += it.durationValue
            }
        }

        // Adds the unfinished part of the current step to the total distance.
        meters += remainingStepMeters.toInt()
        val readableValue = LocationProvider.convertDistanceToReadable(cachedMainActivity!!, meters.toFloat())

        // Scales the remaining metres of the current step by that step's seconds-per-metre.
        // Example: 200 m left of a 400 m, 60 s step gives 30 s. If totalStepMeters is 0 the float
        // division is infinite or NaN.
        val meterToSecondRatio = remainingStepMeters * (totalStepSeconds.toFloat() / totalStepMeters.toFloat())
        val timeRemaining = if (!remainingSteps.isNullOrEmpty()) {
            // need to add from steps value
            secs + meterToSecondRatio.toInt()
        } else {
            meterToSecondRatio.toInt()
        }

        // calculate ETA
        menuBinding.textRouteEstDuration.text = CalendarDate.formatSeconds(cachedMainActivity!!, timeRemaining)
        // timeRemaining is in seconds and is multiplied as Int before widening, so only very large
        // values could overflow.
        val futureEta = System.currentTimeMillis() + (timeRemaining * 1000)

        val etaString = CalendarDate.getTimeFromMillis(cachedMainActivity!!, futureEta)
        menuBinding.textRouteEstDistance.text = "$readableValue • $etaString"
    }

    private fun checkArrival(): Boolean {
        if (currentLocation != null && finalPoint != null) {
            val locCurrent = LocationProvider.getAnyLocation(currentLocation!!)
            val locFinal = LocationProvider.getAnyLocation(finalPoint!!)
            // Arrival counts as within 25 m of the final point. With either location unknown it is
            // never reached.
            if (locFinal.distanceTo(locCurrent) < 25f) {
                return true
            }
        }
        return false
    }

    private fun setLocationBearing(nearestSegment: SegmentEntity) {
        val locStart = LocationProvider.getAnyLocation(nearestSegment.start)
        val locEnd = LocationProvider.getAnyLocation(nearestSegment.end)
        val llTarget = MapProvider.getBearing(locStart, locEnd)
        // The first segment sets the bearing directly because there is nothing to compare against
        // yet.
        if (currentBearing == 0f) {
            currentBearing = llTarget
        } else {
            // The difference is wrapped into [-180, 180] so a turn across north, e.g. 359 to 1,
            // counts as 2 degrees and not -358.
            var angleDiff = llTarget - currentBearing
            angleDiff -= if (angleDiff > 180) 360 else 0 // normalize to [-180, 180]
            angleDiff += if (angleDiff < -180) 360 else 0 // normalize to [-180, 180]
            // Changes of 2 degrees or less are ignored to keep the map from jittering. A bearing
            // of exactly 0 is treated as unset and is always replaced.
            if (abs(angleDiff) > 2) {
                currentBearing = llTarget
            }
        }
    }

    private fun setProgressPoints(nearestPoint: LatLng) {
        if (!listOfAllPoints.isNullOrEmpty()) {
            // Matching uses LatLng equality, so nearestPoint must be an element of
            // listOfAllPoints. Any other point draws nothing.
            val nearestPointIndex = listOfAllPoints!!.indexOf(nearestPoint)
            if (nearestPointIndex >= 0) {
                // Holds the route points before the nearest one, plus the current location when on
                // the road.
                val metPoints: ArrayList<LatLng> = ArrayList(nearestPointIndex + 2)
                if (nearestPointIndex > 0) {
                    metPoints.addAll(listOfAllPoints!!.subList(0, nearestPointIndex))
                }
                // The route ends at the live position only when on the road. Off the road it stops
                // at the last point passed.
                if (onRoad && currentLocation != null) {
                    metPoints.add(currentLocation!!)
                }

                // A polyline needs at least two points, so a progress line is not drawn at the
                // route start.
                if (metPoints.size > 1) {
                    drawRouteProgress(metPoints)
                }
            }
        }
    }

    private fun drawRouteProgress(listOfPoints: ArrayList<LatLng>) {
        if (listOfPoints.size < 2) return
        val mainActivity = activity as? MainActivity ?: return

        // Cancel previous update job
        progressUpdateJob?.cancel()

        // Debounce polyline updates (100ms)
        progressUpdateJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(100)

            if (polylineProgress != null && polylineProgressInner != null) {
                // Update existing polylines
                val adapter = getMapAdapter()
                adapter?.updatePolylinePoints(polylineProgress!!, listOfPoints)
                adapter?.updatePolylinePoints(polylineProgressInner!!, listOfPoints)
            } else {
                // Create new polylines
                if (cachedProgressBorderColor == null) {
                    // Both colours are resolved together on first use, so checking the border
                    // colour alone covers the inside colour too.
                    cachedProgressBorderColor =
                        ContextCompat.getColor(mainActivity, R.color.map_polyline_progress_border)
                    cachedProgressInsideColor =
                        ContextCompat.getColor(mainActivity, R.color.map_polyline_progress)
                }

                val clickPolylineProgress = MapProvider.getPolylineProgress(mainActivity)
                val insidePolylineProgress = MapProvider.getPolylineProgress(mainActivity, false)

                val adapter = getMapAdapter()
                polylineProgress = adapter?.addPolylineWithOptions(
                     listOfPoints,
                     cachedProgressBorderColor!!,
                     clickPolylineProgress,
                     true,
                     6f,
                     false,
                     null,
                     null
                 )
                polylineProgressInner = adapter?.addPolylineWithOptions(
                     listOfPoints,
                     cachedProgressInsideColor!!,
                     insidePolylineProgress,
                     true,
                     7f,
                     false,
                     null,
                     null
                 )
            }
        }
    }

    private fun snapCurrentLocation(start: LatLng, end: LatLng) {
        val locStart = LocationProvider.getAnyLocation(start)
        val locEnd = LocationProvider.getAnyLocation(end)
        val locCurrent = LocationProvider.getAnyLocation(currentLocation!!)
        // Fraction of the start-to-end distance already covered, measured as a straight line from
        // the segment start. Example: 30 m from start on a 120 m segment gives 0.25. Passing past
        // the end gives more than 1, and a zero-length segment divides by zero.
        val catchupFactor = locCurrent.distanceTo(locStart) / locStart.distanceTo(locEnd)
        // Replaces the raw fix with a point on the start-end great circle, so the marker and the
        // progress line stay on the route.
        currentLocation = SphericalUtil.interpolate(start, end, catchupFactor.toDouble())
    }
    // endregion

    // region moved from NavigationRouteFragment.7.kt
    private fun displaySingleRoute() {
        // Helper for single route display
        menuBinding.imageViewRouteLoop.visibility = View.GONE
        // With a single route, the start button only stops the auto-start countdown.
        menuBinding.linearRouteMenuStart.setOnClickListener {
            stopAutoExecuteCountdown("menu_start_touched")
        }
    }

    private fun displayMoreThanRoute() {
        // Helper for multiple routes display
        menuBinding.imageViewRouteLoop.visibility = View.VISIBLE
        // With more than one route, the same button also moves on to the next route.
        menuBinding.linearRouteMenuStart.setOnClickListener {
            stopAutoExecuteCountdown("route_change_clicked")
            changeRoute()
        }
    }

    //region Route Results
    private fun changeRoute(index: Int = -1, focus: Boolean = true) {
        if (allDirections == null) return

        // With a single route there is nothing to switch to, so nothing is redrawn.
        if (allDirections!!.listOfRoutes!!.size > 1) {
            if (index != -1) {
                routeDefaultIndex = index
            } else {
                // With no explicit index the selection cycles through the routes; for 3 routes it
                // goes 0, 1, 2, then back to 0.
                routeDefaultIndex++
                if (routeDefaultIndex == allDirections!!.listOfRoutes!!.size)
                    routeDefaultIndex = 0
            }

            val listOfRoutes = allDirections!!.listOfRoutes!!
            loadRouteData(listOfRoutes, routeDefaultIndex)
            loadRouteResults(focus)
            populateSteps()
        }
    }

    private fun drawRouteResults(leg: RouteLegEntity, routeIndex: Int, focus: Boolean = true) {
        if (leg.listOfSteps.isNullOrEmpty()) return

        Log.d("NavigationRouteFragment", "Drawing route index: $routeIndex")

        // Tied to the view lifecycle so the drawing is dropped if the view is destroyed before the
        // points are ready.
        viewLifecycleOwner.lifecycleScope.launch {
            // Point collection runs off the main thread; drawing goes back to the lifecycle
            // scope's main dispatcher because map objects are touched there.
            val data = withContext(Dispatchers.Default) {
                preparePolylineData(leg, routeIndex)
            }
            drawPolylineOnMap(data, routeIndex, focus)
        }
    }

    internal fun preparePolylineData(
        leg: RouteLegEntity,
        routeIndex: Int
    ): PolylineData {
        // Prepare polyline data
        val defaultLeg = (routeIndex == routeDefaultIndex)
        val listOfPoints = arrayListOf<com.google.android.gms.maps.model.LatLng>()
        leg.listOfSteps?.forEach { step ->
            step?.points?.forEach {
                listOfPoints.add(it)
            }
        }
        val durationValue = leg.durationValue
        val isNavigationStarted = storage?.loadNavigationStarted() ?: false
        val totalRoutes = allDirections?.listOfRoutes?.size ?: 1
        
        return PolylineData(listOfPoints, routeIndex, defaultLeg, durationValue, isNavigationStarted, totalRoutes)
    }

    private fun drawPolylineOnMap(
        data: PolylineData,
        routeIndex: Int,
        focus: Boolean
    ) {
        val mapAdapter = getMapAdapter()
        // Only the selected route replaces the stored full point list; other routes are drawn
        // without changing it.
        if (data.defaultLeg) {
            if (listOfAllPoints == null) {
                listOfAllPoints = arrayListOf()
            } else {
                listOfAllPoints!!.clear()
            }
            listOfAllPoints?.addAll(data.listOfPoints)
        }
        
        val activity = activity as? MainActivity ?: return
        val colorBaseResId = if (data.defaultLeg) R.color.map_polyline_default_border else R.color.map_polyline_optional_border
        val colorId = if (data.defaultLeg) R.color.map_polyline_default else R.color.map_polyline_optional
        val context = activity as Context

        val baseColor = ContextCompat.getColor(context, colorBaseResId)
        val color = ContextCompat.getColor(context, colorId)
        val overlayWidthBase = MapProvider.getPolylineDefault(context)
        val overlayWidth = MapProvider.getPolylineDefault(context, false)
        // The selected route's border sits at a z-index equal to the route count, above every
        // other route's border at 0 and its inner line at 1.
        val zIndex = if (data.defaultLeg) data.totalRoutes.toFloat() else 0f
        // The border is drawn dotted until navigation starts, then drawn solid.
        val isDotted = !data.isNavigationStarted

        //region Adjust camera viewpoint
        data.listOfPoints.forEach { point ->
            boundsPoints?.add(point)
        }
        //endregion

        //region Paint Destination Marker
        if (data.defaultLeg && data.listOfPoints.isNotEmpty()) {
            val lastPoint = data.listOfPoints.last()
            val finalMarkerIcon = if (mapAdapter is com.dradabex.service.location.navigation.OsmMapAdapter) {
                // OSM
                com.dradabex.provider.MapProvider.getMarkerIconBitmap(context)
            } else {
                // Google
                com.dradabex.provider.MapProvider.getMarkerIcon(context, lastPoint).getIcon()
            }
            mapAdapter?.addMarker(lastPoint, title = null, snippet = null, icon = finalMarkerIcon)
        }
        //endregion

        //region Paint Polyline Default and Optional
        val bitmapPair = if (data.defaultLeg) {
            if (mapAdapter is com.dradabex.service.location.navigation.OsmMapAdapter) {
                val cap = com.dradabex.provider.MapProvider.createOsmCapBitmap(context)
                cap to cap
            } else {
                val cap = com.dradabex.provider.MapProvider.createGoogleMapCap(context)
                cap to cap
            }
        } else (null to null)
        val startCap = bitmapPair.first
        val endCap = bitmapPair.second
        // Each route is drawn as a wider border line with a narrower colored line over it; only
        // the border is tagged with the route index and kept in listOfPolyline.
        val defaultPolyline = mapAdapter?.addPolylineWithOptions(
            data.listOfPoints,
            baseColor,
            overlayWidthBase,
            true,
            zIndex,
            isDotted,
            null,
            null
        )
        mapAdapter?.setPolylineTag(defaultPolyline!!, routeIndex)
        mapAdapter?.addPolylineWithOptions(
            data.listOfPoints,
            color,
            overlayWidth,
            true,
            if (data.defaultLeg) 5f else zIndex + 1,
            false,
            startCap,
            endCap
        )
        if (defaultPolyline != null) {
            listOfPolyline?.add(defaultPolyline)
        }
        //endregion

        //region Polyline Marker
        if (!data.isNavigationStarted) {
            addInfoMarker(data, routeIndex, activity)
        }
        //endregion

        //region Route display
        if (routeIndex == data.totalRoutes - 1) {
            if (data.totalRoutes > 1) {
                displayMoreThanRoute()
            }
            else {
                displaySingleRoute()
            }
            // After navigation starts the map container is always reset, whatever focus was
            // passed.
            if (data.isNavigationStarted || focus) {
                setDefaultMapContainer(true)
            }
        }
        //endregion
    }

    private fun addInfoMarker(
        data: PolylineData,
        routeIndex: Int,
        activity: MainActivity
    ) {
        val mapAdapter = getMapAdapter()
        val position: com.google.android.gms.maps.model.LatLng?
        position = com.dradabex.provider.MapProvider.setPolylineMarkerPosition(
            routeIndex,
            data.listOfPoints
        )
        val value = com.dradabex.extension.calendar.CalendarDate.formatSeconds(activity, data.durationValue)

        val bitmap = com.dradabex.provider.MapProvider.getMarkerTextAsBitmap(
            activity,
            value.toString(),
            data.defaultLeg
        )
        val markerIcon =
            if (mapAdapter is com.dradabex.service.location.navigation.OsmMapAdapter) bitmap
            else com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(bitmap)

        val marker = mapAdapter?.addMarker(position, null, null, markerIcon)
        marker?.let {
            // The marker is mapped back to its route index so a tap on the label can pick that
            // route.
            markerMap?.put(it, routeIndex)
        }
    }
    //endregion

    //region Steps
    private fun populateSteps() {
        // Only the first leg of the selected route is listed; the list of legs must not be empty.
        val legSteps = allDirections!!.listOfRoutes!![routeDefaultIndex]!!.listOfLegs!![0]!!.listOfSteps

        val endAddress = allDirections!!.listOfRoutes!![routeDefaultIndex]!!.listOfLegs!![0]!!.endAddress
        stepBinding.listRouteSteps.adapter =
            StepAdapter(
                this.themedContext ?: requireContext(),
                activity as MainActivity,
                appendToRouteSteps(legSteps, endAddress!!) as ArrayList<RouteStepEntity>
            )
    }

    private fun populateStepping(stepIndex: Int, stepInProgress: RouteStepEntity?) {
        if (!selectedRouteLeg!!.listOfSteps.isNullOrEmpty()) {
            val legSteps = selectedRouteLeg!!.listOfSteps
            val steps = ArrayList<RouteStepEntity>()
            for (i in legSteps!!.indices) {
                // Only steps from stepIndex + 2 to the end are rebuilt; the step after the current
                // one is left to the step in progress and the first appended entry.
                if (i in (stepIndex + 2)..(legSteps.size - 1)) {
                    // Each rebuilt step shows the distance of the step before it, so the distance
                    // shown is the stretch travelled to reach this maneuver.
                    val distanceValue: Int = legSteps[(i - 1)]!!.distanceValue
                    val endLocation: com.google.android.gms.maps.model.LatLng = legSteps[i]!!.endLocation!!
                    val startLocation: com.google.android.gms.maps.model.LatLng = legSteps[i]!!.startLocation!!
                    val instructions: String? = legSteps[i]!!.instructions
                    val maneuver: ManeuverType? = legSteps[i]!!.maneuver
                    steps.add(
                        RouteStepEntity(
                            "",
                            distanceValue,
                            "",
                            -1,
                            endLocation,
                            startLocation,
                            instructions,
                            null, //points
                            maneuver
                        )
                    )
                }
            }
            stepInProgress?.let {
                steps.add(0, it)
            }
            // Inserted at 0 after the step in progress, so the first appended entry ends up ahead
            // of it in the list.
            steps.add(0, getFirstToAppend(legSteps))

            // Last step
            if (stepIndex != legSteps.size - 1) {
                val lastDistance: Int = legSteps[(legSteps.size - 1)]!!.distanceValue
                val endAddress: String? = selectedRouteLeg!!.endAddress
                val lastIndex = steps.size
                // Appended after all other rows, using the last step's distance and the leg's end
                // address, which must not be null here.
                steps.add(lastIndex, getLastToAppend(steps, endAddress!!, lastDistance))
            }
            stepBinding.listRouteSteps.adapter =
                StepAdapter(this.themedContext ?: requireContext(), activity as MainActivity, steps)
        }
    }

    private fun showRouteSteps() {
        val iconColor: Int
        val map = (activity as MainActivity).getString(R.string.nav_route_map)
        val steps = (activity as MainActivity).getString(R.string.nav_route_steps)
        val typedValue = TypedValue()
        val theme = (activity as MainActivity).theme
        // This toggles between the step list and the map; the button shows the label and icon for
        // the view it will switch to.
        if (stepBinding.cardRouteSteps.visibility == View.VISIBLE) {
            menuBinding.buttonRouteSteps.text = steps
            stepBinding.cardRouteSteps.visibility = View.GONE
            theme.resolveAttribute(R.attr.ic_nav_route_steps, typedValue, true)
            iconColor = typedValue.resourceId
        } else {
            menuBinding.buttonRouteSteps.text = map
            stepBinding.cardRouteSteps.visibility = View.VISIBLE

            // Populate the list of step information
            populateSteps()

            theme.resolveAttribute(R.attr.ic_nav_route_map, typedValue, true)
            iconColor = typedValue.resourceId
        }
        menuBinding.buttonRouteSteps.icon =
            ContextCompat.getDrawable(activity as MainActivity, iconColor)
    }
    //endregion
    // endregion

    // region moved from NavigationRouteFragment.8.kt

    private fun showRouteStepping() {
        if (stepBinding.cardRouteSteps.visibility == View.VISIBLE) {
            stepBinding.cardRouteSteps.visibility = View.GONE
            instructionBinding.linearRouteInstructions.visibility = View.VISIBLE
            showHidePortraitIcons(true)
        } else {
            stepBinding.cardRouteSteps.visibility = View.VISIBLE
            instructionBinding.linearRouteInstructions.visibility = View.GONE
            showHidePortraitIcons(false)
        }
    }

    /**
     * Builds the leading "your location" row. The -1 values are placeholders in place of real
     * distance and duration, and start and end are taken swapped from the first step. Throws if
     * the list is null, empty or its first step has no locations.
     */
    private fun getFirstToAppend(routeSteps: ArrayList<RouteStepEntity?>?): RouteStepEntity {
        return RouteStepEntity(
            "",
            -1,
            "",
            -1,
            routeSteps!![0]!!.endLocation!!,
            routeSteps[0]!!.startLocation!!,
            (activity as MainActivity).getString(R.string.nav_your_location),
            null,
            ManeuverType.none
        )
    }

    /**
     * Builds the trailing destination row. lastDistance defaults to -1, the same placeholder the
     * leading row uses.
     */
    private fun getLastToAppend(
        routeSteps: List<RouteStepEntity?>?,
        finalAddress: String,
        lastDistance: Int = -1
    ): RouteStepEntity {
        return RouteStepEntity(
            "",
            lastDistance,
            "",
            -1,
            routeSteps!![0]!!.endLocation!!,
            routeSteps[0]!!.startLocation!!,
            getDestinationFormat(finalAddress),
            null,
            ManeuverType.none
        )
    }

    private fun appendToRouteSteps(routeSteps: ArrayList<RouteStepEntity?>?, finalAddress: String): ArrayList<RouteStepEntity?> {
        val cached = ArrayList<RouteStepEntity?>()
        if (!routeSteps.isNullOrEmpty()) {
            for (i in 0 until routeSteps.size) {
                cached.add(routeSteps[i])
            }
            // Put at index 0 after the copy so the "your location" row comes before every real
            // step; the list is only padded when the input has at least one step, and null or
            // empty input yields an empty list.
            cached.add(0, getFirstToAppend(routeSteps))
            // Appended last so the destination row follows every real step; both padding rows take
            // their endpoints from the first real step.
            cached.add(cached.size, getLastToAppend(routeSteps, finalAddress))
        }
        return cached
    }

    private fun startNavigation(changeRoute: Boolean = false) {
        storage?.storeNavigationStarted(true)
        storage?.storeMapRouteIndex(routeDefaultIndex)

        hideRoute()

        displayTurnByTurn()
        loadRouteResults(false)

        // The filters are reset so smoothing from the previous route does not carry over to the
        // new one.
        bearingFilter?.reset()
        zoomCalculator?.reset()
        tiltCalculator?.reset()

        // When only the route changes, location updates are already running, so they are not
        // started again.
        if (!changeRoute) {
            startLocationUpdates(true)
        }

        // The action is only recorded when the destination has both a title and a place id, since
        // both are passed on without a null check.
        if (routeDestination?.placeTitle?.isNullOrEmpty() == false && routeDestination?.placeId?.isNullOrEmpty() == false) {
            InsightProvider.storeAction(
                activity as MainActivity,
                ActionType.NAVIGATE_TO,
                System.currentTimeMillis(),
                routeDestination?.placeId!!,
                routeDestination?.placeTitle!!
            )
        }
    }

    private fun displayTurnByTurn() {
        // Both the directions and a stored route index other than -1 are needed before anything is
        // drawn.
        if (storage!!.loadMapDirections() == null || storage!!.loadMapRouteIndex() == -1) {
            return
        }

        allDirections = storage?.loadMapDirections()
        routeDefaultIndex = storage!!.loadMapRouteIndex()

            // This is the guard clause. If the index is invalid, log a warning
            // and fix the state so subsequent calls in this render cycle don't fail.
            val numberOfAvailableRoutes = allDirections?.listOfRoutes?.size ?: 0
            // Valid indexes run from 0 to size - 1; with no routes at all every index is invalid,
            // and the reset to 0 is still followed by a lookup that throws.
            val invalidIndex =
                routeDefaultIndex < 0 || routeDefaultIndex >= numberOfAvailableRoutes

            if (invalidIndex) {
                Log.w(
                    "NavigationRouteFragment",
                    "Invalid routeDefaultIndex ($routeDefaultIndex) for list size ($numberOfAvailableRoutes). Resetting to 0."
                )
                // Reset the state in memory for the current render cycle
                routeDefaultIndex = 0
                // AND persist this correction to storage for future renders
                storage?.storeMapRouteIndex(routeDefaultIndex)
            }

            // Only the first leg of the selected route is used.
            val route = allDirections!!.listOfRoutes!![routeDefaultIndex]!!
            selectedRouteLeg = route.listOfLegs!![0]

            loadRouteSegments()
            populateStepping(0, null)

            setPageVisibility(true)

    }

    private fun loadRouteSegments() {
        if (selectedRouteLeg?.listOfSteps?.isNotEmpty() == true) {
            // The last point of the last step is kept as the end of the whole leg.
            finalPoint = selectedRouteLeg?.listOfSteps?.last()?.points?.last()

            currentSegmentIndex = 0
            // Reuses the existing list so other holders of the same reference see the rebuilt
            // segments.
            if (routeSegments == null) {
                routeSegments = ArrayList()
            } else {
                routeSegments!!.clear()
            }
            var index = 0
            selectedRouteLeg?.listOfSteps!!.forEachIndexed { stepIndex, step ->
                step!!.points!!.forEachIndexed { pointIndex, point ->
                    if (pointIndex < step.points!!.size - 1) {
                        val segment = SegmentEntity(
                            point,
                            step.points!![pointIndex + 1],
                            0.0,
                            stepIndex,
                            index
                        )
                        routeSegments!!.add(segment)
                        // index counts across every step, so segment numbers keep rising from one
                        // step to the next instead of starting over at 0.
                        index++
                    }
                }
            }
        }
    }

    private fun displayFinished() {
        if (storage!!.loadMapDestination() == null) {
            return
        }
        val destination = storage!!.loadMapDestination()
        // Set before the map is cleared and the panels are swapped for the arrival view.
        isMapStopped = true

        val linearRouteSaveToVisited =
            arrivedBinding.linearRouteSaveToVisited

        val mapAdapter = getMapAdapter()
        mapAdapter?.clear()

        binding.relativeRouteNav.visibility = View.GONE
        binding.linearRouteMenu.visibility = View.INVISIBLE
        stepBinding.cardRouteSteps.visibility = View.GONE
        instructionBinding.linearRouteInstructions.visibility = View.GONE
        arrivedBinding.scrollRouteFinished.visibility = View.VISIBLE

        arrivedBinding.buttonRouteArrived.setCountdownDuration(4000)
        arrivedBinding.buttonRouteArrived.setOnAutoExecuteListener(object :
            OnAutoExecuteListener {
            override fun onCountdownProgress(progress: Int, remainingTimeMs: Long) {
            }

            // Both a finished countdown and a manual press lead to the same save.
            override fun onAutoExecute() {
                saveToVisited()
            }

            override fun onManualExecute() {
                saveToVisited()
            }

            override fun onCountdownCancelled(reason: String) {
            }
        })
        // Tapping the row stops the countdown first, so the auto-save does not fire while the user
        // is still choosing.
        linearRouteSaveToVisited.setOnClickListener {
            if (arrivedBinding.buttonRouteArrived.state == AutoExecuteButtonState.COUNTING_DOWN) {
                arrivedBinding.buttonRouteArrived.cancelCountdown("save_checkbox_clicked")
            }
            arrivedBinding.cbNavigationFinished.isChecked =
                !arrivedBinding.cbNavigationFinished.isChecked
        }

        // Set the correct POI icon based on location type
        MapProvider.setPoiHolder(
            activity as MainActivity,
            arrivedBinding.imageViewDestinationArrival,
            destination!!.isHome,
            destination.isWork,
            destination.placeType
        )

        // Set the destination name from PlaceTitle
        arrivedBinding.textNavigationDestination.text = destination.placeTitle!!

        // Format the origin (startAddress) and destination (endAddress) text
        arrivedBinding.textArrivedOrigin.text = getText(
            R.string.navigation_finished_origin,
            String.format("${selectedRouteLeg!!.startAddress}"))
        arrivedBinding.textArrivedDestination.text = getText(
            R.string.navigation_finished_destination,
            String.format("${selectedRouteLeg!!.endAddress}"))

        // Handle the 'Save to Visited' functionality
        if (isDestinationSaved()) {
            linearRouteSaveToVisited.visibility = View.GONE
        }

        InsightProvider.storeAction(
            activity as MainActivity,
            ActionType.NAVIGATE_ARRIVED,
            System.currentTimeMillis(),
            destination.placeId!!,
            destination.placeTitle!!
        )

        // Navigation is cancelled before the countdown starts, and the arrival panel stays on
        // screen.
        cancelNavigation(false)
        arrivedBinding.buttonRouteArrived.startCountdown()
    }

    /**
     * Arguments are put into the resource before HTML parsing, so any markup inside an argument is
     * parsed as well.
     */
    private fun getText ( resId: Int, vararg args: Any ): CharSequence {
        val htmlString = String.format(getString(resId), *args)
        // Formats the string resource with the arguments and parses the result as HTML
        return HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    private fun updateAlreadyVisited(visited: SavedEntity) {
        val newSaved = ArrayList<SavedEntity>()
        val savedList = storage!!.loadMapSavedLocations()!!
        // When the saved list is empty nothing is written back. Every entry is copied, and only
        // the entries whose place id matches get the current time.
        if (savedList.isNotEmpty()) {
            savedList.forEach { value ->
                if (value!!.getPlaceId == visited.getPlaceId) {
                    value.setTime(System.currentTimeMillis())
                }
                newSaved.add(value)
            }
            storage?.storeMapSavedLocations(newSaved)
        }
    }

    // Checks whether the destination is among the saved locations; a visited one gets its time refreshed
    private fun isDestinationSaved(): Boolean {
        val savedList = storage!!.loadMapSavedLocations()

        // Can't save the destination without plotting a destination or seeing the saved locations list
        if (savedList.isNullOrEmpty() || storage!!.loadMapDestination() == null) {
            return false
        }

        // This also sets routeDestination from storage as a side effect.
        routeDestination = storage!!.loadMapDestination()
        val routeSavedList = storage?.loadMapSavedLocations()!!
        for (value in routeSavedList) {
            if (value!!.getPlaceId == routeDestination!!.placeId) {
                if (value.getPlaceType == SavedType.VISITED) {
                    updateAlreadyVisited(value)
                }
                // Returns true at the first place id match, whatever its type; only a visited
                // match has its time refreshed.
                return true
            }
        }
        return false
    }

    // endregion

    // region moved from NavigationRouteFragment.9.kt
    private fun saveToVisited() {
        // Saving to visited needs all three: the save row shown, the finished box ticked and a
        // stored destination. Otherwise nothing is added, but the destination is still cleared
        // below.
        if(arrivedBinding.linearRouteSaveToVisited.visibility == View.VISIBLE &&
                arrivedBinding.cbNavigationFinished.isChecked &&
                storage!!.loadMapDestination() != null){
            // The destination is reloaded from storage here, replacing any value kept in this
            // field.
            routeDestination = storage!!.loadMapDestination()
            // The place title fills two fields; placeTitle, placeId and the selected leg's end
            // location must be non-null or this throws.
            val savedEntity = SavedEntity(
                System.currentTimeMillis(),
                routeDestination!!.placeTitle!!,
                routeDestination!!.placeId!!,
                SavedType.VISITED,
                false,
                false,
                routeDestination!!.placeType,
                routeDestination!!.placeTitle!!,
                selectedRouteLeg!!.endLocation!!)
            // The new list holds every stored saved place followed by the new visited entry at the
            // end, so existing entries keep their order.
            val locationList: ArrayList<SavedEntity> = ArrayList()
            // No stored list is treated the same as an empty one.
            val savedLocations = if(storage!!.loadMapSavedLocations() == null) {
                ArrayList()
            } else {
                storage?.loadMapSavedLocations()!!
            }
            if(savedLocations.isNotEmpty()) {
                savedLocations.forEach {
                    locationList.add(it)
                }
            }
            locationList.add(savedEntity)
            storage?.storeMapSavedLocations(locationList)
        }

        // The destination is cleared whether or not a visited entry was written, then the
        // navigation map is shown.
        storage?.storeMapDestination(null)
        (activity as MainActivity).navigateToNavigationMap()
    }

    private fun updateSavedPlace(placeId: String) {
        // Saved places matching placeId that have no location yet get the route's end location.
        if(!storage!!.loadMapSavedLocations().isNullOrEmpty()) {
            val locations = storage?.loadMapSavedLocations()!!
            locations.forEach {
                // Only entries without a location are touched, so a place that already has one
                // keeps it.
                if(it!!.getPlaceId == placeId && (it.getPlaceLocation == null)) {
                    updateSavedPlaceWithLocation(it)
                }
            }
        }
    }

    private fun updateSavedPlaceWithLocation(place: SavedEntity) {
        // The location always comes from the first leg of the first route, whichever leg is
        // selected.
        val routeLegLocation = allDirections!!.listOfRoutes!!.get(0)!!.listOfLegs!!.get(0)!!.endLocation
        val savedLocations = storage?.loadMapSavedLocations()!!
        savedLocations.forEach {
            // Every saved entry with the same place id is given the location, and the whole list
            // is written back.
            if(it!!.getPlaceId == place.getPlaceId) {
                it.setPlaceLocation(routeLegLocation)
            }
        }
        storage?.storeMapSavedLocations(savedLocations)
    }

    private fun getDestinationFormat(address: String?): String {
        // With no stored destination the result is an empty string and the address is dropped.
        return if(storage!!.loadMapDestination() == null) {
            ""
        } else {
            val destination = storage!!.loadMapDestination()!!
            // The place title is wrapped in <b> tags; a null address is appended as the text
            // "null".
            val destinationTitle = "<b>" + destination.placeTitle + "</b> - " + address
            destinationTitle
        }
    }


    /**
     * Registers broadcast receiver for service events
     */
    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter().apply {
            addAction("com.dradabex.location.service.LOC_MAP_LOADED")
            addAction("com.dradabex.location.service.LOC_CHANGE")
            addAction("com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE")
            addAction("com.dradabex.location.service.LOC_POI_RESULTS")
            addAction("com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS")
            addAction("com.dradabex.location.service.LOC_PLACE_RESULTS")
            addAction("com.dradabex.location.service.LOC_POINT_RESULTS")
            addAction("com.dradabex.location.service.LOC_DIRECTIONS_RESULTS")
            addAction("com.dradabex.location.service.LOC_RECALCULATE_RESULTS")
            addAction("com.dradabex.location.service.TTS_IN_NAV_ALTER")
            // This action was already added above; the duplicate does not change what the filter
            // matches.
            addAction("com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE")
            addAction("com.dradabex.menu.MENU_UPDATE")
            addAction("com.dradabex.menu.MENU_RESTART")
            addAction("com.dradabex.resize.RESIZE_COMPLETE")
        }

        // An existing receiver is reused, so registering again passes the same instance.
        if(locationReceiver == null) {
            locationReceiver = createLocationReceiver()
        }
        locationReceiver?.let { receiver ->
            ApplicationProvider.registerReceiver(context, receiver, filter)
        }
    }

    /**
    * Unregisters the broadcast receiver
    */
    private fun unregisterServiceReceiver() {
        locationReceiver?.let {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException;
                // that error is ignored here.
                requireContext().unregisterReceiver(it)
            } catch (ignored: Exception) { }
        }
        // Cleared so the next registration builds a fresh receiver.
        locationReceiver = null
    }

    /**
    * Creates the broadcast receiver for service location updates
    */
    private fun createLocationReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // Fragment may not be attached yet, just ignore.
                if (_binding == null || context == null || !isAdded) return

                when (intent.action) {

                    "com.dradabex.location.service.LOC_MAP_LOADED" -> setupMap()

                    // Cancels any pending update and handles the new location in a coroutine
                    "com.dradabex.location.service.LOC_CHANGE" -> {
                        // goAsync keeps the broadcast alive past onReceive; onReceiveDelayed
                        // receives the PendingResult so it can finish it once the coroutine is
                        // done.
                        val pendingResult = goAsync()
                        // Only the newest location is handled: a still-running update for an older
                        // location is cancelled before the next one starts.
                        locUpdateJob?.cancel()
                        // Launched in the view lifecycle scope so the work is cancelled when the
                        // view is destroyed.
                        locUpdateJob = viewLifecycleOwner.lifecycleScope.launch {
                            onReceiveDelayed(pendingResult)
                        }
                    }

                    "com.dradabex.location.service.LOC_DIRECTIONS_RESULTS" -> displayDirectionsResults()

                    "com.dradabex.location.service.LOC_RECALCULATE_RESULTS" -> displayRecalculatedResults()

                    "com.dradabex.location.service.TTS_IN_NAV_ALTER" -> {
                        enableDisableVoiceInstruction(false)
                    }

                    "com.dradabex.resize.RESIZE_COMPLETE" -> {
                        triggeredLayoutChanged(true)
                    }

                    "com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE" -> {
                        cachedMainActivity?.updateMapStyles()
                    }

                    "com.dradabex.menu.MENU_UPDATE" -> {
                        refreshCachedConfigValues()
                        // Map settings are reapplied only once a map adapter exists.
                        getMapAdapter()?.let { adapter ->
                            MapProvider.setMapSetting(cachedMainActivity!!, adapter, MapType.ROUTE)
                        }
                        cachedMainActivity?.updateMapStyles()
                    }

                    "com.dradabex.menu.MENU_RESTART" -> {
                        cachedMainActivity?.recreate()
                    }
                }
            }
        }
    }

    internal data class PolylineData(
        val listOfPoints: java.util.ArrayList<LatLng>,
        val routeIndex: Int,
        val defaultLeg: Boolean,
        val durationValue: Int,
        val isNavigationStarted: Boolean,
        val totalRoutes: Int
    )

    // region Tour guide (tour): the unnamed twin's wiki repository, the POI lookup near the position, the landmark pins
    private var poiRepository: WikipediaPoiRepository? = null // Wiki POIs, cached in the tour guide database
    private var poiLookupJob: Job? = null // The running POI lookup
    private val tourGuideMarkers = ArrayList<Any>() // Landmark pins of the tour guide POIs

    /**
     * Builds the tour guide's wiki client (tour_guide_wiki_base_url) when the tour guide is enabled.
     * Timeouts are 10 s to connect, 15 s to read and 10 s to write.
     */
    private fun initTourGuide() {
        if (!PreferenceHelper.defaultPrefs(requireContext()).getBoolean("pref_user_tour_guide_enabled", true)) return
        val client = okhttp3.OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS).writeTimeout(10L, TimeUnit.SECONDS).build()
        val api = retrofit2.Retrofit.Builder().baseUrl(getString(R.string.tour_guide_wiki_base_url)).client(client)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(GsonBuilder().create()))
            .build().create(WikiApi::class.java)
        poiRepository = WikipediaPoiRepository(TourGuideDatabase.getInstance(requireContext()).poiDao(), api)
    }

    /**
     * Looks up the POIs near the position (from the tour guide database, else from the wiki, whose
     * answer the database keeps) and shows them as landmark pins; one lookup runs at a time.
     */
    private fun lookUpTourGuidePois(position: LatLng) {
        val repository = poiRepository ?: return
        if (poiLookupJob?.isActive == true) return
        poiLookupJob = viewLifecycleOwner.lifecycleScope.launch {
            paintTourGuidePois(repository.fetchPois(position.latitude, position.longitude))
        }
    }

    /**
     * Replaces the landmark pins on the route map with one pin per tour guide POI; an empty list
     * clears them.
     */
    private fun paintTourGuidePois(pois: List<WikipediaPoi>) {
        val mapAdapter = getMapAdapter() ?: return
        tourGuideMarkers.forEach { mapAdapter.removeMarker(it) }
        tourGuideMarkers.clear()
        if (pois.isEmpty()) return
        val bitmap = android.graphics.BitmapFactory.decodeResource(resources, R.drawable.ic_marker_landmark)
        // The OSM adapter takes the raw bitmap; other map adapters need a bitmap descriptor.
        val icon: Any = if (mapAdapter is OsmMapAdapter) bitmap else BitmapDescriptorFactory.fromBitmap(bitmap)
        pois.forEach { poi -> mapAdapter.addMarker(LatLng(poi.lat, poi.lng), poi.title, null, icon)?.let { tourGuideMarkers.add(it) } }
        Log.d(TAG, "Tour Guide: painted " + pois.size + " landmark pin(s) on route map")
    }
    // endregion

    /**
     * Refreshes the cached simulation and hide-toggle config values.
     */
    private fun refreshCachedConfigValues() {
        /**
         * Cached so that later reads do not load preferences again; a missing store counts as
         * false.
         */
        cachedIsSimulation = storage?.loadNavigationIsSimulation() ?: false
        cachedConfigHideToggle = config?.loadConfigHideToggle() ?: false
    }

    override fun onDetach() {
        // The activity reference and preference stores are released on detach so that the activity
        // is not kept alive by this fragment; after this, the non-null asserts on storage throw.
        cachedMainActivity = null
        storage = null
        config = null
        super.onDetach()
    }

    // endregion

    // region Incidents: reported, listed near the position and voted on; moved from the unnamed twin

    @JvmField
    val incidentData = HashMap<String, Triple<Number, Number, IncidentMeta?>>()
    private val markersById = HashMap<String, Any?>()
    @JvmField
    val seenIds = HashSet<Any>()
    private var alternateTrace: NavigationLayoutBinding? = null
    private var bottomBarViews: IncidentPreviewBinding? = null
    private var incidentSweepJob: Job? = null
    val hostActivity: MainActivity? get() = activity as? MainActivity

    /** The report panel (one row a type) opens from the route menu's report button. */
    private fun initIncidents() {
        val trace = NavigationLayoutBinding.bindReportLayout(binding.root.findViewById(R.id.include_map_report_incident))
        alternateTrace = trace
        bottomBarViews = IncidentPreviewBinding.bind(binding.root.findViewById(R.id.include_map_incident_preview))
        menuBinding.root.findViewById<View>(R.id.linear_feature_report_incident).setOnClickListener {
            trace.instructionsText.visibility = View.VISIBLE
        }
        trace.maneuverImage.setOnClickListener { reportIncident(IncidentType.ACCIDENT) }
        trace.thenLayout.setOnClickListener { reportIncident(IncidentType.POLICE) }
        trace.rootLayout.setOnClickListener { reportIncident(IncidentType.HAZARD) }
        trace.thenImage.setOnClickListener { reportIncident(IncidentType.ROAD_CLOSED) }
        trace.stepCounterText.setOnClickListener { reportIncident(IncidentType.TRAFFIC) }
        trace.headlineLayout.setOnClickListener { reportIncident(IncidentType.OBJECT) }
    }

    /**
     * Without a known location nothing is reported and the panel stays open.
     */
    fun reportIncident(type: IncidentType) {
        val location = currentLocation ?: return
        alternateTrace?.instructionsText?.visibility = View.GONE
        if (!IncidentRepository.isConfigured) {
            NotificationProvider.showMessage(activity as? MainActivity, getString(R.string.nav_incident_not_configured))
            return
        }
        // When the device id cannot be read, "unknown" is sent in its place.
        val deviceId = Settings.Secure.getString(requireContext().contentResolver, "android_id") ?: "unknown"
        val reported = ActionRunner(requireContext().applicationContext, type, this, getString(R.string.nav_incident_reported), 2)
        val failed = ComposeLambdaCapture(6, this, getString(R.string.nav_incident_report_failed))
        IncidentRepository.reportIncident(type, location.latitude, location.longitude, currentBearing, deviceId,
            { reported.invoke() }, { failed.invoke(it) })
    }

    /** Starts the nearby query at the first fix of a started navigation; afterwards only its centre moves. */
    private fun updateIncidentQuery() {
        val location = currentLocation ?: return
        if (IncidentRepository.isQueryActive) {
            IncidentRepository.updateQueryCenter(location.latitude, location.longitude)
        } else if (IncidentRepository.isConfigured) {
            IncidentRepository.startNearbyQuery(location.latitude, location.longitude,
                onEnter = { id, point, meta -> activity?.runOnUiThread { showIncident(id, point.latitude, point.longitude, meta) } },
                onExit = { id -> activity?.runOnUiThread(ActivityActionTask(this, id, 0)) })
            // Once a minute, drop expired incidents while navigation is running
            incidentSweepJob?.cancel()
            incidentSweepJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(60000L)
                while (storage?.loadNavigationStarted() == true) {
                    removeIncidents(incidentData.filterValues { it.third?.isExpired == true }.keys.toList())
                    delay(60000L)
                }
            }
        }
    }

    /** Deletes the incidents from the store and drops their markers. */
    private fun removeIncidents(ids: List<String>) {
        for (id in ids) {
            IncidentRepository.deleteExpiredIncident(id)
            incidentData.remove(id)
            removeMarker(id)
        }
    }

    /** Records an incident that is not dismissed, marks it on the map and asks whether it is still there. */
    private fun showIncident(id: String, latitude: Double, longitude: Double, meta: IncidentMeta?) {
        if (!isAdded || _binding == null || seenIds.contains(id)) return
        incidentData[id] = Triple(latitude, longitude, meta)
        // An incident counts as on the route when it lies within 75 meters of its path.
        val path = listOfAllPoints
        val onRoute = !path.isNullOrEmpty() && PolyUtil.isLocationOnPath(LatLng(latitude, longitude), path, true, 75.0)
        addIncidentMarker(id, latitude, longitude, meta, onRoute)
        val preview = bottomBarViews ?: return
        (preview.icon as ImageView).setImageResource(incidentIcon(meta))
        (preview.line1Text as TextView).text = meta?.type ?: ""
        (preview.buttonYes as View).setOnClickListener(IncidentFeedbackClickListener(this, id, 0))
        (preview.buttonNo as View).setOnClickListener(IncidentFeedbackClickListener(this, id, 1))
        preview.card.translationY = 0f
        preview.card.visibility = View.VISIBLE
    }

    private fun incidentIcon(meta: IncidentMeta?): Int = when (IncidentType.fromKey(meta?.type)) {
        null, IncidentType.ACCIDENT -> R.drawable.ic_incident_accident
        IncidentType.POLICE -> R.drawable.ic_incident_police
        IncidentType.HAZARD -> R.drawable.ic_incident_hazard
        IncidentType.ROAD_CLOSED -> R.drawable.ic_incident_road_closed
        IncidentType.TRAFFIC -> R.drawable.ic_incident_traffic
        IncidentType.OBJECT -> R.drawable.ic_incident_object
    }

    /**
     * Shows an incident marker on the map, replacing any marker with the same [id]; a [strong] one
     * (on the route) is drawn larger and fully opaque.
     */
    private fun addIncidentMarker(id: String, latitude: Double, longitude: Double, meta: IncidentMeta?, strong: Boolean) {
        val map = getMapAdapter() ?: return
        removeMarker(id)
        val size = (if (strong) 40 else 28) * resources.displayMetrics.density
        val drawable = ContextCompat.getDrawable(requireContext(), incidentIcon(meta))!!.mutate()
        drawable.alpha = if (strong) 255 else 153
        val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(android.graphics.Canvas(bitmap))
        // The OSM adapter takes the raw bitmap. Any other map controller needs a bitmap descriptor.
        val icon: Any = if (map !is OsmMapAdapter) BitmapDescriptorFactory.fromBitmap(bitmap) else bitmap
        val marker = map.addMarker(LatLng(latitude, longitude), meta?.type, null, icon)
        markersById[id] = marker
    }

    fun removeMarker(id: String) {
        val marker = markersById.remove(id) ?: return
        getMapAdapter()?.removeMarker(marker)
    }

    // Slide the visible card down by its own height
    fun animateCardOut() {
        val card = bottomBarViews?.card ?: return
        if (card.visibility != View.VISIBLE) return
        card.animate()
            .translationY(card.height.toFloat())
            .setDuration(200)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withEndAction { card.visibility = View.GONE }
            .start()
    }

    /** Stops the nearby query and forgets the incidents, so no late result adds a marker. */
    private fun clearIncidents() {
        IncidentRepository.stopQuery()
        incidentSweepJob?.cancel()
        for (id in markersById.keys.toList()) {
            removeMarker(id)
        }
        incidentData.clear()
    }

    // endregion Incidents

}
