/*
 * Reads and writes car-display and history flags and strings in the default SharedPreferences,
 * with the activity as context. Every accessor looks the preferences up again through
 * PreferenceHelper. If that lookup throws or returns null, it uses DefaultPreferences.fallback
 * instead, so the failure does not propagate. Getters supply a default when a key is absent: true
 * for the booleans and string resources for the three descriptions. Setters hand the value to
 * PreferenceHelper.set, and several keys are shared between a getter and a setter.
 */
package unnamed;

import android.content.SharedPreferences;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.Objects;

public final class CarDisplayPrefs {

    /**
     * Serves both as the context for the preference lookup and as the source of the default
     * description strings.
     */
    public final MainActivity activity;

    public CarDisplayPrefs(MainActivity activity) {
        this.activity = activity;
    }

    public final boolean isShowGiga() {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            // A null result throws here and is caught below, so null and an exception both end at
            // the fallback preferences.
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        // Defaults to true when the key has never been written.
        return prefs.getBoolean("pref_user_car_device_show_giga", true);
    }

    public final String getDisplayDesc1() {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        // The resource default is resolved on every call, even when the key is present and the
        // default goes unused.
        return prefs.getString("pref_user_car_display_desc_1", activity.getString(R.string.setting_car_display_title));
    }

    public final String getDisplayDesc2() {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        // Same pattern as getDisplayDesc1, with the first info string resource as the default.
        return prefs.getString("pref_user_car_display_desc_2", activity.getString(R.string.setting_car_display_info_1));
    }

    public final String getDisplayDesc3() {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        // Same pattern again, defaulting to the second info string resource.
        return prefs.getString("pref_user_car_display_desc_3", activity.getString(R.string.setting_car_display_info_2));
    }

    public final boolean isDisplayGridBg() {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        // Reads the key written by setDisplayGridBg, true when unset.
        return prefs.getBoolean("pref_user_car_display_grid_bg", true);
    }

    public final boolean isHistoryViewLinear() {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        // Shares its key with setHistoryViewLinear and defaults to true.
        return prefs.getBoolean("pref_app_history_view_is_linear", true);
    }

    public final void setShowGiga(boolean value) {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        // Writes the key that isShowGiga reads, so a stored false overrides that getter's default
        // of true.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_car_device_show_giga", value);
    }

    public final void setCarDeviceLayoutTable(boolean value) {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_car_device_layout_table", value);
    }

    public final void setDisplayGridBg(boolean value) {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        // Paired with isDisplayGridBg through the same key.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_car_display_grid_bg", value);
    }

    public final void setHistoryEnabled(boolean value) {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_car_history_enable", value);
    }

    public final void setHistoryDesc(boolean value) {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_user_car_history_desc", value);
    }

    public final void setHistoryViewLinear(boolean value) {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            Objects.requireNonNull(prefs);
        } catch (Exception ex) {
            prefs = DefaultPreferences.fallback;
        }
        // Paired with isHistoryViewLinear through the same key.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(prefs, "pref_app_history_view_is_linear", value);
    }

}
