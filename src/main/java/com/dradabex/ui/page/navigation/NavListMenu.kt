/*
 * Shows a menu with two rows: one that removes every saved map location and one that expands a
 * tips section. The remove row reads the saved locations from the LocationPrefs created in
 * onCreateView. It then either shows an all-clear message when there are none, or hands a
 * REMOVE_ALL_NAV_LIST confirmation dialog to MainActivity, so nothing is deleted from this menu
 * directly. The prefs object and view binding exist only between onCreateView and onDestroyView.
 */
package com.dradabex.ui.page.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.R
import com.dradabex.databinding.MenuNavListBinding
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType

/**
 * Allows users to remove all saved coordinates. Refer to [com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment] for more information.
 */
class NavListMenu: BaseMenu() {

    private var storage: LocationPrefs? = null
    private var _binding: MenuNavListBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, when
     * _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.storage = LocationPrefs((activity as MainActivity))
        _binding = MenuNavListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            // Allows user to delete all saved coordinates after prompting confirmation
            linearSettingNavListRemove.setOnClickListener {
                // A null list and an empty list both count as nothing to remove, so the
                // confirmation dialog opens only when at least one location is saved.
                if (storage!!.loadMapSavedLocations().isNullOrEmpty()) {
                    NotificationProvider.showMessage((activity as MainActivity), (activity as MainActivity).getString(R.string.toast_all_clear))
                } else {
                    val dialog = ConfirmFragment(ConfirmType.REMOVE_ALL_NAV_LIST)
                    (activity as MainActivity).loadOptionDialog(dialog)
                }
            }

            linearNavListTips.setOnClickListener {
                LayoutProvider.showHideExtraConfig((activity as MainActivity), imageNavListTips, linearNavListTipsDesc, scrollSettingNavList)
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped so the menu keeps nothing tied to the destroyed view, and
        // the click handlers above depend on onCreateView setting storage again.
        storage = null
        _binding = null
    }

}
