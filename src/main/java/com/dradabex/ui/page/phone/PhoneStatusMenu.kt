/*
 * Shows a switch for the phone auto-connect setting and writes each change to ServerPrefs straight
 * away. onCreateView must run first, because it creates storage, which setupSetting and
 * checkStates use with !!. setupSetting records the stored value when the menu opens. After each
 * toggle, checkStates compares the store with that snapshot, so dueUpdate tells whether the
 * setting ends up changed.
 */
package com.dradabex.ui.page.phone

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.databinding.MenuPhoneStatusBinding
import com.dradabex.extension.preference.ServerPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

open class PhoneStatusMenu: BaseMenu() {
    private var _binding: MenuPhoneStatusBinding? = null
    private val binding get() = _binding!!

    /**
     * Auto-connect value captured in setupSetting; because checkStates compares against it,
     * turning the switch off and on again leaves dueUpdate false.
     */
    private var isCbPhoneAutoConnect = false
    private var storage: ServerPrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        storage = ServerPrefs(activity as Context)
        _binding = MenuPhoneStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbPhoneConnectionAuto)
        setupSetting()

        binding.cbPhoneConnectionAuto.setOnClickListener {
            if (binding.cbPhoneConnectionAuto.isChecked)
                storage?.storeAutoConnectEnabled(true)
            else
                storage?.storeAutoConnectEnabled(false)

            checkStates()
        }

        // Tapping the row sets isChecked in code, which does not fire the switch's click listener,
        // so this handler stores the new value itself.
        binding.linearPhoneConnectionAuto.setOnClickListener {
            if (binding.cbPhoneConnectionAuto.isChecked) {
                binding.cbPhoneConnectionAuto.isChecked = false
                storage?.storeAutoConnectEnabled(false)
            }
            else {
                binding.cbPhoneConnectionAuto.isChecked = true
                storage?.storeAutoConnectEnabled(true)
            }

            checkStates()
        }
    }

    private fun checkStates() {
        // Example: opened with true, user unticks, store holds false, true != false gives
        // dueUpdate true; ticking again gives true != true, dueUpdate false.
        dueUpdate = isCbPhoneAutoConnect != storage!!.loadAutoConnectEnabled()
    }

    private fun setupSetting() {
        isCbPhoneAutoConnect = storage!!.loadAutoConnectEnabled()

        if (storage!!.loadAutoConnectEnabled())
            binding.cbPhoneConnectionAuto.isChecked = true
        else if (!storage!!.loadAutoConnectEnabled())
            binding.cbPhoneConnectionAuto.isChecked = false
    }

    override fun onDestroyView() {
        // The binding and the prefs wrapper are released together, so neither outlives the view.
        _binding = null
        storage = null
        super.onDestroyView()
    }
}
