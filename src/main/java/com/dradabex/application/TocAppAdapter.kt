/*
 * Builds one clickable row per LetterEntity, showing its letter. A tap finds the all-apps
 * RecyclerView in the host activity and replaces its adapter with one from ApplicationProvider
 * that holds only that letter's apps. It then passes the sort frame and the new item count to
 * LayoutProvider.handleSortScroll.
 */
package com.dradabex.application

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
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LayoutProvider

import java.util.ArrayList

class TocAppAdapter(context: Context, list: ArrayList<LetterEntity>) :
    BaseAdapter() {

    var context: Context = context
    private var appList: ArrayList<LetterEntity> = list

    /**
     * Set on each getView call before it is used, so it always refers to the row inflated last.
     */
    private lateinit var _binding: ItemListTocBinding
    private val binding
        get() = _binding

    override fun getCount(): Int = appList.size

    override fun getItem(position: Int): Any = appList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val letter: LetterEntity = appList[position]

        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Every call inflates a new row, and convertView is ignored.
        _binding = ItemListTocBinding.inflate(inflater)
        binding.apply {

            textToc.text = letter.letter.toString()
            textToc.setOnClickListener {
                // If the context does not resolve to an activity, or the views are missing from
                // its layout, the safe calls skip the work. handleSortScroll runs only when both
                // the frame and the list are found.
                val activity = ContextProvider.getActivity(context)
                val sortListNew = activity?.findViewById<RecyclerView>(R.id.recycler_apps_all)

                //Add to sort list
                sortListNew?.adapter = ApplicationProvider.getAppListByLetterCached(
                    context,
                    letter.letter
                )

                val frameSort: FrameLayout? =
                    activity?.findViewById(R.id.frame_option_app_all_sort)
                if (frameSort != null && sortListNew != null) {
                    LayoutProvider.handleSortScroll(frameSort, sortListNew.adapter?.itemCount)
                }
            }
        }

        return binding.root
    }
}
