package com.dradabex.service.location.navigation

/**
 * A saved search query: when it was made, its text and, once a place was picked for it, that
 * place's id. Read-only getters in the style of the other entities of this package.
 */
class QueryEntity(
    private var sysTime: Long,
    private var query: String?,
    private var placeId: String? = null
) {
    val getSysTime: Long
        get() = sysTime

    val getQuery: String?
        get() = query

    val getPlaceId: String?
        get() = placeId
}
