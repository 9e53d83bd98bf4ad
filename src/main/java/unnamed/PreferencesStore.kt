package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.dradabex.extension.preference.PreferenceHelper

/** The app's default preferences for the tutorial and service guide screens (the shared fallback when they cannot be opened). */
class PreferencesStore(context: Context) {
    @JvmField
    val prefs: SharedPreferences = try {
        PreferenceHelper.defaultPrefs(context)
    } catch (e: Exception) {
        DefaultPreferences.fallback
    }
}
