package com.dradabex.extension.preference

import android.content.Context
import com.dradabex.service.insight.TagType
import com.dradabex.service.insight.history.ActionEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores and loads the insight (recap) preferences through [PreferenceHelper]: the last action
 * recorded, the subject tag chosen on the recap page and the fewer-recommendations switch.
 */
class InsightPrefs(private var context: Context?) {

    // the last action recorded, kept as one JSON string
    fun storeAction(action: ActionEntity?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_app_account_insight", Gson().toJson(action))
        editor.apply()
    }

    /**
     * Null until an action has been stored.
     */
    fun loadAction(): ActionEntity? {
        val json = PreferenceHelper.defaultPrefs(context!!).getString("pref_app_account_insight", null)
        val type = object : TypeToken<ActionEntity>() {}.type
        return Gson().fromJson<ActionEntity>(json, type)?.sanitized()
    }

    /**
     * Codes NONE 0, NAV 1, MEDIA 2, PHONE 3, APP 4; loadTag decodes the same ones. FOR_YOU and RECAP, the
     * recap page's two views, are stored apart as its prefix tag (RECAP 1, FOR_YOU 0).
     */
    fun storeTag(tag: TagType) {
        val code = when (tag) {
            TagType.NONE -> 0
            TagType.NAV -> 1
            TagType.MEDIA -> 2
            TagType.PHONE -> 3
            TagType.APP -> 4
            TagType.FOR_YOU, TagType.RECAP -> {
                val editor = PreferenceHelper.defaultPrefs(context!!).edit()
                editor.putInt("pref_user_insight_prefix_tag", if (tag == TagType.RECAP) 1 else 0)
                editor.apply()
                return
            }
        }
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_insight_tag", code)
        editor.apply()
    }

    /**
     * A missing key or an unknown code gives NONE, so no subject tag is selected.
     */
    fun loadTag(): TagType {
        return when (PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_insight_tag", 0)) {
            1 -> TagType.NAV
            2 -> TagType.MEDIA
            3 -> TagType.PHONE
            4 -> TagType.APP
            else -> TagType.NONE
        }
    }

    /**
     * The recap page's view: RECAP when stored as 1, else FOR_YOU.
     */
    fun loadPrefixTag(): TagType {
        return if (PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_insight_prefix_tag", 0) == 1) TagType.RECAP
        else TagType.FOR_YOU
    }

    fun storeFewerRecommendations(fewer: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_fewer_recap_recommendations", fewer)
        editor.apply()
    }

    /**
     * Fewer recommendations are shown until the user turns it off.
     */
    fun loadFewerRecommendations(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_fewer_recap_recommendations", true)
    }
}
