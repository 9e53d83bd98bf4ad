package com.dradabex.ui.page.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dradabex.R
import com.dradabex.databinding.FragmentHomeRecapBinding
import com.dradabex.extension.preference.InsightPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.service.insight.SubjectAdapter
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.TagAdapter
import com.dradabex.service.insight.TagType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdUnlockState
import unnamed.ForYouFragment

/**
 * Displays the Home recap of insight subjects and tags.
 *
 * The fragment listens to service updates (metadata/track changes) and refreshes
 * UI elements such as subjects, tags, and notification badges accordingly.
 */
class HomeRecapFragment : Fragment() {

    // Binding Initialization
    private var _binding: FragmentHomeRecapBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var listOfSubjects: ArrayList<SubjectEntity>? = null
    private var storage: InsightPrefs? = null

    private var mainActivity: MainActivity? = null
    private var frameFabOption: FrameLayout? = null
    private var frameAlertsCount: FrameLayout? = null
    private var textAlertsCount: TextView? = null

    // Broadcast receiver for service events
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts can still arrive after the view is destroyed but before onPause
            // unregisters, so every handler below assumes a live binding.
            if (_binding == null) return
            when (intent.action) {
                "com.dradabex.insight.service.INSIGHT_FILTER" -> updateSubjects()
                "com.dradabex.service.player.METADATA_UPDATE" -> updateCurrentMedia()
                "com.dradabex.menu.MENU_UPDATE" -> readInsight()
                "com.dradabex.service.spotify.TRACK_UPDATE" -> updateCurrentMedia()
                "com.dradabex.notification.NOTIFICATION_ARRIVED" -> checkNotificationsForUpdates()
            }
        }
    }

    /**
     * Attaches the parent activity reference to access MainActivity-specific APIs.
     *
     * @param context Attached context, expected to be MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) mainActivity = context
    }

    /**
     * Inflates the fragment view and initializes persistent preferences.
     *
     * @param inflater LayoutInflater used to inflate the view.
     * @param container Parent container.
     * @param savedInstanceState Previous instance state, if recreated.
     *
     * @return The root view for this fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Every new view starts unfiltered: the stored tag is reset to NONE before any subjects
        // are read, so getFilteredSubjects sees NONE on first load.
        storage = InsightPrefs(requireContext()).apply { storeTag(TagType.NONE) }
        _binding = FragmentHomeRecapBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Performs initial UI setup after the view has been created.
     *
     * @param view Root view of the fragment.
     * @param savedInstanceState Previous instance state, if recreated.
     *
     * @return None.
     */
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity?.toggleAction()
        mainActivity?.let { LayoutProvider.highlightProgress(it, binding.progressBarInsight) }
        setupExternalViews()
        setupRecyclerViews()

        // Initial load
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            checkNotificationsForUpdates()
            readInsight()
        }
    }

    /**
     * Registers service receivers and requests a UI refresh to reflect the latest state.
     *
     * @return None.
     */
    override fun onResume() {
        super.onResume()
        // Registered in onResume and unregistered in onPause so the pairs stay balanced;
        // updateCurrentMedia then catches up on anything missed while paused.
        registerServiceReceiver()
        updateCurrentMedia()
    }

    /**
     * Unregisters broadcast receivers when the fragment becomes invisible.
     *
     * @return None.
     */
    override fun onPause() {
        super.onPause()
        // Unregistering a receiver that was never registered throws, so the failure is logged
        // instead of crashing the pause.
        try {
            requireContext().unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            Log.e("HomeRecap", "Receiver unregister error", e)
        }
    }

    /**
     * Registers broadcast receivers for insight and media updates.
     *
     * @return None.
     */
    private fun registerServiceReceiver() {
        ApplicationProvider.registerReceiver(requireContext(), mReceiver, IntentFilter().apply {
            addAction("com.dradabex.insight.service.INSIGHT_FILTER")
            addAction("com.dradabex.service.player.METADATA_UPDATE")
            addAction("com.dradabex.menu.MENU_UPDATE")
            addAction("com.dradabex.service.spotify.TRACK_UPDATE")
            addAction("com.dradabex.notification.NOTIFICATION_ARRIVED")
        })
    }

    /**
     * Binds and configures views that live outside the fragment hierarchy within the activity.
     *
     * @return None.
     */
    private fun setupExternalViews() {
        mainActivity?.run {
            frameAlertsCount = findViewById(R.id.frame_alerts_count)
            textAlertsCount = findViewById(R.id.text_alerts_count)
            // The FAB and badge belong to the activity, so their listeners must be cleared in
            // onDestroyView or they keep this fragment reachable.
            frameFabOption = setFabOption(OptionType.ALERTS)
            frameFabOption?.setOnClickListener { notificationClick() }
            frameAlertsCount?.setOnClickListener { notificationClick() }
        }
    }

    /**
     * Configures RecyclerView layout managers and optional decorations.
     *
     * @return None.
     */
    private fun setupRecyclerViews() {
        binding.recyclerSubjects.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerTags.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.HORIZONTAL, false
        )
        mainActivity?.let { LayoutProvider.addRecyclerDecoration(it, binding.recyclerSubjects) }
    }

    /**
     * Opens the Home alerts screen and marks notifications as read.
     *
     * @return None.
     */
    private fun notificationClick() {
        // Reads the current unread state after marking all read so the badge hides before
        // navigating away.
        mainActivity ?: return
        NotificationProvider.markAllAsRead(mainActivity!!)
        checkNotificationsForUpdates()
        mainActivity!!.navigateToHomeAlerts()
    }

    /**
     * Updates the notification UI based on unread state and alerts screen visibility.
     *
     * @return None.
     */
    private fun checkNotificationsForUpdates() {
        mainActivity ?: return
        // With the alerts screen already open, arriving notifications count as read and the badge
        // stays hidden.
        if (mainActivity!!.checkIfNotificationsIsOpen()) {
            NotificationProvider.markAllAsRead(mainActivity!!)
            frameAlertsCount?.visibility = View.GONE
        } else {
            val unreadCount = NotificationProvider.getUnreadNotifications(mainActivity!!)
            if (unreadCount != 0) {
                // Counts above 9 are passed as -1, for example 12 unread shows "+9" while 7 shows
                // "7".
                notificationIsFull(if (unreadCount > 9) -1 else unreadCount)
            } else {
                frameAlertsCount?.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the unread notification badge with a numeric count or '+9' indicator.
     *
     * @param count Unread count, or -1 to represent "more than 9".
     *
     * @return None.
     */
    private fun notificationIsFull(count: Int) {
        frameAlertsCount?.visibility = View.VISIBLE
        textAlertsCount?.text = if (count == -1) "+9" else count.toString()
    }

    /**
     * Loads subject insight data and updates the UI.
     *
     * @return None.
     */
    private fun readInsight() {
        // Broadcasts or coroutines can fire after detach; without a context, requireContext below
        // would throw.
        if (context == null) return
        try {
            listOfSubjects = InsightProvider.getInsight(requireContext())
            // An empty or null result clears the list; the tag row keeps only For You and Recap.
            if (listOfSubjects.isNullOrEmpty()) {
                binding.recyclerSubjects.adapter = null
            } else {
                binding.recyclerSubjects.adapter = SubjectAdapter(
                    requireContext(), listOfSubjects!!
                )
                // The new adapter shows the full list, not the filtered one; the filter only
                // applies once an INSIGHT_FILTER broadcast calls updateSubjects.
            }
            updateTags()
        } catch (e: Exception) {
            Log.e("HomeRecapFragment", "Failed to load insights", e)
            // A non-null empty list makes later filtering and tag updates no-ops instead of null
            // checks.
            listOfSubjects = ArrayList()
            binding.recyclerSubjects.adapter = null
        } finally {
            // Uses _binding safely since the try may have thrown before or because of binding
            // access.
            _binding?.progressBarInsight?.visibility = View.GONE
        }
    }

    /**
     * Filters the loaded subjects according to the currently selected tag.
     *
     * @return Filtered list of subjects; returns an empty list when no source data is available.
     */
    private fun getFilteredSubjects(): ArrayList<SubjectEntity> {
        // With no subjects loaded yet the filter returns an empty list rather than failing.
        val subjects = listOfSubjects ?: return ArrayList()
        // A missing storage falls back to NONE, the same as the reset in onCreateView.
        val type = storage?.loadTag() ?: TagType.NONE
        return InsightProvider.filterSubjectList(subjects, type)
    }

    /**
     * Updates the subject RecyclerView and rebuilds tag chips based on the active filter.
     *
     * @return None.
     */
    private fun updateSubjects() {
        binding.recyclerSubjects.adapter = SubjectAdapter(requireContext(), getFilteredSubjects())
        updateTags()
    }

    /**
     * Shows the chosen view, For You (the predictions, ForYouFragment) or the recap's subjects,
     * and rebuilds the tag RecyclerView: For You and Recap, then on the recap the loaded
     * subjects' tags.
     *
     * @return None.
     */
    private fun updateTags() {
        // For You needs premium: an entitlement, or an ad unlock still running and not further
        // ahead than one unlock lasts; otherwise the recap is shown, and stored as the page's view
        // so its chip is the one lit.
        val unlock = AdUnlockState(requireContext())
        val expiry = unlock.preferences.getLong("temporary_ad_unlock_expiry", 0L)
        val now = System.currentTimeMillis()
        val forYou = storage?.loadPrefixTag() == TagType.FOR_YOU && (AdUnlockState.isTrialActive(unlock) ||
            (expiry > now && expiry - now <= unlock.unlockDuration))
        if (!forYou) storage?.storeTag(TagType.RECAP)
        binding.recyclerSubjects.visibility = if (forYou) View.GONE else View.VISIBLE
        val frameForYou = binding.root.findViewById<FrameLayout>(R.id.frame_home_for_you)
        frameForYou.visibility = if (forYou) View.VISIBLE else View.GONE
        // Added once, so repeated refreshes do not stack copies.
        if (forYou && childFragmentManager.findFragmentByTag("for_you_fragment") == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.frame_home_for_you, ForYouFragment(), "for_you_fragment").commitAllowingStateLoss()
        }
        val collectedTags = arrayListOf(TagType.FOR_YOU, TagType.RECAP)
        // Tags come from the unfiltered list, so every tag stays selectable after filtering.
        if (!forYou && !listOfSubjects.isNullOrEmpty()) collectedTags.addAll(InsightProvider.getSubjectTags(listOfSubjects!!))
        binding.recyclerTags.adapter = TagAdapter(requireContext(), collectedTags)
    }

    /**
     * Refreshes current media and applies the update to the top item in the subject list.
     *
     * @return None.
     */
    private fun updateCurrentMedia() {
        if (context == null) return
        try {
            listOfSubjects = InsightProvider.getInsight(requireContext())
            // Only an existing SubjectAdapter is updated; if readInsight left no adapter, the
            // media refresh does nothing until the next full load.
            val adapter = binding.recyclerSubjects.adapter as? SubjectAdapter
            if (adapter != null && !listOfSubjects.isNullOrEmpty()) {
                adapter.updateData(getFilteredSubjects())
                // Only position 0 is redrawn, so this relies on the current-media item being first
                // in the filtered list.
                adapter.notifyItemChanged(0)
            }
        } catch (e: Exception) {
            Log.e("HomeRecapFragment", "Failed to update media", e)
        }
    }

    /**
     * Clears click listeners and releases view references to prevent leaks.
     *
     * @return None.
     */
    override fun onDestroyView() {
        frameFabOption?.setOnClickListener(null)
        frameAlertsCount?.setOnClickListener(null)
        frameFabOption = null
        frameAlertsCount = null
        textAlertsCount = null
        // Cleared last, after the activity views, so no listener above can reach a destroyed
        // binding.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Clears the main activity reference when the fragment is detached.
     *
     * @return None.
     */
    override fun onDetach() {
        super.onDetach()
        // Cleared after super so no later callback reaches a detached activity.
        mainActivity = null
    }
}
