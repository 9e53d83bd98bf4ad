package unnamed

	class FlowCollectorJob(
	private val host: SettingDataFragment,
	private val caseId: Int
) {
	suspend fun run() {
		when (caseId) {
			0 -> {
				FlowOps.collectWith(MapTransferRepository.regionStatesFlow, SettingDataCollector(host, null, 0))
				// Collection of a SharedFlow never ends normally, so reaching this line counts as
				// a failure.
				throw IllegalStateException("SharedFlow never completes, this call should never return.")
			}
			1 -> {
				FlowOps.collectWith(MapTransferRepository.sessionsFlow, SettingDataCollector(host, null, 1))
				throw IllegalStateException("SharedFlow never completes, this call should never return.")
			}
			else -> {
				// Waits 350 ms before observing both flows.
				Delays.delayFor(DurationHelper.of(350, TimeUnit2.MILLISECONDS))
				host.observeCandidates()
				host.observeSessions()
			}
		}
	}
	}
