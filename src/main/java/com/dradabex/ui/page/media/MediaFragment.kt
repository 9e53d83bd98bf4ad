/*
 * Hosts one player sub-page in frame_media_container and swaps it when the media source changes.
 * onCreateView creates the preference stores and registers a receiver for two broadcast actions.
 * Each broadcast re-runs loadMediaPlayer, which resolves a MediaType from the notification-session
 * flag and the stored fixture type. The child fragment is replaced only when the load is forced or
 * the type differs from currentPlayerType. onViewCreated does the first, forced load, and
 * onDestroyView unregisters the receiver and clears all state.
 */
package com.dradabex.ui.page.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dradabex.R
import com.dradabex.databinding.FragmentMediaBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.PlayerProvider
import com.dradabex.service.media.UniversalMediaManager
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.MediaType

class MediaFragment : Fragment() {

    private var _binding: FragmentMediaBinding? = null
    private val binding get() = _binding!!

    private var storage: ConfigPrefs? = null
    private var mediaStorage: MediaPrefs? = null
    /**
     * Records which child is shown, so a non-forced load that resolves to the same type leaves it
     * alone; null means nothing has been loaded for this view yet.
     */
    private var currentPlayerType: MediaType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = ConfigPrefs(activity!! as MainActivity)
        mediaStorage = MediaPrefs(activity!! as MainActivity)

        // The registration is paired with the unregisterReceiver call in onDestroyView.
        registerServiceReceiver(activity!! as MainActivity)

        _binding = FragmentMediaBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context) {
        val mIntentFilter = IntentFilter().apply {
            addAction("com.dradabex.fixture.MEDIA_UPDATE")
            addAction("com.dradabex.media.SESSION_CHANGED")
        }
        ApplicationProvider.registerReceiver(context, mReceiver, mIntentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMediaPlayer(true)
    }

    private fun loadMediaPlayer(forceReload: Boolean) {
        try {
            // Any exception in this block, such as mediaStorage already being null, is swallowed
            // by the catch at the end, and the load stops there.
            val fixtureType = mediaStorage!!.loadMediaFixtureType()
            
            // Without a forced reload an active notification player is kept
            val resolvedType = when {
                !forceReload && currentPlayerType == MediaType.NOTIFICATION -> MediaType.NOTIFICATION
                
                // The first matching branch wins, so an active notification session overrides any
                // stored choice; for example, a stored SPOTIFY with isActiveForUI true resolves to
                // NOTIFICATION.
                UniversalMediaManager.isActiveForUI -> MediaType.NOTIFICATION
                fixtureType == MediaType.LOCAL_MEDIA -> {
                    if (PlayerProvider.currentState == com.dradabex.service.player.PlaybackStatus.PLAYING) MediaType.LOCAL_MEDIA
                    else MediaType.LOCAL_MEDIA // Local even if idle
                }
                fixtureType == MediaType.SPOTIFY -> {
                    if (com.dradabex.service.player.spotify.SpotifyService.getCurrentState() == com.dradabex.service.player.spotify.PlayingState.PLAYING) MediaType.SPOTIFY
                    else MediaType.SPOTIFY
                }
                // A station chosen on the radio page (PlayerSource.select) shows the radio player.
                fixtureType == MediaType.RADIO -> MediaType.RADIO
                // A briefing started by the news reader (PlayerSource NEWS) shows the news player.
                fixtureType == MediaType.NEWS -> MediaType.NEWS
                else -> MediaType.NOTIFICATION
            }

            // Example: a SESSION_CHANGED broadcast that still resolves to RADIO while RADIO is
            // shown commits nothing, but a MEDIA_UPDATE recreates the RADIO child anyway.
            if (forceReload || resolvedType != currentPlayerType) {
                currentPlayerType = resolvedType
                // commitAllowingStateLoss lets a broadcast swap the child even after the host's
                // state has been saved; the cost is that this change may be lost if that state is
                // restored.
                childFragmentManager.beginTransaction().replace(
                    R.id.frame_media_container, 
                    when (resolvedType) {
                        MediaType.LOCAL_MEDIA -> MediaPlayerFragment()
                        MediaType.SPOTIFY -> SpotifyPlayerFragment()
                        MediaType.NOTIFICATION -> NotificationPlayerFragment()
                        MediaType.NEWS -> unnamed.MediaNewsFragment()
                        MediaType.RADIO -> unnamed.MediaRadioFragment()
                    }
                ).commitAllowingStateLoss()
            }
        } catch (ignored: Exception) { }
    }

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a media update forces the player to reload; session changes reload on type change
            val shouldForce = intent.action == "com.dradabex.fixture.MEDIA_UPDATE"
            loadMediaPlayer(shouldForce)
        }
    }

    override fun onDestroyView() {
        // If unregistering throws, for example because the receiver is no longer registered, the
        // failure is ignored so teardown continues.
        try { activity!!.unregisterReceiver(mReceiver) } catch (ignored: Exception) { }
        // Resetting currentPlayerType means the next view's first load compares against nothing.
        currentPlayerType = null; storage = null; mediaStorage = null; _binding = null
        super.onDestroyView()
    }
}
