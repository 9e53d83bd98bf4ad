/*
 * Shows the Spotify track held in SpotifyService's shared state: the title, the artist and album
 * lines, the duration, the album art over a blurred copy, and an elapsed-time chronometer. A
 * broadcast receiver is registered in onCreateView and unregistered in onDestroyView; it reacts to
 * three service actions by refreshing the title, the text and the timer, or the artwork.
 * onViewCreated first fills every view from the service's current values, so the page shows data
 * before any broadcast comes in. Swipes on the player screen go to MediaProvider.handleKeySwipe
 * with a direction flag, and tapping the player-type label opens the player options dialog.
 */
package com.dradabex.ui.page.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentSpotifyContentBinding
import com.dradabex.databinding.IncludeMediaContentBinding
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.service.player.spotify.PlayingState
import com.dradabex.service.player.spotify.SpotifyService
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.guester.OnSwipeTouchListener
import com.dradabex.ui.shared.dialog.option.PlayerOptionFragment
import jp.wasabeef.blurry.Blurry

class SpotifyContentFragment() : Fragment() {

    /**
     * Backing fields for the view bindings; they are non-null only from onCreateView until
     * onDestroyView.
     */
    private var _binding: FragmentSpotifyContentBinding? = null
    private var _contentBinding: IncludeMediaContentBinding? = null

    /**
     * The !! getters throw if used outside that window, including from a receiver callback.
     */
    private val binding get() = _binding!!
    private val contentBinding get() = _contentBinding!!

    /**
     * TRACK_CONNECT only copies the service status into the title. TRACK_UPDATE redraws the track
     * text and the chronometer. IMAGE_UPDATE only redraws the artwork.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.dradabex.service.spotify.TRACK_CONNECT" -> {
                    contentBinding.textMediaTitle.text = SpotifyService.currentStatus
                }
                "com.dradabex.service.spotify.TRACK_UPDATE" -> {
                    // The timeline's Spotify timer is reset first, then the text and the
                    // chronometer are read again from the service for the new track.
                    contentBinding.timelineMediaPlayer.resetSpotifyTimer()
                    updatePlayerView()
                    updateTime()
                }
                "com.dradabex.service.spotify.IMAGE_UPDATE" -> {
                    updateAlbumArt()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registration happens with the hosting MainActivity as the context, and onDestroyView
        // undoes it, so each view lifetime adds one registration.
        registerServiceReceiver(requireActivity() as MainActivity)
        _binding = FragmentSpotifyContentBinding.inflate(inflater, container, false)
        _contentBinding = IncludeMediaContentBinding.bind(binding.includeMediaContent.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).toggleAction()
        // A placeholder title; updatePlayerView on the next lines replaces it with the service
        // status when disconnected, or with the track title when connected with a track.
        contentBinding.textMediaTitle.text = (requireActivity() as MainActivity).getString(R.string.common_connect)
        contentBinding.textMediaPlayerType.text = (requireActivity() as MainActivity).getString(R.string.player_type_spotify)
        updatePlayerView()
        updateAlbumArt()
        setTime()
        contentBinding.textMediaPlayerType.setOnClickListener {
            PlayerOptionFragment().show(parentFragmentManager, "spotify_player_option")
        }
        // A left swipe passes true and a right swipe passes false to handleKeySwipe.
        contentBinding.frameMediaPlayerScreen.setOnTouchListener(object: OnSwipeTouchListener(requireActivity() as MainActivity) {
            override fun onSwipeLeft() {
                super.onSwipeLeft()
                MediaProvider.handleKeySwipe(requireActivity() as MainActivity, true)
            }
            override fun onSwipeRight() {
                super.onSwipeRight()
                MediaProvider.handleKeySwipe(requireActivity() as MainActivity, false)
            }
        })
    }

    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dradabex.service.spotify.TRACK_CONNECT")
        intentFilter.addAction("com.dradabex.service.spotify.TRACK_UPDATE")
        intentFilter.addAction("com.dradabex.service.spotify.IMAGE_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilter)
    }

    /**
     * When disconnected, only the title changes, and it shows the status text. When connected with
     * a current track, it stores the duration in MediaPrefs and shows the title, the artist and
     * album lines, the formatted duration and the chronometer. When connected without a track,
     * every view keeps its previous content.
     */
    private fun updatePlayerView() {
        if (!SpotifyService.isConnected) {
            contentBinding.textMediaTitle.text = SpotifyService.currentStatus
        }
        if (SpotifyService.isConnected) {
            if (SpotifyService.currentTrack != null) {
                val duration = SpotifyService.duration
                MediaPrefs(requireActivity() as MainActivity).storeSpotifyDuration(duration)
                // orEmpty turns a null result from convertDuration into an empty label rather than
                // the text "null".
                val convertDuration = MediaProvider.convertDuration(requireActivity() as MainActivity, SpotifyService.duration).orEmpty()
                contentBinding.textMediaTitle.text = SpotifyService.title
                val artist = SpotifyService.artist
                val album = SpotifyService.album
                // Example: artist "A" with album blank shows "A" and hides the metadata line;
                // artist blank with album "B" shows "B" in the artist line; both blank hides both
                // lines.
                val isArtistBlank = artist.isBlank()
                val isAlbumBlank = album.isBlank()
                // Fall back to showing the album in the artist line when only one of them is known
                if (!isArtistBlank && !isAlbumBlank) {
                    contentBinding.textMediaArtist.text = artist
                    contentBinding.textMediaArtist.visibility = View.VISIBLE
                    contentBinding.textMediaMetadata.text = album
                    contentBinding.textMediaMetadata.visibility = View.VISIBLE
                } else if (!isArtistBlank) {
                    contentBinding.textMediaArtist.text = artist
                    contentBinding.textMediaArtist.visibility = View.VISIBLE
                    contentBinding.textMediaMetadata.visibility = View.GONE
                } else if (!isAlbumBlank) {
                    contentBinding.textMediaArtist.text = album
                    contentBinding.textMediaArtist.visibility = View.VISIBLE
                    contentBinding.textMediaMetadata.visibility = View.GONE
                } else {
                    contentBinding.textMediaArtist.visibility = View.GONE
                    contentBinding.textMediaMetadata.visibility = View.GONE
                }
                contentBinding.textMediaDuration.text = convertDuration
                contentBinding.textMediaDuration.visibility = View.VISIBLE
                contentBinding.chronometerStopwatch.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The Spotify icon is shown on every call. The thumbnail and the blurred background change
     * only when the service holds a bitmap, so a null image leaves the previous art in place.
     */
    private fun updateAlbumArt() {
        contentBinding.imgViewSpotifyIcon.visibility = View.VISIBLE
        val bitmap = SpotifyService.currentImage
        if (bitmap != null) {
            contentBinding.imgViewMediaPlayerThumbnail.setImageBitmap(bitmap)
            contentBinding.imgViewMediaPlayerThumbnail.visibility = View.VISIBLE
            // Blurry renders a blurred copy of the same bitmap into the background view, behind
            // the sharp thumbnail.
            Blurry.with(context).from(bitmap).into(contentBinding.imgViewMediaPlayerBackground)
        }
    }

    /**
     * Runs once, when the view is created. While playing, the base is the service timer and the
     * clock runs. Otherwise the base is now plus timeWhenStopped and the clock is frozen: a
     * timeWhenStopped of -30000 sets the base 30 s in the past, so it shows 00:30.
     */
    private fun setTime() {
        if (SpotifyService.getCurrentState() == PlayingState.PLAYING) {
            contentBinding.chronometerStopwatch.base = SpotifyService.timer
            contentBinding.chronometerStopwatch.start()
        } else {
            contentBinding.chronometerStopwatch.base = SystemClock.elapsedRealtime() + SpotifyService.timeWhenStopped
            contentBinding.chronometerStopwatch.stop()
        }
    }

    /**
     * Unlike setTime, this uses SpotifyService.timer as the base in both states; only start or
     * stop depends on whether the track is playing.
     */
    private fun updateTime() {
        contentBinding.chronometerStopwatch.base = SpotifyService.timer
        if (SpotifyService.getCurrentState() == PlayingState.PLAYING) {
            contentBinding.chronometerStopwatch.start()
        } else {
            contentBinding.chronometerStopwatch.stop()
        }
    }

    /**
     * Unregistering before the bindings are nulled stops later broadcasts from reaching the
     * throwing contentBinding getter.
     */
    override fun onDestroyView() {
        (requireActivity() as MainActivity).unregisterReceiver(mReceiver)
        _contentBinding = null
        _binding = null
        super.onDestroyView()
    }
}
