/*
 * Shows the phone-files menu and handles its clear row: when the content inbox holds items, a tap
 * opens a removal confirmation dialog, and otherwise it shows an all-clear message. The view
 * binding exists only between onCreateView and onDestroyView.
 */
package com.dradabex.ui.page.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.R
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.databinding.MenuPhoneFilesBinding
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType
import com.dradabex.ui.shared.menu.BaseMenu

open class PhoneFilesMenu : BaseMenu() {
    private var _binding: MenuPhoneFilesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MenuPhoneFilesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.linearSettingPhoneContentClear.setOnClickListener {
            // Reads the repository snapshot at tap time, so an empty inbox skips the dialog.
            if (ContentInboxRepository.get().current().isNotEmpty()) {
                ConfirmFragment(ConfirmType.REMOVE_PHONE_CONTENTS).show(parentFragmentManager, "confirm_remove_phone_contents")
            } else {
                // Casts the host to MainActivity, which throws if any other activity hosts this
                // menu.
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
