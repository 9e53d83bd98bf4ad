package unnamed

/**
 * A state that can load itself again: MainActivityJob's kind-4 step runs [refresh] on it. Only
 * that call names it.
 */
abstract class RefreshableState {
    abstract fun refresh()

    companion object {
        @JvmStatic
        fun refresh(state: RefreshableState) = state.refresh()
    }
}
