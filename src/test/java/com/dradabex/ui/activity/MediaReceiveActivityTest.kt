package com.dradabex.ui.activity

import android.content.ClipData
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import com.dradabex.config.BuildVariant
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Media shared with the app (or opened with it) is handed to the main screen with its type, and
 * the receiving screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class MediaReceiveActivityTest {

    private fun receive(intent: Intent) =
        Robolectric.buildActivity(MediaReceiveActivity::class.java, intent).create().get()

    @Test
    fun aSharedSongOpensTheMainScreenWithIt() {
        val song = Uri.parse("file:///sdcard/Music/song.mp3")
        val activity = receive(Intent(Intent.ACTION_SEND).setType("audio/mpeg").putExtra(Intent.EXTRA_STREAM, song))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(song.toString(), started.getStringExtra("shared_media_uri"))
        assertEquals("audio/mpeg", started.getStringExtra("shared_media_mime"))
        assertTrue(started.getBooleanExtra("from_share_receive", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSongSharedToALicensedVariantWithoutALicenceEndsOnTheLicenceScreen() {
        BuildVariant.resetCache()
        BuildVariant.current(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getPackageName() = "com.dradabex.enterprise"
        })
        try {
            val share = Intent(Intent.ACTION_SEND).setType("audio/mpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/Music/song.mp3"))
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(receive(share)).nextStartedActivity).setup().get()

            assertEquals(LicenseActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            assertTrue(main.isFinishing)
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        } finally {
            BuildVariant.resetCache()
        }
    }

    @Test
    fun severalFilesGoAsPairedListsAndClipDataWinsOverTheStream() {
        val clip = ClipData.newRawUri("media", Uri.parse("file:///sdcard/Movies/clip.mp4"))
        clip.addItem(ClipData.Item(Uri.parse("file:///sdcard/Music/track.flac")))
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(Uri.parse("file:///sdcard/other.mp3")))
        intent.clipData = clip

        val started = shadowOf(receive(intent)).nextStartedActivity

        assertArrayEquals(arrayOf("file:///sdcard/Movies/clip.mp4", "file:///sdcard/Music/track.flac"),
            started.getStringArrayExtra("shared_media_uris"))
        assertTrue(started.getStringArrayExtra("shared_media_mimes")!![0].startsWith("video/"))
        assertTrue(started.getStringArrayExtra("shared_media_mimes")!![1].startsWith("audio/"))
    }

    @Test
    fun nothingOpensWithoutMedia() {
        val activity = receive(Intent(Intent.ACTION_SEND).setType("audio/mpeg"))

        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
