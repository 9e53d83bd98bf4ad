/*
 * Provides the settings menu for the basic apps page: a monochrome switch, a clear-all-shortcuts
 * entry and an expandable tips section. On view creation the stored monochrome value is loaded
 * into the switch and remembered as a baseline. Each toggle, from the switch or its row, stores
 * the new value immediately and then calls checkStates, which sets dueUpdate from BaseMenu.
 */
package com.dradabex.ui.page.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.databinding.MenuAppToolsBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType
import com.dradabex.ui.shared.menu.BaseMenu

open class AppToolsMenu : BaseMenu() {
    private var _binding: MenuAppToolsBinding? = null
    private var storage: AppPrefs? = null

    /**
     * Baseline from setupSetting; for example, if it opens as false, toggling on sets dueUpdate
     * true, and toggling back off sets it false again.
     */
    private var isCbIconsMonochrome: Boolean = false

    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        storage = AppPrefs(activity as MainActivity)
        _binding = MenuAppToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbBasicAppMonochrome)

        setupSetting()

        // On click, isChecked already holds the new state, so it is stored as is.
        binding.cbBasicAppMonochrome.setOnClickListener {
            if (binding.cbBasicAppMonochrome.isChecked) {
                storage?.storeBasicAppMonochrome(true)
            }
            else {
                storage?.storeBasicAppMonochrome(false)
            }
            checkStates()
        }

        // A tap on the row does not toggle the switch by itself, so the switch is flipped here
        // before the value is stored.
        binding.linearSettingBasicAppMonochrome.setOnClickListener {
            if (binding.cbBasicAppMonochrome.isChecked) {
                binding.cbBasicAppMonochrome.isChecked = false
                storage?.storeBasicAppMonochrome(false)
            }
            else {
                binding.cbBasicAppMonochrome.isChecked = true
                storage?.storeBasicAppMonochrome(true)
            }
            checkStates()
        }

        binding.linearSettingBasicAppClear.setOnClickListener {
            // Only opens a confirmation dialog; nothing is removed from this menu directly.
            ConfirmFragment(ConfirmType.REMOVE_ALL_SHORTCUTS)
                    .show(parentFragmentManager, "confirm_remove_all_shortcuts")
        }

        binding.linearAppBasicTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(activity as MainActivity,
                    binding.imageAppBasicTips, binding.linearAppBasicTipsDesc,
                    binding.scrollSettingAppBasic)
        }
    }

    private fun checkStates() {
        // dueUpdate is true only when the stored value differs from the value at opening.
        dueUpdate = isCbIconsMonochrome != storage!!.loadBasicAppMonochrome()
    }

    private fun setupSetting() {
        // Requires storage, which is set in onCreateView, so this must run from onViewCreated or
        // later.
        isCbIconsMonochrome = storage!!.loadBasicAppMonochrome()
        if (storage!!.loadBasicAppMonochrome()) {
            binding.cbBasicAppMonochrome.isChecked = true
        }
        else if (!storage!!.loadBasicAppMonochrome()) {
            binding.cbBasicAppMonochrome.isChecked = false
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
