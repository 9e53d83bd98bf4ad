/*
 * Shows the latest-apps list in a vertical RecyclerView, or a no-items message when the adapter is
 * empty, and hides a progress frame once it has chosen. A broadcast receiver is registered in
 * onCreateView and unregistered in onDestroyView, so registration and removal pair over each view
 * lifetime. When the menu-update action arrives, the receiver asks the host activity to navigate
 * to this page again. List setup runs in a main-thread coroutine scope whose parent job onDestroy
 * cancels. The navbar highlight for this page is switched on when the view is created and off when
 * it is destroyed.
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
import com.dradabex.databinding.FragmentAppLatestBinding
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.PageType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class AppLatestFragment : Fragment() {

    private var _binding: FragmentAppLatestBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView, when _binding is
     * null.
     */
    private val binding get() = _binding!!
    private var linearLayoutManager: LinearLayoutManager? = null


    /**
     * Parent of every coroutine launched from coroutineScope, so cancelling the scope stops them
     * all at once.
     */
    private val parentJob = Job()
    /**
     * Receives uncaught failures from coroutineScope's children and prints them.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        coroutineScope.launch(Dispatchers.Main) {}
        GlobalScope.launch {
            println("Caught $throwable")
        }
    }
    /**
     * The Main dispatcher lets launched blocks touch views directly.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val action = intent.action
            // The action string must match the one added to the filter in registerServiceReceiver,
            // or this branch never runs.
            if (action == "com.dradabex.menu.MENU_UPDATE") {
                (activity as MainActivity).navigateToAppsLatest()
            }
        }
    }

    /**
    * fragment functions
    * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered on each view creation and removed in onDestroyView, so one registration is
        // live per view.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentAppLatestBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context){
        val filter = IntentFilter()
        filter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarAppsLatest)

        // Kept in a field so onDestroyView can drop it together with the binding.
        linearLayoutManager = LinearLayoutManager(activity as MainActivity)
        binding.recyclerLatestApp.layoutManager = linearLayoutManager
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerLatestApp)

        coroutineScope.launch (Dispatchers.Main) {
            // The adapter comes from ApplicationProvider; with an itemCount of 0 the adapter is
            // never attached and only the message is shown.
            if(ApplicationProvider.getLatestAppAdapter(activity as MainActivity).itemCount > 0){
                binding.recyclerLatestApp.adapter = ApplicationProvider.getLatestAppAdapter(activity as MainActivity)
                binding.recyclerLatestApp.visibility = View.VISIBLE
                binding.linearMsgNoLatestApps.visibility = View.GONE
            }else{
                binding.recyclerLatestApp.visibility = View.GONE
                binding.linearMsgNoLatestApps.visibility = View.VISIBLE
            }
            // Runs after either branch, so the progress frame is hidden whether or not there are
            // items.
            binding.frameProgressAppsLatest.visibility = View.GONE
        }

        // Set to true here and back to false in onDestroyView with the same module and page.
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.APP, PageType.APP_LATEST, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).unregisterReceiver(mReceiver)
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.APP, PageType.APP_LATEST, false)
        // Both references are cleared so the fragment holds no view objects after its view is
        // gone.
        linearLayoutManager = null
        _binding = null
    }


}
