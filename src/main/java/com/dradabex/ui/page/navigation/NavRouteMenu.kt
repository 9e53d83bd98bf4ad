/*
 * Shows three route-avoidance switches (tolls, highways, ferries) and saves each change to
 * LocationPrefs at once. Each option can be flipped by tapping either the switch itself or its
 * surrounding row, and both paths end in checkStates. When the view is created, setupSetting loads
 * the saved values into a snapshot and sets the switches to match. After every change, checkStates
 * compares the stored values with that snapshot. It then records in the prefs, and in dueUpdate,
 * whether the settings now differ from how they were when the menu opened.
 */
package com.dradabex.ui.page.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.R
import com.dradabex.databinding.MenuNavRouteBinding
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType

class NavRouteMenu : BaseMenu() {

    //ui
    private var _binding: MenuNavRouteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws a
     * NullPointerException.
     */
    private val binding: MenuNavRouteBinding get() = _binding!!

    //storage
    private var storage: LocationPrefs? = null

    //cache
    private var isCbNavigationAvoidTolls: Boolean = false
    private var isCbNavigationAvoidHighways: Boolean = false
    private var isCbNavigationAvoidFerries: Boolean = false


    //init
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Storage is created before onViewCreated runs. setupSetting and every listener there
        // reach it through !! or ?., so it must exist first.
        storage = LocationPrefs(activity as MainActivity)
        _binding = MenuNavRouteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbNavigationAvoidTolls)

        // The switch toggles its own checked state before its click listener runs. So isChecked
        // already holds the new value, and that value is stored as it is.
        binding.cbNavigationAvoidTolls.setOnClickListener {
            binding.cbNavigationAvoidTolls.isChecked.let {
                if(it) {
                    storage?.storeAvoidTolls(true)
                } else {
                    storage?.storeAvoidTolls(false)
                }
                checkStates()
            }
        }

        // Tapping the row does not toggle the switch, so the code flips it here and stores the
        // flipped value. Setting isChecked from code does not fire the switch's OnClickListener,
        // so the value is stored only once per tap.
        binding.linearNavigationAvoidTolls.setOnClickListener {
            binding.cbNavigationAvoidTolls.isChecked.let {
                if(it) {
                    binding.cbNavigationAvoidTolls.isChecked = false
                    storage?.storeAvoidTolls(false)
                } else {
                    binding.cbNavigationAvoidTolls.isChecked = true
                    storage?.storeAvoidTolls(true)
                }
                checkStates()
            }
        }

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbNavigationAvoidHighways)

        binding.cbNavigationAvoidHighways.setOnClickListener {
            binding.cbNavigationAvoidHighways.isChecked.let {
                if(it) {
                    storage?.storeAvoidHighways(true)
                } else {
                    storage?.storeAvoidHighways(false)
                }
                checkStates()
            }
        }

        binding.linearNavigationAvoidHighways.setOnClickListener {
            binding.cbNavigationAvoidHighways.isChecked.let {
                if(it) {
                    binding.cbNavigationAvoidHighways.isChecked = false
                    storage?.storeAvoidHighways(false)
                } else {
                    binding.cbNavigationAvoidHighways.isChecked = true
                    storage?.storeAvoidHighways(true)
                }
                checkStates()
            }
        }

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbNavigationAvoidFerries)

        binding.cbNavigationAvoidFerries.setOnClickListener {
            binding.cbNavigationAvoidFerries.isChecked.let {
                if(it) {
                    storage?.storeAvoidFerries(true)
                } else {
                    storage?.storeAvoidFerries(false)
                }
                checkStates()
            }
        }

        binding.linearNavigationAvoidFerries.setOnClickListener {
            binding.cbNavigationAvoidFerries.isChecked.let {
                if(it) {
                    binding.cbNavigationAvoidFerries.isChecked = false
                    storage?.storeAvoidFerries(false)
                } else {
                    binding.cbNavigationAvoidFerries.isChecked = true
                    storage?.storeAvoidFerries(true)
                }
                checkStates()
            }
        }

        // This runs after the listeners are attached. That is harmless because setting isChecked
        // from code does not fire them, so loading never writes back or calls checkStates.
        setupSetting()
    }


    //ui
    private fun onSimulationLongClick(view: View): Boolean {
        ConfirmFragment(
            ConfirmType.CHANGE_ROUTE_MODE,
            (activity as MainActivity).getString(R.string.alert_simulation)).let {
            (activity as MainActivity).loadOptionDialog(it)
            return true
        }
    }


    //internal
    private fun checkStates() {
        //check if settings changed
        var savedState = false
        // Any one of the three stored values differing from the snapshot marks a change. For
        // example, tolls loaded as false and then switched on gives true ≠ false, so the flag
        // becomes true. Switching tolls off again makes them equal, so with the other two
        // unchanged the flag returns to false. A net-zero set of toggles therefore clears the
        // flag.
        storage!!.let {
            if(isCbNavigationAvoidTolls != it.loadAvoidTolls()) {
                savedState = true
            }
            if(isCbNavigationAvoidHighways != it.loadAvoidHighways()) {
                savedState = true
            }
            if(isCbNavigationAvoidFerries != it.loadAvoidFerries()) {
                savedState = true
            }
        }

        //save change
        if(savedState) {
            storage?.storeNavigationSettingChange(true)
        } else {
            storage?.storeNavigationSettingChange(false)
        }

        // dueUpdate, which is inherited from BaseMenu, is kept equal to the flag just written to
        // the prefs.
        dueUpdate = savedState
    }

    /**
     * Takes the snapshot and syncs the switches. The else-if branches test the exact negation, so
     * each switch always ends up matching its stored value.
     */
    private fun setupSetting() {
        //load states
        storage!!.let {
            isCbNavigationAvoidTolls = it.loadAvoidTolls()
            isCbNavigationAvoidHighways = it.loadAvoidHighways()
            isCbNavigationAvoidFerries = it.loadAvoidFerries()

            //checkbox
            if(it.loadAvoidTolls()) {
                binding.cbNavigationAvoidTolls.isChecked = true
            } else if(!it.loadAvoidTolls()) {
                binding.cbNavigationAvoidTolls.isChecked = false
            }
            if(it.loadAvoidHighways()) {
                binding.cbNavigationAvoidHighways.isChecked = true
            } else if(!it.loadAvoidHighways()) {
                binding.cbNavigationAvoidHighways.isChecked = false
            }
            if(it.loadAvoidFerries()) {
                binding.cbNavigationAvoidFerries.isChecked = true
            } else if(!it.loadAvoidFerries()) {
                binding.cbNavigationAvoidFerries.isChecked = false
            }
        }
    }

    /**
     * Releases both references. Any later use of binding, or of storage through !!, throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        storage = null
        _binding = null
    }
}
