package com.dradabex.ui.page.service

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dradabex.R
import com.dradabex.extension.preference.BubblePrefs
import com.dradabex.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bubble page sums up the bubble settings and turns its categories on and off. */
@RunWith(RobolectricTestRunner::class)
class ServiceBubbleFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var prefs: BubblePrefs

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        prefs = BubblePrefs(activity)
        prefs.storeBubbleIsEnabled(true)
        prefs.storeBubbleEnableQuotes(true)
        prefs.storeBubbleEnableJokes(true)
        prefs.storeBubbleEnableScience(false)
        prefs.storeBubbleEnableHistory(false)
    }

    private fun open() {
        activity.navigateToServiceBubble()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_page) is ServiceBubbleFragment)
    }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun thePageSumsUpTheSettingsAndACategoryTapTurnsItOn() {
        prefs.storeBubbleScheduleType(0)
        prefs.storeBubbleScheduleUnit(2)
        open()

        assertEquals(activity.getString(R.string.bubble_service_enable), text(R.id.text_bubble_status))
        assertEquals("2", text(R.id.text_bubble_content))
        assertEquals(activity.resources.getStringArray(R.array.setting_bubble_schedule_time)[2], text(R.id.text_bubble_schedule))

        activity.findViewById<View>(R.id.linear_bubble_science).performClick()

        assertTrue(prefs.loadBubbleEnableScience())
        assertEquals("3", text(R.id.text_bubble_content))
    }

    @Test
    fun aDistanceScheduleShowsItsUnitAndNoCategoryShowsNotSet() {
        prefs.storeBubbleScheduleType(1)
        prefs.storeBubbleScheduleUnit(3)
        prefs.storeBubbleEnableQuotes(false)
        prefs.storeBubbleEnableJokes(false)
        open()

        val distances = activity.resources.getStringArray(R.array.setting_bubble_schedule_distance_display)
        assertEquals("${distances[3]} ${activity.getString(R.string.frame_distance_km)}", text(R.id.text_bubble_schedule))
        assertEquals(activity.getString(R.string.bubble_service_not_set), text(R.id.text_bubble_content))
    }
}
