/*
 * A two-argument suspend lambda that lets block collect from flow through a ScopedFlowCollector
 * tied to the caller's coroutine context. invoke calls create, which builds a fresh instance
 * holding the scope, and then starts it. label records progress, so a resume after suspension only
 * checks the result.
 */
package unnamed

class FlowCollectorWrapper(
    val block: TwoArgCallback,
    val flow: MapStateFlow,
    completion: Continuation2?,
    val kind: Int,
) : SuspendLambda(2, completion), TwoArgCallback {

    var label: Int = 0

    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation2): Continuation2 = when (kind) {
        // The branches differ only in the kind they pass on, and any kind other than 0 becomes 1.
        0 -> FlowCollectorWrapper(block, flow, completion, 0).also { it.scope = value }
        else -> FlowCollectorWrapper(block, flow, completion, 1).also { it.scope = value }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation2) as FlowCollectorWrapper).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val coroutineScope = scope as CoroutineScope
                val scopedCollector = ScopedFlowCollector(flow, coroutineScope.coroutineContext)
                // label is set before block runs, so that a resume does not call block a second
                // time.
                label = 1
                if (block.invoke(scopedCollector, this) == coroutineSuspended) coroutineSuspended else Unit
            }
            1 -> {
                ResultKt.throwOnFailure(result)
                Unit
            }
            else -> {
                // Any label other than 0 or 1 throws here.
                Preconditions3.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
