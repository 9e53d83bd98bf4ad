package unnamed

/**
 * One finished trip as the gamification events report it: times in epoch milliseconds, distance
 * in km, speeds in km/h. The optional metrics are left out of the payload when null.
 */
data class TripSummary(
    val id: String,
    val startTime: Long,
    val endTime: Long,
    val distanceKm: Double,
    val avgSpeed: Int,
    val maxSpeed: Int,
    val userId: Int?,
    val durationSeconds: Int,
    val harshBrakeCount: Int? = null,
    val harshAccelCount: Int? = null,
    val ecoScore: Int? = null,
    val newRouteKm: Double? = null,
    val commuteMatch: Boolean? = null,
    val roundTrip: Boolean? = null,
    val speedingEvents: Int? = null,
)
