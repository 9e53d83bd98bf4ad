package com.dradabex.offlinemaps

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.dto.ConnectedDevice
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.offlinemaps.api.OfflineMapsSessionService
import com.dradabex.offlinemaps.api.dto.SessionCreateRequest
import com.dradabex.offlinemaps.control.ConnectedDevicesRegistry
import com.dradabex.offlinemaps.domain.OfflineMapsSessionRegistry
import com.dradabex.offlinemaps.inventory.OfflineMapInventoryService.AvailableMapInfo
import com.dradabex.offlinemaps.storage.OfflineMapsStorage
import com.dradabex.offlinemaps.transfer.MapTransferRepository
import com.dradabex.service.location.navigation.MapProviderType
import com.dradabex.ui.activity.MainActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The regions a connected phone offers are listed on the data page, which asks the phone itself;
 * for the selected ones the phone is asked to send them and a transfer session is shown, which the
 * head unit's own session takes over once the phone opens it. Stored regions are listed and
 * deleted there too.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineMapsDataPageTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()
    private val phone = MockWebServer()

    @After
    fun tearDown() {
        phone.shutdown()
        ConnectedDevicesRegistry.update(emptyList())
        MapTransferRepository.setIncomingCandidates(emptyList())
        MapTransferRepository.observeSessions().value.forEach { MapTransferRepository.abortSession(it.sessionId) }
        OfflineMapsSessionRegistry.clearAll()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Lays the screen out at 1280x720 and asserts that [view] shows there at a size a finger can tap. */
    private fun assertTappable(activity: MainActivity, view: View) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("${view.width}x${view.height} at ${at[0]},${at[1]}", view.isShown && view.width >= 48 && view.height >= 48 &&
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= 1280 && at[1] + view.height <= 720)
    }

    /** OSM is the map provider and the last fix lay in a region it serves (OsmRegionHelper's cache), so the page offers its offline maps. */
    private fun useOsmInAServedRegion() {
        LocationPrefs(context).storeMapProvider(MapProviderType.OSM.value)
        context.getSharedPreferences("osm_regions_cache", 0).edit().putBoolean("osm_supported", true).commit()
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun theRefreshListsTheConnectedPhonesOfferAndTheSelectedRegionsAreAskedOfIt() {
        OfflineMapsSessionRegistry.clearAll()
        // The phone (on 127.0.0.1) offers two regions and takes the transfer request.
        phone.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/api/v1/offline-maps/health" -> MockResponse().setBody("""{"status":"ok"}""")
                "/api/v1/offline-maps/regions" -> MockResponse().setBody("""{"regions":[""" +
                    """{"regionId":"berlin","regionVersion":2,"sizeBytes":2048},{"regionId":"wien","regionVersion":1,"sizeBytes":4096}]}""")
                else -> MockResponse()
            }
        }
        phone.start(InetAddress.getByName("127.0.0.1"), 0)
        useOsmInAServedRegion()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToSettingData()
        shadowOf(Looper.getMainLooper()).idle()
        // The phone connects (the phone page registers it); the data page's refresh asks it for its offer.
        ConnectedDevicesRegistry.update(listOf(ConnectedDevice("phone-1", "Phone", "127.0.0.1", phone.port, phone.url("/").toString(), emptyList())))
        val refresh = activity.findViewById<View>(R.id.button_refresh_maps)
        assertTappable(activity, refresh)
        refresh.performClick()
        val incoming = activity.findViewById<RecyclerView>(R.id.recycler_incoming_maps)
        idleUntil { incoming.adapter!!.itemCount == 2 }
        assertTappable(activity, incoming.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.check_candidate_region))
        assertEquals(context.resources.getQuantityString(R.plurals.offline_map_candidate_count, 2, 2),
            activity.findViewById<TextView>(R.id.text_incoming_maps_status).text.toString())

        val start = activity.findViewById<View>(R.id.button_start_selected_transfers)
        assertFalse(start.isEnabled)
        activity.findViewById<View>(R.id.button_select_all_candidates).performClick()
        assertTrue(start.isEnabled)
        start.performClick()
        val sessions = activity.findViewById<RecyclerView>(R.id.recycler_transfer_sessions)
        idleUntil { sessions.adapter!!.itemCount == 2 && incoming.adapter!!.itemCount == 0 }
        assertTrue(MapTransferRepository.observeSessions().value.all { it.sessionId.startsWith("pending_") })
        var request = phone.takeRequest(10, TimeUnit.SECONDS)!!
        while (request.path != "/api/v1/offline-maps/transfer-request") request = phone.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("""{"regions":[{"regionId":"berlin","regionVersion":2,"sizeBytes":2048},""" +
            """{"regionId":"wien","regionVersion":1,"sizeBytes":4096}]}""", request.body.readUtf8())

        // The phone opens its session on the head unit: the polled session replaces the placeholder.
        val real = OfflineMapsSessionService().createSession(SessionCreateRequest("berlin", "Berlin", 2, 2048)).sessionId
        idleUntil { MapTransferRepository.observeSessions().value.map { it.sessionId }.contains(real) }
        assertEquals(2, sessions.adapter!!.itemCount)
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun aStoredRegionIsListedRatedAgainstTheOfferAndDeletedFromItsDialog() {
        useOsmInAServedRegion()
        OfflineMapsStorage.createSimulatedRegion(context, "paris", 3, 1000)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MapTransferRepository.setIncomingCandidates(listOf(AvailableMapInfo("paris", 3, 1000, 1)))
        activity.navigateToSettingData()
        shadowOf(Looper.getMainLooper()).idle()
        val stored = activity.findViewById<RecyclerView>(R.id.recycler_offline_maps)
        val offer = activity.findViewById<TextView>(R.id.text_incoming_maps_status)
        // The offered version is installed already, so nothing can be selected.
        idleUntil { stored.adapter!!.itemCount == 1 && offer.text.toString() == context.getString(R.string.offline_map_no_selectable) }

        assertTappable(activity, activity.findViewById(R.id.button_refresh_maps))
        val delete = stored.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.frame_delete_region)
        assertTappable(activity, delete)
        delete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("offline_map_delete") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.option_offline_map_confirm).performClick()
        idleUntil { stored.adapter!!.itemCount == 0 }
        assertEquals(emptyList<Any>(), OfflineMapsStorage.listRegions(context))
        idleUntil { MapTransferRepository.observeCandidates().value.single().status == MapTransferRepository.CandidateStatus.AVAILABLE }
    }

    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun aRotationWhileTheDeleteDialogIsOpenClosesItAndKeepsTheRegion() {
        useOsmInAServedRegion()
        OfflineMapsStorage.createSimulatedRegion(context, "paris", 3, 1000)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().navigateToSettingData()
        shadowOf(Looper.getMainLooper()).idle()
        val stored = controller.get().findViewById<RecyclerView>(R.id.recycler_offline_maps)
        idleUntil { stored.adapter!!.itemCount == 1 }
        stored.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.frame_delete_region).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The rebuilt dialog has no region to delete, so it closes and the region stays stored.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("offline_map_delete"))
        assertEquals(1, OfflineMapsStorage.listRegions(context).size)
    }
}
