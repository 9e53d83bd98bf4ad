/*
 * Holds one value of ExtractsQuery.pages; extract is nullable, so callers must handle absent text.
 */
package com.dradabex.data.tourguide

import com.google.gson.annotations.SerializedName

data class PageExtract(
    @SerializedName("pageid") val pageid: Int,
    @SerializedName("title") val title: String,
    @SerializedName("extract") val extract: String?
)
