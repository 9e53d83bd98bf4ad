/*
 * Full-screen clock page that shows either a digital or an analog clock, chosen by a stored flag,
 * and rewrites the time and date text once per second. onCreateView opens the preference store and
 * registers a broadcast receiver, and a MENU_UPDATE broadcast re-runs the digital/analog choice so
 * an already shown view picks up a changed flag. onViewCreated sets the activity's option button
 * to power off, makes a tap on the screen hide it, and starts the ticking coroutine. onDestroyView
 * cancels that coroutine and unregisters the receiver before dropping the binding.
 */
package com.dradabex.ui.page.app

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

import com.dradabex.databinding.FragmentAppClockBinding
import com.dradabex.extension.calendar.CalendarDate
import unnamed.PreferenceBackup
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.SchemeType

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppClockFragment : Fragment() {
    private var _binding: FragmentAppClockBinding? = null
    private val binding get() = _binding!!

    /**
     * MainScope runs on the main thread, so the loop in setTime can write to views directly.
     */
    private val scope: CoroutineScope = MainScope()
    private var timeJob: Job? = null

    private var frameFabOption: FrameLayout? = null

    private var storage: PreferenceBackup? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        storage = PreferenceBackup(activity as MainActivity, mode = 0)
        // Paired with unregisterReceiver in onDestroyView, so the receiver lives only as long as
        // the view.
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentAppClockBinding.inflate(inflater, container, false)

        return binding.root
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    showLiteClock()
                }
            }
        }
    }

    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        frameFabOption = (activity as MainActivity).setFabOption(OptionType.TURN_OFF)
        frameFabOption?.setOnClickListener {
            (activity as MainActivity).powerOff()
        }

        LayoutProvider.setDecoration(activity as MainActivity, SchemeType.DATA, binding.frameLite, binding.textScreenSaverTime, accent = binding.imgViewLiteAccent)

        binding.constraintLite.setOnClickListener {
            (activity as MainActivity).hideScreen()
        }

        showLiteClock()

        setTime()
    }

    private fun showLiteClock() {
        // True shows the analog layout and hides the digital one. False does the reverse and also
        // clears the digital frame's click listener and clickability, so the frame itself does not
        // consume taps.
        when (storage!!.isLiteAnalogClockEnabled()) {
            true -> {
                binding.frameLiteClockDigital.visibility = View.GONE
                binding.constraintLiteClockAnalog.visibility = View.VISIBLE
            }
            false -> {
                binding.frameLiteClockDigital.visibility = View.VISIBLE
                binding.frameLiteClockDigital.setOnClickListener(null)
                binding.frameLiteClockDigital.isClickable = false
                binding.constraintLiteClockAnalog.visibility = View.GONE
            }
        }
    }

    private fun setTextTime() {
        // Skips the tick when no view is bound.
        if (_binding == null) return

        // The time pattern comes from the user's hour preference combined with whether seconds are
        // shown. It is formatted in the default locale against the current moment.
        val userPreference = CalendarDate.getUserHourScreenPreference(activity as MainActivity, storage!!.isLiteSecondsEnabled())
        binding.textScreenSaverTime.text = SimpleDateFormat(userPreference, Locale.getDefault()).format(Date())
        binding.textScreenSaverDate.text = CalendarDate.getCalendarScreenDate(Date())
    }

    private fun setTime() {
        // Writes the text first and then waits 1000 ms, so the first value appears immediately and
        // later ones about every second. The loop ends only when the job is cancelled, and delay
        // is where that cancellation takes effect.
        timeJob = scope.launch {
            while (true) {
                setTextTime()
                delay(1000)
            }
        }
    }

    private fun stopTime() {
        // Nulling the field after cancelling makes a repeated call do nothing.
        timeJob?.cancel()
        timeJob = null
    }

    override fun onDestroyView() {
        // The ticking loop must stop before the binding is cleared below.
        stopTime()

        (activity as MainActivity).unregisterReceiver(mReceiver)

        _binding = null

        super.onDestroyView()
    }
}
