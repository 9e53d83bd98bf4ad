package com.dradabex.provider

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.dradabex.service.server.ServerService

object NetworkProvider {

    const val BROADCAST_DEVICES_DISCOVERED = "com.dradabex.server.DEVICES_DISCOVERED"
    const val BROADCAST_CONNECTION_CHANGED = "com.dradabex.server.CONNECTION_CHANGED"

    const val ACTION_START_DISCOVERY = "com.dradabex.server.START_DISCOVERY"
    const val ACTION_STOP_DISCOVERY = "com.dradabex.server.STOP_DISCOVERY"
    const val ACTION_FORCE_RECONNECT = "com.dradabex.server.FORCE_RECONNECT"

    private var serviceIsConnected = false
    private var serviceIsBound = false
    private var local: ServerService? = null

    /**
     * Handles interaction response from [ServerService].
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as ServerService.LocalBinder
            local = binder.getService()
            serviceIsConnected = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            serviceIsConnected = false
        }

    }

    /**
     *
     * Starts [ServerService] and binds to it.
     */
    fun sendServiceRequest(context: Context) {

        val serviceIntent = Intent(context, ServerService::class.java)
        // Starting the service before binding keeps it alive after unbinding, which is why
        // destroyService also stops it.
        context.startService(serviceIntent)
        serviceIsBound = context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun destroyService(context: Context) {
        // The binding is released whenever it was requested, even if it never completed.
        if (serviceIsBound) {
            context.unbindService(serviceConnection)
            serviceIsBound = false
        }
        // Unbinding alone would leave the started service running, so it is stopped
        // explicitly.
        context.stopService(Intent(context, ServerService::class.java))
        serviceIsConnected = false
    }

}
