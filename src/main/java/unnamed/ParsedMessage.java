package unnamed;

import android.app.PendingIntent;

import androidx.core.app.RemoteInput;

/**
 * A message that ReplyNotificationParser read from a messaging app's notification: its key (the
 * notification key and the message time), the notification key, the sender's display name, the
 * conversation title or notification title when it differs (else null), the text, the app's
 * package, the time, and the reply action's intent and text input (null without one).
 */
public final class ParsedMessage {
    public final String key;
    public final String notificationKey;
    public final String name;
    public final String subtitle;
    public final String text;
    public final String packageName;
    public final long timestamp;
    public final PendingIntent replyIntent;
    public final RemoteInput remoteInput;

    public ParsedMessage(String key, String notificationKey, String name, String subtitle, String text,
            String packageName, long timestamp, PendingIntent replyIntent, RemoteInput remoteInput) {
        this.key = key;
        this.notificationKey = notificationKey;
        this.name = name;
        this.subtitle = subtitle;
        this.text = text;
        this.packageName = packageName;
        this.timestamp = timestamp;
        this.replyIntent = replyIntent;
        this.remoteInput = remoteInput;
    }
}
