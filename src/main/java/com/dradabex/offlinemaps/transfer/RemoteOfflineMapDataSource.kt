/*
 * Queries a connected device over plain HTTP for the offline map regions it holds and turns the
 * JSON reply into AvailableMapInfo entries. A health probe result is cached per device id for
 * healthTtlMs, and fetchAvailableMapsIfSupported requests the inventory only when that probe
 * reports OK. The inventory request tries the regions path first and falls back to the alias path
 * only when the first attempt yields null (a 404 or an exception). Both kinds of request send the
 * X-Auth-Token header whenever the provider returns a token.
 */
package com.dradabex.offlinemaps.transfer

import android.util.Log
import com.dradabex.dto.ConnectedDevice
import com.dradabex.offlinemaps.inventory.OfflineMapInventoryService.AvailableMapInfo
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Fetches the offline map inventory available on a connected device.
 *
 * GET /api/v1/offline-maps/regions -> { "regions": [{"regionId":..., "regionVersion":..., "sizeBytes":..., "storedAt":...}] }
 * Fallback alias: /api/v1/offline-maps/ (same shape)
 * Health: GET /api/v1/offline-maps/health -> { "status":"ok" }
 * Version header: X-Offline-Maps-Version (advisory only)
 */
class RemoteOfflineMapDataSource(
    private val regionsPath: String = "/api/v1/offline-maps/regions",
    private val inventoryAliasPath: String = "/api/v1/offline-maps/",
    private val expectedApiVersion: String = "1.0.0",
    private val authTokenProvider: () -> String? = { null },
    private val healthPath: String = "/api/v1/offline-maps/health",
    private val healthTtlMs: Long = 5 * 60_000L,
) {
    companion object { private const val TAG = "RemoteOfflineMapDataSource" }

    // Health cache per device with TTL
    private data class HealthCache(var state: HealthState, var lastChecked: Long)
    // UNKNOWN covers status codes other than 200 and 404, and exceptions; it counts as unsupported
    // and is cached for the full TTL like the other states.
    private enum class HealthState { OK, UNSUPPORTED, UNKNOWN }
    // Thread-safe map without per-device locking; concurrent calls for one device may both probe,
    // and the last write wins.
    private val healthCache = ConcurrentHashMap<String, HealthCache>()

    /** Lightweight capability check with caching. */
    suspend fun isSupported(device: ConnectedDevice): Boolean = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        val existing = healthCache[device.deviceId]
        // With the default TTL of 300000 ms, an entry checked at t=1000 answers from the cache
        // until t=300999, and at t=301000 the device is probed again.
        if (existing != null && (now - existing.lastChecked) < healthTtlMs) {
            return@withContext existing.state == HealthState.OK
        }
        val url = buildUrl(device, healthPath)
        val conn = (url.openConnection() as HttpURLConnection).apply {
            connectTimeout = 4000
            readTimeout = 4000
            requestMethod = "GET"
            authTokenProvider()?.let { setRequestProperty("X-Auth-Token", it) }
        }
        try {
            val code = conn.responseCode
            val state = when (code) {
                HttpURLConnection.HTTP_OK -> {
                    val body = conn.inputStream.bufferedReader().use { it.readText() }
                    // Support both {"status":"ok"} and {}
                    try {
                        val obj = JSONObject(body)
                        val status = obj.optString("status", "ok")
                        if (status.equals("ok", ignoreCase = true)) HealthState.OK else HealthState.UNSUPPORTED
                    } catch (_: Exception) {
                        HealthState.OK
                    }
                }
                HttpURLConnection.HTTP_NOT_FOUND -> HealthState.UNSUPPORTED
                else -> HealthState.UNKNOWN
            }
            // The timestamp was taken before the request, so time spent on the network counts
            // toward the TTL.
            healthCache[device.deviceId] = HealthCache(state, now)
            state == HealthState.OK
        } catch (e: Exception) {
            Log.w(TAG, "Health check error for device ${device.deviceId}", e)
            healthCache[device.deviceId] = HealthCache(HealthState.UNKNOWN, now)
            false
        } finally { conn.disconnect() }
    }

    suspend fun fetchAvailableMapsIfSupported(device: ConnectedDevice): List<AvailableMapInfo> {
        return if (isSupported(device)) fetchAvailableMaps(device) else emptyList()
    }

    suspend fun fetchAvailableMaps(device: ConnectedDevice): List<AvailableMapInfo> = withContext(Dispatchers.IO) {
        val primaryUrl = buildUrl(device, regionsPath)
        // Only a null result moves on to the alias path; an empty list from a non-200, non-404
        // code ends the chain without trying it.
        requestAndParse(primaryUrl) ?: requestAndParse(buildUrl(device, inventoryAliasPath)) ?: emptyList()
    }

    // Host and port are inserted as given, so each path must begin with a slash.
    private fun buildUrl(device: ConnectedDevice, path: String): URL = URL("http://${device.host}:${device.port}$path")

    private fun requestAndParse(url: URL): List<AvailableMapInfo>? {
        val conn = (url.openConnection() as HttpURLConnection).apply {
            connectTimeout = 5000
            readTimeout = 7000
            requestMethod = "GET"
            authTokenProvider()?.let { setRequestProperty("X-Auth-Token", it) }
        }
        return try {
            val code = conn.responseCode
            when (code) {
                HttpURLConnection.HTTP_OK -> {
                    val versionHeader = conn.getHeaderField("X-Offline-Maps-Version")
                    // Only the major part is compared: expected "1.0.0" gives "1", so a header of
                    // "1.4.2" passes silently and "2.0.0" is logged, but the body is parsed either
                    // way.
                    if (versionHeader != null && !versionHeader.startsWith(expectedApiVersion.substringBefore('.'))) {
                        Log.d(TAG, "API version mismatch server=$versionHeader expected~$expectedApiVersion")
                    }
                    val body = conn.inputStream.bufferedReader().use { it.readText() }
                    parseInventory(body)
                }
                // Null tells fetchAvailableMaps to retry on the alias path.
                HttpURLConnection.HTTP_NOT_FOUND -> null
                else -> emptyList()
            }
        } catch (e: Exception) {
            Log.w(TAG, "Fetch error url=$url", e)
            null
        } finally { conn.disconnect() }
    }

    private fun parseInventory(json: String): List<AvailableMapInfo> {
        val out = mutableListOf<AvailableMapInfo>()
        try {
            val root = JSONObject(json)
            // A missing or non-array "regions" field yields an empty list.
            val arr = root.optJSONArray("regions") ?: return emptyList()
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                val id = o.optString("regionId", "").trim()
                val version = o.optInt("regionVersion", 0)
                // An entry such as {"regionId":" ","regionVersion":3} is dropped because the id is
                // blank after trimming, and so is any entry whose version is zero or below.
                if (id.isEmpty() || version <= 0) continue
                // Negative sizes are clamped to 0, and a missing storedAt falls back to the time
                // of parsing.
                val size = o.optLong("sizeBytes", 0L).coerceAtLeast(0L)
                val storedAt = o.optLong("storedAt", System.currentTimeMillis())
                out += AvailableMapInfo(id, version, size, storedAt)
            }
        } catch (_: Exception) { /* keep the regions parsed before the error */ }
        // Duplicate region ids are kept as they appear.
        return out
    }
}
