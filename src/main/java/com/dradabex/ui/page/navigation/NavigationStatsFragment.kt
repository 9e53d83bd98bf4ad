/*
 * Shows saved trip statistics (top speed, average speed, distance and duration, each all-time and
 * for the last trip) in one of two layouts: a pair of columns or a list of rows. onCreateView
 * opens the preference stores, registers a receiver for the menu-update broadcast and inflates the
 * main binding plus its three included bindings. onViewCreated then fills every value into both
 * layouts, picks which layout is visible from a stored flag, sizes the texts and wires long-press
 * info dialogs. The floating option button calls switchView, which flips the flag and reapplies
 * the layout. onDestroyView unregisters the receiver and drops every view and store reference.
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
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentNavigationStatsBinding
import com.dradabex.databinding.IncludeStatsLeftBinding
import com.dradabex.databinding.IncludeStatsRightBinding
import com.dradabex.databinding.IncludeStatsRowBinding
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.preference.StatsPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.SchemeType

class NavigationStatsFragment : Fragment() {
	private var storage: LocationPrefs? = null
	private var configStorage: ConfigPrefs? = null
	private var stats: StatsPrefs? = null
	private var frameFabOption: FrameLayout? = null
	/**
	 * Nullable backing fields for the bindings; they are set in onCreateView and cleared in
	 * onDestroyView, so the non-null getters below throw a NullPointerException if used outside
	 * that window.
	 */
	private var _binding: FragmentNavigationStatsBinding? = null
	private var _rowBinding: IncludeStatsRowBinding? = null
	private var _leftBinding: IncludeStatsLeftBinding? = null
	private var _rightBinding: IncludeStatsRightBinding? = null

	private val binding get() = _binding!!
	private val rowBinding get() = _rowBinding!!
	private val leftBinding get() = _leftBinding!!
	private val rightBinding get() = _rightBinding!!

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The host context is cast to MainActivity, so this fragment throws a ClassCastException
		// in any other activity.
		storage = LocationPrefs(context as MainActivity)
		configStorage = ConfigPrefs(context as MainActivity)
		stats = StatsPrefs(context as MainActivity)

		// Registration happens on every view creation; it is paired with the unregister in
		// onDestroyView so each view lifetime has one active registration.
		registerServiceReceiver(activity as MainActivity)

		_binding = FragmentNavigationStatsBinding.inflate(inflater, container, false)
		// The included layouts get their own binding objects, bound to roots the main binding
		// already inflated, so no second inflation occurs.
		_rowBinding = IncludeStatsRowBinding.bind(binding.includeStatsRow.root)
		_leftBinding = IncludeStatsLeftBinding.bind(binding.includeStatsLeft.root)
		_rightBinding = IncludeStatsRightBinding.bind(binding.includeStatsRight.root)
		return binding.root
	}

	/**
	 * On the menu-update broadcast the refresh is handed to MainActivity.navigateToNavigationStats
	 * instead of repainting the views here.
	 */
	private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			when (intent.action) {
				"com.dradabex.menu.MENU_UPDATE" -> {
					(activity as MainActivity).navigateToNavigationStats()
				}
			}
		}
	}

	private fun registerServiceReceiver(context: Context) {
		val filter = IntentFilter()
		filter.addAction("com.dradabex.menu.MENU_UPDATE")

		ApplicationProvider.registerReceiver(context, mReceiver, filter)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(activity as MainActivity).toggleAction()

		// Only the all-time top speed cell, in both the column and the row layout, gets the DATA
		// scheme decoration and its accent image.
		LayoutProvider.setDecoration(
			activity as MainActivity,
			SchemeType.DATA,
			leftBinding.frameStatsTopSpeed,
			leftBinding.textStatsTopSpeed,
			accent = leftBinding.imageViewColumnSpeedAllAccent
		)

		LayoutProvider.setDecoration(
			activity as MainActivity,
			SchemeType.DATA,
			rowBinding.frameStatsRowTopSpeed,
			rowBinding.textStatsRowTopSpeed,
			accent = rowBinding.imageViewRowSpeedAllAccent
		)

		// Runs after onCreateView, so the stores and bindings these steps use are already set.
		populateStats()
		handleLayout()
		setColumnDataSize()
		setRowDataSize()
		setDataInfo()
	}

	/**
	 * Gives each of the 16 value cells (4 left, 4 right, 8 row) a long-press that opens the info
	 * dialog for that cell's value text; returning true consumes the long click.
	 */
	private fun setDataInfo() {
		leftBinding.frameStatsTopSpeed.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(leftBinding.textStatsTopSpeed)
			true
		}

		leftBinding.frameStatsAverageSpeed.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(leftBinding.textStatsAverageSpeed)
			true
		}

		leftBinding.frameStatsDistance.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(leftBinding.textStatsDistance)
			true
		}

		leftBinding.frameStatsDuration.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(leftBinding.textStatsDuration)
			true
		}

		rightBinding.frameStatsLastTopSpeed.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rightBinding.textStatsLastTopSpeed)
			true
		}

		rightBinding.frameStatsLastAverageSpeed.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rightBinding.textStatsLastAverageSpeed)
			true
		}

		rightBinding.frameStatsLastDistance.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rightBinding.textStatsLastDistance)
			true
		}

		rightBinding.frameStatsLastDuration.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rightBinding.textStatsLastDuration)
			true
		}

		rowBinding.frameStatsRowTopSpeed.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rowBinding.textStatsRowTopSpeed)
			true
		}

		rowBinding.frameStatsRowAverageSpeed.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rowBinding.textStatsRowAverageSpeed)
			true
		}

		rowBinding.frameStatsRowDistance.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rowBinding.textStatsRowDistance)
			true
		}

		rowBinding.frameStatsRowDuration.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rowBinding.textStatsRowDuration)
			true
		}

		rowBinding.frameStatsRowLastTopSpeed.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rowBinding.textStatsRowLastTopSpeed)
			true
		}

		rowBinding.frameStatsRowLastAverageSpeed.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rowBinding.textStatsRowLastAverageSpeed)
			true
		}

		rowBinding.frameStatsRowLastDistance.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rowBinding.textStatsRowLastDistance)
			true
		}

		rowBinding.frameStatsRowLastDuration.setOnLongClickListener {
			(activity as MainActivity).showDataInfoDialog(rowBinding.textStatsRowLastDuration)
			true
		}
	}

	/**
	 * Applies the shared data text size to the eight value texts of the two-column layout.
	 */
	private fun setColumnDataSize() {
		LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textStatsTopSpeed)
		LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textStatsAverageSpeed)
		LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textStatsDistance)
		LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textStatsDuration)

		LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textStatsLastTopSpeed)
		LayoutProvider.setDataSize(
			activity as MainActivity,
			rightBinding.textStatsLastAverageSpeed
		)
		LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textStatsLastDistance)
		LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textStatsLastDuration)
	}

	/**
	 * Applies the same sizing to the eight value texts of the row layout, so both layouts match
	 * whichever is shown.
	 */
	private fun setRowDataSize() {
		LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textStatsRowTopSpeed)
		LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textStatsRowAverageSpeed)
		LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textStatsRowDistance)
		LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textStatsRowDuration)

		LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textStatsRowLastTopSpeed)
		LayoutProvider.setDataSize(
			activity as MainActivity,
			rowBinding.textStatsRowLastAverageSpeed
		)
		LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textStatsRowLastDistance)
		LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textStatsRowLastDuration)
	}

	/**
	 * Each value is written to both its column cell and its row cell, so switching layouts needs
	 * no reload; a value that is missing leaves both cells with whatever text they already hold.
	 */
	private fun populateStats() {
		// True selects metric units, as displayUnits and the branches below treat it.
		val distanceUnit = configStorage!!.loadConfigDistanceUnit()

		displayUnits(distanceUnit)

		// Speeds and distances use -1 as "no value"; durations use 0 for the same purpose.
		val _topSpeedAllTime = stats!!.loadTopSpeedAllTime()
		val _topSpeedLast = stats!!.loadTopSpeedLast()
		val _averageSpeedAllTime = stats!!.loadAverageSpeedAllTime()
		val _averageSpeedLast = stats!!.loadAverageSpeedLast()
		val _distanceAllTime = stats!!.loadDistanceAllTime()
		val _distanceLast = stats!!.loadDistanceLast()
		val _durationAllTime = stats!!.loadDurationAllTime()
		val _durationLast = stats!!.loadDurationLast()

		// Speeds are multiplied by 18 / 5 (m/s to km/h); -1 means no value stored
		if (_topSpeedAllTime != -1.0f) {
			if (distanceUnit) {
				// Example: 25 m/s times 18 / 5 gives 90.0 km/h, shown as "90"; toInt truncates, so
				// 10.5 m/s gives 37.8 and shows "37".
				val speed = ((_topSpeedAllTime * 18 / 5).toInt()).toString()

				leftBinding.textStatsTopSpeed.text = speed
				rowBinding.textStatsRowTopSpeed.text = speed
			} else {
				// The km/h value is converted and then truncated: 90 km/h becomes 55.926 mph and
				// shows "55".
				val speed = ((toMiles((_topSpeedAllTime * 18 / 5).toDouble())).toInt()).toString()

				leftBinding.textStatsTopSpeed.text = speed
				rowBinding.textStatsRowTopSpeed.text = speed
			}
		}
		if (_topSpeedLast != -1.0f) {
			if (distanceUnit) {
				val speed = ((_topSpeedLast * 18 / 5).toInt()).toString()

				rightBinding.textStatsLastTopSpeed.text = speed
				rowBinding.textStatsRowLastTopSpeed.text = speed
			} else {
				val speed = ((toMiles((_topSpeedLast * 18 / 5).toDouble())).toInt()).toString()

				rightBinding.textStatsLastTopSpeed.text = speed
				rowBinding.textStatsRowLastTopSpeed.text = speed
			}
		}
		if (_averageSpeedAllTime != -1.0f) {
			if (distanceUnit) {
				val speed = ((_averageSpeedAllTime * 18 / 5).toInt()).toString()

				leftBinding.textStatsAverageSpeed.text = speed
				rowBinding.textStatsRowAverageSpeed.text = speed
			} else {
				val speed = ((toMiles((_averageSpeedAllTime * 18 / 5).toDouble())).toInt()).toString()

				leftBinding.textStatsAverageSpeed.text = speed
				rowBinding.textStatsRowAverageSpeed.text = speed
			}
		}
		if (_averageSpeedLast != -1.0f) {
			if (distanceUnit) {
				val speed = ((_averageSpeedLast * 18 / 5).toInt()).toString()

				rightBinding.textStatsLastAverageSpeed.text = speed
				rowBinding.textStatsRowLastAverageSpeed.text = speed
			} else {
				val speed = ((toMiles((_averageSpeedLast * 18 / 5).toDouble())).toInt()).toString()

				rightBinding.textStatsLastAverageSpeed.text = speed
				rowBinding.textStatsRowLastAverageSpeed.text = speed
			}
		}
		if (_distanceAllTime != -1.0f) {
			if (distanceUnit) {
				// Distance is stored in metres and shown in km with one decimal: 12345 m gives
				// "12.3". String.format uses the default locale, so the decimal separator can be a
				// comma.
				val distance = String.format("%.1f", (_distanceAllTime / (1000)))

				leftBinding.textStatsDistance.text = distance
				rowBinding.textStatsRowDistance.text = distance
			} else {
				// Miles use 1609.344 m per mile: 12345 m gives about 7.67, shown as "7.7".
				val distance = String.format("%.1f", (_distanceAllTime / (1609.344)))

				leftBinding.textStatsDistance.text = distance
				rowBinding.textStatsRowDistance.text = distance
			}
		}
		if (_distanceLast != -1.0f) {
			if (distanceUnit) {
				val distance = String.format("%.1f", (_distanceLast / (1000)))

				rightBinding.textStatsLastDistance.text = distance
				rowBinding.textStatsRowLastDistance.text = distance
			} else {
				val distance = String.format("%.1f", (_distanceLast / (1609.344)))

				rightBinding.textStatsLastDistance.text = distance
				rowBinding.textStatsRowLastDistance.text = distance
			}
		}
		// Durations go through CalendarDate.formatHoursAndMinutes; the matching unit label is
		// always the hours string.
		if (_durationAllTime != 0) {
			val duration = CalendarDate.formatHoursAndMinutes(_durationAllTime)

			leftBinding.textStatsDuration.text = duration
			rowBinding.textStatsRowDuration.text = duration
		}

		if (_durationLast != 0) {
			val duration = CalendarDate.formatHoursAndMinutes(_durationLast)

			rightBinding.textStatsLastDuration.text = duration
			rowBinding.textStatsRowLastDuration.text = duration
		}
	}

	/**
	 * Sets the unit labels for the six speed and distance cells in both layouts from the metric
	 * flag; the four duration labels get the hours text in either case.
	 */
	private fun displayUnits(isMetric: Boolean) {
		val speedKmh = getText(R.string.frame_speedometer_km)
		val speedMph = getText(R.string.frame_speedometer_mile)

		val distanceKm = getText(R.string.frame_distance_km)
		val distanceMile = getText(R.string.frame_distance_mile)

		val hours = getText(R.string.frame_calendar_hours)

		if (isMetric) {
			leftBinding.textStatsTopSpeedUnit.text = speedKmh
			rowBinding.textStatsRowTopSpeedUnit.text = speedKmh

			leftBinding.textStatsAverageSpeedUnit.text = speedKmh
			rowBinding.textStatsRowAverageSpeedUnit.text = speedKmh

			leftBinding.textStatsDistanceUnit.text = distanceKm
			rowBinding.textStatsRowDistanceUnit.text = distanceKm

			rightBinding.textStatsLastTopSpeedUnit.text = speedKmh
			rowBinding.textStatsRowLastTopSpeedUnit.text = speedKmh

			rightBinding.textStatsLastAverageSpeedUnit.text = speedKmh
			rowBinding.textStatsRowLastAverageSpeedUnit.text = speedKmh

			rightBinding.textStatsLastDistanceUnit.text = distanceKm
			rowBinding.textStatsRowLastDistanceUnit.text = distanceKm
		} else {
			leftBinding.textStatsTopSpeedUnit.text = speedMph
			rowBinding.textStatsRowTopSpeedUnit.text = speedMph

			leftBinding.textStatsAverageSpeedUnit.text = speedMph
			rowBinding.textStatsRowAverageSpeedUnit.text = speedMph

			leftBinding.textStatsDistanceUnit.text = distanceMile
			rowBinding.textStatsRowDistanceUnit.text = distanceMile

			rightBinding.textStatsLastTopSpeedUnit.text = speedMph
			rowBinding.textStatsRowLastTopSpeedUnit.text = speedMph

			rightBinding.textStatsLastAverageSpeedUnit.text = speedMph
			rowBinding.textStatsRowLastAverageSpeedUnit.text = speedMph

			rightBinding.textStatsLastDistanceUnit.text = distanceMile
			rowBinding.textStatsRowLastDistanceUnit.text = distanceMile
		}

		leftBinding.textStatsDurationUnit.text = hours
		rowBinding.textStatsRowDurationUnit.text = hours

		rightBinding.textStatsLastDurationUnit.text = hours
		rowBinding.textStatsRowLastDurationUnit.text = hours
	}

	/**
	 * A stored true shows the two column scroll views and hides the row list. The option button is
	 * then given the other type (ROW while in table mode), so it offers the layout not currently
	 * shown.
	 */
	private fun handleLayout() {
		val tableLayout = stats!!.loadStatsTableLayout()

		// The frame returned by setFabOption is kept so its click listener can be set here and
		// cleared in onDestroyView.
		frameFabOption = if (tableLayout) {
			binding.scrollNavStatsRows.visibility = View.GONE
			binding.scrollNavStatsLeft.visibility = View.VISIBLE
			binding.scrollNavStatsRight.visibility = View.VISIBLE

			(activity as MainActivity).setFabOption(OptionType.ROW)
		} else {
			binding.scrollNavStatsRows.visibility = View.VISIBLE
			binding.scrollNavStatsLeft.visibility = View.GONE
			binding.scrollNavStatsRight.visibility = View.GONE

			(activity as MainActivity).setFabOption(OptionType.TABLE)
		}

		if (frameFabOption != null) {
			frameFabOption!!.setOnClickListener {
				switchView()
			}
		}
	}

	/**
	 * Inverts the stored layout flag and reapplies handleLayout; the stats are not reloaded
	 * because populateStats already filled both layouts.
	 */
	fun switchView() {
		val tableLayout = stats!!.loadStatsTableLayout()

		if (tableLayout) {
			stats?.storeStatsTableLayout(false)
		} else {
			stats?.storeStatsTableLayout(true)
		}

		handleLayout()
	}

	override fun onDestroyView() {
		// Any exception from unregistering is swallowed, so the rest of the teardown still runs.
		try {
			(activity as MainActivity).unregisterReceiver(mReceiver)
		} catch (e: Exception) {}

		// The click listener's lambda refers to this fragment through switchView, so it is removed
		// to drop that reference from the frame.
		frameFabOption?.setOnClickListener(null)
		frameFabOption = null
		storage = null
		configStorage = null
		stats = null

		// After this the binding getters throw, so nothing may touch the views once the view is
		// destroyed.
		_rightBinding = null
		_leftBinding = null
		_rowBinding = null
		_binding = null

		super.onDestroyView()
	}

	/**
	 * Converts using 0.6214 miles per kilometre; it is applied to km/h values, so 100 km/h gives
	 * 62.14 mph.
	 */
	private fun toMiles(km: Double): Double {
		return km * 0.6214
	}
}
