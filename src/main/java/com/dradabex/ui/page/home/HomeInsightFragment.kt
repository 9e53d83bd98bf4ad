/*
 * Shows insight subjects in a vertical list and their tags in a horizontal row. readInsight loads
 * the subjects in a main-thread coroutine once the view exists, then hides the progress bar. A
 * broadcast receiver, registered in onCreateView, reacts to two kinds of event: a filter change
 * rebuilds the subject adapter from the tag stored in InsightPrefs, and a track or metadata update
 * reloads the subjects and redraws the first row. listOfSubjects is shared state that readInsight
 * and updateCurrentMedia replace and that the filter and tag methods read.
 */
package com.dradabex.ui.page.home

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
import com.dradabex.R
import com.dradabex.databinding.FragmentHomeInsightBinding
import com.dradabex.extension.preference.InsightPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.service.insight.SubjectAdapter
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.TagAdapter
import com.dradabex.service.insight.TagType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HomeInsightFragment : Fragment() {

    private var _binding: FragmentHomeInsightBinding? = null
    /**
     * Valid only between the inflate in onCreateView and onDestroyView, which nulls _binding; any
     * access outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Always holds the unfiltered list. It stays null until readInsight's coroutine runs, and
     * getFilteredSubjects needs it to be non-null.
     */
    private var listOfSubjects: ArrayList<SubjectEntity>? = null

    private var frameFabOption: FrameLayout? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var linearTagManager: LinearLayoutManager? = null
    private var storage: InsightPrefs? = null

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            // The actions handled here are the three that registerServiceReceiver adds to the
            // filter.
            when (intent.action) {
                "com.dradabex.insight.service.INSIGHT_FILTER" -> {
                    updateSubjects()
                }
                "com.dradabex.service.spotify.TRACK_UPDATE", "com.dradabex.service.player.METADATA_UPDATE" -> {
                    updateCurrentMedia()
                }
            }
        }
    }

    /* Coroutines */
    private val parentJob = Job()
    /**
     * Exceptions that escape coroutines launched in coroutineScope end up here and are printed.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        coroutineScope.launch(Dispatchers.Main) {
        }
        GlobalScope.launch { println("Caught $exception") }
    }
    /**
     * With the Main dispatcher, coroutine bodies can touch views directly, and parentJob lets
     * onDestroy cancel every launched coroutine in one call.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + parentJob + coroutineExceptionHandler)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        registerServiceReceiver(activity as MainActivity)

        storage = InsightPrefs(activity as MainActivity)
        // Resets the stored tag each time the view is created, so a tag chosen earlier does not
        // carry into a new view.
        storage!!.storeTag(TagType.NONE)

        _binding = FragmentHomeInsightBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction("com.dradabex.insight.service.INSIGHT_FILTER")
        filter.addAction("com.dradabex.service.player.METADATA_UPDATE")
        filter.addAction("com.dradabex.service.spotify.TRACK_UPDATE")

        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarInsight)

        frameFabOption = (activity as MainActivity).findViewById(R.id.frame_fab_option)
        LayoutProvider.setFabOption(activity as MainActivity, OptionType.DASHBOARD)
        frameFabOption?.visibility = View.VISIBLE
        frameFabOption?.setOnClickListener { (activity as MainActivity).switchHomeType() }


        linearLayoutManager = LinearLayoutManager(activity as MainActivity)
        binding.recyclerSubjects.layoutManager = linearLayoutManager

        // A horizontal manager, so the tag row scrolls sideways.
        linearTagManager = LinearLayoutManager(activity as MainActivity,
            LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerTags.layoutManager = linearTagManager

        LayoutProvider.addRecyclerDecoration(activity as MainActivity, binding.recyclerSubjects)

        // Returns at once; the data and the adapters arrive later in the coroutine.
        readInsight()

        LayoutProvider.handleRecyclerScroll(activity as MainActivity, binding.recyclerSubjects,
            binding.frameGuidelineInsight)
    }

    private fun readInsight() {
        coroutineScope.launch(Dispatchers.Main) {
            listOfSubjects = InsightProvider.getInsight(activity as MainActivity)

            // The subjects adapter is set only when insight data exists; updateCurrentMedia skips
            // its update until the adapter is set.
            if (listOfSubjects.isNullOrEmpty() == false) {
                binding.recyclerSubjects.adapter = SubjectAdapter(activity as MainActivity, listOfSubjects!!)
                updateTags()
            }

            // The bar is hidden whether or not data came back. With an empty list, the recycler is
            // left with no adapter.
            binding.progressBarInsight.visibility = View.GONE
        }
    }

    private fun getFilteredSubjects(): ArrayList<SubjectEntity> {
        // Filters from the full list on every call, so switching tags always starts from all
        // subjects rather than from an earlier result.
        return InsightProvider.filterSubjectList(listOfSubjects!!, storage!!.loadTag())
    }

    private fun updateSubjects() {
        binding.recyclerSubjects.adapter = SubjectAdapter(activity as MainActivity, getFilteredSubjects())
        // Tags are built from the full list, not the filtered one, so every tag remains available
        // after filtering.
        updateTags()
    }

    private fun updateTags() {
        if (listOfSubjects.isNullOrEmpty()) {
            return
        }

        val tagList = InsightProvider.getSubjectTags(listOfSubjects!!)
        binding.recyclerTags.adapter = TagAdapter(activity as MainActivity, tagList)
    }

    private fun updateCurrentMedia() {
        // Reloads the full list on every media event, even when no adapter exists yet.
        listOfSubjects = InsightProvider.getInsight(activity as MainActivity)

        val adapter = binding.recyclerSubjects.adapter as? SubjectAdapter
        // A missing adapter means readInsight found no data or has not finished yet. A null list
        // also returns early, because getFilteredSubjects would fail on it.
        if (adapter == null || listOfSubjects == null) {
            return
        }

        // Update subjects
        adapter.updateData(getFilteredSubjects())
        // After the data is replaced, only position 0 is asked to rebind; the other rows keep
        // their current views.
        adapter.notifyItemChanged(0)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancelling the scope cancels parentJob and all its children. This runs in onDestroy,
        // after onDestroyView has already cleared the binding.
        coroutineScope.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        (activity as MainActivity).unregisterReceiver(mReceiver)

        // Drops view-bound references so that nothing holds on to the destroyed view.
        storage = null
        linearTagManager = null
        linearLayoutManager = null
        _binding = null
    }
}
