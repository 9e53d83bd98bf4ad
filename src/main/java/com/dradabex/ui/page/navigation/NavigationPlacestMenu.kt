/*
 * Shows the saved-places menu, where one row asks to remove every saved navigation location and
 * another expands a tips section. LocationPrefs is built in onCreateView, read only when the
 * remove row is clicked, and dropped along with the binding in onDestroyView.
 */
package com.dradabex.ui.page.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.R
import com.dradabex.databinding.MenuNavigationPlacesBinding
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType
import com.dradabex.ui.shared.menu.BaseMenu

class NavigationPlacestMenu : BaseMenu() {
    private var _binding: MenuNavigationPlacesBinding? = null
    private val binding get() = _binding!!
    /**
     * Null outside the span between onCreateView and onDestroyView, so the forced unwrap in the
     * remove handler assumes the view still exists.
     */
    private var storage: LocationPrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = LocationPrefs(activity as MainActivity)
        _binding = MenuNavigationPlacesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.linearSettingNavListRemove.setOnClickListener {
            val currentList = storage!!.loadMapSavedLocations()
            // A null list and an empty one both count as nothing to remove and only produce a
            // message; the confirmation dialog opens only when at least one location is stored.
            if (currentList.isNullOrEmpty()) {
                NotificationProvider.showMessage(activity as MainActivity, (activity as MainActivity).getString(R.string.toast_all_clear))
            } else {
                ConfirmFragment(ConfirmType.REMOVE_ALL_NAV_LIST).show(parentFragmentManager, "confirm_remove_all_nav_list")
            }
        }

        binding.linearNavListTips.setOnClickListener { LayoutProvider.showHideExtraConfig(activity as MainActivity, binding.imageNavListTips, binding.linearNavListTipsDesc, binding.scrollSettingNavList) }
    }

    override fun onDestroyView() {
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
