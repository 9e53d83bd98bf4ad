package unnamed

import android.os.Binder
import com.dradabex.service.player.MediaPlayerService

/**
 * What [MediaPlayerService.onBind] hands to a bound client: the running service itself.
 */
class ServiceBinder(private val service: MediaPlayerService) : Binder() {
    fun getService(): MediaPlayerService = service
}
