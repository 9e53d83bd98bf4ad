/*
 * Routes offline maps API requests, chosen by numeric method id and path, to handler methods, and
 * serializes every reply body to JSON through Gson. handle tries the routes in a fixed order:
 * fixed paths are compared exactly and session or region paths are matched by regular expressions.
 * Anything unmatched gets a not-implemented reply. Session lookups go to the
 * OfflineMapsSessionService each handler creates for itself, while region and storage data come
 * from the ServerService. Any exception thrown by a route is logged and turned into an
 * INTERNAL_ERROR reply.
 */
package unnamed;

import android.util.Log;

import com.dradabex.service.server.ServerService;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class OfflineMapsHandler {
    public final ServerService serverService;
    public final Gson gson;
    public final OfflineMapsSessionService sessions;
    /**
     * Same string as sessionsPath, so handle can tell create and list apart only by method id: 3
     * creates and 1 lists.
     */
    public final String createSessionPath = "/api/v1/offline-maps/sessions";
    public final String sessionsPath = "/api/v1/offline-maps/sessions";
    /**
     * Group 1 captures the session id, which is one path segment with no slash. The chunk, commit
     * and abort routes capture it the same way.
     */
    public final RoutePattern sessionStatusRoute = new RoutePattern("^/api/v1/offline-maps/sessions/([^/]+)/status$");
    public final RoutePattern chunkUploadRoute = new RoutePattern("^/api/v1/offline-maps/sessions/([^/]+)/chunks$");
    public final RoutePattern commitRoute = new RoutePattern("^/api/v1/offline-maps/sessions/([^/]+)/commit$");
    public final RoutePattern abortRoute = new RoutePattern("^/api/v1/offline-maps/sessions/([^/]+)/abort$");
    public final String regionsPath = "/api/v1/offline-maps/regions";
    public final String storagePath = "/api/v1/offline-maps/storage";
    /**
     * Group 1 is the region name and group 2 the version. \d+ means parseInt only ever sees
     * digits, but a run longer than the int range makes it throw, and handle's catch then answers
     * INTERNAL_ERROR.
     */
    public final RoutePattern regionFileRoute = new RoutePattern("^/api/v1/offline-maps/regions/([^/]+)/v/(\\d+)$");
    public final String resumePath = "/api/v1/offline-maps/resume";
    public final String healthPath = "/api/v1/offline-maps/health";

    public OfflineMapsHandler(ServerService serverService, Gson gson) {
        this.serverService = serverService;
        this.gson = gson;
        this.sessions = new OfflineMapsSessionService();
    }

    /**
     * Lets the request fill a map and returns its postData entry. A parse exception is logged, and
     * the method returns the empty string, just as it does when no postData was stored.
     */
    public static String parseBody(HttpRequest request) {
        LinkedHashMap out = new LinkedHashMap<>();
        try {
            request.parseBody(out);
        } catch (Exception exception) {
            Log.w("OfflineMapsHandler", "parseBody failed", exception);
        }
        String content = (String) out.get("postData");
        return content == null ? "" : content;
    }

    public final HttpResponse handle(HttpRequest request) {
        // Only method ids 1, 3 and 4 are compared below. Any other id falls through to
        // notImplemented.
        int methodId = request.method;
        String path = request.uri;
        try {
            if (methodId == 1 && Intrinsics.areEqual(path, this.healthPath)) {
                return jsonResponse(2, MapsKt.mapOf(new Pair("success", true), new Pair("status", "healthy")));
            }
            if (methodId == 3 && Intrinsics.areEqual(path, this.createSessionPath)) {
                return createSession(request);
            }
            if (methodId == 1 && Intrinsics.areEqual(path, this.sessionsPath)) {
                ArrayList sessionList = this.sessions.listSessions();
                return jsonResponse(2, new SessionListResponse(sessionList));
            }
            if (methodId == 1 && this.sessionStatusRoute.matches(path)) {
                return dropSession(path);
            }
            if (methodId == 3 && this.chunkUploadRoute.matches(path)) {
                return uploadChunk(request, path);
            }
            if (methodId == 3 && this.commitRoute.matches(path)) {
                return commitSession(request, path);
            }
            if (methodId == 3 && this.abortRoute.matches(path)) {
                return abortSession(path);
            }
            if (methodId == 1 && Intrinsics.areEqual(path, this.regionsPath)) {
                return jsonResponse(2, OfflineMapsSessionService.listRegions(this.serverService));
            }
            if (methodId == 1 && Intrinsics.areEqual(path, this.storagePath)) {
                return jsonResponse(2, OfflineMapsSessionService.storageStatus(this.serverService));
            }
            if (methodId == 4 && this.regionFileRoute.matches(path)) {
                return getRegionFile(path);
            }
            if (methodId == 3 && Intrinsics.areEqual(path, this.resumePath)) {
                String body = parseBody(request);
                // A parsed body is not supported; every path ends in a validation error
                try {
                    if (this.gson.fromJson(body, ResumeRequest.class) != null) {
                        throw new ClassCastException();
                    }
                } catch (Exception exception) {
                }
                return jsonResponse(13, new ApiError("VALIDATION_FAILED", "Resume request body required", false, null));
            }
            // Reached for unknown paths and for known paths with a method id they do not accept.
            // For example, method 4 on healthPath ends here.
            return notImplemented(path);
        } catch (Exception exception) {
            Log.e("OfflineMapsHandler", "Unhandled exception for " + HttpMethods.name(methodId) + " " + path, exception);
            return jsonResponse(29, new ApiError("INTERNAL_ERROR", "Unhandled exception", true, null));
        }
    }

    public final HttpResponse abortSession(String uri) {
        // find runs the pattern again to extract its groups. A null match is answered with
        // notImplemented instead of failing.
        RouteMatch routeMatch = RoutePattern.find(this.abortRoute, uri);
        if (routeMatch == null) {
            return notImplemented(uri);
        }
        String sessionId = (String) ((GroupList) routeMatch.getGroupValues()).get(1);
        this.sessions.store.lookup(sessionId);
        return jsonResponse(16, new ApiError("SESSION_NOT_FOUND", "Session not found", false, null));
    }

    public final HttpResponse uploadChunk(HttpRequest request, String uri) {
        RouteMatch chunkMatch = RoutePattern.find(this.chunkUploadRoute, uri);
        if (chunkMatch == null) {
            return notImplemented(uri);
        }
        String sessionId = (String) ((GroupList) chunkMatch.getGroupValues()).get(1);
        Log.d("OfflineMapsHandler", "=== CHUNK UPLOAD REQUEST ===");
        Log.d("OfflineMapsHandler", "URI: " + uri);
        LogUtils.logValue("SessionId: ", sessionId, "OfflineMapsHandler");

        // Header lookups below use lower-case names, so they only hit if the request stored its
        // keys in lower case.
        HashMap headers = request.headers;
        Log.d("OfflineMapsHandler", "Headers received:");
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            Log.d("OfflineMapsHandler", "  " + ((String) entry.getKey()) + ": " + ((String) entry.getValue()));
        }

        String checksumHeader = (String) headers.get("x-chunk-checksum");
        String contentLengthStr = (String) headers.get("content-length");
        Long parsedLength;
        long contentLength;
        // A missing Content-Length, or one for which parseLong returns null, becomes -1, which the
        // check below rejects.
        if (contentLengthStr != null && (parsedLength = NumberParsing.parseLong(contentLengthStr)) != null) {
            contentLength = parsedLength;
        } else {
            contentLength = -1L;
        }

        String chunkIdxStr = (String) headers.get("x-chunk-index");
        Integer parsedIndex;
        int chunkIndex;
        // The chunk index is parsed in base 10 and gets the same -1 treatment when missing or
        // unparseable.
        if (chunkIdxStr != null && (parsedIndex = NumberParsing.parseInt(10, chunkIdxStr)) != null) {
            chunkIndex = parsedIndex;
        } else {
            chunkIndex = -1;
        }

        Log.d("OfflineMapsHandler", "Content-Length: " + contentLength);
        Log.d("OfflineMapsHandler", "X-Chunk-Checksum: " + checksumHeader);
        Log.d("OfflineMapsHandler", "X-Chunk-Index: " + chunkIndex);

        // A declared length of 0 passes this check. Only negative values are rejected.
        if (contentLength < 0L) {
            Log.e("OfflineMapsHandler", "Missing or invalid content-length header");
            return jsonResponse(13, new ApiError("VALIDATION_FAILED", "Missing content-length header", false, null));
        }
        if (chunkIndex < 0) {
            Log.e("OfflineMapsHandler", "Missing or invalid chunk index");
            return jsonResponse(13, new ApiError("VALIDATION_FAILED", "Missing chunk index", false, null));
        }

        Log.d("OfflineMapsHandler", "Reading binary data from input stream (expected: " + contentLength + " bytes)...");
        int expectedSize;
        byte[] chunkBuffer;
        try {
            InputStream inputStream = request.inputStream;
            // Narrowing to int matters for lengths over Integer.MAX_VALUE. With 3000000000, the
            // cast gives -1294967296, so expectedSize differs from contentLength and the loop
            // never runs. The read count of 0 then fails the size check below as
            // declared=3000000000, actual=0.
            expectedSize = (int) contentLength;
            ByteArrayOutputStream chunkData = new ByteArrayOutputStream();
            byte[] readBuffer = new byte[8192];
            int readCount = 0;
            int totalBytesRead = 0;

            // Read up to contentLength bytes
            while (expectedSize == contentLength && totalBytesRead < contentLength) {
                int bytesRead = inputStream.read(readBuffer, 0, (int) Math.min(readBuffer.length, contentLength - totalBytesRead));
                // Ending the stream early stops the loop. The shortfall is then caught by the size
                // comparisons after the loop.
                if (bytesRead == -1) {
                    Log.w("OfflineMapsHandler", "Input stream ended early at " + totalBytesRead + " bytes");
                    break;
                }
                chunkData.write(readBuffer, 0, bytesRead);
                totalBytesRead += bytesRead;
                readCount++;

                // Progress logging every 10 reads
                if (readCount % 10 == 0) {
                    // The percentage is truncated to an int. For example, 81920 of 200000 bytes
                    // logs 40%.
                    Log.v("OfflineMapsHandler",
                            "Read progress: " + totalBytesRead + " / " + contentLength + " bytes ("
                            + (int) ((double) totalBytesRead / contentLength * 100.0) + "%)");
                }
            }

            chunkBuffer = chunkData.toByteArray();
            Log.d("OfflineMapsHandler", "Finished reading from input stream: " + totalBytesRead + " bytes in " + readCount + " reads");

            // On a short read, expectedSize takes the real count, which now differs from
            // contentLength. For example, declared 5000 and read 3000 gives a mismatch reply with
            // declared=5000, actual=3000.
            if (totalBytesRead != expectedSize) {
                Log.w("OfflineMapsHandler", "Chunk upload: expected " + contentLength + " bytes, read " + totalBytesRead + " bytes");
                expectedSize = totalBytesRead;
            }
        } catch (Exception e) {
            Log.e("OfflineMapsHandler", "Failed to read chunk data from input stream", e);
            String message = StringHelper.concat("Failed to read chunk data: ", e.getMessage());
            return jsonResponse(13, new ApiError("VALIDATION_FAILED", message, false, null));
        }

        // Validate content length against the bytes actually read
        if (expectedSize != contentLength) {
            Log.e("OfflineMapsHandler", "Data size mismatch after read: declared=" + contentLength + ", actual=" + expectedSize);
            Map details = MapsKt.mapOf(new Pair("declared", contentLength), new Pair("actual", expectedSize));
            return jsonResponse(13, new ApiError("VALIDATION_FAILED", "Declared length vs body size mismatch", false, details));
        }

        LogUtils.logSurrounded("Successfully read ", " bytes - calling sessionService.ingestChunk()", expectedSize, "OfflineMapsHandler");
        new ByteArrayInputStream(chunkBuffer);
        OfflineMapsSessionService sessionService = this.sessions;
        Log.d("OfflineMapsSessionService", "=== CHUNK INGEST START ===");
        Log.d("OfflineMapsSessionService", "SessionId: ".concat(sessionId));
        Log.d("OfflineMapsSessionService", "ChunkIndex: " + chunkIndex);
        Log.d("OfflineMapsSessionService", "DeclaredLength: " + contentLength + " bytes");
        Log.d("OfflineMapsSessionService", "DeclaredChecksum: " + checksumHeader);
        sessionService.store.lookup(sessionId);
        Log.e("OfflineMapsSessionService", "Session not found: ".concat(sessionId));
        ApiError error;
        Log.e("OfflineMapsHandler",
                "Chunk ingest failed: "
                + new ErrorResult(16, error = new ApiError("SESSION_NOT_FOUND", "Session not found", false, null)));
        return jsonResponse(16, error);
    }

    public final HttpResponse commitSession(HttpRequest request, String uri) {
        RouteMatch routeMatch = RoutePattern.find(this.commitRoute, uri);
        if (routeMatch == null) {
            return notImplemented(uri);
        }
        String sessionId = (String) ((GroupList) routeMatch.getGroupValues()).get(1);
        String body = parseBody(request);
        // A parsed body is not supported; every path ends in a validation error
        try {
            if (this.gson.fromJson(body, PlayerSource.class) != null) {
                throw new ClassCastException();
            }
        } catch (Exception exception) {
        }
        return jsonResponse(13, new ApiError("VALIDATION_FAILED", "Commit request body required", false, null));
    }

    public final HttpResponse createSession(HttpRequest request) {
        String body = parseBody(request);
        LogUtils.logInt(body.length(), "create-session body length=", "OfflineMapsHandler");
        // A parsed body is not supported; every path ends in a validation error
        try {
            if (this.gson.fromJson(body, CreateSessionRequest.class) != null) {
                throw new ClassCastException();
            }
        } catch (Exception exception) {
            Log.w("OfflineMapsHandler", "Failed to parse create request", exception);
        }
        return jsonResponse(13, new ApiError("VALIDATION_FAILED", "Body required", false, null));
    }

    public final HttpResponse getRegionFile(String uri) {
        RouteMatch matchResult = RoutePattern.find(this.regionFileRoute, uri);
        if (matchResult == null) {
            return notImplemented(uri);
        }
        String regionName = (String) ((GroupList) matchResult.getGroupValues()).get(1);
        int mapVersion = Integer.parseInt((String) ((GroupList) matchResult.getGroupValues()).get(2));
        // A region counts as present only when its file exists and FileValidation.isComplete
        // accepts it. isComplete is not called for a missing file.
        File regionFile = RegionStorage.regionFile(mapVersion, this.serverService, regionName);
        boolean exists = regionFile.exists() ? FileValidation.isComplete(regionFile) : false;
        // Presence and absence both get status 2. Only the flag in the body tells them apart.
        return jsonResponse(2, new RegionFileResponse(mapVersion, regionName, exists));
    }

    public final HttpResponse dropSession(String uri) {
        RouteMatch statusMatch = RoutePattern.find(this.sessionStatusRoute, uri);
        if (statusMatch == null) {
            return notImplemented(uri);
        }
        String sessionId = (String) ((GroupList) statusMatch.getGroupValues()).get(1);
        this.sessions.store.lookup(sessionId);
        return jsonResponse(16, new ApiError("SESSION_NOT_FOUND", "Session not found", false, null));
    }

    /**
     * Every reply goes through here. Gson serializes the body, and Responses.fixedLength sends it
     * as application/json with the given status.
     */
    public final HttpResponse jsonResponse(int status, Object body) {
        return Responses.fixedLength(status, "application/json", this.gson.toJson(body));
    }

    /**
     * Used for unmatched routes and for regex misses inside route methods. The requested uri is
     * echoed back in the JSON so the caller can see what was not found.
     */
    public final HttpResponse notImplemented(String uri) {
        return jsonResponse(30, MapsKt.mapOf(
                new Pair("success", false),
                new Pair("message", "Endpoint not implemented"),
                new Pair("uri", uri)
        ));
    }
}
