package com.dradabex.data.iconcache

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.util.LruCache
import com.dradabex.data.appcache.AppCacheDatabase
import com.dradabex.extension.preference.AppPrefs
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppIconEntry

/**
 * Two-tier icon cache: Memory (LruCache) + Disk (database + files).
 *
 * When the disk cache exceeds its size limit, icons are evicted by lowest
 * priority first, then oldest first.
 */
class IconCacheManager private constructor(private val context: Context) {

    private val iconCacheDao = AppCacheDatabase.getDatabase(context).iconCacheDao()

    // Directory for storing icon PNG files
    private val iconCacheDir = File(context.cacheDir, ICON_DIR_NAME).apply {
        if (!exists()) mkdirs()
    }

    // In-memory LRU cache (eviction based on size in KB)
    // Allocate 1/8 of available heap for icon cache
    private val memoryCache: LruCache<String, Drawable> = run {
        // maxMemory() is in bytes, so the budget is in KB to match sizeOf. For example, a 256 MB
        // heap gives 262,144 KB / 8 = 32,768 KB.
        val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt() / 8
        Log.d(TAG, "Initializing IconCacheManager with memory cache size: ${cacheSize / 1024} MB")

        object : LruCache<String, Drawable>(cacheSize) {
            // Returns KB to match the budget unit. A bitmap under 1024 bytes counts as 0, and any
            // non-bitmap drawable counts as 1.
            override fun sizeOf(key: String, drawable: Drawable): Int {
                return when (drawable) {
                    is BitmapDrawable -> {
                        // Convert bitmap size to KB
                        (drawable.bitmap.byteCount / 1024)
                    }
                    else -> 1 // Default minimal size for non-bitmap drawables
                }
            }

            override fun entryRemoved(evicted: Boolean, key: String, oldValue: Drawable, newValue: Drawable?) {
                // evicted is false for explicit remove or replace, so only capacity evictions are
                // logged.
                if (evicted) {
                    Log.d(TAG, "Memory cache evicted icon for: $key")
                }
            }
        }
    }

    companion object {
        private const val TAG = "IconCacheManager"
        private const val ICON_DIR_NAME = "app_icons"
        private const val MAX_DISK_CACHE_SIZE_MB = 100L // Maximum 100 MB disk cache
        private const val COMPRESSION_QUALITY = 85 // PNG quality (0-100)

        @Volatile
        private var INSTANCE: IconCacheManager? = null

        /**
         * Get singleton instance
         */
        fun getInstance(context: Context): IconCacheManager {
            return INSTANCE ?: synchronized(this) {
                // The application context is kept so the singleton never holds an Activity. The
                // second null check inside the lock stops two threads from each building an
                // instance.
                INSTANCE ?: IconCacheManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    /**
     * Retrieve an icon from cache (memory first, then disk).
     * Returns null on a cache miss.
     */
    suspend fun getIcon(packageName: String): Drawable? {
        // Layer 1: Check memory cache
        memoryCache.get(packageName)?.let { drawable ->
            Log.v(TAG, "✓ Memory cache HIT: $packageName")
            // This is a non-local return from getIcon, so a memory hit never switches to the IO
            // dispatcher.
            return drawable
        }

        // Layer 2: Check disk cache
        return withContext(Dispatchers.IO) {
            try {
                val cachedIcon = iconCacheDao.getIcon(packageName)
                if (cachedIcon != null) {
                    val iconFile = File(cachedIcon.iconPath)

                    // Only a missing file drops the database row, so later lookups skip the file
                    // check.
                    if (iconFile.exists()) {
                        val bitmap = BitmapFactory.decodeFile(iconFile.absolutePath)
                        // A file that exists but fails to decode keeps its row and is reported as
                        // a miss.
                        if (bitmap != null) {
                            val drawable = android.graphics.drawable.BitmapDrawable(context.resources, bitmap)
                            // Promote to memory cache for quick future access
                            memoryCache.put(packageName, drawable)
                            Log.v(TAG, "✓ Disk cache HIT: $packageName")
                            return@withContext drawable
                        }
                    } else {
                        // File disappeared, remove from database
                        iconCacheDao.deleteIcon(packageName)
                        Log.w(TAG, "Icon file missing for $packageName, removed DB entry")
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error loading icon from disk cache: $packageName", e)
            }

            Log.v(TAG, "✗ Cache MISS: $packageName")
            null
        }
    }

    /**
     * Store an icon in both memory and disk cache.
     *
     * Process:
     * 1. Compress and save to disk as PNG
     * 2. Update database with metadata
     * 3. Store in memory
     * 4. Evict if cache size exceeds threshold
     */
    suspend fun putIcon(packageName: String, drawable: Drawable, priority: Int = 0): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // Convert drawable to bitmap
                val bitmap = when (drawable) {
                    is BitmapDrawable -> drawable.bitmap
                    else -> {
                        // Only BitmapDrawable can be written as a file. Other drawables return
                        // false before any disk or database write.
                        Log.w(TAG, "Cannot cache non-bitmap drawable for $packageName")
                        return@withContext false
                    }
                }

                // Save to disk
                val iconFile = File(iconCacheDir, "$packageName.png")
                // The file name comes from the package name, so caching the same package again
                // overwrites its file.
                iconFile.outputStream().use { output ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, COMPRESSION_QUALITY, output)
                }

                // Update database
                val cachedIcon = IconCacheEntity(
                    packageName,
                    iconFile.absolutePath,
                    bitmap.width,
                    bitmap.height,
                    System.currentTimeMillis(),
                    priority,
                    iconFile.length()
                )

                iconCacheDao.insertIcon(cachedIcon)

                // Promote to memory cache
                memoryCache.put(packageName, drawable)

                Log.d(TAG, "✓ Cached icon: $packageName (${iconFile.length() / 1024} KB, priority=$priority)")

                // Check if cleanup is needed
                cleanupIfNeeded()

                true
            } catch (e: IOException) {
                Log.e(TAG, "Error caching icon for $packageName", e)
                false
            }
        }
    }

    /**
     * Remove an icon from both memory and disk cache
     */
    suspend fun removeIcon(packageName: String) {
        withContext(Dispatchers.IO) {
            try {
                memoryCache.remove(packageName)
                // The path is read before the row is deleted, because it is only recorded in the
                // row.
                iconCacheDao.getIcon(packageName)?.let { cachedIcon ->
                    File(cachedIcon.iconPath).delete()
                }
                iconCacheDao.deleteIcon(packageName)
                Log.d(TAG, "✓ Removed icon from cache: $packageName")
            } catch (e: Exception) {
                Log.e(TAG, "Error removing icon: $packageName", e)
            }
        }
    }

    /**
     * Update priority for an icon (affects eviction order)
     */
    suspend fun updatePriority(packageName: String, priority: Int) {
        withContext(Dispatchers.IO) {
            try {
                iconCacheDao.updatePriority(packageName, priority)
                Log.d(TAG, "Updated priority for $packageName to $priority")
            } catch (e: Exception) {
                Log.e(TAG, "Error updating priority: $packageName", e)
            }
        }
    }

    /**
     * Check if an icon is cached
     */
    suspend fun hasIcon(packageName: String): Boolean {
        return withContext(Dispatchers.IO) {
            iconCacheDao.hasIcon(packageName)
        }
    }

    /**
     * The launcher apps whose icons can be preloaded, this app excluded: recently used apps first
     * with priority 60, then the others with priority 0.
     */
    fun getInstalledApps(): List<AppIconEntry> {
        val launcher = Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER)
        val packages = context.packageManager.queryIntentActivities(launcher, 0)
            .map { it.activityInfo.packageName }
            .filter { it != context.packageName }
            .distinct()
        val frequent = AppPrefs(context).loadLatestApps().orEmpty()
            .mapNotNull { it.packageName }.filter { it.isNotEmpty() }.toSet()
        return packages.sortedByDescending { it in frequent }
            .map { AppIconEntry(it, if (it in frequent) 60 else 0) }
    }

    /**
     * Get cache statistics
     */
    suspend fun getCacheStats(): CacheStats {
        return withContext(Dispatchers.IO) {
            val iconCount = iconCacheDao.getCacheSize()
            val totalSize = iconCacheDao.getTotalCacheSize() ?: 0L
            // This is in KB, because sizeOf reports KB.
            val memoryCacheSize = memoryCache.size()

            CacheStats(
                iconCount = iconCount,
                diskSizeMB = totalSize / (1024 * 1024),
                memorySizeKB = memoryCacheSize,
                diskCacheDirSize = calculateDiskCacheSize()
            )
        }
    }

    /**
     * Clear entire cache
     */
    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            try {
                Log.d(TAG, "Clearing all icon caches...")

                // Clear memory cache
                memoryCache.evictAll()

                // Clear disk cache
                iconCacheDir.listFiles()?.forEach { it.delete() }

                // Clear database
                iconCacheDao.clearCache()

                Log.d(TAG, "✓ All icon caches cleared")
            } catch (e: Exception) {
                Log.e(TAG, "Error clearing caches", e)
            }
        }
    }

    /**
     * Cleanup icons older than [daysOld] days (7 by default)
     */
    suspend fun cleanupExpired(daysOld: Int = 7) {
        withContext(Dispatchers.IO) {
            try {
                // The Int product daysOld * 86,400 is widened by 1000L. The default of 7 days
                // gives 604,800,000 ms.
                val cutoffTime = System.currentTimeMillis() - (daysOld * 24 * 60 * 60 * 1000L)

                val expiredIcons = iconCacheDao.getAllIcons().filter { it.lastUpdated < cutoffTime }
                Log.d(TAG, "Cleaning up ${expiredIcons.size} expired icons (older than $daysOld days)")

                // Files and memory entries are removed first. The rows are then deleted by the
                // same cutoff, so the paths are still known while the files are deleted.
                expiredIcons.forEach { icon ->
                    File(icon.iconPath).delete()
                    memoryCache.remove(icon.packageName)
                }

                iconCacheDao.deleteExpiredIcons(cutoffTime)
                Log.d(TAG, "✓ Cleanup complete")
            } catch (e: Exception) {
                Log.e(TAG, "Error during cleanup", e)
            }
        }
    }

    /**
     * Check if cache cleanup is needed based on size, and evict
     * lowest-priority, oldest icons until the size is back under 80% of the limit.
     */
    private suspend fun cleanupIfNeeded() {
        val totalSize = iconCacheDao.getTotalCacheSize() ?: 0L
        val maxSize = MAX_DISK_CACHE_SIZE_MB * 1024 * 1024

        // Cleanup only runs above 104,857,600 bytes.
        if (totalSize > maxSize) {
            Log.w(TAG, "Disk cache size (${totalSize / (1024 * 1024)} MB) exceeds limit (${MAX_DISK_CACHE_SIZE_MB} MB)")

            // Get all icons and evict lowest priority ones
            val iconsToEvict = iconCacheDao.getAllIcons()
                .sortedWith(compareBy({ it.priority }, { it.lastUpdated }))

            var freedSpace = 0L
            var evictedCount = 0

            for (icon in iconsToEvict) {
                // Stops once the total is at or below 80% of the limit: with 100 MB = 104,857,600
                // bytes, eviction stops at 83,886,080 bytes or less. The total comes from the
                // database, but freed space comes from file lengths, so a row whose file is
                // missing is deleted while freeing nothing.
                if (totalSize - freedSpace <= maxSize * 0.8) { // Target 80% of max
                    break
                }

                val iconFile = File(icon.iconPath)
                if (iconFile.exists()) {
                    freedSpace += iconFile.length()
                    iconFile.delete()
                }

                memoryCache.remove(icon.packageName)
                iconCacheDao.deleteIcon(icon.packageName)
                evictedCount++
            }

            Log.d(TAG, "✓ Cleanup removed $evictedCount icons to free space")
        }
    }

    /**
     * Calculate total disk cache size
     */
    private fun calculateDiskCacheSize(): Long {
        return iconCacheDir.walkTopDown()
            .filter { it.isFile }
            .map { it.length() }
            .sum()
    }

    /**
     * Statistics about cache usage
     */
    data class CacheStats(
        val iconCount: Int,
        val diskSizeMB: Long,
        val memorySizeKB: Int,
        val diskCacheDirSize: Long
    )
}
