package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.dradabex.service.player.MediaPlayerService;

/** Whether the app's media player service is running. */
public final class PlayerServiceHelper {
    private PlayerServiceHelper() {
    }

    public static boolean isServiceRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getRunningServices still lists the caller's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (MediaPlayerService.class.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
