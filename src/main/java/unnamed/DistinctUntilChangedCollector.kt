/*
 * In mode 0, passes a value downstream only if it is not equal to the last one passed, and stores
 * it first. Other modes pass every value and store any thrown error in the shared ref before
 * rethrowing it.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class DistinctUntilChangedCollector(
    private val mode: Int,
    private val downstream: FlowCollector<Any?>,
    private val state: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (mode == 0) {
            val previous = state.element

            // p8d.a marks that no value has been emitted yet
            if (previous === p8d.a || previous != value) {
                state.element = value
                downstream.emit(value)
            }
        } else {
            try {
                downstream.emit(value)
            } catch (t: Throwable) {
                state.element = t
                throw t
            }
        }
    }
}
