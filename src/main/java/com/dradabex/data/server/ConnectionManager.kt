package com.dradabex.data.server

import android.content.Context
import android.provider.Settings
import android.util.Log
import com.dradabex.dto.ConnectedDevice
import com.dradabex.dto.ConnectionResult
import com.dradabex.dto.DiscoveredDevice
import com.dradabex.network.ApiClientFactory
import com.dradabex.network.ClientRegistration
import com.dradabex.network.DiscoveryService
import com.dradabex.network.DradaBexServerApi
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the companion servers this head unit is connected to. A connection is recorded once the
 * server answers /ping; the head unit then registers its own listening port with it so the
 * server can push content back.
 */
class ConnectionManager(
    private val context: Context,
    private val discoveryService: DiscoveryService,
    private val listeningPort: () -> Int
) {

    companion object {
        private const val TAG = "ConnectionManager"
    }

    /** One connected server and the API client that talks to it. */
    class ApiClient(val device: ConnectedDevice, val api: DradaBexServerApi) {
        val repository = RemoteContentRepository(api)
    }

    /** Connections by the server's device id. */
    val connections = ConcurrentHashMap<String, ApiClient>()

    private val _connectedDevices = MutableStateFlow<List<ConnectedDevice>>(emptyList())
    val connectedDevices: StateFlow<List<ConnectedDevice>> = _connectedDevices

    fun getActiveConnections(): List<ApiClient> = connections.values.toList()

    /**
     * All content the phone files page lists: the local items of [repository] and the items every
     * connected device serves. A device that does not answer adds nothing.
     */
    suspend fun getAllContent(repository: com.dradabex.ui.manager.ContentRepository): List<com.dradabex.dto.SharedItem> {
        val remote = getActiveConnections().flatMap { client ->
            try {
                client.api.getItems().body().orEmpty()
            } catch (e: Exception) {
                Log.w(TAG, "Content list failed for ${client.device.deviceName}", e)
                emptyList()
            }
        }
        return repository.getAllContent() + remote
    }

    suspend fun connect(device: DiscoveredDevice): ConnectionResult {
        val result = discoveryService.connectToDevice(device)
        val connected = result.device
        if (!result.success || connected == null) {
            Log.w(TAG, "Connection to ${device.deviceName} failed: ${result.error}")
            return result
        }
        // Retrofit wants the base URL to end with "/".
        val client = ApiClient(connected, ApiClientFactory(context).createApiClient("${connected.baseUrl}/"))
        connections[connected.deviceId] = client
        notifyDevicesChanged()
        register(client)
        return result
    }

    fun disconnect(deviceId: String): Boolean {
        val removed = connections.remove(deviceId) != null
        if (removed) notifyDevicesChanged()
        return removed
    }

    fun disconnectAll() {
        connections.clear()
        notifyDevicesChanged()
    }

    /** Registers again with every connected server (servers forget clients that stay silent). */
    suspend fun reRegister() {
        getActiveConnections().forEach { register(it) }
    }

    private suspend fun register(client: ApiClient): Boolean {
        return try {
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
            val response = client.api.registerClient(ClientRegistration(listeningPort(), deviceId))
            Log.d(TAG, "Registration with ${client.device.deviceName}: code=${response.code()}")
            response.isSuccessful
        } catch (e: Exception) {
            Log.w(TAG, "Registration with ${client.device.deviceName} failed", e)
            false
        }
    }

    private fun notifyDevicesChanged() {
        _connectedDevices.value = connections.values.map { it.device }
    }
}
