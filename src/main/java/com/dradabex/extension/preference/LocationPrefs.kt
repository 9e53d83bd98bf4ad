/*
 * Keeps location readings, map display options, route options and navigation state in the
 * preferences returned by PreferenceHelper.defaultPrefs, with one string key per value. Primitive
 * values go through put and get calls, and each get supplies a default for a key that was never
 * written. Enums are turned into fixed integer codes and back by paired when blocks. Entity
 * objects and lists are saved as JSON text with Gson and parsed back with a TypeToken that names
 * the exact type. Nothing is cached in the class, so every load reads the preferences afresh and
 * sees the latest store.
 */
package com.dradabex.extension.preference

import android.content.Context
import android.content.SharedPreferences
import com.dradabex.extension.preference.PreferenceHelper.defaultPrefs
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.DirectionEntity
import com.dradabex.service.location.navigation.DisplayType
import com.dradabex.service.location.navigation.PlaceEntity
import com.dradabex.service.location.navigation.PoiEntity
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.PointEntity
import com.dradabex.service.location.navigation.QueryEntity
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import com.dradabex.service.location.navigation.TrafficEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Holds only the context. Every method calls defaultPrefs(context!!), so context must be non-null
 * whenever a method runs, or a NullPointerException is thrown. Each store and load pair must keep
 * the same key string and the same value type. Renaming a key leaves values already saved under
 * the old key unreachable, so the load returns its default. Reading a key with a getter other than
 * the one used to write it, such as getInt on a value put with putFloat, throws
 * ClassCastException.
 */
class LocationPrefs(private var context: Context?) {
    fun storeAccuracy(accuracy: Float) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A following loadAccuracy therefore sees the new value before the disk write ends, and no
        // success or failure is reported back.
        val prefs = defaultPrefs(context!!).edit()
        prefs.putFloat("pref_app_loc_current_accuracy", accuracy)
        prefs.apply()
    }

    fun loadAccuracy(): Float {
        // Returns -1f when no accuracy was stored, which can't be told apart from a stored -1f.
        // Bearing, speed and distance use the same -1f default.
        return defaultPrefs(context!!).getFloat("pref_app_loc_current_accuracy", -1f)
    }

    fun storeBearing(speed: Float) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putFloat("pref_app_loc_current_bearing", speed)
        prefs.apply()
    }

    fun loadBearing(): Float {
        // Reads the key that storeBearing writes. The value passed to storeBearing as speed comes
        // back here.
        return defaultPrefs(context!!).getFloat("pref_app_loc_current_bearing", -1f)
    }

    fun storeSpeed(speed: Float) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putFloat("pref_app_loc_current_speed", speed)
        prefs.apply()
    }

    fun loadSpeed(): Float {
        return defaultPrefs(context!!).getFloat("pref_app_loc_current_speed", -1f)
    }

    fun storeDistance(distance: Float) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putFloat("pref_app_loc_current_distance", distance)
        prefs.apply()
    }

    fun loadDistance(): Float {
        return defaultPrefs(context!!).getFloat("pref_app_loc_current_distance", -1f)
    }

    fun storeTime(time: Long) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putLong("pref_app_loc_current_time", time)
        prefs.apply()
    }

    fun loadTime(): Long {
        // Returns -1L until a time is stored. The counter below uses the matching -1 default.
        return defaultPrefs(context!!).getLong("pref_app_loc_current_time", -1L)
    }

    fun storeCounter(counter: Int) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putInt("pref_app_loc_counter", counter)
        prefs.apply()
    }

    fun loadCounter(): Int {
        return defaultPrefs(context!!).getInt("pref_app_loc_counter", -1)
    }

    /**
     * Latitude is kept as a Long, so the caller decides how a coordinate maps to and from this
     * whole number. This method stores it unchanged.
     */
    fun storeLatitude(lat: Long) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putLong("pref_app_loc_latitude", lat)
        prefs.apply()
    }

    fun loadLatitude(): Long {
        // Defaults to 0L, not the -1 used by the current-reading loads, so an absent latitude or
        // longitude reads as 0.
        return defaultPrefs(context!!).getLong("pref_app_loc_latitude", 0L)
    }

    fun storeLongitude(lng: Long) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putLong("pref_app_loc_longitude", lng)
        prefs.apply()
    }

    fun loadLongitude(): Long {
        return defaultPrefs(context!!).getLong("pref_app_loc_longitude", 0L)
    }

    fun storeIsNight(night: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_app_loc_is_night", night)
        prefs.apply()
    }

    fun loadIsNight(): Boolean {
        // Returns false until a night flag is stored.
        return defaultPrefs(context!!).getBoolean("pref_app_loc_is_night", false)
    }

    fun storeLabels(label: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_loc_labels", label)
        prefs.apply()
    }

    fun loadLabels(): Boolean {
        // Defaults to true, like the landmarks, buildings, auto-style, auto-zoom and show-traffic
        // flags, so these options read as on until a false is stored.
        return defaultPrefs(context!!).getBoolean("pref_user_loc_labels", true)
    }

    fun storeLandmarks(landmark: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_loc_landmarks", landmark)
        prefs.apply()
    }

    fun loadLandmarks(): Boolean {
        return defaultPrefs(context!!).getBoolean("pref_user_loc_landmarks", true)
    }

    fun storeBuildings(buildings: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_loc_buildings", buildings)
        prefs.apply()
    }

    fun loadBuildings(): Boolean {
        return defaultPrefs(context!!).getBoolean("pref_user_loc_buildings", true)
    }

    fun storeAutoStyle(show: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_loc_auto_style", show)
        prefs.apply()
    }

    fun loadAutoStyle(): Boolean {
        return defaultPrefs(context!!).getBoolean("pref_user_loc_auto_style", true)
    }

    fun storeAutoZoom(show: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_loc_auto_zoom", show)
        prefs.apply()
    }

    fun loadAutoZoom(): Boolean {
        return defaultPrefs(context!!).getBoolean("pref_user_loc_auto_zoom", true)
    }

    fun storeZoomLevel(level: Float) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putFloat("pref_user_loc_zoom_level", level)
        prefs.apply()
    }

    fun loadZoomLevel(): Float {
        // Returns 16f until a zoom level is stored.
        return defaultPrefs(context!!).getFloat("pref_user_loc_zoom_level", 16f)
    }

    fun storeMapProvider(provider: Int) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putInt("pref_user_map_provider", provider)
        prefs.apply()
    }

    fun loadMapProvider(): Int {
        // An absent provider reads as 0. The map type and both config map values below default to
        // 1 instead.
        return defaultPrefs(context!!).getInt("pref_user_map_provider", 0)
    }

    fun storeMapType(mapType: Int) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putInt("pref_user_loc_map_type", mapType)
        prefs.apply()
    }

    fun loadMapType(): Int {
        return defaultPrefs(context!!).getInt("pref_user_loc_map_type", 1)
    }

    fun storeConfigMapDark(color: Int) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putInt("pref_user_config_map_dark", color)
        prefs.apply()
    }

    fun loadConfigMapDark(): Int {
        return defaultPrefs(context!!).getInt("pref_user_config_map_dark", 1)
    }

    fun storeConfigMapLight(color: Int) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putInt("pref_user_config_map_light", color)
        prefs.apply()
    }

    fun loadConfigMapLight(): Int {
        return defaultPrefs(context!!).getInt("pref_user_config_map_light", 1)
    }

    fun storeShowTraffic(show: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_loc_show_traffic", show)
        prefs.apply()
    }

    fun loadShowTraffic(): Boolean {
        return defaultPrefs(context!!).getBoolean("pref_user_loc_show_traffic", true)
    }

    fun storeAvoidTolls(avoid: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_loc_avoid_tolls", avoid)
        prefs.apply()
    }

    fun loadAvoidTolls(): Boolean {
        // The three avoid flags default to false, so routing options read as off until one is
        // stored.
        return defaultPrefs(context!!).getBoolean("pref_user_loc_avoid_tolls", false)
    }

    fun storeAvoidHighways(avoid: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_loc_avoid_highways", avoid)
        prefs.apply()
    }

    fun loadAvoidHighways(): Boolean {
        return defaultPrefs(context!!).getBoolean("pref_user_loc_avoid_highways", false)
    }

    fun storeAvoidFerries(avoid: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_loc_avoid_ferries", avoid)
        prefs.apply()
    }

    fun loadAvoidFerries(): Boolean {
        return defaultPrefs(context!!).getBoolean("pref_user_loc_avoid_ferries", false)
    }

    fun storeDrivingMode(driving: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_driving_mode", driving)
        prefs.apply()
    }

    fun loadDrivingMode(): Boolean {
        // Returns false until a driving mode is stored.
        return defaultPrefs(context!!).getBoolean("pref_user_driving_mode", false)
    }

    // Each POI type is persisted as a fixed integer code; loadNearbySearch maps it back.
    fun storeNearbySearch(poi: PoiType) {
        // Every branch writes the same key and differs only in its code, 0 to 15.
        val prefs = defaultPrefs(context!!)
        // Codes must match loadNearbySearch case for case. For example, MUSEUMS writes 15 and the
        // loader turns 15 back into MUSEUMS. A new PoiType needs an unused code here and a
        // matching case there. Reusing a code makes two types read back as the same one.
        when (poi) {
            PoiType.NONE -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 0)
                edit.apply()
            }

            PoiType.PARKING -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 1)
                edit.apply()
            }

            PoiType.GAS -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 2)
                edit.apply()
            }

            PoiType.RESTAURANTS -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 3)
                edit.apply()
            }

            PoiType.COFFEE -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 4)
                edit.apply()
            }

            PoiType.HOTELS -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 5)
                edit.apply()
            }

            PoiType.GROCERIES -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 6)
                edit.apply()
            }

            PoiType.CAR_WASH -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 7)
                edit.apply()
            }

            PoiType.ATM -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 8)
                edit.apply()
            }

            PoiType.MALLS -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 9)
                edit.apply()
            }

            PoiType.AIRPORTS -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 10)
                edit.apply()
            }

            PoiType.HOSPITALS -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 11)
                edit.apply()
            }

            PoiType.PHARMACIES -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 12)
                edit.apply()
            }

            PoiType.LIBRARIES -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 13)
                edit.apply()
            }

            PoiType.MOVIES -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 14)
                edit.apply()
            }

            PoiType.MUSEUMS -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nearby_search", 15)
                edit.apply()
            }
        }
    }

    fun loadNearbySearch(): PoiType {
        // An absent key reads as 0 and so gives NONE.
        return when (defaultPrefs(context!!).getInt("pref_user_nearby_search", 0)) {
            0 -> {
                PoiType.NONE
            }

            1 -> {
                PoiType.PARKING
            }

            2 -> {
                PoiType.GAS
            }

            3 -> {
                PoiType.RESTAURANTS
            }

            4 -> {
                PoiType.COFFEE
            }

            5 -> {
                PoiType.HOTELS
            }

            6 -> {
                PoiType.GROCERIES
            }

            7 -> {
                PoiType.CAR_WASH
            }

            8 -> {
                PoiType.ATM
            }

            9 -> {
                PoiType.MALLS
            }

            10 -> {
                PoiType.AIRPORTS
            }

            11 -> {
                PoiType.HOSPITALS
            }

            12 -> {
                PoiType.PHARMACIES
            }

            13 -> {
                PoiType.LIBRARIES
            }

            14 -> {
                PoiType.MOVIES
            }

            15 -> {
                PoiType.MUSEUMS
            }

            else -> {
                // Any code outside 0 to 15, such as 16 or -1, falls back to NONE instead of
                // throwing.
                PoiType.NONE
            }
        }
    }

    fun storeNearbyResults(results: ArrayList<PoiEntity>?) {
        val prefs = defaultPrefs(context!!)
        // Gson turns a null list into the JSON text "null", so storing null keeps the key with
        // that text rather than removing it. A later load parses it back to null.
        val serialized = Gson().toJson(results)
        val edit = prefs.edit()
        edit.putString("pref_user_nearby_search_results", serialized)
        edit.apply()
    }

    fun loadNearbyResults(): ArrayList<PoiEntity>? {
        val prefs = defaultPrefs(context!!)
        val gson = Gson()
        // getString returns null for an absent key, and Gson's fromJson returns null for a null
        // string. With nothing stored, the result is null, not an empty list.
        val json = prefs.getString("pref_user_nearby_search_results", null)
        // The anonymous TypeToken subclass keeps ArrayList<PoiEntity> with its element type at
        // runtime. With the raw ArrayList class, erasure would hide PoiEntity from Gson, and
        // elements would come back as generic maps.
        val type: Type = object : TypeToken<ArrayList<PoiEntity>>() {}.type

        // Text under this key that isn't valid JSON makes fromJson throw JsonSyntaxException, and
        // this method doesn't catch it. The same holds for every JSON load in this class.
        return gson.fromJson(json, type)
    }

    fun storeMapNearbyListLayout(list: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_map_nearby_list_layout", list)
        prefs.apply()
    }

    fun loadMapNearbyListLayout(): Boolean {
        return defaultPrefs(context!!).getBoolean("pref_user_map_nearby_list_layout", true)
    }

    fun storeMapNearbyPlaceId(placeId: String?) {
        val prefs = defaultPrefs(context!!).edit()
        // Android treats putString with a null value as removing the key. After storing null,
        // loadMapNearbyPlaceId returns its null default.
        prefs.putString("pref_user_map_nearby_place_id", placeId)
        prefs.apply()
    }

    fun loadMapNearbyPlaceId(): String? {
        return defaultPrefs(context!!).getString("pref_user_map_nearby_place_id", null)
    }

    fun storeMapPlaceDetails(details: PlaceEntity?) {
        val prefs = defaultPrefs(context!!)
        // A null PlaceEntity is saved as the text "null" and the key stays. In contrast,
        // storeMapNearbyPlaceId(null) removes its key. Both paths still load as null.
        val serialized = Gson().toJson(details)
        val edit = prefs.edit()
        edit.putString("pref_user_nearby_place_details", serialized)
        edit.apply()
    }

    fun loadMapPlaceDetails(): PlaceEntity? {
        val prefs = defaultPrefs(context!!)
        val gson = Gson()
        val json = prefs.getString("pref_user_nearby_place_details", null)
        // For a non-generic type, this TypeToken gives the same Type as PlaceEntity::class.java.
        val type: Type = object : TypeToken<PlaceEntity>() {}.type

        return gson.fromJson(json, type)
    }

    fun storeMapAutoComplete(placeId: String?) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putString("pref_user_map_place_auto_complete", placeId)
        prefs.apply()
    }

    fun loadMapAutoComplete(): String? {
        return defaultPrefs(context!!).getString("pref_user_map_place_auto_complete", null)
    }

    fun storeMapSessionToken(token: String?) {
        val prefs = defaultPrefs(context!!).edit()
        // A null token removes the key, as with the place id, so loadMapSessionToken then returns
        // null.
        prefs.putString("pref_app_map_session_token", token)
        prefs.apply()
    }

    fun loadMapSessionToken(): String? {
        return defaultPrefs(context!!).getString("pref_app_map_session_token", null)
    }

    fun loadNavFilterList(): SavedType {
        // An absent key reads as 0, which is PERSONAL. Codes are checked from 3 down to 0, and
        // since each case matches one value, the order doesn't change the result.
        return when (defaultPrefs(context!!).getInt("pref_user_nav_current_list_filter", 0)) {
            3 -> {
                SavedType.VISITED
            }

            2 -> {
                SavedType.LATER
            }

            1 -> {
                SavedType.FAVOURITE
            }

            0 -> {
                SavedType.PERSONAL
            }

            else -> {
                // Any code outside 0 to 3 also falls back to PERSONAL.
                SavedType.PERSONAL
            }
        }
    }

    fun storeNavFilterList(filter: SavedType) {
        val prefs = defaultPrefs(context!!)
        // The codes are PERSONAL 0, FAVOURITE 1, LATER 2 and VISITED 3. They must stay in step
        // with loadNavFilterList, or a saved filter reads back as another.
        when (filter) {
            SavedType.PERSONAL -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nav_current_list_filter", 0)
                edit.apply()
            }

            SavedType.FAVOURITE -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nav_current_list_filter", 1)
                edit.apply()
            }

            SavedType.LATER -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nav_current_list_filter", 2)
                edit.apply()
            }

            SavedType.VISITED -> {
                val edit = prefs.edit()
                edit.putInt("pref_user_nav_current_list_filter", 3)
                edit.apply()
            }
        }
    }

    fun storeMapPlaceToSave(place: SavedEntity?) {
        val prefs = defaultPrefs(context!!)
        // Same JSON round trip as the other entity stores: null becomes the text "null", and
        // loadMapPlaceToSave returns null for it.
        val serialized = Gson().toJson(place)
        val edit = prefs.edit()
        edit.putString("pref_user_place_to_save", serialized)
        edit.apply()
    }

    fun loadMapPlaceToSave(): SavedEntity? {
        val prefs = defaultPrefs(context!!)
        val gson = Gson()
        val json = prefs.getString("pref_user_place_to_save", null)
        val type: Type = object : TypeToken<SavedEntity>() {}.type

        return gson.fromJson(json, type)
    }

    fun storeMapPointToSave(point: PointEntity?) {
        val prefs = defaultPrefs(context!!)
        // Saved under its own key, separate from the place to save, so a point and a place can be
        // held at the same time.
        val serialized = Gson().toJson(point)
        val edit = prefs.edit()
        edit.putString("pref_user_coordinate_to_save", serialized)
        edit.apply()
    }

    fun loadMapPointToSave(): PointEntity? {
        val prefs = defaultPrefs(context!!)
        val gson = Gson()
        val json = prefs.getString("pref_user_coordinate_to_save", null)
        val type: Type = object : TypeToken<PointEntity>() {}.type

        return gson.fromJson(json, type)
    }

    fun storeMapSavedLocations(locations: ArrayList<SavedEntity>?) {
        val prefs = defaultPrefs(context!!)
        val serialized = Gson().toJson(locations)
        val edit = prefs.edit()
        edit.putString("pref_user_saved_locations", serialized)
        edit.apply()
    }

    fun loadMapSavedLocations(): ArrayList<SavedEntity>? {
        val prefs = defaultPrefs(context!!)
        val gson = Gson()
        val json = prefs.getString("pref_user_saved_locations", null)
        // The generic TypeToken lets each element come back as a SavedEntity rather than a map.
        val type: Type = object : TypeToken<ArrayList<SavedEntity>>() {}.type

        return gson.fromJson(json, type)
    }

    fun storeNavListDesc(desc: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_nav_list_desc", desc)
        prefs.apply()
    }

    fun loadNavListDesc(): Boolean {
        // Defaults to false, while the visit order below defaults to true. The two sort flags
        // start out opposite.
        return defaultPrefs(context!!).getBoolean("pref_user_nav_list_desc", false)
    }

    fun storeNavVisitDesc(desc: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_nav_visit_desc", desc)
        prefs.apply()
    }

    fun loadNavVisitDesc(): Boolean {
        return defaultPrefs(context!!).getBoolean("pref_user_nav_visit_desc", true)
    }

    fun storeNavSavedIsLinear(yes: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_app_nav_saved_is_linear", yes)
        prefs.apply()
    }

    fun loadNavSavedIsLinear(): Boolean {
        // Returns true until a false is stored.
        return defaultPrefs(context!!).getBoolean("pref_app_nav_saved_is_linear", true)
    }

    fun storeMapSavedQueries(queries: ArrayList<QueryEntity>?) {
        val prefs = defaultPrefs(context!!)
        val serialized = Gson().toJson(queries)
        val edit = prefs.edit()
        edit.putString("pref_user_saved_queries", serialized)
        edit.apply()
    }

    fun loadMapSavedQueries(): ArrayList<QueryEntity>? {
        val prefs = defaultPrefs(context!!)
        val gson = Gson()
        val json = prefs.getString("pref_user_saved_queries", null)
        // Keeps the QueryEntity element type through Gson, as the other list loads do.
        val type: Type = object : TypeToken<ArrayList<QueryEntity>>() {}.type

        return gson.fromJson(json, type)
    }

    fun storeMapDestination(dest: DestinationEntity?) {
        val prefs = defaultPrefs(context!!)
        val serialized = Gson().toJson(dest)
        val edit = prefs.edit()
        // The destination is stored as JSON under its own key. loadMapDestination returns null
        // both when nothing was stored and when null was stored.
        edit.putString("pref_app_map_destination", serialized)
        edit.apply()
    }

    fun loadMapDestination(): DestinationEntity? {
        val prefs = defaultPrefs(context!!)
        val gson = Gson()
        val json = prefs.getString("pref_app_map_destination", null)
        val type: Type = object : TypeToken<DestinationEntity>() {}.type

        return gson.fromJson(json, type)
    }

    fun storeMapIsRecalculating(provide: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_app_map_is_recalculating", provide)
        prefs.apply()
    }

    fun loadMapIsRecalculating(): Boolean {
        // Returns false until a true is stored, like trip-started, navigation-started, overview
        // and simulation flags below.
        return defaultPrefs(context!!).getBoolean("pref_app_map_is_recalculating", false)
    }

    fun storeMapTripIsStarted(started: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_app_map_trip_is_started", started)
        prefs.apply()
    }

    fun loadMapTripIsStarted(): Boolean {
        return defaultPrefs(context!!).getBoolean("pref_app_map_trip_is_started", false)
    }

    fun storeMapDisplayType(type: DisplayType) {
        val prefs = defaultPrefs(context!!)
        // The codes are RESET 0, ROUTES 1, OVERVIEW 2 and TURN_BY_TURN 3. They are listed in a
        // different order here than in loadMapDisplayType, so check them by value, not position,
        // when adding a type.
        when (type) {
            DisplayType.ROUTES -> {
                val edit = prefs.edit()
                edit.putInt("pref_app_map_nav_display_type", 1)
                edit.apply()
            }

            DisplayType.TURN_BY_TURN -> {
                val edit = prefs.edit()
                edit.putInt("pref_app_map_nav_display_type", 3)
                edit.apply()
            }

            DisplayType.RESET -> {
                val edit = prefs.edit()
                edit.putInt("pref_app_map_nav_display_type", 0)
                edit.apply()
            }

            DisplayType.OVERVIEW -> {
                val edit = prefs.edit()
                edit.putInt("pref_app_map_nav_display_type", 2)
                edit.apply()
            }
        }
    }

    fun loadMapDisplayType(): DisplayType {
        // An absent key gives 0, so a value never stored reads as RESET.
        return when (defaultPrefs(context!!).getInt("pref_app_map_nav_display_type", 0)) {
            0 -> {
                DisplayType.RESET
            }

            1 -> {
                DisplayType.ROUTES
            }

            2 -> {
                DisplayType.OVERVIEW
            }

            3 -> {
                DisplayType.TURN_BY_TURN
            }

            else -> {
                // A stored code outside 0 to 3, such as 7, reads as ROUTES here, not RESET. An
                // unknown code and an absent key therefore give different results.
                DisplayType.ROUTES
            }
        }
    }

    fun storeNavigationStarted(started: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_app_loc_navigation_started", started)
        prefs.apply()
    }

    fun loadNavigationStarted(): Boolean {
        return defaultPrefs(context!!).getBoolean("pref_app_loc_navigation_started", false)
    }

    fun storeMapDirections(routes: DirectionEntity?) {
        val prefs = defaultPrefs(context!!)
        // The directions entity is held as one JSON string. Its whole graph is written on each
        // store and parsed again on each load.
        val serialized = Gson().toJson(routes)
        val edit = prefs.edit()
        edit.putString("pref_app_map_directions_routes", serialized)
        edit.apply()
    }

    fun loadMapDirections(): DirectionEntity? {
        val prefs = defaultPrefs(context!!)
        val gson = Gson()
        val json = prefs.getString("pref_app_map_directions_routes", null)
        val type: Type = object : TypeToken<DirectionEntity>() {}.type

        return gson.fromJson(json, type)
    }

    fun storeMapTraffic(routes: TrafficEntity?) {
        val prefs = defaultPrefs(context!!)
        // The value passed as routes is stored under the traffic key, separate from the directions
        // key above.
        val serialized = Gson().toJson(routes)
        val edit = prefs.edit()
        edit.putString("pref_app_map_directions_traffic", serialized)
        edit.apply()
    }

    fun loadMapTraffic(): TrafficEntity? {
        val prefs = defaultPrefs(context!!)
        val gson = Gson()
        val json = prefs.getString("pref_app_map_directions_traffic", null)
        // Returns null when nothing was stored or null was stored. Otherwise it returns a fresh
        // TrafficEntity parsed from the saved text.
        val type: Type = object : TypeToken<TrafficEntity>() {}.type

        return gson.fromJson(json, type)
    }

    fun storeMapRouteIndex(index: Int) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putInt("pref_app_map_route_index", index)
        prefs.apply()
    }

    fun loadMapRouteIndex(): Int {
        // Returns -1 until an index is stored.
        return defaultPrefs(context!!).getInt("pref_app_map_route_index", -1)
    }

    fun storeMapDisplayOverview(overview: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_app_map_display_nav_overview", overview)
        prefs.apply()
    }

    fun loadMapDisplayOverview(): Boolean {
        // Returns false until an overview flag is stored.
        return defaultPrefs(context!!).getBoolean("pref_app_map_display_nav_overview", false)
    }

    fun storeNavigationIsSimulation(simulation: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_app_loc_navigation_is_simulation", simulation)
        prefs.apply()
    }

    fun loadNavigationIsSimulation(): Boolean {
        // Returns false until a simulation flag is stored.
        return defaultPrefs(context!!).getBoolean("pref_app_loc_navigation_is_simulation", false)
    }

    fun storeEnableVoiceInstruction(enable: Boolean) {
        val prefs = defaultPrefs(context!!).edit()
        prefs.putBoolean("pref_user_loc_is_voice_instruction", enable)
        prefs.apply()
    }

    fun loadEnableVoiceInstruction(): Boolean {
        // Defaults to true, so voice instructions read as on until a false is stored.
        return defaultPrefs(context!!).getBoolean("pref_user_loc_is_voice_instruction", true)
    }
}
