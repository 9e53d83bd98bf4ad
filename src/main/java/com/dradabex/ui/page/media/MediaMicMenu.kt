/*
 * Builds the recordings settings menu from a binding and a ConfigPrefs store that live from
 * onCreateView to onDestroyView. The clear-all row opens a ConfirmFragment only when the record
 * adapter holds items; otherwise it shows a toast. The tips row expands its description through
 * LayoutProvider. The premium card is shown and linked to the premium settings page only for users
 * who fail the premium check.
 */
package com.dradabex.ui.page.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dradabex.R
import com.dradabex.databinding.MenuMediaMicBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.PremiumProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType
import com.dradabex.ui.shared.menu.BaseMenu

open class MediaMicMenu : BaseMenu() {

    private var _binding: MenuMediaMicBinding? = null
    private val binding get() = _binding!!
    private var storage: ConfigPrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = ConfigPrefs(activity!! as MainActivity)
        _binding = MenuMediaMicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.linearSettingMediaRecordClear.setOnClickListener {
            // Example: with 0 records, no dialog opens and the all-clear message is shown instead.
            if (com.dradabex.provider.MediaProvider.getRecordAdapter(activity!! as com.dradabex.ui.activity.MainActivity).getItemCount() > 0) {
                val dialogFragment = ConfirmFragment(ConfirmType.REMOVE_ALL_RECORDS)
                dialogFragment.show(parentFragmentManager, "confirm_remove_all_records")
            } else NotificationProvider.showMessage(activity!! as MainActivity, (activity!! as MainActivity).getString(R.string.toast_all_clear))
        }

        binding.linearMediaRecordTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(
                activity!! as MainActivity, 
                binding.imageMediaRecordTips, 
                binding.linearMediaRecordTipsDesc, 
                binding.scrollSettingMediaRecord
            )
        }
        
        // Premium Check Overlay/Card
        if (!PremiumProvider.isUserAuthorizedForPremium(activity!! as MainActivity)) {
            // The card is only made visible here and is never hidden in this class, so premium
            // users get the layout's default visibility.
            binding.linearSettingMediaNotPremium.visibility = View.VISIBLE
            binding.linearSettingMediaNotPremium.setOnClickListener { (activity!! as MainActivity).navigateToSettingPremium() }
        }
    }

    override fun onDestroyView() {
        storage = null
        // After this, binding throws until the next onCreateView.
        _binding = null
        super.onDestroyView()
    }
}
