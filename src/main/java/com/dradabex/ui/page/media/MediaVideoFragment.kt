/*
 * Lists the video files of a chosen folder in a RecyclerView that can switch between a linear list
 * and a grid, and pairs it with a table-of-contents list. onCreateView marks the media mode as
 * movies, registers a receiver for player metadata updates and inflates the binding. onViewCreated
 * attaches the layout manager that matches the stored linear flag, wires the scroll, sort and
 * view-switch controls, then readVideoFiles fills the adapters from MediaProvider inside
 * coroutineScope and shows either the list or an empty message. The linear flag in MediaPrefs is
 * shared state: both manager fields, the visible-position helpers and switchLayoutView read it to
 * tell which manager is attached. onDestroyView cancels running launches, unregisters the receiver
 * and nulls binding, storage and managers, so those may only be used between onCreateView and
 * onDestroyView.
 */
package com.dradabex.ui.page.media

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.databinding.FragmentMediaVideoBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/*
 * Fragment for list of video-files
 */

class MediaVideoFragment : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentMediaVideoBinding? = null
    private val binding get() = _binding!!

    /**
     * Only the manager for the current mode is attached to the RecyclerView, while the other field
     * may still hold an earlier manager or null.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Kept so onDestroyView can remove its click listener and drop the reference.
     */
    private var frameFabOption: FrameLayout? = null

    /**
     * Set in onCreateView and nulled in onDestroyView, so every storage!! below assumes it runs
     * inside that window.
     */
    private var storage: MediaPrefs? = null

    /*
     * Variables needed for coroutine
     */

    private val parentJob = SupervisorJob()

    /**
     * The _binding check covers a failing launch that completes after onDestroyView has already
     * cleared the binding.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->

        coroutineScope.launch(Dispatchers.Main) { if (_binding != null) hideUi() }

        // Exceptions from any coroutineScope launch end up here, so they are printed and the
        // page falls back to its empty state instead of crashing the app.
        GlobalScope.launch { println("Caught $exception") }
    }

    /**
     * Each launch in this scope is a child of parentJob, whose children onDestroyView cancels. That stops work
     * from touching binding after it has been cleared.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(
        Dispatchers.Main + parentJob + coroutineExceptionHandler
    )

    /*
     * Broadcast receiver for player-service
     */

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        // Only the metadata action is handled, and it is the only action the filter registers, so
        // any other intent is ignored.
        override fun onReceive(context: Context?, intent: Intent) {

            when (intent.action) {

                "com.dradabex.service.player.METADATA_UPDATE" -> (activity as MainActivity).navigateToMediaVideo()
            }
        }
    }

    /**
     * The receiver registered here stays registered until onDestroyView unregisters it, so each
     * view creation is paired with one unregister.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        storage = MediaPrefs(activity as MainActivity)

        // The flag is written before onViewCreated runs, so it is already stored when the
        // migration check and the list setup read MediaPrefs.
        storage!!.storeMediaIsMovies(true)

        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentMediaVideoBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Delegates registration to ApplicationProvider with a filter that holds only the player
     * metadata action.
     */
    private fun registerServiceReceiver(context: Context) {

        val filter = IntentFilter().apply { addAction("com.dradabex.service.player.METADATA_UPDATE") }

        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    /**
     * The manager attached here must match the stored linear flag, because
     * getFirstVisibleItemPosition and getLastVisibleItemPosition pick the field by that flag and
     * dereference it with !!.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        checkAndShowMigrationDialog()

        if (storage!!.loadMediaVideoIsLinear()) {

            linearLayoutManager = LinearLayoutManager(activity as MainActivity)

            binding.recyclerMediaVideo.layoutManager = linearLayoutManager

        } else {

            // Starts with one span; setGridColumns sets the real count of two or four once the
            // view reports a size change.
            gridLayoutManager = GridLayoutManager(activity as MainActivity, 1)

            binding.recyclerMediaVideo.layoutManager = gridLayoutManager
        }

        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerMediaVideo)

        LayoutProvider.switchListView(
            activity as MainActivity,
            binding.viewMediaVideoSwitchView,
            storage!!.loadMediaVideoIsLinear(),
        )

        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarMediaVideo)

        readVideoFiles()

        // Fires on every layout pass, but the width and height check filters them. A rotation from
        // 1080x1920 to 1920x1080 calls setGridColumns, while a pass at the same size does not.
        view.addOnLayoutChangeListener { view, _, _, _, _, oldLeft, oldTop, oldRight, oldBottom ->

            // height / width actually changed
            if (view.width != oldRight - oldLeft || view.height != oldBottom - oldTop) {
                setGridColumns()
            }
        }

        binding.recyclerMediaVideo.setOnScrollChangeListener { _, _, _, _, _ ->

            LayoutProvider.handleListScroll(
                binding.recyclerMediaVideo,
                binding.viewMediaVideoScrollUp,
                binding.viewMediaVideoScrollDown,
            )
        }

        // The flag is flipped before switchLayoutView runs, and that method relies on the flipped
        // value to find the manager that was in use.
        binding.frameOptionMediaVideoView.setOnClickListener {

            if (storage!!.loadMediaVideoIsLinear()) {

                storage!!.storeMediaVideoIsLinear(false)

            } else {

                storage!!.storeMediaVideoIsLinear(true)
            }

            switchLayoutView()
        }

        binding.viewMediaVideoScrollUp.setOnClickListener {

            var firstVisiblePosition = getFirstVisibleItemPosition()

            // A first position of 0, or -1 when nothing is visible, is raised to 1 so the target
            // is never negative. A first visible item of 5 scrolls to 4, and one of 0 stays at 0.
            if (firstVisiblePosition < 1) firstVisiblePosition = 1

            binding.recyclerMediaVideo.smoothScrollToPosition(firstVisiblePosition - 1)
        }

        binding.viewMediaVideoScrollUp.setOnLongClickListener {

            binding.recyclerMediaVideo.smoothScrollToPosition(0)

            true
        }

        binding.viewMediaVideoScrollDown.setOnClickListener {

            val lastVisiblePosition = getLastVisibleItemPosition()

            // With 10 items and item 7 as the last one visible, this scrolls to item 8.
            if (lastVisiblePosition < binding.recyclerMediaVideo.adapter!!.itemCount) {

                binding.recyclerMediaVideo.smoothScrollToPosition(lastVisiblePosition + 1)
            }
        }

        // Returning true consumes the long press, so the normal click listener does not also fire.
        binding.viewMediaVideoScrollDown.setOnLongClickListener {

            val lastPosition = binding.recyclerMediaVideo.layoutManager!!.itemCount

            binding.recyclerMediaVideo.smoothScrollToPosition(lastPosition)

            true
        }

        binding.frameOptionMediaVideoSort.setOnClickListener {

            // Sorting is skipped for zero or one item. The new order is stored before the adapter
            // is replaced, and the extra true argument is passed only on the branch that stores
            // descending order.
            if (binding.recyclerMediaVideo.adapter!!.itemCount > 1) {

                if (storage!!.loadVideoListDesc()) {

                    storage?.storeVideoListDesc(false)

                    binding.recyclerMediaVideo.adapter =
                        MediaProvider.sortMediaList(activity as MainActivity)

                } else if (!storage!!.loadVideoListDesc()) {

                    storage?.storeVideoListDesc(true)

                    binding.recyclerMediaVideo.adapter =
                        MediaProvider.sortMediaList(activity as MainActivity, true)
                }
            }
        }
    }

    /**
     * Called from showUi, so each time the list is shown the activity gets a PLAY option whose
     * click plays the whole video list.
     */
    private fun setFabOption() {

        frameFabOption = (activity as MainActivity).setFabOption(OptionType.PLAY)

        frameFabOption?.setOnClickListener { playVideoList() }
    }

    /**
     * There are three outcomes: with no folder URI the no-folder message is shown; with no read
     * permission the empty state is shown; otherwise a launch fills the adapters.
     */
    private fun readVideoFiles() {

        if (!storage!!.hasVideoFolderUri()) {
            showNoFolderSelectedUi()
            return
        }

        if (MediaProvider.checkPermissionForReadStorage(activity as MainActivity)) {

            coroutineScope.launch(Dispatchers.Main) {

                MediaProvider.initPlayer(activity as MainActivity)

                // The adapter's count is checked before anything is attached, so an empty folder
                // ends in the empty message instead of an empty list.
                if (MediaProvider.getMediaAdapter(activity as MainActivity).itemCount > 0) {

                    binding.recyclerMediaVideo.adapter = MediaProvider.getMediaAdapter(activity as MainActivity)

                    binding.listMediaVideoToc.adapter = MediaProvider.getMediaToc(activity as MainActivity)

                    showUi()

                } else {

                    hideUi()
                }
            }

        } else {

            hideUi()
        }
    }

    /**
     * Returns the index from the manager of the current mode, which must have been assigned
     * because of the !! dereference.
     */
    private fun getLastVisibleItemPosition(): Int {

        return if (storage!!.loadMediaVideoIsLinear()) {

            (linearLayoutManager!!.findLastVisibleItemPosition())

        } else {

            (gridLayoutManager!!.findLastVisibleItemPosition())
        }
    }

    private fun getFirstVisibleItemPosition(): Int {

        return if (storage!!.loadMediaVideoIsLinear()) {

            (linearLayoutManager!!.findFirstVisibleItemPosition())

        } else {

            (gridLayoutManager!!.findFirstVisibleItemPosition())
        }
    }

    /**
     * The scroll arrows are refreshed even in linear mode, and only then does linear mode return
     * early.
     */
    private fun setGridColumns() {

        LayoutProvider.handleListScroll(
            binding.recyclerMediaVideo,
            binding.viewMediaVideoScrollUp,
            binding.viewMediaVideoScrollDown,
        )

        if (storage!!.loadMediaVideoIsLinear()) {
            return
        }

        // Two columns by default. When the hide-toggle setting is on, landscape gets 4 and
        // portrait 2, so a landscape screen with that setting on shows 4 columns.
        var columns = 2

        if (ConfigPrefs(activity as MainActivity).loadConfigHideToggle()) {
            columns =
                if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) 4 else 2
        }

        // The safe call leaves things unchanged if no grid manager has been created.
        gridLayoutManager?.spanCount = columns
    }

    /**
     * Hides the list behind the progress frame, rebuilds the layout manager for the new mode,
     * reattaches the adapters, restores the first visible item, then calls showUi.
     */
    private fun switchLayoutView() {

        coroutineScope.launch(Dispatchers.Main) {

            binding.frameProgressMediaVideo.visibility = View.VISIBLE
            binding.recyclerMediaVideo.visibility = View.GONE

            // The position is read from the previous manager. The stored flag has already been
            // flipped, so the manager of the opposite mode is the one that was in use.
            val firstPosition = if (!storage!!.loadMediaVideoIsLinear()) {

                linearLayoutManager?.findFirstVisibleItemPosition() ?: 0

            } else {

                gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
            }

            // Index 0 is removed repeatedly because the indices shift after each removal; clearing
            // them all stops addRecyclerDecoration from stacking a second set.
            while (binding.recyclerMediaVideo.itemDecorationCount > 0) {
                binding.recyclerMediaVideo.removeItemDecorationAt(0)
            }

            if (storage!!.loadMediaVideoIsLinear()) {

                linearLayoutManager = LinearLayoutManager(activity as MainActivity)

                binding.recyclerMediaVideo.layoutManager = linearLayoutManager

            } else {

                // The grid starts at two spans, and setGridColumns may raise it to four right
                // after.
                gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)

                binding.recyclerMediaVideo.layoutManager = gridLayoutManager

                setGridColumns()
            }

            LayoutProvider.addRecyclerDecoration(
                activity as MainActivity,
                binding.recyclerMediaVideo,
            )

            LayoutProvider.switchListView(
                activity as MainActivity,
                binding.viewMediaVideoSwitchView,
                storage!!.loadMediaVideoIsLinear(),
            )

            binding.recyclerMediaVideo.adapter = MediaProvider.getMediaAdapter(activity as MainActivity)
            binding.listMediaVideoToc.adapter = MediaProvider.getMediaToc(activity as MainActivity)

            // The index captured from the old manager keeps the same item at the top, so item 12
            // first in the list stays in view in the grid.
            binding.recyclerMediaVideo.scrollToPosition(firstPosition)

            LayoutProvider.handleSortScroll(
                binding.cardOptionMediaVideoSort,
                binding.recyclerMediaVideo.adapter?.itemCount,
            )

            showUi()
        }
    }

    /**
     * Requires a chosen folder. It builds the playlist and resets the related-expand flag before
     * navigating to the player.
     */
    private fun playVideoList() {

        if (!storage!!.hasVideoFolderUri()) {
            showNoFolderSelectedUi()
            return
        }

        MediaProvider.playlistVideos(activity as MainActivity)

        storage?.storeMediaRelatedExpand(false)

        (activity as MainActivity).navigateToMediaPlayer()
    }

    /**
     * The count passed to handleSortScroll is null when no adapter is attached.
     */
    private fun showUi() {

        setFabOption()

        binding.frameProgressMediaVideo.visibility = View.GONE

        binding.recyclerMediaVideo.visibility = View.VISIBLE

        binding.viewMediaVideoScrollUp.visibility = View.VISIBLE
        binding.viewMediaVideoScrollDown.visibility = View.VISIBLE

        binding.linearMediaVideoOption.visibility = View.VISIBLE

        binding.linearMsgNoVideo.visibility = View.GONE

        LayoutProvider.handleSortScroll(
            binding.cardOptionMediaVideoSort,
            binding.recyclerMediaVideo.adapter?.itemCount,
        )
    }

    /**
     * Sets the same visibilities as showNoFolderSelectedUi; only the message text differs, here
     * saying no video files were found.
     */
    private fun hideUi() {

        binding.frameProgressMediaVideo.visibility = View.GONE

        binding.recyclerMediaVideo.visibility = View.GONE

        binding.listMediaVideoToc.visibility = View.GONE

        binding.viewMediaVideoScrollUp.visibility = View.GONE
        binding.viewMediaVideoScrollDown.visibility = View.GONE

        binding.linearMediaVideoOption.visibility = View.GONE

        binding.linearMsgNoVideo.visibility = View.VISIBLE

        binding.textMsgNoVideo.text = getString(R.string.no_video_files)
        binding.textMsgNoVideoDesc.text = getString(R.string.no_video_files_desc)
    }

    /**
     * The dialog is shown only when the movies-folder flag is set, the SAF migration is not done
     * and no folder URI is stored.
     */
    private fun checkAndShowMigrationDialog() {

        if (storage!!.loadMediaIsMoviesFolder()) {

            if (!storage!!.isVideoSafMigrated()) {

                if (!storage!!.hasVideoFolderUri()) {

                    showMigrationDialog()
                }
            }
        }
    }

    /**
     * Because the dialog cannot be cancelled, OK is the only way to close it, and that clears the
     * video data and shows the no-folder message.
     */
    private fun showMigrationDialog() {

        AlertDialog.Builder(
            activity as MainActivity
        )
            .setTitle(getString(R.string.setting_video_migration_title))
            .setMessage(getString(R.string.setting_video_migration_message))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                storage!!.clearVideoData()
                showNoFolderSelectedUi()
            }
            .setCancelable(false)
            .show()
    }

    private fun showNoFolderSelectedUi() {

        binding.frameProgressMediaVideo.visibility = View.GONE
        binding.recyclerMediaVideo.visibility = View.GONE
        binding.listMediaVideoToc.visibility = View.GONE
        binding.viewMediaVideoScrollUp.visibility = View.GONE
        binding.viewMediaVideoScrollDown.visibility = View.GONE
        binding.linearMediaVideoOption.visibility = View.GONE
        binding.linearMsgNoVideo.visibility = View.VISIBLE

        binding.textMsgNoVideo.text = getString(R.string.no_video_folder_selected)
        binding.textMsgNoVideoDesc.text = getString(R.string.no_video_folder_selected_desc)
    }

    override fun onDestroyView() {

        // Only the running launches are cancelled. parentJob stays active, so a view recreated
        // on the same instance can launch again.
        parentJob.cancelChildren()

        // Activity.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and that exception is swallowed here.
        try {

            (activity as MainActivity).unregisterReceiver(mReceiver)

        } catch (_: Exception) {
        }

        frameFabOption?.setOnClickListener(null)
        frameFabOption = null

        linearLayoutManager = null
        gridLayoutManager = null

        storage = null

        // The adapter is detached while the binding still exists, so the RecyclerView releases it
        // before the binding reference is dropped.
        _binding?.recyclerMediaVideo?.adapter = null

        _binding = null

        super.onDestroyView()
    }
}
