package unnamed

import android.util.Log
import com.dradabex.dto.ConnectedDevice
import com.dradabex.offlinemaps.control.ConnectedDevicesRegistry
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Where a map stands in a transfer between the phone and this head unit. */
enum class MapTransferStatus { AVAILABLE, REQUESTED, TRANSFERRING, COMPLETED, FAILED }

/** One offline map to move from the phone: its region id, version, type and size. */
data class MapTransferItem(
    val mapId: String,
    val mapVersion: Int,
    val mapType: String,
    val fileSize: Long,
    val status: MapTransferStatus,
    val fileName: String,
)

/** How many phones accepted the transfer request and how many did not. */
data class TransferDispatchResult(val successes: Int, val failures: Int)

/**
 * The offline-maps control channel: asks the phone to start uploading maps to this head unit
 * (POST /api/v1/offline-maps/transfer-request with the regions).
 */
object ControlChannelApi {
    private const val TAG = "OfflineMapsControlChannel"

    /**
     * Sends the request to [client], or to every connected device when it is null; a device
     * that fails or answers with an error counts as a failure and does not stop the others.
     * With no device, nothing is sent and both counts are 0.
     */
    suspend fun requestTransfers(items: List<MapTransferItem>, client: ConnectedDevice?): TransferDispatchResult =
        withContext(Dispatchers.IO) {
            val devices = if (client != null) listOf(client) else ConnectedDevicesRegistry.devices
            if (devices.isEmpty()) {
                Log.w(TAG, "No devices to send transfer request to")
                return@withContext TransferDispatchResult(0, 0)
            }
            val regions = JSONArray()
            for (item in items) {
                regions.put(JSONObject().put("regionId", item.mapId).put("regionVersion", item.mapVersion).put("sizeBytes", item.fileSize))
            }
            val body = JSONObject().put("regions", regions).toString().toByteArray(Charsets.UTF_8)
            var successes = 0
            var failures = 0
            for (device in devices) {
                try {
                    val conn = URL("http://${device.host}:${device.port}/api/v1/offline-maps/transfer-request").openConnection() as HttpURLConnection
                    try {
                        conn.requestMethod = "POST"
                        conn.connectTimeout = 5000
                        conn.readTimeout = 5000
                        conn.doOutput = true
                        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                        conn.outputStream.use { it.write(body) }
                        if (conn.responseCode in 200..299) successes++ else failures++
                    } finally {
                        conn.disconnect()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Transfer request to ${device.deviceId} failed", e)
                    failures++
                }
            }
            TransferDispatchResult(successes, failures)
        }
}
