package unnamed

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

/**
 * Connected-device jobs for PhoneStatusFragment: case 0 waits two seconds and then
 * schedules a refresh, the other case collects connected-device updates.
 */
internal class ConnectedDevicesLoader(
    private val owner: PhoneStatusFragment,
    private val caseIndex: Int
) {
    /**
     * Runs the job selected by caseIndex.
     */
    suspend operator fun invoke() {
        when (caseIndex) {
            0 -> {
                // Waits 2000 ms before asking the fragment to refresh.
                delay(2000)
                owner.scheduleRefresh()
            }
            else -> {
                try {
                    Log.d("PhoneStatusFragment", "Loading connected devices from ConnectionManager")
                    // With no connection manager or device state flow there is nothing to collect,
                    // so the job ends quietly.
                    val connectionManager = owner.connectionManager ?: return
                    val uiStateFlow = connectionManager.devicesState as UiStateFlow? ?: return
                    // Collect connected devices from ConnectionManager
                    uiStateFlow.flow.collect(IndexedFlowCollector(owner, 7))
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
