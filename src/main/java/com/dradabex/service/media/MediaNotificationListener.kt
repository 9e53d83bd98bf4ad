package com.dradabex.service.media

import android.content.ComponentName
import android.media.session.MediaSessionManager
import android.service.notification.NotificationListenerService

/**
 * The notification listener that the notification-access setting grants: while connected, it hands
 * the other apps' media sessions to [UniversalMediaManager] each time they change.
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
}
