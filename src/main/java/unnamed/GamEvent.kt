package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One gamification event as sent in [GamEventsRequest] and read by ProgressEvaluator: the fields of
 * a stored [GamEventEntity] row, with the time as an ISO-8601 instant (so ordering by [occurredAt]
 * is chronological) and the JSON payload parsed into [data].
 */
data class GamEvent(
    @SerializedName("event_id")
    val eventId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("occurred_at")
    val occurredAt: String,
    @SerializedName("utc_offset_minutes")
    val utcOffsetMinutes: Int,
    @SerializedName("data")
    val data: Map<String, Any?>,
)
