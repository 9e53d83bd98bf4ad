/*
 * Reads and writes news-related user settings in the app's default SharedPreferences. Every method
 * resolves the preferences the same way. It asks PreferenceHelper for the context's default
 * preferences and keeps DefaultPreferences.fallback when the context is null or that lookup
 * throws, so a failed lookup never escapes. Getters supply defaults for missing keys: region 0,
 * filter BRIEFING, linear true, descending true and speech rate 0. The setters record the last
 * article filter, article id and playlist type through PreferenceHelper.set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradabex.service.news.NewsFilter;


public final class NewsSettingsStore {
    /**
     * May be null; every method then goes straight to the fallback preferences.
     */
    public final Context context;

    public NewsSettingsStore(Context context) {
        this.context = context;
    }

    /**
     * Returns the stored region code as an int.
     */
    public int getLocalRegion() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                // A null result makes getClass() throw inside the try, so it also leaves the
                // fallback preferences in place.
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        // A key that was never written yields region 0.
        return preferences.getInt("pref_user_news_local_region", 0);
    }

    public NewsFilter getNewsFilter() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        // Stored codes map 1 to SPORTS, 2 to LOCAL, 3 to BUSINESS and 4 to TECH. 0, a missing key
        // or any other number, such as 7, gives BRIEFING.
        int i = preferences.getInt("pref_user_news_filter", 0);
        if (i == 1) {
            return NewsFilter.SPORTS;
        }
        if (i == 2) {
            return NewsFilter.LOCAL;
        }
        if (i == 3) {
            return NewsFilter.BUSINESS;
        }
        if (i != 4) {
            return NewsFilter.BRIEFING;
        }
        return NewsFilter.TECH;
    }

    /**
     * Defaults to true when the setting has never been stored.
     */
    public boolean isLinear() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        return preferences.getBoolean("pref_user_news_is_linear", true);
    }

    /**
     * Also defaults to true when nothing is stored, so the list is treated as descending.
     */
    public boolean isListDescending() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        return preferences.getBoolean("pref_user_news_list_desc", true);
    }

    public int getSpeechRate() {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        // A missing key yields rate 0.
        return preferences.getInt("pref_user_news_speech_rate", 0);
    }

    /**
     * Stores the last article filter as a plain int code.
     */
    public void setLastArticleFilter(int i) {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        // If the context lookup failed, the value goes into the fallback preferences rather than
        // the context's default store.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_news_last_article_filter", i);
    }

    public void setLastArticleId(String str) {
        // A null id throws a NullPointerException before any preferences are touched.
        str.getClass();
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_news_last_article_id", str);
    }

    /**
     * Stores the last playlist type as an int code, resolving the preferences the same way as the
     * other setters.
     */
    public void setLastPlaylistType(int i) {
        Context context = this.context;
        SharedPreferences preferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences stored = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                stored.getClass();
                preferences = stored;
            } catch (Exception e) {
                // keep the fallback preferences
            }
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_app_news_last_playlist_type", i);
    }
}
