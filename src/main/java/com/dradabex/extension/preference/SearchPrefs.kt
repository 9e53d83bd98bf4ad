/*
 * Keeps the latest search (query, source and time) plus per-source saved queries and autocomplete
 * text in the SharedPreferences from PreferenceHelper.defaultPrefs. storeSearchQuery stamps the
 * time in the same edit, while the source is written by a separate call, so the two are set
 * independently. clearSearchData resets only the query, source and time, leaving saved queries and
 * autocomplete untouched. Saved queries and autocomplete are keyed by source, and only PHONE and
 * MAP have keys.
 */
package com.dradabex.extension.preference

import android.content.Context
import androidx.core.content.edit
import com.dradabex.service.location.navigation.QueryEntity
import com.dradabex.ui.shared.search.SearchSourceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SearchPrefs(context: Context?) {
    /**
     * Resolved once at construction, so a null context throws here rather than on first use.
     */
    private val prefs = PreferenceHelper.defaultPrefs(context!!)

    /**
     * Query and timestamp go into one edit block, so they are applied together.
     */
    fun storeSearchQuery(query: String) {
        prefs.edit {
            putString(HANDWRITING_SEARCH_QUERY, query)
            putLong(HANDWRITING_SEARCH_TIMESTAMP, System.currentTimeMillis())
        }
    }

    fun loadSearchQuery(): String? {
        return prefs.getString(HANDWRITING_SEARCH_QUERY, "")
    }

    fun storeSearchSource(source: SearchSourceType) {
        prefs.edit {
            putString(HANDWRITING_SEARCH_SOURCE, source.name)
        }
    }

    /**
     * The source is stored by enum name; a name with no matching constant makes valueOf throw, and
     * UNKNOWN is returned instead. The elvis covers getString's nullable result.
     */
    fun loadSearchSource(): SearchSourceType {
        val sourceName = prefs.getString(HANDWRITING_SEARCH_SOURCE, SearchSourceType.UNKNOWN.name) ?: SearchSourceType.UNKNOWN.name
        return try {
            SearchSourceType.valueOf(sourceName)
        } catch (e: IllegalArgumentException) {
            SearchSourceType.UNKNOWN
        }
    }

    /**
     * Reads 0 both before any storeSearchQuery call and after clearSearchData.
     */
    fun loadSearchTimestamp(): Long {
        return prefs.getLong(HANDWRITING_SEARCH_TIMESTAMP, 0)
    }

    fun clearSearchData() {
        prefs.edit {
            putString(HANDWRITING_SEARCH_QUERY, "")
            putString(HANDWRITING_SEARCH_SOURCE, SearchSourceType.UNKNOWN.name)
            putLong(HANDWRITING_SEARCH_TIMESTAMP, 0)
        }
    }

    // Saved Queries
    fun storeSavedQueries(source: SearchSourceType, queries: ArrayList<QueryEntity>?) {
        // Sources other than PHONE and MAP return without writing anything.
        val key = when (source) {
            SearchSourceType.PHONE -> HANDWRITING_PHONE_SAVED_QUERIES
            SearchSourceType.MAP -> HANDWRITING_MAP_SAVED_QUERIES
            else -> return
        }
        // Gson serializes a null list as the JSON text "null", which loads back as null.
        val json = Gson().toJson(queries)
        prefs.edit {
            putString(key, json)
        }
    }

    fun loadSavedQueries(source: SearchSourceType): ArrayList<QueryEntity>? {
        val key = when (source) {
            SearchSourceType.PHONE -> HANDWRITING_PHONE_SAVED_QUERIES
            SearchSourceType.MAP -> HANDWRITING_MAP_SAVED_QUERIES
            else -> return null
        }
        val json = prefs.getString(key, null)
        // The anonymous TypeToken subclass keeps the generic element type that erasure would drop,
        // so Gson builds QueryEntity objects rather than generic maps.
        val type = object : TypeToken<ArrayList<QueryEntity>>() {}.type
        // With no stored value json is null, and Gson returns null for it.
        return Gson().fromJson(json, type)
    }

    // Auto Complete
    fun storeAutoComplete(source: SearchSourceType, query: String?) {
        val key = when (source) {
            SearchSourceType.PHONE -> HANDWRITING_PHONE_AUTO_COMPLETE
            SearchSourceType.MAP -> HANDWRITING_MAP_AUTO_COMPLETE
            else -> return
        }
        prefs.edit {
            putString(key, query)
        }
    }

    fun loadAutoComplete(source: SearchSourceType): String? {
        val key = when (source) {
            SearchSourceType.PHONE -> HANDWRITING_PHONE_AUTO_COMPLETE
            SearchSourceType.MAP -> HANDWRITING_MAP_AUTO_COMPLETE
            else -> return null
        }
        return prefs.getString(key, null)
    }

    companion object {
        private const val HANDWRITING_SEARCH_QUERY = "handwriting_search_query"
        private const val HANDWRITING_SEARCH_TIMESTAMP = "handwriting_search_timestamp"
        private const val HANDWRITING_SEARCH_SOURCE = "handwriting_search_source"
        private const val HANDWRITING_PHONE_SAVED_QUERIES = "handwriting_phone_saved_queries"
        private const val HANDWRITING_MAP_SAVED_QUERIES = "handwriting_map_saved_queries"
        private const val HANDWRITING_PHONE_AUTO_COMPLETE = "handwriting_phone_auto_complete"
        private const val HANDWRITING_MAP_AUTO_COMPLETE = "handwriting_map_auto_complete"
    }
}
