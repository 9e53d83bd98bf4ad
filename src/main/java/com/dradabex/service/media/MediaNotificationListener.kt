package com.dradabex.service.media

import android.content.ComponentName
import android.media.session.MediaSessionManager
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import unnamed.MessageRecord
import unnamed.MessageRepository
import unnamed.ReplyNotificationParser

/**
 * The notification listener that the notification-access setting grants: while connected, it hands
 * the other apps' media sessions to [UniversalMediaManager] each time they change, and puts the
 * messaging apps' incoming messages into [MessageRepository] (the main screen lists them as alerts).
 */
class MediaNotificationListener : NotificationListenerService() {

    private val sessionsListener = MediaSessionManager.OnActiveSessionsChangedListener {
        UniversalMediaManager.update(this, it ?: emptyList())
    }

    override fun onListenerConnected() {
        val manager = getSystemService(MediaSessionManager::class.java)
        val component = ComponentName(this, MediaNotificationListener::class.java)
        manager.addOnActiveSessionsChangedListener(sessionsListener, component)
        UniversalMediaManager.update(this, manager.getActiveSessions(component))
    }

    override fun onListenerDisconnected() {
        getSystemService(MediaSessionManager::class.java).removeOnActiveSessionsChangedListener(sessionsListener)
    }

    // lite area: a messaging app's message, as ReplyNotificationParser reads it, is kept by
    // MessageRepository under its key; the sender is its name, the conversation its title.
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val message = ReplyNotificationParser.parseMessageNotification(sbn) ?: return
        MessageRepository.upsert(MessageRecord(message.key, message.name, message.subtitle, message.text,
            message.text, message.packageName, message.timestamp, null, null))
    }
}
