package com.dradabex.service.location.navigation

import android.content.Context
import android.util.Log
import com.dradabex.extension.preference.LocationPrefs

/**
 * NEARBY PROVIDER FACTORY
 * ----------------------
 * Provides the correct implementation of NearbyEntity based on user-selected map source.
 */
object NearbyFactory {

    private const val TAG = "CPES_NearbyFactory"
    /**
     * These must match the integers LocationPrefs stores for the map provider choice.
     */
    private const val PROVIDER_GOOGLE = 0
    private const val PROVIDER_OSM = 1

    /**
     * Create the appropriate NearbyEntity implementation based on map provider
     *
     * @param context Application context
     * @return NearbyEntity implementation (GoogleNearby or OsmNearby)
     */
    fun createNearbyProvider(context: Context): NearbyEntity {
        // Any stored value other than 0 or 1 falls back to Google, so a bad or unset preference
        // still yields a usable provider.
        val provider = LocationPrefs(context).loadMapProvider()

        return when (provider) {
            PROVIDER_GOOGLE -> {
                Log.d(TAG, "Using Google Maps backend (GoogleNearby)")
                GoogleNearby()
            }
            PROVIDER_OSM -> {
                Log.d(TAG, "Using OpenStreetMap backend (OsmNearby)")
                OsmNearby()
            }
            else -> {
                Log.w(TAG, "Unknown map provider: $provider, defaulting to Google")
                GoogleNearby()
            }
        }
    }
}
