/*
 * Top-level Gson response wrapper; query is nullable, so callers must null-check it.
 */
package com.dradabex.data.tourguide

import com.google.gson.annotations.SerializedName

data class WikiGeoSearchResponse(
    @SerializedName("query") val query: GeoSearchQuery?
)
