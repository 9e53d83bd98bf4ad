/*
 * Reads and writes weather display settings in shared preferences. Each method finds its store the
 * same way: it uses the context's preferences when a context exists and the lookup succeeds, and
 * otherwise FallbackPreferences.DEFAULT. A missing context or a failed lookup therefore never
 * throws here but acts on the fallback store. Unset booleans read as false and unset strings as
 * null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class WeatherPrefs
{

    /**
     * May be null, in which case every method uses the fallback preferences.
     */
    public final Context context;

    public WeatherPrefs(Context context)
    {
        this.context = context;
    }

    public final boolean isFixtureShown()
    {
        Context context = this.context;
        SharedPreferences prefs = FallbackPreferences.DEFAULT;
        if (context != null)
        {
            try
            {
                prefs = PreferencesProvider.getPreferences(context);
            }
            catch (Exception e)
            {
                // Keeps the fallback preferences.
            }
        }
        // False when the key has never been written.
        return prefs.getBoolean("pref_user_weather_fixture_show", false);
    }

    public final void setFixtureShown(boolean visible)
    {
        Context context = this.context;
        SharedPreferences prefs = FallbackPreferences.DEFAULT;
        if (context != null)
        {
            try
            {
                prefs = PreferencesProvider.getPreferences(context);
            }
            catch (Exception e)
            {
                // Keeps the fallback preferences.
            }
        }
        // Written through PreferenceWriter into the same store that isFixtureShown reads, as long
        // as the lookup resolves the same way both times.
        PreferenceWriter.putBoolean(prefs, "pref_user_weather_fixture_show", visible);
    }

    public final void setLayoutTable(boolean table)
    {
        Context context = this.context;
        SharedPreferences prefs = FallbackPreferences.DEFAULT;
        if (context != null)
        {
            try
            {
                prefs = PreferencesProvider.getPreferences(context);
            }
            catch (Exception e)
            {
                // Keeps the fallback preferences.
            }
        }
        // This key is only written in this class; no getter here reads it back.
        PreferenceWriter.putBoolean(prefs, "pref_app_weather_layout_table", table);
    }

    public final String getReadDesc()
    {
        Context context = this.context;
        SharedPreferences prefs = FallbackPreferences.DEFAULT;
        if (context != null)
        {
            try
            {
                prefs = PreferencesProvider.getPreferences(context);
            }
            catch (Exception e)
            {
                // Keeps the fallback preferences.
            }
        }
        // This getter and the two after it return null when nothing is stored, so callers must
        // handle null.
        return prefs.getString("pref_app_weather_read_desc", null);
    }

    public final String getReadIcon()
    {
        Context context = this.context;
        SharedPreferences prefs = FallbackPreferences.DEFAULT;
        if (context != null)
        {
            try
            {
                prefs = PreferencesProvider.getPreferences(context);
            }
            catch (Exception e)
            {
                // Keeps the fallback preferences.
            }
        }
        return prefs.getString("pref_app_weather_read_icon", null);
    }

    public final String getReadTemp()
    {
        Context context = this.context;
        SharedPreferences prefs = FallbackPreferences.DEFAULT;
        if (context != null)
        {
            try
            {
                prefs = PreferencesProvider.getPreferences(context);
            }
            catch (Exception e)
            {
                // Keeps the fallback preferences.
            }
        }
        return prefs.getString("pref_app_weather_read_temp", null);
    }

}
