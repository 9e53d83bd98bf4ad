/*
 * Builds OpenStreetMap web requests for five lookups (text search, nearby places by category,
 * place details, reverse geocoding of a saved point, and driving directions) and turns the JSON
 * replies into entities kept in LocationPrefs. Each lookup is a pair: a connectToApiService method
 * sets the shared context, position and url fields and returns what connect() yields, and the
 * matching parseServiceData method later reads those same fields to interpret the reply. The parse
 * methods use context with !!, so they depend on their connect method having run first on the same
 * instance. Inputs such as the search term, category, place id, saved point and destination are
 * read from preferences, and results are written back there. On a failed or empty reply the
 * relevant preference is usually cleared with null.
 */
package com.dradabex.service.location.navigation

import android.content.Context
import android.location.Location
import android.util.Log
import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.NotificationProvider
import com.google.android.gms.maps.model.LatLng
import java.net.URLEncoder
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

/**
 * Relies on fields inherited from NearbyEntity (context, latitude, longitude, url), which each
 * connect method overwrites, so one instance carries only the state of its latest request.
 */
class OsmNearby : NearbyEntity() {

    private companion object {
        @Deprecated(
            "OsmNearby is deprecated.",
            level = DeprecationLevel.WARNING
        )
        const val TAG = "CPES_OSM"
        
        @Deprecated(
            "OsmNearby is deprecated.",
            level = DeprecationLevel.WARNING
        )
        /**
         * Every place id built here starts with this prefix, and connectToApiServicePlace refuses
         * any id without it.
         */
        const val OSM_PLACE_ID_PREFIX = "osm_"
        
        @Deprecated(
            "OsmNearby is deprecated.",
            level = DeprecationLevel.WARNING
        )
        /**
         * Half-width of the nearby viewbox: 1.5 / 111.0 gives about 0.0135 degrees on each side of
         * the current position.
         */
        const val NEARBY_RADIUS_KM = 1.5 // 1.5km radius
        
        @Deprecated(
            "OsmNearby is deprecated.",
            level = DeprecationLevel.WARNING
        )
        /**
         * Used only by the text search; the nearby search writes its own limit into its URL.
         */
        const val SEARCH_LIMIT = 10
    }

    // ========================================
    // SEARCH METHODS
    // ========================================
    override fun connectToApiServiceSearch(location: Location?, context: Context): String? {
        // Context is stored before the null check, so the parse step still has it when no location
        // was given.
        this.context = context
        if (location == null) return null
        
        // The position is kept on the instance because parseServiceDataSearch measures each hit's
        // distance from it.
        longitude = location.longitude
        latitude = location.latitude
        
        // A null or empty term returns null without building any request.
        val searchTerm = LocationPrefs(context).loadMapAutoComplete()
        if (searchTerm.isNullOrEmpty()) return null
        
        val baseUrl = context.getString(R.string.osm_server_base_url)
        val endpoint = context.getString(R.string.osm_search_api_url)
        
        // The URL is rebuilt from scratch on each call. With a position of lat 48.0 and lon 11.0,
        // the viewbox below becomes 10.9,47.9,11.1,48.1, a box of ±0.1 degrees; with bounded=1 it
        // keeps hits inside it.
        url = baseUrl + endpoint
        
        // Encode search term
        val encodedTerm = URLEncoder.encode(searchTerm, "UTF-8")
        
        // Build URL with parameters
        // format=jsonv2: Returns JSON format (V2 = structured address)
        // limit: Maximum results to return (10)
        // viewbox: Bounding box to bias results (min lon, min lat, max lon, max lat)
        // bounded=1: Restrict results to within viewbox
        url += "q=$encodedTerm" +
                "&format=jsonv2" +
                "&limit=$SEARCH_LIMIT" +
                "&viewbox=" +
                "${longitude!! - 0.1}," +  // min longitude
                "${latitude!! - 0.1}," +   // min latitude
                "${longitude!! + 0.1}," +  // max longitude
                "${latitude!! + 0.1}" +    // max latitude
                "&bounded=1"
        
        Log.d(TAG, "Search URL: $url")
        // Returns whatever connect() gives for the URL just built; that text is what
        // parseServiceDataSearch takes.
        return connect()
    }

    override fun parseServiceDataSearch(results: String?) {
        // A null or empty reply stores null, so any earlier result list does not stay in
        // preferences.
        if (results.isNullOrEmpty()) {
            LocationPrefs(context).storeNearbyResults(null)
            return
        }
        
        val resultList = ArrayList<PoiEntity>()
        
        try {
            // Text that is not a JSON array throws here and ends in the catch, which also stores
            // null.
            val jsonArray = JSONArray(results)
            
            for (i in 0 until jsonArray.length()) {
                val jsonObj = jsonArray.getJSONObject(i)
                
                val displayName = jsonObj.optString("display_name", "")
                val type = jsonObj.optString("osm_type", "")
                // With osm_type "node" and osm_id "123", the id built below is "osm_node_123",
                // which connectToApiServicePlace later splits back into "node" and "123".
                val id = jsonObj.optString("osm_id", "")
                
                // Hits without a name or id are dropped; the rest keep the server's order.
                if (displayName.isEmpty() || id.isEmpty()) continue
                
                // Create place_id from type and id (prefix with osm_)
                val placeId = "$OSM_PLACE_ID_PREFIX${type}_$id"
                
                // Calculate distance if coordinates available
                var distanceStr: String? = null
                // Distance is computed only when the hit has both coordinates and a position was
                // saved; otherwise poiDistance keeps the entity's default.
                if (jsonObj.has("lat") && jsonObj.has("lon") && latitude != null && longitude != null) {
                    // A coordinate that is not a number throws NumberFormatException, which drops
                    // the whole list through the catch rather than skipping one hit.
                    val lat = jsonObj.getString("lat").toDouble()
                    val lon = jsonObj.getString("lon").toDouble()
                    val distance = calculateDistance(latitude!!, longitude!!, lat, lon)
                    // context!! holds only if connectToApiServiceSearch ran first on this
                    // instance.
                    distanceStr = LocationProvider.convertDistanceToReadable(context!!, distance)
                }
                
                resultList.add(PoiEntity(displayName, placeId).apply {
                    if (!distanceStr.isNullOrEmpty()) poiDistance = distanceStr
                    // The hit's coordinates, as the nearby results keep them: a route to it is
                    // asked with them.
                    poiLatitude = jsonObj.optString("lat").ifEmpty { null }
                    // optString returns "" for a missing key, and ifEmpty turns that into null.
                    poiLongitude = jsonObj.optString("lon").ifEmpty { null }
                })
            }
            
            // Stores the list even when it is empty, which is different from the null stored on
            // failure.
            LocationPrefs(context).storeNearbyResults(resultList)
            Log.d(TAG, "Parsed ${resultList.size} search results")
            
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing search results: ${e.message}")
            LocationPrefs(context).storeNearbyResults(null)
        }
    }

    // ========================================
    // NEARBY METHODS
    // ========================================
    override fun connectToApiServiceNearby(location: Location?, context: Context): String? {
        // As in the text search, context is saved first and the position is kept for the distances
        // computed in parseServiceDataNearby.
        this.context = context
        if (location == null) return null
        
        longitude = location.longitude
        latitude = location.latitude
        
        val nearbyType = LocationPrefs(context).loadNearbySearch()
        // The category chosen in preferences picks a localized query text; any category not listed
        // returns null before a URL is built.
        val searchQuery = when (nearbyType) {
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
        
        // Calculate viewbox for nearby search (about 1.5km radius)
        val latDelta = NEARBY_RADIUS_KM / 111.0  // ~1 degree latitude = 111km
        // The same degree delta is used for longitude, so the box is narrower in kilometres east
        // to west away from the equator.
        val lonDelta = NEARBY_RADIUS_KM / 111.0
        
        // At lat 48.0 and lon 11.0 this gives left 10.9865, top 47.9865, right 11.0135, bottom
        // 48.0135. "top" holds the smaller latitude, so the viewbox order is min lon, min lat, max
        // lon, max lat.
        val left = longitude!! - lonDelta
        val top = latitude!! - latDelta
        val right = longitude!! + lonDelta
        val bottom = latitude!! + latDelta
        
        val baseUrl = context.getString(R.string.osm_server_base_url)
        val endpoint = context.getString(R.string.osm_search_api_url)
        
        url = baseUrl + endpoint
        
        val encodedQuery = URLEncoder.encode(searchQuery, "UTF-8")
        
        // The nearby query asks for up to 20 hits, limited by bounded=1 to the 1.5 km box.
        url += "q=$encodedQuery" +
                "&format=jsonv2" +
                "&limit=20" +
                "&viewbox=$left,$top,$right,$bottom" +
                "&bounded=1"
        
        Log.d(TAG, "Nearby search URL: $url")
        return connect()
    }

    override fun parseServiceDataNearby(results: String?) {
        // Needs the position saved by connectToApiServiceNearby; without it the stored results are
        // cleared and nothing is parsed.
        if (results.isNullOrEmpty() || latitude == null || longitude == null) {
            LocationPrefs(context).storeNearbyResults(null)
            return
        }
        
        // The current position is built once and reused for every hit's distance.
        val currentLocation = Location("").apply {
            latitude = this@OsmNearby.latitude!!
            longitude = this@OsmNearby.longitude!!
        }
        
        val resultList = ArrayList<PoiEntity>()
        // The category is read again at parse time and stamped on each POI, so it must not change
        // between the connect and parse calls.
        val searchType = LocationPrefs(context).loadNearbySearch()
        
        try {
            val jsonArray = JSONArray(results)
            
            for (i in 0 until jsonArray.length()) {
                val jsonObj = jsonArray.getJSONObject(i)
                
                val lat = jsonObj.optString("lat", "")
                val lon = jsonObj.optString("lon", "")
                val displayName = jsonObj.optString("display_name", "")
                val type = jsonObj.optString("osm_type", "")
                val id = jsonObj.optString("osm_id", "")
                
                // A hit missing any of these four fields is skipped.
                if (lat.isEmpty() || lon.isEmpty() || displayName.isEmpty() || id.isEmpty()) continue
                
                // Create destination location
                val destLocation = Location("").apply {
                    latitude = lat.toDouble()
                    longitude = lon.toDouble()
                }
                
                // distanceTo gives metres as a Float, which is then turned into display text.
                val distance = destLocation.distanceTo(currentLocation)
                val distanceStr = LocationProvider.convertDistanceToReadable(
                    context!!,
                    distance
                )
                
                val placeId = "$OSM_PLACE_ID_PREFIX${type}_$id"
                // The list shows only the text before the first comma of the full address.
                val shortName = extractShortName(displayName)
                
                resultList.add(PoiEntity(shortName, placeId).apply {
                    poiDistance = distanceStr
                    // Coordinates are stored as the server's raw strings, not as parsed doubles.
                    poiLongitude = lon
                    poiLatitude = lat
                    poiType = searchType
                })
            }
            
            // The list is stored even when empty; the catch below stores null.
            LocationPrefs(context).storeNearbyResults(resultList)
            Log.d(TAG, "Parsed ${resultList.size} nearby results")
            
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing nearby results: ${e.message}")
            LocationPrefs(context).storeNearbyResults(null)
        }
    }

    // ========================================
    // PLACE DETAILS METHODS
    // ========================================
    override fun connectToApiServicePlace(context: Context): String? {
        // Context is saved for parseServiceDataPlace.
        this.context = context
        
        val placeId = LocationPrefs(context).loadMapNearbyPlaceId()
        // Only ids made by this class are accepted: "osm_node_123" passes, but an id without the
        // prefix returns null.
        if (placeId.isNullOrEmpty() || !placeId.startsWith(OSM_PLACE_ID_PREFIX)) return null
        
        // Remove prefix and split into type and id (e.g., "node_123456" -> ["node", "123456"])
        val parts = placeId.removePrefix(OSM_PLACE_ID_PREFIX).split("_")
        // "node_123" splits into two parts; a type or id that holds another underscore gives more
        // parts and returns null.
        if (parts.size != 2) return null
        
        val type = parts[0]
        val id = parts[1]
        
        val baseUrl = context.getString(R.string.osm_server_base_url)
        val endpoint = context.getString(R.string.osm_lookup_api_url)
        
        url = baseUrl + endpoint
        
        // Use osm_ids parameter for lookup (format: N123456, W123456, R123456)
        val typePrefix = type.first().uppercaseChar()
        // The type's first letter, upper-cased, is put in front of the id: node 123 becomes
        // "N123", way becomes "W…", relation becomes "R…". Extra tags are asked for because the
        // phone number is read from them.
        url += "osm_ids=$typePrefix$id" +
                "&format=jsonv2" +
                "&addressdetails=1" +
                "&extratags=1"
        
        Log.d(TAG, "Place details URL: $url")
        return connect()
    }

    override fun parseServiceDataPlace(results: String?) {
        // An empty reply clears the selected place id instead of storing details.
        if (results.isNullOrEmpty()) {
            LocationPrefs(context).storeMapNearbyPlaceId(null)
            return
        }
        
        try {
            val jsonArray = JSONArray(results)
            // An empty array means the lookup found nothing, so the place id is cleared as well.
            if (jsonArray.length() == 0) {
                LocationPrefs(context).storeMapNearbyPlaceId(null)
                return
            }
            
            // Only the first lookup result is used.
            val jsonObj = jsonArray.getJSONObject(0)
            val displayName = jsonObj.optString("display_name", "")
            
            // Extract phone from extratags if available
            var phone: String? = null
            // "phone" is tried first and "contact:phone" second. If extratags exists but has
            // neither key, phone ends up as "" rather than null.
            if (jsonObj.has("extratags")) {
                val extratags = jsonObj.getJSONObject("extratags")
                phone = extratags.optString("phone", "")
                if (phone.isNullOrEmpty()) {
                    phone = extratags.optString("contact:phone", "")
                }
            }
            
            // On success only the details are stored; the selected place id is left as it was.
            LocationPrefs(context).storeMapPlaceDetails(
                PlaceEntity(
                    address = displayName,
                    phoneNumber = phone,
                    serviceUrl = null,
                    photoUrl = null
                )
            )
            
            Log.d(TAG, "Parsed place details")
            
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing place details: ${e.message}")
            // Any parse error clears the place id, the same as an empty reply.
            LocationPrefs(context).storeMapNearbyPlaceId(null)
        }
    }

    // ========================================
    // POINT/REVERSE GEOCODE METHODS
    // ========================================
    override fun connectToApiServicePoint(context: Context): String? {
        // Context is saved for parseServiceDataPoint.
        this.context = context
        
        // The point to reverse-geocode comes from preferences; its coordinates are written into
        // the URL as text.
        val pointEntity = LocationPrefs(context).loadMapPointToSave()
        val latitude = pointEntity?.getCoordinates?.latitude.toString()
        val longitude = pointEntity?.getCoordinates?.longitude.toString()

        val baseUrl = context.getString(R.string.osm_server_base_url)
        val endpoint = context.getString(R.string.osm_reverse_geocode_url)
        
        url = baseUrl + endpoint
        
        url += "lat=$latitude" +
                "&lon=$longitude" +
                "&format=jsonv2"

        Log.d(TAG, "Reverse geocode URL: $url")
        return connect()
    }

    /**
     * An empty reply clears the saved point.
     */
    override fun parseServiceDataPoint(results: String?) {
        if (results.isNullOrEmpty()) {
            LocationPrefs(context).storeMapPointToSave(null)
            return
        }
        try {
            val jsonObj = JSONObject(results)
            // Extract type and id to create place_id
            val type = jsonObj.optString("osm_type", "")
            val osmId = jsonObj.optString("osm_id", "")
            val displayName = jsonObj.optString("display_name", "")
            // Only when both the OSM id and the address are present is the point updated;
            // otherwise the saved point stays unchanged.
            if (osmId.isNotEmpty() && displayName.isNotEmpty()) {
                val placeId = "$OSM_PLACE_ID_PREFIX${type}_$osmId"
                // Load existing entity
                val pointEntity = LocationPrefs(context).loadMapPointToSave()
                // Update with placeId and address
                pointEntity?.placeId = placeId
                // The point is loaded again here. If none is saved, the safe calls skip both
                // assignments and null is stored back.
                pointEntity?.address = displayName

                LocationPrefs(context).storeMapPointToSave(pointEntity)
                Log.d(TAG, "Parsed point data")
            }

        } catch (e: Exception) {
            Log.e(TAG, "Error parsing point data: ${e.message}")
            // A parse error clears the saved point.
            LocationPrefs(context).storeMapPointToSave(null)
        }
    }

    // ========================================
    // DIRECTIONS/ROUTING METHODS
    // ========================================
    override fun connectToApiServiceDirections(location: Location?, context: Context): String? {
        this.context = context
        
        // Start time for the response-time log written after connect().
        val startTime = System.currentTimeMillis()
        Log.d(TAG, "======================================")
        Log.d(TAG, "NavigationFinding: Starting OSM route request")
        Log.d(TAG, "connectToApiServiceDirections() called")
        
        // The missing-location check comes before any preference read, so nothing else is done
        // when there is no location.
        if (location == null) {
            Log.e(TAG, "❌ Current location is null")
            Log.d(TAG, "======================================")
            return null
        }
        
        Log.d(TAG, "Current location: (${location.latitude}, ${location.longitude})")
        
        val destinationEntity = LocationPrefs(context).loadMapDestination()
        if (destinationEntity == null) {
            Log.e(TAG, "❌ Destination is null in preferences")
            Log.d(TAG, "======================================")
            return null
        }
        
        val destination = LocationPrefs(context).loadMapDestination()
        
        // Both coordinates of the saved destination are required; the routing request uses them
        // directly and never looks up a place id.
        val destLat = destination?.latitude
        val destLon = destination?.longitude
        
        Log.d(TAG, "Destination object loaded:")
        Log.d(TAG, "  placeId = ${destination?.placeId}")
        Log.d(TAG, "  placeTitle = ${destination?.placeTitle}")
        Log.d(TAG, "  placeType = ${destination?.placeType}")
        Log.d(TAG, "  latitude = $destLat")
        Log.d(TAG, "  longitude = $destLon")
        Log.d(TAG, "  isHome = ${destination?.isHome()}")
        Log.d(TAG, "  isWork = ${destination?.isWork()}")
        
        if (destLat == null || destLon == null) {
            Log.e(TAG, "❌ Destination coordinates not available for routing")
            Log.e(TAG, "   destLat is ${if (destLat == null) "NULL" else destLat}")
            Log.e(TAG, "   destLng is ${if (destLon == null) "NULL" else destLon}")
            Log.e(TAG, "   Make sure the destination was set with valid coordinates")
            Log.e(TAG, "   Check where DestinationEntity is created/populated")
            Log.d(TAG, "======================================")
            return null
        }
        
        // The own position is saved only after the destination checks pass, so an early return
        // leaves the earlier values in place.
        longitude = location.longitude
        latitude = location.latitude
        
        Log.d(TAG, "======================================")
        Log.d(TAG, "Requesting directions from ($latitude, $longitude) to ($destLat, $destLon)")
        
        // Use coroutine scope to call suspend function
        val routingServer = runBlocking {
            // runBlocking blocks the calling thread until the suspend lookup of the region
            // endpoint returns.
            determineRoutingServer(context, latitude!!, longitude!!)
        }
        
        // No endpoint for this position: diagnostics are logged, the user gets a message, and null
        // is returned without a request.
        if (routingServer == null) {
            Log.e(TAG, "❌ Location ($latitude, $longitude) is not in a supported OSM region")
            Log.e(TAG, "Please check:")
            Log.e(TAG, "  1. Server is accessible at: ${context.getString(R.string.osm_server_base_url)}")
            Log.e(TAG, "  2. supported_regions.json endpoint is working")
            Log.e(TAG, "  3. Current location is within a configured region")
            // Reads the region list through the cached accessor, only to add it to the log.
            val supportedRegions = OsmRegionHelper.getSupportedRegionsStringCached(context)
            if (supportedRegions.isNotEmpty()) {
                Log.e(TAG, "  Available regions: $supportedRegions")
            } else {
                Log.e(TAG, "  ⚠️ No regions were loaded from server!")
            }
            // The user-facing message is shown only on this path, not on the other null returns.
            showOsmRegionNotSupportedNotification(context)
            Log.d(TAG, "======================================")
            return null
        }
        
        Log.i(TAG, "✓ Using routing server: $routingServer")
        Log.d(TAG, "Building OSRM route URL...")
        Log.d(TAG, "  Start coordinates: ($longitude, $latitude)")
        Log.d(TAG, "  End coordinates: ($destLon, $destLat)")
        
        // Construct URL by concatenating base server with routing endpoint
        // routingServer already includes the base URL and the endpoint suffix
        // OSRM expects: lon,lat format (not lat,lon!)
        url = routingServer + "$longitude,$latitude;$destLon,$destLat"
        
        // For an own position of (48.1, 11.5) and a destination of (48.2, 11.6), the path ends
        // with "11.5,48.1;11.6,48.2", longitude first.
        Log.d(TAG, "  Base route URL: $url")
        
        // Add query parameters
        url += "?overview=full&geometries=polyline&steps=true&alternatives=true"
        
        // Add avoidance parameters if needed
        val avoidParams = buildAvoidParameters(context)
        // exclude is added only when at least one avoidance is on, for example "toll,ferry".
        if (avoidParams.isNotEmpty()) {
            url += "&exclude=$avoidParams"
            Log.d(TAG, "  Avoiding: $avoidParams")
        }
        
        Log.i(TAG, "Final Directions URL: $url")
        Log.i(TAG, "")
        Log.i(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        Log.i(TAG, "COPY THIS URL TO TEST IN BROWSER:")
        Log.i(TAG, url)
        Log.i(TAG, "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        Log.i(TAG, "")
        Log.d(TAG, "======================================")
        
        Log.d(TAG, "Sending request to OSRM server...")
        // The reply from connect() is returned unchanged for parseServiceDataDirections.
        val result = connect()
        
        val endTime = System.currentTimeMillis()
        // The logged time covers the region lookup and the request together.
        Log.d(TAG, "NavigationFinding: OSM API responded in ${endTime - startTime}ms")
        
        return result
    }

    override fun parseServiceDataDirections(results: String?) {
        val startTime = System.currentTimeMillis()
        Log.d(TAG, "NavigationFinding: Starting OSM route data parsing")
        
        // Without a context, nothing is stored and the earlier directions are kept, unlike an
        // empty reply, which clears them.
        if (context == null) return
        
        if (results.isNullOrEmpty()) {
            LocationPrefs(context).storeMapDirections(null)
            Log.d(TAG, "NavigationFinding: No OSM route data to parse")
            return
        }
        
        val directionList = ArrayList<RouteEntity>()
        
        try {
            val jsonObj = JSONObject(results)
            val code = jsonObj.optString("code")
            
            // OSRM reports success as code "Ok"; any other code clears the stored directions.
            if (code != "Ok") {
                Log.e(TAG, "OSRM returned error: ${jsonObj.optString("message")}")
                LocationPrefs(context).storeMapDirections(null)
                return
            }
            
            val routes = jsonObj.getJSONArray("routes")
            
            // With alternatives=true there can be several routes, and each becomes one RouteEntity
            // in server order.
            for (i in 0 until routes.length()) {
                val route = routes.getJSONObject(i)
                // Every route gets the same attribution text.
                val routeMail = "© OpenStreetMap contributors"
                
                // Decode polyline for route
                val geometry = route.getString("geometry")
                // The full route geometry is decoded for drawing; each step's geometry is decoded
                // separately below.
                val points = decodePolyline(geometry)
                
                val legs = route.getJSONArray("legs")
                val legList = ArrayList<RouteLegEntity>()
                
                for (j in 0 until legs.length()) {
                    val leg = legs.getJSONObject(j)
                    
                    // getInt cuts off fractions, so a leg of 1234.7 m is stored as 1234; leg
                    // duration is cut off the same way.
                    val legDistance = leg.getInt("distance")
                    val legDistanceStr = formatDistance(legDistance)
                    
                    val legDuration = leg.getInt("duration")
                    val legDurationStr = formatDuration(legDuration)
                    
                    val steps = leg.getJSONArray("steps")
                    val stepList = ArrayList<RouteStepEntity>()
                    
                    // Get start and end locations
                    val firstStep = steps.getJSONObject(0)
                    // A leg with no steps throws here, and the catch clears the stored directions.
                    val lastStep = steps.getJSONObject(steps.length() - 1)
                    val startLocation = extractLocation(firstStep, "location")
                    val endLocation = extractLocation(lastStep, "location")
                    
                    for (k in 0 until steps.length()) {
                        val step = steps.getJSONObject(k)
                        
                        val stepDistance = step.getInt("distance")
                        val stepDistanceStr = formatDistance(stepDistance)
                        
                        // Step duration is rounded rather than cut off: 12.6 s becomes 13.
                        val stepDuration = step.getDouble("duration").roundToInt()
                        val stepDurationStr = formatDuration(stepDuration)
                        
                        // Extract step geometry (polyline)
                        val stepGeometry = step.getString("geometry")
                        val stepPoints = decodePolyline(stepGeometry)
                        
                        // Extract step locations (start and end of this specific step)
                        val stepStartLoc = if (stepPoints.isNotEmpty()) stepPoints.first() else LatLng(0.0, 0.0)
                        // A step with empty geometry gets (0,0) as both its start and its end.
                        val stepEndLoc = if (stepPoints.isNotEmpty()) stepPoints.last() else LatLng(0.0, 0.0)
                        
                        // Get maneuver instruction
                        val maneuverInstruction = step.optString("name", "Continue")
                        
                        // Extract maneuver type from OSRM response
                        val maneuverType = if (step.has("maneuver")) {
                            // A step without a maneuver object gets ManeuverType.none.
                            convertOsrmManeuverToManeuverType(step.getJSONObject("maneuver"))
                        } else {
                            ManeuverType.none
                        }
                        
                        stepList.add(RouteStepEntity(
                            stepDistanceStr,
                            stepDistance,
                            stepDurationStr,
                            stepDuration,
                            stepStartLoc,  // Swapped: end is now start
                            stepEndLoc,  // Swapped: start is now end
                            maneuverInstruction,
                            stepPoints,
                            maneuverType
                        ))
                    }
                    
                    // The leg's start and end come from the first and last steps' "location"
                    // arrays, with fixed labels; the duration values are passed twice.
                    legList.add(RouteLegEntity(
                        legDistanceStr,
                        legDistance,
                        legDurationStr,
                        legDuration,
                        legDurationStr,
                        legDuration,
                        "Destination",
                        endLocation,
                        "Start Location",
                        startLocation,
                        stepList
                    ))
                }
                
                // Each route keeps its attribution, decoded points and legs.
                directionList.add(RouteEntity(
                    routeMail,
                    points,
                    legList
                ))
            }
            
            // Stamped with the parse time, not the request time.
            val finalEntity = DirectionEntity(
                System.currentTimeMillis(),
                directionList
            )
            
            // Replaces any earlier directions in preferences.
            LocationPrefs(context).storeMapDirections(finalEntity)
            
            val endTime = System.currentTimeMillis()
            Log.d(TAG, "NavigationFinding: Parsed ${directionList.size} OSM routes in ${endTime - startTime}ms")
            
            // Log route details for debugging
            directionList.forEachIndexed { index, route ->
                val totalSteps = route.listOfLegs?.sumOf { it.listOfSteps?.size ?: 0 } ?: 0
                // Counts are only logged; the stored entity is not changed here.
                val polylinePoints = route.points?.size ?: 0
                Log.d(TAG, "NavigationFinding: Route $index - ${route.listOfLegs?.size ?: 0} legs, $totalSteps steps, $polylinePoints polyline points")
            }
            
        } catch (e: Exception) {
            Log.e(TAG, "Error parsing directions: ${e.message}", e)
            // Any missing key or wrong type anywhere in the reply discards all routes, not just
            // the one that failed.
            LocationPrefs(context).storeMapDirections(null)
            val endTime = System.currentTimeMillis()
            Log.e(TAG, "NavigationFinding: OSM parsing failed after ${endTime - startTime}ms")
        }
    }

    // ========================================
    // HELPER METHODS
    // ========================================
    
    /**
     * Determines which OSM routing server to use based on coordinates
     */
    private suspend fun determineRoutingServer(context: Context, lat: Double, lon: Double): String? {
        // Returns the base URL joined with the region's endpoint suffix, or null when
        // OsmRegionHelper has no endpoint for the coordinates.
        Log.d(TAG, "Determining routing server for location: ($lat, $lon)")
        
        // Get routing endpoint for the location (string or null)
        val endpoint = OsmRegionHelper.getRoutingEndpoint(lat, lon, context)
        // A null endpoint ends the lookup, and the caller then reports the region as unsupported.
        if (endpoint == null) {
            Log.e(TAG, "No routing endpoint found for location ($lat, $lon)")
            return null
        }
        
        // Get the OSRM server base URL from strings.xml
        val baseUrl = context.getString(R.string.osm_server_base_url)
        
        // Build complete routing endpoint: baseUrl + endpointString
        val routingEndpoint = baseUrl + endpoint
        
        Log.d(TAG, "Routing server components:")
        Log.d(TAG, "  Base URL: $baseUrl")
        Log.d(TAG, "  Endpoint suffix: $endpoint")
        Log.d(TAG, "  Full routing URL: $routingEndpoint")
        
        // The result already ends with the route endpoint, so the caller appends the coordinate
        // pair directly.
        return routingEndpoint
    }
    
    /**
     * Builds avoidance parameters for OSRM
     * OSRM supports: toll, motorway, ferry
     */
    private fun buildAvoidParameters(context: Context): String {
        // Each avoidance preference is read on its own; with none set the result is "" and the
        // caller adds no exclude.
        val avoid = ArrayList<String>()
        
        if (LocationPrefs(context).loadAvoidTolls()) {
            avoid.add("toll")
        }
        if (LocationPrefs(context).loadAvoidHighways()) {
            avoid.add("motorway")
        }
        if (LocationPrefs(context).loadAvoidFerries()) {
            avoid.add("ferry")
        }
        
        // Tolls and ferries on, highways off, gives "toll,ferry".
        return avoid.joinToString(",")
    }
    
    /**
     * Convert OSRM maneuver object to ManeuverType enum
     * 
     * @param maneuverObj The maneuver JSON object from OSRM step
     * @return ManeuverType enum value
     */
    private fun convertOsrmManeuverToManeuverType(maneuverObj: JSONObject): ManeuverType {
        // Missing fields become "", which falls through to ManeuverType.none or to the default
        // branch of each case.
        val type = maneuverObj.optString("type", "")
        val modifier = maneuverObj.optString("modifier", "")

        return when (type) {
            "depart" -> ManeuverType.straight
            "arrive" -> ManeuverType.none
            "turn" -> {
                // Named turns based on modifier
                when (modifier) {
                    "slight right" -> ManeuverType.turn_slight_right
                    "right" -> ManeuverType.turn_right
                    "sharp right" -> ManeuverType.turn_sharp_right
                    "straight" -> ManeuverType.straight
                    "sharp left" -> ManeuverType.turn_sharp_left
                    "left" -> ManeuverType.turn_left
                    "slight left" -> ManeuverType.turn_slight_left
                    else -> ManeuverType.none
                }
            }
            "new name" -> {
                // No turn taken, road name changes - use straight icon
                ManeuverType.straight
            }
            "merge" -> ManeuverType.merge
            "on ramp" -> {
                // Enter highway via ramp
                if (modifier == "left" || modifier == "slight left") ManeuverType.ramp_left else ManeuverType.ramp_right
            }
            "off ramp" -> {
                // Exit highway via ramp
                if (modifier == "left" || modifier == "slight left") ManeuverType.ramp_left else ManeuverType.ramp_right
            }
            "fork" -> {
                // Take a fork
                if (modifier == "left" || modifier == "slight left") ManeuverType.fork_left else ManeuverType.fork_right
            }
            "continue" -> {
                // Continue after turning onto new road
                ManeuverType.straight
            }
            "roundabout" -> {
                // Enter/traverse roundabout
                // Check modifier for direction (left/right side countries)
                if (modifier == "left") {
                    // A "left" modifier means a left-side roundabout; any other modifier,
                    // including none, falls through to the right-side icon.
                    ManeuverType.roundabout_left
                } else {
                    // Covers "right", an empty modifier and any other value.
                    ManeuverType.roundabout_right
                }
            }
            "rotary" -> {
                // Treat as roundabout
                ManeuverType.roundabout_right
            }
            "roundabout turn" -> {
                // Exit roundabout in specific direction
                if (modifier == "left") {
                    // Same left/right split as the "roundabout" case.
                    ManeuverType.roundabout_left
                } else {
                    // Any modifier other than "left" ends here.
                    ManeuverType.roundabout_right
                }
            }
            "use lane" -> {
                // Highlight lane for upcoming maneuver - use straight
                ManeuverType.straight
            }
            else -> {
                // Unknown or unhandled type
                ManeuverType.none
            }
        }
    }
    
    /**
     * Extract LatLng from step's location array [lon, lat]
     */
    private fun extractLocation(stepObj: JSONObject, key: String): LatLng {
        // A step object shaped like [11.5, 48.1] gives LatLng(48.1, 11.5).
        return try {
            val locationArray = stepObj.getJSONArray(key)
            LatLng(locationArray.getDouble(1), locationArray.getDouble(0))  // Swap: [lon, lat] -> LatLng(lat, lon)
        } catch (e: Exception) {
            // A missing or malformed array yields (0,0) instead of failing the whole parse.
            LatLng(0.0, 0.0)
        }
    }
    
    /**
     * Format distance for display based on user preferences
     * Settings: true = metric (meters/km), false = imperial (feet/miles)
     */
    private fun formatDistance(meters: Int): String {
        // The unit setting is read on every call; context!! needs a connect method to have run
        // first.
        val isMetric = ConfigPrefs(context!!).loadConfigDistanceUnit()
        
        return if (isMetric) {
            // Metric: meters/kilometers
            if (meters < 1000) {
                "$meters m"
            } else {
                // 2345 m gives 2.345 and "2.3 km"; anything under 1000 m stays in whole metres,
                // such as "850 m".
                val km = meters / 1000.0
                String.format("%.1f km", km)
            }
        } else {
            // Imperial: feet/miles
            val feet = meters * 3.28084
            // The switch to miles is decided in feet, near 305 m. 200 m gives 656.168 ft and "656
            // ft"; 400 m gives 1312 ft, so it shows 0.2485 mi as "0.2 mi".
            if (feet < 1000) {
                "${feet.roundToInt()} ft"
            } else {
                val miles = meters * 0.000621371
                String.format("%.1f mi", miles)
            }
        }
    }
    
    /**
     * Format duration for display
     * Converts seconds to human-readable format
     */
    private fun formatDuration(seconds: Int): String {
        // Whole hours first, then the leftover minutes; seconds are dropped. 3725 s gives "1 h 2
        // min", 3600 s gives "1 h 0 min" and 59 s gives "< 1 min".
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        return when {
            hours > 0 -> "$hours h $minutes min"
            minutes > 0 -> "$minutes min"
            else -> "< 1 min"
        }
    }
    
    /**
     * Calculate distance between two coordinates
     * Returns distance in meters
     */
    private fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        // Location.distanceBetween writes the distance in metres into results[0]; the unused
        // bearing slots are not requested.
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, results)
        return results[0]
    }
    
    /**
     * Extract short name from display_name
     * Usually the part before the first comma
     */
    private fun extractShortName(displayName: String): String {
        // "Cafe X, Main St, City" gives "Cafe X"; a name without commas is returned trimmed as a
        // whole.
        return displayName.split(",").firstOrNull()?.trim() ?: displayName
    }
    
    /**
     * Decodes a Google Maps encoded polyline string into a list of LatLng points.
     * Uses the Google Polyline Algorithm format.
     * 
     * @param encoded The encoded polyline string from OSRM
     * @return List of LatLng coordinates
     */
    private fun decodePolyline(encoded: String): List<LatLng> {
        // Each point is stored as a difference from the one before, so lat and lng hold running
        // totals in units of 1E-5 degrees.
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0

        // Every loop reads one latitude value and then one longitude value, so the input must hold
        // them in pairs.
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            
            // Decode latitude
            do {
                // Each character minus 63 holds 5 data bits, with the 0x20 bit meaning that more
                // characters follow; chunks are joined low bits first.
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            // An odd value stands for a negative delta: result 3 gives (1).inv() = -2, and result
            // 2 gives 1.
            val dlat = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
            lat += dlat

            shift = 0
            result = 0
            
            // Decode longitude
            do {
                b = encoded[index++].code - 63
                result = result or ((b and 0x1f) shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if ((result and 1) != 0) (result shr 1).inv() else (result shr 1)
            // The longitude delta is added to its running total in the same way as latitude.
            lng += dlng

            // Convert to decimal degrees (Google uses 1E5 precision)
            val latLng = LatLng(lat / 1E5, lng / 1E5)
            // Dividing the running totals by 1E5 gives degrees; 4810000 becomes 48.1.
            poly.add(latLng)
        }
        return poly
    }

    /**
     * Shows a notification informing the user that their location is not in a supported OSM region.
     * 
     * @param context Application context
     */
    private fun showOsmRegionNotSupportedNotification(context: Context) {
        // Errors while building or showing the message are only logged, so the routing call still
        // returns null normally.
        try {
            // Show message to user
            val info = context.getString(R.string.osm_region_not_supported)
            
            // Shows the localized region text through NotificationProvider.
            NotificationProvider.showMessage(context, info)

            // Log for debugging
            Log.d(TAG, "Showing OSM region not supported notification")
        } catch (e: Exception) {
            // The exception is logged with its stack trace and then dropped.
            Log.e(TAG, "Error showing OSM region not supported notification: ${e.message}", e)
        }
    }
}
