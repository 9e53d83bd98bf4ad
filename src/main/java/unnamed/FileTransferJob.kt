package unnamed

import android.net.Uri
import android.util.Log
import com.dradabex.R
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.dto.TransferStatus
import com.dradabex.service.download.MediaDownloadService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive

/**
 * FileTransferJob - Handles HTTP stream download with a FileProvider source for non-HTTP URLs
 *
 * Responsibilities:
 * - Opens input stream for HTTP download
 * - Opens non-HTTP sources (FileProvider URIs) through the ContentResolver
 * - Transfers data from input to output stream with coroutine cancellation support
 * - Implements stall detection with 60-second timeout
 * - Handles pre-opened MediaStore streams to prevent GC issues
 * - Provides progress logging every 100 chunks
 */
class FileTransferJob(
    private val sourceUrl: String,
    private val destination: Uri,
    private val itemId: String,
    private val useMediaStore: Boolean,
    var output: OutputStream?
) {
    /**
     * Transfer file from source to destination
     *
     * @param service Service context for ContentResolver access
     * @param coroutineScope Coroutine scope for cancellation support
     * @return true if transfer succeeded, false if cancelled or failed
     */
    suspend fun transferFile(
        service: MediaDownloadService,
        coroutineScope: CoroutineScope
    ): Boolean {
        var input: InputStream? = null
        // A non-null value here means the caller already opened the destination stream, so no new
        // one is opened below.
        var tempOutput: OutputStream? = output // Check if already pre-opened
        val hasPreOpenedOutput = tempOutput != null // MediaStore stream pre-opened by the caller
        var bytesTransferred = 0L

        try {
            // ===== ENHANCED LOGGING: Initial State =====
            Log.d("MediaDownloadService", "\ud83d\udd0d transferFile - Initial state check")
            Log.d("MediaDownloadService", "  \u2022 Coroutine isActive: ${coroutineScope.isActive}")
            Log.d("MediaDownloadService", "  \u2022 Source: $sourceUrl")
            Log.d("MediaDownloadService", "  \u2022 Destination: $destination")
            Log.d("MediaDownloadService", "  \u2022 Item ID: $itemId")
            Log.d("MediaDownloadService", "  \u2022 Pre-opened OutputStream: ${if (hasPreOpenedOutput) "YES (MediaStore)" else "NO (will open)"}")

            // ===== LOG HTTP DOWNLOAD ATTEMPT =====
            Log.d("MediaDownloadService", "\ud83c\udf10 Starting HTTP download from: $sourceUrl")

            // Open source file via FileProvider with enhanced detection and error handling
            // Check if this looks like an HTTP URL first (before trying to parse as URI)
            val isHttpUrl = sourceUrl.startsWith("http://") || sourceUrl.startsWith("https://")

            // Anything without an http or https prefix is treated as a content URI and read
            // through the ContentResolver; everything else goes through the service's HTTP
            // preparation.
            if (!isHttpUrl) {
                // Only try to open as FileProvider URI if it doesn't look like HTTP
                Log.d("MediaDownloadService", "\ud83d\udd04 Fallback: Opening input stream from FileProvider: $sourceUrl")
                val sourceUri = Uri.parse(sourceUrl)
                try {
                    input = service.contentResolver.openInputStream(sourceUri)
                } catch (e: SecurityException) {
                    Log.e("MediaDownloadService", "\ud83d\udeab PERMISSION DENIED: Cannot access server FileProvider")
                    // SecurityException is caught before the general Exception so a permission
                    // failure gets its own message; both are rethrown as plain Exception and end
                    // in the generic handler below.
                    throw Exception(service.getString(R.string.error_file_provider_not_accessible, e.message ?: service.getString(R.string.common_unknown)))
                } catch (e: Exception) {
                    Log.e("MediaDownloadService", "\u274c Failed to open input stream: ${e.message}")
                    throw Exception(service.getString(R.string.error_open_input_stream, e.message ?: service.getString(R.string.common_unknown)))
                }
            } else {
                input = service.prepareDownloadFile(sourceUrl, itemId)
            }

            // ===== ENHANCED LOGGING: Input Stream Validation =====
            if (input == null) {
                throw Exception(service.getString(R.string.error_input_stream_null))
            }

            Log.d("MediaDownloadService", "\u2705 Input stream opened")

            // Cancellation is checked between each blocking open so a cancelled job stops before
            // doing more work; returning false here still runs the finally block.
            if (!coroutineScope.isActive) {
                Log.w("MediaDownloadService", "\u26a0\ufe0f Job cancelled after opening input stream")
                return false
            }

            // ===== USE PRE-OPENED OUTPUT STREAM (MediaStore) OR OPEN NEW (File) =====
            if (tempOutput == null) {
                // Only open output if it wasn't pre-opened
                if (useMediaStore) {
                    // Open the MediaStore output if the stream wasn't pre-opened
                    Log.d("MediaDownloadService", "\ud83d\udd04 Opening MediaStore output stream: $destination")
                    tempOutput = service.contentResolver.openOutputStream(destination, "w")
                        ?: throw Exception(service.getString(R.string.error_cannot_open_output_stream))
                } else {
                    // Direct File access through the Uri path
                    Log.d("MediaDownloadService", "\ud83d\udd04 Opening file output stream: $destination")
                    // Assumes the destination is a file-scheme Uri; a Uri with no path fails here
                    // and is reported by the generic handler.
                    tempOutput = FileOutputStream(File(destination.path!!))
                }
                Log.d("MediaDownloadService", "\u2705 Output stream opened")
            } else {
                Log.d("MediaDownloadService", "\u2705 Using pre-opened MediaStore output stream (prevents GC)")
            }
            // Writing the stream back to the field lets the finally block close it, including one
            // opened here rather than by the caller.
            output = tempOutput // Update field for finally block

            if (!coroutineScope.isActive) {
                Log.w("MediaDownloadService", "\u26a0\ufe0f Job cancelled after opening output stream")
                return false
            }

            // Transfer data with coroutine cancellation support
            val buffer = ByteArray(8192)
            var bytesRead: Int
            var chunksProcessed = 0
            val transferStartTime = System.currentTimeMillis()
            var lastProgressTime = System.currentTimeMillis()
            var lastBytesTransferred = 0L

            Log.d("MediaDownloadService", "\ud83d\ude80 Starting file transfer...")
            Log.d("MediaDownloadService", "  \u2022 Stall detection: Will abort if no progress for 60s")

            // The cancellation check happens after each successful read, so a read that blocks is
            // not interrupted by cancellation; only the stream's own read timeout ends it.
            while (input.read(buffer).also { bytesRead = it } != -1) {
                // Check coroutine cancellation frequently
                if (!coroutineScope.isActive) {
                    Log.w("MediaDownloadService", "\u23f9\ufe0f Download cancelled during transfer for item $itemId")
                    Log.w("MediaDownloadService", "  \u2022 Bytes transferred so far: ${bytesTransferred / 1024}KB")
                    Log.w("MediaDownloadService", "  \u2022 Chunks processed: $chunksProcessed")
                    return false
                }

                tempOutput.write(buffer, 0, bytesRead)
                bytesTransferred += bytesRead.toLong()
                chunksProcessed++

                // ===== STALL DETECTION: Check if transfer is making progress =====
                val currentTime = System.currentTimeMillis()
                val timeSinceProgress = currentTime - lastProgressTime
                val bytesThisInterval = bytesTransferred - lastBytesTransferred

                // If no bytes transferred for 60+ seconds, connection is stalled
                if (bytesThisInterval == 0L && timeSinceProgress > 60000) {
                    Log.e("MediaDownloadService", "\ud83d\udc80 Transfer STALLED - aborting!")
                    Log.e("MediaDownloadService", "  \u2022 No data received for ${timeSinceProgress / 1000} seconds")
                    Log.e("MediaDownloadService", "  \u2022 Bytes transferred before stall: ${bytesTransferred / 1024}KB")
                    Log.e("MediaDownloadService", "  \u2022 Chunks processed: $chunksProcessed")
                    Log.e("MediaDownloadService", "  \u2022 This indicates server has stopped sending or connection is dead")
                    throw SocketTimeoutException("Transfer stalled - no data for ${timeSinceProgress / 1000}s")
                }

                // Log progress every 100 chunks (~800KB) or when more than 30 seconds passed since the last report
                if (chunksProcessed % 100 == 0 || timeSinceProgress > 30000) {
                    // Whole seconds are floored at 1, so a transfer shorter than one second
                    // reports its full size as the speed per second.
                    val totalTime = ((currentTime - transferStartTime) / 1000).coerceAtLeast(1)
                    val avgSpeedKBps = (bytesTransferred / 1024) / totalTime
                    // Example: 1600KB over 40s gives 1600 / 40 = 40KB/s; the seconds value is kept
                    // at least 1 so a sub-second interval cannot divide by zero.
                    val recentSpeedKBps = if (timeSinceProgress > 0) (bytesThisInterval / 1024) / (timeSinceProgress / 1000).coerceAtLeast(1) else 0L

                    Log.d("MediaDownloadService", "\ud83d\udcca Progress: ${bytesTransferred / 1024}KB transferred ($chunksProcessed chunks)")
                    Log.d("MediaDownloadService", "  \u2022 Average speed: ${avgSpeedKBps}KB/s")
                    Log.d("MediaDownloadService", "  \u2022 Recent speed: ${recentSpeedKBps}KB/s")
                    Log.d("MediaDownloadService", "  \u2022 Time since last progress: ${timeSinceProgress / 1000}s")

                    // Warn if speed is very low
                    if (recentSpeedKBps < 10 && timeSinceProgress > 30000) {
                        Log.w("MediaDownloadService", "\u26a0\ufe0f Transfer appears to be stalling (${recentSpeedKBps}KB/s over ${timeSinceProgress / 1000}s)")
                        // Example: 45000ms since the last report gives (60000 - 45000) / 1000 =
                        // 15s left before the stall limit.
                        Log.w("MediaDownloadService", "  Connection may be degraded - will abort in ${(60000 - timeSinceProgress) / 1000}s if no progress")
                    }

                    lastProgressTime = currentTime
                    lastBytesTransferred = bytesTransferred
                }
            }

            tempOutput.flush()

            // ===== COMPLETION LOGGING WITH STATISTICS =====
            val totalTransferTime = ((System.currentTimeMillis() - transferStartTime) / 1000).coerceAtLeast(1)
            val finalSpeedKBps = (bytesTransferred / 1024) / totalTransferTime
            Log.d("MediaDownloadService", "\ud83c\udf89 File transfer completed: ${bytesTransferred / 1024}KB in $chunksProcessed chunks")
            Log.d("MediaDownloadService", "  \u2022 Total time: ${totalTransferTime}s")
            Log.d("MediaDownloadService", "  \u2022 Average speed: ${finalSpeedKBps}KB/s")

            // A zero-byte transfer is still treated as success; only a warning is logged.
            if (bytesTransferred == 0L) {
                Log.w("MediaDownloadService", "\u26a0\ufe0f Warning: Zero bytes transferred - source file may be empty")
            }

            return true

        } catch (e: CancellationException) {
            Log.e("MediaDownloadService", "\u274c Transfer job was cancelled for $itemId")
            Log.e("MediaDownloadService", "  \u2022 Message: ${e.message}")
            Log.e("MediaDownloadService", "  \u2022 Cause: ${e.cause?.message ?: "None"}")
            throw e
        } catch (e: SecurityException) {
            // ===== ENHANCED ERROR LOGGING: Permission Issues =====
            Log.e("MediaDownloadService", "\ud83d\udeab SECURITY ERROR during file transfer", e)
            Log.e("MediaDownloadService", "  \u2022 Item ID: $itemId")
            Log.e("MediaDownloadService", "  \u2022 Source: $sourceUrl")
            Log.e("MediaDownloadService", "  \u2022 Destination: $destination")
            Log.e("MediaDownloadService", "  \u2022 Message: ${e.message}")
            return false
        } catch (e: SocketTimeoutException) {
            // ===== ENHANCED ERROR LOGGING: Timeout =====
            Log.e("MediaDownloadService", "\u23f0 Read timeout during file transfer for $itemId", e)
            Log.e("MediaDownloadService", "  \u2022 Bytes transferred before timeout: ${bytesTransferred / 1024}KB")
            Log.e("MediaDownloadService", "  \u2022 This typically means the server stopped sending data")
            Log.e("MediaDownloadService", "  \u2022 Check server logs for HTTP timeout or process issues")
            return false
        } catch (e: IOException) {
            // ===== ENHANCED ERROR LOGGING: I/O Error =====
            Log.e("MediaDownloadService", "\ud83d\udd0c I/O error during file transfer for $itemId", e)
            Log.e("MediaDownloadService", "  \u2022 Bytes transferred before error: ${bytesTransferred / 1024}KB")
            Log.e("MediaDownloadService", "  \u2022 Error type: ${e::class.java.simpleName}")
            Log.e("MediaDownloadService", "  \u2022 Message: ${e.message}")
            // Socket closed or connection reset often indicates server-side timeout
            if (e.message?.contains("Socket closed") == true || e.message?.contains("Connection reset") == true) {
                Log.e("MediaDownloadService", "  \u2022 Server closed the connection - likely server timeout or crash")
                Log.e("MediaDownloadService", "  \ud83d\udca1 Server may need longer timeout or process keepalive")
            }
            return false
        } catch (e: Exception) {
            // ===== GENERAL ERROR LOGGING =====
            Log.e("MediaDownloadService", "\ud83d\udca5 File transfer failed for $itemId: ${e.message}", e)
            Log.e("MediaDownloadService", "  \u2022 Exception type: ${e::class.java.simpleName}")
            Log.e("MediaDownloadService", "  \u2022 Source: $sourceUrl")
            Log.e("MediaDownloadService", "  \u2022 Destination: $destination")
            Log.e("MediaDownloadService", "  \u2022 isActive: ${coroutineScope.isActive}")
            return false
        } finally {
            // Both streams are closed on every exit path, including early returns on cancellation;
            // a close failure is only logged, so it never turns a successful result into a
            // failure.
            try {
                try {
                    input?.close()
                } finally {
                    // This also closes a stream that was pre-opened by the caller, so the caller must
                    // not reuse it after this call returns.
                    output?.close()
                }
                Log.d("MediaDownloadService", "\ud83e\uddf9 Streams closed")
            } catch (e: Exception) {
                Log.w("MediaDownloadService", "\u26a0\ufe0f Stream close error: ${e.message}", e)
            }
        }
    }

    companion object {
        /**
         * Marks the item cancelled in the inbox; nothing happens before the inbox exists.
         */
        suspend fun cancelItem(itemId: String) {
            runCatching { ContentInboxRepository.get() }.getOrNull()?.updateStatus(itemId, TransferStatus.CANCELLED)
        }

        /**
         * The whole download of one shared item into a pending MediaStore row: the item is marked
         * TRANSFERRING, the row is inserted and filled, then published with the item COMPLETED on
         * its uri; a failed copy drops the row and marks the item FAILED.
         */
        suspend fun transferFile(
            itemId: String,
            fileUri: String,
            filename: String,
            mimeType: String,
            fileSize: Long,
            service: MediaDownloadService
        ) = coroutineScope {
            MediaDownloadService.updateItemStatus(service, itemId, TransferStatus.TRANSFERRING)
            val target = MediaDownloadService.insertMediaStoreRow(service, filename, mimeType, fileSize)
            if (target == null) {
                MediaDownloadService.updateItemStatus(service, itemId, TransferStatus.FAILED)
                return@coroutineScope
            }
            // Opened here and handed over, so the row's stream is held until the copy ends.
            val output = service.contentResolver.openOutputStream(target, "w")
            if (writeToOutput(service, itemId, target, fileUri, true, output)) {
                MediaDownloadService.finalizeMediaStoreItem(service, target)
                MediaDownloadService.updateItemWithLocalUri(service, itemId, target)
            } else {
                MediaDownloadService.deleteIncompleteItem(service, target)
                MediaDownloadService.updateItemStatus(service, itemId, TransferStatus.FAILED)
            }
        }

        /** A content (FileProvider) source opened through the ContentResolver. */
        fun openSource(service: MediaDownloadService, itemId: String, source: String): InputStream? {
            Log.d("MediaDownloadService", "Opening content source for item $itemId")
            return service.contentResolver.openInputStream(Uri.parse(source))
        }

        /** An HTTP source opened by the service's download request. */
        fun prepareTransfer(service: MediaDownloadService, itemId: String, source: String): InputStream? =
            service.prepareDownloadFile(source, itemId)

        /** Copies source into the target; true when the copy completed. */
        suspend fun writeToOutput(
            service: MediaDownloadService,
            itemId: String,
            targetUri: Uri,
            source: String,
            isMediaStore: Boolean,
            output: OutputStream?
        ): Boolean = coroutineScope {
            FileTransferJob(source, targetUri, itemId, isMediaStore, output).transferFile(service, this)
        }
    }
}
