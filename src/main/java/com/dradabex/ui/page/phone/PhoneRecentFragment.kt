/*
 * Shows the recent-calls list in a RecyclerView as either a single-column list or a grid, with
 * scroll-up and scroll-down buttons, a sort toggle and an empty-state message. onCreateView loads
 * ContactPrefs and registers a broadcast receiver. onViewCreated then picks a layout manager from
 * the stored flag, wires the listeners and starts the list load on a main-thread coroutine scope.
 * The receiver reloads the list when the menu-update action arrives. The layout managers, storage
 * and binding are shared by the listeners and helpers, and onDestroyView clears them, so those
 * helpers only work between onViewCreated and onDestroyView.
 */
package com.dradabex.ui.page.phone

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
import com.dradabex.databinding.FragmentPhoneRecentBinding
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.PageType
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PhoneRecentFragment : Fragment() {

		/**
		 * Under a SupervisorJob, one failed load does not cancel the scope, so later
		 * readRecentCalls launches still run.
		 */
		private val parentJob: CompletableJob = SupervisorJob()
		/**
		 * Any uncaught exception from this scope's coroutines shows the error frame, found through
		 * the fragment's current view, and prints the exception.
		 */
		private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
				coroutineScope.launch(Dispatchers.Main) {
						val frameError = view!!.findViewById<FrameLayout>(R.id.frame_error_phone_recent)
						frameError.visibility = View.VISIBLE
				}

				GlobalScope.launch {
						println("Caught $exception")
				}
		}
		/**
		 * The handler above refers to this scope only when it runs, so it is safe for this
		 * property to be initialised after the handler.
		 */
		private val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

		private var _binding: FragmentPhoneRecentBinding? = null
		/**
		 * Only valid between onCreateView and onDestroyView, when _binding is set.
		 */
		private val binding get() = _binding!!

		private var gridLayoutManager: GridLayoutManager? = null
		private var linearLayoutManager: LinearLayoutManager? = null
		private var storage: ContactPrefs? = null

		override fun onCreateView(
				inflater: LayoutInflater, container: ViewGroup?,
				savedInstanceState: Bundle?
		): View {
				// The casts here and below require the host activity to be MainActivity.
				storage = ContactPrefs(context as MainActivity)
				// Registered here and unregistered in onDestroyView, so each created view has one
				// registration.
				registerServiceReceiver(activity as MainActivity)
				_binding = FragmentPhoneRecentBinding.inflate(inflater, container, false)
				return binding.root
		}

		private fun registerServiceReceiver(context: Context) {
				val filter = IntentFilter().apply {
						addAction("com.dradabex.menu.MENU_UPDATE")
				}
				ApplicationProvider.registerReceiver(context, mReceiver, filter)
		}

		override fun onViewCreated(
				view: View,
				savedInstanceState: Bundle?
		) {
				super.onViewCreated(view, savedInstanceState)

				(activity as MainActivity).toggleAction()

				// The stored flag decides which of the two manager fields is created, and
				// getFirst/LastVisibleItemPosition read the same flag to choose between them.
				val isListView = storage!!.loadContactRecentIsLinear()

				if (isListView) {
						linearLayoutManager = LinearLayoutManager(activity as MainActivity)
						binding.recyclerCallRecent.layoutManager = linearLayoutManager
				} else {
						// The grid starts with 2 spans, and setGridColumns may raise this to 4.
						gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
						binding.recyclerCallRecent.layoutManager = gridLayoutManager
				}

				LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerCallRecent)
				LayoutProvider.switchListView(activity as MainActivity, binding.viewPhoneRecentSwitchView, storage!!.loadContactRecentIsLinear())
				LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarPhoneRecent)
				// The load is asynchronous, so the adapter can still be null while the listeners
				// below are being set up.
				readRecentCalls()
				LayoutProvider.handleRecyclerScroll(
						activity as MainActivity,
						binding.recyclerCallRecent,
						binding.frameGuidelinePhoneRecent
				)

				// View.setOnScrollChangeListener needs API 23. On older devices the scroll buttons
				// are only refreshed from setGridColumns.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						binding.recyclerCallRecent.setOnScrollChangeListener { _, _, _, _, _ ->
								LayoutProvider.handleListScroll(
										binding.recyclerCallRecent,
										binding.viewPhoneRecentScrollUp,
										binding.viewPhoneRecentScrollDown
								)
						}
				}

				// Flips the stored layout flag, then navigates back to this page so the view is
				// rebuilt with the other layout manager.
				binding.frameOptionPhoneRecentView.setOnClickListener {
						val viewType = storage!!.loadContactRecentIsLinear()

						// Toggle configuration
						if (viewType) {
								storage!!.storeContactRecentIsLinear(false)
						} else {
								storage!!.storeContactRecentIsLinear(true)
						}

						(activity as MainActivity).navigateToPhoneRecent()
				}

				// Old bounds are all zero on the first layout, so that first layout and any later
				// size change, such as a rotation, recompute the grid columns.
				view.addOnLayoutChangeListener { v, _, _, _, _, oldLeft, oldTop, oldRight, oldBottom ->
						val oldWidth = oldRight - oldLeft
						val oldHeight = oldBottom - oldTop

						if (v.width != oldWidth || v.height != oldHeight) {
								setGridColumns()
						}
				}

				// Callback - Up
				binding.viewPhoneRecentScrollUp.setOnClickListener {
						// The position is clamped to at least 1, so the target is never negative.
						// For example, a first visible position of -1 or 0 scrolls to 0, and 5
						// scrolls to 4.
						val currentPosition = getFirstVisibleItemPosition().let {
								if (it < 1) 1 else it
						}
						binding.recyclerCallRecent.smoothScrollToPosition(currentPosition - 1)
				}

				binding.viewPhoneRecentScrollUp.setOnLongClickListener {
						// A long press jumps straight to the top.
						binding.recyclerCallRecent.smoothScrollToPosition(0)
						true
				}

				// Callback - Down
				binding.viewPhoneRecentScrollDown.setOnClickListener {
						// Scrolls to one past the last visible item. For example, if items 0 to 9
						// are visible, the target is 10.
						var currentPosition = getLastVisibleItemPosition()
						if (currentPosition < binding.recyclerCallRecent.adapter!!.itemCount) {
								binding.recyclerCallRecent.smoothScrollToPosition(currentPosition + 1)
						}
				}

				binding.viewPhoneRecentScrollDown.setOnLongClickListener {
						val lastPosition = binding.recyclerCallRecent.layoutManager!!.itemCount
						binding.recyclerCallRecent.smoothScrollToPosition(lastPosition)
						true
				}

				// Callback - Sort
				binding.frameOptionPhoneRecentSort.setOnClickListener {
						// Sorting only acts when the list has at least two entries.
						val adapterSize = binding.recyclerCallRecent.adapter?.itemCount

						if (adapterSize!! > 1) {
								// Toggle configuration
								val descending = storage!!.loadContactRecentDesc()

								// The flag is stored before the adapter is replaced with a newly
								// sorted list. The extra true argument is passed only when
								// switching to descending.
								if (descending) {
										storage?.storeContactRecentDesc(false)
										binding.recyclerCallRecent.adapter = PhoneProvider
												.sortRecentList(activity as MainActivity)
								} else if (!storage!!.loadContactRecentDesc()) {
										storage?.storeContactRecentDesc(true)
										binding.recyclerCallRecent.adapter = PhoneProvider
												.sortRecentList(activity as MainActivity, true)
								}
						}
				}

				// Finalise UI
				LayoutProvider.setHighlightNavbar(
						activity as MainActivity,
						ModuleType.PHONE,
						PageType.PHONE_RECENT,
						true
				)
		}

		/**
		 * Must pick the same manager that onViewCreated created, which holds because every flag
		 * change is followed by rebuilding the page.
		 */
		private fun getLastVisibleItemPosition(): Int {
				val isList = storage!!.loadContactRecentIsLinear()
				return if (isList) {
						linearLayoutManager!!.findLastVisibleItemPosition()
				} else {
						gridLayoutManager!!.findLastVisibleItemPosition()
				}
		}

		private fun getFirstVisibleItemPosition(): Int {
				val isList = storage!!.loadContactRecentIsLinear()
				return if (isList) {
						linearLayoutManager!!.findFirstVisibleItemPosition()
				} else {
						gridLayoutManager!!.findFirstVisibleItemPosition()
				}
		}

		/**
		 * Refreshes the scroll buttons, then sets the span count, for the grid only: 4 in
		 * landscape with the hide-toggle setting on, 2 otherwise.
		 */
		private fun setGridColumns() {
				LayoutProvider.handleListScroll(
						binding.recyclerCallRecent,
						binding.viewPhoneRecentScrollUp,
						binding.viewPhoneRecentScrollDown
				)

				val isList = storage!!.loadContactRecentIsLinear()
				if (isList) return

				// Hide toggle
				val columns = if (ConfigPrefs(activity as MainActivity).loadConfigHideToggle()) {
						if (LayoutProvider.isLandscapeOrientation(activity as MainActivity)) {
								4
						} else {
								2
						}
				} else {
						2
				}
				// If no grid manager exists, nothing changes.
				gridLayoutManager?.spanCount = columns
		}

		/**
		 * Calls getRecentList once to test the count and again for the adapter it sets. With no
		 * calls, it hides the list, TOC, scroll buttons and options and shows the no-call message.
		 * Both branches hide the progress frame.
		 */
		private fun readRecentCalls() {
				coroutineScope.launch(Dispatchers.Main) {
						if (PhoneProvider.getRecentList(activity as MainActivity).itemCount > 0) {
								binding.recyclerCallRecent.adapter = PhoneProvider.getRecentList(activity as MainActivity)
								binding.listPhoneRecentToc.adapter = PhoneProvider.getRecentToc(activity as MainActivity)
								binding.recyclerCallRecent.visibility = View.VISIBLE
								binding.viewPhoneRecentScrollUp.visibility = View.VISIBLE
								binding.viewPhoneRecentScrollDown.visibility = View.VISIBLE
								binding.linearPhoneRecentOption.visibility = View.VISIBLE
								binding.linearMsgNoCall.visibility = View.GONE
								LayoutProvider.handleSortScroll(
										binding.cardOptionPhoneRecentSort,
										binding.recyclerCallRecent.adapter?.itemCount
								)
						} else {
								binding.recyclerCallRecent.visibility = View.GONE
								binding.listPhoneRecentToc.visibility = View.GONE
								binding.viewPhoneRecentScrollUp.visibility = View.GONE
								binding.viewPhoneRecentScrollDown.visibility = View.GONE
								binding.linearPhoneRecentOption.visibility = View.GONE
								binding.linearMsgNoCall.visibility = View.VISIBLE
						}
						binding.frameProgressPhoneRecent.visibility = View.GONE
				}
		}

		/**
		 * The scope is cancelled only when the fragment itself is destroyed, not when its view is.
		 */
		override fun onDestroy() {
				super.onDestroy()
				coroutineScope.cancel()
		}

		override fun onDestroyView() {
				// Detaches the adapter before the view goes away, so the RecyclerView no longer
				// holds it.
				binding.recyclerCallRecent.adapter = null
				super.onDestroyView()
				(activity as MainActivity).unregisterReceiver(mReceiver)
				// Removes the navbar highlight that onViewCreated turned on.
				LayoutProvider.setHighlightNavbar(
						activity as MainActivity,
						ModuleType.PHONE,
						PageType.PHONE_RECENT,
						false
				)
				// Clears view-scoped state. Helpers that use !! on these fields must not run after
				// this.
				linearLayoutManager = null
				gridLayoutManager = null
				storage = null
				_binding = null
		}

		// Service
		private val mReceiver = object : BroadcastReceiver() {
				// Only the menu-update action reloads the list. Any other action is ignored.
				override fun onReceive(context: Context, intent: Intent) {
						when (intent.action) {
								"com.dradabex.menu.MENU_UPDATE" -> {
										readRecentCalls()
								}
						}
				}
		}
}
