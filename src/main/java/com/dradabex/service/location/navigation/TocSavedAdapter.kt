/*
 * Lists saved-place index letters, one row per letter, and makes each letter a filter. Tapping a
 * letter gives the activity's saved-places recycler a new adapter that holds only places under
 * that letter. It then passes the new item count to LayoutProvider.handleSortScroll along with the
 * sort options frame.
 */
package com.dradabex.service.location.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.databinding.ItemListTocBinding
import com.dradabex.extension.toc.LetterEntity
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.ui.activity.MainActivity

class TocSavedAdapter(private var context: Context, private var listToc: ArrayList<LetterEntity>) : BaseAdapter() {

    override fun getCount(): Int {
        return listToc.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItem(position: Int): Any {
        return listToc[position]
    }

    private lateinit var _binding: ItemListTocBinding
    private val binding get() = _binding

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val toc: LetterEntity = listToc[position]
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh row is inflated for every position, and convertView is ignored.
        _binding = ItemListTocBinding.inflate(inflater)

        binding.textToc.text = toc.letter.toString()
        binding.textToc.setOnClickListener {
            val activity: MainActivity? = ContextProvider.getActivity(context)
            var recyclerPlacesList: RecyclerView? = activity?.findViewById(R.id.recycler_nav_list)
            // The tap does nothing when the context does not resolve to a MainActivity or that
            // activity has no recycler_nav_list view.
            if (null == activity || null == recyclerPlacesList) return@setOnClickListener

            recyclerPlacesList!!.adapter = LocationProvider.getSavedPlacesByLetter(activity, toc.letter)
            // This runs after the adapter swap, so the count it receives is that of the filtered
            // list.
            LayoutProvider.handleSortScroll(
                activity.findViewById<FrameLayout>(R.id.frame_option_nav_list_sort),
                recyclerPlacesList.adapter?.itemCount
            )
        }

        return binding.root
    }
}
