/*
 * Builds the account settings menu and decides once, in onViewCreated, whether to show or hide its
 * add, clear and logout rows. The current user is loaded from AccountPrefs and passed to
 * AccountProvider to decide ownership. Only an owner sees add and clear, and add also needs
 * newAccountAvailable to report a free slot. Logout depends only on whether AccountProvider
 * reports a required lock screen. The prefs objects are created in onCreateView and released in
 * onDestroyView, so storage is only usable between the two.
 */
package com.dradabex.ui.page.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.R
import com.dradabex.databinding.MenuCarAccountBinding
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType

open class CarAccountMenu : BaseMenu() {

    private var storage: AccountPrefs? = null
    private var carStorage: CarPrefs? = null

    private var _binding: MenuCarAccountBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        storage = AccountPrefs(context = activity as MainActivity)
        carStorage = CarPrefs(context = activity as MainActivity)
        _binding = MenuCarAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mIsOwner = AccountProvider.checkIsOwnerAccount(
            storage!!.loadAccountCurrentUser()
        )
        // Stays false for a non-owner, so newAccountAvailable is queried only for an owner and the
        // add row is hidden otherwise.
        var mIsAccountAvailable = false
        if (mIsOwner) {
            mIsAccountAvailable = AccountProvider.newAccountAvailable(
                activity = activity as MainActivity
            )
        }
        if (mIsAccountAvailable) {
            binding.linearSettingCarAccountAdd.setOnClickListener {
                AccountProvider.createNewAccount(activity = activity as MainActivity)
                (activity as MainActivity).navigateToCarAccount()
            }
        } else {
            binding.linearSettingCarAccountAdd.visibility = View.GONE
        }

        if (mIsOwner) {
            binding.linearSettingCarAccountClear.setOnClickListener {
                // A new adapter is fetched on each click, so the count reflects the accounts at
                // that moment.
                val mAdapter = AccountProvider.getAccountAdapter(activity = activity as MainActivity)
                // More than one item is needed to show the confirmation. For example, an itemCount
                // of 1 shows the toast_all_clear message instead of the dialog.
                if (mAdapter.itemCount > 1) {
                    val mOptionsDialog = ConfirmFragment(type = ConfirmType.REMOVE_ALL_ACCOUNTS)
                    (activity as MainActivity).loadOptionDialog(alert = mOptionsDialog)
                } else {
                    NotificationProvider.showMessage(
                        context = activity as MainActivity,
                        message = (activity as MainActivity).getString(R.string.toast_all_clear)
                    )
                }
            }
        } else {
            binding.linearSettingCarAccountClear.visibility = View.GONE
        }

        val mRequiredScreen = AccountProvider.checkRequiredLockScreen(
            activity = activity as MainActivity
        )

        // The listener is attached only when the row stays visible; a hidden row gets no click
        // handler.
        if (mRequiredScreen) {
            binding.linearSettingCarAccountLogout.setOnClickListener {
                (activity as MainActivity).logout()
            }
        } else {
            binding.linearSettingCarAccountLogout.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        carStorage = null
        storage = null
        _binding = null
    }

}
