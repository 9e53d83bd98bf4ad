/*
 * Gson fills one entry of the geosearch list, matching each JSON key named in SerializedName to
 * its field.
 */
package com.dradabex.data.tourguide

import com.google.gson.annotations.SerializedName

data class GeoSearchItem(
    @SerializedName("pageid") val pageid: Int,
    @SerializedName("title") val title: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
    @SerializedName("dist") val dist: Double
)
