package com.dradabex.service.location.navigation

/**
 * Enum for different map provider types
 */
enum class MapProviderType(val value: Int) {
    GOOGLE(0),
    OSM(1);
    companion object {
        fun fromValue(value: Int): MapProviderType {
            // Unknown stored values fall back to GOOGLE instead of failing.
            return values().find { it.value == value } ?: GOOGLE
        }
    }
}
