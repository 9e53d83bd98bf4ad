package com.dradabex.provider

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.dradabex.service.weather.WeatherService

object WeatherProvider {

    const val BROADCAST_WEATHER_SWITCH = "com.dradabex.service.weather.WEATHER_SWITCH"
    const val BROADCAST_WEATHER_REFRESH = "com.dradabex.service.weather.WEATHER_REFRESH"
    const val BROADCAST_WEATHER_UPDATE = "com.dradabex.service.weather.WEATHER_UPDATE"

    private var serviceIsConnected = false
    private var serviceIsBound = false
    private var local: WeatherService? = null

    /**
     * Handles interaction response from [WeatherService].
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as WeatherService.LocalBinder
            local = binder.getService()
            serviceIsConnected = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceIsConnected = false
        }

    }

    /**
     *
     * Starts [WeatherService] and binds to it.
     */
    fun sendServiceRequest(context: Context) {

        val serviceIntent = Intent(context, WeatherService::class.java)
        // Starting the service before binding keeps it alive after unbinding, which is why
        // destroyService also stops it.
        context.startService(serviceIntent)
        context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        serviceIsBound = true
    }

    fun destroyService(context: Context) {
        // The binding is released and the service stopped even if the connection callback
        // has not arrived yet or the service disconnected.
        if (serviceIsBound) {
            context.unbindService(serviceConnection)
            // Unbinding alone would leave the started service running, so it is stopped
            // explicitly.
            context.stopService(Intent(context, WeatherService::class.java))
            serviceIsConnected = false
            serviceIsBound = false
        }
    }

}
