/*
 * Shows the navigation log as a list of saved locations in a RecyclerView, laid out as a single
 * column or a grid according to a stored preference. The log adapters come from LocationProvider
 * inside a main-thread coroutine, and the page switches between the list and an empty-state
 * message depending on whether any entries come back. The option buttons flip the stored layout or
 * sort preference. A layout change reloads the page through MainActivity, while a sort change
 * attaches a newly sorted adapter. A broadcast receiver is registered in onCreateView and
 * unregistered in onDestroyView, and the coroutine scope is cancelled in onDestroy.
 */
package com.dradabex.ui.page.navigation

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
import com.dradabex.databinding.FragmentNavigationLogBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LogPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.shared.dialog.CalendarDialogFragment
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
import kotlinx.coroutines.launch

class NavigationLogFragment : Fragment() {

    /**
     * Backing field for binding. It is set in onCreateView and nulled in onDestroyView, so reading
     * binding outside that window throws.
     */
    private var _binding : FragmentNavigationLogBinding? = null
    /**
     * This frame belongs to the activity layout, not this fragment's. readLogFiles shows it only
     * when log entries exist.
     */
    private var frameFabOption: FrameLayout? = null
    /**
     * Only one of the two layout managers is ever created per view, chosen by loadLogIsLinear in
     * onViewCreated. The visible-position helpers read the same preference to decide which one to
     * use.
     */
    private var linearLayoutManager : LinearLayoutManager? = null
    private var gridLayoutManager : GridLayoutManager? = null
    private var storage : ConfigPrefs? = null
    /**
     * Holds the layout and sort preferences. From onViewCreated on it is read with !!, so it must
     * be set before the view is built.
     */
    private var logs : LogPrefs? = null

    //    Tasks
    private val parentJob = SupervisorJob()
    /**
     * Handles any exception a coroutine launched in coroutineScope does not catch. It shows the
     * error frame on the main thread and prints the exception from a separate coroutine. If the
     * view is already gone, view?. makes the UI step do nothing.
     */
    private val coroutineExceptionHandler = object: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable){
            coroutineScope.launch(Dispatchers.Main) {
//                handle UI here
                view?.findViewById<FrameLayout>(R.id.frame_error_navigation_log)?.visibility = View.VISIBLE
            }
//            handle background task here
            GlobalScope.launch {
                println("Caught $exception")
            }
        }
    }
    /**
     * Because the scope uses a SupervisorJob, one failing child does not cancel the scope or its
     * other children. The scope stays usable until onDestroy cancels it.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

//    View binding
    private val binding get() = _binding!!

    /**
     * The preferences and the broadcast receiver are set up before inflation. Each call registers
     * the receiver once, which matches the single unregister in onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        logs = LogPrefs(activity as MainActivity)
        storage = ConfigPrefs(activity as MainActivity)
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentNavigationLogBinding.inflate(inflater, container, false)
        return binding.root

    }

    private fun registerServiceReceiver(context: Context){

        val filter = IntentFilter()
        // The filter matches only the menu update action, which mReceiver handles.
        filter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, filter)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

//        Set up action bar
        (activity as MainActivity).toggleAction()

//        Set up on click listener for calendar fab
        frameFabOption = (activity as MainActivity).findViewById(R.id.frame_fab_option)

//        Set up fab group
        LayoutProvider.setFabOption(activity as MainActivity, OptionType.CALENDAR)

//        Set up calendar fab
        frameFabOption?.setOnClickListener {

            val calendarDialogFragment = CalendarDialogFragment()
            (activity as MainActivity).loadOptionDialog(calendarDialogFragment, true)

        }

//        Set up view layout manager
        when(logs!!.loadLogIsLinear()){
            true -> {

                linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                binding.recyclerNavLog.layoutManager = linearLayoutManager
            }
            false -> {

                // The grid starts with two columns, and setGridColumns may change the span when
                // the view size changes.
                gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
                binding.recyclerNavLog.layoutManager = gridLayoutManager
            }
        }

//        Set up recycler view decoration
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerNavLog)

//        Set up progress bar
        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarNavLog)

//        Set up recycler view switch option view
        LayoutProvider.switchListView(activity as MainActivity, binding.viewNavLogSwitchView, logs!!.loadLogIsLinear())

//        Reading locations to show log entries
        readLogFiles()

//        Start listening for changes in view
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->

            if ((v.width != oldRight - oldLeft) || (v.height != oldBottom - oldTop)){

                setGridColumns()

            }

        }

        LayoutProvider.handleRecyclerScroll(activity as MainActivity, binding.recyclerNavLog, binding.frameGuidelineNavLog)

//        handle log scroll option view show or hide
        when(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // View.setOnScrollChangeListener needs API 23. On older versions the scroll arrows are
            // refreshed only through setGridColumns on a size change.
            true ->{

                binding.recyclerNavLog.setOnScrollChangeListener { _, _, _, _, _ ->

                    LayoutProvider.handleListScroll(binding.recyclerNavLog, binding.viewLogScrollUp, binding.viewLogScrollDown)

                }

            }
        }

//        Set up view option
        binding.frameOptionNavLogView.setOnClickListener {

            // The stored flag is flipped and the page is navigated to again, so onViewCreated
            // rebuilds it with the other layout manager.
            when(logs!!.loadLogIsLinear()){

                true ->{
                    logs!!.storeLogIsLinear(false)
                }

                false ->{
                    logs!!.storeLogIsLinear(true)
                }
            }

//            Reload fragment
            (activity as MainActivity).navigateToNavigationLog()

        }

//        Set up descending order option
        binding.frameOptionNavLogSort.setOnClickListener {

            // This assumes an adapter is already attached. With zero or one entry, sorting is
            // skipped.
            val logEntry = binding.recyclerNavLog.adapter?.itemCount!!
            if (logEntry > 1){

                // Each click flips the stored descending flag and replaces the adapter with a
                // newly sorted one, passing true only when the new stored value is true. If logs
                // is null, the result is null and the else branch does nothing.
                val logAscValue = logs?.loadLogDesc()
                when(logAscValue){
                    true -> {

                        logs?.storeLogDesc(false)
                        binding.recyclerNavLog.adapter = LocationProvider.sortLogList(activity as MainActivity)
                    }
                    false -> {

                        logs?.storeLogDesc(true)
                        binding.recyclerNavLog.adapter = LocationProvider.sortLogList(activity as MainActivity, true)
                    }
                    else -> {}
                }
            }

        }

        binding.viewLogScrollUp.setOnClickListener {

            // The position is clamped so the target is never negative. A first visible position of
            // 5 scrolls to 4, while 0 or -1 (no item visible) scrolls to 0.
            var firstItemPosition = getFirstVisibleItemPosition()
            if (firstItemPosition < 1){

                firstItemPosition = 1
            }

            binding.recyclerNavLog.smoothScrollToPosition(firstItemPosition - 1)
        }

        // Returning true consumes the long press, so no click is delivered afterward.
        binding.viewLogScrollUp.setOnLongClickListener {

            binding.recyclerNavLog.smoothScrollToPosition(0)
            true
        }

        binding.viewLogScrollDown.setOnClickListener {

            // The list moves one item past the last visible one. For example, with 20 items and
            // item 7 last visible, it scrolls to 8.
            val lastItemPosition = getLastVisibleItemPosition()
            if (lastItemPosition < binding.recyclerNavLog.adapter!!.itemCount){

                binding.recyclerNavLog.smoothScrollToPosition(lastItemPosition + 1)
            }

        }

        binding.viewLogScrollDown.setOnLongClickListener {

            // Uses the layout manager's item count as the target, so the list scrolls all the way
            // to the end.
            val lastItemPosition = binding.recyclerNavLog.layoutManager!!.itemCount
            binding.recyclerNavLog.smoothScrollToPosition(lastItemPosition)
            true

        }

//        Highlight navigation log on navigation bar
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.NAVIGATION, PageType.NAVIGATION_LOG, true)

    }

    private val mReceiver = object : BroadcastReceiver(){

        // Any menu update navigates back to this page, which rebuilds the fragment from scratch.
        override fun onReceive(context: Context?, intent: Intent) {
            when(intent.action){
                "com.dradabex.menu.MENU_UPDATE" -> {

                    (activity as MainActivity).navigateToNavigationLog()

                }

            }

        }
    }

    /**
     * Hides the table of contents, the scroll arrows, the guideline and the option bar whatever
     * the result. Only the recycler or the no-log message is left visible. getLocationByDate is
     * called twice: once to test the count and once for the adapter that gets attached.
     */
    fun filterLogByDate(selectedDate: Calendar){

        binding.frameGuidelineNavLog.visibility = View.GONE
        binding.listLogToc.visibility = View.GONE
        binding.viewLogScrollUp.visibility = View.GONE
        binding.viewLogScrollDown.visibility = View.GONE
        binding.linearNavLogOption.visibility = View.GONE

//        Check if locations exist for date selected
        when(LocationProvider.getLocationByDate(activity as MainActivity, selectedDate).itemCount > 0){
            true -> {

                binding.linearMsgNoLog.visibility = View.GONE
                binding.recyclerNavLog.visibility = View.VISIBLE
                binding.recyclerNavLog.adapter = LocationProvider.getLocationByDate(activity as MainActivity, selectedDate)
            }
            false -> {

                binding.recyclerNavLog.visibility = View.GONE
                binding.linearMsgNoLog.visibility = View.VISIBLE
            }
        }

    }

    private fun readLogFiles(){

        // Runs on the main thread, so the provider calls block it. If one of them throws, the
        // handler shows the error frame and the progress frame below stays visible.
        coroutineScope.launch(Dispatchers.Main) {

//        Delete locations based on user's collection period
            LocationProvider.eraseLogFilesPerUserOptions(activity as MainActivity)
//          If there are location files inside directories, display it
            when(LocationProvider.getLogAdapter(activity as MainActivity).itemCount > 0){
                true -> {

                    binding.recyclerNavLog.adapter = LocationProvider.getLogAdapter(activity as MainActivity)
                    binding.listLogToc.adapter = LocationProvider.getLocationToc(activity as MainActivity)

//                Show recycler view
                    binding.recyclerNavLog.visibility = View.VISIBLE
                    binding.viewLogScrollUp.visibility = View.VISIBLE
                    binding.viewLogScrollDown.visibility = View.VISIBLE

//                Hide empty message
                    binding.linearMsgNoLog.visibility = View.GONE

//                Show navigation options
                    binding.linearNavLogOption.visibility = View.VISIBLE

//                Show option calendar fab
                    frameFabOption?.visibility = View.VISIBLE

//                        Check sort option view
                    LayoutProvider.handleSortScroll(binding.cardOptionNavLogSort, binding.recyclerNavLog.adapter?.itemCount)

                }
                false -> {

//                Hide recycler view
                    binding.recyclerNavLog.visibility = View.GONE
                    binding.listLogToc.visibility = View.GONE
                    binding.viewLogScrollUp.visibility = View.GONE
                    binding.viewLogScrollDown.visibility = View.GONE

//                Show no log available
                    binding.linearMsgNoLog.visibility = View.VISIBLE

//                Hide navigation options
                    binding.linearNavLogOption.visibility = View.GONE

//                Hide option calendar fab
                    frameFabOption?.visibility = View.GONE
                }
            }

//        Hide progress frame
            binding.frameProgressNavigationLog.visibility = View.GONE

        }


    }

//    Get last visible item position from recycler view
    private fun getLastVisibleItemPosition(): Int{

        // The preference must still match the manager created in onViewCreated, because only that
        // manager is non-null.
        return when(logs!!.loadLogIsLinear()){

            true -> {

                linearLayoutManager!!.findLastVisibleItemPosition()
            }
            false -> {

                gridLayoutManager!!.findLastVisibleItemPosition()
            }
        }
    }

    private fun getFirstVisibleItemPosition(): Int{

        return when(logs!!.loadLogIsLinear()){

            true -> {

                linearLayoutManager!!.findFirstVisibleItemPosition()
            }
            false -> {

                gridLayoutManager!!.findFirstVisibleItemPosition()
            }
        }
    }

//    Set span count for grid layout manager
    private fun setGridColumns(){

        // The scroll arrows are refreshed on every size change, in both linear and grid mode.
        LayoutProvider.handleListScroll(binding.recyclerNavLog, binding.viewLogScrollUp, binding.viewLogScrollDown)

        if (!logs!!.loadLogIsLinear()){

            // The span is 4 only when the hide-toggle config is true and the screen is landscape.
            // Every other case gives 2; for example, landscape with the config false still gives
            // 2.
            val numberOfColumns = run {

                when(ConfigPrefs(activity as MainActivity).loadConfigHideToggle()){

                    true -> {

                        when(LayoutProvider.isLandscapeOrientation(activity as MainActivity)){

                            true -> {

//                                Landscape orientation 4 columns
                                4
                            }

                            false -> {

//                                Portrait orientation 2 columns
                                2
                            }

                        }

                    }

                    false -> {

//                        2 columns view
                        2
                    }

                }

            }

            // In linear mode this branch is skipped. The safe call covers the grid manager being
            // null.
            gridLayoutManager?.spanCount = numberOfColumns
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a readLogFiles coroutine that is still pending. A cancelled scope cannot launch
        // again, so this instance never reloads afterward.
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        // The adapter is detached while binding is still valid, because binding is nulled at the
        // end of this method.
        binding.recyclerNavLog.adapter = null
        super.onDestroyView()
        (activity as MainActivity).unregisterReceiver(mReceiver)

//        Disable highlighting of navigation log on navigation bar
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.NAVIGATION, PageType.NAVIGATION_LOG, false)
        // After these lines, binding and the helpers that use logs or the layout managers throw
        // until onCreateView runs again.
        gridLayoutManager = null
        linearLayoutManager = null
        storage = null
        logs = null
        _binding = null

    }

}
