/*
 * Shows the user's saved navigation places in a RecyclerView beside a table-of-contents list, with
 * four category filters, a list/grid layout toggle, a sort button and step-scroll buttons. The
 * selected category, layout mode and both sort directions live in LocationPrefs, and each handler
 * reads them back from there instead of keeping its own copy. Loading adapters and swapping layout
 * managers run on the main thread inside coroutineScope. After each load, showUi or hideUi decides
 * whether the list or the "no places" message is visible. A broadcast receiver registered in
 * onCreateView and removed in onDestroyView re-opens this page on a menu update.
 */
package com.dradabex.ui.page.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.databinding.FragmentNavigationPlacesBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LayoutProvider.addRecyclerDecoration
import com.dradabex.provider.LayoutProvider.handleListScroll
import com.dradabex.provider.LayoutProvider.handleSortScroll
import com.dradabex.provider.LayoutProvider.isLandscapeOrientation
import com.dradabex.provider.LayoutProvider.setHighlightTag
import com.dradabex.provider.LayoutProvider.setHighlightTagOff
import com.dradabex.provider.LayoutProvider.switchListView
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.LocationProvider.getSavedAdapter
import com.dradabex.provider.LocationProvider.getSavedPlacesToc
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.ui.activity.MainActivity
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class NavigationPlacesFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView clears it, so reading binding outside
     * that span throws.
     */
    private var _binding: FragmentNavigationPlacesBinding? = null
    private val binding get() = _binding!!

    private var filterScroll: HorizontalScrollView? = null

    private var storage: LocationPrefs? = null

    /**
     * Only the manager matching the stored mode is attached, but the other one is kept, so
     * switchLayoutView can read the previous mode's first visible item.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before onViewCreated runs, because every later handler dereferences storage with
        // !!.
        storage = LocationPrefs(activity as MainActivity)
        // Registered each time the view is created; onDestroyView unregisters it.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentNavigationPlacesBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilter)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        filterScroll = view.findViewById(R.id.scroll_nav_saved_list)

        // Grid mode always starts at 2 columns; setGridColumns widens it later when a layout
        // change reports a new size.
        when (storage!!.loadNavSavedIsLinear()) {
            true -> {
                linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                binding.recyclerNavList.layoutManager = linearLayoutManager
            }
            false -> {
                gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
                binding.recyclerNavList.layoutManager = gridLayoutManager
            }
        }

        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerNavList)

        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarNavList)

        // Sets the switch icon to match the stored mode.
        LayoutProvider.switchListView(activity as MainActivity, binding.viewNavListSwitchView, storage!!.loadNavSavedIsLinear())

        // Syncs the filter highlight, the filter strip position and the sort icon with the stored
        // category before any data is shown.
        highlightSelectedFilter()

        focusOnView()

        setSort()

        binding.frameNavSavedPersonal.setOnClickListener {
            onClickFilter(SavedType.PERSONAL)
        }

        binding.frameNavSavedFav.setOnClickListener {
            onClickFilter(SavedType.FAVOURITE)
        }

        binding.frameNavSavedLater.setOnClickListener {
            onClickFilter(SavedType.LATER)
        }

        binding.frameNavSavedVisited.setOnClickListener {
            onClickFilter(SavedType.VISITED)
        }

        // When the saved adapter has items, it is fetched again and attached together with the
        // TOC; otherwise only the empty message is shown.
        coroutineScope.launch(Dispatchers.Main) {
            when (getSavedAdapter(activity as MainActivity).itemCount > 0) {
                true -> {
                    binding.recyclerNavList.adapter = getSavedAdapter(activity as MainActivity)
                    binding.listNavToc.adapter = getSavedPlacesToc(activity as MainActivity)
                    showUi()
                }
                false -> hideUi()
            }
        }

        // Recompute the grid columns only when the view size actually changed
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (v.width == oldRight - oldLeft && v.height == oldBottom - oldTop) {
                return@addOnLayoutChangeListener
            } else {
                // On the first layout the old bounds are all 0, so any non-zero size differs and
                // the span count gets set; rotation also lands here.
                setGridColumns()
            }
        }

        // Each scroll event updates the up and down buttons through handleListScroll.
        binding.recyclerNavList.setOnScrollChangeListener { _, _, _, _, _ ->
            handleListScroll(binding.recyclerNavList, binding.viewNavAllScrollUp, binding.viewNavAllScrollDown)
        }

        // Steps to the item just above the first visible one. For example, first visible 5 scrolls
        // to 4, while first visible 0 or -1 (no position) gives step 1 and scrolls to 0.
        binding.viewNavAllScrollUp.setOnClickListener {
            val first = getFirstVisibleItemPosition()
            val step = if (first < 1) { 1 } else { first }
            binding.recyclerNavList.smoothScrollToPosition(step - 1)
        }

        // A long press jumps straight to the top.
        binding.viewNavAllScrollUp.setOnLongClickListener {
            binding.recyclerNavList.smoothScrollToPosition(0)
            true
        }

        // Steps one past the last visible item. For example, last visible 7 in a 20-item list
        // scrolls to 8.
        binding.viewNavAllScrollDown.setOnClickListener {
            val last = getLastVisibleItemPosition()
            if (last < binding.recyclerNavList.adapter!!.itemCount) {
                binding.recyclerNavList.smoothScrollToPosition(last + 1)
            }
        }

        binding.viewNavAllScrollDown.setOnLongClickListener {
            val last = binding.recyclerNavList.layoutManager!!.itemCount
            binding.recyclerNavList.smoothScrollToPosition(last)
            true
        }

        // The visited category sorts by visit time; all others sort by list order. Each has its
        // own stored direction flag.
        binding.frameOptionNavListSort.setOnClickListener {
            when (storage?.loadNavFilterList() == SavedType.VISITED) {
                true -> sortNavVisitList()
                false -> sortNavList()
            }
        }

        // The flag is flipped before switchLayoutView runs, because that method treats the stored
        // value as the new mode and the opposite value as the old one.
        binding.frameOptionNavListView.setOnClickListener {
            when (storage!!.loadNavSavedIsLinear()) {
                true -> storage!!.storeNavSavedIsLinear(false)
                false -> storage!!.storeNavSavedIsLinear(true)
            }
             switchLayoutView()
        }
    }
    /**
     * Asks the layout manager that matches the stored mode.
     */
    private fun getLastVisibleItemPosition(): Int {
        when (storage!!.loadNavSavedIsLinear()) {
            true -> return linearLayoutManager!!.findLastVisibleItemPosition()
            false -> return gridLayoutManager!!.findLastVisibleItemPosition()
        }
    }

    private fun getFirstVisibleItemPosition(): Int {
        when (storage!!.loadNavSavedIsLinear()) {
            true -> return linearLayoutManager!!.findFirstVisibleItemPosition()
            false -> return gridLayoutManager!!.findFirstVisibleItemPosition()
        }
    }

    /**
     * Also refreshes the scroll buttons and re-centers the filter strip, since both depend on the
     * new size. Grid columns are 4 only when the hide-toggle config is on and the screen is
     * landscape; every other case gives 2. Linear mode leaves the layout manager untouched.
     */
    private fun setGridColumns() {
        handleListScroll(binding.recyclerNavList, binding.viewNavAllScrollUp, binding.viewNavAllScrollDown)
        focusOnView()
        when (storage!!.loadNavSavedIsLinear()) {
            true -> {
               // do nothing
            }
            false -> {
                val cols = when (ConfigPrefs(activity as MainActivity).loadConfigHideToggle()) {
                    true -> when (isLandscapeOrientation(activity as MainActivity)) {
                        true -> 4
                        false -> 2
                    }
                    false -> 2
                }
                gridLayoutManager?.spanCount = cols
            }
        }

    }

    /**
     * Resolves a theme attribute to a drawable id. The visited category gets the time-sort icon,
     * every other case the plain sort icon.
     */
    private fun setSort() {
        val type = TypedValue()
        when (storage?.loadNavFilterList() == SavedType.VISITED) {
            true -> (activity as MainActivity).theme.resolveAttribute(R.attr.ic_global_sort_time, type, true)
            false -> (activity as MainActivity).theme.resolveAttribute(R.attr.ic_global_sort, type, true)
        }
        binding.viewNavListScrollSort.setImageResource(type.resourceId)
    }

    /**
     * Lists with 0 or 1 item are left alone. Otherwise the stored direction is inverted: when it
     * was descending, false is stored and sortNavVisit gets no flag; otherwise true is stored and
     * passed as true. The result replaces the adapter.
     */
    private fun sortNavVisitList() {
        binding.recyclerNavList.adapter!!.itemCount.let {
            if (it > 1) {
                if (storage!!.loadNavVisitDesc()) {
                    storage?.storeNavVisitDesc(false)
                    binding.recyclerNavList.adapter = LocationProvider.sortNavVisit(activity as MainActivity)
                } else if (!storage!!.loadNavVisitDesc()) {
                    storage?.storeNavVisitDesc(true)
                    binding.recyclerNavList.adapter = LocationProvider.sortNavVisit(activity as MainActivity, true)
                }
            }
        }
    }

    /**
     * Same toggle as sortNavVisitList, but with the list-order direction flag and
     * LocationProvider.sortNavList.
     */
    private fun sortNavList() {
        binding.recyclerNavList.adapter!!.itemCount.let {
            if (it > 1) {
                if (storage!!.loadNavListDesc()) {
                    storage?.storeNavListDesc(false)
                    binding.recyclerNavList.adapter = LocationProvider.sortNavList(activity as MainActivity)
                } else if (!storage!!.loadNavListDesc()) {
                    storage?.storeNavListDesc(true)
                    binding.recyclerNavList.adapter = LocationProvider.sortNavList(activity as MainActivity, true)
                }
            }
        }
    }

    /**
     * Posting delays the scroll until after the next layout pass, when the frames' left offsets
     * are measured. With no stored category, nothing scrolls.
     */
    private fun focusOnView() {
        when (storage?.loadNavFilterList()) {
            SavedType.PERSONAL -> filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameNavSavedPersonalInit.left, 0) }
            SavedType.FAVOURITE -> filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameNavSavedFav.left, 0) }
            SavedType.LATER -> filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameNavSavedLater.left, 0) }
            SavedType.VISITED -> filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameNavSavedVisited.left, 0) }
            else -> {}
        }
    }

    /**
     * Clears the highlight on all four frames, so highlightSelectedFilter leaves at most one
     * highlighted.
     */
    private fun dimAllFilters() {
        setHighlightTagOff(activity as MainActivity, binding.frameNavSavedPersonal, binding.textNavSavedPersonal)
        setHighlightTagOff(activity as MainActivity, binding.frameNavSavedFav, binding.textNavSavedFav)
        setHighlightTagOff(activity as MainActivity, binding.frameNavSavedLater, binding.textNavSavedLater)
        setHighlightTagOff(activity as MainActivity, binding.frameNavSavedVisited, binding.textNavSavedVisited)
    }

    /**
     * When the stored category is null, all four stay dimmed.
     */
    private fun highlightSelectedFilter() {
        dimAllFilters()
        when (storage?.loadNavFilterList()) {
            SavedType.PERSONAL -> setHighlightTag(activity as MainActivity, binding.frameNavSavedPersonal, binding.textNavSavedPersonal)
            SavedType.FAVOURITE -> setHighlightTag(activity as MainActivity, binding.frameNavSavedFav, binding.textNavSavedFav)
            SavedType.LATER -> setHighlightTag(activity as MainActivity, binding.frameNavSavedLater, binding.textNavSavedLater)
            SavedType.VISITED -> setHighlightTag(activity as MainActivity, binding.frameNavSavedVisited, binding.textNavSavedVisited)
            else -> {}
        }
    }

    /**
     * Tapping the category that is already selected does not reload anything.
     */
    private fun onClickFilter(type: SavedType) {
        if (storage?.loadNavFilterList() == type) {
            // do nothing
        } else {
            storage?.storeNavFilterList(type)
            reloadFilteredContent()
        }
    }

    /**
     * Shows the progress frame while the chrome and adapter are refreshed. A new non-empty list is
     * scrolled back to position 0, because positions from the previous category do not apply.
     */
    private fun reloadFilteredContent() {
        coroutineScope.launch(Dispatchers.Main) {
            binding.frameProgressNavList.visibility = View.VISIBLE
            binding.recyclerNavList.visibility = View.GONE

            highlightSelectedFilter()
            focusOnView()
            setSort()

            getSavedAdapter(activity as MainActivity).also {
                when (it.itemCount > 0) {
                    true -> {
                        binding.recyclerNavList.adapter = it
                        binding.listNavToc.adapter = getSavedPlacesToc(activity as MainActivity)
                        binding.recyclerNavList.scrollToPosition(0)

                        handleSortScroll(binding.cardOptionNavListSort, binding.recyclerNavList.adapter?.itemCount)
                        showUi()
                    }
                    false -> hideUi()
                }
            }
        }
    }

    /**
     * Rebuilds the RecyclerView for the mode just stored and keeps the reading position across the
     * swap.
     */
    private fun switchLayoutView() {
        coroutineScope.launch(Dispatchers.Main) {
            binding.frameProgressNavList.visibility = View.VISIBLE
            binding.recyclerNavList.visibility = View.GONE

            // Captures the first visible item before the manager is replaced. If no manager exists
            // for the previous mode, 0 is used.
            val position = when (storage!!.loadNavSavedIsLinear()) {
                true -> gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
                false -> linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
            }

            // Removes every decoration before one is added again, so repeated switches do not
            // stack spacing.
            while (binding.recyclerNavList.itemDecorationCount > 0) { binding.recyclerNavList.removeItemDecorationAt(0) }

            when (storage!!.loadNavSavedIsLinear()) {
                true -> {
                    linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                    binding.recyclerNavList.layoutManager = linearLayoutManager
                }
                false -> {
                    gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
                    binding.recyclerNavList.layoutManager = gridLayoutManager
                    // Sets the span count right away instead of waiting for a layout change that
                    // may not come.
                    setGridColumns()
                }
            }

            addRecyclerDecoration(activity as MainActivity, binding.recyclerNavList)

            switchListView(activity as MainActivity, binding.viewNavListSwitchView, storage!!.loadNavSavedIsLinear())

            // Adapters are fetched again and attached to the new manager; showUi follows here
            // without an empty check.
            binding.recyclerNavList.adapter = getSavedAdapter(activity as MainActivity)
            binding.listNavToc.adapter = getSavedPlacesToc(activity as MainActivity)

            binding.recyclerNavList.scrollToPosition(position)

            showUi()
        }
    }

    /**
     * The opposite of hideUi. The sort card's visibility also depends on how many items the
     * adapter has.
     */
    private fun showUi() {
        binding.frameProgressNavList.visibility = View.GONE
        binding.recyclerNavList.visibility = View.VISIBLE
        binding.listNavToc.visibility = View.VISIBLE
        binding.viewNavAllScrollUp.visibility = View.VISIBLE
        binding.viewNavAllScrollDown.visibility = View.VISIBLE
        binding.linearNavListOption.visibility = View.VISIBLE
        binding.linearMsgNoPlaces.visibility = View.GONE
        handleSortScroll(binding.cardOptionNavListSort, binding.recyclerNavList.adapter?.itemCount)
    }

    /**
     * Hides every list control and shows only the "no places" message.
     */
    private fun hideUi() {
        binding.frameProgressNavList.visibility = View.GONE
        binding.recyclerNavList.visibility = View.GONE
        binding.listNavToc.visibility = View.GONE
        binding.viewNavAllScrollUp.visibility = View.GONE
        binding.viewNavAllScrollDown.visibility = View.GONE
        binding.linearNavListOption.visibility = View.GONE
        binding.linearMsgNoPlaces.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        // Cancels only the children, so parentJob stays active and the same scope works if the
        // view is created again.
        parentJob.cancelChildren()

        // Any exception from unregistering is ignored.
        try { (activity as MainActivity).unregisterReceiver(mReceiver) } catch (_: Exception) {}

        linearLayoutManager = null
        gridLayoutManager = null
        storage = null
        filterScroll = null
        // The adapter is detached while the binding can still be reached, before _binding is
        // cleared.
        _binding?.recyclerNavList?.apply { adapter = null }
        _binding = null
        super.onDestroyView()
    }

    /**
     * Property initializers run in declaration order, so parentJob and the handler must come
     * before coroutineScope, which reads both.
     */
    private val parentJob = Job()

    /**
     * Receives exceptions that are not caught in coroutines launched from coroutineScope and
     * prints them.
     */
    private val coroutineExceptionHandler = object :
                                      AbstractCoroutineContextElement(CoroutineExceptionHandler),
                                      CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            coroutineScope.launch(Dispatchers.Main) { }
            GlobalScope.launch { println("Caught $exception") }
        }
    }

    /**
     * Work runs on the main thread by default and is a child of parentJob, so onDestroyView can
     * cancel all of it at once.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    /**
     * Only the menu update action is handled: it asks the activity to navigate to the places page
     * again. Other actions are ignored.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> (activity as MainActivity).navigateToNavigationPlaces()
            }
        }
    }
}
