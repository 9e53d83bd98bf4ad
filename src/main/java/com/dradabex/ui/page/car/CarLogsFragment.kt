/*
 * Shows the car history in a RecyclerView laid out either as one column or as a grid, with the
 * choice and the sort order kept in CarPrefs. onCreateView builds the preference helpers,
 * registers a broadcast receiver and inflates the binding. onViewCreated picks the layout manager
 * from the stored flag, wires the option, sort and scroll buttons, and then fills the adapters in
 * a main-thread coroutine. The scroll helpers read whichever manager field matches the current
 * flag, so that field must have been assigned by onViewCreated or switchLayoutView. onDestroyView
 * cancels running coroutines, unregisters the receiver and drops every view reference.
 */
package com.dradabex.ui.page.car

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
import com.dradabex.databinding.FragmentCarLogsBinding
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.shared.dialog.AgendaDialogFragment
import java.util.Calendar
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class CarLogsFragment : Fragment() {

    private var carPrefs: CarPrefs? = null
    private var accountPrefs: AccountPrefs? = null
    private var storage: ConfigPrefs? = null

    private var frameFabOption: FrameLayout? = null

    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null

    private var _binding: FragmentCarLogsBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, so coroutine bodies that use it
     * depend on being cancelled in onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Parent of every coroutine launched from coroutineScope; onDestroyView cancels only its
     * children, so the job itself stays active for the next view.
     */
    private val parentJob = Job()
    /**
     * Uncaught exceptions from coroutines launched in coroutineScope end up here and are printed,
     * instead of going to the thread's default handler.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        coroutineScope.launch(Dispatchers.Main) {}
        GlobalScope.launch { println("Caught $exception") }
    }
    /**
     * The Main dispatcher lets coroutine bodies touch views directly.
     */
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the menu-update action is acted on; it asks the host MainActivity to show the
            // car logs again, and any other action is ignored.
            when(intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> {(activity as MainActivity).navigateToCarLogs()}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        storage = ConfigPrefs(activity as MainActivity)
        carPrefs = CarPrefs(activity as MainActivity)
        accountPrefs = AccountPrefs(activity as MainActivity)
        // Registered once per view here and unregistered in onDestroyView, so each registration is
        // paired with one view lifetime.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentCarLogsBinding.inflate(inflater, container, false)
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

        frameFabOption = (activity as MainActivity).setFabOption(OptionType.CALENDAR)
        frameFabOption?.setOnClickListener {
            val calendarDialogFragment = AgendaDialogFragment()
            calendarDialogFragment.show(parentFragmentManager, "calendar_dialog")
        }

        // Only the manager that matches the stored flag is created here; the other field stays
        // null until switchLayoutView creates it.
        if (carPrefs!!.loadHistoryIsLinear()) {
            linearLayoutManager = LinearLayoutManager(activity as MainActivity)
            binding.recyclerCarHistory.layoutManager = linearLayoutManager
        } else {
            // Starts at 2 spans; setGridColumns, run from the layout listener, may raise this to
            // 4.
            gridLayoutManager = (activity as MainActivity).let { GridLayoutManager(it, 2) }
            binding.recyclerCarHistory.layoutManager = gridLayoutManager
        }

        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerCarHistory)
        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarCarHistory)
        LayoutProvider.switchListView(activity as MainActivity, binding.viewCarHistorySwitchView, carPrefs!!.loadHistoryIsLinear())

        // The history user is stored before readHistoryFiles launches its coroutine and builds the
        // adapters.
        checkHistoryAccess()
        readHistoryFiles()

        // On the first layout the old bounds are all 0, so a 1080-pixel width differs from 0 and
        // setGridColumns runs; later layouts reach it only when the width or height changes, for
        // example after rotation.
        view.addOnLayoutChangeListener { v, _, _, _, _, oldLeft, oldTop, oldRight, oldBottom ->
            val oldWidth = oldRight - oldLeft
            val oldHeight = oldBottom - oldTop
            if (v.width == oldWidth && v.height == oldHeight) {
                return@addOnLayoutChangeListener
            }
            setGridColumns()
        }

        // Each scroll event asks LayoutProvider to recalculate the scroll-up and scroll-down
        // arrows.
        binding.recyclerCarHistory.setOnScrollChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int ->
            LayoutProvider.handleListScroll(
                binding.recyclerCarHistory,
                binding.viewCarHistoryScrollUp,
                binding.viewCarHistoryScrollDown
            )
        }

        // The flag is flipped before switchLayoutView runs, because that method reads the new
        // value to decide which layout to build and which old manager to read the position from.
        binding.frameOptionCarHistoryView.setOnClickListener {
            if (carPrefs!!.loadHistoryIsLinear()) {
                carPrefs!!.storeHistoryIsLinear(false)
            } else {
                carPrefs!!.storeHistoryIsLinear(true)
            }
            switchLayoutView()
        }

        binding.frameOptionCarHistorySort.setOnClickListener {
            // With zero or one item there is nothing to reorder. Otherwise the stored order is
            // flipped and a newly sorted adapter replaces the old one. If carPrefs is null,
            // neither branch runs.
            if(binding.recyclerCarHistory.adapter!!.itemCount > 1) {
                if (carPrefs?.loadHistoryDesc() == true) {
                    carPrefs?.storeHistoryDesc(false)
                    binding.recyclerCarHistory.adapter = (activity as MainActivity).let { it1 -> InsightProvider.sortHistoryList(it1) }
                } else if (carPrefs?.loadHistoryDesc() == false) {
                    carPrefs?.storeHistoryDesc(true)
                    binding.recyclerCarHistory.adapter = (activity as MainActivity).let { it1 -> InsightProvider.sortHistoryList(it1, true) }
                }
            }
        }

        binding.viewCarHistoryScrollUp.setOnClickListener {
            // Clamps the target so it never goes below 0: a first visible position of 0, or -1
            // when nothing is visible, scrolls to 0, and a position of 5 scrolls to 4.
            val firstVisibleItem = if (getFirstVisibleItemPosition() < 1) 1 else getFirstVisibleItemPosition()
            binding.recyclerCarHistory.smoothScrollToPosition(firstVisibleItem - 1)
        }
        binding.viewCarHistoryScrollUp.setOnLongClickListener {
            binding.recyclerCarHistory.smoothScrollToPosition(0)
            true
        }

        binding.viewCarHistoryScrollDown.setOnClickListener {
            val lastVisibleItem =  getLastVisibleItemPosition()
            // Moves one item past the last visible one while that position is below the adapter's
            // item count; for example, last visible 3 of 10 scrolls to 4.
            if (lastVisibleItem < binding.recyclerCarHistory.adapter!!.itemCount) {
                binding.recyclerCarHistory.smoothScrollToPosition(lastVisibleItem + 1)
            }
        }
        binding.viewCarHistoryScrollDown.setOnLongClickListener {
            // A long press targets the layout manager's item count, so the list ends up at its
            // bottom.
            val listBottom = binding.recyclerCarHistory.layoutManager!!.itemCount
            binding.recyclerCarHistory.smoothScrollToPosition(listBottom)
            true
        }
    }

    /**
     * For an owner account nothing is written, so any history user stored earlier stays in place.
     */
    private fun checkHistoryAccess() {
        // check current user
        val currentUser = accountPrefs!!.loadAccountCurrentUser()

        // store non-owner users as the history user
        if (!AccountProvider.checkIsOwnerAccount(currentUser)) {
            carPrefs!!.storeAccountHistoryUser(currentUser)
        }
    }

    private fun readHistoryFiles() {
        // Both branches end by hiding the progress frame. In the empty branch, the sort and view
        // options are disabled and the fab is hidden. The initials list stays visible only when
        // checkMultipleAccounts reports more than one account.
        coroutineScope.launch(Dispatchers.Main) {
            binding.listCarHistoryInitials.adapter = AccountProvider.getInitialAdapter(activity as MainActivity)

            if (InsightProvider.getHistoryAdapter(activity as MainActivity).itemCount > 0) {
                binding.recyclerCarHistory.adapter = InsightProvider.getHistoryAdapter(activity as MainActivity)
                binding.listCarHistoryToc.adapter = InsightProvider.getHistoryToc(activity as MainActivity)

                binding.recyclerCarHistory.visibility = View.VISIBLE
                binding.linearMsgNoCarHistory.visibility = View.GONE

                frameFabOption?.visibility = View.VISIBLE

                binding.viewCarHistoryScrollUp.visibility = View.VISIBLE
                binding.viewCarHistoryScrollDown.visibility = View.VISIBLE
                binding.linearCarHistoryOption.visibility = View.VISIBLE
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
                if (!AccountProvider.checkMultipleAccounts(activity as MainActivity)) {
                    binding.listCarHistoryInitials.visibility = View.GONE
                }
            }
            binding.frameProgressCarHistory.visibility = View.GONE
        }
    }

    /**
     * Hides the table of contents, the initials, the scroll arrows and the option row whatever the
     * result, and nothing in this method shows them again. The date-filtered adapter replaces the
     * list only when it has items; otherwise the no-history message is shown.
     */
    fun filterHistoryByDate(c: Calendar) {
        binding.listCarHistoryToc.visibility = View.GONE
        binding.listCarHistoryInitials.visibility = View.GONE
        binding.viewCarHistoryScrollUp.visibility = View.GONE
        binding.viewCarHistoryScrollDown.visibility = View.GONE
        binding.linearCarHistoryOption.visibility = View.GONE

        if (InsightProvider.getHistoryByDate(activity as MainActivity, c).itemCount > 0) {
            binding.linearMsgNoCarHistory.visibility = View.GONE
            binding.recyclerCarHistory.visibility = View.VISIBLE
            binding.recyclerCarHistory.adapter =
                InsightProvider.getHistoryByDate(activity as MainActivity, c)
        } else {
            binding.recyclerCarHistory.visibility = View.GONE
            binding.linearMsgNoCarHistory.visibility = View.VISIBLE
        }
    }

    /**
     * The stored flag decides which manager is queried, so that manager must already exist.
     */
    private fun getLastVisibleItemPosition(): Int =
        if (carPrefs!!.loadHistoryIsLinear()) {
            linearLayoutManager!!.findLastVisibleItemPosition()
        } else {
            gridLayoutManager!!.findLastVisibleItemPosition()
        }

    private fun getFirstVisibleItemPosition(): Int =
        if (carPrefs!!.loadHistoryIsLinear()) {
            linearLayoutManager!!.findFirstVisibleItemPosition()
        } else {
            gridLayoutManager!!.findFirstVisibleItemPosition()
        }

    /**
     * The arrows are refreshed on every call, but spans change only in grid mode. For example,
     * with the hide-toggle config true in landscape the grid gets 4 columns, and in portrait or
     * with the config false it gets 2. The config is read from a new ConfigPrefs, not from the
     * storage field.
     */
    private fun setGridColumns() {
        LayoutProvider.handleListScroll(
            binding.recyclerCarHistory,
            binding.viewCarHistoryScrollUp,
            binding.viewCarHistoryScrollDown
        )

        if (carPrefs!!.loadHistoryIsLinear().not()) {
            val columnCount = if (ConfigPrefs(activity as MainActivity).loadConfigHideToggle()) {
                if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) {
                    4
                } else {
                    2
                }
            } else {
                2
            }
            gridLayoutManager?.spanCount = columnCount
        }
    }

    private fun switchLayoutView() {
        coroutineScope.launch(Dispatchers.Main) {
            binding.frameProgressCarHistory.visibility = View.VISIBLE
            binding.recyclerCarHistory.visibility = View.GONE
            // The flag already holds the new mode, so the position comes from the manager of the
            // layout being left: grid when switching to linear, linear when switching to grid. It
            // falls back to 0 when that manager was never created.
            val currentPosition = if (carPrefs!!.loadHistoryIsLinear()) {
                gridLayoutManager?.findFirstVisibleItemPosition() ?: 0
            } else {
                linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
            }
            // All decorations are removed before addRecyclerDecoration adds them back, so they do
            // not pile up across switches.
            while (binding.recyclerCarHistory.itemDecorationCount > 0) {
                binding.recyclerCarHistory.removeItemDecorationAt(0)
            }
            if (carPrefs!!.loadHistoryIsLinear()) {
                linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                binding.recyclerCarHistory.layoutManager = linearLayoutManager
            } else {
                gridLayoutManager = (activity as MainActivity).let { GridLayoutManager(it, 2) }
                binding.recyclerCarHistory.layoutManager = gridLayoutManager
                // Runs after the new manager is assigned, so the span count is set on the manager
                // now in use.
                setGridColumns()
            }
            LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerCarHistory)
            LayoutProvider.switchListView(
                activity as MainActivity,
                binding.viewCarHistorySwitchView,
                carPrefs!!.loadHistoryIsLinear()
            )
            binding.recyclerCarHistory.adapter = (activity as MainActivity).let {
                InsightProvider.getHistoryAdapter(it)
            }
            binding.listCarHistoryToc.adapter = (activity as MainActivity).let {
                InsightProvider.getHistoryToc(it)
            }
            // Restored only after the new adapters are in place, so the position refers to the
            // fresh list.
            binding.recyclerCarHistory.scrollToPosition(currentPosition)
            LayoutProvider.handleSortScroll(
                binding.cardOptionCarHistorySort,
                binding.recyclerCarHistory.adapter?.itemCount
            )
            binding.recyclerCarHistory.visibility = View.VISIBLE
            binding.viewCarHistoryScrollUp.visibility = View.VISIBLE
            binding.viewCarHistoryScrollDown.visibility = View.VISIBLE
            binding.frameProgressCarHistory.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Cancelling the children of parentJob stops running work for this view while keeping
        // coroutineScope usable when the view is recreated.
        parentJob.cancelChildren()
        // Any exception from unregistering, such as the receiver not being registered, is ignored
        // so the rest of the teardown still runs.
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (e: Exception) {}
        frameFabOption?.setOnClickListener(null)
        frameFabOption = null
        linearLayoutManager = null
        gridLayoutManager = null
        storage = null
        // The adapter is detached while the binding is still reachable; _binding is cleared right
        // after.
        _binding?.recyclerCarHistory?.adapter = null
        _binding = null
        super.onDestroyView()
    }

}
