package com.dradabex.extension.preference

import com.dradabex.service.player.MediaAudioFilter
import com.dradabex.service.player.MediaEntity
import com.dradabex.ui.activity.content.MediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaPrefsTest {
    private val prefs = MediaPrefs(RuntimeEnvironment.getApplication())

    private fun track(id: Int) = MediaEntity(id, "/music/$id.mp3", "Track $id", "Album", "Artist", null, 5L, 1000L)

    @Test
    fun defaultsBeforeAnythingIsStored() {
        assertTrue(prefs.loadMediaResumeList())
        assertEquals(2, prefs.loadMediaRaiseOnSpeedStart())
        assertEquals(-1, prefs.loadAudioIndex())
        assertEquals(-1L, prefs.loadMediaDuration())
        assertEquals(MediaType.LOCAL_MEDIA, prefs.loadMediaFixtureType())
        assertEquals(MediaAudioFilter.ALBUM, prefs.loadMediaFilterList())
    }

    @Test
    fun playlistRoundTripsAndTheRestoredItemIsFoundInIt() {
        val video = MediaEntity(-1, null, "clip", null, null, null, null, null, false, true, -1L).apply {
            contentUri = "content://media/clip"
            mediaKind = "VIDEO"
        }
        prefs.storeAudio(arrayListOf(track(1), video))

        val loaded = prefs.loadAudio()!!
        assertEquals("content://media/clip", loaded[1].contentUri)
        assertEquals("VIDEO", loaded[1].mediaKind)
        assertTrue(loaded[1].isVideo)
        assertFalse(loaded[0].isRecording)
        // The player finds its current item in the list by equality.
        assertEquals(1, loaded.indexOf(video))
        assertEquals(0, loaded.indexOf(track(1)))
    }

    @Test
    fun clearingThePlaylistDropsEveryListAndTheIndex() {
        prefs.storeAudioList(arrayListOf(track(1)))
        prefs.storeAudio(arrayListOf(track(1)))
        prefs.storeAudioShuffleList(arrayListOf(track(1)))
        prefs.storeAudioIndex(0)

        prefs.clearCachedAudioPlaylist()

        assertNull(prefs.loadAudioList())
        assertNull(prefs.loadAudio())
        assertNull(prefs.loadAudioShuffleList())
        assertEquals(-1, prefs.loadAudioIndex())
    }

    @Test
    fun fixtureTypeAndFilterCodesComeBackAsStored() {
        for (type in MediaType.values()) {
            prefs.storeMediaFixtureType(type)
            assertEquals(type, prefs.loadMediaFixtureType())
        }
        for (filter in MediaAudioFilter.values()) {
            prefs.storeMediaFilterList(filter)
            assertEquals(filter, prefs.loadMediaFilterList())
        }
    }

    @Test
    fun nullDurationKeepsTheStoredOne() {
        prefs.storeMediaDuration(300L)
        prefs.storeMediaDuration(null)
        assertEquals(300L, prefs.loadMediaDuration())
    }
}
