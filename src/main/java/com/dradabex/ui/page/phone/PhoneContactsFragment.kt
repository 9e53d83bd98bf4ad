/*
 * Shows the device's contacts in a RecyclerView as a single-column list or a grid, with a
 * table-of-contents list, scroll-up and scroll-down buttons, a sort toggle and a search FAB.
 * onCreateView creates the ContactPrefs storage and registers a broadcast receiver. onViewCreated
 * then builds the layout manager from the stored linear/grid flag, wires every click and layout
 * listener, and loads the contacts. The stored flag decides which of the two layout-manager fields
 * is current, so each helper reads it again on every call. onDestroyView cancels the coroutines,
 * unregisters the receiver and drops the view references before calling super.
 */
package com.dradabex.ui.page.phone

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.databinding.FragmentPhoneContactsBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.ApplicationProvider.registerReceiver
import com.dradabex.provider.LayoutProvider.addRecyclerDecoration
import com.dradabex.provider.LayoutProvider.handleListScroll
import com.dradabex.provider.LayoutProvider.handleSortScroll
import com.dradabex.provider.LayoutProvider.highlightProgress
import com.dradabex.provider.LayoutProvider.isLandscapeOrientation
import com.dradabex.provider.LayoutProvider.switchListView
import com.dradabex.provider.PhoneProvider.getContactList
import com.dradabex.provider.PhoneProvider.getContactListBySearch
import com.dradabex.provider.PhoneProvider.getPhoneToc
import com.dradabex.provider.PhoneProvider.sortContactList
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.FabType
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

class PhoneContactsFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws because of the !!.
     */
    private var _binding: FragmentPhoneContactsBinding? = null
    private val binding get() = _binding!!
    /**
     * At most one of the two managers is attached at a time, and the other may be null or left
     * over from an earlier mode. storage.loadContactAllIsLinear(), not nullness, tells which one
     * is current.
     */
    private var linearLayoutManager: LinearLayoutManager? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var frameFab: FrameLayout? = null
    /**
     * Created in onCreateView and cleared in onDestroyView; the many storage!! calls assume the
     * view is alive.
     */
    private var storage: ContactPrefs? = null

    /**
     * A SupervisorJob keeps one failing coroutine from cancelling its siblings or the scope.
     * onDestroyView cancels only its children, so the same scope still works if the view is
     * created again.
     */
    private val parentJob = SupervisorJob()
    private val coroutineExceptionHandler =
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            // Receives uncaught exceptions from coroutines in coroutineScope, since the handler is
            // part of that scope's context, and prints them from a GlobalScope coroutine.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                coroutineScope.launch(Dispatchers.Main) {
                }
                GlobalScope.launch {
                    println("Caught $exception")
                }
            }
        }

    /**
     * Main dispatcher because every coroutine launched here touches views.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    /**
     * MENU_UPDATE reloads the whole contact list and HANDWRITING_RESULT applies a search query;
     * any other action is ignored.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> readContacts()
                "com.dradabex.search.HANDWRITING_RESULT" -> {
                    handleHandwritingSearchResult(intent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Storage must exist before onViewCreated, which reads it with !!. The host must be a
        // MainActivity, or the cast throws ClassCastException.
        storage = ContactPrefs(activity as MainActivity)
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentPhoneContactsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The filter lists exactly the two actions mReceiver handles. onDestroyView unregisters it, so
     * each view lifetime registers once and unregisters once.
     */
    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter().apply {
            addAction("com.dradabex.menu.MENU_UPDATE")
            addAction("com.dradabex.search.HANDWRITING_RESULT")
        }
        registerReceiver(context, mReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        // The grid always starts with 2 columns here; setGridColumns may raise it to 4 once a
        // layout change fires.
        when (storage!!.loadContactAllIsLinear()) {
            true -> {
                linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                binding.recyclerContactAll.layoutManager = linearLayoutManager
            }

            false -> {
                gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
                binding.recyclerContactAll.layoutManager = gridLayoutManager
            }
        }
        addRecyclerDecoration(activity as MainActivity, binding.recyclerContactAll)
        switchListView(
            activity as MainActivity,
            binding.viewPhoneAllSwitchView,
            storage!!.loadContactAllIsLinear()
        )
        val progressBar: ProgressBar = binding.progressBarPhoneAll
        highlightProgress(activity as MainActivity, progressBar)
        setFabSearch()
        // Runs after setFabSearch so the FAB listener is in place before readContacts may show the
        // FAB.
        readContacts()

        // The stored flag is flipped before switchLayoutView runs, and that method builds the
        // manager for the new value.
        binding.frameOptionPhoneAllView.setOnClickListener {
            when (storage!!.loadContactAllIsLinear()) {
                true -> storage!!.storeContactAllIsLinear(false)
                false -> storage!!.storeContactAllIsLinear(true)
            }
            switchLayoutView()
        }

        // Acts only when the view's size changed, for example 1080x1920 becoming 1920x1080 on
        // rotation. A relayout at the same size leaves the grid columns alone.
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (v.width == oldRight - oldLeft && v.height == oldBottom - oldTop) {
                // Nothing changed
            } else {
                // Something changed
                setGridColumns()
            }
        }

        binding.recyclerContactAll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            handleListScroll(
                binding.recyclerContactAll,
                binding.viewPhoneAllScrollUp,
                binding.viewPhoneAllScrollDown
            )
        }
        // Scrolls one item up. A first visible position of 0, or -1 when nothing is laid out, is
        // clamped to 1, so the target is never below 0. For example, first visible 5 gives 4, and
        // first visible 0 gives 0.
        binding.viewPhoneAllScrollUp.setOnClickListener {
            val firstPosition = getFirstVisibleItemPosition()
            val position = when (firstPosition < 1) { true -> 1 false -> firstPosition }
            val previousPosition = position - 1
            binding.recyclerContactAll.smoothScrollToPosition(previousPosition)
        }
        binding.viewPhoneAllScrollUp.setOnLongClickListener {
            binding.recyclerContactAll.smoothScrollToPosition(0)
            true
        }
        // Scrolls one item past the last visible one, for example 7 to 8 in a 20-item list. The
        // adapter!! requires an adapter to be set.
        binding.viewPhoneAllScrollDown.setOnClickListener {
            val lastPosition = getLastVisibleItemPosition()
            if (lastPosition < binding.recyclerContactAll.adapter!!.itemCount) {
                val nextPosition = lastPosition + 1
                binding.recyclerContactAll.smoothScrollToPosition(nextPosition)
            }
        }
        // A long press targets the position equal to the manager's item count, which is the end of
        // the list.
        binding.viewPhoneAllScrollDown.setOnLongClickListener {
            val bottomPosition = binding.recyclerContactAll.layoutManager!!.itemCount
            binding.recyclerContactAll.smoothScrollToPosition(bottomPosition)
            true
        }
        binding.frameOptionPhoneAllSort.setOnClickListener {
            // With zero or one item there is nothing to sort, so descending stays null and the
            // stored order is left unchanged. No adapter set yet, for example when permission is
            // denied, counts as zero items.
            val descending = when (binding.recyclerContactAll.adapter?.itemCount ?: 0) {
                0, 1 -> null
                else -> storage!!.loadContactListDesc()
            }
            // true means the list is now descending, so the order is stored as ascending and the
            // list is rebuilt ascending, and false does the reverse. The sort result replaces the
            // adapter.
            when (descending) {
                true -> {
                    storage?.storeContactListDesc(false)
                    binding.recyclerContactAll.adapter = sortContactList(activity as MainActivity)
                }
                false -> {
                    storage?.storeContactListDesc(true)
                    binding.recyclerContactAll.adapter = sortContactList(activity as MainActivity, desc = true)
                }
                null -> null
            }
        }
    }

    /**
     * The !! holds while onViewCreated and switchLayoutView always create the manager for the mode
     * that is stored.
     */
    private fun getLastVisibleItemPosition(): Int {
        return when (storage!!.loadContactAllIsLinear()) {
            true -> linearLayoutManager!!.findLastVisibleItemPosition()
            false -> gridLayoutManager!!.findLastVisibleItemPosition()
        }
    }

    private fun getFirstVisibleItemPosition(): Int {
        return when (storage!!.loadContactAllIsLinear()) {
            true -> linearLayoutManager!!.findFirstVisibleItemPosition()
            false -> gridLayoutManager!!.findFirstVisibleItemPosition()
        }
    }

    /**
     * First refreshes the scroll buttons, which is all that happens in linear mode. In grid mode
     * the grid gets 4 columns only when the config hide toggle is on and the screen is landscape,
     * and 2 otherwise. For example, toggle on and portrait gives 2, and toggle on and landscape
     * gives 4.
     */
    private fun setGridColumns() {
        handleListScroll(
            binding.recyclerContactAll,
            binding.viewPhoneAllScrollUp,
            binding.viewPhoneAllScrollDown
        )
        when (storage!!.loadContactAllIsLinear()) {
            true -> null
            false -> {
                val columns: Int
                if (ConfigPrefs(activity as MainActivity).loadConfigHideToggle()) {
                    if (isLandscapeOrientation(activity as MainActivity)){
                        columns = 4
                    } else {
                        columns = 2
                    }
                }
                else {
                    columns = 2
                }
                gridLayoutManager?.spanCount = columns
            }
        }
    }


    /**
     * The list is hidden behind the progress frame while its manager, decorations, adapters and
     * scroll position are replaced, then shown again. The order matters: the old position must be
     * read before the manager changes, and the adapter must be set before scrolling.
     */
    private fun switchLayoutView() {
        coroutineScope.launch(context = Dispatchers.Main) {
                binding.frameProgressPhoneAll.visibility = View.VISIBLE
                binding.recyclerContactAll.visibility = View.GONE
                // The position is read before the layout manager is replaced. The click listener
                // has already flipped the stored setting, so the manager in use is the one of the
                // other mode; the fallback is 0 when it does not exist yet.
                val firstVisiblePosition = when (storage!!.loadContactAllIsLinear()) {
                    true -> { gridLayoutManager?.findFirstVisibleItemPosition() ?: 0 }
                    false -> { linearLayoutManager?.findFirstVisibleItemPosition() ?: 0 }
                }
                // Removes index 0 until no decoration is left. Otherwise addRecyclerDecoration
                // below would add one more decoration on every mode switch.
                while (true) {
                    if (binding.recyclerContactAll.itemDecorationCount > 0)
                        binding.recyclerContactAll.removeItemDecorationAt(0)
                    else break
                }
                // 設定新的 Layout
                when (storage!!.loadContactAllIsLinear()) {
                    true -> {
                        linearLayoutManager = LinearLayoutManager(activity as MainActivity)
                        binding.recyclerContactAll.layoutManager = linearLayoutManager
                    }
                    false -> {
                        gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
                        binding.recyclerContactAll.layoutManager = gridLayoutManager
                        // Must follow the assignment to gridLayoutManager, since setGridColumns
                        // writes spanCount on that field. Without it a new grid in landscape would
                        // keep 2 columns.
                        setGridColumns()
                    }
                }
                addRecyclerDecoration(activity as MainActivity, binding.recyclerContactAll)
                switchListView(
                    activity as MainActivity,
                    binding.viewPhoneAllSwitchView,
                    storage!!.loadContactAllIsLinear()
                )
            // 重新設定新的 layout 之後必須重設清單跟 scroll index
                binding.recyclerContactAll.adapter = getContactList(activity as MainActivity)
                binding.listPhoneToc.adapter = getPhoneToc(activity as MainActivity)
                // Restores roughly the same spot: first visible item 12 in the list becomes the
                // scroll target 12 in the grid.
                binding.recyclerContactAll.scrollToPosition(firstVisiblePosition)
                handleSortScroll(
                    binding.cardOptionPhoneAllSort,
                    binding.recyclerContactAll.adapter?.itemCount
                )
                binding.recyclerContactAll.visibility = View.VISIBLE
                binding.viewPhoneAllScrollUp.visibility = View.VISIBLE
                binding.viewPhoneAllScrollDown.visibility = View.VISIBLE
                binding.frameProgressPhoneAll.visibility = View.GONE
        }
    }

    /**
     * Stops after hiding the spinner when READ_CONTACTS is not granted; the permission check has
     * already asked for it. With contacts, the list, TOC, FAB, scroll buttons and options are
     * shown. With none, all of these are hidden and the no-contacts message is shown. The spinner
     * is hidden in both cases.
     */
    private fun readContacts() {
        coroutineScope.launch(Dispatchers.Main) {
            when (checkPermissionReadContact(requireContext())) {
                true -> null
                false -> {
                    binding.frameProgressPhoneAll.visibility = View.GONE
                    return@launch
                }
            }
                if (getContactList(activity as MainActivity).itemCount > 0) {
                    binding.recyclerContactAll.adapter =
                        getContactList(activity as MainActivity)
                    binding.listPhoneToc.adapter = getPhoneToc(activity as MainActivity)
                    binding.listPhoneToc.visibility = View.VISIBLE
                    (activity as MainActivity).showHideFab(toShow = true)
                    binding.recyclerContactAll.visibility = View.VISIBLE
                    binding.viewPhoneAllScrollUp.visibility = View.VISIBLE
                    binding.viewPhoneAllScrollDown.visibility = View.VISIBLE
                    binding.linearPhoneAllOption.visibility = View.VISIBLE
                    binding.linearMsgNoContactsAll.visibility = View.GONE
                    handleSortScroll(
                        binding.cardOptionPhoneAllSort,
                        binding.recyclerContactAll.adapter?.itemCount
                    )
                } else {
                    (activity as MainActivity).showHideFab(toShow = false)
                    binding.recyclerContactAll.visibility = View.GONE
                    binding.listPhoneToc.visibility = View.GONE
                    binding.viewPhoneAllScrollUp.visibility = View.GONE
                    binding.viewPhoneAllScrollDown.visibility = View.GONE
                    binding.linearPhoneAllOption.visibility = View.GONE
                    binding.linearMsgNoContactsAll.visibility = View.VISIBLE
                }
                binding.frameProgressPhoneAll.visibility = View.GONE
        }
    }

    /**
     * When permission is missing, this asks for it with request code 13 and returns false at once,
     * before the user answers. A later grant does not reload the list from here.
     */
    private fun checkPermissionReadContact(context: Context): Boolean {
        if (context.checkSelfPermission(
                Manifest.permission.READ_CONTACTS
            )
            == PackageManager.PERMISSION_GRANTED
        ) return true
        ActivityCompat.requestPermissions(
            activity as MainActivity,
            arrayOf(Manifest.permission.READ_CONTACTS),
            13
        )
        return false
    }

    /**
     * Kept in a field so onDestroyView can remove the click listener from the host's FAB.
     */
    private fun setFabSearch() {
        frameFab = (activity as MainActivity).setFab(FabType.SEARCH)
        frameFab?.setOnClickListener {
            openHandwritingSearch()
        }
    }

    /**
     * Adds the search screen on top of the activity content and puts it on the back stack, so Back
     * removes it.
     */
    private fun openHandwritingSearch() {
        val searchFragment = com.dradabex.ui.shared.search.SearchFragment.newInstance(
            com.dradabex.ui.shared.search.SearchSourceType.PHONE
        )
        
        parentFragmentManager.beginTransaction()
            .add(android.R.id.content, searchFragment)
            .addToBackStack("handwriting_search")
            .commit()
    }

    /**
     * Only PHONE results are applied. A missing source extra becomes UNKNOWN, and so does a name
     * that valueOf rejects with IllegalArgumentException; both return early.
     */
    private fun handleHandwritingSearchResult(intent: Intent) {
        val source = intent.getStringExtra("search_source")
        val sourceType = try {
            source?.let { com.dradabex.ui.shared.search.SearchSourceType.valueOf(it) }
                ?: com.dradabex.ui.shared.search.SearchSourceType.UNKNOWN
        } catch (e: IllegalArgumentException) {
            com.dradabex.ui.shared.search.SearchSourceType.UNKNOWN
        }
        
        // 只處理來自電話模組的搜尋結果
        if (sourceType != com.dradabex.ui.shared.search.SearchSourceType.PHONE) {
            return
        }
        
        // A null or empty query changes nothing on screen.
        val searchQuery = intent.getStringExtra("search_query")
        
        Log.d("PhoneContactsFragment", "Received handwriting search query: $searchQuery")
        if (!searchQuery.isNullOrEmpty()) {
            // Stores the query for autocomplete before searching, even when the search finds no
            // contacts.
            storage?.storeContactAutoComplete(searchQuery)
            val searchedContactList = getContactListBySearch(activity as MainActivity, searchQuery, false)
            // With matches, the search adapter replaces the full list; the TOC adapter is left as
            // it was. With no matches, the list is hidden and the no-contacts message is shown.
            if (searchedContactList.itemCount > 0) {
                binding.recyclerContactAll.adapter = searchedContactList
                binding.recyclerContactAll.visibility = View.VISIBLE
                binding.linearMsgNoContactsAll.visibility = View.GONE
                Log.d("PhoneContactsFragment", "Showing ${searchedContactList.itemCount} contact(s) for query: $searchQuery")
            } else {
                binding.recyclerContactAll.visibility = View.GONE
                binding.linearMsgNoContactsAll.visibility = View.VISIBLE
                Log.d("PhoneContactsFragment", "No contacts found for query: $searchQuery")
            }
        }
    }
    

    
    /**
     * Child coroutines are cancelled first, so none can touch binding after it is cleared.
     * Unregistering is wrapped because Context.unregisterReceiver throws IllegalArgumentException
     * for a receiver that is not registered. The adapter is detached while the binding still
     * exists, and super is called last.
     */
    override fun onDestroyView() {
        // 1. 取消所有協程
        parentJob.cancelChildren()
        
        // 2. 清理廣播接收器
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            // 忽略重複取消註冊的錯誤
        }
        
        // 3. 清理 FAB 的監聽器
        frameFab?.setOnClickListener(null)
        frameFab = null
        
        // 4. 清理所有引用
        linearLayoutManager = null
        gridLayoutManager = null
        
        // 5. 清理 binding 中 RecyclerView 的 adapter
        _binding?.let { binding ->
            binding.recyclerContactAll?.adapter = null
        }
        
        // 6. 清理 binding
        _binding = null
        
        // 7. 清理 storage
        storage = null
        
        // 8. 清理子 Fragment
        try {
            // toList copies the fragment list, so removing fragments does not change the list
            // being iterated. commitNowAllowingStateLoss runs the removal at once, even after the
            // state has been saved.
            childFragmentManager.fragments.toList().let { fragments ->
                if (fragments.isNotEmpty()) {
                    childFragmentManager.beginTransaction().apply {
                        fragments.forEach { remove(it) }
                        disallowAddToBackStack()
                        commitNowAllowingStateLoss()
                    }
                }
            }
        } catch (e: Exception) {
            // 忽略清理錯誤
        }
        
        super.onDestroyView()
    }
}
