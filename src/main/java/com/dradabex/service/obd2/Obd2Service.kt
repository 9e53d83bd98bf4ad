package com.dradabex.service.obd2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.edit
import com.dradabex.R
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.ui.activity.MainActivity
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ConnectionPhase
import unnamed.DefaultPreferences
import unnamed.Obd2Binder
import unnamed.ObdResponseParser
import unnamed.Obd2StateHolder
import unnamed.ServiceNotifications

/**
 * Foreground service that owns the OBD2 Bluetooth SPP connection.
 *
 * Broadcasts:
 * com.dradabex.obd2.OBD2_CONNECTED: the adapter answered and polling starts
 * com.dradabex.obd2.OBD2_DATA_UPDATE: a round of readings is in Obd2StateHolder
 * ACTION_OBD2_DISCONNECTED: OBD2 connection closed or a connection attempt failed
 *                           (EXTRA_OBD2_ERROR_MESSAGE is set on failure)
 *
 * Usage:
 * Start  — startForegroundService(Intent(...).putExtra(EXTRA_DEVICE_ADDRESS, addr))
 * Stop   — startService(Intent(ACTION_DISCONNECT))
 */
class Obd2Service : Service() {

    companion object {
        const val ACTION_DISCONNECT = "com.dradabex.obd2.action.DISCONNECT"
        const val ACTION_FORGET     = "com.dradabex.obd2.action.FORGET"
        const val EXTRA_DEVICE_ADDRESS = "extra_obd2_device_address"

        const val ACTION_OBD2_DISCONNECTED= "com.dradabex.obd2.OBD2_DISCONNECTED"

        /** Error message attached to ACTION_OBD2_DISCONNECTED when a connection attempt fails. */
        const val EXTRA_OBD2_ERROR_MESSAGE = "extra_obd2_error_message"

        /** Makes a raw adapter reply printable on one line and caps its length for logging. */
        private fun formatForLog(reply: String): String =
            reply.replace("\r", "\\r").replace("\n", "\\n").take(120)
    }

    /**
     * SupervisorJob keeps one failed job from cancelling the others. The IO dispatcher hosts the
     * blocking Bluetooth connect and stream calls.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var socket: BluetoothSocket? = null
    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null

    private var pollJob: Job? = null
    private var simulationJob: Job? = null
    private var connectJob: Job? = null

    private val binder: IBinder = Obd2Binder()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()

        // Notification channel creation is idempotent — safe to call repeatedly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "obd2_telemetry_ch",
                "OBD2 Telemetry",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "OBD2 telemetry connection status"
                setShowBadge(false)
                setSound(null, null)
                enableVibration(false)
            }
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForeground() must be called promptly after startForegroundService(); fall back to a
        // minimal notification if the regular one cannot be built.
        val notification = try {
            buildNotification(ConnectionPhase.CONNECTING)
        } catch (e: Exception) {
            ServiceNotifications.createFallbackNotification(this, "obd2_telemetry_ch", "OBD2", "DashLink OBD2", null)
        }
        // Notification id 913 is reused by notify() in connect(), so the status update replaces
        // this notification instead of adding a second one.
        ServiceNotifications.startForeground(
            this, 913, notification,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            else 0
        )

        when (intent?.action) {
            ACTION_DISCONNECT -> {
                disconnect()
                return START_NOT_STICKY
            }
            // "Forget" — cut the live connection and wipe the remembered preference (mac + auto-connect)
            // so the next app/screen launch starts from a clean, not-configured state.
            ACTION_FORGET -> {
                disconnect()
                // commit = true writes synchronously, so the cleared values are persisted before
                // the service stops.
                userPreferences().edit(commit = true) {
                    putString("pref_user_obd2_device_address", null)
                }
                userPreferences().edit(commit = true) {
                    putBoolean("pref_user_obd2_auto_connect", false)
                }
                return START_NOT_STICKY
            }
        }

        // If simulation mode is active, skip the entire real BT flow.
        val isSimulation = userPreferences()
            .getBoolean("pref_user_obd2_simulation", false)
        if (isSimulation) {
            // Repeated start commands while simulating do not launch a second simulation loop.
            if (simulationJob == null || !simulationJob!!.isActive) {
                pollJob?.cancel(null)
                connectJob?.cancel(null)
                closeStreams()
                simulationJob = scope.launch {
                    Obd2StateHolder.setPhase(ConnectionPhase.CONNECTED)
                    sendBroadcast(Intent("com.dradabex.obd2.OBD2_CONNECTED"))
                    while (isActive) {
                        for (pid in ObdResponseParser.quietPids) {
                            // Each known PID gets two random bytes in the range 0..255 once per
                            // second.
                            Obd2StateHolder.publish(pid, listOf(Random.nextInt(256), Random.nextInt(256)))
                        }
                        sendBroadcast(Intent("com.dradabex.obd2.OBD2_DATA_UPDATE"))
                        delay(1000.milliseconds)
                    }
                }
            }
            return START_NOT_STICKY
        }

        val address = intent?.getStringExtra(EXTRA_DEVICE_ADDRESS)
        if (address != null) {
            // Explicit address from UI (user initiated connect) — proceed immediately
            connect(address)
        } else {
            // No explicit address — fall back to the persisted preference.
            // Skip if already in any active phase — a connection attempt is already under way.
            val phase = Obd2StateHolder.phase.value
            // A start without an address does not interrupt an attempt or connection that is
            // already running.
            if (phase == ConnectionPhase.CONNECTING || phase == ConnectionPhase.DISCOVERING_PIDS || phase == ConnectionPhase.CONNECTED) return START_NOT_STICKY
            val storedAddress = userPreferences().getString("pref_user_obd2_device_address", null)
            // When the key is absent, auto-connect defaults to true, so a stored address alone is
            // enough to connect.
            val autoConnect = userPreferences().getBoolean("pref_user_obd2_auto_connect", true)
            if (storedAddress != null && autoConnect) connect(storedAddress)
        }

        return START_NOT_STICKY
    }

    /** User preferences, or the shared default instance when they cannot be obtained. */
    private fun userPreferences(): SharedPreferences {
        // When applicationContext is null, the shared default preferences are used, as when the
        // provider throws.
        val context = applicationContext ?: return DefaultPreferences.fallback
        return try {
            PreferenceHelper.defaultPrefs(context)
        } catch (e: Exception) {
            DefaultPreferences.fallback
        }
    }

    private fun buildNotification(phase: ConnectionPhase): Notification {
        val launchIntent = Intent(applicationContext, MainActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification
        // build. FLAG_IMMUTABLE is required for PendingIntents on recent Android versions.
        val pi = PendingIntent.getActivity(
            applicationContext, 0, launchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val statusText = when (phase) {
            ConnectionPhase.CONNECTING -> getString(R.string.car_engine_connecting)
            ConnectionPhase.DISCOVERING_PIDS -> getString(R.string.car_engine_discovering_pids)
            ConnectionPhase.CONNECTED -> getString(R.string.car_engine_connected_status)
            ConnectionPhase.CONNECTION_FAILED, ConnectionPhase.DISCONNECTED -> getString(R.string.car_engine_connection_failed)
        }
        val builder = NotificationCompat.Builder(applicationContext, "obd2_telemetry_ch")
        builder.setSmallIcon(R.drawable.ic_logo)
        builder.setContentTitle(getString(R.string.car_engine_notification_title))
        builder.setContentText(statusText)
        builder.setContentIntent(pi)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setOnlyAlertOnce(true)
        // The notification can be swiped away unless the phase is CONNECTED.
        builder.setOngoing(phase == ConnectionPhase.CONNECTED)
        return builder.build()
    }

    /**
     * Cancels any running jobs, closes the current connection and starts a new connection
     * attempt to [address].
     */
    internal fun connect(address: String) {
        // Cancel all existing jobs before abandoning them to prevent concurrent connectJob instances.
        // cancel() only sets a cancellation flag; a suspended coroutine on a blocking BT read won't exit
        // until the next suspension point — closeStreams() unblocks it quickly.
        pollJob?.cancel(null)
        simulationJob?.cancel(null)  // clears simulation job if toggled off while Bluetooth active
        simulationJob = null
        connectJob?.cancel(null)
        // Closing the streams makes any sendCommand of the old jobs return null on its next call.
        // The streams are replaced only after the new socket connects.
        closeStreams()
        connectJob = scope.launch {
            Obd2StateHolder.setPhase(ConnectionPhase.CONNECTING)
            try {
                val device = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
                    .adapter.getRemoteDevice(address)
                val connected = openSocket(device)
                if (!isActive) {
                    try { connected.close() } catch (_: IOException) {}
                    return@launch
                }
                socket = connected
                inputStream = connected.inputStream
                outputStream = connected.outputStream
                initializeAdapter()
                // An empty set still leads to CONNECTED and a polling loop that only sleeps.
                val pids = discoverSupportedPids()
                Obd2StateHolder.setPhase(ConnectionPhase.CONNECTED)
                sendBroadcast(Intent("com.dradabex.obd2.OBD2_CONNECTED"))
                (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .notify(913, buildNotification(ConnectionPhase.CONNECTED))
                startPolling(pids)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Exceptions without a message still produce a non-null error text.
                reportConnectionFailure(e.message ?: e.toString())
            }
        }
    }

    /** Opens an RFCOMM socket to [device], retrying on channel 1 via reflection if the SDP lookup fails. */
    private fun openSocket(device: BluetoothDevice): BluetoothSocket {
        // This is the standard Serial Port Profile UUID.
        val uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
        return try {
            val standard = device.createRfcommSocketToServiceRecord(uuid)
            try {
                standard.connect()
            } catch (e0: IOException) {
                try { standard.close() } catch (_: IOException) {}
                throw e0
            }
            standard
        } catch (e: IOException) {
            Log.w(
                "Obd2Service",
                "Standard SDP RFCOMM connect failed (" + e.message +
                    ") — retrying via reflection fallback on channel 1 (common ELM327 clone SDP quirk)"
            )
            try {
                // The hidden createRfcommSocket(int) is looked up by reflection to connect
                // directly on RFCOMM channel 1 without an SDP lookup.
                val fallback = device.javaClass
                    .getMethod("createRfcommSocket", Int::class.javaPrimitiveType)
                    .invoke(device, 1) as BluetoothSocket
                try {
                    fallback.connect()
                } catch (e2: Exception) {
                    try { fallback.close() } catch (_: IOException) {}
                    throw e2
                }
                fallback
            } catch (e1: Exception) {
                Log.e("Obd2Service", "Reflection fallback RFCOMM connect also failed: " + e1.message)
                // The original SDP exception is rethrown, not the fallback one, so the reported
                // failure message comes from the first attempt.
                throw e
            }
        }
    }

    /** Sends the adapter initialisation commands one by one. */
    private suspend fun initializeAdapter() {
        for (command in ObdResponseParser.blankFields) {
            // ATZ resets the adapter and takes longer to answer than the other init commands. A
            // timeout here only logs null and does not abort the init sequence.
            val timeoutMs = if (command == "ATZ") 7000L else 2000L
            val reply = sendCommand(command, timeoutMs)
            Log.d("Obd2Service", "Init [" + command + "] -> " + reply?.let { formatForLog(it) })
            delay(100.milliseconds)
        }
    }

    /**
     * Queries supported PIDs with protocol auto-detection first, then each explicit protocol in turn.
     * Returns an empty set when no protocol yields any supported PID.
     */
    private suspend fun discoverSupportedPids(): Set<Int> {
        Obd2StateHolder.setPhase(ConnectionPhase.DISCOVERING_PIDS)
        // A non-empty result from the current (auto) protocol skips all explicit protocol
        // attempts.
        val autoDetected = querySupportedPids(7000L)
        if (autoDetected.isNotEmpty()) return autoDetected
        Log.w("Obd2Service", "ATSP0 auto-detect found no supported PIDs — trying explicit protocols")
        for (protocol in ObdResponseParser.keyOrder) {
            // The current protocol is closed before the next one is selected with ATSP.
            sendCommand("ATPC", 2000L)
            sendCommand("ATSP" + protocol, 7000L)
            // This gives the adapter a moment after switching protocol before the support query is
            // sent.
            delay(500.milliseconds)
            val pids = querySupportedPids(7000L)
            if (pids.isNotEmpty()) {
                Log.i("Obd2Service", "Established OBD2 connection using explicit protocol ATSP" + protocol)
                return pids
            }
        }
        return emptySet()
    }

    /** Reads the PID support bitmaps (01 00, 01 20, ...) and returns the known PIDs among them. */
    private suspend fun querySupportedPids(timeoutMs: Long): Set<Int> {
        val supported = LinkedHashSet<Int>()
        // These are the support queries 01 00, 01 20, 01 40 and 01 60, each covering 32 PIDs.
        for (base in intArrayOf(0, 32, 64, 96)) {
            // The query is tried up to 3 times (retries = 2). If it still fails, scanning stops
            // and the PIDs gathered from earlier groups are kept.
            val reply = sendWithRetry(String.format("01%02X", base), timeoutMs, 2) ?: break
            val bytes = ObdResponseParser.extractPayload(base, reply)
            val group: Set<Int> = if (bytes != null && bytes.size >= 4) {
                // 32-bit support bitmap: the most significant bit stands for PID base + 1
                val mask = (bytes[0].toLong() shl 24) or (bytes[1].toLong() shl 16) or
                    (bytes[2].toLong() shl 8) or bytes[3].toLong()
                val pids = LinkedHashSet<Int>()
                for (bit in 0 until 32) {
                    // The bit at shift 31 - bit maps to PID base + bit + 1, so bit 0 is PID 0x01
                    // for base 0 and PID 0x21 for base 32.
                    if (((mask shr (31 - bit)) and 1L) == 1L) {
                        pids.add(base + bit + 1)
                    }
                }
                pids
            } else {
                emptySet()
            }
            if (group.isEmpty()) {
                Log.w(
                    "Obd2Service",
                    String.format("PID group %02X support query returned unparseable/empty data: " + formatForLog(reply), base)
                )
                // An unparseable group ends the scan the same way a missing reply does. Later
                // groups are never queried.
                break
            }
            supported.addAll(group)
            // The last bit of each group tells whether the next group is supported
            if (!group.contains(base + 32)) break
        }
        // Only PIDs that Obd2Protocol knows are returned. The intersection keeps the order of the
        // reply bitmaps.
        return supported intersect ObdResponseParser.quietPids
    }

    private fun startPolling(pids: Set<Int>) {
        if (pids.isEmpty()) {
            Log.w("Obd2Service", "No known PIDs supported by this vehicle — nothing to poll")
        }
        pollJob = scope.launch {
            try {
                while (isActive) {
                    for (pid in pids) {
                        // A PID that fails twice is skipped for this round only. It is tried again on
                        // the next cycle.
                        val reply = sendWithRetry(String.format("01%02X", pid), 2000L, 1) ?: continue
                        ObdResponseParser.extractPayload(pid, reply)?.let { Obd2StateHolder.publish(pid, it) }
                    }
                    sendBroadcast(Intent("com.dradabex.obd2.OBD2_DATA_UPDATE"))
                    // Each round takes the sum of all PID round trips plus 250 ms.
                    delay(250.milliseconds)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: IOException) {
                if (isActive) reportConnectionFailure(e.message ?: e.toString())
            }
        }
    }

    private fun reportConnectionFailure(message: String) {
        Obd2StateHolder.setPhase(ConnectionPhase.CONNECTION_FAILED)
        sendBroadcast(Intent(ACTION_OBD2_DISCONNECTED).putExtra(EXTRA_OBD2_ERROR_MESSAGE, message))
        // Streams are closed after a failure so a later connect starts from a null socket.
        closeStreams()
    }

    /** Sends [command] and waits for the reply; null when not connected or on timeout. */
    private suspend fun sendCommand(command: String, timeoutMs: Long): String? {
        val output = outputStream ?: return null
        val input = inputStream ?: return null
        // On timeout the whole block yields null, and any partial reply read so far is dropped.
        return withTimeoutOrNull(timeoutMs.milliseconds) {
            output.write((command + "\r").toByteArray())
            output.flush()
            val reply = StringBuilder()
            // The adapter ends each reply with its '>' prompt
            while (true) {
                // This checks available() and suspends in delay() rather than blocking in read(),
                // so withTimeoutOrNull can end the wait at a suspension point. A blocking read
                // would not notice the timeout.
                if (input.available() > 0) {
                    val next = input.read()
                    if (next == -1 || next == '>'.code) break
                    // A read of -1 (end of stream) also ends the reply, and the '>' prompt itself
                    // is never added to it.
                    reply.append(next.toChar())
                } else {
                    delay(10)
                }
            }
            reply.toString().trim()
        }
    }

    /** Sends [command] up to [retries] + 1 times until a non-negative reply arrives. */
    private suspend fun sendWithRetry(command: String, timeoutMs: Long, retries: Int): String? {
        repeat(retries + 1) { attempt ->
            val reply = sendCommand(command, timeoutMs)
            if (reply != null && !ObdResponseParser.isErrorText(reply)) return reply
            val shown = if (reply != null) formatForLog(reply) else "<null/timeout>"
            if (attempt < retries) {
                Log.w("Obd2Service", "Command " + command + " got negative/no reply (attempt " + (attempt + 1) + "): " + shown + " — retrying")
                delay(250.milliseconds)
            } else {
                Log.e("Obd2Service", "Command " + command + " exhausted retries — last reply: " + shown)
            }
        }
        return null
    }

    private fun disconnect() {
        pollJob?.cancel(null)
        simulationJob?.cancel(null)
        connectJob?.cancel(null)
        closeStreams()
        Obd2StateHolder.setPhase(ConnectionPhase.DISCONNECTED)
        // This broadcast carries no error extra, which distinguishes a requested disconnect from a
        // failed attempt.
        sendBroadcast(Intent(ACTION_OBD2_DISCONNECTED))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION") stopForeground(true)
        }
        stopSelf()
    }

    override fun onDestroy() {
        pollJob?.cancel(null)
        simulationJob?.cancel(null)
        connectJob?.cancel(null)
        closeStreams()
        super.onDestroy()
    }

    /** Closes all BT streams + socket. Safe to call multiple times. */
    private fun closeStreams() {
        // Each close has its own try, so a failure closing one stream still lets the others and
        // the socket close.
        try { inputStream?.close() } catch (_: IOException) {}
        try { outputStream?.close() } catch (_: IOException) {}
        try { socket?.close() } catch (_: IOException) {}
        inputStream = null; outputStream = null; socket = null
    }
}
