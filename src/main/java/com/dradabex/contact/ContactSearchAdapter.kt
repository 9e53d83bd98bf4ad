/*
 * Shows contact search results as a list of names and reports the tapped name through
 * `onContactClick`. A null list counts as empty: `getCount` returns 0, and `getView` returns a
 * blank inflated row when the list is null or empty. Each position has its own view type and gets
 * a newly inflated row on each call.
 */
package com.dradabex.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dradabex.databinding.ItemSearchResultContactBinding
import java.util.ArrayList

class ContactSearchAdapter(
    private val context: Context,
    private val contacts: ArrayList<ContactEntity>?,
    private val onContactClick: (String) -> Unit,
) : BaseAdapter() {
    private var _binding: ItemSearchResultContactBinding? = null
    private val binding get() = _binding!!

    override fun getCount(): Int {
        return contacts?.size ?: 0
    }

    override fun getItem(position: Int): ContactEntity? {
        return contacts?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getViewTypeCount(): Int {
        return maxOf(count, 1)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating against the parent without attaching gives the row the parent's layout
        // parameters.
        _binding = ItemSearchResultContactBinding.inflate(inflater, parent, false)

        if (contacts == null || contacts.isEmpty()) return binding.root

        val contact = contacts[position]
        binding.textSearchResultName.text = contact?.getNames() ?: ""

        binding.constraintSearchResultItem.setOnClickListener {
            // The callback receives the display name rather than the entity.
            contact?.getNames()?.let { onContactClick(it) }
        }

        return binding.root
    }
}
