/*
 * Hosts the media player page: a content child fragment, an optional playlist child fragment, and
 * previous, play/pause and next controls. Whether the playlist is expanded is stored in
 * MediaPrefs. That flag decides whether the playlist is shown on load, which option button the
 * activity shows, and whether changing track reloads the content pane. A broadcast receiver,
 * active from onCreateView to onDestroyView, refreshes the play/pause buttons on each player event
 * and turns swipe actions into track changes. onCreateView must run before the other callbacks,
 * since they dereference the prefs and bindings it creates.
 */
package com.dradabex.ui.page.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentMediaPlayerBinding
import com.dradabex.databinding.IncludeMediaPlayerBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.PlayerProvider
import com.dradabex.service.player.PlaybackStatus
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.shared.dummy.DummyFragment
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MediaPlayerFragment : Fragment() {

    /**
     * Tag given to the playlist child fragment so removeMediaPlaylist can tell whether one is
     * currently attached.
     */
    private val playlistTag     = "playlist"
    private var storage         : ConfigPrefs?              = null
    private var mediaStorage    : MediaPrefs?               = null
    /**
     * Option button view handed back by the activity; it is replaced on every setFabButton call.
     */
    private var frameFabOption  : FrameLayout?              = null

    /**
     * Parent of every coroutine started in coroutineScope; cancelling the scope in onDestroy
     * cancels them all through this job.
     */
    private val parentJob = Job()
    /**
     * Receives failures of coroutines in coroutineScope that nothing else handles, and prints the
     * exception from a global coroutine.
     */
    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            coroutineScope.launch(Dispatchers.Main) {
            }
            GlobalScope.launch { println("Caught $exception") }
        }
    }
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    /** DataBinding */
    private var _binding        : FragmentMediaPlayerBinding?    = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private val binding         : FragmentMediaPlayerBinding     get() = _binding!!
    private var _playerBinding  : IncludeMediaPlayerBinding?     = null
    private val playerBinding   : IncludeMediaPlayerBinding      get() = _playerBinding!!

    /** Create View */
    override fun onCreateView(
        inflater    : LayoutInflater,
        container   : ViewGroup?,
        savedInstanceState: Bundle?)
            : View
    {
        storage         = ConfigPrefs(activity as MainActivity)
        mediaStorage    = MediaPrefs(activity as MainActivity)
        registerServiceReceiver(activity as MainActivity)

        _binding        = FragmentMediaPlayerBinding.inflate(inflater, container, false)
        // The player controls come from an included layout, so they get their own binding over the
        // include's root view.
        _playerBinding  = IncludeMediaPlayerBinding.bind(binding.includeMediaPlayer.root)

        return binding.root
    }

    /** View Created */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()
        // onLoad defaults to true, so the first content fragment appears without an animation.
        loadMediaContent()

        // The playlist is restored only if it was left expanded; with the default onLoad it also
        // appears without an animation.
        if (mediaStorage!!.loadMediaRelatedExpand()) {
            loadMediaPlaylist()
        }

        //UI
        updatePlayer()
        LayoutProvider.setMediaPlayerIcon(activity as MainActivity, playerBinding.imgViewMediaPrevious, false)

        //buttonPrevious
        playerBinding.framePrevious.setOnClickListener {
            previousTrack()
        }
        // Returning true consumes the long press, so seeking backward does not also trigger a
        // previous-track click.
        playerBinding.framePrevious.setOnLongClickListener {
            MediaProvider.seekBackward(activity as MainActivity)
            true
        }

        //buttonPlay
        playerBinding.frameFabMediaPlay.setOnClickListener {
            playTrack()
        }

        playerBinding.frameFabMediaPause.setOnClickListener {
            pauseTrack()
        }

        //buttonNext
        LayoutProvider.setMediaPlayerIcon(activity as MainActivity, playerBinding.imgViewMediaNext, true)

        playerBinding.frameNext.setOnClickListener {
            nextTrack()
        }
        playerBinding.frameNext.setOnLongClickListener {
            MediaProvider.seekForward(activity as MainActivity)
            true
        }
    }

    /**
     * The status bar's option button is taken on resume: the page shown before clears it as its
     * view goes, which comes after this page's view is made.
     */
    override fun onResume() {
        super.onResume()
        setFabButton()
    }

    /** EVENT HANDLING */
    private fun setFabButton() {
        // The activity hands back the view for the requested option type. The listener is set
        // again each time because the returned view may differ after the type changes.
        frameFabOption =
            if (mediaStorage!!.loadMediaRelatedExpand()) {
                (activity as MainActivity).setFabOption(OptionType.UP)
            }
            else {
                (activity as MainActivity).setFabOption(OptionType.LIST)
            }
        frameFabOption?.setOnClickListener {
            switchPlaylistView()
        }
    }

    private fun switchPlaylistView() {
        // Inverts the stored flag. For example, a stored false becomes true: the playlist slides
        // in and the button switches to UP.
        val isPlaylistExpanded = !mediaStorage?.loadMediaRelatedExpand()!!
        mediaStorage?.storeMediaRelatedExpand(isPlaylistExpanded)
        if (isPlaylistExpanded) {
            loadMediaPlaylist(false)
        }
        else {
            removeMediaPlaylist()
        }
        // Called after the flag is stored, so the button shows the type that matches the new
        // state.
        setFabButton()
    }

    /**
     * Replaces the content pane with a fresh MediaContentFragment. An animation is used only when
     * animations are enabled, the call is not the initial load, and loadMediaLastPlayMovies is
     * false. In that case isPrevious=false enters from the right and isPrevious=true enters from
     * the left.
     */
    private fun loadMediaContent(onLoad: Boolean = true, isPrevious: Boolean = false) {
        val selectedLanguage    = mediaStorage!!.loadMediaLastPlayMovies()
        val transaction         = childFragmentManager
            .beginTransaction()

        if (storage!!.loadConfigUseAnimation()) {
            if (!onLoad && !selectedLanguage) {
                if(!isPrevious) {
                    transaction.setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left
                    )
                }
                else {
                    transaction.setCustomAnimations(
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                }
            }
        }

        val fragment = MediaContentFragment()
        transaction
            .replace(R.id.frame_media_content, fragment)
            .commitAllowingStateLoss()
    }

    private fun loadMediaPlaylist(onLoad: Boolean = true) {
        val transaction = childFragmentManager.beginTransaction()
        if (storage!!.loadConfigUseAnimation()) {
            if (!onLoad) {
                transaction.setCustomAnimations(
                    R.anim.enter_from_top,
                    R.anim.exit_to_top
                )
            }
        }
        val fragment = MediaPlaylistFragment()
        // Uses commit(), which throws if called after state is saved. Here it runs only from
        // onViewCreated and the option button's click.
        transaction.replace(R.id.frame_media_playlist, fragment, playlistTag).commit()
    }

    private fun removeMediaPlaylist() {
        // Acts only when the tagged playlist is attached. The DummyFragment goes in without the
        // tag, so a second call does nothing.
        if (childFragmentManager.findFragmentByTag(playlistTag) != null) {
            val transaction = childFragmentManager.beginTransaction()
            if (storage!!.loadConfigUseAnimation()) {
                transaction.setCustomAnimations(
                    R.anim.enter_from_top,
                    R.anim.exit_to_top
                )
            }
            val fragment = DummyFragment()
            transaction.replace(R.id.frame_media_playlist, fragment).commit()
        }
    }

    /**
     * Listens for swipe commands and for play, stop, pause and metadata changes from the player
     * service.
     */
    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dradabex.service.player.ACTION_SWIPE_NEXT")
        intentFilter.addAction("com.dradabex.service.player.ACTION_SWIPE_PREVIOUS")
        intentFilter.addAction("com.dradabex.service.player.IS_PLAYING")
        intentFilter.addAction("com.dradabex.service.player.IS_STOPPED")
        intentFilter.addAction("com.dradabex.service.player.IS_PAUSED")
        intentFilter.addAction("com.dradabex.service.player.METADATA_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilter)
    }

    private fun playTrack() {
        Log.d("PlayButton_UI", "═══════════════════════════════════════")
        Log.d("PlayButton_UI", "Play button pressed in MediaPlayerFragment")
        Log.d("PlayButton_UI", "Current state: ${PlayerProvider.currentState}")
        Log.d("PlayButton_UI", "Current media: ${PlayerProvider.getCurrentMedia()?.title}")
        Log.d("PlayButton_UI", "Service bound: ${MediaProvider.getServiceBound()}")
        Log.d("PlayButton_UI", "Calling MediaProvider.playMedia()")
        Log.d("PlayButton_UI", "═══════════════════════════════════════")

        // The logs above only record state before playback is handed to MediaProvider.
        MediaProvider.playMedia(activity as MainActivity)
    }

    private fun pauseTrack() {
        MediaProvider.pauseMedia(activity as MainActivity)
    }

    private fun previousTrack() {
        MediaProvider.previousMedia(activity as MainActivity)
        // With the playlist collapsed, the content pane is reloaded with a left-entering
        // animation; with it expanded, only the player is told to change track.
        if (!mediaStorage!!.loadMediaRelatedExpand()) {
            loadMediaContent(false, true)
        }
    }

    private fun nextTrack() {
        MediaProvider.nextMedia(activity as MainActivity)
        // Same as previousTrack, but the new content enters from the right.
        if (!mediaStorage!!.loadMediaRelatedExpand()) {
            loadMediaContent(false, false)
        }
    }

    private val mReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Runs for every received action, so the play/pause buttons follow the service even
            // for actions with no case below.
            updatePlayer()
            when (intent.action) {
                "com.dradabex.service.player.ACTION_SWIPE_NEXT" -> {
                    nextTrack()
                }
                "com.dradabex.service.player.ACTION_SWIPE_PREVIOUS" -> {
                    previousTrack()
                }
            }
        }
    }

    private fun updatePlayer() {
        togglePlay()
    }

    private fun togglePlay()
    {
        // Exactly one of play and pause is visible: pause while playing, play for any other state.
        if (PlayerProvider.currentState == PlaybackStatus.PLAYING) {
            playerBinding.frameFabMediaPlay.visibility  = View.GONE
            playerBinding.frameFabMediaPause.visibility = View.VISIBLE
        }
        else {
            playerBinding.frameFabMediaPlay.visibility  = View.VISIBLE
            playerBinding.frameFabMediaPause.visibility = View.GONE
        }
    }

    /** OVERRIDES */
    override fun onDestroy() {
        super.onDestroy()
        // The scope cannot be reused once cancelled, which is acceptable because the fragment
        // instance is discarded after onDestroy.
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        (activity as MainActivity).unregisterReceiver(mReceiver)

        // The receiver is unregistered first because its callback reads playerBinding, which is
        // cleared here; clearing the bindings releases the destroyed view hierarchy.
        storage         = null
        mediaStorage    = null
        _playerBinding  = null
        _binding        = null

        super.onDestroyView()
    }
}
