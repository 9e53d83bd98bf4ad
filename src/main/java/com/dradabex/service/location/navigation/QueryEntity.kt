package com.dradabex.service.location.navigation

import com.google.gson.annotations.SerializedName

/**
 * A saved search query, kept as JSON in LocationPrefs and SearchPrefs; sysTime is when it was
 * last used (lists sort on it), placeId the place it led to, if any.
 */
class QueryEntity(
    @SerializedName("sysTime") private var sysTime: Long,
    @SerializedName("query") private var query: String?,
    @SerializedName("placeId") private var placeId: String? = null
) {
    val getSysTime: Long get() = sysTime
    val getQuery: String? get() = query
    val getPlaceId: String? get() = placeId

    /**
     * Setting the query time moves the query in the time-sorted lists.
     */
    var queryTime: Long
        get() = sysTime
        set(value) {
            sysTime = value
        }
}
