/*
 * Renders the lite clock screen. On view creation it sets up the activity's action bar, floating
 * option button and decoration. It shows the analog or digital clock according to LitePrefs and
 * starts a main-thread coroutine that rewrites the time and date text once a second. A broadcast
 * with the menu-update action re-runs the clock choice, so a changed stored value shows without
 * rebuilding the view. Tapping the screen calls hideScreen and tapping the option button calls
 * powerOff.
 */
package com.dradabex.ui.page.lite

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
import com.dradabex.databinding.FragmentLiteBinding
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.LitePrefs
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

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LiteFragment : Fragment() {
    private var _binding: FragmentLiteBinding? = null
    private val binding get() = _binding!!
    private var frameFabOption: FrameLayout? = null
    /**
     * Assigned in onCreateView; showLiteClock and setTextTime dereference it with !!, so they rely
     * on that order.
     */
    private var storage: LitePrefs? = null

    /**
     * Handle to the running ticker so stopTime can cancel it; it is null when no ticker is
     * running.
     */
    private var timeJob: Job? = null
    /**
     * MainScope runs on the main dispatcher, so the ticker may touch views directly.
     */
    private val scope = MainScope()

    /**
     * Only ACTION_MENU_UPDATE is handled; any other action falls through the when and is ignored.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                ACTION_MENU_UPDATE -> showLiteClock()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Created before the view exists, so storage is ready when the receiver or onViewCreated
        // use it.
        storage = LitePrefs(activity as MainActivity)

        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentLiteBinding.inflate(inflater, container, false)
        return binding.root
    }
    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction(ACTION_MENU_UPDATE)
        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val main = activity as MainActivity
        main.toggleAction(false, false, true)

        frameFabOption = main.findViewById(R.id.frame_fab_option)
        LayoutProvider.setFabOption(activity as MainActivity, OptionType.TURN_OFF)
        frameFabOption?.visibility = View.VISIBLE
        frameFabOption?.setOnClickListener {
            (activity as MainActivity).powerOff()
        }
        LayoutProvider.setDecoration(activity as MainActivity, SchemeType.DATA,
            binding.frameLiteClockDigital, binding.textScreenSaverTime, imageView = binding.imgViewLiteAccent)

        binding.constraintLite.setOnClickListener {
            (activity as MainActivity).hideScreen()
        }
        // The clock mode is chosen before the ticker starts. The loop calls setTextTime before its
        // first delay, so the text is filled without waiting a full second.
        showLiteClock()
        setTime()
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.NONE, PageType.LITE, true)
    }

    private fun showLiteClock() {
        // True shows the analog layout and hides the digital frame; false does the reverse.
        val liteClock = storage!!.loadLiteAnalogClock()

        when {
            liteClock -> {
                binding.frameLiteClockDigital.visibility = View.GONE
                binding.constraintLiteClockAnalog.visibility = View.VISIBLE
            }

            !liteClock -> {
                binding.frameLiteClockDigital.visibility = View.VISIBLE
                // With its listener removed and clickable off, the digital frame does not consume
                // taps.
                binding.frameLiteClockDigital.setOnClickListener(null)
                binding.frameLiteClockDigital.isClickable = false
                binding.constraintLiteClockAnalog.visibility = View.GONE
            }
        }
    }

    private fun setTextTime() {
        // The ticker can still fire after onDestroyView clears the binding; returning here avoids
        // the throwing binding accessor.
        if (_binding == null) {
            return
        }
        // The pattern is rebuilt on every tick from the stored seconds flag, so a change to that
        // flag shows on the next tick.
        val sdf: SimpleDateFormat =
            SimpleDateFormat(CalendarDate.getUserHourScreenPreference(
                activity as MainActivity,
                storage!!.loadLiteClockSeconds()
            ), Locale.getDefault())
        val currentTime: String = sdf.format(Date())
        binding.textScreenSaverTime.text = currentTime
        binding.textScreenSaverDate.text = CalendarDate.getCalendarScreenDate(Date())
    }
    private fun setTime() {
        timeJob = scope.launch {
            // The loop only ends when timeJob is cancelled; delay is where cancellation takes
            // effect.
            while (true) {
                setTextTime()
                delay(1000)
            }
        }
    }

    private fun stopTime() {
        if (timeJob != null) {
            timeJob!!.cancel()
        }
        // Resetting to null makes a repeated stopTime call a no-op.
        timeJob = null
    }

    override fun onDestroyView() {
        // The ticker is stopped before the binding is cleared.
        stopTime()
        super.onDestroyView()
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.NONE, PageType.LITE, false)
        (activity as MainActivity).unregisterReceiver(mReceiver)
        _binding = null
    }

    companion object {
        /**
         * A broadcast must carry this exact action string to reach mReceiver.
         */
        private const val ACTION_MENU_UPDATE = "com.dradabex.menu.MENU_UPDATE"
    }
}
