package com.dradabex.ui.shared.nested

import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import android.widget.TextView
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.page.navigation.NavigationMapFragment
import com.dradabex.ui.page.navigation.NavigationPlacesFragment
import com.dradabex.ui.page.navigation.NavigationStatsFragment
import com.dradabex.ui.page.navigation.NavigationTripsFragment
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.TutorialFragment

@RunWith(RobolectricTestRunner::class)
class NestedBarFragmentTest {

    @Test
    fun aModulePageShowsItsPagesBarWhoseItemsOpenThePagesAndHomeHasNone() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        assertNull(fragments.findFragmentById(R.id.frame_nested))

        activity.navigateToSettingGeneral()
        idle()
        val bar = fragments.findFragmentById(R.id.frame_nested) as NestedBarFragment
        val list = bar.requireView().findViewById<RecyclerView>(R.id.recycler_nested_bar)
        // General, system, layout, data, premium, about.
        assertEquals(6, list.adapter!!.itemCount)
        list.scrollToPosition(5)
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 1000, 1000)

        list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.frame_nested_item).performClick()
        idle()
        assertEquals(PageType.SETTING_ABOUT, ConfigPrefs(activity).loadConfigCurrentPage())
        assertTrue(fragments.findFragmentById(R.id.frame_nested) is NestedBarFragment)

        activity.navigateToHomeDash()
        idle()
        assertNull(fragments.findFragmentById(R.id.frame_nested))
    }

    /** Lays the screen out at 1280x720 and taps the page bar's row titled as [page], which must have a size. */
    private fun tapPageBarRow(activity: MainActivity, page: PageType) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_nested_bar)
        val title = activity.getString(ApplicationProvider.getPageTitle(page))
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_nested_item).text.toString() == title }
            .findViewById<View>(R.id.frame_nested_item)
        assertTrue(row.width > 0 && row.height > 0)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun theMapPagesShowTheNavigationBarWhoseRowsOpenPlacesStatsAndTrips() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Auto zoom off: the map then offers its zoom buttons.
        com.dradabex.extension.preference.LocationPrefs(activity).storeAutoZoom(false)
        val fragments = activity.supportFragmentManager
        shadowOf(Looper.getMainLooper()).idle()
        // The landscape navbar's first module is navigation.
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        activity.findViewById<RecyclerView>(R.id.recycler_navbar_vertical).getChildAt(0)
            .findViewById<View>(R.id.frame_navbar_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(fragments.findFragmentById(R.id.frame_overlap) is NavigationMapFragment)
        assertTrue(fragments.findFragmentById(R.id.frame_nested) is NestedBarFragment)
        // The map's zoom and GPS buttons show at a size a finger can use, inside the screen (Location
        // shows once the map is moved).
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        for (id in intArrayOf(R.id.frame_map_zoom_in, R.id.frame_map_zoom_out, R.id.frame_option_gps)) {
            val button = activity.findViewById<View>(id)
            val at = IntArray(2).also { button.getLocationInWindow(it) }
            assertTrue("${button.width}x${button.height} at ${at[0]},${at[1]}", button.isShown && button.width >= 48
                && button.height >= 48 && at[0] + button.width <= 1280 && at[1] + button.height <= 720)
        }

        tapPageBarRow(activity, PageType.NAVIGATION_PLACES)
        assertTrue(fragments.findFragmentById(R.id.frame_page) is NavigationPlacesFragment)
        tapPageBarRow(activity, PageType.NAVIGATION_STATS)
        assertTrue(fragments.findFragmentById(R.id.frame_page) is NavigationStatsFragment)
        // A long press on a value explains it in the info sheet.
        assertTrue(activity.findViewById<View>(R.id.frame_stats_top_speed).performLongClick())
        shadowOf(Looper.getMainLooper()).idle()
        (fragments.findFragmentByTag("info_dialog") as DialogFragment).dismiss()
        tapPageBarRow(activity, PageType.NAVIGATION_TRIPS)
        assertTrue(fragments.findFragmentById(R.id.frame_page) is NavigationTripsFragment)
        tapPageBarRow(activity, PageType.NAVIGATION_MAP)
        assertTrue(fragments.findFragmentById(R.id.frame_overlap) is NavigationMapFragment)
    }

    /** The texts of a list's rows ([id] in each row), once the list is laid out. */
    private fun texts(list: RecyclerView, id: Int): List<String> {
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 1000, 1000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun theServiceBarOpensTheGuideWithTheShippedTutorialsThenTheServersNewerOnes() {
        // The tutorial server (tutorial_server_base_url) answers a newer payload, once the shipped one was seen.
        val answer = java.util.concurrent.CountDownLatch(1)
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                answer.await(10, java.util.concurrent.TimeUnit.SECONDS)
                return MockResponse().setBody("""{"version_hash":"server-2","categories":[{"category_name":"Media",
                    "tutorials":[{"title":"Playing the radio"},{"title":"Recording a note"}]}]}""")
            }
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8097)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val idle = { shadowOf(Looper.getMainLooper()).idle() }
            activity.navigateToServiceTemp()
            idle()
            tapPageBarRow(activity, PageType.SERVICE_GUIDE)
            assertEquals(PageType.SERVICE_GUIDE, ConfigPrefs(activity).loadConfigCurrentPage())
            val page = activity.supportFragmentManager.findFragmentById(R.id.frame_page) as TutorialFragment
            val categories = page.requireView().findViewById<RecyclerView>(R.id.recycler_guide_categories)
            val tutorials = page.requireView().findViewById<RecyclerView>(R.id.recycler_guide_tutorials)
            // The shipped asset shows first, with the first category's tutorials.
            assertEquals(listOf("Getting started", "Navigation"), texts(categories, R.id.text_guide_category_name))
            assertEquals(listOf("The main screen"), texts(tutorials, R.id.text_tutorial_title))
            answer.countDown()

            assertEquals("/tutorials", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS)!!.path)
            for (i in 0 until 500) { idle(); if (texts(categories, R.id.text_guide_category_name) == listOf("Media")) break; Thread.sleep(10) }
            assertEquals(listOf("Media"), texts(categories, R.id.text_guide_category_name))
            assertEquals(listOf("Playing the radio", "Recording a note"), texts(tutorials, R.id.text_tutorial_title))
        } finally {
            server.shutdown()
        }
    }
}
