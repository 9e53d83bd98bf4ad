package com.dradabex.offlinemaps.api.dto

import com.dradabex.offlinemaps.domain.SessionState

data class ResumeResponse(
    val sessionId: String,
    val state: SessionState,
    val nextExpectedChunkIndex: Int
)
