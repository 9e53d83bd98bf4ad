package com.dradabex.ui.page.media

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.dradabex.R
import com.dradabex.service.media.MediaNotificationListener
import com.dradabex.ui.activity.MainActivity
import com.dradabex.service.media.UniversalMediaManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPlayerTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun metadata(title: String, artist: String) = MediaMetadata.Builder()
        .putString(MediaMetadata.METADATA_KEY_TITLE, title).putString(MediaMetadata.METADATA_KEY_ARTIST, artist).build()

    /** The manager is process-wide: the other app's session ends with the test. */
    @After
    fun endSession() = UniversalMediaManager.update(app, emptyList())

    @Test
    fun theNotificationPlayerShowsWhatAnotherAppsSessionPlaysAndFollowsItsChanges() {
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            "${app.packageName}/${MediaNotificationListener::class.java.name}")
        val session = MediaSession(app, "radio app").apply {
            isActive = true
        }
        // The system connects the listener once notification access is granted.
        Robolectric.buildService(MediaNotificationListener::class.java).create().get().onListenerConnected()
        val sessions = app.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
        // Under the test the controller reports the other app's state as its shadow is told.
        val controller = session.controller
        shadowOf(controller).setMetadata(metadata("Road Song", "The Band"))
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build())
        shadowOf(sessions).addController(controller)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.navigateToMediaPlayer(); shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Road Song", activity.findViewById<TextView>(R.id.text_media_title).text.toString())
        assertEquals("The Band", activity.findViewById<TextView>(R.id.text_media_artist).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.frame_fab_media_pause).visibility)

        shadowOf(controller).setMetadata(metadata("Next Song", "Other Band"))
        shadowOf(controller).executeOnMetadataChanged(metadata("Next Song", "Other Band")); shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Next Song", activity.findViewById<TextView>(R.id.text_media_title).text.toString())
    }

    @Test
    fun aSessionThatIsNoLongerTheActiveOneLeavesTheDismissedControlsHidden() {
        val first = MediaSession(app, "radio app").controller
        val second = MediaSession(app, "music app").controller
        UniversalMediaManager.update(app, listOf(first))
        UniversalMediaManager.update(app, listOf(second))
        UniversalMediaManager.dismiss()
        shadowOf(first).executeOnPlaybackStateChanged(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0L, 1f).build())
        shadowOf(Looper.getMainLooper()).idle()
        val dismissed = UniversalMediaManager.userDismissed
        UniversalMediaManager.undismiss()
        assertTrue(dismissed)
    }
}
