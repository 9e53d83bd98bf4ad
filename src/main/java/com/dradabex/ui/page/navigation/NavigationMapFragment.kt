/*
 * Runs the main map page on top of the activity's map adapter: it follows the stored device
 * position, offers nearby-place shortcuts and search, and shows place details and save or route
 * actions for a chosen result. A broadcast receiver registered in onResume and dropped in onPause
 * sends each action to one handler. For example, location changes go to startLocationUpdates, and
 * search or detail results go to the list, marker and detail-panel code. Most working state lives
 * in LocationPrefs rather than in fields: one step writes a value and a later broadcast handler
 * reads it back, such as the place id stored before an autocomplete request and consumed when its
 * results arrive. isMapStopped decides whether the camera follows the position with an overlay
 * image, or stays put while a real map marker is drawn. Every map clear must be followed by
 * resetting currentLocationMarker.
 */
package com.dradabex.ui.page.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dradabex.R
import com.dradabex.databinding.FragmentNavigationMapBinding
import com.dradabex.databinding.IncludeMapCompassBinding
import com.dradabex.databinding.IncludeMapControlBinding
import com.dradabex.databinding.IncludeMapDetailBinding
import com.dradabex.databinding.IncludeMapLocationBinding
import com.dradabex.databinding.IncludeMapMarkerBinding
import com.dradabex.databinding.IncludeMapNavBinding
import com.dradabex.databinding.IncludeMapOptionBinding
import com.dradabex.databinding.IncludeMapPoiBinding
import com.dradabex.databinding.IncludeMapShortcutBinding
import com.dradabex.databinding.IncludeMapStatusBinding
import com.dradabex.extension.map.DimensionEntity
import com.dradabex.extension.map.MapType
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.MapProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.provider.PremiumProvider
import com.dradabex.service.location.navigation.ApiType
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.FilterType
import com.dradabex.service.location.navigation.IMapAdapter
import com.dradabex.service.location.navigation.MapProviderType
import com.dradabex.service.location.navigation.OsmMapAdapter
import com.dradabex.service.location.navigation.OsmRegionHelper
import com.dradabex.service.location.navigation.PoiEntity
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.PointEntity
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.FabType
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.ShapeType
import com.dradabex.ui.shared.base.MapThemedFragment
import com.dradabex.ui.shared.dialog.DisclosureDialogFragment
import com.dradabex.ui.shared.dialog.InfoDialogFragment
import com.dradabex.ui.shared.dialog.LocationDialogFragment
import com.dradabex.ui.shared.dialog.MapDialogFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType
import com.dradabex.ui.shared.navbar.NavigationDrawerFragment
import com.dradabex.ui.shared.search.SearchFragment
import com.dradabex.ui.shared.search.SearchSourceType
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.SphericalUtil
import java.util.HashMap

/**
 * The host must be a MainActivity. onCreateView casts activity without a check, and many handlers
 * cast again with activity as MainActivity, which throws if the fragment is detached at that
 * moment.
 */
class NavigationMapFragment : MapThemedFragment() {

  /**
   * _binding is non-null only between onCreateView and onDestroyView. The binding getter throws
   * outside that window, which is why the broadcast receiver checks _binding before dispatching.
   */
  private var _binding: FragmentNavigationMapBinding? = null
  private val binding get() = _binding!!

  /**
   * Each include binding below is bound in onCreateView to an included root inside binding and
   * nulled in onDestroyView. Its !! getter follows the same lifetime rule as binding.
   */
  private var _navBinding: IncludeMapNavBinding? = null
  private val navBinding get() = _navBinding!!

  private var _shortcutBinding: IncludeMapShortcutBinding? = null
  private val shortcutBinding get() = _shortcutBinding!!

  private var _markerBinding: IncludeMapMarkerBinding? = null
  private val markerBinding get() = _markerBinding!!

  private var _poiBinding: IncludeMapPoiBinding? = null
  private val poiBinding get() = _poiBinding!!

  private var _locationBinding: IncludeMapLocationBinding? = null
  private val locationBinding get() = _locationBinding!!

  private var _optionBinding: IncludeMapOptionBinding? = null
  private val optionBinding get() = _optionBinding!!

  private var _placeBinding: IncludeMapDetailBinding? = null
  private val placeBinding get() = _placeBinding!!

  private var _statusBinding: IncludeMapStatusBinding? = null
  private val statusBinding get() = _statusBinding!!

  private var _compassBinding: IncludeMapCompassBinding? = null
  private val compassBinding get() = _compassBinding!!

  private var _controlBinding: IncludeMapControlBinding? = null
  private val controlBinding get() = _controlBinding!!

  /**
   * Set in onCreateView and cleared in onDestroyView and onDetach. While it is null,
   * startLocationUpdates and checkGooglePlayServicesAvailability return at once.
   */
  private var cachedMainActivity: MainActivity? = null
  private var config: ConfigPrefs? = null
  /**
   * Holds almost all persisted state read here. Many handlers dereference it with !!, so they must
   * not run after onDestroyView or onDetach clears it.
   */
  private var storage: LocationPrefs? = null
  /**
   * Recomputed by initControls and triggeredLayoutChanged. While it is null, setMenuDisplay,
   * setDefaultMapContainer and setMapPadding do nothing.
   */
  private var mapDimension: DimensionEntity? = null
  /**
   * Layout params of the activity's map container, captured once in initControls and handed to
   * DimensionEntity.setContainer on every container resize.
   */
  private var mapParams: ViewGroup.LayoutParams? = null

  /**
   * Turns true after the first processed location has run checkShortcutStatus(false). Nothing in
   * this class resets it, so that automatic check runs once per fragment instance.
   */
  private var checkHomeWork = false
  private var isLandscape = true
  /**
   * When true, the camera no longer follows the position and the position is drawn as a real map
   * marker. showMyLocationButton and adjustLayoutForResults set it; the location button and
   * setupMap clear it.
   */
  private var isMapStopped = false
  /**
   * Pending hide actions for the zoom-level labels. They are kept so the next press can cancel the
   * previous timer before starting a new one.
   */
  private var hideZoomInLevelRunnable: Runnable? = null
  private var hideZoomOutLevelRunnable: Runnable? = null

  /**
   * Last position read from storage by startLocationUpdates. It is null until the first read and
   * again after onDestroyView.
   */
  private var currentLocation: LatLng? = null
  /**
   * Google or OSM marker object for the position, typed Any because the adapter decides the marker
   * type; null means none is on the map. Every adapter clear drops it, so each clear here is
   * followed by resetting this to null. That way placeMapMarker and placeNavMarker add a fresh
   * marker instead of updating a removed one.
   */
  private var currentLocationMarker: Any? = null
  private var currentLocationBitmap: Bitmap? = null
  /**
   * Anchor for the movement threshold. It only moves when an update passes
   * shouldProcessLocationUpdate or the map is stopped, so small steps add up until they reach
   * minLocationChangeMeters from this point.
   */
  private var lastProcessedLocation: LatLng? = null
  /**
   * Distance in meters from lastProcessedLocation that an update must reach to count as processed.
   * For example, a move of 1.5 m stays below 2.0, while a move of 2.3 m passes.
   */
  private val minLocationChangeMeters = 2.0
  /**
   * Copy of the stored driving flag used by startLocationUpdates for tilt and marker style. Only
   * switchDrivingMode and the MENU_UPDATE broadcast refresh it.
   */
  private var cachedDrivingMode = false
  /**
   * Maps each POI marker object to its PoiEntity so a marker click can find its place. It is
   * replaced with an empty map before each batch of markers, because placePoiMarkerOnMap
   * dereferences it with !!.
   */
  private var markerMap: HashMap<Any, PoiEntity>? = null

  /**
   * Theme-resolved drawable ids for the shortcut chips. They stay -1 until initShortcutsAndPoi
   * resolves them, so dimAllFilters and highlightSelectedFilter must only run after that.
   */
  private var iconHomeResId = -1
  private var iconWorkResId = -1
  private var iconParkingResId = -1
  private var iconGasResId = -1
  private var iconRestaurantResId = -1
  private var iconHotelsResId = -1
  private var iconCoffeeResId = -1
  private var iconGroceriesResId = -1
  private var iconMoreResId = -1
  private var iconMoreCloseResId = -1

  /**
   * FAB frames returned by the activity's setFab and setFabOption. They are kept so the OSM region
   * check can hide the search FAB and onDestroyView can drop their listeners.
   */
  private var frameFab: FrameLayout? = null
  private var frameFabOption: FrameLayout? = null

  /**
   * Arrow bitmaps for the driving marker, one moving and one stationary. initControls builds them;
   * they are drawn either in the nav image views or scaled into a map marker, and recycled in
   * onDestroyView.
   */
  private var markerNavMove: Bitmap? = null
  private var markerNavStop: Bitmap? = null
  /**
   * Non-null only while a receiver has been built and not yet unregistered.
   * unregisterServiceReceiver clears it, so the next onResume creates a new receiver.
   */
  private var locationReceiver: BroadcastReceiver? = null

  /**
   * Fetched from the activity on every call rather than cached. It returns null when the fragment
   * has no MainActivity, and otherwise returns whatever adapter the activity holds at that moment.
   */
  private fun getMapAdapter(): IMapAdapter? {
    return (activity as? MainActivity)?.getMapAdapter
  }

  /**
   * Called from onViewCreated just before setupMap. When storage is missing, the provider counts
   * as 0 in the comparison below.
   */
  private fun checkGooglePlayServicesAvailability() {
    val activity = cachedMainActivity ?: return
    // Only check for Google provider
    if ((storage?.loadMapProvider() ?: 0) != MapProviderType.GOOGLE.value) return

    val api = GoogleApiAvailability.getInstance()
    val status = api.isGooglePlayServicesAvailable(activity)

    // SUCCESS needs no action. Any other status either can be resolved by the user, which offers
    // the system update dialog, or cannot, which falls back to the app's own info dialog.
    if (status != ConnectionResult.SUCCESS) {
      if (api.isUserResolvableError(status)) {
        Log.w(
          "NavigationMapFragment",
          "Google Play Services outdated (code=$status). " +
            "Showing update dialog."
        )
        try {
          // getErrorDialog may return null, in which case nothing is shown and no fallback runs.
          // Only an exception while building or showing the dialog leads to the info dialog.
          api.getErrorDialog(
            activity, status, PLAY_SERVICES_REQUEST_CODE
          )?.show()
        } catch (e: Exception) {
          Log.e(
            "NavigationMapFragment",
            "Could not show Play Services error dialog: ${e.message}"
          )
          // Fall back to info dialog
          showPlayServicesNotAvailableDialog()
        }
      } else {
        Log.e(
          "NavigationMapFragment",
          "Google Play Services not available on this device (code=$status)."
        )
        showPlayServicesNotAvailableDialog()
        return
      }
    }
  }

  /**
   * The dialog is only committed while the fragment is added, its state not yet saved and the
   * activity not finishing, because a fragment transaction after state saving throws. Any
   * exception that still occurs is logged and dropped.
   */
  private fun showPlayServicesNotAvailableDialog() {
    if (!isAdded || isStateSaved) return
    if (activity?.isFinishing == true) return

    // Title and body are joined with a blank line into the single text that InfoDialogFragment
    // shows.
    val message =
      getString(R.string.alert_play_services_not_installed_title) +
      "\n\n" +
      getString(R.string.alert_play_services_not_installed_message)

    val dialog = InfoDialogFragment(message)
    try {
      dialog.show(parentFragmentManager, "play_services_unavailable_dialog")
    } catch (e: Exception) {
      Log.e(
        "NavigationMapFragment",
        "Could not show Play Services unavailable dialog: ${e.message}"
      )
    }
  }

  /**
   * Order matters here. The activity, both preference wrappers, orientation and driving flag are
   * captured first, because checkMapAccess reads cachedMainActivity, and no binding exists until
   * the inflate call below.
   */
  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    cachedMainActivity = activity as MainActivity
    storage = LocationPrefs(cachedMainActivity!!)
    config = ConfigPrefs(cachedMainActivity!!)
    isLandscape = LayoutProvider.isLandscapeOrientation(cachedMainActivity!!)
    cachedDrivingMode = storage!!.loadDrivingMode()
    // May show the GPS or disclosure dialog through parentFragmentManager before this fragment's
    // view has been returned.
    checkMapAccess()
    // The include bindings that follow bind to roots inside this layout, so they must come after
    // this inflate. Inflating with getThemedInflater gives the whole tree one theme.
    _binding = FragmentNavigationMapBinding.inflate(getThemedInflater(inflater), container, false)
    _markerBinding = IncludeMapMarkerBinding.bind(binding.includeMapMarker.root)
    _shortcutBinding = IncludeMapShortcutBinding.bind(binding.includeMapShortcut.root)
    _poiBinding = IncludeMapPoiBinding.bind(binding.includeMapPoi.root)
    _locationBinding = IncludeMapLocationBinding.bind(binding.includeMapLocation.root)
    _navBinding = IncludeMapNavBinding.bind(binding.includeMapNav.root)
    _optionBinding = IncludeMapOptionBinding.bind(binding.includeMapOption.root)
    _placeBinding = IncludeMapDetailBinding.bind(binding.includeMapDetail.root)
    _statusBinding = IncludeMapStatusBinding.bind(binding.includeMapStatus.root)
    _compassBinding = IncludeMapCompassBinding.bind(binding.includeMapCompass.root)
    _controlBinding = IncludeMapControlBinding.bind(binding.includeMapControl.root)
    return binding.root
  }

  /**
   * Subscribes to location-service, menu, search and resize actions. Each action matches one
   * branch in createLocationReceiver, so a new action needs both a filter entry here and a when
   * branch there.
   */
  private fun registerServiceReceiver(context: Context) {
    val filter =
        IntentFilter().apply {
          addAction("com.dradabex.location.service.LOC_MAP_LOADED")
          addAction("com.dradabex.location.service.LOC_CHANGE")
          addAction("com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE")
          addAction("com.dradabex.location.service.LOC_POI_RESULTS")
          addAction("com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS")
          addAction("com.dradabex.location.service.LOC_PLACE_RESULTS")
          addAction("com.dradabex.location.service.LOC_POINT_RESULTS")
          addAction("com.dradabex.menu.MENU_UPDATE")
          addAction("com.dradabex.menu.MENU_RESTART")
          addAction("com.dradabex.search.HANDWRITING_RESULT")
          addAction("com.dradabex.resize.RESIZE_COMPLETE")
        }

    // Reuses the existing receiver object if there is one; after unregisterServiceReceiver has
    // cleared it, a new one is built.
    if (locationReceiver == null) {
      locationReceiver = createLocationReceiver()
    }

    locationReceiver?.let { receiver ->
      ApplicationProvider.registerReceiver(context, receiver, filter)
    }
  }

  /**
   * Called from onPause and again from onDestroyView, so the second call usually finds the field
   * already null. Errors from Context.unregisterReceiver, such as for a receiver that is not
   * registered, are swallowed.
   */
  private fun unregisterServiceReceiver() {
    locationReceiver?.let { receiver ->
      try {
        requireContext().unregisterReceiver(receiver)
      } catch (_: Exception) {
      }
    }
    locationReceiver = null
  }

  private fun createLocationReceiver(): BroadcastReceiver {
    return object : BroadcastReceiver() {
      override fun onReceive(context: Context?, intent: Intent) {
        // Broadcasts can still arrive after the view is gone. With _binding null, every handler
        // would throw in a binding getter, so dispatch is skipped entirely.
        if (_binding == null || context == null) return
        // LOC_CHANGE redraws the position. The three result actions fill the list, markers or
        // detail panel from storage written by the sender. RESIZE_COMPLETE recomputes the layout
        // with onLoad set to true.
        when (intent.action) {
          "com.dradabex.location.service.LOC_MAP_LOADED" -> setupMap()
          "com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE" -> {
            cachedMainActivity?.updateMapStyles()
          }
          "com.dradabex.location.service.LOC_CHANGE" -> startLocationUpdates()
          "com.dradabex.location.service.LOC_POI_RESULTS" -> displaySearchResults()
          "com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS" -> displaySearchAutoResults()
          "com.dradabex.location.service.LOC_PLACE_RESULTS" -> receivePlaceDetails()
          "com.dradabex.menu.MENU_RESTART" -> {
            // Recreating the activity rebuilds this fragment as well, so no local state needs
            // resetting first.
            cachedMainActivity?.let { activity -> activity.recreate() }
          }
          "com.dradabex.menu.MENU_UPDATE" -> {
            // Re-reads everything a menu change may affect: the driving cache first, then zoom
            // buttons, map settings, map styles, the configure button, OSM restrictions and the
            // compass. setMapSetting here dereferences cachedMainActivity with !!.
            refreshCachedConfigValues()
            showHideZoomButtons()

            getMapAdapter()?.let { adapter ->
              MapProvider.setMapSetting(cachedMainActivity!!, adapter, MapType.MAP)
            }
            cachedMainActivity?.updateMapStyles()
            updateMapConfigureButtonVisibility()
            updateOsmRegionRestrictions()
            updateCompassRotation()
          }
          "com.dradabex.location.service.LOC_POINT_RESULTS" -> {
            receiveSavePoint()
          }
          "com.dradabex.search.HANDWRITING_RESULT" -> {
            handleHandwritingSearchResult(intent)
          }
          "com.dradabex.resize.RESIZE_COMPLETE" -> triggeredLayoutChanged(true)
        }
      }
    }
  }

  /**
   * Falls back to false when storage has already been cleared.
   */
  private fun refreshCachedConfigValues() {
    cachedDrivingMode = storage?.loadDrivingMode() ?: false
  }

  /**
   * These anchor views are nullable in the binding, meaning they exist only in some layout
   * variants, so each call is a no-op where the view is absent. The option card toggles list and
   * map views just like the option FAB.
   */
  private fun setPortraitEvents() {
    binding.cardMapAnchorMenu?.setOnClickListener {
      (activity as MainActivity).showMenu()
    }

    binding.cardMapAnchorOption?.setOnClickListener {
      switchView()
    }

    binding.cardMapAnchorDrawer?.setOnClickListener {
      openNavigationDrawer()
    }
  }

  private fun openNavigationDrawer() {
    // Shown through the parent fragment manager, so the drawer is managed alongside this page
    // rather than inside it.
    val drawer = NavigationDrawerFragment()
    drawer.show(parentFragmentManager, "navigation_drawer")
  }

  /**
   * Order matters here. initShortcutsAndPoi resolves icon ids before any filter is highlighted.
   * initControls sets mapDimension and frameFab before setMenuDisplay and
   * updateOsmRegionRestrictions read them. The Play Services check runs before setupMap.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    cachedMainActivity?.toggleAction(false)
    initBars()
    initShortcutsAndPoi()
    initControls()
    initSettings()
    setMenuDisplay(true)
    setPortraitEvents()

    checkGooglePlayServicesAvailability()
    // Returns early when the activity reports the map as not yet loaded. In that case the
    // LOC_MAP_LOADED broadcast calls setupMap again later.
    setupMap()

    LayoutProvider.setAccentIcon(
      themedContext ?: requireContext(),
      locationBinding.iconNavOptionLocation,
      R.drawable.ic_fab_my_location
    )

    updateMapConfigureButtonVisibility()
    updateOsmRegionRestrictions()

    controlBinding.frameMapConfigure.setOnClickListener {
      val mapDialogFragment = MapDialogFragment()
      mapDialogFragment.show(parentFragmentManager, "map_dialog")
    }

    // Resumes following: clearing isMapStopped lets startLocationUpdates animate the camera again,
    // and the GPS button takes the place of this button.
    locationBinding.frameOptionLocation.setOnClickListener {
      isMapStopped = false
      locationBinding.frameOptionLocation.visibility = View.GONE
      locationBinding.frameOptionGps.visibility = View.VISIBLE
      startLocationUpdates()
    }

    // Sets the GPS button icon from the stored driving flag before the button becomes usable.
    setDrivingIcon()

    locationBinding.frameOptionGps.setOnClickListener { switchDrivingMode() }

    // Asks the activity to save currentLocation. The prepared point comes back as
    // LOC_POINT_RESULTS and is handled by receiveSavePoint. Returning true consumes the long
    // press, so no click follows.
    markerBinding.imageViewMapMarker.setOnLongClickListener {
      (activity as MainActivity).sendSavePoint(currentLocation)
      true
    }
  }

  /**
   * Flips the stored flag and re-applies everything that depends on it: the cached copy, the
   * button icon, the container size, and the marker style and tilt through startLocationUpdates.
   * searchNearbyPoi also calls this to leave driving mode before a POI search.
   */
  private fun switchDrivingMode() {
    val isDrivingEnable: Boolean = storage!!.loadDrivingMode()
    if (isDrivingEnable) {
      storage!!.storeDrivingMode(false)
    } else {
      storage!!.storeDrivingMode(true)
    }
    cachedDrivingMode = storage!!.loadDrivingMode()
    setDrivingIcon()
    setDefaultMapContainer(true)
    startLocationUpdates()
  }

  private fun setDrivingIcon() {
    // Reads storage rather than cachedDrivingMode, so the icon matches the stored flag even before
    // the cache is refreshed.
    val isDrivingEnable: Boolean = storage!!.loadDrivingMode()
    if (isDrivingEnable) {
      locationBinding.iconNavOptionGps.setImageResource(R.drawable.ic_nav_option_gps)
    } else {
      locationBinding.iconNavOptionGps.setImageResource(R.drawable.ic_nav_option_center)
    }
  }

  /**
   * Both the activity's FAB and the portrait anchor card open the handwriting search. Later,
   * handleLayout hides this anchor card and shows the list/map option card in its place.
   */
  private fun setFabSearch() {
    frameFab = (activity as MainActivity).setFab(FabType.SEARCH)
    frameFab?.setOnClickListener { openHandwritingSearch() }

    // The highlight is applied only when both the frame and the icon exist in the current layout
    // variant.
    binding.frameMapAnchorFab?.let { frame ->
      binding.iconMapAnchorFab?.let { icon ->
        LayoutProvider.setHighlightAction(
            themedContext ?: requireContext(),
            frame,
            ShapeType.OVAL,
            icon,
            R.drawable.ic_fab_search
          )
      }
    }
    binding.cardMapAnchorFab?.setOnClickListener { openHandwritingSearch() }
    binding.cardMapAnchorFab?.visibility = View.VISIBLE
    binding.cardMapAnchorOption?.visibility = View.GONE
  }

  /**
   * Handles LOC_POINT_RESULTS. The point the activity prepared is read back from storage, and the
   * dialog opens only for a point with a non-empty place id and coordinates while the fragment can
   * still commit. The place!! below cannot fail, because isValid includes the null check.
   */
  private fun receiveSavePoint() {
    val place: PointEntity? = storage!!.loadMapPointToSave()
    val isValid =
        place != null &&
            !place.getPlaceId.isNullOrEmpty() &&
            place.getCoordinates != null &&
            isAdded &&
            !isStateSaved

    if (isValid && activity?.isFinishing != true) {
      LocationProvider.providePointToSave(activity as MainActivity, place!!)
      val locationDialogFragment = LocationDialogFragment()
      try {
        // showNow commits synchronously, so any failure surfaces here, where it is logged and the
        // dialog is skipped.
        locationDialogFragment.showNow(
          parentFragmentManager,
          "location_dialog"
        )
      } catch (e: Exception) {
        Log.e("NavigationMapFragment", "Could not show location dialog: ${e.message}")
      }
    }
  }

  /**
   * The central redraw, reached from LOC_CHANGE, onResume, map gestures, setupMap and driving-mode
   * changes. It reads the latest fix from storage, picks a zoom, redraws the marker and, unless
   * the map is stopped, animates the camera. The return below exits this whole method because let
   * is inline.
   */
  private fun startLocationUpdates() {
    cachedMainActivity?.let { activity ->
      if (!activity.getIsMapLoaded) return

      with(storage!!) {
        val storedLatitude = loadLatitude()
        val storedLongitude = loadLongitude()
        val bearing = loadBearing()
        val speed = loadSpeed()
        val accuracy = loadAccuracy()
        // The value counts as stationary when 18 * speed / 5 truncates to 0, meaning below 1. For
        // example, speed 0.25 gives 0.9, so stationary, and 0.3 gives 1.08, so moving. A small
        // negative speed such as -0.2 gives -0.72, which also truncates to 0.
        val isStationary = (18 * speed / 5).toInt() == 0
        // Driving mode tilts the camera to 90 so the view looks ahead; map mode keeps it flat at
        // 0.
        val tilt = if (cachedDrivingMode) 90.0f else 0.0f

        // Coordinates are stored as raw double bits
        currentLocation = LatLng(Double.fromBits(storedLatitude), Double.fromBits(storedLongitude))

        // The first branch handles moves of at least the threshold, or any update while stopped.
        // It moves the anchor, runs the one-time shortcut check and animates only if the camera is
        // following, so a stopped map still gets its marker redrawn but keeps its camera.
        if (shouldProcessLocationUpdate() || isMapStopped) {
          lastProcessedLocation = currentLocation

          val cameraZoom = getCameraZoom(speed, cachedDrivingMode)
          controlMarker(cameraZoom, bearing, accuracy, isStationary, cachedDrivingMode)

          // The first processed fix runs the shortcut check without focusing a chip, so home and
          // work chips near the current position are hidden once.
          if (!checkHomeWork) {
            checkShortcutStatus(false)
            checkHomeWork = true
          }

          if (!isMapStopped) {
            animateCamera(bearing, cameraZoom, tilt)
          }
        } else {
          val cameraZoom = getCameraZoom(speed, cachedDrivingMode)
          controlMarker(cameraZoom, bearing, accuracy, isStationary, cachedDrivingMode)
          animateCamera(bearing, cameraZoom, tilt)
        }
      }
    }
  }

  /**
   * Returns true when either point is missing, so the first update after start or after
   * onDestroyView always passes. Otherwise it compares the great-circle distance from the anchor
   * with the threshold; exactly 2.0 m passes.
   */
  private fun shouldProcessLocationUpdate(): Boolean {
    lastProcessedLocation?.let { lastLoc ->
      currentLocation?.let { currentLoc ->
        val distance = SphericalUtil.computeDistanceBetween(lastLoc, currentLoc)
        return distance >= minLocationChangeMeters
      }
    }
    return true
  }

  /**
   * Driving mode uses the scaled arrow markers; map mode uses the accuracy-based dot. Each variant
   * hides the other's overlay frame.
   */
  private fun controlMarker(
    zoomLevel: Float,
    bearing: Float,
    accuracy: Float,
    isStationary: Boolean,
    drivingMode: Boolean
  ) {
    if (drivingMode) {
      controlDrivingMarker(zoomLevel, bearing, isStationary)
    } else {
      controlMapMarker(bearing, accuracy, isStationary)
    }
  }

  /**
   * While following, the fixed overlay image shows the position and any real marker is removed.
   * While stopped, the overlay is hidden and a map marker is placed at currentLocation, because
   * the camera no longer stays on it.
   */
  private fun controlMapMarker(bearing: Float, accuracy: Float, isStationary: Boolean) {
    navBinding.frameMapNav.visibility = View.GONE
    markerBinding.frameMapMarker.visibility = View.VISIBLE

    if (isMapStopped) {
      markerBinding.imageViewMapMarker.visibility = View.GONE
      placeMapMarker(bearing, accuracy, isStationary)
    } else {
      markerBinding.imageViewMapMarker.visibility = View.VISIBLE
      placeMapImage(accuracy, isStationary)
    }
  }

  /**
   * Same split as controlMapMarker for driving mode. Both overlay arrows are hidden when stopped,
   * and the real marker is removed before the overlay arrow is used.
   */
  private fun controlDrivingMarker(zoomLevel: Float, bearing: Float, isStationary: Boolean) {
    navBinding.frameMapNav.visibility = View.VISIBLE
    markerBinding.frameMapMarker.visibility = View.GONE

    if (isMapStopped) {
      navBinding.imageViewMapMarkerMove.visibility = View.GONE
      navBinding.imageViewMapMarkerStop.visibility = View.GONE
      placeNavMarker(bearing, zoomLevel, isStationary)
    } else {
      if(currentLocationMarker != null) {
        getMapAdapter()?.removeMarker(currentLocationMarker!!)
        currentLocationMarker = null
      }
      placeNavImage(zoomLevel, isStationary)
    }
  }

  /**
   * Removing the real marker first leaves only the overlay visible. The overlay bitmap is rebuilt
   * from accuracy and the stationary flag on every update.
   */
  private fun placeMapImage(accuracy: Float, isStationary: Boolean) {
    if(currentLocationMarker != null) {
      getMapAdapter()?.removeMarker(currentLocationMarker!!)
      currentLocationMarker = null
    }
    markerBinding.imageViewMapMarker.setImageBitmap(
        MapProvider.getMarkerMap(activity as MainActivity, accuracy, isStationary)
    )
  }

  /**
   * Shows the stop arrow when stationary and the move arrow otherwise, then sizes the chosen view
   * for the current zoom, with 1.9f passed as the scale argument.
   */
  private fun placeNavImage(currentZoomLevel: Float, isStationary: Boolean) {
    val navImageView =
        if (isStationary) {
          navBinding.imageViewMapMarkerMove.visibility = View.GONE
          navBinding.imageViewMapMarkerStop.visibility = View.VISIBLE
          navBinding.imageViewMapMarkerStop
        } else {
          navBinding.imageViewMapMarkerMove.visibility = View.VISIBLE
          navBinding.imageViewMapMarkerStop.visibility = View.GONE
          navBinding.imageViewMapMarkerMove
        }
    MapProvider.resizeRouteImage(
        activity as MainActivity,
        navImageView,
        currentZoomLevel,
        1.9f
      )
  }

  /**
   * currentLocation!! is set by startLocationUpdates, which is the only path that reaches here.
   * OSM adapters take the Bitmap directly, while the Google path wraps it in a BitmapDescriptor.
   * Rotation goes through the Google Marker only when the marker is created; later bearings travel
   * through updateMarker. Anchor 0.5, 0.5 centers the icon on the position, and a flat marker lies
   * on the map and turns with it.
   */
  private fun placeMapMarker(bearing: Float, accuracy: Float, isStationary: Boolean) {
    currentLocationBitmap = MapProvider.getMarkerMap(activity as MainActivity, accuracy, isStationary)
    val adapter = getMapAdapter() ?: return
    if (currentLocationMarker == null) {
      val icon = if (adapter is OsmMapAdapter) currentLocationBitmap!! else BitmapDescriptorFactory.fromBitmap(currentLocationBitmap!!)
      currentLocationMarker = adapter.addMarker(currentLocation!!, null, null, icon)
      (currentLocationMarker as? Marker)?.apply {
        this.rotation = bearing
        setAnchor(0.5f, 0.5f)
        isFlat = true
      }
    } else {
      val icon = if (adapter is OsmMapAdapter) currentLocationBitmap!! else BitmapDescriptorFactory.fromBitmap(currentLocationBitmap!!)
      adapter.updateMarker(currentLocationMarker!!, currentLocation!!, icon, bearing)
      (currentLocationMarker as? Marker)?.apply {
        setAnchor(0.5f, 0.5f)
        isFlat = true
      }
    }
  }

  /**
   * markerBitmap!! relies on initControls having built both arrow bitmaps. The icon is rescaled
   * for the zoom level on every call. The alpha of 0.88 and the centered anchor are applied only
   * on updates, not when the marker is first added.
   */
  private fun placeNavMarker(bearing: Float, currentZoomLevel: Float, isStationary: Boolean) {
    val markerBitmap = if (isStationary) markerNavStop else markerNavMove
    val adapter = getMapAdapter() ?: return

    val compassIcon = MapProvider.resizeRouteBitmap(activity as MainActivity, markerBitmap!!, currentZoomLevel)
    val icon = if (adapter is OsmMapAdapter) compassIcon else BitmapDescriptorFactory.fromBitmap(compassIcon)

    if (currentLocationMarker == null) {
      currentLocationMarker = adapter.addMarker(currentLocation!!, null, null, icon)
      (currentLocationMarker as? Marker)?.apply {
        this.rotation = bearing
        isFlat = true
      }
    } else {
      adapter.updateMarker(currentLocationMarker!!, currentLocation!!, icon, bearing)
      (currentLocationMarker as? Marker)?.apply {
        setAnchor(0.5f, 0.5f)
        alpha = 0.88f
        isFlat = true
      }
    }
  }

  /**
   * With auto-zoom on, the zoom comes from the speed bands below; otherwise it comes from the
   * stored level that the zoom buttons change, which is why those buttons only store a value.
   */
  private fun getCameraZoom(speed: Float, isDriving: Boolean): Float {
    return if (storage!!.loadAutoZoom()) {
      if (isDriving) getCameraZoomDriving(speed) else getCameraZoomMap(speed)
    } else {
      storage!!.loadZoomLevel()
    }
  }

  /**
   * Animates over 1000 ms to the current location with the given zoom, tilt and bearing, and does
   * nothing when there is no adapter or location yet.
   */
  private fun animateCamera(bearing: Float, zoom: Float, tilt: Float) {
    val adapter = getMapAdapter() ?: return
    currentLocation?.let { loc ->
      adapter.animateCameraWithBearing(loc, zoom, tilt, bearing, 1000, null)
    }
  }

  /**
   * Needs mapDimension, so it is a no-op until initControls or triggeredLayoutChanged has computed
   * it.
   */
  private fun setMenuDisplay(onLoad: Boolean) {
    val dim = mapDimension ?: return
    MapProvider.setMapPage(activity as MainActivity, dim, binding.frameMapGuideStretch, onLoad)
  }

  /**
   * Resizes the activity's map container from the captured mapParams, the orientation and the
   * onLoad flag.
   */
  private fun setDefaultMapContainer(onLoad: Boolean) {
    mapDimension?.let { dimension ->
      dimension.setContainer(
        mapParams, (activity as MainActivity).getFrameMapContainer, onLoad, isLandscape
      )
    }
  }

  /**
   * Public entry for layout changes; RESIZE_COMPLETE calls it with onLoad true, and the default is
   * false. It recomputes the dimensions first, because menu, container and padding all read the
   * new mapDimension.
   */
  fun triggeredLayoutChanged(onLoad: Boolean = false) {
    mapDimension = MapProvider.getMapDimensions(activity as MainActivity, MapType.MAP)
    Log.d("NavigationMapFragment", "Layout changed triggered. Updated map dimensions: $mapDimension")
    setMenuDisplay(onLoad)
    setDefaultMapContainer(onLoad)
    setMapPadding()

    if (!isMapStopped) {
      // Posted to the view's queue so the snap runs after the current layout work, once the
      // resized container is in place; a stopped map keeps its camera.
      view?.post { snapCameraToCurrentLocation() }
    }
  }

  /**
   * Keeps the current zoom, bearing and tilt and only re-centers. A duration of 1 ms makes the
   * move practically instant.
   */
  private fun snapCameraToCurrentLocation() {
    val adapter = getMapAdapter() ?: return
    val loc = currentLocation ?: return
    val currentZoom = adapter.getCameraZoom()
    val currentBearing = adapter.getCameraBearing()
    val currentTilt = adapter.getCameraTilt()

    adapter.animateCameraWithBearing(loc, currentZoom, currentTilt, currentBearing, 1, null)
  }

  /**
   * Runs at view creation and on LOC_MAP_LOADED. Clearing the map removes every marker, including
   * POI markers, so the location marker reference is reset before settings, container and padding
   * are re-applied and the position is drawn again.
   */
  private fun setupMap() {
    if (!(activity as MainActivity).getIsMapLoaded) return

    isMapStopped = false
    getMapAdapter()?.apply {
      clear()
      currentLocationMarker = null
      MapProvider.setMapSetting(activity as MainActivity, this, MapType.MAP)
    }
    setDefaultMapContainer(true)
    setMapPadding()
    startLocationUpdates()
  }

  /**
   * Public so other code can re-apply padding after a size change; it needs both an adapter and
   * mapDimension.
   */
  fun setMapPadding() {
    getMapAdapter()?.let { adapter ->
      mapDimension?.setMapPadding(adapter, isLandscape)
    }
  }

  /**
   * Marks the map as stopped and offers the my-location button. The following update then draws a
   * real marker but no longer moves the camera.
   */
  fun handleMapGesture() {
    showMyLocationButton()
    startLocationUpdates()
  }

  fun handleMapCamera() {
    // Keeps the compass needle in step with each camera change.
    updateCompassRotation()
  }

  /**
   * The compass card is always hidden for OSM. For other providers it appears only when the camera
   * bearing is not zero.
   */
  private fun updateCompassRotation() {
    val adapter = getMapAdapter() ?: return

    if ((storage?.loadMapProvider() ?: 0) == MapProviderType.OSM.value) {
      compassBinding.cardMapCompass.visibility = View.GONE
      return
    }

    val bearing = adapter.getCameraBearing()

    // Only an exact bearing of 0 hides the card, so a tiny bearing such as 0.1 still shows it.
    if (bearing == 0f) {
      compassBinding.cardMapCompass.visibility = View.GONE
    } else {
      compassBinding.cardMapCompass.visibility = View.VISIBLE

      // The listener is set again on each bearing change. It animates back to currentLocation at
      // the current zoom with tilt 0.
      compassBinding.cardMapCompass.setOnClickListener {
        currentLocation?.let { loc ->
          adapter.animateCamera(loc, adapter.getCameraZoom(), 0.0f, null)
        }
      }
    }

    // The icon turns opposite to the camera; for example, a bearing of 30 rotates the icon to -30.
    compassBinding.iconMapCompass.rotation = -bearing
  }

  private fun showMyLocationButton() {
    // This is the stopped state that startLocationUpdates checks; the location button reverses it.
    isMapStopped = true
    locationBinding.frameOptionLocation.visibility = View.VISIBLE
    locationBinding.frameOptionGps.visibility = View.GONE
  }

  /**
   * Bar guides are sized only in landscape; the nested guide gets the extra true argument.
   */
  private fun initBars() {
    if (isLandscape) {
      LayoutProvider.setBarSize(themedContext ?: requireContext(), binding.frameMapGuideNavbar)
      LayoutProvider.setBarSize(themedContext ?: requireContext(), binding.frameMapGuideNested, true)
    }
  }

  /**
   * The zoom buttons only change the stored level. The camera picks it up through getCameraZoom on
   * the next startLocationUpdates, and only when auto-zoom is off, which is also the only time the
   * buttons are visible.
   */
  private fun initSettings() {
    showHideZoomButtons()

    controlBinding.frameMapZoomIn.setOnClickListener {
      val zoom: Float = storage!!.loadZoomLevel()
      // With whole-number levels, the steps stop at 21 going in and 1 going out. For example, 20
      // becomes 21, and further presses are ignored.
      if (zoom == 21.0f) {
        return@setOnClickListener
      }
      val newZoom: Float = zoom + 1
      storage?.storeZoomLevel(newZoom)
      showZoomLevelFeedback(true, newZoom.toInt())
    }

    controlBinding.frameMapZoomOut.setOnClickListener {
      val zoom: Float = storage!!.loadZoomLevel()
      if (zoom == 1.0f) {
        return@setOnClickListener
      }
      val newZoom: Float = zoom - 1
      storage?.storeZoomLevel(newZoom)
      showZoomLevelFeedback(false, newZoom.toInt())
    }
  }

  /**
   * Cancels any pending hide before showing the new number, so quick repeated presses keep the
   * label up for 3 s after the last press. INVISIBLE keeps the icon's space so the card does not
   * change size.
   */
  private fun showZoomLevelFeedback(isZoomIn: Boolean, zoomLevel: Int) {
    if (isZoomIn) {
      hideZoomInLevelRunnable?.let { controlBinding.textZoomInLevel.removeCallbacks(it) }

      controlBinding.imageViewMapZoomIn.visibility = View.INVISIBLE
      controlBinding.textZoomInLevel.text = zoomLevel.toString()
      controlBinding.textZoomInLevel.visibility = View.VISIBLE

      hideZoomInLevelRunnable = Runnable {
        controlBinding.textZoomInLevel.visibility = View.GONE
        controlBinding.imageViewMapZoomIn.visibility = View.VISIBLE
      }
      controlBinding.textZoomInLevel.postDelayed(hideZoomInLevelRunnable!!, 3000L)
    } else {
      hideZoomOutLevelRunnable?.let { controlBinding.textZoomOutLevel.removeCallbacks(it) }

      controlBinding.imageViewMapZoomOut.visibility = View.INVISIBLE
      controlBinding.textZoomOutLevel.text = zoomLevel.toString()
      controlBinding.textZoomOutLevel.visibility = View.VISIBLE

      hideZoomOutLevelRunnable = Runnable {
        controlBinding.textZoomOutLevel.visibility = View.GONE
        controlBinding.imageViewMapZoomOut.visibility = View.VISIBLE
      }
      controlBinding.textZoomOutLevel.postDelayed(hideZoomOutLevelRunnable!!, 3000L)
    }
  }

  /**
   * Manual zoom buttons only make sense without auto-zoom, since getCameraZoom ignores the stored
   * level when auto-zoom is on.
   */
  private fun showHideZoomButtons() {
    if (storage!!.loadAutoZoom()) {
      controlBinding.cardMapZoomIn.visibility = View.GONE
      controlBinding.cardMapZoomOut.visibility = View.GONE
    } else {
      controlBinding.cardMapZoomIn.visibility = View.VISIBLE
      controlBinding.cardMapZoomOut.visibility = View.VISIBLE
    }
  }

  /**
   * Hides the map-configure card when the stored provider value is 1, and shows it for any other
   * value.
   */
  private fun updateMapConfigureButtonVisibility() {
    val isOsm = (storage?.loadMapProvider() ?: 0) == 1
    controlBinding.cardMapConfigure.visibility = if (isOsm) View.GONE else View.VISIBLE
  }

  /**
   * Runs from onViewCreated after initControls has created frameFab, and again on MENU_UPDATE. Any
   * provider other than OSM always shows every entry point.
   */
  private fun updateOsmRegionRestrictions() {
    val isOsm = (storage?.loadMapProvider() ?: 0) == MapProviderType.OSM.value
    if (isOsm) {
      // Without OSM coverage for the region, search and shortcut entry points are hidden; until
      // the region check has answered (before the first fix) they stay.
      val isSupported = OsmRegionHelper.isOsmSupportedCached(requireContext()) ||
          !OsmRegionHelper.isInitializationDone(requireContext())
      if (!isSupported) {
        frameFab?.visibility = View.GONE
        binding.scrollNavShortcuts.visibility = View.GONE
        binding.relativeMapAnchorFab?.visibility = View.GONE
      } else {
        frameFab?.visibility = View.VISIBLE
        binding.scrollNavShortcuts.visibility = View.VISIBLE
        binding.relativeMapAnchorFab?.visibility = View.VISIBLE
      }
    } else {
      frameFab?.visibility = View.VISIBLE
      binding.scrollNavShortcuts.visibility = View.VISIBLE
      binding.relativeMapAnchorFab?.visibility = View.VISIBLE
    }
  }

  private fun initControls() {
    LayoutProvider.highlightProgress(activity as MainActivity, statusBinding.progressMap)
    mapDimension = MapProvider.getMapDimensions(activity as MainActivity, MapType.MAP)
    mapParams = (activity as MainActivity).getFrameMapContainer.layoutParams
    currentLocationBitmap = MapProvider.getMarkerMap(activity as MainActivity)
    markerBinding.imageViewMapMarker.setImageBitmap(currentLocationBitmap)
    markerNavStop = MapProvider.getMarkerRoute(activity as MainActivity, true)
    markerNavMove = MapProvider.getMarkerRoute(activity as MainActivity, false)
    navBinding.imageViewMapMarkerStop.setImageBitmap(markerNavStop)
    navBinding.imageViewMapMarkerMove.setImageBitmap(markerNavMove)
    setFabSearch()
  }

  /**
   * The scroll is posted so it runs after layout, when the chip's left edge is known. It scrolls
   * the shortcut strip so the selected chip starts at its left edge.
   */
  private fun focusOnView(filter: FilterType) {
    highlightSelectedFilter(filter)

    when (filter) {
      FilterType.HOME -> binding.scrollNavShortcuts.post {
        binding.scrollNavShortcuts.smoothScrollTo(shortcutBinding.cardNavFilterHome.left, 0)
      }
      FilterType.WORK -> binding.scrollNavShortcuts.post {
        binding.scrollNavShortcuts.smoothScrollTo(shortcutBinding.cardNavFilterWork.left, 0)
      }
      FilterType.PARKING -> binding.scrollNavShortcuts.post {
        binding.scrollNavShortcuts.smoothScrollTo(shortcutBinding.cardNavFilterParking.left, 0)
      }
      FilterType.GAS -> binding.scrollNavShortcuts.post {
        binding.scrollNavShortcuts.smoothScrollTo(shortcutBinding.cardNavFilterGas.left, 0)
      }
      FilterType.RESTAURANTS -> binding.scrollNavShortcuts.post {
        binding.scrollNavShortcuts.smoothScrollTo(shortcutBinding.cardNavFilterRestaurants.left, 0)
      }
      FilterType.COFFEE -> binding.scrollNavShortcuts.post {
        binding.scrollNavShortcuts.smoothScrollTo(shortcutBinding.cardNavFilterCoffee.left, 0)
      }
      FilterType.HOTELS -> binding.scrollNavShortcuts.post {
        binding.scrollNavShortcuts.smoothScrollTo(shortcutBinding.cardNavFilterHotels.left, 0)
      }
      FilterType.GROCERIES -> binding.scrollNavShortcuts.post {
        binding.scrollNavShortcuts.smoothScrollTo(shortcutBinding.cardNavFilterGroceries.left, 0)
      }
      else -> binding.scrollNavShortcuts.post {
        binding.scrollNavShortcuts.smoothScrollTo(shortcutBinding.cardNavFilterMore.left, 0)
      }
    }
  }

  /**
   * Resets every chip to its unselected look with the theme-resolved icons. Callers then highlight
   * at most one chip.
   */
  private fun dimAllFilters() {
    LayoutProvider.setHighlightShortcutOff(
        themedContext ?: requireContext(),
        shortcutBinding.frameNavFilterHome,
        shortcutBinding.textNavFilterHome,
        shortcutBinding.imageViewNavFilterHome,
        iconHomeResId
      )
    LayoutProvider.setHighlightShortcutOff(
        themedContext ?: requireContext(),
        shortcutBinding.frameNavFilterWork,
        shortcutBinding.textNavFilterWork,
        shortcutBinding.imageViewNavFilterWork,
        iconWorkResId
      )
    LayoutProvider.setHighlightShortcutOff(
        themedContext ?: requireContext(),
        shortcutBinding.frameNavFilterParking,
        shortcutBinding.textNavFilterParking,
        shortcutBinding.imageViewNavFilterParking,
        iconParkingResId
      )
    LayoutProvider.setHighlightShortcutOff(
        themedContext ?: requireContext(),
        shortcutBinding.frameNavFilterGas,
        shortcutBinding.textNavFilterGas,
        shortcutBinding.imageViewNavFilterGas,
        iconGasResId
      )
    LayoutProvider.setHighlightShortcutOff(
        themedContext ?: requireContext(),
        shortcutBinding.frameNavFilterRestaurants,
        shortcutBinding.textNavFilterRestaurants,
        shortcutBinding.imageViewNavFilterRestaurants,
        iconRestaurantResId
      )
    LayoutProvider.setHighlightShortcutOff(
        themedContext ?: requireContext(),
        shortcutBinding.frameNavFilterHotels,
        shortcutBinding.textNavFilterHotels,
        shortcutBinding.imageViewNavFilterHotels,
        iconHotelsResId
      )
    LayoutProvider.setHighlightShortcutOff(
        themedContext ?: requireContext(),
        shortcutBinding.frameNavFilterCoffee,
        shortcutBinding.textNavFilterCoffee,
        shortcutBinding.imageViewNavFilterCoffee,
        iconCoffeeResId
      )
    LayoutProvider.setHighlightShortcutOff(
        themedContext ?: requireContext(),
        shortcutBinding.frameNavFilterGroceries,
        shortcutBinding.textNavFilterGroceries,
        shortcutBinding.imageViewNavFilterGroceries,
        iconGroceriesResId
      )
    dimMoreFilter()
  }

  /**
   * Kept separate so hidePointOfInterest can reset only the More chip without touching a
   * highlighted home or work chip.
   */
  private fun dimMoreFilter() {
    LayoutProvider.setHighlightShortcutOff(
        themedContext ?: requireContext(),
        shortcutBinding.frameNavFilterMore,
        shortcutBinding.textNavFilterMore,
        shortcutBinding.imageViewNavFilterMore,
        iconMoreResId
      )
  }

  /**
   * Dims all chips first, so at most one stays highlighted. NONE leaves them all dim.
   */
  private fun highlightSelectedFilter(filter: FilterType) {
    dimAllFilters()

    when (filter) {
      FilterType.HOME -> LayoutProvider.setHighlightShortcut(
          activity as MainActivity,
          shortcutBinding.frameNavFilterHome,
          shortcutBinding.textNavFilterHome,
          shortcutBinding.imageViewNavFilterHome,
          iconHomeResId
        )
      FilterType.WORK -> LayoutProvider.setHighlightShortcut(
          activity as MainActivity,
          shortcutBinding.frameNavFilterWork,
          shortcutBinding.textNavFilterWork,
          shortcutBinding.imageViewNavFilterWork,
          iconWorkResId
        )
      FilterType.PARKING -> LayoutProvider.setHighlightShortcut(
          activity as MainActivity,
          shortcutBinding.frameNavFilterParking,
          shortcutBinding.textNavFilterParking,
          shortcutBinding.imageViewNavFilterParking,
          iconParkingResId
        )
      FilterType.GAS -> LayoutProvider.setHighlightShortcut(
          activity as MainActivity,
          shortcutBinding.frameNavFilterGas,
          shortcutBinding.textNavFilterGas,
          shortcutBinding.imageViewNavFilterGas,
          iconGasResId
        )
      FilterType.RESTAURANTS -> LayoutProvider.setHighlightShortcut(
          activity as MainActivity,
          shortcutBinding.frameNavFilterRestaurants,
          shortcutBinding.textNavFilterRestaurants,
          shortcutBinding.imageViewNavFilterRestaurants,
          iconRestaurantResId
        )
      FilterType.COFFEE -> LayoutProvider.setHighlightShortcut(
          activity as MainActivity,
          shortcutBinding.frameNavFilterCoffee,
          shortcutBinding.textNavFilterCoffee,
          shortcutBinding.imageViewNavFilterCoffee,
          iconCoffeeResId
        )
      FilterType.HOTELS -> LayoutProvider.setHighlightShortcut(
          activity as MainActivity,
          shortcutBinding.frameNavFilterHotels,
          shortcutBinding.textNavFilterHotels,
          shortcutBinding.imageViewNavFilterHotels,
          iconHotelsResId
        )
      FilterType.GROCERIES -> LayoutProvider.setHighlightShortcut(
          activity as MainActivity,
          shortcutBinding.frameNavFilterGroceries,
          shortcutBinding.textNavFilterGroceries,
          shortcutBinding.imageViewNavFilterGroceries,
          iconGroceriesResId
        )
      // The selected More chip shows the close icon, since a second tap on it hides the nearby
      // panel.
      FilterType.MORE -> LayoutProvider.setHighlightShortcut(
          activity as MainActivity,
          shortcutBinding.frameNavFilterMore,
          shortcutBinding.textNavFilterMore,
          shortcutBinding.imageViewNavFilterMore,
          iconMoreCloseResId
        )
      FilterType.NONE -> {}
    }
  }

  /**
   * Resolves every chip icon from the activity theme before the first dimAllFilters call, then
   * wires the chips and the nearby-panel rows to searchNearbyPoi.
   */
  private fun initShortcutsAndPoi() {
    // A new TypedValue is used for each attribute so no field carries over from the previous
    // lookup.
    var outValue = TypedValue()

    (activity as MainActivity).theme.resolveAttribute(R.attr.ic_nav_bar_home, outValue, true)
    iconHomeResId = outValue.resourceId

    outValue = TypedValue()
    (activity as MainActivity).theme.resolveAttribute(R.attr.ic_nav_bar_work, outValue, true)
    iconWorkResId = outValue.resourceId

    outValue = TypedValue()
    (activity as MainActivity).theme.resolveAttribute(R.attr.ic_nav_bar_parking, outValue, true)
    iconParkingResId = outValue.resourceId

    outValue = TypedValue()
    (activity as MainActivity).theme.resolveAttribute(R.attr.ic_nav_bar_gas, outValue, true)
    iconGasResId = outValue.resourceId

    outValue = TypedValue()
    (activity as MainActivity).theme.resolveAttribute(
      R.attr.ic_nav_bar_restaurants, outValue, true
    )
    iconRestaurantResId = outValue.resourceId

    outValue = TypedValue()
    (activity as MainActivity).theme.resolveAttribute(
      R.attr.ic_nav_bar_coffee, outValue, true
    )
    iconCoffeeResId = outValue.resourceId

    outValue = TypedValue()
    (activity as MainActivity).theme.resolveAttribute(
      R.attr.ic_nav_bar_hotels, outValue, true
    )
    iconHotelsResId = outValue.resourceId

    outValue = TypedValue()
    (activity as MainActivity).theme.resolveAttribute(
      R.attr.ic_nav_bar_groceries, outValue, true
    )
    iconGroceriesResId = outValue.resourceId

    outValue = TypedValue()
    (activity as MainActivity).theme.resolveAttribute(R.attr.ic_nav_bar_more, outValue, true)
    iconMoreResId = outValue.resourceId

    outValue = TypedValue()
    (activity as MainActivity).theme.resolveAttribute(R.attr.ic_nav_bar_close, outValue, true)
    iconMoreCloseResId = outValue.resourceId

    dimAllFilters()

    // Home, work and More pass PoiType.NONE because they do not start a POI search. The panel rows
    // below pass FilterType.NONE, so no chip is highlighted for them.
    shortcutBinding.frameNavFilterHome.setOnClickListener {
      searchNearbyPoi(PoiType.NONE, FilterType.HOME)
    }
    shortcutBinding.frameNavFilterWork.setOnClickListener {
      searchNearbyPoi(PoiType.NONE, FilterType.WORK)
    }
    shortcutBinding.frameNavFilterMore.setOnClickListener {
      searchNearbyPoi(PoiType.NONE, FilterType.MORE)
    }

    shortcutBinding.frameNavFilterGas.setOnClickListener {
      searchNearbyPoi(PoiType.GAS, FilterType.GAS)
    }
    shortcutBinding.frameNavFilterParking.setOnClickListener {
      searchNearbyPoi(PoiType.PARKING, FilterType.PARKING)
    }
    shortcutBinding.frameNavFilterRestaurants.setOnClickListener {
      searchNearbyPoi(PoiType.RESTAURANTS, FilterType.RESTAURANTS)
    }
    shortcutBinding.frameNavFilterHotels.setOnClickListener {
      searchNearbyPoi(PoiType.HOTELS, FilterType.HOTELS)
    }
    shortcutBinding.frameNavFilterGroceries.setOnClickListener {
      searchNearbyPoi(PoiType.GROCERIES, FilterType.GROCERIES)
    }
    shortcutBinding.frameNavFilterCoffee.setOnClickListener {
      searchNearbyPoi(PoiType.COFFEE, FilterType.COFFEE)
    }

    poiBinding.linearNavPoiAirports.setOnClickListener {
      searchNearbyPoi(PoiType.AIRPORTS, FilterType.NONE)
    }
    poiBinding.linearNavPoiAtm.setOnClickListener {
      searchNearbyPoi(PoiType.ATM, FilterType.NONE)
    }
    poiBinding.linearNavPoiWashes.setOnClickListener {
      searchNearbyPoi(PoiType.CAR_WASH, FilterType.NONE)
    }
    poiBinding.linearNavPoiHospitals.setOnClickListener {
      searchNearbyPoi(PoiType.HOSPITALS, FilterType.NONE)
    }
    poiBinding.linearNavPoiLibraries.setOnClickListener {
      searchNearbyPoi(PoiType.LIBRARIES, FilterType.NONE)
    }
    poiBinding.linearNavPoiMovies.setOnClickListener {
      searchNearbyPoi(PoiType.MOVIES, FilterType.NONE)
    }
    poiBinding.linearNavPoiMuseums.setOnClickListener {
      searchNearbyPoi(PoiType.MUSEUMS, FilterType.NONE)
    }
    poiBinding.linearNavPoiMalls.setOnClickListener {
      searchNearbyPoi(PoiType.MALLS, FilterType.NONE)
    }
    poiBinding.linearNavPoiPharmacies.setOnClickListener {
      searchNearbyPoi(PoiType.PHARMACIES, FilterType.NONE)
    }

    // currentLocation is normally still null on a new instance, so this usually waits for the
    // first processed fix in startLocationUpdates.
    if (currentLocation != null) {
      checkShortcutStatus()
    }
  }

  /**
   * Loading shows the spinner; the default shows the no-data message. Both use the same status
   * card.
   */
  private fun showStatus(isLoading: Boolean = false) {
    statusBinding.cardMapStatus.visibility = View.VISIBLE
    if (isLoading) {
      statusBinding.linearMsgMapNoData.visibility = View.GONE
      statusBinding.progressMap.visibility = View.VISIBLE
    } else {
      statusBinding.progressMap.visibility = View.GONE
      statusBinding.linearMsgMapNoData.visibility = View.VISIBLE
      statusBinding.linearMsgMapNoData.postDelayed({ }, 3000L)
    }
  }

  private fun hideStatus() {
    statusBinding.cardMapStatus.visibility = View.GONE
    statusBinding.linearMsgMapNoData.visibility = View.GONE
    statusBinding.progressMap.visibility = View.GONE
  }

  /**
   * A home or work shortcut that is part of the current route gets focus when withFocus is true.
   * One that is not in the route is hidden when it is near the position. If home is in the route
   * and gets focus, the method returns before checking work. With withFocus false, a shortcut in
   * the route keeps its current visibility.
   */
  private fun checkShortcutStatus(withFocus: Boolean = true) {
    val isHomeInRoute: Boolean = MapProvider.checkShortcutInRoute(activity as MainActivity)
    val isWorkInRoute: Boolean = MapProvider.checkShortcutInRoute(activity as MainActivity, true)
    if (isHomeInRoute && withFocus) {
      focusOnView(FilterType.HOME)
      return
    } else if (!isHomeInRoute) {
      // currentLocation!! requires a prior location read; the callers only reach here after
      // startLocationUpdates or the null check in initShortcutsAndPoi.
      val isHomeNearby = MapProvider.isNearbyShortcut(activity as MainActivity, currentLocation!!)
      if (isHomeNearby) {
        shortcutBinding.frameNavFilterHome.visibility = View.GONE
      } else {
        shortcutBinding.frameNavFilterHome.visibility = View.VISIBLE
      }
    }
    if (isWorkInRoute && withFocus) {
      focusOnView(FilterType.WORK)
    } else if (!isWorkInRoute) {
      val isWorkNearby = MapProvider.isNearbyShortcut(activity as MainActivity, currentLocation, true)
      if (isWorkNearby) {
        shortcutBinding.frameNavFilterWork.visibility = View.GONE
      } else {
        shortcutBinding.frameNavFilterWork.visibility = View.VISIBLE
      }
    }
  }

  /**
   * Every chip or row first highlights its filter, closes details and option buttons, and hides
   * the activity FAB. Home and work start shortcut navigation, and More toggles the nearby panel.
   * Any other filter sends a POI search, whose results return as LOC_POI_RESULTS.
   */
  private fun searchNearbyPoi(poi: PoiType, filter: FilterType) {
    focusOnView(filter)
    hidePlaceDetails()
    hidePoiFabButtons()

    (activity as MainActivity).showHideFab(toShow = false, isResults = false)
    when (filter) {
      FilterType.HOME, FilterType.WORK -> navigateToShortcut(filter)
      FilterType.MORE -> {
        if (binding.scrollNearby.visibility == View.VISIBLE) {
          hidePointOfInterest()
        } else {
          showPointOfInterest()
        }
      }
      else -> {
        binding.scrollNearby.visibility = View.GONE
        val isDrivingEnable: Boolean = storage!!.loadDrivingMode()
        // switchDrivingMode toggles the flag, so it is called only when driving is on, which
        // leaves map mode for the results.
        if (isDrivingEnable) switchDrivingMode()

        LocationProvider.searchPointOfInterest(activity as MainActivity, poi)
        // Only premium-authorized users get the loading spinner; for others the request is still
        // sent without it.
        if (PremiumProvider.isUserAuthorizedForPremium(activity as MainActivity)) {
          showStatus(isLoading = true)
        }
      }
    }
  }

  /**
   * Shows the nearby category panel in place of any results list and clears the status card.
   */
  private fun showPointOfInterest() {
    (activity as MainActivity).showHideFab(toShow = true, isResults = false)
    binding.listViewNearbyResults.visibility = View.GONE
    binding.scrollNearby.visibility = View.VISIBLE
    hideStatus()
  }

  /**
   * When the list still holds results, their layout is restored through handleLayout; otherwise
   * the activity FAB comes back. Only the More chip is dimmed.
   */
  private fun hidePointOfInterest() {
    binding.scrollNearby.visibility = View.GONE

    val adapter = binding.listViewNearbyResults.adapter
    if (adapter != null && !adapter.isEmpty) {
      handleLayout()
    } else {
      (activity as MainActivity).showHideFab(toShow = true, isResults = false)
    }
    dimMoreFilter()
  }

  /**
   * Clears list, status and panel before handing the route to the activity's shortcut navigation;
   * true selects work.
   */
  private fun navigateToShortcut(filter: FilterType) {
    binding.listViewNearbyResults.visibility = View.GONE
    hideStatus()
    binding.scrollNearby.visibility = View.GONE
    when (filter) {
      FilterType.HOME -> {
        MapProvider.shortcutNavigation(activity as MainActivity)
      }
      FilterType.WORK -> {
        MapProvider.shortcutNavigation(activity as MainActivity, true)
      }
      else -> {
        // No action needed for other filter types
      }
    }
  }

  /**
   * Stops camera following so the results stay in view, hides the FAB and shows the GPS button.
   */
  private fun adjustLayoutForResults() {
    isMapStopped = true
    (activity as MainActivity).showHideFab(false, false)
    locationBinding.frameOptionLocation.visibility = View.GONE
    locationBinding.frameOptionGps.visibility = View.VISIBLE
    hideStatus()
  }

  /**
   * Handles LOC_POI_RESULTS. Non-empty results fill the list, place markers framing all places and
   * switch to the results layout. Empty results show the no-data status.
   */
  private fun displaySearchResults() {
    val poiAdapter =
        LocationProvider.getNearbyAdapter(themedContext ?: requireContext(), activity as MainActivity)
    if (!poiAdapter.isEmpty) {
      hideStatus()
      binding.listViewNearbyResults.adapter =
          LocationProvider.getNearbyAdapter(themedContext ?: requireContext(), activity as MainActivity)

      showPoiMarkersOnMap()

      adjustLayoutForResults()
      handleLayout()
    } else {
      showStatus()
      binding.listViewNearbyResults.visibility = View.GONE
    }
  }

  /**
   * Handles LOC_PLACE_AUTO_RESULTS. When a place id was stored before the request, the map is
   * cleared to that one place at zoom 15 and the id is consumed. Without an id, only the list is
   * filled and no markers are placed.
   */
  private fun displaySearchAutoResults() {
    Log.d("NavigationMapFragment", "=== displaySearchAutoResults START ===")
    Log.d("NavigationMapFragment", "Current search query: '${storage?.loadMapAutoComplete()}'")

    hideStatus()

    val autoResultsAdapter =
        LocationProvider.getNearbyAdapter(themedContext ?: requireContext(), activity as MainActivity)
    if (!autoResultsAdapter.isEmpty) {
      Log.d(
        "NavigationMapFragment",
        "Displaying ${autoResultsAdapter.count} autocomplete results"
      )

      binding.listViewNearbyResults.adapter = autoResultsAdapter

      hidePlaceDetails()
      hidePoiFabButtons()

      val selectedPlaceId = storage?.loadMapNearbyPlaceId()
      Log.d("NavigationMapFragment", "Stored placeId: '$selectedPlaceId'")

      if (!selectedPlaceId.isNullOrEmpty()) {
        Log.d("NavigationMapFragment", "Found selected placeId: $selectedPlaceId")
        val allResults = storage?.loadNearbyResults()
        Log.d("NavigationMapFragment", "Nearby results count: ${allResults?.size ?: 0}")

        allResults?.forEachIndexed { index, poi ->
          Log.d(
            "NavigationMapFragment",
            "Result[$index]: name='${poi?.getName}', placeId='${poi?.getPlaceId}'"
          )
        }

        // The id matches only on exact equality with a result's place id; with no match, the list
        // is still shown.
        val selectedPoi = allResults?.find { it?.getPlaceId == selectedPlaceId }

        if (selectedPoi != null) {
          Log.d(
            "NavigationMapFragment",
            "\u2713 Found matching POI: ${selectedPoi.getName}, placeId: ${selectedPoi.getPlaceId}"
          )

          setPoiOnMap(selectedPoi)

          val lat = selectedPoi.getLat?.toDoubleOrNull()
          val lng = selectedPoi.getLng?.toDoubleOrNull()
          Log.d("NavigationMapFragment", "POI coordinates: lat=$lat, lng=$lng")

          if (lat != null && lng != null) {
            val latLng = LatLng(lat, lng)
            // Clearing the map drops the location marker too, so its reference is reset. markerMap
            // is replaced before the single marker is added.
            getMapAdapter()?.clear()
            currentLocationMarker = null
            markerMap = HashMap()
            placePoiMarkerOnMap(latLng, selectedPoi.getName ?: "", selectedPoi)
            getMapAdapter()?.animateCamera(latLng, 15.0f, 0.0f, null)
            Log.d("NavigationMapFragment", "Map centered on selected place")
          } else {
            Log.w("NavigationMapFragment", "Selected place has no coordinates")
          }

          // Consumes the id. On the handwriting path it is always rewritten before the request, so
          // an id stored earlier by requestPlaceDetails does not carry into a later autocomplete.
          storage?.storeMapNearbyPlaceId("")
        } else {
          Log.w(
            "NavigationMapFragment",
            "\u2717 PlaceId '$selectedPlaceId' not found in ${allResults?.size
              ?: 0} results"
          )
        }
      } else {
        Log.d("NavigationMapFragment", "No placeId stored, showing all results")
      }

      adjustLayoutForResults()
      handleLayout()
      Log.d("NavigationMapFragment", "Layout configured with view switching FAB")
    } else {
      Log.d("NavigationMapFragment", "No autocomplete results, showing no-results message")
      binding.listViewNearbyResults.visibility = View.GONE
      showStatus()
    }
  }

  /**
   * Clears the map and adds one marker per place with a name and coordinates. The camera is then
   * moved to a bounds box around those places and the current location.
   */
  private fun showPoiMarkersOnMap() {
    val allPois = storage?.loadNearbyResults()
    if (allPois.isNullOrEmpty()) return

    val adapter = getMapAdapter() ?: return
    adapter.clear()
    currentLocationMarker = null
    markerMap = HashMap()

    val boundsBuilder = LatLngBounds.Builder()
    var hasBoundsPoint = false
    currentLocation?.let { loc ->
      boundsBuilder.include(loc)
      hasBoundsPoint = true
    }

    for (poi in allPois) {
      if (poi == null) continue

      val lat = poi.getLat
      val lng = poi.getLng
      val name = poi.getName

      // Entries missing latitude, longitude or name are skipped and do not widen the bounds.
      if (lat.isNullOrEmpty() || lng.isNullOrEmpty() || name.isNullOrEmpty()) {
        Log.d("NavigationMapFragment", "Skipping POI without coordinates: $name")
        continue
      }

      val position = LatLng(lat.toDouble(), lng.toDouble())
      placePoiMarkerOnMap(position, name, poi)
      boundsBuilder.include(position)
      hasBoundsPoint = true
    }

    // build() needs at least one included point; when the location is null and every POI was
    // skipped, there is none, so the camera is left as it is.
    if (!hasBoundsPoint) return
    // The box is applied with 10 px of padding. With a single point, for example only the
    // location, the bounds cover just that point.
    val bounds = boundsBuilder.build()
    (activity as MainActivity).getMap?.moveCamera(
      CameraUpdateFactory.newLatLngBounds(bounds, 10)
    )
  }

  /**
   * OSM gets a Bitmap icon and Google a descriptor for the place's type. Each call sets the
   * adapter's marker click listener again, which is harmless because the listener looks markers up
   * in markerMap when clicked.
   */
  private fun placePoiMarkerOnMap(location: LatLng, title: String?, poi: PoiEntity) {
    val adapter = getMapAdapter() ?: return
    val poiIcon = if (adapter is OsmMapAdapter) {
      MapProvider.getMapPoiBitmap(activity as MainActivity, poi.getPoiType)
    } else {
      MapProvider.getMapPoi(activity as MainActivity, poi.getPoiType)
    }
    val marker = adapter.addMarker(location, title, null, poiIcon)
    if (marker != null) {
      markerMap!![marker] = poi
    }

    adapter.setOnMarkerClickListener { m ->
      val googleMarker = m as? Marker
      googleMarker?.showInfoWindow()
      hidePlaceDetails()

      // Clicks on the location marker, or before any place is mapped, only close details.
      // Otherwise the clicked marker's place gets the option buttons and the camera centers on it:
      // the Google marker through MapProvider and the OSM marker through the adapter.
      if (markerMap!!.isNotEmpty() && m != currentLocationMarker) {
        for (candidate in markerMap!!.keys) {
          if (m == candidate) {
            val selectedPoi = markerMap!![candidate]
            setPoiOnMap(selectedPoi!!)
          }
        }
        if (googleMarker != null) {
          MapProvider.centerMarker((activity as MainActivity).getMap!!, googleMarker, 1000)
        } else if (m is org.osmdroid.views.overlay.Marker) {
          adapter.animateCamera(LatLng(m.position.latitude, m.position.longitude), adapter.getCameraZoom(), 0.0f, null)
        }
      }
      // Returning true marks the click as handled by this listener.
      true
    }
  }

  /**
   * Binds the directions, save and details buttons to this place and shows them. getPlaceId!!
   * means a place must have an id to be selected.
   */
  private fun setPoiOnMap(poi: PoiEntity) {
    val placeId = poi.getPlaceId!!
    showPoiFabButtons(placeId)

    // Coordinates that fail to parse become null in the DestinationEntity; name and id must be
    // non-null.
    optionBinding.frameMapDirection.setOnClickListener {
      val latitude: Double? = poi.getLat?.toDoubleOrNull()
      val longitude: Double? = poi.getLng?.toDoubleOrNull()
      val routePoi =
          DestinationEntity(
            poi.getPlaceId!!,
            poi.getName!!,
            poi.getPoiType,
            latitude,
            longitude
          )
      LocationProvider.provideDirectionRoutes(activity as MainActivity, routePoi)
    }

    // The place is staged with the activity before the dialog opens, so the dialog shows this
    // place.
    optionBinding.frameMapSave.setOnClickListener {
      LocationProvider.providePoiToSave(activity as MainActivity, poi)
      val locationDialogFragment = LocationDialogFragment()
      locationDialogFragment.show(parentFragmentManager, "location_poi_dialog")
    }

    optionBinding.frameMapDetails.setOnClickListener { requestPlaceDetails(poi.getPlaceId!!) }
  }

  /**
   * Stores the id before sending the request so the details result can be matched. The answer
   * returns as LOC_PLACE_RESULTS and is handled by receivePlaceDetails.
   */
  private fun requestPlaceDetails(placeId: String) {
    storage?.storeMapNearbyPlaceId(placeId)
    LocationProvider.sendApiRequest(activity as MainActivity, ApiType.PLACE_DETAILS)
  }

  /**
   * After details arrive, the details button turns into a close button that hides the panel and
   * restores the details icon.
   */
  private fun setToClosePlaceDetails() {
    showClosePlaceDetails()
    optionBinding.frameMapDetails.setOnClickListener {
      binding.linearMapPlaceDetails.visibility = View.GONE
      showPressPlaceDetails()
    }
  }

  private fun showClosePlaceDetails() {
    val outValue = TypedValue()
    (activity as MainActivity).theme.resolveAttribute(R.attr.ic_global_close, outValue, true)
    optionBinding.imageViewMapDetails.setImageResource(outValue.resourceId)
  }

  private fun showPressPlaceDetails() {
    val outValue = TypedValue()
    (activity as MainActivity).theme.resolveAttribute(R.attr.ic_nav_option_details, outValue, true)
    optionBinding.imageViewMapDetails.setImageResource(outValue.resourceId)
  }

  /**
   * Ignores the result when the details card is hidden, meaning no place is selected, or when
   * nothing is stored. The stored details are read twice, and the second read relies on the null
   * check above.
   */
  private fun receivePlaceDetails() {
    if (optionBinding.cardMapDetails.visibility == View.GONE) return
    if (storage!!.loadMapPlaceDetails() == null) return

    setToClosePlaceDetails()
    binding.linearMapPlaceDetails.visibility = View.VISIBLE
    val place = storage!!.loadMapPlaceDetails()!!

    // Each section is shown when the place has a value for it and hidden otherwise.
    if (!place.formattedAddress.isNullOrEmpty()) {
      placeBinding.textMapPlaceDetailsAddress.text = place.formattedAddress
      placeBinding.linearMapPlaceDetailsAddress.visibility = View.VISIBLE
    } else {
      placeBinding.linearMapPlaceDetailsAddress.visibility = View.GONE
    }

    if (!place.formattedPhone.isNullOrEmpty()) {
      placeBinding.textMapPlaceDetailsPhone.text = place.formattedPhone
      placeBinding.linearMapPlaceDetailsPhone.visibility = View.VISIBLE

      val capturedPlace = place
      placeBinding.textMapPlaceDetailsPhone.setOnClickListener {
        // ACTION_CALL dials directly and needs the CALL_PHONE permission; without it, ACTION_DIAL
        // opens the dialer with the number filled in.
        val intent =
          Intent(
            if (PhoneProvider.checkPermissionForPhoneCall(activity as MainActivity)) Intent.ACTION_CALL else Intent.ACTION_DIAL,
            Uri.parse("tel:${capturedPlace.formattedPhone}")
          )
        (activity as MainActivity).startActivity(intent)
      }
    } else {
      placeBinding.linearMapPlaceDetailsPhone.visibility = View.GONE
    }

    // The rating string is fitted into the localized template before display.
    if (!place.rating.isNullOrEmpty()) {
      val rating =
          String.format(
            (activity as MainActivity).getString(R.string.nav_nearby_rating),
            place.rating
          )
      placeBinding.textMapPlaceDetailsRating.text = rating
      placeBinding.linearMapPlaceDetailsRating.visibility = View.VISIBLE
    } else {
      placeBinding.linearMapPlaceDetailsRating.visibility = View.GONE
    }

    // A null openNow hides the row. Otherwise true or false picks both the text and the open or
    // closed colouring.
    if (place.openNow != null) {
      placeBinding.linearMapPlaceDetailsOpenNow.visibility = View.VISIBLE
      if (place.openNow) {
        placeBinding.textMapPlaceDetailsOpenNow.text =
            (activity as MainActivity).getText(R.string.nav_nearby_open_now)
        MapProvider.setColorOpenNow(
            activity as MainActivity,
            placeBinding.textMapPlaceDetailsOpenNow,
            placeBinding.imageViewMapPlaceDetailsOpenNow
          )
      } else {
        placeBinding.textMapPlaceDetailsOpenNow.text =
            (activity as MainActivity).getText(R.string.nav_nearby_closed_now)
        MapProvider.setColorClosedNow(
            activity as MainActivity,
            placeBinding.textMapPlaceDetailsOpenNow,
            placeBinding.imageViewMapPlaceDetailsOpenNow
          )
      }
    } else {
      placeBinding.linearMapPlaceDetailsOpenNow.visibility = View.GONE
    }
  }

  /**
   * The save button is hidden when the place is already saved, so it cannot be added twice from
   * here.
   */
  private fun showPoiFabButtons(placeId: String) {
    optionBinding.cardMapDirections.visibility = View.VISIBLE
    optionBinding.cardMapDetails.visibility = View.VISIBLE
    if (LocationProvider.checkAlreadySavedPlace(activity as MainActivity, placeId)) {
      optionBinding.cardMapSave.visibility = View.GONE
    } else {
      optionBinding.cardMapSave.visibility = View.VISIBLE
    }
  }

  private fun hidePoiFabButtons() {
    optionBinding.cardMapDirections.visibility = View.GONE
    optionBinding.cardMapSave.visibility = View.GONE
    optionBinding.cardMapDetails.visibility = View.GONE
  }

  /**
   * The stored list-layout flag picks the view. List mode shows the list and cover, hides details
   * and sets the option FAB to go back to the map. Map mode hides the list and sets the option FAB
   * to show it. Both FAB listeners and the portrait anchor icon follow the same flag.
   */
  private fun handleLayout() {
    frameFabOption =
      if (storage!!.loadMapNearbyListLayout()) {
        hidePlaceDetails()
        hidePoiFabButtons()
        binding.frameMapCover?.visibility = View.VISIBLE
        binding.listViewNearbyResults.visibility = View.VISIBLE
        (activity as MainActivity).setFabOption(OptionType.MAP)
      } else {
        binding.listViewNearbyResults.visibility = View.GONE
        binding.frameMapCover?.visibility = View.GONE
        (activity as MainActivity).setFabOption(OptionType.LIST)
      }
    frameFabOption?.setOnClickListener { switchView() }
    binding.iconMapAnchorOption?.setImageResource(
      if (storage!!.loadMapNearbyListLayout()) R.drawable.ic_fab_list_map else R.drawable.ic_fab_list
    )
    binding.cardMapAnchorOption?.setOnClickListener { switchView() }
    binding.cardMapAnchorOption?.visibility = View.VISIBLE
    binding.cardMapAnchorFab?.visibility = View.GONE
    (activity as MainActivity).showHideFab(toShow = false, isResults = false)
  }

  /**
   * Flips the stored flag and re-applies the layout, so the choice persists for later results.
   */
  private fun switchView() {
    if (storage!!.loadMapNearbyListLayout()) {
      storage!!.storeMapNearbyListLayout(false)
    } else {
      storage!!.storeMapNearbyListLayout(true)
    }
    handleLayout()
  }

  /**
   * Also resets the details icon, so a later selection starts from the open-details state.
   */
  private fun hidePlaceDetails() {
    showPressPlaceDetails()
    binding.linearMapPlaceDetails.visibility = View.GONE
  }

  /**
   * With location permission, it asks to enable GPS if the GPS provider is off, and starts
   * location otherwise. Without permission, it shows the disclosure dialog first.
   */
  private fun checkMapAccess() {
    val locationManager =
        cachedMainActivity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    if (LocationProvider.checkPermissionForLocation(cachedMainActivity!!)) {
      if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        val message = cachedMainActivity!!.getString(R.string.alert_gps_disabled)
        ConfirmFragment(ConfirmType.ENABLE_GPS, message)
            .show(parentFragmentManager, "confirm_enable_gps")
      } else {
        LocationProvider.initLocation(cachedMainActivity!!)
      }
    } else {
      DisclosureDialogFragment().show(parentFragmentManager, "disclosure_dialog")
    }
  }

  /**
   * Adds the search screen over the whole content area with a back-stack entry, so back closes it.
   * Its result returns as HANDWRITING_RESULT.
   */
  private fun openHandwritingSearch() {
    val searchFragment = SearchFragment.newInstance(SearchSourceType.MAP)
    parentFragmentManager
      .beginTransaction()
      .add(android.R.id.content, searchFragment)
      .addToBackStack("handwriting_search")
      .commit()
  }

  /**
   * Accepts only results tagged with the MAP source: a missing extra returns, and an unknown name
   * maps to UNKNOWN and is ignored. A valid query resets the nearby search type, stores the query
   * and the optional place id, then requests autocomplete. Its results arrive as
   * LOC_PLACE_AUTO_RESULTS.
   */
  private fun handleHandwritingSearchResult(intent: Intent) {
    val searchSourceString =
        intent.getStringExtra("search_source") ?: return
    val searchSource =
        try {
          SearchSourceType.valueOf(searchSourceString)
        } catch (_: IllegalArgumentException) {
          SearchSourceType.UNKNOWN
        }

    if (searchSource == SearchSourceType.MAP) {
      val searchQuery = intent.getStringExtra("search_query")
      val placeId = intent.getStringExtra("place_id")

      Log.d("NavigationMapFragment", "=== Handwriting Search Debug ===")
      Log.d(
        "NavigationMapFragment",
        "Received query: '$searchQuery', length: ${searchQuery?.length ?: 0}"
      )
      Log.d("NavigationMapFragment", "Received placeId: '$placeId'")
      Log.d("NavigationMapFragment", "Query is null: ${searchQuery == null}")
      Log.d("NavigationMapFragment", "Query is empty: ${searchQuery?.isEmpty()}")

      if (searchQuery.isNullOrEmpty()) {
        Log.e("NavigationMapFragment", "ERROR: Query is null or empty! Cannot perform search.")
        hideStatus()
        return
      }

      Log.d("NavigationMapFragment", "Query validation passed, proceeding with search")

      storage?.storeNearbySearch(PoiType.NONE)
      storage?.storeMapAutoComplete(searchQuery)

      val storedQuery = storage?.loadMapAutoComplete()
      Log.d(
        "NavigationMapFragment",
        "Stored query: '$storedQuery', matches input: ${storedQuery == searchQuery}"
      )

      // Reads the stored query back and writes it again if it differs, so the request below uses
      // the received text.
      if (storedQuery != searchQuery) {
        Log.w("NavigationMapFragment", "WARNING: Stored query corrupted! Re-storing correct query")
        storage?.storeMapAutoComplete(searchQuery)
        Log.d("NavigationMapFragment", "After re-store, query is: '${storage?.loadMapAutoComplete()}'")
      }

      // An empty id is stored when none came with the result, so displaySearchAutoResults shows
      // the whole list.
      if (!placeId.isNullOrEmpty()) {
        storage?.storeMapNearbyPlaceId(placeId)
        Log.d("NavigationMapFragment", "Stored selected placeId: $placeId")
      } else {
        storage?.storeMapNearbyPlaceId("")
        Log.d("NavigationMapFragment", "No placeId provided, cleared stored placeId")
      }

      showStatus(isLoading = true)
      binding.listViewNearbyResults.visibility = View.GONE

      LocationProvider.sendApiRequest(cachedMainActivity!!, ApiType.PLACE_AUTO)

      Log.d("NavigationMapFragment", "Triggered place autocomplete API for query: '$searchQuery'")
      Log.d("NavigationMapFragment", "=== End Debug ===")
    }
  }

  /**
   * The marker listener is replaced by one that returns false, leaving clicks unhandled, and the
   * polyline listener by one that does nothing; errors from a half-torn-down map are ignored.
   */
  private fun removeMapListeners() {
    try {
      val mapAdapter = getMapAdapter()
      mapAdapter?.clearOnMapClickListeners()
      mapAdapter?.setOnMarkerClickListener { false }
      mapAdapter?.setOnPolylineClickListener { }
    } catch (_: Exception) {
      // Ignore errors during cleanup
    }
  }

  override fun onResume() {
    super.onResume()
    // Registering here and unregistering in onPause means broadcasts are handled only while the
    // page is resumed. The immediate update catches any position change missed while paused.
    cachedMainActivity?.let { registerServiceReceiver(it) }
    startLocationUpdates()
  }

  override fun onPause() {
    super.onPause()
    unregisterServiceReceiver()
  }

  /**
   * Cleanup runs in dependency order: map listeners and markers, then child fragments, the
   * receiver and the bitmaps. Bindings are nulled last, after the listeners that use them have
   * been cleared. super.onDestroyView runs at the end.
   */
  override fun onDestroyView() {
    removeMapListeners()

    // Clear map state.
    try {
      getMapAdapter()?.clear()
    } catch (_: Exception) {
    }

    // Clean up any child fragments managed via childFragmentManager
    try {
      // The list is copied before the transaction, and commitNowAllowingStateLoss removes the
      // children immediately, even after state saving.
      val fragments = childFragmentManager.fragments.toList()
      if (fragments.isNotEmpty()) {
        val tx = childFragmentManager.beginTransaction()
        fragments.forEach { tx.remove(it) }
        tx.disallowAddToBackStack()
        tx.commitNowAllowingStateLoss()
      }
    } catch (_: Exception) {
    }

    unregisterServiceReceiver()

    // Each bitmap is recycled only if it is not already recycled, then its field is cleared.
    currentLocationBitmap?.takeIf { !it.isRecycled }?.recycle()
    markerNavMove?.takeIf { !it.isRecycled }?.recycle()
    markerNavStop?.takeIf { !it.isRecycled }?.recycle()
    currentLocationBitmap = null
    markerNavMove = null
    markerNavStop = null

    markerMap?.clear()
    markerMap = null
    currentLocationMarker = null
    currentLocation = null

    // Null out click listeners on included layouts to release
    // lambda references back to this fragment.
    try {
      _compassBinding?.cardMapCompass?.setOnClickListener(null)
      _locationBinding?.frameOptionLocation?.setOnClickListener(null)
      _locationBinding?.frameOptionGps?.setOnClickListener(null)
      _controlBinding?.frameMapConfigure?.setOnClickListener(null)
      _controlBinding?.frameMapZoomIn?.setOnClickListener(null)
      _controlBinding?.frameMapZoomOut?.setOnClickListener(null)
      _shortcutBinding?.frameNavFilterHome?.setOnClickListener(null)
      _shortcutBinding?.frameNavFilterWork?.setOnClickListener(null)
      _shortcutBinding?.frameNavFilterMore?.setOnClickListener(null)
      _shortcutBinding?.frameNavFilterGas?.setOnClickListener(null)
      _shortcutBinding?.frameNavFilterParking?.setOnClickListener(null)
      _shortcutBinding?.frameNavFilterRestaurants?.setOnClickListener(null)
      _shortcutBinding?.frameNavFilterHotels?.setOnClickListener(null)
      _shortcutBinding?.frameNavFilterGroceries?.setOnClickListener(null)
      _shortcutBinding?.frameNavFilterCoffee?.setOnClickListener(null)

      hideZoomInLevelRunnable?.let { _controlBinding?.textZoomInLevel?.removeCallbacks(it) }
      hideZoomOutLevelRunnable?.let { _controlBinding?.textZoomOutLevel?.removeCallbacks(it) }
      hideZoomInLevelRunnable = null
      hideZoomOutLevelRunnable = null
    } catch (_: Exception) {
    }

    // Clear FAB click listeners
    frameFab?.setOnClickListener(null)
    frameFab = null
    frameFabOption?.setOnClickListener(null)
    frameFabOption = null

    _poiBinding = null
    _markerBinding = null
    _shortcutBinding = null
    _locationBinding = null
    _navBinding = null
    _optionBinding = null
    _placeBinding = null
    _statusBinding = null
    _compassBinding = null
    _controlBinding = null
    _binding = null

    // With storage and cachedMainActivity null, later calls to startLocationUpdates and the Play
    // Services check return at once.
    storage = null
    config = null
    mapParams = null
    mapDimension = null
    lastProcessedLocation = null

    cachedMainActivity = null

    super.onDestroyView()
  }

  override fun onDetach() {
    // Cleared again here for the case where the fragment detaches without passing through
    // onDestroyView.
    cachedMainActivity = null
    storage = null
    config = null
    super.onDetach()
  }

  /**
   * Negative speeds match no band and fall through to 15; speeds above 80 also give 15.
   */
  private fun getCameraZoomDriving(speed: Float): Float {
    // Each band starts where the previous one ends, so speeds such as 5.5 get the next band. For
    // example, 10 gives 18 and 5.5 gives 18.
    return if (speed in 0.0f..5.0f) 19.0f
    else if (speed in 5.0f..15.0f) 18.0f
    else if (speed in 15.0f..30.0f) 17.0f
    else if (speed in 30.0f..80.0f) 16.0f else 15.0f
  }

  /**
   * Same bands as driving mode, each three levels further out: 0 to 5 gives 16 and above 80 gives
   * 12. For example, 20 gives 14, and negative speeds also give 12.
   */
  private fun getCameraZoomMap(speed: Float): Float {
    return if (speed in 0.0f..5.0f) 16.0f
    else if (speed in 5.0f..15.0f) 15.0f
    else if (speed in 15.0f..30.0f) 14.0f
    else if (speed in 30.0f..80.0f) 13.0f else 12.0f
  }

  companion object {
    /**
     * Request code passed to getErrorDialog for the Play Services update dialog.
     */
    private const val PLAY_SERVICES_REQUEST_CODE = 9001
  }
}
