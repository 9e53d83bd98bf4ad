package com.dradabex.extension.preference

import android.content.Context
import androidx.core.content.edit

/**
 * The order of the navigation log (trips) list: newest first when descending. Context must be
 * non-null whenever a method runs, since each call dereferences it with !!.
 */
class LogPrefs(private var context: Context?) {
    fun storeLogDesc(desc: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean("pref_user_nav_log_desc", desc)
        }
    }

    fun loadLogDesc(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        "pref_user_nav_log_desc",
        false
    )
}
