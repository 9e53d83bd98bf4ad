package com.dradabex.extension.preference

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

object PreferenceHelper {

    /**
     * This is the app-wide default preferences file, the same one androidx preference screens use,
     * so keys here share its namespace.
     */
    fun defaultPrefs(context: Context): SharedPreferences
            = PreferenceManager.getDefaultSharedPreferences(context)

    /*
    Runs the given operation on a new editor of these
    SharedPreferences and then saves the changes via apply
    */
    private fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        // Each call opens a fresh editor. The change becomes visible in memory at once, and apply
        // writes it to disk without waiting or reporting failure.
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    /*
    Associates a given value with a key in the object's storage
    */
    operator fun SharedPreferences.set(key: String, value: Any?) = when (value) {
        is String? -> edit { it.putString(key, value) }
        is Int     -> edit { it.putInt(key, value) }
        is Boolean -> edit { it.putBoolean(key, value) }
        is Float   -> edit { it.putFloat(key, value) }
        is Long    -> edit { it.putLong(key, value) }
        else       -> throw UnsupportedOperationException("Not yet implemented")
    }

    /*
    Returns the value associated with a given key, or the given
    default (or a type-specific fallback) when no value is stored
    for that key
    */
    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
        // T must be reified because the branch is picked from T::class at runtime. With no default
        // given, a missing Int, Float or Long reads as -1, and a missing Boolean reads as false.
        return when (T::class) {
            String::class  -> getString(key, defaultValue as? String) as T?
            Int::class     -> getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class   -> getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class    -> getLong(key, defaultValue as? Long ?: -1) as T?
            else           -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
