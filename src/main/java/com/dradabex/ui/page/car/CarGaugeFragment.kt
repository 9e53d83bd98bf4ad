/*
 * Shows a driving dashboard: a speed dial, distance dials, accuracy indicators and four circular
 * rings, all filled from values kept in location and statistics preference stores. The gauges
 * refresh whenever a location-change or timer broadcast arrives. onCreateView opens the preference
 * stores and registers the broadcast receiver. onViewCreated sets each gauge's maximum, unit text
 * and label converter, wires the filter tabs and long-press help, and shows the stored section.
 * Distances and speeds follow metric or imperial cycles chosen from the stored distance-unit
 * setting, and onDestroyView unregisters the receiver before dropping the stores and binding.
 */
package com.dradabex.ui.page.car

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentCarGaugeBinding
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.GaugePrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.preference.StatsPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.GaugeFilter
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.custom.gauge.CircularView
import com.dradabex.ui.custom.gauge.SpeedView
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Must be hosted by MainActivity: every activity access casts to it, so any other host throws
 * ClassCastException.
 */
class CarGaugeFragment : Fragment() {

    private var _binding: FragmentCarGaugeBinding? = null
    /**
     * Non-null accessor for the view binding. It is valid only between onCreateView and
     * onDestroyView, and it throws NullPointerException if a listener or broadcast reaches it
     * after _binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Holds the selected filter section and the gauge speed setting read by getTopSpeed; null-safe
     * calls on it simply skip their work once it is cleared.
     */
    private var storage: GaugePrefs? = null
    /**
     * Live trip values (distance, time, speed, accuracy) are read from here on each broadcast.
     * Distance and time use -1 as a no-value marker, handled in getCurrentDistance and
     * getCurrentDuration.
     */
    private var loc: LocationPrefs? = null
    private var config: ConfigPrefs? = null
    private var stats: StatsPrefs? = null

    /**
     * Loaded once in onViewCreated; it decides both the distance ring cycle and the unit factor in
     * convertToMeterPerSecond.
     */
    private var isMetric: Boolean = false

    private val metersInMile = 1609.34
    private val metersInKilo = 1000.0
    /**
     * Meters for one full turn of the distance ring: 1000 for kilometers or 1609.34 for miles,
     * fixed in onViewCreated.
     */
    private var distanceCycle = metersInKilo.toFloat()

    private val animationDuration = 1000L
    /**
     * Every raw accuracy sample received since this fragment instance was created; the average
     * indicator is computed over all of them.
     */
    private val accuracies = ArrayList<Float>()
    private var circularSize: Int = 0

    /**
     * Kept so its click listener can be removed in onDestroyView.
     */
    private var frameFabOption: FrameLayout? = null
    private var filterScroll: HorizontalScrollView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The stores are created per view and set to null in onDestroyView, so their !! uses are
        // valid only while the view exists.
        storage = GaugePrefs(activity as MainActivity)
        loc = LocationPrefs(activity as MainActivity)
        config = ConfigPrefs(activity as MainActivity)
        stats = StatsPrefs(activity as MainActivity)

        // Registered before the binding is inflated; onDestroyView does the matching unregister.
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentCarGaugeBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        filterScroll = view.findViewById(R.id.scroll_gauge_filter)

        frameFabOption = (activity as MainActivity).setFabOption(OptionType.RESET)
        frameFabOption?.setOnClickListener {
            // A reset sends two separate broadcasts, distance first and then time.
            val actionDistance = "com.dradabex.location.service.LOC_DISTANCE_RESET"
            val broadcastDistanceReset = Intent(actionDistance)
            (activity as MainActivity).sendBroadcast(broadcastDistanceReset)

            val actionTime = "com.dradabex.location.service.LOC_TIME_RESET"
            val broadcastTimeReset = Intent(actionTime)
            (activity as MainActivity).sendBroadcast(broadcastTimeReset)
        }

        // Must be read before the distance cycle is chosen below and before any broadcast calls
        // convertToMeterPerSecond.
        this.isMetric = config!!.loadConfigDistanceUnit()
        this.circularSize = resources.getDimension(R.dimen.gauge_circular_view_size).toInt()

        // The dial's labels show the progress rounded to a whole number, so 42.6 becomes 43.
        binding.speedViewGauge.setLabelConverter(object : SpeedView.LabelConverter {
            override fun getLabelFor(progress: Double, maxProgress: Double): String {
                return java.lang.String.valueOf(progress.roundToInt())
            }
        })

        // A max of 59 matches the 0..59 range produced in updateTimeCounters.
        binding.circularViewSecond.setMax(59f)
        binding.circularViewSecond.setUnitText((activity as MainActivity).getString(R.string.car_gauge_second))
        binding.circularViewSecond.setLabelConverter(object : CircularView.LabelConverter {
            override fun getLabelFor(progress: Float, max: Float, paint: Paint?): String {
                return progress.roundToInt().toString()
            }
        })

        // The minute ring uses 60 as its max, but its label ignores the progress and prints total
        // elapsed minutes from getCurrentDuration. After 75 minutes the ring sits at 15 while the
        // label reads 75.
        binding.circularViewMinute.setMax(60f)
        binding.circularViewMinute.setUnitText((activity as MainActivity).getString(R.string.car_gauge_minute))
        binding.circularViewMinute.setLabelConverter(object : CircularView.LabelConverter {
            override fun getLabelFor(progress: Float, max: Float, paint: Paint?): String {
                return getCurrentDuration()
            }
        })

        // No max is set here; updateCounters sets it from getTopSpeed before each progress update.
        binding.circularViewSpeed.setUnitText((activity as MainActivity).getString(R.string.car_gauge_meter_sec))
        binding.circularViewSpeed.setLabelConverter(object : CircularView.LabelConverter {
            override fun getLabelFor(progress: Float, max: Float, paint: Paint?): String {
                return java.lang.String.valueOf(progress.roundToInt())
            }
        })

        // The counter caption and the distance ring cycle follow the same unit choice.
        if (this.isMetric) {
            binding.textCarGaugeDistanceCounter.text = (activity as MainActivity).getString(R.string.car_gauge_distance_kilometer)
            this.distanceCycle = metersInKilo.toFloat()
        } else {
            binding.textCarGaugeDistanceCounter.text = (activity as MainActivity).getString(R.string.car_gauge_distance_mile)
            this.distanceCycle = metersInMile.toFloat()
        }

        binding.circularViewDistance.setMax(distanceCycle)
        binding.circularViewDistance.setUnitText((activity as MainActivity).getString(R.string.car_gauge_meter))
        binding.circularViewDistance.setLabelConverter(object : CircularView.LabelConverter {
            override fun getLabelFor(progress: Float, max: Float, paint: Paint?): String {
                // The label is the distance within the current cycle truncated to whole meters,
                // not the progress argument: 1234.7 m on a 1000 m cycle prints 234.
                return getCurrentDistance().toInt().toString()
            }
        })

        binding.indicatorAccuracyCurrent.setUnitText((activity as MainActivity).getText(R.string.car_gauge_accuracy).toString())
        binding.indicatorAccuracyAverage.setUnitText((activity as MainActivity).getText(R.string.car_gauge_average).toString())
        // Help listeners and dial mode are set first, then the stored section is shown and its tab
        // scrolled into view.
        setGaugeInfo()
        resizeSpeedView()

        highlightSelectedFilter()
        focusOnView()

        // Re-evaluates the dial mode only when the width changed, comparing the new width against
        // oldRight - oldLeft; height-only changes are ignored.
        view.addOnLayoutChangeListener { v, _, _, _, _, oldLeft, _, oldRight, _ ->
            val oldWidth = oldRight - oldLeft

            if (v.width != oldWidth) {
                resizeSpeedView()
            }
        }

        binding.frameGaugeIndicator.setOnClickListener { onClickFilter(GaugeFilter.INDICATORS) }
        binding.frameGaugeVelocity.setOnClickListener { onClickFilter(GaugeFilter.VELOCITY) }
        binding.frameGaugeCounters.setOnClickListener { onClickFilter(GaugeFilter.COUNTERS) }
        binding.frameGaugeOverall.setOnClickListener { onClickFilter(GaugeFilter.OVERALL) }
        binding.buttonCheckStats.setOnClickListener { (activity as MainActivity).navigateToNavigationStats() }

    }

    /**
     * Resets all four tabs to the unhighlighted look so highlightSelectedFilter can then mark
     * exactly one.
     */
    private fun dimAllFilters() {
        LayoutProvider.setHighlightTagOff(activity as MainActivity, binding.frameGaugeIndicator, binding.textGaugeIndicator)
        LayoutProvider.setHighlightTagOff(activity as MainActivity, binding.frameGaugeVelocity, binding.textGaugeVelocity)
        LayoutProvider.setHighlightTagOff(activity as MainActivity, binding.frameGaugeCounters, binding.textGaugeCounters)
        LayoutProvider.setHighlightTagOff(activity as MainActivity, binding.frameGaugeOverall, binding.textGaugeOverall)
    }

    /**
     * Shows only the section matching the stored filter and highlights its tab. If storage is null
     * or returns no known filter, all tabs stay dimmed and section visibility is left unchanged.
     */
    private fun highlightSelectedFilter() {

        dimAllFilters()

        when (storage?.loadGaugeFilterList()) {
            GaugeFilter.INDICATORS  -> {
                binding.frameGaugeSectionIndicator.visibility = View.VISIBLE
                binding.frameGaugeSectionVelocity.visibility = View.GONE
                binding.frameGaugeSectionCounters.visibility = View.GONE
                binding.frameGaugeSectionOverall.visibility = View.GONE

                LayoutProvider.setHighlightTag(activity as MainActivity, binding.frameGaugeIndicator, binding.textGaugeIndicator)
            }
            GaugeFilter.VELOCITY    -> {
                binding.frameGaugeSectionIndicator.visibility = View.GONE
                binding.frameGaugeSectionVelocity.visibility = View.VISIBLE
                binding.frameGaugeSectionCounters.visibility = View.GONE
                binding.frameGaugeSectionOverall.visibility = View.GONE

                LayoutProvider.setHighlightTag(activity as MainActivity, binding.frameGaugeVelocity, binding.textGaugeVelocity)
            }
            GaugeFilter.COUNTERS    -> {
                binding.frameGaugeSectionIndicator.visibility = View.GONE
                binding.frameGaugeSectionVelocity.visibility = View.GONE
                binding.frameGaugeSectionCounters.visibility = View.VISIBLE
                binding.frameGaugeSectionOverall.visibility = View.GONE

                LayoutProvider.setHighlightTag(activity as MainActivity, binding.frameGaugeCounters, binding.textGaugeCounters)
            }
            GaugeFilter.OVERALL     -> {
                binding.frameGaugeSectionIndicator.visibility = View.GONE
                binding.frameGaugeSectionVelocity.visibility = View.GONE
                binding.frameGaugeSectionCounters.visibility = View.GONE
                binding.frameGaugeSectionOverall.visibility = View.VISIBLE

                LayoutProvider.setHighlightTag(activity as MainActivity, binding.frameGaugeOverall, binding.textGaugeOverall)
            }
            else                    -> { /* do nothing */ }
        }

    }

    /**
     * The filter is stored first because both highlightSelectedFilter and focusOnView read it back
     * from storage rather than taking it as an argument.
     */
    private fun onClickFilter(filter: GaugeFilter) {
        storage?.storeGaugeFilterList(filter)
        highlightSelectedFilter()
        focusOnView()
    }

    /**
     * Scrolls the tab strip so the selected tab's left edge is at the start. The scroll is posted
     * to a later message on the UI thread instead of running during the current call.
     */
    private fun focusOnView() {
        when (storage?.loadGaugeFilterList()) {
            GaugeFilter.INDICATORS  -> {
                filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameGaugeIndicator.left, 0) }
            }
            GaugeFilter.VELOCITY    -> {
                filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameGaugeVelocity.left, 0) }
            }
            GaugeFilter.COUNTERS    -> {
                filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameGaugeCounters.left, 0) }
            }
            GaugeFilter.OVERALL     -> {
                filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameGaugeOverall.left, 0) }
            }
            else                    -> { /* do nothing */ }
        }
    }

    /**
     * Only switches the speed dial between compact and full mode: when the hide-toggle setting
     * loads true the dial is non-compact, otherwise compact. It reads a fresh ConfigPrefs, so it
     * does not depend on the config field.
     */
    private fun resizeSpeedView() {
        val showLabels = ConfigPrefs(activity as MainActivity).loadConfigHideToggle()
        if (showLabels) {
            binding.speedViewGauge.setIsCompat(false)
        } else {
            binding.speedViewGauge.setIsCompat(true)
        }
    }

    /**
     * Attaches long-press help to each gauge area: a long press shows the matching explanatory
     * text through the activity. Returning true consumes the event, so no normal click follows.
     */
    private fun setGaugeInfo() {

        binding.frameTopSpeedAvg.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_top_speed_meter_sec).toString())
            true
        }

        binding.textCarGaugeAverageSpeed.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_average_speed_all_time).toString())
            true
        }

        binding.frameTotalDuration.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_duration_all_time).toString())
            true
        }

        binding.frameCircularSpeed.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_circular_speed).toString())
            true
        }

        binding.frameCircularDistance.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_circular_distance).toString())
            true
        }

        binding.frameCircularMinute.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_circular_minutes).toString())
            true
        }

        binding.frameCircularSecond.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_circular_seconds).toString())
            true
        }

        binding.frameSpeedView.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_speed_current).toString())
            true
        }

        binding.frameTopSpeed.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_top_speed_all_time).toString())
            true
        }

        binding.frameDistanceView.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_distance_trip).toString())
            true
        }

        binding.frameTotalDistance.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_distance_all_time).toString())
            true
        }

        binding.frameAccuracyCurrent.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_accuracy_current).toString())
            true
        }

        binding.frameAccuracyAverage.setOnLongClickListener {
            (activity as MainActivity).showInfo(getText(R.string.car_gauge_info_accuracy_average).toString())
            true
        }

    }

    /**
     * Subscribes to location changes, timer ticks and a menu update. The receiver object already
     * exists here because property initializers run when the fragment is constructed.
     */
    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter().apply {
            addAction("com.dradabex.location.service.LOC_CHANGE")
            addAction("com.dradabex.location.service.LOC_TIMER")
            addAction("com.dradabex.menu.MENU_UPDATE")
        }
        ApplicationProvider.registerReceiver(context, locationReceiver, intentFilter)
    }

    /**
     * Dispatches by action: timer ticks refresh only the time rings, location changes refresh
     * every other gauge, and a menu update asks the activity to navigate to this gauge page again.
     * Unknown actions are ignored.
     */
    private val locationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when(intent.action) {
                "com.dradabex.location.service.LOC_TIMER"   -> updateTimeCounters()
                "com.dradabex.location.service.LOC_CHANGE"  -> updateCounters()
                "com.dradabex.menu.MENU_UPDATE"             -> (activity as MainActivity).navigateToCarGauge()
            }
        }
    }

    /**
     * Returns the trip distance within the current ring cycle, and the -1 marker gives 0. Values
     * above the cycle wrap with %, so 2500 m on a 1000 m cycle gives 500, while exactly 1000 stays
     * 1000 and fills the ring.
     */
    private fun getCurrentDistance(): Float {

        val distance: Float = loc!!.loadDistance()

        return if (distance == -1f) {
            0f
        } else {
            if (distance > distanceCycle) {
                distance % distanceCycle
            } else {
                distance
            }
        }

    }

    /**
     * Whole elapsed minutes as text, truncated: 125000 ms gives "2", and the -1 marker gives "0".
     */
    private fun getCurrentDuration(): String {

        val time = if (loc!!.loadTime() != -1L) {
            TimeUnit.MILLISECONDS.toMinutes(loc!!.loadTime())
        } else {
            0L
        }

        return time.toString()
    }

    /**
     * Unlike getCurrentDuration there is no -1 check, but TimeUnit truncates toward zero, so -1 ms
     * becomes 0 s and 0 min and both rings show 0.
     */
    private fun updateTimeCounters() {
        val second = TimeUnit.MILLISECONDS.toSeconds(loc!!.loadTime()).toFloat()
        // Seconds wrap into 0..59 to match the ring max of 59, so exactly 60 shows 0. For
        // example, 125 s shows 5.
        val newSecond: Float = if (second >= 60) {
            second % 60
        } else {
            second
        }
        binding.circularViewSecond.setProgress(newSecond, animationDuration)
        val minute = TimeUnit.MILLISECONDS.toMinutes(loc!!.loadTime()).toFloat()
        // Minutes wrap only above 60, matching the ring max of 60: 60 shows a full ring, 61 shows
        // 1 and 135 shows 15.
        val newMinute: Float = if (minute > 60) {
            minute % 60
        } else {
            minute
        }
        binding.circularViewMinute.setProgress(newMinute, animationDuration)
    }

    /**
     * Called on each location change. The dial and distance views get raw stored values, while the
     * circular speed ring and the text fields pass speeds through LocationProvider.readSpeed and
     * then convertToMeterPerSecond. Each call also appends one accuracy sample.
     */
    private fun updateCounters() {
        val speed = loc!!.loadSpeed()
        binding.speedViewGauge.animateSpeed(speed.toFloat(), animationDuration)

        val topSpeed = stats!!.loadTopSpeedAllTime()
        binding.speedTopViewGauge.animateSpeed(topSpeed.toFloat(), animationDuration)

        val distance = loc!!.loadDistance()
        binding.distanceViewGauge.animateDistance(distance.toFloat(), animationDuration)

        val distanceAllTime = stats!!.loadDistanceAllTime()
        binding.distanceTotalViewGauge.animateDistance(distanceAllTime.toFloat(), animationDuration)

        val accuracy = loc!!.loadAccuracy()
        // Appended before averaging, so the average includes the current sample.
        accuracies.add(accuracy)
        binding.indicatorAccuracyCurrent.animatePercentage(getAccuracy(accuracy), animationDuration)
        binding.indicatorAccuracyAverage.animatePercentage(getAccuracy(getAverageAccuracy(accuracies)), animationDuration)

        // The max is set again on every update, so a changed gauge speed setting takes effect on
        // the next location change without recreating the view.
        binding.circularViewSpeed.setMax(getTopSpeed().toFloat())
        val circularViewSpeed = LocationProvider.readSpeed(activity as MainActivity, speed).toDouble()
        binding.circularViewSpeed.setProgress(convertToMeterPerSecond(circularViewSpeed).toFloat(), animationDuration)
        binding.circularViewDistance.setProgress(getCurrentDistance(), animationDuration)

        val topSpeedMeters = convertToMeterPerSecond(LocationProvider.readSpeed(activity as MainActivity, topSpeed).toDouble())
        binding.textCarGaugeTopSpeed.text = setValue(topSpeedMeters.toFloat())
        val averageSpeed = stats!!.loadAverageSpeedAllTime()
        val avgSpeed = convertToMeterPerSecond(LocationProvider.readSpeed(activity as MainActivity, averageSpeed).toDouble()).toFloat()

        val avgSpeedFormatted = setValue(avgSpeed)
        binding.textCarGaugeAverageSpeed.text = (activity as MainActivity).getString(R.string.car_gauge_average_speed, avgSpeedFormatted)

        val totalDuration = stats!!.loadDurationAllTime()
        // false selects the hours-and-minutes format in setValue instead of one decimal.
        val totalDurationFormatted = setValue(totalDuration.toFloat(), false)
        binding.textCarGaugeTotalDuration.text = (totalDurationFormatted)

        // Runs after the texts are set, since it is applied to the two text views just filled.
        setColumnDataSize()
    }

    private fun setColumnDataSize() {

        LayoutProvider.setDataSize(activity as MainActivity, binding.textCarGaugeTopSpeed)
        LayoutProvider.setDataSize(activity as MainActivity, binding.textCarGaugeTotalDuration)

    }

    /**
     * Speeds print with one decimal in the default locale, so 12.345 gives "12.3", or "12,3" where
     * a comma is the separator. Durations are truncated to Int and go through
     * CalendarDate.formatHoursAndMinutes.
     */
    private fun setValue(value: Float, isSpeed: Boolean = true): String {
        return if (isSpeed) {
            "%.1f".format(value)
        } else {
            CalendarDate.formatHoursAndMinutes(value.toInt())
        }
    }

    /**
     * Maps the stored gauge speed setting to the speed ring's max in meters per second. Settings 1
     * to 4 choose 150, 200, 250 or 300, and anything else, including null storage, chooses 100,
     * read as km/h or mph. For example, 100 gives about 27.78 m/s metric or 44.70 m/s imperial.
     */
    private fun getTopSpeed(): Double {
        return when (storage?.loadGaugeSpeed()) {
            1 -> {
                convertToMeterPerSecond(150.0)
            }
            2 -> {
                convertToMeterPerSecond(200.0)
            }
            3 -> {
                convertToMeterPerSecond(250.0)
            }
            4 -> {
                convertToMeterPerSecond(300.0)
            }
            else -> {
                convertToMeterPerSecond(100.0)
            }
        }
    }

    /**
     * Multiplies by meters per kilometer or per mile and divides by seconds per hour: 36 km/h
     * gives 36 * 1000 / 3600 = 10 m/s.
     */
    private fun convertToMeterPerSecond(speed: Double): Double {
        val unit = if (isMetric) {
            metersInKilo
        } else {
            metersInMile
        }
        return (speed * unit) / 3600
    }

    /**
     * Turns an accuracy value into a 0..100 score where a smaller input scores higher: 12 gives 88
     * and 0 gives 100. Anything outside 0..100, such as -5 or 150, gives 0.
     */
    private fun getAccuracy(accuracy: Float): Float {
        return if (accuracy in 0f..100f) {
            100 - accuracy
        } else {
            0f
        }
    }

    /**
     * Arithmetic mean of all samples; an empty list returns 0. The raw values are averaged before
     * scoring, so samples 10 and 30 average 20 and score 80.
     */
    private fun getAverageAccuracy(marks: ArrayList<Float>): Float {
        var sum = 0f
        if (marks.isNotEmpty()) {
            for (mark in marks) {
                sum += mark
            }
            return sum / marks.size
        }
        return sum
    }

    /**
     * Unregisters first so no broadcast reaches the !! stores or the binding after they are
     * cleared below. Any exception from unregistering, such as for a receiver that is not
     * registered, is swallowed.
     */
    override fun onDestroyView() {
        try {
            (activity as MainActivity).unregisterReceiver(locationReceiver)
        } catch (_: Exception) { /* do nothing */ }

        // Removes the click listener so the reset handler is no longer attached to the activity's
        // option button once this view is gone.
        frameFabOption?.setOnClickListener(null)
        this.frameFabOption = null
        this.storage = null
        this.loc = null
        this.config = null
        this.stats = null
        this._binding = null
        super.onDestroyView()
    }

}
