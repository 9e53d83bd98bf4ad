/*
 * Handles two discovery steps for ServerService. checkAccessToken makes sure an access token is
 * stored, fetching one when it is missing or when forceRefresh is set. processDiscovered drops
 * forgotten devices, compares the rest with the service's known devices and, only on a change,
 * stores and broadcasts them. forceRefresh also decides whether changed results are
 * auto-connected.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.dradabex.dto.DiscoveredDevice
import com.dradabex.service.server.ServerService

internal class ServerDiscoveryJob(
    private val context: Context,
    private var forceRefresh: Boolean
) {
    suspend fun checkAccessToken(): String? {
        val prefs = ConnectionSource(context)
        // With forceRefresh true the stored token is ignored and a fetch always runs.
        val hasToken = if (forceRefresh) false else {
            !(prefs.preferences as SharedPreferences).getString("access_token", null).isNullOrEmpty()
        }
        if (!hasToken) {
            PathResolver(context).fetchToken()
        }
        // The token is read again after any fetch, and an empty string is returned as null, the
        // same as a missing one.
        val token = (prefs.preferences as SharedPreferences).getString("access_token", null)
        return if (!token.isNullOrEmpty()) token else null
    }

    suspend fun processDiscovered(service: ServerService, discovered: List<*>) {
        // The cast is unchecked, so a wrong element type fails only when an element is first used.
        @Suppress("UNCHECKED_CAST")
        val typedDiscovered = discovered as List<DiscoveredDevice>

        Log.d("ServerService", "Discovered ${typedDiscovered.size} devices")

        // Filter out forgotten devices
        val filteredDevices = typedDiscovered.filter { !service.forgottenDeviceIds.contains(it.deviceId) }

        // For example, 5 discovered with 3 kept logs "Filtered out 2".
        if (filteredDevices.size != typedDiscovered.size) {
            android.util.Log.d("ServerService", "Filtered out " + (typedDiscovered.size - filteredDevices.size) + " forgotten devices from discovery results")
        }

        // Check if device list actually changed (by ID and device fields)
        val deviceListChanged = !filteredDevices.devivesEqualSorted(service.knownDevices)

        if (deviceListChanged) {
            Log.d("ServerService", "Device list changed - sending broadcast")
            service.knownDevices = filteredDevices.toList()
            service.broadcastDevices(filteredDevices)

            // Auto-connect happens only on forced refreshes, and only when the list changed.
            if (forceRefresh) {
                ServerService.autoConnectDevices(service, filteredDevices)
            }
        } else {
            Log.d("ServerService", "Device list unchanged - skipping broadcast")
        }
    }

    private fun List<DiscoveredDevice>.devivesEqualSorted(other: List<DiscoveredDevice>): Boolean {
        // Sorting makes ID order irrelevant here, so [b, a] and [a, b] match, while duplicates
        // still count.
        val thisIds = map { it.deviceId }.sorted()
        val otherIds = other.map { it.deviceId }.sorted()

        if (thisIds != otherIds) return false

        // Fields are paired by position in the unsorted lists, so the same IDs in a different
        // order hit an ID mismatch and report a change.
        for ((existingDevice, newDevice) in other.zip(this)) {
            if (existingDevice.deviceId != newDevice.deviceId ||
                existingDevice.deviceName != newDevice.deviceName ||
                existingDevice.host != newDevice.host ||
                existingDevice.port != newDevice.port) {
                return false
            }
        }

        return true
    }
}
