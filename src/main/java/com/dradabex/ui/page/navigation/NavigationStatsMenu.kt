/*
 * Shows two navigation statistics read from StatsPrefs: when stats tracking started and when it
 * was last started. Each is shown as a label followed by a locale-formatted date, or by a "not
 * yet" text when the stored value is -1L. Tapping the settings row or the tips row expands or
 * collapses its description through LayoutProvider. The reset row only opens a RESET_STATS
 * confirmation dialog through MainActivity. The labels are filled once in onViewCreated, so they
 * reflect the values stored at that moment.
 */
package com.dradabex.ui.page.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradabex.R
import com.dradabex.databinding.MenuNavigationStatsBinding
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.StatsPrefs
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.menu.BaseMenu
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmFragment
import com.dradabex.ui.shared.dialog.option.confirm.ConfirmType

class NavigationStatsMenu : BaseMenu() {

    //ui
    private var _binding: MenuNavigationStatsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: MenuNavigationStatsBinding get() = _binding!!

    //storage
    private var stats: StatsPrefs? = null

    //cache
    private var notYet: String? = null
    private var start: String? = null
    private var lastStart: String? = null


    //init
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        stats = StatsPrefs(context as MainActivity)
        _binding = MenuNavigationStatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.linearSettingNavStats.setOnClickListener {
            // Unlike the tips row, this section passes focusDown and isTip as false explicitly.
            LayoutProvider.showHideExtraConfig(
                activity as MainActivity,
                binding.imageNavStatsDate,
                binding.linearNavStatsDateDesc,
                binding.scrollSettingNavStats,
                focusDown = false,
                isTip = false
            )
        }

        // Only the view arguments are passed here, so the remaining LayoutProvider parameters keep
        // their defaults.
        binding.linearNavStatsTips.setOnClickListener {
            LayoutProvider.showHideExtraConfig(
                activity as MainActivity,
                binding.imageNavStatsTips,
                binding.linearNavStatsTipsDesc,
                binding.scrollSettingNavStats
            )
        }

        notYet = (activity as MainActivity).getText(R.string.nav_stats_not_yet).toString()
        start = (activity as MainActivity).getText(R.string.nav_stats_start_on).toString()
        lastStart = (activity as MainActivity).getText(R.string.nav_stats_last_time).toString()

        // A stored value of -1L means "never set" and shows the not-yet text instead of a date.
        // Any other value is formatted by CalendarDate.getLocaleDate and joined to its label with
        // one space, giving "<label> <date>" or "<label> <not yet>".
        stats!!.let {
            if(it.loadStatsStartOn() != -1L) {
                val date: String = CalendarDate.getLocaleDate(activity as MainActivity, it.loadStatsStartOn())
                binding.textSettingNavStatsStartedOn.text = "$start $date"
            } else {
                binding.textSettingNavStatsStartedOn.text = "$start $notYet"
            }
            if(it.loadStatsLastStartOn() != -1L) {
                val date: String = CalendarDate.getLocaleDate(activity as MainActivity, it.loadStatsLastStartOn())
                binding.textSettingNavStatsLastStartedOn.text = "$lastStart $date"
            } else {
                binding.textSettingNavStatsLastStartedOn.text = "$lastStart $notYet"
            }
        }

        // This only shows the confirmation dialog. Nothing in this class refreshes the two date
        // labels afterwards.
        binding.linearSettingNavStatsReset.setOnClickListener {
            ConfirmFragment(ConfirmType.RESET_STATS).let {
                (activity as MainActivity).loadOptionDialog(it)
            }
        }
    }

    /**
     * Drops the prefs and binding references, so the binding getter throws if used afterwards.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        stats = null
        _binding = null
    }
}
