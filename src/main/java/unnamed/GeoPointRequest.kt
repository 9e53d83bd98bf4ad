package unnamed

import android.content.Context
import android.location.Geocoder
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A point to resolve to an address (MultiStepSuspendLambda case 19). */
class GeoPointRequest(@JvmField val latitude: Double?, @JvmField val longitude: Double?) {
    companion object {
        /** The first address line the platform geocoder gives for the point, or null. */
        @JvmStatic
        suspend fun resolve(request: GeoPointRequest, context: Context, latitude: Double, longitude: Double): String? =
            withContext(Dispatchers.IO) {
                try {
                    @Suppress("DEPRECATION")
                    Geocoder(context).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.getAddressLine(0)
                } catch (e: Exception) {
                    Log.w("GeoPointRequest", "Reverse geocoding failed for ${request.latitude}, ${request.longitude}", e)
                    null
                }
            }
    }
}
