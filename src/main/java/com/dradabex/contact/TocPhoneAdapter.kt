/*
 * Shows a letter index as a list of rows, and tapping a letter rebuilds the contacts RecyclerView
 * in the hosting activity with what PhoneProvider returns for that letter. It then passes the new
 * item count to LayoutProvider together with the sort option frame. phoneList is only read here,
 * and each getView call inflates a fresh row.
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

class TocPhoneAdapter(private val context: Context, private val phoneList: ArrayList<LetterEntity>): BaseAdapter(){

    private lateinit var _binding: ItemListTocBinding
    private val binding get() = _binding

    override fun getCount(): Int {
        return phoneList.size
    }

    override fun getItem(position: Int): Any {
        return phoneList[position]
    }

    /**
     * The id is the position itself, so it follows the row's index rather than its LetterEntity.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val letterEntity = phoneList[position]
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The field is overwritten on every call, but the listener below captures the local
        // letterEntity, so each row still sends its own letter.
        _binding = ItemListTocBinding.inflate(inflater)

        binding.textToc.text = letterEntity.letter.toString()

        binding.textToc.setOnClickListener {
            /**
             * #*# 전화번호부 처리
             */
            val activity = ContextProvider.getActivity(context)
            // If the context does not resolve to an activity, every lookup stays null and the tap
            // changes nothing.
            val contactAllRecycler = activity?.findViewById<RecyclerView>(R.id.recycler_contact_all)
            contactAllRecycler?.adapter = PhoneProvider.getContactListByLetter(context, letterEntity.letter)
            val optionPhoneAllSortFrame = activity?.findViewById<FrameLayout>(R.id.frame_option_phone_all_sort)
            optionPhoneAllSortFrame?.let {
                if (contactAllRecycler != null) {
                    LayoutProvider.handleSortScroll(it, contactAllRecycler.adapter?.itemCount)
                }
            }
        }
        return binding.root
    }
}
