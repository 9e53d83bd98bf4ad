/*
 * Shows the stored trip log entries in a RecyclerView that is either a one-column list or a grid,
 * with buttons to sort, scroll one step, switch layout and open a calendar dialog. onCreateView
 * builds the preference helpers and registers a broadcast receiver; onViewCreated picks the layout
 * manager from the stored linear flag, wires the listeners and calls readLogFiles, which fills the
 * adapters in a coroutine. The linear flag in logs decides which manager field is used by the
 * scroll helpers, switchLayoutView and setGridColumns. Because of this, logs and the binding must
 * stay set from onCreateView until onDestroyView, which cancels pending launches, unregisters the
 * receiver and releases the views.
 */
package com.dradabex.ui.page.navigation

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
import com.dradabex.databinding.FragmentNavigationLogBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LogPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.shared.dialog.AgendaDialogFragment
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class NavigationTripsFragment : Fragment() {

    /**
     * A SupervisorJob keeps one failed launch from cancelling the other children of the scope; the
     * failure goes to the handler instead.
     */
    private val parentJob = SupervisorJob()
    /**
     * Built with the CoroutineExceptionHandler companion key, so this element takes the handler
     * slot when added to the scope's context.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        ExceptionHandler(CoroutineExceptionHandler, this)
    /**
     * Every launch goes through this scope, so cancelling its children in onDestroyView stops work that
     * would otherwise touch a released binding. The handler catches exceptions from these launches
     * instead of letting them reach the thread.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentNavigationLogBinding? = null
    private val binding get() = _binding!!

    /**
     * Both helpers are set to null in onDestroyView, so the many logs!! reads must not run after
     * that.
     */
    private var logs: LogPrefs? = null
    private var storage: ConfigPrefs? = null

    /**
     * Only the manager for the current layout is replaced on each build; the getters below pick
     * one of these fields by the stored flag, so the field for that layout must already be set.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Holds the frame returned by the activity so its click listener can be removed in
     * onDestroyView.
     */
    private var frameFabOption: FrameLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        
        // Each cast assumes the host activity is MainActivity and throws otherwise.
        logs = LogPrefs(activity as MainActivity)
        storage = ConfigPrefs(activity as MainActivity)
        // Registered on each view creation and unregistered in onDestroyView, so the two calls
        // stay paired.
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentNavigationLogBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter().apply {
            addAction("com.dradabex.menu.MENU_UPDATE")
        }
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilter)
    }
    /**
     * Only the MENU_UPDATE action is handled: it calls the activity's navigateToNavigationTrips.
     * Any other action is ignored.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when(intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    (this@NavigationTripsFragment.activity as MainActivity).navigateToNavigationTrips()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        // setFabOption returns the frame that opens the calendar dialog when clicked.
        frameFabOption = (activity as MainActivity).setFabOption(OptionType.CALENDAR)
        frameFabOption?.setOnClickListener {
            val calendarDialog = AgendaDialogFragment()
            calendarDialog.show(parentFragmentManager, "calendar_dialog")
        }

        // A grid starts with 2 spans; setGridColumns may raise this to 4 once the view's size
        // changes.
        if (logs!!.loadLogIsLinear()) {
            linearLayoutManager = LinearLayoutManager(activity as MainActivity)
            binding.recyclerNavLog.layoutManager = linearLayoutManager
        } else {
            gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
            binding.recyclerNavLog.layoutManager = gridLayoutManager
        }
        // Decorations are added here once; switchLayoutView removes them all before adding them
        // again so they do not pile up.
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerNavLog)

        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarNavLog)
        LayoutProvider.switchListView(activity as MainActivity, binding.viewNavLogSwitchView, logs!!.loadLogIsLinear())
        readLogFiles()

        // Columns are recounted only when the size changes: a width that stays at 1080 skips the
        // call, while a change from 1080 to 2340 runs it.
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (v.width != oldRight - oldLeft || v.height != oldBottom - oldTop) setGridColumns()
        }
        // On every scroll change the list and both scroll buttons are passed to handleListScroll.
        binding.recyclerNavLog.setOnScrollChangeListener { _, _, _, _, _ ->
            LayoutProvider.handleListScroll(binding.recyclerNavLog, binding.viewLogScrollUp, binding.viewLogScrollDown)
        }

        binding.frameOptionNavLogView.setOnClickListener {
            // The flag is flipped before switchLayoutView, which reads the new value to choose the
            // manager.
            if (logs!!.loadLogIsLinear()) logs!!.storeLogIsLinear(false) else logs!!.storeLogIsLinear(true)
            switchLayoutView()
        }
        binding.frameOptionNavLogSort.setOnClickListener {
            // Throws if no adapter is attached; sorting a list of 0 or 1 item is skipped.
            val totalItems = (binding.recyclerNavLog.adapter?.itemCount)!!
            if (totalItems > 1) {
                // The stored order is flipped and a freshly sorted adapter replaces the old one;
                // the true argument goes with the new descending state. The null branch is taken
                // only when logs is null.
                when(logs?.loadLogDesc()) {
                    true -> {
                        logs?.storeLogDesc(false)
                        binding.recyclerNavLog.adapter = LocationProvider.sortLogList(activity as MainActivity)
                    }
                    false -> {
                        logs?.storeLogDesc(true)
                        binding.recyclerNavLog.adapter = LocationProvider.sortLogList(activity as MainActivity, true)
                    }
                    null -> {}
                }
            }
        }

        binding.viewLogScrollUp.setOnClickListener {
            val firstVisibleItemPosition = getFirstVisibleItemPosition()
            // The target is clamped to at least 0: first visible 5 scrolls to 4, while 0 or -1
            // (nothing visible) scrolls to 0.
            val position = if (firstVisibleItemPosition >= 1) firstVisibleItemPosition else 1
            binding.recyclerNavLog.smoothScrollToPosition(position - 1)
        }
        // A long press jumps straight to the top.
        binding.viewLogScrollUp.setOnLongClickListener {
            binding.recyclerNavLog.smoothScrollToPosition(0)
            true
        }
        binding.viewLogScrollDown.setOnClickListener {
            // Scrolls one item past the last visible one, for example from 7 to 8 in a list of 20.
            val lastVisibleItemPosition = getLastVisibleItemPosition()
            val totalItems = binding.recyclerNavLog.adapter!!.itemCount
            if (lastVisibleItemPosition < totalItems) binding.recyclerNavLog.smoothScrollToPosition(lastVisibleItemPosition + 1)
        }
        binding.viewLogScrollDown.setOnLongClickListener {
            // A long press scrolls to the layout manager's item count, the end of the list.
            val totalItems = binding.recyclerNavLog.layoutManager!!.itemCount
            binding.recyclerNavLog.smoothScrollToPosition(totalItems)
            true
        }
    }

    /**
     * Hides the table of contents, scroll buttons and options, then shows either the entries for
     * that date or the no-log message. getLocationByDate is called twice, once for the count and
     * once for the adapter that is attached. The hidden controls come back only through
     * readLogFiles or switchLayoutView.
     */
    fun filterLogByDate(c: Calendar) {
        binding.listLogToc.visibility = View.GONE
        binding.viewLogScrollUp.visibility = View.GONE
        binding.viewLogScrollDown.visibility = View.GONE
        binding.linearNavLogOption.visibility = View.GONE
        if (LocationProvider.getLocationByDate(activity as MainActivity, c).itemCount > 0) {
            binding.linearMsgNoLog.visibility = View.GONE
            binding.recyclerNavLog.visibility = View.VISIBLE
            binding.recyclerNavLog.adapter = LocationProvider.getLocationByDate(activity as MainActivity, c)
        } else {
            binding.recyclerNavLog.visibility = View.GONE
            binding.linearMsgNoLog.visibility = View.VISIBLE
        }
    }

    /**
     * Log files are erased by the user's options before the adapter is built, so the list shows
     * what remains afterwards. getLogAdapter is called once to count and once to attach.
     */
    private fun readLogFiles() {
        coroutineScope.launch(Dispatchers.Main) {
            LocationProvider.eraseLogFilesPerUserOptions(activity as MainActivity)
            if (LocationProvider.getLogAdapter(activity as MainActivity).itemCount > 0) {
                binding.recyclerNavLog.adapter = LocationProvider.getLogAdapter(activity as MainActivity)
                binding.listLogToc.adapter = LocationProvider.getLocationToc(activity as MainActivity)
                (activity as MainActivity).showHideFab(toShow = true, isResults = true)
                binding.recyclerNavLog.visibility = View.VISIBLE
                binding.viewLogScrollUp.visibility = View.VISIBLE
                binding.viewLogScrollDown.visibility = View.VISIBLE
                binding.linearMsgNoLog.visibility = View.GONE
                binding.linearNavLogOption.visibility = View.VISIBLE
                // The item count is passed on so the sort card can react to how many entries there
                // are.
                LayoutProvider.handleSortScroll(binding.cardOptionNavLogSort, binding.recyclerNavLog.adapter?.itemCount)
            } else {
                (activity as MainActivity).showHideFab(toShow = true, isResults = false)
                binding.recyclerNavLog.visibility = View.GONE
                binding.listLogToc.visibility = View.GONE
                binding.viewLogScrollUp.visibility = View.GONE
                binding.viewLogScrollDown.visibility = View.GONE
                binding.linearMsgNoLog.visibility = View.VISIBLE
                binding.linearNavLogOption.visibility = View.GONE
            }
            // The progress frame is hidden in both branches.
            binding.frameProgressNavigationLog.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the list in the layout that logs currently holds. The preference has already been
     * flipped, so the old position is read from the manager still attached to the list. If no
     * manager is attached, 0 is used and the list returns to the top.
     */
    private fun switchLayoutView() {

        coroutineScope.launch(Dispatchers.Main) {
            
            binding.frameProgressNavigationLog.visibility = View.VISIBLE
            binding.recyclerNavLog.visibility = View.GONE
            
            // GridLayoutManager extends LinearLayoutManager, so this cast works for either layout;
            // only a missing manager gives 0.
            val firstVisibleItemPosition = (binding.recyclerNavLog.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            // Removing index 0 until the count is zero clears every decoration before they are
            // added again below.
            while(binding.recyclerNavLog.itemDecorationCount > 0) {
                binding.recyclerNavLog.removeItemDecorationAt(0)
            }
            if (logs!!.loadLogIsLinear()) {
                linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                binding.recyclerNavLog.layoutManager = linearLayoutManager
            } else {
                gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
                binding.recyclerNavLog.layoutManager = gridLayoutManager
                // Spans are set now because the layout-change listener runs only when the view's
                // size changes.
                setGridColumns()
            }
            LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerNavLog)
            LayoutProvider.switchListView(activity as MainActivity, binding.viewNavLogSwitchView, logs!!.loadLogIsLinear())

            binding.recyclerNavLog.adapter = LocationProvider.getLogAdapter(activity as MainActivity)
            binding.listLogToc.adapter = LocationProvider.getLocationToc(activity as MainActivity)

            // The saved position is restored without animation after the new manager and adapter
            // are in place.
            binding.recyclerNavLog.scrollToPosition(firstVisibleItemPosition)
            
            binding.recyclerNavLog.visibility = View.VISIBLE
            binding.viewLogScrollUp.visibility = View.VISIBLE
            binding.viewLogScrollDown.visibility = View.VISIBLE
            binding.frameProgressNavigationLog.visibility = View.GONE
        }
    }

    /**
     * Reads from the manager of the layout that the flag currently names; that field must be
     * non-null.
     */
    private fun getLastVisibleItemPosition(): Int {
        return if (logs!!.loadLogIsLinear()) {
            linearLayoutManager!!.findLastVisibleItemPosition()
        } else {
            gridLayoutManager!!.findLastVisibleItemPosition()
        }
    }

    private fun getFirstVisibleItemPosition(): Int {
        return if (logs!!.loadLogIsLinear()) {
            linearLayoutManager!!.findFirstVisibleItemPosition()
        } else {
            gridLayoutManager!!.findFirstVisibleItemPosition()
        }
    }

    /**
     * Always refreshes the scroll buttons first. For a grid, spans are 2 unless the hide-toggle
     * setting is on, and then 4 in landscape and 2 in portrait. A linear list gets only the button
     * refresh.
     */
    private fun setGridColumns() {
        LayoutProvider.handleListScroll(binding.recyclerNavLog, binding.viewLogScrollUp, binding.viewLogScrollDown)
        if (!logs!!.loadLogIsLinear()) {
            var gridColumns = 2
            if (ConfigPrefs(activity as MainActivity).loadConfigHideToggle()) {
                gridColumns = if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) 4 else 2
            }
            gridLayoutManager?.spanCount = gridColumns
        }
    }

    override fun onDestroyView() {
        // Only the children are cancelled, so parentJob stays active and a later view of this
        // fragment can still launch work.
        coroutineScope.coroutineContext.cancelChildren()
        // Any exception from unregistering is caught and ignored.
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (e: Exception) { }

        // The adapter is detached before the binding reference is dropped.
        binding.recyclerNavLog.adapter = null
        linearLayoutManager = null
        gridLayoutManager = null
        frameFabOption?.setOnClickListener(null)
        frameFabOption = null
        storage = null
        logs = null
        _binding = null
        super.onDestroyView()
    }

    private class ExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>, val fragment: NavigationTripsFragment):
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler
    {
        // Prints the exception and hides the progress frame through the fragment scope.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // _binding is read with safe calls because this can run after onDestroyView has
            // cleared it, in which case nothing is hidden.
            fragment.coroutineScope.launch(Dispatchers.Main) {
                fragment._binding?.frameProgressNavigationLog?.visibility = View.GONE
            }
            GlobalScope.launch {
                println("Caught $exception")
            }
        }
    }
}
