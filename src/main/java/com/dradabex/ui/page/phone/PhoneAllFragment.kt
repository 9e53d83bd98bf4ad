/*
 * Shows the device's contacts in a RecyclerView that switches between a one-column list and a
 * grid, with a search mode driven by the activity's floating action button. onCreateView loads
 * ContactPrefs and registers a broadcast receiver, then onViewCreated picks the layout manager
 * from the stored linear flag, wires the scroll, sort and layout-toggle controls, and calls
 * readContacts. readContacts fills the adapters on the main thread once READ_CONTACTS is granted.
 * The fab alternates between a search handler and a close handler; typing stores each non-empty
 * query as pending and shows filtered results, and losing focus then adds that query to the saved
 * list. The layout managers and the binding are cleared in onDestroyView.
 */
package com.dradabex.ui.page.phone

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.contact.AutoCompleteEntity
import com.dradabex.contact.TocType
import com.dradabex.databinding.FragmentPhoneAllBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.FabType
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

class PhoneAllFragment : Fragment() {

    /**
     * Supervisor parent, so one failed launch does not cancel its siblings or the scope; it is
     * cancelled in onDestroy.
     */
    private val parentJob = SupervisorJob()
    /**
     * Handles failures not caught inside coroutines of coroutineScope: it shows the error frame on
     * the main thread and prints the exception from a separate coroutine.
     */
    private val coroutineExceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            coroutineScope.launch(Dispatchers.Main) {
                view!!
                    .findViewById<FrameLayout>(R.id.frame_error_phone_all)
                    .visibility = View.VISIBLE
            }
            GlobalScope.launch {
                println("Caught $exception")
            }
        }
    }
    /**
     * Main is the default dispatcher, so coroutines launched here may touch views directly.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    private var _binding: FragmentPhoneAllBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Only the manager matching the stored linear flag is created for each view;
     * getFirstVisibleItemPosition and getLastVisibleItemPosition read the same flag to choose one,
     * so the flag and the created manager must agree.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null

    private var frameFab: FrameLayout? = null
    /**
     * Set by displayAutoCompleteResults after it stores a pending query; a focus loss while it is
     * true saves that query once and resets it.
     */
    private var isSavedQuery = false

    private var storage: ContactPrefs? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set before the view exists so that onViewCreated and the listeners can dereference
        // storage with !!.
        storage = ContactPrefs(activity as MainActivity)
        // Registered per view here and unregistered in onDestroyView.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentPhoneAllBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    /**
     * Reloads the contact list whenever the menu update action is broadcast.
     */
    private val mReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when(intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    readContacts()
                }
            }
        }
    }

    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        frameFab = (activity as MainActivity).findViewById(R.id.frame_fab)

        // The stored flag decides between a single-column list and a grid.
        when (storage!!.loadContactAllIsLinear()) {
            true -> {
                linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                binding.recyclerContactAll.layoutManager = linearLayoutManager
            }
            false -> {
                // The grid starts with 2 spans; setGridColumns may raise this to 4 after layout.
                gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
                binding.recyclerContactAll.layoutManager = gridLayoutManager
            }
        }

        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerContactAll)

        LayoutProvider.switchListView(
            activity as MainActivity,
            binding.viewPhoneAllSwitchView,
            storage!!.loadContactAllIsLinear()
        )

        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarPhoneAll)

        // The fab starts in search mode; searchInAllContacts and searchClose swap it between
        // search and close.
        setFabSearch()
        readContacts()

        LayoutProvider.handleRecyclerScroll(activity as MainActivity, binding.recyclerContactAll, binding.frameGuidelinePhoneAll)

        // View.setOnScrollChangeListener needs API 23, so below that the scroll buttons are not
        // refreshed on scroll.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                binding.recyclerContactAll
                    .setOnScrollChangeListener {
                            _, _, _, _, _ -> LayoutProvider.handleListScroll(binding.recyclerContactAll, binding.viewPhoneAllScrollUp, binding.viewPhoneAllScrollDown)
                    }
            }
        }

        // Losing focus after typing is what commits the pending query to the saved list.
        binding.textEditSearchAll
            .setOnFocusChangeListener {
                view, hasFocus -> when {
                !hasFocus -> when {
                    isSavedQuery -> {
                        saveLastQuery()
                        isSavedQuery = false
                    }
                }
            }
            }

        // Flips the stored layout flag and navigates to this page again, so a new view is built
        // with the other layout manager rather than being swapped in place.
        binding.frameOptionPhoneAllView.setOnClickListener {
            when(storage!!.loadContactAllIsLinear()) {
                true -> {
                    storage!!.storeContactAllIsLinear(false)
                }
                false -> {
                    storage!!.storeContactAllIsLinear(true)
                }
            }
            (activity as MainActivity).navigateToPhoneAll()
        }

        // Span count is recomputed only when the view's size actually changes, for example after a
        // rotation.
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if(v.width != (oldRight - oldLeft) || v.height != (oldBottom - oldTop)) {
                setGridColumns()
            }
        }

        // Scrolls one item up. A first visible position below 1 (0, or -1 when nothing is visible)
        // is clamped to 1, so the target is never below 0; with item 5 first visible it scrolls to
        // 4.
        binding.viewPhoneAllScrollUp.setOnClickListener {
            var first = getFirstVisibleItemPosition()
            when (first < 1) {
                true -> {
                    first = 1
                }
            }
            binding.recyclerContactAll.smoothScrollToPosition(first - 1)
        }

        // A long press jumps straight to the top.
        binding.viewPhoneAllScrollUp.setOnLongClickListener {
            binding.recyclerContactAll.smoothScrollToPosition(0)
            true
        }

        // Scrolls one item past the last visible one, for example from 9 to 10 in a list of 20,
        // and only while the last visible position is below the item count.
        binding.viewPhoneAllScrollDown.setOnClickListener {
            var last = getLastVisibleItemPosition()
            val adapter = binding.recyclerContactAll.adapter!!
            when {
                last < adapter.itemCount -> {
                    binding.recyclerContactAll.smoothScrollToPosition(last + 1)
                }
            }
        }

        // A long press scrolls toward the end, using the layout manager's item count as the
        // target.
        binding.viewPhoneAllScrollDown.setOnLongClickListener {
            val layoutManager = binding.recyclerContactAll.layoutManager!!
            val lastItem = layoutManager.itemCount
            binding.recyclerContactAll.smoothScrollToPosition(lastItem)
            true
        }

        binding.frameOptionPhoneAllSort.setOnClickListener {
            // With one item or none, sorting is skipped; an adapter that was never set counts as
            // none.
            val itemCount = binding.recyclerContactAll.adapter?.itemCount ?: 0
            // Each tap flips the stored descending flag and installs a freshly sorted adapter:
            // from true it stores false and calls sortContactList with its defaults; from false it
            // stores true and passes false, true.
            when(itemCount > 1) {
                true -> {
                    when(storage!!.loadContactListDesc()) {
                        true -> {
                            storage?.storeContactListDesc(false)
                            binding.recyclerContactAll.adapter = PhoneProvider.sortContactList(activity as MainActivity)
                        }
                        false -> {
                            when(storage!!.loadContactListDesc()) {
                                false -> {
                                    storage?.storeContactListDesc(true)
                                    binding.recyclerContactAll.adapter = PhoneProvider.sortContactList(activity as MainActivity,false,true)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Turns the navbar highlight on; onDestroyView turns it off again.
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.PHONE, PageType.PHONE_LIST, true)
    }

    /**
     * Returns the position from whichever manager the stored flag selects; RecyclerView reports -1
     * when no item is visible.
     */
    private fun getLastVisibleItemPosition(): Int {
        val layoutManager = when (storage!!.loadContactAllIsLinear()) {
            true -> linearLayoutManager!!.findLastVisibleItemPosition()
            false -> gridLayoutManager!!.findLastVisibleItemPosition()
        }
        return layoutManager
    }

    private fun getFirstVisibleItemPosition(): Int {
        val layoutManager = when (storage!!.loadContactAllIsLinear()) {
            true -> linearLayoutManager!!.findFirstVisibleItemPosition()
            false -> gridLayoutManager!!.findFirstVisibleItemPosition()
        }
        return layoutManager
    }

    /**
     * Refreshes the scroll buttons first, then in grid mode picks the span count: 2 by default, 4
     * only when the hide-toggle config is true and the device is in landscape. For example,
     * landscape with the toggle hidden gives 4, and portrait always gives 2.
     */
    private fun setGridColumns() {
        LayoutProvider.handleListScroll(binding.recyclerContactAll, binding.viewPhoneAllScrollUp, binding.viewPhoneAllScrollDown)

        when(storage!!.loadContactAllIsLinear()) {
            true -> return
        }

        var columns = 2
        val configStorage = ConfigPrefs(activity as MainActivity)

        when(configStorage.loadConfigHideToggle()) {
            true -> {
                when {
                    LayoutProvider.isLandscapeOrientation(activity as MainActivity) -> columns = 4
                }
            }
        }

        // Does nothing when no grid manager exists.
        gridLayoutManager?.spanCount = columns
    }

    /**
     * Runs on the main thread. When the permission is missing, checkPermissionReadContact requests
     * it and returns false, so this call then only hides the progress frame.
     */
    private fun readContacts() {
         coroutineScope.launch(Dispatchers.Main) {
            when(checkPermissionReadContact(requireContext())) {
                true -> {
                    // getContactList is called twice, once to test for any items and once to
                    // supply the adapter.
                    when(PhoneProvider.getContactList(activity as MainActivity).itemCount > 0) {
                        true -> {
                            binding.recyclerContactAll.adapter = PhoneProvider.getContactList(activity as MainActivity)
                            binding.listPhoneToc.adapter = PhoneProvider.getPhoneToc(activity as MainActivity, TocType.LIST)

                            binding.recyclerContactAll.visibility = View.VISIBLE
                            (frameFab)?.visibility = View.VISIBLE
                            binding.viewPhoneAllScrollUp.visibility = View.VISIBLE
                            binding.viewPhoneAllScrollDown.visibility = View.VISIBLE
                            binding.linearPhoneAllOption.visibility = View.VISIBLE

                            binding.linearMsgNoContactsAll.visibility = View.GONE
                            // Passes the adapter's item count to handleSortScroll.
                            LayoutProvider.handleSortScroll(binding.cardOptionPhoneAllSort, binding.recyclerContactAll.adapter?.itemCount)
                        }
                            // With no contacts the list, index and controls are hidden, the fab
                            // becomes INVISIBLE so it keeps its layout space, and the no-contacts
                            // message is shown.
                            false -> {
                                binding.recyclerContactAll.visibility = View.GONE
                                binding.listPhoneToc.visibility = View.GONE
                                (frameFab)?.visibility = View.INVISIBLE
                                binding.viewPhoneAllScrollUp.visibility = View.GONE
                                binding.viewPhoneAllScrollDown.visibility = View.GONE
                                binding.linearPhoneAllOption.visibility = View.GONE
                                binding.linearMsgNoContactsAll.visibility = View.VISIBLE
                            }
                    }
                    binding.frameProgressPhoneAll.visibility =  View.GONE
                }
                false -> {
                    binding.frameProgressPhoneAll.visibility =  View.GONE
                }
            }
        }
    }

    /**
     * Below API 23 it returns true, since runtime permissions do not apply there. Otherwise a
     * missing grant triggers a request with code 13 through the hosting MainActivity and returns
     * false.
     */
    private fun checkPermissionReadContact(context: Context): Boolean {
        var permission = true
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                when(context.checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    true -> {
                        permission = false
                        ActivityCompat.requestPermissions(context as MainActivity, arrayOf(Manifest.permission.READ_CONTACTS), 13)
                    }
                }
            }
        }
        return permission
    }

    /**
     * Close mode: the next fab tap leaves the search.
     */
    private fun setFabClose() {
        LayoutProvider.setFab(activity as MainActivity, FabType.CLOSE)
        frameFab?.setOnClickListener {
            searchClose()
        }
    }

    /**
     * Search mode: the next fab tap opens the search panel.
     */
    private fun setFabSearch() {
        LayoutProvider.setFab(activity as MainActivity, FabType.SEARCH)
        frameFab?.setOnClickListener {
            searchInAllContacts()
        }
    }

    /**
     * Shows the search panel, focuses the field and asks for the soft keyboard with an implicit
     * request.
     */
    private fun searchInAllContacts() {
        setFabClose()
        binding.linearSearchPhoneAll.visibility = View.VISIBLE
        // Removed again in onDestroyView.
        binding.textEditSearchAll.addTextChangedListener(textWatcher)

        binding.textEditSearchAll.requestFocus()
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(binding.textEditSearchAll, InputMethodManager.SHOW_IMPLICIT)

        // The panel made visible above is hidden again here when there are no saved queries.
        showAutoComplete()
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // Empty text is ignored, so clearing the field leaves the last results on screen.
        override fun afterTextChanged(p0: Editable?) {
            when {
                p0.toString().isNotEmpty() -> displayAutoCompleteResults(p0.toString())
            }
        }
    }

    /**
     * Hides the navigation controls and the saved-query list, then records the query as pending
     * and marks it for saving on focus loss. getContactListBySearch is called twice, once to test
     * for matches and once for the adapter; with no match the no-contacts message replaces the
     * list.
     */
    private fun displayAutoCompleteResults(query: String) {
        binding.listPhoneToc.visibility = View.GONE
        binding.viewPhoneAllScrollUp.visibility = View.GONE
        binding.viewPhoneAllScrollDown.visibility = View.GONE
        binding.linearPhoneAllOption.visibility = View.GONE
        binding.listViewPhoneQuery.visibility = View.GONE

        storage?.storeContactAutoComplete(query)
        isSavedQuery = true

        when(PhoneProvider.getContactListBySearch(activity as MainActivity, query, false).itemCount > 0) {
            true -> {
                binding.recyclerContactAll.adapter =
                    PhoneProvider.getContactListBySearch(activity as MainActivity, query, false)
                binding.recyclerContactAll.visibility = View.VISIBLE
                binding.linearMsgNoContactsAll.visibility = View.GONE
            }
            false -> {
                binding.recyclerContactAll.visibility = View.GONE
                binding.linearMsgNoContactsAll.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows the saved queries as an adapter when any exist; otherwise it hides the whole search
     * panel.
     */
    private fun showAutoComplete() {
        when(storage!!.loadContactSavedQueries().isNullOrEmpty()) {
            false -> {
                binding.listViewPhoneQuery.adapter = PhoneProvider.getSavedQueriesAdapter(activity as MainActivity)
                binding.linearSearchPhoneAll.visibility = View.VISIBLE
            }
            true -> {
                binding.linearSearchPhoneAll.visibility = View.GONE
            }
        }
    }

    /**
     * Restores the fab and the list, then clears the field; the resulting empty text is ignored by
     * the watcher. Navigating to this page again rebuilds the full, unfiltered view.
     */
    private fun searchClose() {
        setFabSearch()
        binding.linearMsgNoContactsAll.visibility = View.GONE
        binding.linearSearchPhoneAll.visibility = View.GONE
        binding.recyclerContactAll.visibility = View.VISIBLE
        binding.textEditSearchAll.text?.clear()
        (activity as MainActivity).navigateToPhoneAll()
    }

    /**
     * Reads the pending query and returns if it is null or empty. It then loads the saved list or
     * starts an empty one and returns if any entry's getQuery equals the query exactly. Otherwise
     * it inserts the query at index 0 with the current time, so the newest comes first: saved
     * [anna, bob] with query carl becomes [carl, anna, bob], while query bob leaves the list
     * unchanged.
     */
    private fun saveLastQuery() {
        when(storage!!.loadContactAutoComplete().isNullOrEmpty()) {
            true -> return
        }
        val recentQuery = storage!!.loadContactAutoComplete()
        var queries: ArrayList<AutoCompleteEntity>
        var isDuplicated = false

        when(storage!!.loadContactSavedQueries()) {
            null -> queries = arrayListOf()
            else -> {
                // The cast requires loadContactSavedQueries to return an ArrayList.
                queries = storage?.loadContactSavedQueries()!! as ArrayList<AutoCompleteEntity>
            }
        }

        when(queries.isNotEmpty()) {
            true -> {
                queries.forEach {
                    if (it.getQuery == recentQuery) isDuplicated = true
                }
            }
        }

        when(isDuplicated) {
            true -> return
        }

        // Save latest query in storage
        queries.add(0, AutoCompleteEntity(System.currentTimeMillis(), recentQuery!!))
        storage?.storeContactSavedQueries(queries as ArrayList<AutoCompleteEntity>)
    }

    /**
     * Cancelling ends every child of parentJob, and the scope cannot launch again afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding is still valid, before the receiver registered
        // in onCreateView is unregistered.
        binding.recyclerContactAll.adapter = null
        super.onDestroyView()
        (activity as MainActivity).unregisterReceiver(mReceiver)
        binding.textEditSearchAll.removeTextChangedListener(textWatcher)
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.PHONE, PageType.PHONE_LIST, false)
        // Dropping the managers and the binding lets the destroyed view hierarchy be released;
        // binding must not be read after this.
        linearLayoutManager = null
        gridLayoutManager = null
        _binding = null
    }

}
