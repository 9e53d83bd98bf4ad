/*
 * Runs one of five suspendable bodies, picked by caseId, as a two-argument suspend lambda driven
 * by a label-based state machine. invoke calls create to build a fresh instance bound to the
 * completion, then runs invokeSuspend with a Unit result. A later resume re-enters invokeSuspend
 * with label 1 and goes straight to the step after the suspension. Cases 3 and 4 register a
 * broadcast receiver that pushes Unit into a producer scope until the channel closes, case 13
 * switches to a PlaybackQueue's clock context, case 14 hides a ComposeView after a delay, and case
 * 16 logs a pending-item fetch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.util.Log
import androidx.compose.ui.platform.ComposeView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.jvm.internal.SuspendLambda

// Suspend lambda whose body is chosen by caseId; label holds the resume point.
internal class MultiStepCoroutine(
    @JvmField var captured: Any?,
    @JvmField val second: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 means not started and 1 means the single suspension has been entered; any
     * other value on re-entry throws IllegalStateException.
     */
    @JvmField var label: Int = 0

    /**
     * Leaves captured null; create fills it in afterwards for cases 3 and 4.
     */
    constructor(second: Any?, completion: Continuation<Any?>?, caseId: Int) : this(null, second, completion, caseId)

    /**
     * Builds a fresh instance for one invocation. For these cases the first argument becomes
     * captured, usually the producer or writer scope. Every other case reuses the captured value from the template.
     */
    override fun create(value: Any?, completion0: Continuation<*>): Continuation<Unit> { val completion = completion0 as Continuation<Any?>
        return when (caseId) {
            3, 4 -> {
                val copy = MultiStepCoroutine(second, completion, caseId)
                copy.captured = value
                copy
            }
            else -> MultiStepCoroutine(captured, second, completion, caseId)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The fresh copy, not this template, runs the body, so the template's label and captured
        // stay untouched and it can be invoked again; the return is either COROUTINE_SUSPENDED or
        // the final value.
        val outcome = (create(p1, p2 as Continuation<Any?>) as MultiStepCoroutine).invokeSuspend(Result.success(Unit))
        return outcome
    }

    override fun invokeSuspend(resultBox: Result<Any?>): Any? { val result = resultBox.value
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            3 -> {
                val unit = Unit
                val context = second as Context
                // Re-entry after awaitClose returns: only a failure in the result is rethrown,
                // then the branch finishes with Unit.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val scope = captured as kotlinx.coroutines.channels.ProducerScope<Any?>
                    val receiver = object : android.content.BroadcastReceiver() {
                        override fun onReceive(c: Context?, intent: android.content.Intent?) { scope.trySend(Unit) }
                    }
                    com.dradabex.provider.ApplicationProvider.registerReceiver(context, receiver, IntentFilter("com.dradabex.media.SESSION_CHANGED"))
                    // Emits one Unit at once, so collectors get a value before any broadcast
                    // arrives.
                    scope.trySend(unit)
                    // Runs only when the producer channel closes or is cancelled, through
                    // awaitClose, so the receiver stays registered for as long as the flow is
                    // collected.
                    val cleanup = { context.unregisterReceiver(receiver) }
                    // Clears the scope reference before suspending, so the state machine no longer
                    // holds it; the receiver object keeps its own reference.
                    captured = null
                    label = 1
                    // On suspension the caller gets COROUTINE_SUSPENDED and this instance resumes
                    // later with label 1; an immediate return falls through to Unit.
                    if ((suspend { scope.awaitClose(cleanup) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                return unit
            }
            4 -> {
                val updates = second as LocationUpdates
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val scope = captured as kotlinx.coroutines.channels.ProducerScope<Any?>
                    val receiver = object : android.content.BroadcastReceiver() {
                        override fun onReceive(c: Context?, intent: android.content.Intent?) { scope.trySend(Unit) }
                    }
                    // Unlike case 3, no initial Unit is sent, so the flow emits only when a
                    // broadcast arrives.
                    val filter = IntentFilter("com.dradabex.location.service.LOC_CHANGE")
                    com.dradabex.provider.ApplicationProvider.registerReceiver(updates.context as Context, receiver, filter)
                    val cleanup = { (updates.context as Context).unregisterReceiver(receiver) }
                    captured = null
                    label = 1
                    if ((suspend { scope.awaitClose(cleanup) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                }
                return Unit
            }
            13 -> {
                if (label != 0) {
                    if (label == 1) {
                        Result<Any?>(result).throwOnFailure()
                        // Returns the value produced by withContext as this lambda's result.
                        return result
                    }
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Result<Any?>(result).throwOnFailure()
                val workContext = (captured as PlaybackQueue).clock
                // caseId 5 selects the SuspendBlock body, which receives second as its data.
                val block = SuspendBlock(second, null, 5)
                label = 1
                // Returns directly, either COROUTINE_SUSPENDED or the block's result when
                // withContext finishes without suspending.
                return (suspend { kotlinx.coroutines.withContext(workContext, block) }).startCoroutineUninterceptedOrReturn(this)
            }
            14 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Reached after the 300 ms delay resumes; 8 is View.GONE.
                    Result<Any?>(result).throwOnFailure()
                    (captured as ComposeView).visibility = 8
                } else {
                    Result<Any?>(result).throwOnFailure()
                    // Hides only when the state reports not visible. For example, visible false
                    // waits 300 ms and then sets GONE, while visible true returns Unit with no
                    // delay and no change.
                    if (!((second as androidx.compose.runtime.State<*>).value as VisibilityState).visible) {
                        label = 1
                        if ((suspend { kotlinx.coroutines.delay(300L) }).startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                        (captured as ComposeView).visibility = 8
                    }
                }
                return Unit
            }
            16 -> {
                val fetched: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Result<Any?>(result).throwOnFailure()
                    // The resumed value is treated as a boxed Result from fetchPendingCount, whose
                    // value is either the count or a failure.
                    fetched = (result as Result<*>).value
                } else {
                    Result<Any?>(result).throwOnFailure()
                    val client = captured as PendingItemsClient
                    val query = second as PendingQuery
                    label = 1
                    val outcome = (suspend { client.fetchPendingCount(query) }).startCoroutineUninterceptedOrReturn(this)
                    if (outcome === suspended) return suspended
                    fetched = (outcome as Result<*>).value
                }
                val logged: Int
                // Success logs the count as an Int, and failure logs the exception message, which
                // may print null. Either way the int that Log returns becomes the lambda's result.
                if (fetched !is Result.Failure) {
                    logged = Log.d(
                        "ConnectionManager",
                        "\u2713 Fetched pending items count=" + (fetched as Number).toInt()
                    )
                } else {
                    val error = fetched.exception
                    logged = Log.w("ConnectionManager", "\u2717 Pending fetch failed: " + error?.message)
                }
                return logged
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
