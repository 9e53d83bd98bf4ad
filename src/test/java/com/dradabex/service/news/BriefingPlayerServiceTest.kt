package com.dradabex.service.news

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.dradabex.extension.preference.PremiumPrefs
import com.dradabex.ui.activity.MainActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.NewsFeed
import unnamed.NewsPlaybackManager
import unnamed.SharedPlayer

/**
 * The briefings come from the feeds' RSS (served on this machine); playing one starts
 * BriefingPlayerService on the episode's audio.
 */
@RunWith(RobolectricTestRunner::class)
class BriefingPlayerServiceTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer
    private val base get() = "http://127.0.0.1:${server.address.port}"

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/news.rss") { ex ->
            val body = """<?xml version="1.0"?><rss xmlns:itunes="http://www.itunes.com/dtds/podcast-1.0.dtd"><channel><title>Local</title>
                <item><title>Evening news</title><guid>b0</guid><pubDate>Sun, 13 Dec 2026 18:00:00 GMT</pubDate>
                  <enclosure url="$base/b0.mp3" type="audio/mpeg"/></item>
                <item><title>Morning news</title><guid>b1</guid><pubDate>Mon, 14 Dec 2026 07:00:00 GMT</pubDate>
                  <enclosure url="$base/b1.mp3" type="audio/mpeg"/><itunes:duration>05:00</itunes:duration></item>
                <item><title>No audio</title><guid>b2</guid><pubDate>Mon, 14 Dec 2026 08:00:00 GMT</pubDate></item>
                </channel></rss>""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @After
    fun tearDown() = server.stop(0)

    private fun fetch() = runBlocking {
        NewsPlaybackManager.INSTANCE.getBriefingRepository(context)
            .getBriefings(listOf(NewsFeed("local", "Local News", "$base/news.rss")), true).getOrThrow()
    }

    @Test
    fun aFetchedBriefingPlaysItsAudio() {
        val briefings = fetch()
        // Newest first; an item without audio is dropped.
        assertEquals(listOf("b1", "b0"), briefings.map { it.id })
        assertEquals(300_000L, briefings[0].durationMs)
        PremiumPrefs(context).storeConfigIsSubscribed(true)

        NewsPlaybackManager.playBriefing(context, briefings[0], briefings, 0)

        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals("com.dradabex.briefing.PLAY", intent.action)
        val service = Robolectric.buildService(BriefingPlayerService::class.java, intent).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(NewsPlaybackManager.playState, SharedPlayer.isOwnedBy(service))
        assertEquals("$base/b1.mp3", SharedPlayer.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals("Morning news", service.title)
        service.onDestroy()
    }

    @Test
    fun withoutPremiumNothingPlays() {
        val briefings = fetch()
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        NewsPlaybackManager.playBriefing(page, briefings[0], briefings, 0)

        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        assertTrue(started.none { it.component?.className == BriefingPlayerService::class.java.name })
    }

    @Test
    fun aPlayRequestWithoutAudioStopsTheService() {
        val intent = Intent(context, BriefingPlayerService::class.java).setAction("com.dradabex.briefing.PLAY")
        val controller = Robolectric.buildService(BriefingPlayerService::class.java, intent).create().startCommand(0, 1)

        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }
}
