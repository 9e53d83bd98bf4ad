package com.dradabex.application

/**
 * BASIC_ONE to BASIC_FIFTEEN are the fifteen basic app slots that SelectAdapter stores separately.
 */
enum class SelectType {
    NONE,
    SELECT_CONNECT_APP,
    SELECT_MEDIA_APP,
    SELECT_WIDGET,
    BASIC_ONE,
    BASIC_TWO,
    BASIC_THREE,
    BASIC_FOUR,
    BASIC_FIVE,
    BASIC_SIX,
    BASIC_SEVEN,
    BASIC_EIGHT,
    BASIC_NINE,
    BASIC_TEN,
    BASIC_ELEVEN,
    BASIC_TWELVE,
    BASIC_THIRTEEN,
    BASIC_FOURTEEN,
    BASIC_FIFTEEN,
    // The app drawer fixture's pick (select-app type 4, stored by the drawer's long press).
    SELECT_DRAWER_APP,
}
