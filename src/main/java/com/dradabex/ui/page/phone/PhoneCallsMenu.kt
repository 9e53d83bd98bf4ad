/*
 * Backs a phone menu with one clickable row: tapping it asks PhoneProvider whether account calls
 * exist, then either opens a REMOVE_RECENT_CALLS confirmation dialog or shows the toast_all_clear
 * message. The binding lives from onCreateView until onDestroyView.
 */
package com.dradabex.ui.page.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.R
import com.dradabex.databinding.MenuPhoneCallsBinding
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType
import com.dradabex.ui.shared.menu.BaseMenu

open class PhoneCallsMenu : BaseMenu() {
    private var _binding: MenuPhoneCallsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MenuPhoneCallsBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val menu = this
        binding.linearSettingPhoneRecentClear.setOnClickListener {
            // The host activity is cast to MainActivity, so the cast throws if this menu is hosted
            // by any other activity.
            if (PhoneProvider.checkAccountCallsExist(context = (menu.activity as MainActivity))) {
                ConfirmFragment(confirmType = ConfirmType.REMOVE_RECENT_CALLS).show(
                    menu.parentFragmentManager, "confirm_remove_recent_calls")
            } else {
                NotificationProvider.showMessage(
                    context = (menu.activity as MainActivity), bodyString = (menu.activity as MainActivity
                    ).getString(R.string.toast_all_clear))
            }
        }
    }
    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }
}
