/*
 * Screen that lists recently used apps with the adapter from ApplicationProvider, or shows an
 * empty-state message when that adapter has no items. onCreateView registers a receiver for the
 * menu update action and inflates the binding. onViewCreated sets up the list, fills it inside
 * coroutineScope on the main thread, then hides the progress frame. A menu update broadcast makes
 * MainActivity navigate to the recent apps screen again. onDestroyView undoes this setup: it
 * cancels running coroutines, unregisters the receiver and drops the adapter and binding.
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.dradabex.databinding.FragmentAppRecentBinding
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class AppRecentFragment : Fragment() {

    private var _binding: FragmentAppRecentBinding? = null
    private val binding get() = _binding!!

    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Parent of every coroutine launched here; cancelling its children in onDestroyView cancels them
     * all.
     */
    private val parentJob = Job()

    /**
     * Receives exceptions left uncaught by coroutines launched in coroutineScope and prints them
     * from a GlobalScope coroutine.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        coroutineScope.launch(Dispatchers.Main) {
        }
        GlobalScope.launch {
            println("Caught $throwable")
        }
    }

    /**
     * The Main dispatcher lets launched blocks touch views, and parentJob ties every launch to the
     * view's lifetime.
     */
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The receiver is registered on each view creation and unregistered in onDestroyView, so
        // there is one registration per view lifetime.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentAppRecentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context) {
        val intentFilters = IntentFilter()
        intentFilters.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilters)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarAppsLatest)
        linearLayoutManager = LinearLayoutManager((activity as MainActivity))
        binding.recyclerLatestApp.layoutManager = linearLayoutManager
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerLatestApp)
        coroutineScope.launch(Dispatchers.Main) {
            // The list is shown only when the adapter has at least one item. With zero items, the
            // recycler is hidden and the no-latest-apps message appears instead.
            if (ApplicationProvider.getLatestAppAdapter((activity as MainActivity)).itemCount > 0) {
                binding.recyclerLatestApp.adapter = ApplicationProvider.getLatestAppAdapter((activity as MainActivity))
                binding.recyclerLatestApp.visibility = View.VISIBLE
                binding.linearMsgNoLatestApps.visibility = View.GONE
            } else {
                binding.recyclerLatestApp.visibility = View.GONE
                binding.linearMsgNoLatestApps.visibility = View.VISIBLE
            }
            // The progress frame is hidden in both branches once the choice is made.
            binding.frameProgressAppsLatest.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Cancelled first so that no pending block touches the binding after it is set to null
        // below.
        parentJob.cancelChildren()
        // Any exception from unregistering, such as one for a receiver that is not registered, is
        // swallowed so the rest of teardown still runs.
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (e: Exception) {
        }
        linearLayoutManager = null
        // Uses a safe call because _binding may already be null at this point.
        _binding?.recyclerLatestApp?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the menu update action is handled, by asking MainActivity to navigate to the
            // recent apps screen; any other action is ignored.
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> (activity as MainActivity).navigateToAppsRecent()
            }
        }
    }


}
