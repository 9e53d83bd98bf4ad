/*
 * Shows stored weather readings in a fragment that has two alternate layouts: a two-column table
 * made of left and right panels, and a single list of rows. onCreateView creates the two
 * preference stores, registers a receiver for the weather update broadcast, and binds the main
 * layout and its three included layouts. onViewCreated decorates the temperature frames, picks the
 * visible layout, fills every value and attaches long-press handlers. Each broadcast re-runs
 * updateWeather, which reads the preferences and writes them into both layouts. onDestroyView
 * undoes the registration, listener, stores and bindings, so the non-null binding getters must not
 * be used after it.
 */
package com.dradabex.ui.page.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentServiceTempBinding
import com.dradabex.databinding.IncludeTempLeftBinding
import com.dradabex.databinding.IncludeTempRightBinding
import com.dradabex.databinding.IncludeTempRowBinding
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.WeatherPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.service.weather.util.WeatherIconMapper
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.SchemeType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every access to the host casts it to MainActivity, so this fragment can only be hosted by that
 * activity.
 */
class ServiceTempFragment : Fragment() {

    /**
     * These backing fields are non-null only between onCreateView and onDestroyView. The three
     * include bindings wrap child roots of the main binding.
     */
    private var _binding: FragmentServiceTempBinding? = null
    private var _rowBinding: IncludeTempRowBinding? = null
    private var _leftBinding: IncludeTempLeftBinding? = null
    private var _rightBinding: IncludeTempRightBinding? = null

    /**
     * These non-null accessors throw a NullPointerException if they are used before onCreateView
     * or after onDestroyView clears the fields.
     */
    private val binding get() = _binding!!
    private val rowBinding get() = _rowBinding!!
    private val leftBinding get() = _leftBinding!!
    private val rightBinding get() = _rightBinding!!

    /**
     * These are set in onCreateView and cleared in onDestroyView. The `!!` reads in updateWeather,
     * switchView and handleLayout depend on that window.
     */
    private var storage: WeatherPrefs? = null
    private var configStorage: ConfigPrefs? = null

    /**
     * This holds the frame returned by MainActivity.setFabOption, so onDestroyView can remove its
     * click listener.
     */
    private var frameFabOption: FrameLayout? = null

    /**
     * The intent's contents are never read. Any broadcast matching the filter makes the fragment
     * re-read every value from the preference stores.
     */
    private val weatherReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            updateWeather()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The stores are created before the receiver is registered, because updateWeather
        // dereferences configStorage with `!!`.
        storage = WeatherPrefs(activity as MainActivity)
        configStorage = ConfigPrefs(activity as MainActivity)
        // This registration is paired with the unregister call in onDestroyView.
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentServiceTempBinding.inflate(inflater, container, false)
        // Each included layout is bound from its root view, so its children can be reached through
        // typed binding fields.
        _rowBinding = IncludeTempRowBinding.bind(binding.includeWeatherRow.root)
        _leftBinding = IncludeTempLeftBinding.bind(binding.includeWeatherLeft.root)
        _rightBinding = IncludeTempRightBinding.bind(binding.includeWeatherRight.root)
        return binding.root
    }

    private fun registerServiceReceiver(c: Context) {
        val filter = IntentFilter()
        // The filter holds this single action.
        filter.addAction("com.dradabex.service.weather.WEATHER_UPDATE")
        ApplicationProvider.registerReceiver(c, weatherReceiver, filter)
    }

    /**
     * Every value is written to both the column views and the row views. The hidden layout is
     * therefore already current when switchView makes it visible. The method ends by reapplying
     * text sizes.
     */
    private fun updateWeather() {
        // This one flag chooses both the temperature label and the wind unit, so the two never
        // disagree.
        val unit = configStorage!!.loadConfigWeatherUnit()
        var label =
            (activity as MainActivity?)!!.getText(R.string.weather_fahrenheit) // false > Fahrenheit
        if (unit) label =
            (activity as MainActivity?)!!.getText(R.string.weather_celsius) // true > Celsius

        // The same unit label goes to the max and min fields in both layouts.
        leftBinding.textWeatherMaxUnit.text = label
        rowBinding.textWeatherMaxUnitRow.text = label
        leftBinding.textWeatherMinUnit.text = label
        rowBinding.textWeatherMinUnitRow.text = label
        // The service asks for metric or imperial units as this flag says: wind comes in m/s or mph.
        val windUnit = (activity as MainActivity?)!!.getText(if (unit) R.string.weather_wind_metric else R.string.weather_wind_imperial)
        // These two unit views are found by id on the include roots instead of through binding
        // fields.
        rightBinding.root.findViewById<TextView>(R.id.text_weather_wind_speed_unit).text = windUnit
        rowBinding.root.findViewById<TextView>(R.id.text_weather_wind_speed_unit_row).text = windUnit

        // The same icon key feeds both the drawable and its description. The description is set as
        // contentDescription, which gives the image its accessibility text.
        val icon = storage?.loadWeatherInfoIcon()
        val iconResource = WeatherIconMapper.getIconResource(icon)
        val iconDescription = WeatherIconMapper.getIconDescription(requireContext(), icon)

        // Each stored text is loaded separately for each view, so every key is read twice per
        // update.
        leftBinding.textWeatherDesc.text = storage?.loadWeatherInfoDesc()
        rowBinding.textWeatherDescRow.text = storage?.loadWeatherInfoDesc()
        leftBinding.textWeatherTemp.text = storage?.loadWeatherInfoTemp()
        rowBinding.textWeatherTempRow.text = storage?.loadWeatherInfoTemp()
        leftBinding.textWeatherMin.text = storage?.loadWeatherInfoMin()
        rowBinding.textWeatherMinRow.text = storage?.loadWeatherInfoMin()
        leftBinding.textWeatherMax.text = storage?.loadWeatherInfoMax()
        rowBinding.textWeatherMaxRow.text = storage?.loadWeatherInfoMax()
        rightBinding.textWeatherHumidity.text = storage?.loadWeatherInfoHumidity()
        rowBinding.textWeatherHumidityRow.text = storage?.loadWeatherInfoHumidity()
        rightBinding.textWeatherWindFrom.text = storage?.loadWeatherInfoWindFrom()
        rowBinding.textWeatherWindFromRow.text = storage?.loadWeatherInfoWindFrom()
        rightBinding.textWeatherWindSpeed.text = storage?.loadWeatherInfoWindSpeed()
        rowBinding.textWeatherWindSpeedRow.text = storage?.loadWeatherInfoWindSpeed()

        leftBinding.imgViewWeatherIcon.setImageResource(iconResource)
        leftBinding.imgViewWeatherIcon.contentDescription = iconDescription
        rowBinding.imgViewWeatherIconRow.setImageResource(iconResource)
        rowBinding.imgViewWeatherIconRow.contentDescription = iconDescription

        // A stored value of -1 means that time is absent. The times are formatted only when all
        // three are present. Otherwise every time field and its suffix field is blanked.
        val lastUpdated = storage!!.loadWeatherInfoLastUpdated()
        val sunrise = storage!!.loadWeatherInfoSunrise()
        val sunset = storage!!.loadWeatherInfoSunset()
        if (lastUpdated != -1L && sunrise != -1L && sunset != -1L) {
            // 24-hour path: each time becomes one string, using the pattern from
            // CalendarDate.getUserHourPreference.
            if (CalendarDate.isMilitary(activity as MainActivity)) {
                // Handle dynamic margins for 24-hour format
                val updatedParams =
                    leftBinding.textWeatherUpdated.layoutParams as ViewGroup.MarginLayoutParams
                // setMargins takes pixels, so this gives a 5-pixel bottom margin whatever the
                // screen density. The params are assigned back so that the view lays itself out
                // again.
                updatedParams.setMargins(0, 0, 0, 5)
                leftBinding.textWeatherUpdated.layoutParams = updatedParams

                val sunriseParams =
                    rightBinding.textWeatherSunrise.layoutParams as ViewGroup.MarginLayoutParams
                sunriseParams.setMargins(0, 0, 0, 5)
                rightBinding.textWeatherSunrise.layoutParams = sunriseParams

                val sunsetParams =
                    rightBinding.textWeatherSunset.layoutParams as ViewGroup.MarginLayoutParams
                sunsetParams.setMargins(0, 0, 0, 5)
                rightBinding.textWeatherSunset.layoutParams = sunsetParams

                val sdfUpdated =
                    SimpleDateFormat(CalendarDate.getUserHourPreference(activity as MainActivity), Locale.ENGLISH)
                // Stored times are seconds since the epoch, and Date expects milliseconds. For
                // example, 1700000000 becomes 1700000000000. SimpleDateFormat renders the time in
                // the device's default time zone.
                val updatedTime = sdfUpdated.format(Date(lastUpdated * 1000))
                leftBinding.textWeatherUpdated.text = updatedTime
                rowBinding.textWeatherUpdatedRow.text = updatedTime

                // A separate formatter is built for each time, with the same pattern as the one
                // above.
                val sdfSunrise =
                    SimpleDateFormat(
                        CalendarDate.getUserHourPreference(activity as MainActivity),
                        Locale.ENGLISH
                    )
                val sunriseTime = sdfSunrise.format(Date(sunrise * 1000))
                rightBinding.textWeatherSunrise.text = sunriseTime
                rowBinding.textWeatherSunriseRow.text = sunriseTime

                val sdfSunset =
                    SimpleDateFormat(
                        CalendarDate.getUserHourPreference(activity as MainActivity),
                        Locale.ENGLISH
                    )
                val sunsetTime = sdfSunset.format(Date(sunset * 1000))
                rightBinding.textWeatherSunset.text = sunsetTime
                rowBinding.textWeatherSunsetRow.text = sunsetTime
            } else {
                // 12-hour path: each time is split into a clock part and an AM/PM part. The AM/PM
                // part has its own view, and those views are made visible here.
                if (!CalendarDate.isMilitary(activity as MainActivity)) {
                    rightBinding.textWeatherSunriseFormat.visibility = View.VISIBLE
                    rightBinding.textWeatherSunsetFormat.visibility = View.VISIBLE
                    leftBinding.textWeatherUpdatedFormat.visibility = View.VISIBLE

                    // Locale.ENGLISH fixes the marker text. For example, 13:05 formats as "1:05"
                    // with "h:mm" and as "PM" with "aa".
                    val sdfTimeUpdated = SimpleDateFormat("h:mm", Locale.ENGLISH)
                    val sdfFormatUpdated = SimpleDateFormat("aa", Locale.ENGLISH)
                    val updatedTime = sdfTimeUpdated.format(Date(lastUpdated * 1000))
                    val updatedFormat = sdfFormatUpdated.format(Date(lastUpdated * 1000))
                    leftBinding.textWeatherUpdated.text = updatedTime
                    leftBinding.textWeatherUpdatedFormat.text = updatedFormat
                    rowBinding.textWeatherUpdatedRow.text = updatedTime
                    rowBinding.textWeatherUpdatedRowFormat.text = updatedFormat

                    // This block repeats the same split for sunrise, writing to the right panel
                    // and the row layout.
                    val sdfTimeSunriseFormat = SimpleDateFormat("h:mm", Locale.ENGLISH)
                    val sdfFormatSunrise = SimpleDateFormat("aa", Locale.ENGLISH)
                    val sunriseTime = sdfTimeSunriseFormat.format(Date(sunrise * 1000))
                    val sunriseFormat = sdfFormatSunrise.format(Date(sunrise * 1000))
                    rightBinding.textWeatherSunrise.text = sunriseTime
                    rightBinding.textWeatherSunriseFormat.text = sunriseFormat
                    rowBinding.textWeatherSunriseRow.text = sunriseTime
                    rowBinding.textWeatherSunriseRowFormat.text = sunriseFormat

                    // This block repeats the same split for sunset.
                    val sdfTimeSunset = SimpleDateFormat("h:mm", Locale.ENGLISH)
                    val sdfFormatSunset = SimpleDateFormat("aa", Locale.ENGLISH)
                    val sunsetTime = sdfTimeSunset.format(Date(sunset * 1000))
                    val sunsetFormat = sdfFormatSunset.format(Date(sunset * 1000))
                    rightBinding.textWeatherSunset.text = sunsetTime
                    rightBinding.textWeatherSunsetFormat.text = sunsetFormat
                    rowBinding.textWeatherSunsetRow.text = sunsetTime
                    rowBinding.textWeatherSunsetRowFormat.text = sunsetFormat
                }
            }
        } else {
            // Empty strings clear any times left from an earlier update when any of the three
            // values is missing.
            leftBinding.textWeatherUpdated.text = ""
            leftBinding.textWeatherUpdatedFormat.text = ""
            rowBinding.textWeatherUpdatedRow.text = ""
            rowBinding.textWeatherUpdatedRowFormat.text = ""
            rightBinding.textWeatherSunrise.text = ""
            rightBinding.textWeatherSunriseFormat.text = ""
            rowBinding.textWeatherSunriseRow.text = ""
            rowBinding.textWeatherSunriseRowFormat.text = ""
            rightBinding.textWeatherSunset.text = ""
            rightBinding.textWeatherSunsetFormat.text = ""
            rowBinding.textWeatherSunsetRow.text = ""
            rowBinding.textWeatherSunsetRowFormat.text = ""
        }

        // Sizes are applied after the texts are set, on every update, whether it comes from
        // onViewCreated or from the receiver.
        setColumnDataSize()
        setRowDataSize()
    }

    /**
     * A long press on any data frame, in either layout, passes that frame's value view to
     * MainActivity.showDataInfoDialog. Returning true marks the long click as consumed.
     */
    private fun setDataInfo() {
        leftBinding.frameWeatherTemp.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(leftBinding.textWeatherTemp)
            true
        }
        leftBinding.frameWeatherUpdated.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(leftBinding.textWeatherUpdated)
            true
        }
        leftBinding.frameWeatherMax.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(leftBinding.textWeatherMax)
            true
        }
        leftBinding.frameWeatherMin.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(leftBinding.textWeatherMin)
            true
        }
        rightBinding.frameWeatherHumidity.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rightBinding.textWeatherHumidity)
            true
        }
        rightBinding.frameWeatherWindSpeed.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rightBinding.textWeatherWindSpeed)
            true
        }
        rightBinding.frameWeatherWindFrom.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rightBinding.textWeatherWindFrom)
            true
        }
        rightBinding.frameWeatherSunrise.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rightBinding.textWeatherSunrise)
            true
        }
        rightBinding.frameWeatherSunset.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rightBinding.textWeatherSunset)
            true
        }
        // These are the same handlers for the row layout, each pointing at its row value view.
        rowBinding.frameWeatherTempRow.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rowBinding.textWeatherTempRow)
            true
        }
        rowBinding.frameWeatherUpdatedRow.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rowBinding.textWeatherUpdatedRow)
            true
        }
        rowBinding.frameWeatherMaxRow.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rowBinding.textWeatherMaxRow)
            true
        }
        rowBinding.frameWeatherMinRow.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rowBinding.textWeatherMinRow)
            true
        }
        rowBinding.frameWeatherHumidityRow.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rowBinding.textWeatherHumidityRow)
            true
        }
        rowBinding.frameWeatherWindSpeedRow.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rowBinding.textWeatherWindSpeedRow)
            true
        }
        rowBinding.frameWeatherWindFromRow.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rowBinding.textWeatherWindFromRow)
            true
        }
        rowBinding.frameWeatherSunriseRow.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rowBinding.textWeatherSunriseRow)
            true
        }
        rowBinding.frameWeatherSunsetRow.setOnLongClickListener {
            (activity as MainActivity?)!!.showDataInfoDialog(rowBinding.textWeatherSunsetRow)
            true
        }
    }

    /**
     * LayoutProvider.setDataSize is applied to each value view of the two-column layout. Unit,
     * suffix and icon views are not passed to it.
     */
    private fun setColumnDataSize() {
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textWeatherTemp)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textWeatherUpdated)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textWeatherMax)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textWeatherMin)
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textWeatherHumidity)
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textWeatherWindSpeed)
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textWeatherWindFrom)
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textWeatherSunrise)
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textWeatherSunset)
    }

    /**
     * This does the same for each value view of the row layout.
     */
    private fun setRowDataSize() {
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textWeatherTempRow)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textWeatherUpdatedRow)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textWeatherMaxRow)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textWeatherMinRow)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textWeatherHumidityRow)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textWeatherWindSpeedRow)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textWeatherWindFromRow)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textWeatherSunriseRow)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textWeatherSunsetRow)
    }

    /**
     * The order of the steps matters. The bindings already exist from onCreateView. handleLayout
     * sets visibility and gets the option frame, updateWeather then fills the values, and
     * setDataInfo attaches the listeners last.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity?)!!.toggleAction()

        // Only the temperature frames receive the DATA scheme decoration, each with its own accent
        // image.
        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.DATA,
            leftBinding.frameWeatherTemp,
            leftBinding.textWeatherTemp,
            accent = leftBinding.imageViewColumnWeatherAccent
        )
        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.DATA,
            rowBinding.frameWeatherTempRow,
            rowBinding.textWeatherTempRow,
            accent = rowBinding.imageViewRowWeatherAccent
        )
        // This call reads the stored layout flag, so storage must already be set, which
        // onCreateView guarantees.
        handleLayout()
        updateWeather()
        setDataInfo()
    }

    /**
     * This flips the stored layout flag and then reapplies the layout. For example, true becomes
     * false, handleLayout then shows the rows, and the option frame offers TABLE.
     */
    private fun switchView() {
        val listLayout = storage!!.loadWeatherTableLayout()
        when (listLayout) {
            true -> {
                storage?.storeWeatherTableLayout(false)
            }

            false -> {
                storage?.storeWeatherTableLayout(true)
            }
        }
        handleLayout()
    }

    /**
     * When the flag is true, the two column scroll views are shown and the row scroll view is
     * hidden. The option type passed to setFabOption names the layout that is not currently shown.
     */
    private fun handleLayout() {
        val tableLayout = storage!!.loadWeatherTableLayout()
        val option: FrameLayout?
        when (tableLayout) {
            true -> {
                binding.scrollWeatherRows.visibility = View.GONE
                binding.scrollWeatherLeft.visibility = View.VISIBLE
                binding.scrollWeatherRight.visibility = View.VISIBLE
                option = (activity as MainActivity?)!!.setFabOption(OptionType.ROW)
            }

            false -> {
                binding.scrollWeatherRows.visibility = View.VISIBLE
                binding.scrollWeatherLeft.visibility = View.GONE
                binding.scrollWeatherRight.visibility = View.GONE
                option = (activity as MainActivity?)!!.setFabOption(OptionType.TABLE)
            }
        }
        // The frame returned by setFabOption is kept so its listener can be cleared later. The
        // listener is attached again after every switch, so each tap calls switchView.
        frameFabOption = option
        frameFabOption?.setOnClickListener { switchView() }
    }

    /**
     * Any exception from unregistering is swallowed, so the remaining teardown still runs.
     */
    override fun onDestroyView() {
        try {
            (activity as MainActivity?)!!.unregisterReceiver(weatherReceiver)
        } catch (e:Exception) {
            // Do Nothing
        }
        // Clearing the listener drops the lambda that refers to this fragment.
        frameFabOption?.setOnClickListener(null)
        frameFabOption = null

        // After this point, a call to updateWeather would fail on configStorage's `!!`.
        storage = null
        configStorage = null

        // The bindings are released last, just before super. From here on, the non-null getters
        // throw.
        _rowBinding = null
        _leftBinding = null
        _rightBinding = null
        _binding = null

        super.onDestroyView()
    }
}
