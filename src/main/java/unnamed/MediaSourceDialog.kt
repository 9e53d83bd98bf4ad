package unnamed

import android.app.Activity
import android.content.Context

/**
 * The media source picker as TargetAction (kind 14) uses it: its host context and activity, and
 * closing it once local media is chosen.
 */
interface MediaSourceDialog {
    fun requireHostContext(): Context

    fun hostActivity(): Activity?

    fun closeDialog(animate: Boolean, notify: Boolean)
}
