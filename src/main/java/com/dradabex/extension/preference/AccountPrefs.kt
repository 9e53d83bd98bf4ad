/*
 * Keeps account-related settings in the preferences returned by PreferenceHelper.defaultPrefs:
 * boolean flags, the current user number, and two lists stored as JSON with Gson. Every method
 * opens the preferences again from the held context, so any call throws NullPointerException if
 * that context is null. Each store method edits and applies one key, and its matching load method
 * reads the same key with its own default when the key is absent. The two lists are saved and read
 * back as JSON strings, and their load methods return null until a store has run.
 */
package com.dradabex.extension.preference

import android.content.Context
import com.dradabex.account.AccountEntity
import com.dradabex.account.AttemptEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores and loads account preferences through [PreferenceHelper] **/
class AccountPrefs(private var context: Context?) {

    // whether accounts are accessed on start
    fun storeAccountAccessOnStart(due: Boolean) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // load right after this sees the new flag.
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_app_account_access_on_start", due)
        editor.apply()
    }

    fun loadAccountAccessOnStart(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_account_access_on_start", false)
    }

    // whether accounts are accessed on screen
    fun storeAccountAccessOnScreen(due: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_app_account_access_on_screen", due)
        editor.apply()
    }

    fun loadAccountAccessOnScreen(): Boolean {
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_account_access_on_screen", false)
    }

    // whether account access is checked
    fun storeAccountCheckAccess(due: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_app_account_check", due)
        editor.apply()
    }

    fun loadAccountCheckAccess(): Boolean {
        // Defaults to true, so checking is on until false is stored.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_account_check", true)
    }

    // whether this is the initial login
    fun storeAccountInitialLogin(init: Boolean) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putBoolean("pref_app_initial_login", init)
        editor.apply()
    }

    fun loadAccountInitialLogin(): Boolean {
        // Defaults to true, so a fresh install reads as the initial login until
        // storeAccountInitialLogin(false) runs.
        return PreferenceHelper.defaultPrefs(context!!).getBoolean("pref_app_initial_login", true)
    }

    // the current user's account
    fun storeAccountCurrentUser(lang: Int) {
        val editor = PreferenceHelper.defaultPrefs(context!!).edit()
        editor.putInt("pref_user_account_current_user", lang)
        editor.apply()
    }

    fun loadAccountCurrentUser(): Int {
        // Returns 1 when no value has been stored.
        return PreferenceHelper.defaultPrefs(context!!).getInt("pref_user_account_current_user", 1)
    }

    // the stored list of accounts
    fun storeAccountList(accounts: ArrayList<out AccountEntity?>?) {
        val preferences = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        // A null list becomes the JSON text null, which loadAccountList turns back into null.
        val json = gson.toJson(accounts)
        val editor = preferences.edit()
        editor.putString("pref_app_account_index", json)
        editor.apply()
    }

    fun loadAccountList(): ArrayList<AccountEntity>? {
        val preferences = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        val json = preferences.getString("pref_app_account_index", null)
        // The anonymous TypeToken subclass keeps the element type, so Gson builds AccountEntity
        // objects rather than generic maps.
        val type = object : TypeToken<ArrayList<AccountEntity>>() {}.type

        // With no stored string Gson returns null, so callers must handle a missing list.
        return gson.fromJson(json, type)
    }

    // the list of account attempts stored
    fun storeAccountAttempts(attempts: ArrayList<AttemptEntity>) {
        val preferences = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        val json = gson.toJson(attempts)
        val editor = preferences.edit()
        editor.putString("pref_app_account_attempts", json)
        editor.apply()
    }

    fun loadAccountAttempts(): ArrayList<AttemptEntity>? {
        val preferences = PreferenceHelper.defaultPrefs(context!!)
        val gson = Gson()
        val json = preferences.getString("pref_app_account_attempts", null)
        val type = object : TypeToken<ArrayList<AttemptEntity>>() {}.type

        return gson.fromJson(json, type)
    }

}
