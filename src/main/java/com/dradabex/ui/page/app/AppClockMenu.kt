package com.dradabex.ui.page.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.databinding.MenuAppClockBinding
import com.dradabex.extension.preference.LitePrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

/**
 * Lite clock settings; only the analog choice marks an update as due, while the seconds toggle is
 * stored without flagging.
 */
open class AppClockMenu : BaseMenu() {
    private var _binding: MenuAppClockBinding? = null
    private val binding get() = _binding!!

    private var storage: LitePrefs? = null

    /**
     * Analog setting as loaded in setupSetting, the baseline for checkStates.
     */
    private var isCbLiteDigitalClock: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        storage = LitePrefs(activity as MainActivity)

        _binding = MenuAppClockBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbLiteDigitalClock)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbLiteClockSeconds)

        setupSetting()

        binding.cbLiteDigitalClock.setOnClickListener {
            // The box is already toggled by the click, so its new state is stored as is.
            when (binding.cbLiteDigitalClock.isChecked) {
                true -> storage?.storeLiteAnalogClock(true)
                false -> storage?.storeLiteAnalogClock(false)
            }

            checkStates()
        }

        binding.linearLiteDigitalClock.setOnClickListener {
            // A row tap toggles the box by hand, then stores the new state, matching the box's own
            // click.
            when (binding.cbLiteDigitalClock.isChecked) {
                true -> {
                    binding.cbLiteDigitalClock.isChecked = false
                    storage?.storeLiteAnalogClock(false)
                }

                false -> {
                    binding.cbLiteDigitalClock.isChecked = true
                    storage?.storeLiteAnalogClock(true)
                }
            }

            checkStates()
        }

        // Not followed by checkStates: the clock page reads this value on every tick, so no update
        // is needed.
        binding.cbLiteClockSeconds.setOnClickListener {
            when (binding.cbLiteClockSeconds.isChecked) {
                true -> storage?.storeLiteClockSeconds(true)
                false -> storage?.storeLiteClockSeconds(false)
            }
        }

        binding.linearLiteClockSeconds.setOnClickListener {
            when (binding.cbLiteClockSeconds.isChecked) {
                true -> {
                    binding.cbLiteClockSeconds.isChecked = false
                    storage?.storeLiteClockSeconds(false)
                }

                false -> {
                    binding.cbLiteClockSeconds.isChecked = true
                    storage?.storeLiteClockSeconds(true)
                }
            }
        }

        binding.linearLiteTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(activity as MainActivity, binding.imageLiteTips, binding.linearLiteTipsDesc, binding.scrollSettingLite)
        }
    }

    private fun checkStates() {
        // Due only while the stored analog choice differs from the baseline; toggling twice clears
        // it.
        setDueUpdate(isCbLiteDigitalClock != storage!!.loadLiteAnalogClock())
    }

    private fun setupSetting() {
        // Baseline captured before any listener can store a new value.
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
        _binding = null

        super.onDestroyView()
    }
}
