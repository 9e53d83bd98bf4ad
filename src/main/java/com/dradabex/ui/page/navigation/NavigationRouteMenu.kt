/*
 * Holds three route options, avoiding tolls, highways and ferries, as checkboxes backed by
 * LocationPrefs. Each option can be changed by clicking its checkbox or its surrounding row.
 * Either path writes the new value to storage at once and then calls checkStates. setupSetting
 * snapshots all three stored values and fills the checkboxes, and checkStates sets dueRestart
 * while any stored value differs from its snapshot.
 */
package com.dradabex.ui.page.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.databinding.MenuNavigationRouteBinding
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

class NavigationRouteMenu : BaseMenu() {
    private var _binding: MenuNavigationRouteBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onCreateView and cleared in onDestroyView; the forced unwraps in checkStates and
     * setupSetting hold only while the view exists.
     */
    private var storage: LocationPrefs? = null
    /**
     * These three flags keep the values read in setupSetting and are never changed by clicks, so
     * they record the state the menu opened with.
     */
    private var isCbNavigationAvoidTolls: Boolean = false
    private var isCbNavigationAvoidHighways: Boolean = false
    private var isCbNavigationAvoidFerries: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = LocationPrefs(activity as MainActivity)
        _binding = MenuNavigationRouteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbNavigationAvoidTolls)
        // The checkbox has already toggled itself when this listener runs, so isChecked is the new
        // value to store.
        binding.cbNavigationAvoidTolls.setOnClickListener {
            if (binding.cbNavigationAvoidTolls.isChecked) storage?.storeAvoidTolls(true)
            else storage?.storeAvoidTolls(false)
            checkStates()
        }
        binding.linearNavigationAvoidTolls.setOnClickListener {
            // The row toggles the checkbox in code and stores the result directly, because setting
            // isChecked does not invoke the checkbox's click listener; highways and ferries repeat
            // this pattern.
            if (binding.cbNavigationAvoidTolls.isChecked) {
                binding.cbNavigationAvoidTolls.isChecked = false
                storage?.storeAvoidTolls(false)
            } else {
                binding.cbNavigationAvoidTolls.isChecked = true
                storage?.storeAvoidTolls(true)
            }
            checkStates()
        }

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbNavigationAvoidHighways)
        binding.cbNavigationAvoidHighways.setOnClickListener {
            if (binding.cbNavigationAvoidHighways.isChecked) storage?.storeAvoidHighways(true)
            else storage?.storeAvoidHighways(false)
            checkStates()
        }
        binding.linearNavigationAvoidHighways.setOnClickListener {
            if (binding.cbNavigationAvoidHighways.isChecked) {
                binding.cbNavigationAvoidHighways.isChecked = false
                storage?.storeAvoidHighways(false)
            } else {
                binding.cbNavigationAvoidHighways.isChecked = true
                storage?.storeAvoidHighways(true)
            }
            checkStates()
        }

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbNavigationAvoidFerries)
        binding.cbNavigationAvoidFerries.setOnClickListener {
            if (binding.cbNavigationAvoidFerries.isChecked) storage?.storeAvoidFerries(true)
            else storage?.storeAvoidFerries(false)
            checkStates()
        }
        binding.linearNavigationAvoidFerries.setOnClickListener {
            if (binding.cbNavigationAvoidFerries.isChecked) {
                binding.cbNavigationAvoidFerries.isChecked = false
                storage?.storeAvoidFerries(false)
            } else {
                binding.cbNavigationAvoidFerries.isChecked = true
                storage?.storeAvoidFerries(true)
            }
            checkStates()
        }
        setupSetting()
    }

    private fun checkStates() {
        // True if at least one option differs from its snapshot. Example: opened with tolls off,
        // highways on and ferries off; turning tolls on gives true, and turning it off again gives
        // false once the other two match their snapshots.
        dueRestart = (
            (isCbNavigationAvoidTolls != storage!!.loadAvoidTolls())
                    || (isCbNavigationAvoidHighways != storage!!.loadAvoidHighways())
                    || (isCbNavigationAvoidFerries != storage!!.loadAvoidFerries())
        )
    }

    private fun setupSetting() {
        isCbNavigationAvoidTolls = storage!!.loadAvoidTolls()
        isCbNavigationAvoidHighways = storage!!.loadAvoidHighways()
        isCbNavigationAvoidFerries = storage!!.loadAvoidFerries()
        // Assigning isChecked here runs none of the click listeners attached above, so filling the
        // checkboxes writes nothing back to storage.
        if (storage!!.loadAvoidTolls()) binding.cbNavigationAvoidTolls.isChecked = true
        else if (!storage!!.loadAvoidTolls()) binding.cbNavigationAvoidTolls.isChecked = false
        if (storage!!.loadAvoidHighways()) binding.cbNavigationAvoidHighways.isChecked = true
        else if (!storage!!.loadAvoidHighways()) binding.cbNavigationAvoidHighways.isChecked = false
        if (storage!!.loadAvoidFerries()) binding.cbNavigationAvoidFerries.isChecked = true
        else if (!storage!!.loadAvoidFerries()) binding.cbNavigationAvoidFerries.isChecked = false
    }

    override fun onDestroyView() {
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
