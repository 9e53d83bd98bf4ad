package com.dradabex.extension.preference

import android.content.Context

/**
 * Same pattern as the stats preferences: each value has its own key with a fixed default, and
 * every method throws a NullPointerException if context is null.
 */
class WeatherPrefs(private var context: Context?) {

    /**
     * @param provider The user's Weather provider
     */
    fun storeWeatherProvider(provider: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_weather_provider", provider)
        editor.apply()
    }

    /**
     * @return The user's Weather provider
     */
    fun loadWeatherProvider(): Int {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // 0 is returned until the user picks a provider, so provider 0 is the default choice.
        return prefs.getInt(
                "pref_user_weather_provider", 0
        )
    }

    /**
     * @param sunrise Sunrise time
     */
    fun storeSunrise(sunrise: Long) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putLong("pref_app_weather_sunrise", sunrise)
        editor.apply()
    }

    /**
     * @return Sunrise time
     */
    fun loadSunrise(): Long {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // -1 when no sunrise has been stored; this key differs from the weather info sunrise key.
        return prefs.getLong(
                "pref_app_weather_sunrise", -1L
        )
    }

    /**
     * @param sunset Sunset time
     */
    fun storeSunset(sunset: Long) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putLong("pref_app_weather_sunset", sunset)
        editor.apply()
    }

    /**
     * @return Sunset time
     */
    fun loadSunset(): Long {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // -1 when no sunset has been stored; separate from the weather info sunset key.
        return prefs.getLong(
                "pref_app_weather_sunset", -1L
        )
    }

    /**
     * @param speed Whether the weather is shown as a table
     */
    fun storeWeatherTableLayout(speed: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_app_weather_layout_table", speed)
        editor.apply()
    }

    /**
     * @return Whether the weather is shown as a table
     */
    fun loadWeatherTableLayout(): Boolean {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Defaults to true, so weather shows as a table until a choice is stored.
        return prefs.getBoolean(
                "pref_app_weather_layout_table", true
        )
    }

    /**
     * @param data Weather Info data
     */
    fun storeWeatherInfoTemp(data: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        // Passing null removes the key, after which load returns its null default.
        editor.putString("pref_app_weather_read_temp", data)
        editor.apply()
    }

    /**
     * @return Weather Info data
     */
    fun loadWeatherInfoTemp(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // null when never stored or cleared by storing null.
        return prefs.getString(
                "pref_app_weather_read_temp", null
        )
    }

    /**
     * @param data Weather Info data
     */
    fun storeWeatherInfoDesc(data: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_app_weather_read_desc", data)
        editor.apply()
    }

    /**
     * @return Weather Info data
     */
    fun loadWeatherInfoDesc(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // null when never stored.
        return prefs.getString(
                "pref_app_weather_read_desc", null
        )
    }

    /**
     * @param data Weather Info data
     */
    fun storeWeatherInfoMin(data: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_app_weather_read_min", data)
        editor.apply()
    }

    /**
     * @return Weather Info data
     */
    fun loadWeatherInfoMin(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // null when never stored.
        return prefs.getString(
                "pref_app_weather_read_min", null
        )
    }

    /**
     * @param data Weather Info data
     */
    fun storeWeatherInfoMax(data: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_app_weather_read_max", data)
        editor.apply()
    }

    /**
     * @return Weather Info data
     */
    fun loadWeatherInfoMax(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // null when never stored.
        return prefs.getString(
                "pref_app_weather_read_max", null
        )
    }

    /**
     * @param data Weather Info data
     */
    fun storeWeatherInfoHumidity(data: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_app_weather_read_humidity", data)
        editor.apply()
    }

    /**
     * @return Weather Info data
     */
    fun loadWeatherInfoHumidity(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // null when never stored.
        return prefs.getString(
                "pref_app_weather_read_humidity", null
        )
    }

    /**
     * @param data Weather Info data
     */
    fun storeWeatherInfoPressure(data: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        // Written here but read by no method in this class.
        editor.putString("pref_app_weather_read_pressure", data)
        editor.apply()
    }

    /**
     * @param data Weather Info data
     */
    fun storeWeatherInfoWindFrom(data: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_app_weather_read_wind_from", data)
        editor.apply()
    }

    /**
     * @return Weather Info data
     */
    fun loadWeatherInfoWindFrom(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // null when never stored.
        return prefs.getString(
                "pref_app_weather_read_wind_from", null
        )
    }

    /**
     * @param data Weather Info data
     */
    fun storeWeatherInfoWindSpeed(data: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_app_weather_read_wind_speed", data)
        editor.apply()
    }

    /**
     * @return Weather Info data
     */
    fun loadWeatherInfoWindSpeed(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // null when never stored.
        return prefs.getString(
                "pref_app_weather_read_wind_speed", null
        )
    }

    /**
     * @param data Weather Info data
     */
    fun storeWeatherInfoIcon(data: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_app_weather_read_icon", data)
        editor.apply()
    }

    /**
     * @return Weather Info data
     */
    fun loadWeatherInfoIcon(): String? {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // null when never stored.
        return prefs.getString(
                "pref_app_weather_read_icon", null
        )
    }

    /**
     * @param data Weather Info data
     *
     * Sunrise time
     */
    fun storeWeatherInfoSunrise(data: Long) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putLong("pref_app_weather_read_sunrise", data)
        editor.apply()
    }

    /**
     * @return Sunrise time
     */
    fun loadWeatherInfoSunrise(): Long {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // -1 when unset, independent of the sunrise key used by storeSunrise.
        return prefs.getLong(
                "pref_app_weather_read_sunrise", -1L
        )
    }

    /**
     * @param data Weather Info data
     *
     * Sunset time
     */
    fun storeWeatherInfoSunset(data: Long) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putLong("pref_app_weather_read_sunset", data)
        editor.apply()
    }

    /**
     * @return Sunset time
     */
    fun loadWeatherInfoSunset(): Long {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // -1 when unset, independent of the sunset key used by storeSunset.
        return prefs.getLong(
                "pref_app_weather_read_sunset", -1L
        )
    }

    /**
     * @param update Time weather last updated
     */
    fun storeWeatherInfoLastUpdated(update: Long) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putLong("pref_app_weather_read_updated", update)
        editor.apply()
    }

    /**
     * @return Time weather last updated
     */
    fun loadWeatherInfoLastUpdated(): Long {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // -1 means the weather has never been updated, so any age check must treat it as stale or
        // missing.
        return prefs.getLong(
                "pref_app_weather_read_updated", -1L
        )
    }

    /**
     * @param show Show weather fixture icon
     */
    fun storeWeatherFixtureIcon(show: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_weather_fixture_show", show)
        editor.apply()
    }

    /**
     * @return Show weather fixture icon
     */
    fun loadWeatherFixtureIcon(): Boolean {
        val prefs = PreferenceHelper.defaultPrefs(context!!)
        // Defaults to false, so the fixture icon stays hidden until enabled.
        return prefs.getBoolean(
                "pref_user_weather_fixture_show", false
        )
    }
}
