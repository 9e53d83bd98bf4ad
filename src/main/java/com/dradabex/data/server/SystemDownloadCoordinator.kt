/*
 * Hands media URLs to Android's system DownloadManager and tracks each enqueued download as a JSON
 * entry in private SharedPreferences, keyed by its download id. enqueue writes that entry. The
 * completion broadcast, or a caller passing cancelled, then reaches handleDownloadResult, which
 * reads the entry back and queries the manager for the download's state. Depending on that state,
 * the matching inbox item is marked completed or cancelled, or the download is handed to
 * MediaDownloadService. An entry stays stored until its outcome has been acted on, so an item
 * update that fails leaves it in place for a later call.
 */
package com.dradabex.data.server

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.dradabex.dto.TransferStatus
import com.dradabex.service.download.MediaDownloadService
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import com.dradabex.data.content.ContentInboxRepository
import unnamed.JsonHelper

object SystemDownloadCoordinator {

    private const val PREFS_NAME = "system_downloads"
    /**
     * onReceive runs on the main thread, so the query and repository work are launched on this
     * background scope instead.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Default)
    private val limiter = Semaphore(4)
    private val gson = Gson()

    @Volatile
    private var initialized = false

    /** Set once MainApp has registered [downloadReceiver]. */
    @JvmField
    @Volatile
    var receiverRegistered: Boolean = false

    /** Hears the system download manager's DOWNLOAD_COMPLETE and resolves that download. */
    @JvmField
    val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            // -1 is the default when the extra is absent, and such broadcasts are ignored.
            if (id != -1L) {
                // The application context is captured so the coroutine does not hold the
                // receiver's context after onReceive returns.
                val appContext = context.applicationContext
                scope.launch { handleDownloadResult(appContext, id, false) }
            }
        }
    }

    /**
     * This is the value stored per download id. enqueue always writes -1 for fileSize, and that
     * value is passed on unchanged to the fallback service.
     */
    private data class Pending(
        val itemId: String,
        val url: String,
        val filename: String,
        val mimeType: String,
        val fileSize: Long
    )

    /**
     * Resolves the outcome of a system download by its id, using the pending entry
     * stored when it was enqueued.
     */
    suspend fun handleDownloadResult(context: Context, downloadId: Long, cancelled: Boolean) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        /**
         * With no entry, the id was either not enqueued here or already resolved, so the method
         * does nothing.
         */
        val pendingJson = prefs.getString(downloadId.toString(), null) ?: return
        val pending = JsonHelper.fromJson<Pending>(pendingJson, Pending::class.java) ?: return

        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        val query = DownloadManager.Query().setFilterById(downloadId)
        /**
         * status stays -1 when the cursor is null or has no row, for example after the download
         * was removed from the manager. Only the cancelled branch acts on that case.
         */
        var status = -1
        var reason = 0
        var localUri: String? = null
        dm.query(query)?.use { c ->
            if (c.moveToFirst()) {
                status = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                localUri = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))
                reason = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
            }
        }

        when {
            // Pending, running and paused statuses match no branch below, so the entry is kept for
            // a later broadcast.
            status == DownloadManager.STATUS_SUCCESSFUL && localUri != null -> {
                Log.d("SystemDownloadCoord", "System download $downloadId succeeded: $localUri")
                val local = localUri!!
                if (updateItemStatus(pending.itemId, TransferStatus.COMPLETED, local)) {
                    prefs.edit().remove(downloadId.toString()).apply()
                }
            }
            status == DownloadManager.STATUS_FAILED -> {
                // The entry is removed before the fallback starts, so a repeated broadcast for
                // this id finds nothing and cannot start a second fallback.
                prefs.edit().remove(downloadId.toString()).apply()
                Log.w("SystemDownloadCoord", "System download $downloadId failed (reason=$reason) — falling back to in-app downloader")
                startFallback(context, pending)
            }
            // A missing row counts as a cancellation only when the caller says so. A missing row
            // with cancelled false is left alone.
            status == -1 && cancelled -> {
                if (updateItemStatus(pending.itemId, TransferStatus.CANCELLED, null)) {
                    prefs.edit().remove(downloadId.toString()).apply()
                }
            }
        }
    }

    /**
     * Hands the URL to Android's system DownloadManager.
     * Returns false when the request can't be prepared or is rejected by the
     * system manager; the caller then falls back to its in-app downloader.
     */
    fun enqueue(
        context: Context,
        itemId: String,
        url: String,
        filename: String,
        mimeType: String
    ): Boolean {
        // Other schemes, such as content URIs, are refused here so the caller uses its own
        // downloader.
        if (!url.startsWith("http://") && !url.startsWith("https://")) return false
        return try {
            val appContext = context.applicationContext
            val manager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                ?: return false
            // The folder follows the MIME prefix. For example, "audio/mpeg" goes to Music,
            // "video/mp4" to Movies, and anything else to Downloads.
            val dir = when {
                mimeType.startsWith("audio") -> Environment.DIRECTORY_MUSIC
                mimeType.startsWith("video") -> Environment.DIRECTORY_MOVIES
                else -> Environment.DIRECTORY_DOWNLOADS
            }
            // This returns null when the app's external storage is unavailable, which also leads
            // to the fallback.
            val targetDir = appContext.getExternalFilesDir(dir) ?: return false
            // Path separators become underscores so the name cannot add directories beneath the
            // DradaBex folder.
            val safeName = filename.replace("/", "_").replace("\\", "_").trim()
            val cleanName = if (safeName.isBlank()) "media_${System.currentTimeMillis()}" else safeName
            // The name is checked against the same "DradaBex" subfolder used in the destination
            // below, so the title and the file on disk agree.
            val finalFilename = uniqueFileName(File(targetDir, "DradaBex"), cleanName)
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(finalFilename)
                .setDescription("DradaBex")
                .setMimeType(mimeType)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedOverRoaming(true)
                .setAllowedOverMetered(true)
                .addRequestHeader("User-Agent", "DradaBex-HeadUnit/1.0")
                .setDestinationInExternalFilesDir(appContext, dir, "DradaBex/$finalFilename")
            val downloadId = manager.enqueue(request)
            // The entry is stored only after the manager has accepted the request, because the id
            // it returns is the key.
            appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(
                    downloadId.toString(),
                    gson.toJson(
                        Pending(itemId, url, finalFilename, mimeType, -1L)
                    )
                )
                .apply()
            Log.d("SystemDownloadCoord", "Enqueued system download id=$downloadId item=$itemId file=$finalFilename")
            true
        } catch (e: Exception) {
            Log.w("SystemDownloadCoord", "System DownloadManager rejected request, using fallback: ${e.message}")
            false
        }
    }

    /**
     * The numbered suffix goes before the last dot. For example, if "song.mp3" exists the result
     * is "song_1.mp3", then "song_2.mp3". A name without a dot, such as "track", becomes
     * "track_1". The name "a.tar.gz" becomes "a.tar_1.gz". The check only covers files already on
     * disk at enqueue time.
     */
    private fun uniqueFileName(dir: File, filename: String): String {
        if (!File(dir, filename).exists()) return filename
        val dot = filename.lastIndexOf('.')
        val base = if (dot == -1) filename else filename.substring(0, dot)
        val ext = if (dot == -1) "" else filename.substring(dot + 1)
        var i = 1
        while (true) {
            val candidate = if (ext.isNotEmpty()) "${base}_$i.$ext" else "${base}_$i"
            if (!File(dir, candidate).exists()) return candidate
            i++
        }
    }

    private suspend fun startFallback(context: Context, pending: Pending) {
        try {
            // The service receives the original URL under the "file_provider_uri" extra, together
            // with the name already made unique.
            val fallbackIntent = Intent(context, MediaDownloadService::class.java).apply {
                action = "start_download"
                putExtra("shared_item_id", pending.itemId)
                putExtra("file_provider_uri", pending.url)
                putExtra("filename", pending.filename)
                putExtra("mime_type", pending.mimeType)
                putExtra("file_size", pending.fileSize)
            }
            context.startService(fallbackIntent)
        } catch (e: Exception) {
            // If the service cannot be started, the item is marked failed, because its pending
            // entry was already removed.
            Log.e("SystemDownloadCoord", "Fallback downloader could not be started", e)
            updateItemStatus(pending.itemId, TransferStatus.FAILED, null)
        }
    }

    /**
     * Returns true once the item has been updated or no longer exists, false if
     * the update failed (e.g. the repository is not initialized yet), in which
     * case the caller keeps the pending entry.
     */
    private suspend fun updateItemStatus(
        itemId: String,
        status: TransferStatus,
        localUri: String?
    ): Boolean {
        return try {
            val repository = ContentInboxRepository.get()
            // A missing item returns true, so the caller drops the pending entry instead of
            // retrying for an item that no longer exists.
            val existing = repository.flow.value.firstOrNull { it.id == itemId } ?: return true
            // Only the completed path passes a local URI, which then replaces the item's content
            // with the downloaded file's location.
            val updated = if (localUri != null) existing.copy(status = status, content = localUri)
            else existing.copy(status = status)
            repository.addOrReplace(updated)
            true
        } catch (e: Exception) {
            Log.w("SystemDownloadCoord", "Could not update item $itemId -> $status yet: ${e.message}")
            false
        }
    }
}
