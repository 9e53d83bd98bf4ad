/*
 * Shows one checkbox setting stored in CarPrefs and tracks whether the user has changed it since
 * the menu opened. onViewCreated first takes a snapshot of the stored value and sets the checkbox
 * to match it. It then adds two click paths, the checkbox and its surrounding row, and both write
 * the new state at once. After each write, checkStates compares the stored value with the snapshot
 * and sets the inherited dueUpdate flag. The binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.dradabex.ui.page.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.databinding.MenuCarUnitBinding
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

open class CarUnitMenu : BaseMenu() {
    /**
     * Snapshot taken in setupSetting that stays fixed while the view lives. For example, opening
     * with false and tapping once stores true and sets dueUpdate true, and tapping again stores
     * false and sets dueUpdate back to false.
     */
    private var isCbCarDeviceShowGiga: Boolean = false
    private var storage: CarPrefs? = null
    private var _binding: MenuCarUnitBinding? = null
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = context as MainActivity
        storage = CarPrefs(activity)
        _binding = MenuCarUnitBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbCarDeviceShowGiga)
        setupSetting()
        // The checkbox has already flipped itself when this runs, so isChecked already holds the
        // new value to store.
        binding.cbCarDeviceShowGiga.setOnClickListener {
            if (binding.cbCarDeviceShowGiga.isChecked) {
                storage?.storeCarDeviceShowGiga(true)
            } else {
                storage?.storeCarDeviceShowGiga(false)
            }
            checkStates()
        }
        // A tap on the row does not reach the checkbox, so the checkbox is flipped here before the
        // new value is stored, which keeps the widget and the preference in step.
        binding.linearCarDeviceShowGiga.setOnClickListener {
            if (binding.cbCarDeviceShowGiga.isChecked) {
                binding.cbCarDeviceShowGiga.isChecked = false
                storage?.storeCarDeviceShowGiga(false)
            } else {
                binding.cbCarDeviceShowGiga.isChecked = true
                storage?.storeCarDeviceShowGiga(true)
            }
            checkStates()
        }
    }
    // An update is due once the stored value differs from the one loaded when the menu opened
    private fun checkStates() {
        dueUpdate = isCbCarDeviceShowGiga != storage!!.loadCarDeviceShowGiga()
    }
    private fun setupSetting() {
        // This must run after storage is created in onCreateView and before any click can reach
        // checkStates, which compares against this snapshot.
        isCbCarDeviceShowGiga = storage!!.loadCarDeviceShowGiga()
        if (storage!!.loadCarDeviceShowGiga()) {
            binding.cbCarDeviceShowGiga.isChecked = true
        } else if (!storage!!.loadCarDeviceShowGiga()) {
            binding.cbCarDeviceShowGiga.isChecked = false
        }
    }
    override fun onDestroyView() {
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
