/*
 * Settings page for car history: it reads and writes the history-enabled flag in CarPrefs and
 * offers a clear-history action. onCreateView builds the AccountPrefs and CarPrefs helpers that
 * onViewCreated and setupSetting then use with !!, and onDestroyView drops them along with the
 * binding, so they live only as long as the view. Only owner accounts get the enable switch; for
 * any other account its row is hidden, while the clear and tips rows work for everyone.
 */
package com.dradabex.ui.page.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.R
import com.dradabex.databinding.MenuCarHistoryBinding
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.menu.BaseMenu
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType

class CarHistoryMenu : BaseMenu() {
    private var _binding: MenuCarHistoryBinding? = null
    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView, where
     * _binding is cleared; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var storage : CarPrefs? = null
    private var account : AccountPrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        account = AccountPrefs(activity as MainActivity)
        storage = CarPrefs(activity as MainActivity)

        _binding = MenuCarHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The current user loaded from AccountPrefs decides whether the switch row is shown and
        // wired up at all.
        val isOwnerAccount = AccountProvider.checkIsOwnerAccount(account!!.loadAccountCurrentUser())
        if(isOwnerAccount) {
            LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbCarHistoryEnable)

            // The checkbox is set from the stored flag before the listeners are attached, so this
            // initial state is not written back.
            setupSetting()
            // When the checkbox itself is tapped, isChecked has already flipped by the time this
            // runs, so the new state is stored as it is.
            binding.cbCarHistoryEnable.setOnClickListener {
                if(binding.cbCarHistoryEnable.isChecked) {
                    storage?.storeCarHistoryEnable(true)
                }
                else {
                    storage?.storeCarHistoryEnable(false)
                }
            }
            // Tapping the surrounding row does not toggle the checkbox, so this handler flips it
            // by hand and stores the new value, keeping the view and the preference in step.
            binding.linearCarHistoryEnable.setOnClickListener {
                if(binding.cbCarHistoryEnable.isChecked) {
                    binding.cbCarHistoryEnable.isChecked = false
                    storage?.storeCarHistoryEnable(false)
                }
                else {
                    binding.cbCarHistoryEnable.isChecked = true
                    storage?.storeCarHistoryEnable(true)
                }
            }
        }
        else if(!isOwnerAccount) {
            binding.linearCarHistoryEnable.visibility = View.GONE
        }

        binding.linearSettingCarHistoryClear.setOnClickListener {
            // The directory checked belongs to the user that CarPrefs keeps as the history
            // account, not to the current AccountPrefs user.
            val accountUser = storage!!.loadAccountHistoryUser()
            val directory = AccountProvider.checkAccountDirectoryExist(activity as MainActivity, accountUser)
            // If the directory exists, removal is left to the REMOVE_HISTORY confirm dialog;
            // otherwise a toast reports that there is nothing to clear.
            if(directory) {
                val dialog = ConfirmFragment(ConfirmType.REMOVE_HISTORY)
                (activity as MainActivity).loadOptionDialog(dialog)
            }
            else {
                NotificationProvider.showMessage(activity as MainActivity, (activity as MainActivity).getString(R.string.toast_all_clear))
            }
        }

        binding.linearCarHistoryTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(activity as MainActivity, binding.imageCarHistoryTips, binding.linearCarHistoryTipsDesc, binding.scrollSettingCarHistory)
        }
    }

    private fun setupSetting() {
        if(storage!!.loadCarHistoryEnable()) {
            binding.cbCarHistoryEnable.isChecked = true
        }
        else if(!storage!!.loadCarHistoryEnable()) {
            binding.cbCarHistoryEnable.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        storage = null
        account = null
        _binding = null
    }
}
