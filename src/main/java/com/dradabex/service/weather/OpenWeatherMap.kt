/*
 * Fetches current weather for a device location from a web API, then turns the JSON reply into
 * display strings and stored preferences. connectToApiService records the context and coordinates,
 * builds the request URL and returns the raw reply. parseServiceData then reads that reply,
 * filling the inherited fields and writing each value through WeatherPrefs. parseServiceData and
 * toTextualDescription read the context set by connectToApiService, so that call must come first.
 */
package com.dradabex.service.weather

import android.content.Context
import android.location.Location
import android.util.Log
import com.dradabex.R
import com.dradabex.extension.locale.LocaleHelper
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.WeatherPrefs
import org.json.JSONObject

class OpenWeatherMap : WeatherEntity() {

    override fun connectToApiService(location: Location?, context: Context): String? {
        // A null location returns null before any field is set or any request is made.
        location ?: return null

        this.context = context
        this.longitude = location.longitude
        this.latitude = location.latitude

        val useMetricUnits = ConfigPrefs(context).loadConfigWeatherUnit()
        val currentLanguage = LocaleHelper.getLanguage(context)
        // Units default to imperial and switch to metric only when the stored preference is true.
        this.weatherUnit = IMPERIAL
        if (useMetricUnits) this.weatherUnit = METRIC

        this.apiKey = context.getString(R.string.open_weather_map_key)
        this.url = context.getString(R.string.open_weather_map_url)
        // The query is appended with no separator of its own, so the base URL from resources must
        // already end where the first parameter can start.
        this.url += "lat=${this.latitude}&lon=${this.longitude}&units=${this.weatherUnit}&appid=${this.apiKey}&lang=${currentLanguage}"

        // connect() reads the context and url fields, which is why they are assigned above before
        // this call.
        return connect()
    }

    override fun parseServiceData(result: String?) {
        try {
            // A null result throws here and, like any missing key, lands in the catch below;
            // values stored before the failing line stay stored.
            val jsonObj = JSONObject(result!!)

            val main = jsonObj.getJSONObject("main")
            val sys = jsonObj.getJSONObject("sys")
            val wind = jsonObj.getJSONObject("wind")
            val weather = jsonObj.getJSONArray("weather").getJSONObject(0)

            val updatedAt = jsonObj.getLong("dt")
            WeatherPrefs(context).storeWeatherInfoLastUpdated(updatedAt)

            val sunrise = sys.getLong("sunrise")
            WeatherPrefs(context).storeSunrise(sunrise)
            WeatherPrefs(context).storeWeatherInfoSunrise(sunrise)

            val sunset = sys.getLong("sunset")
            WeatherPrefs(context).storeSunset(sunset)
            WeatherPrefs(context).storeWeatherInfoSunset(sunset)

            weatherTemp = main.getString("temp")+"°"
            // Only the current temperature is cut at the decimal point: "21.7°" becomes "21" plus
            // "°", giving "21°", while min and max keep their decimals.
            if(weatherTemp!!.contains(".",true))
            {
                weatherTemp = weatherTemp!!.substring(0,weatherTemp!!.indexOf('.',0))+"°"
            }
            weatherTempMin = main.getString("temp_min")+"°"
            weatherTempMax = main.getString("temp_max")+"°"

            weatherPressure = main.getString("pressure")
            weatherHumidity = main.getString("humidity")+"%"

            weatherSpeed = wind.getString("speed")
            weatherDirection = toTextualDescription(wind.getDouble("deg"))

            weatherDesc = weather.getString("description")
            weatherIcon = weather.getString("icon")

            address = jsonObj.getString("name")+", "+sys.getString("country")

            WeatherPrefs(context).storeWeatherInfoTemp(weatherTemp)
            WeatherPrefs(context).storeWeatherInfoDesc(weatherDesc)
            WeatherPrefs(context).storeWeatherInfoMin(weatherTempMin)
            WeatherPrefs(context).storeWeatherInfoMax(weatherTempMax)
            WeatherPrefs(context).storeWeatherInfoHumidity(weatherHumidity)
            WeatherPrefs(context).storeWeatherInfoPressure(weatherPressure)
            WeatherPrefs(context).storeWeatherInfoWindFrom(weatherDirection)
            WeatherPrefs(context).storeWeatherInfoWindSpeed(weatherSpeed)
            WeatherPrefs(context).storeWeatherInfoIcon(weatherIcon)

        } catch (e: Exception) {
            Log.e("OpenWeatherMap", "error getting weather info", e)
        }
    }

    /**
     * Checks thresholds from the top down, 45 degrees apart and offset by 22.5, returning a
     * localized label. For example, 300 is above 292.5 but not 337.5, so it gives the north-west
     * string. Anything at or below 22.5 falls through to north.
     */
    fun toTextualDescription(degree: Double): String {
        return when {
            degree > 360-22.5 -> context!!.getString(R.string.weather_dir_north)
            degree > 360-22.5*3 -> context!!.getString(R.string.weather_dir_north_west)
            degree > 360-22.5*5 -> context!!.getString(R.string.weather_dir_west)
            degree > 360-22.5*7 -> context!!.getString(R.string.weather_dir_south_west)
            degree > 360-22.5*9 -> context!!.getString(R.string.weather_dir_south)
            degree > 360-22.5*11 -> context!!.getString(R.string.weather_dir_south_east)
            degree > 360-22.5*13 -> context!!.getString(R.string.weather_dir_east)
            degree > 360-22.5*15 -> context!!.getString(R.string.weather_dir_north_east)
            else -> context!!.getString(R.string.weather_dir_north)
        }
    }
}
