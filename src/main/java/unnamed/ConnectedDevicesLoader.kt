package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Connected-device jobs for PhoneStatusFragment: case 0 waits two seconds and then
 * schedules a refresh, the other case collects connected-device updates.
 */
internal class ConnectedDevicesLoader(
    private val owner: PhoneStatusFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the job selected by caseIndex (a coroutine block: the completion argument of the
     * compiled form is not kept).
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // Waits 2000 ms before asking the fragment to refresh.
                delay(2000)
                owner.scheduleRefresh()
            }
            else -> {
                try {
                    Log.d("PhoneStatusFragment", "Loading connected devices from ConnectionManager")
                    // With no connection manager there is nothing to collect, so the job ends
                    // quietly.
                    val connectionManager = owner.serviceBinder ?: return
                    // Collect connected devices from ConnectionManager
                    connectionManager.connectedDevices.collect(IndexedFlowCollector(owner, 7))
                } catch (e: CancellationException) {
                    // Cancellation is caught and logged, not rethrown, so the job ends normally
                    // when the fragment cancels it.
                    Log.d("PhoneStatusFragment", "Connected devices job cancelled")
                } catch (e: Exception) {
                    // Errors are logged only while the fragment is still added and has a binding.
                    if (owner.isAdded && owner.binding != null) {
                        Log.e("PhoneStatusFragment", "Error loading connected devices", e)
                    }
                }
            }
        }
    }
}
