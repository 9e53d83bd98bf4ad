/*
 * Runs a body against the controller's loading state, optionally resetting it to 0 first.
 */
package unnamed

class LoadingToggleCoroutine(
    private val showLoading: Boolean,
    private val controller: LoadingController,
    private val delayed: SuspendAction,
    private val body: SuspendBody,
) {
    suspend operator fun invoke() {
        try {
            if (showLoading) {
                controller.loadingState.emit(0f)
            }
            controller.loadingState.collectWith(1f, delayed) { value ->
                body(value, controller)
            }
        } finally {
            // Being in finally, this clears loading even when the body throws or is cancelled.
            controller.setLoading(false)
        }
    }
}
