/*
 * Fills a list view with one text row for each CapitalEntity and shows its capital. Tapping a row
 * replaces the adapter of the activity's log RecyclerView with the one
 * LocationProvider.getLocationByDay returns for that entry. Then LayoutProvider adjusts the sort
 * frame from the new item count. Every getView call inflates a new row binding.
 */
package com.dradabex.service.location.log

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
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider

class TocLocationAdapter(
    private var context: Context,
    private var locList: ArrayList<CapitalEntity>
) : BaseAdapter() {

    /**
     * Overwritten on every getView, so it only refers to the most recently built row; each click
     * handler captures its own item instead.
     */
    private lateinit var _binding: ItemListTocBinding



    override fun getCount(): Int {
        return locList.size

    }

    override fun getItem(position: Int): Any {
        return locList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = locList[position]

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = ItemListTocBinding.inflate(inflater)

        _binding.textToc.text = item.capital

        _binding.textToc.setOnClickListener {
            val activity = ContextProvider.getActivity(context)
            val recycler = activity?.findViewById<RecyclerView>(R.id.recycler_nav_log)

            // Nothing happens when the context yields no activity or the activity has no log
            // RecyclerView.
            if (activity != null && recycler != null) {
                recycler.adapter = LocationProvider.getLocationByDay(activity, item.getCapital)

                val frameLayout = activity.findViewById<FrameLayout>(R.id.frame_option_nav_log_sort)
                // Reads the count from the adapter set just above, so it reflects the chosen day's
                // list.
                LayoutProvider.handleSortScroll(frameLayout, recycler.adapter?.itemCount)
            }
        }

        return _binding.root
    }

    /**
     * IDs are list positions, so they change whenever locList is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
