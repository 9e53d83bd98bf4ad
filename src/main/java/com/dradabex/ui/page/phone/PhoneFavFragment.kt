/*
 * Shows a contact list in a RecyclerView and fills it from PhoneProvider inside a main-thread
 * coroutine, both when the view is created and whenever a "com.dradabex.menu.MENU_UPDATE"
 * broadcast arrives. A stored ContactPrefs flag chooses a linear or grid layout manager, and the
 * grid's span changes with orientation and a config setting. After each load, either the list, its
 * side index, the scroll buttons and the options row are shown, or they are hidden and a
 * no-contacts message is shown. The host activity's shared FAB switches between search and close,
 * and search swaps in a filtered adapter on each edit. onDestroyView releases the binding, layout
 * managers and prefs, and onDestroy cancels the coroutine scope.
 */
package com.dradabex.ui.page.phone

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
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
import com.dradabex.contact.TocType
import com.dradabex.databinding.FragmentPhoneFavBinding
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

/**
 * Every use of activity or context is cast to MainActivity, so hosting this fragment in any other
 * activity throws ClassCastException.
 */
class PhoneFavFragment : Fragment() {
    private var _binding: FragmentPhoneFavBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * through the !! on the backing field.
     */
    private val binding get() = _binding!!

    /**
     * Created in onCreateView and nulled in onDestroyView, so each storage!! assumes the view is
     * still alive.
     */
    private var storage: ContactPrefs? = null

    /**
     * Belongs to the activity, not this fragment's layout, so it is looked up in onViewCreated and
     * is used with safe calls.
     */
    private var frameFab: FrameLayout? = null

    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Only one of these two managers is created per view, depending on the stored linear flag.
     */
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the other children
     * launched in coroutineScope.
     */
    private val parentJob = SupervisorJob()
    private val coroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        // Shows the error frame on the main thread and prints the exception. It reads view!!, so
        // the fragment's view must still exist when the failure is handled.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            coroutineScope.launch(Dispatchers.Main) {
                val frameError = view!!.findViewById<FrameLayout>(R.id.frame_error_phone_fav)
                frameError.visibility = View.VISIBLE
            }

            GlobalScope.launch {
                println("Caught $exception")
            }
        }
    }

    /**
     * Combines the main dispatcher, the supervisor job and the handler above, so a launch without
     * a dispatcher runs on the UI thread and its failures reach the handler.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Any broadcast with this action reloads the list through readContacts.
            when(intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> readContacts()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Created before the view exists because onViewCreated reads the layout flag from it
        // straight away.
        storage = ContactPrefs(context as MainActivity)
        // Registered once per view; onDestroyView unregisters it, so the two calls pair over each
        // view lifecycle.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentPhoneFavBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context) {
        val receiverIntent = IntentFilter()
        receiverIntent.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, receiverIntent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()
        frameFab = (activity as MainActivity).findViewById(R.id.frame_fab)

        // The flag picks the manager, which the visible-position getters must match later.
        val isLinear = storage!!.loadContactFavIsLinear()
        if (isLinear) {
            linearLayoutManager = LinearLayoutManager(activity as MainActivity)
            binding.recyclerContactFav.layoutManager = linearLayoutManager
        } else if (!isLinear) {
            gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
            binding.recyclerContactFav.layoutManager = gridLayoutManager
        }
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerContactFav)
        // Passes the stored flag so the switch control shows the current layout mode.
        LayoutProvider.switchListView(
            activity as MainActivity,
            binding.viewPhoneFavSwitchView,
            storage!!.loadContactFavIsLinear()
        )

        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarPhoneFav)

        // The FAB is set to search before the first load; readContacts may later make it invisible
        // when there is nothing to show.
        setFabSearch()
        readContacts()
        LayoutProvider.handleRecyclerScroll(
            activity as MainActivity,
            binding.recyclerContactFav,
            binding.frameGuidelinePhoneFav
        )
        // View.setOnScrollChangeListener exists only from API 23, so below that this listener is
        // never attached.
        if (SDK_INT >= Build.VERSION_CODES.M) {
            binding.recyclerContactFav.setOnScrollChangeListener { _, _, _, _, _  ->
                LayoutProvider.handleListScroll(
                    binding.recyclerContactFav,
                    binding.viewPhoneFavScrollUp,
                    binding.viewPhoneFavScrollDown
                )
            }
        }

        // Flips the stored layout flag and asks the activity to show this page again instead of
        // changing the manager here; the new value only takes effect when onViewCreated reads it.
        binding.frameOptionPhoneFavView.setOnClickListener {
            val linear = storage!!.loadContactFavIsLinear()
            if (linear) {
                storage!!.storeContactFavIsLinear(false)
            } else if (!linear) {
                storage!!.storeContactFavIsLinear(true)
            }
            (activity as MainActivity).navigateToPhoneFav()
        }

        // Recompute grid columns when the view size changes
        view.addOnLayoutChangeListener {
                // Compares the new size with the old bounds; turning from 1080x1920 to 1920x1080
                // changes the width, so setGridColumns runs. On the first layout the old bounds
                // are all 0, so any non-zero size also triggers it.
                layoutView, _, _, _, _, oldLeft, oldTop, oldRight, oldBottom ->
            if (layoutView.width != (oldRight - oldLeft) ||
                layoutView.height != (oldBottom - oldTop)) {
                setGridColumns()
            }
        }

        binding.viewPhoneFavScrollUp.setOnClickListener {
            // The first visible position is clamped to 1 so the target is never negative: 5
            // scrolls to 4, while 0 or -1 (nothing visible) scrolls to 0.
            var position = firstVisibleItemPosition
            if (position < 1) { position = 1 }
            binding.recyclerContactFav.smoothScrollToPosition(position - 1)
        }
        // A long press jumps to the top, and returning true consumes the event so no click
        // follows.
        binding.viewPhoneFavScrollUp.setOnLongClickListener {
            binding.recyclerContactFav.smoothScrollToPosition(0)
            true
        }
        binding.viewPhoneFavScrollDown.setOnClickListener {
            // Moves one past the last visible item while that item is below the adapter count;
            // with 10 items and item 6 last visible it scrolls to 7.
            var position = lastVisibleItemPosition
            if (position < binding.recyclerContactFav.adapter!!.itemCount) {
                position += 1
                binding.recyclerContactFav.smoothScrollToPosition(position)
            }
        }
        binding.viewPhoneFavScrollDown.setOnLongClickListener {
            // A long press scrolls to the layout manager's item count, which is the end of the
            // list.
            val size = binding.recyclerContactFav.layoutManager!!.itemCount
            binding.recyclerContactFav.smoothScrollToPosition(size)
            true
        }

        binding.frameOptionPhoneFavSort.setOnClickListener {
            // Sorting is offered only with two or more items; a null adapter counts as 0.
            val itemCount = binding.recyclerContactFav.adapter?.itemCount ?: 0
            if (itemCount > 1) {
                // Flips the stored descending flag and builds a new adapter: when it was set, it
                // stores false and calls with (true); otherwise it stores true and calls with
                // (true, true).
                if (storage!!.loadContactFavDesc()) {
                    storage?.storeContactFavDesc(false)
                    binding.recyclerContactFav.adapter =
                        PhoneProvider.sortContactList(activity as MainActivity, true)
                } else if (!storage!!.loadContactFavDesc()) {
                    storage?.storeContactFavDesc(true)
                    binding.recyclerContactFav.adapter =
                        PhoneProvider.sortContactList(activity as MainActivity, true, true)
                }
            }
        }

        // Turns on this page's navbar highlight; onDestroyView turns it off with false.
        LayoutProvider.setHighlightNavbar(
            activity as MainActivity,
            ModuleType.PHONE,
            PageType.PHONE_FAV,
            true
        )
    }

    /**
     * Picks the manager from the flag as it is stored right now; if the flag no longer matches the
     * manager created in onViewCreated, the !! on the null one throws.
     */
    private val lastVisibleItemPosition: Int
        get() {
            return if (storage!!.loadContactFavIsLinear()) {
                linearLayoutManager!!.findLastVisibleItemPosition()
            } else {
                gridLayoutManager!!.findLastVisibleItemPosition()
            }
        }

    private val firstVisibleItemPosition: Int
        get() {
            return if (storage!!.loadContactFavIsLinear()) {
                linearLayoutManager!!.findFirstVisibleItemPosition()
            } else {
                gridLayoutManager!!.findFirstVisibleItemPosition()
            }
        }

    private fun setGridColumns() {
        // Refreshes the scroll buttons on every size change, even in linear mode.
        LayoutProvider.handleListScroll(
            binding.recyclerContactFav,
            binding.viewPhoneFavScrollUp,
            binding.viewPhoneFavScrollDown
        )

        if (storage!!.loadContactFavIsLinear()) return

        // The grid gets 4 columns only when the config hide-toggle setting is on and the screen is
        // landscape; any other combination gives 2.
        val columns = if (ConfigPrefs(context = (activity as MainActivity)).loadConfigHideToggle()) {
            if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) 4 else 2
        } else 2
        gridLayoutManager?.spanCount = columns
    }

    private fun readContacts() {
        // Runs on the main thread, so the provider calls below also run there. The count check and
        // the adapter assignment each call getContactList.
        coroutineScope.launch(Dispatchers.Main) {
            if (checkPermissionReadContact(activity as MainActivity)) {
                if (PhoneProvider.getContactList(context = activity as MainActivity, true).itemCount > 0) {
                    binding.recyclerContactFav.adapter =
                        PhoneProvider.getContactList(activity as MainActivity, true)
                    binding.listPhoneFavToc.adapter =
                        PhoneProvider.getPhoneToc(activity as MainActivity, TocType.FAV)

                    binding.recyclerContactFav.visibility = View.VISIBLE
                    binding.listPhoneFavToc.visibility = View.VISIBLE
                    frameFab?.visibility = View.VISIBLE
                    binding.viewPhoneFavScrollUp.visibility = View.VISIBLE
                    binding.viewPhoneFavScrollDown.visibility = View.VISIBLE
                    binding.linearPhoneFavOption.visibility = View.VISIBLE
                    binding.linearMsgNoContacts.visibility = View.GONE

                    // Passes the new item count so the sort option's card can react to the list
                    // size.
                    LayoutProvider.handleSortScroll(
                        binding.cardOptionPhoneFavSort, binding.recyclerContactFav.adapter?.itemCount
                    )
                } else {
                    binding.recyclerContactFav.visibility = View.GONE
                    binding.listPhoneFavToc.visibility = View.GONE
                    binding.viewPhoneFavScrollUp.visibility = View.GONE
                    binding.viewPhoneFavScrollDown.visibility = View.GONE
                    binding.linearPhoneFavOption.visibility = View.GONE
                    // INVISIBLE, not GONE, so the FAB frame keeps its space while it is hidden.
                    frameFab?.visibility = View.INVISIBLE
                    binding.linearMsgNoContacts.visibility = View.VISIBLE
                }
                binding.frameProgressPhoneFav.visibility = View.GONE
            } else {
                // Without the permission only the progress frame is hidden; the other views keep
                // their current visibility.
                binding.frameProgressPhoneFav.visibility = View.GONE
            }
        }
    }

    /**
     * Below API 23 it returns true without a check. Otherwise a missing grant starts the request
     * with code 12 and returns false at once, because the request finishes asynchronously.
     */
    private fun checkPermissionReadContact(context: Context): Boolean {
        var permission = true
        if (SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {
                permission = false
                ActivityCompat.requestPermissions(
                    (context as MainActivity),
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    12
                )
            }
        }
        return permission
    }

    private fun setFabClose() {
        LayoutProvider.setFab(activity as MainActivity, FabType.CLOSE)
        // Each call replaces the FAB's click listener, so the FAB runs whichever of close or
        // search was set last.
        frameFab?.setOnClickListener { searchClose() }
    }

    private fun setFabSearch() {
        LayoutProvider.setFab(activity as MainActivity, FabType.SEARCH)
        frameFab?.setOnClickListener { searchInFavContacts() }
    }

    /**
     * Shows the search row, attaches the watcher, focuses the field and asks for the soft keyboard
     * implicitly.
     */
    private fun searchInFavContacts() {
        setFabClose()
        binding.linearSearchPhoneFav.visibility = View.VISIBLE
        binding.textEditSearchFav.addTextChangedListener(textWatcher)
        binding.textEditSearchFav.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(binding.textEditSearchFav, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Clearing the text fires afterTextChanged with an empty string, which changes nothing; the
     * list is then restored when the activity shows the page again.
     */
    private fun searchClose() {
        setFabSearch()
        binding.linearMsgNoContacts.visibility = View.GONE
        binding.linearSearchPhoneFav.visibility = View.GONE
        binding.recyclerContactFav.visibility = View.VISIBLE
        binding.textEditSearchFav.text?.clear()
        (activity as MainActivity).navigateToPhoneFav()
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        override fun afterTextChanged(s: Editable?) {
            // An empty query leaves all views as they are. A non-empty one hides the index, the
            // scroll buttons and the options row, then shows either the matches or the no-contacts
            // message.
            if (s.toString().isNotEmpty()) {
                binding.listPhoneFavToc.visibility = View.GONE
                binding.viewPhoneFavScrollUp.visibility = View.GONE
                binding.viewPhoneFavScrollDown.visibility = View.GONE
                binding.linearPhoneFavOption.visibility = View.GONE
                if (PhoneProvider.getContactListBySearch(
                        activity as MainActivity, s.toString(), true).itemCount > 0) {
                    binding.recyclerContactFav.adapter =
                        PhoneProvider.getContactListBySearch(
                            activity as MainActivity, s.toString(), true)
                    binding.recyclerContactFav.visibility = View.VISIBLE
                    binding.linearMsgNoContacts.visibility = View.GONE
                } else {
                    binding.recyclerContactFav.visibility = View.GONE
                    binding.linearMsgNoContacts.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The scope is cancelled only when the fragment is destroyed, not when its view is, so it
        // outlives a recreated view.
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        // The adapter is cleared while the binding is still set, so the RecyclerView drops its
        // reference to the adapter.
        binding.recyclerContactFav.adapter = null
        super.onDestroyView()
        (activity as MainActivity).unregisterReceiver(mReceiver)
        binding.textEditSearchFav.removeTextChangedListener(textWatcher)
        LayoutProvider.setHighlightNavbar(
            activity as MainActivity,
            ModuleType.PHONE,
            PageType.PHONE_FAV,
            false
        )
        // Releases the per-view objects, and the binding goes last because the lines above still
        // use it.
        linearLayoutManager = null
        gridLayoutManager = null
        storage = null
        _binding = null
    }
}
