package com.dradabex.ui.page.navigation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dradabex.databinding.FragmentNavigationRouteBinding
import com.dradabex.extension.map.MapType
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.MapProvider
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.base.MapThemedFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NavigationRouteFragment : MapThemedFragment() {
    private var _binding: FragmentNavigationRouteBinding? = null
    private var selectedRouteLeg: RouteLegEntity? = null
    private var allDirections: DirectionEntity? = null
    private var storage: LocationPrefs? = null
    private var config: ConfigPrefs? = null
    private var routeDestination: DestinationEntity? = null
    private var locationReceiver: BroadcastReceiver? = null
    private var cachedMainActivity: MainActivity? = null
    private var locUpdateJob: Job? = null
    private var cachedIsSimulation: Boolean = false
    private var cachedConfigHideToggle: Boolean = false

    private fun saveToVisited() {
        // Saving to visited needs all three: the save row shown, the finished box ticked and a
        // stored destination. Otherwise nothing is added, but the destination is still cleared
        // below.
        if(arrivedBinding.linearRouteSaveToVisited.visibility == View.VISIBLE &&
                arrivedBinding.cbNavigationFinished.isChecked &&
                storage!!.loadMapDestination() != null){
            // The destination is reloaded from storage here, replacing any value kept in this
            // field.
            routeDestination = storage!!.loadMapDestination()
            // The place title fills two fields; placeTitle, placeId and the selected leg's end
            // location must be non-null or this throws.
            val savedEntity = SavedEntity(
                System.currentTimeMillis(),
                routeDestination!!.placeTitle!!,
                routeDestination!!.placeId!!,
                SavedType.VISITED,
                false,
                false,
                routeDestination!!.placeType,
                routeDestination!!.placeTitle!!,
                selectedRouteLeg!!.endLocation!!)
            // The new list holds every stored saved place followed by the new visited entry at the
            // end, so existing entries keep their order.
            val locationList: ArrayList<SavedEntity> = ArrayList()
            // No stored list is treated the same as an empty one.
            val savedLocations = if(storage!!.loadMapSavedLocations() == null) {
                ArrayList()
            } else {
                storage?.loadMapSavedLocations()!!
            }
            if(savedLocations.isNotEmpty()) {
                savedLocations.forEach {
                    locationList.add(it)
                }
            }
            locationList.add(savedEntity)
            storage?.storeMapSavedLocations(locationList)
        }

        // The destination is cleared whether or not a visited entry was written, then the
        // navigation map is shown.
        storage?.storeMapDestination(null)
        (activity as MainActivity).navigateToNavigationMap()
    }

    private fun updateSavedPlace(placeId: String) {
        // Saved places matching placeId that have no location yet get the route's end location.
        if(!storage!!.loadMapSavedLocations().isNullOrEmpty()) {
            val locations = storage?.loadMapSavedLocations()!!
            locations.forEach {
                // Only entries without a location are touched, so a place that already has one
                // keeps it.
                if(it!!.getPlaceId == placeId && (it.getPlaceLocation == null)) {
                    updateSavedPlaceWithLocation(it)
                }
            }
        }
    }

    private fun updateSavedPlaceWithLocation(place: SavedEntity) {
        // The location always comes from the first leg of the first route, whichever leg is
        // selected.
        val routeLegLocation = allDirections!!.listOfRoutes!!.get(0)!!.listOfLegs!!.get(0)!!.endLocation
        val savedLocations = storage?.loadMapSavedLocations()!!
        savedLocations.forEach {
            // Every saved entry with the same place id is given the location, and the whole list
            // is written back.
            if(it!!.getPlaceId == place.getPlaceId) {
                it.setPlaceLocation(routeLegLocation)
            }
        }
        storage?.storeMapSavedLocations(savedLocations)
    }

    private fun getDestinationFormat(address: String?): String {
        // With no stored destination the result is an empty string and the address is dropped.
        return if(storage!!.loadMapDestination() == null) {
            ""
        } else {
            val destination = storage!!.loadMapDestination()!!
            // The place title is wrapped in <b> tags; a null address is appended as the text
            // "null".
            val destinationTitle = "<b>" + destination.placeTitle + "</b> - " + address
            destinationTitle
        }
    }


    /**
     * Registers broadcast receiver for service events
     */
    private fun registerServiceReceiver(context: Context) {
        val filter = IntentFilter().apply {
            addAction("com.dradabex.location.service.LOC_MAP_LOADED")
            addAction("com.dradabex.location.service.LOC_CHANGE")
            addAction("com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE")
            addAction("com.dradabex.location.service.LOC_POI_RESULTS")
            addAction("com.dradabex.location.service.LOC_PLACE_AUTO_RESULTS")
            addAction("com.dradabex.location.service.LOC_PLACE_RESULTS")
            addAction("com.dradabex.location.service.LOC_POINT_RESULTS")
            addAction("com.dradabex.location.service.LOC_DIRECTIONS_RESULTS")
            addAction("com.dradabex.location.service.LOC_RECALCULATE_RESULTS")
            addAction("com.dradabex.location.service.TTS_IN_NAV_ALTER")
            // This action was already added above; the duplicate does not change what the filter
            // matches.
            addAction("com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE")
            addAction("com.dradabex.menu.MENU_UPDATE")
            addAction("com.dradabex.menu.MENU_RESTART")
            addAction("com.dradabex.resize.RESIZE_COMPLETE")
        }

        // An existing receiver is reused, so registering again passes the same instance.
        if(locationReceiver == null) {
            locationReceiver = createLocationReceiver()
        }
        locationReceiver?.let { receiver ->
            ApplicationProvider.registerReceiver(context, receiver, filter)
        }
    }

    /**
    * Unregisters the broadcast receiver
    */
    private fun unregisterServiceReceiver() {
        locationReceiver?.let {
            try {
                // Unregistering a receiver that is not registered throws IllegalArgumentException;
                // that error is ignored here.
                requireContext().unregisterReceiver(it)
            } catch (ignored: Exception) { }
        }
        // Cleared so the next registration builds a fresh receiver.
        locationReceiver = null
    }

    /**
    * Creates the broadcast receiver for service location updates
    */
    private fun createLocationReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                // Fragment may not be attached yet, just ignore.
                if (_binding == null || context == null || !isAdded) return

                when (intent.action) {

                    "com.dradabex.location.service.LOC_MAP_LOADED" -> setupMap()

                    // Cancels any pending update and handles the new location in a coroutine
                    "com.dradabex.location.service.LOC_CHANGE" -> {
                        // goAsync keeps the broadcast alive past onReceive; locationChangeUpdate
                        // receives the PendingResult so it can finish it once the coroutine is
                        // done.
                        val pendingResult = goAsync()
                        // Only the newest location is handled: a still-running update for an older
                        // location is cancelled before the next one starts.
                        locUpdateJob?.cancel()
                        // Launched in the view lifecycle scope so the work is cancelled when the
                        // view is destroyed.
                        locUpdateJob = viewLifecycleOwner.lifecycleScope.launch {
                            locationChangeUpdate(pendingResult)
                        }
                    }

                    "com.dradabex.location.service.LOC_DIRECTIONS_RESULTS" -> displayDirectionsResults()

                    "com.dradabex.location.service.LOC_RECALCULATE_RESULTS" -> displayRecalculatedResults()

                    "com.dradabex.location.service.TTS_IN_NAV_ALTER" -> {
                        enableDisableVoiceInstruction(false)
                    }

                    "com.dradabex.resize.RESIZE_COMPLETE" -> {
                        triggeredLayoutChanged(true)
                    }

                    "com.dradabex.location.service.LOC_DAY_NIGHT_CHANGE" -> {
                        cachedMainActivity?.updateMapStyles()
                    }

                    "com.dradabex.menu.MENU_UPDATE" -> {
                        refreshCachedConfigValues()
                        // Map settings are reapplied only once a map adapter exists.
                        mapAdapter?.let { adapter ->
                            MapProvider.setMapSetting(cachedMainActivity!!, adapter, MapType.ROUTE)
                        }
                        cachedMainActivity?.updateMapStyles()
                    }

                    "com.dradabex.menu.MENU_RESTART" -> {
                        cachedMainActivity?.recreate()
                    }
                }
            }
        }
    }

    private data class PolylineData(
        val listOfPoints: java.util.ArrayList<LatLng>,
        val routeIndex: Int,
        val defaultLeg: Boolean,
        val durationValue: Int,
        val isNavigationStarted: Boolean,
        val totalRoutes: Int
    )

    /**
     * Refreshes the cached simulation and hide-toggle config values.
     */
    private fun refreshCachedConfigValues() {
        /**
         * Cached so that later reads do not load preferences again; a missing store counts as
         * false.
         */
        cachedIsSimulation = storage?.loadNavigationIsSimulation() ?: false
        cachedConfigHideToggle = config?.loadConfigHideToggle() ?: false
    }

    override fun onDetach() {
        // The activity reference and preference stores are released on detach so that the activity
        // is not kept alive by this fragment; after this, the non-null asserts on storage throw.
        cachedMainActivity = null
        storage = null
        config = null
        super.onDetach()
    }

    companion object
}
