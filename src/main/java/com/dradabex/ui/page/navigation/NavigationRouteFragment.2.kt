package com.dradabex.ui.page.navigation

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.dradabex.R
import com.dradabex.databinding.IncludeMapMenuBinding
import com.dradabex.extension.device.AudioHelper
import com.dradabex.extension.map.DimensionEntity
import com.dradabex.extension.map.MapType
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.MapProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.service.location.navigation.ApiType
import com.dradabex.service.location.navigation.DisplayType
import com.dradabex.service.location.navigation.IMapAdapter
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.base.MapThemedFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("PrivatePropertyName")
class NavigationRouteFragment : MapThemedFragment() {
	private var isLandscape = false
	private var mapDimension: DimensionEntity? = null
	private var storage: LocationPrefs? = null
	private var markerFlag = false
	private var isMapStopped = false
	private var lockUpdates = false
	private var currentLocation: LatLng? = null
	private var previousLocation: LatLng? = null
	private var currentLocationMarker: Any? = null
	private var listOfPolyline: ArrayList<Any?>? = null
	private var routeDefaultIndex = 0
	private var menuBound = 0
	private var mapParams: ViewGroup.LayoutParams? = null
	private var config: ConfigPrefs? = null
	private var accuracyCount = 0

	private var _menuBinding: IncludeMapMenuBinding? = null

	/**
	 * Method to enable or disable audio/voice instructions
	 */
	private fun enableDisableVoiceInstruction(change: Boolean) {
		storage!!.also { storage ->
			if (storage.loadEnableVoiceInstruction()) {
				AudioHelper.alertMutedVolume(activity as MainActivity)
			}
			if (change) {
				// A change flips the stored setting and cancels any speech in progress when
				// turning voice off; with change false only the FAB is refreshed.
				if (storage.loadEnableVoiceInstruction()) {
					(activity as MainActivity).speakCancel()
					storage.storeEnableVoiceInstruction(false)
				} else {
					storage.storeEnableVoiceInstruction(true)
				}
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
			menuBinding.buttonRouteStart.stopCountdown("navigation_started")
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
		startLocationUpdates()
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
}
