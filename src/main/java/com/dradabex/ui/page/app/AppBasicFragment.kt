/*
 * Shows a grid of apps whose adapter comes from ApplicationProvider.getBasicAdapter, with a
 * progress frame that is hidden once the adapter is set. While the view exists, a receiver listens
 * for the MENU_UPDATE broadcast and forwards it to MainActivity.navigateToAppsCommon. Setup and
 * teardown come in pairs: the receiver is registered in onCreateView and unregistered in
 * onDestroyView, and the navbar highlight is turned on in onViewCreated and off in onDestroyView.
 * Coroutines run in a scope that is cancelled in onDestroy, and a failure in any of them reveals
 * an error frame.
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
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.dradabex.R
import com.dradabex.databinding.FragmentAppBasicBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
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

class AppBasicFragment: Fragment() {

    private var _binding: FragmentAppBasicBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and it throws if read outside
     * that window.
     */
    private val binding get() = _binding!!

    private var storage: AppPrefs? = null
    private var config: ConfigPrefs? = null

    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * A SupervisorJob keeps one failed child from cancelling its siblings in coroutineScope.
     */
    private val parentJob = SupervisorJob()
    /**
     * Part of coroutineScope's context, so an uncaught failure in any of its launches lands here
     * instead of crashing the app.
     */
    private val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Shows the error frame on the main thread; nothing is shown if the view is already
            // destroyed when the failure arrives.
            coroutineScope.launch(Dispatchers.Main) {
                view?.findViewById<FrameLayout>(R.id.frame_error_app_basic)?.visibility = View.VISIBLE
            }

            // Logging runs in GlobalScope, so it still happens after coroutineScope has been
            // cancelled.
            GlobalScope.launch {
                println("Caught $exception")
            }
        }
    }
    /**
     * Launches default to the main thread. It is internal, so other code in the module can launch
     * on it.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    /**
     * The cast throws if the host activity is not MainActivity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val mainActivity = activity as MainActivity
        storage = AppPrefs(mainActivity)
        config = ConfigPrefs(mainActivity)

        // Each registration here is matched by the unregister in onDestroyView.
        registerServiceReceiver(mainActivity)

        _binding = FragmentAppBasicBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction("com.dradabex.menu.MENU_UPDATE")

        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarAppBasic)

        // The grid starts with two spans, and setGridColumns revises the count after layout.
        gridLayoutManager = GridLayoutManager(activity as MainActivity, 2)
        binding.recyclerAppsBasic.layoutManager = gridLayoutManager

        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerAppsBasic, slive = true)

        // The progress frame is hidden only after the adapter is assigned. If the launch fails,
        // the handler shows the error frame instead.
        coroutineScope.launch(Dispatchers.Main) {
            binding.recyclerAppsBasic.adapter = ApplicationProvider.getBasicAdapter(activity as MainActivity)
            binding.frameProgressAppBasic.visibility = View.GONE
        }

        // Only width changes count. On the first layout, old right minus old left is 0, so any
        // nonzero width sets the columns right away. Height-only changes are ignored.
        view.addOnLayoutChangeListener { view, _, _, _, _, oldLeft, _, oldRight, _ ->
            if (view.width != oldRight - oldLeft) {
                setGridColumns()
            }
        }

        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.APP, PageType.APP_BASIC, true)
    }

    /**
     * Gives five columns only when the hide toggle is on and the screen is in landscape. For
     * example, toggle on in portrait gives 2, and toggle off in landscape gives 2.
     */
    private fun setGridColumns() {
        val availableColumns = if (ConfigPrefs(activity as MainActivity).loadConfigHideToggle()) {
            if (LayoutProvider.isLandscapeOrientation(activity as MainActivity))
                5
            else
                2
        }
        else
            2

        // Does nothing once onDestroyView has cleared the manager.
        gridLayoutManager?.spanCount = availableColumns
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action

            when (action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    (activity as MainActivity).navigateToAppsCommon()
                }
            }
        }
    }

    /**
     * Cancelling also stops the error handler's own main-thread launch, so no error frame appears
     * after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        // The adapter is detached while binding is still readable, before the view is torn down.
        binding.recyclerAppsBasic.adapter = null
        super.onDestroyView()

        (activity as MainActivity).unregisterReceiver(mReceiver)

        // This undoes the highlight set in onViewCreated.
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.APP, PageType.APP_BASIC, false)

        storage = null
        config = null

        gridLayoutManager = null

        // Cleared last, because the earlier steps still read binding.
        _binding = null
    }
}
