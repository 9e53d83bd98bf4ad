/*
 * Forwards its arguments to keys.emitFiltered and returns that call's result.
 */
package unnamed

internal suspend fun filteredEmit(keys: List<*>, sources: Set<*>, response: ResponseState, payload: Any?): Any? =
    keys.emitFiltered(sources, response, payload)
