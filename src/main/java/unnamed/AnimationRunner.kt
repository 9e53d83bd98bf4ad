/*
 * Resets the animation state for a new run at the given page index. A null target stops it at
 * once. An infinite velocity snaps the offset to the idle anchor and stops. Otherwise it marks the
 * state running and calls computeIndexedElement on the dispatcher chosen by the mode's ordinal,
 * while holding a handle from ChannelUtils.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

internal suspend fun AnimationState.runAnimation(index: Int, velocity: Float, target: Any?, offset: Float, dispatcher: DispatchMode) {
    pageIndex = index
    val running = running
    targetIndex.value = Int.MAX_VALUE
    idleFlag.value = false
    idleVelocity.value = velocity
    idleOffset.value = null
    idleTarget.value = target
    this.offset = offset
    dragging.value = false
    lastNanos.value = Long.MIN_VALUE

    if (target == null) {
        running.value = false
        return
    }
    // An infinite velocity skips the animation: offset jumps to idleAnchorValue and pageIndex is
    // set back to Int.MAX_VALUE.
    if (velocity.isInfinite()) {
        this.offset = idleAnchorValue
        running.value = false
        pageIndex = Int.MAX_VALUE
        return
    }

    running.value = true
    try {
        val dispatcherContext = when (dispatcher.ordinal) {
            0 -> DefaultDispatcherHolder.dispatcher
            1 -> AlternateDispatcherHolder.dispatcher
            else -> throw NoWhenBranchMatchedException()
        }
        val handle = ChannelUtils.obtainHandle(coroutineContext)
        try {
            withContext(dispatcherContext) {
                computeIndexedElement(dispatcher, handle, index, this@runAnimation)
            }
        } finally {
            // Released whether the computation completes, fails or is cancelled.
            ChannelUtils.releaseHandle(coroutineContext)
        }
    } finally {
        // Runs even when the dispatcher choice, the handle lookup or the computation throws, so
        // animating is cleared on every exit after running is set.
        setAnimating(false)
    }
}
