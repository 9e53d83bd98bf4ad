/*
 * Plain value record with coordinates, text and timestamp; isAnnounced defaults to false unless
 * passed.
 */
package com.dradabex.data.tourguide

data class TourGuidePoiEntity(
    val id: Int,
    val title: String,
    val lat: Double,
    val lng: Double,
    val description: String,
    val timestamp: Long,
    val isAnnounced: Boolean = false
)
