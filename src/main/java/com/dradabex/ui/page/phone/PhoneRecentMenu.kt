/*
 * Offers a single row for clearing recent calls. A click asks PhoneProvider whether any account
 * calls exist, then either opens a confirmation dialog of type REMOVE_RECENT_CALLS through the
 * activity or shows the toast_all_clear message. Only the binding is held, created in onCreateView
 * and released in onDestroyView.
 */
package com.dradabex.ui.page.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.R
import com.dradabex.databinding.MenuPhoneRecentBinding
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType

class PhoneRecentMenu : BaseMenu() {

    private var _binding: MenuPhoneRecentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        _binding = MenuPhoneRecentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        binding.linearSettingPhoneRecentClear.setOnClickListener {
            when {
                // The check runs on every click, so the choice follows the call log at that
                // moment, not the state when the view opened.
                PhoneProvider.checkAccountCallsExist(activity as MainActivity) -> {
                    (activity as MainActivity).loadOptionDialog(ConfirmFragment(ConfirmType.REMOVE_RECENT_CALLS))
                }
                else -> {
                    NotificationProvider.showMessage(activity as MainActivity, (activity as MainActivity).getString(R.string.toast_all_clear))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, so the binding getter throws if read after this.
        _binding = null
    }
}
