package unnamed

// Both variants handle the error the same way
class ErrorHandlerSuspend(private val list: List<*>, private val switchId: Int) {
    suspend fun invoke(collector: ResultCollector, error: Throwable): Throwable {
        // The unwrapped cause, not the wrapper, is both emitted and returned.
        val cause = ErrorUnwrapper.unwrap(error)
        ErrorFlowEmitter.emitError(list, cause, collector)
        return cause
    }
}
