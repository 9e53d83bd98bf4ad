package com.dradabex.offlinemaps.api.dto

/**
 * Body of POST /resume: the region and version whose active session is wanted.
 */
data class ResumeRequest(
    val regionId: String,
    val regionVersion: Int
)
