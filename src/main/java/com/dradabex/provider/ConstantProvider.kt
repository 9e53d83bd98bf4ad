/*
 * Holds shared compile-time values whose names cover timing, map zoom and tilt, marker factors,
 * distance tolerances, permission request codes and dialog behaviour. Each is a const val in an
 * object, so the compiler copies the value into every use; changing one here means rebuilding the
 * callers. Types are mixed on purpose: Long values can go straight to millisecond APIs that take
 * Long, while Int and Float ones may need converting.
 */
package com.dradabex.provider

object ConstantProvider {
    /**
     * With MIN_TOPICS these bound a count from 3 to 15; MIN_TOPICS must stay no larger than
     * MAX_TOPICS or the range is empty.
     */
    const val MAX_TOPICS                  = 15
    const val MIN_TOPICS                  = 3
    /**
     * Each seek value is the number in its name times 1,000 (10 gives 10_000); both are Int, not
     * Long like the durations below.
     */
    const val MEDIA_SEEK_10               = 10_000
    const val MEDIA_SEEK_30               = 30_000
    /**
     * 4_000L is four times SECOND_IN_MILLIS.
     */
    const val AUTO_EXECUTE_COUNTDOWN_DURATION = 4_000L
    const val DELAYED_TRAFFIC             = 300
    const val DELAYED_PROGRESS            = 1_000L
    const val NAV_MIN_DISTANCE_TO_SPEECH  = 50
    const val EARTH_EQUATOR               = 40_075_004  // in meters
    const val FAKE_RADIUS                 = 15
    const val NEARBY_DISTANCE             = 50.0f
    /**
     * WEATHER_REFRESH spans five WEATHER_CHECK periods (300,000 / 60,000 = 5).
     */
    const val WEATHER_REFRESH             = 300_000L   // 5min
    const val WEATHER_CHECK               = 60_000L    // 1min
    /**
     * Priority levels step evenly by 25 from 0 to 75, so new levels can fit between existing ones.
     */
    const val PRIORITY_MOST               = 0
    const val PRIORITY_HIGH               = 25
    const val PRIORITY_AVERAGE            = 50
    const val PRIORITY_LOW                = 75
    const val TOLERANCE_MIN_ZOOM          = 100
    const val SNACKBAR_DURATION           = 2_500L
    const val SECOND_IN_MILLIS            = 1_000L
    const val DUE_PRIORITY_HIGH           = 21_600_000    // 6hrs * 3600sec * 1000ms
    const val DUE_THEN_DIRECTION          = 300
    const val TOLERANCE_TURN_MARGIN       = 100
    const val TOLERANCE_AWAY_MARGIN       = 1000
    const val TOLERANCE_ROUTE_MARGIN      = 35.0
    const val TOLERANCE_CALC_MARGIN       = 50.0
    const val TOLERANCE_ARRIVED_MARGIN    = 25.0
    const val TOLERANCE_ROAD_MARGIN      = 20.0
    const val ACCURACY_THRESHOLD          = 50
    const val TOLERANCE_ACCURACY          = 35.0f
    const val DEGREE_ZOOM                 = 16.0f
    const val DEGREE_ZOOM_DRIVING         = 13.0f
    /**
     * The numbered driving zooms step down by 1.0, from 19.0 to 15.0. Every zoom constant here,
     * from 12.0 to 19.0, lies inside ZOOM_MIN to ZOOM_MAX.
     */
    const val DEGREE_ZOOM_DRIVING_1       = 19.0f
    const val DEGREE_ZOOM_DRIVING_2       = 18.0f
    const val DEGREE_ZOOM_DRIVING_3       = 17.0f
    const val DEGREE_ZOOM_DRIVING_4       = 16.0f
    const val DEGREE_ZOOM_DRIVING_5       = 15.0f
    const val DEGREE_ZOOM_CYCLING         = 14.0f
    const val DEGREE_ZOOM_WALKING         = 15.0f
    const val DEGREE_ZOOM_HIGHWAY         = 12.0f
    const val DEGREE_TILT                 = 0.0f
    const val DEGREE_TILT_DRIVING         = 90.0f
    const val DEGREE_TILT_AWAY            = 55.0f
    const val DEGREE_TILT_TOGGLE          = 55.0f
    const val DEGREE_TILT_AWAY_TOGGLE     = 65.0f
    const val DEGREE_TILT_TURN            = 22.0f
    const val DEGREE_TILT_TURN_TOGGLE     = 45.0f
    const val DEGREE_MOVE                 = 1_000
    const val DEGREE_ROUTE_ZOOM           = 18.0f
    const val DEGREE_ROUTE_TILT           = 45.0f
    const val DEGREE_ANIMATION            = 1_250
    const val DEGREE_PADDING              = 50
    const val MIN_MAP_WIDTH_DP            = 320
    const val MIN_MAP_HEIGHT_DP           = 340
    const val MARKER_ANCHOR               = 0.5f
    const val MARKER_TILT                 = 1.45f
    const val MARKER_TILT_DRIVING         = 1.90f
    const val MARKER_TILT_TURN            = 1.22f
    const val MARKER_TILT_AWAY            = 1.55f
    const val MARKER_TILT_TOGGLE          = 1.55f
    const val MARKER_TILT_AWAY_TOGGLE     = 1.65f
    const val MARKER_TILT_TURN_TOGGLE     = 1.45f
    const val MARKER_OPACITY              = 0.88f
    const val MESSAGE_TIMEOUT             = 5_000L   // 5s
    const val ANIMATION_DURATION          = 400L
    const val ANIMATION_IN_MILLIS         = 500
    const val LOGIN_IN_MILLIS             = 5_000L
    const val CANCEL_EXECUTION            = 3_000L
    const val OVER_MAP_TRANSLUCENT_LIGHT  = 0.95f
    const val OVER_MAP_TRANSLUCENT_DARK   = 0.85f
    const val DUE_FOCUS_SCOPE             = 300.0f
    const val ZOOM_MIN                    = 1.0f     // minimum zoom level
    const val ZOOM_MAX                    = 21.0f    // maximum zoom level
    const val APP_WIDGET_HOST_ID          = 2048

    // Request Manifest Permission Code
    const val REQUEST_PERMISSION_LOCATION = 10
    /**
     * Each request code must differ from the others, because a permission result is matched to its
     * request by this number; a duplicate would send two requests to the same handling branch.
     */
    const val REQUEST_PERMISSION_CALENDAR = 11
    const val REQUEST_PERMISSION_CONTACT_LIST = 13
    const val REQUEST_PERMISSION_READ_STORAGE = 14
    const val REQUEST_PERMISSION_BLUETOOTH = 15
    const val REQUEST_PERMISSION_RECORDING = 16
    const val REQUEST_PERMISSION_INIT_CALL = 18
    const val REQUEST_PERMISSION_CONTACT_EDIT = 19

    // Dialog constants
    const val DIALOG_DISMISS_THRESHOLD = 200f
    const val DIALOG_DISMISS_ANIMATION_DURATION = 200L
    /**
     * The dialog durations are Long, so they pass to Long-typed animation durations without
     * conversion.
     */
    const val DIALOG_SNAP_BACK_DURATION = 150L
    const val DIALOG_DIM_AMOUNT = 0.75f
}
