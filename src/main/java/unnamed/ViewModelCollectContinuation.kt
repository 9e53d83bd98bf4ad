/*
 * Holds two coroutine bodies, and `kind` picks between them. Kind 1 calls
 * LifecycleBuilder.repeatOnLifecycle on the activity's lifecycle scope with STARTED, and passes a
 * fresh kind-0 instance as the block to run. Kind 0 collects viewModel.uiState into an
 * EventCollector and is not expected to finish normally. Each body suspends with state 1 and
 * checks its state on resumption.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ViewModelCollectContinuation : SuspendLambda, TwoArgCallback {

    constructor(owner: ProfileActivity, completion: Continuation2?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.owner = owner
    }

    var state: Int = 0
    val kind: Int
    val owner: ProfileActivity

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return if (kind == 0) {
            (create(p1, p2 as Continuation2?) as ViewModelCollectContinuation).invokeSuspend(Unit)
            // For kind 0, invoke always reports suspension, whatever invokeSuspend returned.
            COROUTINE_SUSPENDED
        } else {
            (create(p1, p2 as Continuation2?) as ViewModelCollectContinuation).invokeSuspend(Unit)
        }
    }

    override fun create(value: Any?, completion: Continuation2?): Continuation2 {
        return if (kind == 0) {
            ViewModelCollectContinuation(owner, completion, 0)
        } else {
            ViewModelCollectContinuation(owner, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (kind == 0) {
            if (state != 0) {
                if (state == 1) {
                    // A kind-0 resumption in state 1 always throws, because toException turns the
                    // delivered result into the exception raised.
                    throw toException(result)
                }
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            asList.throwOnFailure(result)
            // fail("viewModel") throws when the activity's viewModel is not set.
            val viewModel = owner.viewModel ?: fail("viewModel")
            val flow = viewModel.uiState
            val collector = EventCollector(owner, 1)
            state = 1
            // The state flow never completes, so this stays suspended
            flow.source.collect(collector, this)
            // The value returned by collect is ignored, and suspension is reported
            // unconditionally.
            return suspended
        }
        if (state != 0) {
            if (state != 1) {
                Assertions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            asList.throwOnFailure(result)
        } else {
            asList.throwOnFailure(result)
            val scope = owner.lifecycleScope()
            // The block has no completion here; it gets one when it is invoked, since create
            // copies the kind and attaches the completion passed to it.
            val entryPoint = ViewModelCollectContinuation(owner, null, 0)
            state = 1
            if (LifecycleBuilder.repeatOnLifecycle(scope, LifecycleState.STARTED, entryPoint, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
