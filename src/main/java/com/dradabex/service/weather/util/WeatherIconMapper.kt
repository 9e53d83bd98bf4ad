package com.dradabex.service.weather.util

import android.content.Context
import com.dradabex.R

object WeatherIconMapper {

    /**
     * Get drawable resource ID for a weather icon code
     *
     * @param iconCode Icon code from OpenWeatherMap API
     * @return Drawable resource ID, or default icon if code is unknown
     */
    fun getIconResource(iconCode: String?): Int {
        // Unlisted and null codes fall back to the clear-sky day icon, so the return is always a
        // valid drawable. Call isValidIconCode to tell a real clear sky from a fallback.
        return when (iconCode) {
            // Clear sky
            "01d" -> R.drawable.w_01d
            "01n" -> R.drawable.w_01n

            // Few clouds
            "02d" -> R.drawable.w_02d
            "02n" -> R.drawable.w_02n

            // Scattered clouds
            "03d" -> R.drawable.w_03d
            "03n" -> R.drawable.w_03n

            // Broken clouds
            "04d" -> R.drawable.w_04d
            "04n" -> R.drawable.w_04n

            // Shower rain
            "09d" -> R.drawable.w_09d
            "09n" -> R.drawable.w_09n

            // Rain
            "10d" -> R.drawable.w_10d
            "10n" -> R.drawable.w_10n

            // Thunderstorm
            "11d" -> R.drawable.w_11d
            "11n" -> R.drawable.w_11n

            // Snow
            "13d" -> R.drawable.w_13d
            "13n" -> R.drawable.w_13n

            // Mist
            "50d" -> R.drawable.w_50d
            "50n" -> R.drawable.w_50n

            else -> R.drawable.w_01d // Default to clear sky
        }
    }

    /**
     * Get a human-readable description of the weather condition
     *
     * @param context Context for accessing string resources
     * @param iconCode Icon code from OpenWeatherMap API
     * @return Human-readable weather description
     */
    fun getIconDescription(context: Context, iconCode: String?): String {
        // Day and night variants share one string. A null or unlisted code gives the unknown text
        // instead of throwing.
        return when (iconCode) {
            "01d", "01n" -> context.getString(R.string.weather_clear_sky)
            "02d", "02n" -> context.getString(R.string.weather_few_clouds)
            "03d", "03n" -> context.getString(R.string.weather_scattered_clouds)
            "04d", "04n" -> context.getString(R.string.weather_broken_clouds)
            "09d", "09n" -> context.getString(R.string.weather_shower_rain)
            "10d", "10n" -> context.getString(R.string.weather_rain)
            "11d", "11n" -> context.getString(R.string.weather_thunderstorm)
            "13d", "13n" -> context.getString(R.string.weather_snow)
            "50d", "50n" -> context.getString(R.string.weather_mist)
            else -> context.getString(R.string.weather_unknown)
        }
    }

    /**
     * Check if an icon code represents a daytime condition
     *
     * @param iconCode Icon code from OpenWeatherMap API
     * @return true if daytime, false if nighttime
     */
    fun isDaytime(iconCode: String?): Boolean {
        // Only checks the last character. Null gives false, and so does any code not ending in
        // "d", even an unknown one.
        return iconCode?.endsWith("d") == true
    }

    /**
     * Validate if an icon code is recognized
     *
     * @param iconCode Icon code to validate
     * @return true if code is recognized, false otherwise
     */
    fun isValidIconCode(iconCode: String?): Boolean {
        // The same 18 codes handled by getIconResource and getIconDescription. Keep all three in
        // step when adding a code.
        return setOf(
            "01d", "01n", "02d", "02n", "03d", "03n",
            "04d", "04n", "09d", "09n", "10d", "10n",
            "11d", "11n", "13d", "13n", "50d", "50n"
        ).contains(iconCode)
    }

    /**
     * Get weather category based on icon code
     *
     * @param iconCode Icon code from OpenWeatherMap API
     * @return Weather category
     */
    fun getWeatherCategory(iconCode: String?): WeatherCategory {
        // Groups by the two-digit prefix and ignores the day or night suffix. For example, "10n"
        // gives RAIN, and "09" and "10" share a category. A null code gives UNKNOWN.
        return when (iconCode?.substring(0, 2)) {
            "01" -> WeatherCategory.CLEAR
            "02", "03", "04" -> WeatherCategory.CLOUDS
            "09", "10" -> WeatherCategory.RAIN
            "11" -> WeatherCategory.THUNDERSTORM
            "13" -> WeatherCategory.SNOW
            "50" -> WeatherCategory.ATMOSPHERE
            else -> WeatherCategory.UNKNOWN
        }
    }

    /**
     * Weather category enum for grouping similar conditions
     */
    enum class WeatherCategory {
        CLEAR,
        CLOUDS,
        RAIN,
        THUNDERSTORM,
        SNOW,
        ATMOSPHERE,
        UNKNOWN
    }
}
