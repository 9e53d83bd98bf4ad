package com.dradabex.offlinemaps.api.dto

import com.dradabex.offlinemaps.domain.SessionState

data class CommitResponse(
    val sessionId: String,
    val state: SessionState,
    val completedAt: Long
)
