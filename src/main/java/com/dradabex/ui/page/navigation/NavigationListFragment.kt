/*
 * Shows the saved places as a list or a grid, filtered by one of four saved categories and
 * sortable, with a table of contents and scroll up and down buttons. The layout mode, the active
 * filter and both sort directions are read from and written to LocationPrefs. Changing the filter
 * or the layout mode stores the new value and asks MainActivity to navigate to this page again, so
 * onViewCreated rebuilds everything from the stored state. onCreateView must run first, because it
 * creates the prefs and binding that later methods dereference with !!. The adapters load in a
 * coroutine on the main dispatcher, and any exception there reveals an error frame.
 */
package com.dradabex.ui.page.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.databinding.FragmentNavigationListBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.PageType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Displays all saved places in a list fragment.
 */
class NavigationListFragment : Fragment() {

    /**
     * Backing field for the view binding. It is non-null only between onCreateView and
     * onDestroyView, which sets it back to null.
     */
    private var _binding: FragmentNavigationListBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that fires after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created in onCreateView and cleared in onDestroyView. Most methods use !! on it, so they
     * rely on that lifetime.
     */
    private var storage: LocationPrefs? = null

    /**
     * Only one of the two managers is created per view, chosen by the stored linear flag; the
     * other stays null. getFirstVisibleItemPosition and getLastVisibleItemPosition check the same
     * flag before dereferencing.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Horizontal strip holding the filter chips. focusOnView scrolls it so the selected chip is in
     * view.
     */
    private var filterScroll: HorizontalScrollView? = null

    /**
     * On a menu update broadcast the whole page is rebuilt through MainActivity rather than
     * updated in place.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {

                "com.dradabex.menu.MENU_UPDATE" -> {
                    (activity as MainActivity)
                        .navigateToNavigationList()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The prefs are created before the view so that onViewCreated can read the layout mode and
        // the filter.
        storage = LocationPrefs(activity as MainActivity)
        // Registered on every view creation. onDestroyView unregisters it through the activity.
        registerServiceReceiver((activity as MainActivity))
        _binding = FragmentNavigationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listens only for the menu update action, and delivery goes to mReceiver.
     */
    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilter)
    }

    @Suppress("MagicNumber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        filterScroll = view.findViewById(R.id.scroll_nav_saved_list)

        // Grid mode starts with two columns. setGridColumns may later raise the span count to four
        // when the view's size changes.
        if (storage!!.loadNavSavedIsLinear()) {
            linearLayoutManager = LinearLayoutManager(
                activity as MainActivity
            )
            binding.recyclerNavList.layoutManager = linearLayoutManager
        } else if (!storage!!.loadNavSavedIsLinear()) {
            gridLayoutManager = GridLayoutManager(
                activity as MainActivity, 2
            )
            binding.recyclerNavList.layoutManager = gridLayoutManager
        }

        LayoutProvider.addRecyclerDecoration((activity as MainActivity), binding.recyclerNavList)

        LayoutProvider.highlightProgress((activity as MainActivity), binding.progressBarNavList)

        // Receives the current mode so the switch icon matches the layout that was just installed.
        LayoutProvider.switchListView(
            (activity as MainActivity),
            binding.viewNavListSwitchView,
            storage!!.loadNavSavedIsLinear()
        )

        // All three read the stored filter: highlightSelectedFilter highlights the matching chip,
        // focusOnView scrolls the strip to it, and setSort picks the time icon for VISITED.
        highlightSelectedFilter()
        focusOnView()
        setSort()

        // Each chip stores its filter and rebuilds the page; nothing is filtered in place here.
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

        // The adapter is fetched once for the item count and again for assignment. With zero items
        // the list, table of contents, scroll buttons and options are hidden and the no-places
        // message appears. Exceptions go to coroutineExceptionHandler.
        coroutineScope.launch(Dispatchers.Main) {

            if (LocationProvider.getSavedAdapter((activity as MainActivity)).itemCount > 0) {
                binding.recyclerNavList.adapter =
                    LocationProvider.getSavedAdapter((activity as MainActivity))

                binding.listNavToc.adapter =
                    LocationProvider.getSavedPlacesToc((activity as MainActivity))

                showUi()
            } else {
                hideUi()
            }
        }

        // Compares the new size with the old bounds. A rotation from 1080x1920 to 1920x1080
        // changes the width, so the grid columns are recomputed; a move with an unchanged size is
        // ignored.
        view.addOnLayoutChangeListener { view, _, _, _, _, oldLeft, oldTop, oldRight, oldBottom ->

            if (view.width != (oldRight - oldLeft) || view.height != (oldBottom - oldTop)) {
                setGridColumns()
            }
        }

        LayoutProvider.handleRecyclerScroll(
            (activity as MainActivity),
            binding.recyclerNavList, binding.frameGuidelineNavList, true
        )

        // View.setOnScrollChangeListener needs API 23, so on older devices the scroll buttons are
        // not updated while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            binding.recyclerNavList.setOnScrollChangeListener { _, _, _, _, _ ->

                LayoutProvider.handleListScroll(
                    binding.recyclerNavList,
                    binding.viewNavAllScrollUp,
                    binding.viewNavAllScrollDown
                )
            }
        }

        // Scrolls to one item above the first visible one, never below 0. If the first visible
        // position is 5, it scrolls to 4; if it is 0 or -1 (nothing visible), it scrolls to 1 - 1
        // = 0.
        binding.viewNavAllScrollUp.setOnClickListener {

            val firstVisible = getFirstVisibleItemPosition()
            val position = if (firstVisible < 1) {
                1
            } else {
                firstVisible
            }

            binding.recyclerNavList.smoothScrollToPosition(position - 1)
        }

        // A long press jumps straight to the top.
        binding.viewNavAllScrollUp.setOnLongClickListener {
            binding.recyclerNavList.smoothScrollToPosition(0)
            true
        }

        // Scrolls to one item past the last visible one. If the last visible position is 7 in a
        // 20-item adapter, it scrolls to 8.
        binding.viewNavAllScrollDown.setOnClickListener {

            val lastVisible = getLastVisibleItemPosition()
            if (lastVisible < binding.recyclerNavList.adapter!!.itemCount) {
                binding.recyclerNavList.smoothScrollToPosition(lastVisible + 1)
            }
        }

        // A long press scrolls to the position equal to the item count, which is the end of the
        // list.
        binding.viewNavAllScrollDown.setOnLongClickListener {
            binding.recyclerNavList.smoothScrollToPosition(
                binding.recyclerNavList.layoutManager!!
                    .itemCount
            )
            true
        }

        // Visited places have their own sort and their own stored direction, separate from the
        // other filters.
        binding.frameOptionNavListSort.setOnClickListener {

            if (storage?.loadNavFilterList() == SavedType.VISITED) {
                sortNavVisitList()
            } else {
                sortNavList()
            }
        }

        // Flips the stored mode and rebuilds the page, because the layout manager is chosen only
        // in onViewCreated.
        binding.frameOptionNavListView.setOnClickListener {

            if (storage!!.loadNavSavedIsLinear()) {
                storage!!.storeNavSavedIsLinear(false)

            } else if (!storage!!.loadNavSavedIsLinear()) {
                storage!!.storeNavSavedIsLinear(true)
            }

            (activity as MainActivity).navigateToNavigationList()
        }

        // Marks this page in the navigation bar. onDestroyView passes false for the same page.
        LayoutProvider.setHighlightNavbar(
            (activity as MainActivity),
            ModuleType.NAVIGATION, PageType.NAVIGATION_LIST, true
        )
    }

    /**
     * Uses whichever manager matches the stored flag. Its precondition is that the flag still has
     * the value read in onViewCreated.
     */
    private fun getLastVisibleItemPosition(): Int {
        return if (storage!!.loadNavSavedIsLinear()) {
            linearLayoutManager!!.findLastVisibleItemPosition()
        } else {
            gridLayoutManager!!.findLastVisibleItemPosition()
        }
    }

    /**
     * Mirrors getLastVisibleItemPosition, with the same precondition on the stored flag.
     */
    private fun getFirstVisibleItemPosition(): Int {
        return if (storage!!.loadNavSavedIsLinear()) {
            linearLayoutManager!!.findFirstVisibleItemPosition()
        } else {
            gridLayoutManager!!.findFirstVisibleItemPosition()
        }
    }

    /**
     * Runs on every size change. In both modes it refreshes the scroll buttons and re-centres the
     * selected chip. In grid mode it then sets four columns only when the hide-toggle config is on
     * and the device is in landscape; otherwise it sets two.
     */
    @Suppress("MagicNumber")
    private fun setGridColumns() {

        LayoutProvider.handleListScroll(
            binding.recyclerNavList,
            binding.viewNavAllScrollUp,
            binding.viewNavAllScrollDown
        )

        focusOnView()

        // A linear layout has no span count, so the rest of this method applies only to the grid.
        if (storage!!.loadNavSavedIsLinear()) {
            return
        }

        val columns: Int

        val configPrefs = ConfigPrefs((activity as MainActivity))

        if (configPrefs.loadConfigHideToggle() && LayoutProvider.isLandscapeOrientation((activity as MainActivity))) {
            columns = 4
        } else {
            columns = 2
        }

        gridLayoutManager?.spanCount = columns
    }

    /**
     * Resolves the icon through a theme attribute so it follows the active theme. The image view
     * gets the resolved resourceId.
     */
    private fun setSort() {

        val iconResource = TypedValue()

        if (storage?.loadNavFilterList() == SavedType.VISITED) {
            (activity as MainActivity).theme
                .resolveAttribute(R.attr.ic_global_sort_time, iconResource, true)
        } else {
            (activity as MainActivity).theme
                .resolveAttribute(R.attr.ic_global_sort, iconResource, true)
        }

        binding.viewNavListScrollSort.setImageResource(iconResource.resourceId)
    }

    /**
     * Does nothing for zero or one item. Otherwise it flips the stored visit-descending flag and
     * replaces the adapter with a freshly sorted one. It passes true when the flag was just set,
     * and omits the argument when the flag was just cleared.
     */
    private fun sortNavVisitList() {

        if (binding.recyclerNavList.adapter!!.itemCount > 1) {

            if (storage!!.loadNavVisitDesc()) {

                storage?.storeNavVisitDesc(false)

                binding.recyclerNavList.adapter =
                    LocationProvider.sortNavVisit((activity as MainActivity))

            } else if (!storage!!.loadNavVisitDesc()) {

                storage?.storeNavVisitDesc(true)

                binding.recyclerNavList.adapter =
                    LocationProvider.sortNavVisit((activity as MainActivity), true)
            }
        }
    }

    /**
     * Works like sortNavVisitList but uses the list-descending flag, so the two directions are
     * remembered independently.
     */
    private fun sortNavList() {

        if (binding.recyclerNavList.adapter!!.itemCount > 1) {

            if (storage!!.loadNavListDesc()) {

                storage?.storeNavListDesc(false)

                binding.recyclerNavList.adapter =
                    LocationProvider.sortNavList((activity as MainActivity))

            } else if (!storage!!.loadNavListDesc()) {

                storage?.storeNavListDesc(true)

                binding.recyclerNavList.adapter =
                    LocationProvider.sortNavList((activity as MainActivity), true)
            }
        }
    }

    /**
     * post defers each scroll until after layout, when the chip's left coordinate is known.
     * PERSONAL scrolls to frameNavSavedPersonalInit, not the clickable frameNavSavedPersonal. With
     * no stored filter the strip stays where it is.
     */
    private fun focusOnView() {

        when (storage?.loadNavFilterList()) {

            SavedType.VISITED -> {
                filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameNavSavedVisited.left, 0) }
            }

            SavedType.PERSONAL -> {

                filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameNavSavedPersonalInit.left, 0) }
            }

            SavedType.FAVOURITE -> {

                filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameNavSavedFav.left, 0) }
            }

            SavedType.LATER -> {

                filterScroll?.post { filterScroll?.smoothScrollTo(binding.frameNavSavedLater.left, 0) }
            }

            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * Resets all four chips so that at most one is highlighted afterwards.
     */
    private fun dimAllFilters() {

        LayoutProvider.setHighlightTagOff(
            (activity as MainActivity),
            binding.frameNavSavedPersonal, binding.textNavSavedPersonal
        )

        LayoutProvider.setHighlightTagOff(
            (activity as MainActivity),
            binding.frameNavSavedFav, binding.textNavSavedFav
        )

        LayoutProvider.setHighlightTagOff(
            (activity as MainActivity),
            binding.frameNavSavedLater, binding.textNavSavedLater
        )

        LayoutProvider.setHighlightTagOff(
            (activity as MainActivity),
            binding.frameNavSavedVisited, binding.textNavSavedVisited
        )
    }

    /**
     * Dims every chip first, then highlights the one matching the stored filter. If no filter
     * matches, none is highlighted.
     */
    private fun highlightSelectedFilter() {

        dimAllFilters()

        when (storage?.loadNavFilterList()) {

            SavedType.VISITED -> {

                LayoutProvider.setHighlightTag(
                    (activity as MainActivity),
                    binding.frameNavSavedVisited, binding.textNavSavedVisited
                )
            }

            SavedType.PERSONAL -> {

                LayoutProvider.setHighlightTag(
                    (activity as MainActivity),
                    binding.frameNavSavedPersonal, binding.textNavSavedPersonal
                )
            }

            SavedType.FAVOURITE -> {

                LayoutProvider.setHighlightTag(
                    (activity as MainActivity),
                    binding.frameNavSavedFav, binding.textNavSavedFav
                )
            }

            SavedType.LATER -> {

                LayoutProvider.setHighlightTag(
                    (activity as MainActivity),
                    binding.frameNavSavedLater, binding.textNavSavedLater
                )
            }

            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * The filter is stored before navigating, because the rebuilt page reads it during
     * onViewCreated.
     */
    private fun onClickFilter(filter: SavedType) {
        storage?.storeNavFilterList(filter)
        (activity as MainActivity).navigateToNavigationList()
    }

    /**
     * The sort card handler receives the adapter's item count, which is null if no adapter is set.
     */
    private fun showUi() {

        binding.frameProgressNavList.visibility = View.GONE
        binding.recyclerNavList.visibility = View.VISIBLE
        binding.viewNavAllScrollUp.visibility = View.VISIBLE
        binding.viewNavAllScrollDown.visibility = View.VISIBLE
        binding.linearNavListOption.visibility = View.VISIBLE
        binding.linearMsgNoPlaces.visibility = View.GONE
        LayoutProvider.handleSortScroll(
            binding.cardOptionNavListSort,
            binding.recyclerNavList.adapter?.itemCount
        )
    }

    /**
     * Also hides the table of contents, which showUi leaves unchanged.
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

    /**
     * With a SupervisorJob, one failed child does not cancel the scope or its other children.
     */
    private val parentJob = SupervisorJob()

    /**
     * Part of coroutineScope, so uncaught failures of coroutines launched in it end up here.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {

                // The error frame is shown from a fresh main-thread coroutine because the handler
                // itself may be called on whichever thread the failing coroutine ran on. Nothing is
                // shown if the view is already gone when the coroutine runs.
                coroutineScope.launch(Dispatchers.Main) {

                    view?.findViewById<FrameLayout>(R.id.frame_error_nav_list)
                        ?.visibility = View.VISIBLE
                }

                // Logging runs on GlobalScope, outside the scope that may be failing or already
                // cancelled.
                GlobalScope.launch {
                    println("Caught $exception")
                }
            }
        }

    /**
     * Defaults to the main dispatcher. Every launch in this class inherits the supervisor job and
     * the exception handler.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    /**
     * The scope is tied to the fragment's own life, not its view, so cancelling it here stops any
     * pending load for good.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view is destroyed lets the RecyclerView release its
        // item views. The binding is still valid at this point.
        binding.recyclerNavList.adapter = null
        super.onDestroyView()
        (activity as MainActivity).unregisterReceiver(mReceiver)

        LayoutProvider.setHighlightNavbar(
            (activity as MainActivity),
            ModuleType.NAVIGATION, PageType.NAVIGATION_LIST, false
        )

        // Cleared so that the next view creation builds fresh managers. _binding is cleared last
        // because earlier lines still read it.
        linearLayoutManager = null
        gridLayoutManager = null
        filterScroll = null

        storage = null
        _binding = null
    }
}
