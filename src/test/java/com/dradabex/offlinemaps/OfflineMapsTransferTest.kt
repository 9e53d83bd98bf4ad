package com.dradabex.offlinemaps

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.dto.ConnectedDevice
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.network.HeadUnitHttpServer
import com.dradabex.offlinemaps.domain.OfflineMapsSessionRegistry
import com.dradabex.offlinemaps.hashing.HashUtils
import com.dradabex.offlinemaps.storage.OfflineMapsStorage
import com.dradabex.offlinemaps.tiles.OfflineTileProvider
import com.dradabex.offlinemaps.transfer.RemoteOfflineMapDataSource
import com.dradabex.service.location.navigation.MapProviderType
import com.dradabex.ui.activity.MainActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.net.ServerSocket
import java.net.Socket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SettingDataFragment

/**
 * A phone sends a region to the head unit's offline-maps endpoints, served by the head-unit HTTP
 * server (as ServerService starts it) on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineMapsTransferTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = HeadUnitHttpServer(context, Gson())
    private var port = 0
    private val http = OkHttpClient()
    private val json = "application/json".toMediaType()

    @Before
    fun setUp() {
        OfflineMapsSessionRegistry.clearAll()
        port = server.start(ServerSocket(0).use { it.localPort })
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun url(path: String) = "http://127.0.0.1:$port$path"

    private fun post(path: String, body: okhttp3.RequestBody, vararg headers: Pair<String, String>): Pair<Int, String> {
        val request = Request.Builder().url(url(path)).post(body)
        headers.forEach { (k, v) -> request.header(k, v) }
        return http.newCall(request.build()).execute().use { it.code to it.body!!.string() }
    }

    /** Tile payload: little-endian tile count, then zoom, x, y, size and the image of each tile. */
    private fun payload(vararg tiles: Triple<Int, Int, ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        fun int(v: Int) = out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(v).array())
        int(tiles.size)
        tiles.forEach { (x, y, png) -> out.write(12); int(x); int(y); int(png.size); out.write(png) }
        return out.toByteArray()
    }

    private fun png(size: Int, fill: Int) =
        ByteArray(size) { i -> if (i < 4) byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())[i] else fill.toByte() }

    @Test
    fun sentRegionIsStoredUnpackedAndListed() {
        val bigTile = png(70_000, 7)
        val data = payload(Triple(2048, 1361, bigTile), Triple(2049, 1361, png(16, 9)))

        val (createCode, created) = post(
            "/api/v1/offline-maps/sessions",
            """{"regionId":"paris-centre","regionName":"Paris Centre","regionVersion":3,"totalSizeBytes":${data.size},"preferredChunkSizeBytes":65536}""".toRequestBody(json)
        )
        assertEquals(200, createCode)
        val session = JsonParser.parseString(created).asJsonObject.getAsJsonObject("data")
        val sessionId = session.get("sessionId").asString
        assertEquals(2, session.get("expectedChunks").asInt)

        data.toList().chunked(65536).forEachIndexed { index, part ->
            val chunk = part.toByteArray()
            val (code, _) = post(
                "/api/v1/offline-maps/sessions/$sessionId/chunks", chunk.toRequestBody(),
                "X-Chunk-Index" to index.toString(), "X-Chunk-Checksum" to HashUtils.sha256Hex(chunk)
            )
            assertEquals(200, code)
        }

        val manifest = """{"manifest":{"regionId":"paris-centre","regionVersion":3,"totalSizeBytes":${data.size},"expectedChunks":2},"finalChecksum":"${HashUtils.sha256Hex(data)}"}"""
        assertEquals(200, post("/api/v1/offline-maps/sessions/$sessionId/commit", manifest.toRequestBody(json)).first)

        // The head unit now lists the region with its stored size, in the shape the data source reads.
        val listed = runBlocking {
            RemoteOfflineMapDataSource().fetchAvailableMaps(
                ConnectedDevice("head-unit", "Head unit", "127.0.0.1", port, url(""), emptyList())
            )
        }
        assertEquals(listOf("paris-centre" to 3), listed.map { it.regionId to it.version })
        assertEquals(data.size.toLong(), listed.single().sizeBytes)

        // And its tiles are served to the map from storage.
        val tiles = OfflineTileProvider(context, "paris-centre", 3)
        assertArrayEquals(bigTile, tiles.getTile(2048, 1361, 12).data)
        assertNull(tiles.getTile(1, 1, 12).data)

        // The data page names the stored region, in its row and in the delete dialog.
        LocationPrefs(context).storeMapProvider(MapProviderType.OSM.value)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToSettingData()
        shadowOf(Looper.getMainLooper()).idle()
        val stored = activity.findViewById<RecyclerView>(R.id.recycler_offline_maps)
        val deadline = System.currentTimeMillis() + 10000
        while (stored.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        stored.measure(0, 0)
        stored.layout(0, 0, 1000, 1000)
        val row = stored.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Paris Centre", row.findViewById<TextView>(R.id.text_region_name).text.toString())
        row.findViewById<View>(R.id.frame_delete_region).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("offline_map_delete") as DialogFragment
        assertEquals(context.getString(R.string.offline_map_delete_confirm, "Paris Centre", SettingDataFragment.formatBytes(data.size.toLong())),
            dialog.requireView().findViewById<TextView>(R.id.text_offline_map_dialog).text.toString())
    }

    /** Creates a session for [data] in one chunk, sends the chunk and returns the session id. */
    private fun sendInOneChunk(regionId: String, regionName: String, data: ByteArray): String {
        val (_, created) = post(
            "/api/v1/offline-maps/sessions",
            Gson().toJson(mapOf("regionId" to regionId, "regionName" to regionName, "regionVersion" to 1, "totalSizeBytes" to data.size)).toRequestBody(json)
        )
        val sessionId = JsonParser.parseString(created).asJsonObject.getAsJsonObject("data").get("sessionId").asString
        assertEquals(200, post("/api/v1/offline-maps/sessions/$sessionId/chunks", data.toRequestBody(),
            "X-Chunk-Index" to "0", "X-Chunk-Checksum" to HashUtils.sha256Hex(data)).first)
        return sessionId
    }

    private fun commit(sessionId: String, regionId: String, data: ByteArray) = post(
        "/api/v1/offline-maps/sessions/$sessionId/commit",
        """{"manifest":{"regionId":"$regionId","regionVersion":1,"totalSizeBytes":${data.size},"expectedChunks":1},"finalChecksum":"${HashUtils.sha256Hex(data)}"}""".toRequestBody(json)
    )

    @Test
    fun regionNameWithQuotesIsListedWhole() {
        val data = payload(Triple(2048, 1361, png(16, 9)))
        val name = "Rue \"Nord\" \\ Sud"
        assertEquals(200, commit(sendInOneChunk("rue-nord", name, data), "rue-nord", data).first)

        assertEquals(name, OfflineMapsStorage.listRegions(context).single().displayName)
    }

    @Test
    fun abortedSessionIsNotCommitted() {
        val data = payload(Triple(2048, 1361, png(16, 9)))
        val sessionId = sendInOneChunk("lyon", "Lyon", data)
        assertEquals(200, post("/api/v1/offline-maps/sessions/$sessionId/abort", ByteArray(0).toRequestBody()).first)

        assertEquals(409, commit(sessionId, "lyon", data).first)
        assertEquals(emptyList<Any>(), OfflineMapsStorage.listRegions(context))
    }

    @Test
    fun chunkWithWrongChecksumIsRefusedAndCanBeSentAgain() {
        val (_, created) = post(
            "/api/v1/offline-maps/sessions",
            """{"regionId":"berlin","regionVersion":1,"totalSizeBytes":10}""".toRequestBody(json)
        )
        val sessionId = JsonParser.parseString(created).asJsonObject.getAsJsonObject("data").get("sessionId").asString
        val chunk = ByteArray(10) { it.toByte() }
        val path = "/api/v1/offline-maps/sessions/$sessionId/chunks"

        val (badCode, bad) = post(path, chunk.toRequestBody(), "X-Chunk-Index" to "0", "X-Chunk-Checksum" to HashUtils.sha256Hex(ByteArray(10)))
        assertEquals(400, badCode)
        assertEquals("CHUNK_CHECKSUM_MISMATCH", JsonParser.parseString(bad).asJsonObject.get("code").asString)

        assertEquals(200, post(path, chunk.toRequestBody(), "X-Chunk-Index" to "0", "X-Chunk-Checksum" to HashUtils.sha256Hex(chunk)).first)
        val status = http.newCall(Request.Builder().url(url("/api/v1/offline-maps/sessions/$sessionId/status")).build()).execute().use { it.body!!.string() }
        val data = JsonParser.parseString(status).asJsonObject.getAsJsonObject("data")
        assertEquals(10L, data.get("receivedBytesTotal").asLong)
        assertEquals("TRANSFERRING", data.get("state").asString)
    }

    @Test
    fun chunkLongerThanTheAcceptedSizeIsRefused() {
        val (_, created) = post(
            "/api/v1/offline-maps/sessions",
            """{"regionId":"tokyo","regionVersion":1,"totalSizeBytes":200000,"preferredChunkSizeBytes":1}""".toRequestBody(json)
        )
        val session = JsonParser.parseString(created).asJsonObject.getAsJsonObject("data")
        assertEquals(65536, session.get("acceptedChunkSizeBytes").asInt)
        val chunk = ByteArray(65537)

        val (code, body) = post(
            "/api/v1/offline-maps/sessions/${session.get("sessionId").asString}/chunks", chunk.toRequestBody(),
            "X-Chunk-Index" to "0"
        )

        assertEquals(400, code)
        assertEquals("CHUNK_SIZE_MISMATCH", JsonParser.parseString(body).asJsonObject.get("code").asString)
    }

    @Test
    fun regionSentWholeAsOneTwoGigabyteChunkIsRefusedAtOnce() {
        val (_, created) = post(
            "/api/v1/offline-maps/sessions",
            """{"regionId":"europe","regionVersion":1,"totalSizeBytes":2147483647}""".toRequestBody(json)
        )
        val sessionId = JsonParser.parseString(created).asJsonObject.getAsJsonObject("data").get("sessionId").asString

        // The chunk's head goes first; the answer comes before its body is sent.
        Socket("127.0.0.1", port).use { socket ->
            socket.soTimeout = 5000
            socket.getOutputStream().write(("POST /api/v1/offline-maps/sessions/$sessionId/chunks HTTP/1.1\r\n" +
                "Host: 127.0.0.1\r\nX-Chunk-Index: 0\r\nContent-Length: 2147483647\r\n\r\n").toByteArray())
            assertEquals("HTTP/1.1 400 Bad Request", socket.getInputStream().bufferedReader().readLine().trim())
        }
    }

    @Test
    fun createRequestReportsEveryBadField() {
        val (code, body) = post(
            "/api/v1/offline-maps/sessions",
            """{"regionId":" ","totalSizeBytes":0}""".toRequestBody(json)
        )
        assertEquals(400, code)
        val details = JsonParser.parseString(body).asJsonObject.getAsJsonObject("details")
        assertEquals("blank", details.get("regionId").asString)
        assertEquals("required", details.get("regionVersion").asString)
        assertEquals("must_be_positive", details.get("totalSizeBytes").asString)
    }
}
