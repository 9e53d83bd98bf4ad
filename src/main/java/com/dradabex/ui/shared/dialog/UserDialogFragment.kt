/*
 * Shows the signed-in account in a bottom sheet. It reads the current user from AccountPrefs,
 * looks up that account, and fills in its name, photo and colour. Two rows either open the account
 * screen or log out through MainActivity, and each closes the sheet afterwards. Every step casts
 * the host activity to MainActivity, so any other host activity makes these casts throw.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dradabex.R
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

class UserDialogFragment : DraggableBottomSheet() {

    override fun getDialogContentLayoutId(): Int = R.layout.dialog_account_content

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)

        // The account views live inside the included layout, so they are looked up from it rather
        // than from the sheet's root.
        val includeAccount = view.findViewById<View>(R.id.include_dialog_account)
        
        val textAccountName = includeAccount.findViewById<TextView>(R.id.text_account_option_name)
        val imageAccountPhotoDialog = includeAccount.findViewById<ImageView>(R.id.image_account_photo_dialog)
        val frameAccountColorOption = includeAccount.findViewById<FrameLayout>(R.id.frame_account_color_option)
        val optionMyAccount = includeAccount.findViewById<LinearLayout>(R.id.option_my_account)
        val optionAccountLogout = includeAccount.findViewById<LinearLayout>(R.id.option_account_logout)

        val user = AccountPrefs(activity as MainActivity).loadAccountCurrentUser()
        val account = AccountProvider.getAccountById(activity as MainActivity, user)
        // If no account matches, the name is set to null and the photo and colour keep their
        // layout defaults.
        textAccountName.text = account?.accountFullName

        account?.let { acc ->
            if (acc.accountPhoto.isNotEmpty()) {
                LayoutProvider.retrieveUploadedProfile(
                    activity as MainActivity,
                    acc.accountPhoto,
                    imageAccountPhotoDialog
                )
            }
            AccountProvider.setAccountColor(frameAccountColorOption, acc.accountColor)
        }

        // The navigation call runs before dismiss, so it still uses the activity while the sheet
        // is attached.
        optionMyAccount.setOnClickListener {
            (activity as MainActivity).navigateToCarUser()
            dismiss()
        }

        optionAccountLogout.setOnClickListener {
            (activity as MainActivity).logout()
            dismiss()
        }
    }
}
