package unnamed

import android.content.Context
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The location service's change signal as a flow: one value per LOC_CHANGE broadcast, from a
 * receiver registered on [context] while the flow is collected (MultiStepCoroutine case 4).
 */
class LocationUpdates(@JvmField val context: Context) {
    @Suppress("UNCHECKED_CAST")
    fun changes(): Flow<Any?> =
        callbackFlow(MultiStepCoroutine(this, null, 4) as suspend ProducerScope<Any?>.() -> Unit)
}
