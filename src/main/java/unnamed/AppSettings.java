/*
 * Reads and writes app and user settings in a SharedPreferences store, and turns a stored int code
 * into a GaugeFilter. Every getter and setter picks its store the same way on each call: the
 * default preferences for the held context, or the shared static DefaultPreferences.fallback store
 * when the context is null or the lookup fails. Nothing is cached between calls. Instances whose
 * context resolves to the fallback store share its values with each other, but not with instances
 * backed by real preferences.
 */
package unnamed;

import com.dradabex.ui.activity.content.GaugeFilter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import java.io.IOException;

public final class AppSettings {
    /**
     * Either the application context from the first constructor or whatever the second one was
     * given. Getters and the user setters treat null as a signal to use the fallback store.
     */
    public final Context context;

    /**
     * Keeps the application-wide context rather than the caller's, so holding this object does not
     * keep an activity or service alive. A null argument throws NullPointerException here.
     */
    public AppSettings(Context applicationContext) {
        context = applicationContext.getApplicationContext();
    }

    /**
     * Stores the context exactly as passed, including null. A null context routes reads and the
     * null-checking setters to the fallback store.
     */
    public AppSettings(Context context, boolean hold) {
        this.context = context;
    }

    /**
     * Reads an int code and maps it: 0 to INDICATORS, 1 to VELOCITY, 2 to COUNTERS, 3 to OVERALL.
     * An unset key reads as 0, and any other value, such as 7 or -1, also yields INDICATORS, so
     * the result is never null.
     */
    public GaugeFilter getGaugeFilter() {
        SharedPreferences preferences;
        if (context == null) {
            preferences = DefaultPreferences.fallback;
        } else {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                // getClass() throws NullPointerException if the lookup returned null, which sends
                // control to the catch and so to the fallback store.
                preferences.getClass();
            } catch (Exception unused) {
                // Any failure in the lookup is absorbed here, so the caller gets fallback values
                // instead of an exception.
                preferences = DefaultPreferences.fallback;
            }
        }
        // No setter in this class writes this key.
        int gaugeFilter = preferences.getInt("pref_app_gauge_filter", 0);
        if (gaugeFilter == 0) {
            return GaugeFilter.INDICATORS;
        } else if (gaugeFilter == 1) {
            return GaugeFilter.VELOCITY;
        } else if (gaugeFilter == 2) {
            return GaugeFilter.COUNTERS;
        } else if (gaugeFilter == 3) {
            return GaugeFilter.OVERALL;
        }
        return GaugeFilter.INDICATORS;
    }

    public int getUserGaugeRuler() {
        SharedPreferences preferences;
        if (context == null) {
            preferences = DefaultPreferences.fallback;
        } else {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                preferences.getClass();
            } catch (Exception unused) {
                preferences = DefaultPreferences.fallback;
            }
        }
        // The ruler defaults to 1 and the speed below to 0 when unset; neither has a setter in
        // this class.
        return preferences.getInt("pref_user_gauge_ruler", 1);
    }

    public int getUserGaugeSpeed() {
        SharedPreferences preferences;
        if (context == null) {
            preferences = DefaultPreferences.fallback;
        } else {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                preferences.getClass();
            } catch (Exception unused) {
                preferences = DefaultPreferences.fallback;
            }
        }
        return preferences.getInt("pref_user_gauge_speed", 0);
    }

    public boolean isLogLayoutTable() {
        SharedPreferences preferences;
        if (context == null) {
            preferences = DefaultPreferences.fallback;
        } else {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                preferences.getClass();
            } catch (Exception unused) {
                preferences = DefaultPreferences.fallback;
            }
        }
        // Defaults to false, unlike the linear-view and polygon flags below, which default to
        // true.
        return preferences.getBoolean("pref_app_log_layout_table", false);
    }

    public boolean isLogViewLinear() {
        SharedPreferences preferences;
        if (context == null) {
            preferences = DefaultPreferences.fallback;
        } else {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                preferences.getClass();
            } catch (Exception unused) {
                preferences = DefaultPreferences.fallback;
            }
        }
        // With an empty store this reads true, so linear view is on until setLogViewLinear(false)
        // is written.
        return preferences.getBoolean("pref_app_log_view_is_linear", true);
    }

    public boolean isShowPolygon() {
        SharedPreferences preferences;
        if (context == null) {
            preferences = DefaultPreferences.fallback;
        } else {
            try {
                preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                preferences.getClass();
            } catch (Exception unused) {
                preferences = DefaultPreferences.fallback;
            }
        }
        return preferences.getBoolean("pref_user_log_show_polygon", true);
    }

    /**
     * Unlike the user setters below, this group does not test the context for null first. A null
     * context goes straight to the helper lookup and reaches the fallback store only if that
     * lookup throws or returns null.
     */
    public void setDiscountPercent(int discountPercent) {
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception unused) {
            preferences = DefaultPreferences.fallback;
        }
        // The helper's set overload is chosen by the value type: int here, boolean and String in
        // the following setters.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_config_discount_percent", discountPercent);
    }

    public void setSubscribed(boolean isSubscribed) {
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception unused) {
            preferences = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_config_is_subscribed", isSubscribed);
    }

    public void setMonthlyPrice(String monthlyPrice) {
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception unused) {
            preferences = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_config_monthly_price", monthlyPrice);
    }

    public void setYearlyPrice(String yearlyPrice) {
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception unused) {
            preferences = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_config_yearly_price", yearlyPrice);
    }

    /**
     * Checks for a null context up front and writes straight to the fallback store, the same store
     * the getters read in that case.
     */
    public void setNavLogDesc(boolean navLogDesc) {
        if (context == null) {
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(DefaultPreferences.fallback, "pref_user_nav_log_desc", navLogDesc);
            return;
        }
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception unused) {
            preferences = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_nav_log_desc", navLogDesc);
    }

    public void setLogEnabled(boolean isLogEnabled) {
        if (context == null) {
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(DefaultPreferences.fallback, "pref_user_log_is_enabled", isLogEnabled);
            return;
        }
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception unused) {
            preferences = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_log_is_enabled", isLogEnabled);
    }

    public void setLogViewLinear(boolean isLogViewLinear) {
        if (context == null) {
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(DefaultPreferences.fallback, "pref_app_log_view_is_linear", isLogViewLinear);
            return;
        }
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception unused) {
            preferences = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_log_view_is_linear", isLogViewLinear);
    }

    public void setLogLayoutTable(boolean isLogLayoutTable) {
        if (context == null) {
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(DefaultPreferences.fallback, "pref_app_log_layout_table", isLogLayoutTable);
            return;
        }
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception unused) {
            preferences = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_log_layout_table", isLogLayoutTable);
    }

    /**
     * Writes the key that isShowPolygon reads, under the same store-selection rules, so both sides
     * see one store for a given context.
     */
    public void setShowPolygon(boolean showPolygon) {
        if (context == null) {
            com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(DefaultPreferences.fallback, "pref_user_log_show_polygon", showPolygon);
            return;
        }
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            preferences.getClass();
        } catch (Exception unused) {
            preferences = DefaultPreferences.fallback;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_log_show_polygon", showPolygon);
    }

}
