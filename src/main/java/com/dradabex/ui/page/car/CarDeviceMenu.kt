/*
 * Shows one switch that stores the show-giga setting in CarPrefs. Through setDueUpdate, it tells
 * BaseMenu whether that setting now differs from its value when the view was created. setupSetting
 * records the starting value and syncs the switch before any listener is attached. Clicks on the
 * switch and on its surrounding row both write the new value and then call checkStates.
 */
package com.dradabex.ui.page.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.databinding.MenuCarDeviceBinding
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu

open class CarDeviceMenu : BaseMenu() {

    private var _binding: MenuCarDeviceBinding? = null
    private val binding get() = _binding!!

    private var storage: CarPrefs? = null

    // Settings
    private var isCbCarDeviceShowGiga: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        storage = CarPrefs(context = context as MainActivity)
        _binding = MenuCarDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LayoutProvider.setHighlightSwitch(
            activity = activity as MainActivity,
            switch = binding.cbCarDeviceShowGiga
        )

        // Load storage and enable the actions
        setupSetting()

        // A click on the switch itself has already toggled isChecked, so the new state is stored
        // as it is.
        binding.cbCarDeviceShowGiga.setOnClickListener {
            if (binding.cbCarDeviceShowGiga.isChecked) {
                storage?.storeCarDeviceShowGiga(value = true)
            } else {
                storage?.storeCarDeviceShowGiga(value = false)
            }
            checkStates()
        }

        // A click on the row flips the switch by hand before storing, because the row does not
        // toggle it.
        binding.linearCarDeviceShowGiga.setOnClickListener {
            if (binding.cbCarDeviceShowGiga.isChecked) {
                binding.cbCarDeviceShowGiga.isChecked = false
                storage?.storeCarDeviceShowGiga(value = false)
            } else {
                binding.cbCarDeviceShowGiga.isChecked = true
                storage?.storeCarDeviceShowGiga(value = true)
            }
            checkStates()
        }

    }

    // Check if the back action should update the data
    private fun checkStates() {
        // True only when the stored value differs from the starting one. For example, starting
        // from false, one toggle stores true and gives true; a second toggle gives false again.
        val mShowGiga = isCbCarDeviceShowGiga != storage!!.loadCarDeviceShowGiga()
        setDueUpdate(mShowGiga)
    }

    private fun setupSetting() {
        // Snapshot of the stored value that checkStates compares against for the life of this
        // view.
        isCbCarDeviceShowGiga = storage!!.loadCarDeviceShowGiga()

        if (storage!!.loadCarDeviceShowGiga()) {
            binding.cbCarDeviceShowGiga.isChecked = true
        } else if (!storage!!.loadCarDeviceShowGiga()) {
            binding.cbCarDeviceShowGiga.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        storage = null
        _binding = null
    }
}
