/*
 * Runs the wrapped block by mode: mode 0 transforms a PreferencesSnapshot and returns it, while
 * any other mode runs it on a CoroutineScope for its effect.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class FlagSettingCoroutine(
    private val block: suspend (Any?) -> Any?,
    private val mode: Int,
) {
    suspend operator fun invoke(`$this$invoke`: Any): Any {
        if (mode == 0) {
            val comparison = block(`$this$invoke` as PreferencesSnapshot) as PreferencesSnapshot
            // The flag is set on the snapshot the block returns, not on the input.
            comparison.holder.flag.set(true)
            return comparison
        }
        block(`$this$invoke` as CoroutineScope)
        return Unit
    }
}
