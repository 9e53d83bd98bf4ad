/*
 * Shows the device's audio library as a list or two-to-four-column grid, with filter chips along a
 * horizontal strip, a sort toggle, step scroll buttons and a play button. onCreateView reads
 * MediaPrefs, may trigger a rescan and registers a metadata receiver; onViewCreated then builds
 * the layout manager, wires every listener and loads the adapters from MediaProvider on the
 * main-thread coroutine scope. The stored preferences (linear or grid, selected filter, descending
 * order) are the state every handler reads and flips before rebuilding the list. onDestroyView
 * cancels pending coroutines and drops the binding, managers and prefs, so handlers must only run
 * while a view exists.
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
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.databinding.FragmentMediaAudioBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.service.player.MediaAudioFilter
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

class MediaAudioFragment : Fragment() {

    /**
     * Backing field for the view binding; set in onCreateView and cleared in onDestroyView, so
     * `binding` throws if read outside that window.
     */
    private var _binding: FragmentMediaAudioBinding? = null
    private val binding get() = _binding!!

    /**
     * Only the manager matching the stored linear/grid preference is created at a time; the other
     * may be null or stale.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var storage: MediaPrefs? = null
    /**
     * The horizontal strip holding the filter chips, scrolled by focusOnView so the selected chip
     * is in view.
     */
    private var filterScroll: HorizontalScrollView? = null
    private var frameFabOption: FrameLayout? = null

    /**
     * onDestroyView cancels only the children of this job, so the scope stays usable if the view
     * is created again.
     */
    private val parentJob = Job()
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        coroutineScope.launch(Dispatchers.Main) {
        }
        GlobalScope.launch {
            println("Caught $exception")
        }
    }
    /**
     * Runs UI work on the main thread under parentJob, so cancelling its children stops every
     * launch in this fragment.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Prefs are created here, before onViewCreated, which reads them without a null check.
        storage = MediaPrefs((activity as MainActivity))
        storage!!.storeMediaIsMovies(false)

        // When the stored music folder differs from the folder recorded for the last scan, the
        // library is rescanned before anything is shown.
        val mediaAudioList = storage!!.loadMediaIsMusicFolder()
        if (mediaAudioList != storage!!.loadMediaIsMusicFolderScan()) {
            MediaProvider.rescan(activity as MainActivity)
        }
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentMediaAudioBinding.inflate(inflater, container, false)
        val root = binding.root

        return root
    }

    /**
     * Reacts only to the player's metadata-update action by asking the activity to navigate to the
     * audio media screen; any other action is ignored.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "com.dradabex.service.player.METADATA_UPDATE" -> {
                    (activity as MainActivity).navigateToMediaAudio()
                }
            }
        }
    }

    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction("com.dradabex.service.player.METADATA_UPDATE")
        // Registration goes through ApplicationProvider; onDestroyView unregisters the same
        // receiver from the activity.
        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        filterScroll = view.findViewById(R.id.scroll_media_list)

        // The initial layout manager follows the stored preference; grid starts with 2 columns,
        // and setGridColumns widens it later when layout changes.
        if (storage!!.loadMediaAudioIsLinear()) {
            linearLayoutManager = LinearLayoutManager((activity as MainActivity))
            binding.recyclerMediaAudio.layoutManager = linearLayoutManager
        } else {
            gridLayoutManager = GridLayoutManager((activity as MainActivity), 2)
            binding.recyclerMediaAudio.layoutManager = gridLayoutManager
        }
        LayoutProvider.addRecyclerDecoration((activity as MainActivity), binding.recyclerMediaAudio)

        LayoutProvider.switchListView((activity as MainActivity), binding.viewMediaAudioSwitchView, storage!!.loadMediaAudioIsLinear())
        LayoutProvider.highlightProgress((activity as MainActivity), binding.progressBarMediaAudio)

        // Both run before any list is loaded, so the chip strip already reflects the stored
        // filter.
        highlightSelectedFilter()
        focusOnView()

        binding.frameMediaFilterAlbum.setOnClickListener(clickFilter(MediaAudioFilter.ALBUM))
        binding.frameMediaFilterArtist.setOnClickListener(clickFilter(MediaAudioFilter.ARTIST))
        binding.frameMediaFilterGenre.setOnClickListener(clickFilter(MediaAudioFilter.GENRE))
        binding.frameMediaFilterFolder.setOnClickListener(clickFilter(MediaAudioFilter.FOLDER))
        binding.frameMediaFilterTrack.setOnClickListener(clickFilter(MediaAudioFilter.TRACK))

        // Loading happens after the layout manager is set, because the adapter is attached inside
        // readAudioFiles.
        readAudioFiles()

        // Columns are recomputed only when the view's width or height actually changed; a layout
        // pass with the same size, e.g. 1080x1920 both before and after, is skipped.
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (v.width == oldRight - oldLeft && v.height == oldBottom - oldTop) {
                // ignore this event
            } else {
                setGridColumns()
            }
        }

        binding.recyclerMediaAudio.setOnScrollChangeListener { _, _, _, _, _ ->
            LayoutProvider.handleListScroll(
                    binding.recyclerMediaAudio, binding.viewMediaAllScrollUp, binding.viewMediaAllScrollDown)
        }
        // The preference is flipped first; switchLayoutView then reads the new value to decide
        // which manager to build.
        binding.frameOptionMediaAudioView.setOnClickListener {
            if (storage!!.loadMediaAudioIsLinear()) {
                storage!!.storeMediaAudioIsLinear(false)
            } else {
                storage!!.storeMediaAudioIsLinear(true)
            }
            switchLayoutView()
        }
        binding.viewMediaAllScrollUp.setOnClickListener {
            // Steps one item up from the first visible position; e.g. first visible 5 scrolls to
            // 4, while 0, 1 or -1 (no position) are raised to 1 and scroll to 0.
            val selectedPosition: Int = getFirstVisibleItemPosition().takeIf { it > 1 } ?: 1
            binding.recyclerMediaAudio.smoothScrollToPosition(selectedPosition - 1)
        }
        binding.viewMediaAllScrollUp.setOnLongClickListener {
            binding.recyclerMediaAudio.smoothScrollToPosition(0)
            true
        }
        binding.viewMediaAllScrollDown.setOnClickListener { view ->
            val selectedPosition: Int = getLastVisibleItemPosition()
            // Steps one item past the last visible one; e.g. last visible 9 of 20 items scrolls to
            // 10, and nothing happens once the position reaches the item count.
            val listSize: Int = binding.recyclerMediaAudio.adapter!!.itemCount
            if (selectedPosition < listSize) {
                binding.recyclerMediaAudio.smoothScrollToPosition(selectedPosition + 1)
            }
        }
        binding.viewMediaAllScrollDown.setOnLongClickListener { view ->
            val listSize: Int = binding.recyclerMediaAudio.layoutManager!!.itemCount
            binding.recyclerMediaAudio.smoothScrollToPosition(listSize)
            true
        }
        binding.frameOptionMediaAudioSort.setOnClickListener(sortListener())
    }

    /**
     * Without read-storage permission the empty-state UI is shown and no player or adapter work
     * starts.
     */
    private fun readAudioFiles() {
        if (MediaProvider.checkPermissionForReadStorage((activity as MainActivity))) {
            coroutineScope.launch(Dispatchers.Main) {
                MediaProvider.initPlayer((activity as MainActivity))
                // An empty adapter shows the no-audio message instead of an empty list.
                if (MediaProvider.getMediaAdapter((activity as MainActivity)).itemCount > 0) {
                    binding.recyclerMediaAudio.adapter = MediaProvider.getMediaAdapter((activity as MainActivity))
                    binding.listMediaAudioToc.adapter = MediaProvider.getMediaToc((activity as MainActivity))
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
     * Picks the manager by the stored preference, so that manager must already exist, as
     * onViewCreated and switchLayoutView ensure.
     */
    private fun getLastVisibleItemPosition(): Int {
        return if (storage!!.loadMediaAudioIsLinear()) {
            linearLayoutManager!!.findLastVisibleItemPosition()
        } else {
            gridLayoutManager!!.findLastVisibleItemPosition()
        }
    }

    private fun getFirstVisibleItemPosition(): Int {
        return if (storage!!.loadMediaAudioIsLinear()) {
            linearLayoutManager!!.findFirstVisibleItemPosition()
        } else {
            gridLayoutManager!!.findFirstVisibleItemPosition()
        }
    }

    /**
     * Also refreshes the scroll buttons and chip position. In grid mode the span is 4 only when
     * the hide-toggle config is on and the device is in landscape; every other case uses 2. Linear
     * mode leaves columns untouched.
     */
    fun setGridColumns() {
        LayoutProvider.handleListScroll(binding.recyclerMediaAudio, binding.viewMediaAllScrollUp, binding.viewMediaAllScrollDown)
        focusOnView()
        if (!storage!!.loadMediaAudioIsLinear()) {
            val spanCount = if (ConfigPrefs(activity as MainActivity).loadConfigHideToggle()) {
                if (LayoutProvider.isLandscapeOrientation((activity as MainActivity))) 4 else 2
            } else {
                2
            }
            gridLayoutManager?.spanCount = spanCount
        }
    }

    /**
     * Called after the preference was flipped, so the position is read from the old manager: if
     * the new mode is grid, the linear manager is asked. E.g. linear list showing item 12 first,
     * switching to grid, reads 12 from the linear manager and scrolls the new grid to 12.
     */
    private fun switchLayoutView() {
        coroutineScope.launch(Dispatchers.Main) {
            binding.frameProgressAudioList.visibility = View.VISIBLE
            binding.recyclerMediaAudio.visibility = View.GONE
            val selectedPosition = if (!storage!!.loadMediaAudioIsLinear()) {
                linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
            } else {
                gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
            }
            // Decorations are removed one by one from index 0 until none are left, so the next
            // addRecyclerDecoration does not stack on the old ones.
            while (binding.recyclerMediaAudio.itemDecorationCount > 0) {
                binding.recyclerMediaAudio.removeItemDecorationAt(0) // delete decorations from recyclerview
            }
            if (storage!!.loadMediaAudioIsLinear()) {
                linearLayoutManager = LinearLayoutManager((activity as MainActivity))
                binding.recyclerMediaAudio.layoutManager = linearLayoutManager
            } else {
                gridLayoutManager = GridLayoutManager((activity as MainActivity), 2)
                binding.recyclerMediaAudio.layoutManager = gridLayoutManager
                setGridColumns()
            }
            LayoutProvider.addRecyclerDecoration((activity as MainActivity), binding.recyclerMediaAudio)
            LayoutProvider.switchListView((activity as MainActivity), binding.viewMediaAudioSwitchView, storage!!.loadMediaAudioIsLinear())
            // Adapters are set again after the layout manager swap and before scrolling to the
            // saved position.
            binding.recyclerMediaAudio.adapter = MediaProvider.getMediaAdapter((activity as MainActivity))
            binding.listMediaAudioToc.adapter = MediaProvider.getMediaToc((activity as MainActivity))
            binding.recyclerMediaAudio.scrollToPosition(selectedPosition)
            LayoutProvider.handleSortScroll(binding.cardOptionMediaAudioSort, binding.recyclerMediaAudio.adapter?.itemCount)
            showUi()
        }
    }

    private fun dimAllFilters() {
        LayoutProvider.setHighlightTagOff((activity as MainActivity), binding.frameMediaFilterAlbum, binding.textMediaFilterAlbum, false)
        LayoutProvider.setHighlightTagOff((activity as MainActivity), binding.frameMediaFilterArtist, binding.textMediaFilterArtist, false)
        LayoutProvider.setHighlightTagOff((activity as MainActivity), binding.frameMediaFilterGenre, binding.textMediaFilterGenre, false)
        LayoutProvider.setHighlightTagOff((activity as MainActivity), binding.frameMediaFilterFolder, binding.textMediaFilterFolder, false)
        LayoutProvider.setHighlightTagOff((activity as MainActivity), binding.frameMediaFilterTrack, binding.textMediaFilterTrack, false)
    }

    /**
     * Dims every chip, then lights only the stored filter; a null or unknown filter leaves all
     * chips dimmed.
     */
    private fun highlightSelectedFilter() {
        dimAllFilters()
        when (storage?.loadMediaFilterList()) {
            MediaAudioFilter.ALBUM -> LayoutProvider.setHighlightTag((activity as MainActivity), binding.frameMediaFilterAlbum, binding.textMediaFilterAlbum, false)
            MediaAudioFilter.ARTIST -> LayoutProvider.setHighlightTag((activity as MainActivity), binding.frameMediaFilterArtist, binding.textMediaFilterArtist, false)
            MediaAudioFilter.GENRE -> LayoutProvider.setHighlightTag((activity as MainActivity), binding.frameMediaFilterGenre, binding.textMediaFilterGenre, false)
            MediaAudioFilter.FOLDER -> LayoutProvider.setHighlightTag((activity as MainActivity), binding.frameMediaFilterFolder, binding.textMediaFilterFolder, false)
            MediaAudioFilter.TRACK -> LayoutProvider.setHighlightTag((activity as MainActivity), binding.frameMediaFilterTrack, binding.textMediaFilterTrack, false)
            else -> {
            }
        }
    }

    /**
     * The activity supplies the play button frame; its listener is replaced on every showUi call
     * and cleared in onDestroyView.
     */
    private fun setFabOption() {
        frameFabOption = (activity as MainActivity).setFabOption(OptionType.PLAY)
        frameFabOption?.setOnClickListener { playMediaList() }
    }

    /**
     * Shows the list and its controls and hides the progress frame and no-audio message; the TOC
     * list's visibility is left as it is.
     */
    private fun showUi() {
        setFabOption()
        binding.frameProgressAudioList.visibility = View.GONE
        binding.recyclerMediaAudio.visibility = View.VISIBLE
        binding.viewMediaAllScrollUp.visibility = View.VISIBLE
        binding.viewMediaAllScrollDown.visibility = View.VISIBLE
        binding.linearMediaAudioOption.visibility = View.VISIBLE
        binding.linearMsgNoAudio.visibility = View.GONE
        LayoutProvider.handleSortScroll(binding.cardOptionMediaAudioSort, binding.recyclerMediaAudio.adapter?.itemCount)
    }

    /**
     * Scrolling is posted so it runs after layout, when the chips' left offsets are known; the
     * strip is scrolled to the selected chip's left edge.
     */
    private fun focusOnView() {
        when (storage?.loadMediaFilterList()) {
            MediaAudioFilter.ALBUM -> filterScroll?.post {
                filterScroll?.smoothScrollTo(binding.frameMediaFilterAlbumInit.left, 0)
            }
            MediaAudioFilter.ARTIST -> filterScroll?.post {
                filterScroll?.smoothScrollTo(binding.frameMediaFilterArtist.left, 0)
            }
            MediaAudioFilter.GENRE -> filterScroll?.post {
                filterScroll?.smoothScrollTo(binding.frameMediaFilterGenre.left, 0)
            }
            MediaAudioFilter.FOLDER -> filterScroll?.post {
                filterScroll?.smoothScrollTo(binding.frameMediaFilterFolder.left, 0)
            }
            MediaAudioFilter.TRACK -> filterScroll?.post {
                filterScroll?.smoothScrollTo(binding.frameMediaFilterTrack.left, 0)
            }
            else -> {
            }
        }
    }

    /**
     * Empty state used both for missing permission and for an empty list; it also hides the TOC
     * list, which only reloadFilteredContent makes visible again.
     */
    private fun hideUi() {
        binding.frameProgressAudioList.visibility = View.GONE
        binding.recyclerMediaAudio.visibility = View.GONE
        binding.listMediaAudioToc.visibility = View.GONE
        binding.viewMediaAllScrollUp.visibility = View.GONE
        binding.viewMediaAllScrollDown.visibility = View.GONE
        binding.linearMediaAudioOption.visibility = View.GONE
        binding.linearMsgNoAudio.visibility = View.VISIBLE
    }

    /**
     * Queues the audio list in MediaProvider and then switches the activity to the player screen.
     */
    private fun playMediaList() {
        MediaProvider.playlistAudio((activity as MainActivity))
        (activity as MainActivity).navigateToMediaPlayer()
    }

    /**
     * Tapping the chip that is already selected does nothing; otherwise the new filter is stored
     * before the list is reloaded.
     */
    private fun clickFilter(filter: MediaAudioFilter): View.OnClickListener? {
        return View.OnClickListener {
            if (storage?.loadMediaFilterList() != filter) {
                storage?.storeMediaFilterList(filter)
                reloadFilteredContent()
            }
        }
    }

    /**
     * Runs after clickFilter stored the new filter. It shows progress, refreshes the chips,
     * fetches a fresh adapter and restarts at position 0, or shows the empty state.
     */
    private fun reloadFilteredContent() {
        coroutineScope.launch(Dispatchers.Main) {
            binding.frameProgressAudioList.visibility = View.VISIBLE
            binding.recyclerMediaAudio.visibility = View.GONE
            highlightSelectedFilter()
            focusOnView()
            val list = MediaProvider.getMediaAdapter((activity as MainActivity))
            if (list.itemCount > 0) {
                binding.recyclerMediaAudio.adapter = list
                binding.listMediaAudioToc.adapter = MediaProvider.getMediaToc((activity as MainActivity))
                binding.recyclerMediaAudio.scrollToPosition(0)
                // Restored explicitly here because hideUi may have hidden the TOC and showUi does
                // not bring it back.
                binding.listMediaAudioToc.visibility = View.VISIBLE
                showUi()
            } else {
                hideUi()
            }
        }
    }

    /**
     * Sorting is skipped for lists of zero or one item. Each tap flips the stored descending flag
     * and installs the adapter sorted in the new direction, passing true only when switching to
     * descending.
     */
    private fun sortListener(): View.OnClickListener? {
        return View.OnClickListener {
            val listSize: Int? = binding.recyclerMediaAudio.adapter?.itemCount
            if (listSize!! > 1) {
                when {
                    storage!!.loadMediaListDesc() -> {
                        storage?.storeMediaListDesc(false)
                        binding.recyclerMediaAudio.adapter = MediaProvider.sortMediaList((activity as MainActivity))
                    }
                    !storage!!.loadMediaListDesc() -> {
                        storage?.storeMediaListDesc(true)
                        binding.recyclerMediaAudio.adapter = MediaProvider.sortMediaList((activity as MainActivity), true)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling the scope's children stops pending UI coroutines before the binding is cleared
        // below, so none of them touches a null binding.
        parentJob.cancelChildren()
        // Any exception from unregistering the receiver is caught and ignored, so view teardown
        // continues.
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (ignored: Exception) {
        }
        // The play button belongs to the activity, so its listener is cleared to stop it calling
        // into this fragment after the view is gone.
        frameFabOption?.setOnClickListener(null)
        frameFabOption = null

        linearLayoutManager = null
        gridLayoutManager = null
        storage = null

        // The adapter is detached from the recycler while the binding is still available, just
        // before the binding reference is dropped.
        _binding?.recyclerMediaAudio?.adapter = null
        _binding = null

        super.onDestroyView()
    }
}
