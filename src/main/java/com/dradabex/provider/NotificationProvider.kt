/*
 * Stores notification data through NotifyPrefs and signals the UI with broadcasts whose actions
 * are the constants declared here. Error and snackbar content is stored first and then an intent
 * with no extras is broadcast, so a receiver has to read the stored entity rather than the intent.
 * The notification list is loaded, changed and written back as a whole, with a new NotifyPrefs
 * built for each access. notifyApp builds titles and bodies from string resources and passes them
 * to MainActivity.showNotification, using stored flags or a stored version code so that some
 * notifications appear only once.
 */
package com.dradabex.provider

import android.content.Context
import android.content.Intent
import com.dradabex.R
import com.dradabex.extension.preference.NotifyPrefs
import com.dradabex.notification.ErrorEntity
import com.dradabex.notification.NotifyAppType
import com.dradabex.notification.NotifyEntity
import com.dradabex.notification.NotifyType
import com.dradabex.notification.SnackbarEntity
import com.dradabex.notification.SnackbarType
import com.dradabex.ui.activity.MainActivity
import java.util.ArrayList

object NotificationProvider {

    const val BROADCAST_NOTIFICATION_ARRIVED =
        "com.dradabex.notification.NOTIFICATION_ARRIVED"
    const val BROADCAST_NOTIFICATION_SNACKBAR =
        "com.dradabex.notification.NOTIFICATION_SNACKBAR"
    const val BROADCAST_NOTIFICATION_ERROR =
        "com.dradabex.notification.NOTIFICATION_ERROR"

    /**
     * Shows error popup (dialog/toast) with stylized message based on [Context].
     */
    fun showError(context: Context, bodyResId: Int, bodyString: String?) {
        // A null body ends the call before anything is stored or broadcast, so a resource id on
        // its own produces no error.
        if (bodyString == null) return
        // The error entity is stored before the broadcast, so a receiver reacting to
        // BROADCAST_NOTIFICATION_ERROR can load it. The intent itself carries nothing but the
        // action.
        NotifyPrefs(context).storeNotificationError(ErrorEntity(bodyResId, bodyString))
        val errorIntent = Intent()
        errorIntent.action = BROADCAST_NOTIFICATION_ERROR
        context.sendBroadcast(errorIntent)
    }

    /**
     * Shows message popup (SnackBar) with stylized message based on [Context].
     */
    fun showMessage(context: Context?, bodyString: String?, snackbarType: SnackbarType = SnackbarType.INFO) {
        val snackbarIntent = Intent()
        snackbarIntent.action = BROADCAST_NOTIFICATION_SNACKBAR
        // Unlike showError, a null body is stored as an empty string instead of being dropped. The
        // context may be null and is handed to NotifyPrefs as it is.
        NotifyPrefs(context).storeSnackbar(SnackbarEntity(snackbarType, bodyString ?: ""))
        // With a null context the snackbar has already been handed to NotifyPrefs, but no
        // broadcast is sent.
        context?.sendBroadcast(snackbarIntent)
    }

    // Add new message to notification list
    fun addMessageToNotifications(context: Context, message: NotifyEntity) {

        // The list is loaded once to test for null and again to modify it. The message is appended
        // at the end, so the stored list keeps the order in which messages arrived.
        if (NotifyPrefs(context).loadNotificationList() != null) {
            val notificationList = NotifyPrefs(context).loadNotificationList()
            notificationList?.add(message)
            NotifyPrefs(context).storeNotificationList(notificationList)
        }

        else {
            // When nothing is stored yet, a new list holding only this message becomes the stored
            // list.
            val notificationList = ArrayList<NotifyEntity>()
            notificationList.add(message)
            NotifyPrefs(context).storeNotificationList(notificationList)
        }

        // Set new notification message flag (one or more new unread)
        NotifyPrefs(context).storeNotificationMessage(message)


    }

    // Return notification list
    fun getNotificationList(context: Context): ArrayList<NotifyEntity> {
        // Callers get an empty list instead of null when nothing is stored. The !! depends on the
        // second load returning the same stored state that the first load found non-null.
        return if (NotifyPrefs(context).loadNotificationList() != null)
            NotifyPrefs(context).loadNotificationList()!!
        else ArrayList()
    }

    // Save notification list to storage
    fun saveNotificationList(context: Context, list: ArrayList<NotifyEntity>) {
        // Replaces the whole stored list with the given one. No merge is done.
        NotifyPrefs(context).storeNotificationList(list)
    }

    // Mark all unread messages as read
    fun markAllAsRead(context: Context) {
        if (NotifyPrefs(context).loadNotificationList() != null) {
            // The flags are changed on the loaded list and written back only when it is non-empty,
            // so an empty stored list is left untouched.
            val notificationList = NotifyPrefs(context).loadNotificationList()!!
            if (notificationList.isNotEmpty()) {
                for (entity in notificationList) {
                    // Entries are nullable, so null entries are skipped rather than marked.
                    entity?.notifyViewed = true
                }
                // Writing back is required because the loop changed only the loaded copy held in
                // this method.
                saveNotificationList(context, notificationList)
            }
        }
    }

    // Return #number for unread messages
    fun getUnreadNotifications(context: Context): Int {
        var unreadNotifications = 0
        if (NotifyPrefs(context).loadNotificationList() != null) {
            val notificationList = NotifyPrefs(context).loadNotificationList()!!
            if (notificationList.isNotEmpty()) {
                for (entity in notificationList) {
                    // Each entry is dereferenced with !!, so the count assumes there are no null
                    // entries. Example: flags false, true, false give 2.
                    if (!entity!!.notifyViewed) {
                        unreadNotifications += 1
                    }
                }
            }
        }

        return unreadNotifications
    }

    // Handle notification click
    fun handleNotificationClick(context: Context, notify: NotifyEntity) {

        // Only NEW_VERSION notifications react to a click, by opening the store page for this
        // app's own package name. Every other type does nothing.
        if (notify.notifyAppType == NotifyAppType.NEW_VERSION) {
            val appPackageName = context.packageName
            ApplicationProvider.navigateToPlayStore(context, appPackageName)
        }

    }

    // Clear all notifications
    fun clearAllNotifications(context: Context, withConfirm: Boolean) {

        val notificationList = NotifyPrefs(context).loadNotificationList()

        // Only a non-empty stored list is cleared, by storing null. A missing or empty list
        // produces no confirmation even when withConfirm is true.
        if (notificationList != null && notificationList.isNotEmpty()) {
            NotifyPrefs(context).storeNotificationList(null)
            if (withConfirm) {
                val allClear = context.getString(R.string.toast_all_clear)
                showMessage(context, allClear, SnackbarType.CONFIRM)
            }
        }
    }

    // Notify app events
    fun notifyApp(context: Context, type: NotifyAppType) {

        // Every branch casts the context to MainActivity, so this must be called with that
        // activity. WELCOME, NOTIFICATION_OPTIONS, NAVIGATION_NOT_PREMIUM, MEDIA_NOT_PREMIUM and
        // MISSING_TTS each check a stored flag and set it after showing, so each appears once.
        // NEW_VERSION, NEW_SUBSCRIBER and REWARD_TIER_READY appear on every call.
        when (type) {
            NotifyAppType.WELCOME -> {
                if (!NotifyPrefs(context).loadNotificationWelcome()) {
                    val notifyTitle = context.getString(R.string.notify_welcome_title)
                    val notifyBody = context.getString(R.string.notify_welcome_body)
                    (context as MainActivity).showNotification(NotifyType.INFO,
                        notifyTitle, notifyBody, System.currentTimeMillis(), false,
                        notifyAppType = NotifyAppType.WELCOME)

                    // The flag is stored only after showNotification returns. If that call throws,
                    // the flag stays unset and the welcome can be shown again.
                    NotifyPrefs(context).storeNotificationWelcome(true)
                }
            }
            NotifyAppType.NOTIFICATION_OPTIONS -> {
                if (!NotifyPrefs(context).loadNotificationOptions()) {
                    val notifyTitle = context.getString(R.string.home_bar_alerts)
                    val notifyBody = context.getString(R.string.notify_options_body)
                    (context as MainActivity).showNotification(NotifyType.INFO,
                        notifyTitle, notifyBody, System.currentTimeMillis(), false,
                        notifyAppType = NotifyAppType.NOTIFICATION_OPTIONS)

                    NotifyPrefs(context).storeNotificationOptions(true)
                }
            }
            NotifyAppType.NAVIGATION_NOT_PREMIUM -> {
                if (!NotifyPrefs(context).loadNotificationNavigationNotPremium()) {
                    val notifyTitle = context.getString(R.string.notify_premium_title)
                    val notifyBody = context.getString(R.string.notify_premium_body)
                    (context as MainActivity).showNotification(NotifyType.INFO,
                        notifyTitle, notifyBody, System.currentTimeMillis(), true,
                        notifyAppType = NotifyAppType.NAVIGATION_NOT_PREMIUM)

                    NotifyPrefs(context).storeNotificationNavigationNotPremium(true)
                }
            }
            NotifyAppType.MEDIA_NOT_PREMIUM -> {
                if (!NotifyPrefs(context).loadNotificationMediaNotPremium()) {
                    val notifyTitle = context.getString(R.string.notify_premium_title)
                    val notifyBody = context.getString(R.string.notify_premium_body)
                    (context as MainActivity).showNotification(NotifyType.INFO,
                        notifyTitle, notifyBody, System.currentTimeMillis(), true,
                        notifyAppType = NotifyAppType.MEDIA_NOT_PREMIUM)

                    NotifyPrefs(context).storeNotificationMediaNotPremium(true)
                }
            }
            NotifyAppType.MISSING_TTS -> {
                if (!NotifyPrefs(context).loadNotificationMissingTTS()) {
                    val notifyTitle = context.getString(R.string.notify_tts_missing_data_title)
                    // String.format with no arguments returns the resource text after its format
                    // specifiers are processed, so for example "%%" becomes "%".
                    val notifyBody = String.format(context.getString(R.string.notify_tts_missing_data_body))
                    (context as MainActivity).showNotification(NotifyType.WARNING, notifyTitle, notifyBody,
                        System.currentTimeMillis(), true, notifyAppType = NotifyAppType.MISSING_TTS)

                    NotifyPrefs(context).storeNotificationMissingTTS(true)
                }
            }
            NotifyAppType.NEW_VERSION -> {
                val notifyTitle = context.getString(R.string.notify_new_version_title)
                val notifyBody = String.format(context.getString(R.string.notify_new_version_body))
                (context as MainActivity).showNotification(NotifyType.INFO, notifyTitle,
                    notifyBody,
                    System.currentTimeMillis(), true, notifyAppType = NotifyAppType.NEW_VERSION)
            }
            NotifyAppType.NEW_SUBSCRIBER -> {
                val notifyTitle = context.getString(R.string.notify_subscribed_title)
                val notifyBody = String.format(context.getString(R.string.notify_subscribed_body))
                (context as MainActivity).showNotification(NotifyType.INFO, notifyTitle,
                    notifyBody,
                    System.currentTimeMillis(), true, notifyAppType = NotifyAppType.NEW_SUBSCRIBER)
            }
            NotifyAppType.REWARD_TIER_READY -> {
                val notifyTitle = context.getString(R.string.notify_tier_ready_title)
                // The only format argument is an empty string, so any placeholder in the body
                // resource is filled with nothing.
                val notifyBody = context.getString(R.string.notify_tier_ready_body, "")
                (context as MainActivity).showNotification(NotifyType.NEW, notifyTitle,
                    notifyBody,
                    System.currentTimeMillis(), true, notifyAppType = NotifyAppType.REWARD_TIER_READY)
            }
            NotifyAppType.WHAT_IS_NEW -> {
                val currentVersionCode = AppVersionProvider.getVersionCode(context.packageManager,
                    context.packageName).toInt()
                // Shown only when the installed version code is greater than the stored one, and
                // the current code is stored afterwards. Example: stored 41, installed 42 shows it
                // and stores 42. The next call compares 42 > 42, which is false, so it is not
                // shown again.
                if (currentVersionCode > NotifyPrefs(context).loadNotificationCodeVersion()) {
                    val notifyTitle = context.getString(R.string.notify_what_is_new_title)
                    val linkList = context.resources.getStringArray(R.array.notify_what_is_new_list)
                    var notifyBody = ""

                    for ((n, i) in linkList.withIndex()) {
                        // Puts "<br />" between items but not after the last one. For example,
                        // items A, B and C give "A<br />B<br />C".
                        notifyBody += if (n < linkList.size -1) { "$i<br />" } else "$i"
                    }

                    (context as MainActivity).showNotification(NotifyType.NEW, notifyTitle,
                        notifyBody, System.currentTimeMillis(), false,
                        notifyAppType = NotifyAppType.WHAT_IS_NEW)

                    NotifyPrefs(context).storeNotificationCodeVersion(currentVersionCode)
                }

            }
        }

    }

}
