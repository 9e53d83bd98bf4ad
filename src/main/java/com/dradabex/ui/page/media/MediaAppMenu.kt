/*
 * Provides the menu for the media apps page on top of BaseMenu. The remove option opens a
 * confirmation dialog that clears all media apps when the adapter from ApplicationProvider has
 * items, and otherwise shows an all-clear message. The tips row asks LayoutProvider to show or
 * hide its description inside the settings scroll view. The binding is valid only from
 * onCreateView to onDestroyView.
 */
package com.dradabex.ui.page.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import com.dradabex.R
import com.dradabex.databinding.MenuMediaAppsBinding
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType

open class MediaAppMenu : BaseMenu() {

    private var _binding : MenuMediaAppsBinding? = null
    /**
     * Throws if read after onDestroyView has set _binding to null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?, @Nullable savedInstanceState: Bundle?): View {
        _binding = MenuMediaAppsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.linearSettingMediaAppRemove.setOnClickListener {
            // With 3 apps the REMOVE_ALL_MEDIA_APPS confirmation is loaded as an option dialog;
            // with 0 only the message appears, so removal is never offered for an empty list.
            if(ApplicationProvider.getMediaAppAdapter(activity as MainActivity).itemCount > 0) {
                val confirm = ConfirmFragment(ConfirmType.REMOVE_ALL_MEDIA_APPS)
                (activity as MainActivity).loadOptionDialog(confirm)
            }
            else NotificationProvider.showMessage(
                activity as MainActivity, (activity as MainActivity).getString(R.string.toast_all_clear))
        }

        // Passes the tip icon, the description block and the scroll view to LayoutProvider, which
        // handles showing and hiding.
        binding.linearMediaAppTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(activity as MainActivity,
                binding.imageMediaAppTips,
                binding.linearMediaAppTipsDesc,
                binding.scrollSettingMediaApp)
        }

        binding.linearSettingMediaAppRemove.setOnClickListener {
            if(ApplicationProvider.getMediaAppAdapter(
                    activity as MainActivity).itemCount > 0) {
                val confirm = ConfirmFragment(ConfirmType.REMOVE_ALL_MEDIA_APPS)
                (activity as MainActivity).loadOptionDialog(confirm)
            }
            else NotificationProvider.showMessage(
                activity as MainActivity, (activity as MainActivity).getString(R.string.toast_all_clear))
        }
    }

    override fun onDestroyView() {
        // The binding is released after super so the view is no longer referenced once it is
        // destroyed.
        super.onDestroyView()
        _binding = null
    }

}
