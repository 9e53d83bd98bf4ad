package com.dradabex.service.location.navigation

/**
 * Nearby search categories. NONE means no category; the order of the others is the one that
 * LocationPrefs stores (NONE 0, PARKING 1 ... MUSEUMS 15).
 */
enum class PoiType {
    NONE,
    PARKING,
    GAS,
    RESTAURANTS,
    COFFEE,
    HOTELS,
    GROCERIES,
    CAR_WASH,
    ATM,
    MALLS,
    AIRPORTS,
    HOSPITALS,
    PHARMACIES,
    LIBRARIES,
    MOVIES,
    MUSEUMS
}
