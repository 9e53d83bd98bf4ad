package com.dradabex.service.weather

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import com.dradabex.R
import com.dradabex.extension.preference.WeatherPrefs
import com.dradabex.provider.WeatherProvider
import com.dradabex.service.weather.util.WeatherIconMapper
import com.dradabex.service.weather.util.WeatherIconMapper.WeatherCategory
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A refresh broadcast makes WeatherService fetch the weather at the last known location from the
 * weather endpoint (served on this machine at the port R.string.open_weather_map_url names) and
 * store it.
 */
@RunWith(RobolectricTestRunner::class)
class WeatherServiceTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private var answer = ""
    private var query: String? = null

    @Before
    fun setUp() {
        val port = Uri.parse(context.getString(R.string.open_weather_map_url)).port
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/data/2.5/weather") { ex ->
            query = ex.requestURI.rawQuery
            val body = answer.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.25; longitude = 16.5; time = System.currentTimeMillis()
        }
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(fix)
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /** Sends the refresh the main screen sends and waits for the service's update broadcast. */
    private fun refresh() {
        var updated = false
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { updated = true }
        }
        context.registerReceiver(receiver, IntentFilter(WeatherProvider.BROADCAST_WEATHER_UPDATE))
        val service = Robolectric.buildService(WeatherService::class.java).create().get()
        context.sendBroadcast(Intent(WeatherProvider.BROADCAST_WEATHER_REFRESH))
        val deadline = System.currentTimeMillis() + 20_000
        while (!updated && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        service.onDestroy()
        context.unregisterReceiver(receiver)
        assertTrue("no weather update broadcast", updated)
    }

    @Test
    fun refreshStoresTheWeatherAtTheLastLocation() {
        answer = """{"dt":1700000000,"name":"Vienna","sys":{"country":"AT","sunrise":1699990000,"sunset":1700025000},
            "main":{"temp":21.7,"temp_min":18.2,"temp_max":23.9,"pressure":1016,"humidity":64},
            "wind":{"speed":3.6,"deg":100},"weather":[{"description":"light rain","icon":"10d"}]}"""

        refresh()

        assertTrue(query!!.startsWith("lat=48.25&lon=16.5&units=metric&appid="))
        val prefs = WeatherPrefs(context)
        // The temperature loses its decimals; min and max keep them.
        assertEquals("21°", prefs.loadWeatherInfoTemp())
        assertEquals("18.2°", prefs.loadWeatherInfoMin())
        assertEquals("64%", prefs.loadWeatherInfoHumidity())
        assertEquals(context.getString(R.string.weather_dir_east), prefs.loadWeatherInfoWindFrom())
        assertEquals(1700000000L, prefs.loadWeatherInfoLastUpdated())
        assertEquals(R.drawable.w_10d, WeatherIconMapper.getIconResource(prefs.loadWeatherInfoIcon()))
        assertEquals(WeatherCategory.RAIN, WeatherIconMapper.getWeatherCategory(prefs.loadWeatherInfoIcon()))
    }

    @Test
    fun anAnswerWithoutTemperatureKeepsWhatWasReadBeforeIt() {
        WeatherPrefs(context).storeWeatherInfoTemp("5°")
        answer = """{"dt":1700000000,"sys":{"country":"AT","sunrise":1699990000,"sunset":1700025000},
            "main":{"temp_min":18.2,"temp_max":23.9,"pressure":1016,"humidity":64},
            "wind":{"speed":3.6,"deg":100},"weather":[{"description":"light rain","icon":"10d"}]}"""

        refresh()

        val prefs = WeatherPrefs(context)
        assertEquals(1700000000L, prefs.loadWeatherInfoLastUpdated())
        assertEquals(1699990000L, prefs.loadSunrise())
        // The old reading was cleared before the fetch and nothing replaced it.
        assertNull(prefs.loadWeatherInfoTemp())
    }

    @Test
    fun iconCodesMapByKindAndFallBackToClearSky() {
        assertEquals(R.drawable.w_13n, WeatherIconMapper.getIconResource("13n"))
        assertEquals(R.drawable.w_01d, WeatherIconMapper.getIconResource("99x"))
        assertFalse(WeatherIconMapper.isValidIconCode("99x"))
        assertEquals(WeatherCategory.CLOUDS, WeatherIconMapper.getWeatherCategory("03n"))
        assertEquals(WeatherCategory.UNKNOWN, WeatherIconMapper.getWeatherCategory(null))
        assertFalse(WeatherIconMapper.isDaytime("50n"))
        assertEquals(context.getString(R.string.weather_unknown), WeatherIconMapper.getIconDescription(context, "x"))
    }
}
