package com.dradabex.ui.page.service

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.dradabex.R
import com.dradabex.extension.preference.WeatherPrefs
import com.dradabex.provider.WeatherProvider
import com.dradabex.service.weather.WeatherService
import com.dradabex.ui.activity.MainActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The service weather page, opened as the toolbar's weather opens it, shows what WeatherService
 * fetched from the weather endpoint (served on this machine).
 */
@RunWith(RobolectricTestRunner::class)
class ServiceTempFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val port = Uri.parse(activity.getString(R.string.open_weather_map_url)).port
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/data/2.5/weather") { ex ->
            val body = """{"dt":1700000000,"name":"Vienna","sys":{"country":"AT","sunrise":1699990000,"sunset":1700025000},
                "main":{"temp":21.7,"temp_min":18.2,"temp_max":23.9,"pressure":1016,"humidity":64},
                "wind":{"speed":3.6,"deg":100},"weather":[{"description":"light rain","icon":"10d"}]}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.25; longitude = 16.5; time = System.currentTimeMillis()
        })
    }

    @After
    fun tearDown() = server.stop(0)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theWeatherPageShowsTheFetchedForecast() {
        activity.navigateToServiceWeather()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_page) is ServiceTempFragment)

        var updated = false
        activity.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { updated = true }
        }, IntentFilter(WeatherProvider.BROADCAST_WEATHER_UPDATE))
        val service = Robolectric.buildService(WeatherService::class.java).create().get()
        activity.sendBroadcast(Intent(WeatherProvider.BROADCAST_WEATHER_REFRESH))
        val deadline = System.currentTimeMillis() + 20_000
        while (!updated && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(10) }
        service.onDestroy()
        idle()

        assertTrue("no weather update", updated)
        assertEquals("21°", text(R.id.text_weather_temp))
        assertEquals("21°", text(R.id.text_weather_temp_row))
        assertEquals("18.2°", text(R.id.text_weather_min))
        assertEquals("64%", text(R.id.text_weather_humidity))
    }

    @Test
    fun theWeatherMenuOffersTheProviderTheServiceAsks() {
        activity.navigateToServiceWeather()
        idle()
        activity.supportFragmentManager.findFragmentById(R.id.fragment_status_bar)!!
            .requireView().findViewById<View>(R.id.frame_menu).performClick()
        idle()
        val providers = activity.findViewById<Spinner>(R.id.spinner_setting_weather_provider)
        assertEquals(listOf("OpenWeatherMap"), (0 until providers.adapter.count).map { providers.adapter.getItem(it) })
        assertEquals("OpenWeatherMap", providers.selectedItem)
    }
}
