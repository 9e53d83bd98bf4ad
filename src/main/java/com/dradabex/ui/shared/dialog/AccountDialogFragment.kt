/*
 * Account popup shown inside MainActivity. It reads the current user id from AccountPrefs, looks
 * up that account, and fills in the name, photo and colour of the included layout. The two option
 * rows hand off to MainActivity for navigation or logout. A tap or upward swipe on the dialog
 * body, or a click on the outer frame, closes it through dismissDialog.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.DialogAccountBinding
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.guester.OnSwipeTouchListener

class AccountDialogFragment : Fragment() {

    // Binding
    private var _binding: DialogAccountBinding? = null
    private val binding get() = _binding!!

    // Create
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View
        val viewAccountDialog = binding.includeDialogAccount

        // Setup User Account Info
        val storage = AccountPrefs(activity as MainActivity)
        val userId = storage.loadAccountCurrentUser()
        // May return null; the name text is then set to null, and the photo and colour keep their
        // layout defaults.
        val account = AccountProvider.getAccountById(activity as MainActivity, userId)
        viewAccountDialog.findViewById<TextView>(R.id.text_account_option_name).text = account?.accountFullName
        if (account != null) {
            // An empty photo value skips the load, so the default image stays.
            if (account.accountPhoto.isNotEmpty())
                LayoutProvider.retrieveUploadedProfile(activity as MainActivity, account.accountPhoto, viewAccountDialog.findViewById<ImageView>(R.id.image_account_photo_dialog))
            AccountProvider.setAccountColor(viewAccountDialog.findViewById<FrameLayout>(R.id.frame_account_color_option), account.accountColor)
        }

        // Options
        viewAccountDialog.findViewById<LinearLayout>(R.id.option_my_account).setOnClickListener { (activity as MainActivity).navigateToCarAccount() }
        // Logout is handed to the activity directly, without dismissing this dialog first.
        viewAccountDialog.findViewById<LinearLayout>(R.id.option_account_logout).setOnClickListener { (activity as MainActivity).logout() }

        // Dismiss Event
        val linearAccountDialog = binding.linearAccountDialog
        // Tap and upward swipe both close the dialog; other swipe directions are not overridden
        // and keep the OnSwipeTouchListener base behaviour.
        linearAccountDialog.setOnTouchListener(object : OnSwipeTouchListener(activity as MainActivity) {
            override fun onClick() {
                super.onClick()
                dismissDialog()
            }
            override fun onSwipeUp() {
                super.onSwipeUp()
                dismissDialog()
            }
        })
        binding.frameAccountDialog.setOnClickListener { dismissDialog() }
    }

    // Dismiss
    fun dismissDialog() {
        (activity as MainActivity).removeDialog(true)
    }

    /**
     * Drops the binding reference, so binding must not be read after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
