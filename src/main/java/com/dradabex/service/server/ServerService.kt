package com.dradabex.service.server

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.data.server.ConnectionManager
import com.dradabex.dto.DiscoveredDevice
import com.dradabex.network.DiscoveryService
import com.dradabex.network.HeadUnitHttpServer
import com.dradabex.provider.NetworkProvider
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The companion link: runs the head-unit HTTP server that the phone pushes to, discovers phones
 * on the network and keeps the connections to them in a [ConnectionManager] that bound clients
 * get through [LocalBinder].
 */
class ServerService : Service() {

    companion object {
        private const val TAG = "ServerService"

        /** Port the HTTP server listens on; values <= 0 select R.integer.headunit_listener_port. */
        @JvmField
        @Volatile
        var listenerPort = -1

        /**
         * Auto-connect after discovery (ServerDiscoveryJob): when auto-connect is on, connects to
         * the discovered device that was connected last; other devices wait for the user.
         */
        @JvmStatic
        suspend fun autoConnectDevices(service: ServerService, devices: List<DiscoveredDevice>) {
            val store = unnamed.AutoConnectStore(service)
            if (!store.isAutoConnectEnabled) return
            val last = store.lastConnectedDevice ?: return
            val device = devices.firstOrNull { it.deviceId == last } ?: return
            val result = service.connectionManager?.connect(device) ?: return
            service.notifyConnectionChanged(result.device?.deviceId ?: device.deviceId, result.success)
        }
    }

    inner class LocalBinder : Binder() {
        fun getService(): ServerService = this@ServerService
        fun getConnectionManager(): ConnectionManager? = connectionManager
    }

    private val binder = LocalBinder()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var discoveryJob: Job? = null

    lateinit var httpServer: HeadUnitHttpServer
        private set
    private lateinit var discoveryService: DiscoveryService
    var connectionManager: ConnectionManager? = null

    /** The port the HTTP server listens on, -1 until it has started (or when it failed). */
    @Volatile
    var listeningPort = -1
        private set

    val forgottenDeviceIds: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())
    var knownDevices: List<DiscoveredDevice> = emptyList()

    override fun onCreate() {
        super.onCreate()
        // The HTTP server and the files page read the inbox through ContentInboxRepository.get().
        ContentInboxRepository.init(filesDir, Gson())
        httpServer = HeadUnitHttpServer(this, Gson())
        discoveryService = DiscoveryService(this)
        connectionManager = ConnectionManager(this, discoveryService) { listeningPort }
        scope.launch {
            listeningPort = httpServer.start(listenerPort)
            Log.d(TAG, "HTTP server listening on $listeningPort")
        }
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "connect_to_device" -> intent.getStringExtra("device_data")?.let { connectRequest(it) }
            "disconnect_device" -> intent.getStringExtra("device_id")?.let { deviceId ->
                val removed = connectionManager?.disconnect(deviceId) ?: false
                Log.d(TAG, "Disconnect device $deviceId: $removed")
                notifyConnectionChanged(deviceId, false)
            }
            "forget_device" -> intent.getStringExtra("device_id")?.let { deviceId ->
                forgottenDeviceIds.add(deviceId)
                connectionManager?.disconnect(deviceId)
                knownDevices = knownDevices.filter { it.deviceId != deviceId }
                sendBroadcast(Intent("com.dradabex.action.DEVICE_FORGOTTEN").putExtra("device_id", deviceId))
            }
            "get_discovered_devices" -> broadcastDevices(knownDevices)
            NetworkProvider.ACTION_START_DISCOVERY, NetworkProvider.ACTION_FORCE_RECONNECT -> startDiscovery()
            NetworkProvider.ACTION_STOP_DISCOVERY -> stopDiscovery()
        }
        return START_STICKY
    }

    /** device_data is "id|name|host|port", the form the discovery broadcast sends. */
    private fun connectRequest(data: String) {
        val parts = data.split("|")
        if (parts.size < 4) {
            Log.e(TAG, "Invalid device data format: $data")
            return
        }
        val device = DiscoveredDevice(parts[0], parts[1], parts[2], parts[3].toIntOrNull() ?: 8080)
        if (forgottenDeviceIds.contains(device.deviceId)) {
            Log.d(TAG, "Connect request ignored: device ${device.deviceId} is marked as forgotten")
            notifyConnectionChanged(device.deviceId, false)
            return
        }
        scope.launch {
            val result = connectionManager?.connect(device) ?: return@launch
            notifyConnectionChanged(result.device?.deviceId ?: device.deviceId, result.success)
        }
    }

    private fun startDiscovery() {
        if (discoveryJob?.isActive == true) return
        discoveryJob = scope.launch {
            try {
                discoveryService.startDiscovery().collect { devices ->
                    val filtered = devices.filter { !forgottenDeviceIds.contains(it.deviceId) }
                    if (filtered != knownDevices) {
                        knownDevices = filtered
                        broadcastDevices(filtered)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error in discovery", e)
            }
        }
    }

    private fun stopDiscovery() {
        discoveryJob?.cancel()
        discoveryJob = null
        discoveryService.stopDiscovery()
    }

    fun broadcastDevices(devices: List<DiscoveredDevice>) {
        val data = ArrayList(devices.map { "${it.deviceId}|${it.deviceName}|${it.host}|${it.port}" })
        sendBroadcast(Intent(NetworkProvider.BROADCAST_DEVICES_DISCOVERED).putStringArrayListExtra("discovered_devices", data))
    }

    fun notifyConnectionChanged(deviceId: String, connected: Boolean) {
        sendBroadcast(
            Intent(NetworkProvider.BROADCAST_CONNECTION_CHANGED)
                .putExtra("device_id", deviceId)
                .putExtra("connected", connected)
        )
    }

    override fun onDestroy() {
        stopDiscovery()
        connectionManager?.disconnectAll()
        httpServer.stop()
        listeningPort = -1
        scope.cancel()
        super.onDestroy()
    }
}
