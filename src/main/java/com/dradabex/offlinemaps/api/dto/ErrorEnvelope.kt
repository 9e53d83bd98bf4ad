package com.dradabex.offlinemaps.api.dto

/**
 * The JSON body of every offline-maps error: a stable code, a message, whether the client may
 * retry, and optional per-field details.
 */
data class ErrorEnvelope(
    val code: String,
    val message: String,
    val retriable: Boolean,
    val details: Map<String, Any?>? = null
)
