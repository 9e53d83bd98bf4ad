package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dradabex.R

/** Foreground-service notification helpers for the app's services. */
object ServiceNotifications {

    /** A plain notification for when a service's own one can't be built. */
    @JvmStatic
    fun createFallbackNotification(
        context: Context,
        channelId: String,
        title: String,
        text: String,
        contentIntent: PendingIntent?
    ): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_logo)
            .setContentTitle(title)
            .setContentText(text)
            .setOnlyAlertOnce(true)
        if (contentIntent != null) builder.setContentIntent(contentIntent)
        return builder.build()
    }

    /** Starts [service] in the foreground; the type is passed where the platform takes one (API 29+). */
    @JvmStatic
    fun startForeground(service: Service, id: Int, notification: Notification, type: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(id, notification, type)
        } else {
            service.startForeground(id, notification)
        }
    }
}
