package com.dradabex.data.server

import android.content.Context
import android.content.Intent
import android.util.Log
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import com.dradabex.dto.TransferStatus
import com.dradabex.service.download.MediaDownloadService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Manages media file downloads for shared items:
 * 1. Check if item is a media item pointing at server content
 * 2. Start the download via MediaDownloadService
 * 3. Queue items that cannot be resolved yet until a connection is available
 */
class MediaDownloadManager(private val context: Context) {
    
    companion object {
        private const val TAG = "MediaDownloadManager"
        private const val CONNECTION_RETRY_DELAY_MS = 2000L
        private const val MAX_CONNECTION_RETRIES = 3
    }
    
    // Reference to ConnectionManager - will be set when available
    private var connectionManager: ConnectionManager? = null
    
    // Track pending items that arrive before connection
    private val pendingItems = mutableListOf<SharedItem>()
    /**
     * Keyed by item id, so queuing a second item with the same id replaces the earlier callback.
     */
    private val pendingCallbacks = mutableMapOf<String, suspend (SharedItem, String) -> Unit>()
    
    // Track currently processing items to prevent duplicates
    private val processingItems = mutableSetOf<String>()
    
    /**
     * Passing null only clears the reference. Queued items stay queued until a non-null manager is
     * set.
     */
    fun setConnectionManager(connectionManager: ConnectionManager?) {
        this.connectionManager = connectionManager
        if (connectionManager != null) {
            Log.d(TAG, "ConnectionManager set - processing pending items")
            // Each non-null assignment launches a new coroutine that is not tied to any lifecycle,
            // so setting the manager twice can start two passes over the queue.
            CoroutineScope(Dispatchers.IO).launch {
                processPendingItems()
            }
        }
    }
    
    /**
     * Process a shared item and start download if it's a media file
     * Returns true if processing started successfully, false otherwise
     */
    suspend fun processSharedItem(
        item: SharedItem,
        onComplete: suspend (SharedItem, String) -> Unit
    ): Boolean {
        try {
            Log.d(TAG, "=== Processing SharedItem ===")
            Log.d(TAG, "Item ID: ${item.id}")
            Log.d(TAG, "Item Title: '${item.title}'")
            Log.d(TAG, "Item Content: '${item.content}'")
            Log.d(TAG, "Item Type: ${item.type}")
            Log.d(TAG, "Item Status: ${item.status}")
            Log.d(TAG, "Item Source App: ${item.sourceApp}")
            
            // Check if item is already being processed to prevent duplicates
            synchronized(processingItems) {
                if (processingItems.contains(item.id)) {
                    Log.w(TAG, "⚠️ Item ${item.id} is already being processed - skipping duplicate")
                    // A duplicate call still reports true, so the caller treats it as started and
                    // does not retry or fail it.
                    return true
                }
            }
            
            // Check if item is already transferring, completed or failed
            val repository = ContentInboxRepository.get()
            val existingItem = repository.current().find { it.id == item.id }
            // TRANSFERRING, COMPLETED and FAILED all stop here, so an item that failed once is not
            // downloaded again by this method. Returning true keeps the caller from treating the
            // skip as an error.
            if (existingItem != null && (existingItem.status == TransferStatus.TRANSFERRING || 
                                       existingItem.status == TransferStatus.COMPLETED ||
                                       existingItem.status == TransferStatus.FAILED)) {
                Log.w(TAG, "⚠️ Item ${item.id} already in terminal/processing state (${existingItem.status}) - skipping")
                return true
            }
        
        Log.d(TAG, "🔍 Analyzing item to determine if download is needed...")
        
        // Only process media items with server URLs (not local MediaStore URIs)
        val isServerMediaFile = isServerMediaFile(item, onComplete)
        
        when (isServerMediaFile) {
            MediaFileResult.DOWNLOADABLE -> {
                Log.d(TAG, "✓ Server media file detected: ${item.title} -> initiating download")
                Log.d(TAG, "  Content URI: ${item.content}")
                
                Log.d(TAG, "  Calling startMediaDownload()...")
                
                // Mark as processing to prevent duplicates
                synchronized(processingItems) {
                    // The id is added only on the DOWNLOADABLE path and before the service starts.
                    // Nothing in this class removes it after a successful start, so every later
                    // call for that id returns early at the check above.
                    if (!processingItems.add(item.id)) {
                        Log.w(TAG, "⚠️ Item ${item.id} is already being processed - skipping duplicate")
                        return true
                    }
                }
                startMediaDownload(item)
                Log.d(TAG, "  ✅ Download initiated successfully")
            }
            MediaFileResult.NON_MEDIA -> {
                Log.d(TAG, "✗ Non-media or local item: ${item.title} -> marking complete")
                Log.d(TAG, "  Reason: Not a downloadable media file")
                
                Log.d(TAG, "  Calling onComplete with COMPLETED status...")
                // Mark other items as completed immediately
                onComplete(item, "COMPLETED")
                Log.d(TAG, "  ✅ Item marked as completed")
            }
            MediaFileResult.PENDING_RETRY -> {
                Log.d(TAG, "⏳ Media item queued for retry when connection available: ${item.title}")
                Log.d(TAG, "  Content URI: ${item.content}")
                // Nothing is reported to the caller yet. The stored callback is invoked later from
                // processPendingItems.
                Log.d(TAG, "  Will retry when ConnectionManager becomes available")
            }
        }
        
        return true
        
        } catch (e: Exception) {
            Log.e(TAG, "💥 EXCEPTION: Error processing shared item: ${item.id}", e)
            Log.e(TAG, "  Item Title: ${item.title}")
            Log.e(TAG, "  Item Content: ${item.content}")
            Log.e(TAG, "  Exception type: ${e.javaClass.simpleName}")
            Log.e(TAG, "  Exception message: ${e.message}")
            e.printStackTrace()
            
            // Remove from processing set on error
            synchronized(processingItems) {
                // This is reached when startMediaDownload rethrows. Freeing the id lets a retry
                // from processPendingItems get past the duplicate check.
                processingItems.remove(item.id)
            }
            
            return false
        }
    }
    
    /**
     * Check if an item is a server media file that needs downloading.
     * Items with an empty content URI that cannot be resolved are queued for retry.
     */
    private fun isServerMediaFile(item: SharedItem, onComplete: suspend (SharedItem, String) -> Unit): MediaFileResult {
        Log.d(TAG, "--- Media Detection Analysis ---")
        
        // Check if it's a media type that should be downloaded
        val isMediaType = item.type == SharedItemType.MEDIA_URL || 
                         item.type == SharedItemType.FILE_PATH ||
                         item.type == SharedItemType.MEDIA
        
        Log.d(TAG, "Is media type: $isMediaType (type=${item.type})")
        
        if (!isMediaType) {
            Log.d(TAG, "❌ Not a media type - skipping download")
            return MediaFileResult.NON_MEDIA
        }
        
        // Check if URI is already a local content URI (avoid re-downloading local files)
        if (item.content.startsWith("content://media/")) {
            Log.d(TAG, "✓ Already a MediaStore URI - no download needed")
            return MediaFileResult.NON_MEDIA
        }

        // Accept typical server HTTP endpoints and local server content URIs for audio/video
        val isServerMedia = (item.content.startsWith("http://") || item.content.startsWith("https://") ||
                item.content.startsWith("content://com.dradabex.server.files/") ||
                item.content.contains("/media/audio/") || item.content.contains("/media/video/") ||
                // Any other content provider URI except MediaStore
                (item.content.startsWith("content://") && !item.content.startsWith("content://media/")) ||
                // file:// URIs outside local storage
                (item.content.startsWith("file://") && !item.content.startsWith("file:///storage")))

        // SPECIAL CASE: If content URI is empty/blank, try to reconstruct HTTP download URL
        if (item.content.isNullOrBlank()) {
            Log.w(TAG, "⚠️ Media item has empty content URI - attempting URL reconstruction")
            val reconstructedUrl = tryReconstructHttpDownloadUrl(item)
            if (reconstructedUrl != null) {
                Log.d(TAG, "✓ Reconstructed HTTP URL: $reconstructedUrl")
                // Update the item with the reconstructed URL
                item.content = reconstructedUrl
                // Continue with downloadable processing
                return MediaFileResult.DOWNLOADABLE
            } else {
                Log.w(TAG, "❌ Cannot reconstruct HTTP download URL - queuing for retry when connection available")
                synchronized(pendingItems) {
                    // The item and its callback are stored together so processPendingItems can
                    // complete or fail it later.
                    pendingItems.add(item)
                    synchronized(pendingCallbacks) {
                        pendingCallbacks[item.id] = onComplete
                    }
                }
                return MediaFileResult.PENDING_RETRY
            }
        } else {
            Log.d(TAG, "Server media file check: $isServerMedia")
            
            val shouldDownload = isServerMedia
            Log.d(TAG, "Final decision: $shouldDownload")
            
            return if (shouldDownload) MediaFileResult.DOWNLOADABLE else MediaFileResult.NON_MEDIA
        }
    }

    /**
     * Reconstruct HTTP download URL for media items that have empty content URI
     * using the first active server connection
     */
    private fun tryReconstructHttpDownloadUrl(item: SharedItem): String? {
        return try {
            // Check if we have the required data for reconstruction
            if (item.id.isNullOrBlank()) {
                Log.w(TAG, "Cannot reconstruct HTTP URL - item ID is blank")
                return null
            }

            val activeConnection = connectionManager
            // Without a manager there is no base URL to build from, so the caller queues the item.
            if (activeConnection == null) {
                Log.e(TAG, "❌ CRITICAL: ConnectionManager is null")
                Log.e(TAG, "📋 SERVER TEAM ISSUE: Media items received before connection established")
                Log.e(TAG, "💡 RECOMMENDED: Server should include complete download URLs in media item payload")
                return null
            }

            val connections = activeConnection.getActiveConnections()
            if (connections.isEmpty()) {
                Log.e(TAG, "❌ CRITICAL: ConnectionManager has no active connections")
                Log.e(TAG, "📋 SERVER TEAM ISSUE: Cannot reconstruct download URL without active server connections")
                return null
            }

            // Get the first active connection to use for URL construction
            val activeClient = connections.first()

            // Reconstruct HTTP download URL from the server base URL and item ID
            val reconstructedUrl = "${activeClient.device.baseUrl.removeSuffix("/")}/media/${item.id}"

            Log.d(TAG, "✓ Reconstructed HTTP URL using active connection: $reconstructedUrl")
            Log.d(TAG, "  Server: ${activeClient.device.deviceName} at ${activeClient.device.baseUrl}")
            reconstructedUrl

        } catch (e: Exception) {
            Log.e(TAG, "Failed to reconstruct HTTP download URL", e)
            null
        }
    }
    
    /**
     * PENDING_RETRY means the item is already queued in pendingItems together with its callback.
     */
    private enum class MediaFileResult {
        DOWNLOADABLE,    // Should be downloaded
        NON_MEDIA,      // Not a media file
        PENDING_RETRY   // Will be retried when connection is available
    }
    
    /**
     * Start media download using MediaDownloadService
     */
    private suspend fun startMediaDownload(item: SharedItem) {
        try {
            Log.d(TAG, "🚀 startMediaDownload - Preparing to start download service")
            Log.d(TAG, "  Item ID: ${item.id}")
            Log.d(TAG, "  Item Title: ${item.title}")
            Log.d(TAG, "  Content URI: ${item.content}")
            
            // Update status to TRANSFERRING
            Log.d(TAG, "📝 Step 1: Updating item status to TRANSFERRING")
            // TRANSFERRING is written before the service starts, so a repeat call for the same id
            // stops at the repository status check in processSharedItem.
            updateItemStatus(item, TransferStatus.TRANSFERRING)
            Log.d(TAG, "  ✓ Status updated")
            
            // Extract filename from content URI or title
            Log.d(TAG, "📝 Step 2: Extracting filename and determining MIME type")
            // The fallback builds "title.ext" from the URI path: "/audio/" gives mp3, "/video/"
            // gives mp4, and anything else gives mp3.
            val filename = extractFilename(item) ?: "${item.title}.${getDefaultExtension(item.content)}"
            val mimeType = determineMimeType(item)
            Log.d(TAG, "  Download details:")
            Log.d(TAG, "    • ID: ${item.id}")
            Log.d(TAG, "    • Filename: $filename")
            Log.d(TAG, "    • MIME Type: $mimeType")
            Log.d(TAG, "    • Source URI: ${item.content}")
            
            // Start MediaDownloadService
            Log.d(TAG, "📝 Step 3: Creating and starting MediaDownloadService intent")
            val intent = Intent(context, MediaDownloadService::class.java).apply {
                action = "start_download"
                putExtra("shared_item_id", item.id)
                putExtra("file_provider_uri", item.content)
                putExtra("filename", filename)
                putExtra("mime_type", mimeType)
            }
            Log.d(TAG, "  Intent extras:")
            Log.d(TAG, "    • Action: ${intent.action}")
            Log.d(TAG, "    • EXTRA_SHARED_ITEM_ID: ${item.id}")
            Log.d(TAG, "    • EXTRA_FILE_PROVIDER_URI: ${item.content}")
            Log.d(TAG, "    • EXTRA_FILENAME: $filename")
            Log.d(TAG, "    • EXTRA_MIME_TYPE: $mimeType")
            
            // startService only queues the request. Failures inside the service are not seen here,
            // so the item stays TRANSFERRING from this class's point of view.
            context.startService(intent)
            
            Log.d(TAG, "✅ MediaDownloadService started successfully for: ${item.title}")
            
        } catch (e: Exception) {
            Log.e(TAG, "💥 EXCEPTION: Failed to start media download for: ${item.id}", e)
            Log.e(TAG, "  Item Title: ${item.title}")
            Log.e(TAG, "  Content URI: ${item.content}")
            Log.e(TAG, "  Exception type: ${e.javaClass.simpleName}")
            Log.e(TAG, "  Exception message: ${e.message}")
            e.printStackTrace()
            
            Log.d(TAG, "📝 Setting item status to FAILED due to exception")
            // FAILED is recorded before rethrowing. The caller's catch then removes the id from
            // processingItems and returns false. Any later call for this id is skipped by the
            // status check.
            updateItemStatus(item, TransferStatus.FAILED)
            // Rethrow so the caller sees the failure
            throw e
        }
    }
    
    /**
     * Extract filename from content URI using simple pattern matching
     */
    private fun extractFilename(item: SharedItem): String? {
        return try {
            val uri = item.content
            val itemTitle = item.title
            
            Log.d(TAG, "Extracting filename from URI: $uri")
            Log.d(TAG, "Item title: $itemTitle")
            
            // Try to use the title if it looks like a proper filename
            if (itemTitle.isNotBlank() && (itemTitle.contains(".") || itemTitle.matches(Regex(".*\\.(mp3|mp4|m4a|wav|flac|aac|webm|mkv|avi)$", RegexOption.IGNORE_CASE)))) {
                Log.d(TAG, "Using title as filename: $itemTitle")
                return itemTitle
            }
            
            // SPECIAL CASE: For server MediaStore URIs, try to extract meaningful filename
            if (uri.contains("/media/audio/") || uri.contains("/media/video/")) {
                val segments = uri.split("/")
                val lastSegment = segments.lastOrNull()
                Log.d(TAG, "Raw filename from URI: $lastSegment")
                
                if (lastSegment != null) {
                    // Pattern: Media_20250904_024802_7efba6ba.m4a -> Media_20250904_024802.m4a
                    val cleanedFilename = if (lastSegment.matches(Regex(".*_[0-9a-f]{8}\\.[a-zA-Z0-9]+"))) {
                        // Strip the random hex suffix before the extension
                        val pattern = Regex("_[0-9a-f]{8}(\\.[a-zA-Z0-9]+)$")
                        pattern.replace(lastSegment, "$1")
                    } else {
                        lastSegment
                    }
                    Log.d(TAG, "Cleaned filename: $cleanedFilename")
                    return cleanedFilename
                }
                return null
            }
            
            // Handle HTTP download URLs (like our reconstructed server URLs)
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                val urlPath = uri.substringBefore("?").substringAfterLast("/")
                Log.d(TAG, "Filename from HTTP URL: $urlPath")
                if (urlPath.isNotBlank() && urlPath.contains(".")) {
                    return urlPath
                } else {
                    // Fallback for HTTP URLs without filename in path
                    val extension = when {
                        // "audio" is tested before "video", so a URL containing both yields mp3.
                        // The MEDIA-type half adds nothing beyond the first test.
                        uri.contains("audio") || (item.type == SharedItemType.MEDIA && uri.contains("audio")) -> "mp3"
                        uri.contains("video") || (item.type == SharedItemType.MEDIA && uri.contains("video")) -> "mp4"
                        else -> "mp3"
                    }
                    return if (itemTitle.isNotBlank() && !itemTitle.contains(".")) {
                        "$itemTitle.$extension"
                    } else {
                        // A title that already contains a dot is returned unchanged.
                        itemTitle.ifBlank { "downloaded_media.$extension" }
                    }
                }
            }
            
            // Generic filename extraction for other URIs
            val filename = uri.split("/").lastOrNull()?.substringBefore("?")
            
            return if (itemTitle.isNotBlank() && !itemTitle.contains(".")) {
                // Combine title with extension from filename  
                val ext = filename?.substringAfterLast(".", "")?.takeIf { it.isNotEmpty() } ?: "mp3"
                "$itemTitle.$ext"
            } else {
                // Used when the title is blank or already contains a dot. The final
                // "shared_media.mp3" applies only when both title and last segment are blank.
                itemTitle.ifBlank { filename?.takeIf { it.isNotBlank() } ?: "shared_media.mp3" }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Failed to extract filename from: ${item.content}", e)
            // More robust fallback based on item type and content
            val fallbackExt = when (item.type) {
                SharedItemType.MEDIA_URL -> if (item.content.contains("video")) "mp4" else "mp3"
                SharedItemType.MEDIA -> if (item.content.contains("video")) "mp4" else "mp3"
                SharedItemType.FILE_PATH -> item.content.substringAfterLast(".", "mp3")
                else -> "mp3"
            }
            // The timestamp name is used only when the title is blank.
            item.title.takeIf { it.isNotBlank() } ?: "media_${System.currentTimeMillis()}.${fallbackExt}"
        }
    }
    
    /**
     * Determine MIME type based on content and extension
     * Enhanced logic to handle different audio/video formats properly
     */
    private fun determineMimeType(item: SharedItem): String {
        val contentLower = "${item.content} ${item.title}".lowercase()
        
        return when {
            // Audio MIME types - more comprehensive detection
            contentLower.contains("mp3") || contentLower.contains(".mp3") -> "audio/mpeg"
            contentLower.contains("m4a") || contentLower.contains(".m4a") -> "audio/mp4"
            contentLower.contains("aac") || contentLower.contains(".aac") -> "audio/aac"
            contentLower.contains("wav") || contentLower.contains(".wav") -> "audio/wav"
            contentLower.contains("flac") || contentLower.contains(".flac") -> "audio/flac"
            // Any "audio" anywhere, including in a title, is caught here before the video checks.
            contentLower.contains("/audio/") || contentLower.contains("audio") -> "audio/mpeg" // For HTTP audio URLs
            
            // Video MIME types  
            contentLower.contains("mp4") || contentLower.contains(".mp4") || contentLower.contains("m4v") || contentLower.contains(".m4v") -> "video/mp4"
            contentLower.contains("webm") || contentLower.contains(".webm") -> "video/webm"
            contentLower.contains("mkv") || contentLower.contains(".mkv") -> "video/x-matroska"
            contentLower.contains("avi") || contentLower.contains(".avi") -> "video/x-msvideo"
            contentLower.contains("/video/") || contentLower.contains("video") -> "video/mp4" // For HTTP video URLs
            
            // Default based on whether it looks like video or audio content
            else -> {
                if (contentLower.contains("/video/")) {
                    "video/mp4" // Common default for video
                } else {
                    "audio/mpeg" // Common default for audio
                }
            }
        }
    }
    
    private fun getDefaultExtension(uri: String): String {
        return when {
            uri.contains("/audio/") -> "mp3"
            uri.contains("/video/") -> "mp4"
            else -> "mp3" // Default fallback
        }
    }
    
    /**
     * Update item status in repository
     */
    private suspend fun updateItemStatus(item: SharedItem, status: TransferStatus) {
        try {
            Log.d(TAG, "📝 MediaDownloadManager.updateItemStatus called")
            Log.d(TAG, "  Item ID: ${item.id}")
            Log.d(TAG, "  Item Title: ${item.title}")
            Log.d(TAG, "  Current Status: ${item.status}")
            Log.d(TAG, "  New Status: $status")
            
            // The in-memory item changes even if the repository update then throws. Errors are
            // logged and swallowed, so callers continue as if the update succeeded.
            item.status = status
            Log.d(TAG, "  ✓ Item status field updated to: $status")
            
            val repository = ContentInboxRepository.get()
            repository.updateStatus(item.id, status)
            Log.d(TAG, "  ✓ Repository updateStatus called successfully")
            
            Log.d(TAG, "✅ Updated status for ${item.id}: $status")
        } catch (e: Exception) {
            Log.e(TAG, "💥 EXCEPTION: Failed to update item status", e)
            Log.e(TAG, "  Item ID: ${item.id}")
            Log.e(TAG, "  Item Title: ${item.title}")
            Log.e(TAG, "  Target Status: $status")
            Log.e(TAG, "  Exception type: ${e.javaClass.simpleName}")
            Log.e(TAG, "  Exception message: ${e.message}")
            e.printStackTrace()
        }
    }
    
    /**
     * Process pending items when connection becomes available
     * Implements bounded retry with a fixed delay to avoid infinite loops on server-side issues
     */
    private suspend fun processPendingItems() {
        // This early exit avoids taking the snapshot lock when there is nothing queued.
        val initialPendingCount = synchronized(pendingItems) { pendingItems.size }
        Log.d(TAG, "Processing pending items - count: $initialPendingCount")
        
        if (initialPendingCount == 0) {
            Log.d(TAG, "No pending items to process")
            return
        }
        
        // Take a snapshot of items to process and clear the queue
        val itemsToProcess = synchronized(pendingItems) {
            val copy = pendingItems.toList()
            pendingItems.clear()
            copy
        }
        
        // Process each item with bounded retries
        for (pendingItem in itemsToProcess) {
            // An item without a callback is skipped, and since the queue was already cleared it is
            // not kept.
            val callback = synchronized(pendingCallbacks) { pendingCallbacks[pendingItem.id] }
            
            if (callback == null) {
                Log.w(TAG, "No callback found for pending item ${pendingItem.id}, skipping")
                continue
            }
            
            var retryCount = 0
            var processed = false
            
            // With 3 attempts and a 2000 ms delay between them, one item can hold up the loop for
            // about 4 s before the next item is tried.
            while (!processed && retryCount < MAX_CONNECTION_RETRIES) {
                retryCount++
                try {
                    Log.d(TAG, "Attempting to process pending item ${pendingItem.id} (attempt $retryCount)")
                    
                    // Check if connection is still available
                    val connectionReady = connectionManager != null && 
                        connectionManager?.getActiveConnections()?.isNotEmpty() == true
                    
                    if (connectionReady) {
                        // Try to process the item again
                        val result = processSharedItem(pendingItem, callback)
                        // True also covers items skipped as duplicates or in a terminal state, and
                        // items that went back to PENDING_RETRY and were queued again by
                        // isServerMediaFile.
                        if (result) {
                            Log.d(TAG, "✓ Successfully processed pending item: ${pendingItem.id}")
                            processed = true
                            
                            // Remove callback from map unless the item was queued again
                            synchronized(pendingItems) {
                                synchronized(pendingCallbacks) {
                                    if (pendingItems.none { it.id == pendingItem.id }) {
                                        pendingCallbacks.remove(pendingItem.id)
                                    }
                                }
                            }
                        } else {
                            Log.w(TAG, "Processing returned false for item ${pendingItem.id}, attempt $retryCount")
                        }
                    } else {
                        Log.d(TAG, "ConnectionManager not ready yet for item ${pendingItem.id}, attempt $retryCount")
                    }
                    
                    // If not processed and we have more retries, wait before trying again
                    if (!processed && retryCount < MAX_CONNECTION_RETRIES) {
                        Log.d(TAG, "Pending item ${pendingItem.id} not yet processable - retrying in ${CONNECTION_RETRY_DELAY_MS}ms")
                        delay(CONNECTION_RETRY_DELAY_MS)
                    }
                    
                } catch (e: Exception) {
                    Log.e(TAG, "Error processing pending item ${pendingItem.id} on attempt $retryCount", e)
                    // Continue to next retry attempt
                }
            }
            
            // If after all retries the item is still not processed, handle the final state
            if (!processed) {
                Log.e(TAG, "❌ Failed to process pending item after $MAX_CONNECTION_RETRIES attempts: ${pendingItem.id}")
                
                // Re-add item to pending for future retry chances (in case connection returns later)
                var reAdded = false
                synchronized(pendingItems) {
                    // Limit queue size to avoid memory issues
                    if (pendingItems.size < 10) {
                        pendingItems.add(pendingItem)
                        reAdded = true
                        Log.d(TAG, "Re-queued failed item ${pendingItem.id} for later retry")
                    } else {
                        Log.w(TAG, "Pending queue full, dropping item ${pendingItem.id}")
                    }
                }
                
                // Mark as failed if we can't re-queue
                if (!reAdded) {
                    try {
                        // FAILED is reported only for dropped items. A re-queued item gets no
                        // callback until a later pass.
                        callback(pendingItem, "FAILED")
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed to complete dropped item ${pendingItem.id}", e)
                    }
                }
            }
        }
        
        Log.d(TAG, "Finished processing pending items")
    }
}
