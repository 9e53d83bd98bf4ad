/*
 * Fetches RSS feeds over HTTP, turns their items into BriefingEntity lists and caches the newest
 * 15 both in memory and in shared preferences as JSON. getBriefings first serves the in-memory
 * list while it is younger than 30 minutes. Otherwise it fetches every feed on the IO dispatcher
 * and sorts the merged items. saveDiskCache then updates the memory list, its timestamp and the
 * stored JSON together. When a refresh fails as a whole, the code falls back to loadDiskCache.
 * getCachedBriefings is a synchronous, network-free read that can seed the memory list from disk.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.service.news.BriefingEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Repository for managing daily briefing data.
 * Fetches RSS feeds, parses items, and caches results.
 */
class BriefingRepository(private val context: Context) {

    companion object {
        private const val TAG = "BriefingRepository"
    }

    /**
     * Built on first use and shared by every fetch of this repository instance.
     */
    private val httpClient by lazy { OkHttpClient() }

    // In-memory cache
    @Volatile
    private var cachedBriefings: List<BriefingEntity> = emptyList()

    /**
     * Written only by saveDiskCache. Its initial 0 makes the cache age huge, so the first
     * getBriefings call always fetches. getCachedBriefings fills the memory list without touching
     * this value, so a list loaded from disk is still treated as stale.
     */
    @Volatile
    private var cacheTimestamp: Long = 0

    /**
     * The shown paths wrap their value in Result.success. A refresh that fails as a whole yields
     * the disk cache instead, which may be empty. forceRefresh skips only the memory check, not
     * the disk fallback.
     */
    suspend fun getBriefings(feeds: List<NewsFeed>, forceRefresh: Boolean = false): Result<List<BriefingEntity>> {
        val now = System.currentTimeMillis()
        val cacheAge = now - cacheTimestamp

        // Memory cache is served for 30 minutes
        if (!forceRefresh && cachedBriefings.isNotEmpty() && cacheAge < 1_800_000L) {
            Log.d(TAG, "Serving " + cachedBriefings.size + " items from memory cache")
            return Result.success(cachedBriefings)
        }

        // fetchRss blocks on OkHttp's execute(), so all fetching and parsing run on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                var failedFeeds = 0
                // Each feed is isolated: a failing fetch or parse is logged, counted and replaced
                // by an empty list, so one bad feed does not drop the others.
                val allItems = feeds.flatMap<NewsFeed, BriefingEntity> { feed ->
                    try {
                        val xmlContent = fetchRss(feed.url)
                        val items = RssParser.parse(xmlContent = xmlContent)
                        items.map { item ->
                            BriefingEntity(
                                id = item.guid,
                                title = item.title,
                                source = feed.name,
                                logoUrl = item.imageUrl,
                                audioUrl = item.audioUrl,
                                publishedAt = item.pubDate,
                                publishedAtMs = item.pubDateMs,
                                durationMs = item.durationMs
                            )
                        }
                    } catch (e: Exception) {
                        Log.w(TAG, "Failed to fetch '${feed.name}': " + e.message)
                        failedFeeds++
                        emptyList()
                    }
                }

                // Only a total failure throws. With 3 feeds and 2 failures, the items of the third
                // are used. An empty feed list never throws, yields an empty result and overwrites
                // both caches with it.
                if (feeds.isNotEmpty() && failedFeeds == feeds.size) {
                    // Caught by the outer handler below, which answers with the disk cache
                    // instead.
                    throw IOException("No feed could be fetched")
                }

                // Sort by pubDate descending and take top 15
                val sorted = allItems.sanitizeList().sortedByDescending { it.publishedAtMs }.take(15)

                // Persist to disk
                saveDiskCache(sorted)

                // Reached only after saveDiskCache, so memory, timestamp and preferences already
                // hold this list.
                Log.d(TAG, "Fetched " + sorted.size + " briefing items from RSS feeds")
                Result.success(sorted)
            } catch (e: Exception) {
                Log.w(TAG, "Failed to fetch briefings: " + e.message)
                // The memory cache and its timestamp stay as they were, so the next call tries the
                // network again.
                Result.success(loadDiskCache())
            }
        }
    }

    /**
     * An empty memory list triggers a synchronous preferences read and JSON parse on the caller's
     * thread. A non-empty disk result is kept in memory, but an empty one is not.
     */
    fun getCachedBriefings(): List<BriefingEntity> {
        if (cachedBriefings.isNotEmpty()) return cachedBriefings
        val diskCache = loadDiskCache()
        if (diskCache.isNotEmpty()) {
            cachedBriefings = diskCache
        }
        return diskCache
    }

    /**
     * Blocking call that throws IOException for any non-2xx status or a missing body. use closes
     * the response on both paths.
     */
    private fun fetchRss(url: String): String {
        val request = Request.Builder()
            .url(url)
            .addHeader("Accept", "application/rss+xml, application/xml, text/xml")
            .addHeader("User-Agent", "RoadReader/1.0 (Android NewsReader)")
            .build()

        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            return response.body?.string() ?: throw IOException("Empty body for $url")
        }
    }

    /**
     * Memory and timestamp are updated before the write is attempted, so a failing preferences
     * write still leaves the fresh list served for the next 30 minutes.
     */
    private fun saveDiskCache(items: List<BriefingEntity>) {
        cachedBriefings = items
        cacheTimestamp = System.currentTimeMillis()
        try {
            val json = Gson().toJson(items)
            val now = System.currentTimeMillis()
            // If the helper throws, DefaultPreferences.fallback is used instead, both here and in
            // loadDiskCache.
            val sp = try { PreferenceHelper.defaultPrefs(context) } catch (_: Exception) { DefaultPreferences.fallback }
            // apply() queues the write asynchronously, so the data may not be on disk yet when
            // this method returns.
            sp.edit()
                .putString("pref_app_briefing_json_cache", json)
                .putLong("pref_app_briefing_cache_timestamp", now)
                .apply()
        } catch (e: Exception) {
            Log.w(TAG, "Failed to save disk cache: " + e.message)
        }
    }

    /**
     * Returns an empty list when nothing is stored or when reading or parsing throws. Entries are
     * read as nullable and passed through sanitizeList before being returned.
     */
    fun loadDiskCache(): List<BriefingEntity> {
        return try {
            val sp = try { PreferenceHelper.defaultPrefs(context) } catch (_: Exception) { DefaultPreferences.fallback }
            val json = sp.getString("pref_app_briefing_json_cache", null) ?: return emptyList()
            val type = object : TypeToken<List<BriefingEntity>>() {}.type
            JsonHelper.fromJson<List<BriefingEntity?>>(json, type).sanitizeList()
        } catch (e: Exception) {
            Log.w(TAG, "Failed to load disk cache: " + e.message)
            emptyList()
        }
    }
}
