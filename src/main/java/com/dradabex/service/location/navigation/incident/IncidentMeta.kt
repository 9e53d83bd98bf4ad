/*
 * Holds one reported incident's position, heading, type and reporter, and works out from its
 * timestamp and lifetime whether it has expired.
 */
package com.dradabex.service.location.navigation.incident

data class IncidentMeta(
    val id: String = "",
    val type: String = "",
    val timestamp: Long = 0L,
    val heading: Float = 0f,
    val userId: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val ttlMinutes: Int = 120
) {
    /**
     * A zero timestamp never expires; otherwise expiry passes ttlMinutes after timestamp, so the
     * default 120 adds 7,200,000 ms, computed as Long.
     */
    val isExpired: Boolean
        get() = timestamp > 0L && System.currentTimeMillis() > timestamp + ttlMinutes * 60_000L
}
