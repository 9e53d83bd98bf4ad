/*
 * Implements the NearbyEntity contract against Google Maps web services in five request and parse
 * pairs: place details, reverse geocoding of a saved point, driving directions, nearby places by
 * category, and autocomplete search. Each connectToApiService method stores the given Context in
 * the inherited context field. It then builds the inherited url from a base string resource plus
 * query parameters and the maps key, and returns whatever connect() returns. The matching
 * parseServiceData method walks that response text with org.json and writes the result into
 * LocationPrefs, or clears the related stored value when the text is null or empty. Parse methods
 * read context, and for nearby results also latitude and longitude, as set by the connect step, so
 * a connect call must come before its parse. JSON getters throw on missing keys, and each try
 * block has only an empty finally, so those exceptions reach the caller.
 */
package com.dradabex.service.location.navigation

import android.content.Context
import android.location.Location
import android.util.Log

import com.dradabex.R
import com.dradabex.extension.locale.LocaleHelper
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.provider.LocationProvider
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

import org.json.JSONObject
import java.net.URLEncoder

/**
 *
 * Nearby Google
 *
 * Implementation of Nearby class for Google Service
 *
 */

class GoogleNearby : NearbyEntity() {

    /**
     * Builds a place-details request for the place id last stored in LocationPrefs. It asks only
     * for address, rating, phone and the open_now flag inside opening_hours, so
     * parseServiceDataPlace only has to look for those keys.
     */
    override fun connectToApiServicePlace(context: Context): String? {

        this.context = context

        val placeId = LocationPrefs(context).loadMapNearbyPlaceId()
        apiKey = context.getString(R.string.google_maps_key)
        url = context.getString(R.string.google_place_details_url)
        url += "place_id=" + placeId + "&fields=formatted_address,rating,formatted_phone_number,opening_hours/open_now&key=" + apiKey
        Log.d(TAG, "api request " + connect())
        return connect()

    }

    /**
     * Reads the place-details response into a PlaceEntity and stores it. Address, phone, rating
     * and opening_hours are each optional, and a missing key leaves that value null. An
     * opening_hours object without open_now makes getBoolean throw. An empty or null response
     * instead clears the stored nearby place id, and the stored details are left untouched.
     */
    override fun parseServiceDataPlace(results: String?) {

        try {

            Log.d(TAG, "json results $results")
            if ((results ?: "").isNotEmpty()) {
                // Throws JSONException if the text is not JSON or has no top-level result object.
                val builder = JSONObject(results)
                val jsonResult = builder.getJSONObject("result")
                var address: String? = null
                var phone: String? = null
                var rating: String? = null
                var isOpen: Boolean? = null

                if (jsonResult.has("formatted_address")) {
                    address = jsonResult.getString("formatted_address")
                }
                if (jsonResult.has("formatted_phone_number")) {
                    phone = jsonResult.getString("formatted_phone_number")
                }
                if (jsonResult.has("rating")) {
                    // getString on a numeric rating returns its text form, for example 4.5 becomes
                    // "4.5".
                    rating = jsonResult.getString("rating")
                }
                if (jsonResult.has("opening_hours")) {
                    val openHours = jsonResult.getJSONObject("opening_hours")
                    isOpen = openHours.getBoolean("open_now")
                }

                // Any of the four values may be null here, and the entity is stored even when all
                // of them are.
                val nearbyEntity = PlaceEntity(address, phone, rating, isOpen)
                LocationPrefs(context).storeMapPlaceDetails(nearbyEntity)
            } else {
                LocationPrefs(context).storeMapNearbyPlaceId(null)
            }

        } finally {
        }

    }

    /**
     * Reverse-geocodes the point waiting to be saved by putting its coordinates in the latlng
     * parameter. parseServiceDataPoint later writes the returned place id and address back onto
     * that same stored point.
     */
    override fun connectToApiServicePoint(context: Context): String? {

        this.context = context

        val place = LocationPrefs(context).loadMapPointToSave()
        val placeLatitude = place?.getCoordinates?.latitude.toString()
        val placeLongitude = place?.getCoordinates?.longitude.toString()

        apiKey = context.getString(R.string.google_maps_key)
        url = context.getString(R.string.google_place_geocode_url)
        // For a point at 48.85, 2.35 this appends latlng=48.85,2.35&key= followed by the key.
        url += "latlng=" + placeLatitude + "," + placeLongitude + "&key=" + apiKey
        Log.d(TAG, "json url $url")
        return connect()

    }

    /**
     * Uses only the first entry of results, so an empty results array makes getJSONObject(0)
     * throw. The stored point is reloaded and must exist, because the !! throws otherwise. It is
     * updated in place and stored back only when both place_id and formatted_address are
     * non-empty.
     */
    override fun parseServiceDataPoint(results: String?) {

        try {

            Log.d(TAG, "json results $results")
            if ((results ?: "").isNotEmpty()) {
                val builder = JSONObject(results)
                val jsonResult = builder.getJSONArray("results")
                val jsonResultObject = jsonResult.getJSONObject(0)
                val placeId = jsonResultObject.getString("place_id")
                val address = jsonResultObject.getString("formatted_address")

                if ((placeId ?: "").isNotEmpty() && (address ?: "").isNotEmpty()) {
                    val placeEntity = LocationPrefs(context).loadMapPointToSave()!!
                    placeEntity.placeId = placeId
                    placeEntity.address = address
                    LocationPrefs(context).storeMapPointToSave(placeEntity)
                }
            } else {
                // An empty response drops the pending point entirely instead of keeping it without
                // an id or address.
                LocationPrefs(context).storeMapPointToSave(null)
            }

        } finally {
        }

    }

    /**
     * Builds a directions request from the current location to the stored destination's place id,
     * and logs how long connect() takes. It returns null without any request when there is no
     * location or no stored destination. Context is assigned before those checks, so it is set
     * even when this returns null.
     */
    override fun connectToApiServiceDirections(location: Location?, context: Context): String? {

        val startTime = System.currentTimeMillis()
        Log.d(TAG, "NavigationFinding: Starting Google Maps API route request")
        
        this.context = context
        if (location == null) return null

        if (LocationPrefs(context).loadMapDestination() == null) {
            return null
        }

        val destination = LocationPrefs(context).loadMapDestination()!!
        val placeId = destination.placeId

        // Kept in the inherited fields, which the origin parameter below reads.
        longitude = location.longitude
        latitude = location.latitude

        // A true config value selects metric units and false selects imperial.
        val unit = if (ConfigPrefs(context).loadConfigDistanceUnit()) "metric" else "imperial"
        val language = LocaleHelper.getLanguage(context)
        apiKey = context.getString(R.string.google_maps_key)

        val isTolls = LocationPrefs(context).loadAvoidTolls()
        val isHighways = LocationPrefs(context).loadAvoidHighways()
        val isFerries = LocationPrefs(context).loadAvoidFerries()
        // The seven ifs cover every combination of the three flags except all false, which leaves
        // avoid empty so no parameter is added. At most one branch can match. Example: tolls on,
        // highways off and ferries on match only the last branch, giving &avoid=tolls|ferries.
        var avoid = ""
        if (isTolls && isHighways && isFerries) {
            avoid = "&avoid=tolls|highways|ferries"
        }
        if (isTolls && isHighways && !isFerries) {
            avoid = "&avoid=tolls|highways"
        }
        if (isTolls && !isHighways && !isFerries) {
            avoid = "&avoid=tolls"
        }
        if (!isTolls && isHighways && isFerries) {
            avoid = "&avoid=highways|ferries"
        }
        if (!isTolls && !isHighways && isFerries) {
            avoid = "&avoid=ferries"
        }
        if (!isTolls && isHighways && !isFerries) {
            avoid = "&avoid=highways"
        }
        if (isTolls && !isHighways && isFerries) {
            avoid = "&avoid=tolls|ferries"
        }

        url = context.getString(R.string.google_directions_api_url)
        // alternatives=true lets the response hold more than one route, and the parser keeps all
        // of them in response order.
        url += "origin=" + latitude + "," + longitude + "&destination=place_id:" + placeId + "&units=" + unit + "&departure_time=now&language=" + language + "&key=" + apiKey + "&alternatives=true"

        if (avoid.isNotEmpty()) {
            url += avoid
        }

        Log.d(TAG, "json url $url")
        val result = connect()
        
        val endTime = System.currentTimeMillis()
        Log.d(TAG, "NavigationFinding: Google Maps API responded in ${endTime - startTime}ms")
        
        return result

    }

    /**
     * Turns a directions response into a DirectionEntity. Each route becomes a RouteEntity with
     * its decoded overview polyline and its legs. Each leg becomes a RouteLegEntity with its
     * steps, and each step becomes a RouteStepEntity with its own decoded polyline and maneuver.
     * With no context nothing is stored, and an empty response stores null directions.
     */
    override fun parseServiceDataDirections(results: String?) {
        val startTime = System.currentTimeMillis()
        Log.d(TAG, "NavigationFinding: Starting route data parsing")

        try {

            // Checked first because even the empty-response branch needs context to clear the
            // stored directions. When context is null, any previously stored directions stay as
            // they were.
            if (context == null) {
                return
            }
            
            if ((results ?: "").isEmpty()) {
                LocationPrefs(context).storeMapDirections(null)
                Log.d(TAG, "NavigationFinding: No route data to parse")
                return
            }

            // Filled completely before anything is stored, so a throw partway through leaves the
            // earlier stored directions unchanged.
            val routes = ArrayList<RouteEntity>()

            val builderMain = JSONObject(results)
            val builderRoutes = builderMain.getJSONArray("routes")

            val jsonRoutesSize = builderRoutes.length()
            for (rns in 0 until jsonRoutesSize) {

                val jsonRoutesObject = builderRoutes.getJSONObject(rns)
                val copyright = jsonRoutesObject.getString("copyrights")

                val polyline = jsonRoutesObject.getJSONObject("overview_polyline")
                val polylinePoints = polyline.getString("points")
                // PolyUtil.decode turns the encoded polyline string into a list of LatLng points
                // covering the whole route.
                val polylineOverview = PolyUtil.decode(polylinePoints)

                val builderLegs = jsonRoutesObject.getJSONArray("legs")

                val jsonLegsSize = builderLegs.length()
                val listOfLegs = ArrayList<RouteLegEntity>()
                for (lns in 0 until jsonLegsSize) {

                    val jsonLegsObject = builderLegs.getJSONObject(lns)
                    val listOfSteps = ArrayList<RouteStepEntity>()

                    val legsDistance = jsonLegsObject.getJSONObject("distance")
                    val distanceText = legsDistance.getString("text")
                    // value is the raw number, meters for distance and seconds for duration, and
                    // text is the service's formatted label.
                    val distanceValue = legsDistance.getInt("value")

                    val legsDuration = jsonLegsObject.getJSONObject("duration")
                    val durationText = legsDuration.getString("text")
                    val durationValue = legsDuration.getInt("value")

                    // duration_in_traffic may be absent or JSON null. In that case the leg keeps
                    // empty text and a value of 1.
                    var durationWithTrafficText = ""
                    var durationWithTrafficValue = 1
                    if (jsonLegsObject.has("duration_in_traffic") && !jsonLegsObject.isNull("duration_in_traffic")) {
                        val legsDurationTraffic = jsonLegsObject.getJSONObject("duration_in_traffic")
                        durationWithTrafficText = legsDurationTraffic.getString("text")
                        durationWithTrafficValue = legsDurationTraffic.getInt("value")
                    }

                    val endAddress = jsonLegsObject.getString("end_address")
                    val startAddress = jsonLegsObject.getString("start_address")

                    val legsEndLoc = jsonLegsObject.getJSONObject("end_location")
                    // lat and lng are read as strings and then parsed, so a non-numeric value
                    // throws NumberFormatException.
                    val legsEndLat = legsEndLoc.getString("lat").toDouble()
                    val legsEndLng = legsEndLoc.getString("lng").toDouble()
                    val endLocation = LatLng(legsEndLat, legsEndLng)

                    val legsStartLoc = jsonLegsObject.getJSONObject("start_location")
                    val legsStartLat = legsStartLoc.getString("lat").toDouble()
                    val legsStartLng = legsStartLoc.getString("lng").toDouble()
                    val startLocation = LatLng(legsStartLat, legsStartLng)

                    val legsSteps = jsonLegsObject.getJSONArray("steps")

                    val jsonStepsSize = legsSteps.length()
                    for (sns in 0 until jsonStepsSize) {

                        val jsonStepsObject = legsSteps.getJSONObject(sns)
                        val stepsDistance = jsonStepsObject.getJSONObject("distance")
                        val stepsDistanceText = stepsDistance.getString("text")
                        val stepsDistanceValue = stepsDistance.getInt("value")

                        val stepsDuration = jsonStepsObject.getJSONObject("duration")
                        val stepsDurationText = stepsDuration.getString("text")
                        val stepsDurationValue = stepsDuration.getInt("value")

                        val stepsEndLoc = jsonStepsObject.getJSONObject("end_location")
                        val stepsEndLat = stepsEndLoc.getString("lat").toDouble()
                        val stepsEndLng = stepsEndLoc.getString("lng").toDouble()
                        val stepsEndLocation = LatLng(stepsEndLat, stepsEndLng)

                        val stepsStartLoc = jsonStepsObject.getJSONObject("start_location")
                        val stepsStartLat = stepsStartLoc.getString("lat").toDouble()
                        val stepsStartLng = stepsStartLoc.getString("lng").toDouble()
                        val stepsStartLocation = LatLng(stepsStartLat, stepsStartLng)

                        val stepsHtml = jsonStepsObject.getString("html_instructions")

                        val stepsPolyline = jsonStepsObject.getJSONObject("polyline")
                        val stepsPolylinePoints = stepsPolyline.getString("points")
                        val stepsPolylineDecoded = PolyUtil.decode(stepsPolylinePoints)

                        // A step without a maneuver key gets ManeuverType.none, the same value
                        // that unrecognised maneuver strings map to.
                        val stepsManeuver: ManeuverType = if (jsonStepsObject.has("maneuver")) {
                            val maneuver = jsonStepsObject.getString("maneuver")
                            convertStringToManeuver(maneuver)
                        } else {
                            ManeuverType.none
                        }

                        listOfSteps.add(
                            RouteStepEntity(
                                stepsDistanceText,
                                stepsDistanceValue,
                                stepsDurationText,
                                stepsDurationValue,
                                stepsEndLocation,
                                stepsStartLocation,
                                stepsHtml,
                                stepsPolylineDecoded,
                                stepsManeuver))

                    }

                    listOfLegs.add(RouteLegEntity(
                        distanceText,
                        distanceValue,
                        durationText,
                        durationValue,
                        durationWithTrafficText,
                        durationWithTrafficValue,
                        endAddress,
                        endLocation,
                        startAddress,
                        startLocation,
                        listOfSteps))

                }

                // Routes are appended in response order, so index 0 is the first route the service
                // returned.
                routes.add(RouteEntity(copyright, polylineOverview, listOfLegs))

            }

            // The timestamp is taken after all routes are built, so it marks when parsing
            // finished, not when the request was sent.
            val dateTime = System.currentTimeMillis()
            val navigationEntity = DirectionEntity(dateTime, routes)
            LocationPrefs(context).storeMapDirections(navigationEntity)
            
            val endTime = System.currentTimeMillis()
            Log.d(TAG, "NavigationFinding: Parsed ${routes.size} routes in ${endTime - startTime}ms")
            
            // Log route details for debugging
            routes.forEachIndexed { index, route ->
                val legCount = route.listOfLegs?.size ?: 0
                // Adds up step counts across all legs, and a null leg list or step list counts as
                // zero.
                val stepCount = route.listOfLegs?.sumOf { leg -> leg.listOfSteps?.size ?: 0 } ?: 0
                val polylineCount = route.points?.size ?: 0
                Log.d(TAG, "NavigationFinding: Route $index - $legCount legs, $stepCount steps, $polylineCount polyline points")
            }

        } finally {

        }

    }

    /**
     * Searches within a fixed radius of 1500 meters around the current location for the category
     * returned by loadNearbySearch. Each listed PoiType is turned into the type parameter through
     * a string resource. Any other value returns null before a request is made. The location is
     * kept in latitude and longitude, which parseServiceDataNearby needs to measure distances.
     */
    override fun connectToApiServiceNearby(location: Location?, context: Context): String? {

        this.context = context
        if (location == null) return null

        longitude = location.longitude
        latitude = location.latitude

        val type = LocationPrefs(context).loadNearbySearch()
        val typeName =
                when (type) {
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
        url += "location=" + latitude + "," + longitude + "&radius=1500&type=" + typeName + "&key=" + apiKey
        Log.d(TAG, "api request " + connect())
        return connect()

    }

    /**
     * Builds the list of nearby places, each with its distance from the location recorded by the
     * last connectToApiServiceNearby call. If the response is empty, or that location was never
     * recorded, the stored results are set to null instead.
     */
    override fun parseServiceDataNearby(results: String?) {

        try {

            Log.d(TAG, "json results $results")
            if ((results ?: "").isNotEmpty() && latitude != null && longitude != null) {

                // Reference point for all distances below, built from the saved latitude and
                // longitude.
                val currentLatitude = Location("").apply {
                    this.latitude = this@GoogleNearby.latitude!!
                    this.longitude = this@GoogleNearby.longitude!!
                }

                val pois = ArrayList<PoiEntity>()
                
                // Get the current POI type filter
                val currentPoiType = LocationPrefs(context).loadNearbySearch()

                // The POI type above is read at parse time, so results are tagged with whatever
                // type is stored now, even if it changed after the request was sent.
                val builder = JSONObject(results)
                val builderResults = builder.getJSONArray("results")

                val jsonResultsSize = builderResults.length()
                for (rps in 0 until jsonResultsSize) {

                    val jsonResultsObject = builderResults.getJSONObject(rps)

                    val resultsGeometry = jsonResultsObject.getJSONObject("geometry")
                    val resultsLocation = resultsGeometry.getJSONObject("location")
                    // lat and lng stay as text so they can be stored on the PoiEntity unchanged.
                    // They are parsed to Double only to compute the distance.
                    val poiLatitude = resultsLocation.getString("lat")
                    val poiLongitude = resultsLocation.getString("lng")
                    val poiName = jsonResultsObject.getString("name")
                    val poiId = jsonResultsObject.getString("place_id")

                    // perform a check if object has all the details
                    if (poiLatitude.isNotEmpty() && poiLongitude.isNotEmpty() && poiName.isNotEmpty() && poiId.isNotEmpty()) {
                        // Entries with any empty field are skipped silently, and the rest of the
                        // list is still kept.
                        val poiLocation = Location("")
                        poiLocation.latitude = poiLatitude.toDouble()
                        poiLocation.longitude = poiLongitude.toDouble()
                        // distanceTo returns meters as a Float. For example, a place 1.2 km away
                        // gives about 1200f, which convertDistanceToReadable turns into the
                        // display string.
                        val distanceFrom = poiLocation.distanceTo(currentLatitude)
                        // context is the one set by the connect step, and the !! throws if parsing
                        // runs before any connect call.
                        val poiDistance = LocationProvider.convertDistanceToReadable(context!!, distanceFrom)
                        val poi = PoiEntity(poiName, poiId)
                        poi.poiDistance = poiDistance
                        poi.poiLongitude = poiLongitude
                        poi.poiLatitude = poiLatitude
                        poi.poiType = currentPoiType  // Set the POI type
                        pois.add(poi)
                    }
                }
                LocationPrefs(context).storeNearbyResults(pois)

            } else {
                LocationPrefs(context).storeNearbyResults(null)
            }

        } finally {
        }

    }

    /**
     * Autocomplete request around the current location. The stored query is URL-encoded as UTF-8,
     * the stored session token is appended as is, and origin carries the location.
     * parseServiceDataSearch reads an optional distance_meters value for each prediction.
     */
    override fun connectToApiServiceSearch(location: Location?, context: Context): String? {

        this.context = context
        if (location == null) return null

        longitude = location.longitude
        latitude = location.latitude

        val query = LocationPrefs(context).loadMapAutoComplete()
        val token = LocationPrefs(context).loadMapSessionToken()

        apiKey = context.getString(R.string.google_maps_key)
        url = context.getString(R.string.google_autocomplete_api_url)
        // URLEncoder turns a space into + and other reserved characters into percent escapes, so
        // "main st" becomes main+st.
        url += "origin=" + latitude + "," + longitude + "&input=" + URLEncoder.encode(query.toString(), "UTF-8") + "&key=" + apiKey + "&sessiontoken=" + token

        return connect()

    }

    /**
     * Turns autocomplete predictions into PoiEntity entries, named by their description, with the
     * place id and, when present, a distance. No coordinates are set. They are stored in the same
     * nearby-results slot that parseServiceDataNearby writes, so each call replaces the other's
     * list.
     */
    override fun parseServiceDataSearch(results: String?) {

        try {

            Log.d(TAG, "json results $results")
            if ((results ?: "").isNotEmpty()) {

                val pois = ArrayList<PoiEntity>()
                var poiDescription: String
                var poiId: String

                val builder = JSONObject(results)
                val builderResults = builder.getJSONArray("predictions")
                val jsonResultsSize = builderResults.length()
                for (rps in 0 until jsonResultsSize) {

                    val jsonResultsObject = builderResults.getJSONObject(rps)
                    poiDescription = jsonResultsObject.getString("description")
                    poiId = jsonResultsObject.getString("place_id")

                    if (poiId.isNotEmpty() && poiDescription.isNotEmpty()) {

                        var poiDistance: String? = null
                        if (jsonResultsObject.has("distance_meters")) {
                            val poiDistanceMeters = jsonResultsObject.getString("distance_meters")
                            // distance_meters is read as text and parsed to Float before
                            // formatting, so a non-numeric value throws.
                            poiDistance = LocationProvider.convertDistanceToReadable(context!!, poiDistanceMeters.toFloat())
                        }

                        val poi = PoiEntity(poiDescription, poiId)

                        // The distance is set only when formatting produced a non-empty string, so
                        // the PoiEntity's default distance stays in place otherwise.
                        if (poiDistance?.isNotEmpty() == true) {
                            poi.poiDistance = poiDistance
                        }

                        pois.add(poi)
                    }
                }

                LocationPrefs(context).storeNearbyResults(pois)

            } else {
                LocationPrefs(context).storeNearbyResults(null)
            }

        } finally {
        }

    }

    /**
     * Maps the hyphenated maneuver strings found on directions steps onto ManeuverType. Any other
     * string becomes none, so an unknown maneuver never throws.
     */
    private fun convertStringToManeuver(textValue: String): ManeuverType {

        return when (textValue) {
            "turn-slight-left" -> ManeuverType.turn_slight_left
            "uturn-left" -> ManeuverType.uturn_left
            "ramp-right" -> ManeuverType.ramp_right
            "ramp-left" -> ManeuverType.ramp_left
            "turn-sharp-right" -> ManeuverType.turn_sharp_right
            "roundabout-left" -> ManeuverType.roundabout_left
            "turn-right" -> ManeuverType.turn_right
            "uturn-right" -> ManeuverType.uturn_right
            "turn-left" -> ManeuverType.turn_left
            "ferry" -> ManeuverType.ferry
            "merge" -> ManeuverType.merge
            "roundabout-right" -> ManeuverType.roundabout_right
            "turn-slight-right" -> ManeuverType.turn_slight_right
            "turn-sharp-left" -> ManeuverType.turn_sharp_left
            "fork-right" -> ManeuverType.fork_right
            "ferry-train" -> ManeuverType.ferry_train
            "fork-left" -> ManeuverType.fork_left
            "straight" -> ManeuverType.straight
            else -> ManeuverType.none
        }

    }

    companion object {
        private const val TAG = "GoogleNearby"
    }

}
