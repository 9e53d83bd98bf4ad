package unnamed

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dradabex.gamification.queue.GamificationUploadWorker
import java.util.concurrent.TimeUnit

/**
 * Schedules a one-time gamification upload after a delay the server asked for (429 Retry-After).
 */
object RetryScheduler {

    /**
     * Enqueues a one-time GamificationUploadWorker run under a unique name after delaySeconds.
     * Failures are not thrown: a warning is logged.
     */
    @JvmStatic
    fun scheduleRetry(delaySeconds: Long, context: Context) {
        runCatching {
            val request = OneTimeWorkRequest.Builder(GamificationUploadWorker::class.java)
                .setConstraints(GamificationUploadWorker.UPLOAD_CONSTRAINTS)
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                // Retries back off starting at one minute.
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1L, TimeUnit.MINUTES)
                .build()
            // The run that asks for the retry may itself be the work under this name, so the new
            // run is appended after it rather than replacing (cancelling) it.
            WorkManager.getInstance(context.applicationContext)
                .enqueueUniqueWork("gamification_upload_now", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }.onFailure { Log.w("GamUploadWorker", "Could not schedule upload: " + it.message) }
    }
}
