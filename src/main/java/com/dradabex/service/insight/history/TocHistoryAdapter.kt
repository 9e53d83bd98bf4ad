/*
 * Lists capital letters (CapitalEntity) as a table of contents in a BaseAdapter. Tapping a letter
 * finds recycler_car_history in the hosting activity and replaces its adapter with the one
 * InsightProvider.getHistoryByDay builds for that entry. It then updates the sort frame through
 * LayoutProvider.handleSortScroll, using the new adapter's item count. Each getView inflates a new
 * binding and stores it in the shared _binding field.
 */
package com.dradabex.service.insight.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.dradabex.R
import com.dradabex.databinding.ItemListTocBinding
import com.dradabex.extension.toc.CapitalEntity
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider

import java.util.ArrayList

class TocHistoryAdapter(private val context: Context, list: ArrayList<CapitalEntity>) : BaseAdapter() {
    private var locList: ArrayList<CapitalEntity>
    private lateinit var _binding: ItemListTocBinding
    private val binding get() = _binding

    init {
        // The list is held by reference, so changes made to it outside this class show up in
        // getCount and getView.
        locList = list
    }

    override fun getCount(): Int {
        return locList.size
    }

    override fun getItem(position: Int): Any {
        return locList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View? {
        val toc = locList[position]

        // Set view by binding
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // convertView is ignored, so every call inflates a new row and overwrites _binding.
        _binding = ItemListTocBinding.inflate(inflater)

        // Set capital text on item
        binding.textToc.text = toc.capital

        // Set item click action
        binding.textToc.setOnClickListener {
            val activity = ContextProvider.getActivity(context)
            val recyclerView = activity?.findViewById<RecyclerView>(R.id.recycler_car_history)

            // The swap only happens when the context resolves to an activity and that activity
            // contains the recycler; otherwise the tap does nothing.
            if (activity != null && recyclerView != null) {
                recyclerView?.adapter = InsightProvider.getHistoryByDay(activity, toc.getCapital)
                // The item count is read from the adapter just assigned, so handleSortScroll sees
                // the size of the newly loaded history.
                LayoutProvider.handleSortScroll(activity.findViewById<FrameLayout>(R.id.frame_option_car_history_sort), recyclerView.adapter?.itemCount)
            }
        }

        return binding.root
    }
}
