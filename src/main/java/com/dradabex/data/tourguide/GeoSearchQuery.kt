/*
 * Wraps the "geosearch" JSON array as a list of GeoSearchItem entries.
 */
package com.dradabex.data.tourguide

import com.google.gson.annotations.SerializedName

data class GeoSearchQuery(
    @SerializedName("geosearch") val geosearch: List<GeoSearchItem>
)
