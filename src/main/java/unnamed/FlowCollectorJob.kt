/*
 * Runs one of three coroutine bodies chosen by caseId. Case 0 collects the candidate flow and case
 * 1 the session flow from MapTransferRepository, handing each value to a SettingDataCollector with
 * the same case number. Any other id waits 350 ms, then asks the host to start both observations.
 */
package unnamed

import com.dradabex.offlinemaps.transfer.MapTransferRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

	class FlowCollectorJob(
	private val host: SettingDataFragment,
	@Suppress("UNUSED_PARAMETER") completion: Any?,
	private val caseId: Int
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) = run()

	suspend fun run() {
		when (caseId) {
			0 -> {
				MapTransferRepository.observeCandidates().collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> SettingDataCollector(host, null, 0).invoke(value, c) } }
				// The throw is reached only if collect returns, which marks that path as
				// unexpected.
				throw IllegalStateException("SharedFlow never completes, this call should never return.")
			}
			1 -> {
				MapTransferRepository.observeSessions().collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { c -> SettingDataCollector(host, null, 1).invoke(value, c) } }
				throw IllegalStateException("SharedFlow never completes, this call should never return.")
			}
			else -> {
				delay(350L)
				host.observeCandidates()
				host.observeSessions()
			}
		}
	}
	}
