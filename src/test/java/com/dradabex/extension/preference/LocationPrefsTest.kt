package com.dradabex.extension.preference

import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.ManeuverType
import com.dradabex.service.location.navigation.PlaceEntity
import com.dradabex.service.location.navigation.PoiEntity
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.PointEntity
import com.dradabex.service.location.navigation.QueryEntity
import com.dradabex.service.location.navigation.RouteEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocationPrefsTest {
    private val prefs = LocationPrefs(RuntimeEnvironment.getApplication())

    @Test
    fun unsetReadingsHaveTheirMarkers() {
        assertEquals(-1f, prefs.loadAccuracy(), 0f)
        assertEquals(-1L, prefs.loadTime())
        assertEquals(-1, prefs.loadCounter())
        assertEquals(0L, prefs.loadLatitude())
        assertNull(prefs.loadNearbyResults())
        assertNull(prefs.loadMapPointToSave())
        assertNull(prefs.loadMapSavedQueries())
    }

    @Test
    fun everyNearbyCategoryComesBackAsStored() {
        assertEquals(PoiType.NONE, prefs.loadNearbySearch())
        for (type in PoiType.values()) {
            prefs.storeNearbySearch(type)
            assertEquals(type, prefs.loadNearbySearch())
        }
    }

    @Test
    fun nearbyResultsRoundTripWithTheirOptionalFields() {
        val poi = PoiEntity("Fuel stop", "place-1").apply {
            poiDistance = "850 m"
            poiLatitude = "52.1"
            poiLongitude = "4.3"
            poiType = PoiType.GAS
        }
        prefs.storeNearbyResults(arrayListOf(poi, PoiEntity("Bare", "place-2")))

        val loaded = prefs.loadNearbyResults()!!
        assertEquals("Fuel stop", loaded[0].getName)
        assertEquals("850 m", loaded[0].getDistance)
        assertEquals("52.1", loaded[0].getLat)
        assertEquals(PoiType.GAS, loaded[0].getPoiType)
        assertNull(loaded[1].getDistance)
        assertEquals(PoiType.NONE, loaded[1].getPoiType)

        prefs.storeNearbyResults(null)
        assertNull(prefs.loadNearbyResults())
    }

    @Test
    fun pointToSaveKeepsItsCoordinatesWhenTheLookupFillsIt() {
        prefs.storeMapPointToSave(PointEntity(LatLng(48.85, 2.35)))
        val point = prefs.loadMapPointToSave()!!
        assertNull(point.getPlaceId)
        point.placeId = "found"
        point.address = "1 Main Street"
        prefs.storeMapPointToSave(point)

        val loaded = prefs.loadMapPointToSave()!!
        assertEquals(LatLng(48.85, 2.35), loaded.getCoordinates)
        assertEquals("found", loaded.getPlaceId)
        assertEquals("1 Main Street", loaded.getAddress)
    }

    @Test
    fun placeDetailsAndSavedQueriesRoundTrip() {
        prefs.storeMapPlaceDetails(PlaceEntity("1 Main Street", "+1 555", "4.5", false))
        val place = prefs.loadMapPlaceDetails()!!
        assertEquals("1 Main Street", place.formattedAddress)
        assertEquals("+1 555", place.formattedPhone)
        assertEquals(false, place.openNow)

        prefs.storeMapSavedQueries(arrayListOf(QueryEntity(20L, "museum", "p-9"), QueryEntity(10L, "coffee")))
        val queries = prefs.loadMapSavedQueries()!!
        assertEquals(listOf("museum", "coffee"), queries.map { it.getQuery })
        assertEquals("p-9", queries[0].getPlaceId)
        assertNull(queries[1].getPlaceId)
        assertEquals(10L, queries[1].getSysTime)
    }

    @Test
    fun directionsKeepTheirStepsPointsAndManeuvers() {
        val a = LatLng(1.0, 2.0)
        val b = LatLng(1.5, 2.5)
        val step = RouteStepEntity("1 km", 1000, "2 min", 120, b, a, "Turn left", listOf(a, b), ManeuverType.turn_left)
        val leg = RouteLegEntity("1 km", 1000, "2 min", 120, "3 min", 180, "End", b, "Start", a, arrayListOf(step))
        prefs.storeMapDirections(DirectionEntity(7L, arrayListOf(RouteEntity("(c)", listOf(a, b), arrayListOf(leg)))))

        val loadedStep = prefs.loadMapDirections()!!.listOfRoutes!![0].listOfLegs!![0].listOfSteps!![0]
        assertEquals(ManeuverType.turn_left, loadedStep.maneuver)
        assertEquals(listOf(a, b), loadedStep.points)
        assertEquals(b, loadedStep.endLocation)
    }
}
