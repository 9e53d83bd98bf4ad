/*
 * Reads and writes two user settings in the default SharedPreferences obtained through a helper.
 * The first is a boolean for fewer recap recommendations, which reads as true when unset. The
 * second is an integer insight tag chosen from a TagType ordinal. Each access goes through
 * getPreferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;

public final class PreferenceStore {

    public final Context context;

    public PreferenceStore(Context context) {
        this.context = context;
    }

    // Falls back to the default preferences when there is no context or loading them fails.
    private SharedPreferences getPreferences() {
        Context context = this.context;
        SharedPreferences sharedPreferences = DefaultPreferences.fallback;
        if (context != null) {
            try {
                SharedPreferences loaded = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
                // A null result throws inside the try, so it also ends in the fallback.
                Objects.requireNonNull(loaded);
                sharedPreferences = loaded;
            } catch (Exception ignored) {
            }
        }
        return sharedPreferences;
    }

    public boolean getFewerRecapRecommendations() {
        return getPreferences().getBoolean("pref_user_fewer_recap_recommendations", true);
    }

    public void setFewerRecapRecommendations(boolean value) {
        // Writes into whatever preferences the getter would read, including the fallback.
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(getPreferences(), "pref_user_fewer_recap_recommendations", value);
    }

    public void setInsightTag(com.dradabex.service.insight.TagType subjectType) {
        SharedPreferences preferences = getPreferences();
        int tag;
        // Ordinals 0 to 4 are stored as the same number; for example, ordinal 3 writes 3 under
        // pref_user_insight_tag.
        int ordinal = subjectType.ordinal();
        if (ordinal == 0) {
            tag = 0;
        } else if (ordinal == 1) {
            tag = 1;
        } else if (ordinal == 2) {
            tag = 2;
        } else if (ordinal == 3) {
            tag = 3;
        } else if (ordinal == 4) {
            tag = 4;
        } else {
            // The remaining two types store no tag.
            if (ordinal != 5 && ordinal != 6) {
                // Any ordinal beyond 6 throws instead of writing.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return;
        }
        com.dradabex.extension.preference.PreferenceHelper.INSTANCE.set(preferences, "pref_user_insight_tag", tag);
    }
}
