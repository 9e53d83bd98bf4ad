/*
 * Turns JSON download commands into intents for MediaDownloadService. handleDownloadCommand reads
 * the "action" field and passes the parsed object to the start or cancel handler. Unknown actions
 * are only logged, and errors are logged and swallowed. Starting a download does two things inside
 * a coroutine on the supplied scope: it records a pending SharedItem in the content inbox
 * repository, then sends a start_download intent. Cancelling sends a cancel_download intent keyed
 * by the same item id and does not touch the repository.
 */
package com.dradabex.data.server

import android.content.Context
import android.content.Intent
import android.util.Log
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import com.dradabex.dto.TransferStatus
import com.dradabex.service.download.MediaDownloadService
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DownloadCommandHandler(
    private val context: Context,
    private val gson: Gson,
    private val scope: CoroutineScope
) {
    /**
     * Resolved only on first use, which is the first start command; a cancel command never touches
     * it.
     */
    private val contentInboxRepository by lazy {
        ContentInboxRepository.get()
    }

    companion object {
        private const val TAG = "DownloadCommandHandler"
    }

    fun handleDownloadCommand(commandJson: String) {
        try {
            Log.d(TAG, "Received download command: $commandJson")

            // Input that is not a JSON object makes this or the next line throw, and the outer
            // catch logs it.
            val commandObj = gson.fromJson(commandJson, JsonObject::class.java)
            // A missing "action" gives null, which falls to the else branch and is only logged.
            val action = commandObj.get("action")?.asString

            when (action) {
                "start_media_download" -> {
                    handleStartMediaDownload(commandObj)
                }
                "cancel_media_download" -> {
                    handleCancelMediaDownload(commandObj)
                }
                else -> {
                    Log.w(TAG, "Unknown download command action: $action")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error processing download command", e)
        }
    }

    private fun handleStartMediaDownload(command: JsonObject) {
        try {
            val itemId = command.get("item_id")?.asString
            val fileProviderUri = command.get("file_provider_uri")?.asString
            val filename = command.get("filename")?.asString
            val mimeType = command.get("mime_type")?.asString
            // Defaults to -1 when absent, and that value is passed unchanged as the file_size
            // extra.
            val fileSize = command.get("file_size")?.asLong ?: -1L
            // Falls back to the filename and then to fixed text; for example, with no title and
            // filename "clip.mp4", the title becomes "clip.mp4".
            val title = command.get("title")?.asString ?: filename ?: "Unknown File"
            val sourceApp = command.get("source_app")?.asString

            // Only these four fields are required; fileSize, title and sourceApp have defaults or
            // may stay null.
            if (itemId == null || fileProviderUri == null || filename == null || mimeType == null) {
                Log.e(TAG, "Missing required parameters in download command")
                return
            }

            Log.d(TAG, "Starting download for item: $itemId, file: $filename")

            // Create SharedItem and add to repository
            scope.launch {
                // This runs in a coroutine launched on scope, so the surrounding try/catch does
                // not catch failures here; they go to the scope's own handling.
                val sharedItem = SharedItem(
                    id = itemId,
                    type = SharedItemType.MEDIA_URL,
                    content = fileProviderUri,
                    title = title,
                    description = "Downloading from ${sourceApp ?: "phone"}...",
                    sourceApp = sourceApp,
                    createdAt = Date(),
                    status = TransferStatus.PENDING
                )

                // Called before startDownloadService, so the item is recorded with PENDING status
                // before the service is asked to fetch it.
                contentInboxRepository.addOrReplace(sharedItem)
                Log.d(TAG, "Added SharedItem to repository: $itemId")

                // Start the MediaDownloadService
                startDownloadService(itemId, fileProviderUri, filename, mimeType, fileSize)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error handling start_media_download command", e)
        }
    }

    /**
     * Needs only item_id; the service is told which download to stop through the shared_item_id
     * extra.
     */
    private fun handleCancelMediaDownload(command: JsonObject) {
        try {
            val itemId = command.get("item_id")?.asString

            if (itemId == null) {
                Log.e(TAG, "Missing item_id in cancel command")
                return
            }

            Log.d(TAG, "Cancelling download for item: $itemId")

            // Send cancel intent to MediaDownloadService
            val cancelIntent = Intent(context, MediaDownloadService::class.java).apply {
                action = "cancel_download"
                putExtra("shared_item_id", itemId)
            }
            context.startService(cancelIntent)

        } catch (e: Exception) {
            Log.e(TAG, "Error handling cancel_media_download command", e)
        }
    }

    /**
     * Packs every value the start handler validated into one start_download intent, with the item
     * id under shared_item_id as in the cancel intent.
     */
    private fun startDownloadService(
        itemId: String,
        fileProviderUri: String,
        filename: String,
        mimeType: String,
        fileSize: Long
    ) {
        val downloadIntent = Intent(context, MediaDownloadService::class.java).apply {
            action = "start_download"
            putExtra("shared_item_id", itemId)
            putExtra("file_provider_uri", fileProviderUri)
            putExtra("filename", filename)
            putExtra("mime_type", mimeType)
            // Stored as a Long extra; -1 signals that the command gave no size.
            putExtra("file_size", fileSize)
        }

        context.startService(downloadIntent)
        Log.d(TAG, "Started MediaDownloadService for item: $itemId")
    }
}
