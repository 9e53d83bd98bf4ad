package com.dradabex.service.location.navigation

/**
 * Enum class to represent different API request types
 */
enum class ApiType {
    /**
     * Selects which request is built and how its response is parsed.
     */
    POI_SEARCH,
    PLACE_DETAILS,
    PLACE_AUTO,
    DIRECTIONS,
    RECALCULATE,
    POINT
}
