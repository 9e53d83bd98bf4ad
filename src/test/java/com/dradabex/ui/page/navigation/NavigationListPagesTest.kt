package com.dradabex.ui.page.navigation

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.NavListOptionFragment
import com.google.android.gms.maps.model.LatLng
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The places and trips pages with their data at 1280x720: each list's index, its menu and the
 * sheet of a long-pressed row; and the stats page's menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class NavigationListPagesTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The pages read their lists off the main thread. */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        assertTrue(condition())
    }

    /** Lays [root] out on the 1280x720 screen: the main screen fills it, a sheet takes its own height. */
    private fun layOut(root: View, sheet: Boolean = false) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, if (sheet) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.measuredWidth, root.measuredHeight)
    }

    /** Places named after [names] (favourites) and a trip today and one yesterday; the main screen. */
    private fun mainScreen(vararg names: String): MainActivity {
        LocationPrefs(context).storeMapSavedLocations(ArrayList(names.mapIndexed { i, name ->
            SavedEntity(1000L + i, name, "p$i", SavedType.FAVOURITE, false, false, PoiType.NONE, null, LatLng(48.2, 16.37))
        }))
        val now = System.currentTimeMillis()
        listOf(now, now - 86_400_000L).forEach {
            File(context.filesDir, "$it.json").writeText("""[{"latitude":"48.2","longitude":"16.37","speed":"15.0","duration":1000}]""")
        }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun placesPage(activity: MainActivity) {
        activity.navigateToNavigationPlaces(); idle()
        activity.findViewById<View>(R.id.frame_nav_saved_fav).performClick(); idle()
        layOut(activity.window.decorView)
    }

    /** The list runs to the page's bottom and its index is a column beside it, at the page's end. */
    private fun assertIndexBeside(activity: MainActivity, listId: Int, tocId: Int, entries: Int) {
        val toc = activity.findViewById<ListView>(tocId)
        idleUntil { toc.isShown && toc.adapter?.count == entries }
        layOut(activity.window.decorView)
        val list = activity.findViewById<RecyclerView>(listId)
        val page = list.parent as View
        assertEquals(page.height, list.bottom)
        assertTrue("list ${list.left}-${list.right} ${list.top}, index ${toc.left}-${toc.right} ${toc.top}-${toc.bottom}",
            toc.isShown && toc.left >= list.right && toc.right == page.width && toc.top <= list.top && toc.bottom > list.top)
    }

    @Test
    fun thePlacesLetterIndexAndTheTripsDayIndexStandBesideTheirLists() {
        val activity = mainScreen("Dentist", "Garage", "Gym", "Home base", "Hotel", "Park", "Pharmacy",
            "Restaurant", "Rail station", "Theatre", "Town hall", "Tennis club")
        placesPage(activity)
        // D, G, H, P, R, T
        assertIndexBeside(activity, R.id.recycler_nav_list, R.id.list_nav_toc, 6)
        activity.navigateToNavigationTrips(); idle()
        assertIndexBeside(activity, R.id.recycler_nav_log, R.id.list_log_toc, 2)
    }

    /** A row of the shown menu or sheet: shown, at least 48dp, with its word. */
    private fun assertRow(root: View, id: Int, word: String) {
        val row = root.findViewById<ViewGroup>(id)
        val text = (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<TextView>().single()
        assertTrue("${row.height}", row.isShown && row.height >= 48)
        assertEquals(word, text.text.toString())
    }

    private fun menuRows(activity: MainActivity, vararg rows: Pair<Int, String>) {
        activity.showMenu(); idle()
        layOut(activity.window.decorView)
        rows.forEach { (id, word) -> assertRow(activity.window.decorView, id, word) }
        activity.showMenu(); idle()
    }

    private fun sheetRow(activity: MainActivity, tag: String, id: Int, word: String) {
        val sheet = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
        val root = sheet.dialog!!.window!!.decorView
        layOut(root, sheet = true)
        assertRow(root, id, word)
        sheet.dismiss(); idle()
    }

    private fun longPressFirstRow(activity: MainActivity, listId: Int) {
        val list = activity.findViewById<RecyclerView>(listId)
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(activity.window.decorView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick(); idle()
    }

    /** The Places menu's Tips row opens its description: words shown at a readable size. */
    @Test
    fun thePlacesMenusTipsRowShowsItsDescription() {
        val activity = mainScreen("Garage")
        placesPage(activity)
        activity.showMenu(); idle()
        activity.findViewById<View>(R.id.linear_nav_list_tips).performClick(); idle()
        layOut(activity.window.decorView)
        val text = activity.findViewById<ViewGroup>(R.id.linear_nav_list_tips_desc).getChildAt(0) as TextView
        assertTrue("${text.textSize} ${text.height}", text.isShown && text.textSize >= 14 && text.height >= text.lineHeight)
        assertTrue(text.text.startsWith("Tap a place to get a route to it"))
    }

    @Test
    fun thePlacesTripsAndStatsMenusAndTheRowSheetsOfferTheirRows() {
        val activity = mainScreen("Garage")
        placesPage(activity)
        menuRows(activity, R.id.linear_setting_nav_list_remove to "Clear all")
        longPressFirstRow(activity, R.id.recycler_nav_list)
        sheetRow(activity, "nav_list_option", R.id.option_nav_list_delete, "Remove place")

        activity.navigateToNavigationTrips(); idle()
        longPressFirstRow(activity, R.id.recycler_nav_log)
        sheetRow(activity, "log_option", R.id.option_log_delete, "Delete trip")

        activity.navigateToNavigationStats(); idle()
        menuRows(activity, R.id.linear_setting_nav_stats to "Stats dates", R.id.linear_setting_nav_stats_reset to "Reset stats")
    }

    /** A place's Remove, on a sheet that a rotation rebuilt, still removes that place. */
    @Test
    fun aPlacesRemoveSheetStillRemovesItAfterTheScreenIsRecreated() {
        mainScreen("Garage", "Home")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Opened by a long press on the places page, and as the saved places' row holder opens it;
        // each removes one place, Garage first.
        for ((show, left) in listOf<Pair<(MainActivity) -> Unit, List<String>>>(
                { activity: MainActivity -> placesPage(activity); longPressFirstRow(activity, R.id.recycler_nav_list) } to listOf("p1"),
                { activity: MainActivity -> NavListOptionFragment("p1").show(activity.supportFragmentManager, "nav_list_option") } to listOf())) {
            show(controller.get())
            idle()
            controller.recreate()
            idle()
            (controller.get().supportFragmentManager.findFragmentByTag("nav_list_option") as DialogFragment).requireView()
                .findViewById<View>(R.id.option_nav_list_delete).performClick()
            idle()
            assertEquals(left, LocationPrefs(context).loadMapSavedLocations()!!.map { it.getPlaceId })
        }
    }
}
