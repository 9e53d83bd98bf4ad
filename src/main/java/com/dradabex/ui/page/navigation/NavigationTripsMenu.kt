/*
 * Builds the navigation log settings menu: a checkbox that turns log saving on or off, a row that
 * clears all logs after confirmation, a spinner that chooses how long logs are kept, and a tips
 * section. LogPrefs holds the logging flag, and ConfigPrefs holds the retention choice, stored as
 * the spinner's position. Both are created in onCreateView and dropped in onDestroyView. Only
 * retention changes reach checkStates, which compares the stored position with the one read at
 * creation and sets dueUpdate. Premium status decides whether the retention row and a premium
 * prompt are shown.
 */
package com.dradabex.ui.page.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.dradabex.R
import com.dradabex.databinding.MenuNavigationTripsBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LogPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.PremiumProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType

/**
 * Allows users to configure the navigation logs; configurable options include determining logging use, clearing the logs, or choosing how long to keep the logs.
 */
class NavigationTripsMenu: BaseMenu() {

    private var storage: ConfigPrefs? = null
    private var logs: LogPrefs? = null
    /**
     * Retention position read in onCreateView and used as the baseline for checkStates; it holds
     * -1 only until onCreateView sets it.
     */
    private var retentionDuration = -1
    private var _binding: MenuNavigationTripsBinding? = null
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.storage = ConfigPrefs((activity as MainActivity))
        this.logs = LogPrefs((activity as MainActivity))
        _binding = MenuNavigationTripsBinding.inflate(inflater, container, false)

        // Configuration for retention options
        val loggingLimitOptions = resources.getStringArray(R.array.config_logging_limit_options)
        // getSpinnerItem supplies the layout for the closed spinner, while item_spinner_list
        // styles the rows of the open dropdown.
        LayoutProvider.getSpinnerItem().let {
            ArrayAdapter((activity as MainActivity), it, loggingLimitOptions).also { adapter ->
                adapter.setDropDownViewResource(R.layout.item_spinner_list)
                binding.spinnerConfigLoggingLimit.adapter = adapter
            }
        }
        // The stored limit is used directly as an index into config_logging_limit_options, so it
        // has to stay within that array's size.
        binding.spinnerConfigLoggingLimit.setSelection(storage!!.loadConfigLoggingLimit())
        retentionDuration = storage!!.loadConfigLoggingLimit()
        // The listener is attached after setSelection. If the spinner still reports the restored
        // position, the comparison with the stored value turns that callback into a no-op.
        binding.spinnerConfigLoggingLimit.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (storage!!.loadConfigLoggingLimit() != position) {
                    // Each new position is stored at once. Example: opened at 1, picking 2 stores
                    // 2 and makes dueUpdate true, and picking 1 again stores 1 and makes it false.
                    storage?.storeConfigLoggingLimit(position)
                    checkStates()
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LayoutProvider.setHighlightSwitch((activity as MainActivity), binding.cbNavigationLogEnable)

        binding.apply {

            // Enables or disables log saving
            cbNavigationLogEnable.setOnClickListener {
                // The checkbox has already toggled when this runs, so isChecked is the new value.
                // Changes to log saving are not tracked by checkStates.
                if (cbNavigationLogEnable.isChecked) {
                    logs?.storeLogIsEnabled(true)
                } else {
                    logs?.storeLogIsEnabled(false)
                }
            }

            // Allows anywhere on the layout to enable or disable
            linearNavigationLogEnable.setOnClickListener {
                // The row does not toggle the checkbox itself, so both the view and the stored
                // flag are flipped here.
                if (cbNavigationLogEnable.isChecked) {
                    cbNavigationLogEnable.isChecked = false
                    logs?.storeLogIsEnabled(false)
                } else {
                    cbNavigationLogEnable.isChecked = true
                    logs?.storeLogIsEnabled(true)
                }
            }

        }

        setupSetting()

        // Clears all logs after prompting confirmation
        binding.linearSettingNavLogClear.setOnClickListener {
            // Whether logs exist is judged from the log adapter's item count rather than from
            // LogPrefs; with zero items only the all-clear message appears.
            if (LocationProvider.getLogAdapter((activity as MainActivity)).itemCount > 0) {
                val dialog = ConfirmFragment(ConfirmType.REMOVE_ALL_LOGS)
                (activity as MainActivity).loadOptionDialog(dialog)
            } else {
                NotificationProvider.showMessage((activity as MainActivity), (activity as MainActivity).getString(R.string.toast_all_clear))
            }
        }

        // Only premium users can customize log retention
        if (!PremiumProvider.isUserAuthorizedForPremium(activity as MainActivity)) {
            // Non-premium users get the disabled styling, and the row is also hidden below, so
            // both checks rely on the same premium check.
            LayoutProvider.applyDisableOption(binding.linearLogRetention)
        }
        // Each call to isUserAuthorizedForPremium in this method reads the status again, so the
        // three premium checks are evaluated independently.
        if (PremiumProvider.isUserAuthorizedForPremium(activity as MainActivity)) {
            binding.linearLogRetention.visibility = View.VISIBLE
        } else {
            binding.linearLogRetention.visibility = View.GONE
        }
        // A tap anywhere on the row opens the spinner's dropdown. Because the row is GONE for
        // non-premium users, only premium users can reach it.
        binding.linearLogRetention.setOnClickListener { binding.spinnerConfigLoggingLimit.performClick() }

        // Shows or hides the tips description
        binding.linearNavLogTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig((activity as MainActivity), binding.imageNavLogTips, binding.linearNavLogTipsDesc, binding.scrollSettingNavLog)
        }

        // The premium prompt is shown only while the user is not authorized for premium.
        if (!PremiumProvider.isUserAuthorizedForPremium(activity as MainActivity)) {
            binding.linearSettingLogNotPremium.visibility = View.VISIBLE
            binding.linearSettingLogNotPremium.setOnClickListener {
                (activity as MainActivity).navigateToSettingPremium()
            }
        }

    }
    
    private fun checkStates() {
        dueUpdate = retentionDuration != storage!!.loadConfigLoggingLimit()
    }

    private fun setupSetting() {
        // Called from onViewCreated after the click listeners are attached; setting isChecked in
        // code does not trigger those click listeners, so no value is written back to LogPrefs
        // here.
        if (logs!!.loadLogIsEnabled()) {
            binding.cbNavigationLogEnable.isChecked = true
        } else if (!logs!!.loadLogIsEnabled()) {
            binding.cbNavigationLogEnable.isChecked = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding getter throws and the storage!! and logs!! calls fail, so every
        // handler above relies on running only while the view exists.
        this.storage = null
        this.logs = null
        _binding = null
    }

}
