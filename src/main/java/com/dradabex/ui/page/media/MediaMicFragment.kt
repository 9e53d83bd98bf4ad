/*
 * Shows the stored media records in a RecyclerView that can be a list or a two- to four-column
 * grid, with a table-of-contents list, scroll buttons, a sort toggle and a play action. The layout
 * mode and the sort order live in MediaPrefs: the click handlers flip the stored flag first and
 * then rebuild the view from it. Adapters come from MediaProvider, and list and grid helpers come
 * from LayoutProvider. UI work runs in one Main-thread scope whose children are cancelled in
 * onDestroyView. A broadcast receiver is registered in onCreateView and unregistered in
 * onDestroyView.
 */
package com.dradabex.ui.page.media

import android.annotation.SuppressLint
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
import com.dradabex.databinding.FragmentMediaMicBinding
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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class MediaMicFragment : Fragment() {
    private var _binding: FragmentMediaMicBinding? = null
    /**
     * Non-null view of the binding; it throws if used before onCreateView or after onDestroyView
     * sets the backing field to null.
     */
    private val binding get() = _binding!!
    /**
     * Parent of every coroutine launched through coroutineScope, so onDestroyView can cancel them
     * all at once.
     */
    private val parentJob = Job()
    /**
     * An uncaught exception from a launch in coroutineScope reaches this handler, which prints it.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        coroutineScope.launch(Dispatchers.Main) {
        }
        GlobalScope.launch { println("Caught $throwable") }
    }
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)
    private var storage: ConfigPrefs? = null
    private var mediaStorage: MediaPrefs? = null
    /**
     * Only the manager matching the stored layout mode is created, and the first/last visible
     * helpers pick one by that same flag.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null

    // Option
    private var frameFabOption: FrameLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered on every onCreateView and balanced by the unregister in onDestroyView.
        registerServiceReceiver(activity as MainActivity)
        storage = ConfigPrefs(activity as MainActivity)
        mediaStorage = MediaPrefs(activity as MainActivity)

        _binding = FragmentMediaMicBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("NewApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        // Starting column count; setGridColumns raises it to 4 in landscape when the hide-toggle
        // setting is on.
        val recyclerSize = 2
        if (mediaStorage!!.loadMediaRecordIsLinear()) {
            linearLayoutManager = LinearLayoutManager((activity as MainActivity))
            binding.recyclerMediaRecord.layoutManager = linearLayoutManager
        } else {
            gridLayoutManager = GridLayoutManager((activity as MainActivity), recyclerSize)
            binding.recyclerMediaRecord.layoutManager = gridLayoutManager
        }
        LayoutProvider.addRecyclerDecoration((activity as MainActivity), binding.recyclerMediaRecord)

        LayoutProvider.highlightProgress((activity as MainActivity), binding.progressBarMediaRecord)
        LayoutProvider.switchListView((activity as MainActivity), binding.viewMediaRecordSwitchView, mediaStorage!!.loadMediaRecordIsLinear())

        readRecordFiles()

        // Runs on every layout pass but only acts when width or height changed, for example on
        // rotation, so the span count is recomputed.
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if ((v.width != oldRight - oldLeft) || (v.height != oldBottom - oldTop)) {
                setGridColumns()
            }
        }

        // Add scroll listener
        binding.recyclerMediaRecord.setOnScrollChangeListener { _, _, _, _, _ ->
            LayoutProvider.handleListScroll(binding.recyclerMediaRecord, binding.viewRecordScrollUp, binding.viewRecordScrollDown)
        }

        // The flag is stored before switchLayoutView runs, because that method reads the new value
        // to choose the manager.
        binding.frameOptionMediaRecordView.setOnClickListener {
            if (mediaStorage!!.loadMediaRecordIsLinear()) {
                mediaStorage!!.storeMediaRecordIsLinear(false)
            } else {
                mediaStorage!!.storeMediaRecordIsLinear(true)
            }
            switchLayoutView()
        }

        binding.frameOptionMediaRecordSort.setOnClickListener {
            // Sorting is skipped for zero or one item.
            if (binding.recyclerMediaRecord.adapter?.itemCount!! > 1) {
                // The stored order is flipped and a freshly sorted adapter replaces the current
                // one; a null mediaStorage hits the else branch and nothing happens.
                when (mediaStorage?.loadMediaRecordDesc()) {
                    true -> {
                        mediaStorage?.storeMediaRecordDesc(false)
                        binding.recyclerMediaRecord.adapter = MediaProvider.sortRecordList((activity as MainActivity))
                    }
                    false -> {
                        mediaStorage?.storeMediaRecordDesc(true)
                        binding.recyclerMediaRecord.adapter = MediaProvider.sortRecordList((activity as MainActivity), true)
                    }
                    else -> {}
                }
            }
        }

        // Steps back one item from the first visible one: with first visible 5 it scrolls to 4,
        // and with 0 the clamp to 1 gives 0.
        binding.viewRecordScrollUp.setOnClickListener {
            var position = getFirstVisibleItemPosition()
            if (position < 1) {
                position = 1
            }
            val scrollPosition = position - 1
            binding.recyclerMediaRecord.smoothScrollToPosition(scrollPosition)
        }
        // Long press jumps straight to the top.
        binding.viewRecordScrollUp.setOnLongClickListener {
            binding.recyclerMediaRecord.smoothScrollToPosition(0)
            return@setOnLongClickListener true
        }
        // Steps one past the last visible item: with last visible 7 of 20 items it scrolls to 8.
        binding.viewRecordScrollDown.setOnClickListener {
            var position = getLastVisibleItemPosition()
            if (position < binding.recyclerMediaRecord.adapter!!.itemCount) {
                binding.recyclerMediaRecord.smoothScrollToPosition(position + 1)
            }
        }
        // Long press targets itemCount, the end of the list.
        binding.viewRecordScrollDown.setOnLongClickListener {
            val position = binding.recyclerMediaRecord.layoutManager!!.itemCount
            binding.recyclerMediaRecord.smoothScrollToPosition(position)
            return@setOnLongClickListener true
        }
    }

    /**
     * The frame comes from the activity; the record playlist is built before navigating so the
     * player has it.
     */
    private fun setFabOption() {
        frameFabOption = (activity as MainActivity).setFabOption(OptionType.PLAY)
        frameFabOption?.setOnClickListener {
            MediaProvider.playlistRecords((activity as MainActivity))
            (activity as MainActivity).navigateToMediaPlayer()
        }
    }

    /**
     * Shows the list only when the record adapter has items and read permission is granted;
     * otherwise it shows the no-record message. Both paths hide the progress frame.
     */
    private fun readRecordFiles() {
        coroutineScope.launch(Dispatchers.Main) {
            if (MediaProvider.getRecordAdapter((activity as MainActivity)).itemCount > 0) {
                if (MediaProvider.checkPermissionForReadStorage((activity as MainActivity))) {
                    setFabOption()
                    binding.recyclerMediaRecord.adapter = MediaProvider.getRecordAdapter((activity as MainActivity))
                    binding.listRecordToc.adapter = MediaProvider.getRecordToc((activity as MainActivity))

                    binding.recyclerMediaRecord.visibility = View.VISIBLE
                    binding.linearMediaRecordOption.visibility = View.VISIBLE
                    binding.viewRecordScrollUp.visibility = View.VISIBLE
                    binding.viewRecordScrollDown.visibility = View.VISIBLE
                    binding.linearMsgNoRecord.visibility = View.GONE

                    LayoutProvider.handleSortScroll(binding.cardOptionMediaRecordSort, binding.recyclerMediaRecord.adapter?.itemCount)

                    binding.frameProgressRecord.visibility = View.GONE
                    // Leaves the coroutine so the empty-state block below does not run.
                    return@launch
                }
            }

            binding.recyclerMediaRecord.visibility = View.GONE
            binding.linearMediaRecordOption.visibility = View.GONE
            binding.listRecordToc.visibility = View.GONE
            binding.viewRecordScrollUp.visibility = View.GONE
            binding.viewRecordScrollDown.visibility = View.GONE

            binding.linearMsgNoRecord.visibility = View.VISIBLE
            binding.frameProgressRecord.visibility = View.GONE
        }
    }

    /**
     * Depends on the stored flag matching the manager currently assigned; the view toggle keeps
     * the two in step by rebuilding the manager.
     */
    private fun getLastVisibleItemPosition(): Int {
        return if (mediaStorage!!.loadMediaRecordIsLinear()) {
            linearLayoutManager!!.findLastVisibleItemPosition()
        } else {
            gridLayoutManager!!.findLastVisibleItemPosition()
        }
    }

    private fun getFirstVisibleItemPosition(): Int {
        return if (mediaStorage!!.loadMediaRecordIsLinear()) {
            linearLayoutManager!!.findFirstVisibleItemPosition()
        } else {
            gridLayoutManager!!.findFirstVisibleItemPosition()
        }
    }

    /**
     * Refreshes the scroll buttons, then sets the grid span to 4 only when the hide-toggle setting
     * is on and the screen is landscape, else 2. Linear mode leaves the span alone.
     */
    private fun setGridColumns() {
        LayoutProvider.handleListScroll(binding.recyclerMediaRecord, binding.viewRecordScrollUp, binding.viewRecordScrollDown)
        if (!mediaStorage!!.loadMediaRecordIsLinear()) {
            val recyclerSize = if (ConfigPrefs(activity as MainActivity).loadConfigHideToggle() && LayoutProvider.isLandscapeOrientation(activity as MainActivity)) 4 else 2
            gridLayoutManager?.spanCount = recyclerSize
        }
    }

    /**
     * Rebuilds the RecyclerView for the new layout mode while showing the progress frame, keeping
     * the first visible position across the switch.
     */
    private fun switchLayoutView() {
        coroutineScope.launch(Dispatchers.Main) {
            binding.frameProgressRecord.visibility = View.VISIBLE
            binding.recyclerMediaRecord.visibility = View.GONE

            // GridLayoutManager extends LinearLayoutManager, so this cast reads the position in
            // either mode, with 0 as the fallback.
            val position = (binding.recyclerMediaRecord.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            // addRecyclerDecoration adds a new decoration each time, so the old ones are removed
            // first to keep spacing from stacking.
            while (binding.recyclerMediaRecord.itemDecorationCount > 0) {
                binding.recyclerMediaRecord.removeItemDecorationAt(0)
            }

            if (mediaStorage!!.loadMediaRecordIsLinear()) {
                linearLayoutManager = LinearLayoutManager((activity as MainActivity))
                binding.recyclerMediaRecord.layoutManager = linearLayoutManager
            } else {
                gridLayoutManager = GridLayoutManager((activity as MainActivity), 2)
                binding.recyclerMediaRecord.layoutManager = gridLayoutManager
                // Applies the orientation-based span right after the grid manager is assigned.
                setGridColumns()
            }
            LayoutProvider.addRecyclerDecoration((activity as MainActivity), binding.recyclerMediaRecord)
            LayoutProvider.switchListView((activity as MainActivity), binding.viewMediaRecordSwitchView, mediaStorage!!.loadMediaRecordIsLinear())

            // Set adapter
            binding.recyclerMediaRecord.adapter = MediaProvider.getRecordAdapter((activity as MainActivity))
            binding.listRecordToc.adapter = MediaProvider.getRecordToc((activity as MainActivity))
            // Restores the saved position after the adapter is set, so the position refers to its
            // items.
            binding.recyclerMediaRecord.scrollToPosition(position)

            // Set visibility
            binding.recyclerMediaRecord.visibility = View.VISIBLE
            binding.viewRecordScrollUp.visibility = View.VISIBLE
            binding.viewRecordScrollDown.visibility = View.VISIBLE
            binding.frameProgressRecord.visibility = View.GONE
        }
    }

    /**
     * Both actions below lead to the same reload through mediaReceiver.
     */
    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction("com.dradabex.menu.MENU_UPDATE")
        filter.addAction("com.dradabex.service.player.RECORD_STOPPED")
        ApplicationProvider.registerReceiver(context, mediaReceiver, filter)
    }

    /**
     * Any received broadcast re-navigates to the media mic page, which reloads the records.
     */
    private val mediaReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            (activity as MainActivity).navigateToMediaMic()
        }
    }

    override fun onDestroyView() {
        // Cancelling the scope stops any pending launch from touching the binding after it is
        // cleared below; only its children are cancelled, so the scope stays usable when the view
        // is created again.
        parentJob.cancelChildren()
        // The receiver was registered through ApplicationProvider; any exception from
        // unregistering is ignored so teardown continues.
        try {
            (activity as MainActivity).unregisterReceiver(mediaReceiver)
        } catch (e: Exception) {
        }

        // The frame belongs to the activity, so its listener is cleared to keep it from referring
        // to this fragment.
        frameFabOption?.setOnClickListener(null)
        frameFabOption = null
        linearLayoutManager = null
        gridLayoutManager = null
        storage = null
        // The adapter is detached from the RecyclerView before the binding reference is dropped.
        _binding?.recyclerMediaRecord?.adapter = null
        _binding = null

        // Called last, after this fragment's own references are released.
        super.onDestroyView()
    }

}
