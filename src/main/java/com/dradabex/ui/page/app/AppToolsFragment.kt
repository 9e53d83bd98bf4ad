/*
 * Shows the basic apps grid, loading its adapter in a coroutine while a progress frame is visible
 * and hiding that frame once the adapter is set. onCreateView creates the preference helpers and
 * registers a receiver for the menu-update action, which sends the activity back through
 * navigateToAppsTools. onViewCreated builds the grid and starts the load. A layout listener resets
 * the column count whenever the view's width changes. onDestroyView reverses all of this: it
 * cancels pending coroutines, unregisters the receiver and drops every view and preference
 * reference.
 */
package com.dradabex.ui.page.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.dradabex.databinding.FragmentAppToolsBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class AppToolsFragment : androidx.fragment.app.Fragment() {
    private var _binding: FragmentAppToolsBinding? = null

    private var storage: AppPrefs? = null
    private var config: ConfigPrefs? = null
    private var gridLayoutManager: GridLayoutManager? = null

    private val binding get() = _binding!!

    /**
     * Cancelling this job's children in onDestroyView stops the adapter load if the view goes away before it
     * finishes.
     */
    private val parentJob = Job()
    /**
     * Exceptions that reach this handler from coroutines in coroutineScope are printed from a
     * GlobalScope coroutine.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        coroutineScope.launch(Dispatchers.Main) {
        }
        GlobalScope.launch {
            println("Caught $exception")
        }
    }
    /**
     * Runs on the main dispatcher, so launched blocks may touch views directly.
     */
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main +
            parentJob + coroutineExceptionHandler)

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            // The action must match the one added to the filter in registerServiceReceiver.
            if (action == "com.dradabex.menu.MENU_UPDATE") {
                (activity as MainActivity).navigateToAppsTools()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Both helpers are created per view and nulled in onDestroyView; the storage!! in the load
        // coroutine relies on this running before onViewCreated.
        storage = AppPrefs(activity as MainActivity)
        config = ConfigPrefs(activity as MainActivity)
        // Registered on every onCreateView and paired with the unregister in onDestroyView.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentAppToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(con: Context) {
        val filter = IntentFilter()
        filter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(con, mReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarAppBasic)
        // Starts with 2 spans; setGridColumns may change this after layout.
        gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
        binding.recyclerAppsBasic.layoutManager = gridLayoutManager
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerAppsBasic)
        // Dispatched after onViewCreated returns, so cancelChildren in onDestroyView can stop it
        // before it runs. The progress frame is hidden only after the adapter is assigned.
        coroutineScope.launch(Dispatchers.Main) {
            binding.recyclerAppsBasic.adapter =
                    ApplicationProvider.getBasicAdapter(activity as MainActivity,
                    storage!!.loadBasicAppMonochrome())
            binding.frameProgressAppBasic.visibility = View.GONE
        }
        // Recompute the grid columns whenever the width changes
        view.addOnLayoutChangeListener { v, _, _, _, _,
                 oldLeft, _, oldRight, _ ->
            if (v.width != oldRight - oldLeft) {
                // On the first layout the old bounds are 0 and 0, so the old width is 0 and any
                // real width triggers this. A rotation that changes the width from 1080 to 2340
                // triggers it as well.
                setGridColumns()
            }
        }
    }

    /**
     * Uses 5 columns only when the hide-toggle config is true and the device is landscape; every
     * other case gives 2.
     */
    private fun setGridColumns() {
        val columns: Int = if (ConfigPrefs(activity as MainActivity).loadConfigHideToggle()) {
            if (LayoutProvider.isLandscapeOrientation(activity as MainActivity))
                5
            else
                2
        }
        else {
            2
        }
        gridLayoutManager?.spanCount = columns
    }

    override fun onDestroyView() {
        // Cancels only the children, leaving parentJob active so a recreated view can launch
        // again.
        coroutineScope.coroutineContext.cancelChildren()
        // Any exception thrown while unregistering is ignored so the rest of the teardown still
        // runs.
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        }
        catch (e: Exception) { }
        gridLayoutManager = null
        storage = null
        config = null
        // Detaches the adapter while the binding still exists.
        _binding?.recyclerAppsBasic?.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
