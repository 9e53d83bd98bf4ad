/*
 * Runs as a collecting coroutine: it wraps its EmissionScope in a StateForwarder bound to the
 * fragment, then calls collectWithDelay. It passes stage, attempts, 100, and the density read from
 * the fragment's current TextLineLayout state. It suspends at most once, with state 1, and returns
 * Unit when resumed.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class RetryCollectContinuation(
    val fragment: LineLayoutOwner,
    val stage: Int,
    val attempts: Int,
    continuation: Continuation2?
) : SuspendLambda(2, continuation), TwoArgCallback {
    var state: Int = 0
    var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation2?) as RetryCollectContinuation).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        val cont = RetryCollectContinuation(fragment, stage, attempts, completion)
        // The value given to create is the EmissionScope that invokeSuspend casts and forwards to.
        cont.value = value
        return cont
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // A failure delivered on resumption is rethrown from here.
            asList.throwOnFailure(result)
            return Unit
        }
        asList.throwOnFailure(result)
        val collector = value as EmissionScope
        val forwarder = StateForwarder(collector, fragment, 0)
        // The cast throws if the fragment's current state is not a TextLineLayout.
        val flow = (fragment.state.value as TextLineLayout).density
        state = 1
        if (collectWithDelay(forwarder, stage, attempts, 100, flow, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
