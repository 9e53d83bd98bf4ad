/*
 * Shows the media record list. It reads the stored list-or-grid choice, builds the matching layout
 * manager, and loads the record adapter in a coroutine. The result is either the list with its
 * options and scroll buttons, or an empty-state message. Sort, view-toggle and scroll buttons work
 * through MediaProvider, LayoutProvider and the MediaPrefs flags. Switching the view mode, and
 * each registered broadcast, goes through MainActivity.navigateToMediaRecord, so this page is
 * rebuilt rather than changed in place. The broadcast receiver and the view binding are tied to
 * the view lifecycle, and the coroutine scope is tied to the fragment lifecycle.
 */
package com.dradabex.ui.page.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.databinding.FragmentMediaRecordBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.PageType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MediaRecordFragment : Fragment() {

    private var _binding: FragmentMediaRecordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var storage: ConfigPrefs? = null
    private var mediaStorage: MediaPrefs? = null
    private var frameFabOption: FrameLayout? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * With a SupervisorJob, one failing child coroutine does not cancel the other children of
     * coroutineScope; onDestroy cancels it.
     */
    private val parentJob = SupervisorJob()

    /**
     * Shows the error frame on the main dispatcher and prints the throwable off the main thread.
     * Nothing is shown if the fragment view is already gone.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        coroutineScope.launch(Dispatchers.Main) {
            view?.findViewById<FrameLayout>(R.id.frame_error_record)?.visibility = View.VISIBLE
        }
        GlobalScope.launch {
            println("Caught $throwable") // Text logging
        }
    }

    /**
     * The handler above refers to coroutineScope, which is declared after it, but the lambda only
     * runs when a coroutine fails, and by then this property is initialized.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    /**
     * Every action in the filter from registerServiceReceiver has the same effect: the activity
     * navigates to this page again, rebuilding the list.
     */
    private val mediaReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) = (activity as MainActivity).navigateToMediaRecord()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered on each view creation and unregistered in onDestroyView, so there is one
        // registration per view lifecycle.
        registerServiceReceiver(activity as MainActivity)
        storage = ConfigPrefs(activity as MainActivity)
        mediaStorage = MediaPrefs(activity as MainActivity)
        _binding = FragmentMediaRecordBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

//        LayoutManager
//        --------------------------------------------------------------------------------

        when (mediaStorage!!.loadMediaRecordIsLinear()) {
            true -> {
                // getFirstVisibleItemPosition and getLastVisibleItemPosition read the manager
                // matching the stored flag, so only the manager created here is non-null.
                linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                binding.recyclerMediaRecord.layoutManager = linearLayoutManager
            }
            false -> {
                // The grid starts with two columns; setGridColumns may raise this to four after
                // layout.
                gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
                binding.recyclerMediaRecord.layoutManager = gridLayoutManager
            }
        }
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerMediaRecord)

//        Initialization
//        --------------------------------------------------------------------------------

        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarMediaRecord)
        LayoutProvider.switchListView(activity as MainActivity, binding.viewMediaRecordSwitchView, mediaStorage!!.loadMediaRecordIsLinear())
        readRecordFiles()
        // The first layout changes the size from zero, so setGridColumns runs once the view is
        // measured, and again whenever it resizes, such as on rotation.
        view.addOnLayoutChangeListener { v: View, _: Int, _: Int, _: Int, _: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            val widthChanged = v.width != oldRight - oldLeft
            val heightChanged = v.height != oldBottom - oldTop
            if (widthChanged || heightChanged) setGridColumns()
        }
        LayoutProvider.handleRecyclerScroll(activity as MainActivity, binding.recyclerMediaRecord, binding.frameGuidelineMediaRecord)

//        Toggle View
//        --------------------------------------------------------------------------------

        binding.frameOptionMediaRecordView.setOnClickListener {
            // Flips the stored flag and then reloads the page, so onViewCreated builds the other
            // layout manager; nothing on the current recycler is changed directly.
            when (mediaStorage!!.loadMediaRecordIsLinear()) {
                true -> mediaStorage!!.storeMediaRecordIsLinear(false)
                false -> mediaStorage!!.storeMediaRecordIsLinear(true)
            }
            (activity as MainActivity).navigateToMediaRecord()
        }

//        Sort Records
//        --------------------------------------------------------------------------------

        binding.frameOptionMediaRecordSort.setOnClickListener {
            // Sorting is skipped for zero or one records, since the order could not change.
            if (binding.recyclerMediaRecord.adapter?.itemCount!! > 1) {
                // The stored direction is flipped and a freshly sorted adapter replaces the old
                // one. A stored false passes true to sortRecordList, and a stored true uses its
                // default argument. A null result, when mediaStorage is null, does nothing.
                when (mediaStorage?.loadMediaRecordDesc()) {
                    true -> {
                        mediaStorage?.storeMediaRecordDesc(false)
                        binding.recyclerMediaRecord.adapter = MediaProvider.sortRecordList(activity as MainActivity)
                    }
                    false -> {
                        mediaStorage?.storeMediaRecordDesc(true)
                        binding.recyclerMediaRecord.adapter = MediaProvider.sortRecordList(activity as MainActivity, true)
                    }
                    else -> {}
                }
            }
        }

//        Scroll RecyclerView Manually
//        --------------------------------------------------------------------------------

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23, so on older devices the
            // scroll buttons are updated only from setGridColumns.
            binding.recyclerMediaRecord.setOnScrollChangeListener { _, _, _, _, _ ->
                LayoutProvider.handleListScroll(binding.recyclerMediaRecord, binding.viewRecordScrollUp, binding.viewRecordScrollDown)
            }
        }

//        Scroll RecyclerView Buttons
//        --------------------------------------------------------------------------------

        binding.viewRecordScrollUp.setOnClickListener {
            var firstVisibleItemPosition = getFirstVisibleItemPosition()
            // Clamping to 1 keeps the target at zero or above. A first visible position of 0
            // scrolls to 0, and 5 scrolls to 4.
            if (firstVisibleItemPosition < 1) firstVisibleItemPosition = 1
            binding.recyclerMediaRecord.smoothScrollToPosition(firstVisibleItemPosition - 1)
        }
        // Long press jumps to the top; returning true consumes the event so the plain click does
        // not also fire.
        binding.viewRecordScrollUp.setOnLongClickListener {
            binding.recyclerMediaRecord.smoothScrollToPosition(0)
            true
        }
        binding.viewRecordScrollDown.setOnClickListener {
            // Scrolls one item past the last visible one. With positions 0 to 7 visible, the
            // target is 8.
            val lastVisibleItemPosition = getLastVisibleItemPosition()
            val itemCount = binding.recyclerMediaRecord.adapter!!.itemCount
            if (lastVisibleItemPosition < itemCount) binding.recyclerMediaRecord.smoothScrollToPosition(lastVisibleItemPosition + 1)
        }
        binding.viewRecordScrollDown.setOnLongClickListener {
            // Uses the layout manager's item count as the target to reach the end of the list.
            val recordAdapter = binding.recyclerMediaRecord.layoutManager!!.itemCount
            binding.recyclerMediaRecord.smoothScrollToPosition(recordAdapter)
            true
        }

//        Highlight Navbar
//        --------------------------------------------------------------------------------

        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.MEDIA, PageType.MEDIA_RECORD, true)
    }

    /**
     * The FAB lives in the activity layout, not in this binding. Its click builds the record
     * playlist before opening the player, so the player starts with that playlist in place.
     */
    private fun setFabOption() {
        frameFabOption = (activity as MainActivity).findViewById(R.id.frame_fab_option)
        LayoutProvider.setFabOption(activity as MainActivity, OptionType.PLAY)
        frameFabOption?.visibility = View.VISIBLE
        frameFabOption?.setOnClickListener {
            MediaProvider.playlistRecords(activity as MainActivity)
            (activity as MainActivity).navigateToMediaPlayer()
        }
    }

    /**
     * Runs in coroutineScope, so an exception here reaches the handler, which shows the error
     * frame. The list is shown only when the adapter has items and storage read permission is
     * granted. Otherwise the list, options, table of contents and scroll buttons are hidden and
     * the empty message is shown. Both branches hide the progress frame.
     */
    private fun readRecordFiles() {
        coroutineScope.launch(Dispatchers.Main) {
            if (MediaProvider.getRecordAdapter(activity as MainActivity).itemCount > 0 && MediaProvider.checkPermissionForReadStorage(activity as MainActivity)) {
                setFabOption()
                // getRecordAdapter is called again here rather than reusing the instance checked
                // in the condition above.
                binding.recyclerMediaRecord.adapter = MediaProvider.getRecordAdapter(activity as MainActivity)
                binding.listRecordToc.adapter = MediaProvider.getRecordToc(activity as MainActivity)
                binding.recyclerMediaRecord.visibility = View.VISIBLE
                binding.linearMediaRecordOption.visibility = View.VISIBLE
                binding.viewRecordScrollUp.visibility = View.VISIBLE
                binding.viewRecordScrollDown.visibility = View.VISIBLE
                binding.linearMsgNoRecord.visibility = View.GONE
                // Receives the item count of the adapter just attached, so the sort card can react
                // to how many records there are.
                LayoutProvider.handleSortScroll(binding.cardOptionMediaRecordSort, binding.recyclerMediaRecord.adapter?.itemCount)
                binding.frameProgressRecord.visibility = View.GONE
            } else {
                binding.recyclerMediaRecord.visibility = View.GONE
                binding.linearMediaRecordOption.visibility = View.GONE
                binding.listRecordToc.visibility = View.GONE
                binding.viewRecordScrollUp.visibility = View.GONE
                binding.viewRecordScrollDown.visibility = View.GONE
                binding.linearMsgNoRecord.visibility = View.VISIBLE
                binding.frameProgressRecord.visibility = View.GONE
            }
        }
    }

//    Layout Methods
//    --------------------------------------------------------------------------------

    private fun getLastVisibleItemPosition(): Int {
        // Uses the stored flag to pick the manager. This relies on the flag still matching the
        // manager built in onViewCreated, since the other one is null.
        return when (mediaStorage!!.loadMediaRecordIsLinear()) {
            true -> linearLayoutManager!!.findLastVisibleItemPosition()
            false -> gridLayoutManager!!.findLastVisibleItemPosition()
        }
    }

    private fun getFirstVisibleItemPosition(): Int {
        return when (mediaStorage!!.loadMediaRecordIsLinear()) {
            true -> linearLayoutManager!!.findFirstVisibleItemPosition()
            false -> gridLayoutManager!!.findFirstVisibleItemPosition()
        }
    }

    private fun setGridColumns() {
        // The scroll buttons are refreshed first, even in linear mode, before the early return
        // below.
        LayoutProvider.handleListScroll(binding.recyclerMediaRecord, binding.viewRecordScrollUp, binding.viewRecordScrollDown)
        if (mediaStorage!!.loadMediaRecordIsLinear()) return
        // A local ConfigPrefs that shadows the storage field, created on each call.
        val storage = ConfigPrefs(activity as MainActivity)
        val spanCount = when {
            // Four columns only when the hide-toggle setting is on and the device is in landscape.
            // Portrait, or the setting off, gives two.
            storage.loadConfigHideToggle() -> if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) 4 else 2
            else -> 2
        }
        // Safe-call, because in linear mode this line is not reached and gridLayoutManager is
        // null.
        gridLayoutManager?.spanCount = spanCount
    }

//    Broadcast Receiver Methods
//    --------------------------------------------------------------------------------

    private fun registerServiceReceiver(context: Context) {
        // The two actions that trigger mediaReceiver's reload of this page.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE")
        intentFilter.addAction("com.dradabex.service.player.RECORD_STOPPED")
        ApplicationProvider.registerReceiver(context, mediaReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels parentJob and every coroutine launched from this scope; the scope cannot launch
        // again afterwards.
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is torn down stops the recycler from keeping the
        // adapter and its views referenced.
        binding.recyclerMediaRecord.adapter = null
        super.onDestroyView()
        (activity as MainActivity).unregisterReceiver(mediaReceiver)
        // Turns off the navbar highlight that onViewCreated turned on for this page.
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.MEDIA, PageType.MEDIA_RECORD, false)
        linearLayoutManager = null
        gridLayoutManager = null
        storage = null
        mediaStorage = null
        // Cleared last, because the lines above still go through binding; later access through
        // binding throws.
        _binding = null
    }
}
