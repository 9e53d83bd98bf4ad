/*
 * Shows the device's recent calls in a RecyclerView whose list or grid layout and sort order come
 * from ContactPrefs. onCreateView creates the prefs and registers a broadcast receiver.
 * onViewCreated then installs the layout manager, loads the list and wires the scroll, switch and
 * sort buttons. Loading and layout switching run on a Main-dispatcher scope whose exception
 * handler falls back to the empty-call message. A menu-update broadcast reloads the list.
 * onDestroyView cancels pending work, unregisters the receiver and clears every view reference, so
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.dradabex.ui.page.phone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.databinding.FragmentPhoneCallsBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PhoneCallsFragment : Fragment() {

    private var _binding: FragmentPhoneCallsBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreateView or after
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding!!

    /**
     * Only the manager matching the stored layout mode is attached to the recycler; the other is
     * null or left over from an earlier switch.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null

    // STORAGE PREFERENCES
    private var storage: ContactPrefs? = null

    // HANDLER EXCEPTIONS
    private val parentJob = SupervisorJob()
    /**
     * Installed in coroutineScope so that an uncaught failure in any launched block leaves the
     * screen in a defined state instead of a half-shown list.
     */
    private val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // coroutineScope is declared below this object, but it is only read when an exception
            // arrives, by which time it is initialised; the view changes are posted to the main
            // thread.
            coroutineScope.launch(Dispatchers.Main) {
                // The safe call skips the view changes when the failure arrives after
                // onDestroyView has released the binding.
                _binding?.let {
                    it.frameProgressPhoneRecent.visibility = View.GONE
                    it.recyclerCallRecent.visibility = View.GONE
                    it.linearMsgNoCall.visibility = View.VISIBLE
                }
            }
            // The caught exception is printed from a separate scope, apart from the UI update.
            GlobalScope.launch {
                println("Caught $exception")
            }
        }
    }

    // COROUTINE SCOPE
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    // MENU UPDATED
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Any other action is ignored; a menu update re-runs the same load path used when the view
        // is first created.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    readRecentCalls()
                }
            }
        }
    }

    /**
     * The prefs and the receiver are set up before inflation, so onViewCreated can read storage.
     * The receiver is registered on each view creation and removed again in onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // GET STORAGE INSTANCE
        storage = ContactPrefs(this.context as MainActivity)

        // REGISTER BROADCAST
        registerServiceReceiver(activity as MainActivity)

        // INFLATE FRAME
        _binding = FragmentPhoneCallsBinding.inflate(inflater, container, false)
        return binding.root
    }

    // BROADCAST REGISTER SERVICE RECEIVER
    private fun registerServiceReceiver(context: Context) {
        // The filter holds the same action string that onReceive matches.
        val filter = IntentFilter()
        filter.addAction("com.dradabex.menu.MENU_UPDATE")

        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    /**
     * Order matters: the layout manager must be attached before the scroll helpers ask it for
     * visible positions, and readRecentCalls sets the adapter afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()

        // CHECK IF LINEAR LAYOUT
        if (storage!!.loadContactRecentIsLinear()) {
            linearLayoutManager = LinearLayoutManager(activity as MainActivity)
            binding.recyclerCallRecent.layoutManager = linearLayoutManager
        } else {
            gridLayoutManager = GridLayoutManager((activity as MainActivity), 2)
            binding.recyclerCallRecent.layoutManager = gridLayoutManager
        }
        // RECYCLER LIST DIVIDER
        LayoutProvider.addRecyclerDecoration((activity as MainActivity), binding.recyclerCallRecent)

        // SWITCH VIEW IMAGE
        LayoutProvider.switchListView((activity as MainActivity), binding.viewPhoneRecentSwitchView, storage!!.loadContactRecentIsLinear())

        // PROGRESS HIGHLIGHT
        LayoutProvider.highlightProgress((activity as MainActivity), binding.progressBarPhoneRecent)

        // READ CALL RECENT LIST
        readRecentCalls()

        // LISTEN FOR RECYCLER SCROLLING
        binding.recyclerCallRecent.setOnScrollChangeListener { _, _, _, _, _ ->

            // HANDLE LIST SCROLL
            LayoutProvider.handleListScroll(binding.recyclerCallRecent, binding.viewPhoneRecentScrollUp, binding.viewPhoneRecentScrollDown)
        }

        // SWITCH LIST VIEW CLICK
        binding.frameOptionPhoneRecentView.setOnClickListener {

            // CHECK IF LINEAR ALREADY TOGGLED
            if (storage!!.loadContactRecentIsLinear()) {
                storage!!.storeContactRecentIsLinear(false)
            } else {
                storage!!.storeContactRecentIsLinear(true)
            }
            // SWITCH LAYOUT VIEW
            switchLayoutView()
        }

        // RESIZE CHECK LAYOUT CHANGE
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (v.width != oldRight - oldLeft || v.height != oldBottom - oldTop) {
                setGridColumns()
            }
        }

        // IMAGE BUTTON SCROLL UP CLICK
        binding.viewPhoneRecentScrollUp.setOnClickListener {
            // Targets the item just above the first visible one. A first position of 0, or -1 when
            // nothing is visible, is raised to 1, so the target never drops below 0.
            var i: Int = getFirstVisibleItemPosition()
            if (i < 1) {
                i = 1
            }
            binding.recyclerCallRecent.smoothScrollToPosition(i - 1)
        }
        // IMAGE BUTTON SCROLL UP LONG CLICK
        binding.viewPhoneRecentScrollUp.setOnLongClickListener {
            binding.recyclerCallRecent.smoothScrollToPosition(0)
            true
        }
        // IMAGE BUTTON SCROLL DOWN CLICK
        binding.viewPhoneRecentScrollDown.setOnClickListener {
            // Targets the item below the last visible one, e.g. last visible 9 of 20 scrolls to
            // 10; no scroll is started when the position is not below the adapter count.
            val i: Int = getLastVisibleItemPosition()
            if (i < binding.recyclerCallRecent.adapter!!.itemCount) {
                binding.recyclerCallRecent.smoothScrollToPosition(i + 1)
            }
        }
        // IMAGE BUTTON SCROLL DOWN LONG CLICK
        binding.viewPhoneRecentScrollDown.setOnLongClickListener {
            // Scrolls to the item count, one past the last index, which RecyclerView treats as the
            // end of the list.
            val i: Int = binding.recyclerCallRecent.layoutManager!!.itemCount
            binding.recyclerCallRecent.smoothScrollToPosition(i)

            true
        }
        // VIEW RECENT SORT ORDER CLICK
        binding.frameOptionPhoneRecentSort.setOnClickListener {

            // CHECK IF ADAPTER HAS ANY ITEMS TO SORT
            if (binding.recyclerCallRecent.adapter?.itemCount!! > 1) {

                // TAP FOR DISABLE DESCENDING
                if (storage!!.loadContactRecentDesc()) {
                    storage?.storeContactRecentDesc(false)

                    binding.recyclerCallRecent.adapter = PhoneProvider.sortRecentList((activity as MainActivity))
                    return@setOnClickListener
                }

                // TAP FOR ENABLE DESCENDING
                if (!storage!!.loadContactRecentDesc()) {
                    storage?.storeContactRecentDesc(true)

                    binding.recyclerCallRecent.adapter = PhoneProvider.sortRecentList((activity as MainActivity), true)
                }
            }
        }
    }

    // START:: LOAD LAYOUT POSITIONS
    private fun getLastVisibleItemPosition(): Int {
        // Picks the manager matching the stored mode, so both helpers depend on that manager
        // having been created for the current mode.
        return if (storage!!.loadContactRecentIsLinear()) return linearLayoutManager?.findLastVisibleItemPosition()!! else gridLayoutManager?.findLastVisibleItemPosition()!!
    }
    // START:: LOAD LAYOUT POSITIONS
    private fun getFirstVisibleItemPosition(): Int {
        return if (storage!!.loadContactRecentIsLinear()) return linearLayoutManager?.findFirstVisibleItemPosition()!! else gridLayoutManager?.findFirstVisibleItemPosition()!!
    }

    // START:: LAYOUT SPAN COUNT
    private fun setGridColumns() {

        // HANDLE LIST SCROLL
        LayoutProvider.handleListScroll(binding.recyclerCallRecent, binding.viewPhoneRecentScrollUp, binding.viewPhoneRecentScrollDown)

        // GRID LAYOUT ONLY
        if (!storage!!.loadContactRecentIsLinear()) {

            // DEFAULT 2 COLUMNS
            var columns = 2
            // Four columns need both the hide-detail setting and landscape; every other case keeps
            // 2. For example, hide on in portrait gives 2 and hide on in landscape gives 4.
            if (ConfigPrefs((activity as MainActivity)).loadConfigHideToggle()) {

                // HIDE DETAIL LABEL: 4 COLUMNS IN LANDSCAPE, OTHERWISE 2
                columns = if (LayoutProvider.isLandscapeOrientation((activity as MainActivity))) 4 else 2
            }
            gridLayoutManager?.spanCount = columns
        }
    }

    // SWITCH LAYOUT VIEW
    private fun switchLayoutView() {

        // LAUNCH COROUTINE SCOPE
        coroutineScope.launch(Dispatchers.Main) {
            // HANDLE PROGRESS SHOWING / HIDING
            binding.frameProgressPhoneRecent.visibility = View.VISIBLE

            // HANDLE LIST SHOWING / HIDING
            binding.recyclerCallRecent.visibility = View.GONE

            // FETCH FIRST VISIBLE POSITION
            val i = (if (storage!!.loadContactRecentIsLinear()) {
                gridLayoutManager
            } else linearLayoutManager)?.findFirstVisibleItemPosition() ?: 0

            // REMOVE ALL ITEM DECORATIONS / DIVIDERS
            while (binding.recyclerCallRecent.itemDecorationCount > 0) {
                binding.recyclerCallRecent.removeItemDecorationAt(0)
            }
            // REFRESH LAYOUT MANAGER
            if (storage!!.loadContactRecentIsLinear()) {
                linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                binding.recyclerCallRecent.layoutManager = linearLayoutManager
            } else {
                // The grid starts with 2 columns, and setGridColumns may raise that to 4 at once.
                gridLayoutManager = GridLayoutManager((activity as MainActivity), 2)
                binding.recyclerCallRecent.layoutManager = gridLayoutManager

                setGridColumns()
            }
            // RECYCLER LIST DIVIDER
            LayoutProvider.addRecyclerDecoration((activity as MainActivity), binding.recyclerCallRecent)

            // SWITCH VIEW IMAGE
            LayoutProvider.switchListView((activity as MainActivity), binding.viewPhoneRecentSwitchView, storage!!.loadContactRecentIsLinear())

            // LOAD LIST
            binding.recyclerCallRecent.adapter = PhoneProvider.getRecentList((activity as MainActivity))

            // LOAD TABLE OF CONTENTS
            binding.listPhoneRecentToc.adapter = PhoneProvider.getRecentToc((activity as MainActivity))

            // KEEP POSITION
            binding.recyclerCallRecent.scrollToPosition(i)

            // HANDLE SORT SCROLL
            LayoutProvider.handleSortScroll(binding.cardOptionPhoneRecentSort, binding.recyclerCallRecent.adapter?.itemCount)

            // HANDLE LIST SHOWING
            binding.recyclerCallRecent.visibility = View.VISIBLE

            // HANDLE SCROLL UP / DOWN BUTTONS
            binding.viewPhoneRecentScrollUp.visibility = View.VISIBLE
            binding.viewPhoneRecentScrollDown.visibility = View.VISIBLE

            // HANDLE PROGRESS SHOWING / HIDING
            binding.frameProgressPhoneRecent.visibility = View.GONE
        }
    }


    // LAUNCH COROUTINE READ RECENT CALL LIST
    private fun readRecentCalls() {

        // LAUNCH COROUTINE SCOPE
        coroutineScope.launch(Dispatchers.Main) {

            // <<<< -- RECENT CALLS -- >>>>
            if (PhoneProvider.getRecentList((activity as MainActivity)).itemCount > 0) {

                // LOAD LIST
                binding.recyclerCallRecent.adapter = PhoneProvider.getRecentList((activity as MainActivity))

                // LOAD TABLE OF CONTENTS
                binding.listPhoneRecentToc.adapter = PhoneProvider.getRecentToc((activity as MainActivity))
                binding.listPhoneRecentToc.visibility = View.VISIBLE

                // HANDLE LIST SHOWING / HIDE
                binding.recyclerCallRecent.visibility = View.VISIBLE

                // HANDLE SCROLL UP / DOWN BUTTONS
                binding.viewPhoneRecentScrollUp.visibility = View.VISIBLE
                binding.viewPhoneRecentScrollDown.visibility = View.VISIBLE

                // BINDING LIST OPTIONS
                binding.linearPhoneRecentOption.visibility = View.VISIBLE

                // HANDLE SORT SCROLL
                LayoutProvider.handleSortScroll(binding.cardOptionPhoneRecentSort, binding.recyclerCallRecent.adapter?.itemCount)

                // HANDLE EMPTY BINDING LAYOUT
                binding.linearMsgNoCall.visibility = View.GONE

            } else {
                // HANDLE LIST HIDING
                binding.recyclerCallRecent.visibility = View.GONE
                binding.listPhoneRecentToc.visibility = View.GONE
                binding.viewPhoneRecentScrollUp.visibility = View.GONE
                binding.viewPhoneRecentScrollDown.visibility = View.GONE

                // BINDING LIST OPTIONS
                binding.linearPhoneRecentOption.visibility = View.GONE

                // HANDLE EMPTY BINDING LAYOUT
                binding.linearMsgNoCall.visibility = View.VISIBLE
            }
            // HANDLE PROGRESS SHOWING / HIDING
            binding.frameProgressPhoneRecent.visibility = View.GONE
        }
    }

    // DESTROY VIEW
    override fun onDestroyView() {

        // CANCEL COROUTINE
        parentJob.cancelChildren()

        // UNREGISTER RECEIVER
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (ignored: Exception) {
        }
        // RELEASE INSTANCES
        linearLayoutManager = null
        gridLayoutManager = null
        storage = null

        // RECYCLER ADAPTER CLEANUP
        _binding?.recyclerCallRecent?.adapter = null

        // RELEASE BINDING
        _binding = null
        super.onDestroyView()
    }
}
