/*
 * Waits, in a coroutine, for the app process to reach at least STARTED before starting
 * lifecycle-aware playback of a shared file. The played flag ensures playLifecycleAware is called
 * once per run, either inside the loop or after it.
 */
package unnamed

import android.net.Uri
import android.util.Log
import com.dradabex.dto.SharedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlayWhenForeground(
    private val fragment: PhoneFilesFragment,
    private val uri: Uri,
    private val mimeType: String,
    private val item: SharedItem,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Poll the process lifecycle until the app is started, for at most 3 seconds.
        val start = System.currentTimeMillis()
        var played = false
        while (!played && System.currentTimeMillis() - start < 3000 && scope.isActive) {
            val state = ProcessLifecycle.owner.lifecycle.currentState
            // Any state ordered at or after STARTED counts as foreground.
            if (state >= LifecycleState.STARTED) {
                PhoneFilesFragment.playLifecycleAware(fragment, uri, mimeType, item)
                played = true
            } else {
                // At 150 ms per poll, roughly 20 checks fit in the 3000 ms window.
                delay(150)
            }
        }
        // Reached on timeout, or when the scope stopped being active before foreground.
        if (!played) {
            Log.w(
                "PhoneFilesFragment",
                "App never reached foreground within timeout; dispatching playback anyway"
            )
            PhoneFilesFragment.playLifecycleAware(fragment, uri, mimeType, item)
        }
    }
}
