package com.dradabex.service.weather

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.AsyncTask
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.dradabex.extension.preference.WeatherPrefs
import com.dradabex.provider.WeatherProvider
import com.google.android.gms.location.LocationServices
import java.lang.ref.WeakReference

/**
 * Bound and started service that keeps the stored weather readings fresh. Each
 * [WeatherProvider.BROADCAST_WEATHER_REFRESH] asks for the last known location and fetches the
 * weather there; when the readings are stored, [WeatherProvider.BROADCAST_WEATHER_UPDATE] is sent.
 */
class WeatherService : Service() {

    companion object {
        /** Read by older callers only to load the class. */
        @JvmField
        val initialValue = 0
    }

    inner class LocalBinder : Binder() {
        fun getService(): WeatherService = this@WeatherService
    }

    private val binder = LocalBinder()

    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == WeatherProvider.BROADCAST_WEATHER_REFRESH) {
                requestLocation()
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(WeatherProvider.BROADCAST_WEATHER_REFRESH)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(refreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(refreshReceiver, filter)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("WeatherService", "Weather service started")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    /**
     * Fetches the weather at the last known location. Without a location fix the fetch still runs
     * and ends with cleared readings and an update broadcast.
     */
    fun requestLocation() {
        try {
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener { location: Location? ->
                    WeatherTask(applicationContext, location).execute()
                }
                .addOnFailureListener {
                    Log.d("WeatherService", "Weather service can't detect location")
                }
        } catch (e: SecurityException) {
            Log.d("WeatherService", "Weather service can't detect location")
        }
    }

    /**
     * One weather fetch: clears the stored readings, asks [OpenWeatherMap] in the background and
     * parses its answer into the weather preferences, then tells listeners. The context is held
     * weakly, and every phase does nothing once it is gone.
     */
    @Suppress("DEPRECATION")
    private class WeatherTask(context: Context, private val location: Location?) :
        AsyncTask<Void, Void, String?>() {

        private val contextRef = WeakReference(context)
        private val weather = OpenWeatherMap()

        override fun onPreExecute() {
            val context = contextRef.get() ?: return
            val prefs = WeatherPrefs(context)
            prefs.storeWeatherInfoLastUpdated(-1L)
            prefs.storeWeatherInfoSunrise(-1L)
            prefs.storeWeatherInfoSunset(-1L)
            // The icon is not cleared: it keeps its last value until a parse succeeds.
            prefs.storeWeatherInfoTemp(null)
            prefs.storeWeatherInfoMin(null)
            prefs.storeWeatherInfoMax(null)
            prefs.storeWeatherInfoHumidity(null)
            prefs.storeWeatherInfoWindFrom(null)
            prefs.storeWeatherInfoWindSpeed(null)
            prefs.storeWeatherInfoPressure(null)
            prefs.storeWeatherInfoDesc(null)
        }

        override fun doInBackground(vararg params: Void?): String? {
            val context = contextRef.get() ?: return ""
            return weather.connectToApiService(location, context)
        }

        override fun onPostExecute(result: String?) {
            val context = contextRef.get() ?: return
            // Listeners are told even when parsing failed; they then find the cleared readings.
            weather.parseServiceData(result)
            context.sendBroadcast(Intent(WeatherProvider.BROADCAST_WEATHER_UPDATE))
        }
    }
}
