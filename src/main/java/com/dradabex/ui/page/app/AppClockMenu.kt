/*
 * Settings menu page with two switches for the clock page: one for the stored analog-clock flag
 * and one for showing seconds. Each switch can be flipped either directly or by tapping its
 * surrounding row, and every flip is written to PreferenceBackup at once. setupSetting copies the
 * stored values into the switches and snapshots the analog flag. Only changes to that flag are
 * compared with the snapshot to set dueUpdate, and seconds changes never touch it.
 */
package com.dradabex.ui.page.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.databinding.MenuAppClockBinding
import unnamed.PreferenceBackup
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

open class AppClockMenu : BaseMenu() {
    private var _binding: MenuAppClockBinding? = null
    private val binding get() = _binding!!

    private var storage: PreferenceBackup? = null

    /**
     * Analog flag as stored when the view was set up, and the baseline for checkStates.
     */
    private var isCbLiteDigitalClock: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        storage = PreferenceBackup(activity as MainActivity, mode = 0)

        _binding = MenuAppClockBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbLiteDigitalClock)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbLiteClockSeconds)

        setupSetting()

        // When the click listener runs, the switch has already toggled, so isChecked holds the new
        // value to store.
        binding.cbLiteDigitalClock.setOnClickListener {
            when (binding.cbLiteDigitalClock.isChecked) {
                true -> storage?.setLiteAnalogClockEnabled(true)
                false -> storage?.setLiteAnalogClockEnabled(false)
            }

            checkStates()
        }

        // Tapping the row flips the switch by hand. Setting isChecked in code does not fire the
        // switch's click listener, so the value is stored here as well.
        binding.linearLiteDigitalClock.setOnClickListener {
            when (binding.cbLiteDigitalClock.isChecked) {
                true -> {
                    binding.cbLiteDigitalClock.isChecked = false
                    storage?.setLiteAnalogClockEnabled(false)
                }

                false -> {
                    binding.cbLiteDigitalClock.isChecked = true
                    storage?.setLiteAnalogClockEnabled(true)
                }
            }

            checkStates()
        }

        // Seconds changes are saved but do not call checkStates, so they never set dueUpdate.
        binding.cbLiteClockSeconds.setOnClickListener {
            when (binding.cbLiteClockSeconds.isChecked) {
                true -> storage?.setLiteClockSecondsEnabled(true)
                false -> storage?.setLiteClockSecondsEnabled(false)
            }
        }

        binding.linearLiteClockSeconds.setOnClickListener {
            when (binding.cbLiteClockSeconds.isChecked) {
                true -> {
                    binding.cbLiteClockSeconds.isChecked = false
                    storage?.setLiteClockSecondsEnabled(false)
                }

                false -> {
                    binding.cbLiteClockSeconds.isChecked = true
                    storage?.setLiteClockSecondsEnabled(true)
                }
            }
        }

        binding.linearLiteTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(activity as MainActivity, binding.imageLiteTips, binding.linearLiteTipsDesc, binding.scrollSettingLite)
        }
    }

    private fun checkStates() {
        // True only when the stored flag differs from the snapshot. For example, with a snapshot
        // of false, turning the switch on and then off again gives false.
        dueUpdate = isCbLiteDigitalClock != storage!!.isLiteAnalogClockEnabled()
    }

    private fun setupSetting() {
        // Read before the switches are set, so later toggles are measured against the value the
        // page opened with.
        isCbLiteDigitalClock = storage!!.isLiteAnalogClockEnabled()

        when {
            storage!!.isLiteAnalogClockEnabled() -> binding.cbLiteDigitalClock.isChecked = true
            !storage!!.isLiteAnalogClockEnabled() -> binding.cbLiteDigitalClock.isChecked = false
        }

        when {
            storage!!.isLiteSecondsEnabled() -> binding.cbLiteClockSeconds.isChecked = true
            !storage!!.isLiteSecondsEnabled() -> binding.cbLiteClockSeconds.isChecked = false
        }
    }

    override fun onDestroyView() {
        _binding = null

        super.onDestroyView()
    }
}
