/*
 * Settings panel for the lite clock. Two switches, each paired with a tappable row, write the
 * analog-clock and clock-seconds flags to LitePrefs, and a tips row expands extra text.
 * setupSetting copies the stored flags into the switches and remembers the analog flag as it was
 * when the menu opened. checkStates then reports to the inherited setDueUpdate whether that flag
 * now differs from the remembered value. Only the analog flag feeds that check; the seconds flag
 * is saved without it.
 */
package com.dradabex.ui.page.lite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.databinding.MenuLiteBinding
import com.dradabex.extension.preference.LitePrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu

@Suppress("LeakingThis")
open class LiteMenu : BaseMenu() {
    private var _binding: MenuLiteBinding? = null
    private val binding get() = _binding!!

    private var storage: LitePrefs? = null
    /**
     * Baseline taken in setupSetting; checkStates compares the stored analog flag against it.
     */
    private var isCbLiteDigitalClock: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must exist before onViewCreated, because setupSetting and checkStates use it with !!.
        storage = LitePrefs(activity as MainActivity)

        _binding = MenuLiteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbLiteDigitalClock)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbLiteClockSeconds)

        // The switches get their stored state before any listener is attached.
        setupSetting()

        // When the switch itself is tapped, isChecked already holds the new state, so that state
        // is stored as is.
        binding.cbLiteDigitalClock.setOnClickListener {
            when {
                binding.cbLiteDigitalClock.isChecked -> { storage?.storeLiteAnalogClock(true) }

                !binding.cbLiteDigitalClock.isChecked -> { storage?.storeLiteAnalogClock(false) }
            }
            checkStates()
        }
        // A tap on the row does not toggle the switch, so the code flips it by hand and stores the
        // new value; for example, checked becomes unchecked and false is stored.
        binding.linearLiteDigitalClock.setOnClickListener {
            when {
                binding.cbLiteDigitalClock.isChecked -> {
                    binding.cbLiteDigitalClock.isChecked = false
                    storage?.storeLiteAnalogClock(false)
                }

                !binding.cbLiteDigitalClock.isChecked -> {
                    binding.cbLiteDigitalClock.isChecked = true
                    storage?.storeLiteAnalogClock(true)
                }
            }
            checkStates()
        }
        // Unlike the clock switch, this does not call checkStates. LiteFragment reads the seconds
        // flag on each tick anyway.
        binding.cbLiteClockSeconds.setOnClickListener {
            when {
                binding.cbLiteClockSeconds.isChecked -> { storage?.storeLiteClockSeconds(true) }

                !binding.cbLiteClockSeconds.isChecked -> { storage?.storeLiteClockSeconds(false) }
            }
        }
        // Row tap for the seconds switch: it flips the switch and stores the new value, the same
        // way as the clock row.
        binding.linearLiteClockSeconds.setOnClickListener {
            when {
                binding.cbLiteClockSeconds.isChecked -> {
                    binding.cbLiteClockSeconds.isChecked = false
                    storage?.storeLiteClockSeconds(false)
                }

                !binding.cbLiteClockSeconds.isChecked -> {
                    binding.cbLiteClockSeconds.isChecked = true
                    storage?.storeLiteClockSeconds(true)
                }
            }
        }
        binding.linearLiteTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(activity as MainActivity,
                binding.imageLiteTips, binding.linearLiteTipsDesc, binding.scrollSettingLite)
        }
    }
    private fun checkStates() {
        // Example: the menu opened with true and the user unchecks, so true != false and
        // setDueUpdate(true) is called; checking the switch again gives setDueUpdate(false).
        val willUpdate: Boolean = isCbLiteDigitalClock != storage!!.loadLiteAnalogClock()

        setDueUpdate(willUpdate)
    }
    private fun setupSetting() {
        isCbLiteDigitalClock = storage!!.loadLiteAnalogClock()
        when {
            storage!!.loadLiteAnalogClock() -> binding.cbLiteDigitalClock.isChecked = true
            !storage!!.loadLiteAnalogClock() -> binding.cbLiteDigitalClock.isChecked = false
        }
        when {
            storage!!.loadLiteClockSeconds() -> binding.cbLiteClockSeconds.isChecked = true
            !storage!!.loadLiteClockSeconds() -> binding.cbLiteClockSeconds.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
