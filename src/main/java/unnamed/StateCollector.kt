package unnamed

internal class StateCollector(
    private val mode: Int,
    private val owner: RefreshableFragment
) {
    // Mode 0 collects right away; any other mode collects only while the owner is STARTED.
    suspend fun run() {
        if (mode == 0) {
            LockState.status.flow.collect(PhoneStatusCollector(owner, 8))
        } else {
            // Collection is tied to the STARTED state of the owner's lifecycle.
            Preconditions.repeatInState(owner.currentLifecycle(), LifecycleState.STARTED) {
                LockState.status.flow.collect(PhoneStatusCollector(owner, 8))
            }
        }
    }
}
