package com.dradabex.extension.preference

import org.robolectric.RuntimeEnvironment
import com.dradabex.ui.activity.content.PageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigPrefsTest {
    private val prefs = ConfigPrefs(RuntimeEnvironment.getApplication())

    @Test
    fun currentPageIsStoredByItsIdAndFreshInstallOpensLock() {
        assertEquals(PageType.LOCK, prefs.loadConfigCurrentPage())

        prefs.storeConfigCurrentPage(PageType.HOME_ALERTS)
        assertEquals(PageType.HOME_ALERTS, prefs.loadConfigCurrentPage())

        // A page without an id keeps the page stored before it.
        prefs.storeConfigCurrentPage(PageType.NAVIGATION_QUESTS)
        assertEquals(PageType.HOME_ALERTS, prefs.loadConfigCurrentPage())
    }

    @Test
    fun pageHistoryIsAStackCappedAtFiftyPages() {
        assertTrue(prefs.isHistoryEmpty())
        assertNull(prefs.popFromHistory())

        prefs.pushToHistory(PageType.LOCK)
        repeat(50) { prefs.pushToHistory(PageType.HOME_DASH) }
        prefs.pushToHistory(PageType.MEDIA_PLAYER)

        val history = prefs.loadPageHistory()
        assertEquals(50, history.size)
        assertEquals(PageType.HOME_DASH, history.first())
        assertEquals(PageType.MEDIA_PLAYER, prefs.peekHistory())
        assertEquals(PageType.MEDIA_PLAYER, prefs.popFromHistory())
        assertEquals(PageType.HOME_DASH, prefs.peekHistory())
        assertEquals(49, prefs.loadPageHistory().size)

        prefs.clearHistory()
        assertEquals("[]", prefs.getHistoryStack())
    }
}
