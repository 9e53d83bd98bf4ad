/*
 * Runs as a WorkManager coroutine worker that takes the installed-app list from the icon cache,
 * resolves each app's icon through PackageManager and writes it back into that same cache. doWork
 * moves the whole preload onto the IO dispatcher, then logs timing and the cache's icon count and
 * disk size. preloadPopularApps walks the list in batches of 15 with a 150 ms pause between
 * batches and returns how many icons were stored. Failures on a single app are logged and skipped,
 * while any exception that reaches doWork turns the run into Result.failure.
 */
package com.dradabex.service.appsync

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.dradabex.data.iconcache.IconCacheManager
import unnamed.AppIconEntry

/**
 * Background worker that preloads app icons in batches
 */
class IconPreloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    /**
     * Looked up once per worker instance through IconCacheManager.getInstance, so every icon in this run
     * goes to the same cache.
     */
    private val iconCache = IconCacheManager.getInstance(context)
    private val TAG = "IconPreloadWorker"

    override suspend fun doWork(): Result {
        return try {
            Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            Log.d(TAG, "Starting icon pre-load process...")

            val startTime = System.currentTimeMillis()

            // Pre-load app icons
            val loadedCount = withContext(Dispatchers.IO) {
                preloadPopularApps(iconCache.getInstalledApps(), "All apps")
            }

            val elapsed = System.currentTimeMillis() - startTime

            Log.d(TAG, "✓ Icon pre-load complete")
            Log.d(TAG, "Preloaded: $loadedCount icons in ${elapsed}ms")
            // Integer division, so 3000 ms over 20 icons logs 150 ms; when nothing was cached it
            // prints 0 instead of dividing by zero.
            Log.d(TAG, "Average: ${if (loadedCount > 0) elapsed / loadedCount else 0}ms per icon")

            // Get stats
            val stats = withContext(Dispatchers.IO) { iconCache.getCacheStats() }
            Log.d(TAG, "Cache Stats: ${stats.iconCount} icons, ${stats.diskSizeMB} MB disk")
            Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")

            // Success is reported even when zero icons were cached, as long as nothing threw.
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Icon pre-load failed: ${e.message}", e)
            Log.d(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            Result.failure()
        }
    }

    /**
     * Preloads the icons of the given apps in batches of 15 and returns how many were cached
     */
    private suspend fun preloadPopularApps(apps: List<AppIconEntry>, label: String): Int {
        // Splits the list into batches of 15, so 40 apps give batches of 15, 15 and 10; an empty
        // list gives no batches and a count of 0.
        val batches = apps.chunked(15)
        var loadedCount = 0

        batches.forEachIndexed { batchIndex, batch ->
            val batchStartTime = System.currentTimeMillis()

            // Destructures each entry into its first two components, used as the package name and
            // the hint passed to putIcon.
            batch.forEach { (packageName, cacheHint) ->
                try {
                    // Get Drawable
                    val drawable = try {
                        applicationContext.packageManager.getApplicationIcon(packageName)
                    } catch (e: Exception) {
                        // A package that cannot be resolved yields null, so that app is skipped
                        // without a warning log.
                        null
                    }

                    if (drawable != null) {
                        // Cache in background
                        val cached = withContext(Dispatchers.IO) {
                            iconCache.putIcon(packageName, drawable, cacheHint)
                        }
                        // Only entries whose putIcon call returns true are counted, so the total
                        // can be lower than the number of icons found.
                        if (cached) {
                            loadedCount++
                        }
                    }
                } catch (e: Exception) {
                    // Catches the failure here so one bad app does not stop the rest of the batch.
                    Log.w(TAG, "Failed to preload icon: $packageName", e)
                }
            }

            val batchTime = System.currentTimeMillis() - batchStartTime
            Log.v(TAG, "$label batch ${batchIndex + 1}: ${batch.size} icons in ${batchTime}ms")

            // Small delay between batches
            if (batchIndex < batches.size - 1) {
                delay(150)
            }
        }

        Log.d(TAG, "✓ $label: Loaded $loadedCount/${apps.size} icons")

        return loadedCount
    }
}
