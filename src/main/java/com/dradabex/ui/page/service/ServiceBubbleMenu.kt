/*
 * Lets the user change the bubble service settings, reading and writing each value through a
 * BubblePrefs instance that is created when the view is built and dropped when it is torn down.
 * onCreateView wires the schedule spinner, and the selected schedule picks which list fills the
 * second, unit spinner. onViewCreated copies the stored flags into the switches and hooks each
 * switch and its surrounding row so that the new value is written back. Changes to the enable,
 * on-start and speak flags are compared with a snapshot taken at setup, and the result is
 * published through the inherited dueUpdate flag. While the service is disabled only an about row
 * is shown, and tapping it plays a sample bubble.
 */
package com.dradabex.ui.page.service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.dradabex.R
import com.dradabex.databinding.MenuServiceBubbleBinding
import com.dradabex.extension.preference.BubblePrefs
import com.dradabex.notification.NotifyType
import com.dradabex.provider.BubbleProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.service.bubble.BubbleEntity
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu

class ServiceBubbleMenu : BaseMenu() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, and the binding getter throws outside that window.
     */
    private var _binding: MenuServiceBubbleBinding? = null
    private val binding get() = _binding!!

    /**
     * Baseline for the enable, on-start and speak flags, recorded in setupSetting and compared by
     * checkStates; the notification flag has no snapshot, so it never affects dueUpdate.
     */
    private var isCbBubbleEnable: Boolean =false
    private var isCbBubbleOnStart: Boolean =false
    private var isCbBubbleSpeak: Boolean =false

    private var storage: BubblePrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Storage must exist before the spinner setup below reads its stored selection through
        // storage!!.
        storage = BubblePrefs(activity as MainActivity)

        _binding = MenuServiceBubbleBinding.inflate(inflater, container, false)

        val schedule = resources.getStringArray(R.array.setting_bubble_schedule)
        val arrayAdapter = ArrayAdapter(binding.root.context, LayoutProvider.getSpinnerItem(), schedule)
        arrayAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerSettingBubbleSchedule.adapter = arrayAdapter
        // The stored value is used directly as a position, so it is expected to index
        // setting_bubble_schedule.
        binding.spinnerSettingBubbleSchedule.setSelection(storage!!.loadBubbleScheduleType())
        binding.spinnerSettingBubbleSchedule.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                storage?.storeBubbleScheduleType(position)
                // The unit spinner is filled only from this listener, so its list changes only
                // when a schedule type is selected.
                setNestedSchedule(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        return binding.root
    }

    /**
     * Position 0 picks the time list, and every other position picks the distance list. The same
     * stored unit index is reapplied to whichever list is loaded, so switching the schedule type
     * keeps the index and not its meaning; for example, index 2 is the third time entry or the
     * third distance entry.
     */
    private fun setNestedSchedule(position: Int) {
        val nestedSchedule = if (position == 0) {
            resources.getStringArray(R.array.setting_bubble_schedule_time)
        } else {
            resources.getStringArray(R.array.setting_bubble_schedule_distance)
        }
        val nestedArrayAdapter = ArrayAdapter(binding.root.context, LayoutProvider.getSpinnerItem(), nestedSchedule)
        nestedArrayAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        binding.spinnerSettingBubbleScheduleUnit.adapter = nestedArrayAdapter
        binding.spinnerSettingBubbleScheduleUnit.setSelection(storage!!.loadBubbleScheduleUnit())
        binding.spinnerSettingBubbleScheduleUnit.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                storage?.storeBubbleScheduleUnit(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbBubbleEnable)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbBubbleOnStart)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbBubbleSpeak)
        LayoutProvider.setHighlightSwitch(activity as MainActivity, binding.cbBubbleNotification)

        setupSetting()

        // A click on the switch itself has already toggled it, so this handler only stores
        // isChecked, while the row handler below must flip the switch first. Both paths refresh
        // the about/settings visibility and recompute dueUpdate.
        binding.cbBubbleEnable.setOnClickListener {
            if (binding.cbBubbleEnable.isChecked) {
                storage?.storeBubbleIsEnabled(true)
            } else {
                storage?.storeBubbleIsEnabled(false)
            }
            showHideServiceAbout()
            checkStates()
        }
        binding.linearBubbleEnable.setOnClickListener {
            if (binding.cbBubbleEnable.isChecked) {
                binding.cbBubbleEnable.isChecked = false
                storage?.storeBubbleIsEnabled(false)
            } else {
                binding.cbBubbleEnable.isChecked = true
                storage?.storeBubbleIsEnabled(true)
            }
            showHideServiceAbout()
            checkStates()
        }

        // Same switch-plus-row pattern for the on-start flag, without the visibility refresh.
        binding.cbBubbleOnStart.setOnClickListener {
            if (binding.cbBubbleOnStart.isChecked) {
                storage?.storeBubbleOnStart(true)
            } else {
                storage?.storeBubbleOnStart(false)
            }
            checkStates()
        }
        binding.linearBubbleOnStart.setOnClickListener {
            if (binding.cbBubbleOnStart.isChecked) {
                binding.cbBubbleOnStart.isChecked = false
                storage?.storeBubbleOnStart(false)
            } else {
                binding.cbBubbleOnStart.isChecked = true
                storage?.storeBubbleOnStart(true)
            }
            checkStates()
        }

        binding.cbBubbleSpeak.setOnClickListener {
            if (binding.cbBubbleSpeak.isChecked) {
                storage?.storeBubbleSpeak(true)
            } else {
                storage?.storeBubbleSpeak(false)
            }
            checkStates()
        }
        binding.linearBubbleSpeak.setOnClickListener {
            if (binding.cbBubbleSpeak.isChecked) {
                binding.cbBubbleSpeak.isChecked = false
                storage?.storeBubbleSpeak(false)
            } else {
                binding.cbBubbleSpeak.isChecked = true
                storage?.storeBubbleSpeak(true)
            }
            checkStates()
        }

        // Notification changes are stored, but checkStates is not called, so they never mark an
        // update as due.
        binding.cbBubbleNotification.setOnClickListener {
            if (binding.cbBubbleNotification.isChecked) {
                storage?.storeBubbleNotification(true)
            } else {
                storage?.storeBubbleNotification(false)
            }
        }
        binding.linearBubbleNotification.setOnClickListener {
            if (binding.cbBubbleNotification.isChecked) {
                binding.cbBubbleNotification.isChecked = false
                storage?.storeBubbleNotification(false)
            } else {
                binding.cbBubbleNotification.isChecked = true
                storage?.storeBubbleNotification(true)
            }
        }

        // Tapping the row around each spinner opens that spinner's dropdown, so the whole row acts
        // as the control.
        binding.linearSettingBubbleSchedule.setOnClickListener { binding.spinnerSettingBubbleSchedule.performClick() }
        binding.linearSettingBubbleScheduleUnit.setOnClickListener { binding.spinnerSettingBubbleScheduleUnit.performClick() }

        binding.linearBubbleAbout.setOnClickListener { showTrialBubble() }

        // Runs after setupSetting, so on first display the visible section matches the stored
        // enable flag.
        showHideServiceAbout()
    }


    /**
     * Reads the flag back from storage rather than from the switch, so callers must store the new
     * value before calling this.
     */
    private fun showHideServiceAbout() {
        if (storage!!.loadBubbleIsEnabled()) {
            binding.linearBubbleAbout.visibility = View.GONE
            binding.linearBubbleSetting.visibility = View.VISIBLE
        } else {
            binding.linearBubbleAbout.visibility = View.VISIBLE
            binding.linearBubbleSetting.visibility = View.GONE
        }
    }

    /**
     * Builds a sample BUBBLE_QUOTE entity from three string resources and hands it to
     * BubbleProvider to play; it is reachable only from the about row, which is shown while the
     * service is disabled.
     */
    private fun showTrialBubble() {
        val title = (activity as MainActivity).getString(R.string.bubble_quotes)
        val content = (activity as MainActivity).getString(R.string.bubble_sample)
        val ref = (activity as MainActivity).getString(R.string.bubble_sample_ref)
        BubbleProvider.playBubble(activity as MainActivity, BubbleEntity(NotifyType.BUBBLE_QUOTE, title, content, ref))
    }

    // An update is due when any setting differs from the value it had when the menu was set up
    private fun checkStates() {
        // Example: enable was false at setup. Turning it on makes this true, and turning it back
        // off makes it false again, so toggling twice leaves no update due.
        val isUpdate = (isCbBubbleEnable != storage!!.loadBubbleIsEnabled())
                || (isCbBubbleOnStart != storage!!.loadBubbleOnStart())
                || (isCbBubbleSpeak != storage!!.loadBubbleSpeak())
        dueUpdate = isUpdate
    }

    /**
     * Records the baseline snapshot and then sets each switch to its stored value. It must run
     * before any click handler can call checkStates. Setting isChecked in code does not invoke the
     * click listeners, so nothing is written back during setup.
     */
    private fun setupSetting() {
        isCbBubbleEnable = storage!!.loadBubbleIsEnabled()
        isCbBubbleOnStart = storage!!.loadBubbleOnStart()
        isCbBubbleSpeak = storage!!.loadBubbleSpeak()

        if (storage!!.loadBubbleIsEnabled()) {
            binding.cbBubbleEnable.isChecked = true
        } else if (!storage!!.loadBubbleIsEnabled()) {
            binding.cbBubbleEnable.isChecked = false
        }

        if (storage!!.loadBubbleOnStart()) {
            binding.cbBubbleOnStart.isChecked = true
        } else if (!storage!!.loadBubbleOnStart()) {
            binding.cbBubbleOnStart.isChecked = false
        }

        if (storage!!.loadBubbleSpeak()) {
            binding.cbBubbleSpeak.isChecked = true
        } else if (!storage!!.loadBubbleSpeak()) {
            binding.cbBubbleSpeak.isChecked = false
        }

        if (storage!!.loadBubbleNotification()) {
            binding.cbBubbleNotification.isChecked = true
        } else if (!storage!!.loadBubbleNotification()) {
            binding.cbBubbleNotification.isChecked = false
        }
    }

    override fun onDestroyView() {
        // After this point, listener calls that use storage?. do nothing, while methods that use
        // storage!! or binding would throw, so those methods must not run once the view is
        // destroyed.
        storage = null
        _binding = null
        super.onDestroyView()
    }

}
