/*
 * Calls completion with the factory's item and the captured value, then dispatches a non-null
 * result back to the factory. A null result returns without dispatching.
 */
package unnamed

internal suspend fun transformSuspend(caseIndex: Int,
                                      completion: suspend (Any?, Any?) -> RouteCallback?,
                                      UnusedParam: FlowFactory,
                                      CapturedParam: Any?) {
    when (caseIndex) {
        0 -> {
            // This variant only forwards route callbacks
            if (CapturedParam !is RouteCallback) return
            val result = completion.invoke(UnusedParam.item, CapturedParam) ?: return
            UnusedParam.dispatch(result)
        }
        else -> {
            // Any caseIndex other than 0 passes the captured value through without a type check.
            val result = completion.invoke(UnusedParam.item, CapturedParam) ?: return
            UnusedParam.dispatch(result)
        }
    }
}
