/*
 * Keeps app statistics in the default shared preferences from PreferenceHelper.defaultPrefs: a
 * table-layout flag, three start timestamps, and top speed, average speed, distance and duration
 * figures kept as all-time, save and last values, plus read counts and speed totals. Each stat has
 * a store method that writes one typed key and a load method that reads the same key back with a
 * fixed default. No state is held beyond the context, so calls can come in any order, and a load
 * before any store just returns the default. Defaults differ by kind: true for the layout, -1 for
 * timestamps, speeds and distances, 0 for counts, speed totals and durations.
 */
package com.dradabex.extension.preference

import android.content.Context

/**
 * Kept nullable, but every method unwraps it with !!, so any call made while it is null throws
 * NullPointerException before any preference is touched.
 */
class StatsPrefs(private var context: Context?) {

    /**
     * @param speed Whether the stats are shown as a table
     */
    fun storeStatsTableLayout(speed: Boolean) {
        // A fresh editor is made on each call, so each store is its own single-key edit, and two
        // stores are never batched together.
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        // The store and load of each stat must use the same literal key and the same type; a
        // misspelt key silently loads the default, and reading a key written as another type
        // throws ClassCastException.
        editor.putBoolean("pref_app_stats_layout_table", speed)
        // apply() updates the in-memory preferences at once, so a load straight after sees the new
        // value; the disk write happens in the background and reports no failure.
        editor.apply()
    }

    /**
     * @return Whether the stats are shown as a table
     */
    fun loadStatsTableLayout(): Boolean {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // With no stored value the table layout is on, so a fresh install shows the table.
        return prefs.getBoolean(
                "pref_app_stats_layout_table", true
        )
    }

    /**
     * @param date Date/time stats started on
     */
    fun storeStatsStartOn(date: Long) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putLong("pref_app_stats_started_on", date)
        editor.apply()
    }

    /**
     * @return Date/time stats started on
     */
    fun loadStatsStartOn(): Long {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // -1L marks a start time that was never stored, which a caller can tell apart from a real
        // epoch-style value of 0 or more.
        return prefs.getLong(
                "pref_app_stats_started_on", -1L
        )
    }

    /**
     * @param date Date/time stats started on
     */
    fun storeStatsSaveStartOn(date: Long) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putLong("pref_app_stats_save_started_on", date)
        editor.apply()
    }

    /**
     * @return Date/time stats started on
     */
    fun loadStatsSaveStartOn(): Long {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getLong(
                "pref_app_stats_save_started_on", -1L
        )
    }

    /**
     * @param date Date/time stats started on
     */
    fun storeStatsLastStartOn(date: Long) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putLong("pref_app_stats_last_started_on", date)
        editor.apply()
    }

    /**
     * @return Date/time stats started on
     */
    fun loadStatsLastStartOn(): Long {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getLong(
                "pref_app_stats_last_started_on", -1L
        )
    }

    fun storeTopSpeedAllTime(speed: Float) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putFloat("pref_app_stats_top_speed_all_time", speed)
        editor.apply()
    }

    fun loadTopSpeedAllTime(): Float {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // -1F means no top speed has been stored; any real reading of 0 or more compares greater
        // than it, so the first measured speed beats the default.
        return prefs.getFloat(
                "pref_app_stats_top_speed_all_time", -1F
        )
    }

    fun storeTopSpeedSave(speed: Float) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putFloat("pref_app_stats_top_speed_save", speed)
        editor.apply()
    }

    fun loadTopSpeedSave(): Float {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getFloat(
                "pref_app_stats_top_speed_save", -1F
        )
    }

    fun storeTopSpeedLast(speed: Float) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putFloat("pref_app_stats_top_speed_last", speed)
        editor.apply()
    }

    fun loadTopSpeedLast(): Float {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getFloat(
                "pref_app_stats_top_speed_last", -1F
        )
    }

    /**
     * @param read Read count
     */
    fun storeReadSaveCount(read: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        // Stored as Int, so the count stays exact, unlike the Float speed totals kept beside it.
        editor.putInt("pref_app_stats_save_read_count", read)
        editor.apply()
    }

    /**
     * @return Reads this change of state
     */
    fun loadReadSaveCount(): Int {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Unlike the -1 markers used elsewhere, counts default to 0, so a count never stored reads
        // the same as a count stored as zero.
        return prefs.getInt(
                "pref_app_stats_save_read_count", 0
        )
    }

    /**
     * @param speed Total speed reads this change of state
     */
    fun storeSpeedSaveCount(speed: Float) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        // Although the key ends in count, the value is a Float total of speeds, kept under a
        // different key from the average stored by storeAverageSpeedSave.
        editor.putFloat("pref_app_stats_average_speed_save_count", speed)
        editor.apply()
    }

    /**
     * @return Total speed reads this change of state
     */
    fun loadSpeedSaveCount(): Float {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Defaults to 0F rather than -1F, so an empty total loads as zero and not as an unset
        // marker.
        return prefs.getFloat(
                "pref_app_stats_average_speed_save_count", 0F
        )
    }

    fun storeAverageSpeedSave(speed: Float) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putFloat("pref_app_stats_average_save", speed)
        editor.apply()
    }

    fun loadAverageSpeedSave(): Float {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // The save average has its own key; nothing here recomputes it from the save total and
        // count, so callers must store it themselves when those change.
        return prefs.getFloat(
                "pref_app_stats_average_save", -1F
        )
    }

    fun storeAverageSpeedLast(speed: Float) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putFloat("pref_app_stats_average_last", speed)
        editor.apply()
    }

    fun loadAverageSpeedLast(): Float {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getFloat(
                "pref_app_stats_average_last", -1F
        )
    }

    /**
     * @param read Read count
     */
    fun storeReadCount(read: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_app_stats_read_count", read)
        editor.apply()
    }

    /**
     * @return Reads this change of state
     */
    fun loadReadCount(): Int {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // The all-time read count uses a separate key from the save count, so writing one never
        // changes the other.
        return prefs.getInt(
                "pref_app_stats_read_count", 0
        )
    }

    /**
     * @param speed Total speed reads this change of state
     */
    fun storeSpeedCount(speed: Float) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putFloat("pref_app_stats_average_speed_count", speed)
        editor.apply()
    }

    /**
     * @return Total speed reads this change of state
     */
    fun loadSpeedCount(): Float {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Like the save total, the all-time speed total defaults to 0F, while its average
        // counterpart defaults to -1F.
        return prefs.getFloat(
                "pref_app_stats_average_speed_count", 0F
        )
    }

    fun storeAverageSpeedAllTime(speed: Float) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putFloat("pref_app_stats_average_all_time", speed)
        editor.apply()
    }

    fun loadAverageSpeedAllTime(): Float {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getFloat(
                "pref_app_stats_average_all_time", -1F
        )
    }

    fun storeDistanceSave(distance: Float) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putFloat("pref_app_stats_distance_save", distance)
        editor.apply()

    }

    fun loadDistanceSave(): Float {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // As with the other distances, -1F stands for no stored value, not a real distance.
        return prefs.getFloat(
                "pref_app_stats_distance_save", -1F
        )
    }

    fun storeDistanceLast(distance: Float) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putFloat("pref_app_stats_distance_last", distance)
        editor.apply()

    }

    fun loadDistanceLast(): Float {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getFloat(
                "pref_app_stats_distance_last", -1F
        )
    }

    fun storeDistanceAllTime(distance: Float) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putFloat("pref_app_stats_distance_all_time", distance)
        editor.apply()
    }

    /**
     * @return -1f = default
     */
    fun loadDistanceAllTime(): Float {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getFloat(
                "pref_app_stats_distance_all_time", -1F
        )
    }

    /**
     * @param time Allows saving of an all-time lifetime stats figure
     */
    fun storeDurationAllTime(time: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_app_stats_duration_all_time", time)
        editor.apply()
    }

    /**
     * @return All-time lifetime stat for trip duration
     */
    fun loadDurationAllTime(): Int {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Durations default to 0, so a duration never stored cannot be told apart from a stored
        // zero.
        return prefs.getInt(
                "pref_app_stats_duration_all_time", 0
        )
    }

    fun storeDurationSave(time: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_app_stats_duration_save", time)
        editor.apply()
    }

    /**
     * @return Saved stat for trip duration
     */
    fun loadDurationSave(): Int {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Stored as Int; the unit of the value is set by the callers, not by this class.
        return prefs.getInt(
                "pref_app_stats_duration_save", 0
        )
    }

    fun storeDurationLast(time: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_app_stats_duration_last", time)
        editor.apply()
    }

    /**
     * @return Last stat for trip duration
     */
    fun loadDurationLast(): Int {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // The last duration reads its own key, separate from the save and all-time durations.
        return prefs.getInt(
                "pref_app_stats_duration_last", 0
        )
    }
}
