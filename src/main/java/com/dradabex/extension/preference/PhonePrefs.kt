/*
 * Stores and reads the auto-dial flag under one default-preferences key, defaulting to false; both
 * methods need a non-null context.
 */
package com.dradabex.extension.preference

import android.content.Context

class PhonePrefs(private var context: Context?) {

    fun storePhoneDialAuto(use: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit().putBoolean("pref_user_phone_auto_dial", use).apply()
    }

    fun loadPhoneDialAuto(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_phone_auto_dial", false)
    }
}
