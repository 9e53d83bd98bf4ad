/*
 * Runs value animations through PaintSpec and reports the part of the start value that the frame
 * callback did not record. It also steps a scroll animation by a delta, dismissing its holder on
 * cancellation or on a large shortfall. It enqueues the one-off icon pre-load and app-sync jobs
 * under fixed unique names, and it reports errors with a flag-driven sample rate. The file also
 * holds completion-state markers and a helper that runs a block on the context's dispatcher unless
 * a NavigationGuard is present.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import com.dradabex.service.appsync.AppSyncWorker
import com.dradabex.service.appsync.IconPreloadWorker
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.math.abs

/**
 * Runs a decay animation whose frame writes into outPos, then returns startValue minus
 * outPos.element with the same spec; for example, a start of 100 and an outPos of 60 give 40.
 */
suspend fun animateFloat(
    animation: ValueAnimation,
    startValue: Float,
    spec: ValueSpec,
    runner: AnimationRunner,
    onFrame: UnaryFunction,
): FloatValuePair {
    val outPos = FloatRef()
    // The cast throws ClassCastException if spec.value is not a Number.
    val hasTarget = (spec.value as Number).toFloat() != 0f
    val frame = AnimationFrame(startValue, outPos, animation, onFrame, 0)
    PaintSpec.animateDecay(spec, runner, hasTarget, frame)
    val pos = startValue - outPos.element
    return FloatValuePair(pos, spec)
}

suspend fun animateFloatWithBounds(
    animation: ValueAnimation,
    startValue: Float,
    target: Float,
    spec: ValueSpec,
    springSpec: SpringSpec,
    onFrame: UnaryFunction,
): FloatValuePair {
    val outPos = FloatRef()
    // This is read before animateTo so that the clamp below can compare the value after the
    // animation with the value before it.
    val initialValue = (spec.value as Number).toFloat()
    val hasTarget = (spec.value as Number).toFloat() != 0f
    val frame = AnimationFrame(target, outPos, animation, onFrame, 1)
    PaintSpec.animateTo(spec, startValue, springSpec, hasTarget, frame)
    // With initialValue 50, an end value of 80 becomes 50. With initialValue -50, an end value of
    // -80 becomes -50. With initialValue 0, the result is always 0.
    val clamped = clampToLimit((spec.value as Number).toFloat(), initialValue)
    val pos = startValue - outPos.element
    return FloatValuePair(pos, ValueSpecs.copy(spec, 0f, clamped, 29))
}

/**
 * If the animation is cancelled, the holder is dismissed and 0 is reported. If the consumed amount
 * misses remaining by more than 0.5, the holder is also dismissed; for example, 10 against 9.8
 * passes but 10 against 9 dismisses.
 */
fun consumeScrollDelta(
    holder: ScopedAnimationState,
    animation: ValueAnimation,
    onFrame: UnaryFunction,
    remaining: Float,
) {
    val consumed = try {
        animation.advanceTime(remaining)
    } catch (e: CancellationException) {
        holder.dismiss()
        0f
    }
    onFrame.invoke(consumed)
    if (abs(remaining - consumed) > 0.5f) {
        holder.dismiss()
    }
}

// Caps p at bound in the direction of bound's sign; a zero bound yields zero.
fun clampToLimit(p: Float, bound: Float): Float {
    if (bound == 0f) return 0f
    // Only the far side is capped: with bound 5, p 7 gives 5 but p -7 stays -7.
    val atLimit = if (bound > 0f) p > bound else p < bound
    return if (atLimit) bound else p
}

fun scheduleIconPreload(context: Context) {
    Log.d("AppSyncManager", "Scheduling immediate icon pre-load")

    // The constraints match scheduleAppSync's except for the fourth boolean, which is true here.
    val request = BackoffJobBuilder(IconPreloadWorker::class.java)
        .setConstraints(
            NetworkConstraints(
                1, false, false, true, false, -1L, -1L,
                if (Build.VERSION.SDK_INT >= 24) {
                    // Both branches give an empty set; API 24 and above gets a fresh copy.
                    CollectionUtils.copyOf(LinkedHashSet())
                } else {
                    EmptyCollections.EMPTY_SET
                },
            ),
        )
        .build()

    // The fixed unique name makes repeated calls refer to one work entry.
    WorkScheduler.getInstance(context)
        .enqueueUnique("icon_preload_work", 2, request)
}

fun scheduleAppSync(context: Context) {
    Log.d("AppSyncManager", "Scheduling immediate app sync")

    val request = BackoffJobBuilder(AppSyncWorker::class.java)
        .setConstraints(
            NetworkConstraints(
                1, false, false, false, false, -1L, -1L,
                if (Build.VERSION.SDK_INT >= 24) {
                    CollectionUtils.copyOf(LinkedHashSet())
                } else {
                    EmptyCollections.EMPTY_SET
                },
            ),
        )
        .build()

    WorkScheduler.getInstance(context)
        .enqueueUnique("app_sync_work", 1, request)
}

/**
 * These are named markers, all built with the same second argument.
 */
val completingAlready =
    CompletionState("COMPLETING_ALREADY", 5)

val completingWaitingChildren =
    CompletionState("COMPLETING_WAITING_CHILDREN", 5)

val completingRetry =
    CompletionState("COMPLETING_RETRY", 5)

val tooLateToCancel =
    CompletionState("TOO_LATE_TO_CANCEL", 5)

val sealed =
    CompletionState("SEALED", 5)

val falseResult = EmptyState(false)
val trueResult = EmptyState(true)

/**
 * A wrapper with a null state is returned as itself, and any non-wrapper value is returned
 * unchanged.
 */
fun unwrapState(o: Any?): Any? = if (o is ResultWrapper) o.state ?: o else o

/**
 * If the context carries a NavigationGuard element, an illegal call is reported and null is
 * returned without running block.
 */
fun runWithCurrentDispatcher(block: UnaryFunction, c: Continuation3): Any? {
    val interceptor = c.context.get(NavigationGuard.Key)
    if (interceptor != null) {
        ErrorReporter.reportIllegalCall()
        return null
    }
    val continuation = DispatcherHolder.forContext(c.context)
    return continuation.run(block, c)
}

fun reportError(d: AdRequestToken, e: Throwable, message: String) {
    // The cast throws if d does not unwrap to a Context, and the sample rate flag must hold a
    // Double.
    CrashReporter.forContext(ObjectWrapperUtil.unwrap(d) as Context)
        .report(e, message, (AdFlags.errorSampleRate.get() as Double).toFloat())
}
