/*
 * Shows saved autocomplete queries in a list backed by the caller's `savedList`, and writes every
 * change through `ContactPrefs`. `getView` builds each row from the entry at its position. Tapping
 * the delete frame removes the entry from the displayed list and rewrites the stored list. Tapping
 * the row stores its query as the current autocomplete value and stamps a new time on the matching
 * stored entry. Deletion changes both the displayed and the stored lists, while a row tap changes
 * only storage.
 */
package com.dradabex.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dradabex.databinding.ItemSearchSavedBinding
import com.dradabex.extension.preference.ContactPrefs
import java.util.ArrayList

class AutoCompleteAdapter(
    private val context: Context,
    private val savedList: ArrayList<AutoCompleteEntity>?,
) : BaseAdapter() {
    /**
     * Holds the binding of the row inflated most recently; `binding` asserts it is set and is only
     * read inside `getView` after inflation.
     */
    private var _binding: ItemSearchSavedBinding? = null
    private val binding get() = _binding!!
    private var storage: ContactPrefs? = ContactPrefs(context)

    override fun getCount(): Int {
        // `savedList` must be non-null whenever the list asks for its size, or the `!!` throws
        // here.
        return savedList!!.size
    }

    override fun getItem(position: Int): AutoCompleteEntity {
        return savedList!![position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports the same id, 0.
        return 0
    }

    /**
     * One view type per row (type == position) keeps ListView from handing a row built for one
     * position to another. An empty list still reports one type, as ListView needs at least one.
     */
    override fun getViewTypeCount(): Int {
        return count.coerceAtLeast(1)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new row is inflated on each call and its binding replaces `_binding`, so `binding`
        // below refers to this row.
        _binding = ItemSearchSavedBinding.inflate(inflater)
        if (savedList == null) return binding.root

        val item = savedList[position]
        binding.textNavQuery.text = item.getQuery

        binding.frameNavQueryDelete.setOnClickListener {
            // The position is captured when the row is built; after a removal,
            // `notifyDataSetChanged` rebuilds the rows so the captured positions match the list
            // again.
            removeQueryFromSaved(position)
        }

        binding.constraintQueryItem.setOnClickListener {
            // Stores the tapped query as the current autocomplete query before refreshing its
            // time.
            storage!!.storeContactAutoComplete(item.getQuery)
            updateQueryTime(item.getSysTime)
        }
        return binding.root
    }

    private fun updateQueryTime(sysTime: Long) {
        // An entry whose `sysTime` is -1 leaves storage untouched.
        if (sysTime == -1L) return
        val updatedList = ArrayList<AutoCompleteEntity>()
        // Reads the stored list afresh and matches entries by `sysTime`, not by position. For
        // example, tapping an entry with `sysTime` 1000 gives every stored item with time 1000 the
        // current time; all other items are copied unchanged and in order.
        val savedList = storage!!.loadContactSavedQueries()!!
        for (item in savedList) {
            if (item!!.getSysTime == sysTime) item.setQueryTime(System.currentTimeMillis())
            updatedList.add(item)
        }
        storage!!.storeContactSavedQueries(updatedList)
    }

    private fun removeQueryFromSaved(position: Int) {
        val updatedList = ArrayList<AutoCompleteEntity>()
        // Mutates the list this adapter displays, and tells the view so, which rebuilds the rows
        // with their new positions.
        savedList!!.removeAt(position)
        notifyDataSetChanged()
        for (item in savedList) {
            updatedList.add(item)
        }
        // Persists the remaining entries in display order; for example, removing position 1 from
        // [a, b, c] stores [a, c].
        storage!!.storeContactSavedQueries(updatedList)
    }
}
