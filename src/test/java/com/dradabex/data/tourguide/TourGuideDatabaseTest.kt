package com.dradabex.data.tourguide

import android.content.Context
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.LocationFix
import unnamed.TourGuideTriggerManager

@RunWith(RobolectricTestRunner::class)
class TourGuideDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val dao = TourGuideDatabase.getInstance(context).poiDao()

    @After
    fun tearDown() {
        TourGuideDatabase.instance?.close()
        TourGuideDatabase.instance = null
    }

    private fun poi(id: Int, lat: Double, lng: Double, timestamp: Long) =
        TourGuidePoiEntity(id, "Place $id", lat, lng, "About place $id", timestamp)

    @Test
    fun cachedPoisAreReadBackByBoundingBox() = runBlocking {
        dao.insertAll(listOf(poi(1, 48.85, 2.35, 1_000L), poi(2, 48.86, 2.34, 1_000L), poi(3, 51.5, -0.12, 1_000L)))

        val near = dao.getPoisInBounds(latMin = 48.84, latMax = 48.87, lonMin = 2.33, lonMax = 2.36)

        assertEquals(listOf(1, 2), near.map { it.id }.sorted())
        assertEquals(poi(1, 48.85, 2.35, 1_000L), near.first { it.id == 1 })
        assertEquals(3, dao.countPois())
    }

    @Test
    fun announcedPoisLeaveTheTriggerQueryAndStalePoisArePurged() = runBlocking {
        dao.insertAll(listOf(poi(1, 48.85, 2.35, 5_000L), poi(2, 48.851, 2.351, 1_000L)))

        dao.markAnnounced(1)
        assertEquals(listOf(2), dao.getUnannouncedPoisInBounds(48.84, 48.86, 2.34, 2.36).map { it.id })

        assertEquals(1, dao.deleteOlderThan(2_000L))
        assertEquals(listOf(1), dao.getPoisInBounds(48.84, 48.86, 2.34, 2.36).map { it.id })
    }

    @Test
    fun aPoiDueEastOfTheCarWithin150MetresIsAnnounced() = runBlocking {
        // At 48.85 degrees north a degree of longitude is about 73 km, so 0.00164 degrees east of
        // the car is 120 m away.
        dao.insertAll(listOf(poi(1, 48.85, 2.35164, System.currentTimeMillis())))
        val visited = mutableListOf<String>()
        val trigger = TourGuideTriggerManager(emptyFlow(), dao, this, { true }, { visited.add(it.title) })

        TourGuideTriggerManager.evaluate(trigger, LocationFix(48.85, 2.35, 90f))

        assertEquals(listOf("Place 1"), visited)
    }
}
