package unnamed

import android.content.Context
import com.dradabex.extension.preference.LocationPrefs
import com.google.android.gms.maps.model.LatLng
import org.osmdroid.util.GeoPoint

/** The vehicle's last known position, as the location service stores it, and distances to it. */
object SignInLocation {

    /**
     * The last position the location service stored (raw double bits in LocationPrefs), or null
     * when none was stored yet (both values still 0) or the values are not valid coordinates.
     */
    @JvmStatic
    fun current(context: Context): GeoPoint? {
        return try {
            val prefs = LocationPrefs(context)
            val latBits = prefs.loadLatitude()
            val lonBits = prefs.loadLongitude()
            if (latBits == 0L && lonBits == 0L) return null
            val lat = java.lang.Double.longBitsToDouble(latBits)
            val lon = java.lang.Double.longBitsToDouble(lonBits)
            if (lat.isNaN() || lon.isNaN() || lat !in -90.0..90.0 || lon !in -180.0..180.0) null
            else GeoPoint(lat, lon)
        } catch (e: Exception) {
            null
        }
    }

    /** Great-circle distance between two points, in meters. */
    @JvmStatic
    fun distanceMeters(from: GeoPoint, to: GeoPoint): Double = from.distanceToAsDouble(to)

    @JvmStatic
    fun distanceMeters(from: GeoPoint, to: LatLng): Double =
        from.distanceToAsDouble(GeoPoint(to.latitude, to.longitude))
}
