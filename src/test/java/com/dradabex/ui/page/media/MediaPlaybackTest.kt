package com.dradabex.ui.page.media

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.extension.toc.LetterEntity
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.PlayerProvider
import com.dradabex.service.insight.InsightService
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.player.MediaAudioFilter
import com.dradabex.service.player.MediaEntity
import com.dradabex.service.player.MediaLoaderService
import com.dradabex.service.player.MediaPlayerService
import com.dradabex.service.player.PlaybackStatus
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.MediaReceiveActivity
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.shared.dialog.VideoFolderDialogFragment
import java.time.Duration
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.MediaPlayerMenu
import unnamed.SharedPlayer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class MediaPlaybackTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Silent 4 kHz mono 8-bit WAVs of half an hour (one file, linked under each name): the player
     * under test runs faster than real time, and no track may end during the test.
     */
    private fun tracks(vararg names: String): List<MediaEntity> {
        val first = File(app.filesDir, "${names[0]}.wav")
        DataOutputStream(FileOutputStream(first).buffered()).use { out ->
            fun le(v: Int, n: Int) { for (i in 0 until n) out.write((v shr (8 * i)) and 0xff) }
            val data = 4000 * 1800
            out.writeBytes("RIFF"); le(36 + data, 4); out.writeBytes("WAVEfmt "); le(16, 4); le(1, 2); le(1, 2)
            le(4000, 4); le(4000, 4); le(1, 2); le(8, 2); out.writeBytes("data"); le(data, 4); out.write(ByteArray(data) { 0x80.toByte() })
        }
        return names.mapIndexed { i, name ->
            val file = File(app.filesDir, "$name.wav").also { if (i > 0) Files.createLink(it.toPath(), first.toPath()) }
            MediaEntity(i, file.path, name, "album", "artist", "genre", 1L, 1_800_000L)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The shared player and the video page's surface are static: a test's player stops with it. */
    @After
    fun releasePlayer() {
        SharedPlayer.release()
        SharedPlayer.surface = null
        PlayerProvider.reset(app)
    }

    /** The player prepares on its own thread; the main looper hears when it plays. */
    private fun awaitPlaying() {
        repeat(500) { idle(); if (SharedPlayer.isPlaying()) return; Thread.sleep(10) }
    }

    /** As [awaitPlaying], for [service]'s player (the last test's may still play), with the clock running. */
    private fun awaitPlaying(service: MediaPlayerService) {
        repeat(2000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); if (SharedPlayer.isOwnedBy(service) && SharedPlayer.isPlaying()) return; Thread.sleep(10) }
    }

    /** The player service that the main screen's start started, created as the system creates it. */
    private fun startedPlayer(): MediaPlayerService {
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == MediaPlayerService::class.java.name }
        return Robolectric.buildService(MediaPlayerService::class.java, started).create().get()
    }

    /**
     * Opens the audio page, whose first visit starts the media store scan, and runs that scan as
     * the system runs the started service. The scan stores the list, then tells the page
     * (METADATA_UPDATE), which rebuilds it: this waits for that broadcast.
     */
    private fun scanFromTheAudioPage(activity: MainActivity) {
        activity.navigateToMediaAudio(); idle()
        runTheLoader()
    }

    /** Runs the loader service that was started first, as the system runs it, until its load is told (METADATA_UPDATE). */
    private fun runTheLoader() {
        shadowOf(app).clearBroadcastIntents()
        val scan = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == MediaLoaderService::class.java.name }
        Robolectric.buildService(MediaLoaderService::class.java, scan).create().startCommand(0, 1)
        for (i in 0 until 500) { idle(); if (shadowOf(app).broadcastIntents.any { it.action == "com.dradabex.service.player.METADATA_UPDATE" }) break; Thread.sleep(10) }
    }

    /**
     * The rows are sorted by title, the queue keeps the list's order: the tapped row's track is
     * found in the queue by its path (the stored tracks have no content URI).
     */
    @Test
    fun aTrackTappedOnTheAudioPagePlaysInThePlayerServiceWithNextPreviousAndPause() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        MediaPrefs(app).storeAudioList(ArrayList(tracks("Night Drive", "Amber Road", "Harbour Lights", "Tunnel", "Pacific", "Midnight")))
        MediaPrefs(app).storeMediaFilterList(MediaAudioFilter.TRACK)
        // No other service is started first: the main screen's start starts the player.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val service = startedPlayer()

        activity.navigateToMediaAudio(); idle()
        // The letter index beside the list runs in alphabetical order.
        val index = activity.findViewById<ListView>(R.id.list_media_audio_toc).adapter
        assertEquals("AHMNPT", (0 until index.count).joinToString("") { (index.getItem(it) as LetterEntity).letter.toString() })
        val list = activity.findViewById<RecyclerView>(R.id.recycler_media_audio)
        list.measure(0, 0); list.layout(0, 0, 1280, 720)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); awaitPlaying(service)
        assertEquals("Amber Road", service.currentMedia.title)
        assertEquals(PlaybackStatus.PLAYING, PlayerProvider.currentState)

        // The player page's own buttons (the bars hold media buttons of the same ids).
        val page = activity.findViewById<View>(R.id.frame_page)
        page.findViewById<View>(R.id.frame_next).performClick(); awaitPlaying()
        assertEquals("Harbour Lights", service.currentMedia.title)
        assertEquals("Harbour Lights", PlayerProvider.getCurrentMedia()!!.title)
        page.findViewById<View>(R.id.frame_previous).performClick(); idle()
        assertEquals("Amber Road", service.currentMedia.title)

        // Paused at once, while the player still prepares the track.
        page.findViewById<View>(R.id.frame_fab_media_pause).performClick(); idle()
        assertEquals(false, SharedPlayer.isPlaying())
        assertEquals(PlaybackStatus.PAUSED, PlayerProvider.currentState)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.frame_fab_media_play).visibility)
        page.findViewById<View>(R.id.frame_fab_media_play).performClick(); awaitPlaying()
        assertEquals(PlaybackStatus.PLAYING, PlayerProvider.currentState)
        assertEquals("Amber Road", service.currentMedia.title)
    }

    /**
     * The audio page's first visit scans the device's media store through the loader service it
     * starts; the album filter then lists each album with its track count. (The device's store
     * gives each album its id; Robolectric's store keeps the id it is given.)
     */
    @Test
    fun theAlbumFilterListsEachAlbumOfTheMediaStore() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        listOf(arrayOf("Harbour Lights", "Coast", 1L, "Sea Band"), arrayOf("Night Drive", "Coast", 1L, "Sea Band"),
            arrayOf("Amber Road", "Inland", 2L, "Road Duo")).forEach { (title, album, albumId, artist) ->
            app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Audio.Media.TITLE, title as String); put(MediaStore.Audio.Media.ALBUM, album as String)
                put(MediaStore.Audio.Media.ALBUM_ID, albumId as Long); put(MediaStore.Audio.Media.ARTIST, artist as String)
                put(MediaStore.Audio.Media.IS_MUSIC, 1); put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/")
                put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg"); put(MediaStore.Audio.Media.DISPLAY_NAME, "$title.mp3")
            })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        scanFromTheAudioPage(activity)
        idle()
        activity.findViewById<View>(R.id.frame_media_filter_album).performClick(); idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_media_audio)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val rows = (0 until adapter.itemCount).map { i ->
            val row = adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
            row.findViewById<TextView>(R.id.text_list_media_title).text.toString() + " " + row.findViewById<TextView>(R.id.text_list_media_count).text
        }
        assertEquals(listOf("Coast 2", "Inland 1"), rows)
    }

    /**
     * Two audio files shared from another app (MediaReceiveActivity) while the launcher runs: the
     * main screen plays them as its playlist and opens the player page.
     */
    @Test
    fun twoSharedAudioFilesPlayAsThePlaylistAndThePlayerPageOpens() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val shared = tracks("one", "two")
        MediaPrefs(app).storeAudioList(ArrayList(shared))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val service = startedPlayer()

        val send = Intent(Intent.ACTION_SEND_MULTIPLE).setType("audio/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM,
            ArrayList(shared.map { Uri.fromFile(File(it.data!!)) }))
        val receive = Robolectric.buildActivity(MediaReceiveActivity::class.java, send).create().get()
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(receive).nextStartedActivity).setup().get()
        awaitPlaying(service)
        assertEquals(listOf("one.wav", "two.wav"), PlayerProvider.getMediaList()!!.map { it.title })
        assertEquals("one.wav", service.currentMedia.title)
        assertEquals(true, SharedPlayer.isOwnedBy(service))
        assertEquals(PlaybackStatus.PLAYING, PlayerProvider.currentState)

        // The player page opens half a second after the playback started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(PageType.MEDIA_PLAYER, ConfigPrefs(activity).loadConfigCurrentPage())
    }

    /** In the day theme the player menu's ticked switch ("No warning while driving") shows on the white menu. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun thePlayerMenusTickedSwitchShowsOnTheMenuInTheDayTheme() {
        ConfigPrefs(app).storeConfigThemeMode(0)
        MediaPrefs(app).storeVideoDisableWarning(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToMediaPlayer(); idle()
        activity.findViewById<View>(R.id.frame_menu).performClick(); idle()
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 720); idle()
        val switch = activity.findViewById<View>(R.id.compose_media_play_disable_warning)
        val at = IntArray(2).also { switch.getLocationInWindow(it) }
        val shot = android.graphics.Bitmap.createBitmap(1280, 720, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(shot))
        // The thumb of a ticked switch sits at its end; the menu shows just before the switch.
        val thumb = shot.getPixel(at[0] + switch.width * 3 / 4, at[1] + switch.height / 2)
        val menu = shot.getPixel(at[0] - 4, at[1] + switch.height / 2)
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(thumb, menu) >= 3.0)
    }

    /** On a fresh install the player menu's "No warning while driving" shows what the video page reads (off); one tap turns it on. */
    @Test
    fun thePlayerMenusWarningSwitchShowsTheVideoPagesValueAndOneTapTurnsItOn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToMediaPlayer(); idle()
        activity.findViewById<View>(R.id.frame_menu).performClick(); idle()
        val menu = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<MediaPlayerMenu>().single()
        assertEquals(false, MediaPrefs(app).loadVideoDisableWarning())
        assertEquals(false, menu.raiseOnSpeedEachEnabled.value)
        activity.findViewById<View>(R.id.linear_media_play_disable_warning).performClick(); idle()
        assertEquals(true, MediaPrefs(app).loadVideoDisableWarning())
        assertEquals(true, menu.raiseOnSpeedEachEnabled.value)
    }

    /**
     * The player page's option button opens the playlist panel over its content, its rows and the
     * player's controls tappable on the landscape screen, the playing row marked by its accent
     * strip; a tapped row plays that queue item, and the strip and the counter move to it at once.
     */
    @Test
    fun aPlaylistRowTappedOnThePlayerPagePlaysThatTrack() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        MediaPrefs(app).storeAudioList(ArrayList(tracks("one", "two", "three")))
        MediaPrefs(app).storeMediaFilterList(MediaAudioFilter.TRACK)
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.navigateToMediaAudio(); idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_media_audio)
        list.measure(0, 0); list.layout(0, 0, 1280, 720)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); awaitPlaying()
        activity.findViewById<View>(R.id.frame_fab_option).performClick(); idle()
        // The panel reads the queue on the main dispatcher after its player is ready.
        val root = activity.window.decorView
        val layOut = { root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY)); root.layout(0, 0, 1280, 720) }
        val row = row(activity, R.id.recycler_media_related, 2)
        val playlist = activity.findViewById<RecyclerView>(R.id.recycler_media_related)
        val page = activity.findViewById<View>(R.id.frame_page)
        for (view in listOf(row, page.findViewById(R.id.frame_previous), page.findViewById(R.id.frame_fab_media_pause), page.findViewById<View>(R.id.frame_next))) {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            assertTrue("${view.width}x${view.height} at ${at[0]},${at[1]}", view.isShown && view.width >= 48 && view.height >= 48
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= 1280 && at[1] + view.height <= 720)
        }
        // The playing row is marked by the accent strip at its start, its art and title clear of it.
        val playing = playlist.findViewHolderForAdapterPosition(0)!!.itemView
        val accent = playing.findViewById<View>(R.id.img_view_media_playlist_accent)
        assertEquals(LayoutProvider.getAccentColor(activity), (accent.background as ColorDrawable).color)
        val art = playing.findViewById<View>(R.id.img_view_item_playlist_media)
        val title = playing.findViewById<TextView>(R.id.text_list_media_playlist_title)
        assertTrue("accent ${accent.left}-${accent.right}, art from ${art.left}", accent.left == 0 && accent.height == playing.height
            && accent.right <= art.left && accent.right <= title.left + title.paddingStart)
        row.performClick(); awaitPlaying()
        assertEquals("three", service.currentMedia.title)
        // The open queue's counter and strip move to the tapped row at once.
        layOut()
        assertEquals("3, 3", activity.findViewById<TextView>(R.id.text_playlist_count).text.toString())
        val strip = playlist.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.img_view_media_playlist_accent)
        assertEquals(LayoutProvider.getAccentColor(activity), (strip.background as ColorDrawable).color)
        MediaPrefs(app).storeMediaRelatedExpand(false)
    }

    /**
     * A shared video and audio track play as one queue; with the queue panel open, the audio
     * track after the playing video shows its art card again on the player page.
     */
    @Test
    fun theTrackPlayedAfterAVideoShowsItsArtOnThePlayerPage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        val song = File(tracks("song")[0].data!!)
        val clip = File(app.filesDir, "clip.mp4").also { Files.createLink(it.toPath(), song.toPath()) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val service = startedPlayer()
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM,
            arrayListOf(Uri.fromFile(clip), Uri.fromFile(song)))
        val receive = Robolectric.buildActivity(MediaReceiveActivity::class.java, send).create().get()
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(receive).nextStartedActivity).setup().get()
        awaitPlaying(service)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(true, service.currentMedia.isVideo)
        activity.findViewById<View>(R.id.frame_fab_option).performClick(); idle()
        val page = activity.findViewById<View>(R.id.frame_page)
        assertEquals(View.GONE, page.findViewById<View>(R.id.card_media_player_thumbnail).visibility)
        page.findViewById<View>(R.id.frame_next).performClick(); awaitPlaying()
        assertEquals(false, service.currentMedia.isVideo)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.card_media_player_thumbnail).visibility)
        MediaPrefs(app).storeMediaRelatedExpand(false)
    }

    /** [position]'s row of the list [id], once the screen, laid out at its size, shows it. */
    private fun row(activity: MainActivity, id: Int, position: Int): View {
        repeat(200) {
            bounds(activity, id)
            activity.findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(position)?.let { return it.itemView }
            idle(); Thread.sleep(10)
        }
        throw AssertionError("row $position not shown")
    }

    /**
     * The main screen made again (a rotation) while a queue row other than the list's first
     * plays: the new screen's media load keeps that track, and the player goes on from it. The
     * tracks are the media store's, as the scan finds them.
     */
    @Test
    fun theMainScreenMadeAgainKeepsThePlayingQueueItem() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        tracks("Amber Road", "Harbour Lights", "Night Drive").forEach { track ->
            val row = app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Audio.Media.TITLE, track.title); put(MediaStore.Audio.Media.IS_MUSIC, 1); put(MediaStore.Audio.Media.ALBUM_ID, 1L)
                put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/"); put(MediaStore.Audio.Media.DISPLAY_NAME, "${track.title}.wav")
            })!!
            app.contentResolver.openOutputStream(row)!!.use { File(track.data!!).inputStream().copyTo(it) }
        }
        MediaPrefs(app).storeMediaFilterList(MediaAudioFilter.TRACK)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val service = startedPlayer()
        scanFromTheAudioPage(controller.get())
        row(controller.get(), R.id.recycler_media_audio, 2).performClick(); awaitPlaying(service)
        controller.get().findViewById<View>(R.id.frame_fab_option).performClick(); idle()
        row(controller.get(), R.id.recycler_media_related, 1).performClick(); awaitPlaying(service)
        assertEquals("Harbour Lights", service.currentMedia.title)

        // The new screen starts the loader service again, as the system runs it.
        shadowOf(app).clearStartedServices()
        controller.recreate(); idle()
        runTheLoader()
        assertEquals("Harbour Lights", PlayerProvider.getCurrentMedia()!!.title)
        bounds(controller.get(), R.id.text_playlist_count)
        assertEquals("2, 3", controller.get().findViewById<TextView>(R.id.text_playlist_count).text.toString())
        controller.get().findViewById<View>(R.id.frame_page).findViewById<View>(R.id.frame_next).performClick(); awaitPlaying(service)
        assertEquals("Night Drive", service.currentMedia.title)
        MediaPrefs(app).storeMediaRelatedExpand(false)
    }

    /** A recently played track tapped in the recap (Your recent music) plays from the whole audio list. */
    @Test
    fun aRecentTrackTappedInTheRecapPlaysThatTrack() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val list = tracks("Night Drive", "Tidal Road", "Harbour Lights")
        MediaPrefs(app).storeAudioList(ArrayList(list))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val service = startedPlayer()
        // The insight service as the start runs it writes the play to the history the recap reads.
        Robolectric.buildService(InsightService::class.java).create()
        InsightProvider.storeAction(activity, ActionType.PLAY_AUDIO, System.currentTimeMillis(), list[1].data!!, "Tidal Road"); idle()

        activity.navigateToHomeRecap(); idle()
        val subjects = activity.findViewById<RecyclerView>(R.id.recycler_subjects)
        subjects.measure(0, 0); subjects.layout(0, 0, 1280, 720)
        val title = ArrayList<View>().also { subjects.findViewsWithText(it, "Tidal Road", View.FIND_VIEWS_WITH_TEXT) }[0]
        (title.parent.parent as View).findViewById<View>(R.id.frame_topic_content).performClick(); awaitPlaying(service)
        assertEquals("Tidal Road", service.currentMedia?.title)
        assertEquals(PlaybackStatus.PLAYING, PlayerProvider.currentState)
    }

    /**
     * A track that the scan found in the media store is recorded as played under its content URI,
     * as the player service records it; the recap shows it as recent music (Robolectric's media
     * store gives the scanned row back for its URI).
     */
    @Test
    fun aMediaStoreTrackPlayedShowsInTheRecapsRecentMusic() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        listOf("Harbour Lights", "Tidal Road").forEach { title ->
            app.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Audio.Media.TITLE, title); put(MediaStore.Audio.Media.IS_MUSIC, 1)
                put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/"); put(MediaStore.Audio.Media.DISPLAY_NAME, "$title.mp3")
            })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        scanFromTheAudioPage(activity)
        val track = MediaPrefs(app).loadAudioList()!!.first { it!!.title == "Tidal Road" }!!
        Robolectric.buildService(InsightService::class.java).create()
        InsightProvider.storeAction(activity, ActionType.PLAY_AUDIO, System.currentTimeMillis(), track.contentUri!!, "Tidal Road"); idle()

        activity.navigateToHomeRecap(); idle()
        val subjects = activity.findViewById<RecyclerView>(R.id.recycler_subjects)
        subjects.measure(0, 0); subjects.layout(0, 0, 1280, 720)
        assertEquals(1, ArrayList<View>().also { subjects.findViewsWithText(it, "Tidal Road", View.FIND_VIEWS_WITH_TEXT) }.size)
    }

    /**
     * The video page lists the local videos; a tapped one is queued and the player page opens,
     * whose play button plays it through the player service. The clip has a sound track only
     * (Robolectric decodes no video); the player's path is the same.
     */
    @Test
    fun aVideoTappedOnTheVideoPagePlaysThroughThePlayerPage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO)
        val clip = tracks("clip")[0].copy(isVideo = true).apply { contentUri = Uri.fromFile(File(data!!)).toString() }
        MediaPrefs(app).storeAudioList(arrayListOf(clip))
        MediaPrefs(app).storeVideoFolderUri(Uri.fromFile(app.filesDir).toString())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.navigateToMediaVideo(); idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_media_video)
        list.measure(0, 0); list.layout(0, 0, 1280, 720)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        // The service starts once the player page is open: Robolectric would still hand its first
        // report to the video page's receiver if that page were registered when it was sent.
        val service = Robolectric.buildService(MediaPlayerService::class.java).create().get(); idle()
        activity.findViewById<View>(R.id.frame_page).findViewById<View>(R.id.frame_fab_media_play).performClick(); awaitPlaying()
        assertEquals("clip", service.currentMedia.title)
        assertEquals(true, service.currentMedia.isVideo)
        // Driving at 15 m/s, the stand-still notice covers the page, its button at a tappable size.
        LocationPrefs(app).storeSpeed(15f)
        app.sendBroadcast(Intent("com.dradabex.location.service.LOC_CHANGE")); idle()
        activity.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY)); layout(0, 0, 1280, 720) }
        assertTrue(activity.findViewById<View>(R.id.linear_video_stationary).isShown)
        assertTrue(activity.findViewById<View>(R.id.button_video_bypass).height >= 48)
    }

    /** The activity's window laid out at the screen's size; [id]'s view's bounds in it. */
    private fun bounds(activity: MainActivity, id: Int): Rect {
        activity.window.decorView.run { measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY)); layout(0, 0, 1280, 720) }
        val view = activity.findViewById<View>(id)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** A tap on the audio page's list-or-grid icon (not only on its word) switches the list between rows and a grid. */
    @Test
    fun aTapOnTheListOrGridIconSwitchesTheAudioList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToMediaAudio(); idle()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler_media_audio).layoutManager is GridLayoutManager
        val icon = bounds(activity, R.id.view_media_audio_switch_view)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, icon.exactCenterX(), icon.exactCenterY(), 0))
        }
        idle()
        assertEquals(!grid, activity.findViewById<RecyclerView>(R.id.recycler_media_audio).layoutManager is GridLayoutManager)
    }

    /** The video menu (the status bar's menu button) shows each row's line under the row's word, within the row's padding. */
    @Test
    fun theVideoMenuShowsEachRowsLineUnderItsRow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigateToMediaVideo(); idle()
        activity.supportFragmentManager.findFragmentById(R.id.fragment_status_bar)!!
            .requireView().findViewById<View>(R.id.frame_menu).performClick(); idle()
        assertEquals(app.getString(R.string.setting_video_select_folder_button), activity.findViewById<TextView>(R.id.text_video_folder_name).text.toString())
        for ((row, line) in listOf(R.id.linear_media_list_movies_folder to R.id.text_video_folder_name, R.id.linear_setting_video_rescan to R.id.text_video_last_scan_time)) {
            val rowBox = bounds(activity, row)
            val lineBox = bounds(activity, line)
            assertTrue(lineBox.height() > 0 && lineBox.top >= rowBox.top + 12 + 16 && lineBox.left >= rowBox.left + 12)
            assertTrue(lineBox.bottom <= rowBox.bottom - 12 && lineBox.right <= rowBox.right - 12)
        }
    }

    /** The manual folder list, open when a rotation rebuilds the screen, closes instead of crashing the app. */
    @Test
    fun aRotationWhileTheVideoFolderListIsOpenClosesIt() {
        fun sheets(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + sheets(it.childFragmentManager) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().navigateToMediaVideo(); idle()
        controller.get().supportFragmentManager.findFragmentById(R.id.fragment_status_bar)!!
            .requireView().findViewById<View>(R.id.frame_menu).performClick(); idle()
        controller.get().findViewById<View>(R.id.linear_media_list_movies_folder).performClick(); idle()
        assertEquals(1, sheets(controller.get().supportFragmentManager).count { it is VideoFolderDialogFragment })
        controller.recreate(); idle()
        assertEquals(0, sheets(controller.get().supportFragmentManager).count { it is VideoFolderDialogFragment })
    }
}
