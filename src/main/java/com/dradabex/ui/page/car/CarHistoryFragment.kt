/*
 * Shows the car history list inside MainActivity. On view creation it loads the prefs, picks a
 * linear or two-column grid layout manager from a stored flag, and fills the recycler from
 * InsightProvider in a main-thread coroutine, switching between the list and an empty-history
 * message. The view and sort options change stored flags, then either reopen the screen or swap in
 * a newly sorted adapter. The scroll buttons move by visible position through the layout manager
 * the flag names, so the flag and the created manager must agree. The prefs and binding are valid
 * only from onCreateView to onDestroyView, which nulls them.
 */
package com.dradabex.ui.page.car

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
import com.dradabex.databinding.FragmentCarHistoryBinding
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.shared.dialog.CalendarDialogFragment
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class CarHistoryFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentCarHistoryBinding? = null
    private var frameFabOption: FrameLayout? = null
    /**
     * Only one of these two managers is created per view, chosen by the stored history-is-linear
     * flag; the other stays null.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var storage: ConfigPrefs? = null
    private var carPrefs: CarPrefs? = null
    private var accountPrefs: AccountPrefs? = null

    /**
     * Parent of every coroutine launched through coroutineScope, so cancelling the scope in
     * onDestroy stops them all together.
     */
    private val parentJob = Job()
    /**
     * Receives failures no coroutine in coroutineScope caught. Because parentJob is a plain Job,
     * one failing child cancels it and every later launch on coroutineScope, while the GlobalScope
     * print does not depend on parentJob.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        coroutineScope.launch(Dispatchers.Main) {
            /* Exception may also handled here */
        }
        GlobalScope.launch { println("Caught $exception") }
    }
    internal val coroutineScope = CoroutineScope(
        Dispatchers.Main + parentJob + coroutineExceptionHandler
    )

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Each cast assumes the host activity is MainActivity and throws a ClassCastException
        // otherwise.
        storage = ConfigPrefs(activity as MainActivity)
        carPrefs = CarPrefs(activity as MainActivity)
        accountPrefs = AccountPrefs(activity as MainActivity)
        // Registered on every view creation and paired with the unregister call in onDestroyView.
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentCarHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        // The same action string that mReceiver matches in onReceive.
        filter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        frameFabOption = (activity as MainActivity).findViewById(R.id.frame_fab_option)
        LayoutProvider.setFabOption(activity as MainActivity, OptionType.CALENDAR)
        frameFabOption?.setOnClickListener {
            (activity as MainActivity).loadOptionDialog(CalendarDialogFragment(), true)
        }

        // The flag is read once here to create the matching manager; later helpers read it again
        // and expect it to be unchanged.
        val historyIsLinear = carPrefs!!.loadHistoryIsLinear()
        if (historyIsLinear) {
            linearLayoutManager = LinearLayoutManager(activity as MainActivity)
            binding.recyclerCarHistory.layoutManager = linearLayoutManager
        } else if (!historyIsLinear) {
            gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
            binding.recyclerCarHistory.layoutManager = gridLayoutManager
        }
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerCarHistory)

        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarCarHistory)
        LayoutProvider.switchListView(
            activity as MainActivity, binding.viewCarHistorySwitchView, carPrefs!!.loadHistoryIsLinear()
        )
        // Runs before readHistoryFiles, so the history user is already stored when the adapters
        // are built.
        checkHistoryAccess()
        readHistoryFiles()

        // Recomputes the grid only when the size actually changes. For example, a rotation from
        // 1080 to 2340 pixels wide triggers setGridColumns, while a relayout at the same size does
        // not.
        view.addOnLayoutChangeListener { v, _, _, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (v.width != oldRight - oldLeft || v.height != oldBottom - oldTop) { setGridColumns() }
        }

        LayoutProvider.handleRecyclerScroll(
            activity as MainActivity, binding.recyclerCarHistory, binding.frameGuidelineCarHistory
        )
        // setOnScrollChangeListener on a View needs API 23, so below that the scroll buttons are
        // not refreshed while scrolling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.recyclerCarHistory.setOnScrollChangeListener { _, _, _, _, _ ->
                LayoutProvider.handleListScroll(
                    binding.recyclerCarHistory, binding.viewCarHistoryScrollUp, binding.viewCarHistoryScrollDown
                )
            }
        }

        // Flips the layout flag and reopens the screen, so that onViewCreated builds the manager
        // that matches the new flag. Without reopening, the position helpers would dereference the
        // manager that was never created.
        binding.frameOptionCarHistoryView.setOnClickListener {
            val isLinear = carPrefs!!.loadHistoryIsLinear()
            if (isLinear) {
                carPrefs!!.storeHistoryIsLinear(false)
            } else if (!isLinear) {
                carPrefs!!.storeHistoryIsLinear(true)
            }
            (activity as MainActivity).navigateToCarHistory()
        }

        binding.frameOptionCarHistorySort.setOnClickListener {
            val historyCount = binding.recyclerCarHistory.adapter?.itemCount
            // Sorting is skipped for a list of zero or one entry, where order cannot change.
            if (historyCount!! > 1) {
                // The branch keys on the flag's value before the toggle. If carPrefs is already
                // null, neither branch matches and nothing happens.
                when (carPrefs?.loadHistoryDesc()) {
                    true -> {
                        carPrefs?.storeHistoryDesc(false)
                        // The sorted result is a new adapter that replaces the current one instead
                        // of reordering it in place.
                        binding.recyclerCarHistory.adapter = InsightProvider.sortHistoryList(activity as MainActivity)
                    }
                    false -> {
                        carPrefs?.storeHistoryDesc(true)
                        binding.recyclerCarHistory.adapter = InsightProvider.sortHistoryList(activity as MainActivity, true)
                    }
                }
            }
        }

        binding.viewCarHistoryScrollUp.setOnClickListener {
            var firstItemPosition = getFirstVisibleItemPosition()
            // The clamp keeps the target from going below zero. A first visible position of 0 or
            // -1 becomes 1, so the list scrolls to 0, while position 5 scrolls to 4.
            if (firstItemPosition < 1) firstItemPosition = 1
            binding.recyclerCarHistory.smoothScrollToPosition(firstItemPosition - 1)
        }
        binding.viewCarHistoryScrollUp.setOnLongClickListener {
            binding.recyclerCarHistory.smoothScrollToPosition(0)
            true
        }
        binding.viewCarHistoryScrollDown.setOnClickListener {
            var lastItemPosition = getLastVisibleItemPosition()
            // The list steps one item past the last visible one. For example, with 20 items and
            // item 9 last visible, it scrolls to 10.
            if (lastItemPosition < binding.recyclerCarHistory.adapter!!.itemCount) {
                binding.recyclerCarHistory.smoothScrollToPosition(lastItemPosition + 1)
            }
        }
        binding.viewCarHistoryScrollDown.setOnLongClickListener {
            // A long press aims at the manager's total item count to jump straight to the end.
            val lastItemPosition = binding.recyclerCarHistory.layoutManager!!.itemCount
            binding.recyclerCarHistory.smoothScrollToPosition(lastItemPosition)
            true
        }

        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.CAR,
            PageType.CAR_HISTORY, true)
    }

    /**
     * Any matching broadcast reloads the page by navigating to it again, not by updating it in
     * place.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    (activity as MainActivity).navigateToCarHistory()
                }
            }
        }
    }

    /**
     * A user who is not the owner is stored as the history user. For the owner, the stored value
     * is left unchanged.
     */
    private fun checkHistoryAccess() {
        val historyUser = accountPrefs!!.loadAccountCurrentUser()
        if (!AccountProvider.checkIsOwnerAccount(historyUser)) {
            carPrefs!!.storeAccountHistoryUser(historyUser)
        }
    }

    private fun readHistoryFiles() {
        coroutineScope.launch(Dispatchers.Main) {
            binding.listCarHistoryInitials.adapter = AccountProvider.getInitialAdapter(activity as MainActivity)

            // The history adapter is fetched once only to count its items. The filled branch then
            // fetches it again for display.
            if (InsightProvider.getHistoryAdapter(activity as MainActivity).itemCount > 0) {
                binding.recyclerCarHistory.adapter = InsightProvider.getHistoryAdapter(activity as MainActivity)
                binding.listCarHistoryToc.adapter = InsightProvider.getHistoryToc(activity as MainActivity)
                binding.recyclerCarHistory.visibility = View.VISIBLE
                binding.linearMsgNoCarHistory.visibility = View.GONE
                frameFabOption?.visibility = View.VISIBLE
                binding.viewCarHistoryScrollUp.visibility = View.VISIBLE
                binding.viewCarHistoryScrollDown.visibility = View.VISIBLE
                binding.linearCarHistoryOption.visibility = View.VISIBLE

                // Passes the item count so the sort card can react to the list size.
                LayoutProvider.handleSortScroll(
                    binding.cardOptionCarHistorySort,
                    binding.recyclerCarHistory.adapter?.itemCount
                )
            } else {
                binding.viewCarHistoryScrollUp.visibility = View.GONE
                binding.viewCarHistoryScrollDown.visibility = View.GONE
                binding.linearCarHistoryOption.visibility = View.GONE
                binding.recyclerCarHistory.visibility = View.GONE
                binding.listCarHistoryToc.visibility = View.GONE
                binding.linearMsgNoCarHistory.visibility = View.VISIBLE
                LayoutProvider.applyDisableOption(binding.frameOptionCarHistorySort)
                LayoutProvider.applyDisableOption(binding.frameOptionCarHistoryView)
                frameFabOption?.visibility = View.GONE
                // The initials list stays visible in the empty state only when several accounts
                // exist.
                if (!AccountProvider.checkMultipleAccounts(activity as MainActivity)) {
                    binding.listCarHistoryInitials.visibility = View.GONE
                }
            }
            // Hidden in both branches, so loading ends whether or not history exists.
            binding.frameProgressCarHistory.visibility = View.GONE
        }
    }

    /**
     * Hides the table of contents, the initials, the scroll controls and the options. Nothing here
     * shows them again, so they stay hidden until the page is rebuilt.
     */
    fun filterHistoryByDate(calendar: Calendar) {
        binding.frameGuidelineCarHistory.visibility = View.GONE
        binding.listCarHistoryToc.visibility = View.GONE
        binding.listCarHistoryInitials.visibility = View.GONE
        binding.viewCarHistoryScrollUp.visibility = View.GONE
        binding.viewCarHistoryScrollDown.visibility = View.GONE
        binding.linearCarHistoryOption.visibility = View.GONE

        // As in readHistoryFiles, the filtered adapter is built once for the count and once for
        // display.
        if (InsightProvider.getHistoryByDate(activity as MainActivity, calendar).itemCount > 0) {
            binding.linearMsgNoCarHistory.visibility = View.GONE
            binding.recyclerCarHistory.visibility = View.VISIBLE
            binding.recyclerCarHistory.adapter = InsightProvider.getHistoryByDate(activity as MainActivity, calendar)
        } else {
            binding.recyclerCarHistory.visibility = View.GONE
            binding.linearMsgNoCarHistory.visibility = View.VISIBLE
        }
    }

    private fun getLastVisibleItemPosition() : Int {
        // Reads the flag again each time. If it no longer matches the manager created in
        // onViewCreated, the !! throws.
        return when (carPrefs!!.loadHistoryIsLinear()) {
            true -> { linearLayoutManager!!.findLastVisibleItemPosition() }
            false -> { gridLayoutManager!!.findLastVisibleItemPosition() }
        }
    }

    private fun getFirstVisibleItemPosition() : Int {
        return when (carPrefs!!.loadHistoryIsLinear()) {
            true -> { linearLayoutManager!!.findFirstVisibleItemPosition() }
            false -> { gridLayoutManager!!.findFirstVisibleItemPosition() }
        }
    }

    /**
     * Refreshes the scroll buttons and, in grid mode only, sets the span count. It is 4 columns
     * when the hide-toggle config is on and the screen is landscape, and 2 in every other case.
     */
    private fun setGridColumns() {
        LayoutProvider.handleListScroll(
            binding.recyclerCarHistory, binding.viewCarHistoryScrollUp, binding.viewCarHistoryScrollDown
        )

        if (!carPrefs!!.loadHistoryIsLinear()) {
            val gridColumns = when (ConfigPrefs(activity as MainActivity).loadConfigHideToggle()) {
                true -> { when (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) { true -> 4; false -> 2 } }
                false -> 2
            }
            gridLayoutManager?.spanCount = gridColumns
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is cancelled here, not in onDestroyView, so it outlives view recreation but
        // not the fragment.
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        // Detached before super so the recycler no longer holds the adapter once the view is torn
        // down.
        binding.recyclerCarHistory.adapter = null
        super.onDestroyView()

        (activity as MainActivity).unregisterReceiver(mReceiver)
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.CAR,
            PageType.CAR_HISTORY, false)

        linearLayoutManager = null
        gridLayoutManager = null
        storage = null
        carPrefs = null
        accountPrefs = null
        // Cleared last because the lines above still use binding.
        _binding = null
    }
}
