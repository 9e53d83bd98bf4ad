package com.dradabex.notification

/**
 * One entry of the notification list (NotifyPrefs stores the list and the latest message as
 * JSON). The four leading values are always given; the rest default as callers leave them out.
 */
class NotifyEntity(
    var notifyType: NotifyType,
    var notifyTitle: String?,
    var notifyBody: String?,
    var notifyTime: Long,
    var notifySourcePackage: String? = null,
    var notifyAppType: NotifyAppType? = null,
    var notifyMessageKey: String? = null,
    var notifyRef: String? = null
) {
    // Set once the user has seen the entry; getUnreadNotifications counts the ones still false.
    var notifyViewed: Boolean = false
}
