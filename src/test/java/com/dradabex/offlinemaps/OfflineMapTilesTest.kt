package com.dradabex.offlinemaps

import android.content.Context
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.offlinemaps.api.OfflineMapsSessionService
import com.dradabex.offlinemaps.integration.OfflineMapNavigationIntegration
import com.dradabex.offlinemaps.tiles.OfflineMapTileManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OfflineMapTilesTest {
    private lateinit var context: Context
    private lateinit var map: GoogleMap

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        MapView(context).getMapAsync { map = it }
    }

    // A stored region as the transfer leaves it: manifest, payload and one unpacked tile.
    private fun storeRegion(regionId: String, version: Int, tile: ByteArray = byteArrayOf(1, 2, 3)) {
        val dir = File(context.filesDir, "offline_maps/regions/$regionId/v$version")
        File(dir, "tiles/12/1/2.png").apply { parentFile!!.mkdirs(); writeBytes(tile) }
        File(dir, "manifest.json").writeText("{\"checksum\":\"abc\",\"completedAt\":\"1000\"}")
        File(dir, "payload.bin").writeBytes(ByteArray(10))
    }

    private fun storeLocation(lat: Double, lng: Double) {
        LocationPrefs(context).apply {
            storeLatitude(lat.toRawBits())
            storeLongitude(lng.toRawBits())
        }
    }

    @Test
    fun bestRegionIsTheOneAroundTheCarThenTheNearestAndItsTilesGoOnTheMap() {
        storeRegion("cairo-downtown", 1)
        storeRegion("london-central", 2, byteArrayOf(9, 9))
        val manager = OfflineMapTileManager(context)

        storeLocation(51.5, -0.1)
        assertEquals("london-central", manager.applyBestAvailableRegion(map))
        assertEquals("london-central" to 2, manager.getCurrentRegion())
        val overlay = map.tileOverlays.single()
        assertArrayEquals(byteArrayOf(9, 9), overlay.tileProvider.getTile(1, 2, 12).data)

        // Paris lies in no stored region: the nearest centre (London) is used, and switching
        // region replaces the overlay instead of stacking a second one.
        storeLocation(48.85, 2.35)
        manager.removeOfflineTiles()
        assertEquals("london-central", manager.applyBestAvailableRegion(map))
        assertEquals(1, map.tileOverlays.size)

        // Toggling off takes the tiles off the map.
        assertFalse(manager.toggleOfflineMode(map))
        assertTrue(map.tileOverlays.isEmpty())
        assertNull(manager.getCurrentRegion())
    }

    @Test
    fun aRegionWithoutUnpackedTilesIsNotApplied() {
        storeRegion("berlin", 1)
        File(context.filesDir, "offline_maps/regions/berlin/v1/tiles").deleteRecursively()
        val manager = OfflineMapTileManager(context)
        assertFalse(manager.applyOfflineTiles(map, "berlin", 1))
        assertNull(manager.applyBestAvailableRegion(map))
        assertTrue(map.tileOverlays.isEmpty())
    }

    @Test
    fun aRouteHasOfflineCoverageOnlyWhenEveryPointLiesInAStoredRegion() = runBlocking {
        val integration = OfflineMapNavigationIntegration(context, OfflineMapsSessionService())
        val inSf = listOf(LatLng(37.77, -122.42), LatLng(37.80, -122.27))
        assertFalse(integration.hasOfflineMapForRoute(inSf))

        storeRegion("san_francisco_bay", 1)
        assertTrue(integration.hasOfflineMapForRoute(inSf))
        assertFalse(integration.hasOfflineMapForRoute(inSf + LatLng(34.05, -118.24)))
        assertFalse(integration.hasOfflineMapForRoute(emptyList()))

        integration.configureOfflineNavigation(map.apply { mapType = GoogleMap.MAP_TYPE_HYBRID })
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.mapType)
    }
}
