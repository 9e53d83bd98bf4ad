package unnamed

import android.content.Context
import org.osmdroid.util.GeoPoint

/**
 * Remembers when and where the last Tier-2 (Gemini) call was made; PredictionEngine's dual gate
 * reads these values back to allow the next call only after enough time or distance.
 */
object PredictionThrottle {

    const val PREFS_NAME = "prediction_throttle_prefs"
    const val PREF_LAST_PREDICTION_TIME_MILLIS = "last_prediction_time_millis"
    const val PREF_LAST_PREDICTION_LAT = "last_prediction_lat"
    const val PREF_LAST_PREDICTION_LON = "last_prediction_lon"

    /**
     * Records a call made now. Without a [location] the stored coordinates are cleared (NaN), so
     * the next gate cannot count distance from a place the call was not made at.
     */
    @JvmStatic
    fun recordCall(context: Context, location: GeoPoint?) {
        context.applicationContext
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putLong(PREF_LAST_PREDICTION_TIME_MILLIS, System.currentTimeMillis())
            .putFloat(PREF_LAST_PREDICTION_LAT, location?.latitude?.toFloat() ?: Float.NaN)
            .putFloat(PREF_LAST_PREDICTION_LON, location?.longitude?.toFloat() ?: Float.NaN)
            .apply()
    }

    /** When the last call was recorded, or -1 when none was. */
    @JvmStatic
    fun lastCallTime(context: Context): Long =
        context.applicationContext
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getLong(PREF_LAST_PREDICTION_TIME_MILLIS, -1L)
}
