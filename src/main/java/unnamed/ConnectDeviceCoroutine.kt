/*
 * Connects an OBD2 adapter over Bluetooth by address and brings the service to a polling state.
 * The socket and its two streams are stored on the service before initAdapter and
 * negotiateProtocol run, and the address and auto-connect flag are saved between those two steps.
 * Only a non-empty protocol list leads to the CONNECTED state, the broadcast, the notification and
 * startPolling. Every caught failure ends in reportConnectionFailure, with a message chosen by its
 * cause. awaitConnection sets CONNECTING first and bounds the whole attempt with a timeout.
 */
package unnamed

import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.dradabex.R
import com.dradabex.service.obd2.Obd2Service
import java.io.IOException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "Obd2Service"

@Suppress("MissingPermission")
internal suspend fun connectDevice(deviceAddress: String, service: Obd2Service) {
    try {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A missing adapter is turned into an IOException, so it reaches the same failure report
        // as socket errors.
        val device = adapter?.getRemoteDevice(deviceAddress)
            ?: throw IOException("Bluetooth adapter unavailable")

        adapter.cancelDiscovery()

        val socket = service.connectSocket(device)
        service.socket = socket
        service.inputStream = socket.inputStream
        service.outputStream = socket.outputStream

        service.initAdapter()

        // These writes happen before protocol negotiation, so the address and the auto-connect
        // flag stay saved even when no protocol is found.
        preferencesFor(service.applicationContext)
            .edit {
                putString("pref_user_obd2_device_address", deviceAddress)
            }

        preferencesFor(service.applicationContext)
            .edit {
                putBoolean("pref_user_obd2_auto_connect", true)
            }

        val protocols = service.negotiateProtocol()
        // With no protocol, the state is never set to CONNECTED and polling never starts.
        if (protocols.isEmpty()) {
            Log.e(TAG, "No OBD2 protocol could be established with $deviceAddress")
            service.reportConnectionFailure(service.getString(R.string.car_engine_protocol_not_found))
            return
        }

        ConnectionStateHolder.setState(ConnectionStatus.CONNECTED)
        service.sendBroadcast(Intent("com.dradabex.obd2.OBD2_CONNECTED"))
        (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(913, service.buildNotification(ConnectionStatus.CONNECTED))

        service.startPolling(protocols)
    } catch (ex: IOException) {
        Log.e(TAG, "Failed to connect to OBD2 device $deviceAddress: ${ex.message}", ex)
        service.reportConnectionFailure(service.getString(R.string.car_engine_connection_failed))
    } catch (ex: SecurityException) {
        Log.e(TAG, "Missing Bluetooth permission to connect to $deviceAddress: ${ex.message}", ex)
        service.reportConnectionFailure(
            service.getString(R.string.car_engine_permission_required_desc)
        )
    }
}

/**
 * Returns the preferences of [context], or the shared default preferences when there is no
 * context or they cannot be opened.
 */
private fun preferencesFor(context: Context?): SharedPreferences {
    if (context != null) {
        try {
            return PreferencesProvider.getPreferences(context)
        } catch (e: Exception) {
            // Falls back to the default preferences below
        }
    }
    return AppPreferences.defaultPreferences
}

internal suspend fun awaitConnection(address: String, service: Obd2Service) {
    ConnectionStateHolder.setState(ConnectionStatus.CONNECTING)

    // This returns null only when the 45000 ms limit is hit. A normal return yields Unit, even one
    // where connectDevice already reported a failure itself, so that failure is not reported a
    // second time below.
    val connected = withTimeoutOrNull(45000.milliseconds) {
        connectDevice(address, service)
    }

    if (connected == null) {
        Log.e(TAG, "Timed out establishing OBD2 connection to $address")
        service.reportConnectionFailure(service.getString(R.string.car_engine_connection_timeout))
    }
}
