package com.dradabex.network

import android.provider.Settings
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.dto.SharedItemType
import com.dradabex.dto.TransferStatus
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The head-unit server on a loopback port, answering what the companion phone sends. */
@RunWith(RobolectricTestRunner::class)
class HeadUnitHttpServerTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: HeadUnitHttpServer
    private var port = 0

    companion object {
        // The inbox is a process-wide singleton: initialised once for every test in this run.
        val inboxDir: File = Files.createTempDirectory("inbox").toFile()
        val inbox: ContentInboxRepository by lazy { ContentInboxRepository.init(inboxDir, Gson()) }
    }

    @Before
    fun startServer() {
        inbox
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "unit-7")
        port = ServerSocket(0).use { it.localPort }
        server = HeadUnitHttpServer(context, Gson())
        assertEquals(port, server.start(port))
    }

    @After
    fun stopServer() = server.stop()

    private fun call(method: String, path: String, body: String? = null): Pair<Int, String> {
        val conn = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
        conn.requestMethod = method
        conn.connectTimeout = 2000
        conn.readTimeout = 5000
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json")
            conn.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = conn.responseCode
        val text = (if (code < 400) conn.inputStream else conn.errorStream).bufferedReader().readText()
        conn.disconnect()
        return code to text
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 3000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(check())
    }

    @Test
    fun pingAnswersTheDeviceAndItsCapabilities() {
        val (code, body) = call("GET", "/ping")
        assertEquals(200, code)
        val json = JsonParser.parseString(body).asJsonObject
        assertEquals("unit-7", json["deviceId"].asString)
        assertEquals("content-receiving", json["capabilities"].asJsonArray[0].asString)
    }

    @Test
    fun sharedItemGoesToTheInboxAndItsStatusUpdates() {
        val (code, body) = call("POST", "/content-notification",
            """{"id":"it-1","type":"URL","content":"https://example.org/a","title":"A link","createdAt":"2024-05-01T10:00:00.000Z"}""")
        assertEquals(200, code)
        assertTrue(body.contains("\"success\":true"))
        waitFor { inbox.getById("it-1") != null }
        val item = inbox.getById("it-1")!!
        assertEquals(SharedItemType.URL, item.type)
        assertEquals(TransferStatus.PENDING, item.status)
        assertEquals("", item.description)

        assertEquals(200, call("PUT", "/items/it-1/status", """{"status":"COMPLETED"}""").first)
        waitFor { inbox.getById("it-1")?.status == TransferStatus.COMPLETED }
    }

    @Test
    fun mediaDownloadCommandBecomesAMediaUrlItem() {
        call("POST", "/content-notification",
            """{"command":"START_MEDIA_DOWNLOAD","id":"dl-1","title":"Song","downloadUrl":"http://127.0.0.1:1/song.mp3","mimeType":"audio/mpeg","sizeBytes":2048}""")
        waitFor { inbox.getById("dl-1") != null }
        val item = inbox.getById("dl-1")!!
        assertEquals(SharedItemType.MEDIA_URL, item.type)
        assertEquals("http://127.0.0.1:1/song.mp3", item.content)
        assertEquals("Media file (audio/mpeg, 2 KB)", item.description)
    }

    @Test
    fun aFinishedItemSentAgainIsNotReplaced() {
        call("POST", "/content-notification", """{"id":"it-9","type":"LOCATION","content":"geo:48.2,16.4","title":"Home"}""")
        waitFor { inbox.getById("it-9") != null }
        call("PUT", "/items/it-9/status", """{"status":"FAILED"}""")
        waitFor { inbox.getById("it-9")?.status == TransferStatus.FAILED }

        assertEquals(200, call("POST", "/content-notification", """{"id":"it-9","type":"LOCATION","content":"geo:0,0","title":"Again"}""").first)
        Thread.sleep(300)

        assertEquals("geo:48.2,16.4", inbox.getById("it-9")!!.content)
        assertEquals(TransferStatus.FAILED, inbox.getById("it-9")!!.status)
    }

    @Test
    fun unknownRouteIsNotFound() {
        val (code, body) = call("GET", "/nothing-here")
        assertEquals(404, code)
        assertTrue(body.contains("Endpoint not found"))
    }

    @Test
    fun offlineMapSessionIsCreatedThroughTheServer() {
        val (bad, badBody) = call("POST", "/api/v1/offline-maps/sessions", """{"regionVersion":-1}""")
        assertEquals(400, bad)
        val details = JsonParser.parseString(badBody).asJsonObject["details"].asJsonObject
        assertEquals("required", details["regionId"].asString)
        assertEquals("must_be_non_negative", details["regionVersion"].asString)

        val (ok, okBody) = call("POST", "/api/v1/offline-maps/sessions",
            """{"regionId":"nl","regionVersion":3,"totalSizeBytes":2500000,"preferredChunkSizeBytes":1048576}""")
        assertEquals(200, ok)
        val data = JsonParser.parseString(okBody).asJsonObject["data"].asJsonObject
        assertEquals(3, data["expectedChunks"].asInt)
        assertNotNull(data["sessionId"].asString)
    }
}
