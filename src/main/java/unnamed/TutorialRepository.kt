/*
 * Loads a tutorial payload in two phases: a synchronous read of a JSON string cached in
 * SharedPreferences, falling back to the bundled tutorials.json asset, then a suspending network
 * fetch that replaces the cache only when the remote version hash differs. Both read paths parse
 * with the same Gson instance and pass the result through sanitized(). The refresh writes the
 * payload back as JSON so the next cache load can read it. A null from the refresh signals no
 * change or a failure.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.dradabex.dto.TutorialPayload
import com.dradabex.serialization.MultiFormatDateAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date

class TutorialRepository(val context: Context) {

    val prefs = PreferencesStore(context)
    /**
     * Used for cache and asset parsing and for serializing the remote payload; the Retrofit
     * converter below is built without it, so network responses use default Gson settings.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, MultiFormatDateAdapter())
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        .create()

    /** Lazy service — created on first use. */
    val tutorialService: TutorialApi by lazy {
        // BODY level logs full request and response bodies.
        val logging = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
        val client  = OkHttpClient.Builder().addInterceptor(logging).build()
        Retrofit.Builder()
            .baseUrl(context.getString(com.dradabex.R.string.tutorial_server_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(TutorialApi::class.java)
    }

    // ── Phase 1: load from SharedPreferences cache (or bundled assets) ────────

    fun loadCachedPayload(): TutorialPayload {
        val cached = prefs.prefs.getString("pref_tutorials_json_cache", null)
        return if (!cached.isNullOrBlank()) {
            try {
                // A null parse result, such as the literal JSON null, is turned into
                // JsonSyntaxException so it takes the same asset fallback as malformed JSON.
                gson.fromJson(cached, TutorialPayload::class.java)?.sanitized()
                    ?.also { Log.d("TutorialRepository", "Phase 1: loaded from SharedPreferences (hash=${it.versionHash})") }
                    ?: throw com.google.gson.JsonSyntaxException("empty tutorial cache")
            } catch (e: com.google.gson.JsonSyntaxException) {
                Log.e("TutorialRepository", "Phase 1: cache parse error — falling back to assets: ${e.message}")
                loadBundledPayload()
            }
        } else {
            Log.d("TutorialRepository", "Phase 1: no cache yet — loading from bundled assets")
            loadBundledPayload()
        }
    }

    // ── Phase 2: hash-check against remote, update cache if changed ───────────

    suspend fun refreshFromNetwork(currentHash: String): TutorialPayload? {
        return try {
            val apiResult = tutorialService.fetch()
            // The raw OkHttp response gives the status; any non-2xx code returns null and leaves
            // the cache untouched.
            val resp = apiResult.raw()
            if (!resp.isSuccessful) {
                Log.w("TutorialRepository", "Phase 2: remote returned HTTP ${resp.code} — skipping")
                return null
            }

            val remotePayload = apiResult.body() ?: run {
                Log.w("TutorialRepository", "Phase 2: remote body empty — skipping")
                return null
            }

            // A payload with no categories is treated as empty, so an empty server reply never
            // overwrites a usable cache.
            if (remotePayload.categories.isEmpty()) {
                Log.w("TutorialRepository", "Phase 2: remote body empty — skipping")
                return null
            }

            // Matching hashes mean nothing to write; for example, currentHash "abc" and remote
            // "abc" return null.
            if (remotePayload.versionHash == currentHash) {
                Log.d("TutorialRepository", "Phase 2: hash unchanged (${remotePayload.versionHash}) — nothing to do")
                return null
            }

            Log.d("TutorialRepository", "Phase 2: new version detected ($currentHash → ${remotePayload.versionHash}) — updating cache")
            val json = gson.toJson(remotePayload)
            // Two separate apply() edits, each written asynchronously; the cached JSON is queued
            // before its hash.
            prefs.prefs.edit().putString("pref_tutorials_json_cache", json).apply()
            prefs.prefs.edit().putString("pref_tutorials_version_hash",  remotePayload.versionHash).apply()
            remotePayload

        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the generic Exception catch
            // below.
            throw e
        } catch (e: Exception) {
            Log.w("TutorialRepository", "Phase 2: network error — ${e.message}")
            null
        }
    }

    // ── Bundled asset ─────────────────────────────────────────────────────────

    fun loadBundledPayload(): TutorialPayload {
        return try {
            val json = context.assets.open("tutorials.json")
                .bufferedReader().use { it.readText() }
            // A null parse falls back to an empty default payload rather than null.
            val result = gson.fromJson(json, TutorialPayload::class.java)?.sanitized() ?: TutorialPayload()
            Log.d("TutorialRepository", "Loaded from bundled assets")
            result
        } catch (e: Exception) {
            Log.e("TutorialRepository", "Assets load failed: ${e.message}")
            // Any Exception, including a missing asset, yields the default payload, so this
            // fallback never throws one.
            TutorialPayload()
        }
    }

}
