/*
 * Shows the bubble service's saved settings from BubblePrefs and lets the user toggle four content
 * kinds: science, history, jokes and quotes. onCreateView creates storage and registers a
 * broadcast receiver before the view exists. onViewCreated then fills the summary texts and draws
 * each content row. A row click flips its flag in BubblePrefs, reads it back, redraws the row
 * through its showHide method and passes the value to viewBubbleChances. Each showHide call also
 * recounts the enabled kinds, so the content count follows every toggle. A MENU_UPDATE broadcast
 * hands control to the activity's navigateToServiceBubble.
 */
package com.dradabex.ui.page.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentServiceBubbleBinding
import com.dradabex.extension.preference.BubblePrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.SchemeType

class ServiceBubbleFragment: Fragment() {
    private var _binding: FragmentServiceBubbleBinding? = null
    private val binding get() = _binding!!

    private var storage: BubblePrefs? = null

    /**
     * Only the MENU_UPDATE action is acted on; any other action falls through the when and is
     * ignored.
     */
    private val mReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> (activity as MainActivity).navigateToServiceBubble()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {
        // storage must be set here, before onViewCreated, because every handler and helper below
        // uses storage with !!.
        storage = BubblePrefs(activity as MainActivity)
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentServiceBubbleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Registration happens on each onCreateView, and onDestroyView removes the same receiver, so
     * each view lifetime pairs one add with one removal.
     */
    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction("com.dradabex.menu.MENU_UPDATE")

        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        // Passes the service's enabled flag and the status text view to LayoutProvider;
        // showServiceSummary sets that text's wording next.
        LayoutProvider.applyTextSpeechStatus(activity as MainActivity, binding.textBubbleStatus, storage!!.loadBubbleIsEnabled())

        showServiceSummary()
        showAvailableOptions()

        // All four row handlers follow the same order: flip the stored flag, then read it back, so
        // the row decoration and viewBubbleChances show what was actually stored.
        binding.linearBubbleScience.setOnClickListener {
            if (storage!!.loadBubbleEnableScience())
                storage!!.storeBubbleEnableScience(false)
            else
                storage!!.storeBubbleEnableScience(true)

            showHideScience(storage!!.loadBubbleEnableScience())
            binding.viewBubbleChances.setScience(storage!!.loadBubbleEnableScience())
        }

        binding.linearBubbleHistory.setOnClickListener {
            if (storage!!.loadBubbleEnableHistory())
                storage!!.storeBubbleEnableHistory(false)
            else
                storage!!.storeBubbleEnableHistory(true)

            showHideHistory(storage!!.loadBubbleEnableHistory())
            binding.viewBubbleChances.setHistory(storage!!.loadBubbleEnableHistory())
        }

        binding.linearBubbleJokes.setOnClickListener {
            if (storage!!.loadBubbleEnableJokes())
                storage!!.storeBubbleEnableJokes(false)
            else
                storage!!.storeBubbleEnableJokes(true)

            showHideJoke(storage!!.loadBubbleEnableJokes())
            binding.viewBubbleChances.setJoke(storage!!.loadBubbleEnableJokes())
        }

        binding.linearBubbleQuotes.setOnClickListener {
            if (storage!!.loadBubbleEnableQuotes())
                storage!!.storeBubbleEnableQuotes(false)
            else
                storage!!.storeBubbleEnableQuotes(true)

            showHideQuote(storage!!.loadBubbleEnableQuotes())
            binding.viewBubbleChances.setQuote(storage!!.loadBubbleEnableQuotes())
        }
    }

    private fun showServiceSummary() {
        binding.textBubbleStatus.text =
            if (storage!!.loadBubbleIsEnabled()) (activity as MainActivity).getText(R.string.bubble_service_enable)
            else (activity as MainActivity).getText(R.string.bubble_service_disable)

        binding.textBubbleOnStart.text =
            if (storage!!.loadBubbleOnStart()) (activity as MainActivity).getText(R.string.common_yes)
            else (activity as MainActivity).getText(R.string.common_no)

        // A stored unit of 0 means no schedule. Otherwise the unit indexes a string array chosen
        // by the schedule type: type 0 uses the time list, and any other type uses the distance
        // display list plus a distance label.
        binding.textBubbleSchedule.text =
            if (storage!!.loadBubbleScheduleUnit() == 0) (activity as MainActivity).getText(R.string.bubble_service_not_set)
            else {
                val unit =
                    if (storage!!.loadBubbleScheduleType() == 0) {
                        val list = resources.getStringArray(R.array.setting_bubble_schedule_time)
                        // The stored unit is used directly as an index, so it must be a valid
                        // position in the array.
                        list[storage!!.loadBubbleScheduleUnit()]
                    }
                    else {
                        // true from loadConfigDistanceUnit selects the kilometre label, and false
                        // selects the mile label.
                        val setting =
                            if (ConfigPrefs(activity as MainActivity).loadConfigDistanceUnit()) (activity as MainActivity).getText(R.string.frame_distance_km)
                            else (activity as MainActivity).getText(R.string.frame_distance_mile)

                        // Example: type 1, unit 2 and kilometres give entry 2 of the distance
                        // display list, a space, then the km label.
                        val list = resources.getStringArray(R.array.setting_bubble_schedule_distance_display)
                        "${list[storage!!.loadBubbleScheduleUnit()]} $setting"
                    }

                unit
            }

        binding.textBubbleHow.text =
            if (storage!!.loadBubbleSpeak()) resources.getText(R.string.bubble_service_how_auto)
            else resources.getText(R.string.bubble_service_how_on_click)

        showAvailableContent()
    }

    /**
     * Counts the enabled content kinds, from 0 to 4. With quotes and jokes on it shows "2"; with
     * none on it shows the not-set text rather than "0".
     */
    private fun showAvailableContent() {
        var count = 0

        if (storage!!.loadBubbleEnableQuotes()) count += 1
        if (storage!!.loadBubbleEnableScience()) count += 1
        if (storage!!.loadBubbleEnableJokes()) count += 1
        if (storage!!.loadBubbleEnableHistory()) count += 1

        binding.textBubbleContent.text =
            if (count == 0) (activity as MainActivity).getText(R.string.bubble_service_not_set)
            else count.toString()
    }

    /**
     * Draws all four rows from the stored flags. Each call also refreshes the count, so the count
     * is recomputed four times here.
     */
    private fun showAvailableOptions() {
        showHideScience(storage!!.loadBubbleEnableScience())
        showHideHistory(storage!!.loadBubbleEnableHistory())
        showHideJoke(storage!!.loadBubbleEnableJokes())
        showHideQuote(storage!!.loadBubbleEnableQuotes())
    }

    /**
     * Resolves the science icon through the current theme, so the icon follows the active theme.
     * The resulting resourceId goes to setDecoration, with selected carrying the enabled flag.
     */
    private fun showHideScience(enable: Boolean) {
        showAvailableContent()

        val typedValue = TypedValue()
        (activity as MainActivity).theme.resolveAttribute(R.attr.ic_bubble_science, typedValue, true)

        LayoutProvider.setDecoration(activity as MainActivity, SchemeType.GADGET,
            binding.linearBubbleScience, binding.textBubbleScience, binding.imageViewBubbleScience, typedValue.resourceId, selected = enable)
    }

    /**
     * Same steps as showHideScience, for the history row and its theme icon.
     */
    private fun showHideHistory(enable: Boolean) {
        showAvailableContent()

        val typedValue = TypedValue()
        (activity as MainActivity).theme.resolveAttribute(R.attr.ic_bubble_history, typedValue, true)

        LayoutProvider.setDecoration(activity as MainActivity, SchemeType.GADGET,
            binding.linearBubbleHistory, binding.textBubbleHistory, binding.imageViewBubbleHistory, typedValue.resourceId, selected = enable)
    }

    /**
     * Same steps as showHideScience, for the jokes row and its theme icon.
     */
    private fun showHideJoke(enable: Boolean) {
        showAvailableContent()

        val typedValue = TypedValue()
        (activity as MainActivity).theme.resolveAttribute(R.attr.ic_bubble_joke, typedValue, true)

        LayoutProvider.setDecoration(activity as MainActivity, SchemeType.GADGET,
            binding.linearBubbleJokes, binding.textBubbleJokes, binding.imageViewBubbleJokes, typedValue.resourceId, selected = enable)
    }

    /**
     * Same steps as showHideScience, for the quotes row and its theme icon.
     */
    private fun showHideQuote(enable: Boolean) {
        showAvailableContent()

        val typedValue = TypedValue()
        (activity as MainActivity).theme.resolveAttribute(R.attr.ic_bubble_quote, typedValue, true)

        LayoutProvider.setDecoration(activity as MainActivity, SchemeType.GADGET,
            binding.linearBubbleQuotes, binding.textBubbleQuotes, binding.imageViewBubbleQuotes, typedValue.resourceId, selected = enable)
    }

    /**
     * The receiver is removed before storage and the binding are cleared, so a later MENU_UPDATE
     * no longer reaches this fragment's handler.
     */
    override fun onDestroyView() {
        (activity as MainActivity).unregisterReceiver(mReceiver)
        storage = null
        _binding = null
        super.onDestroyView()
    }
}
