package unnamed

import com.dradabex.provider.ApplicationProvider
import com.dradabex.ui.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * MainActivity's "initializeAppCache" startup step (MultiStepSuspendLambda case 4): the app cache
 * system's start (initial sync, periodic sync, icon preloads), off the main thread. The completion
 * and kind arguments of the compiled form are not kept.
 */
class AppCacheInitStep(
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        withContext(Dispatchers.IO) { ApplicationProvider.initializeAppCache(activity) }
    }
}
