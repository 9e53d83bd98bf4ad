/*
 * Presents the notification settings screen: a speed limit spinner, auto-clear and silent
 * switches, a clear-list row and a tips toggle, each persisted through NotifyPrefs. onCreateView
 * creates the storage and binding, and onViewCreated relies on both existing. setupSetting copies
 * the stored switch states into the UI before the click listeners are attached. onDestroyView
 * drops the storage and binding, so view access after it throws.
 */
package com.dradabex.ui.page.notify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.dradabex.R
import com.dradabex.databinding.MenuNotificationBinding
import com.dradabex.extension.preference.NotifyPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

class NotificationMenu:BaseMenu() {
    private var _binding: MenuNotificationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    private var storage:NotifyPrefs? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = NotifyPrefs(activity as MainActivity)
        _binding = MenuNotificationBinding.inflate(inflater, container, false)

        /*** Setup the notification speed limit spinner ***/
        val speedLimitOptions = resources.getStringArray(R.array.config_notify_speed_limit_options)
        // The stored speed limit is a position in speedLimitOptions, so that array's order defines
        // what each stored number means.
        val spinnerSpeedLimitAdapter: ArrayAdapter<String> = ArrayAdapter(
            activity as MainActivity,
            LayoutProvider.getSpinnerItem(),
            speedLimitOptions
        )
        spinnerSpeedLimitAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerNotifySpeedLimit.adapter = spinnerSpeedLimitAdapter

        /*** Restore the stored spinner selection ***/
        binding.spinnerNotifySpeedLimit.setSelection(storage!!.loadNotificationSpeedLimit())
        binding.spinnerNotifySpeedLimit.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores the index rather than the option text, so picking the third entry
                    // stores 2.
                    storage?.storeNotificationSpeedLimit(position)
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbNotificationAutoClear)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbNotificationSilent)

        setupSetting()
        // By the time the click listener runs, the switch has already toggled, so isChecked holds
        // the new state to persist.
        binding.cbNotificationAutoClear.setOnClickListener{
            if(binding.cbNotificationAutoClear.isChecked) {
                storage?.storeNotificationAutoClear(true)
            }else{
                storage?.storeNotificationAutoClear(false)
            }
        }
        // A tap on the surrounding row does not toggle the switch, so this listener flips it and
        // stores the new value itself.
        binding.linearNotificationAutoClear.setOnClickListener{
            if(binding.cbNotificationAutoClear.isChecked){
                binding.cbNotificationAutoClear.isChecked = false
                storage?.storeNotificationAutoClear(false)
            }else{
                binding.cbNotificationAutoClear.isChecked = true
                storage?.storeNotificationAutoClear(true)
            }
        }
        binding.cbNotificationSilent.setOnClickListener{
            if(binding.cbNotificationSilent.isChecked) {
                storage?.storeNotificationSilent(true)
            }else{
                storage?.storeNotificationSilent(false)
            }
        }
        binding.linearNotificationSilent.setOnClickListener{
            if(binding.cbNotificationSilent.isChecked){
                binding.cbNotificationSilent.isChecked = false
                storage?.storeNotificationSilent(false)
            }else{
                binding.cbNotificationSilent.isChecked = true
                storage?.storeNotificationSilent(true)
            }
        }
        // Writes null and sets the inherited dueUpdate flag only when a non-empty list exists; the
        // confirmation message is shown even when nothing was cleared.
        binding.linearNotificationClear.setOnClickListener {
            /*** Empty the notification list ***/
            val notificationList = storage!!.loadNotificationList()
            if(notificationList!=null && notificationList.isNotEmpty()){
                storage?.storeNotificationList(null)
                dueUpdate = true
            }
            NotificationProvider.showMessage(activity as MainActivity,
                (activity as MainActivity).getString(R.string.toast_all_clear),
                SnackbarType.CONFIRM
            )
        }
        // Forwards the row tap to the spinner so that the drop-down opens.
        binding.linearNotifySpeedLimit.setOnClickListener{
            binding.spinnerNotifySpeedLimit.performClick()
        }
        binding.linearNotificationsTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(
                activity as MainActivity,
                binding.imageNotificationsTips,
                binding.linearNotificationsTipsDesc,
                binding.scrollSettingNotifications
            )
        }
    }
    /**
     * Each else-if reloads the same flag, so each switch simply ends up equal to its stored
     * boolean.
     */
    private fun setupSetting() {
        /*** Load the stored auto-clear and silent switch states ***/
        if(storage!!.loadNotificationAutoClear()) {
            binding.cbNotificationAutoClear.isChecked = true
        }else if(!storage!!.loadNotificationAutoClear()){binding.cbNotificationAutoClear.isChecked = false}
        if(storage!!.loadNotificationSilent()) {
            binding.cbNotificationSilent.isChecked = true
        }else if(!storage!!.loadNotificationSilent()){binding.cbNotificationSilent.isChecked = false}
    }
    /**
     * After this point, listeners that use storage?. become no-ops, and any use of binding throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        storage = null
        _binding = null
    }
}
