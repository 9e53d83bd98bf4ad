package unnamed

import androidx.lifecycle.whenStarted

internal class StateCollector(
    private val mode: Int,
    private val owner: RefreshableFragment
) {
    // Mode 0 collects right away; any other mode collects only while the owner is STARTED.
    suspend fun run() {
        if (mode == 0) {
            LockState.status.collect(PhoneStatusCollector(owner, 8))
        } else {
            // Collection is tied to the STARTED state of the owner's lifecycle (lifecycle 2.3.1 has
            // whenStarted, which pauses below STARTED, not repeatOnLifecycle).
            owner.lifecycle.whenStarted {
                LockState.status.collect(PhoneStatusCollector(owner, 8))
            }
        }
    }
}
