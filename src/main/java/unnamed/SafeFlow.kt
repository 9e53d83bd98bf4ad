package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose collecting behaviour is selected by [kind]; [first] and [second] are the
 * operands of that behaviour.
 */
class OperatorFlow(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (first as UpstreamFlow).collect(
                DownstreamCollector(collector, second as CollectorState)
            )
            1 -> (first as UpstreamFlow).collect(
                ForwardingCollector(0, collector, second as ForwardAction)
            )
            2 -> {
                // Runs the start action on a checked collector before collecting the flow
                val checked = CheckedCollector(collector, coroutineContext)
                try {
                    (first as CollectorAction).invoke(checked)
                } finally {
                    // The checked collector is released even when the start action throws, and
                    // before the second flow is collected.
                    checked.releaseIntercepted()
                }
                (second as Flow<Any?>).collect(collector)
            }
            3 -> {
                // The predicate-first constructor form gives this collector its own identity. That
                // identity is what the owner check below compares against.
                val abortingCollector = ForwardingCollector(second as AbortPredicate, collector, 1)
                try {
                    (first as OperatorFlow).collect(abortingCollector)
                } catch (e: AbortCollectException) {
                    // Only the abort raised by this collector ends the collection quietly
                    if (e.owner !== abortingCollector) {
                        // An abort owned by another collector, for example a nested operator, is
                        // rethrown so that its own collector handles it.
                        throw e
                    }
                    // After a quiet abort, collection ends normally unless the calling coroutine
                    // was cancelled meanwhile.
                    ContextChecks.ensureActive(coroutineContext)
                }
            }
            else -> (first as Flow<Any?>).collect(
                ForwardingCollector(3, collector, second as ForwardTransform)
            )
        }
    }
}
