/*
 * Runs the app sync as a WorkManager job. It first runs LateDeliveryNotifier with the app cache
 * repository on the IO dispatcher, then schedules an icon preload. It reports failure if either
 * step throws.
 */
package com.dradabex.service.appsync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dradabex.data.appcache.AppCacheRepository


class AppSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Built once for each worker instance, from the context passed in.
     */
    private val syncManager = AppCacheRepository(context)
    private val tag = "AppSyncWorker"

    override suspend fun doWork(): Result {
        return try {
            Log.d(tag, "Starting app sync...")
            // Runs on the IO dispatcher, so any blocking work in the notifier stays off the
            // worker's default dispatcher.
            withContext(Dispatchers.IO) {
                LateDeliveryNotifier(syncManager, applicationContext).run()
            }
            Log.d(tag, "App sync completed successfully")
            Log.d(tag, "Scheduling icon pre-load...")
            // Reached only if the notifier run did not throw.
            AppSyncManager.scheduleIconPreload(applicationContext)
            Result.success()
        } catch (e: Exception) {
            Log.e(tag, "App sync failed: ${e.message}", e)
            // Failure, not retry, so WorkManager does not run this request again after an error.
            Result.failure()
        }
    }
}
