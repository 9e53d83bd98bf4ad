package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

/**
 * TripEventSync.logAnalyticsEvent's job, launched as a coroutine block: stores one gamification
 * event ([category] at [timestamp], with [dataMap], for [userId]) in the local event queue, from
 * which the upload worker sends it. The completion arguments of the compiled form are not kept.
 */
class AnalyticsEventTask(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val category: String,
    private val timestamp: Long,
    private val dataMap: Map<String, Any?>,
    private val userId: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        GamificationQueue.getInstance(context).insertEvent(
            category = category,
            timestamp = timestamp,
            dataMap = dataMap,
            driverProfileId = userId,
            eventId = UUID.randomUUID().toString(),
        )
    }
}
