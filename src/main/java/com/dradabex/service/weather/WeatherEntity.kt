/*
 * Holds the shared state of a weather provider: request settings, coordinates and the parsed
 * display strings. A subclass sets url and context before calling connect, which passes both to
 * InternetProvider.getRequest and returns its reply.
 */
package com.dradabex.service.weather

import android.content.Context
import android.location.Location
import com.dradabex.provider.InternetProvider

abstract class WeatherEntity {

    val METRIC = "metric"
    val IMPERIAL = "imperial"

    var context: Context? = null

    var url: String = ""
    var apiKey: String = ""

    var latitude: Double? = null
    var longitude: Double? = null

    /**
     * Holds METRIC or IMPERIAL once a subclass picks units.
     */
    var weatherUnit: String? = null

    var weatherTemp: String? = null
    var weatherTempMax: String? = null
    var weatherTempMin: String? = null

    var weatherDesc: String? = null
    var weatherIcon: String? = null
    var weatherSpeed: String? = null
    var weatherHumidity: String? = null
    var weatherPressure: String? = null
    var weatherDirection: String? = null

    var address: String? = null

    abstract fun connectToApiService(location: Location?, context: Context): String?
    abstract fun parseServiceData(result: String?)
    protected fun connect(): String? {
        return InternetProvider.getRequest(context, url);
    }
}
