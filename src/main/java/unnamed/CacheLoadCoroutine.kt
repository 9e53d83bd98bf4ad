package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import com.dradabex.data.appcache.AppCacheDatabase_Impl
import com.dradabex.data.iconcache.IconCacheEntity
import com.dradabex.data.server.SystemDownloadCoordinator
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Suspend block whose work is chosen by [variant]; [first], [second], [third]
 * and [number] carry the values that work needs.
 */
class CacheLoadCoroutine(
    @JvmField
    val first: Any?,
    @JvmField
    val number: Int,
    @JvmField
    val second: Any?,
    @JvmField
    val third: Any?,
    @JvmField
    val variant: Int,
) :
    suspend (CoroutineScope) -> Any? {

    constructor(drawable: Drawable, key: String, manager: IconCacheManager, priority: Int) :
        this(drawable, priority, key, manager, 2)

    constructor(context: Context) : this(null, 0, null, context, 4)

    /**
     * Loads the next items within the queue's timeout and appends them if the queue
     * has not moved on in the meantime.
     */
    private suspend fun resolveNext(): Any? {
        val item = this.third as BaseCategory
        val queue = this.first as PlaybackQueue
        val history = queue.history

        val result = try {
            withTimeout(
                queue.resetDelay, MultiStepCoroutine(
                    queue,
                    item,
                    null,
                    13
                ) as suspend CoroutineScope.() -> List<*>?
            )
        } catch (ignored: TimeoutCancellationException) {
            null
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            null
        }

        // A changed generation or a stopped queue means this result is stale and is dropped.
        if (number == queue.generation && queue.isPlaying) {
            // The last history entry must still be the one this load started from; otherwise
            // another step already moved the queue.
            if (history.lastOrNull() === this.second) {
                queue.skipJob = null
                history.removeAt(history.lastIndex)
                queue.appendItem(
                    item, when {
                        // A failed or timed-out load falls back to the backward policy, while an
                        // empty result falls back to the forward policy.
                        result == null -> listOf(queue.backwardPolicy)

                        result.isEmpty() -> listOf(queue.forwardPolicy)

                        else -> result
                    }
                )
            }
        }
        return Unit
    }

    /**
     * Writes the drawable as a PNG, records it in the database and the memory cache.
     */
    private suspend fun cacheIcon(): Any? {
        val drawable = this.first as Drawable
        val manager = this.third as IconCacheManager
        val key = this.second as String
        // Only bitmap drawables can be written out as PNG; anything else is reported as not
        // cached.
        if (drawable !is BitmapDrawable) {
            Log.w("IconCacheManager", "Cannot cache non-bitmap drawable for $key")
            return false
        }

        try {
            val bitmap = drawable.bitmap
            val file = File(manager.cacheDir, "$key.png")
            file.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 85, out)
            }
            val path = file.absolutePath
            val width = bitmap.width
            val height = bitmap.height
            val now = System.currentTimeMillis()
            val entity = IconCacheEntity(key, path, width, height, now, number, file.length())
            val dao = manager.store as IconCacheManager
            val database: he6 = dao.database as AppCacheDatabase_Impl
            database.b()
            database.c()
            // The insert runs inside a transaction; the finally step always ends it, so a failed
            // insert is not committed.
            try {
                (dao.store as ym).k(entity)
                database.o()
            } finally {
                database.j()
            }
            manager.memoryCache.put(key, drawable)
            Log.d(
                "IconCacheManager",
                "\u2713 Cached icon: $key (${file.length() / 1024} KB, priority=$number)"
            )
            // Pruning runs after the new entry is stored, so the size check already counts this
            // icon.
            IconCacheManager.pruneCache(manager)
            return true
        } catch (e: IOException) {
            Log.e("IconCacheManager", "Error caching icon for $key", e)
            return false
        }
    }

    /**
     * Reconciles every download id stored as a key in the "system_downloads" preferences.
     */
    private suspend fun reconcileDownloads(): Any? {
        val context = this.third as Context

        val keys = cu0.r0(
            context.getSharedPreferences(
                "system_downloads", Context.MODE_PRIVATE
            ).all.keys
        )
        for (key in keys) {
            val id = g67.w(key)
            if (id != null) {
                // Keys that do not parse as numbers are skipped.
                val downloadId = id.toLong()
                SystemDownloadCoordinator.reconcileDownload(context, downloadId, true)
            }
        }
        return Unit
    }

    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        1 -> resolveNext()

        2 -> cacheIcon()

        else -> reconcileDownloads()
    }
}
