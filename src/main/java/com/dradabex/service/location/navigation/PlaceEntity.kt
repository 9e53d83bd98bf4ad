package com.dradabex.service.location.navigation

import com.google.gson.annotations.SerializedName

/**
 * Details of one place as a map service answers them, kept as JSON in LocationPrefs. A field the
 * answer lacks stays null; openNow is null when the answer has no opening hours.
 */
data class PlaceEntity(
    @SerializedName("address") val address: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("openNow") val openNow: Boolean? = null,
    @SerializedName("serviceUrl") val serviceUrl: String? = null,
    @SerializedName("photoUrl") val photoUrl: String? = null
) {
    val formattedAddress: String? get() = address
    val formattedPhone: String? get() = phoneNumber
}
