/*
 * Persists navigation, map-display and last-known-location state as key-value entries in Android
 * SharedPreferences, with one getter or setter per key. Every method first resolves a store in the
 * same way. It starts with DefaultPreferences.fallback and replaces it with
 * PreferenceHelper.defaultPrefs for the held context when the context is non-null and that lookup
 * does not throw. Plain values go through PreferenceHelper.set or an Editor, and enums are stored
 * as small ints. Entity objects and lists are stored as Gson JSON strings and read back through
 * JsonHelper.fromJson with an explicit Type. A getter sees a setter's value only when both use the
 * same key and resolve to the same store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dradabex.service.location.navigation.DestinationEntity;
import com.dradabex.service.location.navigation.DirectionEntity;
import com.dradabex.service.location.navigation.PlaceEntity;
import com.dradabex.service.location.navigation.PoiType;
import com.dradabex.service.location.navigation.PointEntity;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.location.navigation.SavedType;
import com.dradabex.service.location.navigation.TrafficEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Reads and writes navigation and map settings. When there is no context or the
 * preferences lookup fails, the shared fallback preferences are used instead.
 */
public final class NavigationPreferences {

  /**
   * Context used on every call to look up the preference store. It may be null, in which case each
   * method works on DefaultPreferences.fallback. The store is looked up again on each call rather
   * than cached in a field.
   */
  public final Context context;

  /**
   * Keeps the context as given and does no lookup here. A null context is accepted and only shows
   * up later, as use of the fallback store.
   */
  public NavigationPreferences(Context context) {
    this.context = context;
  }

  /**
   * Reads the car-marker flag, which is false when the key has never been written.
   */
  public final boolean isMapMarkerCar() {
    Context context = this.context;
    // The fallback is assigned first so that prefs always holds a store. It stays in use both when
    // context is null and when defaultPrefs throws.
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        // Any Exception from this lookup is swallowed without logging, so a failed lookup is
        // silent and the call carries on against the fallback store. Every method in this class
        // repeats this same resolve step.
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    // getBoolean returns the given default only when the key is absent. If a value of another type
    // is stored under this key, it throws ClassCastException instead.
    return prefs.getBoolean("pref_user_map_marker_car", false);
  }

  /**
   * Writes the traffic flag under the same key that isLocShowTraffic reads. Because that getter
   * defaults to true, only a stored false makes it return false.
   */
  public final void setLocShowTraffic(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_show_traffic", value);
  }

  /**
   * Decodes the stored list-filter int into a SavedType: 1 is FAVOURITE, 2 is LATER and 3 is
   * VISITED. A stored 0, a missing key or any other number gives PERSONAL.
   */
  public final SavedType getCurrentListFilter() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    // getInt defaults to 0, so a missing key decodes to PERSONAL through the same branch as a
    // stored 0.
    int filter = prefs.getInt("pref_user_nav_current_list_filter", 0);
    // Example: a stored 2 passes the first two inequality tests, fails filter != 2 and returns
    // LATER. A stored 7 passes all four tests and falls through to PERSONAL.
    if (filter != 0) {
      if (filter != 1) {
        if (filter != 2) {
          if (filter != 3) {
            // Numbers outside 0..3 map to PERSONAL, the same as 0, so unexpected stored data never
            // throws here.
            return SavedType.PERSONAL;
          }
          return SavedType.VISITED;
        }
        return SavedType.LATER;
      }
      return SavedType.FAVOURITE;
    }
    return SavedType.PERSONAL;
  }

  /**
   * Stores a long time value under the key that getAppLocCurrentTime reads. That getter returns -1
   * until this has been called.
   */
  public final void setAppLocCurrentTime(long value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_loc_current_time", value);
  }

  /**
   * Reads the saved-list linear flag, which is true by default. setNavSavedLinear writes the same
   * key.
   */
  public final boolean isNavSavedLinear() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_app_nav_saved_is_linear", true);
  }

  /**
   * Writes the zoom level that getLocZoomLevel reads back, using an Editor rather than
   * PreferenceHelper.set.
   */
  public final void setLocZoomLevel(float value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat("pref_user_loc_zoom_level", value);
    // apply() updates the in-memory store at once and writes to disk asynchronously. A following
    // getLocZoomLevel on the same store therefore already sees the new value.
    editor.apply();
  }

  /**
   * Reads the simulation flag, which is false unless setNavSimulation has stored true.
   */
  public final boolean isNavSimulation() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_app_loc_navigation_is_simulation", false);
  }

  /**
   * Reads the navigation-started flag written by setNavStarted, which is false when absent.
   */
  public final boolean isNavStarted() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_app_loc_navigation_started", false);
  }

  /**
   * Returns the stored nearby results, parsed from JSON with the type from NearbyResultsTypeToken.
   * The return is a raw ArrayList, so the element types are whatever that type and JsonHelper
   * produce.
   */
  public final ArrayList getNearbySearchResults() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    // Null is passed as the default, so fromJson receives null when the key is absent. What it
    // returns in that case is decided by JsonHelper.
    String json = prefs.getString("pref_user_nearby_search_results", null);
    // A Type object is passed instead of ArrayList.class because a raw class would lose the
    // element type when Gson rebuilds the list.
    Type type = new NearbyResultsTypeToken().getType();
    return (ArrayList) JsonHelper.fromJson(json, type);
  }

  /**
   * Reads the incidents flag, which is true when the key is absent. It is paired with
   * setLocShowIncidents.
   */
  public final boolean isLocShowIncidents() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_user_loc_show_incidents", true);
  }

  /**
   * Reads the tour-guide flag, which is true by default. It is paired with setLocShowTourGuide.
   */
  public final boolean isLocShowTourGuide() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_user_loc_show_tour_guide", true);
  }

  /**
   * Reads the traffic flag written by setLocShowTraffic, which is true when absent.
   */
  public final boolean isLocShowTraffic() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_user_loc_show_traffic", true);
  }

  /**
   * Reads the stored speed as a float and returns -1 when the key is absent. Callers can tell a
   * stored value from no value only as long as -1 itself is never stored.
   */
  public final float getAppLocCurrentSpeed() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getFloat("pref_app_loc_current_speed", -1.0F);
  }

  /**
   * Returns -1 when setAppLocCurrentTime has not stored a time. The key must hold a long, since
   * getLong throws ClassCastException for a value of another type.
   */
  public final long getAppLocCurrentTime() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getLong("pref_app_loc_current_time", -1L);
  }

  /**
   * Returns 16 when no zoom level is stored, so the first read gets that value rather than 0.
   */
  public final float getLocZoomLevel() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getFloat("pref_user_loc_zoom_level", 16.0F);
  }

  /**
   * Writes the active leg index read back by getMapActiveLegIndex, which defaults to 0.
   */
  public final void setMapActiveLegIndex(int value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_active_leg_index", value);
  }

  /**
   * Stores the add-stop mode flag under its own key. Nothing else in this class reads that key.
   */
  public final void setAddStopMode(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_add_stop_mode", value);
  }

  /**
   * Paired with isLocAutoStyle, which returns true until false is written here.
   */
  public final void setLocAutoStyle(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_auto_style", value);
  }

  /**
   * Paired with isLocAutoZoom, which returns true until false is written here.
   */
  public final void setLocAutoZoom(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_auto_zoom", value);
  }

  /**
   * Stores the avoid-ferries flag. Each avoid option uses its own key, so ferries, highways and
   * tolls can be set independently.
   */
  public final void setLocAvoidFerries(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_avoid_ferries", value);
  }

  /**
   * Stores the avoid-highways flag, separate from the ferry and toll keys.
   */
  public final void setLocAvoidHighways(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_avoid_highways", value);
  }

  /**
   * Stores the avoid-tolls flag under its own key.
   */
  public final void setLocAvoidTolls(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_avoid_tolls", value);
  }

  /**
   * Stores the buildings flag through PreferenceHelper.set, like the other boolean setters.
   */
  public final void setLocBuildings(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_buildings", value);
  }

  /**
   * Writes the float through an Editor and apply(), like setLocZoomLevel. getAppLocCurrentDistance
   * reads it back with -1 as its default.
   */
  public final void setAppLocCurrentDistance(float value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    SharedPreferences.Editor editor = prefs.edit();
    editor.putFloat("pref_app_loc_current_distance", value);
    editor.apply();
  }

  /**
   * Stores the driving-mode flag, read by isDrivingMode with a default of false.
   */
  public final void setDrivingMode(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_driving_mode", value);
  }

  /**
   * Stores the voice-instruction flag, read by isLocVoiceInstruction with a default of true.
   */
  public final void setLocVoiceInstruction(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_is_voice_instruction", value);
  }

  /**
   * Stores the map labels flag under its own key.
   */
  public final void setLocLabels(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_labels", value);
  }

  /**
   * Stores the landmarks flag under its own key.
   */
  public final void setLocLandmarks(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_landmarks", value);
  }

  /**
   * Stores the autocomplete string that getPlaceAutoComplete returns. That getter yields null
   * until something is written here.
   */
  public final void setPlaceAutoComplete(String value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_map_place_auto_complete", value);
  }

  /**
   * Returns -1 when no accuracy is stored, matching the -1 default of the speed, bearing and
   * distance getters.
   */
  public final float getAppLocCurrentAccuracy() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getFloat("pref_app_loc_current_accuracy", -1.0F);
  }

  /**
   * Serialises the destination with the shared Gson instance and stores the JSON string.
   * getDestination parses it back with a DestinationEntity type.
   */
  public final void setDestination(DestinationEntity value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    // json is set to null in both failure branches, so the single null check below covers each of
    // them.
    String json;
    // StackOverflowError is an Error, not an Exception, so it needs its own catch. Without it,
    // deep recursion inside Gson on a cyclic object graph would end the call with an uncaught
    // error.
    try {
      json = JsonHelper.gson.toJson(value);
    } catch (Exception e) {
      android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
      json = null;
    } catch (StackOverflowError e) {
      Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
      json = null;
    }
    // When serialisation fails, the method returns before writing, so any JSON stored earlier
    // under this key is left as it was.
    if (json == null) {
      return;
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_destination", json);
  }

  /**
   * Returns 0 when no leg index is stored, unlike getMapRouteIndex, which returns -1.
   */
  public final int getMapActiveLegIndex() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getInt("pref_app_map_active_leg_index", 0);
  }

  /**
   * Follows the same serialise-then-store steps as setDestination, for the directions data that
   * getDirectionsRoutes reads.
   */
  public final void setDirectionsRoutes(DirectionEntity value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json;
    try {
      json = JsonHelper.gson.toJson(value);
    } catch (Exception e) {
      android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
      json = null;
    } catch (StackOverflowError e) {
      Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
      json = null;
    }
    if (json == null) {
      return;
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_directions_routes", json);
  }

  /**
   * Reads the auto-style flag, which is true when absent.
   */
  public final boolean isLocAutoStyle() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_user_loc_auto_style", true);
  }

  /**
   * Stores the overview flag read by isMapDisplayNavOverview, which returns false until true is
   * stored.
   */
  public final void setMapDisplayNavOverview(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_display_nav_overview", value);
  }

  /**
   * Reads the auto-zoom flag, which is true when absent.
   */
  public final boolean isLocAutoZoom() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_user_loc_auto_zoom", true);
  }

  /**
   * A null value throws NullPointerException at the switch before anything is written, because a
   * Java switch on an enum dereferences it.
   */
  public final void setNavDisplayType(com.dradabex.service.location.navigation.DisplayType value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    // Each display type is persisted as a fixed int 0..3, and getcom.dradabex.service.location.navigation.DisplayType decodes the same
    // numbers. The two switches must stay in step.
    switch (value) {
      // Example: OVERVIEW stores 2, and getNavDisplayType decodes 2 back to OVERVIEW, so the value
      // round-trips.
      case RESET:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_nav_display_type", 0);
        return;
      case ROUTES:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_nav_display_type", 1);
        return;
      case OVERVIEW:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_nav_display_type", 2);
        return;
      case TURN_BY_TURN:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_nav_display_type", 3);
        return;
      // Reached only for a DisplayType constant not listed above. It throws instead of writing, so
      // the stored value is unchanged.
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
  }

  /**
   * Returns -1 when no bearing is stored.
   */
  public final float getAppLocCurrentBearing() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getFloat("pref_app_loc_current_bearing", -1.0F);
  }

  /**
   * Stores the recalculating flag, read by isMapRecalculating with a default of false.
   */
  public final void setMapIsRecalculating(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_is_recalculating", value);
  }

  /**
   * Returns the distance written by setAppLocCurrentDistance, or -1 when absent.
   */
  public final float getAppLocCurrentDistance() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getFloat("pref_app_loc_current_distance", -1.0F);
  }

  /**
   * Stores the nearby layout flag. isNearbyListLayout returns true until false is written here.
   */
  public final void setNearbyListLayout(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_map_nearby_list_layout", value);
  }

  /**
   * Reads the driving-mode flag, which is false when absent.
   */
  public final boolean isDrivingMode() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_user_driving_mode", false);
  }

  /**
   * Stores the nearby place id string through PreferenceHelper.set under its own key.
   */
  public final void setNearbyPlaceId(String value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_map_nearby_place_id", value);
  }

  /**
   * Reads the voice-instruction flag, which is true when the key has never been written.
   */
  public final boolean isLocVoiceInstruction() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_user_loc_is_voice_instruction", true);
  }

  /**
   * Serialises the place details to JSON and skips the write if Gson fails. getNearbyPlaceDetails
   * parses the stored JSON back.
   */
  public final void setNearbyPlaceDetails(PlaceEntity value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json;
    try {
      json = JsonHelper.gson.toJson(value);
    } catch (Exception e) {
      android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
      json = null;
    } catch (StackOverflowError e) {
      Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
      json = null;
    }
    if (json == null) {
      return;
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_place_details", json);
  }

  /**
   * Reads the latitude key with getLong, returning 0 when absent. A value of another type stored
   * under this key makes getLong throw ClassCastException.
   */
  public final long getAppLocLatitude() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getLong("pref_app_loc_latitude", 0L);
  }

  /**
   * Stores the SavedEntity as JSON under the key that getPlaceToSave reads.
   */
  public final void setPlaceToSave(SavedEntity value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json;
    try {
      json = JsonHelper.gson.toJson(value);
    } catch (Exception e) {
      android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
      json = null;
    } catch (StackOverflowError e) {
      Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
      json = null;
    }
    if (json == null) {
      return;
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_place_to_save", json);
  }

  /**
   * Reads the longitude key as a long, returning 0 when absent, in the same way as
   * getAppLocLatitude.
   */
  public final long getAppLocLongitude() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getLong("pref_app_loc_longitude", 0L);
  }

  /**
   * Stores the point as JSON under the coordinate key that getCoordinateToSave reads.
   */
  public final void setCoordinateToSave(PointEntity value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json;
    try {
      json = JsonHelper.gson.toJson(value);
    } catch (Exception e) {
      android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
      json = null;
    } catch (StackOverflowError e) {
      Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
      json = null;
    }
    if (json == null) {
      return;
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_coordinate_to_save", json);
  }

  /**
   * Returns null when no autocomplete string has been stored.
   */
  public final String getPlaceAutoComplete() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getString("pref_user_map_place_auto_complete", null);
  }

  /**
   * Writes the selected route index. getMapRouteIndex returns -1 until this is called.
   */
  public final void setMapRouteIndex(int value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_route_index", value);
  }

  /**
   * Parses the JSON stored by setDestination back into a DestinationEntity.
   */
  public final DestinationEntity getDestination() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json = prefs.getString("pref_app_map_destination", null);
    // The anonymous TypeToken subclass captures DestinationEntity as a Type, which
    // JsonHelper.fromJson takes in place of a Class.
    Type type = new com.google.gson.reflect.TypeToken<DestinationEntity>() {}.getType();
    return (DestinationEntity) JsonHelper.fromJson(json, type);
  }

  /**
   * Serialises the whole list into one JSON string, so each call replaces the stored list rather
   * than adding to it.
   */
  public final void setSavedLocations(ArrayList<com.dradabex.service.location.navigation.SavedEntity> value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json;
    try {
      json = JsonHelper.gson.toJson(value);
    } catch (Exception e) {
      android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
      json = null;
    } catch (StackOverflowError e) {
      Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
      json = null;
    }
    if (json == null) {
      return;
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_saved_locations", json);
  }

  /**
   * Parses the JSON from setDirectionsRoutes into a DirectionEntity. The cast assumes fromJson
   * returned that type or null.
   */
  public final DirectionEntity getDirectionsRoutes() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json = prefs.getString("pref_app_map_directions_routes", null);
    Type type = new com.google.gson.reflect.TypeToken<DirectionEntity>() {}.getType();
    return (DirectionEntity) JsonHelper.fromJson(json, type);
  }

  /**
   * Stores the whole list as one JSON string under the saved-queries key, replacing any earlier
   * list.
   */
  public final void setSavedQueries(ArrayList value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json;
    try {
      json = JsonHelper.gson.toJson(value);
    } catch (Exception e) {
      android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
      json = null;
    } catch (StackOverflowError e) {
      Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
      json = null;
    }
    if (json == null) {
      return;
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_saved_queries", json);
  }

  /**
   * Returns false when no overview flag is stored.
   */
  public final boolean isMapDisplayNavOverview() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_app_map_display_nav_overview", false);
  }

  /**
   * Stores the traffic data as JSON. getDirectionsTraffic reads it back using
   * TrafficEntityTypeToken.
   */
  public final void setDirectionsTraffic(TrafficEntity value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json;
    try {
      json = JsonHelper.gson.toJson(value);
    } catch (Exception e) {
      android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
      json = null;
    } catch (StackOverflowError e) {
      Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
      json = null;
    }
    if (json == null) {
      return;
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_directions_traffic", json);
  }

  /**
   * Returns RESET when the key is absent, because the default of 0 decodes to RESET.
   */
  public final com.dradabex.service.location.navigation.DisplayType getNavDisplayType() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    // Decodes the ints written by setcom.dradabex.service.location.navigation.DisplayType: 0 RESET, 1 ROUTES, 2 OVERVIEW, 3
    // TURN_BY_TURN.
    int displayType = prefs.getInt("pref_app_map_nav_display_type", 0);
    if (displayType != 0) {
      if (displayType != 1) {
        if (displayType != 2) {
          if (displayType != 3) {
            // Numbers outside 0..3 decode to ROUTES, not RESET. For example, a stored 5 passes all
            // four tests and returns ROUTES.
            return com.dradabex.service.location.navigation.DisplayType.ROUTES;
          }
          return com.dradabex.service.location.navigation.DisplayType.TURN_BY_TURN;
        }
        return com.dradabex.service.location.navigation.DisplayType.OVERVIEW;
      }
      return com.dradabex.service.location.navigation.DisplayType.ROUTES;
    }
    return com.dradabex.service.location.navigation.DisplayType.RESET;
  }

  /**
   * Takes no argument and only ever writes true to the trip-started key, which isTripStarted
   * reads.
   */
  public final void startTrip() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_trip_is_started", true);
  }

  /**
   * Reads the recalculating flag, which is false when absent.
   */
  public final boolean isMapRecalculating() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_app_map_is_recalculating", false);
  }

  /**
   * Stores the map type int unchanged under its own key.
   */
  public final void setLocMapType(int value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_map_type", value);
  }

  /**
   * Reads the nearby layout flag, which is true when absent.
   */
  public final boolean isNearbyListLayout() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_user_map_nearby_list_layout", true);
  }

  /**
   * Stores the whole waypoint list as one JSON string, replacing any earlier list. getMapWaypoints
   * parses it with DestinationListType.
   */
  public final void setMapWaypoints(ArrayList<com.dradabex.service.location.navigation.DestinationEntity> value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json;
    try {
      json = JsonHelper.gson.toJson(value);
    } catch (Exception e) {
      android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
      json = null;
    } catch (StackOverflowError e) {
      Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
      json = null;
    }
    if (json == null) {
      return;
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_map_waypoints", json);
  }

  /**
   * Parses the JSON written by setNearbyPlaceDetails into a PlaceEntity.
   */
  public final PlaceEntity getNearbyPlaceDetails() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json = prefs.getString("pref_user_nearby_place_details", null);
    Type type = new com.google.gson.reflect.TypeToken<PlaceEntity>() {}.getType();
    return (PlaceEntity) JsonHelper.fromJson(json, type);
  }

  /**
   * Stores the nav list desc flag under its own key.
   */
  public final void setNavListDesc(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nav_list_desc", value);
  }

  /**
   * Parses the JSON from setPlaceToSave into a SavedEntity.
   */
  public final SavedEntity getPlaceToSave() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json = prefs.getString("pref_user_place_to_save", null);
    Type type = new com.google.gson.reflect.TypeToken<SavedEntity>() {}.getType();
    return (SavedEntity) JsonHelper.fromJson(json, type);
  }

  /**
   * Writes the linear flag that isNavSavedLinear reads, which defaults to true.
   */
  public final void setNavSavedLinear(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_nav_saved_is_linear", value);
  }

  /**
   * Parses the JSON from setCoordinateToSave into a PointEntity.
   */
  public final PointEntity getCoordinateToSave() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json = prefs.getString("pref_user_coordinate_to_save", null);
    Type type = new com.google.gson.reflect.TypeToken<PointEntity>() {}.getType();
    return (PointEntity) JsonHelper.fromJson(json, type);
  }

  /**
   * Stores the nav visit desc flag under its own key.
   */
  public final void setNavVisitDesc(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nav_visit_desc", value);
  }

  /**
   * Returns 0 when no provider int is stored.
   */
  public final int getMapProvider() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getInt("pref_user_map_provider", 0);
  }

  /**
   * Writes the simulation flag that isNavSimulation reads.
   */
  public final void setNavSimulation(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_loc_navigation_is_simulation", value);
  }

  /**
   * Returns -1 when no route index is stored. getMapActiveLegIndex defaults to 0, so the two
   * indices differ on a first read.
   */
  public final int getMapRouteIndex() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getInt("pref_app_map_route_index", -1);
  }

  /**
   * Writes the started flag that isNavStarted reads.
   */
  public final void setNavStarted(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_loc_navigation_started", value);
  }

  /**
   * Parses the list written by setSavedLocations. The cast to a list of SavedEntity is unchecked,
   * so the element type depends on SavedEntityListType describing that list.
   */
  public final ArrayList<com.dradabex.service.location.navigation.SavedEntity> getSavedLocations() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json = prefs.getString("pref_user_saved_locations", null);
    Type type = new SavedEntityListType().getType();
    return (ArrayList<com.dradabex.service.location.navigation.SavedEntity>) JsonHelper.fromJson(json, type);
  }

  /**
   * Stores the results list as one JSON string, which getNearbySearchResults parses back.
   */
  public final void setNearbySearchResults(ArrayList value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json;
    try {
      json = JsonHelper.gson.toJson(value);
    } catch (Exception e) {
      android.util.Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
      json = null;
    } catch (StackOverflowError e) {
      Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
      json = null;
    }
    if (json == null) {
      return;
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search_results", json);
  }

  /**
   * Parses the JSON written by setDirectionsTraffic into a TrafficEntity.
   */
  public final TrafficEntity getDirectionsTraffic() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json = prefs.getString("pref_app_map_directions_traffic", null);
    Type type = new TrafficEntityTypeToken().getType();
    return (TrafficEntity) JsonHelper.fromJson(json, type);
  }

  /**
   * Encodes each PoiType as a fixed int under one key, from 0 for NONE to 15 for MUSEUMS, and any
   * reader must use the same numbering. A null value throws NullPointerException at the switch.
   */
  public final void setNearbySearch(PoiType value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    switch (value) {
      // Example: GAS stores 2, HOSPITALS stores 11 and MUSEUMS stores 15.
      case NONE:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 0);
        return;
      case PARKING:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 1);
        return;
      case GAS:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 2);
        return;
      case RESTAURANTS:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 3);
        return;
      case COFFEE:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 4);
        return;
      case HOTELS:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 5);
        return;
      case GROCERIES:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 6);
        return;
      case CAR_WASH:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 7);
        return;
      case ATM:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 8);
        return;
      case MALLS:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 9);
        return;
      case AIRPORTS:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 10);
        return;
      case HOSPITALS:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 11);
        return;
      case PHARMACIES:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 12);
        return;
      case LIBRARIES:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 13);
        return;
      case MOVIES:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 14);
        return;
      case MUSEUMS:
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_nearby_search", 15);
        return;
      // Any PoiType constant not listed above throws here, and nothing is written.
      default:
        throw new kotlin.NoWhenBranchMatchedException();
    }
  }

  /**
   * Returns false until startTrip has stored true.
   */
  public final boolean isTripStarted() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    return prefs.getBoolean("pref_app_map_trip_is_started", false);
  }

  /**
   * Writes the incidents flag that isLocShowIncidents reads.
   */
  public final void setLocShowIncidents(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_show_incidents", value);
  }

  /**
   * Parses the waypoint list stored by setMapWaypoints. The unchecked cast relies on
   * DestinationListType describing a list of DestinationEntity.
   */
  public final ArrayList<com.dradabex.service.location.navigation.DestinationEntity> getMapWaypoints() {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    String json = prefs.getString("pref_app_map_waypoints", null);
    Type type = new DestinationListType().getType();
    return (ArrayList<com.dradabex.service.location.navigation.DestinationEntity>) JsonHelper.fromJson(json, type);
  }

  /**
   * Writes the tour-guide flag read by isLocShowTourGuide, which returns true until false is
   * stored.
   */
  public final void setLocShowTourGuide(boolean value) {
    Context context = this.context;
    SharedPreferences prefs = DefaultPreferences.fallback;
    if (context != null) {
      try {
        prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
      } catch (Exception e) {
      }
    }
    com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_loc_show_tour_guide", value);
  }
}
