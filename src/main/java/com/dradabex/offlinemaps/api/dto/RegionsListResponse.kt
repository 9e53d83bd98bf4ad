package com.dradabex.offlinemaps.api.dto

/**
 * Body of GET /regions.
 */
data class RegionsListResponse(
    val regions: List<RegionEntryDto>
)
