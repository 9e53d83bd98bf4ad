/*
 * Shows the media apps held by ApplicationProvider inside the MainActivity host, showing either
 * the list or an empty-state message, and gives a floating add button that opens app selection.
 * While the view exists, a broadcast receiver listens for a menu-update action and asks the
 * activity to navigate to the media apps page again. The binding and layout manager live only from
 * onCreateView to onDestroyView, but the coroutine scope is cancelled only in onDestroy. Navbar
 * highlighting for the media apps page is turned on when the view is created and off when it is
 * destroyed.
 */
package com.dradabex.ui.page.media

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Nullable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.application.SelectType
import com.dradabex.databinding.FragmentMediaAppBinding
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.PageType
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class MediaAppFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding : FragmentMediaAppBinding? = null
    private val binding get() = _binding!!
    /**
     * The add button container belongs to the activity layout, not this fragment's binding, so it
     * is looked up through the activity.
     */
    private var frameFabOption : FrameLayout? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Cancelling the scope in onDestroy cancels this job and every coroutine launched through
     * coroutineScope with it.
     */
    private val parentJob = Job()
    /**
     * Installed in the scope's context, so uncaught exceptions from coroutines launched in
     * coroutineScope end up here and are printed.
     */
    private val coroutineExceptionHandler =
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                coroutineScope.launch(Dispatchers.Main) {
                }
                GlobalScope.launch {
                    println("Caught $exception")
                }
            }
        }
    /**
     * Runs on the Main dispatcher, so launched blocks can change views directly.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?, @Nullable savedInstanceState: Bundle?): View {
        // Registered as the view is created and paired with the unregister in onDestroyView, so
        // the receiver is active only while the view exists.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentMediaAppBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context){
        val filter = IntentFilter()
        // onReceive matches this same action string.
        filter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()
        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarMediaApps)
        frameFabOption = (activity as MainActivity).findViewById(R.id.frame_fab_option)
        LayoutProvider.setFabOption(activity as MainActivity, OptionType.ADD)
        frameFabOption?.visibility = View.VISIBLE
        frameFabOption?.setOnClickListener { onClickAppSelect() }
        linearLayoutManager = LinearLayoutManager(activity as MainActivity)
        binding.recyclerMediaApp.layoutManager = linearLayoutManager
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerMediaApp)

        // With a count of 0 the recycler is hidden and the no-apps message shown; with 1 or more
        // the adapter is attached and the list shown.
        coroutineScope.launch(Dispatchers.Main) {
            if(ApplicationProvider.getMediaAppAdapter(activity as MainActivity).itemCount > 0) {
                binding.recyclerMediaApp.adapter = ApplicationProvider.getMediaAppAdapter(activity as MainActivity)
                binding.recyclerMediaApp.visibility = View.VISIBLE
                binding.linearMsgNoMediaApps.visibility = View.GONE
            }
            else {
                binding.recyclerMediaApp.visibility = View.GONE
                binding.linearMsgNoMediaApps.visibility = View.VISIBLE
            }
        }
        // This runs before the launched block, because launching on Dispatchers.Main from the main
        // thread queues the block instead of running it in place.
        binding.frameProgressMediaApps.visibility = View.GONE
        LayoutProvider.setHighlightNavbar(
            activity as MainActivity, ModuleType.MEDIA, PageType.MEDIA_APPS, true)
    }

    /**
     * The selection type must be set before loadSelectApp so the selector knows the chosen app is
     * a media app.
     */
    private fun onClickAppSelect(){
        ApplicationProvider.setSelectApp(activity as MainActivity, SelectType.SELECT_MEDIA_APP)
        (activity as MainActivity).loadSelectApp()
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        // Detached first, while the binding is still valid, so the recycler view lets go of the
        // adapter it got from ApplicationProvider.
        binding.recyclerMediaApp.adapter = null
        super.onDestroyView()
        (activity as MainActivity).unregisterReceiver(mReceiver)
        LayoutProvider.setHighlightNavbar(
            activity as MainActivity, ModuleType.MEDIA, PageType.MEDIA_APPS, false)
        linearLayoutManager = null
        // Cleared last because every binding access above needs it.
        _binding = null
    }

    /**
     * Intents without an action are ignored, and only the menu-update action triggers navigation.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {

            val action = intent.action ?: return

            when (action) {
                "com.dradabex.menu.MENU_UPDATE" -> (activity as MainActivity).navigateToMediaApps()
            }
        }
    }
}
