package com.dradabex.service.location.navigation

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/**
 * A point picked on the map, kept as JSON in LocationPrefs while its place id and address are
 * looked up; both stay null until the lookup answers.
 */
class PointEntity(
    @SerializedName("coordinates") private var coordinates: LatLng?
) {
    @SerializedName("placeId")
    var placeId: String? = null

    @SerializedName("address")
    var address: String? = null

    val getCoordinates: LatLng? get() = coordinates
    val getPlaceId: String? get() = placeId
    val getAddress: String? get() = address
}
