/*
 * Turns the app's stored navigation state into web-service requests, and turns the replies back
 * into stored entities. Provider 0 uses Google Maps services; any other value uses an OSM search,
 * lookup and reverse-geocoding server plus OSRM routing. Each connectToApiService method reads its
 * inputs from preferences, sets the inherited context, latitude, longitude, apiKey and url fields,
 * and calls the argument-less connect(). The matching parseServiceData method reads those same
 * fields, so it must run on the same instance after its request. Parsed results are written to
 * preferences through PreferenceHelper and never returned; the companion holds the OSRM-specific
 * helpers.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.net.Uri
import android.util.Log

import androidx.core.content.edit

import com.dradabex.R
import com.dradabex.service.location.LocationService
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.NearbyEntity
import com.dradabex.service.location.navigation.PlaceEntity
import com.dradabex.service.location.navigation.PoiEntity
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.PointEntity
import com.dradabex.service.location.navigation.RouteEntity
import com.dradabex.service.location.navigation.RouteLegEntity
import com.dradabex.service.location.navigation.RouteStepEntity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import com.google.maps.android.PolyUtil

import java.net.URLEncoder
import java.util.Objects

import org.json.JSONArray
import org.json.JSONObject

/**
 * Navigation API Service Handler
 *
 * Builds the map/navigation requests and parses their responses for the given provider:
 * - Provider 0: Google Maps
 * - Any other provider: OpenStreetMap (search, reverse geocoding) and OSRM (routing)
 */
class NavigationApiService (private val provider: Int) : NearbyEntity() {

    /**
     * Retrieves directions for route planning based on the selected provider.
     *
     * Provider #0 (Google Maps):
     * - Checks if destination exists in preferences
     * - Reads route preferences (avoid tolls, highways, ferries)
     * - Builds Google Maps Directions API request with origin, destination, and waypoints
     * - Supports alternative routes
     * - Connects to Google Maps Directions API endpoint with constructed parameters
     *
     * Provider #1 (OpenStreetMap + OSRM):
     * - Resolves the routing server URL for the current location
     * - Builds the OSRM route URL: routing URL + "lon,lat;...;lon,lat" + "?overview=full&geometries=polyline&steps=true&alternatives=true"
     *
     * @param userLocation Current device location (latitude/longitude) used as origin point
     * @param context Application context for accessing preferences and resources
     * @return API response string (JSON format) or null if no request was made
     */
    override fun connectToApiServiceDirections (userLocation: Location?, context: Context): String? {

        // The provider passed to the constructor picks the request format: 0 selects the Google
        // Directions request, and every other value, not just 1, falls to the OSRM branch. Both
        // branches return a response only from inside their success path, and every other exit
        // that is not an explicit return null reaches the shared return null at the end of the
        // method.
        when (provider)  {

            // Google branch: it returns null when no destination is stored, and falls through to
            // the final null when userLocation is null. Otherwise it returns connect()'s result
            // unchanged.
            0 -> {
                // ========== GOOGLE MAPS DIRECTIONS API ==========

                val requestStartTime = System.currentTimeMillis()
                Log.d("GoogleNearby", "NavigationFinding: Starting Google Maps API route request")

                // Stays empty unless at least one avoid preference is set, and an empty value is
                // never appended to the URL.
                var avoid = ""
                // Saved on the instance so that parseServiceDataDirections, which checks this
                // field before doing anything, and formatDistance, which forces it non-null, can
                // reach preferences later. Because it is set before the location check, it is
                // stored even when no request is made.
                this.context = context

                if (userLocation != null) {

                    // Every preference read in this file is wrapped the same way:
                    // PreferencesProvider is tried first and any exception falls back to
                    // DefaultPreferences, so a read never fails outright. The wrapper is repeated
                    // before every read rather than shared, so each read resolves its own
                    // instance.
                    val sharedPreferences = try {
                        PreferencesProvider.getPreferences(context)
                    } catch (_: Exception) {
                        DefaultPreferences.getPreferences()
                    }

                    // The destination is stored as a JSON string and rebuilt with a Gson TypeToken
                    // so the generic type survives erasure. A missing key passes null to
                    // JsonHelper, and a null result ends the request below without any network
                    // call.
                    val destinationJSONString = sharedPreferences.getString("pref_app_map_destination", null)
                    val type = object : TypeToken<DestinationEntity>() {}.type
                    val destinationEntity = JsonHelper.fromJson<DestinationEntity>(destinationJSONString, type)

                    // With no stored destination there is nothing to request.
                    if (destinationEntity == null) {
                        return null
                    } else {

                        // The destination is read and deserialized again from the same key. The !!
                        // on the result depends on the check just above having found a non-null
                        // entity under that key, so both reads must keep using the same key and
                        // type.
                        val sharedPreferences2 = try {
                            PreferencesProvider.getPreferences(context)
                        } catch (_: Exception) {
                            DefaultPreferences.getPreferences()
                        }

                        val destinationJSONString2 = sharedPreferences2.getString("pref_app_map_destination", null)
                        val type2 = object : TypeToken<DestinationEntity>() {}.type
                        val destinationEntity2 = JsonHelper.fromJson<DestinationEntity>(destinationJSONString2, type2)!!
                        // Google routes to the destination's place_id, while the OSRM branch below
                        // needs the destination's coordinates instead.
                        val destinationPlaceId = destinationEntity2.placeId

                        // The current location is copied into the inherited fields first because
                        // the origin parameter below is built from these fields rather than from
                        // userLocation.
                        longitude = userLocation.longitude
                        latitude = userLocation.latitude

                        val sharedPreferences3 = try {
                            PreferencesProvider.getPreferences(context)
                        } catch (_: Exception) {
                            DefaultPreferences.getPreferences()
                        }

                        // Metric is the default when the preference is unset. The value goes into
                        // the units parameter, which controls the distance texts Google returns;
                        // the parser stores those texts as they come.
                        val units =
                            if (sharedPreferences3.getBoolean("pref_user_loc_is_metric", true)) "metric" else "imperial"
                        val language = LocaleHelper.getLanguageCode(context)
                        // The key comes from a string resource and is kept in the inherited apiKey
                        // field before being concatenated into the URL.
                        apiKey = context.getString(R.string.google_maps_key)

                        val sharedPreferences4 = try {
                            PreferencesProvider.getPreferences(context)
                        } catch (_: Exception) {
                            DefaultPreferences.getPreferences()
                        }

                        val avoidTolls =
                            sharedPreferences4.getBoolean("pref_user_loc_avoid_tolls", false)

                        val sharedPreferences5 = try {
                            PreferencesProvider.getPreferences(context)
                        } catch (_: Exception) {
                            DefaultPreferences.getPreferences()
                        }

                        val avoidHighways =
                            sharedPreferences5.getBoolean("pref_user_loc_avoid_highways", false)

                        val sharedPreferences6 = try {
                            PreferencesProvider.getPreferences(context)
                        } catch (_: Exception) {
                            DefaultPreferences.getPreferences()
                        }

                        val avoidFerries =
                            sharedPreferences6.getBoolean("pref_user_loc_avoid_ferries", false)

                        // The seven ifs cover every combination of the three flags except
                        // all-false, listing enabled features in the fixed order tolls, highways,
                        // ferries joined by '|'. At most one test matches for any combination.
                        // Example: tolls true, highways false and ferries true match only the last
                        // test and give "&avoid=tolls|ferries"; with all three false none matches
                        // and avoid stays empty.
                        if (avoidTolls && avoidHighways && avoidFerries) avoid = "&avoid=tolls|highways|ferries"
                        if (avoidTolls && avoidHighways && !avoidFerries) avoid = "&avoid=tolls|highways"
                        if (avoidTolls && !avoidHighways && !avoidFerries) avoid = "&avoid=tolls"
                        if (!avoidTolls && avoidHighways && avoidFerries) avoid = "&avoid=highways|ferries"
                        if (!avoidTolls && !avoidHighways && avoidFerries) avoid = "&avoid=ferries"
                        if (!avoidTolls && avoidHighways && !avoidFerries) avoid = "&avoid=highways"
                        if (avoidTolls && !avoidHighways && avoidFerries) avoid = "&avoid=tolls|ferries"

                        // The base URL comes from a resource and parameters are appended to it
                        // with no separator, so the resource must already end where the first
                        // query parameter begins.
                        url = context.getString(R.string.google_directions_api_url)

                        // Example: location 52.5, 13.4, place id P, metric units and language en
                        // give
                        // "origin=52.5,13.4&destination=place_id:P&units=metric&departure_time=now&language=en&key="
                        // plus the key. departure_time=now allows Google to return
                        // duration_in_traffic per leg; parseServiceDataDirections reads it when
                        // present and uses fallbacks when it is absent.
                        url += "origin=" + latitude + "," + longitude + "&destination=place_id:" + destinationPlaceId + "&units=" + units + "&departure_time=now&language=" + language + "&key=" + apiKey
                        // Alternatives let Google return several routes, and the parser keeps
                        // every route that has an overview polyline and legs.
                        url += "&alternatives=true"

                        if (avoid.isNotEmpty()) url += avoid

                        val sharedPreferences7 = try {
                            PreferencesProvider.getPreferences(context)
                        } catch (_: Exception) {
                            DefaultPreferences.getPreferences()
                        }

                        // Waypoints are an optional JSON list of DestinationEntity under their own
                        // key. A missing key or an empty list adds no waypoints parameter.
                        val waypointsJSONString = sharedPreferences7.getString("pref_app_map_waypoints", null)
                        val waypointsType = object : TypeToken<ArrayList<DestinationEntity>>() {}.type
                        val waypoints = JsonHelper.fromJson<ArrayList<DestinationEntity>>(waypointsJSONString, waypointsType)

                        if (!waypoints.isNullOrEmpty()) {
                            val waypointStrings = ArrayList<String>()
                            for (dest in waypoints) {
                                val lat = dest.latitude
                                val lng = dest.longitude
                                val pid = dest.placeId

                                // Coordinates win when both are present, place_id is used only
                                // when a coordinate is missing, and an entry with neither is
                                // dropped. Example: a stop at 48.1, 11.6 gives "48.1,11.6"; a stop
                                // with only place id Q gives "place_id:Q".
                                val waypoint = when {
                                    lat != null && lng != null -> "$lat,$lng"
                                    !pid.isNullOrEmpty() -> "place_id:$pid"
                                    else -> null
                                }
                                if (waypoint != null) waypointStrings.add(waypoint)
                            }
                            // Entries are joined with '|', Google's waypoint separator, and the
                            // parameter is added only when the join is not empty. A list whose
                            // entries were all dropped therefore leaves the URL unchanged.
                            // Example: the two stops above give "&waypoints=48.1,11.6|place_id:Q".
                            val joined = CollectionUtils.joinToString(waypointStrings, "|")
                            if (joined.isNotEmpty()) {
                                url += "&waypoints=$joined"
                            }
                        }

                        Log.d("GoogleNearby", "json url $url")
                        // connect() takes no arguments; the url, apiKey and context fields are all
                        // set before it runs, and its result is returned unchanged after the
                        // timing log.
                        val json = connect()

                        val requestEndTime = System.currentTimeMillis()
                        val requestDuration = requestEndTime - requestStartTime
                        Log.d("GoogleNearby", "NavigationFinding: Google Maps API responded in ${requestDuration}ms")
                        return json
                    }
                }
            }

            else -> {
                // ========== OPENSTREETMAP DIRECTIONS API ==========

                this.context = context
                // OSM branch: unlike the Google branch, it keeps going after a missing destination
                // or missing coordinates, only logging, and then reaches the method's final return
                // null. It returns a response only when a routing server was resolved.
                val requestStartTime = System.currentTimeMillis()

                Log.d("CPES_OSM", "======================================")
                Log.d("CPES_OSM", "NavigationFinding: Starting OSM route request")
                Log.d("CPES_OSM", "connectToApiServiceDirections() called")

                // A null location skips the whole request and only logs. The inherited latitude
                // and longitude keep whatever values an earlier call left in them.
                if (userLocation != null) {
                    Log.d("CPES_OSM", "Current location: (${userLocation.latitude}, ${userLocation.longitude})")

                    val sharedPreferences = try {
                        PreferencesProvider.getPreferences(context)
                    } catch (_: Exception) {
                        DefaultPreferences.getPreferences()
                    }

                    val destinationJSONString =
                        sharedPreferences.getString("pref_app_map_destination", null)
                    val type = object : TypeToken<DestinationEntity>() {}.type
                    val destinationEntity =
                        JsonHelper.fromJson<DestinationEntity>(destinationJSONString, type)

                    // A missing destination ends the request with an error log rather than an
                    // early return, and control then reaches the final return null.
                    if (destinationEntity == null) {
                        Log.e("CPES_OSM", "\u274c Destination is null in preferences")
                        Log.d("CPES_OSM", "======================================")
                    } else {

                        val sharedPreferences2 = try {
                            PreferencesProvider.getPreferences(context)
                        } catch (_: Exception) {
                            DefaultPreferences.getPreferences()
                        }

                        val destinationJSONString2 =
                            sharedPreferences2.getString("pref_app_map_destination", null)
                        val type2 = object : TypeToken<DestinationEntity>() {}.type
                        // Second read of the same key. Its !! relies on the null check just above,
                        // so both reads must use the same key and type.
                        val destinationEntity2 = JsonHelper.fromJson<DestinationEntity>(destinationJSONString2, type2)!!
                        val destLat = destinationEntity2.latitude         // Double?
                        val destLng = destinationEntity2.longitude        // Double?

                        Log.d("CPES_OSM", "Destination object loaded:")
                        Log.d("CPES_OSM", "  placeId = ${destinationEntity2.placeId}")
                        Log.d("CPES_OSM", "  placeTitle = ${destinationEntity2.placeTitle}")
                        Log.d("CPES_OSM", "  placeType = ${destinationEntity2.placeType}")
                        Log.d("CPES_OSM", "  latitude = $destLat")
                        Log.d("CPES_OSM", "  longitude = $destLng")
                        Log.d("CPES_OSM", "  isHome = ${destinationEntity2.isHome}")
                        Log.d("CPES_OSM", "  isWork = ${destinationEntity2.isWork}")

                        // OSRM routes between coordinates only, so a destination stored with just
                        // a place id cannot be routed. Both values must be non-null; if either is
                        // null the branch only logs.
                        if (destLat == null || destLng == null) {
                            Log.e("CPES_OSM", "\u274c Destination coordinates not available for routing")
                            Log.e("CPES_OSM", "   destLat is ${destLat ?: "NULL"}")
                            Log.e("CPES_OSM", "   destLng is ${destLng ?: "NULL"}")
                            Log.e("CPES_OSM", "   Make sure the destination was set with valid coordinates")
                            Log.e("CPES_OSM", "   Check where DestinationEntity is created/populated")
                            Log.d("CPES_OSM", "======================================")
                        }
                        else {

                            // The origin coordinates go into the inherited fields because both the
                            // routing-server lookup and the URL below read them from there.
                            longitude = userLocation.longitude
                            latitude = userLocation.latitude

                            Log.d("CPES_OSM", "======================================")

                            Log.d("CPES_OSM", "Requesting directions from ($latitude, $longitude) to ($destLat, $destLng)")

                            // Determine which routing server to use based on location
                            val routingBaseUrl: String? =
                                CoroutineLauncher.runBlocking(CoroutineDispatchers.background) {
                                    // resolveRoutingUrl is a suspend function, so it runs through
                                    // CoroutineLauncher.runBlocking on the background dispatcher
                                    // and its String? result is assigned directly. This method
                                    // does not continue until the region lookup has produced a URL
                                    // or null.
                                    resolveRoutingUrl(context, latitude ?: 0.0, longitude ?: 0.0)
                                }

                            // A null URL means no routing endpoint was found for this location.
                            // The else branch logs diagnostics, tries to show a message and
                            // returns nothing.
                            if (routingBaseUrl != null) {
                                Log.i("CPES_OSM", "\u2713 Using routing server: $routingBaseUrl")

                                // Build OSRM Route URL
                                // Format: {routing_url}lon1,lat1;...;lonN,latN
                                Log.d("CPES_OSM", "Building OSRM route URL...")
                                Log.d("CPES_OSM", "  Start coordinates: ($longitude, $latitude)")
                                Log.d("CPES_OSM", "  End coordinates: ($destLng, $destLat)")

                                // Add waypoints support
                                val waypoints = StringBuilder()

                                val sharedPreferences3 = try {
                                    PreferencesProvider.getPreferences(context)
                                } catch (_: Exception) {
                                    DefaultPreferences.getPreferences()
                                }

                                val waypointsJSONString = sharedPreferences3.getString("pref_app_map_waypoints", null)
                                val waypointsType = object : TypeToken<ArrayList<DestinationEntity>>() {}.type
                                val waypointsList = JsonHelper.fromJson<ArrayList<DestinationEntity>>(waypointsJSONString, waypointsType)

                                if (!waypointsList.isNullOrEmpty()) {
                                    // Each stop with both coordinates becomes ";lon,lat",
                                    // longitude first as OSRM expects. A stop with a missing
                                    // coordinate is skipped with a warning instead of failing the
                                    // whole route. Example: a stop at latitude 48.1, longitude
                                    // 11.6 appends ";11.6,48.1".
                                    for (waypoint in waypointsList) {
                                        val waypointLng = waypoint.longitude
                                        val waypointLat = waypoint.latitude

                                        if (waypointLng != null && waypointLat != null) {
                                            waypoints.append(";$waypointLng,$waypointLat")
                                        } else {
                                            Log.w(
                                                "CPES_OSM",
                                                "Add Stop waypoint '${waypoint.placeTitle}' (placeId=${waypoint.placeId}) has no " +
                                                        "coordinates and cannot be included in the OSRM URL. " +
                                                        "Resolve the place_id to lat/lng before calling provideAddWaypoint()."
                                            )
                                        }
                                    }
                                }

                                val waypointsString = waypoints.toString()

                                // Coordinates are joined in travel order: origin, stops,
                                // destination. Example: base B, origin 52.5, 13.4, one stop at
                                // 52.6, 13.5 and destination 52.7, 13.6 give B followed by
                                // "13.4,52.5;13.5,52.6;13.6,52.7". The base must therefore end
                                // exactly where the coordinate list starts.
                                url =
                                    "$routingBaseUrl$longitude,$latitude$waypointsString;$destLng,$destLat"

                                Log.d("CPES_OSM", "  Base route URL: $url")
                                // overview=full and geometries=polyline make the route geometry an
                                // encoded polyline, which decodePolyline reads at five-decimal
                                // precision. steps=true is required because the parser reads each
                                // leg's steps array and takes its first and last element.
                                // alternatives=true lets OSRM return more than one route.
                                url =
                                    "$url?overview=full&geometries=polyline&steps=true&alternatives=true"

                                // Add exclusion parameters for route preferences
                                val excludeList = mutableListOf<String>()

                                val sharedPreferences4 = try {
                                    PreferencesProvider.getPreferences(context)
                                } catch (_: Exception) {
                                    DefaultPreferences.getPreferences()
                                }

                                // Exclusions are collected in the order toll, motorway, ferry,
                                // OSRM's counterparts of the Google avoid values. They are sent
                                // below as one comma-separated exclude parameter.
                                if (sharedPreferences4.getBoolean(
                                        "pref_user_loc_avoid_tolls",
                                        false
                                    )
                                ) excludeList.add("toll")

                                val sharedPreferences5 = try {
                                    PreferencesProvider.getPreferences(context)
                                } catch (_: Exception) {
                                    DefaultPreferences.getPreferences()
                                }
                                if (sharedPreferences5.getBoolean(
                                        "pref_user_loc_avoid_highways",
                                        false
                                    )
                                ) excludeList.add("motorway")

                                val sharedPreferences6 = try {
                                    PreferencesProvider.getPreferences(context)
                                } catch (_: Exception) {
                                    DefaultPreferences.getPreferences()
                                }
                                if (sharedPreferences6.getBoolean(
                                        "pref_user_loc_avoid_ferries",
                                        false
                                    )
                                ) excludeList.add("ferry")

                                // Only a non-empty join is appended. Example: tolls and ferries
                                // set, highways not, give "&exclude=toll,ferry"; with no flag set
                                // the URL is left unchanged.
                                val excludeParam = CollectionUtils.joinToString(excludeList, ",")
                                if (excludeParam.isNotEmpty()) {
                                    url = "$url&exclude=$excludeParam"
                                    Log.d("CPES_OSM", "  Avoiding: $excludeParam")
                                }

                                Log.i("CPES_OSM", "Final Directions URL: $url")
                                Log.i("CPES_OSM", "")
                                Log.i(
                                    "CPES_OSM",
                                    "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
                                )
                                Log.i("CPES_OSM", "COPY THIS URL TO TEST IN BROWSER:")
                                Log.i("CPES_OSM", url)
                                Log.i(
                                    "CPES_OSM",
                                    "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"
                                )
                                Log.i("CPES_OSM", "")
                                Log.d("CPES_OSM", "======================================")

                                Log.d("CPES_OSM", "Sending request to OSRM server...")
                                // connect() works from the fields set above and takes no
                                // arguments. Its result is returned unchanged, and
                                // parseServiceDataDirections checks OSRM's code field later.
                                val json = connect()

                                val requestEndTime = System.currentTimeMillis()
                                val requestDuration = requestEndTime - requestStartTime
                                Log.d(
                                    "CPES_OSM",
                                    "NavigationFinding: OSM API responded in ${requestDuration}ms"
                                )
                                return json
                            } else {
                                // Failure path: the location maps to no routing region. Only
                                // diagnostics and a user message happen here, and the method then
                                // reaches its final return null.
                                Log.e("CPES_OSM", "\u274c Location (${latitude}, ${longitude}) is not in a supported OSM region")
                                Log.e("CPES_OSM", "Please check:")
                                Log.e("CPES_OSM", "  1. Server is accessible at: ${context.getString(R.string.osm_server_base_url)}")
                                Log.e("CPES_OSM", "  2. supported_regions.json endpoint is working")
                                Log.e("CPES_OSM", "  3. Current location is within a configured region")

                                // The supported-regions list is read from a separate
                                // SharedPreferences file, not through PreferencesProvider, and
                                // only to make the log more useful. An absent value becomes "" and
                                // logs that no regions were loaded.
                                val cache = context.getSharedPreferences("osm_regions_cache", Context.MODE_PRIVATE)
                                val regionsString = cache.getString("supported_regions_string", "") ?: ""
                                if (regionsString.isNotEmpty()) {
                                    Log.e("CPES_OSM", "  Available regions: $regionsString")
                                } else {
                                    Log.e("CPES_OSM", "  \u26a0\ufe0f No regions were loaded from server!")
                                }

                                // The snackbar call is wrapped so any exception from it is logged
                                // and does not escape. The method returns null either way.
                                try {
                                    AppNotifyHelper.showInfoSnackbar(context, context.getString(R.string.osm_region_not_supported))
                                    Log.d("CPES_OSM", "Showing OSM region not supported notification")
                                } catch (e: Exception) {
                                    Log.e("CPES_OSM", "Error showing OSM region not supported notification: ${e.message}", e)
                                }
                                Log.d("CPES_OSM", "======================================")
                            }
                        }
                    }
                } else {
                    // No location: nothing is requested and the result is null.
                    Log.e("CPES_OSM", "\u274c Current location is null")
                    Log.d("CPES_OSM", "======================================")
                }
            }
        }

        // Shared result for every path that did not return a response: the Google branch with no
        // location, and all OSM failure paths.
        return null
    }

    /**
     * Retrieves nearby points of interest based on the selected provider.
     *
     * Provider #0 (Google Maps):
     * - Checks user's preference for points of interest
     * - Searches for the selected POI type within 1500m radius
     * - Builds Google Maps Places Nearby Search API request
     * - Connects to Google Maps API endpoint with constructed parameters
     *
     * Provider #1 (OpenStreetMap):
     * - Maps POI category to OpenStreetMap search term
     * - Uses the OSM search API via the server, limited to 20 results inside a viewbox around the location
     *
     * @param userLocation Current device location (latitude/longitude) used as search center
     * @param context Application context for accessing preferences and resources
     * @return API response string (JSON format) or null if POI type is none or no location is given
     */
    override fun connectToApiServiceNearby (userLocation: Location?, context: Context): String? {

        // Same provider split as the directions request: 0 builds a Google Places nearby request,
        // and any other value an OSM search request. Both branches return null without a request
        // when the location is null or the POI preference maps to NONE.
        when (provider) {

            0 -> {
                // ========== GOOGLE MAPS NEARBY SEARCH ==========

                var preferences = DefaultPreferences.getPreferences()
                // Context is stored so parseServiceDataNearby can read preferences and format
                // distances. Latitude and longitude below are stored because that parser measures
                // each result's distance from them.
                this.context = context

                if (userLocation != null) {
                    longitude = userLocation.longitude
                    latitude = userLocation.latitude

                    // An exception here is swallowed and the DefaultPreferences instance set above
                    // is kept, so the POI preference is still read.
                    try {
                        preferences = PreferencesProvider.getPreferences(context)
                    } catch (_: Exception) {
                    }
                    // The stored integer maps to a POI type, and 0 or any value outside 1 to 15
                    // gives NONE. Example: 3 gives RESTAURANTS, 16 gives NONE. The same table
                    // appears in the OSM branch and in both nearby parsers, so a change must be
                    // made in all four places.
                    val selectedPoi = when(preferences.getInt("pref_user_nearby_search", 0)) {
                        0 -> PoiType.NONE
                        1 -> PoiType.PARKING
                        2 -> PoiType.GAS
                        3 -> PoiType.RESTAURANTS
                        4 -> PoiType.COFFEE
                        5 -> PoiType.HOTELS
                        6 -> PoiType.GROCERIES
                        7 -> PoiType.CAR_WASH
                        8 -> PoiType.ATM
                        9 -> PoiType.MALLS
                        10 -> PoiType.AIRPORTS
                        11 -> PoiType.HOSPITALS
                        12 -> PoiType.PHARMACIES
                        13 -> PoiType.LIBRARIES
                        14 -> PoiType.MOVIES
                        15 -> PoiType.MUSEUMS
                        else -> PoiType.NONE
                    }

                    // With no category selected there is nothing to search for, so no URL is built
                    // and no request is made.
                    if (selectedPoi == PoiType.NONE) {
                        return null
                    }

                    // Each type maps to a string resource whose value is sent as the Google type
                    // parameter. The else arm returns null for any type not listed.
                    val searchTerm = when (selectedPoi) {
                        PoiType.PARKING -> context.getString(R.string.search_nearby_parking)
                        PoiType.GAS -> context.getString(R.string.search_nearby_gas_station)
                        PoiType.RESTAURANTS -> context.getString(R.string.search_nearby_restaurant)
                        PoiType.COFFEE -> context.getString(R.string.search_nearby_cafe)
                        PoiType.HOTELS -> context.getString(R.string.search_nearby_hotel)
                        PoiType.GROCERIES -> context.getString(R.string.search_nearby_supermarket)
                        PoiType.HOSPITALS -> context.getString(R.string.search_nearby_hospital)
                        PoiType.AIRPORTS -> context.getString(R.string.search_nearby_airport)
                        PoiType.PHARMACIES -> context.getString(R.string.search_nearby_pharmacy)
                        PoiType.ATM -> context.getString(R.string.search_nearby_atm)
                        PoiType.MALLS -> context.getString(R.string.search_nearby_shopping_mall)
                        PoiType.CAR_WASH -> context.getString(R.string.search_nearby_car_wash)
                        PoiType.LIBRARIES -> context.getString(R.string.search_nearby_library)
                        PoiType.MOVIES -> context.getString(R.string.search_nearby_movie_theater)
                        PoiType.MUSEUMS -> context.getString(R.string.search_nearby_museum)

                        else -> return null
                    }

                    apiKey = context.getString(R.string.google_maps_key)
                    url = context.getString(R.string.google_nearby_api_url)

                    // The radius is 1500 meters around the stored location. Example: location
                    // 52.5, 13.4 and a type value T give
                    // "location=52.5,13.4&radius=1500&type=T&key=" plus the key, appended directly
                    // to the base resource.
                    url += "location=" + latitude + "," + longitude + "&radius=1500&type=" + searchTerm + "&key=" + apiKey
                    Log.d("GoogleNearby", "api request " + connect())
                    return connect()
                }
            }

            else -> {
                // ========== OPENSTREETMAP NEARBY SEARCH ==========

                var preferences = DefaultPreferences.getPreferences()
                // OSM branch: same inputs as the Google branch, but the category maps to a
                // free-text search term and the area is a bounding box instead of a radius.
                this.context = context

                if (userLocation != null) {
                    longitude = userLocation.longitude
                    latitude = userLocation.latitude

                    try {
                        preferences = PreferencesProvider.getPreferences(context)
                    } catch (_: Exception) {
                    }
                    val selectedPoi = when(preferences.getInt("pref_user_nearby_search", 0)) {
                        0 -> PoiType.NONE
                        1 -> PoiType.PARKING
                        2 -> PoiType.GAS
                        3 -> PoiType.RESTAURANTS
                        4 -> PoiType.COFFEE
                        5 -> PoiType.HOTELS
                        6 -> PoiType.GROCERIES
                        7 -> PoiType.CAR_WASH
                        8 -> PoiType.ATM
                        9 -> PoiType.MALLS
                        10 -> PoiType.AIRPORTS
                        11 -> PoiType.HOSPITALS
                        12 -> PoiType.PHARMACIES
                        13 -> PoiType.LIBRARIES
                        14 -> PoiType.MOVIES
                        15 -> PoiType.MUSEUMS
                        else -> PoiType.NONE
                    }

                    if (selectedPoi == PoiType.NONE) {
                        return null
                    }

                    // OSM uses its own set of string resources because the value here is a
                    // free-text query, URL-encoded below, rather than a Google place type.
                    val searchTerm = when (selectedPoi) {
                        PoiType.PARKING -> context.getString(R.string.osm_search_nearby_parking)
                        PoiType.GAS -> context.getString(R.string.osm_search_nearby_gas_station)
                        PoiType.RESTAURANTS -> context.getString(R.string.osm_search_nearby_restaurant)
                        PoiType.COFFEE -> context.getString(R.string.osm_search_nearby_cafe)
                        PoiType.HOTELS -> context.getString(R.string.osm_search_nearby_hotel)
                        PoiType.GROCERIES -> context.getString(R.string.osm_search_nearby_supermarket)
                        PoiType.HOSPITALS -> context.getString(R.string.osm_search_nearby_hospital)
                        PoiType.AIRPORTS -> context.getString(R.string.osm_search_nearby_airport)
                        PoiType.PHARMACIES -> context.getString(R.string.osm_search_nearby_pharmacy)
                        PoiType.ATM -> context.getString(R.string.osm_search_nearby_atm)
                        PoiType.MALLS -> context.getString(R.string.osm_search_nearby_mall)
                        PoiType.CAR_WASH -> context.getString(R.string.osm_search_nearby_car_wash)
                        PoiType.LIBRARIES -> context.getString(R.string.osm_search_nearby_library)
                        PoiType.MOVIES -> context.getString(R.string.osm_search_nearby_movie_theater)
                        PoiType.MUSEUMS -> context.getString(R.string.osm_search_nearby_museum)
                        else -> return null
                    }

                    // Calculate viewbox
                    val left = longitude!! - 0.013513513513513514
                    // Together with left above, these four values make a box reaching
                    // 0.013513513513513514 degrees each way from the location in both directions.
                    // Example: latitude 50.0 gives a bottom of about 49.9865 and a top of about
                    // 50.0135. The !! operators read the fields just assigned from userLocation.
                    val bottom = latitude!! - 0.013513513513513514
                    val right = longitude!! + 0.013513513513513514
                    val top = latitude!! + 0.013513513513513514

                    // The server base and the search path are separate resources concatenated
                    // directly, and parameters follow with no separator, so together they must end
                    // where the query string begins.
                    val baseUrl = context.getString(R.string.osm_server_base_url)
                    val searchUrl = context.getString(R.string.osm_search_api_url)
                    url = baseUrl + searchUrl

                    // URLEncoder applies form encoding with UTF-8, turning spaces into '+'. The
                    // parser expects a JSON array of objects with lat, lon, display_name, osm_type
                    // and osm_id fields, which is what format=jsonv2 requests.
                    val encodedSearchTerm = URLEncoder.encode(searchTerm, "UTF-8")
                    // limit=20 caps the number of results, and bounded=1 keeps them inside the
                    // viewbox.
                    url += "q=$encodedSearchTerm&format=jsonv2&limit=20&viewbox=$left,$bottom,$right,$top&bounded=1"

                    Log.d("CPES_OSM", "Nearby search URL: $url")
                    // Example: term "fast food" at location 50.0, 10.0 sends q=fast+food with a
                    // viewbox of about 9.9865,49.9865,10.0135,50.0135, in left, bottom, right, top
                    // order.
                    return connect()
                }
            }
        }

        // Reached only when userLocation is null; every other path returns inside its branch.
        return null
    }

    /**
     * Retrieves place details based on the selected provider.
     *
     * Provider #0 (Google Maps):
     * - Gets place_id from user preferences
     * - Builds Google Maps Place Details API request
     * - Requests formatted_address, rating, phone, and opening hours
     * - Connects to Google Maps Place Details API endpoint
     *
     * Provider #1 (OpenStreetMap):
     * - Extracts OSM identifiers (type and ID) from place_id
     * - Uses the OSM lookup API with osm_ids to get place details (with address details and extra tags)
     *
     * @param context Application context for accessing preferences and resources
     * @return API response string (JSON format) or null if place_id is invalid
     */
    override fun connectToApiServicePlace (context: Context): String? {

        // Place details for the id stored under pref_user_map_nearby_place_id. Google accepts the
        // id as given, while the OSM branch accepts only ids in the osm_{type}_{id} form that this
        // class's OSM parsers produce.
        when (provider) {

            0 -> {
                // ========== GOOGLE MAPS PLACE DETAILS ==========

                var preferences = DefaultPreferences.getPreferences()
                this.context = context

                val placeID: String?
                try {
                    preferences = PreferencesProvider.getPreferences(context)
                } catch (_: Exception) {
                }
                // Unlike the other requests, no location is involved. The id is read once from
                // preferences, and this branch does not check it for null.
                placeID = preferences.getString("pref_user_map_nearby_place_id", null)
                apiKey = context.getString(R.string.google_maps_key)
                url = context.getString(R.string.google_place_details_url)

                // The fields list limits the reply to the four values parseServiceDataPlace reads:
                // address, rating, phone and the open_now flag. Example: id P gives
                // "place_id=P&fields=formatted_address,rating,formatted_phone_number,opening_hours/open_now&key="
                // plus the key.
                url += "place_id=" + placeID + "&fields=formatted_address,rating,formatted_phone_number,opening_hours/open_now&key=" + apiKey
                Log.d("GoogleNearby", "api request " + connect())
                return connect()
            }

            else -> {
                // ========== OPENSTREETMAP PLACE DETAILS ==========

                var preferences = DefaultPreferences.getPreferences()
                this.context = context

                try {
                    preferences = PreferencesProvider.getPreferences(context)
                } catch (_: Exception) {
                }
                val placeID = preferences.getString("pref_user_map_nearby_place_id", null)

                // Empty ids and ids without the osm_ prefix, such as Google place ids, make the
                // method return null with no request.
                if (placeID.isNullOrEmpty() || !placeID.startsWith("osm_")) {
                    return null
                }

                // Extract OSM type and ID from "osm_node_123456" or "osm_way_123456"
                val parts = placeID.substring(4).split("_")
                // substring(4) drops "osm_", and the rest must split on '_' into exactly a type
                // and an id. Example: "osm_node_123456" gives ["node", "123456"]; "osm_node" gives
                // one part and returns null.
                if (parts.size != 2) return null

                val osmType = parts[0]  // "node", "way", or "relation"
                val osmId = parts[1]    // numeric ID

                val baseUrl = context.getString(R.string.osm_server_base_url)
                val searchUrl = context.getString(R.string.osm_lookup_api_url)
                url = baseUrl + searchUrl

                // OSM lookup format: N123456, W123456, or R123456
                val osmTypeChar = osmType.first().uppercaseChar()
                // Only the first letter of the type is kept, uppercased, so node, way and relation
                // become N, W and R. Example: "osm_way_42" gives
                // "osm_ids=W42&format=jsonv2&addressdetails=1&extratags=1". Extratags carries the
                // phone values the parser reads.
                url += "osm_ids=$osmTypeChar$osmId&format=jsonv2&addressdetails=1&extratags=1"

                Log.d("CPES_OSM", "Place details URL: $url")
                return connect()
            }
        }
    }

    /**
     * Retrieves address for a geographic point based on the selected provider.
     *
     * Provider #0 (Google Maps):
     * - Gets point coordinates from user preferences
     * - Builds Google Maps Geocoding API request with latlng parameter
     * - Connects to Google Maps Geocoding API endpoint
     *
     * Provider #1 (OpenStreetMap):
     * - Extracts latitude and longitude from preferences
     * - Uses the OSM reverse geocode API (lat, lon, format=jsonv2) to get the address
     *
     * @param context Application context for accessing preferences and resources
     * @return API response string (JSON format)
     */
    override fun connectToApiServicePoint (context: Context): String? {

        // Reverse geocoding of the point stored under pref_user_coordinate_to_save. Both branches
        // read the same stored PointEntity and differ only in URL format.
        when (provider) {

            0 -> {
                // ========== GOOGLE MAPS POINT GEOCODING ==========

                var preferences = DefaultPreferences.getPreferences()
                this.context = context

                try {
                    preferences = PreferencesProvider.getPreferences(context)
                } catch (_: Exception) {
                }
                val pointJSONString = preferences.getString("pref_user_coordinate_to_save", null)
                val type = object : TypeToken<PointEntity>() {}.type
                val pointEntity = JsonHelper.fromJson<PointEntity>(pointJSONString, type)
                // The safe-call chain yields null when the stored point or its coordinates are
                // missing. The values are converted to text here because they are only
                // concatenated into the URL.
                val pointLatitude = pointEntity?.getCoordinates?.latitude?.toString()
                val pointLongitude = pointEntity?.getCoordinates?.longitude?.toString()
                apiKey = context.getString(R.string.google_maps_key)
                url = context.getString(R.string.google_place_geocode_url)

                // Example: point 52.5, 13.4 gives "latlng=52.5,13.4&key=" plus the key, appended
                // to the geocode base resource.
                url += "latlng=" + pointLatitude + "," + pointLongitude + "&key=" + apiKey
                Log.d("GoogleNearby", "json url $url")
                return connect()
            }

            else -> {
                // ========== OPENSTREETMAP POINT GEOCODING ==========

                var preferences = DefaultPreferences.getPreferences()
                this.context = context

                try {
                    preferences = PreferencesProvider.getPreferences(context)
                } catch (_: Exception) {
                }
                val pointJSONString = preferences.getString("pref_user_coordinate_to_save", null)
                val type = object : TypeToken<PointEntity>() {}.type
                val pointEntity = JsonHelper.fromJson<PointEntity>(pointJSONString, type)
                val pointLatitude = pointEntity?.getCoordinates?.latitude?.toString()
                val pointLongitude = pointEntity?.getCoordinates?.longitude?.toString()

                val baseUrl = context.getString(R.string.osm_server_base_url)
                val reverseUrl = context.getString(R.string.osm_reverse_geocode_url)
                url = baseUrl + reverseUrl

                // Example: point 52.5, 13.4 gives "lat=52.5&lon=13.4&format=jsonv2".
                // parseServiceDataPoint reads the reply as a single JSON object.
                url += "lat=" + pointLatitude + "&lon=" + pointLongitude + "&format=jsonv2"
                Log.d("CPES_OSM", "Reverse geocode URL: $url")
                return connect()
            }
        }
    }

    /**
     * Searches for places based on text input based on the selected provider.
     *
     * Provider #0 (Google Maps):
     * - Retrieves session token
     * - Gets user's search input from preferences
     * - Builds Google Maps Place Autocomplete API request
     * - Sets 50km search radius around both origin and search center
     * - Connects to Google Maps Autocomplete API endpoint
     *
     * Provider #1 (OpenStreetMap):
     * - Encodes search query for URL
     * - Uses the OSM search API via the server
     * - Calculates a bounded viewbox around current location (±0.1 degrees)
     *
     * @param userLocation Current device location (latitude/longitude) used as search center
     * @param context Application context for accessing preferences and resources
     * @return API response string (JSON format) or null if search query is empty or no location is given
     */
    override fun connectToApiServiceSearch (userLocation: Location?, context: Context): String? {

        // Text search for the query stored under pref_user_map_place_auto_complete, centred on the
        // current location. Both branches return null when the location is null.
        when (provider) {

            0 -> {
                // ========== GOOGLE MAPS PLACE AUTOCOMPLETE ==========

                this.context = context

                if (userLocation != null) {
                    longitude = userLocation.longitude
                    latitude = userLocation.latitude

                    val sharedPreferences = try {
                        PreferencesProvider.getPreferences(context)
                    } catch (_: Exception) {
                        DefaultPreferences.getPreferences()
                    }

                    // The query comes from preferences rather than from a parameter, so it must be
                    // written there before this method is called.
                    val query = sharedPreferences.getString("pref_user_map_place_auto_complete", null)

                    val sharedPreferences2 = try {
                        PreferencesProvider.getPreferences(context)
                    } catch (_: Exception) {
                        DefaultPreferences.getPreferences()
                    }

                    // The session token is read as stored and sent as sessiontoken; it is neither
                    // created nor cleared here.
                    val token = sharedPreferences2.getString("pref_app_map_session_token", null)
                    apiKey = context.getString(R.string.google_maps_key)
                    url = context.getString(R.string.google_autocomplete_api_url)

                    // origin lets Google report distance_meters for each prediction, which
                    // parseServiceDataSearch formats. location with radius 50000 biases results to
                    // 50 km around the device. Uri.encode escapes the query, and a null query
                    // becomes an empty input. Example: query "main st" gives input=main%20st.
                    url += "origin=" + latitude + "," + longitude + "&location=" + latitude + "," + longitude + "&radius=" + 50000 + "&input=" + Uri.encode(
                        query ?: ""
                    ) + "&key=" + apiKey + "&sessiontoken=" + token
                    return connect()
                }
            }

            else -> {
                // ========== OPENSTREETMAP PLACE SEARCH ==========

                this.context = context

                if (userLocation != null) {
                    longitude = userLocation.longitude
                    latitude = userLocation.latitude

                    val sharedPreferences = try {
                        PreferencesProvider.getPreferences(context)
                    } catch (_: Exception) {
                        DefaultPreferences.getPreferences()
                    }

                    val query = sharedPreferences.getString("pref_user_map_place_auto_complete", null)

                    // Unlike the Google branch, an empty or missing query returns null before any
                    // URL is built.
                    if (query.isNullOrEmpty()) {
                        return null
                    }

                    val baseUrl = context.getString(R.string.osm_server_base_url)
                    val searchUrl = context.getString(R.string.osm_search_api_url)
                    url = baseUrl + searchUrl

                    // Form encoding turns spaces into '+', whereas Uri.encode in the Google branch
                    // gives %20.
                    val encodedQuery = URLEncoder.encode(query, "UTF-8")

                    // Calculate viewbox (bounded search around current location)
                    val lonMin = longitude!! - 0.1
                    // The box reaches 0.1 degrees each way, wider than the nearby-search box.
                    // Example: latitude 50.0 and longitude 10.0 give a viewbox of about
                    // 9.9,49.9,10.1,50.1.
                    val latMin = latitude!! - 0.1
                    val lonMax = longitude!! + 0.1
                    val latMax = latitude!! + 0.1

                    // bounded=1 keeps results inside the viewbox and limit=10 caps them at ten;
                    // the parser keeps the full display_name of each.
                    url += "q=$encodedQuery&format=jsonv2&limit=10&viewbox=$lonMin,$latMin,$lonMax,$latMax&bounded=1"

                    Log.d("CPES_OSM", "Search URL: $url")
                    return connect()
                }
            }
        }

        // Reached only when userLocation is null.
        return null
    }

    /**
     * Formats a distance in meters to a human-readable string based on user preferences.
     *
     * - When metric units are enabled: formats in meters or kilometers (e.g., "500 m", "2.5 km").
     * - When imperial units are enabled: formats in feet or miles (e.g., "300 ft", "1.3 mi").
     * - Uses the user's saved unit preference to determine which system to use.
     * - Always works with meters as input (as returned by routing APIs), regardless of display system.
     *
     * Examples (Metric):
     *   formatDistance(500)   → "500 m"
     *   formatDistance(2500)  → "2.5 km"
     *   formatDistance(40000) → "40.0 km"
     * Examples (Imperial):
     *   formatDistance(500)   → "1640 ft"
     *   formatDistance(2500)  → "1.6 mi"
     *   formatDistance(40000) → "24.9 mi"
     */
    fun formatDistance(meters: Int): String {

        // context is set only by the connectToApiService methods, so calling this before any of
        // them on this instance throws on the !!.
        val context = this.context!!

        val sharedPreferences = try {
            PreferencesProvider.getPreferences(context)
        } catch (_: Exception) {
            DefaultPreferences.getPreferences()
        }

        // Metric is assumed when the preference is missing, matching the units sent in the Google
        // directions request.
        val isMetric = sharedPreferences.getBoolean("pref_user_loc_is_metric", true)

        return if (isMetric) {
            // Below 1000 meters the integer is shown as is, and from 1000 up it is shown in
            // kilometers with one decimal. Example: 999 gives "999 m" and 2500 gives "2.5 km".
            // String.format uses the default locale, so the decimal separator can be a comma.
            if (meters < 1000) "$meters m" else String.format("%.1f km", meters / 1000.0)
        } else {
            // Imperial output chooses its unit from the feet value, not the meter value. Example:
            // 250 meters is about 820.21 feet, under 1000, so the value is rounded by
            // MathUtils.roundToInt and shown in feet.
            val feet = meters * 3.28084 // meters to feet

            if (feet < 1000) {
                "${MathUtils.roundToInt(feet)} ft"
            }
            else {
                // Reached from about 305 meters up. Example: 305 meters is about 1000.66 feet, so
                // it becomes 305 × 0.000621371 ≈ 0.19 and is shown as "0.2 mi"; 500 meters, about
                // 1640.42 feet, likewise becomes "0.3 mi".
                val miles = meters * 0.000621371    // meters to miles
                String.format("%.1f mi", miles)
            }
        }
    }

    /**
     * Parses route direction data from the service response into routes, legs, and steps.
     *
     * Provider #0 (Google Maps):
     * - Parses Google Maps Directions API JSON response
     * - Extracts routes array containing copyrights, overview polyline, and legs
     * - For each leg, parses distance, duration, start/end locations, and polyline
     * - For each step, parses polyline, maneuver type, distance, and duration
     * - Stores parsed data via PreferenceHelper.setDirectionsRoutesToDisplay
     *
     * Provider #1 (OpenStreetMap + OSRM):
     * - Parses OSRM Directions API JSON response
     * - Decodes polyline geometry using polyline decoder
     * - For each leg, parses steps and formats distances and durations
     * - Stores parsed data via PreferenceHelper.setDirectionsRoutesToDisplay
     *
     * @param jsonString JSON response string from the routing API
     */
    override fun parseServiceDataDirections (jsonString: String?) {

        // Both branches turn a directions reply into a DirectionEntity of RouteEntity,
        // RouteLegEntity and RouteStepEntity values and store it with PreferenceHelper. A missing
        // or empty reply stores null, and nothing at all happens while the context field is null.
        when (provider) {

            0 -> {
                // ========== GOOGLE MAPS DIRECTION PARSING ==========

                val parseStartTime = System.currentTimeMillis()
                Log.d("GoogleNearby", "NavigationFinding: Starting route data parsing")

                // context is set by the connectToApiService methods. Without it there is no
                // preference access, so the reply is ignored and nothing, not even null, is
                // stored.
                if (this.context != null) {
                    if (jsonString == null || jsonString.isEmpty()) {
                        PreferenceHelper(context).setDirectionsRoutesToDisplay(null)
                        Log.d("GoogleNearby", "NavigationFinding: No route data to parse")
                    } else {
                        val routesToDisplay = ArrayList<RouteEntity>()
                        // This branch has no try/catch, so a reply that is not a JSON object makes
                        // the constructor throw JSONException out of this method.
                        val jsonObject = JSONObject(jsonString)
                        val arrayRoutes = jsonObject.optJSONArray("routes")

                        // A reply without routes, such as one carrying an error status, stores
                        // null rather than an empty DirectionEntity.
                        if (arrayRoutes == null || arrayRoutes.length() == 0) {
                            Log.w("GoogleNearby", "No routes in directions response")
                            PreferenceHelper(context).setDirectionsRoutesToDisplay(null)
                            Log.d("GoogleNearby", "NavigationFinding: No route data to parse")
                        } else {
                            for (routeCount in 0 until arrayRoutes.length()) {
                                val listOfLegs = ArrayList<RouteLegEntity>()
                                val jsonRoute = arrayRoutes.getJSONObject(routeCount)
                                val copyrights = jsonRoute.optString("copyrights")
                                var polyline: String?
                                val jsonOverviewPolyline = jsonRoute.optJSONObject("overview_polyline")

                                // A route is kept only when it has a non-empty overview polyline
                                // and a legs array. Otherwise it is skipped entirely and the
                                // remaining routes are still processed.
                                if (jsonOverviewPolyline != null) {
                                    polyline = jsonOverviewPolyline.optString("points")
                                    if (polyline.isEmpty()) polyline = null
                                    if (polyline != null) {
                                        // PolyUtil decodes Google's encoded polyline into the
                                        // LatLng list of the whole route, which is stored as the
                                        // route's points.
                                        val points = PolyUtil.decode(polyline)
                                        val arrayLegs = jsonRoute.optJSONArray("legs")

                                        if (arrayLegs != null) {
                                            for (legCount in 0 until arrayLegs.length()) {
                                                val listOfSteps = ArrayList<RouteStepEntity>()
                                                val jsonLeg = arrayLegs.getJSONObject(legCount)
                                                var distance: String?
                                                val jsonDistance =
                                                    jsonLeg.optJSONObject("distance")

                                                // The nested checks decide which legs are kept. A
                                                // leg is added only when it has a distance object, a
                                                // duration object, end and start locations with
                                                // non-empty lat and lng, and a steps array. A leg
                                                // missing any of these is dropped silently, and its
                                                // route is still stored.
                                                if (jsonDistance != null) {
                                                    distance = jsonDistance.optString("text")
                                                    // An empty distance text is turned into null, and
                                                    // the later requireNonNull on it then throws
                                                    // NullPointerException, which leaves this method
                                                    // uncaught. optInt gives 0 when the numeric value is
                                                    // missing.
                                                    if (distance.isEmpty()) distance = null
                                                    val distanceValue = jsonDistance.optInt("value")
                                                    var duration: String?
                                                    val jsonDuration =
                                                        jsonLeg.optJSONObject("duration")

                                                    if (jsonDuration != null) {
                                                        duration = jsonDuration.optString("text")
                                                        if (duration.isEmpty()) duration = null
                                                        val durationValue =
                                                            jsonDuration.optInt("value")
                                                        val durationInTrafficText: String
                                                        val durationInTrafficValue: Int

                                                        // The traffic duration is optional in the reply.
                                                        // When it is absent, the text becomes empty and the
                                                        // value 1, and both are passed into the leg. When it
                                                        // is present, both its text and value are required,
                                                        // and getString or getInt throws if either is
                                                        // missing.
                                                        if (jsonLeg.has("duration_in_traffic") && !jsonLeg.isNull(
                                                                "duration_in_traffic"
                                                            )
                                                        ) {
                                                            val durationInTraffic =
                                                                jsonLeg.getJSONObject("duration_in_traffic")
                                                            durationInTrafficText =
                                                                durationInTraffic.getString("text")
                                                            durationInTrafficValue =
                                                                durationInTraffic.getInt("value")
                                                        } else {
                                                            durationInTrafficText = ""
                                                            durationInTrafficValue = 1
                                                        }

                                                        // optString returns "" for a missing address, so the
                                                        // requireNonNull calls on the addresses below never
                                                        // see null.
                                                        val endAddress =
                                                            jsonLeg.optString("end_address")
                                                        val startAddress =
                                                            jsonLeg.optString("start_address")
                                                        val endLocation =
                                                            jsonLeg.optJSONObject("end_location")
                                                        var endLatLng: LatLng? = null

                                                        if (endLocation != null) {
                                                            val endLat =
                                                                endLocation.optString("lat")
                                                            val endLng =
                                                                endLocation.optString("lng")

                                                            if (endLat.isNotEmpty()) {
                                                                if (endLng.isNotEmpty()) {
                                                                    endLatLng = LatLng(
                                                                        endLat.toDouble(),
                                                                        endLng.toDouble()
                                                                    )
                                                                    val startLocation =
                                                                        jsonLeg.optJSONObject("start_location")
                                                                    var startLatLng: LatLng? = null

                                                                    if (startLocation != null) {
                                                                        val startLat =
                                                                            startLocation.optString("lat")
                                                                        val startLng =
                                                                            startLocation.optString("lng")

                                                                        if (startLat.isNotEmpty()) {
                                                                            if (startLng.isNotEmpty()) {
                                                                                startLatLng =
                                                                                    LatLng(
                                                                                        startLat.toDouble(),
                                                                                        startLng.toDouble()
                                                                                    )
                                                                                val arraySteps =
                                                                                    jsonLeg.optJSONArray(
                                                                                        "steps"
                                                                                    )

                                                                                if (arraySteps != null) {
                                                                                    // Steps follow the same rule as legs. A step is
                                                                                    // added only when it has distance, duration, end and
                                                                                    // start locations with non-empty lat and lng, and a
                                                                                    // non-empty polyline. Any other step is skipped and
                                                                                    // the leg keeps the rest.
                                                                                    for (stepCount in 0 until arraySteps.length()) {
                                                                                        val jsonStep =
                                                                                            arraySteps.getJSONObject(
                                                                                                stepCount
                                                                                            )
                                                                                        val jsonStepDistance =
                                                                                            jsonStep.optJSONObject(
                                                                                                "distance"
                                                                                            )

                                                                                        if (jsonStepDistance != null) {
                                                                                            var stepDistance =
                                                                                                jsonStepDistance.optString(
                                                                                                    "text"
                                                                                                )
                                                                                            if (stepDistance.isEmpty()) stepDistance =
                                                                                                null
                                                                                            val stepDistanceValue =
                                                                                                jsonStepDistance.optInt(
                                                                                                    "value"
                                                                                                )
                                                                                            val jsonStepDuration =
                                                                                                jsonStep.optJSONObject(
                                                                                                    "duration"
                                                                                                )

                                                                                            if (jsonStepDuration != null) {
                                                                                                var stepDuration =
                                                                                                    jsonStepDuration.optString(
                                                                                                        "text"
                                                                                                    )
                                                                                                if (stepDuration.isEmpty()) stepDuration =
                                                                                                    null
                                                                                                val stepDurationValue =
                                                                                                    jsonStepDuration.optInt(
                                                                                                        "value"
                                                                                                    )
                                                                                                val jsonStepEndLocation =
                                                                                                    jsonStep.optJSONObject(
                                                                                                        "end_location"
                                                                                                    )
                                                                                                var stepEndLatLng: LatLng? =
                                                                                                    null

                                                                                                if (jsonStepEndLocation != null) {
                                                                                                    val stepEndLat =
                                                                                                        jsonStepEndLocation.optString(
                                                                                                            "lat"
                                                                                                        )
                                                                                                    val stepEndLng =
                                                                                                        jsonStepEndLocation.optString(
                                                                                                            "lng"
                                                                                                        )

                                                                                                    if (stepEndLat.isNotEmpty()) {
                                                                                                        if (stepEndLng.isNotEmpty()) {
                                                                                                            stepEndLatLng =
                                                                                                                LatLng(
                                                                                                                    stepEndLat.toDouble(),
                                                                                                                    stepEndLng.toDouble()
                                                                                                                )
                                                                                                            val jsonStepStartLocation =
                                                                                                                jsonStep.optJSONObject(
                                                                                                                    "start_location"
                                                                                                                )
                                                                                                            var stepStartLatLng: LatLng? =
                                                                                                                null

                                                                                                            if (jsonStepStartLocation != null) {
                                                                                                                val stepStartLat =
                                                                                                                    jsonStepStartLocation.optString(
                                                                                                                        "lat"
                                                                                                                    )
                                                                                                                val stepStartLng =
                                                                                                                    jsonStepStartLocation.optString(
                                                                                                                        "lng"
                                                                                                                    )

                                                                                                                if (stepStartLat.isNotEmpty()) {
                                                                                                                    if (stepStartLng.isNotEmpty()) {
                                                                                                                        stepStartLatLng =
                                                                                                                            LatLng(
                                                                                                                                stepStartLat.toDouble(),
                                                                                                                                stepStartLng.toDouble()
                                                                                                                            )
                                                                                                                        val stepHtmlInstructions =
                                                                                                                            jsonStep.optString(
                                                                                                                                "html_instructions"
                                                                                                                            )
                                                                                                                        val stepPolyline =
                                                                                                                            jsonStep.optJSONObject(
                                                                                                                                "polyline"
                                                                                                                            )

                                                                                                                        if (stepPolyline != null) {
                                                                                                                            var stepPolylineString =
                                                                                                                                stepPolyline.optString(
                                                                                                                                    "points"
                                                                                                                                )
                                                                                                                            if (stepPolylineString.isEmpty()) stepPolylineString =
                                                                                                                                null

                                                                                                                            if (stepPolylineString != null) {
                                                                                                                                val stepPoints =
                                                                                                                                    PolyUtil.decode(
                                                                                                                                        stepPolylineString
                                                                                                                                    )
                                                                                                                                // Google's maneuver key is optional. A missing key,
                                                                                                                                // or a value not in this table such as keep-left,
                                                                                                                                // gives Maneuver.none. Example: "turn-slight-left"
                                                                                                                                // gives Maneuver.turn_slight_left.
                                                                                                                                val stepManeuver =
                                                                                                                                    if (jsonStep.has(
                                                                                                                                            "maneuver"
                                                                                                                                        )
                                                                                                                                    ) when (jsonStep.getString(
                                                                                                                                        "maneuver"
                                                                                                                                    )) {
                                                                                                                                        "turn-slight-left" -> Maneuver.turn_slight_left
                                                                                                                                        "uturn-left" -> Maneuver.uturn_left
                                                                                                                                        "ramp-right" -> Maneuver.ramp_right
                                                                                                                                        "ramp-left" -> Maneuver.ramp_left
                                                                                                                                        "turn-sharp-right" -> Maneuver.turn_sharp_right
                                                                                                                                        "roundabout-left" -> Maneuver.roundabout_left
                                                                                                                                        "turn-right" -> Maneuver.turn_right
                                                                                                                                        "uturn-right" -> Maneuver.uturn_right
                                                                                                                                        "turn-left" -> Maneuver.turn_left
                                                                                                                                        "ferry" -> Maneuver.ferry
                                                                                                                                        "merge" -> Maneuver.merge
                                                                                                                                        "roundabout-right" -> Maneuver.roundabout_right
                                                                                                                                        "turn-slight-right" -> Maneuver.turn_slight_right
                                                                                                                                        "turn-sharp-left" -> Maneuver.turn_sharp_left
                                                                                                                                        "fork-right" -> Maneuver.fork_right
                                                                                                                                        "ferry-train" -> Maneuver.ferry_train
                                                                                                                                        "fork-left" -> Maneuver.fork_left
                                                                                                                                        "straight" -> Maneuver.straight
                                                                                                                                        else -> Maneuver.none
                                                                                                                                    } else Maneuver.none

                                                                                                                                // The arguments go in this order: distance text and
                                                                                                                                // meters, duration text and seconds, end then start
                                                                                                                                // location, the HTML instruction text as received,
                                                                                                                                // the decoded step points and the maneuver. The OSRM
                                                                                                                                // branch fills the same positions. requireNonNull
                                                                                                                                // throws when a step's distance or duration text was
                                                                                                                                // empty.
                                                                                                                                listOfSteps.add(
                                                                                                                                    RouteStepEntity(
                                                                                                                                        Objects.requireNonNull(
                                                                                                                                            stepDistance
                                                                                                                                        ), stepDistanceValue,
                                                                                                                                        Objects.requireNonNull(
                                                                                                                                            stepDuration
                                                                                                                                        ), stepDurationValue, stepEndLatLng, stepStartLatLng,
                                                                                                                                        stepHtmlInstructions,
                                                                                                                                        stepPoints,
                                                                                                                                        stepManeuver
                                                                                                                                    )
                                                                                                                                )
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }

                                                                                    // Leg arguments: distance, duration, traffic
                                                                                    // duration, end address and location, start address
                                                                                    // and location, then the steps collected above. The
                                                                                    // step list may be empty if every step was skipped.
                                                                                    listOfLegs.add(
                                                                                        RouteLegEntity(
                                                                                            Objects.requireNonNull(
                                                                                                distance
                                                                                            ),
                                                                                            distanceValue,
                                                                                            Objects.requireNonNull(
                                                                                                duration
                                                                                            ),
                                                                                            durationValue,
                                                                                            durationInTrafficText,
                                                                                            durationInTrafficValue,
                                                                                            Objects.requireNonNull(
                                                                                                endAddress
                                                                                            ), endLatLng,
                                                                                            Objects.requireNonNull(
                                                                                                startAddress
                                                                                            ), startLatLng, listOfSteps
                                                                                        )
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            routesToDisplay.add(
                                                RouteEntity(
                                                    Objects.requireNonNull(copyrights), points, listOfLegs
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            // The result is stamped with the current time and replaces whatever
                            // was stored before. If every route was skipped, an empty list is
                            // stored, not null.
                            val directionEntity =
                                DirectionEntity(System.currentTimeMillis(), routesToDisplay)
                            val preferenceHelper = PreferenceHelper(context)
                            preferenceHelper.setDirectionsRoutesToDisplay(directionEntity)

                            val parseEndTime = System.currentTimeMillis()
                            val parseDuration = parseEndTime - parseStartTime
                            Log.d("GoogleNearby", "NavigationFinding: Parsed ${routesToDisplay.size} routes in ${parseDuration}ms")

                            // Logs the leg, step and point counts of each stored route, numbered
                            // from 0; null lists count as 0.
                            var routeIndex = 0
                            for (route in routesToDisplay) {
                                val legCount = route.listOfLegs?.size ?: 0
                                var stepCount = 0

                                route.listOfLegs?.forEach { leg ->
                                    stepCount += leg.listOfSteps?.size ?: 0
                                }

                                val pointCount = route.points?.size ?: 0
                                Log.d("GoogleNearby", "NavigationFinding: Route $routeIndex - $legCount legs, $stepCount steps, $pointCount polyline points")
                                routeIndex++
                            }
                        }
                    }
                }
            }

            else -> {
                // ========== OPENSTREETMAP DIRECTION PARSING ==========

                val parseStartTime = System.currentTimeMillis()
                Log.d("CPES_OSM", "NavigationFinding: Starting OSM route data parsing")

                // Same guard as the Google branch: with no stored context, nothing is stored.
                if (this.context != null) {
                    if (jsonString == null || jsonString.isEmpty()) {
                        PreferenceHelper(context).setDirectionsRoutesToDisplay(null)
                        Log.d("CPES_OSM", "NavigationFinding: No OSM route data to parse")
                    } else {
                        val routesToDisplay = ArrayList<RouteEntity>()
                        // Everything below is inside one try, so a missing required field or a
                        // malformed reply anywhere stores null instead of a partial result.
                        try {
                            val jsonObject = JSONObject(jsonString)

                            // Check if OSRM returned an error
                            if (jsonObject.optString("code") != "Ok") {
                                // OSRM reports success with code "Ok". Any other value, including
                                // a missing code, logs the message field and stores null.
                                Log.e("CPES_OSM", "OSRM returned error: ${jsonObject.optString("message")}")
                                PreferenceHelper(context).setDirectionsRoutesToDisplay(null)
                            } else {
                                val arrayRoutes = jsonObject.getJSONArray("routes")

                                for (routeCount in 0 until arrayRoutes.length()) {
                                    val listOfLegs = ArrayList<RouteLegEntity>()
                                    val jsonRoute = arrayRoutes.getJSONObject(routeCount)

                                    // Decode OSRM polyline
                                    val geometry = jsonRoute.getString("geometry")
                                    // OSRM's polyline geometry uses the same five-decimal encoding
                                    // and is decoded by the companion helper instead of PolyUtil.
                                    val points = decodePolyline(geometry)

                                    // OSRM legs array
                                    val arrayLegs = jsonRoute.getJSONArray("legs")
                                    for (legCount in 0 until arrayLegs.length()) {
                                        val listOfSteps = ArrayList<RouteStepEntity>()
                                        val jsonLeg = arrayLegs.getJSONObject(legCount)

                                        // Parse leg-level data (legs contain the steps in OSRM)
                                        val legDistance = jsonLeg.getInt("distance")
                                        val legDistanceText = formatDistance(legDistance)
                                        // getInt truncates OSRM's fractional meters and seconds
                                        // for the leg, so 1234.7 becomes 1234, while step
                                        // durations below are rounded instead.
                                        val legDurationSeconds = jsonLeg.getInt("duration")
                                        // Example: 5100 seconds gives "1 h 25 min" through
                                        // formatDuration. formatDistance applies the user's unit
                                        // preference through the stored context.
                                        val legDurationText = formatDuration(legDurationSeconds)

                                        // Get start and end locations from the first and last steps
                                        val arraySteps = jsonLeg.getJSONArray("steps")
                                        // An empty steps array makes getJSONObject(0) throw, which
                                        // the catch below handles, so steps=true in the request is
                                        // required.
                                        val firstStep = arraySteps.getJSONObject(0)
                                        // The first step supplies the leg's start and the last its
                                        // end. parseLatLng reads a location array directly on each
                                        // step object, and a step without one gives (0.0, 0.0).
                                        val lastStep = arraySteps.getJSONObject(arraySteps.length() - 1)

                                        // Start location
                                        val startLocation = parseLatLng(firstStep)
                                        // End location
                                        val endLocation = parseLatLng(lastStep)

                                        // Process each step in the leg
                                        for (stepCount in 0 until arraySteps.length()) {
                                            val jsonStep = arraySteps.getJSONObject(stepCount)

                                            // Step data
                                            val stepDistance = jsonStep.getInt("distance")
                                            val stepDistanceText = formatDistance(stepDistance)
                                            // Step seconds arrive as a decimal and are rounded
                                            // with MathUtils.roundToInt before formatting. The
                                            // rounded value is also stored as the step duration.
                                            val stepDurationSeconds = MathUtils.roundToInt(jsonStep.getDouble("duration"))
                                            val stepDurationText = formatDuration(stepDurationSeconds)

                                            // Step geometry
                                            val stepGeometry = jsonStep.getString("geometry")
                                            val stepPoints = decodePolyline(stepGeometry)

                                            // Step locations
                                            val stepStartLocation = if (stepPoints.isNotEmpty()) stepPoints.first() else LatLng(0.0, 0.0)
                                            // Step start and end are the first and last decoded
                                            // geometry points, and an empty geometry gives (0.0,
                                            // 0.0) for both.
                                            val stepEndLocation = if (stepPoints.isNotEmpty()) stepPoints.last() else LatLng(0.0, 0.0)

                                            // Step instructions
                                            val streetName = jsonStep.optString("name", "Continue")

                                            // Parse OSRM maneuver to our Maneuver enum
                                            val stepManeuverObj = if (jsonStep.has("maneuver")) {
                                                // Only the maneuver's type and modifier decide the
                                                // value; parseManeuver reads no other field of the
                                                // object.
                                                val maneuverObj = jsonStep.getJSONObject("maneuver")
                                                parseManeuver(maneuverObj)
                                            } else {
                                                Maneuver.none
                                            }

                                            // The street name fills the instruction slot that
                                            // holds HTML text in the Google branch, in the same
                                            // argument order. "Continue" is used only when the
                                            // name key is missing; an empty name stays empty.
                                            listOfSteps.add(
                                                RouteStepEntity(
                                                    stepDistanceText,
                                                    stepDistance,
                                                    stepDurationText,
                                                    stepDurationSeconds,
                                                    stepEndLocation,
                                                    stepStartLocation,
                                                    streetName,
                                                    stepPoints,
                                                    stepManeuverObj
                                                )
                                            )
                                        }

                                        // OSRM gives no traffic duration, so the plain duration
                                        // fills both duration slots. The addresses are fixed
                                        // labels because these legs carry no address text.
                                        listOfLegs.add(
                                            RouteLegEntity(
                                                legDistanceText,
                                                legDistance,
                                                legDurationText,
                                                legDurationSeconds,
                                                legDurationText,
                                                legDurationSeconds,
                                                "Destination",
                                                endLocation,
                                                "Start Location",
                                                startLocation,
                                                listOfSteps
                                            )
                                        )
                                    }

                                    routesToDisplay.add(
                                        RouteEntity(
                                            "\u00a9 OpenStreetMap contributors",
                                            points,
                                            listOfLegs
                                        )
                                    )
                                }

                                // As in the Google branch, the parsed routes replace the stored
                                // directions under a fresh timestamp.
                                val directionEntity = DirectionEntity(System.currentTimeMillis(), routesToDisplay)
                                val preferenceHelper = PreferenceHelper(context)
                                preferenceHelper.setDirectionsRoutesToDisplay(directionEntity)

                                val parseEndTime = System.currentTimeMillis()
                                val parseDuration = parseEndTime - parseStartTime
                                Log.d("CPES_OSM", "NavigationFinding: Parsed ${routesToDisplay.size} OSM routes in ${parseDuration}ms")

                                var routeIndex = 0
                                for (route in routesToDisplay) {
                                    val legCount = route.listOfLegs?.size ?: 0
                                    var stepCount = 0

                                    route.listOfLegs?.forEach { leg ->
                                        stepCount += leg.listOfSteps?.size ?: 0
                                    }

                                    val pointCount = route.points?.size ?: 0
                                    Log.d("CPES_OSM", "NavigationFinding: Route $routeIndex - $legCount legs, $stepCount steps, $pointCount polyline points")
                                    routeIndex++
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception from the block above, including from formatDistance,
                            // ends up here. The stored directions become null and the elapsed time
                            // is logged.
                            Log.e("CPES_OSM", "Error parsing directions: ${e.message}", e)
                            PreferenceHelper(context).setDirectionsRoutesToDisplay(null)

                            val parseEndTime = System.currentTimeMillis()
                            val parseDuration = parseEndTime - parseStartTime
                            Log.e("CPES_OSM", "NavigationFinding: OSM parsing failed after ${parseDuration}ms")
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses nearby points of interest from the service response.
     *
     * Provider #0 (Google Maps):
     * - Parses Google Maps Nearby Search API JSON response
     * - Extracts results array containing POI details
     * - For each result, parses name, geometry location and place_id
     * - Stores parsed data via PreferenceHelper.setNearbySearchResults
     *
     * Provider #1 (OpenStreetMap):
     * - Parses OSM search API JSON response array
     * - Extracts OSM type, ID, and display name
     * - Creates OSM place_id format: osm_{type}_{id}
     * - Simplifies display name by keeping only its first component
     * - Stores parsed data via PreferenceHelper.setNearbySearchResults
     *
     * @param jsonString JSON response string from the search API
     */
    override fun parseServiceDataNearby (jsonString: String?) {

        // Both branches rebuild PoiEntity results from a nearby reply and measure each result's
        // distance from the latitude and longitude left by the last connect call. The list is
        // stored with setNearbySearchResults, and missing input stores null.
        when (provider) {

            0 -> {
                // ========== GOOGLE MAPS NEARBY PARSING ==========

                Log.d("GoogleNearby", "json results $jsonString")
                var preferences = DefaultPreferences.getPreferences()

                // latitude and longitude are the values stored by the last connect call on this
                // instance. Without them no distance can be computed, so null is stored.
                if (jsonString == null || jsonString.isEmpty() || latitude == null || longitude == null) {
                    PreferenceHelper(context).setNearbySearchResults(null)
                } else {
                    // An empty provider name is enough here because these Location objects are
                    // used only for distanceTo.
                    val locationCurrent = Location("")
                    locationCurrent.latitude = latitude!!
                    locationCurrent.longitude = longitude!!
                    val nearbyResults = ArrayList<PoiEntity>()
                    if (context != null) {
                        try {
                            preferences = PreferencesProvider.getPreferences(context!!)
                        } catch (_: Exception) {
                        }
                    }

                    // The POI type is read again at parse time and stamped on every result. If the
                    // preference changes between request and parse, the results carry the new
                    // type.
                    val selectedPoi = when(preferences.getInt("pref_user_nearby_search", 0)) {
                        0 -> PoiType.NONE
                        1 -> PoiType.PARKING
                        2 -> PoiType.GAS
                        3 -> PoiType.RESTAURANTS
                        4 -> PoiType.COFFEE
                        5 -> PoiType.HOTELS
                        6 -> PoiType.GROCERIES
                        7 -> PoiType.CAR_WASH
                        8 -> PoiType.ATM
                        9 -> PoiType.MALLS
                        10 -> PoiType.AIRPORTS
                        11 -> PoiType.HOSPITALS
                        12 -> PoiType.PHARMACIES
                        13 -> PoiType.LIBRARIES
                        14 -> PoiType.MOVIES
                        15 -> PoiType.MUSEUMS
                        else -> PoiType.NONE
                    }

                    // There is no try/catch here. A reply that is not a JSON object, or a result
                    // missing geometry, location, lat, lng, name or place_id, throws out of this
                    // method.
                    val jsonObject = JSONObject(jsonString)
                    val arrayResults = jsonObject.optJSONArray("results")

                    // An empty results array stores an empty list rather than null, so "no
                    // matches" differs from "no data".
                    if (arrayResults == null || arrayResults.length() == 0) {
                        Log.w("GoogleNearby", "No results in nearby search response")
                        PreferenceHelper(context).setNearbySearchResults(nearbyResults)
                    } else {
                        for (resultCount in 0 until arrayResults.length()) {
                            val jsonResult = arrayResults.getJSONObject(resultCount)
                            val jsonGeometry = jsonResult.getJSONObject("geometry")
                            val jsonLocation = jsonGeometry.getJSONObject("location")
                            val poiLatitude = jsonLocation.getString("lat")
                            val poiLongitude = jsonLocation.getString("lng")
                            val poiName = jsonResult.getString("name")
                            val poiPlaceID = jsonResult.getString("place_id")

                            // The nested checks keep only results whose lat, lng, name and
                            // place_id are all non-empty; the rest are skipped.
                            if (poiLatitude.isNotEmpty()) {
                                if (poiLongitude.isNotEmpty()) {
                                    if (poiName.isNotEmpty()) {
                                        if (poiPlaceID.isNotEmpty()) {
                                            val locationPoi = Location("")
                                            locationPoi.latitude = poiLatitude.toDouble()
                                            locationPoi.longitude = poiLongitude.toDouble()
                                            // distanceTo returns meters as a Float, which is
                                            // formatted by LocationService.formatDistance. The raw
                                            // coordinate strings are stored on the entity
                                            // unchanged.
                                            val distance = locationPoi.distanceTo(locationCurrent)
                                            val poiDistance = LocationService.formatDistance(context!!, distance, false)
                                            val nearbyResult = PoiEntity(poiName, poiPlaceID)
                                            nearbyResult.poiDistance = poiDistance
                                            nearbyResult.poiLongitude = poiLongitude
                                            nearbyResult.poiLatitude = poiLatitude
                                            nearbyResult.poiType = selectedPoi
                                            nearbyResults.add(nearbyResult)
                                        }
                                    }
                                }
                            }
                        }
                        PreferenceHelper(context).setNearbySearchResults(nearbyResults)
                    }
                }
            }

            else -> {
                // ========== OPENSTREETMAP NEARBY PARSING ==========

                var preferences = DefaultPreferences.getPreferences()

                // Same input rule as the Google branch, but this branch also catches parse errors
                // and stores null.
                if (jsonString == null || jsonString.isEmpty() || latitude == null || longitude == null) {
                    PreferenceHelper(context).setNearbySearchResults(null)
                } else {
                    val locationCurrent = Location("")
                    locationCurrent.latitude = latitude!!
                    locationCurrent.longitude = longitude!!
                    val nearbyResults = ArrayList<PoiEntity>()

                    if (context != null) {
                        try {
                            preferences = PreferencesProvider.getPreferences(context!!)
                        } catch (_: Exception) {
                        }
                    }

                    val selectedPoi = when(preferences.getInt("pref_user_nearby_search", 0)) {
                        0 -> PoiType.NONE
                        1 -> PoiType.PARKING
                        2 -> PoiType.GAS
                        3 -> PoiType.RESTAURANTS
                        4 -> PoiType.COFFEE
                        5 -> PoiType.HOTELS
                        6 -> PoiType.GROCERIES
                        7 -> PoiType.CAR_WASH
                        8 -> PoiType.ATM
                        9 -> PoiType.MALLS
                        10 -> PoiType.AIRPORTS
                        11 -> PoiType.HOSPITALS
                        12 -> PoiType.PHARMACIES
                        13 -> PoiType.LIBRARIES
                        14 -> PoiType.MOVIES
                        15 -> PoiType.MUSEUMS
                        else -> PoiType.NONE
                    }

                    try {
                        // The reply is a JSON array at the top level. optString defaults turn
                        // missing fields into empty strings instead of throwing.
                        val jsonArray = JSONArray(jsonString)

                        for (i in 0 until jsonArray.length()) {
                            val jsonResult = jsonArray.getJSONObject(i)
                            val poiLatitude = jsonResult.optString("lat", "")
                            val poiLongitude = jsonResult.optString("lon", "")
                            val poiName = jsonResult.optString("display_name", "")
                            val poiOsmType = jsonResult.optString("osm_type", "")
                            val poiOsmId = jsonResult.optString("osm_id", "")

                            // A result needs lat, lon, display_name and osm_id. osm_type is not
                            // checked, so an empty type still yields an id, for example "osm__77".
                            if (poiLatitude.isNotEmpty()) {
                                if (poiLongitude.isNotEmpty()) {
                                    if (poiName.isNotEmpty()) {
                                        if (poiOsmId.isNotEmpty()) {
                                            val locationPoi = Location("")
                                            locationPoi.latitude = poiLatitude.toDouble()
                                            locationPoi.longitude = poiLongitude.toDouble()
                                            val distance = locationPoi.distanceTo(locationCurrent)
                                            // The distance is measured as in the Google branch.
                                            // The id built next has the form osm_{type}_{id}, so
                                            // node 123456 gives "osm_node_123456", which
                                            // connectToApiServicePlace splits back into type and
                                            // id.
                                            val poiDistance = LocationService.formatDistance(context!!, distance, false)

                                            // Extract OSM place_id in format: osm_{type}_{id}
                                            val osmPlaceId = "osm_${poiOsmType}_${poiOsmId}"

                                            // Simplify display name (take the first part)
                                            val simplifiedName = poiName.split(",").firstOrNull()?.trim() ?: poiName
                                            // Only the text before the first comma is kept,
                                            // trimmed. Example: "Cafe Central, Main Street,
                                            // Berlin" becomes "Cafe Central"; a name without
                                            // commas is kept whole.
                                            val nearbyResult = PoiEntity(simplifiedName, osmPlaceId)
                                            nearbyResult.poiDistance = poiDistance
                                            nearbyResult.poiLongitude = poiLongitude
                                            nearbyResult.poiLatitude = poiLatitude
                                            nearbyResult.poiType = selectedPoi
                                            nearbyResults.add(nearbyResult)
                                        }
                                    }
                                }
                            }
                        }
                        PreferenceHelper(context).setNearbySearchResults(nearbyResults)
                        Log.d("CPES_OSM", "Parsed ${nearbyResults.size} nearby results")
                    } catch (e: Exception) {
                        // Any parse error discards the partial results and stores null.
                        Log.e("CPES_OSM", "Error parsing nearby results: ${e.message}")
                        PreferenceHelper(context).setNearbySearchResults(null)
                    }
                }
            }
        }
    }

    /**
     * Parses place details from the service response.
     *
     * Provider #0 (Google Maps):
     * - Parses Google Maps Place Details API JSON response
     * - Extracts result object
     * - Parses address, phone, rating, and opening hours
     * - Creates PlaceEntity with extracted details
     * - Stores parsed data via PreferenceHelper.setNearbyPlaceDetails
     *
     * Provider #1 (OpenStreetMap):
     * - Parses OSM lookup JSON response array
     * - Extracts name and phone from extratags
     * - Creates PlaceEntity with available details
     * - Stores parsed data via PreferenceHelper.setNearbyPlaceDetails
     *
     * @param jsonString JSON response string from the place details API
     */
    override fun parseServiceDataPlace (jsonString: String?) {

        // Both branches turn a place-details reply into a PlaceEntity of address, phone, rating
        // and open-now flag. When the reply is empty or unusable, the stored place id is cleared
        // instead of storing details.
        when (provider) {

            0 -> {
                // ========== GOOGLE MAPS PLACE DETAILS PARSING ==========

                Log.d("GoogleNearby", "json results $jsonString")
                var preferences = DefaultPreferences.getPreferences()

                if (jsonString == null || jsonString.isEmpty()) {
                    if (context != null) {
                        try {
                            preferences = PreferencesProvider.getPreferences(context!!)
                        } catch (_: Exception) {
                        }
                    }
                    // With no reply, the place-id key is handed to PreferenceWriter.remove. The
                    // preferences instance is the provider's when context is set and the call
                    // succeeds, otherwise the defaults.
                    PreferenceWriter.remove(preferences, "pref_user_map_nearby_place_id", null)
                } else {
                    // There is no try/catch here, so a reply that is not a JSON object throws out
                    // of this method.
                    val jsonObject = JSONObject(jsonString)
                    val jsonResult = jsonObject.optJSONObject("result")
                    if (jsonResult == null) {
                        Log.w("GoogleNearby", "No result object in place details response")
                        if (context != null) {
                            try {
                                preferences = PreferencesProvider.getPreferences(context!!)
                            } catch (_: Exception) {
                            }
                        }
                        PreferenceWriter.remove(preferences, "pref_user_map_nearby_place_id", null)
                    } else {
                        // Each field is optional and becomes null when absent. A numeric rating is
                        // read as its text form, so 4.5 becomes "4.5". If opening_hours is present
                        // without open_now, getBoolean throws.
                        val poiAddress = if (jsonResult.has("formatted_address")) jsonResult.getString("formatted_address") else null
                        val poiPhone = if (jsonResult.has("formatted_phone_number")) jsonResult.getString("formatted_phone_number") else null
                        val poiRating = if (jsonResult.has("rating")) jsonResult.getString("rating") else null
                        val poiOpeningNow =
                            if (jsonResult.has("opening_hours")) jsonResult.getJSONObject("opening_hours").getBoolean("open_now") else null

                        PreferenceHelper(context).setNearbyPlaceDetails(PlaceEntity(poiAddress, poiPhone, poiRating, poiOpeningNow))
                    }
                }
            }

            else -> {
                // ========== OPENSTREETMAP PLACE DETAILS PARSING ==========

                var preferences = DefaultPreferences.getPreferences()

                if (jsonString == null || jsonString.isEmpty()) {
                    if (context != null) {
                        try {
                            preferences = PreferencesProvider.getPreferences(context!!)
                        } catch (_: Exception) {
                        }
                    }
                    PreferenceWriter.remove(preferences, "pref_user_map_nearby_place_id", null)
                } else {
                    try {
                        val jsonArray = JSONArray(jsonString)
                        // An empty array means the id matched nothing. Storing null with putString
                        // removes the key, the same effect as the remove calls in the other paths.
                        // The edit extension writes with apply by default.
                        if (jsonArray.length() == 0) {
                            if (context != null) {
                                try {
                                    preferences = PreferencesProvider.getPreferences(context!!)
                                } catch (_: Exception) {
                                }
                            }
                            preferences.edit { putString("pref_user_map_nearby_place_id", null) }
                        } else {
                            val jsonResult = jsonArray.getJSONObject(0)
                            // Only the first match is used, and its display_name fills the address
                            // slot of PlaceEntity.
                            val poiName = jsonResult.optString("display_name", "")
                            // phone wins over contact:phone. When extratags is present but neither
                            // tag is set, the phone is ""; without extratags it is null.
                            val poiPhone = if (jsonResult.has("extratags")) {
                                val extratags = jsonResult.getJSONObject("extratags")
                                val phone = extratags.optString("phone", "")
                                if (phone.isNullOrEmpty()) {
                                    extratags.optString("contact:phone", "")
                                } else {
                                    phone
                                }
                            } else {
                                null
                            }

                            // This branch reads no rating or open-now value, so both are passed as
                            // null.
                            PreferenceHelper(context).setNearbyPlaceDetails(PlaceEntity(poiName, poiPhone, null, null))
                            Log.d("CPES_OSM", "Parsed place details")
                        }
                    } catch (e: Exception) {
                        Log.e("CPES_OSM", "Error parsing place details: ${e.message}")
                        if (context != null) {
                            try {
                                preferences = PreferencesProvider.getPreferences(context!!)
                            } catch (_: Exception) {
                            }
                        }
                        // A parse error clears the stored place id, as an empty reply does.
                        PreferenceWriter.remove(preferences, "pref_user_map_nearby_place_id", null)
                    }
                }
            }
        }
    }

    /**
     * Parses geographic point data from the service response.
     *
     * Provider #0 (Google Maps):
     * - Parses Google Maps Geocoding API JSON response
     * - Extracts place_id and formatted_address from first result
     * - Retrieves the stored PointEntity
     * - Updates PointEntity with address information
     * - Stores parsed data via PreferenceHelper.setCoordinateToSaveEntity
     *
     * Provider #1 (OpenStreetMap):
     * - Parses OSM Reverse Geocode API JSON response
     * - Extracts OSM type, ID, and display name
     * - Creates OSM place_id format: osm_{type}_{id}
     * - Retrieves existing PointEntity and updates with address
     * - Stores parsed data via PreferenceHelper.setCoordinateToSaveEntity
     *
     * @param jsonString JSON response string from the geocoding API
     */
    override fun parseServiceDataPoint (jsonString: String?) {

        // Both branches take a place id and an address from the reverse-geocoding reply. They
        // write these into the PointEntity already stored under pref_user_coordinate_to_save, and
        // the point's coordinates are left as they were.
        when (provider) {

            0 -> {
                // ========== GOOGLE MAPS POINT DATA PARSING ==========

                Log.d("GoogleNearby", "json results $jsonString")
                var preferences = DefaultPreferences.getPreferences()

                if (jsonString == null || jsonString.isEmpty()) {
                    // An empty reply clears the stored point entirely, not just its address.
                    PreferenceHelper(context).setCoordinateToSaveEntity(null)
                } else {
                    val jsonObject = JSONObject(jsonString)
                    val arrayResults = jsonObject.optJSONArray("results")

                    // No results also clears the point. This branch has no try/catch around JSON
                    // parsing, so a malformed reply throws out of the method.
                    if (arrayResults == null || arrayResults.length() == 0) {
                        Log.w("GoogleNearby", "No results in geocode response \u2014 cannot resolve point address")

                        PreferenceHelper(context).setCoordinateToSaveEntity(null)
                    } else {
                        // Only the first result is used. Empty strings from optString are turned
                        // into null so that one check covers both missing and empty values.
                        val jsonResult = arrayResults.getJSONObject(0)
                        var poiPlaceID = jsonResult.optString("place_id")
                        if (poiPlaceID.isEmpty()) poiPlaceID = null
                        var poiLongFormat = jsonResult.optString("formatted_address")
                        if (poiLongFormat.isEmpty()) poiLongFormat = null

                        // If either the place id or the address is missing, the stored point is
                        // left unchanged and nothing is written.
                        if (poiPlaceID.isNullOrEmpty() || poiLongFormat.isNullOrEmpty()) {
                            // Either field is missing from the response: nothing is written
                        }
                        else {

                            if (context != null) {
                                try {
                                    preferences = PreferencesProvider.getPreferences(context!!)
                                } catch (_: Exception) {
                                }
                            }
                            val coordinateToSaveJSONString = preferences.getString("pref_user_coordinate_to_save", null)
                            val type = object : TypeToken<PointEntity>() {}.type
                            // The point is read again from preferences because the request sent
                            // only its coordinates, and the updated copy is written back whole.
                            val pointEntityToUpdate = JsonHelper.fromJson<PointEntity>(coordinateToSaveJSONString, type)

                            if (pointEntityToUpdate != null) {
                                pointEntityToUpdate.placeId = poiPlaceID
                                pointEntityToUpdate.address = poiLongFormat

                                PreferenceHelper(context).setCoordinateToSaveEntity(pointEntityToUpdate)
                            } else {
                                // Without a stored point, the reply is dropped with a warning and
                                // nothing is written.
                                Log.w("GoogleNearby", "Attempted to update a point, but no point was found in LocationPrefs.")
                            }
                        }
                    }
                }
            }

            else -> {
                // ========== OPENSTREETMAP POINT DATA PARSING ==========

                var preferences = DefaultPreferences.getPreferences()

                if (jsonString.isNullOrEmpty()) {
                    PreferenceHelper(context).setCoordinateToSaveEntity(null)
                } else {
                    try {
                        // The reverse-geocode reply is a single JSON object, not an array, and
                        // missing fields become empty strings.
                        val jsonResult = JSONObject(jsonString)
                        val poiOsmType = jsonResult.optString("osm_type", "")
                        val poiOsmId = jsonResult.optString("osm_id", "")
                        val poiName = jsonResult.optString("display_name", "")

                        // Without osm_id or display_name, the stored point is left unchanged.
                        if (poiOsmId.isNotEmpty()) {
                            if (poiName.isNotEmpty()) {
                                // Example: way 42 gives "osm_way_42", the form that
                                // connectToApiServicePlace accepts.
                                val osmPlaceId = "osm_${poiOsmType}_${poiOsmId}"

                                if (context != null) {
                                    try {
                                        preferences = PreferencesProvider.getPreferences(context!!)
                                    } catch (_: Exception) {
                                    }
                                }
                                val coordinateToSaveJSONString = preferences.getString("pref_user_coordinate_to_save", null)
                                val type = object : TypeToken<PointEntity>() {}.type
                                val pointEntityToUpdate = JsonHelper.fromJson<PointEntity>(coordinateToSaveJSONString, type)

                                // If no point is stored, both updates are skipped and null is
                                // passed to setCoordinateToSaveEntity. The Google branch only logs
                                // in that case.
                                if (pointEntityToUpdate != null) pointEntityToUpdate.placeId = osmPlaceId
                                if (pointEntityToUpdate != null) pointEntityToUpdate.address = poiName

                                PreferenceHelper(context).setCoordinateToSaveEntity(pointEntityToUpdate)
                                Log.d("CPES_OSM", "Parsed point data")
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("CPES_OSM", "Error parsing point data: ${e.message}")
                        // A parse error clears the stored point.
                        PreferenceHelper(context).setCoordinateToSaveEntity(null)
                    }
                }
            }
        }
    }

    /**
     * Parses place search results from the service response.
     *
     * Provider #0 (Google Maps):
     * - Parses Google Maps Autocomplete API JSON response
     * - Extracts predictions array containing place suggestions
     * - For each prediction, parses description and place_id
     * - Formats the distance from current location using distance_meters
     * - Creates PoiEntity for each suggestion
     * - Stores parsed data via PreferenceHelper.setNearbySearchResults
     *
     * Provider #1 (OpenStreetMap):
     * - Parses OSM search API JSON response array
     * - Extracts display_name, osm_type, and osm_id
     * - Creates OSM place_id format: osm_{type}_{id}
     * - Calculates distance from current location using Location.distanceBetween
     * - Creates PoiEntity for each result
     * - Stores parsed data via PreferenceHelper.setNearbySearchResults
     *
     * @param jsonString JSON response string from the place search API
     */
    override fun parseServiceDataSearch (jsonString: String?) {

        // Both branches rebuild autocomplete or search results as PoiEntity values with optional
        // distance text and store them with setNearbySearchResults. Unlike the nearby parsers,
        // they set no POI type and no coordinates.
        when (provider) {

            0 -> {
                // ========== GOOGLE MAPS SEARCH PARSING ==========

                Log.d("GoogleNearby", "json results $jsonString")

                if (jsonString == null || jsonString.isEmpty()) {
                    PreferenceHelper(context).setNearbySearchResults(null)
                } else {
                    val nearbyResults = ArrayList<PoiEntity>()
                    val jsonObject = JSONObject(jsonString)
                    val arrayResults = jsonObject.optJSONArray("predictions")

                    // An empty predictions array stores an empty list, not null.
                    if (arrayResults == null || arrayResults.length() == 0) {
                        Log.w("GoogleNearby", "No predictions in autocomplete response")
                        PreferenceHelper(context).setNearbySearchResults(nearbyResults)
                    } else {
                        for (resultCount in 0 until arrayResults.length()) {
                            val jsonResult = arrayResults.getJSONObject(resultCount)
                            // getString throws when description or place_id is missing. This
                            // branch has no try/catch, so one incomplete prediction ends the parse
                            // without storing anything.
                            val poiName = jsonResult.getString("description")
                            val poiPlaceID = jsonResult.getString("place_id")

                            if (poiPlaceID != null && poiPlaceID.isNotEmpty()) {
                                if (poiName != null && poiName.isNotEmpty()) {
                                    var poiDistance: String? = null

                                    // distance_meters is present when the request sent an origin.
                                    // It is parsed as a Float and formatted by
                                    // LocationService.formatDistance; without it the result has no
                                    // distance text.
                                    if (jsonResult.has("distance_meters")) {
                                        val poiDistanceMeters =
                                            jsonResult.getString("distance_meters")
                                        poiDistance = LocationService.formatDistance(context!!, poiDistanceMeters.toFloat(), false)
                                    }

                                    val nearbyResult = PoiEntity(poiName, poiPlaceID)

                                    // The distance text is set only when formatting produced a
                                    // non-empty string.
                                    if (poiDistance != null && poiDistance.isNotEmpty()) {
                                        nearbyResult.poiDistance = poiDistance
                                    }
                                    nearbyResults.add(nearbyResult)
                                }
                            }
                        }

                        PreferenceHelper(context).setNearbySearchResults(nearbyResults)
                    }
                }
            }

            else -> {
                // ========== OPENSTREETMAP SEARCH PARSING ==========

                if (jsonString == null || jsonString.isEmpty()) {
                    PreferenceHelper(context).setNearbySearchResults(null)
                } else {
                    val nearbyResults = ArrayList<PoiEntity>()

                    try {
                        // The reply is a JSON array at the top level. Any parse or conversion
                        // error, such as a non-numeric lat, lands in the catch below and stores
                        // null.
                        val jsonArray = JSONArray(jsonString)

                        for (i in 0 until jsonArray.length()) {
                            val jsonResult = jsonArray.getJSONObject(i)
                            val poiName = jsonResult.optString("display_name", "")
                            val poiOsmType = jsonResult.optString("osm_type", "")
                            val poiOsmId = jsonResult.optString("osm_id", "")

                            // display_name and osm_id are required. The full display_name is kept,
                            // whereas the nearby parser shortens it at the first comma.
                            if (poiName.isNotEmpty()) {
                                if (poiOsmId.isNotEmpty()) {
                                    // Construct OSM place_id
                                    val osmPlaceId = "osm_${poiOsmType}_${poiOsmId}"

                                    // Calculate distance if lat/lon available
                                    var poiDistance: String? = null

                                    // A distance needs lat and lon in the result and the latitude
                                    // and longitude stored by the last connect call. Otherwise the
                                    // result is kept without a distance.
                                    if (jsonResult.has("lat") && jsonResult.has("lon") && latitude != null && longitude != null) {
                                        val poiLatitude = jsonResult.getString("lat").toDouble()
                                        val poiLongitude = jsonResult.getString("lon").toDouble()
                                        val results = FloatArray(1)
                                        // distanceBetween writes the distance in meters into
                                        // results[0]. One slot is enough because only the distance
                                        // is read.
                                        Location.distanceBetween(latitude!!, longitude!!, poiLatitude, poiLongitude, results)
                                        poiDistance = LocationService.formatDistance(context!!, results[0], false)
                                    }

                                    val nearbyResult = PoiEntity(poiName, osmPlaceId)

                                    if (poiDistance != null && poiDistance.isNotEmpty()) {
                                        nearbyResult.poiDistance = poiDistance
                                    }
                                    nearbyResults.add(nearbyResult)
                                }
                            }
                        }

                        PreferenceHelper(context).setNearbySearchResults(nearbyResults)
                        Log.d("CPES_OSM", "Parsed ${nearbyResults.size} search results")
                    } catch (e: Exception) {
                        Log.e("CPES_OSM", "Error parsing search results: ${e.message}")
                        PreferenceHelper(context).setNearbySearchResults(null)
                    }
                }
            }
        }
    }

    /**
     * Helpers for OSRM routing and response parsing.
     */
    companion object {

        /**
         * Resolves the base routing URL for the given coordinates.
         *
         * Asks RegionPredictionHelper for the routing endpoint of the region that contains the
         * location and appends it to the OSM server base URL.
         *
         * @param context  Application context used to read the server base URL.
         * @param latitude  Routing origin latitude.
         * @param longitude Routing origin longitude.
         * @return Full routing URL, or null if no routing endpoint was found for the location.
         */
        suspend fun resolveRoutingUrl(context: Context, latitude: Double, longitude: Double): String? {
            // The endpoint comes from RegionPredictionHelper as a suffix, and a null endpoint is
            // the only way this method returns null.
            Log.d("CPES_OSM", "Determining routing server for location: ($latitude, $longitude)")

            // Ask which region contains this location.
            val endpoint = RegionPredictionHelper.getRoutingEndpoint(latitude, longitude, context)
            if (endpoint == null) {
                Log.e("CPES_OSM", "No routing endpoint found for location ($latitude, $longitude)")
                return null
            }

            // Append the endpoint suffix to the base server URL.
            val baseUrl = context.getString(R.string.osm_server_base_url)
            // The parts are concatenated with no separator. connectToApiServiceDirections appends
            // "lon,lat;..." straight after this string, so base plus endpoint must end where the
            // coordinate list starts. Example: base B and endpoint E give BE.
            val routingUrl = "$baseUrl$endpoint"

            Log.d("CPES_OSM", "Routing server components:")
            Log.d("CPES_OSM", "  Base URL: $baseUrl")
            Log.d("CPES_OSM", "  Endpoint suffix: $endpoint")
            Log.d("CPES_OSM", "  Full routing URL: $routingUrl")

            return routingUrl
        }

        /**
         * Maps an OSRM maneuver object (its "type" and "modifier") to a Maneuver.
         */
        fun parseManeuver (maneuverObj: JSONObject): Maneuver {

            // optString defaults to "", so a missing type or modifier falls to the else arms
            // rather than throwing.
            val maneuverType = maneuverObj.optString("type", "")
            val modifier = maneuverObj.optString("modifier", "")

            // Turn uses the modifier, and an unlisted one such as uturn gives none. Roundabout
            // types give roundabout_left only for modifier left, otherwise roundabout_right, and
            // rotary is always roundabout_right. Merge gives merge for every modifier. Fork and
            // both ramp types choose left only for left or slight left, so a straight fork gives
            // fork_right. Depart, continue, new name and use lane give straight. Arrive, and
            // unknown types such as end of road, give none.
            return when (maneuverType) {
                "turn" -> when (modifier) {
                    "left" -> Maneuver.turn_left
                    "right" -> Maneuver.turn_right
                    "sharp left" -> Maneuver.turn_sharp_left
                    "sharp right" -> Maneuver.turn_sharp_right
                    "slight left" -> Maneuver.turn_slight_left
                    "slight right" -> Maneuver.turn_slight_right
                    "straight" -> Maneuver.straight
                    else -> Maneuver.none
                }
                "roundabout" -> when (modifier) {
                    "left" -> Maneuver.roundabout_left
                    else -> Maneuver.roundabout_right
                }
                "rotary" -> Maneuver.roundabout_right
                "roundabout turn" -> when (modifier) {
                    "left" -> Maneuver.roundabout_left
                    else -> Maneuver.roundabout_right
                }
                "use lane" -> Maneuver.straight
                "merge" -> when (modifier) {
                    "left", "slight left" -> Maneuver.merge
                    else -> Maneuver.merge
                }
                "fork" -> when (modifier) {
                    "left", "slight left" -> Maneuver.fork_left
                    else -> Maneuver.fork_right
                }
                "depart" -> Maneuver.straight
                "arrive" -> Maneuver.none
                "continue" -> Maneuver.straight
                "new name" -> Maneuver.straight
                "on ramp" -> when (modifier) {
                    "left", "slight left" -> Maneuver.ramp_left
                    else -> Maneuver.ramp_right
                }
                "off ramp" -> when (modifier) {
                    "left", "slight left" -> Maneuver.ramp_left
                    else -> Maneuver.ramp_right
                }
                else -> Maneuver.none
            }
        }

        /**
         * Decodes an OSRM polyline string into a list of LatLng coordinates.
         *
         * OSRM uses a polyline encoding algorithm that compresses geographic coordinates
         * into a compact string format. This implementation decodes the string back into
         * latitude/longitude pairs by processing ASCII characters in chunks, converting
         * them to 5-bit values, and reconstructing the signed integers.
         *
         * @param encoded The encoded polyline string from OSRM route geometry.
         * @return A list of decoded GPS points as LatLng objects.
         */
        fun decodePolyline (encoded: String): ArrayList<LatLng> {

            // Each point is two zigzag-encoded deltas, latitude then longitude. They are added to
            // running totals kept as integers, so no rounding error builds up along the line.
            val points = ArrayList<LatLng>()
            var index = 0
            val len = encoded.length
            var lat = 0
            var lng = 0

            // Each pass reads one latitude and one longitude value, and an empty string yields an
            // empty list. A string that ends in the middle of a value makes encoded[index++] throw
            // StringIndexOutOfBoundsException.
            while (index < len) {
                var b: Int
                var shift = 0
                var result = 0
                do {
                    // Each character minus 63 gives 6 bits: the low 5 are data placed at
                    // increasing 5-bit offsets, and 0x20 marks that another chunk follows.
                    // Example: "g@" gives 40 (data 8, continue) and then 1 (data 1, stop), so
                    // result is 8 or (1 shl 5) = 40.
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                // The lowest bit is the sign: even results are halved, and odd ones are halved and
                // inverted. Example: 40 gives 20, or 0.0002 degrees; 1 gives (0).inv() = -1, or
                // -0.00001 degrees.
                val dlat = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
                lat += dlat

                shift = 0
                result = 0
                do {
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                val dlng = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
                lng += dlng

                // The totals are divided by 1e5, so each stored point is absolute, not relative.
                // Example: "A@" holds a latitude chunk of 2 (delta +1) and a longitude chunk of 1
                // (delta -1), giving one point at 0.00001, -0.00001.
                points.add(LatLng(lat / 1e5, lng / 1e5))
            }
            return points
        }

        /**
         * Reads the "location" array ([longitude, latitude]) of the given JSON object as a LatLng.
         *
         * If any parsing error occurs, it returns (0.0, 0.0) as a safe default.
         *
         * @param stepObj The JSON object containing the location data.
         * @return A LatLng representing the geographic coordinates.
         */
        fun parseLatLng(stepObj: JSONObject): LatLng {

            return try {
                // The array is [longitude, latitude], so index 1 is the latitude. Example: [13.4,
                // 52.5] gives LatLng(52.5, 13.4). A missing or too-short array ends in the catch.
                val locationArray = stepObj.getJSONArray("location")
                LatLng(locationArray.getDouble(1), locationArray.getDouble(0))
            } catch (_: Exception) {
                LatLng(0.0, 0.0)
            }
        }

        /**
         * Formats a duration from seconds into a human-readable string.
         *
         * The function converts the total seconds into hours and minutes:
         * - Shows "h m" format if hours > 0 (e.g. "1 h 25 min")
         * - Shows "m" only if less than an hour (e.g. "45 min")
         * - Shows "< 1 min" for very short durations (less than one minute).
         *
         * @param seconds Total duration in seconds.
         * @return A formatted string representing the duration in hours and/or minutes.
         */
        fun formatDuration(seconds: Int): String {

            // Integer division drops the leftover seconds. Example: 5100 gives 1 hour and (5100 %
            // 3600) / 60 = 25 minutes, so "1 h 25 min"; 3600 gives "1 h 0 min"; 59 gives "< 1
            // min". A negative value such as -120 gives 0 hours and -2 minutes, and so also "< 1
            // min".
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60

            return when {
                hours > 0 -> "$hours h $minutes min"
                minutes > 0 -> "$minutes min"
                else -> "< 1 min"
            }
        }
    }
}
