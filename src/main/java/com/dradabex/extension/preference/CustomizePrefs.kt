/*
 * Persists user customization settings as separate Int and Boolean entries in the preference store
 * that PreferenceHelper.defaultPrefs returns for the held context, with exactly one key per
 * setting. Each setting is a store/load pair. The store method opens an editor, writes one value
 * and calls apply; the load method reads the same key back with a hard-coded default that it
 * returns until a value has been stored. The class caches nothing, so every call fetches the store
 * again, and the context must be non-null at every call because each method dereferences it with
 * !!. A mismatch between the key strings of a pair would make the load method keep returning its
 * default.
 */
package com.dradabex.extension.preference

import android.content.Context

/**
 * Preference management helper for user customization options
 *
 *
 * Store and retrieve user configuration for dashboard, buttons, etc.
 */
internal class CustomizePrefs(private var context: Context?) {

    // TOGGLE OVERVIEW ------------------------------------------------------------------------------------------------------

    fun storeToggleAction(template: Int) {
        // With the standard Android editor, apply puts the value in memory at once, so an
        // immediately following load sees it, and writes it to disk in the background without
        // reporting whether that write succeeded.
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_action", template)
        editor.apply()
    }

    /**
     * Returns 0 until a value is stored, so a stored 0 cannot be told apart from an unset action.
     */
    fun loadToggleAction(): Int {
        // With the standard Android preferences, reading a key as an Int throws ClassCastException
        // if the key holds another type, so every store/load pair must keep the same key and type.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_action", 0)
    }

    /**
     * The key for the first toggle template has no digit, while the keys for the second and third
     * toggles include one; renaming any key leaves the values already stored under the old name
     * unread.
     */
    fun storeToggle1Template(template: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_template", template)
        editor.apply()
    }

    /**
     * Like the other two toggle template loads, this falls back to 0 when nothing is stored.
     */
    fun loadToggle1Template(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_template", 0)
    }

    fun storeToggle2Template(template: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_2_template", template)
        editor.apply()
    }

    fun loadToggle2Template(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_2_template", 0)
    }

    fun storeToggle3Template(template: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_3_template", template)
        editor.apply()
    }

    fun loadToggle3Template(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_3_template", 0)
    }

    /**
     * The fixture keys for the first toggle omit the toggle number ("pref_user_toggle_fixture_N"),
     * whereas the second and third toggles use "pref_user_toggle_2_fixture_N" and
     * "pref_user_toggle_3_fixture_N".
     */
    fun storeToggle1Fixture1(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_fixture_1", fixture)
        editor.apply()
    }

    fun loadToggle1Fixture1(): Int {
        // The defaults for the first toggle's four slots are 2, 3, 1 and 0 in slot order, so a
        // fresh install shows that arrangement without anything being stored.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_fixture_1", 2)
    }

    fun storeToggle1Fixture2(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_fixture_2", fixture)
        editor.apply()
    }

    fun loadToggle1Fixture2(): Int {
        // The default for slot 2 is 3, part of the sequence 2, 3, 1, 0 that begins in slot 1.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_fixture_2", 3)
    }

    fun storeToggle1Fixture3(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_fixture_3", fixture)
        editor.apply()
    }

    fun loadToggle1Fixture3(): Int {
        // Slot 3 defaults to 1, so the default values are not in slot order.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_fixture_3", 1)
    }

    fun storeToggle1Fixture4(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_fixture_4", fixture)
        editor.apply()
    }

    fun loadToggle1Fixture4(): Int {
        // Slot 4 defaults to 0, the same fallback that the fourth slot of every toggle uses.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_fixture_4", 0)
    }

    fun storeToggle2Fixture1(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_2_fixture_1", fixture)
        editor.apply()
    }

    /**
     * The second toggle's slots default to 10, 6, 5 and 0 in order, a set different from the first
     * toggle's defaults.
     */
    fun loadToggle2Fixture1(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_2_fixture_1", 10)
    }

    fun storeToggle2Fixture2(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_2_fixture_2", fixture)
        editor.apply()
    }

    fun loadToggle2Fixture2(): Int {
        // The default is 6 for this slot; changing it only affects users who never stored a value
        // here.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_2_fixture_2", 6)
    }

    fun storeToggle2Fixture3(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_2_fixture_3", fixture)
        editor.apply()
    }

    fun loadToggle2Fixture3(): Int {
        // The default is 5 for the third slot of the second toggle.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_2_fixture_3", 5)
    }

    fun storeToggle2Fixture4(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_2_fixture_4", fixture)
        editor.apply()
    }

    fun loadToggle2Fixture4(): Int {
        // The fourth slot of the second toggle again defaults to 0.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_2_fixture_4", 0)
    }

    fun storeToggle3Fixture1(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_3_fixture_1", fixture)
        editor.apply()
    }

    /**
     * The third toggle has no non-zero defaults: all four of its fixture slots, like its template,
     * fall back to 0.
     */
    fun loadToggle3Fixture1(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_3_fixture_1", 0)
    }

    fun storeToggle3Fixture2(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_3_fixture_2", fixture)
        editor.apply()
    }

    /**
     * This slot falls back to 0 when nothing is stored, like the rest of the third toggle.
     */
    fun loadToggle3Fixture2(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_3_fixture_2", 0)
    }

    fun storeToggle3Fixture3(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_3_fixture_3", fixture)
        editor.apply()
    }

    /**
     * This slot also defaults to 0 for the third toggle.
     */
    fun loadToggle3Fixture3(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_3_fixture_3", 0)
    }

    fun storeToggle3Fixture4(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_toggle_3_fixture_4", fixture)
        editor.apply()
    }

    /**
     * This is the last toggle fixture getter; it defaults to 0 like its siblings.
     */
    fun loadToggle3Fixture4(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_toggle_3_fixture_4", 0)
    }

    // DASHBOARD OVERVIEW ---------------------------------------------------------------------------------------------------

    fun storeDashboardTemplate(template: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_dashboard_template", template)
        editor.apply()
    }

    /**
     * The dashboard template falls back to 0 when no value has been stored.
     */
    fun loadDashboardTemplate(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_dashboard_template", 0)
    }

    // CUSTOMIZED MENU -----------------------------------------------------------------------------------------------------

    fun storeFixture1(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_fixture_1", fixture)
        editor.apply()
    }

    /**
     * Menu fixture slots 1 through 7 default to their own slot number (slot 1 → 1, slot 5 → 5), so
     * an untouched menu keeps its default sequence.
     */
    fun loadFixture1(): Int {
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_fixture_1", 1)
    }

    fun storeFixture2(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_fixture_2", fixture)
        editor.apply()
    }

    fun loadFixture2(): Int {
        // Slot 2 defaults to 2, keeping the default equal to the slot number.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_fixture_2", 2)
    }

    fun storeFixture3(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_fixture_3", fixture)
        editor.apply()
    }

    fun loadFixture3(): Int {
        // Slot 3 defaults to 3.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_fixture_3", 3)
    }

    fun storeFixture4(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_fixture_4", fixture)
        editor.apply()
    }

    fun loadFixture4(): Int {
        // Slot 4 defaults to 4.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_fixture_4", 4)
    }

    fun storeFixture5(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_fixture_5", fixture)
        editor.apply()
    }

    fun loadFixture5(): Int {
        // Slot 5 defaults to 5.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_fixture_5", 5)
    }

    fun storeFixture6(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_fixture_6", fixture)
        editor.apply()
    }

    fun loadFixture6(): Int {
        // Slot 6 defaults to 6.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_fixture_6", 6)
    }

    fun storeFixture7(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_fixture_7", fixture)
        editor.apply()
    }

    fun loadFixture7(): Int {
        // Slot 7 defaults to 7, the last slot whose default equals its number.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_fixture_7", 7)
    }

    fun storeFixture8(fixture: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_fixture_8", fixture)
        editor.apply()
    }

    fun loadFixture8(): Int {
        // Slot 8 breaks the pattern and defaults to 0 instead of 8.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_fixture_8", 0)
    }

    // APP ACTION ----------------------------------------------------------------------------------------------------------

    fun storeActionDueUpdate(due: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_app_action_update", due)
        editor.apply()
    }

    /**
     * The flag stays set once stored as true; only a later store of false clears it, because no
     * method here removes the key.
     */
    fun loadActionDueUpdate(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_action_update", false) // default is no update due
    }

    // CUSTOM MENU ---------------------------------------------------------------------------------------------------------

    fun storeMenuShowNav(show: Boolean) {
        // Each menu visibility flag has its own key, so hiding one button leaves the others
        // unaffected.
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_custom_menu_nav", show)
        editor.apply()
    }

    fun loadMenuShowNav(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_custom_menu_nav", true) // default shows button
    }

    fun storeMenuShowMedia(show: Boolean) {
        // Storing false here hides the media button; the load falls back to true only while the
        // key is absent.
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_custom_menu_media", show)
        editor.apply()
    }

    fun loadMenuShowMedia(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_custom_menu_media", true) // default shows button
    }

    fun storeMenuShowPhone(show: Boolean) {
        // The phone button's flag is written the same way as the other menu flags.
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_custom_menu_phone", show)
        editor.apply()
    }

    fun loadMenuShowPhone(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_custom_menu_phone", true) // default shows button
    }

    fun storeMenuShowCar(show: Boolean) {
        // Storing false for the car button persists until true is stored again.
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_custom_menu_car", show)
        editor.apply()
    }

    fun loadMenuShowCar(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_custom_menu_car", true) // default shows button
    }

    fun storeMenuShowService(show: Boolean) {
        // The service button's visibility is kept under its own key.
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_custom_menu_service", show)
        editor.apply()
    }

    fun loadMenuShowService(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_custom_menu_service", true) // default shows button
    }

    fun storeMenuShowApps(show: Boolean) {
        // This is the last of the six menu flags, all of which default to true when unset.
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_custom_menu_apps", show)
        editor.apply()
    }

    fun loadMenuShowApps(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_custom_menu_apps", true) // default shows button
    }
}
