/*
 * Builds the options menu for the media sources page, with three actions: auto-detect media apps,
 * remove all media apps and show the tips. Auto-detect always asks for confirmation through a
 * ConfirmFragment. Remove-all asks for confirmation only when the shared media-app adapter has
 * items, and otherwise shows an "all clear" message. The tips row expands or collapses its
 * description. The binding exists only between onCreateView and onDestroyView.
 */
package com.dradabex.ui.page.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.R
import com.dradabex.databinding.MenuMediaSourcesBinding
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType
import com.dradabex.ui.shared.menu.BaseMenu

open class MediaSourcesMenu : BaseMenu() {
    private var _binding: MenuMediaSourcesBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MenuMediaSourcesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // [Media Apps: Detect Apps]
            linearSettingMediaAppAutoDetect.setOnClickListener {
                // Show confirm dialog.
                ConfirmFragment(ConfirmType.AUTO_DETECT_MEDIA_APPS)
                    .show(parentFragmentManager, TAG_CONFIRM_AUTO_DETECT)
            }

            // [Media Apps: Remove All]
            linearSettingMediaAppRemove.setOnClickListener {
                // The item count is read at click time, so with zero apps no dialog is shown and
                // only the message appears.
                if (ApplicationProvider.getMediaAppAdapter(activity as MainActivity).itemCount > 0) {
                    // Show confirm dialog.
                    ConfirmFragment(ConfirmType.REMOVE_ALL_MEDIA_APPS)
                        .show(parentFragmentManager, TAG_CONFIRM_REMOVE_ALL)
                }
                else {
                    NotificationProvider.showMessage(activity as MainActivity, (activity as MainActivity).getString(R.string.toast_all_clear))
                }
            }

            // [Media Apps: Tips]
            linearMediaAppTips.setOnClickListener {
                // Toggles the tips description, passing its icon and the enclosing scroll view to
                // LayoutProvider.
                LayoutProvider.showHideExtraConfig(
                    activity as MainActivity,
                    imageMediaAppTips,
                    linearMediaAppTipsDesc,
                    scrollSettingMediaApp
                )
            }
        }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * Tags under which the confirm dialogs are added to parentFragmentManager, one per action.
     */
    companion object {
        private const val TAG_CONFIRM_AUTO_DETECT = "confirm_auto_detect_media_apps"
        private const val TAG_CONFIRM_REMOVE_ALL = "confirm_remove_all_media_apps"
    }
}
