/*
 * Loads news articles for one filter, serving an in-memory copy younger than 30 minutes or else
 * fetching every feed URL in parallel on the IO dispatcher. Each body goes through parseFeedBody,
 * and a feed that fails falls back to the copy kept in preferences. The merged list is written to
 * both caches only when at least one feed succeeded.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.service.news.NewsArticleEntity
import com.dradabex.service.news.NewsFilter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class NewsArticleRepository(
    @JvmField val context: Context,
    val filter: NewsFilter
) {

    /**
     * Built on first use by fetchBody, so a memory-cache hit never creates a client.
     */
    private val clientLazy = lazy { OkHttpClient() }
    private val client by clientLazy

    // In-memory cache: avoids disk I/O on rapid re-entries
    @JvmField @Volatile var memoryCache: List<NewsArticleEntity> = emptyList()
    /**
     * Zero until saveToDiskCache first runs; the isNotEmpty check in loadArticles also covers that
     * state.
     */
    @JvmField @Volatile var cacheTimestamp: Long = 0L

    /**
     * Loads articles for this filter's feed URLs. Serves from memory cache if fresh (< 30 minutes),
     * otherwise fetches from network on Dispatchers.IO. On network failure, falls back to the disk cache.
     */
    suspend fun loadArticles(feedUrls: List<String>): Result<List<NewsArticleEntity>> {
        // Saved at T: a call at T+29 min is served, but at T+30 min the age equals 1,800,000 ms,
        // which is not below the limit, so it refetches.
        if (memoryCache.isNotEmpty() && System.currentTimeMillis() - cacheTimestamp < 30 * 60_000L) {
            Log.d(TAG, "[$filter] Serving ${memoryCache.size} items from memory cache")
            return Result.success(memoryCache)
        }
        return withContext(Dispatchers.IO) {
            // Set by any feed that parses, so a run made only of disk fallbacks neither rewrites
            // the caches nor resets the timestamp.
            val anyFetched = AtomicBoolean(false)
            // Per-feed failures are already caught inside; this turns anything else escaping the
            // scope into a failed Result.
            runCatching {
                coroutineScope {
                    val deferred = feedUrls.map { url ->
                        async {
                            runCatching { parseFeedBody(fetchBody(url), url).also { anyFetched.set(true) } }
                                .getOrElse {
                                    Log.w(TAG, "[$filter] Network failure for $url: ${it.message}")
                                    // The disk fallback returns every cached article for this
                                    // filter, not only this URL's, so several failing feeds add
                                    // the same cached items more than once; duplicates are dropped by id below.
                                    loadFromDiskCache()
                                }
                        }
                    }
                    // Blank ids are dropped first so they never collapse into one entry;
                    // distinctBy keeps the first copy in feedUrls order. An empty feedUrls gives
                    // an empty success and saves nothing.
                    deferred.awaitAll().flatten().filter { it.id.isNotBlank() }.distinctBy { it.id }
                }.also { if (anyFetched.get()) saveToDiskCache(it) }
            }
        }
    }

    private fun fetchBody(url: String): String {
        val request = Request.Builder()
            .url(url)
            .addHeader("Accept", "application/rss+xml, application/xml, text/xml, application/atom+xml")
            .addHeader("User-Agent", "DradaBex/1.0 (Android NewsReader)")
            .build()
        return client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            response.body?.string() ?: throw IOException("Empty body for $url")
        }
    }

    private fun saveToDiskCache(articles: List<NewsArticleEntity>) {
        // Memory is updated before serialization, so it still serves for 30 minutes even if the
        // preference write fails.
        memoryCache = articles
        cacheTimestamp = System.currentTimeMillis()
        try {
            val json = Gson().toJson(articles)
            PreferenceHelper.defaultPrefs(context).edit()
                .putString("$PREF_KEY_CACHE${filter.name.lowercase()}", json)
                .putLong("$PREF_KEY_CACHE_TS${filter.name.lowercase()}", System.currentTimeMillis())
                .apply()
        } catch (e: Exception) {
            Log.w(TAG, "[$filter] Failed to save disk cache: ${e.message}")
        }
    }

    fun loadFromDiskCache(): List<NewsArticleEntity> {
        return try {
            val json = PreferenceHelper.defaultPrefs(context).getString(
                "$PREF_KEY_CACHE${filter.name.lowercase()}", null
            ) ?: return emptyList()
            val type = object : TypeToken<List<NewsArticleEntity>>() {}.type
            @Suppress("UNCHECKED_CAST")
            JsonHelper.fromJson<List<NewsArticleEntity?>>(json, type).sanitizeList()
        } catch (e: Exception) {
            Log.w(TAG, "[$filter] Failed to load disk cache: ${e.message}")
            // A parse failure makes a failing feed contribute nothing.
            emptyList()
        }
    }

    private companion object {
        const val TAG = "NewsArticleRepository"
        /**
         * Suffixed with the lowercased filter name, giving each filter its own entry.
         */
        const val PREF_KEY_CACHE = "pref_app_article_json_cache_"
        const val PREF_KEY_CACHE_TS = "pref_app_article_cache_ts_"
    }
}
