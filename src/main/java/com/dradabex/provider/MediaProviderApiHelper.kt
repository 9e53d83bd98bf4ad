/*
 * Wraps Android framework calls in one-line functions that take the target service or value as a
 * parameter and return the framework result unchanged, with noOp as the one function that calls
 * nothing. The registerReceiver overloads differ only in the service type they accept, and each
 * passes receiver, filter and flags straight through. The RequiresApi annotations mark the
 * wrappers that callers must guard with a Build.VERSION.SDK_INT check.
 */
package com.dradabex.provider

import android.app.Notification
import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi
import com.dradabex.service.bubble.BubbleService
import com.dradabex.service.insight.InsightService
import com.dradabex.service.location.LocationService
import com.dradabex.service.player.MediaLoaderService
import com.dradabex.service.player.MediaPlayerService
import com.dradabex.service.weather.WeatherService

internal object MediaProviderApiHelper {

    /**
     * Only builds the channel from its id, user-visible name and importance; it is not registered
     * with a NotificationManager here.
     */
    internal fun createNotificationChannel(id: String, name: CharSequence, importance: Int): NotificationChannel =
        NotificationChannel(id, name, importance)

    /**
     * Returns what the framework returns: the current sticky Intent that matches the filter, or
     * null when there is none.
     */
    internal fun registerReceiver(
        service: BubbleService,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        flags: Int,
    ): Intent? =
        service.registerReceiver(receiver, filter, flags)

    internal fun registerReceiver(
        service: InsightService,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        flags: Int,
    ): Intent? =
        service.registerReceiver(receiver, filter, flags)

    internal fun registerReceiver(
        service: LocationService,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        flags: Int,
    ): Intent? =
        service.registerReceiver(receiver, filter, flags)

    internal fun registerReceiver(
        service: MediaLoaderService,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        flags: Int,
    ): Intent? =
        service.registerReceiver(receiver, filter, flags)

    internal fun registerReceiver(
        service: MediaPlayerService,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        flags: Int,
    ): Intent? =
        service.registerReceiver(receiver, filter, flags)

    internal fun registerReceiver(
        service: WeatherService,
        receiver: BroadcastReceiver,
        filter: IntentFilter,
        flags: Int,
    ): Intent? =
        service.registerReceiver(receiver, filter, flags)

    /**
     * A non-null obj that is not a TelephonyCallback throws ClassCastException, while null passes
     * through as null.
     */
    @RequiresApi(Build.VERSION_CODES.S)
    internal fun asTelephonyCallback(obj: Any?): TelephonyCallback? =
        obj as TelephonyCallback?

    @RequiresApi(Build.VERSION_CODES.Q)
    internal fun startForeground(service: MediaPlayerService, id: Int, notification: Notification, type: Int) =
        service.startForeground(id, notification, type)

    /**
     * Calls the int-flags overload of stopForeground, which exists only from API level N.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    internal fun stopForeground(service: MediaPlayerService, flags: Int) =
        service.stopForeground(flags)

    /**
     * Does nothing and returns Unit.
     */
    internal fun noOp() = Unit
}
