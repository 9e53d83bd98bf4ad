package com.dradabex.offlinemaps.api.dto

/**
 * Body of POST /sessions. Every field is nullable because Gson fills it from client JSON;
 * OfflineMapsSessionService.validateCreateRequest reports the missing ones.
 */
data class SessionCreateRequest(
    val regionId: String? = null,
    val regionName: String? = null,
    val regionVersion: Int? = null,
    val totalSizeBytes: Long? = null,
    val preferredChunkSizeBytes: Int? = null,
    val sessionClientMeta: Map<String, Any>? = null
)
