package unnamed

import android.os.Binder
import com.dradabex.service.insight.InsightService

/**
 * What [InsightService.onBind] hands to a bound client: the running service itself.
 */
class InsightBinder(private val service: InsightService) : Binder() {
    fun getService(): InsightService = service
}
