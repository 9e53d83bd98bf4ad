/*
 * Shows the user's saved search queries as list rows, each with a delete button. Tapping a row
 * marks the query as just used in LocationPrefs, stores its text (and its placeId when present)
 * and sends a PLACE_AUTO request. Deleting removes the row from the adapter's list and writes the
 * rest back to prefs.
 */
package com.dradabex.service.location.navigation

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dradabex.databinding.ItemSearchSavedBinding
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LocationProvider

class QueryAdapter(
    private val context: Context,
    private val savedList: ArrayList<QueryEntity>?
) : BaseAdapter() {

    private var _binding: ItemSearchSavedBinding? = null
    private val binding get() = _binding!!
    /**
     * One prefs handle per adapter, shared by every row's click handlers.
     */
    private var storage: LocationPrefs = LocationPrefs(context)

    override fun getViewTypeCount(): Int {
        // Each row gets its own view type, since getItemViewType returns the position; at least 1
        // is returned for an empty list.
        return if (count > 0) count else 1
    }

    override fun getCount(): Int {
        return savedList!!.size
    }

    override fun getItem(position: Int): QueryEntity {
        return savedList!![position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = ItemSearchSavedBinding.inflate(layoutInflater)

        if (savedList == null) {
            return binding.root
        }

        val query = savedList[position]

        binding.textNavQuery.text = query.getQuery

        binding.frameNavQueryDelete.setOnClickListener {
            removeQueryFromSaved(position)
        }

        binding.constraintQueryItem.setOnClickListener {
            updateQueryTime(query.getSysTime)
            
            // Use the stored placeId directly when there is one
            val placeId = query.getPlaceId
            if (!placeId.isNullOrEmpty()) {
                Log.d("QueryAdapter", "Saved query has placeId: $placeId, using direct access")
                storage.storeMapAutoComplete(query.getQuery)
                storage.storeMapNearbyPlaceId(placeId)
                LocationProvider.sendApiRequest(context, ApiType.PLACE_AUTO)
            } else {
                // Without a placeId, search by the query text
                Log.d("QueryAdapter", "Saved query without placeId, triggering search")
                storage.storeMapAutoComplete(query.getQuery)
                LocationProvider.sendApiRequest(context, ApiType.PLACE_AUTO)
            }
        }

        return binding.root
    }

    /**
     * Rewrites the whole saved list in prefs, setting queryTime to now on each entry whose
     * getSysTime equals prevQueryTime; a value of -1 returns at once and leaves prefs untouched.
     */
    private fun updateQueryTime(prevQueryTime: Long) {
        if (prevQueryTime == -1L) return
        
        val newSavedList = ArrayList<QueryEntity>()
        
        // Reads the list from prefs, not savedList; every entry is kept in order, and each one
        // whose time matches gets the new time.
        storage.loadMapSavedQueries()!!.forEach {
            if (it.getSysTime == prevQueryTime) {
                it.queryTime = System.currentTimeMillis()
            }
            newSavedList.add(it)
        }

        // The list is written back even if no entry matched.
        storage.storeMapSavedQueries(newSavedList)
    }

    private fun removeQueryFromSaved(position: Int) {
        val newSavedList = ArrayList<QueryEntity>()
        
        // Removes from the adapter's own list and tells the view so, which rebuilds the rows with
        // their new positions, then saves a copy of what remains, so memory and prefs stay in step.
        savedList!!.removeAt(position)
        notifyDataSetChanged()
        // A new ArrayList with the same entries is what gets stored, not savedList itself.
        savedList.forEach {
            newSavedList.add(it)
        }

        storage.storeMapSavedQueries(newSavedList)
    }
}
