/*
 * Holds a driver's gamification profile as read from JSON. Each field takes its long key or a
 * one-letter alternate key. sanitized rejects a record with no usable tag and fills in a missing
 * country code or visibility.
 */
package com.dradabex.network

import com.dradabex.extension.json.GsonModel
import com.google.gson.annotations.SerializedName
import unnamed.resolveAvatarId

data class GamDriver(
    @SerializedName("driver_tag", alternate = ["a"])
    val driverTag: String,
    @SerializedName("country_code", alternate = ["b"])
    val countryCode: String,
    @SerializedName("avatar_id", alternate = ["c"])
    val avatarId: Int? = null,
    @SerializedName("visibility", alternate = ["d"])
    val visibility: String = "hidden",
    @SerializedName("level", alternate = ["e"])
    val level: Int = 1,
    @SerializedName("lifetime_points", alternate = ["f"])
    val lifetimePoints: Int = 0,
    @SerializedName("points_to_next_level", alternate = ["g"])
    val pointsToNextLevel: Int = 0,
    @SerializedName("created_at", alternate = ["h"])
    val createdAt: String? = null,
) : GsonModel<GamDriver> {

    /**
     * Worked out from avatarId each time it is read; nothing is cached.
     */
    val resolvedAvatarId: Int
        get() = resolveAvatarId(avatarId)

    override fun sanitized(): GamDriver? {
        // Gson sets fields by reflection, so fields declared non-null can still be null at
        // runtime; a null or blank tag means the record is dropped.
        if (driverTag.isNullOrBlank()) return null
        if (countryCode == null || visibility == null) {
            // Only the null fields change: countryCode becomes "" and visibility becomes "hidden".
            return copy(
                countryCode = countryCode ?: "",
                visibility = visibility ?: "hidden"
            )
        }
        return this
    }
}
