package com.dradabex.ui.page.navigation

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dradabex.R
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import com.dradabex.data.tourguide.TourGuideDatabase
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.preference.PremiumPrefs
import com.dradabex.provider.LocationProvider
import com.dradabex.service.location.LocationService
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.GoogleNearby
import com.dradabex.service.location.navigation.MapProviderType
import com.dradabex.service.location.navigation.OsmRegionHelper
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.QueryEntity
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.service.location.navigation.incident.IncidentRepositoryTest
import com.dradabex.ui.activity.MainActivity
import com.github.kittinunf.fuel.core.Client
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A destination handed to the route page (as a location shared from the companion phone is): the
 * route is asked of the OSM routing server (served on this machine at osm_server_base_url) through
 * the location service, shown, started, and followed step by step as the GPS fixes come in, up to
 * the destination, which is then kept among the visited places. The map page's nearby search asks
 * the same server, and a place found is saved from its list.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationRouteFragmentTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private var routeRequest: String? = null
    /** The queries of the Nominatim searches asked. */
    private val searches = java.util.concurrent.CopyOnWriteArrayList<String>()
    /** The test's main screen, destroyed after it as a device destroys it (its route page's countdown with it). */
    private var controller: ActivityController<MainActivity>? = null

    // North 222 m on Hauptstrasse, then east 222 m on Ringstrasse to the destination.
    private val route = """{"code":"Ok","routes":[{"geometry":"_aeeHog|bBoK??wQ","legs":[{"distance":444,"duration":60,
        "steps":[{"distance":222,"duration":30,"geometry":"_aeeHog|bBoK?","name":"Hauptstrasse","location":[16.37,48.2],
                  "maneuver":{"type":"depart","location":[16.37,48.2]}},
                 {"distance":222,"duration":30,"geometry":"omeeHog|bB?wQ","name":"Ringstrasse","location":[16.37,48.202],
                  "maneuver":{"type":"turn","modifier":"right","location":[16.37,48.202]}},
                 {"distance":0,"duration":0,"geometry":"omeeHgz|bB??","name":"Ringstrasse 1","location":[16.373,48.202],
                  "maneuver":{"type":"arrive","location":[16.373,48.202]}}]}]}]}"""

    @Before
    fun setUp() {
        val port = Uri.parse(context.getString(R.string.osm_server_base_url)).port
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { ex ->
            if (ex.requestURI.path.endsWith("/search")) searches += ex.requestURI.query
            val body = when {
                ex.requestURI.path.endsWith(".json") ->
                    """[{"name":"Wien","osrm_endpoint_suffix":"route/v1/driving/",
                        "bounds":{"min_lat":48.0,"max_lat":48.4,"min_lon":16.1,"max_lon":16.6}}]"""
                // Nominatim's answers to the map page's searches.
                ex.requestURI.path.endsWith("/search") -> when {
                    ex.requestURI.query.contains("Albertina") -> """[{"lat":"48.2046","lon":"16.3682","display_name":"Albertina",
                        "osm_type":"node","osm_id":"1"},{"lat":"48.2","lon":"16.369","display_name":"Albertina modern","osm_type":"node","osm_id":"2"}]"""
                    ex.requestURI.query.contains("zzqx") -> "[]"
                    else -> """[{"lat":"48.201","lon":"16.371","display_name":"Tankstelle Ring","osm_type":"node","osm_id":"42"}]"""
                }
                // Nominatim's lookup of a place found, by its osm_ids.
                ex.requestURI.path.endsWith("/lookup") -> """[{"display_name":"Albertina, Albertinaplatz 1, Wien","osm_type":"node","osm_id":"1"}]"""
                else -> { routeRequest = ex.requestURI.toString(); route }
            }.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        OsmRegionHelper.clearCache(context)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        LocationPrefs(context).storeMapProvider(MapProviderType.OSM.value)
        // The service as the map page binds it.
        val service = Robolectric.buildService(LocationService::class.java).create().bind().get()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, LocationService::class.java), service.binder)
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        server.stop(0)
        BillingClient.resetForTest()
        IncidentRepositoryTest.clearIncidents()
        // The route page opens the tour guide database of this test's app.
        TourGuideDatabase.instance?.close()
        TourGuideDatabase.instance = null
    }

    private fun drive(latitude: Double, longitude: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; speed = 12f; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // The route page takes the fix 250 ms after the service's LOC_CHANGE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private val destination = DestinationEntity("place-1", "Ringstrasse 1", PoiType.NONE, 48.202, 16.373)

    /** The main screen with the store's subscription (the stand-in's test call), at the start of Hauptstrasse. */
    private fun subscribedMainScreen(): MainActivity {
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS, listOf(Purchase(
            """{"productId":"${context.getString(R.string.subscription_monthly_product_id)}","purchaseState":0,""" +
                """"purchaseTime":${System.currentTimeMillis()},"purchaseToken":"t"}""", "sig")))
        drive(48.2, 16.37)
        val activity = mainScreen()
        idleUntil { PremiumPrefs(context).loadConfigIsSubscribed() }
        return activity
    }

    private fun mainScreen(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()

    /** The route to [destination] is opened and started. */
    private fun startRoute(): MainActivity {
        val activity = subscribedMainScreen()
        LocationProvider.provideDirectionRoutes(activity, destination)
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.frame_overlap) is NavigationRouteFragment }
        idleUntil { LocationPrefs(context).loadMapDirections() != null }
        activity.findViewById<View>(R.id.button_route_start).performClick()
        idleUntil { LocationPrefs(context).loadNavigationStarted() }
        return activity
    }

    @Test
    fun aDestinationIsRoutedOnTheRoutePageAndFollowedStepByStep() {
        val activity = startRoute()
        assertEquals("/route/v1/driving/16.37,48.2;16.373,48.202?overview=full&geometries=polyline&steps=true&alternatives=true",
            routeRequest)
        val steps = LocationPrefs(context).loadMapDirections()!!.listOfRoutes!![0]!!.listOfLegs!![0]!!.listOfSteps!!
        assertEquals(listOf("Hauptstrasse", "Ringstrasse", "Ringstrasse 1"), steps.map { it!!.instructions })
        val instruction = activity.findViewById<TextView>(R.id.text_instructions)

        // On Hauptstrasse the banner shows the turn into Ringstrasse ahead.
        drive(48.2005, 16.37)
        assertEquals("Ringstrasse", instruction.text.toString())
        // The arrival card stays hidden while the route is driven.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.include_map_arrived).visibility)
        // On Ringstrasse it shows the destination's step.
        drive(48.202, 16.3715)
        assertEquals("Ringstrasse 1", instruction.text.toString())

        // At the destination the arrival panel opens with "save to visited" ticked; confirmed, the
        // place is listed among the visited places.
        drive(48.202, 16.373)
        assertEquals("Ringstrasse 1", activity.findViewById<TextView>(R.id.text_navigation_destination).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.include_map_arrived).visibility)
        // Its ticked switch shows on the white card in the (default) dark theme.
        val save = activity.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.cb_navigation_finished)
        val card = (activity.findViewById<android.view.ViewGroup>(R.id.include_map_arrived).getChildAt(0) as androidx.cardview.widget.CardView)
        assertTrue(save.isChecked && androidx.core.graphics.ColorUtils.calculateContrast(
            save.thumbTintList!!.getColorForState(save.drawableState, 0), card.cardBackgroundColor.defaultColor) >= 3.0)
        // On a 1280x720 screen the whole card shows, its button with its word.
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1280, 720)
        val done = activity.findViewById<TextView>(R.id.button_route_arrived)
        val at = IntArray(2).also { done.getLocationInWindow(it) }
        assertTrue("${done.height} at ${at[1]}", done.text.toString() == "Done" && done.height >= 48 && at[1] + done.height <= 720)
        // The route's menu (steps, show route, stop) goes with the route.
        assertFalse(activity.findViewById<View>(R.id.include_map_menu).isShown)
        activity.findViewById<View>(R.id.button_route_arrived).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        LocationPrefs(context).storeNavFilterList(SavedType.VISITED)
        activity.navigateToNavigationPlaces()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recycler_nav_list).adapter!!.itemCount)
    }

    /**
     * While routing, a reported incident's card (Yes / No) and the Steps list lie below the route banner, the list above the
     * menu; the report panel opened then is touched over the list.
     */
    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun theRouteBannerLeavesTheIncidentCardAndTheStepsUncovered() {
        val activity = startRoute()
        drive(48.2005, 16.37)
        activity.findViewById<View>(R.id.linear_feature_report_incident).performClick()
        activity.findViewById<View>(R.id.linear_report_police).performClick()
        activity.findViewById<View>(R.id.button_route_steps).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fun lay() = activity.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY)); layout(0, 0, 1280, 720) }
        lay()
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val banner = activity.findViewById<View>(R.id.include_map_instruction)
        val steps = activity.findViewById<ListView>(R.id.list_route_steps)
        for (view in listOf(activity.findViewById(R.id.button_incident_preview_yes),
                activity.findViewById(R.id.button_incident_preview_no), steps.getChildAt(0))) {
            assertTrue("${top(view)} under ${top(banner) + banner.height}",
                view.isShown && view.height >= 48 && top(view) >= top(banner) + banner.height)
        }
        val card = activity.findViewById<View>(R.id.include_map_step)
        assertTrue(top(card) + card.height <= top(activity.findViewById(R.id.linear_route_menu)))
        // The report panel opens over the Steps: a finger on "Accident" reports one.
        activity.findViewById<View>(R.id.linear_feature_report_incident).performClick()
        lay()
        val accident = activity.findViewById<View>(R.id.linear_report_accident)
        val at = IntArray(2).also { accident.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, action, at[0] + accident.width / 2f, at[1] + accident.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(R.id.frame_overlap) as NavigationRouteFragment
        assertTrue(page.incidentData.values.any { it.third!!.type == "accident" })
    }

    /** In landscape, a place sent from the phone opens the route page with its guides beside the navbar and the nested bar. */
    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    fun aPlaceSentFromThePhoneOpensTheRoutePageInLandscape() {
        val activity = subscribedMainScreen()
        val inbox = ContentInboxRepository.init(activity.filesDir, Gson())
        runBlocking {
            inbox.clearAll()
            inbox.addOrReplace(SharedItem("loc-1", SharedItemType.LOCATION,
                "https://www.google.com/maps/search/?api=1&query=48.202,16.373&query_place_id=place-1", "Ringstrasse 1"))
        }
        activity.navigateToPhoneFiles()
        shadowOf(Looper.getMainLooper()).idle()
        val items = activity.findViewById<RecyclerView>(R.id.recycler_phone_content)
        items.measure(0, 0)
        items.layout(0, 0, 1000, 1000)
        items.getChildAt(0).performClick()

        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.frame_overlap) is NavigationRouteFragment }
        idleUntil { LocationPrefs(context).loadMapDirections() != null }
        assertEquals("place-1", LocationPrefs(context).loadMapDestination()!!.placeId)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.dock_nav_bar_width),
            activity.findViewById<View>(R.id.frame_map_guide_navbar).layoutParams.width)
        assertEquals(activity.resources.getDimensionPixelSize(R.dimen.dock_nested_bar_width),
            activity.findViewById<View>(R.id.frame_map_route_guide_nested).layoutParams.width)
    }

    /**
     * The map page opened before the region check has answered shows the status bar's search
     * button, whose sheet lists the places found; its nearby search lists the fuel stations; one
     * saved from the list as a favourite is listed on the places page. A place found by the search
     * and picked on the map view opens its detail card from its Details button; it is routed from
     * its row in the page's list.
     */
    @Test
    fun aPlaceSavedFromTheNearbyListIsListedAmongThePlaces() {
        val activity = subscribedMainScreen()
        idleUntil { OsmRegionHelper.isInitializationDone(context) }
        OsmRegionHelper.clearCache(context)
        activity.navigateToNavigationMap()
        shadowOf(Looper.getMainLooper()).idle()
        // The status card waits for a search; the shortcut chips carry their words.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.include_map_status).visibility)
        assertEquals("Gas", activity.findViewById<TextView>(R.id.text_nav_filter_gas).text.toString())
        val search = activity.findViewById<View>(R.id.frame_fab)
        assertTrue(search.isShown)
        search.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.findViewById<ListView>(R.id.list_view_autocomplete)
        activity.findViewById<TextView>(R.id.text_search).text = "Albertina"
        idleUntil { rows.visibility == View.VISIBLE && rows.adapter?.count == 2 }
        assertEquals("2 found", activity.findViewById<TextView>(R.id.text_count).text.toString())
        activity.findViewById<TextView>(R.id.text_search).text = "zzqx"
        idleUntil { rows.visibility == View.GONE }
        assertEquals("Nothing found", activity.findViewById<TextView>(R.id.text_autocomplete_empty).text.toString())
        activity.findViewById<View>(R.id.frame_handwriting_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.frame_nav_filter_gas).performClick()
        val list = activity.findViewById<ListView>(R.id.list_view_nearby_results)
        idleUntil { list.adapter?.count == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.getChildAt(0).findViewById<View>(R.id.button_nearby_save).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet offers to save it as a favourite.
        val sheet = activity.supportFragmentManager.findFragmentByTag("location_nearby_dialog")!!.requireView()
        assertEquals("Favourites", sheet.findViewById<Spinner>(R.id.spinner_save_location).selectedItem)
        sheet.findViewById<View>(R.id.option_save_location).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SavedType.FAVOURITE, LocationPrefs(context).loadMapSavedLocations()!!.single().getPlaceType)
        // The results are switched to the map view.
        activity.findViewById<View>(R.id.card_map_anchor_option).performClick()

        activity.navigateToNavigationPlaces()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.frame_nav_saved_fav).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val places = activity.findViewById<RecyclerView>(R.id.recycler_nav_list)
        assertEquals(1, places.adapter!!.itemCount)
        // On the 1280x720 screen its row is one list row, the name over the kind of place.
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1280, 720)
        val row = places.getChildAt(0)
        assertTrue("${row.height}", row.height in 56..112 &&
            row.findViewById<View>(R.id.text_list_place_title).bottom <= row.findViewById<View>(R.id.text_list_place_info).top)
        // The list ends at the page's bottom (and scrolls there), under the categories' 48dp row.
        assertEquals((places.parent as View).height, places.bottom)
        assertEquals("Favourites", activity.findViewById<TextView>(R.id.text_nav_saved_fav).text.toString())
        assertEquals(48, activity.findViewById<View>(R.id.frame_nav_saved_visited).height)

        activity.navigateToNavigationMap()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.frame_fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val found = activity.findViewById<ListView>(R.id.list_view_autocomplete)
        activity.findViewById<TextView>(R.id.text_search).text = "Albertina"
        idleUntil { found.visibility == View.VISIBLE && found.adapter?.count == 2 }
        found.measure(0, 0)
        found.layout(0, 0, 1000, 1000)
        found.getChildAt(0).performClick()
        // On the map the place found offers its details, which open its card.
        val details = activity.findViewById<View>(R.id.frame_map_details)
        idleUntil { details.isShown }
        details.performClick()
        idleUntil { activity.findViewById<View>(R.id.linear_map_place_details).isShown }
        assertEquals("Albertina, Albertinaplatz 1, Wien", activity.findViewById<TextView>(R.id.text_map_place_details_address).text.toString())
        // Back to the list view.
        activity.findViewById<View>(R.id.card_map_anchor_option).performClick()
        val results = activity.findViewById<ListView>(R.id.list_view_nearby_results)
        idleUntil { results.isShown && results.adapter?.count == 2 }
        results.measure(0, 0)
        results.layout(0, 0, 1000, 1000)
        results.getChildAt(0).findViewById<View>(R.id.button_nearby_directions).performClick()
        idleUntil { routeRequest != null }
        assertTrue(routeRequest!!, routeRequest!!.startsWith("/route/v1/driving/16.37,48.2;16.3682,48.2046?"))
    }

    /**
     * The map page's "Malls" category asks the OSM server for malls, and the Google provider asks
     * the Places API (not reachable here: Fuel's client stands in for it) for shopping malls.
     */
    @Test
    fun theMallsCategorySearchesForMallsNotSupermarkets() {
        val activity = subscribedMainScreen()
        idleUntil { OsmRegionHelper.isInitializationDone(context) }
        activity.navigateToNavigationMap()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.frame_nav_filter_more).performClick()
        activity.findViewById<View>(R.id.linear_nav_poi_malls).performClick()
        idleUntil { searches.isNotEmpty() }
        assertTrue(searches.last(), searches.last().startsWith("q=mall&"))

        val asked = java.util.concurrent.CopyOnWriteArrayList<String>()
        val client = FuelManager.instance.client
        FuelManager.instance.client = object : Client {
            override fun executeRequest(request: Request): Response { asked += request.url.toString(); return Response(request.url, 200) }
        }
        try {
            val search = Thread { GoogleNearby().connectToApiServiceNearby(Location("").apply { latitude = 48.2; longitude = 16.37 }, context) }
            search.start()
            idleUntil { !search.isAlive }
        } finally {
            FuelManager.instance.client = client
        }
        assertTrue(asked.last(), asked.last().contains("&type=shopping_mall&"))
    }

    @Test
    fun anIncidentReportedOnTheRouteIsListedNearThePositionAndADismissDropsIt() {
        val activity = startRoute()
        drive(48.2005, 16.37)
        val page = activity.supportFragmentManager.findFragmentById(R.id.frame_overlap) as NavigationRouteFragment
        activity.findViewById<View>(R.id.linear_feature_report_incident).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.include_map_report_incident).visibility)
        activity.findViewById<View>(R.id.linear_report_police).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The page's nearby query lists it where it was reported and asks whether it is still there.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.include_map_report_incident).visibility)
        val (latitude, longitude, meta) = page.incidentData.values.single()
        assertEquals(48.2005, latitude.toDouble(), 1e-6)
        assertEquals(16.37, longitude.toDouble(), 1e-6)
        assertEquals("police", meta!!.type)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.include_map_incident_preview).visibility)
        assertEquals("police", activity.findViewById<TextView>(R.id.text_incident_preview_line1).text.toString())

        // "No, it is gone" drops it from the page.
        activity.findViewById<View>(R.id.button_incident_preview_no).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(page.incidentData.isEmpty())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.include_map_incident_preview).visibility)
    }

    @Test
    fun anIncidentThatExpiresWhileDrivingIsDroppedByTheMinuteSweep() {
        val activity = startRoute()
        drive(48.2005, 16.37)
        val page = activity.supportFragmentManager.findFragmentById(R.id.frame_overlap) as NavigationRouteFragment
        IncidentRepositoryTest.policeReportedBefore("ageing", 60 * 60_000L - 1000L, 48.201)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("ageing"), page.incidentData.keys)

        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(page.incidentData.isEmpty())
    }

    @Test
    fun theTourGuideAsksTheWikiNearThePositionKeepsItsPoisAndPinsThem() {
        // The wiki answers each kind of query (a lookup cut off when its page is replaced may
        // already have asked).
        val wiki = MockWebServer()
        wiki.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                if (request.requestUrl!!.queryParameter("gscoord") != null) """{"query":{"geosearch":[
                    {"pageid":7,"title":"Burgtheater","lat":48.2004,"lon":16.3702,"dist":40.0},
                    {"pageid":8,"title":"Empty page","lat":48.2001,"lon":16.3701,"dist":20.0}]}}"""
                else """{"query":{"pages":{"7":{"pageid":7,"title":"Burgtheater","extract":" A theatre. "},
                    "8":{"pageid":8,"title":"Empty page","extract":""}}}}""")
        }
        wiki.start(Uri.parse(context.getString(R.string.tour_guide_wiki_base_url)).port)
        try {
            BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS, listOf(Purchase(
                """{"productId":"${context.getString(R.string.subscription_monthly_product_id)}","purchaseState":0,""" +
                    """"purchaseTime":${System.currentTimeMillis()},"purchaseToken":"t"}""", "sig")))
            drive(48.2, 16.37)
            val activity = mainScreen()
            idleUntil { PremiumPrefs(context).loadConfigIsSubscribed() }
            LocationProvider.provideDirectionRoutes(activity, destination)
            idleUntil { LocationPrefs(context).loadMapDirections() != null }
            activity.findViewById<View>(R.id.button_route_start).performClick()
            idleUntil { LocationPrefs(context).loadNavigationStarted() }

            // Under way, the POIs near the position are asked of the wiki; the ones with a
            // description are kept in the tour guide database and pinned on the route map.
            val dao = TourGuideDatabase.getInstance(context).poiDao()
            idleUntil { runBlocking { dao.countPois() } == 1 }
            val map = activity.getMapAdapter!!.getMapView() as MapView
            idleUntil { map.overlays.any { it is Marker && it.title == "Burgtheater" } }
            val asked = (0 until wiki.requestCount).map { wiki.takeRequest().requestUrl!! }
            val geosearch = asked.first { it.queryParameter("gscoord") != null }
            assertEquals("/w/api.php", geosearch.encodedPath)
            val (latitude, longitude) = geosearch.queryParameter("gscoord")!!.split("|").map { it.toDouble() }
            assertEquals(48.2, latitude, 1e-6)
            assertEquals(16.37, longitude, 1e-6)
            assertEquals("7|8", asked.first { it.queryParameter("pageids") != null }.queryParameter("pageids"))
            assertEquals("A theatre.", runBlocking { dao.getPoisInBounds(48.0, 48.4, 16.1, 16.6) }.single().description)

            // Further on, inside the area already asked, the database answers.
            drive(48.2005, 16.37)
            drive(48.201, 16.37)
            assertEquals(asked.size, wiki.requestCount)
        } finally {
            wiki.shutdown()
        }
    }

    @Test
    fun withoutPremiumNoRouteIsAskedAndTheRoutePageStaysClosed() {
        val activity = mainScreen()
        LocationProvider.provideDirectionRoutes(activity, destination)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_overlap) !is NavigationRouteFragment)
        assertNull(LocationPrefs(context).loadMapDestination())
        assertNull(routeRequest)
    }

    /** The map page's Location button after the touch [events] (action to x, at y 300) on its map. */
    private fun locationButtonAfter(vararg events: Pair<Int, Float>): View {
        drive(48.2, 16.37)
        val activity = mainScreen()
        activity.navigateToNavigationMap()
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil { activity.getIsMapLoaded }
        val location = activity.findViewById<View>(R.id.frame_option_location)
        assertEquals(View.GONE, location.visibility)
        val map = activity.getMapAdapter!!.getMapView()
        for ((action, x) in events) {
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 300f, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
        return location
    }

    /** A drag of the map page's map shows its Location button. */
    @Test
    fun aDragOfTheMapShowsTheLocationButton() {
        val location = locationButtonAfter(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
        assertEquals(View.VISIBLE, location.visibility)
    }

    /** A tap on the map (the finger trembling 2 px) moves nothing: the map keeps following, no Location button. */
    @Test
    fun aTapOnTheMapLeavesTheLocationButtonHidden() {
        val location = locationButtonAfter(MotionEvent.ACTION_DOWN to 600f, MotionEvent.ACTION_MOVE to 602f, MotionEvent.ACTION_UP to 602f)
        assertEquals(View.GONE, location.visibility)
    }

    /** Auto zoom turned off in the map page's menu: once the menu closes, the map page still shows. */
    @Test
    fun aChangeInTheMapMenuLeavesTheMapPageShowing() {
        val activity = mainScreen()
        activity.navigateToNavigationMap()
        shadowOf(Looper.getMainLooper()).idle()
        val menuButton = activity.findViewById<View>(R.id.frame_menu)
        menuButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val autoZoom = LocationPrefs(context).loadAutoZoom()
        activity.findViewById<View>(R.id.linear_navigation_auto_zoom).performClick()
        menuButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<View>(R.id.linear_navigation_auto_zoom) == null)
        assertEquals(!autoZoom, LocationPrefs(context).loadAutoZoom())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_overlap) is NavigationMapFragment)
    }

    /** The map search's saved queries list takes its adapter while no query is saved. */
    @Test
    fun theSavedQueriesListTakesTheAdapterWhileNothingIsSaved() {
        val queries = ListView(context)
        queries.adapter = LocationProvider.getNearQueryAdapter(context)
        assertEquals(0, queries.adapter.count)
    }

    /** A saved query deleted from the map search's list leaves only the other one listed and stored. */
    @Test
    fun deletingASavedQueryLeavesTheOtherOneListedAndStored() {
        LocationPrefs(context).storeMapSavedQueries(arrayListOf(QueryEntity(2L, "harbour"), QueryEntity(1L, "museum")))
        val queries = ListView(context)
        queries.adapter = LocationProvider.getNearQueryAdapter(context)
        val width = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY)
        queries.measure(width, height)
        queries.layout(0, 0, 800, 600)
        queries.getChildAt(0).findViewById<View>(R.id.frame_nav_query_delete).performClick()
        queries.measure(width, height)
        queries.layout(0, 0, 800, 600)
        assertEquals(1, queries.childCount)
        assertEquals(listOf("museum"), LocationPrefs(context).loadMapSavedQueries()!!.map { it.getQuery })
    }
}
