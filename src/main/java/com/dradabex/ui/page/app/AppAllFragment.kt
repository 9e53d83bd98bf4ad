/*
 * Shows the application list in a RecyclerView, either linear or as a grid, and adds controls for
 * sorting, quick scrolling, switching layout and toggling an option flag. onCreateView creates the
 * preference stores and registers a broadcast receiver. onViewCreated picks the layout manager
 * from the stored flag, wires the listeners and starts readApps on the fragment's coroutine scope.
 * The layout and visibility buttons only flip a stored flag and then call the activity's
 * navigateToAppsAll; they do not change the current view. onDestroyView unregisters the receiver
 * and releases the binding, managers and preference stores, and onDestroy cancels the coroutine
 * scope.
 */
package com.dradabex.ui.page.app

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
import com.dradabex.databinding.FragmentAppAllBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.PageType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AppAllFragment : Fragment() {

	private var frameFabOption: FrameLayout? = null
	private var storage: AppPrefs? = null
	private var config: ConfigPrefs? = null
	private var linearLayoutManager: LinearLayoutManager? = null
	private var gridLayoutManager: GridLayoutManager? = null

	/**
	 * Because this is a SupervisorJob, a failing child coroutine does not cancel its siblings.
	 * onDestroy cancels this job, which stops everything launched on coroutineScope.
	 */
	private val parentJob = SupervisorJob()
	/**
	 * Any uncaught failure from a coroutineScope child, such as readApps, shows the error frame on
	 * the main thread and prints the exception. If the view is already gone, the frame lookup
	 * yields null and nothing is shown.
	 */
	private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
		coroutineScope.launch(Dispatchers.Main)
		{
			view?.findViewById<FrameLayout>(R.id.frame_error_app_all)?.visibility = View.VISIBLE
		}
		GlobalScope.launch {
			println("Caught $exception")
		}
	}
	/**
	 * The handler above refers to this property, but only when it runs, so declaring the scope
	 * after the handler still works.
	 */
	val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

	private var _binding: FragmentAppAllBinding? = null
	/**
	 * The binding is only valid between onCreateView and onDestroyView; reading it outside that
	 * window throws.
	 */
	private val binding get() = _binding!!

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		storage = AppPrefs(activity as MainActivity)
		config = ConfigPrefs(activity as MainActivity)

		// This registration is paired with the unregisterReceiver call in onDestroyView, so each
		// view creation registers the receiver exactly once.
		registerServiceReceiver(activity as MainActivity)

		_binding = FragmentAppAllBinding.inflate(inflater, container, false)
		val view = binding.root
		return view
	}

	private fun registerServiceReceiver(context: Context) {
		val filter = IntentFilter()
		filter.addAction("com.dradabex.menu.MENU_UPDATE")
		ApplicationProvider.registerReceiver(context, mReceiver, filter)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		(activity as MainActivity).toggleAction()

		// Only the manager that matches the stored flag is created. getFirstVisibleItemPosition
		// and getLastVisibleItemPosition read the same flag to choose it, so that flag must not
		// change while this view exists.
		when (storage!!.loadAppsAllIsLinear())
		{
			true ->
			{
				linearLayoutManager = LinearLayoutManager(activity as MainActivity)
				binding.recyclerAppsAll.layoutManager = linearLayoutManager
			}
			false ->
			{
				gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
				binding.recyclerAppsAll.layoutManager = gridLayoutManager
			}
		}

		LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerAppsAll)
		LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarAppsAll)

		//#0 Visibility option button
		frameFabOption = (activity as MainActivity).findViewById(R.id.frame_fab_option)
		frameFabOption?.visibility = View.VISIBLE
		// The button shows the opposite of the current state: when the stored flag is true, the
		// INVISIBLE option is displayed.
		when (storage!!.loadAppsAllIsVisible())
		{
			true -> LayoutProvider.setFabOption(activity as MainActivity, OptionType.INVISIBLE)
			false -> LayoutProvider.setFabOption(activity as MainActivity, OptionType.VISIBLE)
		}
		frameFabOption?.setOnClickListener {
			when (storage!!.loadAppsAllIsVisible())
			{
				true -> storage!!.storeAppsAllIsVisible(false)
				false -> storage!!.storeAppsAllIsVisible(true)
			}
			(activity as MainActivity).navigateToAppsAll()
		}

		//#1 List or Grid view switch
		LayoutProvider.switchListView(activity as MainActivity, binding.viewAppAllSwitchView, storage!!.loadAppsAllIsLinear())

		//#2 Load application data

		readApps()

		//#3 List or Grid view option button
		binding.frameOptionAppAllView.setOnClickListener {
			when (storage!!.loadAppsAllIsLinear())
			{
				true -> storage!!.storeAppsAllIsLinear(false)
				false -> storage!!.storeAppsAllIsLinear(true)
			}
			(activity as MainActivity).navigateToAppsAll()
		}

		//#4 Layout change listener
		view.addOnLayoutChangeListener { view, left, top, right, bottom, leftWas, topWas, rightWas, bottomWas ->

			if ((view.width != rightWas - leftWas) || (view.height != bottomWas - topWas))
			{
				setGridColumns()
			}
		}

		//#5 Scroll animation and option visibility
		LayoutProvider.handleRecyclerScroll(activity as MainActivity, binding.recyclerAppsAll, binding.frameGuidelineAppAll)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			binding.recyclerAppsAll.setOnScrollChangeListener { _, _, _, _, _ ->
				LayoutProvider.handleListScroll(binding.recyclerAppsAll, binding.viewAppAllScrollUp, binding.viewAppAllScrollDown)
			}
		}

		//#6 Sort list
		binding.frameOptionAppAllSort.setOnClickListener {
			// Sorting runs only when the list has at least two items. Each click flips the stored
			// direction and installs a freshly sorted adapter; passing true requests the
			// descending order.
			if (binding.recyclerAppsAll.adapter?.itemCount!! > 1)
			{
				if (storage!!.loadAppsListDesc())
				{
					storage?.storeAppsListDesc(false)
					binding.recyclerAppsAll.adapter = ApplicationProvider.sortAppList((activity as MainActivity))
				}
				else if (!storage!!.loadAppsListDesc())
				{
					storage?.storeAppsListDesc(true)
					binding.recyclerAppsAll.adapter = ApplicationProvider.sortAppList((activity as MainActivity), true)
				}
			}
		}

		//#7 Quick scroll
		//#7-1 Scroll up
		binding.viewAppAllScrollUp.setOnClickListener {
			var position = getFirstVisibleItemPosition()
			// This clamp keeps the target index at zero or above. If the first visible item is 0,
			// the list scrolls to 0; if it is 5, the list scrolls to 4.
			if (position < 1) position = 1

			binding.recyclerAppsAll.smoothScrollToPosition(position - 1)
		}

		binding.viewAppAllScrollUp.setOnLongClickListener {
			binding.recyclerAppsAll.smoothScrollToPosition(0)
			return@setOnLongClickListener true
		}

		//#7-2 Scroll down
		binding.viewAppAllScrollDown.setOnClickListener {
			var position = getLastVisibleItemPosition()
			// A click scrolls one item past the last visible one. With 20 items and position 9
			// last visible, the list scrolls to 10.
			if (position < binding.recyclerAppsAll.adapter?.itemCount!!)
				binding.recyclerAppsAll.smoothScrollToPosition(position + 1)
		}

		binding.viewAppAllScrollDown.setOnLongClickListener {
			val listSize = binding.recyclerAppsAll.layoutManager!!.itemCount
			binding.recyclerAppsAll.smoothScrollToPosition(listSize)
			return@setOnLongClickListener true
		}

		LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.APP, PageType.APP_LIST, true)
	}

	private fun readApps()
	{
		// This runs on the main thread. If it throws, the scope's handler reveals the error frame,
		// and the progress frame is left showing.
		coroutineScope.launch(Dispatchers.Main) {

			//#3 Load applications
			binding.recyclerAppsAll.adapter = ApplicationProvider.getAdapter(activity as MainActivity, true)

			//#4 Load applications index
			binding.listAppToc.adapter = ApplicationProvider.getAppToc(activity as MainActivity)

			//#5 Set UI visibility
			binding.linearAppAllOption.visibility = View.VISIBLE
			binding.viewAppAllScrollUp.visibility = View.VISIBLE
			binding.viewAppAllScrollDown.visibility = View.VISIBLE
			binding.frameProgressAppAll.visibility = View.GONE

			// The adapter's current item count is handed to LayoutProvider.handleSortScroll
			// together with the sort card.
			LayoutProvider.handleSortScroll(binding.cardOptionAppAllSort, binding.recyclerAppsAll.adapter?.itemCount)
		}
	}

	private fun getLastVisibleItemPosition(): Int
	{
		return when (storage!!.loadAppsAllIsLinear())
		{
			true -> linearLayoutManager!!.findLastVisibleItemPosition()
			false -> gridLayoutManager!!.findLastVisibleItemPosition()
		}
	}

	private fun getFirstVisibleItemPosition(): Int
	{
		return when (storage!!.loadAppsAllIsLinear())
		{
			true -> linearLayoutManager!!.findFirstVisibleItemPosition()
			false -> gridLayoutManager!!.findFirstVisibleItemPosition()
		}
	}

	private fun setGridColumns()
	{
		LayoutProvider.handleListScroll(binding.recyclerAppsAll, binding.viewAppAllScrollUp, binding.viewAppAllScrollDown)

		// The scroll arrows are refreshed in both modes. Linear mode stops here because there are
		// no columns to set.
		when (storage!!.loadAppsAllIsLinear())
		{
			true -> return
			false ->
			{
				// The grid uses 2 columns unless the hide-toggle config is on and the screen is
				// landscape. In that case the stored index 0 to 4 maps to 2 to 6 columns, so an
				// index of 3 gives 5. Any other stored value keeps 2.
				var columns = 2
				when (config!!.loadConfigHideToggle() && LayoutProvider.isLandscapeOrientation(activity as MainActivity))
				{
					true ->
					{
						when (storage?.loadAllAppGridCols())
						{
							0 -> columns = 2
							1 -> columns = 3
							2 -> columns = 4
							3 -> columns = 5
							4 -> columns = 6
						}
					}
				}
				gridLayoutManager?.spanCount = columns
			}
		}
	}

	override fun onDestroy()
	{
		super.onDestroy()
		coroutineScope.cancel()
	}

	override fun onDestroyView()
	{
		// The adapter is detached before super.onDestroyView, so the RecyclerView no longer holds
		// it once the view is torn down.
		binding.recyclerAppsAll.adapter = null

		super.onDestroyView()

		(activity as MainActivity).unregisterReceiver(mReceiver)
		LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.APP, PageType.APP_LIST, false)

		linearLayoutManager = null
		gridLayoutManager = null

		storage = null
		config = null
		_binding = null
	}

	/**
	 * On MENU_UPDATE, only grid mode in landscape calls navigateToAppsAll. Linear mode, portrait
	 * orientation and any other action do nothing.
	 */
	private val mReceiver: BroadcastReceiver = object : BroadcastReceiver()
	{
		override fun onReceive(context: Context, intent: Intent)
		{
			when (intent.action)
			{
				"com.dradabex.menu.MENU_UPDATE" ->
				{
					when (storage!!.loadAppsAllIsLinear())
					{
						true ->
						{
						}
						false ->
						{
							when (LayoutProvider.isLandscapeOrientation(activity as MainActivity))
							{
								true -> (activity as MainActivity).navigateToAppsAll()
							}
						}
					}
				}
			}
		}
	}
}
