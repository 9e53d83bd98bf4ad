/*
 * Runs media downloads as a started Android service driven by intent actions. "start_download"
 * turns the intent extras into a coroutine in the service's own IO scope, and that coroutine hands
 * the work to FileTransferJob.transferFile; "cancel_download" stops that coroutine. A map from
 * item id to Job, locked by synchronizing on the map, lets a repeated request replace a running
 * download and lets onDestroy find every job, with each cancelled item also passed to
 * FileTransferJob.cancelItem. Alongside prepareDownloadFile, which opens HTTP streams with a
 * shared OkHttp client, the companion object holds helpers that take the service as an argument.
 * They create MediaStore rows as pending and then finalize or delete them, update items in
 * ContentInboxRepository, or only switch to Dispatchers.IO and delegate to FileTransferJob.
 */
package com.dradabex.service.download

import android.app.Service
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Environment
import android.os.IBinder
import android.provider.MediaStore
import android.util.Log
import com.dradabex.R
import com.dradabex.dto.SharedItem
import com.dradabex.dto.TransferStatus
import com.dradabex.provider.NotificationProvider
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dradabex.data.content.ContentInboxRepository
import unnamed.FileTransferJob
import okhttp3.OkHttpClient
import okhttp3.Request

class MediaDownloadService : Service() {
    /**
     * SupervisorJob keeps one failed download from cancelling the scope and its sibling downloads,
     * and Dispatchers.IO runs the blocking transfer work. The scope lives until onDestroy cancels
     * it, after which startDownload refuses new work.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO,
    ) // Service scope
    /**
     * Holds at most one Job per item id. startDownload, the completion handler and onDestroy lock
     * on this map itself, because start intents arrive on the main thread while completion
     * handlers may run on IO threads.
     */
    private val activeDownloads = mutableMapOf<String, Job>() // Track active downloads by item ID
    /**
     * Resolved on first use, so ContentInboxRepository.get() runs only when a companion helper
     * first reads service.repository.
     */
    private val repository by lazy { ContentInboxRepository.get() }

    /**
     * Binding returns a plain Binder. Clients drive this service through start intents with an
     * action string.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return Binder()
    }

    /**
     * Opens the HTTP download of [url] for FileTransferJob. A reply other than 2xx fails the
     * transfer; the caller closes the stream.
     */
    fun prepareDownloadFile(url: String, itemId: String): InputStream? {
        Log.d("MediaDownloadService", "Opening HTTP download for item $itemId")
        // execute() blocks the calling thread until the response headers arrive, so this must be
        // called off the main thread; connect and read limits come from httpClient.
        val response = httpClient.newCall(Request.Builder().url(url).build()).execute()
        // Any non-2xx code ends here. The response is closed to release its connection before the
        // IOException carrying the code, for example "HTTP 404 for item abc", reaches the caller.
        if (!response.isSuccessful) {
            response.close()
            throw java.io.IOException("HTTP ${response.code} for item $itemId")
        }
        // On success the response stays open behind the returned stream; a response without a body
        // yields null rather than an exception.
        return response.body?.byteStream()
    }

    /**
     * Makes media/audio and media/video exist under the app's private files directory before any
     * intent is handled. The result of mkdirs is not checked, and exceptions are only logged, so
     * the service still starts either way.
     */
    override fun onCreate() {
        super.onCreate()
        
        // Create storage directories for audio and video files
        try {
            val audioDir = File(filesDir, "media/audio")
            val videoDir = File(filesDir, "media/video")
            
            if (!audioDir.exists()) {
                audioDir.mkdirs()
                Log.d("MediaDownloadService", "Created audio directory: ${audioDir.absolutePath}")
            }
            
            if (!videoDir.exists()) {
                videoDir.mkdirs()
                Log.d("MediaDownloadService", "Created video directory: ${videoDir.absolutePath}")
            }
        } catch (e: Exception) {
            Log.e("MediaDownloadService", "Failed to create media directories", e)
        }
        
        Log.d("MediaDownloadService", "MediaDownloadService created")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("MediaDownloadService", "📨 onStartCommand called - Action: ${intent?.action}, StartId: $startId")

        // A null intent arrives when the system restarts this sticky service without an intent to
        // redeliver; the early return keeps the service running with nothing to do.
        val action = intent?.action
        if (intent == null || action == null) {
            Log.w("MediaDownloadService", "⚠️ onStartCommand called with NULL intent")
            return START_STICKY
        }
        
        // Only these two actions do anything; any other action is logged and the service keeps
        // running.
        when (action) {
            "start_download" -> {
                val itemId = intent.getStringExtra("shared_item_id")
                val fileUri = intent.getStringExtra("file_provider_uri")
                val filename = intent.getStringExtra("filename")
                val mimeType = intent.getStringExtra("mime_type")
                // -1 marks an unknown size and is passed on unchanged; later checks against
                // DEFAULT_ZERO treat any size of zero or less as unknown.
                val fileSize = intent.getLongExtra("file_size", -1L)

                Log.d("MediaDownloadService", "📥 Download request received:")
                Log.d("MediaDownloadService", "  • Item ID: ${itemId ?: "NULL"}")
                Log.d("MediaDownloadService", "  • URI: ${fileUri ?: "NULL"}")
                Log.d("MediaDownloadService", "  • Filename: ${filename ?: "NULL"}")
                Log.d("MediaDownloadService", "  • MIME Type: ${mimeType ?: "NULL"}")
                Log.d("MediaDownloadService", "  • File Size: $fileSize bytes")

                // The four string extras are required, but the size is not, so a request without
                // "file_size" still starts.
                if (itemId != null && fileUri != null && filename != null && mimeType != null) {
                    startDownload(itemId, fileUri, filename, mimeType, fileSize)
                } else {
                    Log.e("MediaDownloadService", "❌ CRITICAL: Missing required parameters for download")
                    Log.e("MediaDownloadService", "  Validation failed:")
                    if (itemId == null) Log.e("MediaDownloadService", "    - Item ID is NULL")
                    if (fileUri == null) Log.e("MediaDownloadService", "    - File Provider URI is NULL")
                    if (filename == null) Log.e("MediaDownloadService", "    - Filename is NULL")
                    if (mimeType == null) Log.e("MediaDownloadService", "    - MIME Type is NULL")
                    Log.e("MediaDownloadService", "  Cannot proceed with download - stopping service")
                    // stopSelf() without a start id asks to stop the whole service, not just this
                    // request.
                    stopSelf()
                }
            }
            "cancel_download" -> {
                val itemId = intent.getStringExtra("shared_item_id")
                Log.d("MediaDownloadService", "🛑 Cancel download request for item: ${itemId ?: "NULL"}")
                if (itemId != null) {
                    cancelDownload(itemId)
                } else {
                    Log.w("MediaDownloadService", "⚠️ Cannot cancel download - Item ID is NULL")
                }
            }
            else -> {
                Log.w("MediaDownloadService", "⚠️ Unknown action: ${intent.action}")
            }
        }

        // START_STICKY on every path asks the system to recreate the service after it is killed,
        // without redelivering the last intent.
        return START_STICKY
    }

    /**
     * Start the actual download work in the service's coroutine scope.
     */
    private fun startDownload(
        itemId: String,
        fileUri: String,
        filename: String,
        mimeType: String,
        fileSize: Long
    ) {
        Log.d("MediaDownloadService", "🚀 startDownload called - checking for existing downloads")
        Log.d("MediaDownloadService", "  • ServiceScope isActive: ${scope.isActive}")
        
        // Reject download if service scope is not active
        if (!scope.isActive) {
            Log.e("MediaDownloadService", "❌ CRITICAL: Cannot start download - ServiceScope is cancelled!")
            Log.e("MediaDownloadService", "  This means the service is shutting down or was destroyed")
            Log.e("MediaDownloadService", "  Item ID: $itemId")
            Log.e("MediaDownloadService", "  Filename: $filename")
            
            GlobalScope.launch(Dispatchers.IO) {
                FileTransferJob.cancelItem(itemId)
            }
            
            return
        }
        
        // Check if already downloading this item
        synchronized(activeDownloads) {
            // A second request for the same item id replaces the first: the running job is
            // cancelled and dropped before the new one is registered below.
            val existingDownload = activeDownloads[itemId]
            if (existingDownload != null) {
                Log.w("MediaDownloadService", "⚠️ Cancelling existing download for item: $itemId")
                existingDownload.cancel(null)
                activeDownloads.remove(itemId)
            }
        }

        // Create download job in the service scope
        val job = scope.launch {
            try {
                Log.d("MediaDownloadService", "📥 Starting file transfer for item $itemId")
                Log.d("MediaDownloadService", "  • Filename: $filename")
                Log.d("MediaDownloadService", "  • Size: ${fileSize} bytes (${if (fileSize > DEFAULT_ZERO) "%.2f MB".format(fileSize / 1024.0 / 1024.0) else "unknown"})")
                Log.d("MediaDownloadService", "  • MIME Type: $mimeType")

            // transferFile runs inside this coroutine and receives the service, through which it
            // can reach the companion helpers below. Cancellation is cooperative, so it takes
            // effect inside transferFile only where it suspends or checks for cancellation.
            FileTransferJob.transferFile(itemId, fileUri, filename, mimeType, fileSize, this@MediaDownloadService)
            } catch (e: Exception) {
                Log.e("MediaDownloadService", "❌ Exception during download setup for item $itemId")
            }
        }

        // The job is stored only after launch, so a very fast transfer can already be complete
        // here. In that case invokeOnCompletion runs the handler at once, and the handler removes
        // the entry just added.
        synchronized(activeDownloads) {
            activeDownloads[itemId] = job
            job.invokeOnCompletion { cause ->
                if (cause == null) {
                    synchronized(activeDownloads) {
                        // The identity check keeps a replaced job from removing its successor. If
                        // item X's first job finishes after a second request stored a new job
                        // under X, the map points at the new job and nothing is removed. Only
                        // normal completion (cause == null) removes entries here; cancelled jobs
                        // are left for the code that cancelled them.
                        if (activeDownloads[itemId] === job) activeDownloads.remove(itemId)
                    }
                }
            }
            Log.d("MediaDownloadService", "✓ Download job created and added to active downloads. Total active: ${activeDownloads.size}")
        }
    }

    /**
     * Cancel an active download for a specific shared item.
     * This stops the download job in the service scope and cleans up resources.
     */
    private fun cancelDownload(itemId: String) {
        try {
            // Only ids with a registered job are cancelled; an unknown or already finished id is
            // just logged, with no cancelItem call and no notification.
            val job = activeDownloads[itemId]
            if (job != null) {
                job.cancel(null)
                activeDownloads.remove(itemId)

                // cancelItem runs as a separate coroutine in the still-active service scope, so
                // this method returns without waiting for it.
                scope.launch {
                    FileTransferJob.cancelItem(itemId)
                }

                Log.d("MediaDownloadService", "Cancelled download for item $itemId")
                // The cancellation message is shown only on this path, after a job was actually
                // found and cancelled.
                NotificationProvider.showMessage(this@MediaDownloadService, getString(R.string.download_cancelled))
            } else {
                Log.w("MediaDownloadService", "No active download found for item $itemId")
            }
        } catch (e: Exception) {
            Log.e("MediaDownloadService", "Failed to cancel download for item $itemId", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.w("MediaDownloadService", "⚠️ MediaDownloadService.onDestroy() called")
        Log.w("MediaDownloadService", "  • Active downloads count: ${activeDownloads.size}")
        Log.w("MediaDownloadService", "  • ServiceScope isActive: ${scope.isActive}")

        // Every remaining job is cancelled before scope.cancel() below; the first loop only logs
        // each job's state.
        synchronized(activeDownloads) {
            if (activeDownloads.isNotEmpty()) {
                Log.w("MediaDownloadService", "  • WARNING: Destroying service with ${activeDownloads.size} active downloads!")
                activeDownloads.forEach { (id, job) ->
                    Log.w("MediaDownloadService", "    - Item $id: job.isActive=${job.isActive}, job.isCancelled=${job.isCancelled}")
                }
                activeDownloads.forEach { (id, job) ->
                    job.cancel()
                    // GlobalScope is used because the service scope is cancelled at the end of
                    // this method and would cancel a cleanup coroutine started in it.
                    GlobalScope.launch(Dispatchers.IO) {
                        FileTransferJob.cancelItem(id)
                    }
                }
                // Clearing here matters because completion handlers remove only jobs that ended
                // normally, and these were just cancelled.
                activeDownloads.clear()
            }
        }
        // After this, scope.isActive is false, which is the condition startDownload checks before
        // launching.
        scope.cancel()
        Log.d("MediaDownloadService", "MediaDownloadService destroyed")
    }

    companion object Helpers {
        /**
         * Threshold for a known size: a fileSize above it is logged in MB and written to the
         * MediaStore SIZE column, while -1 or 0 counts as unknown. For example, 5242880 is logged
         * as "5.00 MB".
         */
        const val DEFAULT_ZERO = 0

        // Long reads, as the transfer's own stall check (60 s without data) ends a dead stream.
        private val httpClient: OkHttpClient by lazy {
            // Built on first use and, because it lives in the companion object, shared by every
            // service instance; a connection attempt gives up after 30 s.
            OkHttpClient.Builder()
                .connectTimeout(30, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(90, java.util.concurrent.TimeUnit.SECONDS)
                .build()
        }

        /**
         * Deletes the MediaStore row at uri and logs the count returned by ContentResolver.delete,
         * where 0 means no row was removed. Errors never propagate: a SecurityException is logged
         * as a warning and anything else as an error.
         */
        fun deleteIncompleteItem(service: MediaDownloadService, uri: Uri) {
            try {
                Log.d("MediaDownloadService", "🧹 Attempting to delete MediaStore item: $uri")
                val deleted = service.contentResolver.delete(uri, null, null)
                Log.d("MediaDownloadService", "✓ Aborted MediaStore item $uri rows=$deleted")
            } catch (e: SecurityException) {
                Log.w("MediaDownloadService", "⚠️ Failed to cleanup incomplete download: SecurityException")
                Log.w("MediaDownloadService", "  URI: $uri")
                Log.w("MediaDownloadService", "  This may occur if the item was already finalized or permission was revoked")
                Log.w("MediaDownloadService", "  Exception: ${e.message}")
            } catch (e: Exception) {
                Log.e("MediaDownloadService", "❌ Failed to cleanup incomplete download", e)
                Log.e("MediaDownloadService", "  URI: $uri")
                Log.e("MediaDownloadService", "  Exception type: ${e.javaClass.simpleName}")
                Log.e("MediaDownloadService", "  Exception message: ${e.message}")
            }
        }

        /**
         * Creates a pending MediaStore row and returns its content Uri, or null when the insert
         * returns null or throws. For example, filename " a/b\c " with "video/mp4" becomes
         * "a_b_c", gains ".mp4", and goes into the Video collection under Movies/DradaBex; a blank
         * name becomes "media_" plus the current millis.
         */
        fun insertMediaStoreRow(service: MediaDownloadService, filename: String, mimeType: String, fileSize: Long): Uri? {
            try {
                // Sanitize filename to a safe file name component
                val sanitized = filename.replace("/", "_").replace("\\", "_").trim()
                // Ensure appropriate extension based on mime type if missing
                val displayName = ensureFileExtension(
                    if (sanitized.isBlank()) "media_${System.currentTimeMillis()}" else sanitized,
                    mimeType
                )

                // The prefix picks the collection: "audio..." goes to Audio, "video..." to Video,
                // and anything else, including an empty type, to Downloads. RELATIVE_PATH below
                // follows the same three-way split.
                val collection = when {
                    mimeType.startsWith("audio") -> MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    mimeType.startsWith("video") -> MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    else -> MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                }

                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    // SIZE is written only for a known size, so the -1 default leaves that column
                    // to MediaStore. While IS_PENDING is 1, other apps do not see the row;
                    // finalizeMediaStoreItem sets it back to 0.
                    if (fileSize > DEFAULT_ZERO) put(MediaStore.MediaColumns.SIZE, fileSize)
                    // Mark the item pending until it is finalized
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                    // Place in a DradaBex folder under the matching public directory
                    val relPath = when {
                        mimeType.startsWith("audio") -> "${Environment.DIRECTORY_MUSIC}/DradaBex"
                        mimeType.startsWith("video") -> "${Environment.DIRECTORY_MOVIES}/DradaBex"
                        else -> "${Environment.DIRECTORY_DOWNLOADS}/DradaBex"
                    }
                    put(MediaStore.MediaColumns.RELATIVE_PATH, relPath)
                }

                // A null from insert is logged and returned as null, the same result as a thrown
                // exception, so callers cannot tell the two apart.
                val uri = service.contentResolver.insert(collection, values)
                if (uri == null) {
                    Log.e("MediaDownloadService", "Failed to insert MediaStore row for $displayName")
                } else {
                    Log.d("MediaDownloadService", "Inserted MediaStore row: $uri")
                }
                return uri
            } catch (e: Exception) {
                Log.e("MediaDownloadService", "MediaStore insert failed", e)
                return null
            }
        }

        /**
         * Like prepareTransfer and writeToOutput, this only moves the call onto Dispatchers.IO and
         * returns FileTransferJob's result unchanged; the caller suspends until it finishes.
         */
        suspend fun openSource(service: MediaDownloadService, itemId: String, source: String) =
            withContext(Dispatchers.IO) {
                FileTransferJob.openSource(service, itemId, source)
            }

        /**
         * Clearing IS_PENDING makes a row created by insertMediaStoreRow visible to other apps.
         * Failures are only logged, and an update count of 0 is logged without being treated as an
         * error.
         */
        fun finalizeMediaStoreItem(service: MediaDownloadService, uri: Uri) {
            try {
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.IS_PENDING, 0)
                }
                val updated = service.contentResolver.update(uri, values, null, null)
                Log.d("MediaDownloadService", "Finalized MediaStore item $uri rows=$updated")
            } catch (e: Exception) {
                Log.e("MediaDownloadService", "Failed to finalize MediaStore item $uri", e)
            }
        }

        /**
         * Delegates to FileTransferJob.prepareTransfer on Dispatchers.IO, so the return type is
         * whatever that call returns.
         */
        suspend fun prepareTransfer(service: MediaDownloadService, itemId: String, source: String) =
            withContext(Dispatchers.IO) {
                FileTransferJob.prepareTransfer(service, itemId, source)
            }

        /**
         * Passes every argument through to FileTransferJob.writeToOutput on Dispatchers.IO; the
         * output stream is neither opened nor closed here.
         */
        suspend fun writeToOutput(
            service: MediaDownloadService,
            itemId: String,
            targetUri: Uri,
            source: String,
            isMediaStore: Boolean,
            output: OutputStream
        ) = withContext(Dispatchers.IO) {
            FileTransferJob.writeToOutput(service, itemId, targetUri, source, isMediaStore, output)
        }

        /**
         * Reads the current list, finds the first item with this id, copies it with the new status
         * and hands the copy to addOrReplace. Nothing is thrown to the caller: a missing id or an
         * exception is logged and the method returns normally.
         */
        suspend fun updateItemStatus(service: MediaDownloadService, itemId: String, status: TransferStatus) {
            try {
                Log.d("MediaDownloadService", "📝 Updating item status: $itemId -> $status")
                // flow.value is a snapshot taken at this moment, so items added to the repository
                // afterwards are not seen by this lookup.
                val items: List<SharedItem> = service.repository.flow.value
                Log.d("MediaDownloadService", "  Current items count in repository: ${items.size}")
                val item = items.firstOrNull { it.id == itemId }
                if (item == null) {
                    Log.e("MediaDownloadService", "  ❌ CRITICAL: Item NOT found in repository!")
                    Log.e("MediaDownloadService", "    - Searched item ID: $itemId")
                    Log.e("MediaDownloadService", "    - Available items in repository:")
                    items.forEachIndexed { index, other ->
                        Log.e("MediaDownloadService", "      [$index] ID: ${other.id}, Title: ${other.title}, Status: ${other.status}")
                    }
                    // A missing item is logged with the id, title and status of every repository
                    // entry, then skipped.
                    return
                }
                Log.d("MediaDownloadService", "  ✓ Item found in repository")
                Log.d("MediaDownloadService", "    - Current status: ${item.status}")
                Log.d("MediaDownloadService", "    - New status: $status")
                // Only status changes in the copy; content and the other fields keep their current
                // values.
                service.repository.addOrReplace(item.copy(status = status))
                Log.d("MediaDownloadService", "  ✅ Status updated successfully")
            } catch (e: Exception) {
                Log.e("MediaDownloadService", "💥 EXCEPTION: Failed to update item status for $itemId to $status", e)
                Log.e("MediaDownloadService", "  Exception type: ${e.javaClass.simpleName}")
                Log.e("MediaDownloadService", "  Exception message: ${e.message}")
                e.printStackTrace()
            }
        }

        /**
         * Does the same lookup as updateItemStatus, but the copy sets content to the string form
         * of localUri and status to TransferStatus.COMPLETED together, so both change in one
         * addOrReplace call. Errors are logged, not thrown.
         */
        suspend fun updateItemWithLocalUri(service: MediaDownloadService, itemId: String, localUri: Uri) {
            try {
                Log.d("MediaDownloadService", "💾 Updating item with local URI:")
                Log.d("MediaDownloadService", "  • Item ID: $itemId")
                Log.d("MediaDownloadService", "  • Local URI: $localUri")
                val items: List<SharedItem> = service.repository.flow.value
                Log.d("MediaDownloadService", "  Current items count: ${items.size}")
                val item = items.firstOrNull { it.id == itemId }
                if (item == null) {
                    Log.e("MediaDownloadService", "  ❌ CRITICAL: Item NOT found for URI update!")
                    Log.e("MediaDownloadService", "    - Searched item ID: $itemId")
                    Log.e("MediaDownloadService", "    - Local URI that couldn't be saved: $localUri")
                    Log.e("MediaDownloadService", "    - Available items in repository:")
                    items.forEachIndexed { index, other ->
                        Log.e("MediaDownloadService", "      [$index] ID: ${other.id}, Title: ${other.title}, Status: ${other.status}")
                    }
                    return
                }
                Log.d("MediaDownloadService", "  ✓ Item found in repository")
                Log.d("MediaDownloadService", "    - Current content: ${item.content}")
                Log.d("MediaDownloadService", "    - Current status: ${item.status}")
                Log.d("MediaDownloadService", "    - New content: $localUri")
                Log.d("MediaDownloadService", "    - New status: COMPLETED")
                val updatedItem = item.copy(content = localUri.toString(), status = TransferStatus.COMPLETED)
                service.repository.addOrReplace(updatedItem)
                Log.d("MediaDownloadService", "  ✅ Item updated with local URI successfully")
            } catch (e: Exception) {
                Log.e("MediaDownloadService", "💥 EXCEPTION: Failed to update item with local URI", e)
                Log.e("MediaDownloadService", "  Item ID: $itemId")
                Log.e("MediaDownloadService", "  Local URI: $localUri")
                Log.e("MediaDownloadService", "  Exception type: ${e.javaClass.simpleName}")
                Log.e("MediaDownloadService", "  Exception message: ${e.message}")
                e.printStackTrace()
            }
        }

        // Appends an extension derived from the MIME type when the name has none
        fun ensureFileExtension(name: String, mimeType: String): String {
            // Any dot counts as an existing extension, so "my.song" keeps its name even with an
            // "audio/mpeg" type.
            if (!name.contains('.')) {
                // Matching ignores case, so "song" with "Audio/MPEG" becomes "song.mp3". Both
                // "audio/aac" and "audio/mp4" map to m4a, and an unlisted type such as "image/png"
                // leaves the name unchanged.
                val extension = when (mimeType.lowercase(Locale.ROOT)) {
                    "video/webm" -> "webm"
                    "audio/aac" -> "m4a"
                    "audio/mp3" -> "mp3"
                    "audio/mp4" -> "m4a"
                    "audio/ogg" -> "ogg"
                    "audio/wav" -> "wav"
                    "video/mp4" -> "mp4"
                    "audio/flac" -> "flac"
                    "audio/mpeg" -> "mp3"
                    "video/x-matroska" -> "mkv"
                    else -> null
                }
                if (extension != null) {
                    return "$name.$extension"
                }
            }
            return name
        }

    }
}
