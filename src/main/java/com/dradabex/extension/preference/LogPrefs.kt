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

    /**
     * The trip file the preview page shows (the one tapped in the trips list).
     */
    fun storeLogShowFile(fileName: String?) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putString("pref_app_log_show_file", fileName)
        }
    }

    fun loadLogShowFile(): String? = PreferenceHelper.defaultPrefs(context!!).getString(
        "pref_app_log_show_file",
        null
    )

    /**
     * Whether the trip preview draws the speed-coloured polygon along the track.
     */
    fun loadShowPolygon(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        "pref_user_log_show_polygon",
        true
    )

    fun storeShowPolygon(show: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean("pref_user_log_show_polygon", show)
        }
    }

    /**
     * Whether the location service writes the trip log (read there under the same key).
     */
    fun storeLogIsEnabled(enabled: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean("pref_user_log_is_enabled", enabled)
        }
    }

    fun loadLogIsEnabled(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        "pref_user_log_is_enabled",
        true
    )

    /**
     * Whether the trip preview shows its values as a table (else as rows).
     */
    fun storeLogTableLayout(table: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean("pref_app_log_layout_table", table)
        }
    }

    fun loadLogTableLayout(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        "pref_app_log_layout_table",
        false
    )

    /**
     * Whether the trips list is a single column (else a grid).
     */
    fun storeLogIsLinear(linear: Boolean) {
        PreferenceHelper.defaultPrefs(context!!).edit {
            putBoolean("pref_app_log_view_is_linear", linear)
        }
    }

    fun loadLogIsLinear(): Boolean = PreferenceHelper.defaultPrefs(context!!).getBoolean(
        "pref_app_log_view_is_linear",
        true
    )
}
