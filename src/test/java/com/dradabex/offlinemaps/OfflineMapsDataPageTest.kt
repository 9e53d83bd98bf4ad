package com.dradabex.offlinemaps

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.offlinemaps.api.OfflineMapsSessionService
import com.dradabex.offlinemaps.api.dto.SessionCreateRequest
import com.dradabex.offlinemaps.domain.OfflineMapsSessionRegistry
import com.dradabex.offlinemaps.inventory.OfflineMapInventoryService.AvailableMapInfo
import com.dradabex.offlinemaps.transfer.MapTransferRepository
import com.dradabex.service.location.navigation.MapProviderType
import com.dradabex.ui.activity.MainActivity
import java.time.Duration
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

/**
 * The regions a connected phone offers, as the phone page hands them on, are listed on the data
 * page; the selected ones get a transfer session, which the head unit's own session takes over
 * once the phone opens it.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineMapsDataPageTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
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

    @Test
    fun offeredRegionsAreListedAndTheSelectedOnesStartTransfers() {
        OfflineMapsSessionRegistry.clearAll()
        LocationPrefs(context).storeMapProvider(MapProviderType.OSM.value)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MapTransferRepository.setIncomingCandidates(listOf(AvailableMapInfo("berlin", 2, 2048, 1), AvailableMapInfo("wien", 1, 4096, 1)))
        activity.navigateToSettingData()
        shadowOf(Looper.getMainLooper()).idle()
        val incoming = activity.findViewById<RecyclerView>(R.id.recycler_incoming_maps)
        idleUntil { incoming.adapter!!.itemCount == 2 }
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

        // The phone opens its session on the head unit: the polled session replaces the placeholder.
        val real = OfflineMapsSessionService().createSession(SessionCreateRequest("berlin", "Berlin", 2, 2048)).sessionId
        idleUntil { MapTransferRepository.observeSessions().value.map { it.sessionId }.contains(real) }
        assertEquals(2, sessions.adapter!!.itemCount)
    }
}
