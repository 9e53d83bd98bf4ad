/*
 * Runs BubbleService from one shared object and hands it bubbles to play. sendServiceRequest
 * starts and binds the service. The connection callback keeps the binder's service and sets a
 * connected flag. destroyService unbinds and stops the service. playBubble never calls the
 * service: it saves the bubble to BubblePrefs, then broadcasts PLAY_INIT.
 */
package com.dradabex.provider

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.dradabex.extension.preference.BubblePrefs
import com.dradabex.service.bubble.BubbleEntity
import com.dradabex.service.bubble.BubbleService

object BubbleProvider {
    private var local: BubbleService? = null
    private var serviceIsConnected = false
    private var serviceIsBound = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast works only when the service returns its LocalBinder; any other binder type
            // throws ClassCastException.
            val binder = service as BubbleService.LocalBinder
            local = binder.service
            serviceIsConnected = true
        }
        override fun onServiceDisconnected(name: ComponentName) {
            // local is left as it was; destroyService stops the service through the context.
            serviceIsConnected = false
        }
    }

    fun sendServiceRequest(context: Context) {
        // If startService throws IllegalStateException, bindService is skipped and serviceIsBound
        // keeps its old value, so destroyService may skip unbinding.
        try {
            val serviceIntent = Intent(context, BubbleService::class.java)
            context.startService(serviceIntent)
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            serviceIsBound = true
        } catch (e: IllegalStateException) {
        }
    }

    const val BROADCAST_BUBBLE_PLAY_INIT = "com.dradabex.service.bubble.PLAY_INIT"
    fun playBubble(context: Context, bubble: BubbleEntity) {
        // The bubble is saved before the broadcast, so a receiver that reads BubblePrefs on
        // PLAY_INIT finds this bubble.
        BubblePrefs(context).storeBubbleCurrent(bubble)
        val intent = Intent(BROADCAST_BUBBLE_PLAY_INIT)
        context.sendBroadcast(intent)
    }

    fun destroyService(context: Context) {
        if (serviceIsBound) {
            context.unbindService(serviceConnection)
            // After unbind the service would keep running because it was started; it is stopped
            // here, even before the connection has reported in.
            context.stopService(Intent(context, BubbleService::class.java))
            serviceIsBound = false
            serviceIsConnected = false
        }
    }
}
