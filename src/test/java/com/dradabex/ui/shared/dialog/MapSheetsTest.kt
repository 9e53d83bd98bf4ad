package com.dradabex.ui.shared.dialog

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.offlinemaps.api.OfflineMapsSessionService
import com.dradabex.offlinemaps.api.dto.SessionCreateRequest
import com.dradabex.offlinemaps.domain.OfflineMapsSessionRegistry
import com.dradabex.offlinemaps.storage.OfflineMapsStorage
import com.dradabex.offlinemaps.transfer.MapTransferRepository
import com.dradabex.service.location.navigation.MapProviderType
import com.dradabex.service.location.navigation.PointEntity
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The map page's sheets and the offline maps' rows and sheet: each action a user taps shows its word at 48dp or more. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class MapSheetsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        MapTransferRepository.observeSessions().value.forEach { MapTransferRepository.abortSession(it.sessionId) }
        OfflineMapsSessionRegistry.clearAll()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun words(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { words(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays [root]'s window out at 1280x720 and checks that each action shows, is 48dp high or more and says its word. */
    private fun assertActions(root: View, vararg actions: Pair<Int, Int>) {
        val window = root.rootView
        window.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        window.layout(0, 0, 1280, 720)
        val min = 48 * root.resources.displayMetrics.density
        for ((id, word) in actions) {
            val v = root.findViewById<View>(id)
            val name = root.resources.getResourceEntryName(id)
            assertTrue("$name ${v.width}x${v.height} ${words(v)}", v.isShown && v.height >= min &&
                words(v).contains(context.getString(word)))
        }
    }

    private fun sheet(activity: MainActivity, tag: String) =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    @Test
    fun theMapSheetsAndTheOfflineMapsRowsShowTheirActionsWithTheirWords() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The map page without location access explains it first.
        activity.navigateToNavigationMap()
        idle()
        assertActions(sheet(activity, "disclosure_dialog"),
            R.id.text_disclosure_ok to R.string.disclosure_location_continue, R.id.text_disclosure_cancel to R.string.common_cancel)

        activity.findViewById<View>(R.id.frame_map_configure).performClick()
        idle()
        assertActions(sheet(activity, "map_dialog"),
            R.id.frame_map_type_normal to R.string.setting_navigation_map_normal,
            R.id.frame_map_type_terrain to R.string.setting_navigation_map_terrain,
            R.id.frame_map_type_satellite to R.string.setting_navigation_map_satellite,
            R.id.frame_map_color_dark to R.string.map_color_dark, R.id.frame_map_color_night to R.string.map_color_night,
            R.id.frame_map_color_aubergine to R.string.map_color_aubergine, R.id.frame_map_color_light to R.string.map_color_light,
            R.id.frame_map_color_retro to R.string.map_color_retro, R.id.frame_map_color_silver to R.string.map_color_silver)

        // A long press on the map found a place (the lookup's answer stands in for the network).
        LocationPrefs(context).storeMapPointToSave(PointEntity(LatLng(48.2, 16.37)).apply { placeId = "p1"; address = "Stephansplatz 1" })
        context.sendBroadcast(Intent("com.dradabex.location.service.LOC_POINT_RESULTS").setPackage(context.packageName))
        idle()
        assertActions(sheet(activity, "location_dialog"),
            R.id.linear_save_location_name to R.string.save_location_name, R.id.linear_save_location_as to R.string.save_location_as,
            R.id.linear_save_location_icon to R.string.save_location_icon, R.id.option_save_location to R.string.save_location_save)

        // Settings, Data with OSM maps: one stored map and one transfer under way.
        LocationPrefs(context).storeMapProvider(MapProviderType.OSM.value)
        context.getSharedPreferences("osm_regions_cache", 0).edit().putBoolean("osm_supported", true).commit()
        OfflineMapsStorage.createSimulatedRegion(context, "paris", 3, 1000)
        OfflineMapsSessionService().createSession(SessionCreateRequest("wien", "Wien", 1, 4096L, null, null))
        activity.navigateToSettingData()
        idle()
        val stored = activity.findViewById<RecyclerView>(R.id.recycler_offline_maps)
        val sessions = activity.findViewById<RecyclerView>(R.id.recycler_transfer_sessions)
        val deadline = System.currentTimeMillis() + 10000
        while ((stored.adapter!!.itemCount == 0 || sessions.adapter!!.itemCount == 0) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        val page = activity.findViewById<View>(R.id.frame_page)
        assertActions(page, R.id.frame_delete_region to R.string.offline_map_delete, R.id.frame_cancel_region to R.string.common_cancel)
        stored.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.frame_delete_region).performClick()
        idle()
        assertActions(sheet(activity, "offline_map_delete"), R.id.option_offline_map_confirm to R.string.offline_map_delete)
    }

    /** By day the map sheet's chosen map type keeps its accent mark visible on the sheet's card. */
    @Test
    fun theMapSheetsChosenTypeStandsOutOnItsCardInTheDayTheme() {
        ConfigPrefs(context).storeConfigThemeMode(0)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToNavigationMap()
        idle()
        activity.findViewById<View>(R.id.frame_map_configure).performClick()
        idle()
        val sheet = sheet(activity, "map_dialog")
        fun colour(id: Int) = (sheet.findViewById<View>(id).background as GradientDrawable).color!!.defaultColor
        assertTrue(ColorUtils.calculateContrast(colour(R.id.frame_map_type_normal), colour(R.id.bottom_sheet_root)) >= 3.0)
    }
}
