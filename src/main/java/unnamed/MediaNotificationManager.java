/*
 * Builds and posts the media playback notification for MediaPlayerService and keeps that service
 * in the foreground while it is shown. The constructor stores the service, media session and
 * system NotificationManager, then creates the silent low-importance channel that each
 * notification uses. showNotification builds through buildNotification and hands the result to
 * startForeground under one fixed ID, and cancelNotification leaves the foreground and cancels
 * that same ID. Transport buttons are PendingIntents from createActionIntent that start
 * MediaPlayerService with an action string.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.ui.activity.MainActivity;

public final class MediaNotificationManager
{

    private static final String TAG = "MediaNotification";
    /**
     * The same ID goes to startForeground and to cancel, so cancelNotification removes the
     * notification that showNotification posted.
     */
    private static final int NOTIFICATION_ID = 412;
    /**
     * Once a channel exists the system keeps its user-facing settings such as importance and
     * sound, so changing them in createNotificationChannel only takes effect under a different
     * channel ID.
     */
    private static final String CHANNEL_ID = "media_playback_channel_v5";
    private static final String ACTION_PLAY = "com.sampleapp.action.PLAY";
    private static final String ACTION_PAUSE = "com.sampleapp.action.PAUSE";
    private static final String ACTION_PREVIOUS = "com.sampleapp.action.PREVIOUS";
    private static final String ACTION_NEXT = "com.sampleapp.action.NEXT";
    private static final String ACTION_STOP = "com.sampleapp.action.STOP";
    /**
     * Each action has its own request code and action string, so with FLAG_UPDATE_CURRENT one
     * button's PendingIntent does not replace another's.
     */
    private static final int REQUEST_PLAY = 2100209379;
    private static final int REQUEST_PAUSE = 681672711;
    private static final int REQUEST_PREVIOUS = -1441046746;
    private static final int REQUEST_NEXT = 2100143778;
    private static final int REQUEST_STOP = 2100306865;

    // The player service, or the handler that receives stream events
    public final Object owner;
    // The media session, or the stream event callback
    public final Object helper;
    // The notification manager, or the wrapped audio track
    public final Object target;

    public MediaNotificationManager(MediaPlayerService context, android.support.v4.media.session.MediaSessionCompat session) {
        this.owner = context;
        this.helper = session;
        // Assigned before createNotificationChannel runs, since that method casts and uses target.
        this.target = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE

        );
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions none is created and
        // NotificationCompat ignores the channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Media Playback",
                    NotificationManager.IMPORTANCE_LOW
            );
            channel.setDescription("Media playback controls");

            channel.setShowBadge(false);
            // No sound, no vibration and no badge keep repeated playback updates quiet.
            channel.setSound(null, null);
            channel.enableVibration(false);

            ((NotificationManager) target).createNotificationChannel(channel);
        }
    }

    /**
     * Returns null for a null or empty path, when decoding throws, and when BitmapFactory cannot
     * decode the file, so callers must handle null.
     */
    public static Bitmap loadAlbumArt(String path) {
        if (path != null && path.length() != 0) {
            try {
                return BitmapFactory.decodeFile(path);
            } catch (Exception e) {
                Log.w(TAG, "Failed to load album art: " + e.getMessage());
                return null;
            }
        }
        return null;
    }

    /**
     * Calling this again with new state rebuilds the notification and re-posts it under the same
     * ID, replacing the one shown.
     */
    public void showNotification(Bitmap albumArt, String title, boolean isPlaying, String dataSource) {
        Notification notification = buildNotification(albumArt, title, isPlaying, dataSource);

        Service service = (MediaPlayerService) owner;
        // From API 29 the foreground service type is passed explicitly as media playback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            service.startForeground(NOTIFICATION_ID, notification);
        }
    }

    public void cancelNotification() {
        Service service = (MediaPlayerService) owner;
        // STOP_FOREGROUND_REMOVE exists from API 24; older versions use the boolean overload,
        // where true also removes the notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        } else {
            service.stopForeground(true);
        }
        ((NotificationManager) target).cancel(NOTIFICATION_ID);
        Log.d(TAG, "Notification cancelled");
    }

    public Notification buildNotification(Bitmap albumArt, String title, boolean isPlaying, String dataSource) {
        Context context = (MediaPlayerService) owner;
        Intent openIntent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward on tap instead of
        // stacking a new one.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions, and
        // FLAG_UPDATE_CURRENT refreshes an existing matching intent's extras.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context, 0, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // Used as the delete intent below, so dismissing the notification sends the stop action to
        // the service.
        PendingIntent stopIntent = createActionIntent(REQUEST_STOP, ACTION_STOP);

        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        mediaStyle.setMediaSession(((android.support.v4.media.session.MediaSessionCompat) helper).getSessionToken());
        // Indices 0, 1 and 2 are the first three addAction calls below (Previous, Pause or Play,
        // Next); Stop shows only in the expanded view.
        mediaStyle.setShowActionsInCompactView(0, 1, 2);

        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, CHANNEL_ID);

        // Set the media style
        builder.setStyle(mediaStyle);

        builder.setSmallIcon(R.drawable.ic_logo);


        // Set content text
        builder.setContentTitle(title);
        builder.setContentText(dataSource);

        // Set large icon (album art)
        Bitmap largeIconBitmap = albumArt;
        // Without album art a platform play icon is decoded for the large icon, and if that throws
        // the large icon is set to null.
        if (largeIconBitmap == null) {
            try {
                largeIconBitmap = BitmapFactory.decodeResource(context.getResources(),
                        android.R.drawable.ic_media_play);
            } catch (Exception e) {
                largeIconBitmap = null;
            }
        }
        builder.setLargeIcon(largeIconBitmap);

        builder.setContentIntent(contentIntent);
        builder.setDeleteIntent(stopIntent);

        builder.setShowWhen(false);
        builder.setPriority(androidx.core.app.NotificationCompat.PRIORITY_LOW);
        builder.setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC);
        // Ongoing only while playing; when paused the notification can be dismissed, which sends
        // the stop delete intent.
        builder.setOngoing(isPlaying);

        // Add action buttons using helper method
        builder.addAction(
                R.drawable.ic_skip_previous,
                "Previous",
                createActionIntent(REQUEST_PREVIOUS, ACTION_PREVIOUS));

        // The second action switches between Pause while playing and Play otherwise, so compact
        // slot 1 always holds the current toggle.
        if (isPlaying) {
            builder.addAction(
                    R.drawable.ic_pause,
                    "Pause",
                    createActionIntent(REQUEST_PAUSE, ACTION_PAUSE));
        } else {
            builder.addAction(
                    R.drawable.ic_play,
                    "Play",
                    createActionIntent(REQUEST_PLAY, ACTION_PLAY));
        }

        builder.addAction(
                R.drawable.ic_skip_next,
                "Next",
                createActionIntent(REQUEST_NEXT, ACTION_NEXT));

        builder.addAction(
                R.drawable.ic_close,
                "Stop",
                createActionIntent(REQUEST_STOP, ACTION_STOP));


        return builder.build();
    }

    public PendingIntent createActionIntent(int requestCode, String action) {
        MediaPlayerService context = (MediaPlayerService) owner;
        // Explicit intent to MediaPlayerService; PendingIntent.getService delivers it to the
        // service as a start command carrying the action string.
        Intent intent = new Intent(context, MediaPlayerService.class);
        intent.setAction(action);

        return PendingIntent.getService(
                context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
    }
}
