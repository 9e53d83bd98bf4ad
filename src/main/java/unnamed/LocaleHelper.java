/*
 * Reads the integer preference "pref_user_config_language" (0 to 13) and maps it to a language
 * code. All three public readers share that same 0–13 table. getLanguageCode returns the code,
 * getVoicesForLanguage filters availableVoices by it, and applyLanguageFromPrefs passes it to
 * setLocale, which updates the Resources configuration of the given context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.speech.tts.Voice;
import android.util.DisplayMetrics;

import com.dradabex.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/** Helper for applying the language chosen by the user in app preferences. */
public abstract class LocaleHelper {
    /**
     * Shared, unsynchronized list that getVoicesForLanguage expects to hold Voice objects; this
     * class only reads it.
     */
    public static final ArrayList availableVoices = new ArrayList<>();

    /**
     * Index 0 and any value outside 1–13, such as 14 or -1, give "en"; for example 5 gives "tr".
     */
    public static String getLanguageCode(Context ctx) {
        SharedPreferences preferences;
        try {
            preferences = PreferencesProvider.getPreferences(ctx);
            // getClass acts as a null check, so both a throw and a null result from getPreferences
            // switch to DefaultPreferences.defaults.
            preferences.getClass();
        } catch (Exception e) {
            preferences = DefaultPreferences.defaults;
        }
        int idx = preferences.getInt("pref_user_config_language", 0);
        switch (idx) {
            case 1: return "fr";
            case 2: return "de";
            case 3: return "es";
            case 4: return "it";
            case 5: return "tr";
            case 6: return "ru";
            case 7: return "pt";
            case 8: return "ar";
            case 9: return "uk";
            case 10: return "pl";
            case 11: return "ja";
            case 12: return "el";
            case 13: return "vi";
            default: return "en";
        }
    }

    /**
     * Returns voice names, not Voice objects, whose names start with the chosen language code plus
     * a hyphen.
     */
    public static List getVoicesForLanguage(MainActivity ctx) {
        String prefix;
        ArrayList copiedVoices = new ArrayList<>();
        ArrayList list = availableVoices;
        // With no voices loaded, this returns a new, modifiable empty list rather than the
        // unmodifiable result built at the end.
        if (list.isEmpty()) {
            return copiedVoices;
        }
        SharedPreferences preferences;
        try {
            preferences = PreferencesProvider.getPreferences(ctx);
            preferences.getClass();
        } catch (Exception e) {
            preferences = DefaultPreferences.defaults;
        }
        int idx = preferences.getInt("pref_user_config_language", 0);
        switch (idx) {
            case 1: prefix = "fr-"; break;
            case 2: prefix = "de-"; break;
            case 3: prefix = "es-"; break;
            case 4: prefix = "it-"; break;
            case 5: prefix = "tr-"; break;
            case 6: prefix = "ru-"; break;
            case 7: prefix = "pt-"; break;
            case 8: prefix = "ar-"; break;
            case 9: prefix = "uk-"; break;
            case 10: prefix = "pl-"; break;
            case 11: prefix = "ja-"; break;
            case 12: prefix = "el-"; break;
            case 13: prefix = "vi-"; break;
            default: prefix = "en-"; break;
        }
        Iterator voiceIt = list.iterator();
        voiceIt.getClass();
        while (voiceIt.hasNext()) {
            Object nextEntry = voiceIt.next();
            nextEntry.getClass();
            Voice currentVoice = (Voice) nextEntry;
            String voiceName = currentVoice.getName();
            voiceName.getClass();
            // With index 5 the prefix is "tr-", so a voice named "tr-TR-local" is kept and
            // "en-US-local" is skipped; an entry that is not a Voice would throw
            // ClassCastException.
            if (StringUtils.startsWith(voiceName, prefix, false)) {
                copiedVoices.add(currentVoice.getName());
            }
        }
        return CollectionUtils.unmodifiable(CollectionUtils.copyOf(copiedVoices));
    }

    public static void applyLanguageFromPrefs(Context context) {
        SharedPreferences preferences;
        try {
            preferences = PreferencesProvider.getPreferences(context);
            preferences.getClass();
        } catch (Exception e) {
            preferences = DefaultPreferences.defaults;
        }
        int idx = preferences.getInt("pref_user_config_language", 0);
        switch (idx) {
            case 1: setLocale(context, "fr"); return;
            case 2: setLocale(context, "de"); return;
            case 3: setLocale(context, "es"); return;
            case 4: setLocale(context, "it"); return;
            case 5: setLocale(context, "tr"); return;
            case 6: setLocale(context, "ru"); return;
            case 7: setLocale(context, "pt"); return;
            case 8: setLocale(context, "ar"); return;
            case 9: setLocale(context, "uk"); return;
            case 10: setLocale(context, "pl"); return;
            case 11: setLocale(context, "ja"); return;
            case 12: setLocale(context, "el"); return;
            case 13: setLocale(context, "vi"); return;
            // Unlike getLanguageCode, an index outside 0–13 applies no locale at all and leaves
            // the current configuration unchanged.
            default:
                if (idx == 0) {
                    setLocale(context, "en");
                }
                return;
        }
    }

    public static void setLocale(Context context, String languageTag) {
        Resources resources = context.getResources();
        resources.getClass();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        displayMetrics.getClass();
        Configuration configuration = resources.getConfiguration();
        configuration.getClass();
        // API 24 and newer parse the code as a language tag; older releases assign the deprecated
        // locale field directly. In both cases updateConfiguration applies the change.
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(Locale.forLanguageTag(languageTag));
        } else {
            configuration.locale = new Locale(languageTag);
        }
        resources.updateConfiguration(configuration, displayMetrics);
    }
}
