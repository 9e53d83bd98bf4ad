package com.dradabex.offlinemaps.api.dto

/**
 * Body of GET /sessions.
 */
data class SessionsListResponse(
    val sessions: List<SessionStatusResponse>
)
