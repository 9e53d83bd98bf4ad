package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

class StateCollectorTask(
    private val mode: Int,
    private val state: Ref.ObjectRef<Any?>?,
    private val viewModel: jj6
) {
    suspend fun collectStates(callback: ym2) {
        // Only valid when built with a ref; the mode 0 instance in watch always passes one.
        val ref = state!!
        while (true) {
            val current = ref.element
            when (current) {
                is nv1, is kv1 -> return
                is lv1 -> callback.invoke(current)
            }

            // Reads the next state, or null when Y is null, which loops again after yielding.
            ref.element = viewModel.Y?.let { ee0.I(it) as ov1 }
            yield()
        }
    }

    // Each round waits for an mv1 event, then collects events until an nv1 or kv1 arrives
    suspend fun watch(scope: CoroutineScope) {
        while (scope.isActive) {
            val ref = Ref.ObjectRef<Any?>()
            ref.element = viewModel.Y?.let { ee0.I(it) as ov1 }
            val startState = ref.element
            // Rounds start only on an mv1 state; anything else yields and re-reads.
            if (startState !is mv1) {
                yield()
                continue
            }
            jj6.y0(viewModel, startState)
            try {
                val v0 = viewModel.v0
                v0.g(av4.UserInput, gl5({ callback: ym2 ->
                    StateCollectorTask(0, ref, viewModel).collectStates(callback)
                }, v0, null, 10))
                // The ref holds whatever state ended collection, deciding which completion call
                // runs.
                val finalState = ref.element
                if (finalState is nv1) {
                    jj6.z0(viewModel, finalState)
                } else if (finalState is kv1) {
                    jj6.x0(viewModel)
                }
            } catch (e: CancellationException) {
                // Cancellation is treated like kv1, then the loop continues only while the scope
                // is active.
                jj6.x0(viewModel)
            }
        }
    }
}
