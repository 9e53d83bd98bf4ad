/*
 * Schedules and cancels WorkManager jobs for app list sync (AppSyncWorker) and icon preloading
 * (IconPreloadWorker). Each job is filed under its own unique work name, so repeated calls
 * collapse into one job rather than stacking. The one-off sync uses REPLACE, so a new request
 * supersedes a pending one. The one-off preload and both periodic jobs use KEEP, so existing work
 * stays and new parameters are ignored until that work is cancelled. Cancellation goes by name, so
 * each cancel function affects only the names it lists.
 */
package com.dradabex.service.appsync

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Manager for scheduling app list synchronization tasks using WorkManager
 */
object AppSyncManager {
    private const val TAG = "AppSyncManager"
    /**
     * Shared by every one-off sync request, so a burst of package events leaves a single request
     * queued.
     */
    private const val UNIQUE_WORK_NAME = "app_sync_work"
    /**
     * Kept distinct from UNIQUE_WORK_NAME so cancelPeriodicSync can stop the schedule without
     * touching a pending one-off sync.
     */
    private const val PERIODIC_WORK_NAME = "app_sync_periodic"
    
    /**
     * Schedule immediate app sync (when app is installed/uninstalled)
     */
    fun scheduleImmediateSync(context: Context) {
        Log.d(TAG, "Scheduling immediate app sync")
        
        // Empty constraints mean the sync may run with no network, battery or idle requirement.
        val syncRequest = OneTimeWorkRequestBuilder<AppSyncWorker>()
            .setConstraints(Constraints.Builder().build())
            .build()
        
        // REPLACE cancels any unfinished request under the same name, so three rapid installs
        // produce one sync run instead of three.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                UNIQUE_WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                syncRequest
            )
    }
    
    /**
     * Schedule periodic app sync, every 6 hours by default
     */
    fun schedulePeriodicSync(context: Context, intervalHours: Long = 6) {
        Log.d(TAG, "Scheduling periodic app sync every $intervalHours hours")

        // With the default 6 hours and a 30-minute flex, each run may start in the last half hour
        // of every 6-hour period; retries back off exponentially from 15 minutes.
        val periodicWork = PeriodicWorkRequestBuilder<AppSyncWorker>(
            intervalHours, TimeUnit.HOURS,
            30, TimeUnit.MINUTES // Allow 30 min flex period
        )
            .setConstraints(
                Constraints.Builder()
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 15, TimeUnit.MINUTES)
            .build()

        // KEEP leaves an existing schedule in place, so calling again with a different
        // intervalHours changes nothing until the periodic work is cancelled.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                PERIODIC_WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWork
            )
    }
    
    /**
     * Cancel all app sync work
     */
    fun cancelSync(context: Context) {
        Log.d(TAG, "Cancelling all app sync work")
        WorkManager.getInstance(context).cancelUniqueWork(UNIQUE_WORK_NAME)
        WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_WORK_NAME)
    }
    
    /**
     * Cancel only periodic sync
     */
    fun cancelPeriodicSync(context: Context) {
        Log.d(TAG, "Cancelling periodic app sync")
        WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_WORK_NAME)
    }

    /**
     * Immediate icon preload after app changes.
     */
    fun scheduleIconPreload(context: Context) {
        Log.d(TAG, "Scheduling immediate icon pre-load")
        // Unlike the sync, this waits until the battery is not low.
        val work = OneTimeWorkRequestBuilder<IconPreloadWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .build()
            )
            .build()
        // KEEP means a preload that is already queued absorbs later requests instead of being
        // replaced.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(ICON_PRELOAD_WORK_NAME, ExistingWorkPolicy.KEEP, work)
    }

    fun schedulePeriodicIconPreload(context: Context, intervalHours: Long = 24) {
        Log.d(TAG, "Scheduling periodic icon pre-load every $intervalHours hours")
        val constraints = Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .setRequiresDeviceIdle(true)
            .build()

        // With the default 24 hours and a 2-hour flex, each run falls in the last two hours of the
        // period, and only while the device is idle and the battery is not low.
        val periodicWorkRequest = PeriodicWorkRequestBuilder<IconPreloadWorker>(
            intervalHours, TimeUnit.HOURS,
            2, TimeUnit.HOURS // flex 2h
        )
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                ICON_PERIODIC_WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                periodicWorkRequest
            )
    }

    /**
     * Stops both one-off and periodic preloads; sync work under the other names is left running.
     */
    fun cancelIconPreload(context: Context) {
        Log.d(TAG, "Cancelling icon pre-load work")
        WorkManager.getInstance(context).cancelUniqueWork(ICON_PRELOAD_WORK_NAME)
        WorkManager.getInstance(context).cancelUniqueWork(ICON_PERIODIC_WORK_NAME)
    }
    /**
     * Separate from the sync names so each family's cancel functions leave the other family's work
     * alone.
     */
    private const val ICON_PRELOAD_WORK_NAME = "icon_preload_work"
    private const val ICON_PERIODIC_WORK_NAME = "icon_preload_periodic"
}
