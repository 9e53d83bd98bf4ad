package unnamed

/**
 * Modes 0 and 1 pass a failure of [InterceptorScope.proceed] to [handler] and throw what it returns;
 * any other mode hands the subject and the scope's `proceed` to [handler].
 */
class ErrorHandlingCollector(
    private val mode: Int,
    private val handler: suspend (Any?, Any?) -> Any?,
) {
    suspend fun run(scope: InterceptorScope) {
        when (mode) {
            0 -> {
                try {
                    scope.proceed()
                } catch (t: Throwable) {
                    // A null result from the handler means the failure is swallowed.
                    val error = handler((scope.subject as CallSubject).toCall(), t) as Throwable?
                    if (error != null) throw error
                }
            }
            1 -> {
                try {
                    scope.proceed()
                } catch (t: Throwable) {
                    val error = handler(ResponseWrapper(scope.subject as ResponseState), t) as Throwable?
                    if (error != null) throw error
                }
            }
            else -> {
                // The handler decides whether and when to call proceed.
                handler(scope.subject, scope::proceed)
            }
        }
    }
}
