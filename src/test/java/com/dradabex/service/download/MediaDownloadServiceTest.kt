package com.dradabex.service.download

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.data.server.MediaDownloadManager
import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import com.dradabex.dto.TransferStatus
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaDownloadServiceTest {
    /** The device's media store for the test: each inserted row is a file; deleting drops it. */
    class MediaStoreFiles : ContentProvider() {
        val rows = mutableMapOf<Uri, File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val row = Uri.withAppendedPath(uri, "${rows.size + 1}")
            rows[row] = File(context!!.cacheDir, values!!.getAsString("_display_name"))
            return row
        }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(rows.getValue(uri), ParcelFileDescriptor.parseMode(mode))
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = if (rows.remove(uri) != null) 1 else 0
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var mediaStore: MediaStoreFiles
    private lateinit var inbox: ContentInboxRepository

    @Before
    fun setUp() {
        server.start()
        mediaStore = Robolectric.setupContentProvider(MediaStoreFiles::class.java, "media")
        inbox = ContentInboxRepository.init(app.filesDir, Gson())
    }

    @After
    fun tearDown() = server.shutdown()

    /** The phone's item goes through the download manager; the service it starts downloads it. */
    private fun download(id: String, path: String): SharedItem {
        val item = SharedItem(id, SharedItemType.MEDIA_URL, server.url(path).toString(), "Song")
        runBlocking {
            inbox.addOrReplace(item)
            MediaDownloadManager(app).processSharedItem(item) { _, _ -> }
        }
        val intent = shadowOf(app).nextStartedService
        Robolectric.buildService(MediaDownloadService::class.java, intent).create().startCommand(0, 1)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            val status = inbox.current().first { it.id == id }.status
            if (status == TransferStatus.COMPLETED || status == TransferStatus.FAILED) return inbox.current().first { it.id == id }
            Thread.sleep(10)
        }
        return inbox.current().first { it.id == id }
    }

    @Test
    fun aMediaFileFromThePhoneIsDownloadedIntoTheMediaStore() {
        val bytes = ByteArray(20_000) { (it % 251).toByte() }
        server.enqueue(MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(Buffer().write(bytes)))

        val item = download("song-1", "/media/audio/song.mp3")

        assertEquals(TransferStatus.COMPLETED, item.status)
        val row = Uri.parse(item.content)
        assertArrayEquals(bytes, mediaStore.rows.getValue(row).readBytes())
        assertTrue(row.toString().startsWith("content://media/external_primary/audio/"))
    }

    @Test
    fun aServerErrorFailsTheItemAndDropsItsPendingRow() {
        server.enqueue(MockResponse().setResponseCode(404))

        val item = download("song-2", "/media/video/clip.mp4")

        assertEquals(TransferStatus.FAILED, item.status)
        assertTrue(mediaStore.rows.isEmpty())
    }
}
