/*
 * Thirteen constants with NONE first at ordinal zero, so reordering entries would shift every
 * other ordinal.
 */
package com.dradabex.ui.activity.content

enum class FixtureType {
    NONE,
    MEDIA,
    SPEEDOMETER,
    VOICE_SEARCH,
    CALENDAR,
    RECORD,
    APP_CONNECT,
    VOLUME,
    EXTERNAL_WIDGET,
    CAR_MODEL,
    ROUTE_OPTION,
    BASIC_APP,
    WEATHER
}
