package unnamed

import com.dradabex.provider.MediaProvider
import com.dradabex.ui.activity.MainActivity

/**
 * The delayed autoplay's action (MultiStepSuspendLambda case 17): once per process it starts the
 * selected media source, as MainActivity's AUTO_START does (MediaProvider.playMedia).
 */
object PlayerPrompt {
    @JvmField @Volatile var shown: Boolean = false

    @JvmStatic
    fun show(activity: MainActivity) {
        shown = true
        MediaProvider.playMedia(activity)
    }
}
