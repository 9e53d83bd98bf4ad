/*
 * Serves the offline-maps HTTP API on a NanoHTTPD server by mapping method and path pairs onto one
 * OfflineMapsSessionService and turning each result into a JSON response. canHandle claims every
 * URI under the API prefix while the feature flag is on, and handle then dispatches through exact
 * path strings or regexes whose groups carry the session id, region id or version. Unmatched paths
 * get a 501 body. JSON bodies are read with getRequestBody and parsed with the shared Gson, but
 * chunk uploads read the raw input stream themselves. Service errors come back as a status and
 * envelope pair that is sent unchanged, and any uncaught exception becomes an internal error in
 * handle.
 */
package com.dradabex.offlinemaps.api

import android.content.Context
import android.util.Log

import com.dradabex.config.FeatureFlags
import com.dradabex.network.http.HttpHandler
import com.dradabex.offlinemaps.api.dto.CommitRequest
import com.dradabex.offlinemaps.api.dto.ResumeRequest
import com.dradabex.offlinemaps.api.dto.SessionCreateRequest
import com.dradabex.offlinemaps.api.dto.SessionsListResponse
import com.dradabex.offlinemaps.config.OfflineMapsConfig
import com.google.gson.Gson

import fi.iki.elonen.NanoHTTPD

import java.io.ByteArrayInputStream

/**
 * HTTP handler for offline maps endpoints under /api/v1/offline-maps/
 */
class OfflineMapsHandler(
    private val appContext: Context,
    private val gson: Gson
) : HttpHandler {

    companion object {
        private const val TAG = "OfflineMapsHandler"
    }

    /**
     * One service instance per handler: every request routed through this handler shares it, so
     * any session or region state it keeps lives as long as the handler.
     */
    private val sessionService = OfflineMapsSessionService()

    // URI patterns
    private val createSessionPath = "/api/v1/offline-maps/sessions"
    /**
     * Same string as createSessionPath; the two routes are told apart only by method, POST
     * creating a session and GET listing them.
     */
    private val sessionsListPath = "/api/v1/offline-maps/sessions"
    /**
     * Group 1 is the session id, and [^/]+ keeps it to one path segment: /sessions/abc/status
     * yields "abc", while /sessions/a/b/status does not match and falls through to 501.
     */
    private val sessionStatusRegex = Regex("^/api/v1/offline-maps/sessions/([^/]+)/status$")
    private val chunkUploadRegex = Regex("^/api/v1/offline-maps/sessions/([^/]+)/chunks$")
    private val commitRegex = Regex("^/api/v1/offline-maps/sessions/([^/]+)/commit$")
    private val abortRegex = Regex("^/api/v1/offline-maps/sessions/([^/]+)/abort$")
    private val listRegionsPath = "/api/v1/offline-maps/regions"
    private val storageStatsPath = "/api/v1/offline-maps/storage"
    /**
     * Group 1 is the region id and group 2 the version digits, so /regions/europe/v/3 yields
     * ("europe", 3); a non-numeric version such as /v/x does not match.
     */
    private val deleteRegionRegex = Regex("^/api/v1/offline-maps/regions/([^/]+)/v/(\\d+)$")
    private val resumePath = "/api/v1/offline-maps/resume"
    private val healthPath = "/api/v1/offline-maps/health"

    override fun canHandle(method: NanoHTTPD.Method, uri: String): Boolean {
        // With the flag off this returns false for every URI, health included, so none of these
        // paths are claimed here.
        if (!FeatureFlags.isOfflineMapsEnabled) return false
        // Branches run top to bottom, and the last prefix branch claims any other path or method
        // under /api/v1/offline-maps/, for example PUT /sessions/x/chunks, which handle then
        // answers with 501.
        return when {
            // Core session endpoints
            method == NanoHTTPD.Method.POST && uri == createSessionPath -> true
            method == NanoHTTPD.Method.GET && uri == sessionsListPath -> true
            method == NanoHTTPD.Method.GET && sessionStatusRegex.matches(uri) -> true
            method == NanoHTTPD.Method.POST && chunkUploadRegex.matches(uri) -> true
            method == NanoHTTPD.Method.POST && commitRegex.matches(uri) -> true
            method == NanoHTTPD.Method.POST && abortRegex.matches(uri) -> true
            
            // Region management endpoints
            method == NanoHTTPD.Method.GET && uri == listRegionsPath -> true
            method == NanoHTTPD.Method.GET && uri == storageStatsPath -> true
            method == NanoHTTPD.Method.DELETE && deleteRegionRegex.matches(uri) -> true
            
            // Resume endpoint
            method == NanoHTTPD.Method.POST && uri == resumePath -> true
            
            // Health endpoint
            method == NanoHTTPD.Method.GET && uri == healthPath -> true
            
            // Other endpoints under this prefix are answered with 501 not implemented
            uri.startsWith("/api/v1/offline-maps/") -> true
            
            else -> false
        }
    }

    /**
     * The feature flag is checked only in canHandle, so this method relies on being called after
     * canHandle has returned true.
     */
    override fun handle(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response {
        val method = session.method
        val uri = session.uri

        // Every handler runs inside this try, so an exception thrown by parsing, the service or
        // Gson becomes an internal-error JSON response.
        try {
            return when {
                // Health and core session endpoints
                method == NanoHTTPD.Method.GET && uri == healthPath -> handleHealth()
                method == NanoHTTPD.Method.POST && uri == createSessionPath -> handleCreateSession(session)
                method == NanoHTTPD.Method.GET && uri == sessionsListPath -> handleListSessions()
                method == NanoHTTPD.Method.GET && sessionStatusRegex.matches(uri) -> handleStatus(session, uri)
                method == NanoHTTPD.Method.POST && chunkUploadRegex.matches(uri) -> handleChunkUpload(session, uri)
                method == NanoHTTPD.Method.POST && commitRegex.matches(uri) -> handleCommit(session, uri)
                method == NanoHTTPD.Method.POST && abortRegex.matches(uri) -> handleAbort(session, uri)
                
                // Region management endpoints
                method == NanoHTTPD.Method.GET && uri == listRegionsPath -> handleListRegions()
                method == NanoHTTPD.Method.GET && uri == storageStatsPath -> handleStorageStats()
                method == NanoHTTPD.Method.DELETE && deleteRegionRegex.matches(uri) -> handleDeleteRegion(uri)
                
                // Resume endpoint
                method == NanoHTTPD.Method.POST && uri == resumePath -> handleResume(session)
                
                else -> notImplemented(uri)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Unhandled exception for $method $uri", e)
            // The return inside run exits handle itself, using the status and envelope of the
            // mapped internal error.
            ErrorMapping.internal("Unhandled exception").run {
                return jsonResponse(this.status, this.envelope)
            }
        }
    }

    // Handlers
    private fun handleCreateSession(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response {
        // getRequestBody gives an empty string when the body is missing or cannot be parsed, and
        // Gson turns an empty string into null.
        val body = getRequestBody(session)
        Log.d(TAG, "create-session body length=${body.length}")
        // Malformed JSON becomes null instead of an exception, so validateCreateRequest receives
        // the null and decides what error to send.
        val req = try {
            gson.fromJson(body, SessionCreateRequest::class.java)
        } catch (e: Exception) { 
            Log.w(TAG, "Failed to parse create request", e)
            null 
        }
        
        val validation = sessionService.validateCreateRequest(req)
        if (validation.error != null) {
            return jsonResponse(validation.error.status, validation.error.envelope)
        }
        
        // The !! relies on validateCreateRequest returning a non-null value whenever it returns no
        // error.
        val created = sessionService.createSession(validation.value!!)
        return jsonResponse(NanoHTTPD.Response.Status.OK, mapOf("success" to true, "data" to created))
    }

    private fun handleListSessions(): NanoHTTPD.Response {
        val list = sessionService.listSessions()
        return jsonResponse(NanoHTTPD.Response.Status.OK, SessionsListResponse(list))
    }

    private fun handleStatus(session: NanoHTTPD.IHTTPSession, uri: String): NanoHTTPD.Response {
        // After handle has matched the regex this find succeeds; the 501 fallback covers direct
        // calls with a path that does not match.
        val match = sessionStatusRegex.find(uri) ?: return notImplemented(uri)
        val sessionId = match.groupValues[1]
        
        val status = sessionService.getStatus(sessionId)
        if (status == null) {
            // ErrorMapping.notFound is built twice, once for the status and once for the envelope.
            return jsonResponse(ErrorMapping.notFound("Session not found").status, 
                               ErrorMapping.notFound("Session not found").envelope)
        }
        return jsonResponse(NanoHTTPD.Response.Status.OK, mapOf("success" to true, "data" to status))
    }

    private fun handleChunkUpload(session: NanoHTTPD.IHTTPSession, uri: String): NanoHTTPD.Response {
        val match = chunkUploadRegex.find(uri) ?: return notImplemented(uri)
        val sessionId = match.groupValues[1]
        
        Log.d(TAG, "=== CHUNK UPLOAD REQUEST ===")
        Log.d(TAG, "URI: $uri")
        Log.d(TAG, "SessionId: $sessionId")
        
        // Debug all headers
        Log.d(TAG, "Headers received:")
        // Logs every request header, including the checksum and index used below.
        for ((key, value) in session.headers) {
            Log.d(TAG, "  $key: $value")
        }
        
        // Extract and validate headers
        val checksum = session.headers["x-chunk-checksum"]
        // NanoHTTPD stores header names in lower case, hence the lower-case keys; a missing or
        // non-numeric value becomes -1 and is rejected by the checks below.
        val contentLength = session.headers["content-length"]?.toLongOrNull() ?: -1L
        val chunkIndex = session.headers["x-chunk-index"]?.toIntOrNull() ?: -1
        
        Log.d(TAG, "Content-Length: ${contentLength}")
        Log.d(TAG, "X-Chunk-Checksum: $checksum")
        Log.d(TAG, "X-Chunk-Index: $chunkIndex")
        
        // Validation
        if (contentLength < 0) {
            Log.e(TAG, "Missing or invalid content-length header")
            val error = ErrorMapping.validation("Missing content-length header")
            return jsonResponse(error.status, error.envelope)
        }
        // The declared length is bounded before the buffer is allocated, so the allocation below
        // never exceeds MAX_CHUNK_SIZE_BYTES. A declared length of 0 passes and yields an empty
        // chunk.
        if (contentLength > OfflineMapsConfig.MAX_CHUNK_SIZE_BYTES) {
            Log.e(TAG, "Declared length $contentLength exceeds the largest chunk size")
            val error = ErrorMapping.chunkSizeMismatch("Chunk exceeds the largest chunk size of ${OfflineMapsConfig.MAX_CHUNK_SIZE_BYTES} bytes")
            return jsonResponse(error.status, error.envelope)
        }
        if (chunkIndex < 0) {
            Log.e(TAG, "Missing or invalid chunk index")
            val error = ErrorMapping.validation("Missing chunk index")
            return jsonResponse(error.status, error.envelope)
        }
        
        // Read binary data with explicit length
        val chunkData = try {
            Log.d(TAG, "Reading binary data from input stream (expected: ${contentLength} bytes)...")
            val inputStream = session.inputStream
            // The buffer is sized exactly to the declared length and filled in place.
            val buffer = ByteArray(contentLength.toInt())
            var totalRead = 0
            var reads = 0
            
            // A single read may return fewer bytes than asked, so the loop repeats until the
            // declared length arrives or the stream ends. For example, with 1000 bytes declared,
            // reads of 600 and 400 give totalRead 1000 after 2 reads.
            while (totalRead < contentLength) {
                val remaining = (contentLength - totalRead).toInt()
                val bytesRead = inputStream.read(buffer, totalRead, remaining)
                if (bytesRead == -1) {
                    Log.w(TAG, "Input stream ended early at $totalRead bytes")
                    break
                }
                totalRead += bytesRead
                reads++
                
                if (reads % 10 == 0) {
                    Log.v(TAG, "Read progress: $totalRead / $contentLength bytes (${(totalRead.toDouble()/contentLength*100).toInt()}%)")
                }
            }
            
            Log.d(TAG, "Finished reading from input stream: $totalRead bytes in $reads reads")
            if (totalRead != contentLength.toInt()) {
                Log.w(TAG, "Chunk upload: expected ${contentLength} bytes, read $totalRead bytes")
            }
            // A short read returns a trimmed copy: if the stream ends at 700 of 1000 bytes, a
            // 700-byte array is returned and the size check below rejects it.
            if (totalRead == buffer.size) buffer else buffer.copyOf(totalRead)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to read chunk data from input stream", e)
            val error = ErrorMapping.validation("Failed to read chunk data: ${e.message}")
            return jsonResponse(error.status, error.envelope)
        }

        // Verify actual data size matches declared size
        if (chunkData.size.toLong() != contentLength) {
            Log.e(TAG, "Data size mismatch after read: declared=$contentLength, actual=${chunkData.size}")
            val error = ErrorMapping.validation("Declared length vs body size mismatch", 
                mapOf("declared" to contentLength, "actual" to chunkData.size))
            return jsonResponse(error.status, error.envelope)
        }
        
        Log.d(TAG, "Successfully read ${chunkData.size} bytes - calling sessionService.ingestChunk()")
        // The bytes are passed as an in-memory stream together with the header checksum, which may
        // be null, and the declared length.
        val result = sessionService.ingestChunk(appContext, sessionId, chunkIndex, ByteArrayInputStream(chunkData), checksum, contentLength)
        
        if (result.error != null) {
            Log.e(TAG, "Chunk ingest failed: ${result.error}")
        } else {
            // The !! relies on ingestChunk returning an ack whenever it returns no error.
            Log.i(TAG, "Chunk ingest successful: received ${result.ack!!.receivedChunksCount}/${result.ack.expectedChunks} chunks, ${result.ack.receivedBytesTotal} bytes")
        }
        
        if (result.error != null) {
            return jsonResponse(result.error.status, result.error.envelope)
        }
        // The success body echoes only the chunk index; the counts from the ack are logged but not
        // returned.
        return jsonResponse(NanoHTTPD.Response.Status.OK, mapOf("success" to true, "chunkIndex" to chunkIndex, "received" to true))
    }

    private fun handleCommit(session: NanoHTTPD.IHTTPSession, uri: String): NanoHTTPD.Response {
        val match = commitRegex.find(uri) ?: return notImplemented(uri)
        val sessionId = match.groupValues[1]
        
        // Unlike the chunk route, commit reads a JSON body; a parse failure leaves req null and
        // passes it to commitSession unchanged.
        val body = getRequestBody(session)
        val req = try {
            gson.fromJson(body, CommitRequest::class.java)
        } catch (e: Exception) { 
            null 
        }
        
        val (response, error) = sessionService.commitSession(appContext, sessionId, req)
        if (error != null) {
            return jsonResponse(error.status, error.envelope)
        }
        
        // The success body is built from constants and the request, not from the service's
        // response: finalChecksum echoes the client's value, or an empty string when there was no
        // request.
        val commitResponse = mapOf(
            "success" to true,
            "status" to "COMPLETED",
            "finalChecksum" to (req?.finalChecksum ?: ""),
            "checksumMatch" to true
        )
        return jsonResponse(NanoHTTPD.Response.Status.OK, commitResponse)
    }

    private fun handleAbort(session: NanoHTTPD.IHTTPSession, uri: String): NanoHTTPD.Response {
        val match = abortRegex.find(uri) ?: return notImplemented(uri)
        val sessionId = match.groupValues[1]
        
        // Abort reads no body; only the session id from the path is passed on.
        val (response, error) = sessionService.abortSession(sessionId)
        if (error != null) {
            return jsonResponse(error.status, error.envelope)
        }
        
        return jsonResponse(NanoHTTPD.Response.Status.OK, mapOf("success" to true, "aborted" to true))
    }

    // Region management handlers
    private fun handleListRegions(): NanoHTTPD.Response {
        val response = sessionService.listRegions(appContext)
        return jsonResponse(NanoHTTPD.Response.Status.OK, response)
    }

    private fun handleStorageStats(): NanoHTTPD.Response {
        val response = sessionService.storageStats(appContext)
        return jsonResponse(NanoHTTPD.Response.Status.OK, response)
    }

    private fun handleDeleteRegion(uri: String): NanoHTTPD.Response {
        val match = deleteRegionRegex.find(uri) ?: return notImplemented(uri)
        val regionId = match.groupValues[1]
        // \d+ ensures digits, but a number too large for Int throws here, and handle turns that
        // into an internal error.
        val version = match.groupValues[2].toInt()
        
        // Whatever deleteRegion returns is sent with status OK; this handler maps no error case
        // for deletion.
        val response = sessionService.deleteRegion(appContext, regionId, version)
        return jsonResponse(NanoHTTPD.Response.Status.OK, response)
    }

    /**
     * A missing or malformed body becomes null, and resume decides what error to send for it.
     */
    private fun handleResume(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response {
        val body = getRequestBody(session)
        val req = try {
            gson.fromJson(body, ResumeRequest::class.java)
        } catch (e: Exception) { 
            null 
        }
        
        val (response, error) = sessionService.resume(req)
        if (error != null) {
            return jsonResponse(error.status, error.envelope)
        }
        
        // The !! relies on resume returning a response whenever it returns no error.
        return jsonResponse(NanoHTTPD.Response.Status.OK, response!!)
    }

    private fun handleHealth(): NanoHTTPD.Response {
        return jsonResponse(NanoHTTPD.Response.Status.OK, mapOf("success" to true, "status" to "healthy"))
    }

    /**
     * Answers unmatched paths under the prefix, and serves as the fallback when a regex no longer
     * matches inside a handler.
     */
    private fun notImplemented(uri: String): NanoHTTPD.Response {
        return jsonResponse(NanoHTTPD.Response.Status.NOT_IMPLEMENTED, 
                           mapOf("success" to false, "message" to "Endpoint not implemented", "uri" to uri))
    }

    /**
     * Every response, error envelopes included, goes through here; a null obj is serialized by
     * Gson as the literal null.
     */
    private fun jsonResponse(status: NanoHTTPD.Response.Status, obj: Any?): NanoHTTPD.Response {
        val json = gson.toJson(obj)
        return NanoHTTPD.newFixedLengthResponse(status, "application/json", json)
    }

    /**
     * parseBody consumes the request stream and, for a non-multipart body, stores the raw text
     * under "postData". That is why the chunk upload reads session.inputStream directly instead of
     * calling this.
     */
    private fun getRequestBody(session: NanoHTTPD.IHTTPSession): String {
        val files = mutableMapOf<String, String>()
        try {
            session.parseBody(files)
        } catch (e: Exception) {
            // Parse failures are only logged, so callers see an empty string and handle it through
            // their own null checks.
            Log.w(TAG, "parseBody failed", e)
        }
        return files["postData"] ?: ""
    }
}
