/*
 * Shows the app list from ApplicationProvider in a RecyclerView that switches between a one-column
 * list and a grid, with buttons for sorting, scrolling and layout. AppPrefs is the single source
 * of truth for the layout mode, sort direction and option visibility: click handlers flip a stored
 * flag first, then rebuild views from it. onCreateView must run before onViewCreated, because it
 * creates the prefs that later code dereferences with `!!` and registers the broadcast receiver.
 * Loading and layout switches run as main-thread coroutines whose pending work onDestroyView
 * cancels before it releases the binding and the other fields.
 */
package com.dradabex.ui.page.app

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.databinding.FragmentAppGridBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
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
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AppGridFragment() : Fragment() {

    private var _binding: FragmentAppGridBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Holds the frame returned by setFabOption so that onDestroyView can remove the click listener
     * set on it.
     */
    private var frameFabOption: FrameLayout? = null

    /**
     * Only the manager for the current stored mode is created in each pass; the other one may be
     * null or left over from the previous mode.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Both are created in onCreateView and nulled in onDestroyView, so every `!!` use assumes the
     * view is alive.
     */
    private var storage: AppPrefs? = null
    private var config: ConfigPrefs? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Created here because onViewCreated reads storage with `!!` and the receiver registered
        // below also uses it.
        storage = AppPrefs(activity as MainActivity)
        config = ConfigPrefs(activity as MainActivity)

        // Paired with the unregister attempt in onDestroyView, so each view lifetime registers
        // mReceiver once.
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentAppGridBinding.inflate(inflater, container, false)
        return binding.root

    }

    private fun registerServiceReceiver(context: Context) {
        Log.d("AppGridFragment", "Registering broadcast receiver")
        val filter = IntentFilter()

        // mReceiver handles these two actions.
        filter.addAction("com.dradabex.menu.MENU_UPDATE")
        filter.addAction("com.dradabex.app.APP_LIST_UPDATE")

        ApplicationProvider.registerReceiver(context, mReceiver, filter)
        Log.d("AppGridFragment", "Broadcast receiver registered for actions: MENU_UPDATE, APP_LIST_UPDATE")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        // The grid starts with 2 spans; setGridColumns adjusts the span count when the view's size
        // changes.
        when (storage!!.loadAppsAllIsLinear()) {
            true -> {
                linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                binding.recyclerAppsAll.layoutManager = linearLayoutManager
            }
            false -> {
                gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
                binding.recyclerAppsAll.layoutManager = gridLayoutManager
            }
        }

        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerAppsAll)

        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarAppsAll)

        // The option passed is the reverse of the stored flag: true passes INVISIBLE and false
        // passes VISIBLE.
        frameFabOption = when (storage!!.loadAppsAllIsVisible()) {
            true -> {
                (activity as MainActivity).setFabOption(OptionType.INVISIBLE)
            }
            false -> {
                (activity as MainActivity).setFabOption(OptionType.VISIBLE)
            }
        }

        // Clicking only flips the stored flag and calls navigateToAppsGrid; no view in this
        // fragment is changed directly.
        frameFabOption?.setOnClickListener {

            when (storage!!.loadAppsAllIsVisible()) {
                true -> {
                    storage!!.storeAppsAllIsVisible(false)
                }
                false -> {
                    storage!!.storeAppsAllIsVisible(true)
                }
            }
            (activity as MainActivity).navigateToAppsGrid()
        }

        LayoutProvider.switchListView(
                activity as MainActivity,
                binding.viewAppAllSwitchView,
                storage!!.loadAppsAllIsLinear())

        // Runs as a coroutine, so the recycler has no adapter and the progress frame stays visible
        // until it finishes.
        readApps()

        // The flag is flipped before switchLayoutView runs, because that method reads the new mode
        // from storage.
        binding.frameOptionAppAllView.setOnClickListener() {
            when (storage!!.loadAppsAllIsLinear()) {
                true -> {
                    storage!!.storeAppsAllIsLinear(false)
                }
                false -> {
                    storage!!.storeAppsAllIsLinear(true)
                }
            }
            switchLayoutView()
        }

        // Returns early when the width and height are unchanged; a change from 1080x1920 to
        // 1920x1080 recomputes the columns.
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (v.width == (oldRight - oldLeft) && v.height == (oldBottom - oldTop)) { return@addOnLayoutChangeListener }
            setGridColumns()
        }
        binding.recyclerAppsAll.setOnScrollChangeListener { _, _, _, _, _ ->

            LayoutProvider.handleListScroll(
                    binding.recyclerAppsAll,
                    binding.viewAppAllScrollUp,
                    binding.viewAppAllScrollDown)
        }

        // Sorting only happens with more than one item. A stored descending flag of true stores
        // false and calls sortAppList without the extra argument; false stores true and passes
        // true.
        binding.frameOptionAppAllSort.setOnClickListener() {
            val adapterCount = binding.recyclerAppsAll.adapter!!.itemCount
            if (adapterCount > 1) {
                when (storage!!.loadAppsListDesc()) {
                    true -> {
                        storage?.storeAppsListDesc(false)
                        binding.recyclerAppsAll.adapter =
                                ApplicationProvider.sortAppList(
                                        activity as MainActivity)
                    }
                    false -> {
                        storage?.storeAppsListDesc(true)
                        binding.recyclerAppsAll.adapter =
                                ApplicationProvider.sortAppList(
                                        activity as MainActivity, true)
                    }
                }
            }
        }

        binding.viewAppAllScrollUp.setOnClickListener {

            // With the first visible item at 5 it scrolls to 4; a first position of 0 or below is
            // clamped to 1, so the target is 0.
            val firstPos = getFirstVisibleItemPosition().run {
                if (this < 1) 1 else this // keeps the target index from going negative
            }
            binding.recyclerAppsAll.smoothScrollToPosition(firstPos -1)
        }

        binding.viewAppAllScrollUp.setOnLongClickListener {

            binding.recyclerAppsAll.smoothScrollToPosition(0)
            return@setOnLongClickListener true
        }

        binding.viewAppAllScrollDown.setOnClickListener {

            // With the last visible item at 9 of 20, it scrolls to 10, bringing the next item into
            // view.
            val lastPos = getLastVisibleItemPosition()
            if (lastPos < binding.recyclerAppsAll.adapter!!.itemCount) {
                binding.recyclerAppsAll.smoothScrollToPosition(lastPos + 1)
            }
        }

        binding.viewAppAllScrollDown.setOnLongClickListener {

            // Uses the layout manager's item count as the target to jump toward the end of the
            // list.
            val lastPos = binding.recyclerAppsAll.layoutManager!!.itemCount
            binding.recyclerAppsAll.smoothScrollToPosition(lastPos)
            return@setOnLongClickListener true
        }
    }

    /**
     * Launched on coroutineScope, so a pending run is cancelled by onDestroyView before the
     * binding is cleared.
     */
    private fun readApps() {

        coroutineScope.launch(Dispatchers.Main) {
            Log.d("AppGridFragment", "readApps() called - loading app list...")

            binding.recyclerAppsAll.adapter =
                    ApplicationProvider.getAdapterCached(
                            activity as MainActivity,
                            true)
            binding.listAppToc.adapter = ApplicationProvider.getAppToc(activity as MainActivity)
            // The option bar and scroll buttons appear only after an adapter exists, because their
            // handlers read the adapter with `!!`.
            binding.linearAppAllOption.visibility = View.VISIBLE
            binding.viewAppAllScrollUp.visibility = View.VISIBLE
            binding.viewAppAllScrollDown.visibility = View.VISIBLE
            binding.frameProgressAppAll.visibility = View.GONE

            // The item count may be null if no adapter was returned.
            LayoutProvider.handleSortScroll(
                    binding.cardOptionAppAllSort,
                    binding.recyclerAppsAll.adapter?.itemCount)

            Log.d("AppGridFragment", "App list loaded with ${binding.recyclerAppsAll.adapter?.itemCount} apps")
        }
    }

    /**
     * Picks the manager by the stored flag, so it relies on the flag and the created manager
     * agreeing; this helper and the next one share that rule.
     */
    private fun getLastVisibleItemPosition(): Int {
        val lastPos = when (storage!!.loadAppsAllIsLinear()) {
            true -> {
                linearLayoutManager!!.findLastVisibleItemPosition()
            }
            false -> {
                gridLayoutManager!!.findLastVisibleItemPosition()
            }
        }
        return lastPos
    }

    private fun getFirstVisibleItemPosition(): Int {
        val firstPos = when (storage!!.loadAppsAllIsLinear()) {
            true -> {
                linearLayoutManager!!.findFirstVisibleItemPosition()
            }
            false -> {
                gridLayoutManager!!.findFirstVisibleItemPosition()
            }
        }
        return firstPos
    }

    /**
     * Refreshes the scroll buttons on every size change, but changes columns only in grid mode. A
     * stored index of 0 to 4 maps to 2 to 6 columns (3 gives 5), but only when the hide-toggle
     * config is true and the screen is landscape. Every other case, including an unknown index,
     * gives 2.
     */
    private fun setGridColumns() {
        LayoutProvider.handleListScroll(
                binding.recyclerAppsAll,
                binding.viewAppAllScrollUp,
                binding.viewAppAllScrollDown)
        if (!storage!!.loadAppsAllIsLinear()) {
            val gridCols = when (config!!.loadConfigHideToggle()) {
                true -> {
                    if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) {
                        when (storage?.loadAllAppGridCols()) {
                            0 -> 2
                            1 -> 3
                            2 -> 4
                            3 -> 5
                            4 -> 6
                            else -> 2
                        }
                    } else {
                        2
                    }
                }
                else -> {
                    2
                }
            }
            gridLayoutManager?.spanCount = gridCols
        }
    }

    /**
     * Shows the progress frame and hides the list while the manager, decorations and adapter are
     * swapped, then shows the list again.
     */
    private fun switchLayoutView() = coroutineScope.launch(Dispatchers.Main) {

        binding.frameProgressAppAll.visibility = View.VISIBLE
        binding.recyclerAppsAll.visibility = View.GONE

        // The flag has already been flipped, so this reads the manager of the previous mode: now
        // linear means the old view was a grid.
        val firstPos = when(storage!!.loadAppsAllIsLinear()) {
            true -> gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
            false -> linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
        }

        // Removes every decoration, so the one added below is the only one left after repeated
        // switches.
        while(binding.recyclerAppsAll.itemDecorationCount > 0) {
            binding.recyclerAppsAll.removeItemDecorationAt(0)
        }

        when (storage!!.loadAppsAllIsLinear()) {
            true -> {
                linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                binding.recyclerAppsAll.layoutManager = linearLayoutManager
            }
            false -> {
                gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
                binding.recyclerAppsAll.layoutManager = gridLayoutManager
                // Sets the span count at once instead of waiting for a layout size change.
                setGridColumns()
            }
        }

        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerAppsAll)
        LayoutProvider.switchListView(
                activity as MainActivity,
                binding.viewAppAllSwitchView,
                storage!!.loadAppsAllIsLinear())

        // The adapter is set again after the layout manager is replaced.
        binding.recyclerAppsAll.adapter =
                ApplicationProvider.getAdapterCached(
                        activity as MainActivity,
                        true)
        binding.listAppToc.adapter = ApplicationProvider.getAppToc(activity as MainActivity)

        // Keeps the same item at the top across modes; if grid item 12 was first, the list starts
        // at 12.
        binding.recyclerAppsAll.scrollToPosition(firstPos)
        LayoutProvider.handleSortScroll(
                binding.cardOptionAppAllSort,
                binding.recyclerAppsAll.adapter?.itemCount)
        binding.recyclerAppsAll.visibility = View.VISIBLE
        binding.viewAppAllScrollUp.visibility = View.VISIBLE
        binding.viewAppAllScrollDown.visibility = View.VISIBLE
        binding.frameProgressAppAll.visibility = View.GONE
    }

    /**
     * Attached to coroutineScope, so uncaught exceptions from its coroutines are printed instead
     * of crashing.
     */
    private val coroutineExceptionHandler = object: CoroutineExceptionHandler, AbstractCoroutineContextElement(
            CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            coroutineScope.launch(Dispatchers.Main) {
            }
            GlobalScope.launch {
                println("Caught $exception")
            }
        }
    }

    /**
     * onDestroyView cancels only its children, so the job and the scope stay usable if the view is
     * created again for the same fragment.
     */
    private val parentJob = Job()
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    /**
     * APP_LIST_UPDATE reloads the adapters. MENU_UPDATE navigates again only in grid mode in
     * landscape, the one case where setGridColumns uses the stored column count.
     */
    private val mReceiver = object  : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "com.dradabex.app.APP_LIST_UPDATE" -> {
                    Log.d("AppGridFragment", "App list update received")
                    readApps()
                }
                "com.dradabex.menu.MENU_UPDATE" ->
                    if (!storage!!.loadAppsAllIsLinear() && LayoutProvider.isLandscapeOrientation(activity as MainActivity)) {
                        (activity as MainActivity).navigateToAppsGrid()
                    }
            }
        }
    }

    /**
     * Coroutines are cancelled first so that none touch the binding after it is nulled. Failures
     * to unregister are ignored. The FAB listener is cleared because its frame comes from the
     * activity while the lambda captures this fragment. The adapter is detached before the binding
     * is dropped.
     */
    override fun onDestroyView() {
        parentJob.cancelChildren()
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (e: Exception) {}
        frameFabOption?.setOnClickListener(null)
        frameFabOption = null
        linearLayoutManager = null
        gridLayoutManager = null
        storage = null
        config = null
        _binding?.recyclerAppsAll?.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
