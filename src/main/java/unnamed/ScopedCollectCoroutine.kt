package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a block that hands its receiver, this scope and the given arguments to
 * [ScopedCollectHelper.collectWith].
 */
internal fun CoroutineScope.scopedCollect(
    source: CollectSource,
    block: Function3<Any?, Any?, Any?, Any?>,
    target: CollectTarget
): suspend CollectScope.() -> Unit = {
    ScopedCollectHelper.collectWith(this, this@scopedCollect, source, block, target)
}
