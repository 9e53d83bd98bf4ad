/*
 * Shows stored weather values in two alternative layouts held in one view binding: a two-column
 * table (left and right scroll views) and a single list of rows, each with its own copy of the
 * same fields. onCreateView creates the preference stores, registers a receiver for a
 * weather-update broadcast and inflates the binding. onViewCreated decorates the temperature
 * cells, wires the activity's fab to switch layouts, shows the saved layout, fills every field
 * through updateWeather and attaches long-press handlers. Later broadcasts call updateWeather
 * again, which re-reads everything from WeatherPrefs. onDestroyView unregisters the receiver and
 * clears the stores and bindings, whose getters throw once cleared.
 */
package com.dradabex.ui.page.service

import android.annotation.SuppressLint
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
import com.dradabex.databinding.FragmentServiceWeatherBinding
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.WeatherPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.activity.content.SchemeType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Every method casts the host activity to MainActivity, so the fragment must be hosted by
 * MainActivity or these casts throw ClassCastException.
 */
class ServiceWeatherFragment : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentServiceWeatherBinding? = null

    /**
     * Non-null accessor; it throws NullPointerException if used before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The three scroll containers from the binding, kept as plain Views so child fields can be
     * found by ID; left and right together form the table layout, and the row container forms the
     * row layout.
     */
    private var _rowBinding: View? = null
    private var _leftBinding: View? = null
    private var _rightBinding: View? = null

    private val rowBinding get() = _rowBinding!!
    private val leftBinding get() = _leftBinding!!
    private val rightBinding get() = _rightBinding!!
    /**
     * Fab container from the activity's layout, not this fragment's, so its visibility and click
     * listener outlive this view.
     */
    private var frameFabOption: FrameLayout? = null
    /**
     * Created in onCreateView and cleared in onDestroyView; some reads use !! and throw if it is
     * null, while others use ?. and then write null text.
     */
    private var storage: WeatherPrefs? = null
    private var configStorage: ConfigPrefs? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // New preference objects are made each time the view is created, so nothing carries over
        // from a previous view instance.
        storage = WeatherPrefs(activity as MainActivity)
        configStorage = ConfigPrefs(activity as MainActivity)
        // Paired with the unregisterReceiver call in onDestroyView; each view creation registers
        // once, so the two must stay balanced.
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentServiceWeatherBinding.inflate(inflater, container, false)
        _rowBinding = binding.scrollWeatherRows
        _leftBinding = binding.scrollWeatherLeft
        _rightBinding = binding.scrollWeatherRight

        return binding.root
    }

    /**
     * Listens for a single action string only; the intent carries no data that the fragment reads.
     */
    private fun registerServiceReceiver(context: Context) {
        val weatherFilter = IntentFilter()
        weatherFilter.addAction("com.dradabex.service.weather.WEATHER_UPDATE")
        ApplicationProvider.registerReceiver(context, weatherReceiver, weatherFilter)
    }

    /**
     * Ignores the intent and its extras, so the broadcast works only as a signal to reload all
     * values from WeatherPrefs.
     */
    private val weatherReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            updateWeather()
        }
    }

    /**
     * Writes every value into both layouts, including the hidden one, so switching layouts needs
     * no reload; it ends by reapplying text sizes to the data fields.
     */
    private fun updateWeather() {
        // A true config value selects the Celsius label, false the Fahrenheit label; only the unit
        // text changes, and stored values are shown as they are, with no conversion.
        val temperatureUnit: CharSequence =
            if (configStorage!!.loadConfigWeatherUnit()) (activity as MainActivity).getText(R.string.weather_celsius)
            else (activity as MainActivity).getText(R.string.weather_fahrenheit)

        leftBinding.findViewById<TextView>(R.id.text_weather_max_unit).text = temperatureUnit
        rowBinding.findViewById<TextView>(R.id.text_weather_max_unit_row).text = temperatureUnit
        leftBinding.findViewById<TextView>(R.id.text_weather_min_unit).text = temperatureUnit
        rowBinding.findViewById<TextView>(R.id.text_weather_min_unit_row).text = temperatureUnit

        // Builds a fully qualified "package:type/name" resource name, so getIdentifier is given
        // null type and package; for example, a stored icon "01d" becomes
        // "com.dradabex:drawable/w_01d". getIdentifier returns 0 when no such drawable exists.
        val iconResourceName = "com.dradabex:drawable/w_" + storage!!.loadWeatherInfoIcon()
        val iconID =
            (activity as MainActivity).resources.getIdentifier(iconResourceName, null, null)
        // Despite its name, this is the icon ImageView of the table layout.
        val desc = leftBinding.findViewById<ImageView>(R.id.img_view_weather_icon)

        // Each stored string goes to the table field and its "_row" twin; with a null store the ?.
        // call yields null and the TextView shows no text.
        leftBinding.findViewById<TextView>(R.id.text_weather_desc).text =
            storage?.loadWeatherInfoDesc()
        rowBinding.findViewById<TextView>(R.id.text_weather_desc_row).text =
            storage?.loadWeatherInfoDesc()
        leftBinding.findViewById<TextView>(R.id.text_weather_temp).text =
            storage?.loadWeatherInfoTemp()
        rowBinding.findViewById<TextView>(R.id.text_weather_temp_row).text =
            storage?.loadWeatherInfoTemp()
        leftBinding.findViewById<TextView>(R.id.text_weather_min).text =
            storage?.loadWeatherInfoMin()
        rowBinding.findViewById<TextView>(R.id.text_weather_min_row).text =
            storage?.loadWeatherInfoMin()
        leftBinding.findViewById<TextView>(R.id.text_weather_max).text =
            storage?.loadWeatherInfoMax()
        rowBinding.findViewById<TextView>(R.id.text_weather_max_row).text =
            storage?.loadWeatherInfoMax()

        rightBinding.findViewById<TextView>(R.id.text_weather_humidity).text =
            storage?.loadWeatherInfoHumidity()
        rowBinding.findViewById<TextView>(R.id.text_weather_humidity_row).text =
            storage?.loadWeatherInfoHumidity()
        rightBinding.findViewById<TextView>(R.id.text_weather_wind_from).text =
            storage?.loadWeatherInfoWindFrom()
        rowBinding.findViewById<TextView>(R.id.text_weather_wind_from_row).text =
            storage?.loadWeatherInfoWindFrom()
        rightBinding.findViewById<TextView>(R.id.text_weather_wind_speed).text =
            storage?.loadWeatherInfoWindSpeed()
        rowBinding.findViewById<TextView>(R.id.text_weather_wind_speed_row).text =
            storage?.loadWeatherInfoWindSpeed()

        // Both icon views get the same resource ID found above, in the table and in the row
        // layout.
        desc?.setImageResource(iconID)
        rowBinding.findViewById<ImageView>(R.id.img_view_weather_icon_row).setImageResource(iconID)

        // Times are stored as Unix seconds, with -1 meaning no value; they are multiplied by 1000
        // below because Date takes milliseconds.
        val updated = storage!!.loadWeatherInfoLastUpdated()
        val sunrise = storage!!.loadWeatherInfoSunrise()
        val sunset = storage!!.loadWeatherInfoSunset()

        // If any one of the three times is missing, all time fields and their suffix fields are
        // cleared in both layouts, so no partial set of times is shown.
        if (updated == -1L || sunrise == -1L || sunset == -1L) {
            leftBinding.findViewById<TextView>(R.id.text_weather_updated).text = ""
            leftBinding.findViewById<TextView>(R.id.text_weather_updated_format).text = ""
            rowBinding.findViewById<TextView>(R.id.text_weather_updated_row).text = ""
            rowBinding.findViewById<TextView>(R.id.text_weather_updated_row_format).text = ""
            rightBinding.findViewById<TextView>(R.id.text_weather_sunrise).text = ""
            rightBinding.findViewById<TextView>(R.id.text_weather_sunrise_format).text = ""
            rowBinding.findViewById<TextView>(R.id.text_weather_sunrise_row).text = ""
            rowBinding.findViewById<TextView>(R.id.text_weather_sunrise_row_format).text = ""
            rightBinding.findViewById<TextView>(R.id.text_weather_sunset).text = ""
            rightBinding.findViewById<TextView>(R.id.text_weather_sunset_format).text = ""
            rowBinding.findViewById<TextView>(R.id.text_weather_sunset_row).text = ""
            rowBinding.findViewById<TextView>(R.id.text_weather_sunset_row_format).text = ""
        } else {
            // When CalendarDate.isMilitary is true, each time goes into a single field using the
            // user's pattern; otherwise each time is split into an "h:mm" field and a separate
            // marker field.
            if (CalendarDate.isMilitary(activity as MainActivity)) {
                val param1 =
                    leftBinding.findViewById<TextView>(R.id.text_weather_updated).layoutParams as ViewGroup.MarginLayoutParams
                // Margins are in pixels; only the bottom margin is set (to 5), and left, top and
                // right are forced to 0. The other branch does not touch these margins.
                param1.setMargins(0, 0, 0, 5)
                leftBinding.findViewById<TextView>(R.id.text_weather_updated).layoutParams = param1

                val param2 =
                    rightBinding.findViewById<TextView>(R.id.text_weather_sunrise).layoutParams as ViewGroup.MarginLayoutParams
                param2.setMargins(0, 0, 0, 5)
                rightBinding.findViewById<TextView>(R.id.text_weather_sunrise).layoutParams = param2

                val param3 =
                    rightBinding.findViewById<TextView>(R.id.text_weather_sunset).layoutParams as ViewGroup.MarginLayoutParams
                param3.setMargins(0, 0, 0, 5)
                rightBinding.findViewById<TextView>(R.id.text_weather_sunset).layoutParams = param3

                // The pattern comes from CalendarDate.getUserHourPreference, with an English
                // locale and the device's default time zone; for example, updated = 1700000000
                // becomes Date(1700000000000) before formatting.
                @SuppressLint("SimpleDateFormat") val dateFormatNow = SimpleDateFormat(
                    CalendarDate.getUserHourPreference(
                        activity as MainActivity
                    ), Locale.ENGLISH
                )
                // updated is a Long, so updated * 1000 is done in Long arithmetic.
                val dateCurrent = dateFormatNow.format(Date(updated * 1000))
                leftBinding.findViewById<TextView>(R.id.text_weather_updated).text = dateCurrent
                rowBinding.findViewById<TextView>(R.id.text_weather_updated_row).text = dateCurrent

                // A separate formatter with the same pattern is built for sunrise, and another for
                // sunset below.
                @SuppressLint("SimpleDateFormat") val dateFormatSunrise = SimpleDateFormat(
                    CalendarDate.getUserHourPreference(
                        activity as MainActivity
                    ), Locale.ENGLISH
                )
                val sunriseCurrent = dateFormatSunrise.format(Date(sunrise * 1000))
                rightBinding.findViewById<TextView>(R.id.text_weather_sunrise).text =
                    sunriseCurrent
                rowBinding.findViewById<TextView>(R.id.text_weather_sunrise_row).text =
                    sunriseCurrent

                @SuppressLint("SimpleDateFormat") val dateFormatSunset = SimpleDateFormat(
                    CalendarDate.getUserHourPreference(
                        activity as MainActivity
                    ), Locale.ENGLISH
                )
                val sunsetCurrent = dateFormatSunset.format(Date(sunset * 1000))
                rightBinding.findViewById<TextView>(R.id.text_weather_sunset).text = sunsetCurrent
                rowBinding.findViewById<TextView>(R.id.text_weather_sunset_row).text = sunsetCurrent


            } else if (!CalendarDate.isMilitary(activity as MainActivity)) {

                // The three marker fields of the table layout are made visible here; the row
                // layout's marker fields are only given text, not visibility.
                rightBinding.findViewById<TextView>(R.id.text_weather_sunrise_format).visibility =
                    View.VISIBLE
                rightBinding.findViewById<TextView>(R.id.text_weather_sunset_format).visibility =
                    View.VISIBLE
                leftBinding.findViewById<TextView>(R.id.text_weather_updated_format).visibility =
                    View.VISIBLE

                // "h:mm" gives a 12-hour time with no leading zero and "aa" gives the English
                // AM/PM marker; for example, 14:05 local becomes "2:05" and "PM".
                @SuppressLint("SimpleDateFormat") val dateFormatHourUpdate =
                    SimpleDateFormat("h:mm", Locale.ENGLISH)
                @SuppressLint("SimpleDateFormat") val dateFormatDateUpdate =
                    SimpleDateFormat("aa", Locale.ENGLISH)
                // The same instant is formatted twice, once for the time and once for the marker
                // field.
                val updatedHour = dateFormatHourUpdate.format(Date(updated * 1000))
                val updatedDate = dateFormatDateUpdate.format(Date(updated * 1000))
                leftBinding.findViewById<TextView>(R.id.text_weather_updated).text = updatedHour
                leftBinding.findViewById<TextView>(R.id.text_weather_updated_format).text =
                    updatedDate
                rowBinding.findViewById<TextView>(R.id.text_weather_updated_row).text = updatedHour
                rowBinding.findViewById<TextView>(R.id.text_weather_updated_row_format).text =
                    updatedDate

                // Sunrise follows the same split as the update time, written to the right column
                // and the row twins.
                @SuppressLint("SimpleDateFormat") val dateFormatHourSunrise =
                    SimpleDateFormat("h:mm", Locale.ENGLISH)
                @SuppressLint("SimpleDateFormat") val dateFormatDateSunrise =
                    SimpleDateFormat("aa", Locale.ENGLISH)
                val sunriseHour = dateFormatHourSunrise.format(Date(sunrise * 1000))
                val sunriseDate = dateFormatDateSunrise.format(Date(sunrise * 1000))
                rightBinding.findViewById<TextView>(R.id.text_weather_sunrise).text = sunriseHour
                rightBinding.findViewById<TextView>(R.id.text_weather_sunrise_format).text =
                    sunriseDate
                rowBinding.findViewById<TextView>(R.id.text_weather_sunrise_row).text = sunriseHour
                rowBinding.findViewById<TextView>(R.id.text_weather_sunrise_row_format).text =
                    sunriseDate

                // Sunset follows the same split as the update time, written to the right column
                // and the row twins.
                @SuppressLint("SimpleDateFormat") val dateFormatHourSunset =
                    SimpleDateFormat("h:mm", Locale.ENGLISH)
                @SuppressLint("SimpleDateFormat") val dateFormatDateSunset =
                    SimpleDateFormat("aa", Locale.ENGLISH)
                val sunsetHour = dateFormatHourSunset.format(Date(sunset * 1000))
                val sunsetDate = dateFormatDateSunset.format(Date(sunset * 1000))
                rightBinding.findViewById<TextView>(R.id.text_weather_sunset).text = sunsetHour
                rightBinding.findViewById<TextView>(R.id.text_weather_sunset_format).text =
                    sunsetDate
                rowBinding.findViewById<TextView>(R.id.text_weather_sunset_row).text = sunsetHour
                rowBinding.findViewById<TextView>(R.id.text_weather_sunset_row_format).text =
                    sunsetDate

            }
        }

        // Sizes are applied after the text is set, for the table fields first and then the row
        // fields.
        this.setColumnDataSize()
        this.setRowDataSize()
    }

    /**
     * Adds a long-press on each data frame of both layouts that passes its TextView to
     * MainActivity.showData; each lambda returns true to consume the event, so no click follows
     * the long press.
     */
    private fun setDataInfo() {
        // The TextView is looked up when the long press happens, not when the listener is
        // attached.
        leftBinding.findViewById<FrameLayout>(R.id.frame_weather_temp)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    leftBinding.findViewById<TextView>(R.id.text_weather_temp)
                )
                true
            }
        leftBinding.findViewById<FrameLayout>(R.id.frame_weather_updated)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    leftBinding.findViewById<TextView>(R.id.text_weather_updated)
                )
                true
            }
        leftBinding.findViewById<FrameLayout>(R.id.frame_weather_max)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    leftBinding.findViewById<TextView>(R.id.text_weather_max)
                )
                true
            }
        leftBinding.findViewById<FrameLayout>(R.id.frame_weather_min)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    leftBinding.findViewById<TextView>(R.id.text_weather_min)
                )
                true
            }
        // Right column: humidity, wind speed, wind direction, sunrise and sunset, in the same
        // manner as the left column.
        rightBinding.findViewById<FrameLayout>(R.id.frame_weather_humidity)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rightBinding.findViewById<TextView>(R.id.text_weather_humidity)
                )
                true
            }
        rightBinding.findViewById<FrameLayout>(R.id.frame_weather_wind_speed)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rightBinding.findViewById<TextView>(R.id.text_weather_wind_speed)
                )
                true
            }
        rightBinding.findViewById<FrameLayout>(R.id.frame_weather_wind_from)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rightBinding.findViewById<TextView>(R.id.text_weather_wind_from)
                )
                true
            }
        rightBinding.findViewById<FrameLayout>(R.id.frame_weather_sunrise)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rightBinding.findViewById<TextView>(R.id.text_weather_sunrise)
                )
                true
            }
        rightBinding.findViewById<FrameLayout>(R.id.frame_weather_sunset)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rightBinding.findViewById<TextView>(R.id.text_weather_sunset)
                )
                true
            }
        // The row layout mirrors the nine table fields, each frame showing its own "_row"
        // TextView.
        rowBinding.findViewById<FrameLayout>(R.id.frame_weather_temp_row)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rowBinding.findViewById<TextView>(R.id.text_weather_temp_row)
                )
                true
            }
        rowBinding.findViewById<FrameLayout>(R.id.frame_weather_updated_row)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rowBinding.findViewById<TextView>(R.id.text_weather_updated_row)
                )
                true
            }
        rowBinding.findViewById<FrameLayout>(R.id.frame_weather_max_row)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rowBinding.findViewById<TextView>(R.id.text_weather_max_row)
                )
                true
            }
        rowBinding.findViewById<FrameLayout>(R.id.frame_weather_min_row)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rowBinding.findViewById<TextView>(R.id.text_weather_min_row)
                )
                true
            }
        rowBinding.findViewById<FrameLayout>(R.id.frame_weather_humidity_row)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rowBinding.findViewById<TextView>(R.id.text_weather_humidity_row)
                )
                true
            }
        rowBinding.findViewById<FrameLayout>(R.id.frame_weather_wind_speed_row)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rowBinding.findViewById<TextView>(R.id.text_weather_wind_speed_row)
                )
                true
            }
        rowBinding.findViewById<FrameLayout>(R.id.frame_weather_wind_from_row)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rowBinding.findViewById<TextView>(R.id.text_weather_wind_from_row)
                )
                true
            }
        rowBinding.findViewById<FrameLayout>(R.id.frame_weather_sunrise_row)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rowBinding.findViewById<TextView>(R.id.text_weather_sunrise_row)
                )
                true
            }
        rowBinding.findViewById<FrameLayout>(R.id.frame_weather_sunset_row)
            .setOnLongClickListener {
                (activity as MainActivity).showData(
                    rowBinding.findViewById<TextView>(R.id.text_weather_sunset_row)
                )
                true
            }
    }

    /**
     * Covers the nine main data fields of the table layout; unit and marker fields are not
     * resized.
     */
    private fun setColumnDataSize() {
        LayoutProvider.setDataSize(
            activity as MainActivity,
            leftBinding.findViewById<TextView>(R.id.text_weather_temp)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            leftBinding.findViewById<TextView>(R.id.text_weather_updated)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            leftBinding.findViewById<TextView>(R.id.text_weather_max)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            leftBinding.findViewById<TextView>(R.id.text_weather_min)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rightBinding.findViewById<TextView>(R.id.text_weather_humidity)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rightBinding.findViewById<TextView>(R.id.text_weather_wind_speed)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rightBinding.findViewById<TextView>(R.id.text_weather_wind_from)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rightBinding.findViewById<TextView>(R.id.text_weather_sunrise)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rightBinding.findViewById<TextView>(R.id.text_weather_sunset)
        )
    }

    /**
     * Same nine fields as setColumnDataSize, taken from the row layout.
     */
    private fun setRowDataSize() {
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rowBinding.findViewById<TextView>(R.id.text_weather_temp_row)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rowBinding.findViewById<TextView>(R.id.text_weather_updated_row)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rowBinding.findViewById<TextView>(R.id.text_weather_max_row)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rowBinding.findViewById<TextView>(R.id.text_weather_min_row)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rowBinding.findViewById<TextView>(R.id.text_weather_humidity_row)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rowBinding.findViewById<TextView>(R.id.text_weather_wind_speed_row)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rowBinding.findViewById<TextView>(R.id.text_weather_wind_from_row)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rowBinding.findViewById<TextView>(R.id.text_weather_sunrise_row)
        )
        LayoutProvider.setDataSize(
            activity as MainActivity,
            rowBinding.findViewById<TextView>(R.id.text_weather_sunset_row)
        )
    }

    /**
     * Order matters: the layout is chosen before updateWeather fills the fields, and the
     * long-press handlers are attached after the fields exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        // Only the temperature cell of each layout is decorated, with SchemeType.DATA and its own
        // accent image; the null and 0 arguments are passed as given.
        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.DATA,
            leftBinding.findViewById<FrameLayout>(R.id.frame_weather_temp),
            leftBinding.findViewById<TextView>(R.id.text_weather_temp),
            null,
            0,
            leftBinding.findViewById<ImageView>(R.id.image_view_column_weather_accent)
        )
        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.DATA,
            rowBinding.findViewById<FrameLayout>(R.id.frame_weather_temp_row),
            rowBinding.findViewById<TextView>(R.id.text_weather_temp_row),
            null,
            0,
            rowBinding.findViewById<ImageView>(R.id.image_view_row_weather_accent)
        )

        // The fab belongs to the activity; each new view makes it visible again and replaces its
        // click listener.
        frameFabOption = (activity as MainActivity).findViewById<FrameLayout>(R.id.frame_fab_option)
        frameFabOption?.visibility = View.VISIBLE
        frameFabOption?.setOnClickListener {
            switchView()
        }

        handleLayout()
        updateWeather()
        setDataInfo()

        // Turns the navbar highlight on here; onDestroyView turns it off with the same module and
        // page.
        LayoutProvider.setHighlightNavbar(
            activity as MainActivity,
            ModuleType.SERVICE,
            PageType.SERVICE_WEATHER,
            true
        )
    }

    /**
     * Inverts the stored table-layout flag and then reapplies the layout, so the choice is kept
     * across views; the else-if test is just the negation of the first test.
     */
    private fun switchView() {
        val option = storage!!.loadWeatherTableLayout()
        if (option) {
            storage?.storeWeatherTableLayout(false)
        } else if (!option) {
            storage?.storeWeatherTableLayout(true)
        }
        handleLayout()
    }

    /**
     * A true flag shows the table (left and right) and sets the fab to OptionType.ROW; a false
     * flag shows the rows and sets the fab to OptionType.TABLE.
     */
    private fun handleLayout() {
        if (storage!!.loadWeatherTableLayout()) {
            LayoutProvider.setFabOption(activity as MainActivity, OptionType.ROW)
            binding.scrollWeatherRows.visibility = View.GONE
            binding.scrollWeatherLeft.visibility = View.VISIBLE
            binding.scrollWeatherRight.visibility = View.VISIBLE
        } else {
            LayoutProvider.setFabOption(activity as MainActivity, OptionType.TABLE)
            binding.scrollWeatherRows.visibility = View.VISIBLE
            binding.scrollWeatherLeft.visibility = View.GONE
            binding.scrollWeatherRight.visibility = View.GONE
        }
    }

    /**
     * The receiver is unregistered before the bindings are cleared, so no broadcast reaches
     * updateWeather once its views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).unregisterReceiver(weatherReceiver)
        LayoutProvider.setHighlightNavbar(
            activity as MainActivity,
            ModuleType.SERVICE,
            PageType.SERVICE_WEATHER,
            false
        )
        // Clearing these drops the view references; the getters then throw until the next
        // onCreateView sets them again.
        storage = null
        configStorage = null
        _rowBinding = null
        _leftBinding = null
        _rightBinding = null
        _binding = null
    }

}
