/*
 * Backs a list of place search results, where each row shows a place's name and a tap hands that
 * place to onPlaceClick. A null list counts as empty.
 */
package com.dradabex.service.location.navigation

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dradabex.databinding.ItemSearchResultPlaceBinding

class PlaceSearchAdapter(
    private val context: Context,
    private val places: ArrayList<PoiEntity>?,
    private val onPlaceClick: (PoiEntity) -> Unit
) : BaseAdapter() {

    private var _binding: ItemSearchResultPlaceBinding? = null
    private val binding get() = _binding!!

    override fun getViewTypeCount(): Int {
        // getItemViewType returns the position, so this needs one type per row; with no rows it
        // returns 1, the least a list accepts.
        return if (count > 0) count else 1
    }

    override fun getCount(): Int {
        return places?.size ?: 0
    }

    override fun getItem(position: Int): PoiEntity? {
        return places?.get(position)
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Each call inflates a new row and points _binding at it, so binding below refers to this
        // row.
        _binding = ItemSearchResultPlaceBinding.inflate(layoutInflater, parent, false)

        if (places != null && places.isNotEmpty()) {
            val place = places[position]
            val placeName = place?.getName

            binding.textSearchResultName.text = placeName ?: ""

            binding.constraintSearchResultItem.setOnClickListener {
                // A place with a null or empty name is not passed on; the tap is only logged.
                if (place != null && !placeName.isNullOrEmpty()) {
                    onPlaceClick(place)
                } else {
                    Log.w("PlaceSearchAdapter", "Skipping click - place name is null or empty")
                }
            }
            return binding.root
        } else {
            return binding.root
        }
    }
}
