package com.dradabex.service.location.navigation.incident

/**
 * Kinds of road incidents a driver can report. [key] is the value stored in the incident meta's
 * `type` field and read back by [fromKey]; [ttlMinutes] is the time budget written with each
 * report, after which the incident counts as expired (see [IncidentMeta.isExpired]).
 */
enum class IncidentType(val key: String, val ttlMinutes: Int) {
    ACCIDENT("accident", 120),
    POLICE("police", 60),
    HAZARD("hazard", 120),
    ROAD_CLOSED("road_closed", 240),
    TRAFFIC("traffic", 60),
    OBJECT("object", 120);

    companion object {
        /** The type stored under [key], or null for a missing or unknown key. */
        @JvmStatic
        fun fromKey(key: String?): IncidentType? = entries.firstOrNull { it.key == key }
    }
}
