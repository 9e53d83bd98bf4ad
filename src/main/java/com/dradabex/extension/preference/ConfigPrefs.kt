/*
 * Persists app settings and UI state in the shared preferences returned by
 * PreferenceHelper.defaultPrefs, with one store/load pair per key. Flags and numbers are written
 * directly. Bluetooth status, the Bluetooth device list and the page history are turned into JSON
 * strings with Gson and parsed back on load. HomeType and PageType are saved as fixed integer
 * codes, so each store mapping and its load mapping must change together. The page-history methods
 * treat one JSON list as a stack capped at MAX_HISTORY_DEPTH, and every call reads the whole list
 * and writes it back.
 */
package com.dradabex.extension.preference

import androidx.core.content.edit
import android.content.Context
import com.dradabex.extension.bluetooth.BluetoothEntity
import com.dradabex.extension.bluetooth.StatusEntity
import com.dradabex.ui.activity.content.HomeType
import com.dradabex.ui.activity.content.PageType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Holds no cached values: each call reaches the preferences afresh through context. Every method
 * dereferences context with !!, so it must be set before any call, or that call throws
 * NullPointerException.
 */
class ConfigPrefs(@JvmField var context: Context?) {
    
    companion object {
        /**
         * The most entries pushToHistory keeps; once a push makes the list longer than this, the
         * oldest entries at the front are dropped until 50 remain.
         */
        private const val MAX_HISTORY_DEPTH = 50
    }

    /**
     * Each store method uses the core-ktx edit block, which by default ends with apply(). The new
     * value is visible in memory at once, so a load straight after sees it, while the disk write
     * happens in the background.
     */
    fun storeConfigNeedRestart(need: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_app_config_need_restart", need)
    }
    /**
     * Each load passes its own default as the second argument, returned while the key was never
     * written; a fresh install reads false here.
     */
    fun loadConfigNeedRestart(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_config_need_restart", false)
    
    fun storeConfigWifi(connected: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_app_config_wifi", connected)
    }
    fun loadConfigWifi(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_config_wifi", false)
    
    /**
     * The whole StatusEntity is written as one JSON string, so a later store replaces it
     * completely. loadConfigBluetooth must read it with the same key and type.
     */
    fun storeConfigBluetooth(status: StatusEntity) = PreferenceHelper.defaultPrefs(context!!).edit {
        val gson = Gson()
        val value = gson.toJson(status)
        putString("pref_app_config_bluetooth", value)
    }
    /**
     * Null until storeConfigBluetooth has run (getString gives null and Gson yields null).
     */
    fun loadConfigBluetooth(): StatusEntity? {
        // The anonymous TypeToken subclass keeps the full type at run time, which fromJson needs
        // to build a StatusEntity from the string.
        val type = object : TypeToken<StatusEntity>() {}.type
        return Gson().fromJson(PreferenceHelper.defaultPrefs(context!!).getString("pref_app_config_bluetooth", null), type)
    }
    fun storeConfigGps(status: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_app_config_gps_status", status)
    }
    fun loadConfigGps(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_config_gps_status", false)
    
    fun storeConfigHideToggle(hide: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_app_config_hide_toggle", hide)
    }
    /**
     * Defaults to true, unlike most flags here, so this reads true until false is stored.
     */
    fun loadConfigHideToggle(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_config_hide_toggle", true)
    
    /**
     * The list is written whole; to change one device, load the list, edit it and store the full
     * list again.
     */
    fun storeBluetoothDevices(devices: List<BluetoothEntity>) = PreferenceHelper.defaultPrefs(context!!).edit {
        val gson = Gson()
        val value = gson.toJson(devices)
        putString("pref_app_bluetooth_devices", value)
    }
    /**
     * Like loadConfigBluetooth, null until the list was written.
     */
    fun loadBluetoothDevices(): ArrayList<BluetoothEntity>? {
        // Using ArrayList<BluetoothEntity> as the token makes Gson build BluetoothEntity elements
        // instead of generic maps. The result is a new list, so editing it leaves the stored data
        // unchanged until storeBluetoothDevices is called.
        val type = object : TypeToken<ArrayList<BluetoothEntity>>() {}.type
        return Gson().fromJson(PreferenceHelper.defaultPrefs(context!!).getString("pref_app_bluetooth_devices", null), type)
    }
    
    /**
     * Stores the enum as a fixed number, 0 for DASHBOARD and 1 for RECAP, so reordering HomeType
     * does not change what is saved; loadHomeType must use the same numbers.
     */
    fun storeHomeType(type: HomeType) {
        val pref = PreferenceHelper.defaultPrefs(context!!)
        when (type) {
            HomeType.DASHBOARD -> pref.edit { putInt("pref_user_home_type", 0) }
            HomeType.RECAP -> pref.edit { putInt("pref_user_home_type", 1) }
        }
    }
    
    fun loadHomeType(): HomeType {
        // A missing key reads as 0, and any number other than 1 also falls back to DASHBOARD, so a
        // stored 5 loads as DASHBOARD.
        val typeId = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_home_type", 0)
        return when (typeId) {
            0 -> HomeType.DASHBOARD
            1 -> HomeType.RECAP
            else -> HomeType.DASHBOARD
        }
    }
    
    /**
     * Maps each listed page to a number in blocks: LOCK and HOME pages use 0-3, NAVIGATION 10-15,
     * MEDIA 20-26, PHONE 30-34, CAR 40-45, SERVICE 50-52, APP 60-64 and SETTING 70-75.
     * loadConfigCurrentPage inverts the same table, so a code added or changed here must be
     * changed there too.
     */
    fun storeConfigCurrentPage(currentPage: PageType) {
        val pref = PreferenceHelper.defaultPrefs(context!!)
        // A page not named in this list takes the empty else branch and writes nothing, so the
        // earlier stored number stays in place.
        when (currentPage) {
            PageType.LOCK -> pref.edit { putInt("pref_app_config_current_page", 0) }
            PageType.HOME_DASH -> pref.edit { putInt("pref_app_config_current_page", 1) }
            PageType.HOME_RECAP -> pref.edit { putInt("pref_app_config_current_page", 2) }
            PageType.HOME_ALERTS -> pref.edit { putInt("pref_app_config_current_page", 3) }
            PageType.NAVIGATION_ROUTE -> pref.edit { putInt("pref_app_config_current_page", 10) }
            PageType.NAVIGATION_MAP -> pref.edit { putInt("pref_app_config_current_page", 11) }
            PageType.NAVIGATION_PLACES -> pref.edit { putInt("pref_app_config_current_page", 12) }
            PageType.NAVIGATION_STATS -> pref.edit { putInt("pref_app_config_current_page", 13) }
            PageType.NAVIGATION_TRIPS -> pref.edit { putInt("pref_app_config_current_page", 14) }
            PageType.NAVIGATION_PREVIEW -> pref.edit { putInt("pref_app_config_current_page", 15) }
            PageType.MEDIA_PLAYER -> pref.edit { putInt("pref_app_config_current_page", 20) }
            PageType.MEDIA_AUDIO -> pref.edit { putInt("pref_app_config_current_page", 21) }
            PageType.MEDIA_VIDEO -> pref.edit { putInt("pref_app_config_current_page", 22) }
            PageType.MEDIA_MIC -> pref.edit { putInt("pref_app_config_current_page", 23) }
            PageType.MEDIA_SOURCES -> pref.edit { putInt("pref_app_config_current_page", 24) }
            PageType.MEDIA_NEWS -> pref.edit { putInt("pref_app_config_current_page", 25) }
            PageType.MEDIA_RADIO -> pref.edit { putInt("pref_app_config_current_page", 26) }
            PageType.PHONE_CONTACTS -> pref.edit { putInt("pref_app_config_current_page", 30) }
            PageType.PHONE_CALLS -> pref.edit { putInt("pref_app_config_current_page", 31) }
            PageType.PHONE_KEYPAD -> pref.edit { putInt("pref_app_config_current_page", 32) }
            PageType.PHONE_FILES -> pref.edit { putInt("pref_app_config_current_page", 33) }
            PageType.PHONE_STATUS -> pref.edit { putInt("pref_app_config_current_page", 34) }
            PageType.CAR_DISPLAY -> pref.edit { putInt("pref_app_config_current_page", 40) }
            PageType.CAR_USER -> pref.edit { putInt("pref_app_config_current_page", 41) }
            PageType.CAR_GAUGE -> pref.edit { putInt("pref_app_config_current_page", 42) }
            PageType.CAR_UNIT -> pref.edit { putInt("pref_app_config_current_page", 43) }
            PageType.CAR_LOGS -> pref.edit { putInt("pref_app_config_current_page", 44) }
            PageType.CAR_ENGINE -> pref.edit { putInt("pref_app_config_current_page", 45) }
            PageType.SERVICE_TEMP -> pref.edit { putInt("pref_app_config_current_page", 50) }
            PageType.SERVICE_BUBBLE -> pref.edit { putInt("pref_app_config_current_page", 51) }
            PageType.SERVICE_GUIDE -> pref.edit { putInt("pref_app_config_current_page", 52) }
            PageType.APP_TOOLS -> pref.edit { putInt("pref_app_config_current_page", 60) }
            PageType.APP_RECENT -> pref.edit { putInt("pref_app_config_current_page", 61) }
            PageType.APP_GRID -> pref.edit { putInt("pref_app_config_current_page", 62) }
            PageType.APP_AGENDA -> pref.edit { putInt("pref_app_config_current_page", 63) }
            PageType.APP_CLOCK -> pref.edit { putInt("pref_app_config_current_page", 64) }
            PageType.SETTING_GENERAL -> pref.edit { putInt("pref_app_config_current_page", 70) }
            PageType.SETTING_SYSTEM -> pref.edit { putInt("pref_app_config_current_page", 71) }
            PageType.SETTING_LAYOUT -> pref.edit { putInt("pref_app_config_current_page", 72) }
            PageType.SETTING_DATA -> pref.edit { putInt("pref_app_config_current_page", 73) }
            PageType.SETTING_PREMIUM -> pref.edit { putInt("pref_app_config_current_page", 74) }
            PageType.SETTING_ABOUT -> pref.edit { putInt("pref_app_config_current_page", 75) }
            else -> {}
        }
    }
    
    fun loadConfigCurrentPage(): PageType {
        // The default and the fallback differ. With no key stored, the read gives 0 and loads
        // LOCK. A stored number that is not in the table, such as 7 or 16, loads HOME_DASH.
        val pageId = PreferenceHelper.defaultPrefs(context!!).getInt("pref_app_config_current_page", 0)
        return when (pageId) {
            0 -> PageType.LOCK
            1 -> PageType.HOME_DASH
            2 -> PageType.HOME_RECAP
            3 -> PageType.HOME_ALERTS
            10 -> PageType.NAVIGATION_ROUTE
            11 -> PageType.NAVIGATION_MAP
            12 -> PageType.NAVIGATION_PLACES
            13 -> PageType.NAVIGATION_STATS
            14 -> PageType.NAVIGATION_TRIPS
            15 -> PageType.NAVIGATION_PREVIEW
            20 -> PageType.MEDIA_PLAYER
            21 -> PageType.MEDIA_AUDIO
            22 -> PageType.MEDIA_VIDEO
            23 -> PageType.MEDIA_MIC
            24 -> PageType.MEDIA_SOURCES
            25 -> PageType.MEDIA_NEWS
            26 -> PageType.MEDIA_RADIO
            30 -> PageType.PHONE_CONTACTS
            31 -> PageType.PHONE_CALLS
            32 -> PageType.PHONE_KEYPAD
            33 -> PageType.PHONE_FILES
            34 -> PageType.PHONE_STATUS
            40 -> PageType.CAR_DISPLAY
            41 -> PageType.CAR_USER
            42 -> PageType.CAR_GAUGE
            43 -> PageType.CAR_UNIT
            44 -> PageType.CAR_LOGS
            45 -> PageType.CAR_ENGINE
            50 -> PageType.SERVICE_TEMP
            51 -> PageType.SERVICE_BUBBLE
            52 -> PageType.SERVICE_GUIDE
            60 -> PageType.APP_TOOLS
            61 -> PageType.APP_RECENT
            62 -> PageType.APP_GRID
            63 -> PageType.APP_AGENDA
            64 -> PageType.APP_CLOCK
            70 -> PageType.SETTING_GENERAL
            71 -> PageType.SETTING_SYSTEM
            72 -> PageType.SETTING_LAYOUT
            73 -> PageType.SETTING_DATA
            74 -> PageType.SETTING_PREMIUM
            75 -> PageType.SETTING_ABOUT
            else -> PageType.HOME_DASH
        }
    }
    
    fun storeConfigLanguage(lang: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_user_config_language", lang)
    }
    fun loadConfigLanguage(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_config_language", 0)

    fun storeConfigIsLatestVersion(yes: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_info_is_latest_version", yes)
    }
    /**
     * Loads true until false is stored, the opposite default of loadConfigIsLatestChecked below.
     */
    fun loadConfigIsLatestVersion(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_info_is_latest_version", true)

    fun storeConfigIsLatestChecked(yes: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_info_is_latest_checked", yes)
    }
    fun loadConfigIsLatestChecked(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_info_is_latest_checked", false)
    
    fun storeConfigVoice(lang: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_user_config_voice", lang)
    }
    fun loadConfigVoice(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_config_voice", 0)
    
    fun storeConfigHourFormat(format: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_user_hour_format", format)
    }
    /**
     * Defaults to 1, not 0, when nothing is stored; loadConfigThemeMode does the same.
     */
    fun loadConfigHourFormat(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_hour_format", 1)
    
    fun storeConfigTopBarStatus(current: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_user_top_bar_status", current)
    }
    fun loadConfigTopBarStatus(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_top_bar_status", 0)
    
    fun storeCalendarTimeline(option: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_user_calendar_time", option)
    }
    fun loadCalendarTimeline(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_calendar_time", 0)
    
    fun storeConfigDistanceUnit(metric: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_user_loc_is_metric", metric)
    }
    /**
     * Distance and weather units both default to true while nothing has been stored.
     */
    fun loadConfigDistanceUnit(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_loc_is_metric", true)
    
    fun storeConfigWeatherUnit(metric: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_user_weather_unit", metric)
    }
    fun loadConfigWeatherUnit(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_weather_unit", true)
    
    fun storeOnboardingCompleted(completed: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_onboarding_completed", completed)
    }
    fun loadOnboardingCompleted(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_onboarding_completed", false)
    
    fun storeConfigDirection(dir: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_user_config_direction", dir)
    }
    fun loadConfigDirection(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_config_direction", 0)
    
    fun storeConfigNavigationBar(dir: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_user_config_navigation_bar", dir)
    }
    fun loadConfigNavigationBar(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_config_navigation_bar", 0)

    fun storeConfigStartup(startup: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_user_config_startup", startup)
    }
    fun loadConfigStartup(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_config_startup", 0)
    
    fun storeConfigLiteStartup(on: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_user_config_lite_start", on)
    }
    fun loadConfigLiteStartup(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_config_lite_start", false)
    
    fun storeConfigKeepScreenOn(on: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_user_config_screen", on)
    }
    /**
     * Screen and animation flags both default to true, so they read as on until false is stored.
     */
    fun loadConfigKeepScreenOn(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_config_screen", true)
    
    fun storeConfigUseAnimation(on: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_user_config_animation", on)
    }
    fun loadConfigUseAnimation(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_config_animation", true)
    
    fun storeConfigLoggingLimit(limit: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_user_config_logging_limit", limit)
    }
    fun loadConfigLoggingLimit(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_config_logging_limit", 0)
    
    fun storeConfigThemeMode(mode: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_user_config_theme_mode", mode)
    }
    fun loadConfigThemeMode(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_config_theme_mode", 1)
    
    fun storeConfigAccentColor(color: String) = PreferenceHelper.defaultPrefs(context!!).edit {
        putString("pref_user_config_accent_color", color)
    }
    /**
     * Returns null when no color was stored, since getString is given null as its default; callers
     * must handle that case.
     */
    fun loadConfigAccentColor(): String? = PreferenceHelper.defaultPrefs(context!!).getString("pref_user_config_accent_color", null)
    
    fun storeConfigAccentIsDark(dark: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_user_config_accent_is_dark", dark)
    }
    fun loadConfigAccentIsDark(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_config_accent_is_dark", true)
    
    fun storeConfigMicExist(need: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_app_config_mic_exist", need)
    }
    fun loadConfigMicExist(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_config_mic_exist", false)

    /**
     * Writes the full list as a JSON array string, replacing any earlier history. Both
     * pushToHistory and popFromHistory end by calling this.
     */
    fun storePageHistory(history: List<PageType>) = PreferenceHelper.defaultPrefs(context!!).edit {
        val gson = Gson()
        val value = gson.toJson(history)
        putString("pref_app_page_history", value)
    }
    fun loadPageHistory(): List<PageType> {
        val type = object : TypeToken<ArrayList<PageType>>() {}.type
        // Gson gives null when the key is absent, and the elvis turns that into an empty list.
        // Every history method can therefore treat a missing list and an empty list alike.
        return Gson().fromJson<List<PageType>>(PreferenceHelper.defaultPrefs(context!!).getString("pref_app_page_history", null), type) ?: emptyList()
    }

    /**
     * Loads the whole list, appends page as the newest (last) entry, trims it, then stores it all
     * back.
     */
    fun pushToHistory(page: PageType) {
        val history = loadPageHistory().toMutableList()
        history.add(page)
        // Removing index 0 drops the oldest entries. With 50 stored, a push makes 51; one pass
        // removes the first entry, and 50 remain with page last. The loop also trims a list that
        // storePageHistory saved longer than 50.
        while (history.size > MAX_HISTORY_DEPTH) {
            history.removeAt(0)
        }
        storePageHistory(history)
    }

    /**
     * Returns null without writing anything when the history is empty.
     */
    fun popFromHistory(): PageType? {
        val history = loadPageHistory().toMutableList()
        if (history.isEmpty()) return null
        // The last entry is the most recent push, so the list works as a stack. For example, with
        // [LOCK, HOME_DASH] stored, this returns HOME_DASH and stores [LOCK].
        val page = history.removeAt(history.size - 1)
        storePageHistory(history)
        return page
    }

    /**
     * Same result as popFromHistory, but it only reads, so the stored list is left unchanged.
     */
    fun peekHistory(): PageType? {
        val history = loadPageHistory()
        return if (history.isEmpty()) null else history.last()
    }

    /**
     * Removes the key instead of storing an empty list. loadPageHistory then gets null and returns
     * an empty list, so both states behave the same.
     */
    fun clearHistory() = PreferenceHelper.defaultPrefs(context!!).edit {
        remove("pref_app_page_history")
    }
    /**
     * Parses the whole stored JSON just to test whether the list is empty.
     */
    fun isHistoryEmpty(): Boolean = loadPageHistory().isEmpty()

    fun storeHomeBadgeAcknowledged(acknowledged: Boolean) = PreferenceHelper.defaultPrefs(context!!).edit {
        putBoolean("pref_home_badge_acknowledged", acknowledged)
    }
    fun loadHomeBadgeAcknowledged(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_home_badge_acknowledged", false)
    
    fun storeCustomActionWidth(width: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_custom_action_width", width)
    }
    /**
     * Returns -1 when no width was stored; loadCustomActionHeight below returns -1 for height in
     * the same case.
     */
    fun loadCustomActionWidth(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_custom_action_width", -1)
    
    fun storeCustomActionHeight(height: Int) = PreferenceHelper.defaultPrefs(context!!).edit {
        putInt("pref_custom_action_height", height)
    }
    fun loadCustomActionHeight(): Int = PreferenceHelper.defaultPrefs(context!!).getInt("pref_custom_action_height", -1)

    /**
     * Builds a readable string of page names, oldest first. For example, [LOCK, HOME_DASH] gives
     * "[LOCK, HOME_DASH]", and an empty history gives "[]".
     */
    fun getHistoryStack(): String {
        val history = loadPageHistory()
        return if (history.isEmpty()) {
            "[]"
        } else {
            // Uses each enum's name, not the numeric codes used by storeConfigCurrentPage.
            history.joinToString(", ", "[", "]") { it.name }
        }
    }
}
