/*
 * Builds matched pairs of an HTTP status and an error envelope for the server's failure cases.
 * Each factory returns an HttpError holding a NanoHTTPD status and an ErrorEnvelope with a fixed
 * code, the caller's message and a retriable flag. The object holds no mutable state, only three
 * constant status aliases, so the factories can be called in any order. Several codes share one
 * status: 400 covers validation and the chunk and manifest errors, 404 covers missing sessions and
 * unknown endpoints, and 409 covers session state, duplicate chunks and idempotency conflicts, so
 * a client must branch on the envelope code. Only validation and tooManyRequests fill details, and
 * retriable is true only for checksum and size mismatches, internal errors and too many requests.
 */
package com.dradabex.offlinemaps.api

import com.dradabex.offlinemaps.api.dto.ErrorEnvelope
import fi.iki.elonen.NanoHTTPD

/**
 * Maps application errors to HTTP status codes and error envelopes.
 */
object ErrorMapping {
    /**
     * The chunk checksum, chunk size, chunk range, manifest and manifest checksum errors use this
     * alias, so they go out as 400, the same status as validation. The code string is what
     * separates them. Two of them, checksum and size, set retriable to true. The range and
     * manifest errors keep it false.
     */
    private val UNPROCESSABLE_ENTITY = NanoHTTPD.Response.Status.BAD_REQUEST
    /**
     * Storage errors go out as 500, like internal(). They differ in the body: internal() sets
     * retriable to true with code INTERNAL_ERROR, while insufficientStorage sets it to false with
     * code INSUFFICIENT_STORAGE. A client that decides whether to retry from the status alone
     * would treat both alike.
     */
    private val INSUFFICIENT_STORAGE =
        NanoHTTPD.Response.Status.INTERNAL_ERROR
    /**
     * Rate limiting goes out as 503 with code TOO_MANY_REQUESTS and retriable true. The retry
     * delay is carried only in the envelope details. For example,
     * tooManyRequests(retryAfterSeconds = 30) yields details {"retryAfterSeconds": 30}. Leaving it
     * null yields null details, not an empty map.
     */
    private val TOO_MANY_REQUESTS =
        NanoHTTPD.Response.Status.SERVICE_UNAVAILABLE

    /**
     * Map validation error to 400 Bad Request.
     */
    fun validation(
        message: String,
        details: Map<String, Any?>? = null,
    ): HttpError =
        HttpError(
            NanoHTTPD.Response.Status.BAD_REQUEST,
            ErrorEnvelope(
                code = "VALIDATION_FAILED",
                message = message,
                retriable = false,
                details = details,
            ),
        )

    /**
     * Map session not found to 404.
     */
    fun notFound(message: String): HttpError =
        HttpError(
            NanoHTTPD.Response.Status.NOT_FOUND,
            ErrorEnvelope(
                code = "SESSION_NOT_FOUND",
                message = message,
                retriable = false,
            ),
        )

    /**
     * Map insufficient storage to 500.
     */
    fun insufficientStorage(message: String = "Insufficient storage space"): HttpError =
        HttpError(
            INSUFFICIENT_STORAGE,
            ErrorEnvelope(
                code = "INSUFFICIENT_STORAGE",
                message = message,
                retriable = false,
            ),
        )

    /**
     * Invalid session state (409).
     */
    fun sessionStateInvalid(message: String): HttpError =
        HttpError(
            NanoHTTPD.Response.Status.CONFLICT,
            ErrorEnvelope(
                code = "SESSION_STATE_INVALID",
                message = message,
                retriable = false,
            ),
        )

    /**
     * Chunk checksum mismatch.
     */
    fun chunkChecksumMismatch(message: String): HttpError =
        HttpError(
            UNPROCESSABLE_ENTITY,
            ErrorEnvelope(
                code = "CHUNK_CHECKSUM_MISMATCH",
                message = message,
                retriable = true,
            ),
        )

    /**
     * Chunk size mismatch.
     */
    fun chunkSizeMismatch(message: String): HttpError =
        HttpError(
            UNPROCESSABLE_ENTITY,
            ErrorEnvelope(
                code = "CHUNK_SIZE_MISMATCH",
                message = message,
                retriable = true,
            ),
        )

    /**
     * Chunk index out of range.
     */
    fun chunkOutOfRange(message: String): HttpError =
        HttpError(
            UNPROCESSABLE_ENTITY,
            ErrorEnvelope(
                code = "CHUNK_OUT_OF_RANGE",
                message = message,
                retriable = false,
            ),
        )

    /**
     * Duplicate chunk (409).
     */
    fun duplicateChunk(message: String): HttpError =
        HttpError(
            NanoHTTPD.Response.Status.CONFLICT,
            ErrorEnvelope(
                code = "DUPLICATE_CHUNK",
                message = message,
                retriable = false,
            ),
        )

    /**
     * Idempotency key mismatch (409).
     */
    fun idempotencyKeyMismatch(message: String): HttpError =
        HttpError(
            NanoHTTPD.Response.Status.CONFLICT,
            ErrorEnvelope(
                code = "IDEMPOTENCY_KEY_MISMATCH",
                message = message,
                retriable = false,
            ),
        )

    /**
     * Manifest mismatch.
     */
    fun manifestMismatch(message: String): HttpError =
        HttpError(
            UNPROCESSABLE_ENTITY,
            ErrorEnvelope(
                code = "MANIFEST_MISMATCH",
                message = message,
                retriable = false,
            ),
        )

    /**
     * Manifest checksum mismatch.
     */
    fun manifestChecksumMismatch(message: String): HttpError =
        HttpError(
            UNPROCESSABLE_ENTITY,
            ErrorEnvelope(
                code = "MANIFEST_CHECKSUM_MISMATCH",
                message = message,
                retriable = false,
            ),
        )

    /**
     * Authentication failed (401).
     */
    fun authFailed(message: String = "Authentication failed"): HttpError =
        HttpError(
            NanoHTTPD.Response.Status.UNAUTHORIZED,
            ErrorEnvelope(
                code = "AUTH_FAILED",
                message = message,
                retriable = false,
            ),
        )

    /**
     * Internal server error (fallback).
     */
    fun internal(message: String = "Internal server error"): HttpError =
        HttpError(
            NanoHTTPD.Response.Status.INTERNAL_ERROR,
            ErrorEnvelope(
                code = "INTERNAL_ERROR",
                message = message,
                retriable = true,
            ),
        )

    /**
     * Endpoint not found (404).
     */
    fun endpointNotFound(uri: String): HttpError =
        HttpError(
            NanoHTTPD.Response.Status.NOT_FOUND,
            ErrorEnvelope(
                code = "ENDPOINT_NOT_FOUND",
                message = "Endpoint not found: $uri",
                retriable = false,
            ),
        )

    /**
     * Too many requests (sent as 503).
     */
    fun tooManyRequests(
        message: String = "Too many requests",
        retryAfterSeconds: Int? = null,
    ): HttpError =
        HttpError(
            TOO_MANY_REQUESTS,
            ErrorEnvelope(
                code = "TOO_MANY_REQUESTS",
                message = message,
                retriable = true,
                details = retryAfterSeconds?.let { mapOf("retryAfterSeconds" to it) },
            ),
        )

    /**
     * Result of mapping an error to HTTP response.
     */
    data class HttpError(
        val status: NanoHTTPD.Response.Status,
        val envelope: ErrorEnvelope,
    )
}
