package com.dradabex.service.location.navigation

/**
 * Enum to track display state changes
 */
enum class DisplayType { RESET, ROUTES, OVERVIEW, TURN_BY_TURN}
