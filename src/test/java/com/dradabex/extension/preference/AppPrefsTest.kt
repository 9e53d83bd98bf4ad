package com.dradabex.extension.preference

import org.robolectric.RuntimeEnvironment
import com.dradabex.application.AppEntity
import com.dradabex.application.WidgetEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPrefsTest {
    private val prefs = AppPrefs(RuntimeEnvironment.getApplication())

    @Test
    fun mediaAppListRoundTripsWithItsWidgets() {
        assertNull(prefs.loadMediaAppList())
        val widget = WidgetEntity("org.example.player", "org.example.player.Widget", "4x1", "Player", null, null, true)
        prefs.storeMediaAppList(arrayListOf(AppEntity("Player", "org.example.player", null, arrayListOf(widget))))

        val loaded = prefs.loadMediaAppList()!!
        assertEquals(1, loaded.size)
        assertEquals("org.example.player", loaded[0].packageName)
        val extra = loaded[0].extras!![0]
        assertEquals("org.example.player.Widget", extra.getClass)
        assertEquals("Player", extra.getLabel)
        assertTrue(extra.getIsShortcut)
    }

    @Test
    fun fixtureWidgetIsKeptPerFixtureIdAndUnknownIdsAreIgnored() {
        val widget = WidgetEntity("org.example.clock", "org.example.clock.Widget", null, "Clock", null, null, false)
        prefs.storeFixtureWidget(widget, 22)
        prefs.storeFixtureWidget(widget, 9)

        assertEquals("Clock", prefs.loadFixtureWidget(22)!!.getLabel)
        assertNull(prefs.loadFixtureWidget(21))
        assertNull(prefs.loadFixtureWidget(9))
        // The basic-app slot of the same id is a separate key.
        assertNull(prefs.loadFixtureBasic(22))
    }
}
