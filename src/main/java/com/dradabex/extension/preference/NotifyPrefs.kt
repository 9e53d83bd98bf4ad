/*
 * Keeps notification payloads and notification flags in the app's default SharedPreferences, which
 * it gets from PreferenceHelper.defaultPrefs on every call. Object payloads (snackbar, error,
 * message and list) are turned into JSON strings with Gson and written under fixed keys. Each load
 * method reads that string back and has Gson rebuild the object. Flags and counters are stored as
 * primitives, each with its own default for when nothing has been stored. A store/load pair is
 * linked only by its key string, so the two literals must stay identical or saved values will be
 * lost.
 */
package com.dradabex.extension.preference

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.dradabex.notification.ErrorEntity
import com.dradabex.notification.NotifyEntity
import com.dradabex.notification.SnackbarEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

/**
 * The context is nullable, but every method asserts it with !!, so a null context throws
 * NullPointerException on the first store or load call, not when the object is built.
 */
class NotifyPrefs(private var context: Context?) {

    fun storeSnackbar(snackbar: SnackbarEntity){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        var gson = Gson()
        var json = gson.toJson(snackbar)

        // This edit is the imported core-ktx extension, not PreferenceHelper's private one; it
        // saves with apply by default, so the in-memory value changes at once and the disk write
        // happens in the background.
        preferences.edit {
            this.putString("pref_app_notification_snackbar", json)
        }
    }
    fun loadSnackbar() : SnackbarEntity?{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        var gson = Gson()
        // If the key was never written, getString returns null and Gson.fromJson returns null for
        // null input, so this method returns null until storeSnackbar has been called.
        var json = prefs.getString("pref_app_notification_snackbar", null)
        // The anonymous TypeToken subclass captures the target type at runtime for Gson; the same
        // pattern is used by every object loader below.
        var type = object: TypeToken<SnackbarEntity>(){}.type
        return gson.fromJson(json, type)
    }

    fun storeNotificationError(error: ErrorEntity){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        var gson = Gson()
        var json = gson.toJson(error)

        preferences.edit {
            this.putString("pref_app_notification_error", json)
        }
    }
    fun loadNotificationError() : ErrorEntity?{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        var gson = Gson()
        var json = prefs.getString("pref_app_notification_error", null)
        var type = object: TypeToken<ErrorEntity>(){}.type
        return gson.fromJson(json, type)
    }

    fun storeNotificationMessage(notify: NotifyEntity){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        var gson = Gson()
        var json = gson.toJson(notify)

        preferences.edit {
            this.putString("pref_app_notification_message", json)
        }
    }
    fun loadNotificationMessage() : NotifyEntity?{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        var gson = Gson()
        var json = prefs.getString("pref_app_notification_message", null)
        var type = object: TypeToken<NotifyEntity>(){}.type
        return gson.fromJson(json, type)
    }


    fun storeNotificationList(notifications: ArrayList<NotifyEntity>?){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        var gson = Gson()
        // A null list is written as the JSON text "null", which loads back as null; an empty list
        // is written as "[]" and loads back as an empty list.
        var json = gson.toJson(notifications)

        preferences.edit {
            this.putString("pref_app_notification_list", json)
        }
    }
    fun loadNotificationList() : ArrayList<NotifyEntity>?{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        var gson = Gson()
        var json = prefs.getString("pref_app_notification_list", null)
        // Because of type erasure, the list element type has to be captured here; a plain
        // ArrayList class would make Gson build its elements as generic maps instead of
        // NotifyEntity.
        var type = object: TypeToken<ArrayList<NotifyEntity>>(){}.type
        return gson.fromJson(json, type)
    }


    fun storeNotificationAutoClear(auto: Boolean){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        preferences.edit {
            this.putBoolean("pref_user_notification_auto_clear", auto)
        }
    }
    fun loadNotificationAutoClear() : Boolean{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        // This returns false until storeNotificationAutoClear has been called.
        return prefs.getBoolean("pref_user_notification_auto_clear", false)
    }
    fun storeNotificationSilent(silent: Boolean){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        preferences.edit {
            this.putBoolean("pref_user_notification_silent", silent)
        }
    }
    fun loadNotificationSilent() : Boolean{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        // Unlike the other flags, silent defaults to true, so on a fresh install this reads as
        // silent until false is stored.
        return prefs.getBoolean("pref_user_notification_silent", true)
    }

    fun storeNotificationSpeedLimit(speed: Int){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        preferences.edit {
            this.putInt("pref_user_notification_speed_limit", speed)
        }
    }
    fun loadNotificationSpeedLimit() : Int{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        // This returns 0 when no speed limit has been stored.
        return prefs.getInt("pref_user_notification_speed_limit", 0)
    }



    fun storeNotificationWelcome(welcome: Boolean){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        preferences.edit {
            this.putBoolean("pref_app_notification_welcome", welcome)
        }
    }
    fun loadNotificationWelcome() : Boolean{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        return prefs.getBoolean("pref_app_notification_welcome", false)
    }

    /**
     * Despite the parameter name, this writes only the options key; the welcome key is left
     * untouched.
     */
    fun storeNotificationOptions(welcome: Boolean){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        preferences.edit {
            this.putBoolean("pref_app_notification_options", welcome)
        }
    }
    fun loadNotificationOptions() : Boolean{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        return prefs.getBoolean("pref_app_notification_options", false)
    }

    fun storeNotificationNavigationNotPremium(warn: Boolean){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        preferences.edit {
            this.putBoolean("pref_app_notification_navigation_not_premium", warn)
        }
    }
    fun loadNotificationNavigationNotPremium() : Boolean{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        return prefs.getBoolean("pref_app_notification_navigation_not_premium", false)
    }

    fun storeNotificationMediaNotPremium(warn: Boolean){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        preferences.edit {
            this.putBoolean("pref_app_notification_media_not_premium", warn)
        }
    }
    fun loadNotificationMediaNotPremium() : Boolean{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        return prefs.getBoolean("pref_app_notification_media_not_premium", false)
    }

    fun storeNotificationMissingTTS(warn: Boolean){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        preferences.edit {
            this.putBoolean("pref_app_notification_missing_tts", warn)
        }
    }
    fun loadNotificationMissingTTS() : Boolean{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        return prefs.getBoolean("pref_app_notification_missing_tts", false)
    }

    fun storeNotificationCodeVersion(version: Int){
        var preferences = PreferenceHelper.defaultPrefs(context!!)

        preferences.edit {
            this.putInt("pref_app_notification_code_version", version)
        }
    }
    fun loadNotificationCodeVersion() : Int{
        val prefs = PreferenceHelper.defaultPrefs(context!!)

        // This returns 0 when no code version has been stored, so 0 cannot be told apart from an
        // explicitly stored 0.
        return prefs.getInt("pref_app_notification_code_version", 0)
    }
}
