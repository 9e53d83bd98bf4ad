/*
 * Keeps the bubble's settings in the preferences returned by PreferenceHelper.defaultPrefs, opened
 * from the held context on every call, so any call throws NullPointerException if that context is
 * null. The current bubble is stored as one JSON string through Gson, and the other settings are
 * single boolean or int keys. Each store method edits and applies one key, and its matching load
 * method reads the same key with its own default. Enabled, on-start and speak read false when
 * absent, the four content toggles and the notification read true, and the two schedule values
 * read 0.
 */
package com.dradabex.extension.preference

import android.content.Context
import com.dradabex.service.bubble.BubbleEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores and loads bubble preferences through [PreferenceHelper] **/
class BubblePrefs(private var context: Context?) {

    // the current bubble
    fun storeBubbleCurrent(bubble: BubbleEntity) {
        val preferences = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        // The whole BubbleEntity is written as one JSON string, replacing any earlier bubble under
        // the same key.
        val json = gson.toJson(bubble)
        val editor = preferences.edit()
        editor.putString("pref_app_bubble_current_bubble", json)
        editor.apply()
    }

    fun loadBubbleCurrent(): BubbleEntity? {
        val preferences = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        val json = preferences.getString("pref_app_bubble_current_bubble", null)
        val type = object : TypeToken<BubbleEntity>() {}.type
        // Returns null while no bubble has been stored, because Gson gives null for a null string.
        return gson.fromJson(json, type)
    }

    // the user's preferences for the bubble
    // is bubble enabled
    fun storeBubbleIsEnabled(yes: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_bubble_is_enabled", yes)
        // apply() changes the in-memory value at once and writes to disk in the background, so a
        // later load in the same process sees it even before the write ends.
        editor.apply()
    }

    fun loadBubbleIsEnabled(): Boolean {
        // Defaults to false, so the bubble stays off until enabled is stored as true.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_bubble_is_enabled", false)
    }

    // science enabled
    fun storeBubbleEnableScience(yes: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_bubble_enable_science", yes)
        editor.apply()
    }

    fun loadBubbleEnableScience(): Boolean {
        // The content toggles default to true, so all four content kinds are on until one is
        // turned off.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_bubble_enable_science", true)
    }

    // history enabled
    fun storeBubbleEnableHistory(yes: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_bubble_enable_history", yes)
        editor.apply()
    }

    fun loadBubbleEnableHistory(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_bubble_enable_history", true)
    }

    // quotes enabled
    fun storeBubbleEnableQuotes(yes: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_bubble_enable_quotes", yes)
        editor.apply()
    }

    fun loadBubbleEnableQuotes(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_bubble_enable_quotes", true)
    }

    // jokes enabled
    fun storeBubbleEnableJokes(yes: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_bubble_enable_jokes", yes)
        editor.apply()
    }

    fun loadBubbleEnableJokes(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_bubble_enable_jokes", true)
    }

    // whether the bubble shows on start
    fun storeBubbleOnStart(yes: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_bubble_on_start", yes)
        editor.apply()
    }

    fun loadBubbleOnStart(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_bubble_on_start", false)
    }

    // whether the bubble speaks
    fun storeBubbleSpeak(auto: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_bubble_speak", auto)
        editor.apply()
    }

    fun loadBubbleSpeak(): Boolean {
        // Defaults to false, so speaking stays off until true is stored.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_bubble_speak", false)
    }

    // whether the bubble shows a notification
    fun storeBubbleNotification(yes: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_bubble_notification", yes)
        editor.apply()
    }

    fun loadBubbleNotification(): Boolean {
        // Unlike most switches here, notification defaults to true.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_bubble_notification", true)
    }

    // the schedule type of the bubble
    fun storeBubbleScheduleType(type: Int) {
        val preferences = PreferenceHelper.defaultPrefs(context!!)
        val editor = preferences.edit()
        editor.putInt("pref_user_bubble_schedule_type", type)
        editor.apply()
    }

    fun loadBubbleScheduleType(): Int {
        // Returns 0 when no schedule type has been stored; the int is kept exactly as given, with
        // no range check here.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_bubble_schedule_type", 0)
    }

    // the unit of the schedule
    fun storeBubbleScheduleUnit(unit: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_bubble_schedule_unit", unit)
        editor.apply()
    }

    fun loadBubbleScheduleUnit(): Int {
        // Follows the same rule as the schedule type: 0 when absent, otherwise the int exactly as
        // stored.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_bubble_schedule_unit", 0)
    }

}
