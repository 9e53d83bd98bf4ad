/*
 * Stores contact-screen settings and two lists in the preferences returned by
 * PreferenceHelper.defaultPrefs. Boolean and string settings each use a store/load pair over one
 * key, with a fixed fallback for keys never written. The saved auto-complete queries and the
 * recent calls are turned into JSON text with Gson when stored and parsed back through a TypeToken
 * when loaded. The load methods for favourites sorting and photos come before their store methods
 * but use the same keys. Every method dereferences context with !!, so context must be non-null on
 * each call.
 */
package com.dradabex.extension.preference

import android.content.Context
import com.dradabex.contact.AutoCompleteEntity
import com.dradabex.contact.RecentEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ContactPrefs(private var context: Context?) {

    fun storePhoneDialAuto(use: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_phone_auto_dial", use)
        editor.apply()
    }

    fun loadPhoneDialAuto(): Boolean {
        // The default is true, so auto dial is on until false is stored.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_user_phone_auto_dial", true)
    }

    fun storeContactListDesc(desc: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_contact_list_desc", desc)
        editor.apply()
    }

    fun loadContactListDesc(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_user_contact_list_desc", false
        )
    }

    /** Favourites sorted Z to A; like the full list, A to Z until set. */
    fun loadContactFavDesc(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_user_contact_fav_desc", false
        )
    }

    /** Favourites show contact photos; like the full list, on until set. */
    fun loadContactFavShowPhoto(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_user_contact_fav_show_photo", true
        )
    }

    fun storeContactFavDesc(desc: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_contact_fav_desc", desc)
        editor.apply()
    }

    fun storeContactFavShowPhoto(show: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_contact_fav_show_photo", show)
        editor.apply()
    }

    fun storeContactFavIsLinear(yes: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_app_contact_fav_view_is_linear", yes)
        editor.apply()
    }

    fun loadContactFavIsLinear(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_app_contact_fav_view_is_linear", true
        )
    }

    fun storeContactRecentDesc(desc: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_contact_recent_desc", desc)
        editor.apply()
    }

    fun loadContactRecentDesc(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_user_contact_recent_desc", false
        )
    }

    fun storeContactAllShowPhoto(show: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_user_contact_list_show_photo", show)
        editor.apply()
    }

    fun loadContactAllShowPhoto(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_user_contact_list_show_photo", true
        )
    }

    fun storeContactAllIsLinear(yes: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_app_contact_all_view_is_linear", yes)
        editor.apply()
    }

    fun loadContactAllIsLinear(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_app_contact_all_view_is_linear", true
        )
    }

    fun storeContactRecentIsLinear(yes: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_app_contact_recent_view_is_linear", yes)
        editor.apply()
    }

    fun loadContactRecentIsLinear(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean(
            "pref_app_contact_recent_view_is_linear", true
        )
    }

    fun storeContactSavedQueries(queries: ArrayList<AutoCompleteEntity>?) {
        // The whole list is converted to one JSON string. A null list is also handed to Gson and
        // written, rather than removing the key.
        val json = Gson().toJson(queries)
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putString("pref_user_saved_auto_complete", json)
        editor.apply()
    }

    fun loadContactSavedQueries(): ArrayList<AutoCompleteEntity>? {
        // The anonymous TypeToken subclass keeps the ArrayList<AutoCompleteEntity> element type at
        // runtime; without it, Gson could not tell which class to build for each element. When the
        // key is absent, Gson is given null text.
        val json = Gson().fromJson<ArrayList<AutoCompleteEntity>>(
            PreferenceHelper.defaultPrefs(context!!).getString("pref_user_saved_auto_complete", null),
            object : TypeToken<ArrayList<AutoCompleteEntity>>() {}.type)
        return json
    }

    fun storeContactAutoComplete(placeId: String?) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        // placeId is a plain string kept under its own key, independent of the JSON list written
        // by storeContactSavedQueries.
        editor.putString("pref_user_contact_auto_complete", placeId)
        editor.apply()
    }

    fun loadContactAutoComplete(): String? {
        return PreferenceHelper.defaultPrefs(context!!).getString(
            "pref_user_contact_auto_complete", null
        )
    }

    fun storeRecentCall(calls: ArrayList<RecentEntity>?) {
        val gson = Gson()
        // By default Gson maps fields by name. Renaming a field in RecentEntity would therefore
        // stop calls saved earlier from filling that field on load.
        val json = gson.toJson(calls)

        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        // Each call replaces the previous JSON in full. Adding one recent call therefore means
        // loading the list, appending to it and storing the whole list again.
        editor.putString("pref_app_recent_calls", json)
        editor.apply()
    }

    fun loadRecentCall(): ArrayList<RecentEntity>? {
        val json: String? = PreferenceHelper.defaultPrefs(context!!)
            .getString("pref_app_recent_calls", null)
        val gson = Gson()
        // This uses the same TypeToken approach as loadContactSavedQueries, so elements come back
        // as RecentEntity objects rather than generic maps.
        val listType = object : TypeToken<ArrayList<RecentEntity>>() {}.type
        return gson.fromJson(json, listType)
    }

}
