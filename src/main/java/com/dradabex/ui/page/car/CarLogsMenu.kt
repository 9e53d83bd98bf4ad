/*
 * Shows the car history settings. The enable switch is offered only when the current account
 * passes checkIsOwnerAccount and is hidden for other accounts. The switch and its row write the
 * flag straight to CarPrefs. The clear row checks whether a directory exists for the stored
 * history user, then either opens a REMOVE_HISTORY confirmation or shows an all-clear message.
 */
package com.dradabex.ui.page.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.R
import com.dradabex.databinding.MenuCarLogsBinding
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.AccountProvider.checkAccountDirectoryExist
import com.dradabex.provider.AccountProvider.checkIsOwnerAccount
import com.dradabex.provider.LayoutProvider.setHighlightSwitch
import com.dradabex.provider.LayoutProvider.showHideExtraConfig
import com.dradabex.provider.NotificationProvider.showMessage
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType.REMOVE_HISTORY
import com.dradabex.ui.shared.menu.BaseMenu

class CarLogsMenu : BaseMenu() {

    private var account: AccountPrefs? = null
    private var storage: CarPrefs? = null

    private var _binding: MenuCarLogsBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

        account = AccountPrefs(activity as MainActivity)
        storage = CarPrefs(activity as MainActivity)
        _binding = MenuCarLogsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
		// For accounts that are not the owner, no switch listeners are attached and the row is
		// hidden with GONE.
		if (checkIsOwnerAccount(
				account!!.loadAccountCurrentUser())) {

			setHighlightSwitch(
				activity as MainActivity,
				binding.cbCarHistoryEnable
			)

			setupSetting()

			// The click arrives after the checkbox has changed, so its current state is saved.
			binding.cbCarHistoryEnable.setOnClickListener {
				if (binding.cbCarHistoryEnable.isChecked) {
					storage?.storeCarHistoryEnable(true)
				} else {
					storage?.storeCarHistoryEnable(false)
				}
			}

			// Setting isChecked in code does not run the checkbox click listener, so the row saves
			// the new value itself.
			binding.linearCarHistoryEnable.setOnClickListener {
				if (binding.cbCarHistoryEnable.isChecked) {
					binding.cbCarHistoryEnable.isChecked = false
					storage?.storeCarHistoryEnable(false)
				} else {
					binding.cbCarHistoryEnable.isChecked = true
					storage?.storeCarHistoryEnable(true)
				}
			}

		} else {
			binding.linearCarHistoryEnable.visibility = View.GONE
		}

        // This row is wired for every account. The owner comes from the stored history user, not
        // the current account.
        binding.linearSettingCarHistoryClear.setOnClickListener {
            val owner = storage!!.loadAccountHistoryUser()
            if (checkAccountDirectoryExist(activity as MainActivity, owner)) {
                // Actual removal is left to the confirmation dialog.
                ConfirmFragment(REMOVE_HISTORY).show(parentFragmentManager,
                    "confirm_remove_history"
				)

            } else {
               // If no directory exists for that user, there is nothing to remove, so the user
               // only gets a message.
               showMessage(
				   activity as MainActivity,
                   (activity as MainActivity).getString(
					   R.string.toast_all_clear)
               )
            }
        }

        binding.linearCarHistoryTips.setOnClickListener {
			showHideExtraConfig(
				activity as MainActivity,
				binding.imageCarHistoryTips,
				binding.linearCarHistoryTipsDesc,
				binding.scrollSettingCarHistory
			)
        }
    }

    private fun setupSetting() {
        // The checkbox shows the stored history flag.
        if (storage!!.loadCarHistoryEnable()) {
			binding.cbCarHistoryEnable.isChecked = true

		} else if (!storage!!.loadCarHistoryEnable()) {
            binding.cbCarHistoryEnable.isChecked = false
        }
    }

    override fun onDestroyView() {
        // After this, the listeners' storage?. calls do nothing, and binding must not be read.
        storage = null
        account = null
        _binding = null
        super.onDestroyView()
    }
}
