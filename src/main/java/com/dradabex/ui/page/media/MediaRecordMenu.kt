/*
 * A menu page for media records that lets the user clear all records, expand a tips section, and
 * reach premium settings when premium media is off. Preferences and the view binding are created
 * in onCreateView, used by the click handlers set in onViewCreated, and released in onDestroyView,
 * so both are valid only between those two calls.
 */
package com.dradabex.ui.page.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.R
import com.dradabex.databinding.MenuMediaRecordBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType

open class MediaRecordMenu : BaseMenu() {

    private var _binding: MenuMediaRecordBinding? = null
    /**
     * Non-null accessor that throws if it is read after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private var storage: ConfigPrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = activity as MainActivity
        storage = ConfigPrefs(context)

        _binding = MenuMediaRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.linearSettingMediaRecordClear.setOnClickListener {
            // Ask for confirmation only when there is something to remove
            if (MediaProvider.getRecordAdapter(activity as MainActivity).itemCount > 0) {
                // A non-empty adapter opens a REMOVE_ALL_RECORDS confirm dialog through the
                // activity; an empty one only shows the all-clear message.
                val fragment = ConfirmFragment(ConfirmType.REMOVE_ALL_RECORDS)
                (activity as MainActivity).loadOptionDialog(fragment)
            } else {
                val context = activity as MainActivity
                NotificationProvider.showMessage(context, (activity as MainActivity).getString(R.string.toast_all_clear))
            }
        }

        binding.linearMediaRecordTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(activity as MainActivity, binding.imageMediaRecordTips, binding.linearMediaRecordTipsDesc, binding.scrollSettingMediaRecord)
        }

        // Only the non-premium case changes the banner. With premium enabled, its visibility stays
        // as the layout sets it, and a tap on the banner opens the premium settings.
        if (!storage!!.loadConfigPremiumMedia()) {
            binding.linearSettingMediaNotPremium.visibility = View.VISIBLE
            binding.linearSettingMediaNotPremium.setOnClickListener {
                (activity as MainActivity).navigateToSettingPremium()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared with the binding so no view-lifetime objects outlive the view; onCreateView
        // recreates both.
        storage = null
        _binding = null
    }
}
