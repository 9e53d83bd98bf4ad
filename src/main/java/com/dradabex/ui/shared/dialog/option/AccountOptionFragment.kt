/*
 * Offers remove, reset and clear-secure-data actions for one account in the shared option dialog.
 * onViewCreated restores the id, inflates the layout, then decides what is visible: clear appears
 * only when the account has a key or device value, and remove is hidden for the owner or the
 * current user. Each action calls the matching provider method and then applyChanges.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.ui.activity.MainActivity

/**
 * Account options dialog; which actions are shown depends on ownership, the current user and
 * whether secure data is stored. The account id is kept in the saved state, so a recreated dialog
 * acts on the same account.
 */
class AccountOptionFragment(private var accountId: Int = -1): BaseDialogFragment() {
    private lateinit var storage: AccountPrefs

    private var frameContent: FrameLayout? = null
    private var optionRemove: LinearLayout? = null
    private var optionSplit: ImageView? = null
    private var optionReset: LinearLayout? = null
    private var optionClear: LinearLayout? = null

    private var isOwner: Boolean = false
    private var isCurrentUser: Boolean = false

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("account_id", accountId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id is restored here rather than in onCreate; a recreated fragment holds -1 until
        // this line reads the bundle.
        accountId = savedInstanceState?.getInt("account_id", accountId) ?: accountId

        storage = AccountPrefs(activity as MainActivity)

        frameContent = view.findViewById(R.id.frame_option_content)
        val inflater = LayoutInflater.from(this@AccountOptionFragment.context)
        val contentView = inflater.inflate(R.layout.include_option_account, frameContent, false)
        frameContent?.addView(contentView)

        optionRemove = frameContent?.findViewById(R.id.option_account_remove)
        optionSplit = frameContent?.findViewById(R.id.option_account_split)
        optionReset = frameContent?.findViewById(R.id.option_account_reset)
        optionClear = frameContent?.findViewById(R.id.option_account_clear_security)

        isOwner = AccountProvider.checkIsOwnerAccount(accountId)
        // isCurrentUser is read again by applyChanges to decide whether the toolbar needs
        // refreshing.
        isCurrentUser = storage.loadAccountCurrentUser() == accountId

        val account = AccountProvider.getAccountById(activity as MainActivity, accountId)
        // Clear is offered when either the key or the device string is non-empty; a missing
        // account hides it.
        if(account != null && (account.accountKey.isNotEmpty() || account.accountDevice.isNotEmpty())) {
            optionClear?.visibility = View.VISIBLE

            optionClear?.setOnClickListener {
                AccountProvider.clearSecureData(activity as MainActivity, accountId)

                applyChanges()
            }
        }else {
            optionClear?.visibility = View.GONE
        }

        // Remove gets a listener only in the else branch, so it is never wired for the owner or
        // the current user.
        if(isOwner || isCurrentUser) {
            optionSplit?.visibility = View.GONE
            optionRemove?.visibility = View.GONE
        } else {
            optionRemove?.setOnClickListener {
                AccountProvider.removeAccount(activity as MainActivity, accountId)

                applyChanges()
            }
        }

        optionReset?.setOnClickListener {
            AccountProvider.resetAccount(activity as MainActivity, accountId)

            applyChanges()
        }
    }

    /**
     * Dismisses first, then refreshes the toolbar only when the changed account is the current
     * user, and always calls navigateToCarUser.
     */
    private fun applyChanges() {
        dismissDialog()

        if(isCurrentUser) (activity as MainActivity).updateToolbarAccount()
        (activity as MainActivity).navigateToCarUser()
    }
}
