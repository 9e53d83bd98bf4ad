package unnamed

import android.os.Binder
import com.dradabex.service.location.LocationService

/**
 * What [LocationService.onBind] hands to a bound client: the running service itself.
 */
class LocalBinder(private val service: LocationService) : Binder() {
    fun getService(): LocationService = service
}
