package com.dradabex.offlinemaps.api.dto

import com.dradabex.offlinemaps.domain.SessionState

data class AbortResponse(
    val sessionId: String,
    val state: SessionState,
    val abortedAt: Long
)
