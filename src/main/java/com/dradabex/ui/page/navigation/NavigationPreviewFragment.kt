/*
 * Shows one saved location log on the map hosted by MainActivity and fills a summary card with its
 * date, distance, duration, top speed and average speed. onCreateView builds the preference
 * holders and registers a broadcast receiver. onViewCreated then sizes the bars and the map
 * container, fills the stats and draws the log, and later broadcasts re-run the layout or the map
 * setup. The log file is parsed on the IO dispatcher inside coroutineScope, whose children are
 * cancelled in onDestroyView before the bindings are cleared. A stored table-layout preference
 * decides which panel is visible, and switchView flips it.
 */
package com.dradabex.ui.page.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dradabex.R
import com.dradabex.databinding.FragmentNavigationPreviewBinding
import com.dradabex.databinding.IncludeMapPreviewBinding
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.map.DimensionEntity
import com.dradabex.extension.map.MapType
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.preference.LogPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MapProvider
import com.dradabex.service.location.log.LocationEntity
import com.dradabex.service.location.navigation.IMapAdapter
import com.dradabex.service.location.navigation.OsmMapAdapter
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.SchemeType
import com.dradabex.ui.shared.base.MapThemedFragment
import com.dradabex.ui.shared.navbar.NavigationDrawerFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * F: NavigationPreviewFragment
 *
 * - Previews a stored location log on the map together with its summary stats
 *
 */

class NavigationPreviewFragment: MapThemedFragment() {

    /**
     * Backing field for binding; it is set in onCreateView and nulled in onDestroyView, so reading
     * binding outside that window throws through the !! in the getter.
     */
    private var _binding: FragmentNavigationPreviewBinding? = null
    private val binding get() = _binding!!

    /**
     * Binding for the included map preview card, bound to the root of binding.includeLogMap; it
     * holds every stats and date view that this fragment writes.
     */
    private var _leftBinding: IncludeMapPreviewBinding? = null
    internal val leftBinding get() = _leftBinding!!

    /**
     * Preference holders are created in onCreateView and cleared in both onDestroyView and
     * onDetach, so the !! uses below only hold while the view exists.
     */
    private var storage: LocationPrefs? = null
    private var config: ConfigPrefs? = null
    internal var logs : LogPrefs? = null

    /**
     * Overwritten in onCreateView from the current orientation; it selects the bar sizing in
     * initBars and the container and padding math in mapDimension.
     */
    private var isLandscape = true

    /**
     * Map size data for MapType.LOG, filled by initControls and refreshed by
     * triggeredLayoutChanged; the methods that use it return early while it is null.
     */
    private var mapDimension: DimensionEntity? = null
    private var mapParams: ViewGroup.LayoutParams? = null

    /**
     * Holds the FAB frame returned by setFabOption, so its click listener can be detached in
     * onDestroyView.
     */
    private var frameFabOption: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {

        // All four calls assume the host is MainActivity; a different host makes the cast throw.
        storage = LocationPrefs(activity as MainActivity)
        config = ConfigPrefs(activity as MainActivity)
        logs = LogPrefs(activity as MainActivity)
        // Registered here and unregistered in onDestroyView, so broadcasts can arrive before
        // onViewCreated has run initControls.
        registerServiceReceiver(activity as MainActivity)

        isLandscape = LayoutProvider.isLandscapeOrientation(activity as MainActivity)

        val baseInflater = getThemedInflater(inflater)

        _binding = FragmentNavigationPreviewBinding.inflate(baseInflater, container, false)
        // Binds the already inflated include instead of inflating it again, so both bindings share
        // the same view tree.
        _leftBinding = IncludeMapPreviewBinding.bind(binding.includeLogMap.root)

        return binding.root
    }

    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter().apply {
            addAction("com.dradabex.location.service.LOC_MAP_LOADED")
            addAction("com.dradabex.menu.MENU_UPDATE")
            addAction("com.dradabex.resize.RESIZE_COMPLETE")
        }

        // Registration goes through ApplicationProvider, while onDestroyView unregisters the
        // receiver directly on the activity.
        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    private val mReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // Each action maps to one step: a finished resize recomputes the map layout, a menu
            // update reopens this page through MainActivity, and a loaded map runs setupMap, which
            // does nothing until MainActivity reports the map is loaded.
            when(intent.action) {
                "com.dradabex.resize.RESIZE_COMPLETE" -> {
                    // onLoad is true here, so the resize is treated like a fresh load when the
                    // container and page are re-laid out.
                    triggeredLayoutChanged(true)
                }

                "com.dradabex.menu.MENU_UPDATE" -> {
                    (activity as MainActivity).navigateToNavigationPreview()
                }

                "com.dradabex.location.service.LOC_MAP_LOADED" -> {
                    setupMap()
                }
            }
        }
    }

    /**
     * The anchor cards exist only in some layouts, hence the safe calls; a missing card just gets
     * no listener.
     */
    private fun setPortraitEvents() {
        binding.cardMapLogAnchorMenu?.setOnClickListener({
            (activity as MainActivity).showMenu()
        })
        binding.cardMapLogAnchorOption?.setOnClickListener({
            switchView()
        })
        binding.cardMapLogAnchorDrawer?.setOnClickListener({
            openNavigationDrawer()
        })
    }

    /**
     * Opens the main navigation drawer fragment.
     */
    private fun openNavigationDrawer() {
        NavigationDrawerFragment().show(parentFragmentManager, "navigation_drawer")
    }

    /**
     * The call order matters: initControls must run before setMenuDisplay and setupMap, because
     * both return early while mapDimension is null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction(false)

        // Falls back to the plain fragment context when no themed context is available.
        val themeContext = themedContext ?: requireContext()

        LayoutProvider.setDecoration(themeContext, SchemeType.DATA, leftBinding.frameLogDate,
            leftBinding.textLogMapDate, null, 0, leftBinding.imageViewLogDateAccent, false)

        initBars()
        initControls()
        setMenuDisplay(true)
        // If the map is not loaded yet this returns at once, and the LOC_MAP_LOADED broadcast
        // calls it again later.
        setupMap()
        setPortraitEvents()
        populateStats()
        setRowDataSize()
        handleLayout()
    }

    private fun initBars() {
        // Bar sizes are applied only in landscape; portrait keeps the sizes from the layout.
        if(isLandscape) {
            LayoutProvider.setBarSize(activity as MainActivity, binding.frameMapGuideNavbar)
            LayoutProvider.setBarSize(activity as MainActivity, binding.frameMapLogGuideNested, true)
        }
    }

    private fun initControls() {
        mapDimension = MapProvider.getMapDimensions(activity as MainActivity, MapType.LOG)
        // Keeps the original params of the shared map container so setDefaultMapContainer can size
        // the container from them.
        mapParams = (activity as MainActivity).getFrameMapContainer.layoutParams
    }

    private fun setMenuDisplay(onLoad: Boolean) {
        // Both this method and setDefaultMapContainer return silently before initControls or
        // triggeredLayoutChanged has set mapDimension.
        mapDimension ?: return
        MapProvider.setMapPage(activity as MainActivity, mapDimension!!, binding.frameMapLogGuideStretch, onLoad)
    }

    /**
     * Returns container to full screen
     */
    private fun setDefaultMapContainer(onLoad: Boolean) {
        mapDimension ?: return
        mapDimension!!.setContainer(mapParams, (activity as MainActivity).getFrameMapContainer, onLoad, isLandscape)
    }

    /**
     * Dimensions are fetched again because a resize changes them; the page, the container and then
     * the padding are reapplied in that order.
     */
    fun triggeredLayoutChanged(onLoad: Boolean = false) {
        mapDimension = MapProvider.getMapDimensions(activity as MainActivity, MapType.LOG)
        setMenuDisplay(onLoad)
        setDefaultMapContainer(onLoad)
        setMapPadding()
    }

    internal fun getMapAdapter(): IMapAdapter? {
        // Uses a safe cast, unlike the rest of the class, so it returns null instead of throwing
        // once the fragment is detached; callers on the coroutine path rely on that.
        val mainActivity = activity as? MainActivity
        return mainActivity?.getMapAdapter
    }

    private fun setupMap() {
        // The map clear, the settings and the log drawing all need a loaded map, so nothing runs
        // before that.
        if (!(activity as MainActivity).getIsMapLoaded) return

        val mapAdapter = getMapAdapter()
        // Clears earlier markers and lines so a repeated setupMap does not draw the log twice.
        mapAdapter?.clear()

        mapAdapter?.let {
            MapProvider.setMapSetting(activity as MainActivity, it, MapType.LOG)
        }

        setDefaultMapContainer(true)
        setMapPadding()
        // The log is drawn only after the container and padding are set.
        loadLogData()
    }
    
    fun setMapPadding() {
        val adapter = getMapAdapter() ?: return
        mapDimension?.setMapPadding(adapter, isLandscape)
    }
    
    private fun showHeadline() {
        // The shown log's file name is expected to be a millisecond timestamp followed by ".json";
        // a null name throws at the !!, and any other text throws when parsed as a Long.
        val logFile = logs!!.loadLogShowFile()
        val ms = logFile?.replace(".json", "")!!.toLong()
        val m = CalendarDate.getDateMonthFromMillis(ms)
        val d = CalendarDate.getDateDayFromMillis(ms)
        val y = CalendarDate.getDateYearFromMillis(ms)

        leftBinding.textLogMapDateDay.text = (activity as MainActivity).getString(R.string.day_month_year, d, m, y)
        leftBinding.textLogMapTimeHour.text = CalendarDate.getDateHourFromMillis(activity as MainActivity, ms)
    }

    private fun populateStats() {
        // Unit labels come from the same distance-unit flag that loadLogData uses for the numbers.
        displayUnits(config!!.loadConfigDistanceUnit())
        showHeadline()
    }

    private fun loadLogData() {
        // latLngList collects every point for the camera bounds; polylineList and polygonList
        // collect points only in line mode.
        val latLngList: ArrayList<LatLng> = arrayListOf()
        val polylineList: ArrayList<LatLng> = arrayListOf()
        val polygonList: ArrayList<LatLng> = arrayListOf()

        val isMetric: Boolean = config!!.loadConfigDistanceUnit()

        val fileName = logs!!.loadLogShowFile()

        // Must pass context as param in UI fragment to avoid issue of mismatch activity object
        val filesDir = context?.applicationContext?.filesDir

        // Work runs on the fragment's own scope, whose jobs are cancelled in onDestroyView, so a pending
        // load does not touch views after the bindings are cleared.
        coroutineScope.launch(Dispatchers.Main) {

            // The file is read and parsed on the IO dispatcher, and the map and views are updated
            // on the main dispatcher; the camera move below waits for this block to finish so every
            // point is in latLngList first.
            val logEntriesDeferred = async(Dispatchers.Main) {
                val gson = Gson()
                val entries = withContext(Dispatchers.IO) {
                    // A missing file or malformed JSON throws here; the failure comes out of
                    // await, ends the outer launch and reaches the scope's exception handler.
                    gson.fromJson<ArrayList<LocationEntity>>(File(filesDir, fileName!!)
                    .readText(),
                    object : TypeToken<ArrayList<LocationEntity>>() {}.type)
                }
                val speedList: ArrayList<Float> = arrayListOf()

                for(i in entries.indices) {
                    // Every entry must carry latitude, longitude and speed; a null field throws at
                    // the !!.
                    val latLng = LatLng(entries[i].getLat!!.toDouble(), entries[i].getLng!!.toDouble())
                    latLngList.add(latLng)
                    speedList.add(entries[i].getSpeed!!.toFloat())

                    // Tracks the user location by adding polylines and markers
                    if(
                        logs!!.loadShowPolygon()) {
                        polylineList.add(latLng)
                        polygonList.add(latLng)
                    }
                    else if(!logs!!.loadShowPolygon()) {
                        // In marker mode every logged point gets its own marker.
                        placeMarkerOnMap(latLng)
                    }

                    // Populate data in the info card
                    if(i == entries.size - 1) {
                        // Only the last entry carries the totals for the whole log; -1 distance
                        // and 0 duration leave the card's existing text in place.
                        val distance = entries[i].getDistance!!.toFloat()
                        val duration = entries[i].getDuration!!.toLong()

                        if (distance != -1f) {
                            if(isMetric) {
                                // Distance is stored in metres; for 2500 m the metric branch shows
                                // 2.5 and the imperial branch shows 2500 / 1609.344 = 1.553,
                                // printed as 1.6.
                                leftBinding.textStatsSummaryDistance.text = String.format("%.1f", distance / 1000)
                            } else {
                                leftBinding.textStatsSummaryDistance.text = String.format("%.1f", distance / 1609.344)
                            }
                        }

                        if(duration != 0L) {
                            // Duration is stored in milliseconds; 7,500,000 ms is 125 minutes,
                            // which formatHoursAndMinutes turns into 2:05.
                            leftBinding.textStatsSummaryDuration.text = formatHoursAndMinutes(TimeUnit.MILLISECONDS.toMinutes(duration)
                                .toInt())
                        }

                        // Adds a marker to the map at the user's last location; in marker mode
                        // the loop above has already placed it.
                        if (logs!!.loadShowPolygon()) placeMarkerOnMap(latLng)
                    }
                }

                // Speeds are shown only when the log has at least two entries.
                if(speedList.size > 1) {
                    // Top speed
                    var calculatedSpeed = speedList.maxOrNull()
                    if(calculatedSpeed != null && calculatedSpeed != -1f) {
                        if(isMetric) {
                            // Speeds are in metres per second, and times 18 / 5 gives km/h; for 8
                            // m/s that is 28.8, truncated to 28, or 28.8 × 0.6214 = 17.9, shown as
                            // 17 mph.
                            leftBinding.textStatsSummaryTopSpeed.text = ((calculatedSpeed * 18 / 5).toInt()).toString()
                        } else {
                            leftBinding.textStatsSummaryTopSpeed.text = (toMiles((calculatedSpeed * 18 / 5).toDouble()).toInt()).toString()
                        }
                    }

                    // Average speed
                    calculatedSpeed = speedList.sum() / speedList.size
                    if(calculatedSpeed != -1f) {
                        if(isMetric) {
                            leftBinding.textStatsSummaryAverageSpeed.text = ((calculatedSpeed * 18 / 5).toInt()).toString()
                        } else {
                            leftBinding.textStatsSummaryAverageSpeed.text = (toMiles((calculatedSpeed * 18 / 5).toDouble()).toInt()).toString()
                        }
                    }
                }
                speedList.clear()

                // Show the user's path
                val adapter = getMapAdapter()
                if (adapter != null && polylineList.isNotEmpty()) {
                    // The colours are read as strings and parsed, so each resource must hold a
                    // colour string that Color.parseColor accepts.
                    val polygonLine = Color.parseColor(context?.resources!!.getString(R.color.map_polyline_default_border))
                    val polylineLine = Color.parseColor(context?.resources!!.getString(R.color.map_polyline_default))
                    
                    // Create caps for the polyline
                    val startCap = if (adapter is OsmMapAdapter) {
                        // The map backends take different cap types, so an OSM bitmap or a Google
                        // cap is built depending on the adapter.
                        MapProvider.createOsmCapBitmap(activity as MainActivity)
                    } else {
                        MapProvider.createGoogleMapCap(activity as MainActivity)
                    }
                    val endCap = startCap // Using same cap for start and end
                    val polygonStyle = MapProvider.getPolylineDefault(activity as MainActivity, true)
                    
                    // The border-coloured line is added first and the default-coloured line with
                    // the caps second, over the same points.
                    adapter.addPolylineWithOptions(
                        polylineList, polygonLine, polygonStyle, true, 1f, false, null, null
                    )
                    
                    val polylineStyle = MapProvider.getPolylineDefault(activity as MainActivity, false)
                    adapter.addPolylineWithOptions(
                        polygonList, polylineLine, polylineStyle, true, 3f, false, startCap, endCap
                    )
                }
            }

            // Waiting here ensures the camera fits all parsed points rather than an empty or
            // partial list.
            logEntriesDeferred.await()

            // Zoom to the user path location
            val adapter = getMapAdapter()
            if (adapter != null && latLngList.isNotEmpty()) {
                adapter.animateCameraToBounds(latLngList, 50, 500)
            }
        }
    }

    private fun setRowDataSize() {
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textLogMapDateDay)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textLogMapTimeHour)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textStatsSummaryTopSpeed)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textStatsSummaryAverageSpeed)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textStatsSummaryDistance)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textStatsSummaryDuration)
    }

    /**
     * Splits minutes into hours and two-digit minutes; 125 gives 2:05 and 59 gives 0:59, and hours
     * are not limited to 24.
     */
    internal fun formatHoursAndMinutes(totalMinutes: Int): String {
        var minutes = (totalMinutes % 60).toString()
        minutes = if(minutes.length == 1) "0$minutes" else minutes
        return ((totalMinutes / 60)).toString() + ":" + minutes
    }

    internal fun placeMarkerOnMap(location: LatLng) {
        val adapter = getMapAdapter() ?: return
        // OSM takes the raw bitmap while the Google adapter takes a BitmapDescriptor, which is why
        // the icon is typed Any.
        val markerIcon: Any = if (adapter is OsmMapAdapter) {
            MapProvider.getMarkerIconBitmap(activity as MainActivity)
        } else {
            BitmapDescriptorFactory.fromBitmap(MapProvider.getMarkerIconBitmap(activity as MainActivity))
        }
        adapter.addMarker(location, null, null, markerIcon)
    }

    /**
     * Multiplies by 0.6214 miles per kilometre; 36 km/h becomes 22.37.
     */
    internal fun toMiles(km: Double): Double {
        return km * 0.6214
    }

    private fun displayUnits(isMetric: Boolean) {
        // Speed and distance use separate unit strings, while the duration unit is the same for
        // both systems.
        val kilometerUnit = getText(R.string.frame_speedometer_km)
        val mileUnit = getText(R.string.frame_speedometer_mile)
        val kilometerDistanceUnit = getText(R.string.frame_distance_km)
        val mileDistanceUnit = getText(R.string.frame_distance_mile)
        val hourUnit = getText(R.string.frame_calendar_hours)

        if(isMetric) {
            leftBinding.textStatsSummaryTopSpeedUnit.text = kilometerUnit
            leftBinding.textStatsSummaryAverageSpeedUnit.text = kilometerUnit
            leftBinding.textStatsSummaryDistanceUnit.text = kilometerDistanceUnit
        } else {
            leftBinding.textStatsSummaryTopSpeedUnit.text = mileUnit
            leftBinding.textStatsSummaryAverageSpeedUnit.text = mileUnit
            leftBinding.textStatsSummaryDistanceUnit.text = mileDistanceUnit
        }

        leftBinding.textStatsSummaryDurationUnit.text = hourUnit
    }

    private fun handleLayout() {
        // The stored flag chooses the visible panel: true shows the log table and sets the FAB to
        // the MAP option, false hides it and sets INFO; setFabOption's result is kept for the
        // listener.
        frameFabOption = if(logs!!.loadLogTableLayout()) {
            binding.constraintNavLogMap.visibility = View.VISIBLE
            binding.framePreviewCover?.visibility = View.VISIBLE
            (activity as MainActivity).setFabOption(OptionType.MAP)
        } else {
            binding.constraintNavLogMap.visibility = View.GONE
            binding.framePreviewCover?.visibility = View.GONE
            (activity as MainActivity).setFabOption(OptionType.INFO)
        }
        // The listener is set again on every call, so the FAB always toggles using the current
        // stored value.
        frameFabOption?.setOnClickListener{ switchView() }
        // The anchor icon follows the same stored flag as the panel, so the two cannot disagree
        // after switchView.
        binding.iconMapLogAnchorOption?.setImageResource(
            if(logs!!.loadLogTableLayout())
                R.drawable.ic_fab_list_map
            else
                R.drawable.ic_fab_info)
    }

    private fun switchView() {
        // Inverts the stored flag, then redraws from it, so the preference stays the single source
        // of the layout state.
        if(logs!!.loadLogTableLayout()) logs?.storeLogTableLayout(false) else logs?.storeLogTableLayout(true)
        handleLayout()
    }

    private fun removeMapListeners() {
        try {
            val adapter = getMapAdapter()
            adapter?.clearOnMapClickListeners()
        } catch (ex: Exception) {
        }
    }

    override fun onDestroyView() {
        // Cancelled first so a pending log load cannot write to leftBinding after it is nulled
        // below; the SupervisorJob parent stays active for later launches.
        coroutineScope.coroutineContext.cancelChildren()

        removeMapListeners()

        try {
            getMapAdapter()?.clear()
        } catch (ex: Exception) {
        }

        try {
            // Exceptions are swallowed, which covers a receiver that is no longer registered.
            requireActivity().unregisterReceiver(mReceiver)
        } catch (ex: Exception) {
        }

        frameFabOption?.setOnClickListener(null)
        frameFabOption = null

        _leftBinding = null
        _binding = null

        storage = null
        config = null
        logs = null
        mapParams = null
        mapDimension = null

        try {
            // Force-commit any pending child fragment transactions, then remove the remaining children
            childFragmentManager.beginTransaction().disallowAddToBackStack().commitNowAllowingStateLoss()

            // The children are copied before removal so the loop does not read the manager's live
            // list while it changes.
            val children = childFragmentManager.fragments.toList()
            if (children.isNotEmpty()) {
                val tx = childFragmentManager.beginTransaction()
                for (f in children) tx.remove(f)
                tx.disallowAddToBackStack()
                tx.commitNowAllowingStateLoss()
            }
        } catch (_: Exception) {
        }

        super.onDestroyView()
    }

    override fun onDetach() {
        // Clears the preference holders again, which has no effect when onDestroyView already
        // cleared them.
        storage = null
        config = null
        logs = null
        super.onDetach()
    }

    /**
     * Handles uncaught failures from coroutineScope's launches, such as a failed log parse, by
     * printing the exception to standard output.
     */
    private fun handleException(): CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        coroutineScope.launch(Dispatchers.Main){ }
        GlobalScope.launch { println("Caught $exception") }
    }

    /**
     * A SupervisorJob lets one failed child end without cancelling the other children of
     * coroutineScope.
     */
    private val parentJob = SupervisorJob()
    private val coroutineExceptionHandler = handleException()
    /**
     * The job and handler are declared above this property so they are initialised before the
     * scope is built from them.
     */
    internal val coroutineScope: CoroutineScope = CoroutineScope(
        Dispatchers.Main + parentJob + coroutineExceptionHandler
    )
}
