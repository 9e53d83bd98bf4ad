/*
 * Static helpers that connect the location screens to shared preferences, the location service and
 * static list caches. Methods that read preferences directly use the default SharedPreferences
 * from PreferenceHelper, and switch to DefaultPreferences.fallback when that lookup throws or
 * gives null. They then convert values for display (speed, distance, file size, day names), store
 * navigation state through NavigationPreferences, or send broadcasts that request location work.
 * Navigation logs flow from numbered JSON files in the app files directory into navLogs and
 * navLogEntries, then into LocationAdapter and the day sections in dayGroups. Saved places flow
 * from the JSON string under pref_user_saved_locations into filteredSavedLocations, SavedAdapter
 * and the letter sections in letterGroups. Each section builder reads the list its loader fills,
 * so the loader has to run first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.Spanned;

import com.dradabex.R;
import com.dradabex.extension.calendar.CalendarDate;
import com.dradabex.provider.InsightProvider;
import com.dradabex.provider.NotificationProvider;
import com.dradabex.service.insight.history.ActionType;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.DestinationEntity;
import com.dradabex.service.location.navigation.PoiEntity;
import com.dradabex.service.location.navigation.PoiType;
import com.dradabex.service.location.navigation.PointEntity;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.location.navigation.SavedType;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Utility class for location services and navigation operations.
 * This class provides static methods and fields for managing location tracking,
 * navigation history, POI searches and map operations.
 */
public final class LocationUtils {

    /**
     * Static holder for the current location service instance.
     */
    public static LocationService locationService = null;

    /**
     * Service connection used when binding to the LocationService.
     */
    public static final ServiceConnectionHolder serviceConnection = new ServiceConnectionHolder(3);

    /**
     * Navigation and location history containers shared across the app.
     */
    // NAVIGATION LOGS
    public static final ArrayList navLogs = new ArrayList<>();
    /**
     * Entries shown by the log adapter. createNavLogAdapter sorts this list in place, and when it
     * is null or empty it rebuilds it from disk through buildNavLogAdapter.
     */
    public static ArrayList navLogEntries = null;
    /**
     * Day sections built by createLogSections from the distinct genre values in navLogs, already
     * sorted for display.
     */
    public static ArrayList dayGroups = null;

    // SAVED LOCATIONS
    public static ArrayList savedLocations = null;
    /**
     * Result of the latest loadSavedLocations call. createSavedSections reads it and throws if it
     * is still null, so a load must come before the sections are built.
     */
    public static ArrayList filteredSavedLocations = null;
    /**
     * Letter sections built by createSavedSections, one per distinct uppercase first letter of the
     * filtered titles.
     */
    public static ArrayList letterGroups = null;

    /**
     * Location state flags and the last known sunrise/sunset times.
     */
    // LOCATION
    public static boolean isTripActive = false;
    /**
     * Copied from preferences by isNightTime and held in seconds, since isNightTime multiplies
     * them by 1000 before building a Date. The value -1 means they have not been read yet.
     */
    public static long sunriseTime = -1L;
    public static long sunsetTime = -1L;

    /**
     * Saves a nearby POI to the "later" list, tagged with the current nearby search type.
     */
    public static void saveNearbyPoi(Context context, PoiEntity poiEntity) {
        // A null context fails here, before any preference is read or any entity is built.
        Objects.requireNonNull(context);

        SharedPreferences prefs;
        // If the preference lookup throws or returns null, the fallback preferences are used
        // instead, so a stored value is never required for this method to continue.
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(prefs);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        // The stored index defaults to 0, which the switch maps to NONE. The table is the same one
        // startPoiSearch writes, so an index stored there reads back as the same PoiType here: for
        // example, 4 gives COFFEE.
        int typeIndex = prefs.getInt("pref_user_nearby_search", 0);

        // Convert the integer type index into a corresponding PoiType enum constant.
        final PoiType poiType;
        // This switch statement acts as a lookup table for PoiType based on the index.
        switch (typeIndex) {
            case 1: // PARKING
                poiType = PoiType.PARKING;
                break;
            case 2: // GAS
                poiType = PoiType.GAS;
                break;
            case 3: // RESTAURANTS
                poiType = PoiType.RESTAURANTS;
                break;
            case 4: // COFFEE
                poiType = PoiType.COFFEE;
                break;
            case 5: // HOTELS
                poiType = PoiType.HOTELS;
                break;
            case 6: // GROCERIES
                poiType = PoiType.GROCERIES;
                break;
            case 7: // CAR_WASH
                poiType = PoiType.CAR_WASH;
                break;
            case 8: // ATM
                poiType = PoiType.ATM;
                break;
            case 9: // MALLS
                poiType = PoiType.MALLS;
                break;
            case 10: // AIRPORTS
                poiType = PoiType.AIRPORTS;
                break;
            case 11: // HOSPITALS
                poiType = PoiType.HOSPITALS;
                break;
            case 12: // PHARMACIES
                poiType = PoiType.PHARMACIES;
                break;
            case 13: // LIBRARIES
                poiType = PoiType.LIBRARIES;
                break;
            case 14: // MOVIES
                poiType = PoiType.MOVIES;
                break;
            case 15: // MUSEUMS
                poiType = PoiType.MUSEUMS;
                break;
            default:
                // If the index is not in the range 1-15, default to NONE.
                poiType = PoiType.NONE;
        }

        // Check if both latitude and longitude are available for the POI.
        LatLng coords = (poiEntity.getGetLat() != null && poiEntity.getGetLng() != null) ? new LatLng(Double.parseDouble(poiEntity.getGetLat()), Double.parseDouble(poiEntity.getGetLng())) : null;

        // This instance will hold all the data for the POI to be saved.
        SavedEntity savedEntity = new SavedEntity(System.currentTimeMillis(), (String) Objects.requireNonNull(poiEntity.getGetName()), (String) Objects.requireNonNull(poiEntity.getGetPlaceId()), SavedType.LATER, false, false, poiType, (String) null, coords);

        // Coordinates are built only when both strings are present, and each is parsed with
        // Double.parseDouble, so a non-numeric string throws NumberFormatException. A null name or
        // place id throws NullPointerException before anything is stored. The entity is stamped
        // with the current time, typed LATER and handed to setPlaceToSave.
        new NavigationPreferences(context).setPlaceToSave(savedEntity);
    }

    /**
     * Stores a map point as a LATER entry. The address becomes the title, the POI type is null and
     * the coordinates are passed through as given. A null address or place id throws
     * NullPointerException.
     */
    public static void saveMapPoint(Context context, PointEntity pointEntity) {
        SavedEntity savedEntity = new SavedEntity(System.currentTimeMillis(), (String) Objects.requireNonNull(pointEntity.getGetAddress()), (String) Objects.requireNonNull(pointEntity.getGetPlaceId()), (SavedType) SavedType.LATER, false, false, (PoiType) null, (String) null, (LatLng) pointEntity.getGetCoordinates());
        new NavigationPreferences(context).setPlaceToSave(savedEntity);
    }

    /**
     * Converts speed from meters per second to km/h or mph, depending on the unit setting.
     * Returns 0 if speed is unavailable (-1).
     */
    public static int convertSpeedToKmh(Context context, float speedMs) {
        // The result stays 0 for the -1 marker of an unknown speed. Both branches first multiply
        // by 18 and divide by 5, which is 3.6: 10 m/s gives 36 km/h. The imperial branch then
        // scales by 0.6214, so 10 m/s gives 22 (36 × 0.6214 = 22.37). The int casts truncate
        // toward zero rather than round.
        int speedLimit = 0;
        boolean useMetric;

        if (speedMs == -1.0f) {
            speedLimit = 0; // Unknown speed
        } else {
            // Access shared preferences for unit settings
            SharedPreferences prefs;
            try {
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                Objects.requireNonNull(prefs);
            } catch (Exception e) {
                prefs = DefaultPreferences.fallback;
            }
            useMetric = prefs.getBoolean("pref_user_loc_is_metric", true);

            if (useMetric) {
                // Convert m/s to km/h (3.6 conversion factor)
                speedLimit = (int) ((speedMs * 18) / 5);
            } else {
                // Convert m/s to mph (2.2369 conversion factor)
                speedLimit = ((int) ((speedMs * 18) / 5 * 0.6214));
            }
        }
        return speedLimit;
    }

    /**
     * Stores the chosen category through NavigationPreferences, broadcasts the POI_SEARCH request,
     * and records the action in InsightProvider with the category index as text and its display
     * name from MapProvider. This index table is the inverse of the one in saveNearbyPoi, so a new
     * PoiType needs a case in both switches; here a missing case reaches the default branch and
     * throws NoWhenBranchMatchedException.
     */
    public static void startPoiSearch(Context context, PoiType type) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(type);
        new NavigationPreferences(context).setNearbySearch(type);
        final int typeIndex;
        // Map the PoiType to the index stored in the nearby search preference.
        switch (type) {
            case NONE:
                typeIndex = 0;
                break;
            case PARKING:
                typeIndex = 1;
                break;
            case GAS:
                typeIndex = 2;
                break;
            case RESTAURANTS:
                typeIndex = 3;
                break;
            case COFFEE:
                typeIndex = 4;
                break;
            case HOTELS:
                typeIndex = 5;
                break;
            case GROCERIES:
                typeIndex = 6;
                break;
            case CAR_WASH:
                typeIndex = 7;
                break;
            case ATM:
                typeIndex = 8;
                break;
            case MALLS:
                typeIndex = 9;
                break;
            case AIRPORTS:
                typeIndex = 10;
                break;
            case HOSPITALS:
                typeIndex = 11;
                break;
            case PHARMACIES:
                typeIndex = 12;
                break;
            case LIBRARIES:
                typeIndex = 13;
                break;
            case MOVIES:
                typeIndex = 14;
                break;
            case MUSEUMS:
                typeIndex = 15;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        String actionName = com.dradabex.provider.MapProvider.INSTANCE.getPoiName(context, type);
        sendLocationRequest(context, com.dradabex.service.location.navigation.ApiType.POI_SEARCH);
        InsightProvider.INSTANCE.storeAction(context, ActionType.NAVIGATE_POI, System.currentTimeMillis(), String.valueOf(typeIndex), actionName);
    }

    /**
     * Maps each ApiType to a fixed action string and sends it as a plain broadcast. The intent
     * carries only the action, so any parameters travel some other way; startPoiSearch, for
     * example, stores the search type before calling this. An ApiType constant with no case throws
     * NoWhenBranchMatchedException.
     */
    public static void sendLocationRequest(Context context, com.dradabex.service.location.navigation.ApiType action) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(action);
        String actionName;
        switch (action) {
            case POI_SEARCH:
                actionName = "com.dradabex.location.service.LOC_POI_SEARCH";
                break;
            case PLACE_DETAILS:
                actionName = "com.dradabex.location.service.LOC_PLACE_DETAILS";
                break;
            case PLACE_AUTO:
                actionName = "com.dradabex.location.service.LOC_PLACE_AUTO_REQUEST";
                break;
            case POINT:
                actionName = "com.dradabex.location.service.LOC_POINT_SEARCH";
                break;
            case DIRECTIONS:
                actionName = "com.dradabex.location.service.LOC_DIRECTIONS_REQUEST";
                break;
            case RECALCULATE:
                actionName = "com.dradabex.location.service.LOC_RECALCULATE_REQUEST";
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        context.sendBroadcast(new android.content.Intent(actionName));
    }

    /**
     * Returns an adapter over navLogEntries after sorting it in place: ascending by
     * MultiComparator(23) when sortMode is false, and in reverse when it is true. A null or empty
     * list goes to buildNavLogAdapter instead, which reloads from disk and applies the stored
     * order preference rather than sortMode.
     */
    public static com.dradabex.service.location.log.LocationAdapter createNavLogAdapter(MainActivity mainActivity, boolean sortMode) {

        if (navLogEntries == null || navLogEntries.isEmpty()) {
            return LocationUtils.buildNavLogAdapter(mainActivity);
        }
        if (!sortMode) {
            if (navLogEntries != null && navLogEntries.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(navLogEntries, new MultiComparator(23));
            }
        } else if (navLogEntries != null && navLogEntries.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(navLogEntries, Collections.reverseOrder(new MultiComparator(23)));
        }
        // The adapter receives the shared list itself, so any later sort of navLogEntries reorders
        // the adapter's data as well.
        return new com.dradabex.service.location.log.LocationAdapter(mainActivity, navLogEntries);
    }

    /**
     * Sorts the shared savedLocations in place, by MultiComparator(25) when sortBy is false and by
     * EntityComparator(2) when it is true, and wraps the list in a SavedAdapter. With no list it
     * delegates to createSavedListAdapter, which takes the filter and order from preferences and
     * ignores sortBy.
     */
    public static com.dradabex.service.location.navigation.SavedAdapter createSavedAdapter(MainActivity mainActivity, boolean sortBy) {

        if (savedLocations == null || savedLocations.isEmpty()) {
            return LocationUtils.createSavedListAdapter(mainActivity);
        }
        if (!sortBy) {
            if (savedLocations != null && savedLocations.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(savedLocations, new MultiComparator(25));
            }
        } else if (savedLocations != null && savedLocations.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(savedLocations, new EntityComparator(2));
        }
        return new com.dradabex.service.location.navigation.SavedAdapter(mainActivity, Objects.requireNonNull(savedLocations));
    }

    /**
     * Same flow as createSavedAdapter, but it chooses between EntityComparator(0) and
     * EntityComparator(1) and shares the same fallback.
     */
    public static com.dradabex.service.location.navigation.SavedAdapter createSavedAdapterByDate(MainActivity mainActivity, boolean sortDateDesc) {

        if (savedLocations == null || savedLocations.isEmpty()) {
            return LocationUtils.createSavedListAdapter(mainActivity);
        }
        if (!sortDateDesc) {
            if (savedLocations != null && savedLocations.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(savedLocations, new EntityComparator(0));
            }
        } else if (savedLocations != null && savedLocations.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(savedLocations, new EntityComparator(1));
        }
        return new com.dradabex.service.location.navigation.SavedAdapter(mainActivity, Objects.requireNonNull(savedLocations));
    }

    /**
     * Sorts a saved locations list, optionally applying a second ordering
     */
    public static void sortSavedList(ArrayList list, boolean reverse) {

        // The first sort always runs, and when reverse is set the second sort replaces that order.
        // Both sorts are stable, so entries that EntityComparator(2) ranks as equal keep the order
        // given by the first sort. An empty list passes through unchanged.
        Collections.sort(list, new MultiComparator(25));
        if (reverse && list.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(list, new EntityComparator(2));
        }
    }

    /**
     * Restarts the application by launching MainActivity with restart flag
     */
    public static void restartApp(Context context) {
        // The restart flag is written with apply, which updates the in-memory preferences at once
        // and writes to disk in the background, so a read of the same preferences inside this
        // process already sees true. FLAG_ACTIVITY_NEW_TASK lets the launch work from a context
        // that is not an Activity.
        SharedPreferences sharedPreferences;
        try {
            sharedPreferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(sharedPreferences);
        } catch (Exception e) {
            sharedPreferences = DefaultPreferences.fallback;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Objects.requireNonNull(editor);
        editor.putBoolean("pref_app_config_need_restart", true);
        editor.apply();

        Intent restartIntent = new Intent(context, MainActivity.class);
        restartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(restartIntent);
    }

    /**
     * Retrieves saved locations from SharedPreferences.
     * Optionally filters by place type and/or starting letter.
     */
    public static ArrayList loadSavedLocations(MainActivity mainActivity, SavedType savedType, Character placeTitle) {

        // Parses the whole saved list on every call. When the parse gives null or an empty list,
        // the result is an empty list. Either way the result also replaces filteredSavedLocations,
        // which createSavedSections reads next.
        ArrayList filteredList = new ArrayList<>();
        ArrayList allSavedPlaces = null;
        SharedPreferences prefs;
        // Retrieve saved locations from SharedPreferences
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(mainActivity);
            Objects.requireNonNull(prefs);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        String savedLocationsJson = prefs.getString("pref_user_saved_locations", null);

        // Convert saved locations JSON to ArrayList
        Type listType = new SavedEntityListType().getType();

        allSavedPlaces = (ArrayList) JsonHelper.fromJson(savedLocationsJson, listType);

        // Ensure we have saved locations to process
        if (allSavedPlaces != null && !allSavedPlaces.isEmpty()) {
            for (Object item : allSavedPlaces) {
                SavedEntity savedLocation = (SavedEntity) item;
                // When the filter is PERSONAL this check also drops null entries. It runs before
                // the home/work relabelling, while the other type checks run after it. A null
                // savedType applies no type filter at all.
                if (savedType == SavedType.PERSONAL &&
                        (savedLocation != null ? savedLocation.getGetPlaceType() : null) != SavedType.PERSONAL) {
                    continue;
                }
                // Handle location name display for home/work shortcuts
                if (savedLocation.getGetIsHome() || savedLocation.getGetIsWork()) {
                    String name;
                    if (savedLocation.getGetIsHome()) {
                        name = mainActivity.getText(R.string.nav_shortcut_home).toString();
                    } else if (savedLocation.getGetIsWork()) {
                        name = mainActivity.getText(R.string.nav_shortcut_work).toString();
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    // The stored title moves to the detail line and the localized Home or Work
                    // label becomes the title. The objects come from a fresh parse, so only the
                    // returned copies change. Because the letter filter below tests the new title,
                    // a home entry titled "Main St" is matched by the first letter of the Home
                    // label, not by "M".
                    savedLocation.setPlaceDetail(savedLocation.getGetPlaceTitle());
                    savedLocation.setPlaceTitle(name);
                }
                if (savedType == SavedType.FAVOURITE &&
                        savedLocation.getGetPlaceType() != SavedType.FAVOURITE) {
                    continue;
                }

                if (savedType == SavedType.LATER &&
                        savedLocation.getGetPlaceType() != SavedType.LATER) {
                    continue;
                }

                if (savedType == SavedType.VISITED &&
                        savedLocation.getGetPlaceType() != SavedType.VISITED) {
                    continue;
                }

                // Apply letter filter if specified
                if (placeTitle != null) {
                    // Both sides are lowercased, so "b" and "B" select the same titles.
                    // StringsKt.first throws NoSuchElementException when a title is empty.
                    String titleStr = savedLocation.getGetPlaceTitle();

                    // Skip if title doesn't start with specified letter
                    if (titleStr == null ||
                            Character.toLowerCase(kotlin.text.StringsKt.first(titleStr)) !=
                                    Character.toLowerCase(placeTitle)) {
                        continue;
                    }

                }
                // Add location to the result list
                filteredList.add(savedLocation);
            }
        }
        // Replacing the static reference, rather than filling the old list, leaves any list handed
        // out earlier unchanged.
        filteredSavedLocations = filteredList;
        return filteredList;
    }

    /**
     * Checks if a place is already saved in the user's saved locations
     */
    public static boolean isPlaceSaved(Context context, String placeId) {

        // The saved list is parsed once only to check that it is non-null; then the same
        // preference is read and parsed again, and that second copy is scanned. The comparison
        // uses Intrinsics.areEqual, which handles null, so a null placeId matches a null entry or
        // an entry whose place id is null.
        Objects.requireNonNull(context);
        SharedPreferences prefs;
        boolean isExist = false;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(prefs);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }

        String savedLocationsJson = prefs.getString("pref_user_saved_locations", null);
        Type listType = new SavedEntityListType().getType();
        ArrayList allSavedPlaces = (ArrayList) JsonHelper.fromJson(savedLocationsJson, listType);

        if (allSavedPlaces != null) {
            try {
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                Objects.requireNonNull(prefs);
            } catch (Exception e) {
                prefs = DefaultPreferences.fallback;
            }

            String savedLocationsJson2 = prefs.getString("pref_user_saved_locations", null);
            Type listType2 = new SavedEntityListType().getType();
            ArrayList allSavedPlaces2 = (ArrayList) JsonHelper.fromJson(savedLocationsJson2, listType2);
            if (allSavedPlaces2 != null && !allSavedPlaces2.isEmpty()) {
                for (Object item : allSavedPlaces2) {
                    SavedEntity savedLocation = (SavedEntity) item;
                    if (kotlin.jvm.internal.Intrinsics.areEqual((savedLocation != null ? savedLocation.getGetPlaceId() : null), placeId)) {
                        isExist = true;
                        break;
                    }
                }
            }
        }
        return isExist;
    }

    /**
     * Updates the day/night mode preference based on sunrise/sunset times or the system UI mode
     */
    public static void updateNightMode(Context context, boolean autoRestart) {
        // Makes pref_app_loc_is_night the opposite of isNightTime. When isNightTime is true and
        // the flag is true, the flag is set to false; when isNightTime is false and the flag is
        // false, it is set to true. A flag that already matches is left alone and no restart
        // happens. With autoRestart set, each change is followed by restartApp.
        boolean isExist;
        // Current time is between sunrise and sunset
        if (isNightTime(context)) {
            SharedPreferences prefs;
            try {
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                Objects.requireNonNull(prefs);
            } catch (Exception e) {
                prefs = DefaultPreferences.fallback;
            }

            isExist = prefs.getBoolean("pref_app_loc_is_night", false);
            if (isExist) {
                // Update preference to day mode (false)

                SharedPreferences prefs2;
                try {
                    prefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    Objects.requireNonNull(prefs2);
                } catch (Exception e) {
                    prefs2 = DefaultPreferences.fallback;
                }

                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs2, "pref_app_loc_is_night", false);
                if (autoRestart) {
                    LocationUtils.restartApp(context);
                }
                // Returning here stops the second isNightTime check from running after a change
                // has just been written.
                return;
            }
        }

        // Current time is not between sunrise and sunset
        if (!isNightTime(context)) {
            SharedPreferences prefs;
            try {
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                Objects.requireNonNull(prefs);
            } catch (Exception e) {
                prefs = DefaultPreferences.fallback;
            }

            isExist = prefs.getBoolean("pref_app_loc_is_night", false);
            if (!isExist) {
                // Update preference to night mode (true)

                SharedPreferences prefs2;
                try {
                    prefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                    Objects.requireNonNull(prefs2);
                } catch (Exception e) {
                    prefs2 = DefaultPreferences.fallback;
                }

                com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs2, "pref_app_loc_is_night", true);
                if (autoRestart) {
                    LocationUtils.restartApp(context);
                }
            }
        }
    }

    /**
     * Returns true when the current time lies between sunrise and sunset, or, without
     * stored sunrise/sunset times, when the system UI mode is not night.
     */
    public static boolean isNightTime(Context context) {
        // Reads both stored times twice. The first pair only tests whether either one is missing
        // (-1); the second pair is copied into the static sunriseTime and sunsetTime, so those
        // fields update as a side effect of any call that finds stored times.
        Objects.requireNonNull(context);

        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(prefs);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        long sunriseFromPrefs = prefs.getLong("pref_app_weather_sunrise", -1L);

        SharedPreferences prefs2;
        try {
            prefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(prefs2);
        } catch (Exception e) {
            prefs2 = DefaultPreferences.fallback;
        }
        long sunsetFromPrefs = prefs2.getLong("pref_app_weather_sunset", -1L);
        boolean result;

        // Check if sunrise/sunset times are available from weather API
        if (sunriseFromPrefs != -1 && sunsetFromPrefs != -1) {

            SharedPreferences prefs3;
            try {
                prefs3 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                Objects.requireNonNull(prefs3);
            } catch (Exception e) {
                prefs3 = DefaultPreferences.fallback;
            }
            sunriseTime = prefs3.getLong("pref_app_weather_sunrise", -1L);

            SharedPreferences prefs4;
            try {
                prefs4 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                Objects.requireNonNull(prefs4);
            } catch (Exception e) {
                prefs4 = DefaultPreferences.fallback;
            }
            sunsetTime = prefs4.getLong("pref_app_weather_sunset", -1L);

            // Format sunrise time to HMM for comparison
            String sunriseTimeStr = new StringBuilder().append(new SimpleDateFormat("H", Locale.ENGLISH).format(new Date(sunriseTime * 1000))).append(new SimpleDateFormat("mm", Locale.ENGLISH).format(new Date(sunriseTime * 1000))).toString();

            // Format sunset time to HMM for comparison
            String sunsetTimeStr = new StringBuilder().append(new SimpleDateFormat("H", Locale.ENGLISH).format(new Date(sunsetTime * 1000))).append(new SimpleDateFormat("mm", Locale.ENGLISH).format(new Date(sunsetTime * 1000))).toString();

            // Convert to integers for easier comparison
            int sunriseTimeNum = Integer.parseInt(sunriseTimeStr);
            // Each time is formatted in the device default time zone as the hour without padding
            // followed by two-digit minutes. So 06:05 becomes "605" and 19:40 becomes "1940", and
            // the parsed integers sort in the same order as clock times within one day.
            int sunsetTimeNum = Integer.parseInt(sunsetTimeStr);

            // Get current time in HMM format
            Date now = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, giving the same H-then-mm
            // number. Worked case: sunrise 605 and sunset 1940 take the first branch, giving true
            // at 1230 and false at 2100. Sunrise 2300 and sunset 500 take the second branch,
            // giving true at 2330 and at 400 and false at 1200.
            int currentTimeStr = calendar.get(11) * 100 + calendar.get(12);

            // Determine if current time is during daylight hours
            if (sunsetTimeNum > sunriseTimeNum) {
                // Normal case: sunset occurs after sunrise
                result = currentTimeStr >= sunriseTimeNum && currentTimeStr <= sunsetTimeNum;
            } else if (sunsetTimeNum < sunriseTimeNum) {

                // Unusual case: sunset occurs before sunrise (crossing midnight)
                result = currentTimeStr >= sunriseTimeNum || currentTimeStr <= sunsetTimeNum;
            } else {
                // Equal sunrise and sunset values, for example both 1200, always give false.
                result = false;
            }
        } else {
            // Fall back to system UI mode if weather data is unavailable
            int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

            // The system fallback is true only when the UI mode reports not-night. An undefined
            // mode (0) or night mode gives false.
            result = currentNightMode != 0 && currentNightMode == Configuration.UI_MODE_NIGHT_NO;
        }
        return result;
    }

    /**
     * Maps day abbreviations to numeric index (Sunday = 1, Monday = 2, etc.)
     */
    public static int dayOfWeekIndex(String day) {

        // Prefix matching is case-sensitive (ignoreCase is false), so only lowercase English
        // prefixes match: "sun" and "sunday" give 1, but "Sunday" gives 0. A null string or any
        // other text also gives 0.
        if (day != null) {
            if (kotlin.text.StringsKt.startsWith(day, "su", false)) {
                return 1;
            }
            if (kotlin.text.StringsKt.startsWith(day, "mo", false)) {
                return 2;
            }
            if (kotlin.text.StringsKt.startsWith(day, "tu", false)) {
                return 3;
            }
            if (kotlin.text.StringsKt.startsWith(day, "we", false)) {
                return 4;
            }
            if (kotlin.text.StringsKt.startsWith(day, "th", false)) {
                return 5;
            }
            if (kotlin.text.StringsKt.startsWith(day, "fr", false)) {
                return 6;
            }
            if (kotlin.text.StringsKt.startsWith(day, "sa", false)) {
                return 7;
            }
        }
        return 0;
    }

    /**
     * Checks if the app has location permission
     */
    public static boolean hasLocationPermission(Context context) {
        Objects.requireNonNull(context);
        // Only ACCESS_FINE_LOCATION is checked, and 0 is PackageManager.PERMISSION_GRANTED, so an
        // app holding only coarse location gets false.
        return (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0);
    }

    /**
     * Formats distance values for display or speech based on unit preferences
     * @param distanceInMeters Distance in meters
     * @param formatForSpeech Whether to format for speech
     * @return Formatted distance string with appropriate units
     */
    public static String formatDistanceSpeech(Context context, float distanceInMeters, boolean formatForSpeech) {
        // Below 100 m the metric branch stays in meters, and below 161 m the imperial branch uses
        // feet; longer distances go to kilometers or miles. Each branch prints one decimal in the
        // default locale: 42 m gives "42.0" meters, 100 m imperial gives "328.1" feet and 2500 m
        // metric gives "2.5" km. The number is placed into the speech or display resource, and a
        // failure is reported through showError and returns "".
        Objects.requireNonNull(context);
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(prefs);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        boolean useMetricUnits = prefs.getBoolean("pref_user_loc_is_metric", true);
        double formattedDistance;

        int unitResource;

        // Convert distance to meters, feet, km, or miles based on settings
        if (useMetricUnits && distanceInMeters < 100.0f) {
            formattedDistance = distanceInMeters;
            unitResource = formatForSpeech ? R.string.distance_meter_speech : R.string.distance_meter;
        } else if (!useMetricUnits && distanceInMeters < 161.0f) {
            formattedDistance = distanceInMeters * 3.28084f;
            unitResource = formatForSpeech ? R.string.distance_feet_speech : R.string.distance_feet;
        } else if (useMetricUnits) {
            formattedDistance = distanceInMeters / 1000.0f;
            unitResource = formatForSpeech ? R.string.distance_km_speech : R.string.distance_km;
        } else {
            formattedDistance = distanceInMeters / 1609.34f;
            unitResource = formatForSpeech ? R.string.distance_mile_speech : R.string.distance_mile;
        }

        // Format with one decimal place
        double finalFormattedDistance = formattedDistance;
        try {
            return Objects.requireNonNull(context.getString(unitResource, String.format("%.1f", new Object[]{finalFormattedDistance})));
        } catch (Exception exception) {
            String errorMsg = exception.getLocalizedMessage();
            NotificationProvider.INSTANCE.showError(context, 735, errorMsg);
            return "";
        }
    }

    /**
     * Formats distance values for display based on unit preferences
     * Returns a properly formatted and translated distance string
     */
    public static CharSequence formatDistance(Context context, float raw) {
        // Unlike formatDistanceSpeech, short distances are truncated to whole units: 99.9 m gives
        // "99", and 150 m imperial gives 492 feet (150 × 3.28084 = 492.1). Longer distances use
        // one decimal, so 1234 m gives "1.2" km or "0.8" miles. The try covers only the kilometer
        // and mile branches.
        Objects.requireNonNull(context);
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(prefs);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        boolean metric = prefs.getBoolean("pref_user_loc_is_metric", true);
        // Short distances are shown as whole meters or feet
        if (metric && raw < 100.0f) {
            return getFormattedSpanned(R.string.distance_meter_format, context, String.format(String.valueOf((int) raw)));
        }
        if (!metric && raw < 161.0f) {
            return getFormattedSpanned(R.string.distance_feet_format, context, String.format(String.valueOf((int) (double) (raw * 3.28084f))));
        }
        String value = String.format("%.1f", new Object[]{(double) (raw / (metric ? 1000.0f : 1609.34f))});
        try {
            if (metric) {
                return getFormattedSpanned(R.string.distance_km_format, context, String.format(value));
            }
            return getFormattedSpanned(R.string.distance_mile_format, context, String.format(value));
        } catch (Exception e) {
            String error = e.getLocalizedMessage();
            // Error logging
            NotificationProvider.INSTANCE.showError(context, 766, error);
            return "";
        }
    }


    /**
     * Retrieves navigation logs for a specific date
     * @param targetCalendar Calendar representing the target date
     * @return Sorted ArrayList of MediaDetails for matching logs
     */
    public static ArrayList getLogsForDate(java.util.Calendar targetCalendar) {

        // Matches logs by calendar day in the device default time zone, reading durationUs, which
        // loadNavLogs fills with the millisecond timestamp taken from the file name. One Calendar
        // is reused for every log, and navLogs must already be loaded. Two or more matches come
        // back in the reversed MultiComparator(23) order as a new list; zero or one match returns
        // the list as built.
        ArrayList results = new ArrayList<>();

        // Extract date parts from the target calendar
        int targetYear = targetCalendar.get(java.util.Calendar.YEAR);
        int targetMonth = targetCalendar.get(java.util.Calendar.MONTH) + 1; // Calendar months are 0-indexed
        int targetDay = targetCalendar.get(java.util.Calendar.DAY_OF_MONTH);

        // Create reusable calendar for comparisons
        java.util.Calendar logCalendar = java.util.Calendar.getInstance();

        // Find all logs that match the specified date
        for (Object item : navLogs) {
            MediaDetails mediaDetails = (MediaDetails) item;
            logCalendar.setTimeInMillis(mediaDetails.durationUs);

            int logYear = logCalendar.get(java.util.Calendar.YEAR);
            int logMonth = logCalendar.get(java.util.Calendar.MONTH) + 1;
            int logDay = logCalendar.get(java.util.Calendar.DAY_OF_MONTH);

            // Add matching logs to the results
            if (targetYear == logYear && targetMonth == logMonth && targetDay == logDay) {
                results.add(mediaDetails);
            }
        }

        // Sort results if there are multiple entries
        if (results.size() > 1) {
            List sortedList = kotlin.collections.CollectionsKt.sortedWith(results, Collections.reverseOrder(new MultiComparator(23)));
            return (ArrayList) new ArrayList<>(sortedList);
        } else {
            return results;
        }
    }

    /**
     * Retrieves navigation logs whose day name starts with the given 3-letter code
     * @param dayCode 3-letter day code
     * @return Sorted ArrayList of MediaDetails for matching logs
     */
    public static ArrayList getLogsForDay(String dayCode) {

        // Create results container
        ArrayList results = new ArrayList<>();

        // Filter logs by matching day code
        for (Object item : navLogs) {
            // Compares the first three characters of genre with dayCode, ignoring case. genre
            // holds the translated day name from getDayName, so dayCode has to match the start of
            // that localized name. substring(0, 3) needs at least three characters or it throws
            // StringIndexOutOfBoundsException. A null entry or null genre gives null, which
            // matches only a null dayCode.
            MediaDetails mediaDetails = (MediaDetails) item;
            String extractedDayCode = (mediaDetails != null && mediaDetails.genre != null) ?
                    mediaDetails.genre.substring(0, 3) : null;

            // Add logs that match the requested day code
            if (kotlin.text.StringsKt.equals(extractedDayCode, dayCode, true)) {
                results.add(mediaDetails);
            }
        }

        // Sort results if there are multiple entries
        if (results.size() > 1) {
            List sortedList = kotlin.collections.CollectionsKt.sortedWith(results, Collections.reverseOrder(new MultiComparator(23)));
            return (ArrayList) new ArrayList<>(sortedList);
        } else {
            return results;
        }
    }

    /**
     * Converts a LatLng to an Android Location object
     * @param coords LatLng coordinates
     * @return Location with the same latitude and longitude
     */
    public static android.location.Location toLocation(com.google.android.gms.maps.model.LatLng coords) {
        // The provider name is empty and only latitude and longitude are set; time, accuracy and
        // the other fields keep their Location defaults.
        Objects.requireNonNull(coords);

        android.location.Location location = new android.location.Location("");
        location.setLatitude(coords.latitude);
        location.setLongitude(coords.longitude);

        return location;
    }

    /**
     * Formats a distance in meters as kilometers or miles with one decimal place
     */
    public static String formatSpeedKmh(Context context, float speedMs) {
        // The input is divided by 1000 in metric or by 1609.344 otherwise, then printed with one
        // decimal in the default locale: 2500 gives "2.5" or "1.6". The -1 marker returns "0"
        // without reading preferences, and the final else can never be reached because the boolean
        // is either true or false.
        String speedValue;
        SharedPreferences prefs;

        // Handle unknown value
        if (speedMs == -1.0f) {
            speedValue = "0";
        } else {
            try {
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                Objects.requireNonNull(prefs);
            } catch (Exception e) {
                prefs = DefaultPreferences.fallback;
            }
            boolean useMetricUnits = prefs.getBoolean("pref_user_loc_is_metric", true);

            if (useMetricUnits) {
                // Convert to kilometers
                speedValue = String.format("%.1f", new Object[]{speedMs / 1000.0f});
            } else if (!useMetricUnits) {
                // Convert to miles
                speedValue = String.format("%.1f", new Object[]{speedMs / 1609.344});
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return speedValue;
    }


    /**
     * Creates day sections for the navigation log list
     */
    public static ContactIndex createLogSections(MainActivity mainActivity) {
        // Collects the distinct genre values of navLogs, where a null entry adds a null label.
        // Each value is wrapped in a DayGroup that carries dayOfWeekIndex of that label. The
        // groups are sorted by SortComparator(24), because HashSet order is unspecified, then
        // stored in dayGroups and passed to a ContactIndex(2) bound to the activity. An empty
        // navLogs gives an empty index.
        ArrayList logSections = new ArrayList<>();

        HashSet uniqueGenreSet = new HashSet<>();
        Iterator logIterator = navLogs.iterator();
        while (logIterator.hasNext()) {
            MediaDetails musicLog = (MediaDetails) logIterator.next();
            uniqueGenreSet.add((musicLog != null ? musicLog.genre : null));
        }
        Iterator uniqueGenre = uniqueGenreSet.iterator();
        while (uniqueGenre.hasNext()) {
            String genre = (String) uniqueGenre.next();
            int index = dayOfWeekIndex(genre);
            DayGroup weekdayItem = new DayGroup();
            weekdayItem.label = genre;
            weekdayItem.dayIndex = index;
            logSections.add(weekdayItem);
        }
        ArrayList logSectionSorted = new ArrayList(kotlin.collections.CollectionsKt.sortedWith(logSections, new SortComparator(24)));
        dayGroups = logSectionSorted;
        Objects.requireNonNull(dayGroups);
        ContactIndex sectionIndex = new ContactIndex(2);
        sectionIndex.activity = mainActivity;
        sectionIndex.items = dayGroups;
        return sectionIndex;
    }

    /**
     * Builds and prepares the navigation log adapter
     * Loads logs, sorts by preference, and configures the adapter
     */
    public static com.dradabex.service.location.log.LocationAdapter buildNavLogAdapter(MainActivity activity) {
        // loadNavLogs runs twice. The first result becomes navLogEntries, and the second, loaded
        // after the order preference is read, feeds the adapter. Each call clears and refills
        // navLogs, so when the first call returned navLogs itself (zero or one log), navLogEntries
        // now holds the reloaded entries; a larger first result is a separate copy.
        navLogEntries = loadNavLogs(activity);
        // Get sorting preference
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        boolean reverseOrder = prefs.getBoolean("pref_user_nav_log_desc", false);

        // Load and sort logs
        ArrayList logs = loadNavLogs(activity);
        // The ascending sort always runs. When pref_user_nav_log_desc is true, its order is
        // replaced by the reverse; the preference defaults to false.
        Collections.sort(logs, new MultiComparator(23));
        if (reverseOrder && logs.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(logs, Collections.reverseOrder(new MultiComparator(23)));
        }
        return new com.dradabex.service.location.log.LocationAdapter(activity, logs);
    }

    /**
     * Gets the translated name for a day code
     */
    public static String getDayName(MainActivity mainActivity, String dayCode) {

            // Get translated day names
            String sunday = mainActivity.getText(R.string.nav_log_day_sunday).toString();
            // All seven labels are read before any matching. Matching uses the same case-sensitive
            // lowercase prefixes as dayOfWeekIndex, and a null or unmatched code returns an empty
            // string.
            String monday = mainActivity.getText(R.string.nav_log_day_monday).toString();
            String tuesday = mainActivity.getText(R.string.nav_log_day_tuesday).toString();
            String wednesday = mainActivity.getText(R.string.nav_log_day_wednesday).toString();
            String thursday = mainActivity.getText(R.string.nav_log_day_thursday).toString();
            String friday = mainActivity.getText(R.string.nav_log_day_friday).toString();
            String saturday = mainActivity.getText(R.string.nav_log_day_saturday).toString();

            // Match day code to name
            if (dayCode != null) {
                if (kotlin.text.StringsKt.startsWith(dayCode, "su", false)) {
                    return sunday;
                }
                else if (kotlin.text.StringsKt.startsWith(dayCode, "mo", false)) {
                    return monday;
                }
                else if (kotlin.text.StringsKt.startsWith(dayCode, "tu", false)) {
                    return tuesday;
                }
                else if (kotlin.text.StringsKt.startsWith(dayCode, "we", false)) {
                    return wednesday;
                }
                else if (kotlin.text.StringsKt.startsWith(dayCode, "th", false)) {
                    return thursday;
                }
                else if (kotlin.text.StringsKt.startsWith(dayCode, "fr", false)) {
                    return friday;
                }
                else if (kotlin.text.StringsKt.startsWith(dayCode, "sa", false)) {
                    return saturday;
                }
            }
        return "";

    }

    /**
     * Loads navigation logs from JSON files in app storage
     * @return ArrayList of MediaDetails containing log information
     */
    public static ArrayList loadNavLogs(MainActivity activity) {
        // Reference the static list for storing logs

        if (!navLogs.isEmpty()) {
            // navLogs is cleared first so that repeated loads do not pile up duplicate entries in
            // the shared list.
            navLogs.clear();
        }
        // Get app storage directory
        Context appContext = activity.getApplicationContext();
        File mainDir = (appContext != null) ? appContext.getFilesDir() : null;

        File rootRoute = new File(mainDir, "/");

        // Walks the files directory top-down, subdirectories included, and keeps only files whose
        // whole name is digits followed by .json, such as 12345.json.
        kotlin.sequences.Sequence<File> allRoutes = kotlin.io.FilesKt.walk(rootRoute, kotlin.io.FileWalkDirection.TOP_DOWN);
        kotlin.sequences.Sequence<File> onlyJsonFiles = kotlin.sequences.SequencesKt.filter(allRoutes, f -> f.isFile() && f.getName().matches("^\\d+\\.json$"));
        Iterator<File> fileIterator = onlyJsonFiles.iterator();

        // Process each log file
        while (fileIterator.hasNext()) {
            File file = (File) fileIterator.next();
            try {
                // Extract timestamp from filename (format: TIMESTAMP.json)
                String fileName = file.getName();
                // The digits are parsed as a millisecond timestamp, and a value too large for a
                // long throws NumberFormatException, which the catch turns into a skipped file.
                // The timestamp then supplies the date (artist), time (album), translated day name
                // (genre) and day index (year); path receives the size text from formatFileSize.
                long timestamp = Long.parseLong(kotlin.text.StringsKt.removeSuffix(fileName, ".json"));

                // Create media detail object from file data
                MediaDetails mediaFile = new MediaDetails();

                mediaFile.title = file.getName();
                mediaFile.durationUs = timestamp;
                mediaFile.artist = CalendarDate.INSTANCE.getFormattedDate(activity, timestamp, false);
                mediaFile.album = CalendarDate.INSTANCE.getTimeFromMillis(activity, timestamp);
                mediaFile.genre = getDayName(activity, CalendarDate.INSTANCE.getDayFromMillis(timestamp));
                mediaFile.path = formatFileSize(file.length());
                mediaFile.year = dayOfWeekIndex(CalendarDate.INSTANCE.getDayFromMillis(timestamp));

                // Add to navigation logs collection
                navLogs.add(mediaFile);
            } catch (Exception e) {
                // Skip files that can't be processed
            }
        }

        // Sort logs if multiple exist

        if (navLogs.size() > 1) {
            // With more than one log, a copy sorted by SortComparator(22) is returned and navLogs
            // keeps the file-walk order. With zero or one log, the shared list itself is returned,
            // so a caller that changes it also changes navLogs.
            List sortedList = kotlin.collections.CollectionsKt.sortedWith(navLogs, new SortComparator(22));
            ArrayList logsListSorted = new ArrayList<>(sortedList);
            return (ArrayList) new ArrayList<>(logsListSorted);
        }

        return navLogs;

    }

    /**
     * Creates the saved locations list adapter
     * Loads locations based on selected filter and sorting preferences
     */
    public static com.dradabex.service.location.navigation.SavedAdapter createSavedListAdapter(MainActivity activity) {
        // savedLocations is cleared here and this method never assigns it again, so
        // createSavedAdapter and createSavedAdapterByDate keep delegating here until other code
        // sets it.
        savedLocations = null;

        SharedPreferences prefs;
        // Load user preferences for sorting
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        // pref_user_nav_list_desc (default false) controls the personal, favourite and later
        // lists; pref_user_nav_visit_desc (default true) controls only the visited list.
        boolean sortByPlaceName = prefs.getBoolean("pref_user_nav_list_desc", false);

        SharedPreferences prefs2;
        try {
            prefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs2);
        } catch (Exception e) {
            prefs2 = DefaultPreferences.fallback;
        }
        boolean sortByLastVisitedDesc = prefs2.getBoolean("pref_user_nav_visit_desc", true);

        // Determine filter type
        SharedPreferences prefs3;
        try {
            prefs3 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs3);
        } catch (Exception e) {
            prefs3 = DefaultPreferences.fallback;
        }
        // Indexes 0 to 3 select PERSONAL, FAVOURITE, LATER and VISITED, and any other stored value
        // falls back to PERSONAL. The default branch of the second switch therefore cannot be
        // reached.
        int listIndex = prefs3.getInt("pref_user_nav_current_list_filter", 0);

        SavedType filter;
        switch (listIndex) {
            case 0:
                filter = SavedType.PERSONAL;
                break;
            case 1:
                filter = SavedType.FAVOURITE;
                break;
            case 2:
                filter = SavedType.LATER;
                break;
            case 3:
                filter = SavedType.VISITED;
                break;
            default:
                filter = SavedType.PERSONAL;
                break;
        }

        // Load and sort locations based on filter type
        switch (filter) {
            case PERSONAL: {
                // Each branch loads through loadSavedLocations, which also sets
                // filteredSavedLocations for a later createSavedSections call.
                ArrayList loadedPersonal = loadSavedLocations(activity, SavedType.PERSONAL, null);

                sortSavedList(loadedPersonal, sortByPlaceName);
                return new com.dradabex.service.location.navigation.SavedAdapter(activity, loadedPersonal);
            }
            case FAVOURITE: {
                ArrayList loadedFavourite = loadSavedLocations(activity, SavedType.FAVOURITE, null);

                sortSavedList(loadedFavourite, sortByPlaceName);
                return new com.dradabex.service.location.navigation.SavedAdapter(activity, loadedFavourite);
            }
            case LATER: {
                ArrayList loadedLater = loadSavedLocations(activity, SavedType.LATER, null);

                sortSavedList(loadedLater, sortByPlaceName);
                return new com.dradabex.service.location.navigation.SavedAdapter(activity, loadedLater);
            }
            case VISITED: {
                ArrayList loadedVisited = loadSavedLocations(activity, SavedType.VISITED, null);
                // Visited places use their own pair of comparators: MultiComparator(24) always,
                // then EntityComparator(3) when the descending preference is on and there are at
                // least two entries.
                Collections.sort(loadedVisited, new MultiComparator(24));
                if (sortByLastVisitedDesc && loadedVisited.size() > 1) {
                    kotlin.collections.CollectionsKt.sortWith(loadedVisited, new EntityComparator(3));
                }
                return new com.dradabex.service.location.navigation.SavedAdapter(activity, loadedVisited);
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Creates alphabetical sections for the saved locations list
     */
    public static ContactIndex createSavedSections(MainActivity activity) {
        // loadSavedLocations must have run first; a null filteredSavedLocations throws
        // NullPointerException here. Every entry needs a non-empty title, because the first letter
        // is taken with StringsKt.first and unboxed later.
        ArrayList filteredData = filteredSavedLocations;
        Objects.requireNonNull(filteredData);
        // This local letterGroups hides the static field of the same name, which is why the
        // assignment below names LocationUtils.letterGroups explicitly.
        ArrayList letterGroups = new ArrayList<>();

        HashSet uniqueTitles = new HashSet<>();
        Iterator iterator = filteredData.iterator();
        while (iterator.hasNext()) {
            SavedEntity savedLocation = (SavedEntity) iterator.next();

            String placeTitle = savedLocation != null ? savedLocation.getGetPlaceTitle() : null;
            Character firstLetter = placeTitle != null ? Character.toUpperCase(kotlin.text.StringsKt.first(placeTitle)) : null;

            // Uppercasing before adding puts "a" and "A" in one section. The set removes duplicate
            // letters, and the later SortComparator(12) sort sets the order that the HashSet
            // leaves unspecified.
            uniqueTitles.add(firstLetter);
        }
        Iterator letters = uniqueTitles.iterator();

        while (letters.hasNext()) {
            char firstLetter = ((Character) letters.next()).charValue();
            com.dradabex.extension.toc.LetterEntity letterItem = new com.dradabex.extension.toc.LetterEntity(firstLetter);
            letterGroups.add(letterItem);
        }
        List sortedLetters = kotlin.collections.CollectionsKt.sortedWith(letterGroups, new SortComparator(12));
        LocationUtils.letterGroups = new ArrayList(sortedLetters);
        ArrayList letterGroupsSorted = LocationUtils.letterGroups;
        Objects.requireNonNull(letterGroupsSorted);

        ContactIndex sectionIndex = new ContactIndex(7);
        sectionIndex.activity = activity;
        sectionIndex.items = letterGroupsSorted;
        return sectionIndex;
    }

    /**
     * Formats a speed in m/s as a whole km/h or mph value
     */
    public static String formatSpeedValue(Context context, float speedMs) {
        // Same arithmetic as convertSpeedToKmh, returned as text: 10 m/s gives "36" in metric or
        // "22" in imperial, and -1 gives "0". The final else can never be reached.
        Objects.requireNonNull(context);
        String speedDisplay;

        // Handle unknown speed
        if (speedMs == -1.0f) {
            speedDisplay = "0";
        } else {
            SharedPreferences prefs;
            try {
                prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                Objects.requireNonNull(prefs);
            } catch (Exception e) {
                prefs = DefaultPreferences.fallback;
            }
            boolean isMetric = prefs.getBoolean("pref_user_loc_is_metric", true);

            // Format based on unit system
            if (isMetric) {

                speedDisplay = String.valueOf((int) ((speedMs * 18) / 5));
            } else if (!isMetric) {

                speedDisplay = String.valueOf((int) ((speedMs * 18) / 5 * 0.6214));
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return speedDisplay;
    }

    /**
     * The resource string is used as a format pattern with value as its only argument, and the
     * result is parsed as HTML, so the resource may contain markup. A resource without a format
     * specifier ignores value.
     */
    public static Spanned getFormattedSpanned(int resId, Context context, String value) {
        String formatStr = Objects.requireNonNull(context.getString(resId));
        Spanned formattedText = Objects.requireNonNull(androidx.core.text.HtmlCompat.fromHtml(String.format(formatStr, new Object[]{value}), 63));
        return formattedText;
    }

    /**
     * Uses 1000-based units. Values from -999 to 999 print as plain bytes. Otherwise the loop
     * divides by 1000 while the magnitude is at least 999950, moving the prefix from k toward E,
     * then prints bytes / 1000 with one decimal. So 5000 gives "5.0 kB", 1500000 becomes 1500
     * after one pass and gives "1.5 MB", and 999950 also moves up and gives "1.0 MB" rather than
     * "1000.0 kB".
     */
    public static String formatFileSize(long bytes) {
        if (-1000 < bytes && bytes < 1000) {
            return bytes + " B";
        }
        StringCharacterIterator ci = new StringCharacterIterator("kMGTPE");
        while (bytes <= -999950 || bytes >= 999950) {
            bytes /= 1000;
            ci.next();
        }
        return String.format("%.1f %cB", bytes / 1000.0, ci.current());
    }

    /**
     * Starts and binds the location service when location permission is granted
     */
    public static void startLocationService(Context context) {
        // Does nothing without fine location permission. The service is started before it is bound
        // so that it keeps running after the binding ends, and serviceConnection receives the
        // connection callbacks. An IllegalStateException from startService, which the system
        // raises when it refuses the start, is swallowed; bindService is then skipped.
        Objects.requireNonNull(context);

        if (hasLocationPermission(context)) {
            try {
                // Start the service and bind to it
                Intent intent = new Intent(context, LocationService.class);
                context.startService(intent);
                context.bindService(intent, serviceConnection, 1);
            } catch (IllegalStateException e) {
                // Handle potential service start failure
            }
        }
    }

    /**
     * Reads the last speed stored under pref_app_loc_current_speed. A missing value (-1) counts as
     * stationary; otherwise the speed in whole km/h must be at most 1. So 0.5 m/s gives 1 and
     * counts as stationary, while 0.6 m/s gives 2 and does not.
     */
    public static boolean isStationary(Context context) {
        float speedMs;
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(prefs);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        speedMs = prefs.getFloat("pref_app_loc_current_speed", -1.0f);
        return (speedMs == -1.0f || (int)((speedMs * 18) / 5) <= 1);
    }

    /**
     * Appends a destination to the rest of the route by dropping the legs before the active index.
     * For example, waypoints [A, B, C] with active index 2 become [C], and then [C, D]. An index
     * of 0 or below, or beyond the list size, keeps the whole list. Then the active leg resets to
     * 0, stored routes are cleared and recalculation is switched off.
     */
    public static void addDestination(Context context, DestinationEntity location) {
        Objects.requireNonNull(context);
        NavigationPreferences helper = new NavigationPreferences(context);
        int activeIndex = helper.getMapActiveLegIndex();
        ArrayList waypoints = helper.getMapWaypoints();
        if (waypoints == null) {
            waypoints = new ArrayList();
        }
        // Drop the legs that were already passed
        if (activeIndex > 0 && activeIndex <= waypoints.size()) {
            // Copying the sublist into a new ArrayList detaches it from the stored list, so the
            // add below cannot write through to the old one.
            waypoints = new ArrayList(waypoints.subList(activeIndex, waypoints.size()));
        }
        waypoints.add(location);
        helper.setMapWaypoints(waypoints);
        helper.setMapActiveLegIndex(0);
        helper.setDirectionsRoutes(null);
        helper.setMapIsRecalculating(false);
        ((MainActivity) context).navigateToNavigationRoute();
    }

    /**
     * Without fine location permission nothing is reset. Otherwise the navigation and trip flags
     * become false, the given location becomes the destination, routes and waypoints are cleared,
     * recalculation is switched off and the active leg returns to 0. A later addDestination
     * therefore starts from an empty route. The context must be a MainActivity for the final cast.
     */
    public static void stopNavigation(Context context, DestinationEntity location) {
        SharedPreferences prefs;
        boolean hasLocPermission = hasLocationPermission(context);
        if (!hasLocPermission) {
            return;
        }
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(prefs);
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_loc_navigation_started", false);
        SharedPreferences prefs2;
        try {
             prefs2 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(prefs2);
        } catch (Exception e) {
            prefs2 = DefaultPreferences.fallback;
        }
        SharedPreferences.Editor tripEditor = prefs2.edit();
        Objects.requireNonNull(tripEditor);
        tripEditor.putBoolean("pref_app_map_trip_is_started", false);
        tripEditor.apply();
        new NavigationPreferences(context).setDestination(location);
        new NavigationPreferences(context).setDirectionsRoutes(null);

        SharedPreferences prefs3;
        try {
            prefs3 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(prefs3);
        } catch (Exception e) {
            prefs3 = DefaultPreferences.fallback;
        }
        SharedPreferences.Editor recalcEditor = prefs3.edit();
        Objects.requireNonNull(recalcEditor);
        recalcEditor.putBoolean("pref_app_map_is_recalculating", false);
        recalcEditor.apply();
        new NavigationPreferences(context).setMapWaypoints(null);
        SharedPreferences prefs4;
        try {
             prefs4 = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            Objects.requireNonNull(prefs4);
        } catch (Exception e) {
            prefs4 = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs4,"pref_app_map_active_leg_index", 0);
        ((MainActivity) context).navigateToNavigationRoute();
    }
}
