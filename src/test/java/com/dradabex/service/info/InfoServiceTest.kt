package com.dradabex.service.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.InfoProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * InfoService asks the app's website (served on this machine) for the latest version and reports
 * whether this install is the latest.
 */
@RunWith(RobolectricTestRunner::class)
class InfoServiceTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private var answer = ""
    private var path: String? = null

    @Before
    fun setUp() {
        val port = Uri.parse(context.getString(R.string.app_website)).port
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { ex ->
            path = ex.requestURI.path
            val body = answer.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun tearDown() = server.stop(0)

    /** Creates the service as the main screen's start does and waits for its INFO_UPDATE. */
    private fun startService() {
        var updated = false
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { updated = true }
        }, IntentFilter(InfoProvider.BROADCAST_INFO_UPDATE))
        Robolectric.buildService(InfoService::class.java).create()
        val deadline = System.currentTimeMillis() + 20_000
        while (!updated && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("no info update", updated)
    }

    @Test
    fun aNewerVersionOnTheServerIsReported() {
        answer = """{"main":{"version_code":"2147483647"}}"""

        startService()

        assertEquals("/version", path)
        assertFalse(ConfigPrefs(context).loadConfigIsLatestVersion())
    }

    @Test
    fun theSameOrAnOlderVersionCountsAsLatest() {
        ConfigPrefs(context).storeConfigIsLatestVersion(false)
        answer = """{"main":{"version_code":"0"}}"""

        startService()

        assertTrue(ConfigPrefs(context).loadConfigIsLatestVersion())
    }

    @Test
    fun anUnreadableAnswerStillReportsButChangesNothing() {
        ConfigPrefs(context).storeConfigIsLatestVersion(false)
        answer = "maintenance"

        startService()

        assertFalse(ConfigPrefs(context).loadConfigIsLatestVersion())
    }
}
