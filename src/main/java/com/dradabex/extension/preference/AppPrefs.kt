/*
 * Persists the app's user and layout settings in the preferences returned by
 * PreferenceHelper.defaultPrefs, with one store and load method per key. Ints, booleans and
 * package-name strings are written directly. Lists and entity objects are turned into JSON with
 * Gson and read back through a TypeToken that carries their full type. Every call fetches the
 * preferences afresh from the held context and writes through its own editor with apply(), so the
 * class caches no values, and a load made after a store in the same process sees the stored value.
 * Each load returns a fixed default when its key was never written, and the fixture methods route
 * a numeric fixture id to one of twenty per-id keys.
 */
package com.dradabex.extension.preference

import android.content.Context
import com.dradabex.application.AppEntity
import com.dradabex.application.BasicEntity
import com.dradabex.application.LatestEntity
import com.dradabex.application.WidgetEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Context must be non-null whenever any method runs, because every method dereferences it with !!,
 * which throws NullPointerException on null, and no method checks it first.
 */
class AppPrefs(private var context: Context?) {

    // User PREFERENCES
    fun storeLastBasicId(index: Int) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so loadLastBasicId sees the new value immediately, but a process that dies right after
        // the call may lose it.
        editor.putInt("pref_user_last_basic_id", index)
        editor.apply()
    }

    fun loadLastBasicId(): Int {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Defaults to 1 when nothing has been stored, unlike the fixture and selection ids further
        // down, which default to -1.
        return prefs.getInt("pref_user_last_basic_id", 1)
    }

    // APP PREFERENCES
    fun storeAppsAllIsLinear(yes: Boolean) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        // This key is shared only with loadAppsAllIsLinear; the visible and linear flags live
        // under separate keys, so storing one leaves the other unchanged.
        editor.putBoolean("pref_app_apps_all_view_is_linear", yes)
        editor.apply()
    }

    fun loadAppsAllIsVisible(): Boolean {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Defaults to true, so the view counts as visible until storeAppsAllIsVisible(false) has
        // been called.
        return prefs.getBoolean("pref_app_apps_all_view_is_visible", true)
    }

    fun storeAppsAllIsVisible(visible: Boolean) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putBoolean("pref_app_apps_all_view_is_visible", visible)
        editor.apply()
    }

    fun loadAppsAllIsLinear(): Boolean {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Defaults to false when the key is absent, the same as a stored false.
        return prefs.getBoolean("pref_app_apps_all_view_is_linear", false)
    }


    fun storeAppsListDesc(desc: Boolean) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        // The key string is the only link between this method and loadAppsListDesc; if it is
        // renamed in one place only, the load silently falls back to false.
        editor.putBoolean("pref_user_apps_list_desc", desc)
        editor.apply()
    }

    fun loadAppsListDesc(): Boolean {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getBoolean("pref_user_apps_list_desc", false)
    }

    /* Stored lists */
    fun storeHideAppList(arrayList: ArrayList<String>?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        // Gson turns a null list into the text null, which loadHideAppList reads back as null
        // rather than as an empty list, while an empty list round-trips as an empty list.
        val json = gson.toJson(arrayList)
        val editor = prefs.edit()
        editor.putString("pref_app_hide_list", json)
        editor.apply()
    }

    fun loadHideAppList(): ArrayList<String>? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        // When the key was never written this yields a null string, and gson.fromJson with a null
        // string returns null, so callers get null both before the first store and after a null
        // was stored.
        val json = prefs.getString("pref_app_hide_list", null)
        // The anonymous TypeToken subclass keeps the ArrayList<String> type argument at runtime,
        // which a plain class reference would lose to erasure.
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // Stored text that is not valid JSON for this type makes fromJson throw
        // JsonSyntaxException instead of returning null.
        return gson.fromJson(json, type)
    }

    fun storeMediaAppList(arrayList: ArrayList<AppEntity>?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        // Gson writes AppEntity through reflection on its fields, so the stored text follows that
        // class's current fields, and changing them can make older stored lists read back with
        // missing or default values.
        val json = gson.toJson(arrayList)
        val editor = prefs.edit()
        editor.putString("pref_app_media_list", json)
        editor.apply()
    }

    fun loadMediaAppList(): ArrayList<AppEntity>? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        val json = prefs.getString("pref_app_media_list", null)
        // Without this token Gson could not know the element type and would fill the list with
        // generic maps instead of AppEntity objects.
        val type = object : TypeToken<ArrayList<AppEntity>>() {}.type
        return gson.fromJson(json, type)
    }

    fun storeMediaAppsAutoPopulated(populated: Boolean) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        // This flag is kept apart from the media list itself, and nothing here links the two, so
        // storing the list does not set this flag and the reverse.
        editor.putBoolean("pref_media_apps_auto_populated", populated)
        editor.apply()
    }

    fun loadMediaAppsAutoPopulated(): Boolean {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Defaults to false until a value has been stored.
        return prefs.getBoolean("pref_media_apps_auto_populated", false)
    }

    fun storeFixtureUpdateId(index: Int) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putInt("pref_app_fixture_update_id", index)
        editor.apply()
    }

    fun loadFixtureUpdateId(): Int {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // The -1 default matches none of the ids that the fixture methods accept, so passing it to
        // loadFixtureWidget or loadFixtureBasic returns null.
        return prefs.getInt("pref_app_fixture_update_id", -1)
    }

    fun storeSelectAppType(index: Int) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putInt("pref_app_select_app_type", index)
        editor.apply()
    }

    fun loadSelectAppType(): Int {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Defaults to -1 when no type has been stored.
        return prefs.getInt("pref_app_select_app_type", -1)
    }

    fun storeSelectFixtureId(index: Int) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putInt("pref_app_select_fixture_id", index)
        editor.apply()
    }

    /**
     * Reads the key that storeSelectFixtureId writes; the repeated word appears only in this
     * method's name, and the key is the same.
     */
    fun loadSelectSelectFixtureId(): Int {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getInt("pref_app_select_fixture_id", -1)
    }

    /* Fixture holding a widget, stored per fixture id; unknown ids are ignored */
    fun storeFixtureWidget(widget: WidgetEntity?, fixtureId: Int) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        // The JSON is built before the id is checked, so serialization runs even when fixtureId
        // matches no branch and nothing is written; a null widget becomes the text null.
        val json = gson.toJson(widget)

        // Accepted ids come in four groups, 1 to 8, 21 to 24, 31 to 34 and 41 to 44, twenty in
        // all. Each id maps to pref_app_widget_fixture_ followed by the id, so 23 writes
        // pref_app_widget_fixture_23. The when has no else branch, so an id such as 0 or 9 raises
        // no error.
        when(fixtureId) {
            1 -> {
                val editor = prefs.edit()
                // Storing a null widget writes the text null, which loadFixtureWidget reads back
                // as null, so the fixture reads as empty while its key stays present.
                editor.putString("pref_app_widget_fixture_1", json)
                editor.apply()
            }
            2 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_2", json)
                editor.apply()
            }
            3 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_3", json)
                editor.apply()
            }
            4 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_4", json)
                editor.apply()
            }
            5 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_5", json)
                editor.apply()
            }
            6 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_6", json)
                editor.apply()
            }
            7 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_7", json)
                editor.apply()
            }
            8 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_8", json)
                editor.apply()
            }
            // Ids jump from 8 to 21 here, so 9 to 20 have no key in this method or in
            // loadFixtureWidget.
            21 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_21", json)
                editor.apply()
            }
            22 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_22", json)
                editor.apply()
            }
            23 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_23", json)
                editor.apply()
            }
            24 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_24", json)
                editor.apply()
            }
            31 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_31", json)
                editor.apply()
            }
            32 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_32", json)
                editor.apply()
            }
            33 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_33", json)
                editor.apply()
            }
            34 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_34", json)
                editor.apply()
            }
            41 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_41", json)
                editor.apply()
            }
            42 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_42", json)
                editor.apply()
            }
            43 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_43", json)
                editor.apply()
            }
            44 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_widget_fixture_44", json)
                editor.apply()
            }
        }
    }

    fun loadFixtureWidget(fixtureId: Int): WidgetEntity? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        // The id set here mirrors the one in storeFixtureWidget exactly. Adding an id to only one
        // of the two when blocks makes that fixture either impossible to save or impossible to
        // read.
        val json = when(fixtureId) {
            1 -> prefs.getString("pref_app_widget_fixture_1", null)
            2 -> prefs.getString("pref_app_widget_fixture_2", null)
            3 -> prefs.getString("pref_app_widget_fixture_3", null)
            4 -> prefs.getString("pref_app_widget_fixture_4", null)
            5 -> prefs.getString("pref_app_widget_fixture_5", null)
            6 -> prefs.getString("pref_app_widget_fixture_6", null)
            7 -> prefs.getString("pref_app_widget_fixture_7", null)
            8 -> prefs.getString("pref_app_widget_fixture_8", null)
            21 -> prefs.getString("pref_app_widget_fixture_21", null)
            22 -> prefs.getString("pref_app_widget_fixture_22", null)
            23 -> prefs.getString("pref_app_widget_fixture_23", null)
            24 -> prefs.getString("pref_app_widget_fixture_24", null)
            31 -> prefs.getString("pref_app_widget_fixture_31", null)
            32 -> prefs.getString("pref_app_widget_fixture_32", null)
            33 -> prefs.getString("pref_app_widget_fixture_33", null)
            34 -> prefs.getString("pref_app_widget_fixture_34", null)
            41 -> prefs.getString("pref_app_widget_fixture_41", null)
            42 -> prefs.getString("pref_app_widget_fixture_42", null)
            43 -> prefs.getString("pref_app_widget_fixture_43", null)
            44 -> prefs.getString("pref_app_widget_fixture_44", null)
            else -> null
        }
        // WidgetEntity is not generic, so this token resolves to the same type as the class
        // itself.
        val type = object : TypeToken<WidgetEntity>() {}.type
        // An unknown id reaches this line with a null string, so loadFixtureWidget(9), for
        // example, returns null just like a known id that was never stored.
        return gson.fromJson(json, type)
    }

    /* Fixture holding a basic app, stored per fixture id */
    fun storeFixtureBasic(app: BasicEntity?, fixtureId: Int) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        // Basic fixtures use keys prefixed pref_app_basic_fixture_, separate from the widget keys,
        // so one fixture id can hold both a widget and a basic app, and storing one does not clear
        // the other.
        val json = gson.toJson(app)

        // The ids here are the same twenty as in storeFixtureWidget; any other id, for example 10,
        // is skipped after serialization, with no write and no error.
        when(fixtureId) {
            1 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_1", json)
                editor.apply()
            }
            2 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_2", json)
                editor.apply()
            }
            3 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_3", json)
                editor.apply()
            }
            4 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_4", json)
                editor.apply()
            }
            5 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_5", json)
                editor.apply()
            }
            6 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_6", json)
                editor.apply()
            }
            7 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_7", json)
                editor.apply()
            }
            8 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_8", json)
                editor.apply()
            }
            21 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_21", json)
                editor.apply()
            }
            22 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_22", json)
                editor.apply()
            }
            23 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_23", json)
                editor.apply()
            }
            24 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_24", json)
                editor.apply()
            }
            31 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_31", json)
                editor.apply()
            }
            32 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_32", json)
                editor.apply()
            }
            33 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_33", json)
                editor.apply()
            }
            34 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_34", json)
                editor.apply()
            }
            41 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_41", json)
                editor.apply()
            }
            42 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_42", json)
                editor.apply()
            }
            43 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_43", json)
                editor.apply()
            }
            44 -> {
                val editor = prefs.edit()
                editor.putString("pref_app_basic_fixture_44", json)
                editor.apply()
            }
        }
    }

    fun loadFixtureBasic(fixtureId: Int): BasicEntity? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        // The ids must stay in step with storeFixtureBasic; an id listed there but missing here
        // would be saved yet always read back as null.
        val json = when(fixtureId) {
            1 -> prefs.getString("pref_app_basic_fixture_1", null)
            2 -> prefs.getString("pref_app_basic_fixture_2", null)
            3 -> prefs.getString("pref_app_basic_fixture_3", null)
            4 -> prefs.getString("pref_app_basic_fixture_4", null)
            5 -> prefs.getString("pref_app_basic_fixture_5", null)
            6 -> prefs.getString("pref_app_basic_fixture_6", null)
            7 -> prefs.getString("pref_app_basic_fixture_7", null)
            8 -> prefs.getString("pref_app_basic_fixture_8", null)
            21 -> prefs.getString("pref_app_basic_fixture_21", null)
            22 -> prefs.getString("pref_app_basic_fixture_22", null)
            23 -> prefs.getString("pref_app_basic_fixture_23", null)
            24 -> prefs.getString("pref_app_basic_fixture_24", null)
            31 -> prefs.getString("pref_app_basic_fixture_31", null)
            32 -> prefs.getString("pref_app_basic_fixture_32", null)
            33 -> prefs.getString("pref_app_basic_fixture_33", null)
            34 -> prefs.getString("pref_app_basic_fixture_34", null)
            41 -> prefs.getString("pref_app_basic_fixture_41", null)
            42 -> prefs.getString("pref_app_basic_fixture_42", null)
            43 -> prefs.getString("pref_app_basic_fixture_43", null)
            44 -> prefs.getString("pref_app_basic_fixture_44", null)
            else -> null
        }
        val type = object : TypeToken<BasicEntity>() {}.type
        // Returns null both for an unknown id and for a known id whose key was never written or
        // holds the text null.
        return gson.fromJson(json, type)
    }


    fun storeConnectApp(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        // Passing null to putString is documented as equivalent to removing the key, so
        // storeConnectApp(null) makes loadConnectApp return its null default again.
        editor.putString("pref_app_connect_app", packageName)
        editor.apply()
    }

    fun loadConnectApp(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Returns null until a package name has been stored, or after it has been cleared.
        return prefs.getString("pref_app_connect_app", null)
    }


    fun storeBasicAppOne(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        // This is the first of fifteen numbered package-name slots, One through Fifteen, each
        // under its own pref_user_basic_app_ key ending in the number spelled out. A null argument
        // removes that slot's key, as in storeConnectApp.
        editor.putString("pref_user_basic_app_one", packageName)
        editor.apply()
    }

    fun loadBasicAppOne(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Returns null for a slot that was never set or that was cleared with null.
        return prefs.getString("pref_user_basic_app_one", null)
    }

    fun storeBasicAppTwo(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_two", packageName)
        editor.apply()
    }

    fun loadBasicAppTwo(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_two", null)
    }

    fun storeBasicAppThree(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_three", packageName)
        editor.apply()
    }

    fun loadBasicAppThree(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_three", null)
    }

    fun storeBasicAppFour(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_four", packageName)
        editor.apply()
    }

    fun loadBasicAppFour(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_four", null)
    }

    fun storeBasicAppFive(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_five", packageName)
        editor.apply()
    }

    fun loadBasicAppFive(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_five", null)
    }

    fun storeBasicAppSix(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_six", packageName)
        editor.apply()
    }

    fun loadBasicAppSix(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_six", null)
    }

    fun storeBasicAppSeven(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_seven", packageName)
        editor.apply()
    }

    fun loadBasicAppSeven(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_seven", null)
    }

    fun storeBasicAppEight(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_eight", packageName)
        editor.apply()
    }

    fun loadBasicAppEight(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_eight", null)
    }

    fun storeBasicAppNine(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_nine", packageName)
        editor.apply()
    }

    fun loadBasicAppNine(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_nine", null)
    }

    fun storeBasicAppTen(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_ten", packageName)
        editor.apply()
    }

    fun loadBasicAppTen(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_ten", null)
    }

    fun storeBasicAppEleven(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_eleven", packageName)
        editor.apply()
    }

    fun loadBasicAppEleven(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_eleven", null)
    }

    fun storeBasicAppTwelve(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_twelve", packageName)
        editor.apply()
    }

    fun loadBasicAppTwelve(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_twelve", null)
    }

    fun storeBasicAppThirteen(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_thirteen", packageName)
        editor.apply()
    }

    fun loadBasicAppThirteen(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_thirteen", null)
    }

    fun storeBasicAppFourteen(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        editor.putString("pref_user_basic_app_fourteen", packageName)
        editor.apply()
    }

    fun loadBasicAppFourteen(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_fourteen", null)
    }

    fun storeBasicAppFifteen(packageName: String?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        // Fifteen is the last slot, and no method in this class reads or clears all slots at once,
        // so a caller that wants every slot must call each load in turn.
        editor.putString("pref_user_basic_app_fifteen", packageName)
        editor.apply()
    }

    fun loadBasicAppFifteen(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        return prefs.getString("pref_user_basic_app_fifteen", null)
    }

    fun storeBasicAppMonochrome(isMono: Boolean) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        // This flag uses an app-level key, unlike the per-slot package names above, so it applies
        // to the slots as a whole.
        editor.putBoolean("pref_app_basic_icons_monochrome", isMono)
        editor.apply()
    }

    fun loadBasicAppMonochrome(): Boolean {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Defaults to true, so icons count as monochrome until false is stored.
        return prefs.getBoolean("pref_app_basic_icons_monochrome", true)
    }

    fun storeAllAppGridCols(cols: Int) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val editor = prefs.edit()
        // The key name does not mention columns, but it holds the count passed as cols, and
        // loadAllAppGridCols must read the same key.
        editor.putInt("pref_user_all_app_default", cols)
        editor.apply()
    }

    fun loadAllAppGridCols(): Int {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Defaults to 2 columns. The store performs no range check, so a stored 0 or negative
        // count comes back unchanged.
        return prefs.getInt("pref_user_all_app_default", 2)
    }


    fun storeLatestApps(arrayList: ArrayList<LatestEntity>?) {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        // A null list is stored as the text null, and an empty list as an empty JSON array, so the
        // load can tell the two apart.
        val json = gson.toJson(arrayList)
        val editor = prefs.edit()
        editor.putString("pref_app_latest_applications", json)
        editor.apply()
    }

    fun loadLatestApps(): ArrayList<LatestEntity>? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        val json = prefs.getString("pref_app_latest_applications", null)
        // This token keeps LatestEntity as the element type, so the list holds LatestEntity
        // objects rather than generic maps.
        val type = object : TypeToken<ArrayList<LatestEntity>>() {}.type
        // Returns null before the first store or after null was stored, and throws
        // JsonSyntaxException if the stored text cannot be parsed into this type.
        return gson.fromJson(json, type)
    }
}
