/*
 * Shows the player's current playlist in a RecyclerView with play, pause, seek, shuffle and repeat
 * controls, and keeps them in step with the player service. Setup runs in order: onCreateView
 * loads MediaPrefs and registers a broadcast receiver, then onViewCreated builds the list, sets
 * the play/pause and shuffle/repeat state and wires the click handlers. Clicks go out through
 * MediaProvider, and the service's broadcasts come back through mReceiver to refresh the buttons
 * and rebind the list. onDestroyView cancels pending coroutines, unregisters the receiver and
 * drops the view references.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.databinding.FragmentMediaPlaylistBinding
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.PlayerProvider
import com.dradabex.service.player.PlaybackStatus
import com.dradabex.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MediaPlaylistFragment : Fragment() {

    private var _binding: FragmentMediaPlaylistBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Created in onCreateView and set to null in onDestroyView, so every storage!! below assumes
     * the view is still alive.
     */
    private var storage: MediaPrefs? = null

    /**
     * Shared parent of every launched coroutine, so cancelling its children in onDestroyView stops
     * them all together.
     */
    private val parentJob = Job()
    /**
     * Because it is part of coroutineScope's context, an exception that escapes a coroutine
     * launched there reaches this handler, which prints it from a GlobalScope coroutine instead of
     * letting it crash the app.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                coroutineScope.launch(Dispatchers.Main) {
                }
                GlobalScope.launch {
                    println("Caught $exception")
                }
            }
        }

    /**
     * Dispatchers.Main is the default, so the bodies launched here may touch views.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Both steps run before onViewCreated, which reads storage; the receiver registered here
        // is unregistered in onDestroyView.
        storage = MediaPrefs(activity as MainActivity)
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentMediaPlaylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        linearLayoutManager = LinearLayoutManager(activity as MainActivity)
        binding.recyclerMediaRelated.layoutManager = linearLayoutManager
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerMediaRelated)

        // readPlaylist posts its work to the main dispatcher, so the list may fill in after
        // togglePlay and updateShuffleRepeat have already run.
        readPlaylist()
        togglePlay()
        updateShuffleRepeat()

        binding.frameMediaPlaylistPlay.setOnClickListener { playTrack() }
        binding.frameMediaPlaylistPause.setOnClickListener { pauseTrack() }
        binding.frameMediaPlaylistBackward.setOnClickListener { onClickSeekBackward() }
        binding.frameMediaPlaylistForward.setOnClickListener { onClickSeekForward() }
        binding.frameMediaPlaylistShuffle.setOnClickListener { onClickShuffle() }
        binding.frameMediaPlaylistRepeat.setOnClickListener { onClickRepeat() }

    }

    /**
     * Without read-storage permission the player is never initialised and only the empty message
     * shows.
     */
    private fun readPlaylist() {
        if (MediaProvider.checkPermissionForReadStorage(activity as MainActivity)) {
            coroutineScope.launch(Dispatchers.Main) {
                MediaProvider.initPlayer(activity as MainActivity)
                // A null adapter counts as zero items, so both a missing and an empty playlist
                // take the hide branch.
                if ((MediaProvider.getMediaPlaylistAdapter(activity as MainActivity)?.itemCount ?: 0) > 0) {
                    binding.recyclerMediaRelated.adapter =
                        MediaProvider.getMediaPlaylistAdapter(activity as MainActivity)
                    // Scrolls to the saved track index so the current track is in view.
                    binding.recyclerMediaRelated.scrollToPosition(storage!!.loadAudioIndex())
                    readPlaylistCount()
                    showPlaylist()
                } else {
                    hidePlaylist()
                }
            }
        } else {
            hidePlaylist()
        }
    }

    private fun hidePlaylist() {
        binding.frameMediaPlaylist.visibility = View.GONE
        binding.framePlaylistControl.visibility = View.GONE
        binding.linearMsgNoRelated.visibility = View.VISIBLE
    }

    private fun showPlaylist() {
        binding.frameMediaPlaylist.visibility = View.VISIBLE
        binding.framePlaylistControl.visibility = View.VISIBLE
        binding.linearMsgNoRelated.visibility = View.GONE
    }

    private fun readPlaylistCount(position: Int? = null) {
        // The saved index is zero-based, so it is shown plus one; for example, a saved index of 2
        // in a list of 5 gives the values "3" and "5" for the format string.
        val index = if (position == null) (storage!!.loadAudioIndex() + 1).toString()
        else (position + 1).toString()
        val count = storage!!.loadAudio()?.size.toString()
        binding.textPlaylistCount.text =
            (activity as MainActivity).getString(R.string.date_time, index, count)
    }

    /**
     * Unlike readPlaylist, this rebinds without checking whether the adapter is empty and leaves
     * the visibility of the frames unchanged.
     */
    private fun playlistUpdate() {
        binding.recyclerMediaRelated.adapter =
            MediaProvider.getMediaPlaylistAdapter(activity as MainActivity)
        binding.recyclerMediaRelated.scrollToPosition(storage!!.loadAudioIndex())
        readPlaylistCount()
    }

    private fun togglePlay() {
        // Exactly one of the two buttons is visible: pause while playing, play in any other state.
        if (PlayerProvider.currentState == PlaybackStatus.PLAYING) {
            binding.frameMediaPlaylistPlay.visibility = View.GONE
            binding.frameMediaPlaylistPause.visibility = View.VISIBLE
        } else {
            binding.frameMediaPlaylistPlay.visibility = View.VISIBLE
            binding.frameMediaPlaylistPause.visibility = View.GONE
        }
    }

    private fun playTrack() {
        MediaProvider.playMedia(activity as MainActivity)
    }

    private fun pauseTrack() {
        MediaProvider.pauseMedia(activity as MainActivity)
    }

    private fun onClickShuffle() {
        // Reads the current flag through MediaProvider and writes its inverse; for example, true
        // becomes false and the icon is drawn as off.
        if (MediaProvider.loadAudioShuffle(activity as MainActivity)) {
            MediaProvider.setAudioShuffle(activity as MainActivity, false)
            setShuffleIcon(false)
        } else {
            MediaProvider.setAudioShuffle(activity as MainActivity, true)
            setShuffleIcon(true)
        }
    }

    private fun onClickSeekForward() {
        MediaProvider.seekForward(activity as MainActivity, true)
    }

    private fun onClickSeekBackward() {
        MediaProvider.seekBackward(activity as MainActivity, true)
    }

    private fun onClickRepeat() {
        // Same toggle as shuffle, applied to the repeat flag and icon.
        if (MediaProvider.loadAudioRepeat(activity as MainActivity)) {
            MediaProvider.setAudioRepeat(activity as MainActivity, false)
            setRepeatIcon(false)
        } else {
            MediaProvider.setAudioRepeat(activity as MainActivity, true)
            setRepeatIcon(true)
        }
    }

    private fun setShuffleIcon(setOn: Boolean) {
        LayoutProvider.setStrokeIcon(activity as MainActivity, binding.imgViewMediaPlaylistShuffle, setOn)
    }

    private fun setRepeatIcon(setOn: Boolean) {
        LayoutProvider.setStrokeIcon(activity as MainActivity, binding.imgViewMediaPlaylistRepeat, setOn)
    }

    private fun updateShuffleRepeat() {
        // Reads the flags from MediaPrefs, which lets a broadcast from the service redraw the
        // icons after it changes them.
        if (storage!!.loadAudioShuffle()) setShuffleIcon(true) else setShuffleIcon(false)
        if (storage!!.loadAudioRepeat()) setRepeatIcon(true) else setRepeatIcon(false)
    }

    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        // Only METADATA_UPDATE, ACTION_SHUFFLE and ACTION_REPEAT get extra handling in mReceiver;
        // the other actions only refresh the play/pause button.
        filter.addAction("com.dradabex.service.player.IS_PLAYING")
        filter.addAction("com.dradabex.service.player.IS_STOPPED")
        filter.addAction("com.dradabex.service.player.IS_PAUSED")
        filter.addAction("com.dradabex.service.player.METADATA_UPDATE")
        filter.addAction("com.dradabex.service.player.ACTION_SHUFFLE")
        filter.addAction("com.dradabex.service.player.ACTION_REPEAT")
        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Runs for every action, so any state change from the service updates the play/pause
            // button.
            togglePlay()
            when (intent.action) {
                "com.dradabex.service.player.METADATA_UPDATE" -> playlistUpdate()
                "com.dradabex.service.player.ACTION_SHUFFLE" -> {
                    updateShuffleRepeat()
                    // Toggling shuffle rebinds the playlist as well as redrawing the icons.
                    playlistUpdate()
                }
                "com.dradabex.service.player.ACTION_REPEAT" -> updateShuffleRepeat()
            }
        }
    }

    override fun onDestroyView() {
        // Cancelled before the binding is set to null, so no coroutine still in the queue runs
        // readPlaylist's body against a cleared binding.
        parentJob.cancelChildren()
        // Any exception from unregistering, such as a receiver that was never registered, is
        // ignored so teardown can continue.
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (_: Exception) {
        }
        linearLayoutManager = null
        storage = null
        // Detaches the adapter so the RecyclerView releases it; the safe calls cover a binding
        // that is already null.
        _binding?.recyclerMediaRelated?.adapter = null
        _binding = null
        super.onDestroyView()
    }

}
