/*
 * Reads and writes launcher settings in SharedPreferences, one key per setting. Each method first
 * resolves a store: the default store for context through PreferenceHelper, or
 * DefaultPreferences.fallback when context is null or that lookup throws an Exception. Numbers,
 * flags and strings are written through PreferenceHelper.set. Lists and widget objects are turned
 * into JSON with JsonHelper.gson before being stored, and are parsed back with JsonHelper.fromJson
 * and a TypeToken naming the target type. Nothing is cached, so every call repeats the lookup and
 * sees the value stored at that moment.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dradabex.application.BasicEntity;
import com.dradabex.application.WidgetEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Keeps no state besides context; the store is resolved afresh inside every accessor.
 */
public final class LauncherPreferences {
	/**
	 * May be null; every accessor then works on DefaultPreferences.fallback instead of failing.
	 */
	public final Context context;

	public LauncherPreferences(Context context) {
		this.context = context;
	}

	/**
	 * Stores basicAppTwo under pref_user_basic_app_two. The fifteen setBasicApp methods here, One
	 * through Fifteen, differ only in the key suffix.
	 */
	public final void setBasicAppTwo(String basicAppTwo) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			// Any Exception from the default-store lookup is swallowed, so the write still goes to
			// the fallback store instead of failing.
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		// Reached both when context is null and when the lookup above threw.
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_two", basicAppTwo);
	}

	/**
	 * getFixtureUpdateId reads this value back and returns -1 when none was ever written.
	 */
	public final void setAppFixtureUpdateId(int fixtureUpdateId) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_fixture_update_id", fixtureUpdateId);
	}

	/**
	 * Stores fixtureWidget as JSON under a key built from fixtureId, which is the same key
	 * getWidgetFixture reads. For example, fixtureId 3 gives pref_app_widget_fixture_3.
	 */
	public final void saveWidgetFixture(WidgetEntity fixtureWidget, int fixtureId) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}

		String json;
		// A serialization error is logged and ends the call without touching the store, so an
		// earlier value under this key survives.
		try {
			json = JsonHelper.gson.toJson(fixtureWidget);
		} catch (Exception e) {
			Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
			json = null;
		} catch (StackOverflowError e) {
			Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
			json = null;
		}
		// json is null only on the two failure paths above.
		if (json == null) {
			return;
		}

		final StringBuilder sb = new StringBuilder();
		sb.append("pref_app_widget_fixture_");
		sb.append(fixtureId);
		// Unlike the other writers, this one edits the store directly. apply() updates the
		// in-memory values at once and writes to disk in the background, so no result or error
		// reaches the caller.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(sb.toString(), json);
		editor.apply();
	}

	/**
	 * Stores hideList as a JSON array under pref_app_hide_list. getHideList parses it back with
	 * String as the element type.
	 */
	public final void setHideList(ArrayList hideList) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}

		String json;
		try {
			json = JsonHelper.gson.toJson(hideList);
		} catch (Exception e) {
			Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
			json = null;
		} catch (StackOverflowError e) {
			Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
			json = null;
		}
		if (json == null) {
			return;
		}
		// Only the JSON text is stored; the list object itself is not kept, so later changes to it
		// are not saved until this is called again.
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_hide_list", json);
	}

	/**
	 * Stored as an int under pref_user_last_basic_id.
	 */
	public final void setLastBasicId(int lastBasicId) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_last_basic_id", lastBasicId);
	}

	/**
	 * Serializes latestApplicationsList to JSON under pref_app_latest_applications. If
	 * serialization fails, the previously stored list stays in place.
	 */
	public final void setLatestApplications(ArrayList latestApplicationsList) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}

		String json;
		try {
			json = JsonHelper.gson.toJson(latestApplicationsList);
		} catch (Exception e) {
			Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
			json = null;
		} catch (StackOverflowError e) {
			Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
			json = null;
		}
		if (json == null) {
			return;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_latest_applications", json);
	}

	/**
	 * Same flow as setLatestApplications, with key pref_app_media_list. getMediaList parses it
	 * back with AppEntity as the element type.
	 */
	public final void setMediaList(ArrayList mediaList) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}

		String json;
		try {
			json = JsonHelper.gson.toJson(mediaList);
		} catch (Exception e) {
			Log.w("PreferenceHelper", "Skipping preference write, serialization failed: " + e.getMessage());
			json = null;
		} catch (StackOverflowError e) {
			Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
			json = null;
		}
		if (json == null) {
			return;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_media_list", json);
	}

	/**
	 * Stores the int under pref_app_select_app_type.
	 */
	public final void setSelectAppType(int selectAppType) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_select_app_type", selectAppType);
	}

	/**
	 * Stores the int under pref_app_select_fixture_id.
	 */
	public final void setSelectFixtureId(int selectFixtureId) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_select_fixture_id", selectFixtureId);
	}

	/**
	 * Returns the int under pref_user_all_app_default, or 2 when that key is absent from the
	 * resolved store.
	 */
	public final int getAllAppDefault() {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		return preferences.getInt("pref_user_all_app_default", 2);
	}

	/**
	 * Returns false until setAppsAllViewLinear(true) has been written to the same store.
	 */
	public final boolean isAppsAllViewLinear() {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		return preferences.getBoolean("pref_app_apps_all_view_is_linear", false);
	}

	/**
	 * Defaults to true, so the method reports monochrome until setBasicIconsMonochrome(false) is
	 * stored.
	 */
	public final boolean isBasicIconsMonochrome() {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		return preferences.getBoolean("pref_app_basic_icons_monochrome", true);
	}

	/**
	 * Reads the JSON stored under pref_app_basic_fixture_ followed by fixtureId (for example,
	 * pref_app_basic_fixture_7 for id 7) and parses it into a BasicEntity. When the key is absent,
	 * null is handed to JsonHelper.fromJson, and its result is what this method returns.
	 */
	public final BasicEntity getBasicFixture(int fixtureId) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		final StringBuilder sb = new StringBuilder();
		sb.append("pref_app_basic_fixture_");
		sb.append(fixtureId);
		// The anonymous TypeToken subclass keeps the target type available at runtime, so the
		// parser knows which class to build.
		return (BasicEntity) JsonHelper.fromJson(preferences.getString(sb.toString(), null), new com.google.gson.reflect.TypeToken<BasicEntity>() {}.getType());
	}

	/**
	 * Returns -1 when pref_app_fixture_update_id is absent, which keeps it apart from any
	 * non-negative id saved by setAppFixtureUpdateId.
	 */
	public final int getFixtureUpdateId() {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		return preferences.getInt("pref_app_fixture_update_id", -1);
	}

	/**
	 * Mirror of saveWidgetFixture: it builds the same pref_app_widget_fixture_ key from fixtureId
	 * and parses the stored JSON back into a WidgetEntity.
	 */
	public final WidgetEntity getWidgetFixture(int fixtureId) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		final StringBuilder sb = new StringBuilder();
		sb.append("pref_app_widget_fixture_");
		sb.append(fixtureId);
		return (WidgetEntity) JsonHelper.fromJson(preferences.getString(sb.toString(), null), new com.google.gson.reflect.TypeToken<WidgetEntity>() {}.getType());
	}

	public final ArrayList getHideList() {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		final String string = preferences.getString("pref_app_hide_list", null);
		// The TypeToken keeps String as the element type, which a plain ArrayList class literal
		// would lose to erasure.
		Type type = new com.google.gson.reflect.TypeToken<ArrayList<String>>() {}.getType();
		return (ArrayList) JsonHelper.fromJson(string, type);
	}

	public final ArrayList getMediaList() {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		final String string = preferences.getString("pref_app_media_list", null);
		// Elements are parsed as AppEntity, so the list given to setMediaList reads back as it was
		// stored only if it held AppEntity values.
		return (ArrayList) JsonHelper.fromJson(string, new com.google.gson.reflect.TypeToken<ArrayList<com.dradabex.application.AppEntity>>() {}.getType());
	}

	/**
	 * Writes the flag that isAppsAllViewLinear reads.
	 */
	public final void setAppsAllViewLinear(boolean appsAllViewLinear) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_apps_all_view_is_linear", appsAllViewLinear);
	}

	/**
	 * Stores the visibility flag under pref_app_apps_all_view_is_visible.
	 */
	public final void setAppsAllViewVisible(boolean appsAllViewVisible) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_apps_all_view_is_visible", appsAllViewVisible);
	}

	/**
	 * Stores the flag under pref_user_apps_list_desc.
	 */
	public final void setUserAppsListDesc(boolean userAppsListDesc) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_apps_list_desc", userAppsListDesc);
	}

	/**
	 * Same as setBasicAppTwo, with key pref_user_basic_app_eight.
	 */
	public final void setBasicAppEight(String basicAppEight) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_eight", basicAppEight);
	}

	public final void setBasicAppEleven(String basicAppEleven) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_eleven", basicAppEleven);
	}

	public final void setBasicAppFifteen(String basicAppFifteen) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_fifteen", basicAppFifteen);
	}

	public final void setBasicAppFive(String basicAppFive) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_five", basicAppFive);
	}

	public final void setBasicAppFour(String basicAppFour) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_four", basicAppFour);
	}

	public final void setBasicAppFourteen(String basicAppFourteen) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_fourteen", basicAppFourteen);
	}

	/**
	 * Writes the flag that isBasicIconsMonochrome reads, whose default is true.
	 */
	public final void setBasicIconsMonochrome(boolean basicIconsMonochrome) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_basic_icons_monochrome", basicIconsMonochrome);
	}

	public final void setBasicAppNine(String basicAppNine) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_nine", basicAppNine);
	}

	/**
	 * Same as setBasicAppTwo, with key pref_user_basic_app_one.
	 */
	public final void setBasicAppOne(String basicAppOne) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_one", basicAppOne);
	}

	public final void setBasicAppSeven(String basicAppSeven) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_seven", basicAppSeven);
	}

	public final void setBasicAppSix(String basicAppSix) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_six", basicAppSix);
	}

	public final void setBasicAppTen(String basicAppTen) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_ten", basicAppTen);
	}

	public final void setBasicAppThirteen(String basicAppThirteen) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_thirteen", basicAppThirteen);
	}

	public final void setBasicAppThree(String basicAppThree) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_three", basicAppThree);
	}

	public final void setBasicAppTwelve(String basicAppTwelve) {
		final Context context = this.context;
		SharedPreferences preferences = null;
		if (context != null) {
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
			} catch (Exception e) {
				// fall back to the defaults below
			}
		}
		if (preferences == null) {
			preferences = DefaultPreferences.fallback;
		}
		com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_basic_app_twelve", basicAppTwelve);
	}
}
