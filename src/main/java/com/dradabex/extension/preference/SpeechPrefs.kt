/*
 * Stores three text-to-speech flags (enabled, language supported, user informed) as booleans in
 * the SharedPreferences from PreferenceHelper.defaultPrefs, and each reads false until first
 * stored. The context may be null at construction; the !! in each method throws only once that
 * method is called.
 */
package com.dradabex.extension.preference

import android.content.Context
import androidx.core.content.edit

class SpeechPrefs(private var context: Context?) {
    fun storeTextToSpeechEnabled(enabled: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean("pref_app_tts_enabled", enabled)
        }
    }

    fun loadTextToSpeechEnabled(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        "pref_app_tts_enabled",
        false
    )

    /**
     * Stores only a boolean under the language-supported key; no language value is kept.
     */
    fun storeTextToSpeechLang(supported: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean("pref_app_tts_lang_supported", supported)
        }
    }

    fun loadTextToSpeechLang(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        "pref_app_tts_lang_supported",
        false
    )

    fun storeTextToSpeechInform(informed: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean("pref_app_tts_user_informed", informed)
        }
    }

    fun loadTextToSpeechInform(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        "pref_app_tts_user_informed",
        false
    )
}
