package com.dradabex.service.location.navigation

import com.google.gson.annotations.SerializedName

/**
 * One nearby or search result, kept as JSON in LocationPrefs. Name and place id are required;
 * coordinates and distance are display text as the service sent them, and stay null when absent.
 */
class PoiEntity(
    @SerializedName("name") private var name: String?,
    @SerializedName("placeId") private var placeId: String?
) {
    @SerializedName("poiDistance")
    var poiDistance: String? = null

    @SerializedName("poiLatitude")
    var poiLatitude: String? = null

    @SerializedName("poiLongitude")
    var poiLongitude: String? = null

    @SerializedName("poiType")
    var poiType: PoiType = PoiType.NONE

    val getName: String? get() = name
    val getPlaceId: String? get() = placeId
    val getDistance: String? get() = poiDistance
    val getLat: String? get() = poiLatitude
    val getLng: String? get() = poiLongitude
    val getPoiType: PoiType get() = poiType
}
