/*
 * Hosts the Spotify transport controls and embeds a SpotifyContentFragment in frame_media_content,
 * replacing it with a new instance after each skip. Its receiver skips tracks on swipe broadcasts
 * and, on track updates, records the service's current track and redraws the buttons. The play
 * button asks SpotifyService to connect, while resume, pause, previous and next call the service
 * directly. The preference objects, the bindings and the receiver all live from onCreateView to
 * onDestroyView.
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
import com.dradabex.databinding.FragmentSpotifyPlayerBinding
import com.dradabex.databinding.IncludeMediaPlayerBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.service.player.spotify.PlayingState
import com.dradabex.service.player.spotify.SpotifyService
import com.dradabex.ui.activity.MainActivity
import com.spotify.protocol.types.Track

class SpotifyPlayerFragment() : Fragment() {

    /**
     * Read in loadMediaContent for the animation setting; the !! there needs onCreateView to have
     * run.
     */
    private var storage: ConfigPrefs? = null
    private var mediaStorage: MediaPrefs? = null
    private var _binding: FragmentSpotifyPlayerBinding? = null
    private var _playerBinding: IncludeMediaPlayerBinding? = null
    private val binding get() = _binding!!
    private val playerBinding get() = _playerBinding!!
    private var currentTrack: Track? = null

    /**
     * Swipe actions go through the same skip-and-reload path as the arrow buttons, so the content
     * slides the same way for either input.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.dradabex.service.spotify.SWIPE_NEXT" -> {
                    nextTrack()
                }
                "com.dradabex.service.spotify.SWIPE_PREVIOUS" -> {
                    previousTrack()
                }
                "com.dradabex.service.spotify.TRACK_UPDATE" -> {
                    currentTrack = SpotifyService.currentTrack
                    updatePlayerButtons()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = ConfigPrefs(requireActivity() as MainActivity)
        mediaStorage = MediaPrefs(requireActivity() as MainActivity)
        registerServiceReceiver(requireActivity() as MainActivity)
        _binding = FragmentSpotifyPlayerBinding.inflate(inflater, container, false)
        _playerBinding = IncludeMediaPlayerBinding.bind(binding.includeMediaPlayer.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).toggleAction()
        updatePlayerButtons()
        loadMediaContent()
        // Play asks the service to connect rather than to play. The buttons change only when
        // updatePlayerButtons runs again, for example on a TRACK_UPDATE broadcast.
        playerBinding.frameFabMediaPlay.setOnClickListener {
            SpotifyService.connect(requireActivity() as MainActivity)
        }
        playerBinding.frameFabMediaResume.setOnClickListener { SpotifyService.resume() }
        playerBinding.frameFabMediaPause.setOnClickListener { SpotifyService.pause() }
        // The same helper draws both arrows; false selects the previous icon and true the next
        // icon.
        LayoutProvider.setMediaPlayerIcon(requireActivity() as MainActivity, playerBinding.imgViewMediaPrevious, false)
        playerBinding.framePrevious.setOnClickListener { previousTrack() }
        LayoutProvider.setMediaPlayerIcon(requireActivity() as MainActivity, playerBinding.imgViewMediaNext, true)
        playerBinding.frameNext.setOnClickListener { nextTrack() }
    }

    /**
     * Skips on the service, then replaces the content page, which slides in from the right when
     * animation is on.
     */
    private fun nextTrack() {
        SpotifyService.skipNext()
        loadMediaContent(onLoad = false, isPrevious = false)
    }

    private fun previousTrack() {
        SpotifyService.skipPrevious()
        loadMediaContent(onLoad = false, isPrevious = true)
    }

    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dradabex.service.spotify.SWIPE_NEXT")
        intentFilter.addAction("com.dradabex.service.spotify.SWIPE_PREVIOUS")
        intentFilter.addAction("com.dradabex.service.spotify.TRACK_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilter)
    }

    /**
     * When disconnected, the play button shows whatever the state is. When connected, STOPPED maps
     * to play, PAUSED to resume and PLAYING to pause.
     */
    fun updatePlayerButtons() {
        if (!SpotifyService.isConnected) showPlayButton() else {
            when (SpotifyService.getCurrentState()) {
                PlayingState.STOPPED -> showPlayButton()
                PlayingState.PAUSED -> showResumeButton()
                PlayingState.PLAYING -> showPauseButton()
            }
        }
    }

    /**
     * Each show method makes exactly one of the three frames VISIBLE and the other two GONE, so
     * only one action is ever offered.
     */
    private fun showPauseButton() {
        playerBinding.frameFabMediaPause.visibility = View.VISIBLE
        playerBinding.frameFabMediaPlay.visibility = View.GONE
        playerBinding.frameFabMediaResume.visibility = View.GONE
    }

    private fun showPlayButton() {
        playerBinding.frameFabMediaPause.visibility = View.GONE
        playerBinding.frameFabMediaPlay.visibility = View.VISIBLE
        playerBinding.frameFabMediaResume.visibility = View.GONE
    }

    private fun showResumeButton() {
        playerBinding.frameFabMediaPause.visibility = View.GONE
        playerBinding.frameFabMediaPlay.visibility = View.GONE
        playerBinding.frameFabMediaResume.visibility = View.VISIBLE
    }

    /**
     * Example: with animation enabled, onLoad=false and isPrevious=true use
     * enter_from_left/exit_to_right; isPrevious=false uses the right-to-left pair; onLoad=true, or
     * animation disabled, swaps with no animation.
     */
    fun loadMediaContent(onLoad: Boolean = true, isPrevious: Boolean = false) {
        val transaction = childFragmentManager.beginTransaction()
        // Slide animation only on track changes, direction depends on skip direction
        if (storage!!.loadConfigUseAnimation()) if (!onLoad) if (!isPrevious) {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
        } else transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
        // commitAllowingStateLoss does not throw when the state is already saved, but then the
        // swap can be lost if the fragment is restored.
        transaction.replace(R.id.frame_media_content, SpotifyContentFragment()).commitAllowingStateLoss()
    }

    /**
     * The receiver is unregistered before the bindings are nulled, because its TRACK_UPDATE path
     * touches playerBinding.
     */
    override fun onDestroyView() {
        (requireActivity() as MainActivity).unregisterReceiver(mReceiver)
        storage = null
        mediaStorage = null
        _playerBinding = null
        _binding = null
        super.onDestroyView()
    }
}
