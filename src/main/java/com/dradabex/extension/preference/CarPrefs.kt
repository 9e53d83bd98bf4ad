/*
 * Stores car-display, car-device and history view settings in the preferences returned by
 * PreferenceHelper.defaultPrefs, with one store/load method pair per setting. Each store method
 * opens an editor, writes one key and calls apply(). Each load method reads the same key and falls
 * back to a fixed value if that key was never written. The key strings are repeated as literals in
 * both methods of a pair, so a rename must change both, or values saved earlier stop being found.
 * Every method dereferences context with !!, so a CarPrefs built with null throws on its first
 * call.
 */
package com.dradabex.extension.preference

import com.dradabex.R
import android.content.Context

/**
 * context is only read in this class. It must be non-null whenever any method runs, because every
 * call fetches the preferences from it again instead of caching them.
 */
class CarPrefs(private var context: Context?) {

    fun storeCarDisplayDesc1(title: String) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_user_car_display_desc_1", title)
        editor.apply()
    }

    fun loadCarDisplayDesc1(): String? {
        // Until storeCarDisplayDesc1 writes a title, this returns the
        // R.string.setting_car_display_title text resolved at read time. The value therefore
        // follows the device's resources only until the first save, and after that it stays fixed.
        return PreferenceHelper.defaultPrefs(context!!).getString(
            "pref_user_car_display_desc_1",
            context!!.getString(R.string.setting_car_display_title)
        )
    }

    fun storeCarDisplayDesc2(title: String) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_user_car_display_desc_2", title)
        editor.apply()
    }

    fun loadCarDisplayDesc2(): String? {
        // Same fallback pattern as loadCarDisplayDesc1, but using
        // R.string.setting_car_display_info_1. Desc3 does the same with
        // setting_car_display_info_2.
        return PreferenceHelper.defaultPrefs(context!!).getString(
            "pref_user_car_display_desc_2",
            context!!.getString(R.string.setting_car_display_info_1)
        )
    }

    fun storeCarDisplayDesc3(title: String) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_user_car_display_desc_3", title)
        editor.apply()
    }

    fun loadCarDisplayDesc3(): String? {
        return PreferenceHelper.defaultPrefs(context!!).getString(
            "pref_user_car_display_desc_3",
            context!!.getString(R.string.setting_car_display_info_2)
        )
    }

    fun storeCarDisplayGridBackground(show: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_car_display_grid_bg", show)
        editor.apply()
    }

    fun loadCarDisplayGridBackground(): Boolean {
        // The default is true, so the grid background stays on until false is stored.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_user_car_display_grid_bg", true
        )
    }

    fun storeCarDisplayShowLogo(show: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_car_display_show_logo", show)
        editor.apply()
    }

    fun loadCarDisplayShowLogo(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_user_car_display_show_logo", true
        )
    }

    fun storeCarDisplayLogo(encodedPhoto: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        // encodedPhoto is written as the text it is given, and may be null. There is no decoding
        // or size check here.
        editor.putString("pref_user_car_display_logo", encodedPhoto)
        editor.apply()
    }

    fun loadCarDisplayLogo(): String? {
        // A null result means no logo text is present, and callers must handle that before
        // decoding it.
        return PreferenceHelper.defaultPrefs(context!!).getString(
            "pref_user_car_display_logo", null
        )
    }

    fun storeCarDisplayPhoto(encodedPhoto: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_user_car_display_photo", encodedPhoto)
        editor.apply()
    }

    fun loadCarDisplayPhoto(): String? {
        return PreferenceHelper.defaultPrefs(context!!).getString(
            "pref_user_car_display_photo", null
        )
    }

    fun storeCarDeviceShowGiga(show: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_car_device_show_giga", show)
        editor.apply()
    }

    fun loadCarDeviceShowGiga(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_user_car_device_show_giga", true
        )
    }

    fun storeCarDeviceTableLayout(speed: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        // The key uses the pref_app_ prefix, unlike the pref_user_ keys of most car settings.
        // loadCarDeviceTableLayout must read this exact string.
        editor.putBoolean("pref_app_car_device_layout_table", speed)
        editor.apply()
    }

    fun loadCarDeviceTableLayout(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_app_car_device_layout_table", true
        )
    }

    fun storeHistoryIsLinear(yes: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_app_history_view_is_linear", yes)
        editor.apply()
    }

    fun loadHistoryIsLinear(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_app_history_view_is_linear", true
        )
    }

    fun storeHistoryDesc(desc: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_car_history_desc", desc)
        editor.apply()
    }

    fun loadHistoryDesc(): Boolean {
        // Unlike the other history flags, this defaults to false, so desc reads false until true
        // is stored.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_user_car_history_desc", false
        )
    }

    fun storeAccountHistoryUser(id: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_account_history_user", id)
        editor.apply()
    }

    fun loadAccountHistoryUser(): Int {
        // Returns 1 when no id has been stored, so a fresh install reads user 1 rather than 0.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_account_history_user", 1)
    }

    fun storeCarHistoryEnable(enable: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_car_history_enable", enable)
        editor.apply()
    }

    fun loadCarHistoryEnable(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_user_car_history_enable",
            true
        )
    }

    fun storeHistoryShowFile(fileName: String) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_app_history_show_file", fileName)
        editor.apply()
    }

    fun loadHistoryShowFile(): String? {
        // Returns null until storeHistoryShowFile is called. Since that method takes a non-null
        // fileName, nothing in this class sets the value back to null.
        return PreferenceHelper.defaultPrefs(context!!).getString(
            "pref_app_history_show_file",
            null
        )
    }
}
