/*
 * Shows nearby places in a list, loaded once from LocationProvider's saved results, with one new
 * row per position and directions, save and details buttons on each row. Directions builds a
 * DestinationEntity and passes it to LocationProvider. Save stores the place and opens
 * LocationDialogFragment. Details registers locationReceiver, stores the place id in LocationPrefs
 * and requests PLACE_DETAILS. When the LOC_PLACE_RESULTS broadcast arrives, receivePlaceDetails
 * unregisters the receiver and fills the detail views that the last details click stored in the
 * adapter's fields.
 */
package com.dradabex.service.location.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dradabex.R
import com.dradabex.databinding.ItemListNearbyBinding
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.MapProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.LocationDialogFragment

class NearbyAdapter(private val context : Context, private val activity : MainActivity) : BaseAdapter() {

    /**
     * Read once in init; no method shown here changes it afterwards.
     */
    private var nearbyList = ArrayList<PoiEntity>()
    private var storage: LocationPrefs? = null
    /**
     * Replaced on every getView call, so binding points at the row inflated most recently, not at
     * the row that owns a given listener.
     */
    private var _binding: ItemListNearbyBinding? = null
    private val binding get() = _binding!!
    // Location Details holder
    private var linearDetails : LinearLayout? =null
    /**
     * These view fields are shared by the whole adapter: each details click overwrites them with
     * its own row's views, and receivePlaceDetails fills whichever row was clicked last.
     */
    private var textAddress : TextView? =null
    private var textPhone : TextView? =null
    private var textRating : TextView? =null
    private var textOpen : TextView? =null
    private var linearAddress : LinearLayout? =null
    private var linearPhone : LinearLayout? =null
    private var linearRating : LinearLayout? =null
    private var linearOpen : LinearLayout? =null
    private var iconOpen : ImageView? =null

    init {
        nearbyList = LocationProvider.getSavedNearbyResults(context)
        storage = LocationPrefs(context)
    }
    override fun getViewTypeCount(): Int {
        // Every position is its own view type, so 5 places give 5 types; an empty list still
        // reports 1 because AbsListView rejects a view type count below 1.
        return if (count > 0) count else 1
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getCount(): Int {
        return nearbyList.size
    }

    override fun getItem(position: Int): PoiEntity {
        return nearbyList[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        // convertView is ignored, so each call inflates a fresh row rather than recycling one.
        _binding = ItemListNearbyBinding.inflate(inflater as LayoutInflater, parent, false)
        // Keep this row's binding for its click listeners
        val itemBinding = binding

        // Setup view with data at corresponding position
        val poiItem = nearbyList[position]

        // Check if the current POI already have been saved and disable/enable the interactivity on Save Button
        if (LocationProvider.checkAlreadySavedPlace(context,poiItem.getPlaceId!!)) {
            // The save-option attribute is resolved through the current theme, and its resourceId
            // is what disableMaterialButton receives as the colour.
            val colorAccent = TypedValue()
            context.theme
                ?.resolveAttribute(R.attr.ic_nav_option_save, colorAccent, true)
            val color = colorAccent.resourceId
            // Only places that are already saved get the disabled button; all other rows keep the
            // layout's enabled state.
            LayoutProvider.disableMaterialButton(
                activity,
                binding.buttonNearbySave,
                color
            )
        }
        // Set info to UI components
        binding.textListNearbyTitle.text = poiItem.getName
        // When the distance is null, the info text keeps whatever the layout sets.
        if (poiItem.getDistance != null) {
            binding.textListNearbyInfo.text = poiItem.getDistance
        }
        MapProvider.setPoiDrawables(activity, binding.imgViewItemListNearby, binding.framePoiHolder)
        val navigateButton = binding.buttonNearbyDirections
        navigateButton.setOnClickListener {
            val poiLat = poiItem.getLat?.toDoubleOrNull()
            val poiLng = poiItem.getLng?.toDoubleOrNull()
            // Place id and name are forced non-null, so tapping directions on a POI that lacks
            // either throws here.
            val destinationEntity = DestinationEntity(poiItem.getPlaceId!!, poiItem.getName!!, poiItem.getPoiType, poiLat, poiLng)
            // Call the function to provide directions to the MainActivity
            LocationProvider.provideDirectionRoutes(activity, destinationEntity)
        }
        val saveButton = binding.buttonNearbySave
        saveButton.setOnClickListener {
            // Store the POI and show the save dialog
            LocationProvider.providePoiToSave(context, poiItem)
            // providePoiToSave runs before the dialog is created, so the place is stored by the
            // time the dialog is shown.
            val dialogFragment = LocationDialogFragment()
            val fragmentManager = activity.supportFragmentManager
            dialogFragment.show(fragmentManager, "location_nearby_dialog")
        }
        val detailsButton = binding.buttonNearbyDetails
        // The receiver is registered before the request is sent, so the result broadcast cannot
        // arrive while nothing is listening.
        detailsButton.setOnClickListener {
            // Register Location Service computedReceiver
            registerServiceReceiver(context)
            // Store PlaceId then call LocationProvider to send API request for Place Details
            storage!!.storeMapNearbyPlaceId(poiItem.getPlaceId!!)
            // UI Components initializations
            linearDetails = itemBinding.linearPlaceDetails
            // itemBinding is used here instead of binding, which ties these fields to the tapped
            // row even after later rows have been inflated.
            textAddress = itemBinding.textPlaceDetailsAddress
            textPhone = itemBinding.textPlaceDetailsPhone
            textRating = itemBinding.textPlaceDetailsRating
            textOpen = itemBinding.textPlaceDetailsOpenNow
            linearAddress = itemBinding.linearPlaceDetailsAddress
            linearPhone = itemBinding.linearPlaceDetailsPhone
            linearRating = itemBinding.linearPlaceDetailsRating
            linearOpen = itemBinding.linearPlaceDetailsOpenNow
            iconOpen = itemBinding.imageViewPlaceDetailsOpenNow
            // Send API request to retrieve Place Details
            LocationProvider.sendApiRequest(context, ApiType.PLACE_DETAILS)
        }

        return binding.root
    }

    // LOCATION SERVICE LISTENER
    private val locationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // Only LOC_PLACE_RESULTS, the single action in the filter, triggers the detail fill;
            // any other action is ignored.
            when (intent.action) {
                "com.dradabex.location.service.LOC_PLACE_RESULTS" -> receivePlaceDetails()
            }
        }
    }

    /**
     * Registered through ApplicationProvider with the adapter's context, but unregistered in
     * receivePlaceDetails through the activity that ContextProvider finds for that context.
     */
    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter()
        filter.addAction("com.dradabex.location.service.LOC_PLACE_RESULTS")
        ApplicationProvider.registerReceiver(
            context,
            locationReceiver,
            filter
        )
    }

    // After processed by Location Backend Service
    private fun receivePlaceDetails() {
        // Unregister the computedReceiver when done
        val mainActivity = ContextProvider.getActivity(context)
        // Unregistering first means each registration serves one result.
        mainActivity?.unregisterReceiver(locationReceiver)
        // Get processed Details or Dismiss if null
        if (storage!!.loadMapPlaceDetails() != null) {
            // Make details visible
            linearDetails!!.visibility = View.VISIBLE
            // The result is read from LocationPrefs, not from the intent; if loadMapPlaceDetails
            // returns null, the details section is left as it was.
            val placeDetails = storage!!.loadMapPlaceDetails()
            // Address check
            if (placeDetails!!.formattedAddress != null && placeDetails.formattedAddress!!.isNotEmpty()) {
                // Each section appears only for a non-null, non-empty value; an empty address
                // leaves its row at the layout's visibility.
                textAddress?.text = placeDetails.formattedAddress
                linearAddress?.visibility = View.VISIBLE
            }
            // Phone check
            if (placeDetails.formattedPhone != null && placeDetails.formattedPhone!!.isNotEmpty()) {
                textPhone?.text = placeDetails.formattedPhone
                linearPhone?.visibility = View.VISIBLE
                textPhone?.setOnClickListener {
                    // ACTION_DIAL opens the dialer with the number filled in and needs no
                    // permission.
                    val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${placeDetails.formattedPhone}"))
                    context.startActivity(callIntent)
                }
            }
            // Rating check
            if (placeDetails.rating != null && placeDetails.rating!!.isNotEmpty()) {
                val ratingText = context.getString(R.string.nav_nearby_rating)
                // The rating is substituted into the nav_nearby_rating pattern using the default
                // locale.
                val finalRatingText = java.lang.String.format(ratingText, placeDetails.rating)
                textRating?.text = finalRatingText
                linearRating?.visibility = View.VISIBLE
            }
            // Open Now check
            if (placeDetails.openNow != null) {
                val openNow = placeDetails.openNow
                linearOpen?.visibility = View.VISIBLE
                // true gives the open text and open colours, false gives the closed ones, and null
                // skips the section entirely.
                if (openNow!!) {
                    textOpen?.text = context.getText(R.string.nav_nearby_open_now)
                    MapProvider.setColorOpenNow(context, textOpen, iconOpen)
                } else {
                    textOpen?.text = context.getText(R.string.nav_nearby_closed_now)
                    MapProvider.setColorClosedNow(context, textOpen, iconOpen)
                }
            }
        }
    }
}
