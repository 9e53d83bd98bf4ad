/*
 * Menu page with one option for clearing the recent apps list. Tapping it opens a ConfirmFragment
 * of type REMOVE_LATEST_APPS when checkAccountLatestExist returns true; otherwise it only shows
 * the all-clear message. The binding lives from onCreateView to onDestroyView.
 */
package com.dradabex.ui.page.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.R
import com.dradabex.databinding.MenuAppRecentBinding
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType
import com.dradabex.ui.shared.menu.BaseMenu

class AppRecentMenu : BaseMenu() {

    private var _binding: MenuAppRecentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MenuAppRecentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.linearSettingLatestAppClear.setOnClickListener {
            // When this returns false, no dialog opens and only the toast_all_clear message is
            // shown. The dialog is tagged confirm_remove_latest_apps in parentFragmentManager.
            if (ApplicationProvider.checkAccountLatestExist(activity as MainActivity)) {
                ConfirmFragment(ConfirmType.REMOVE_LATEST_APPS).show(
                    parentFragmentManager,
                    "confirm_remove_latest_apps"
                )
            } else {
                NotificationProvider.showMessage(
                    activity as MainActivity,
                    (activity as MainActivity).getString(R.string.toast_all_clear)
                )
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}
