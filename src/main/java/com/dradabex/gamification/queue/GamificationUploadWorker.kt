/*
 * Runs one gamification upload pass as a WorkManager job and turns its outcome into a WorkManager
 * Result. doWork builds a GamificationUploadCoordinator from the shared queue and driver profile
 * instances, runs it once, then reads its retryAfterSeconds if a retry is wanted. A given delay
 * goes to RetryScheduler and this run ends as a success. Without a delay, or on an error,
 * WorkManager's own retry is used.
 */
package com.dradabex.gamification.queue

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import unnamed.DriverProfileRepository
import unnamed.GamificationQueue
import unnamed.GamificationUploadCoordinator
import unnamed.RetryScheduler
import unnamed.UploadOutcome

/**
 * WorkManager worker that runs one gamification upload pass.
 *
 * The upload work itself is done by [GamificationUploadCoordinator].
 */
internal class GamificationUploadWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val context = applicationContext
        val coordinator = GamificationUploadCoordinator(
            queue = GamificationQueue.getInstance(context),
            profileProvider = DriverProfileRepository.getInstance(context),
        )
        return try {
            // The when has no else, so each UploadOutcome value must be handled here.
            when (coordinator.runUpload()) {
                UploadOutcome.DONE -> Result.success()
                UploadOutcome.RETRY_LATER -> {
                    // Read only after runUpload returns, since the coordinator sets it during that
                    // run.
                    val retryAfterSeconds = coordinator.retryAfterSeconds
                    if (retryAfterSeconds != null) {
                        // Delay is kept between 20 seconds and one hour
                        RetryScheduler.scheduleRetry(retryAfterSeconds.toLong().coerceIn(20L, 3600L), context)
                        // Success because RetryScheduler now owns the next attempt; returning
                        // retry as well could lead to two attempts.
                        Result.success()
                    } else {
                        // With no delay given, WorkManager's backoff policy sets when this request
                        // runs again.
                        Result.retry()
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into a retry by the handler
            // below.
            throw e
        } catch (e: Exception) {
            Log.e("GamUploadWorker", "Upload run failed: ${e.message}", e)
            Result.retry()
        }
    }

    companion object {
        /**
         * Lets work requests run only while a network connection is available.
         */
        val UPLOAD_CONSTRAINTS: Constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
    }
}
