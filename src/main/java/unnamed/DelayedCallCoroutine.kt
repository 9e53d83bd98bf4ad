package unnamed

import kotlinx.coroutines.CoroutineScope

/** Returns a coroutine body that hands the holder's current value to [callback]. */
internal fun callbackBlock(
    callback: suspend (CallbackScope, PackedValue) -> Unit,
    scope: CallbackScope,
    holder: ValueHolder,
): suspend CoroutineScope.() -> Unit = {
    callback(scope, holder.value)
}
