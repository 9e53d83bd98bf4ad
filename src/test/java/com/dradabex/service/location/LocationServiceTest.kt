package com.dradabex.service.location

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.NotifyPrefs
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.extension.preference.StatsPrefs
import com.dradabex.ui.activity.MainActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import unnamed.GamificationQueue

/**
 * The location service bound as the map page binds it: fixes of the platform GPS provider reach it
 * through the location client, and it logs the trip to <millis>.json and keeps the driving stats,
 * which the trips and stats pages then show.
 */
@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ServiceController<LocationService>
    private val service: LocationService get() = controller.get()

    @Before
    fun bindTheService() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        controller = Robolectric.buildService(LocationService::class.java).create().bind()
    }

    /** Added to the fixes' times: the wall clock does not follow the looper's idle time. */
    private var parked = Duration.ZERO

    private fun drive(latitude: Double, speed: Float) {
        // A second between fixes, as the GPS delivers them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; longitude = 16.37; this.speed = speed; accuracy = 5f
            time = System.currentTimeMillis() + parked.toMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        shadowOf(Looper.getMainLooper()).idle()
        // The logged fixes are written in the background; the write lands before the next fix
        // comes, as a second apart on the road, so no two writes race.
        if (service.userLogEntries.isNotEmpty()) tripLog(service.userLogEntries.size)
    }

    /** The trip log, once the service's write of [entries] fixes has landed. */
    private fun tripLog(entries: Int): JSONArray {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            val file = context.filesDir.listFiles { f: File -> f.name.matches(Regex("\\d+\\.json")) }?.singleOrNull()
            val log = file?.let { runCatching { JSONArray(it.readText()) }.getOrNull() }
            if (log != null && log.length() == entries) return log
            Thread.sleep(20)
        }
        throw AssertionError("no trip log of $entries fixes")
    }

    @Test
    fun fixesAreLoggedAsATripAndCountedInTheStats() {
        drive(48.200, 15f)
        drive(48.201, 20f)
        // Standing (under 1 m/s): the distance counts, the fix is not logged.
        drive(48.202, 0.5f)

        val log = tripLog(2)
        assertEquals("48.201", log.getJSONObject(1).getString("latitude"))
        assertEquals("20.0", log.getJSONObject(1).getString("speed"))
        val stats = StatsPrefs(context)
        assertEquals(20f, stats.loadTopSpeedAllTime(), 0f)
        assertEquals(17.5f, stats.loadAverageSpeedAllTime(), 0.001f)
        // Two steps of 0.001 degrees of latitude: about 222 m, with nothing driven before.
        assertEquals(222.4f, stats.loadDistanceAllTime(), 0.5f)
    }

    @Test
    fun theTripsAndStatsPagesShowWhatTheServiceRecorded() {
        drive(48.200, 15f)
        drive(48.201, 20f)
        tripLog(2)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToNavigationTrips()
        shadowOf(Looper.getMainLooper()).idle()
        val trips = activity.findViewById<RecyclerView>(R.id.recycler_nav_log)
        assertEquals(1, trips.adapter!!.itemCount)
        // The list ends at the page's bottom (and scrolls there), the menu's Clear row is tappable.
        activity.showMenu()
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        activity.window.decorView.layout(0, 0, 1280, 720)
        assertEquals((trips.parent as View).height, trips.bottom)
        assertTrue(activity.findViewById<View>(R.id.linear_setting_nav_log_clear).let { it.isShown && it.height >= 48 })
        activity.showMenu()

        activity.navigateToNavigationStats()
        shadowOf(Looper.getMainLooper()).idle()
        // 20 m/s is 72 km/h.
        assertEquals("72", activity.findViewById<TextView>(R.id.text_stats_top_speed).text.toString())
    }

    @Test
    fun twoTripsSplitByAGapKeepTheirOwnDistancesAndPositiveDurations() {
        val queue = GamificationQueue.getInstance(context)
        // The queue is one per process: other tests' trips are dropped first.
        runBlocking { queue.remove(queue.loadEvents().map { it.eventId }) }
        drive(48.200, 15f)
        drive(48.201, 15f)
        // Parked for 15 minutes; the next trip starts about 11 km further north.
        parked = Duration.ofMinutes(15)
        shadowOf(Looper.getMainLooper()).idleFor(parked)
        drive(48.300, 15f)
        drive(48.301, 15f)
        // The all-time duration that the stats and car gauge pages show: under a minute driven.
        assertEquals(0, StatsPrefs(context).loadDurationAllTime())
        // In the log, in milliseconds (the wall clock runs on, unlike the looper's).
        val durations = tripLog(4).let { log -> (0 until 4).map { log.getJSONObject(it).getLong("duration") } }
        assertTrue(durations.toString(), durations.all { it in 0..60_000 } && durations.last() > 0)

        // Closing the service ends the second trip; each trip is queued with its own 0.001 degrees.
        controller.unbind().destroy()
        var trips = emptyList<Map<String, Any?>>()
        val deadline = System.currentTimeMillis() + 5000
        while (trips.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            trips = runBlocking { queue.loadEvents() }.filter { it.type == "trip_summary" }.map { queue.toPayload(it).data }
        }
        assertEquals(listOf(0.111, 0.111), trips.map { Math.round((it["distance_km"] as Double) * 1000) / 1000.0 })

        // The trip's preview shows the time driven since the service was bound, under a minute.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToNavigationTrips()
        shadowOf(Looper.getMainLooper()).idle()
        val trip = activity.findViewById<RecyclerView>(R.id.recycler_nav_log)
        trip.measure(0, 0)
        trip.layout(0, 0, 1000, 1000)
        trip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The log is read off the main thread, so its figures are shown a moment later.
        val duration = { activity.findViewById<TextView>(R.id.text_stats_summary_duration).text.toString() }
        val shown = System.currentTimeMillis() + 5000
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (duration() != "0:00" && System.currentTimeMillis() < shown)
        assertEquals("0:00", duration())
    }

    @Test
    fun theSpeedLimitAlertFiresOncePerExcess() {
        // Limit choice 1: 60 km/h (16.7 m/s).
        NotifyPrefs(context).storeNotificationSpeedLimit(1)
        var alerts = 0
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { alerts++ }
        }, IntentFilter("com.dradabex.location.service.LOC_SPEED_LIMIT"), Context.RECEIVER_NOT_EXPORTED)

        drive(48.200, 15f)
        drive(48.201, 20f)
        drive(48.202, 25f)
        assertEquals(1, alerts)
        // Back under the limit, the next excess alerts again.
        drive(48.203, 10f)
        drive(48.204, 20f)
        assertEquals(2, alerts)
    }

    @Test
    fun resettingTheTripDistanceKeepsTheAllTimeDistance() {
        drive(48.200, 15f)
        drive(48.201, 15f)
        context.sendBroadcast(Intent("com.dradabex.location.service.LOC_DISTANCE_RESET"))
        shadowOf(Looper.getMainLooper()).idle()
        drive(48.202, 15f)
        // Two steps of about 111 m, one before the reset and one after it.
        assertEquals(222.4f, StatsPrefs(context).loadDistanceAllTime(), 0.5f)
    }

    @Test
    fun whileTheScreenIsOffFixesAreDropped() {
        drive(48.200, 15f)
        context.sendBroadcast(Intent("com.dradabex.location.service.LOC_SCREEN_OFF"))
        shadowOf(Looper.getMainLooper()).idle()
        drive(48.300, 30f)
        assertEquals(15f, StatsPrefs(context).loadTopSpeedAllTime(), 0f)
        assertTrue(service.currentLocation!!.latitude < 48.3)
    }

    @Test
    fun dayAfterANightRestartsTheAppOnce() {
        // Night was stored; with no sunrise/sunset known the daytime UI mode reads as day.
        PreferenceHelper.defaultPrefs(context).edit().putBoolean("pref_app_loc_is_night", true).commit()
        drive(48.200, 15f)
        val started = generateSequence { shadowOf(context).nextStartedActivity }
            .count { it.component?.className == MainActivity::class.java.name }
        assertEquals(1, started)
        assertEquals(false, PreferenceHelper.defaultPrefs(context).getBoolean("pref_app_loc_is_night", true))
    }
}
