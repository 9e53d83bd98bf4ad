/*
 * Same letter index as the contacts list, but it drives the recent-calls RecyclerView, which
 * PhoneProvider.getRecentList refills for the tapped letter. After the swap, the sort option frame
 * and the new adapter's item count go to LayoutProvider.handleSortScroll. recentList is only read,
 * and each row is inflated anew whenever the list asks for it.
 */
package com.dradabex.contact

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
import com.dradabex.provider.PhoneProvider

import java.util.ArrayList

class TocRecentAdapter(private val context: Context, private val recentList: ArrayList<LetterEntity>): BaseAdapter(){

    private lateinit var _binding: ItemListTocBinding
    private val binding get() = _binding

    override fun getCount(): Int {
        return recentList.size
    }

    override fun getItem(position: Int): Any {
        return recentList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val letterEntity = recentList[position]
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // _binding only ever holds the newest row; the click handler relies on the captured
        // letterEntity, not on this field.
        _binding = ItemListTocBinding.inflate(inflater)

        binding.textToc.text = letterEntity.letter.toString()

        binding.textToc.setOnClickListener {
            // Show the recent call list filtered by the tapped letter
            val activity = ContextProvider.getActivity(context)
            val contactRecentRecycler = activity?.findViewById<RecyclerView>(R.id.recycler_call_recent)
            contactRecentRecycler?.adapter = PhoneProvider.getRecentList(context, letterEntity.letter)
            val optionPhoneRecentSortFrame = activity?.findViewById<FrameLayout>(R.id.frame_option_phone_recent_sort)
            // Scroll handling runs only when both the sort frame and the recycler were found in
            // the activity.
            optionPhoneRecentSortFrame?.let {
                if (contactRecentRecycler != null) {
                    // itemCount is passed as nullable, so an adapter that comes back null forwards
                    // null rather than a count.
                    LayoutProvider.handleSortScroll(it, contactRecentRecycler.adapter?.itemCount)
                }
            }
        }
        return binding.root
    }
}
