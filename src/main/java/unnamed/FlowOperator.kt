/*
 * Collects this flow by reading paramCount and treating inputList as a different kind of source
 * for each value. Cases 0, 2 and 4 hand the collector, wrapped, to another flow. Case 1 emits the
 * items of an iterable directly. Case 3 runs a suspend block against a scoped collector. Any other
 * count merges an array of flows through a new scope coroutine.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * inputList and paramCount must be paired to match: collect casts inputList with as, so a
 * mismatched pair throws ClassCastException when collection starts, not at construction.
 */
internal class FlowOperator<T, V>(
    val inputList: T,
    private val paramCount: Int
) : Flow<V> {
    override suspend fun collect(
        collector3: FlowCollector<V>
    ) {
        return when (paramCount) {
            0 -> (this.inputList as SourceFlow).collect(ForwardingCollector(collector3, 1))
            1 -> {
                // Items are emitted in iteration order; the cast to V is unchecked, so a wrong
                // element type fails only where the collector uses it.
                for (item in this.inputList as Iterable<*>) collector3.emit(item as V)
            }

            2 -> (this.inputList as CombinedFlow).collect(ForwardingCollector(collector3, 3))
            3 -> {
                val tf = ScopedCollector(collector3, coroutineContext)
                try {
                    (this.inputList as suspend (ScopedCollector) -> Unit).invoke(
                        tf
                    )
                } finally {
                    // The finally block runs releaseIntercepted even when the block throws or is
                    // cancelled.
                    tf.releaseIntercepted()
                }
            }

            4 -> (this.inputList as SharedFlowSource).collect(
                ConflatingCollector(
                    BooleanHolder(0),
                    collector3,
                    7
                )
            )

            else -> {
                val flows = this.inputList as Array<Flow<*>>
                val lv =
                    ParallelMergeLambda(
                        flows,
                        ResultProviderFunction(flows, 15),
                        ChannelFactory(3, null, 6),
                        collector3,
                        null
                    )
                // This branch takes every paramCount outside 0 to 4, including negative values,
                // and expects inputList to be an Array of flows.
                suspendCoroutineUninterceptedOrReturn { uCont ->
                    val scope = ScopeCoroutine(uCont, uCont.context)
                    ScopeRunner.run(scope, true, scope, lv)
                }
            }
        }
    }
}
