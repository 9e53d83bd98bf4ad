package com.dradabex.offlinemaps.api.dto

data class DeleteRegionResponse(
    val regionId: String,
    val regionVersion: Int,
    val deleted: Boolean
)
