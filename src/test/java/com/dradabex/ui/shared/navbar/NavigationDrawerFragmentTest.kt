package com.dradabex.ui.shared.navbar

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dradabex.R
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.page.navigation.NavigationStatsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map page's Drawer card opens the sheet of the navigation pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class NavigationDrawerFragmentTest {

    @Test
    fun theDrawersRowsCarryTheirPagesWordsAndOpenThem() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToNavigationMap()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.card_map_anchor_drawer).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = (activity.supportFragmentManager.findFragmentByTag("navigation_drawer") as NavigationDrawerFragment).requireView()
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.AT_MOST))
        sheet.layout(0, 0, 1280, sheet.measuredHeight)
        // No destination: the Route row stays gone, the others are rows a finger can use, with their words.
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.frame_drawer_nav_route).visibility)
        val rows = mapOf(R.id.frame_drawer_nav_map to R.id.text_drawer_nav_map, R.id.frame_drawer_nav_places to R.id.text_drawer_nav_places,
            R.id.frame_drawer_nav_stats to R.id.text_drawer_nav_stats, R.id.frame_drawer_nav_trips to R.id.text_drawer_nav_trips)
        assertEquals(listOf("Map", "Places", "Stats", "Trips"), rows.map { (row, text) ->
            assertTrue(sheet.findViewById<View>(row).height >= 48)
            sheet.findViewById<TextView>(text).text.toString()
        })
        sheet.findViewById<View>(R.id.frame_drawer_nav_stats).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_page) is NavigationStatsFragment)
    }
}
