package com.dradabex.extension.preference

import com.dradabex.service.location.navigation.QueryEntity
import com.dradabex.ui.shared.search.SearchSourceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchPrefsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = SearchPrefs(app)

    @Test
    fun savedQueriesAreKeptPerSourceAndOnlyForPhoneAndMap() {
        prefs.storeSavedQueries(SearchSourceType.PHONE, arrayListOf(QueryEntity(2L, "anna")))
        prefs.storeSavedQueries(SearchSourceType.MAP, arrayListOf(QueryEntity(3L, "harbour", "p-1")))
        prefs.storeSavedQueries(SearchSourceType.MEDIA, arrayListOf(QueryEntity(4L, "jazz")))

        assertEquals("anna", prefs.loadSavedQueries(SearchSourceType.PHONE)!![0].getQuery)
        val map = prefs.loadSavedQueries(SearchSourceType.MAP)!!
        assertEquals("p-1", map[0].getPlaceId)
        assertEquals(3L, map[0].getSysTime)
        assertNull(prefs.loadSavedQueries(SearchSourceType.MEDIA))
    }

    @Test
    fun clearedOrUnknownSearchReadsAsDefaults() {
        assertEquals("", prefs.loadSearchQuery())
        prefs.storeSearchQuery("bakery")
        prefs.storeSearchSource(SearchSourceType.MAP)
        assertEquals("bakery", prefs.loadSearchQuery())
        assertEquals(SearchSourceType.MAP, prefs.loadSearchSource())

        PreferenceHelper.defaultPrefs(app).edit().putString("handwriting_search_source", "RADIO").commit()
        assertEquals(SearchSourceType.UNKNOWN, prefs.loadSearchSource())

        prefs.clearSearchData()
        assertEquals("", prefs.loadSearchQuery())
        assertEquals(SearchSourceType.UNKNOWN, prefs.loadSearchSource())
        assertEquals(0L, prefs.loadSearchTimestamp())
    }
}
