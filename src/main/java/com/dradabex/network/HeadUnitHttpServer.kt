package com.dradabex.network

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.dradabex.R
import com.dradabex.config.FeatureFlags
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import com.dradabex.dto.StatusUpdate
import com.dradabex.dto.TransferStatus
import com.dradabex.network.http.HttpHandler
import com.dradabex.offlinemaps.api.OfflineMapsHandler
import com.dradabex.offlinemaps.maintenance.OfflineMapsJanitor
import com.dradabex.serialization.MultiFormatDateAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import fi.iki.elonen.NanoHTTPD

import java.io.IOException
import java.net.BindException
import java.net.NetworkInterface
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Singleton
class HeadUnitHttpServer @Inject constructor(
    private val context: Context,
    private val originalGson: Gson
) {
    
    companion object {
        private const val TAG = "HeadUnitHttpServer"
        private const val FALLBACK_PORT = 8081 // Fallback if resource not found
    }
    
    private var httpServer: NotificationReceiver? = null
    private var janitor: OfflineMapsJanitor? = null
    // Build a Gson with flexible date handling for incoming payloads
    private val gson: Gson = GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .registerTypeAdapter(Date::class.java, MultiFormatDateAdapter())
        .create()
    
    private val _contentNotifications = MutableSharedFlow<SharedItem>()
    val contentNotifications = _contentNotifications as SharedFlow<SharedItem>
    
    private val scope = CoroutineScope(Dispatchers.IO)
    
    // Registry of custom HTTP handlers for feature-specific endpoints
    private val customHandlers: MutableList<HttpHandler> = mutableListOf()
    
    /**
     * Registers feature-specific HTTP handlers based on feature flags.
     */
    private fun registerFeatureHandlers() {
        customHandlers.clear()
        
        // Register offline maps handler if the feature flag is enabled
        if (FeatureFlags.isOfflineMapsEnabled) {
            customHandlers.add(OfflineMapsHandler(context, gson))
            Log.d(TAG, "OfflineMapsHandler registered (feature flag enabled)")
        } else {
            Log.d(TAG, "OfflineMapsHandler not registered (feature flag disabled)")
        }
    }
    
    /**
     * Starts the HTTP server.
     * 
     * Ports are tried in order:
     * 1. The given port, or when it is <= 0 the resource value (R.integer.headunit_listener_port),
     *    falling back to FALLBACK_PORT if the resource is missing or not positive
     * 2. FALLBACK_PORT constant (8081)
     * 3. Sequential alternative ports (8082-8085)
     * 4. System-assigned port (port 0) - ultimate fallback
     * 
     * @param port Port number to listen on. Values <= 0 select the configured port.
     * @return The actual port number the server is listening on, or -1 if startup failed.
     */
    fun start(port: Int = -1): Int {
        // Clean up any existing server instance first
        stop()
        
        // Small delay to ensure port is released
        try {
            Thread.sleep(100)
        } catch (e: InterruptedException) {
            // Ignore
        }
        
        // Register feature-specific handlers based on feature flags
        registerFeatureHandlers()
        
        // Start janitor if offline maps are enabled
        if (FeatureFlags.isOfflineMapsEnabled && janitor == null) {
            janitor = OfflineMapsJanitor(context)
            janitor?.start()
            Log.d(TAG, "OfflineMapsJanitor started")
        }
        
        // Determine the first port to try: explicit port, otherwise resource value or fallback constant
        val effectivePort = when {
            port > 0 -> {
                // Explicit port requested
                port
            }
            else -> {
                // No explicit port - get from resource if available, otherwise use fallback constant
                try {
                    context.resources.getInteger(R.integer.headunit_listener_port).takeIf { it > 0 } ?: FALLBACK_PORT
                } catch (e: Exception) {
                    // Resource not found, use fallback constant
                    FALLBACK_PORT
                }
            }
        }
        
        // Port candidates: effective port, fallback, sequential alternatives (8082-8085), then system-assigned
        val sequentialPorts = listOf(8082, 8083, 8084, 8085)
        val portCandidates = listOf(effectivePort, FALLBACK_PORT) + sequentialPorts + listOf(0) // Last port (0) = system-assigned
        
        for (candidatePort in portCandidates) {
            try {
                Log.d(TAG, "Attempting to start HTTP server on port $candidatePort...")
                httpServer = NotificationReceiver(candidatePort)
                httpServer?.start()
                
                // Get the actual port (important when candidatePort = 0, system assigns port)
                val actualPort = httpServer?.listeningPort ?: candidatePort
                
                Log.d(TAG, "✓ Head unit HTTP server started successfully on port $actualPort")
                logLocalIpAddresses()
                return actualPort
            } catch (e: BindException) {
                // Port is in use, try next port
                Log.w(TAG, "Port $candidatePort is already in use, trying next port...")
                // Clean up failed server instance
                try {
                    httpServer?.stop()
                } catch (stopException: Exception) {
                    // Ignore stop errors during cleanup
                }
                httpServer = null
                
                // If this was the last port (0 = system-assigned), give up
                if (candidatePort == 0) {
                    Log.e(TAG, "✗ Failed to bind to any port, including system-assigned port", e)
                    return -1
                }
            } catch (e: Exception) {
                // Other errors, fail immediately
                Log.e(TAG, "✗ Unexpected error starting HTTP server on port $candidatePort", e)
                // Clean up failed server instance
                try {
                    httpServer?.stop()
                } catch (stopException: Exception) {
                    // Ignore stop errors during cleanup
                }
                httpServer = null
                return -1
            }
        }
        
        Log.e(TAG, "✗ Failed to start HTTP server on any available port")
        return -1
    }
    
    /**
     * Stops the HTTP server.
     * Safe to call even if the server is already stopped or was never started.
     */
    fun stop() {
        Log.d(TAG, "Stopping HTTP server...")
        
        try {
            val server = httpServer
            if (server != null) {
                if (server.isAlive) {
                    Log.d(TAG, "Server is alive, stopping it...")
                    server.stop()
                    Log.d(TAG, "Server stop() called successfully")
                } else {
                    Log.d(TAG, "Server was not alive")
                }
            } else {
                Log.d(TAG, "No server instance to stop")
            }
        } catch (e: Exception) {
            // Log but don't throw - we don't want to prevent a new server from starting
            Log.w(TAG, "Exception while stopping HTTP server (may be already stopped)", e)
        }
        // Clear the reference, even if stop failed
        httpServer = null
        
        // Stop janitor
        try {
            janitor?.stop()
        } catch (e: Exception) {
            Log.w(TAG, "Exception while stopping janitor", e)
        }
        janitor = null
        
        Log.d(TAG, "✓ Head unit HTTP server stopped")
    }
    
    /**
     * Returns whether the HTTP server is currently running.
     */
    fun isRunning(): Boolean {
        return httpServer?.isAlive == true
    }
    
    /**
     * Returns the port number the server is currently listening on.
     * Returns the configured/fallback port if no server instance exists.
     */
    fun getListeningPort(): Int? {
        val configuredPort = try {
            context.resources.getInteger(R.integer.headunit_listener_port)
        } catch (e: Exception) {
            // Resource not found, use fallback constant
            FALLBACK_PORT
        }
        return httpServer?.listeningPort ?: configuredPort
    }

    private fun logLocalIpAddresses() {
        try {
            val interfaces = NetworkInterface.getNetworkInterfaces().toList()
            val addresses = interfaces.flatMap { netInterface ->
                netInterface.inetAddresses.toList()
            }
            val ips = addresses.mapNotNull { it.hostAddress }
                .filter { it.contains('.') && it != "127.0.0.1" }
            Log.d(TAG, "Listener reachable IPs: ${ips.joinToString()}")
        } catch (e: Exception) {
            Log.w(TAG, "Failed to enumerate local IPs", e)
        }
    }
    
    /**
     * Infers the content type from the content string.
     * Determines whether content is a URL, media, location, contact, etc.
     */
    private fun inferTypeFromContent(content: String?): SharedItemType {
        if (content.isNullOrBlank()) {
            // Default to MEDIA for unspecified files (videos, etc.)
            return SharedItemType.MEDIA
        }
        
        return when {
            // Check for media file extensions
            content.matches(Regex(".*\\.(mp3|mp4|wav|m4a|avi|mkv|mov|wmv|flac|aac|ogg)$", RegexOption.IGNORE_CASE)) -> 
                SharedItemType.MEDIA
            
            // Check for Android content URIs that might contain media
            content.startsWith("content://") && content.contains("media") -> 
                SharedItemType.MEDIA
            
            // Check for file paths with media extensions
            content.startsWith("file://") && 
                content.matches(Regex(".*\\.(mp3|mp4|wav|m4a|avi|mkv|mov|wmv|flac|aac|ogg)$", RegexOption.IGNORE_CASE)) -> 
                SharedItemType.FILE_PATH
            
            // Check for URLs
            content.startsWith("http://") || content.startsWith("https://") -> 
                SharedItemType.URL
            
            // Check for geo URIs or coordinate patterns
            content.matches(Regex("^geo:.*")) || content.contains("latitude") && content.contains("longitude") -> 
                SharedItemType.LOCATION
            
            // Check for phone numbers or email
            content.matches(Regex("^tel:.*")) || content.matches(Regex("^mailto:.*")) -> 
                SharedItemType.CONTACT
            
            // Default to MEDIA for unknown content (could be video)
            else -> SharedItemType.MEDIA
        }
    }
    
    private inner class NotificationReceiver(port: Int) : NanoHTTPD(port) {
        
        override fun serve(session: IHTTPSession): Response {
            val uri = session.uri
            val method = session.method
            
            Log.d(TAG, "=== Incoming HTTP Request ===")
            Log.d(TAG, "Method: $method")
            Log.d(TAG, "URI: $uri")
            Log.d(TAG, "Remote IP: ${session.remoteIpAddress}")
            Log.d(TAG, "Headers: ${session.headers}")
            
            // First try built-in endpoints
            val builtInResponse = when {
                uri == "/ping" && method == Method.GET -> handlePing()
                uri == "/content-notification" && method == Method.POST -> handleContentNotification(session)
                uri.matches(Regex("^/items/[^/]+/status$")) && method == Method.PUT -> handleItemStatusUpdate(session, uri)
                else -> null
            }
            
            if (builtInResponse != null) {
                Log.d(TAG, "✓ Request handled by built-in endpoint")
                return builtInResponse
            }
            
            // Try custom handlers that register specific endpoints
            val handler = customHandlers.firstOrNull { it.canHandle(method, uri) }
            if (handler != null) {
                return try {
                    handler.handle(session)
                } catch (throwable: Throwable) {
                    // Catch both exceptions and errors (e.g., OutOfMemoryError) to prevent server crashes
                    Log.e(TAG, "Custom handler error for $method $uri", throwable)
                    newFixedLengthResponse(
                        Response.Status.INTERNAL_ERROR,
                        "application/json",
                        gson.toJson(mapOf(
                            "success" to false,
                            "errorCode" to "INTERNAL_ERROR",
                            "message" to (throwable.message ?: "Handler failure")
                        ))
                    )
                }
            }
            
            // No handler found - return 404
            return newFixedLengthResponse(
                Response.Status.NOT_FOUND,
                "application/json",
                gson.toJson(mapOf("success" to false, "message" to "Endpoint not found"))
            )
        }
        
        private fun handlePing(): Response {
            val pingResponse = mapOf(
                "deviceId" to Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
                "deviceName" to Build.MODEL,
                "version" to "1.0.0",
                "capabilities" to listOf("content-receiving", "remote-commands")
            )
            
            return newFixedLengthResponse(
                Response.Status.OK,
                "application/json",
                gson.toJson(pingResponse)
            )
        }
        
        private fun handleContentNotification(session: IHTTPSession): Response {
            return try {
                val body = getRequestBody(session)
                
                Log.d(TAG, "=== Content Notification Received ===")
                Log.d(TAG, "Body length: ${body.length} characters")
                if (body.length < 1000) {
                    Log.d(TAG, "Body content: $body")
                } else {
                    Log.d(TAG, "Body preview: ${body.take(500)}...")
                }
                
                // Check if this is the new protocol with command field (start media download)
                val bodyMap = gson.fromJson(body, Map::class.java) as? Map<*, *>
                val command = bodyMap?.get("command") as? String
                
                val item = if (command == "START_MEDIA_DOWNLOAD") {
                    Log.d(TAG, "Detected new command-based protocol: $command")
                    // This is a media download command
                    val id = bodyMap?.get("id") as? String ?: ""
                    val title = bodyMap?.get("title") as? String ?: ""
                    val downloadUrl = bodyMap?.get("downloadUrl") as? String ?: ""
                    val mimeType = bodyMap?.get("mimeType") as? String ?: ""
                    val sizeBytes = (bodyMap?.get("sizeBytes") as? Double)?.toLong() ?: 0L
                    
                    Log.d(TAG, "  ID: $id")
                    Log.d(TAG, "  Title: $title")
                    Log.d(TAG, "  Download URL: $downloadUrl")
                    Log.d(TAG, "  MIME Type: $mimeType")
                    Log.d(TAG, "  Size: $sizeBytes bytes")
                    
                    // Convert to a media download request that PhoneFilesFragment can process
                    SharedItem(
                        id = id,
                        type = SharedItemType.MEDIA_URL, // Special type for media download
                        content = downloadUrl,
                        title = title,
                        description = "Media file ($mimeType, ${sizeBytes / 1024} KB)",
                        sourceApp = "DradaBex-Server",
                        createdAt = Date(),
                        status = TransferStatus.PENDING
                    )
                } else {
                    Log.d(TAG, "Using legacy SharedItem protocol")
                    // Legacy protocol - parse as SharedItem
                    val legacyItem = gson.fromJson(body, SharedItem::class.java)
                    
                    Log.d(TAG, "Parsed SharedItem:")
                    Log.d(TAG, "  ID: ${legacyItem.id}")
                    Log.d(TAG, "  Type: ${legacyItem.type}")
                    Log.d(TAG, "  Title: ${legacyItem.title}")
                    Log.d(TAG, "  Content length: ${legacyItem.content?.length ?: 0}")
                    Log.d(TAG, "  Content: ${if (legacyItem.content != null && legacyItem.content.length < 200) legacyItem.content else legacyItem.content?.take(200)?.let { "$it..." } ?: "(null)"}")
                    Log.d(TAG, "  Status: ${legacyItem.status}")
                    Log.d(TAG, "  Source App: ${legacyItem.sourceApp}")
                    
                    // Gson may leave fields null, so provide fallbacks
                    SharedItem(
                        id = legacyItem.id ?: "",
                        type = legacyItem.type ?: SharedItemType.TEXT,
                        content = legacyItem.content ?: "",
                        title = legacyItem.title ?: "",
                        description = legacyItem.description ?: "",
                        sourceApp = legacyItem.sourceApp,
                        createdAt = legacyItem.createdAt ?: Date(),
                        status = legacyItem.status ?: TransferStatus.PENDING
                    )
                }
                
                // Publish to live subscribers and add to the inbox repository
                Log.d(TAG, "Enqueueing item for processing...")
                scope.launch {
                    _contentNotifications.emit(item)
                }

                scope.launch {
                    try {
                        val repo = ContentInboxRepository.get()
                        
                        // Check if item exists and is in a terminal state
                        val existingItem = repo.current().find { it.id == item.id }
                        if (existingItem != null && 
                            (existingItem.status == TransferStatus.COMPLETED || 
                             existingItem.status == TransferStatus.FAILED)) {
                            Log.d(TAG, "✓ Item ${item.id} already terminal (${existingItem.status}) - skipping")
                            return@launch
                        }
                        
                        repo.addOrReplace(item)
                        val count = repo.getAll().size
                        Log.d(TAG, "✓ Item ${item.id} added to inbox (status=${item.status}, inbox size=$count)")
                        Log.d(TAG, "  PhoneFilesFragment will process this item via MediaDownloadManager")
                    } catch (e: Exception) {
                        Log.e(TAG, "✗ Failed to add item ${item.id} to repository", e)
                    }
                }

                newFixedLengthResponse(
                    Response.Status.OK,
                    "application/json",
                    gson.toJson(mapOf("success" to true))
                )
            } catch (e: Exception) {
                Log.e(TAG, "Error handling content notification", e)
                newFixedLengthResponse(
                    Response.Status.OK,
                    "application/json",
                    gson.toJson(mapOf("success" to false, "message" to "error"))
                )
            }
        }

        private fun handleItemStatusUpdate(session: IHTTPSession, uri: String): Response {
            return try {
                val body = getRequestBody(session)
                Log.d(TAG, "Status update body length=${body.length} for uri=$uri")

                val itemId = uri.removePrefix("/items/").removeSuffix("/status")
                val statusUpdate = try {
                    gson.fromJson(body, StatusUpdate::class.java)
                } catch (pe: Exception) {
                    Log.w(TAG, "Failed to parse StatusUpdate JSON", pe)
                    return newFixedLengthResponse(
                        Response.Status.OK,
                        "application/json",
                        gson.toJson(mapOf("success" to false, "message" to "error"))
                    )
                }

                scope.launch {
                    try {
                        val repo = ContentInboxRepository.get()
                        val existing = repo.getById(itemId)
                        val finalStatus = statusUpdate?.status ?: TransferStatus.PENDING
                        if (existing != null) {
                            repo.updateStatus(itemId, finalStatus)
                            Log.d(TAG, "Updated status for $itemId -> $finalStatus")
                        } else {
                            // Create minimal placeholder if item missing (defensive)
                            val placeholder = SharedItem(
                                id = itemId,
                                type = SharedItemType.MEDIA,  // Default to MEDIA for unknown items
                                content = "",
                                title = "Transferring Content...",
                                description = "Media content being transferred",
                                sourceApp = null,
                                createdAt = Date(),
                                status = finalStatus
                            )
                            repo.addOrReplace(placeholder)
                            Log.d(TAG, "Created placeholder for $itemId with status $finalStatus and type ${placeholder.type}")
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed applying status update for $itemId", e)
                    }
                }

                newFixedLengthResponse(
                    Response.Status.OK,
                    "application/json",
                    gson.toJson(mapOf("success" to true))
                )
            } catch (e: Exception) {
                Log.e(TAG, "Error handling status update", e)
                newFixedLengthResponse(
                    Response.Status.OK,
                    "application/json",
                    gson.toJson(mapOf("success" to false, "message" to "error"))
                )
            }
        }
        
        @Throws(NanoHTTPD.ResponseException::class, IOException::class)
        private fun getRequestBody(session: IHTTPSession): String {
            val files = mutableMapOf<String, String>()
            session.parseBody(files)
            // NanoHTTPD keeps a POST body under "postData" but writes a PUT body to a temp file
            // named under "content".
            return files["postData"] ?: files["content"]?.let { java.io.File(it).readText() } ?: ""
        }
    }
}
