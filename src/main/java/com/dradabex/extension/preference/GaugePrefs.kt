package com.dradabex.extension.preference

import android.content.Context
import com.dradabex.ui.activity.content.GaugeFilter

/**
 * The gauge page's settings: the section shown (stored as the filter's ordinal, 0 to 3) and the
 * speed ring's ceiling index, and the gauge menu's major, minor, ruler and analog choices. Same keys
 * as the gauge settings read elsewhere.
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

    fun storeGaugeSpeed(index: Int) = putInt("pref_user_gauge_speed", index)
    fun loadGaugeMajor(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_gauge_major", 0)
    fun storeGaugeMajor(index: Int) = putInt("pref_user_gauge_major", index)
    fun loadGaugeMinor(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_gauge_minor", 0)
    fun storeGaugeMinor(index: Int) = putInt("pref_user_gauge_minor", index)
    fun loadGaugeRuler(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_gauge_ruler", 1)
    fun storeGaugeRuler(index: Int) = putInt("pref_user_gauge_ruler", index)
    fun loadGaugeAnalog(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_gauge_analog", false)
    fun storeGaugeAnalog(analog: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit().putBoolean("pref_user_gauge_analog", analog).apply()

    private fun putInt(key: String, value: Int) = PreferenceHelper.defaultPrefs(context!!).edit().putInt(key, value).apply()
}
