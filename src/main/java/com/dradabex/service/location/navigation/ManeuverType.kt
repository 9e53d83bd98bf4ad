/*
 * The constant names are lowercase with underscores, so valueOf accepts only exact strings such as
 * "turn_left" and throws IllegalArgumentException for any other text.
 */
package com.dradabex.service.location.navigation

/**
 * Enum class for maneuver types in driving directions
 */
enum class ManeuverType {
    none,
    turn_slight_left,
    turn_sharp_left,
    uturn_left,
    turn_left,
    turn_slight_right,
    turn_sharp_right,
    uturn_right,
    turn_right,
    straight,
    ramp_left,
    ramp_right,
    merge,
    fork_left,
    fork_right,
    ferry,
    ferry_train,
    roundabout_left,
    roundabout_right
}
