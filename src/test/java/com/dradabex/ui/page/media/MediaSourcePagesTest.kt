package com.dradabex.ui.page.media

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dradabex.R
import com.dradabex.extension.device.AudioHelper
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.extension.preference.NotifyPrefs
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.extension.preference.PremiumPrefs
import com.dradabex.service.player.spotify.SpotifyService
import com.dradabex.service.radio.RadioPlayerService
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.MediaType
import java.io.ByteArrayOutputStream
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.MediaPlayerMenu
import unnamed.NavigationGuard
import unnamed.MediaPreferences
import unnamed.RadioStationManager
import unnamed.SharedPlayer

@RunWith(RobolectricTestRunner::class)
class MediaSourcePagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val requested = mutableListOf<String>()

    /**
     * Half an hour of silence, 4 kHz mono 8-bit WAV: the station's stream (the player under test
     * runs faster than real time, and the stream may not end during the test).
     */
    private fun wav(): ByteArray = ByteArrayOutputStream().apply {
        fun le(v: Int, n: Int) { for (i in 0 until n) write((v shr (8 * i)) and 0xff) }
        val data = 4000 * 1800
        write("RIFF".toByteArray()); le(36 + data, 4); write("WAVEfmt ".toByteArray()); le(16, 4); le(1, 2); le(1, 2)
        le(4000, 4); le(4000, 4); le(1, 2); le(8, 2); write("data".toByteArray()); le(data, 4); write(ByteArray(data) { 0x80.toByte() })
    }.toByteArray()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The main screen with the store's subscription (the stand-in's test call); the start's billing check settles first. */
    private fun premiumMainScreen(): MainActivity {
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS, listOf(Purchase(
            """{"productId":"${app.getString(R.string.subscription_monthly_product_id)}","purchaseState":0,""" +
                """"purchaseTime":${System.currentTimeMillis()},"purchaseToken":"t"}""", "sig")))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(500) { idle(); if (PremiumPrefs(app).loadConfigIsSubscribed()) return activity; Thread.sleep(10) }
        return activity
    }

    /**
     * The list loads and the player buffers on other threads; the main looper hears of it. The
     * clock moves on too, since the player's thread checks its buffer after a delay.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); if (done()) return; Thread.sleep(10) }
    }

    @After
    fun tearDown() {
        server.shutdown()
        SharedPlayer.release()
        RadioStationManager.stationListsByFilter.clear()
        RadioStationManager.currentStationId = ""
        RadioStationManager.playbackState = "idle"
        RadioStationManager.currentStation = null
        NavigationGuard.pendingCallback = null
        BillingClient.resetForTest()
    }

    /**
     * The radio page (media page, source RADIO) listing the global stations of the station
     * directory, which the radio_browser_mirrors setting points at this machine, where this server
     * answers; the rows are laid out.
     */
    private fun radioPage(premium: Boolean): RecyclerView {
        val stream = wav()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requested += request.path!!.substringBefore('?')
                return if (request.path!!.startsWith("/json/stations?")) MockResponse().setBody(
                    """[{"stationuuid":"s1","name":"First FM","url_resolved":"${server.url("/first")}"},
                        {"stationuuid":"s2","name":"Second FM","url_resolved":"${server.url("/second")}"}]""")
                else MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(stream))
            }
        }
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 8096)
        PreferenceHelper.defaultPrefs(app).edit().putInt("pref_user_radio_filter", 2).commit()
        MediaPrefs(app).storeMediaFixtureType(MediaType.RADIO)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start's billing check settles (unpaid) before the subscription is set, as a later purchase would.
        for (i in 0 until 500) { idle(); if (activity.billingManager?.subscriptionStatus?.value != null) break; Thread.sleep(10) }
        PremiumPrefs(app).storeConfigIsSubscribed(premium)

        activity.navigateToMediaPlayer()
        await { (activity.findViewById<RecyclerView>(R.id.recycler_media_radio)?.adapter?.itemCount ?: 0) > 1 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_media_radio)!!
        list.measure(0, 0); list.layout(0, 0, 1280, 720)
        return list
    }

    private fun startedRadioService(): Intent? {
        var intent: Intent? = shadowOf(app).nextStartedService
        while (intent != null && intent.component?.className != RadioPlayerService::class.java.name) intent = shadowOf(app).nextStartedService
        return intent
    }

    /** A tapped row starts the radio player service, which plays the station's stream. */
    @Test
    fun aStationTappedOnTheRadioPagePlaysItsStreamInTheRadioPlayer() {
        val list = radioPage(premium = true)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle()
        assertEquals("s2", RadioStationManager.currentStationId)

        val intent = startedRadioService()
        assertEquals(server.url("/second").toString(), intent!!.getStringExtra("radio_station_stream_url"))
        Robolectric.buildService(RadioPlayerService::class.java, intent).create().startCommand(0, 1)
        await { SharedPlayer.isPlaying() }
        assertTrue(SharedPlayer.isPlaying())
        assertEquals(listOf("/json/stations", "/second"), requested.distinct())
        // The playing station is marked (on the page the source's change shows anew), and a second tap pauses it.
        val shown = (list.context as MainActivity).findViewById<RecyclerView>(R.id.recycler_media_radio)
        await { (shown.adapter?.itemCount ?: 0) > 1 }
        shown.measure(0, 0); shown.layout(0, 0, 1280, 720)
        val row = shown.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.img_view_radio_station_state).visibility)
        row.performClick(); idle()
        assertEquals("com.dradabex.radio.PAUSE", startedRadioService()!!.action)
        PremiumPrefs(app).storeConfigIsSubscribed(false)
    }

    /** A station paused by a passing loss of audio focus (a call) plays again when the focus comes back. */
    @Test
    fun aStationPausedForACallPlaysAgainWhenTheFocusComesBack() {
        val list = radioPage(premium = true)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle()
        val service = Robolectric.buildService(RadioPlayerService::class.java, startedRadioService()).create().startCommand(0, 1).get()
        await { SharedPlayer.isPlaying() }
        assertTrue(SharedPlayer.isPlaying())

        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT); idle()
        assertFalse(SharedPlayer.isPlaying())
        // The player is told to play again (under Robolectric it then buffers on the test's clock).
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN); idle()
        assertTrue(SharedPlayer.player!!.playWhenReady)
        PremiumPrefs(app).storeConfigIsSubscribed(false)
    }

    /** Without premium a tapped station plays nothing: the tap waits behind the premium gate. */
    @Test
    fun withoutPremiumATappedStationWaitsBehindTheGate() {
        val list = radioPage(premium = false)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle()
        assertEquals("", RadioStationManager.currentStationId)
        assertNull(startedRadioService())
        assertNotNull(NavigationGuard.pendingCallback)
        assertEquals(app.getString(R.string.toast_not_premium), NotifyPrefs(app).loadSnackbar()!!.body)
    }

    /** A long press on scroll-down brings the list's last station into view. */
    @Test
    fun aLongPressOnScrollDownShowsTheLastStation() {
        val list = radioPage(premium = false)
        val rows = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        // Only a sliver of the first row fits.
        fun layOut() { list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 1280, 10) }
        layOut()
        assertEquals(0, rows.findLastVisibleItemPosition())
        (list.context as MainActivity).findViewById<View>(R.id.view_media_radio_scroll_down).performLongClick()
        layOut()
        assertEquals(1, rows.findLastVisibleItemPosition())
    }

    /** A briefing's source (news) stored as the player's source shows the news player. */
    @Test
    fun theNewsSourceShowsTheNewsPlayerOnTheMediaPage() {
        MediaPrefs(app).storeMediaFixtureType(MediaType.NEWS)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToMediaPlayer(); idle()
        assertNotNull(activity.findViewById(R.id.recycler_media_news))
        assertNull(activity.findViewById(R.id.constraint_notification_player))
    }

    /**
     * With Spotify as the source, the page's play button connects to Spotify; the connection fails
     * as it does without the Spotify app, and the page shows what the service reports.
     */
    @Test
    fun theSpotifyPlayerShowsWhatSpotifyReports() {
        MediaPrefs(app).storeMediaFixtureType(MediaType.SPOTIFY)
        val activity = premiumMainScreen()
        activity.navigateToMediaPlayer(); idle()
        val page = activity.findViewById<View>(R.id.frame_page)
        page.findViewById<View>(R.id.frame_fab_media_play).performClick(); idle()
        assertEquals(false, SpotifyService.isConnected)
        assertEquals(app.getString(R.string.toast_spotify_connection), NotifyPrefs(app).loadSnackbar()!!.body)
        assertEquals(SpotifyService.currentStatus, page.findViewById<TextView>(R.id.text_media_title).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.frame_fab_media_play).visibility)
    }

    /** On the media page the status bar's menu button opens the player's menu; its rows set the player's options. */
    @Test
    fun theMenuButtonOnTheMediaPageOpensThePlayerMenu() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToMediaPlayer(); idle()
        activity.supportFragmentManager.findFragmentById(R.id.fragment_status_bar)!!
            .requireView().findViewById<View>(R.id.frame_menu).performClick(); idle()
        val menu = listOf(R.id.frame_menu_port, R.id.frame_menu_narrow, R.id.frame_menu_wide)
            .firstNotNullOf { activity.supportFragmentManager.findFragmentById(it) }
        assertTrue(menu.childFragmentManager.findFragmentById(R.id.frame_main_menu) is MediaPlayerMenu)
        assertEquals(app.getString(R.string.media_bar_player), activity.findViewById<TextView>(R.id.text_menu).text.toString())

        val autoPlay = MediaPreferences(app).userMediaAutoPlay
        activity.findViewById<View>(R.id.linear_media_play_auto_play).performClick(); idle()
        assertEquals(!autoPlay, MediaPreferences(app).userMediaAutoPlay)
        MediaPreferences(app).userMediaAutoPlay = autoPlay
    }

    /**
     * Compose's main dispatcher is one for the whole run. Robolectric drops the main looper's
     * messages after each test, so the dispatcher may still count a message of an earlier test as
     * posted and post none again (no recomposition would follow a state change): it is told that
     * none is.
     */
    private fun restartComposeDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(main, false)
        }
    }

    /** The menu's raise-on-speed row opens its picker (a Compose dialog) listing the speeds; a pick is stored and shown. */
    @Test
    fun theRaiseOnSpeedRowOpensItsPickerAndAPickIsKept() {
        restartComposeDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToMediaPlayer(); idle()
        activity.supportFragmentManager.findFragmentById(R.id.fragment_status_bar)!!
            .requireView().findViewById<View>(R.id.frame_menu).performClick(); idle()
        activity.findViewById<View>(R.id.linear_media_raise_on_speed_start).performClick()

        // The dialog comes with the next Compose frame.
        await { Snapshot.sendApplyNotifications(); ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val choices = generateSequence(listOf(dialog.window!!.decorView)) { views ->
            views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<ListView>().single()
        assertEquals(app.resources.getStringArray(R.array.setting_media_raise_on_speed_options).toList(),
            (0 until choices.adapter.count).map { choices.adapter.getItem(it) })
        choices.performItemClick(null, 3, 0L); idle()
        assertEquals(50, AudioHelper.getCurrentRaiseThreshold(app))
        assertEquals("50 km/h", activity.findViewById<TextView>(R.id.text_media_raise_speed_start).text.toString())
        assertFalse(dialog.isShowing)
    }
}
