package com.dradabex.extension.preference

import android.content.Context
import com.dradabex.ui.activity.content.GaugeFilter

/**
 * The gauge page's settings: the section shown (stored as the filter's ordinal, 0 to 3) and the
 * speed ring's ceiling index. Same keys as the gauge settings read elsewhere.
 */
class GaugePrefs(private var context: Context?) {

    fun storeGaugeFilterList(filter: GaugeFilter) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_app_gauge_filter", filter.ordinal)
        editor.apply()
    }

    fun loadGaugeFilterList(): GaugeFilter {
        val ordinal = PreferenceHelper.defaultPrefs(context!!).getInt("pref_app_gauge_filter", 0)
        return GaugeFilter.entries.getOrElse(ordinal) { GaugeFilter.INDICATORS }
    }

    fun loadGaugeSpeed(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_gauge_speed", 0)
    }
}
