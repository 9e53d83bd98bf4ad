package com.dradabex.service.location.navigation

import android.graphics.Bitmap
import android.view.MotionEvent
import com.google.android.gms.maps.model.LatLng
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.config.Configuration
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OsmMapAdapterTest {
    private lateinit var mapView: MapView
    private lateinit var adapter: IMapAdapter

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        Configuration.getInstance().apply {
            osmdroidBasePath = File(context.cacheDir, "osmdroid")
            osmdroidTileCache = File(context.cacheDir, "osmdroid/tiles")
        }
        mapView = MapView(context)
        adapter = OsmMapAdapter(mapView)
    }

    @Test
    fun markersAndRoutesSetThroughTheAdapterEndUpOnTheMap() {
        val icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        val marker = adapter.addMarker(LatLng(52.52, 13.40), "Berlin", null, icon) as Marker
        assertTrue(marker in mapView.overlays)
        assertEquals(52.52, marker.position.latitude, 1e-9)

        adapter.updateMarker(marker, LatLng(52.50, 13.30), null, 45f)
        assertEquals(13.30, marker.position.longitude, 1e-9)
        assertEquals(45f, marker.rotation, 0f)

        // Lines are stacked by zIndex: the border (1) goes under the route (3) whatever the order.
        val route = listOf(LatLng(52.52, 13.40), LatLng(52.50, 13.30))
        val top = adapter.addPolylineWithOptions(route, 0xff0000ff.toInt(), 8f, true, 3f, false, null, null) as Polyline
        val border = adapter.addPolylineWithOptions(route, 0xff000000.toInt(), 12f, true, 1f, false, null, null) as Polyline
        assertTrue(mapView.overlays.indexOf(border) < mapView.overlays.indexOf(top))
        assertEquals(2, top.actualPoints.size)
        adapter.setPolylineTag(top, "route")
        assertEquals("route", adapter.getPolylineTag(top))

        adapter.removeMarker(marker)
        assertTrue(marker !in mapView.overlays)

        // clear() takes markers and lines but keeps the adapter's tap handling.
        adapter.addMarker(LatLng(0.0, 0.0), null, null, null)
        adapter.clear()
        assertTrue(mapView.overlays.none { it is Marker || it is Polyline })
        assertTrue(mapView.overlays.any { it is MapEventsOverlay })
    }

    @Test
    fun setReplacesTheMapClickListenersAndAddStacksThem() {
        val heard = mutableListOf<String>()
        adapter.addOnMapClickListener { heard += "a" }
        adapter.addOnMapClickListener { heard += "b" }
        val events = mapView.overlays.filterIsInstance<MapEventsOverlay>().single()
        mapView.measure(400, 400)
        mapView.layout(0, 0, 400, 400)
        mapView.controller.setZoom(10.0)
        mapView.controller.setCenter(org.osmdroid.util.GeoPoint(1.0, 2.0))
        val tap = { events.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200f, 200f, 0), mapView) }
        tap()
        assertEquals(listOf("a", "b"), heard)

        heard.clear()
        var at: LatLng? = null
        adapter.setOnMapClickListener { at = it; heard += "c" }
        tap()
        assertEquals(listOf("c"), heard)
        assertEquals(1.0, at!!.latitude, 0.01)
        assertEquals(2.0, at!!.longitude, 0.01)

        adapter.clearOnMapClickListeners()
        at = null
        tap()
        assertNull(at)
        assertSame(mapView, adapter.getMapView())
    }
}
