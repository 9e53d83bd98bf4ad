/*
 * Shows the user's media apps in a list, or a "no media apps" message, on a page hosted by
 * MainActivity. When the view is created it registers a receiver for the menu-update broadcast,
 * sets the floating action button to open app selection, and starts a main-thread coroutine that
 * fills the list from ApplicationProvider. The list is auto-populated once, on an IO thread,
 * before the adapter is attached. The coroutines, the receiver and the view references all live
 * only as long as the view, and onDestroyView releases them. Every cast to MainActivity throws if
 * another activity hosts the fragment.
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
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.application.SelectType
import com.dradabex.databinding.FragmentMediaSourcesBinding
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaSourcesFragment : Fragment() {
    private var _binding: FragmentMediaSourcesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var frameFabOption: FrameLayout? = null
    private var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Shared parent of every job this fragment launches; cancelling its children in
     * onDestroyView stops them all together.
     */
    private val parentJob = Job()
    /**
     * Receives exceptions that escape coroutines launched in coroutineScope and prints them from a
     * GlobalScope coroutine, so they do not crash the app.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        coroutineScope.launch(Dispatchers.Main) {}
        GlobalScope.launch {
            println("Caught $throwable")
        }
    }

    /**
     * Uses the main dispatcher by default so launched blocks can touch views, with parentJob as
     * their parent.
     */
    internal val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    /* Broadcast receiver for menu updates. */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only MENU_UPDATE is handled, and it asks the activity to navigate to the media
            // sources page; any other action is ignored.
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    (activity as MainActivity).navigateToMediaSources()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so the registration follows the
        // view's lifetime.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentMediaSourcesBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()
        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarMediaApps)
        // The returned frame is kept so its click listener can be cleared in onDestroyView.
        frameFabOption = (activity as MainActivity).setFabOption(OptionType.ADD)
        frameFabOption?.setOnClickListener {
            onClickAppSelect()
        }
        linearLayoutManager = LinearLayoutManager(activity as MainActivity)
        binding.recyclerMediaApp.layoutManager = linearLayoutManager
        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerMediaApp)

        // Auto populate media apps.
        coroutineScope.launch(Dispatchers.Main) {
            val appPreference = AppPrefs(activity as MainActivity)
            val mediaApps = appPreference.loadMediaAppList()
            val isMediaAppsAutoPopulated = appPreference.loadMediaAppsAutoPopulated()

            // Both conditions must hold: an empty or null list plus the stored flag saying
            // auto-population never ran. So if the user later removes every app, the list stays
            // empty rather than being refilled.
            if (mediaApps.isNullOrEmpty() && !isMediaAppsAutoPopulated) {
                // The scan runs off the main thread, and the coroutine resumes on Main before the
                // views below are touched.
                withContext(Dispatchers.IO) {
                    ApplicationProvider.autoPopulateMediaApps(activity as MainActivity)
                }
            }

            // Load up media app RecyclerView if detected apps are more than 0.
            if (ApplicationProvider.getMediaAppAdapter(activity as MainActivity).itemCount > 0) {
                binding.recyclerMediaApp.adapter = ApplicationProvider.getMediaAppAdapter(activity as MainActivity)
                binding.recyclerMediaApp.visibility = View.VISIBLE
                binding.linearMsgNoMediaApps.visibility = View.GONE
            } else {
                // With zero items the list is hidden and the empty-state message is shown instead.
                binding.recyclerMediaApp.visibility = View.GONE
                binding.linearMsgNoMediaApps.visibility = View.VISIBLE
            }
        }

        binding.apply {
            // Runs as soon as the coroutine is launched, because launch returns without waiting
            // for it.
            frameProgressMediaApps.visibility = View.GONE
        }
    }

    private fun onClickAppSelect() {
        // Records the SELECT_MEDIA_APP type before the activity loads the selection page.
        ApplicationProvider.setSelectApp(activity as MainActivity, SelectType.SELECT_MEDIA_APP)
        (activity as MainActivity).loadSelectApp()
    }

    override fun onDestroyView() {
        // Cancels only the children, so parentJob stays active and coroutineScope can still launch
        // when the view is recreated.
        parentJob.cancelChildren()

        // Any exception, for example from a receiver that is not registered, is swallowed so
        // teardown continues.
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        }
        catch (_: Exception) {}

        frameFabOption?.setOnClickListener(null)
        frameFabOption = null
        linearLayoutManager = null
        // The adapter comes from ApplicationProvider, so it is detached before the binding is
        // dropped.
        _binding?.recyclerMediaApp?.adapter = null
        _binding = null
        super.onDestroyView()
    }
}
