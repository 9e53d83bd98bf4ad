package com.dradabex.service.location.log

import com.google.gson.annotations.SerializedName

/**
 * One point of a trip log, appended by LocationService and stored as JSON in the log file that
 * the preview and log map pages read back. Position, speed (m/s), distance (m) and duration (ms)
 * are kept as the text the service wrote; the trip, road and area names and the speed limit
 * (km/h) come from the companion's snapshot and are null without one.
 */
class LocationEntity(
    @SerializedName("latitude") private var latitude: String?,
    @SerializedName("longitude") private var longitude: String?,
    @SerializedName("speed") private var speed: String?,
    @SerializedName("distance") private var distance: String?,
    @SerializedName("duration") private var duration: String?,
    @SerializedName("tripId") private var tripId: String?,
    @SerializedName("roadName") private var roadName: String?,
    @SerializedName("areaName") private var areaName: String?,
    @SerializedName("speedLimit") private var speedLimit: Int?,
    @SerializedName("user") private var user: Int?
) {
    val getLat: String? get() = latitude
    val getLng: String? get() = longitude
    val getSpeed: String? get() = speed
    val getDistance: String? get() = distance
    val getDuration: String? get() = duration
    val getTripId: String? get() = tripId
    val getRoadName: String? get() = roadName
    val getAreaName: String? get() = areaName
    val getSpeedLimit: Int? get() = speedLimit
    val getUser: Int? get() = user
}
