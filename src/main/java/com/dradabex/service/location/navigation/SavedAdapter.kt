/*
 * Lists saved places in a RecyclerView as linear or grid rows, per LocationPrefs. Each bind reads
 * the current filter type from prefs to choose the row's title and info, then gives the entity to
 * its holder, whose tap asks LocationProvider for routes and whose long press opens the options
 * dialog for the placeId.
 */
package com.dradabex.service.location.navigation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.MapProvider
import com.dradabex.ui.shared.dialog.option.PlacesOptionFragment

class SavedAdapter(
    private val context: Context,
    private val savedList: ArrayList<SavedEntity>?
) : RecyclerView.Adapter<SavedAdapter.SavedHolder>() {

    private var isGrid = false

    override fun getItemCount(): Int {
        return savedList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SavedHolder {
        // Read on every holder creation, so a changed setting only affects holders created
        // afterwards.
        val savedLinear = LocationPrefs(context).loadNavSavedIsLinear()
        val view = when (savedLinear) {
            true -> LayoutInflater.from(parent.context).inflate(R.layout.item_list_places_linear, parent, false)
            false -> {
                isGrid = true
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_places_grid, null, false)
            }
        }

        return SavedHolder(context, view)
    }

    override fun onBindViewHolder(holder: SavedHolder, position: Int) {
        val saved = savedList!![position]
        // Both vars have no initial value, so every branch of the when below must assign both.
        var placeTitle: String?
        var placeInfo: String?

        var isHome = false
        var isWork = false

        // The filter is reloaded from prefs on every bind, so all rows bound after a change follow
        // the new filter.
        val list = LocationPrefs(context).loadNavFilterList()
        when(list) {
            SavedType.FAVOURITE -> {
                placeTitle = saved.getPlaceTitle!!
                placeInfo = MapProvider.getPoiInfo(context, saved.getPoiType)
            }
            SavedType.PERSONAL -> {
                placeInfo = ""
                placeTitle = ""

                if (saved.getIsHome) {
                    isHome = true
                    // If both home and work are set, the work branch runs last and wins, with the
                    // same values.
                    placeTitle = saved.getPlaceTitle!!
                    placeInfo = saved.getPlaceDetail!!
                }

                if (saved.getIsWork) {
                    isWork = true
                    placeTitle = saved.getPlaceTitle!!
                    placeInfo = saved.getPlaceDetail!!
                }

                if (!saved.getIsHome && !saved.getIsWork) {
                    placeTitle = saved.getPlaceTitle!!
                    // When the detail just repeats the title, e.g. both 'Cafe', the POI type's
                    // info is shown instead of the same text twice.
                    placeInfo = when (saved.getPlaceDetail == saved.getPlaceTitle!!) {
                        true -> MapProvider.getPoiInfo(context, saved.getPoiType)
                        false -> saved.getPlaceDetail!!
                    }
                }
            }
            SavedType.LATER -> {
                placeTitle = saved.getPlaceTitle!!
                placeInfo = MapProvider.getPoiInfo(context, saved.getPoiType)
            }
            SavedType.VISITED -> {
                placeTitle = saved.getPlaceTitle!!
                // Visited entries show the formatted getSysTime date instead of POI info.
                placeInfo = CalendarDate.getFormattedDate(context, saved.getSysTime)
            }
        }

        holder.placeTitle.text = placeTitle
        holder.placeInfo.text = placeInfo
        MapProvider.setPoiHolder(
            context,
            holder.placePhoto,
            isHome,
            isWork,
            saved.getPoiType
        )
        // Must run on every bind: holders are reused, and clicks read the entity set here.
        holder.bindMedia(saved)
    }

    class SavedHolder(private var context: Context, view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        private var savedPlace: SavedEntity? = null
        val placeTitle: TextView = view.findViewById(R.id.text_list_place_title)
        val placeInfo: TextView = view.findViewById(R.id.text_list_place_info)
        val placePhoto: ImageView = view.findViewById(R.id.image_nav_list_thumbnail)

        init {
            view.setOnClickListener(this)
            view.setOnLongClickListener {
                // Nothing opens when the bound place has no placeId or no entity is bound yet.
                showOption(savedPlace?.getPlaceId)
                true
            }
        }

        private fun showOption(placeId: String?) {
            if (placeId != null) {
                val option = PlacesOptionFragment(placeId)
                // The dialog is shown only when an activity can be found for context.
                ContextProvider.getActivity(context)?.let {
                    option.show(it.supportFragmentManager, "nav_list_option")
                }
            }
        }

        fun bindMedia(place: SavedEntity) {
            savedPlace = place
        }

        override fun onClick(v: View) {

            // Assumes bindMedia has run; latitude and longitude are null when the place has no
            // location, while a null placeId or title throws.
            val latitude = savedPlace!!.getPlaceLocation?.latitude
            val longitude = savedPlace!!.getPlaceLocation?.longitude
            val placeId = savedPlace!!.getPlaceId!!
            val placeTitle = savedPlace!!.getPlaceTitle!!
            val isHome = savedPlace!!.getIsHome
            val isWork = savedPlace!!.getIsWork
            val poiType = savedPlace!!.getPoiType

            // This local savedPlace is the new DestinationEntity and hides the field of the same
            // name.
            val savedPlace = DestinationEntity(placeId, placeTitle, poiType, latitude, longitude, isHome, isWork)
            LocationProvider.provideDirectionRoutes(context, savedPlace)
        }
    }
}
