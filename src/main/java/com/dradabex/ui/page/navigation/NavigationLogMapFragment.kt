/*
 * Shows one stored location log on the host activity's shared map, together with a side panel of
 * trip stats: date, time, distance, duration, top speed and average speed. The preference objects
 * and the map sizing values are set up in onCreateView and initControls, and the later setup steps
 * depend on them. setupMap clears and configures the map, then loadLogData reads the log file off
 * the main thread. It draws the route as a line or as markers, fills the stat views and fits the
 * camera to every point. A broadcast receiver and a coroutine scope tie the redraw and its
 * cancellation to the view and fragment lifecycles.
 */
package com.dradabex.ui.page.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentNavigationLogMapBinding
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
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.activity.content.SchemeType
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NavigationLogMapFragment : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only from onCreateView until
     * onDestroyView clears it.
     */
    private var _binding: FragmentNavigationLogMapBinding? = null
    /**
     * Throws if read outside that window, so any late coroutine or callback that touches views
     * must run while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * The default is replaced in onCreateView. It decides whether bar sizing runs and whether the
     * map container expands in height.
     */
    private var isLandscape = true
    private var frameFabOption: FrameLayout? = null
    private var currentLocationMarker: Marker? = null
    /**
     * Holds the scrolling side panel; every stat TextView is looked up through it by id.
     */
    private var _leftBinding: View? = null
    private val leftBinding get() = _leftBinding!!
    private var storage: LocationPrefs? = null
    private var config: ConfigPrefs? = null
    private var logs: LogPrefs? = null
    /**
     * Read with !! in setLayoutDisplay, setMenuDisplay and setDefaultMapContainer, so initControls
     * must fill it before those run.
     */
    private var mapDimension: DimensionEntity? = null
    /**
     * Layout params of the activity's map container, captured once and passed to the container
     * sizing in setDefaultMapContainer.
     */
    private var mapParams: ViewGroup.LayoutParams? = null
    /**
     * Parent of every coroutine started from coroutineScope; cancelling the scope in onDestroy
     * cancels a log load that is still running.
     */
    private val parentJob = Job()
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        coroutineScope.launch(Dispatchers.Main) {}
        GlobalScope.launch { println("Caught $exception") }
    }
    /**
     * Main-dispatcher scope, so coroutine bodies may touch views unless they switch dispatcher;
     * failures reach the handler above instead of the default one.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)
    /**
     * LOC_MAP_LOADED reruns setupMap, which does nothing until the activity reports the map as
     * loaded. MENU_UPDATE asks the activity to open this page again.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "com.dradabex.location.service.LOC_MAP_LOADED" -> setupMap()
                "com.dradabex.menu.MENU_UPDATE" -> (activity as MainActivity).navigateToNavigationLogMap()
            }
        }
    }

    //  LIFECYCLE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The three preference wrappers are built from the host activity before any setup step
        // reads them with !!.
        storage = LocationPrefs(activity as MainActivity)
        config = ConfigPrefs(activity as MainActivity)
        logs = LogPrefs(activity as MainActivity)
        // Registered here and unregistered in onDestroyView, so each view creation pairs with
        // exactly one registration.
        registerServiceReceiver(activity as MainActivity)
        isLandscape = LayoutProvider.isLandscapeOrientation(activity as MainActivity)
        _binding = FragmentNavigationLogMapBinding.inflate(inflater, container, false)
        // The side panel comes from the binding, so it shares the binding's lifetime and is
        // cleared with it.
        _leftBinding = binding.scrollNavLogMap
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction(create = false)
        // Styles the date header of the side panel with the data scheme; the views are found by id
        // inside the panel.
        LayoutProvider.setDecoration(
            activity = activity as MainActivity,
            scheme = SchemeType.DATA,
            frame = leftBinding.findViewById<View>(R.id.frame_log_date) as FrameLayout,
            text = leftBinding.findViewById<View>(R.id.text_log_map_date) as TextView,
            accent = leftBinding.findViewById<View>(R.id.image_view_log_date_accent) as ImageView
        )
        // The order matters: initControls fills mapDimension and mapParams, and the display and
        // map steps that follow use them.
        this.initBars()
        this.initControls()
        this.setLayoutDisplay(onLoad = true)
        // On load the menu display resets the map page rather than resizing it.
        this.setMenuDisplay(onLoad = true)
        this.setupMap()
        // Sets the unit labels and the headline synchronously; the stat values are filled later by
        // the coroutine that setupMap starts.
        this.populateStats()
        this.setRowDataSize()
        // Applies the stored table or map choice to the panel visibility and the FAB icon.
        this.handleLayout()
        LayoutProvider.setHighlightNavbar(
            activity = activity as MainActivity,
            module = ModuleType.NAVIGATION,
            page = PageType.NAVIGATION_LOG_MAP,
            highlight = true
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels parentJob and with it any unfinished load, so no drawing happens after the
        // fragment is destroyed.
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).unregisterReceiver(mReceiver)
        // Removes the navbar highlight that onViewCreated set for this page.
        LayoutProvider.setHighlightNavbar(
            activity = activity as MainActivity,
            module = ModuleType.NAVIGATION,
            page = PageType.NAVIGATION_LOG_MAP,
            highlight = false
        )
        // Clearing both references makes later binding or leftBinding reads throw, which is why
        // view work must not outlive the view.
        _leftBinding = null
        _binding = null
    }

    //  SETUP

    private fun initBars() {
        // Bar guides are sized only in landscape; in portrait the layout's own sizes stay.
        if (isLandscape) {
            LayoutProvider.setBarSize(
                activity = activity as MainActivity,
                toolbar = binding.frameMapGuideNavbar
            )
            LayoutProvider.setBarSize(
                activity = activity as MainActivity,
                toolbar = binding.frameMapLogGuideNested,
                isSquare = true
            )
        }
    }

    private fun initControls() {
        // The FAB frame belongs to the activity layout, not this fragment; each tap flips between
        // the table and the map through switchView.
        frameFabOption = (activity as MainActivity).findViewById(R.id.frame_fab_option)
        frameFabOption?.visibility = View.VISIBLE
        frameFabOption?.setOnClickListener {
            switchView()
        }
        mapDimension = MapProvider.getMapDimensions(
            activity = activity as MainActivity,
            type = MapType.LOG
        )
        // Captures the params object of the activity's map container for later container sizing.
        mapParams = (activity as MainActivity).getFrameMapContainer.layoutParams
    }

    /**
     * Listens for the two app broadcasts that mReceiver handles.
     */
    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dradabex.location.service.LOC_MAP_LOADED")
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilter)
    }

    //  MAP

    private fun setLayoutDisplay(onLoad: Boolean) {
        // Resizes the map against this page's guide views; on load only this resize runs.
        MapProvider.setMapResize(
            activity = activity as MainActivity,
            topGuide = binding.frameMapLogGuideTopBar,
            bottomGuide = binding.frameMapGuideNavbar,
            nestedGuide = binding.frameMapLogGuideNested,
            onLoad = onLoad
        )
        // On later resizes the map page is also recomputed with resize true and reset false.
        if (!onLoad) {
            MapProvider.setMapPage(
                activity = activity as MainActivity,
                dimension = mapDimension!!,
                header = binding.frameMapLogGuideStretch,
                reset = false,
                resize = true
            )
        }
    }

    private fun setMenuDisplay(onLoad: Boolean) {
        // Reset is true only on first load; layout changes call this with false.
        MapProvider.setMapPage(
            activity = activity as MainActivity,
            dimension = mapDimension!!,
            header = binding.frameMapLogGuideStretch,
            reset = onLoad,
            resize = false
        )
    }

    private fun setDefaultMapContainer(onLoad: Boolean) {
        // In landscape the container may expand in height; onLoad is passed through unchanged.
        mapDimension!!.setContainer(
            params = mapParams,
            container = (activity as MainActivity).getFrameMapContainer,
            onLoad = onLoad,
            isHeightExpand = isLandscape
        )
    }

    /**
     * Public entry point that reapplies the menu-driven page layout and then the map container,
     * both as non-initial calls.
     */
    fun triggeredLayoutChanged() {
        setMenuDisplay(onLoad = false)
        setDefaultMapContainer(onLoad = false)
    }

    /**
     * Public entry point for size changes; unlike triggeredLayoutChanged it goes through
     * setLayoutDisplay.
     */
    fun triggeredLayoutResize() {
        setLayoutDisplay(onLoad = false)
        setDefaultMapContainer(onLoad = false)
    }

    private fun setupMap() {
        // Exits early if the map is not loaded; the LOC_MAP_LOADED broadcast then calls this
        // method again.
        if (!(activity as MainActivity).getIsMapLoaded) return
        (activity as MainActivity).getMap.clear()
        // Runs after the map is cleared, so only this log's line and markers stay on it.
        MapProvider.setMapSetting(
            activity = activity as MainActivity,
            map = (activity as MainActivity).getMap,
            type = MapType.LOG
        )
        // Container size and padding are set before the data load, so the camera fit at the end
        // uses the final map area.
        setDefaultMapContainer(onLoad = true)
        setMapPadding()
        loadLogData()
    }

    fun setMapPadding() {
        // Safe call: nothing happens if initControls has not set mapDimension yet.
        mapDimension?.setMapPadding((activity as MainActivity).getMap, isLandscape)
    }

    //  LOAD DATA

    private fun showHeadline() {
        // The stored file name doubles as the log's start time, e.g. "123456789.json" becomes
        // 123456789L milliseconds. A null name or a non-numeric stem throws here.
        val logName = logs!!.loadLogShowFile()
        val logLong = logName?.replace(".json", "")!!.toLong()
        val logDateMonth = CalendarDate.getDateMonthFromMillis(logLong)
        val logDateDay = CalendarDate.getDateDayFromMillis(logLong)
        val logYear = CalendarDate.getDateYearFromMillis(logLong)
        val logTimeHours = CalendarDate.getDateHourFromMillis(activity as MainActivity, logLong)
        leftBinding.findViewById<TextView>(R.id.text_log_map_date_day).text =
            (activity as MainActivity).getString(R.string.day_month_year, logDateDay, logDateMonth, logYear)
        leftBinding.findViewById<TextView>(R.id.text_log_map_time_hour).text = logTimeHours
    }

    private fun populateStats() {
        // True means metric, the same flag loadLogData reads as isMetric.
        val showKm = config!!.loadConfigDistanceUnit()
        displayUnits(showKm)
        showHeadline()
    }

    private fun loadLogData() {
        // Collects every log point so the camera can be fitted to the whole route once loading
        // ends.
        val boundsBuilder = LatLngBounds.Builder()
        val polylineOptions = PolylineOptions()
        // A second line follows the same points as the first. Its width comes from the other
        // getPolylineDefault variant, and it is stacked above the main line.
        val polylineBorderOptions = PolylineOptions()
        polylineOptions.geodesic(true)
        polylineBorderOptions.geodesic(true)
        polylineOptions.width(MapProvider.getPolylineDefault(activity as MainActivity))
        polylineBorderOptions.width(MapProvider.getPolylineDefault(activity as MainActivity, false))
        polylineOptions.zIndex(0.0f)
        polylineBorderOptions.zIndex(1.0f)
        MapProvider.setPolylineDefault(
            activity = activity as MainActivity,
            line = polylineOptions,
            border = polylineBorderOptions
        )
        // Preference values and filesDir are read before launch, so the coroutine works on these
        // captured values.
        val isMetric = config!!.loadConfigDistanceUnit()
        val logFileName = logs!!.loadLogShowFile()
        val filesDir = context?.applicationContext?.filesDir
        coroutineScope.launch(Dispatchers.Main) {
            // Runs async on Main and is awaited right away, so the camera move below always comes
            // after all points are added to boundsBuilder.
            val job = async(Dispatchers.Main) {
                val gson = Gson()
                // The file name comes from the stored "show" log. The log is read and parsed on
                // the IO dispatcher, and the map and views are updated on the main dispatcher.
                val file = File(filesDir, logFileName!!)
                val fileContents = withContext(Dispatchers.IO) { file.readText() }
                // The TypeToken keeps the generic element type so Gson builds LocationEntity
                // objects rather than plain maps.
                val type = object : TypeToken<ArrayList<LocationEntity?>?>() {}.type
                val entityList = withContext(Dispatchers.IO) { gson.fromJson<ArrayList<LocationEntity>>(fileContents, type) }
                val speedList = ArrayList<Float>()
                // Latitude, longitude and speed of each entry are required; a null one throws on
                // !! and stops the load.
                for (i in entityList.indices) {
                    val latitude = entityList[i].getLat!!.toDouble()
                    val longitude = entityList[i].getLng!!.toDouble()
                    val latLng = LatLng(latitude, longitude)
                    boundsBuilder.include(latLng)
                    speedList.add(entityList[i].getSpeed!!.toFloat())
                    // In line mode each point extends both polylines; otherwise each point gets
                    // its own marker.
                    if (logs!!.loadShowPolygon()) {
                        polylineOptions.add(latLng)
                        polylineBorderOptions.add(latLng)
                    } else {
                        if (!logs!!.loadShowPolygon()) {
                            placeMarkerOnMap(location = latLng)
                        }
                    }
                    // Only the last entry is read for distance and duration, so those fields hold
                    // running totals for the whole log.
                    if (i == entityList.size - 1) {
                        val distance = entityList[i].getDistance!!.toFloat()
                        val duration = entityList[i].getDuration!!.toLong()
                        // A distance of -1 leaves the distance text unchanged. For example 12345 m
                        // shows "12.3" in metric or "7.7" in miles.
                        if (distance != -1F) {
                            if (isMetric) {
                                val formattedDistance = String.format("%.1f", distance / 1000)
                                leftBinding.findViewById<TextView>(R.id.text_stats_summary_distance).text = formattedDistance
                            } else {
                                // metres to miles
                                val formattedDistance = String.format("%.1f", distance / 1609.344)
                                leftBinding.findViewById<TextView>(R.id.text_stats_summary_distance).text = formattedDistance
                            }
                        }
                        // A zero duration leaves the text unchanged. For example 7500000 ms is 125
                        // minutes and shows "2:05".
                        if (duration != 0L) {
                            val minutes = TimeUnit.MILLISECONDS.toMinutes(duration).toInt()
                            val formattedTime = formatHoursAndMinutes(minutes)
                            leftBinding.findViewById<TextView>(R.id.text_stats_summary_duration).text = formattedTime
                        }
                        // In line mode the only marker is placed at the final point.
                        if (logs!!.loadShowPolygon()) placeMarkerOnMap(latLng)
                    }
                }
                // Speed stats are filled only when there are at least two samples.
                if (speedList.size > 1) {
                    val topSpeed = speedList.maxOrNull()
                    // A top speed of -1 marks a missing value and is skipped.
                    if (topSpeed != null && topSpeed != -1F) {
                        // speeds are stored in m/s; * 18 / 5 gives km/h
                        if (isMetric) {
                            // For example 10 m/s gives 36 km/h.
                            val speed = (topSpeed * 18 / 5).toInt()
                            leftBinding.findViewById<TextView>(R.id.text_stats_summary_top_speed).text = speed.toString()
                        } else {
                            // The km/h value is converted, then truncated: 36 km/h gives 22.37,
                            // shown as 22.
                            val speed = toMiles((topSpeed * 18 / 5).toDouble()).toInt()
                            leftBinding.findViewById<TextView>(R.id.text_stats_summary_top_speed).text = speed.toString()
                        }
                    }
                    // The mean includes every sample; only a mean of exactly -1 is skipped.
                    val averageSpeed = (speedList.sum() / speedList.size)
                    if (averageSpeed != -1F) {
                        if (isMetric) {
                            val speed = (averageSpeed * 18 / 5).toInt()
                            leftBinding.findViewById<TextView>(R.id.text_stats_summary_average_speed).text = speed.toString()
                        } else {
                            val speed = toMiles((averageSpeed * 18 / 5).toDouble()).toInt()
                            leftBinding.findViewById<TextView>(R.id.text_stats_summary_average_speed).text = speed.toString()
                        }
                    }
                }
                speedList.clear()
                (activity as MainActivity).getMap.addPolyline(polylineOptions)
                // Only the border line gets the cap icons at both ends.
                val poly = (activity as MainActivity).getMap.addPolyline(polylineBorderOptions)
                poly.startCap = CustomCap(
                    MapProvider.bitmapCapDescriptorFromVector(
                        activity = activity as MainActivity,
                        vector = R.drawable.shape_marker_cap
                    )
                )
                poly.endCap = CustomCap(
                    MapProvider.bitmapCapDescriptorFromVector(
                        activity = activity as MainActivity,
                        vector = R.drawable.shape_marker_cap
                    )
                )
                // Replaces the zIndex of 1 from the options, placing the border line above the
                // main line.
                poly.zIndex = 2.0F
            }
            job.await()
            // If the log has no entries no point was included, and build() throws, so the camera
            // does not move.
            val bounds = boundsBuilder.build()
            (activity as MainActivity).getMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50), 500, null)
        }
    }

    /**
     * Applies the shared data text size to the six value views of the panel.
     */
    private fun setRowDataSize() {
        LayoutProvider.setDataSize(
            activity = activity as MainActivity,
            dataText = leftBinding.findViewById<TextView>(R.id.text_log_map_date_day)
        )
        LayoutProvider.setDataSize(
            activity = activity as MainActivity,
            dataText = leftBinding.findViewById<TextView>(R.id.text_log_map_time_hour)
        )
        LayoutProvider.setDataSize(
            activity = activity as MainActivity,
            dataText = leftBinding.findViewById<TextView>(R.id.text_stats_summary_top_speed)
        )
        LayoutProvider.setDataSize(
            activity = activity as MainActivity,
            dataText = leftBinding.findViewById<TextView>(R.id.text_stats_summary_average_speed)
        )
        LayoutProvider.setDataSize(
            activity = activity as MainActivity,
            dataText = leftBinding.findViewById<TextView>(R.id.text_stats_summary_distance)
        )
        LayoutProvider.setDataSize(
            activity = activity as MainActivity,
            dataText = leftBinding.findViewById<TextView>(R.id.text_stats_summary_duration)
        )
    }

    /**
     * Splits minutes into hours and zero-padded minutes, e.g. 65 gives "1:05" and 600 gives
     * "10:00".
     */
    private fun formatHoursAndMinutes(totalMinutes: Int): String {
        val minutes: String = (totalMinutes % 60).toString()
        val minutesFormatted = if (minutes.length == 1) "0$minutes" else minutes
        return "${totalMinutes / 60}:${minutesFormatted}"
    }

    /**
     * The title is the point's text form; currentLocationMarker keeps only the most recently added
     * marker.
     */
    private fun placeMarkerOnMap(location: LatLng) {
        val markerOptions = MarkerOptions().position(location)
        markerOptions.title(location.toString())
        currentLocationMarker = (activity as MainActivity).getMap.addMarker(markerOptions)
    }

    private fun displayUnits(isMetric: Boolean) {
        // Only the speed and distance units depend on the unit setting; the duration unit is
        // always hours.
        val speedKilometers = getText(R.string.frame_speedometer_km)
        val speedMiles = getText(R.string.frame_speedometer_mile)
        val distanceKilometers = getText(R.string.frame_distance_km)
        val distanceMiles = getText(R.string.frame_distance_mile)
        val hours = getText(R.string.frame_calendar_hours)
        if (isMetric) {
            leftBinding.findViewById<TextView>(R.id.text_stats_summary_top_speed_unit).text = speedKilometers
            leftBinding.findViewById<TextView>(R.id.text_stats_summary_average_speed_unit).text = speedKilometers
            leftBinding.findViewById<TextView>(R.id.text_stats_summary_distance_unit).text = distanceKilometers
        } else {
            leftBinding.findViewById<TextView>(R.id.text_stats_summary_top_speed_unit).text = speedMiles
            leftBinding.findViewById<TextView>(R.id.text_stats_summary_average_speed_unit).text = speedMiles
            leftBinding.findViewById<TextView>(R.id.text_stats_summary_distance_unit).text = distanceMiles
        }
        leftBinding.findViewById<TextView>(R.id.text_stats_summary_duration_unit).text = hours
    }

    private fun handleLayout() {
        // True shows the stats panel and sets the FAB option to MAP; false hides the panel and
        // sets it to INFO.
        if (logs!!.loadLogTableLayout()) {
            LayoutProvider.setFabOption(
                activity = activity as MainActivity,
                type = OptionType.MAP
            )
            binding.constraintNavLogMap.visibility = View.VISIBLE
        } else {
            LayoutProvider.setFabOption(
                activity = activity as MainActivity,
                type = OptionType.INFO
            )
            binding.constraintNavLogMap.visibility = View.GONE
        }
    }

    private fun switchView() {
        // Stores the opposite of the current flag, then reapplies the layout from the stored
        // value.
        val showTable = logs!!.loadLogTableLayout()
        if (showTable) {
            logs?.storeLogTableLayout(storeState = false)
        } else if (!showTable) {
            logs?.storeLogTableLayout(storeState = true)
        }
        handleLayout()
    }

    private fun toMiles(km: Double): Double {
        // Multiplies by 0.6214 miles per kilometre, e.g. 100 km gives 62.14.
        return (km * 0.6214)
    }
}
